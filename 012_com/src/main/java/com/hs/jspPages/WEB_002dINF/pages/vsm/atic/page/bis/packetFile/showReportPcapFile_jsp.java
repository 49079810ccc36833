/*
 * Serves an HTML page that lists packet capture files in a paged grid, with a script that checks,
 * downloads, analyses or traces each file through server actions. _jspService writes the static
 * markup in order and calls one private method per tag at the point where that tag sits. Each tag
 * method returns true when its tag asked to skip the rest of the page, and every caller then
 * returns at once. Tag handlers come from pools built in _jspInit and freed in _jspDestroy; a
 * handler goes back to its pool only after a normal end. The methods nest as the markup does: a
 * panel holds two hidden inputs, the grid and the pager, and the grid holds eighteen columns whose
 * bodies print row values into cells and into script calls.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.packetFile;

import javax.servlet.ServletException;
import javax.servlet.jsp.PageContext;

/**
 * No per-request state is kept in fields: the request, response, PageContext and writer are locals
 * of _jspService, and the page context is passed down to every tag method as an argument. The
 * fields are the tag pools, set in _jspInit and released in _jspDestroy, plus two helpers built on
 * first use. The expected order is therefore _jspInit once, then any number of _jspService calls,
 * then _jspDestroy.
 */
public final class showReportPcapFile_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by all instances. _jspService takes a PageContext from it at the start of each request
   * and hands that context back in its finally block. _jsp_getExpressionFactory reaches the
   * application's expression factory through it.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each file this page includes to a Long that the container checks against that file. It is
   * filled once in the static block and getDependants returns the field itself, so every caller
   * sees this same map.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Sized for the single entry put on the next line.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // The header page is the only dependency recorded here, so it is the only included file whose
    // stamp the container can compare for this class.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523941000L));
  }

  /**
   * Each pool holds reusable handlers for one tag with one exact set of attributes, which is why
   * one tag class can draw from several pools. Every occurrence that shares a pool sets the same
   * attributes, so a handler taken from a pool never keeps a stale value for an attribute that the
   * current occurrence leaves out.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_extend_nobody;
  /**
   * Shared by all twenty-one s:text occurrences, from _jspx_meth_s_text_0 to _jspx_meth_s_text_20.
   * They run one after another, so a handler one of them hands back can serve the next.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  /**
   * Used once, by the panel that wraps the hidden inputs, the grid and the pager.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_panel_title_id;
  /**
   * Serves both hidden inputs, since each sets exactly the id and name attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_id_nobody;
  /**
   * Used once, by _jspx_meth_lego_grid_0.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid_width_list_id_drag_checkbox;
  /**
   * Column 0 is the only column that has a body and sets just name and hidden, so it alone uses
   * this pool. Hidden columns without a body use the _nobody pool instead.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_name_hidden;
  /**
   * Shared by all nineteen s:property tags, numbered 0 to 18, each of which sets only value.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  /**
   * Columns 1, 2, 3, 7 and 9 draw from here. These are the visible columns that also set a title.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_width_title_name_head;
  /**
   * Shared by the three s:if tags: the pcapName test, the status test and the pcapType test.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  /**
   * Shared by the two s:else tags, one in the task name column and one in the operation column.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_else;
  /**
   * Columns 4, 5, 6 and 17 draw from here. These are the visible columns that have a header and a
   * width but no title.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_width_name_head;
  /**
   * Used once, by the second branch of the status column.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_elseIf_test;
  /**
   * Columns 8 and 10 to 16 draw from here: eight hidden columns that have no body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_name_hidden_nobody;
  /**
   * Serves the four image URLs written by the operation column.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_nobody;
  /**
   * Used once, by the pager.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_page_total_start_pageSize_method_list_id_border;

  /**
   * Built on first use by _jsp_getExpressionFactory. It is volatile so that a thread which sees it
   * non-null also sees a fully built object, which the double-checked locking below relies on.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Built on first use by _jsp_getInstanceManager, which every tag method calls in its finally
   * block. It is volatile for the same double-checked locking.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself, not a copy.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Reads the field once without the lock for the common case. It checks again under the lock, so
   * two threads racing on the first call build the factory only once and both return the same
   * object.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Goes from the servlet config to the servlet context, then to the JSP application
          // context of that servlet context, and keeps that context's expression factory.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Uses the same two-step check as the expression factory. The first tag method to reach its
   * finally block triggers the build, so the manager exists before any handler is released through
   * it.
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
   * Must run before the first request, because every tag method calls get on one of these fifteen
   * pools. Each pool is obtained from the servlet config, so the config decides how the pools are
   * made.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_extend_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_panel_title_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_width_list_id_drag_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_name_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseIf_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_name_hidden_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_page_total_start_pageSize_method_list_id_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees the fifteen pools built in _jspInit, in the same order. It pairs with _jspInit and
   * relies on that method having set every pool field.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_extend_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_lego_panel_title_id.release();
    _jspx_tagPool_s_hidden_name_id_nobody.release();
    _jspx_tagPool_lego_grid_width_list_id_drag_checkbox.release();
    _jspx_tagPool_lego_column_name_hidden.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_lego_column_width_title_name_head.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_else.release();
    _jspx_tagPool_lego_column_width_name_head.release();
    _jspx_tagPool_s_elseIf_test.release();
    _jspx_tagPool_lego_column_name_hidden_nobody.release();
    _jspx_tagPool_s_url_value_nobody.release();
    _jspx_tagPool_lego_page_total_start_pageSize_method_list_id_border.release();
  }

  /**
   * Writes the page from top to bottom. Static text goes straight to out, and each tag is run by
   * its own method at its place in the markup. When any tag method returns true, a tag has asked
   * to skip the page: this method returns at once and the remaining markup is never written, while
   * the finally block still releases the page context.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    // The final locals are assigned once inside the try. session and out start as null because the
    // catch block can run before they are set.
    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // The catch block reads these two copies, so they are set as soon as the page context and the
    // writer exist.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context creates its writer, so the response declares HTML in UTF-8
      // before the first byte is written.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments ask for no error page URL, a session, an 8192-character buffer and
      // auto-flush. With auto-flush on, the buffer is sent each time it fills, so a page longer
      // than 8192 characters can be committed before rendering ends.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // The page context was asked to join a session, so this is the request's session, created if
      // the request had none.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      // The head opens here and the lego head tag writes its content before the script block.
      out.write("\n" +
      "<html>\n" +
      "\t<head>\n" +
      "\t\t");
      // A true result here leaves the head unfinished and skips everything below, including the
      // script and the panel.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      out.write("\n" +
      "\t\t<script type=\"text/javascript\">\n" +
      "\t\t    var DEL = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\n" +
      "\t\t    var CONFIRM = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\n" +
      "\t\t    var CONFIRM_DEL = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\n" +
      "\t\t    var DEL_RESLULT = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\n" +
      "\t\t    var DEL_FAIL_INFO = '");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\n" +
      "\t\t    var ATTACK_SOURCE = '");
      // ATTACK_SOURCE becomes the window title that findPacketAttackSource passes to
      // LegoTag.frameWindow.
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("'\n" +
      "\t\t    var PCAP_RESOLUTION = '");
      // PCAP_RESOLUTION becomes the window title that parse passes to LegoTag.frameWindow.
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("'\n" +
      "\t\t    var PCAP_FINGERPRINT = '");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("'\n" +
      "\t\t    var EVENT_DEATIL = '");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("'\n" +
      "\t\t\tvar PCAP_TASK = '");
      // PCAP_TASK becomes the window title that viewPcapTask passes to LegoTag.frameWindow.
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      out.write("'\n" +
      "\t\t\tvar TIP_INFO = '");
      // TIP_INFO is the title of every alert the script shows, both in pcapDownload and in
      // window.onload.
      if (_jspx_meth_s_text_10(_jspx_page_context))
        return;
      out.write("';\n" +
      "\t\t\tvar NO_PCAP_TASK = '");
      // NO_PCAP_TASK is shown by window.onload when the grid is empty, the collector status is not
      // 'offLine' and the taskIds input is empty.
      if (_jspx_meth_s_text_11(_jspx_page_context))
        return;
      out.write("';\n" +
      "\t\t\tvar NO_START_TASK = '");
      // NO_START_TASK is shown by window.onload when the grid is empty, the collector status is
      // not 'offLine' and taskIds holds a value.
      if (_jspx_meth_s_text_12(_jspx_page_context))
        return;
      out.write("';\n" +
      "    \t\tvar DOWNLOAD_PROMPT = '");
      // DOWNLOAD_PROMPT is shown by pcapDownload when the existence check answers 'noexist'.
      if (_jspx_meth_s_text_13(_jspx_page_context))
        return;
      out.write("';\t\t\t\n" +
      "\t\t\tvar COLLECTOR_OFF_LINE = '");
      // COLLECTOR_OFF_LINE is shown by pcapDownload when the existence check answers 'offLine'.
      if (_jspx_meth_s_text_14(_jspx_page_context))
        return;
      out.write("';\n" +
      "\t\t\tvar CHECK_COLLECTOR_OFF_LINE = '");
      // CHECK_COLLECTOR_OFF_LINE is shown by window.onload when the grid is empty and the status
      // input holds 'offLine'.
      if (_jspx_meth_s_text_15(_jspx_page_context))
        return;
      // viewPcapTask opens the task view in a 900 by 550 frame window and appends id to the URL as
      // given. findPacketAttackSource runs only the file name through encodingFileName and appends
      // ftpAddress, zoneId, pcapNumber, pcapType and attackType as given. These are its six
      // parameters in the order that the attack-source link in the operation column writes them.
      out.write("';\n" +
      "\t\t\tfunction viewPcapTask(id) {\n" +
      "\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/viewPCAP.do?id=\" + id, \n" +
      "\t\t\t\t\t\t\t\t\t\"viewPCAP\", \"title=\"+PCAP_TASK+\",top=5%,left=20%,height=550,width=900\", true);\n" +
      "\t\t\t}\n" +
      "\t\t\t \n" +
      "\t\t\tfunction findPacketAttackSource(fileName,ftpAddress,zoneId,pcapNumber,pcapType,attackType) {\n" +
      "            \tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/findPacketAttackSource.do?packetFileForm.fileName=\" + encodingFileName(fileName)\n" +
      "               \t\t\t\t\t\t+\"&packetFileForm.ftpAddress=\"+ftpAddress\n" +
      "               \t\t\t\t\t\t+\"&packetFileForm.zoneId=\"+zoneId\n" +
      "               \t\t\t\t\t\t+\"&packetFileForm.pcapNumber=\"+pcapNumber\n" +
      "               \t\t\t\t\t\t+\"&packetFileForm.pcapType=\"+pcapType\n" +
      "               \t\t\t\t\t\t+\"&packetFileForm.attackType=\"+attackType, \n" +
      "               \t\t\t\t\t\t\"findPacketAttackSource\",\"title=\"+ATTACK_SOURCE+\",top=5%,left=20%,height=465,width=720\", true);\n" +
      "            }\n" +
      "\n" +
      "            //\ufffd\u0530\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0135\ufffd\ufffd\u013c\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0431\ufffd\ufffd\ub8ec\ufffd\ufffd\u05b9\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\n" +
      "            function encodingFileName(fileName) {\n" +
      "                //\ufffd\ufffd\u04aa\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03a3\ufffd\ufffd\ufffd\u05b9\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\n");
      // encodingFileName applies encodeURIComponent twice, then turns the characters that function
      // leaves alone (! ' ( ) * - . _ ~) into lowercase percent codes. For "a b.pcap" the first
      // pass gives a%20b.pcap, the second gives a%2520b.pcap, and the dot rule then gives
      // a%2520b%2epcap. A name in these URLs therefore carries two layers of percent encoding. The
      // download URL is built with the encoded name but is used only after the check below.
      out.write("                var packetFileName = encodeURIComponent(encodeURIComponent(fileName));\n" +
      "                packetFileName=packetFileName.replace(/!/g,'%21');\n" +
      "                packetFileName=packetFileName.replace(/'/g,'%27');\n" +
      "                packetFileName=packetFileName.replace(/\\(/g,'%28');\n" +
      "                packetFileName=packetFileName.replace(/\\)/g,'%29');\n" +
      "                packetFileName=packetFileName.replace(/\\*/g,'%2a');\n" +
      "                packetFileName=packetFileName.replace(/-/g,'%2d');\n" +
      "                packetFileName=packetFileName.replace(/\\./g,'%2e');\n" +
      "                packetFileName=packetFileName.replace(/_/g,'%5f');\n" +
      "                packetFileName=packetFileName.replace(/~/g,'%7e');\n" +
      "                return packetFileName;\n" +
      "            }\n" +
      "\n" +
      "           \tfunction pcapDownload(fileName,collectorAddress) {\n" +
      "\n" +
      "\t\t\t\tvar queryExistUrl = WEB_ROOT_ABS_PATH + \"/atic/business/queryPcapFileExist.do\";\n" +
      "                var packetFileName = encodingFileName(fileName);\n" +
      "\t\t\t\tvar downloadUrl= WEB_ROOT_ABS_PATH + \"/atic/business/pcapFileDownload.do?fileName=\"+packetFileName+\"&collectorAddress=\"+collectorAddress;\n");
      // pcapDownload first posts the unencoded file name and the collector address to
      // queryPcapFileExist, and the reply text picks the outcome. 'noexist' shows DOWNLOAD_PROMPT,
      // 'offLine' shows COLLECTOR_OFF_LINE, and any other text sends the browser to the download
      // URL. parse opens the analysis window with the encoded file name, ftpAddress and deviceIp,
      // in that order.
      out.write("\t\t\t\tLegoTag.Ajax.request( {\n" +
      "\t\t\t\t\t\turl : queryExistUrl,\n" +
      "\t\t\t\t\t\tmethod : 'post',\n" +
      "\t\t\t\t\t\tparams : {\n" +
      "\t\t\t\t\t\t\t\tfileName : fileName,\n" +
      "\t\t\t\t\t\t\t\tcollectorAddress : collectorAddress\n" +
      "\t\t\t\t\t\t},\n" +
      "\t\t\t\t\t\tsuccess : function(response, options) {\n" +
      "\t\t\t\t\t\t\tvar info = response.responseText;\n" +
      "\t\t\t\t\t\t\tif(info == 'noexist') {\n" +
      "\t\t\t\t\t\t\t\tLegoTag.MessageBox.alert(TIP_INFO, DOWNLOAD_PROMPT);\t\t\t\t\t\t\t\t\t\t\t\t\t\n" +
      "\t\t\t\t\t\t\t}else if(info == 'offLine') {\n" +
      "\t\t\t\t\t\t\t\tLegoTag.MessageBox.alert(TIP_INFO, COLLECTOR_OFF_LINE);\n" +
      "\t\t\t\t\t\t\t}else {\n" +
      "\t\t\t\t\t\t\t\tdocument.location = downloadUrl;\n" +
      "\t\t\t\t\t\t\t}\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n" +
      "\t\t\t\t  \t\t}\n" +
      "\t\t\t\t});\t\t\t\t\n" +
      "\t\t\t}\n" +
      "\t\t\t\t\n" +
      "\t\t\tfunction parse(ftpAddress, fileName, deviceIp) {\n" +
      "\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/packetPcapResolution.do?packetFileForm.fileName=\" + encodingFileName(fileName)\n" +
      "               \t\t\t\t\t\t+\"&packetFileForm.ftpAddress=\"+ftpAddress+\"&packetFileForm.deviceIp=\"+deviceIp, \"packetPcapResolution\", \n" +
      "               \t\t\t\t\t\t\"title=\"+PCAP_RESOLUTION+\",top=5%,left=20%,height=535,width=720\", false);\n" +
      "\t\t\t}\n" +
      "\t\t\t\n" +
      "\t\t\twindow.onload = function() {\n");
      // When the grid named packetFileListGrid has no rows, the page explains why from the two
      // hidden inputs the panel writes. Status 'offLine' gives CHECK_COLLECTOR_OFF_LINE; otherwise
      // an empty taskIds gives NO_PCAP_TASK and a non-empty one gives NO_START_TASK. The ids
      // status, taskIds and packetFileListGrid must match those set in _jspx_meth_s_hidden_0,
      // _jspx_meth_s_hidden_1 and _jspx_meth_lego_grid_0.
      out.write("\t\t\t\tvar allData = LegoTag.getGridAllData(\"packetFileListGrid\");\n" +
      "\t\t\t\tif(allData.length <= 0) {\n" +
      "\t\t\t\t\tvar status = document.getElementById(\"status\").value;\n" +
      "\t\t\t\t\tvar taskIds = document.getElementById(\"taskIds\").value;\n" +
      "\t\t\t\t\tif(status == 'offLine') {\n" +
      "\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, CHECK_COLLECTOR_OFF_LINE);\n" +
      "\t\t\t\t\t}else {\n" +
      "\t\t\t\t\t\tif(taskIds == \"\") {\n" +
      "\t\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, NO_PCAP_TASK);\n" +
      "\t\t\t\t\t\t}else {\n" +
      "\t\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, NO_START_TASK);\n" +
      "\t\t\t\t\t\t}\n" +
      "\t\t\t\t\t}\t\t\t\t\n" +
      "\t\t\t\t}\n" +
      "\t\t\t}\n" +
      "\t\t\t\t\t\n" +
      "\t\t</script>\n" +
      "\t</head>\n" +
      "\t<body id=\"body1\">\n" +
      "\t\t");
      // The whole body is one panel. Its method returns true only when the panel or a tag inside
      // it asked to skip the page, and then the closing body and html tags are not written.
      if (_jspx_meth_lego_panel_0(_jspx_page_context))
        return;
      out.write("\n" +
      "\t</body>\n" +
      "</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException is the way a tag or a forward ends the page on purpose, so it is
      // absorbed without touching the output or reporting an error.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A zero-size buffer has nothing to discard. If the response is committed, part of the
        // page has already reached the client and cannot be taken back, so the buffer is flushed.
        // Otherwise the partial page is cleared so that error output starts clean. An IOException
        // here is ignored so that the original throwable is still handled.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // The page context passes the throwable on to the page's error handling. Without a page
        // context, getPageContext itself failed, so the throwable is wrapped in a ServletException
        // instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a tag asked to skip the page, so the
      // page context taken at the start is handed back each time.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the lego head tag with extend set to "all" and no body. Like every tag method in this
   * class, it returns true when doEndTag answers SKIP_PAGE, which tells the caller to stop
   * writing; false means the page goes on.
   */
  private boolean _jspx_meth_lego_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_extend_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // the handler goes back to the pool only after a normal end; otherwise it is released
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      // The page context is set first because a pooled handler may last have served another
      // request and needs this request's context before it reads attributes or writes.
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      // A null parent marks a top-level tag that is not nested in any other tag.
      _jspx_th_lego_head_0.setParent(null);
      _jspx_th_lego_head_0.setExtend("all");
      // The answer is not read: the tag has no body, so there is nothing for it to decide.
      _jspx_th_lego_head_0.doStartTag();
      // Returning here skips the reuse call, so the flag stays false and the finally block
      // disposes of the handler instead of pooling it.
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_head_extend_nobody.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      // releaseTag receives the handler, the instance manager and the flag. A handler already back
      // in the pool is left for reuse, and any other handler is released there.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the message for atic.public.button.del into the script's DEL string. It follows the
   * same set-up, run and pool steps as the head tag, but draws its handler from the pool shared by
   * all s:text tags.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      // Struts looks the key up in the action's message resources; if it finds no message and no
      // stack value, it writes the key itself.
      _jspx_th_s_text_0.setName("atic.public.button.del");
      // The answer is not read because this s:text has no body to evaluate.
      _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back only after doEndTag returned normally. The flag set on the next line
      // tells releaseTag not to dispose of a handler the pool now holds.
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the message for atic.public.window.title.confirm into the script's CONFIRM string, with
   * the same pool and steps as _jspx_meth_s_text_0.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("atic.public.window.title.confirm");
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
   * Writes the message for atic.public.window.content.del.confirm into the script's CONFIRM_DEL
   * string.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("atic.public.window.content.del.confirm");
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
   * Writes the message for atic.bis.packet.file.del.result into the script's DEL_RESLULT string.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("atic.bis.packet.file.del.result");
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
   * Writes the message for atic.bis.packet.file.del.fail.info into the script's DEL_FAIL_INFO
   * string.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("atic.bis.packet.file.del.fail.info");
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
   * Writes the message for atic.public.window.title.attack.source into ATTACK_SOURCE, the title
   * findPacketAttackSource gives its window.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("atic.public.window.title.attack.source");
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
   * Writes the message for atic.public.window.title.pcap.resolution into PCAP_RESOLUTION, the
   * title parse gives its window.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("atic.public.window.title.pcap.resolution");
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
   * Writes the message for atic.public.window.title.pcap.fingerPrint into the script's
   * PCAP_FINGERPRINT string.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("atic.public.window.title.pcap.fingerPrint");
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
   * Writes the message for atic.public.window.title.event.detail into the script's EVENT_DEATIL
   * string.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("atic.public.window.title.event.detail");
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
   * Writes the message for atic.public.window.title.pcap.task into PCAP_TASK, the title
   * viewPcapTask gives its window.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);
      _jspx_th_s_text_9.setName("atic.public.window.title.pcap.task");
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
   * Writes the message for atic.public.window.title.info into TIP_INFO, which every alert in the
   * script uses as its title.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent(null);
      _jspx_th_s_text_10.setName("atic.public.window.title.info");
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
   * Writes the message for atic.bis.packet.file.no.create.pcap.task.or.delete into NO_PCAP_TASK,
   * which is shown for an empty grid with no task ids.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent(null);
      _jspx_th_s_text_11.setName("atic.bis.packet.file.no.create.pcap.task.or.delete");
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
   * Writes the message for atic.bis.packet.file.pcap.task.no.start.or.delete.file into
   * NO_START_TASK, which is shown for an empty grid when task ids exist.
   */
  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent(null);
      _jspx_th_s_text_12.setName("atic.bis.packet.file.pcap.task.no.start.or.delete.file");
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
   * Writes the message for atic.bis.packet.file.download.fail.file.notexist into DOWNLOAD_PROMPT,
   * which is shown when the existence check answers 'noexist'.
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent(null);
      _jspx_th_s_text_13.setName("atic.bis.packet.file.download.fail.file.notexist");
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
   * Writes the message for atic.bis.packet.file.download.fail.collector.offline into
   * COLLECTOR_OFF_LINE, which is shown when the existence check answers 'offLine'.
   */
  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent(null);
      _jspx_th_s_text_14.setName("atic.bis.packet.file.download.fail.collector.offline");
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
   * Writes the message for atic.bis.packet.file.list.collector.all.offline into
   * CHECK_COLLECTOR_OFF_LINE, which is shown for an empty grid when the status input holds
   * 'offLine'.
   */
  private boolean _jspx_meth_s_text_15(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent(null);
      _jspx_th_s_text_15.setName("atic.bis.packet.file.list.collector.all.offline");
      _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  /**
   * Runs the panel with id p1. Its title is the OGNL expression %{getText(...)}, which the tag
   * evaluates into the localized title for atic.bis.packet.file.list. The body writes the two
   * hidden inputs, the grid and the pager, in that order, and a true result from any of them
   * returns at once without running the panel's doEndTag.
   */
  private boolean _jspx_meth_lego_panel_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_lego_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_panel_title_id.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_lego_panel_0_reused = false;
    try {
      _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_panel_0.setParent(null);
      _jspx_th_lego_panel_0.setId("p1");
      _jspx_th_lego_panel_0.setTitle("%{getText('atic.bis.packet.file.list')}");
      // doStartTag decides how the body runs: SKIP_BODY leaves it out, EVAL_BODY_INCLUDE writes it
      // straight to the current writer, and any other answer buffers it.
      int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
      if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // For a buffered body, out is swapped for a BodyContent handed to the panel, so
          // everything the nested tags write is captured by the panel rather than sent on
          // directly. doInitBody runs once, before the first pass.
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_panel_0.doInitBody();
        }
        do {
          out.write("\n" +
        "\t\t\t");
          // Nested tag methods get the panel as their parent so that they can find it. Each
          // receives the page context rather than out, and reads the current writer from it, which
          // is the BodyContent while a buffer is pushed.
          if (_jspx_meth_s_hidden_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t");
          if (_jspx_meth_s_hidden_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t");
          if (_jspx_meth_lego_grid_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t");
          if (_jspx_meth_lego_page_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t");
          // doAfterBody can ask for another pass with EVAL_BODY_AGAIN. Each further pass writes
          // the hidden inputs, the grid and the pager again.
          int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // The outer writer is restored only when a buffer was pushed, mirroring the push above. A
        // pop without a matching push would hand later output to the wrong writer.
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // Reached after the body, or straight after doStartTag when it answered SKIP_BODY.
      if (_jspx_th_lego_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_panel_title_id.reuse(_jspx_th_lego_panel_0);
      _jspx_th_lego_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_0, _jsp_getInstanceManager(), _jspx_th_lego_panel_0_reused);
    }
    return false;
  }

  /**
   * Writes a hidden input with id status whose value comes from the collectorStatus property.
   * window.onload reads this input by its id and compares the value with 'offLine'; the id, not
   * the name, is what the script depends on.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      // The panel is the parent, so this input is written into the panel's body.
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_hidden_0.setId("status");
      _jspx_th_s_hidden_0.setName("collectorStatus");
      _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Writes the hidden input taskIds, filled from the property of the same name. When the grid is
   * empty and the status is not 'offLine', window.onload treats an empty value as no capture task
   * and a non-empty value as a task that has not started.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_hidden_1.setId("taskIds");
      _jspx_th_s_hidden_1.setName("taskIds");
      _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Runs the grid over the packetFileFormList property at full width, with id packetFileListGrid,
   * a checkbox column and dragging turned off. Its body runs all eighteen column tags in order.
   * The nine visible widths add up to exactly 100 percent (11+8+13+8+12+9+12+13+14), so changing
   * one width or adding a visible column changes that total.
   */
  private boolean _jspx_meth_lego_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_width_list_id_drag_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      // list names a property rather than holding the data; the pager is given the same name, so
      // both refer to one collection.
      _jspx_th_lego_grid_0.setList("packetFileFormList");
      _jspx_th_lego_grid_0.setWidth("100%");
      // window.onload passes this id to LegoTag.getGridAllData, so renaming it here stops the
      // empty-grid messages from finding the grid.
      _jspx_th_lego_grid_0.setId("packetFileListGrid");
      _jspx_th_lego_grid_0.setCheckbox("checkbox");
      _jspx_th_lego_grid_0.setDrag("false");
      // As with the panel, the answer chooses between no body, a body written directly and a
      // buffered body.
      int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_grid_0.doInitBody();
        }
        do {
          out.write("\n" +
        "\t\t\t\t");
          // Every column gets the grid as its parent and runs in the order listed here, from the
          // hidden zonePacketId column to the operation column.
          if (_jspx_meth_lego_column_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
          if (_jspx_meth_lego_column_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
          if (_jspx_meth_lego_column_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\t\t\t\t\n" +
        "\t\t\t\t");
          if (_jspx_meth_lego_column_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
          if (_jspx_meth_lego_column_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
          if (_jspx_meth_lego_column_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
          if (_jspx_meth_lego_column_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
          if (_jspx_meth_lego_column_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
          if (_jspx_meth_lego_column_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
          if (_jspx_meth_lego_column_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
          if (_jspx_meth_lego_column_10((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
          if (_jspx_meth_lego_column_11((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
          if (_jspx_meth_lego_column_12((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
          if (_jspx_meth_lego_column_13((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
          if (_jspx_meth_lego_column_14((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
          if (_jspx_meth_lego_column_15((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
          if (_jspx_meth_lego_column_16((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
          if (_jspx_meth_lego_column_17((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t");
          // If the grid asks for another pass, all eighteen column tags run again in the same
          // order.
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
      _jspx_tagPool_lego_grid_width_list_id_drag_checkbox.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * Hidden column for zonePacketId whose body prints the zonePacketId value. It is the only hidden
   * column with a body, which is why it has a pool of its own.
   */
  private boolean _jspx_meth_lego_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_0_reused = false;
    try {
      _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      // name keys the field and the body supplies the cell text; both refer to zonePacketId.
      _jspx_th_lego_column_0.setName("zonePacketId");
      _jspx_th_lego_column_0.setHidden("true");
      int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
      if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_0.doInitBody();
        }
        do {
          out.write("\n" +
        "\t\t\t\t\t");
          if (_jspx_meth_s_property_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_0, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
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
      _jspx_tagPool_lego_column_name_hidden.reuse(_jspx_th_lego_column_0);
      _jspx_th_lego_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
    }
    return false;
  }

  /**
   * Prints the zonePacketId value into the hidden column's body. The bare name is resolved by
   * Struts against the value stack as it stands while the grid runs this body.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
      _jspx_th_s_property_0.setValue("zonePacketId");
      _jspx_th_s_property_0.doStartTag();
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
   * Visible file name column, 11 percent wide. Its header comes from
   * atic.bis.packet.file.file.name, and the title %{fileName} is evaluated to the same value the
   * body prints.
   */
  private boolean _jspx_meth_lego_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_1_reused = false;
    try {
      _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_1.setName("fileName");
      _jspx_th_lego_column_1.setWidth("11%");
      _jspx_th_lego_column_1.setTitle("%{fileName}");
      _jspx_th_lego_column_1.setHead("%{getText('atic.bis.packet.file.file.name')}");
      int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
      if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_1.doInitBody();
        }
        do {
          out.write("\n" +
        "\t\t\t\t\t");
          if (_jspx_meth_s_property_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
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
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_1);
      _jspx_th_lego_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
    }
    return false;
  }

  /**
   * Prints the fileName value as the cell text of the file name column. The same property also
   * feeds the download, attack-source and parse links in the operation column.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
      _jspx_th_s_property_1.setValue("fileName");
      _jspx_th_s_property_1.doStartTag();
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
   * Task name column, 8 percent wide. Its body is an if/else pair: a null or empty pcapName prints
   * --, and any other value prints the name. The s:if must stay directly before the s:else under
   * the same column, because the else runs only when the if just before it failed.
   */
  private boolean _jspx_meth_lego_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_2_reused = false;
    try {
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_2.setName("pcapName");
      _jspx_th_lego_column_2.setWidth("8%");
      _jspx_th_lego_column_2.setTitle("%{pcapName}");
      _jspx_th_lego_column_2.setHead("%{getText('atic.bis.packet.file.task.name')}");
      int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_2.doInitBody();
        }
        do {
          out.write("\t \n" +
        "\t\t\t\t\t");
          if (_jspx_meth_s_if_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t\t");
          if (_jspx_meth_s_else_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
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
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * Runs its body when pcapName is null or empty, writing the placeholder --, and leaves its
   * outcome for the s:else that follows.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
      // The test treats null and the empty string alike; a name made of a single space is not
      // empty and goes to the else branch.
      _jspx_th_s_if_0.setTest("pcapName==null || pcapName == ''");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_0.doInitBody();
        }
        do {
          // These two writes form the placeholder --, the only content of this branch.
          out.write('-');
          out.write('-');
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
   * Prints pcapName only when the s:if just before it failed. Its body writes no whitespace around
   * the value, so the cell text is the name alone.
   */
  private boolean _jspx_meth_s_else_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      _jspx_th_s_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
      int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_0.doInitBody();
        }
        do {
          if (_jspx_meth_s_property_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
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
   * Prints the task name in the else branch; its parent is the s:else, not the column.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      _jspx_th_s_property_2.setValue("pcapName");
      _jspx_th_s_property_2.doStartTag();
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
   * Column for pcapTypeStr, 13 percent wide, with a title that evaluates to the same value. It
   * prints the text form, while the operation column tests the raw pcapType.
   */
  private boolean _jspx_meth_lego_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_3_reused = false;
    try {
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_3.setName("pcapTypeStr");
      _jspx_th_lego_column_3.setWidth("13%");
      _jspx_th_lego_column_3.setTitle("%{pcapTypeStr}");
      _jspx_th_lego_column_3.setHead("%{getText('atic.bis.packet.file.pacp.type')}");
      int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_3.doInitBody();
        }
        do {
          out.write("\n" +
        "\t\t\t\t\t");
          if (_jspx_meth_s_property_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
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
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  /**
   * Prints the pcapTypeStr value as the cell text of the type column.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_property_3.setValue("pcapTypeStr");
      _jspx_th_s_property_3.doStartTag();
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
   * Status column, 8 percent wide, with no title. Its body maps status to text: 0 gives the
   * learned message and 1 gives the writing message. Any other value, such as 2, matches neither
   * test, and since no s:else follows, the cell holds only whitespace.
   */
  private boolean _jspx_meth_lego_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_4_reused = false;
    try {
      _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_4.setName("status");
      _jspx_th_lego_column_4.setWidth("8%");
      _jspx_th_lego_column_4.setHead("%{getText('atic.bis.packet.file.file.status')}");
      int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
      if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_4.doInitBody();
        }
        do {
          out.write("\n" +
        "\t\t\t\t\t");
          if (_jspx_meth_s_if_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_4, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t\t");
          if (_jspx_meth_s_elseIf_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_4, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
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
      _jspx_tagPool_lego_column_width_name_head.reuse(_jspx_th_lego_column_4);
      _jspx_th_lego_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_4, _jsp_getInstanceManager(), _jspx_th_lego_column_4_reused);
    }
    return false;
  }

  /**
   * Runs its body only when status equals 0 and leaves its outcome for the s:elseif that follows
   * it in the same column.
   */
  private boolean _jspx_meth_s_if_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_4);
      _jspx_th_s_if_1.setTest("status==0");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_1.doInitBody();
        }
        do {
          out.write("\n" +
        "\t\t\t\t\t\t");
          if (_jspx_meth_s_text_16((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t\t");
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
   * Writes the message for atic.bis.packet.file.status.learned as the cell text when status is 0.
   * Its parent is the s:if.
   */
  private boolean _jspx_meth_s_text_16(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_s_text_16.setName("atic.bis.packet.file.status.learned");
      _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  /**
   * Tested only when the s:if just before it failed. With status 1 it prints the writing message;
   * with any other value it writes nothing.
   */
  private boolean _jspx_meth_s_elseIf_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseIf_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseIf_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseIf_0_reused = false;
    try {
      _jspx_th_s_elseIf_0.setPageContext(_jspx_page_context);
      _jspx_th_s_elseIf_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_4);
      _jspx_th_s_elseIf_0.setTest("status==1");
      int _jspx_eval_s_elseIf_0 = _jspx_th_s_elseIf_0.doStartTag();
      if (_jspx_eval_s_elseIf_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseIf_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_elseIf_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseIf_0.doInitBody();
        }
        do {
          out.write("\n" +
        "\t\t\t\t\t\t");
          if (_jspx_meth_s_text_17((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_elseIf_0, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseIf_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseIf_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseIf_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseIf_test.reuse(_jspx_th_s_elseIf_0);
      _jspx_th_s_elseIf_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseIf_0, _jsp_getInstanceManager(), _jspx_th_s_elseIf_0_reused);
    }
    return false;
  }

  /**
   * Writes the message for atic.bis.packet.file.status.writing as the cell text when status is 1.
   */
  private boolean _jspx_meth_s_text_17(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseIf_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseIf_0);
      _jspx_th_s_text_17.setName("atic.bis.packet.file.status.writing");
      _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
    return false;
  }

  /**
   * Column for pcapNumber, 12 percent wide, with no title.
   */
  private boolean _jspx_meth_lego_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_5_reused = false;
    try {
      _jspx_th_lego_column_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_5.setName("pcapNumber");
      _jspx_th_lego_column_5.setWidth("12%");
      _jspx_th_lego_column_5.setHead("%{getText('atic.bis.packet.file.amount')}");
      int _jspx_eval_lego_column_5 = _jspx_th_lego_column_5.doStartTag();
      if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_5.doInitBody();
        }
        do {
          out.write("\n" +
        "\t\t\t\t\t");
          if (_jspx_meth_s_property_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_5, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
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
      _jspx_tagPool_lego_column_width_name_head.reuse(_jspx_th_lego_column_5);
      _jspx_th_lego_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_5, _jsp_getInstanceManager(), _jspx_th_lego_column_5_reused);
    }
    return false;
  }

  /**
   * Prints pcapNumber as the cell text. The same property is passed to findPacketAttackSource as
   * its fourth argument by _jspx_meth_s_property_13.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_5);
      _jspx_th_s_property_4.setValue("pcapNumber");
      _jspx_th_s_property_4.doStartTag();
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
   * Column for fileSize, 9 percent wide, with no title.
   */
  private boolean _jspx_meth_lego_column_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_6_reused = false;
    try {
      _jspx_th_lego_column_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_6.setName("fileSize");
      _jspx_th_lego_column_6.setWidth("9%");
      _jspx_th_lego_column_6.setHead("%{getText('atic.bis.packet.file.size')}");
      int _jspx_eval_lego_column_6 = _jspx_th_lego_column_6.doStartTag();
      if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_6.doInitBody();
        }
        do {
          out.write("\n" +
        "\t\t\t\t\t");
          if (_jspx_meth_s_property_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_6, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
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
      _jspx_tagPool_lego_column_width_name_head.reuse(_jspx_th_lego_column_6);
      _jspx_th_lego_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_6, _jsp_getInstanceManager(), _jspx_th_lego_column_6_reused);
    }
    return false;
  }

  /**
   * Prints the fileSize value as the cell text.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_6);
      _jspx_th_s_property_5.setValue("fileSize");
      _jspx_th_s_property_5.doStartTag();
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
   * Column for startTimeStr, 12 percent wide, with a title that evaluates to the same value. The
   * matching endTimeStr is kept in a hidden column.
   */
  private boolean _jspx_meth_lego_column_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_7 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_7_reused = false;
    try {
      _jspx_th_lego_column_7.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_7.setName("startTimeStr");
      _jspx_th_lego_column_7.setWidth("12%");
      _jspx_th_lego_column_7.setTitle("%{startTimeStr}");
      _jspx_th_lego_column_7.setHead("%{getText('atic.bis.packet.file.create.time')}");
      int _jspx_eval_lego_column_7 = _jspx_th_lego_column_7.doStartTag();
      if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_7.doInitBody();
        }
        do {
          out.write("\n" +
        "\t\t\t\t\t");
          if (_jspx_meth_s_property_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_7, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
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
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_7);
      _jspx_th_lego_column_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_7, _jsp_getInstanceManager(), _jspx_th_lego_column_7_reused);
    }
    return false;
  }

  /**
   * Prints the startTimeStr value as the cell text.
   */
  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_7);
      _jspx_th_s_property_6.setValue("startTimeStr");
      _jspx_th_s_property_6.doStartTag();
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
   * Hidden column that only declares the attackType field. Having no body, it prints nothing of
   * its own, and its doStartTag answer is not read.
   */
  private boolean _jspx_meth_lego_column_8(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_8 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_8_reused = false;
    try {
      _jspx_th_lego_column_8.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_8.setName("attackType");
      _jspx_th_lego_column_8.setHidden("true");
      _jspx_th_lego_column_8.doStartTag();
      if (_jspx_th_lego_column_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_hidden_nobody.reuse(_jspx_th_lego_column_8);
      _jspx_th_lego_column_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_8, _jsp_getInstanceManager(), _jspx_th_lego_column_8_reused);
    }
    return false;
  }

  /**
   * Column for attackTypeName, 13 percent wide, with a title of the same value. The raw attackType
   * sits in the hidden column 8 and is sent to findPacketAttackSource.
   */
  private boolean _jspx_meth_lego_column_9(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_9 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_9_reused = false;
    try {
      _jspx_th_lego_column_9.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_9.setName("attackTypeName");
      _jspx_th_lego_column_9.setWidth("13%");
      _jspx_th_lego_column_9.setTitle("%{attackTypeName}");
      _jspx_th_lego_column_9.setHead("%{getText('atic.bis.packet.file.exception.attack.type')}");
      int _jspx_eval_lego_column_9 = _jspx_th_lego_column_9.doStartTag();
      if (_jspx_eval_lego_column_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_9.doInitBody();
        }
        do {
          out.write("\n" +
        "\t\t\t\t\t");
          if (_jspx_meth_s_property_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_9, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t");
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
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_9);
      _jspx_th_lego_column_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_9, _jsp_getInstanceManager(), _jspx_th_lego_column_9_reused);
    }
    return false;
  }

  /**
   * Prints the attackTypeName value as the cell text.
   */
  private boolean _jspx_meth_s_property_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_9, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_9);
      _jspx_th_s_property_7.setValue("attackTypeName");
      _jspx_th_s_property_7.doStartTag();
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
   * Hidden column declaring ftpAddress. The operation column prints the same property into all
   * three of its links.
   */
  private boolean _jspx_meth_lego_column_10(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_10 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_10_reused = false;
    try {
      _jspx_th_lego_column_10.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_10.setName("ftpAddress");
      _jspx_th_lego_column_10.setHidden("true");
      _jspx_th_lego_column_10.doStartTag();
      if (_jspx_th_lego_column_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_hidden_nobody.reuse(_jspx_th_lego_column_10);
      _jspx_th_lego_column_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_10, _jsp_getInstanceManager(), _jspx_th_lego_column_10_reused);
    }
    return false;
  }

  /**
   * Hidden column declaring zoneId, which the attack-source link also passes as its third
   * argument.
   */
  private boolean _jspx_meth_lego_column_11(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_11 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_11_reused = false;
    try {
      _jspx_th_lego_column_11.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_11.setName("zoneId");
      _jspx_th_lego_column_11.setHidden("true");
      _jspx_th_lego_column_11.doStartTag();
      if (_jspx_th_lego_column_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_hidden_nobody.reuse(_jspx_th_lego_column_11);
      _jspx_th_lego_column_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_11, _jsp_getInstanceManager(), _jspx_th_lego_column_11_reused);
    }
    return false;
  }

  /**
   * Hidden column declaring deviceIp, which parse receives as its third argument.
   */
  private boolean _jspx_meth_lego_column_12(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_12 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_12_reused = false;
    try {
      _jspx_th_lego_column_12.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_12.setName("deviceIp");
      _jspx_th_lego_column_12.setHidden("true");
      _jspx_th_lego_column_12.doStartTag();
      if (_jspx_th_lego_column_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_hidden_nobody.reuse(_jspx_th_lego_column_12);
      _jspx_th_lego_column_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_12, _jsp_getInstanceManager(), _jspx_th_lego_column_12_reused);
    }
    return false;
  }

  /**
   * Hidden column declaring deviceType; nothing in this page's script reads it.
   */
  private boolean _jspx_meth_lego_column_13(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_13 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_13_reused = false;
    try {
      _jspx_th_lego_column_13.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_13.setName("deviceType");
      _jspx_th_lego_column_13.setHidden("true");
      _jspx_th_lego_column_13.doStartTag();
      if (_jspx_th_lego_column_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_hidden_nobody.reuse(_jspx_th_lego_column_13);
      _jspx_th_lego_column_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_13, _jsp_getInstanceManager(), _jspx_th_lego_column_13_reused);
    }
    return false;
  }

  /**
   * Hidden column declaring endTimeStr, paired with the visible startTimeStr column.
   */
  private boolean _jspx_meth_lego_column_14(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_14 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_14_reused = false;
    try {
      _jspx_th_lego_column_14.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_14.setName("endTimeStr");
      _jspx_th_lego_column_14.setHidden("true");
      _jspx_th_lego_column_14.doStartTag();
      if (_jspx_th_lego_column_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_hidden_nobody.reuse(_jspx_th_lego_column_14);
      _jspx_th_lego_column_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_14, _jsp_getInstanceManager(), _jspx_th_lego_column_14_reused);
    }
    return false;
  }

  /**
   * Hidden column declaring port, with no body and nothing written by the tag method itself.
   */
  private boolean _jspx_meth_lego_column_15(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_15 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_15_reused = false;
    try {
      _jspx_th_lego_column_15.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_15.setName("port");
      _jspx_th_lego_column_15.setHidden("true");
      _jspx_th_lego_column_15.doStartTag();
      if (_jspx_th_lego_column_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_hidden_nobody.reuse(_jspx_th_lego_column_15);
      _jspx_th_lego_column_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_15, _jsp_getInstanceManager(), _jspx_th_lego_column_15_reused);
    }
    return false;
  }

  /**
   * Hidden column declaring protocol, the last of the eight bodiless hidden columns that share one
   * pool.
   */
  private boolean _jspx_meth_lego_column_16(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_16 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_16_reused = false;
    try {
      _jspx_th_lego_column_16.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_16.setName("protocol");
      _jspx_th_lego_column_16.setHidden("true");
      _jspx_th_lego_column_16.doStartTag();
      if (_jspx_th_lego_column_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_hidden_nobody.reuse(_jspx_th_lego_column_16);
      _jspx_th_lego_column_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_16, _jsp_getInstanceManager(), _jspx_th_lego_column_16_reused);
    }
    return false;
  }

  /**
   * Operation column, 14 percent wide. Each pass writes a download link calling
   * pcapDownload(fileName, ftpAddress), then either a plain image when pcapType is 1 or a
   * findPacketAttackSource link, then a link calling parse(ftpAddress, fileName, deviceIp). For a
   * row with fileName f1.pcap, ftpAddress host1, deviceIp dev1 and pcapType 1, the links call
   * pcapDownload('f1.pcap','host1') and parse('host1','f1.pcap','dev1'), with the image between
   * them.
   */
  private boolean _jspx_meth_lego_column_17(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_17 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_17_reused = false;
    try {
      _jspx_th_lego_column_17.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_17.setName("operation");
      _jspx_th_lego_column_17.setWidth("14%");
      _jspx_th_lego_column_17.setHead("%{getText('atic.public.header.operate')}");
      int _jspx_eval_lego_column_17 = _jspx_th_lego_column_17.doStartTag();
      if (_jspx_eval_lego_column_17 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_17 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_17.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_17.doInitBody();
        }
        do {
          out.write("\t\t\t\t\n" +
        "\t\t\t\t\t<a href=\"javascript:pcapDownload('");
          // Each property value is written between single quotes inside the href, so each argument
          // reaches the script as a string.
          if (_jspx_meth_s_property_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_17, _jspx_page_context))
            return true;
          // These three single-character writes form ',' between the first and second arguments.
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_17, _jspx_page_context))
            return true;
          out.write("')\"\n" +
        "\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_s_text_18((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_17, _jspx_page_context))
            return true;
          out.write("\"> <img\n" +
        "\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_17, _jspx_page_context))
            return true;
          out.write("\" /> </a>\t\t\t\n" +
        "\t\t\t\t\t");
          // pcapType decides the middle item. The s:if and the s:else must stay adjacent, so that
          // the else sees this if's result.
          if (_jspx_meth_s_if_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_17, _jspx_page_context))
            return true;
          out.write("\n" +
        "\t\t\t\t\t");
          if (_jspx_meth_s_else_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_17, _jspx_page_context))
            return true;
          out.write("\t\t\t\n" +
        "\t\t\t\t\t<a href=\"javascript:parse('");
          // parse takes ftpAddress first and fileName second, the reverse of pcapDownload, and the
          // order here must match the parse function in the script.
          if (_jspx_meth_s_property_16((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_17, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_17((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_17, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_18((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_17, _jspx_page_context))
            return true;
          out.write("')\"\n" +
        "\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_s_text_20((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_17, _jspx_page_context))
            return true;
          out.write("\"> <img\n" +
        "\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_17, _jspx_page_context))
            return true;
          out.write("\" /> </a>\t\t\t\t\n" +
        "\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_17.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_17 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_width_name_head.reuse(_jspx_th_lego_column_17);
      _jspx_th_lego_column_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_17, _jsp_getInstanceManager(), _jspx_th_lego_column_17_reused);
    }
    return false;
  }

  /**
   * Writes the first argument of pcapDownload: the file name, which the script encodes before it
   * builds the download URL.
   */
  private boolean _jspx_meth_s_property_8(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_17, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_8 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_8_reused = false;
    try {
      _jspx_th_s_property_8.setPageContext(_jspx_page_context);
      _jspx_th_s_property_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_17);
      _jspx_th_s_property_8.setValue("fileName");
      _jspx_th_s_property_8.doStartTag();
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
   * Writes the second argument of pcapDownload, which the script calls collectorAddress. It is the
   * ftpAddress value and is sent both in the existence check and in the download URL.
   */
  private boolean _jspx_meth_s_property_9(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_17, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_9 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_9_reused = false;
    try {
      _jspx_th_s_property_9.setPageContext(_jspx_page_context);
      _jspx_th_s_property_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_17);
      _jspx_th_s_property_9.setValue("ftpAddress");
      _jspx_th_s_property_9.doStartTag();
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
   * Writes the message for atic.bis.packet.file.download as the title attribute of the download
   * link.
   */
  private boolean _jspx_meth_s_text_18(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_17, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_18_reused = false;
    try {
      _jspx_th_s_text_18.setPageContext(_jspx_page_context);
      _jspx_th_s_text_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_17);
      _jspx_th_s_text_18.setName("atic.bis.packet.file.download");
      _jspx_th_s_text_18.doStartTag();
      if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_18);
      _jspx_th_s_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the download icon. The url tag resolves the leading slash against the web
   * application rather than this page's folder.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_17, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_17);
      _jspx_th_s_url_0.setValue("/vsm/atic/resource/skins/images/download.gif");
      _jspx_th_s_url_0.doStartTag();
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
   * When pcapType is 1, the attack-source action is shown as an image with no link. Any other
   * value falls to the s:else that follows, which writes the link.
   */
  private boolean _jspx_meth_s_if_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_17, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_2 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_2_reused = false;
    try {
      _jspx_th_s_if_2.setPageContext(_jspx_page_context);
      _jspx_th_s_if_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_17);
      _jspx_th_s_if_2.setTest("pcapType==1");
      int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
      if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_2.doInitBody();
        }
        do {
          out.write("\n" +
        "\t\t\t\t\t\t<img src=\"");
          if (_jspx_meth_s_url_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_2, _jspx_page_context))
            return true;
          out.write("\" />\n" +
        "\t\t\t\t\t");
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
   * Writes the URL of the image shown in place of the attack-source link when pcapType is 1.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_url_1.setValue("/vsm/atic/resource/skins/images/attack_source_down.gif");
      _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Writes the findPacketAttackSource link with six quoted arguments in this order: fileName,
   * ftpAddress, zoneId, pcapNumber, pcapType, attackType. That is the order of the function's
   * parameters. It runs only when the s:if just before it failed.
   */
  private boolean _jspx_meth_s_else_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_17, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_1 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_1_reused = false;
    try {
      _jspx_th_s_else_1.setPageContext(_jspx_page_context);
      _jspx_th_s_else_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_17);
      int _jspx_eval_s_else_1 = _jspx_th_s_else_1.doStartTag();
      if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_1.doInitBody();
        }
        do {
          out.write("\n" +
        "\t\t\t\t\t\t<a href=\"javascript:findPacketAttackSource('");
          if (_jspx_meth_s_property_10((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_1, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_11((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_1, _jspx_page_context))
            return true;
          // This write closes the second argument and opens the third after a line break inside
          // the href; the quote and comma pairing is the same as for the other arguments.
          out.write("',\n" +
        "\t\t\t\t\t\t'");
          if (_jspx_meth_s_property_12((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_1, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_13((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_1, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_14((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_1, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_15((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_1, _jspx_page_context))
            return true;
          out.write("')\"\n" +
        "\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_s_text_19((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_1, _jspx_page_context))
            return true;
          out.write("\"> <img\n" +
        "\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_1, _jspx_page_context))
            return true;
          out.write("\" /> </a>\n" +
        "\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_1);
      _jspx_th_s_else_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_1, _jsp_getInstanceManager(), _jspx_th_s_else_1_reused);
    }
    return false;
  }

  /**
   * Writes the first findPacketAttackSource argument, the file name, which the script encodes
   * before adding it to the URL.
   */
  private boolean _jspx_meth_s_property_10(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_10 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_10_reused = false;
    try {
      _jspx_th_s_property_10.setPageContext(_jspx_page_context);
      _jspx_th_s_property_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_1);
      _jspx_th_s_property_10.setValue("fileName");
      _jspx_th_s_property_10.doStartTag();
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
   * Writes the second findPacketAttackSource argument, ftpAddress, which the script adds to the
   * URL as given.
   */
  private boolean _jspx_meth_s_property_11(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_11 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_11_reused = false;
    try {
      _jspx_th_s_property_11.setPageContext(_jspx_page_context);
      _jspx_th_s_property_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_1);
      _jspx_th_s_property_11.setValue("ftpAddress");
      _jspx_th_s_property_11.doStartTag();
      if (_jspx_th_s_property_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_11);
      _jspx_th_s_property_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_11, _jsp_getInstanceManager(), _jspx_th_s_property_11_reused);
    }
    return false;
  }

  /**
   * Writes the third findPacketAttackSource argument, zoneId.
   */
  private boolean _jspx_meth_s_property_12(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_12 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_12_reused = false;
    try {
      _jspx_th_s_property_12.setPageContext(_jspx_page_context);
      _jspx_th_s_property_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_1);
      _jspx_th_s_property_12.setValue("zoneId");
      _jspx_th_s_property_12.doStartTag();
      if (_jspx_th_s_property_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_12);
      _jspx_th_s_property_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_12, _jsp_getInstanceManager(), _jspx_th_s_property_12_reused);
    }
    return false;
  }

  /**
   * Writes the fourth findPacketAttackSource argument, pcapNumber, the same value shown in the
   * count column.
   */
  private boolean _jspx_meth_s_property_13(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_13 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_13_reused = false;
    try {
      _jspx_th_s_property_13.setPageContext(_jspx_page_context);
      _jspx_th_s_property_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_1);
      _jspx_th_s_property_13.setValue("pcapNumber");
      _jspx_th_s_property_13.doStartTag();
      if (_jspx_th_s_property_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_13);
      _jspx_th_s_property_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_13, _jsp_getInstanceManager(), _jspx_th_s_property_13_reused);
    }
    return false;
  }

  /**
   * Writes the fifth findPacketAttackSource argument: whatever pcapType holds when the test
   * pcapType==1 failed.
   */
  private boolean _jspx_meth_s_property_14(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_14 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_14_reused = false;
    try {
      _jspx_th_s_property_14.setPageContext(_jspx_page_context);
      _jspx_th_s_property_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_1);
      _jspx_th_s_property_14.setValue("pcapType");
      _jspx_th_s_property_14.doStartTag();
      if (_jspx_th_s_property_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_14);
      _jspx_th_s_property_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_14, _jsp_getInstanceManager(), _jspx_th_s_property_14_reused);
    }
    return false;
  }

  /**
   * Writes the sixth and last findPacketAttackSource argument, attackType, the raw value declared
   * by the hidden column 8.
   */
  private boolean _jspx_meth_s_property_15(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_15 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_15_reused = false;
    try {
      _jspx_th_s_property_15.setPageContext(_jspx_page_context);
      _jspx_th_s_property_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_1);
      _jspx_th_s_property_15.setValue("attackType");
      _jspx_th_s_property_15.doStartTag();
      if (_jspx_th_s_property_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_15);
      _jspx_th_s_property_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_15, _jsp_getInstanceManager(), _jspx_th_s_property_15_reused);
    }
    return false;
  }

  /**
   * Writes the message for atic.bis.packet.file.attack.source as the title attribute of the
   * attack-source link.
   */
  private boolean _jspx_meth_s_text_19(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_19_reused = false;
    try {
      _jspx_th_s_text_19.setPageContext(_jspx_page_context);
      _jspx_th_s_text_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_1);
      _jspx_th_s_text_19.setName("atic.bis.packet.file.attack.source");
      _jspx_th_s_text_19.doStartTag();
      if (_jspx_th_s_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_19);
      _jspx_th_s_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_19, _jsp_getInstanceManager(), _jspx_th_s_text_19_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the icon inside the attack-source link.
   */
  private boolean _jspx_meth_s_url_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_1);
      _jspx_th_s_url_2.setValue("/vsm/atic/resource/skins/images/attack_source.gif");
      _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  /**
   * Writes the first parse argument, ftpAddress.
   */
  private boolean _jspx_meth_s_property_16(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_17, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_16 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_16_reused = false;
    try {
      _jspx_th_s_property_16.setPageContext(_jspx_page_context);
      _jspx_th_s_property_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_17);
      _jspx_th_s_property_16.setValue("ftpAddress");
      _jspx_th_s_property_16.doStartTag();
      if (_jspx_th_s_property_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_16);
      _jspx_th_s_property_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_16, _jsp_getInstanceManager(), _jspx_th_s_property_16_reused);
    }
    return false;
  }

  /**
   * Writes the second parse argument, fileName, which the script encodes before adding it to the
   * URL.
   */
  private boolean _jspx_meth_s_property_17(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_17, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_17 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_17_reused = false;
    try {
      _jspx_th_s_property_17.setPageContext(_jspx_page_context);
      _jspx_th_s_property_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_17);
      _jspx_th_s_property_17.setValue("fileName");
      _jspx_th_s_property_17.doStartTag();
      if (_jspx_th_s_property_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_17);
      _jspx_th_s_property_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_17, _jsp_getInstanceManager(), _jspx_th_s_property_17_reused);
    }
    return false;
  }

  /**
   * Writes the third parse argument, deviceIp, the value declared by the hidden column 12.
   */
  private boolean _jspx_meth_s_property_18(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_17, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_18 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_18_reused = false;
    try {
      _jspx_th_s_property_18.setPageContext(_jspx_page_context);
      _jspx_th_s_property_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_17);
      _jspx_th_s_property_18.setValue("deviceIp");
      _jspx_th_s_property_18.doStartTag();
      if (_jspx_th_s_property_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_18);
      _jspx_th_s_property_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_18, _jsp_getInstanceManager(), _jspx_th_s_property_18_reused);
    }
    return false;
  }

  /**
   * Writes the message for atic.bis.packet.file.analyse as the title attribute of the parse link.
   */
  private boolean _jspx_meth_s_text_20(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_17, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_20_reused = false;
    try {
      _jspx_th_s_text_20.setPageContext(_jspx_page_context);
      _jspx_th_s_text_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_17);
      _jspx_th_s_text_20.setName("atic.bis.packet.file.analyse");
      _jspx_th_s_text_20.doStartTag();
      if (_jspx_th_s_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_20);
      _jspx_th_s_text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_20, _jsp_getInstanceManager(), _jspx_th_s_text_20_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the icon inside the parse link.
   */
  private boolean _jspx_meth_s_url_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_17, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_3_reused = false;
    try {
      _jspx_th_s_url_3.setPageContext(_jspx_page_context);
      _jspx_th_s_url_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_17);
      _jspx_th_s_url_3.setValue("/vsm/atic/resource/skins/images/parse.gif");
      _jspx_th_s_url_3.doStartTag();
      if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_3);
      _jspx_th_s_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
    }
    return false;
  }

  /**
   * Runs the pager with id packetFilePage and no border. It is bound to the same
   * packetFileFormList property as the grid, and it names the properties pageSize, start and total
   * for its paging values. Its body holds only whitespace, so each pass writes a newline and a
   * tab.
   */
  private boolean _jspx_meth_lego_page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_lego_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_lego_page_total_start_pageSize_method_list_id_border.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_lego_page_0_reused = false;
    try {
      _jspx_th_lego_page_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_page_0.setList("packetFileFormList");
      // post is the method the pager is told to use for its requests, given as a literal.
      _jspx_th_lego_page_0.setMethod("post");
      _jspx_th_lego_page_0.setPageSize("pageSize");
      _jspx_th_lego_page_0.setId("packetFilePage");
      _jspx_th_lego_page_0.setStart("start");
      _jspx_th_lego_page_0.setBorder("false");
      _jspx_th_lego_page_0.setTotal("total");
      int _jspx_eval_lego_page_0 = _jspx_th_lego_page_0.doStartTag();
      if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_page_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_page_0.doInitBody();
        }
        do {
          out.write("\n" +
        "\t\t\t");
          // A further pass is taken only if the pager answers EVAL_BODY_AGAIN, and each pass adds
          // the same whitespace.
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
      _jspx_tagPool_lego_page_total_start_pageSize_method_list_id_border.reuse(_jspx_th_lego_page_0);
      _jspx_th_lego_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_page_0, _jsp_getInstanceManager(), _jspx_th_lego_page_0_reused);
    }
    return false;
  }
}
