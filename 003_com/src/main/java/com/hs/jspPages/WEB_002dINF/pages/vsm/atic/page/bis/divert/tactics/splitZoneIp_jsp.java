/*
 * Renders an HTML dialog that splits one IP address and mask into smaller subnets and hands the
 * chosen subnets back to a parent window. _jspService writes the page head, a block of inline
 * JavaScript whose message variables are filled by Struts text tags, and then the window body,
 * which nests panel, form, grid and button-area tags through a chain of private helper methods.
 * Each helper borrows a tag handler from one of the pools set up in _jspInit, runs its start and
 * end steps, and returns true only when the tag asks to skip the rest of the page, which makes
 * every caller up the chain return at once. In the browser, onload asks the server for the prefix
 * length of the shown mask, splitIp checks the requested length and fills the zipList grid from
 * splitIpByMask.do, and addZoneIp copies the checked rows into the zoneIpList grid of the
 * addDivertTactics window.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.divert.tactics;

import javax.servlet.ServletException;

/**
 * The JSP runtime calls _jspInit once, _jspService for each request and _jspDestroy when the page
 * is unloaded. The tag pools built in _jspInit therefore outlive single requests and are shared by
 * all requests this instance serves, while everything else per request lives in locals.
 */
public final class splitZoneIp_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory for the whole class, taken from the JSP API's default; _jspService gets and
   * releases page contexts through it, and _jsp_getExpressionFactory uses it to reach the
   * application context.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Map of included source paths to the long values the runtime stores for them, returned by
   * getDependants so the runtime can tell whether this page depends on a changed file.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Sized for its single entry; it is filled once in this static block and not changed
    // afterwards by anything in this class.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // The shared header page is the one recorded dependency; keep this path in step with the
    // include it stands for, since the runtime looks up the file by this key.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523940000L));
  }

  /**
   * Each pool keeps handlers for one tag used with one exact set of attributes, and the field name
   * lists those attributes. Tags that share a name but set different attributes, such as the two
   * URL pools below, get separate pools, so a handler is never reused with a leftover attribute it
   * was not meant to have.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fSWEB_005fHEAD;
  /**
   * Pool for URL tags that set both value and includeParams; URL_005f0, URL_005f2, URL_005f3 and
   * URL_005f4 draw from it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fURL_0026_005fvalue_005fincludeParams;
  /**
   * Pool for the URL tag that sets only value, used by URL_005f1 alone; it is kept apart from the
   * includeParams pool so that attribute is not carried over.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fURL_0026_005fvalue;
  /**
   * Pool shared by all sixteen text tags, TEXT_005f0 through TEXT_005f15, since each sets only the
   * name attribute.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fTEXT_0026_005fname;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fWINDOW;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fPANEL;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fFORM_0026_005fname_005fid;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fHIDDEN_0026_005fvalue_005fid;
  /**
   * Shared by the ip and mask text fields, which set the same five attributes with different
   * values.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fTEXTFIELD_0026_005freadonly_005fregexText_005fname_005fid_005fdisabled;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fLABEL_0026_005fid;
  /**
   * Used only by the maskBit number field; its attribute list matches the seven setters called in
   * _jspx_meth_NUMBERFIELD_005f0.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fNUMBERFIELD_0026_005frequired_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText;
  /**
   * Shared by the split, confirm and cancel buttons, which all set id, onclick and value.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fBUTTON_0026_005fvalue_005fonclick_005fid;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fGRID_0026_005flist_005fid_005fdrag_005fcheckbox;
  /**
   * Shared by the ip and mask grid columns; PROPERTY_005f0 and PROPERTY_005f1 likewise share the
   * pool on the next line.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fCOLUMN_0026_005fname_005fhead;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fPROPERTY_0026_005fvalue;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fBUTTONAREA;

  /**
   * Volatile so the lazy double-checked initialisation below hands other threads a fully built
   * factory rather than a half-published reference.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Volatile for the same double-checked pattern in _jsp_getInstanceManager, which every helper
   * calls from its finally block.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static map itself; callers see the single header entry set in the static block.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the expression factory on first use and returns the cached one afterwards.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      // Locks on this servlet instance only when the field is still null, so after the first call
      // no request pays for the lock.
      synchronized (this) {
        // Checked again inside the lock because another thread may have set the field between the
        // first check and entering the lock.
        if (_el_expressionfactory == null) {
          // The factory comes from the application context bound to this servlet's ServletContext,
          // so all pages of the same web application share it.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same lazy, locked, double-checked pattern as the expression factory; the manager is needed by
   * releaseTag to dispose of handlers that were not put back in a pool.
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
   * Creates every tag pool from this servlet's config. This must run before _jspService, because
   * each helper calls get on one of these fields and would fail on a null pool.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005fSWEB_005fHEAD = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fURL_0026_005fvalue_005fincludeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fURL_0026_005fvalue = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fTEXT_0026_005fname = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fWINDOW = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fPANEL = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fFORM_0026_005fname_005fid = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fHIDDEN_0026_005fvalue_005fid = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fTEXTFIELD_0026_005freadonly_005fregexText_005fname_005fid_005fdisabled = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fLABEL_0026_005fid = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fNUMBERFIELD_0026_005frequired_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fBUTTON_0026_005fvalue_005fonclick_005fid = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fGRID_0026_005flist_005fid_005fdrag_005fcheckbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fCOLUMN_0026_005fname_005fhead = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fPROPERTY_0026_005fvalue = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fBUTTONAREA = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool created in _jspInit, one call per field; after this no helper may run,
   * since the pools no longer hold usable handlers.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005fSWEB_005fHEAD.release();
    _005fjspx_005ftagPool_005fURL_0026_005fvalue_005fincludeParams.release();
    _005fjspx_005ftagPool_005fURL_0026_005fvalue.release();
    _005fjspx_005ftagPool_005fTEXT_0026_005fname.release();
    _005fjspx_005ftagPool_005fWINDOW.release();
    _005fjspx_005ftagPool_005fPANEL.release();
    _005fjspx_005ftagPool_005fFORM_0026_005fname_005fid.release();
    _005fjspx_005ftagPool_005fHIDDEN_0026_005fvalue_005fid.release();
    _005fjspx_005ftagPool_005fTEXTFIELD_0026_005freadonly_005fregexText_005fname_005fid_005fdisabled.release();
    _005fjspx_005ftagPool_005fLABEL_0026_005fid.release();
    _005fjspx_005ftagPool_005fNUMBERFIELD_0026_005frequired_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText.release();
    _005fjspx_005ftagPool_005fBUTTON_0026_005fvalue_005fonclick_005fid.release();
    _005fjspx_005ftagPool_005fGRID_0026_005flist_005fid_005fdrag_005fcheckbox.release();
    _005fjspx_005ftagPool_005fCOLUMN_0026_005fname_005fhead.release();
    _005fjspx_005ftagPool_005fPROPERTY_0026_005fvalue.release();
    _005fjspx_005ftagPool_005fBUTTONAREA.release();
  }

  /**
   * Writes the whole page for one request: static markup and script are written directly, and
   * every dynamic piece is delegated to a helper whose true result ends the request early through
   * the return statements below.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    // Stays null because the page context is requested without a session.
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // Keeps the outermost writer so the catch block can reach the page buffer even though helpers
    // may have pushed body writers in the meantime.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    // Set only once getPageContext succeeds; the finally block passes it to releasePageContext
    // whether or not that happened.
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type and UTF-8 charset are set before the page context creates its writer, so
      // the writer encodes with this charset.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments after the request and response: no error page, no session, an 8192-character
      // output buffer, and automatic flushing when that buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      // These three newlines come first in the output, before the html element.
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n\t<head>\n\t\t");
      // The head tag writes the page's shared head content. A true result means the tag asked to
      // skip the page, so the method returns and the finally block still releases the page
      // context.
      if (_jspx_meth_SWEB_005fHEAD_005f0(_jspx_page_context))
        return;
      // The first script source is filled by a URL tag pointing at page.js with request parameters
      // excluded, so the src attribute carries no query string from this request.
      out.write("\n\t\t<script type=\"text/javascript\" src=\"");
      if (_jspx_meth_URL_005f0(_jspx_page_context))
        return;
      // Second script source, addDivertTacticsList.js, built by a URL tag that sets no
      // includeParams and so follows the tag's own default for request parameters.
      out.write("\"></script>\n\t\t<script type=\"text/javascript\"\n\t\t\tsrc=\"");
      if (_jspx_meth_URL_005f1(_jspx_page_context))
        return;
      // TIP_INFO gets the localised title used as the heading of every alert box the inline script
      // shows.
      out.write("\"> </script>\n\t\t<script type=\"text/javascript\">\n\t\tvar TIP_INFO = '");
      if (_jspx_meth_TEXT_005f0(_jspx_page_context))
        return;
      // SPLIT_MASK_LENGTH_NOTNULL is shown by splitIp when the maskBit field is empty.
      out.write("';\n\t\tvar SPLIT_MASK_LENGTH_NOTNULL = '");
      if (_jspx_meth_TEXT_005f1(_jspx_page_context))
        return;
      // SPLITLENGTH_WIDE serves two cases: a requested length outside the allowed window, and a
      // server reply of "failure".
      out.write("';\n\t\tvar SPLITLENGTH_WIDE = '");
      if (_jspx_meth_TEXT_005f2(_jspx_page_context))
        return;
      // IP_BLANK is shown by addZoneIp when no row of the zipList grid is checked.
      out.write("';\n\t\tvar IP_BLANK = '");
      if (_jspx_meth_TEXT_005f3(_jspx_page_context))
        return;
      // MASK_NOT_SPLIT is shown when the address is already a single host, an IPv4 mask of 32 or
      // an IPv6 mask of 128.
      out.write("';\n\t\tvar MASK_NOT_SPLIT ='");
      if (_jspx_meth_TEXT_005f4(_jspx_page_context))
        return;
      // MASK_MAX_32 and, on the next URL, MASK_MAX_128 are shown when the requested length goes
      // past the address family's maximum.
      out.write("';\n\t\tvar MASK_MAX_32 ='");
      if (_jspx_meth_TEXT_005f5(_jspx_page_context))
        return;
      out.write("';\n\t\tvar MASK_MAX_128 ='");
      if (_jspx_meth_TEXT_005f6(_jspx_page_context))
        return;
      // addZoneIp starts by reading the checked rows of zipList and stops with an alert if there
      // are none. Only after that check does it read the image URLs and titles that will decorate
      // the rows it copies.
      out.write("';\n\t\t\n\t\tfunction addZoneIp()\n\t\t{\n\t\t\tvar record = LegoTag.getGridSelectedData(\"zipList\");\n\t\t\tif(record.length==0)\n\t\t\t{\n\t\t\tLegoTag.Msg.alert(TIP_INFO, IP_BLANK);\n\t\t\treturn;\n\t\t\t}\n\t\t\tvar picUrl = '");
      // picUrl points at split.gif; the space written after it stays inside the JavaScript string.
      if (_jspx_meth_URL_005f2(_jspx_page_context))
        return;
      out.write(" ';\n\t\t\tvar titleUrl = '");
      // titleUrl takes the text of the split button key and becomes the title of each split image.
      if (_jspx_meth_TEXT_005f7(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar unSplit_picUrl = '");
      // unSplit_picUrl points at unSplit.gif, the image used for rows that cannot be split
      // further.
      if (_jspx_meth_URL_005f3(_jspx_page_context))
        return;
      out.write(" ';\n\t\t\tvar unSplit_titleUrl = '");
      // unSplit_titleUrl reuses the MASK_NOT_SPLIT message key, so the greyed image explains why
      // no split link is offered.
      if (_jspx_meth_TEXT_005f8(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar ip =  document.getElementById(\"ip\").value;\n\t\t\tvar mask = document.getElementById(\"mask\").value;\n\t\t\t\n\t\t\tdeleteGridItem(ip,mask);\n\t\t\tfor(var i=0;i<record.length;i++)\n\t\t\t{\n\t\t\tvar ipAddress = htmlEncode(record[i].ip);\n\t\t\tvar maskAddress = htmlEncode(record[i].mask);\n\t\t\tif(\"255.255.255.255\" == maskAddress)\n\t\t\t{\n\t\t\t\tvar opUrl=\"<img\tsrc= \"+unSplit_picUrl+ \" title=\"+\"\\\"\"+unSplit_titleUrl+\"\\\"\"+\"/>\";\n\t\t\t}else{\n\t\t\t\tvar opUrl=\"<a href='javascript:splitZoneIp(\"+\"\\\"\"+i+ \"\\\"\"+ \",\"  +\"\\\"\"+ipAddress+ \"\\\"\" + \",\" + \"\\\"\" +maskAddress+ \"\\\"\" + \")'>\"+\"<img\tsrc= \"+picUrl+ \" title=\"+titleUrl+\"> </a>\";\n\t\t\t}\n\t\t\tLegoTag.getWindowForExtId(\"addDivertTactics\").LegoTag.addGridItem(\"zoneIpList\", [{name:\"zoneId\", value:id,hidden :true},{name:\"ip\", value:ipAddress, body:ipAddress}, {name:\"mask\", value:maskAddress, body:maskAddress},{name:\"edit\",  body:\"<div>\"+opUrl+\"</div>\"}]);\n\t\t\t}\n\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\n\t\t}\n\t\t\n\t\tfunction splitIp()\n\t\t{\n\t\t\tvar addUrl=\tWEB_ROOT_ABS_PATH + \"/atic/business/splitIpByMask.do\";\n\t\t\tvar ip =  document.getElementById(\"ip\").value;\n");
      // splitIp checks in this order: maskBit empty; already a host address, where && binds
      // tighter than || so either IPv4 with mask "32" or IPv6 with mask "128" stops it; over 32
      // for IPv4 or 128 for IPv6; then the window mBit to mBit+8. With mBit 24, lengths 24 to 32
      // pass and 33 fails; with mBit 16, 25 fails. Form validation runs last, and only then is
      // zipList emptied.
      out.write("\t\t\tvar mask = document.getElementById(\"mask\").value;\n\t\t\tvar mBit = document.getElementById(\"mBit\").value;\n\t\t\tvar maskBit = document.getElementById(\"maskBit\").value;\n\t\t\tif(\"\" == maskBit){\n\t\t\tLegoTag.Msg.alert(TIP_INFO, SPLIT_MASK_LENGTH_NOTNULL);\n\t\t\treturn;\n\t\t\t}\n\t\t\tif(LegoTag.checkIpv4(ip) && \"32\" == mask || LegoTag.checkIpv6(ip) && \"128\" == mask)\n\t\t\t{\n\t\t\tLegoTag.Msg.alert(TIP_INFO, MASK_NOT_SPLIT);\n\t\t\treturn;\n\t\t\t}\n\t\t\tif(LegoTag.checkIpv4(ip) && parseInt(maskBit) > 32 )\n\t\t\t{\n\t\t\tLegoTag.Msg.alert(TIP_INFO, MASK_MAX_32);\n\t\t\treturn;\n\t\t\t}\n\t\t\tif(LegoTag.checkIpv6(ip) && parseInt(maskBit) > 128 )\n\t\t\t{\n\t\t\tLegoTag.Msg.alert(TIP_INFO, MASK_MAX_128);\n\t\t\treturn;\n\t\t\t}\n\t\t\t\n\t\t\t\n\t\t\tif(parseInt(maskBit)>parseInt(mBit)+8 || parseInt(maskBit)< parseInt(mBit))\n\t\t\t{\n\t\t\tLegoTag.Msg.alert(TIP_INFO, SPLITLENGTH_WIDE);\n\t\t\treturn;\n\t\t\t}\n\t\t\tvar form = document.getElementById(\"splitIpForm\");\n\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\n\t\t\tif (validInfo) {\n\t\t\t    return;\n\t\t\t}\n\t\t\tLegoTag.delAllGridItem(\"zipList\");\n");
      // A wait box covers the request, whose timeout of 1200000 ms is twenty minutes. On success
      // the box is hidden if still visible; the reply "failure" gives the SPLITLENGTH_WIDE alert,
      // and any other reply is parsed and its data rows added to zipList up to the first null
      // entry. Onload passes the mask field to maskTobyte.
      out.write("\t\t\tLegoTag.Msg.wait();\n\t\t    LegoTag.Ajax.request({\n\t\t    timeout:1200000,\n\t\t\t\t\turl :  addUrl,\n\t\t\t\t\tparams:{ip : ip,\n\t\t\t\t        mask:mask,\n\t\t\t\t        maskBit:maskBit\n\t\t\t\t        },\n\t\t\t\t\tsuccess : function(result) {\n\t\t\t\t\tif (LegoTag.Msg.isVisible())\n\t\t\t\t\t{\n\t\t\t\t\t\t\tLegoTag.Msg.hide();\n\t\t\t\t\t}\n\t\t\t\t\tvar info = result.responseText;\n\t\t\t\t\t\tif (info == \"failure\") \n\t\t\t\t\t\t{\n\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, SPLITLENGTH_WIDE);\n\t\t\t\t\t\t}\n\t\t\t\t\t\telse\n\t\t\t\t\t\t{\n\t\t\t\t\t\tvar obj = eval(\"(\"+result.responseText+\")\");\n\t\t\t\t\t\tfor(var i=0;i<obj.data.length;i++)\n\t\t\t\t\t\t{\n\t\t\t\t\t\tif(obj.data[i]==null)\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tbreak;\n\t\t\t\t\t\t}\n\t\t\t\t\t\tvar ipAddress = htmlEncode(obj.data[i].ip);\n\t\t\t\t\t\tvar maskAddress = htmlEncode(obj.data[i].mask);\n\t\t\t\t\t\tLegoTag.addGridItem(\"zipList\", [{name:\"ip\", value:ipAddress, body:ipAddress}, {name:\"mask\", value:maskAddress, body:maskAddress}]);\n\t\t\t\t\t\t}\n\t\t\t\t\t\t}\n\t\t\t\t\t}\n\t\t    });\n\t\t}\n\t\tLegoTag.onLoad = function(){\n \t\n\t\t\t    var mask  = document.getElementById(\"mask\").value;\n\t\t\t    maskTobyte(mask);\n\t\t\t \n\t\t}\n\t\tfunction  maskTobyte(mask){\n");
      // maskTobyte posts the mask to getBitByMask.do and writes the reply twice: wrapped in
      // parentheses into the bit label, and bare into the hidden mBit field that splitIp reads.
      // Until that reply arrives, mBit holds the empty value it was rendered with.
      out.write("\t\tvar maskUrl\t= WEB_ROOT_ABS_PATH + \"/atic/business/getBitByMask.do\";\n\t\tLegoTag.Ajax.request({\n\t\t\t\t\turl :  maskUrl,\n\t\t\t\t\tparams:{mask:mask},\n\t\t\t\t\tsuccess : function(result) {\n\t\t\t\t\t\tvar info = result.responseText;\n\t\t\t\t\t\t\n\t\t\t\t\t\n\t\t\t\t\t\tdocument.getElementById(\"bit\").innerHTML = \"(\"+info+\")\";\n\t\t\t\t\t\tdocument.getElementById(\"mBit\").value = info\n\t\t\t\t\t}\n\t\t    });\n\t\t}\n\t\t</script>\n\t</head>\n\t<body>\n\t");
      // Everything inside the body comes from the window tag and its nested panel and button area.
      if (_jspx_meth_WINDOW_005f0(_jspx_page_context))
        return;
      out.write("\n</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // A SkipPageException only means the page stopped on purpose, so it is neither reported nor
      // passed on.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // Nothing is touched when there is no writer or the page is unbuffered.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed the buffered part can only be sent, so it is flushed;
            // before that it is cleared so an error page can replace the partial output.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context the error goes through handlePageException; without one, the failure
        // happened before setup and is wrapped in a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a skipped page, so the page context
      // is handed back once per request.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the shared head tag at the top level of the page. Like every helper here it returns
   * true only when the tag ends with SKIP_PAGE.
   */
  private boolean _jspx_meth_SWEB_005fHEAD_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_SWEB_005fHEAD_005f0 = (com.hs.lego.ui.tag.SwebHeadTag) _005fjspx_005ftagPool_005fSWEB_005fHEAD.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_SWEB_005fHEAD_005f0_reused = false;
    try {
      _jspx_th_SWEB_005fHEAD_005f0.setPageContext(_jspx_page_context);
      // A null parent marks a top-level tag; nested helpers below pass the enclosing tag instead.
      _jspx_th_SWEB_005fHEAD_005f0.setParent(null);
      int _jspx_eval_SWEB_005fHEAD_005f0 = _jspx_th_SWEB_005fHEAD_005f0.doStartTag();
      // On SKIP_PAGE the handler is not put back; the finally block sees the reused flag still
      // false and lets releaseTag dispose of it.
      if (_jspx_th_SWEB_005fHEAD_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Returning the handler to its pool before setting the flag means releaseTag only clears
      // references and does not destroy a pooled handler.
      _005fjspx_005ftagPool_005fSWEB_005fHEAD.reuse(_jspx_th_SWEB_005fHEAD_005f0);
      _jspx_th_SWEB_005fHEAD_005f0_reused = true;
    } finally {
      // Called on every exit, normal or exceptional; the flag decides whether the handler is just
      // released or also destroyed through the instance manager.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_SWEB_005fHEAD_005f0, _jsp_getInstanceManager(), _jspx_th_SWEB_005fHEAD_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the shared page.js script into the src attribute opened by _jspService.
   */
  private boolean _jspx_meth_URL_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_URL_005f0 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fURL_0026_005fvalue_005fincludeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_URL_005f0_reused = false;
    try {
      _jspx_th_URL_005f0.setPageContext(_jspx_page_context);
      _jspx_th_URL_005f0.setParent(null);
      _jspx_th_URL_005f0.setValue("/resources/libs/lego/page.js");
      // The value "none" keeps request parameters of this page out of the generated URL.
      _jspx_th_URL_005f0.setIncludeParams("none");
      int _jspx_eval_URL_005f0 = _jspx_th_URL_005f0.doStartTag();
      if (_jspx_th_URL_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fURL_0026_005fvalue_005fincludeParams.reuse(_jspx_th_URL_005f0);
      _jspx_th_URL_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_URL_005f0, _jsp_getInstanceManager(), _jspx_th_URL_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the URL of addDivertTacticsList.js; it is drawn from the value-only pool because no
   * includeParams is set.
   */
  private boolean _jspx_meth_URL_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_URL_005f1 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fURL_0026_005fvalue.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_URL_005f1_reused = false;
    try {
      _jspx_th_URL_005f1.setPageContext(_jspx_page_context);
      _jspx_th_URL_005f1.setParent(null);
      _jspx_th_URL_005f1.setValue("/vsm/atic/resource/libs/bis/divert/tactics/addDivertTacticsList.js");
      int _jspx_eval_URL_005f1 = _jspx_th_URL_005f1.doStartTag();
      if (_jspx_th_URL_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fURL_0026_005fvalue.reuse(_jspx_th_URL_005f1);
      _jspx_th_URL_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_URL_005f1, _jsp_getInstanceManager(), _jspx_th_URL_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the localised text for the key below into the TIP_INFO string; the same pattern holds
   * for TEXT_005f1 to TEXT_005f8, each filling one script variable.
   */
  private boolean _jspx_meth_TEXT_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_TEXT_005f0 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fTEXT_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_TEXT_005f0_reused = false;
    try {
      _jspx_th_TEXT_005f0.setPageContext(_jspx_page_context);
      _jspx_th_TEXT_005f0.setParent(null);
      _jspx_th_TEXT_005f0.setName("atic.public.window.title.info");
      int _jspx_eval_TEXT_005f0 = _jspx_th_TEXT_005f0.doStartTag();
      if (_jspx_th_TEXT_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fTEXT_0026_005fname.reuse(_jspx_th_TEXT_005f0);
      _jspx_th_TEXT_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_TEXT_005f0, _jsp_getInstanceManager(), _jspx_th_TEXT_005f0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_TEXT_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_TEXT_005f1 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fTEXT_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_TEXT_005f1_reused = false;
    try {
      _jspx_th_TEXT_005f1.setPageContext(_jspx_page_context);
      _jspx_th_TEXT_005f1.setParent(null);
      // This key fills SPLIT_MASK_LENGTH_NOTNULL, the empty-length alert in splitIp.
      _jspx_th_TEXT_005f1.setName("atic.bis.divert.split.mask.length.not.null");
      int _jspx_eval_TEXT_005f1 = _jspx_th_TEXT_005f1.doStartTag();
      if (_jspx_th_TEXT_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fTEXT_0026_005fname.reuse(_jspx_th_TEXT_005f1);
      _jspx_th_TEXT_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_TEXT_005f1, _jsp_getInstanceManager(), _jspx_th_TEXT_005f1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_TEXT_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_TEXT_005f2 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fTEXT_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_TEXT_005f2_reused = false;
    try {
      _jspx_th_TEXT_005f2.setPageContext(_jspx_page_context);
      _jspx_th_TEXT_005f2.setParent(null);
      // This key fills SPLITLENGTH_WIDE, used both for the local window check and for a "failure"
      // reply from the server.
      _jspx_th_TEXT_005f2.setName("atic.bis.divert.split.maks.length.wide");
      int _jspx_eval_TEXT_005f2 = _jspx_th_TEXT_005f2.doStartTag();
      if (_jspx_th_TEXT_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fTEXT_0026_005fname.reuse(_jspx_th_TEXT_005f2);
      _jspx_th_TEXT_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_TEXT_005f2, _jsp_getInstanceManager(), _jspx_th_TEXT_005f2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_TEXT_005f3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_TEXT_005f3 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fTEXT_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_TEXT_005f3_reused = false;
    try {
      _jspx_th_TEXT_005f3.setPageContext(_jspx_page_context);
      _jspx_th_TEXT_005f3.setParent(null);
      // This key fills IP_BLANK, the alert addZoneIp shows when nothing is checked.
      _jspx_th_TEXT_005f3.setName("atic.bis.divert.tactics.ip.blank");
      int _jspx_eval_TEXT_005f3 = _jspx_th_TEXT_005f3.doStartTag();
      if (_jspx_th_TEXT_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fTEXT_0026_005fname.reuse(_jspx_th_TEXT_005f3);
      _jspx_th_TEXT_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_TEXT_005f3, _jsp_getInstanceManager(), _jspx_th_TEXT_005f3_reused);
    }
    return false;
  }

  private boolean _jspx_meth_TEXT_005f4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_TEXT_005f4 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fTEXT_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_TEXT_005f4_reused = false;
    try {
      _jspx_th_TEXT_005f4.setPageContext(_jspx_page_context);
      _jspx_th_TEXT_005f4.setParent(null);
      // This key fills MASK_NOT_SPLIT; TEXT_005f8 writes the same key into unSplit_titleUrl.
      _jspx_th_TEXT_005f4.setName("atic.bis.divert.tactics.mask.no.split");
      int _jspx_eval_TEXT_005f4 = _jspx_th_TEXT_005f4.doStartTag();
      if (_jspx_th_TEXT_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fTEXT_0026_005fname.reuse(_jspx_th_TEXT_005f4);
      _jspx_th_TEXT_005f4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_TEXT_005f4, _jsp_getInstanceManager(), _jspx_th_TEXT_005f4_reused);
    }
    return false;
  }

  private boolean _jspx_meth_TEXT_005f5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_TEXT_005f5 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fTEXT_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_TEXT_005f5_reused = false;
    try {
      _jspx_th_TEXT_005f5.setPageContext(_jspx_page_context);
      _jspx_th_TEXT_005f5.setParent(null);
      // This key fills MASK_MAX_32 for IPv4 lengths above 32.
      _jspx_th_TEXT_005f5.setName("atic.bis.divert.tactics.ipv4.mask.max");
      int _jspx_eval_TEXT_005f5 = _jspx_th_TEXT_005f5.doStartTag();
      if (_jspx_th_TEXT_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fTEXT_0026_005fname.reuse(_jspx_th_TEXT_005f5);
      _jspx_th_TEXT_005f5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_TEXT_005f5, _jsp_getInstanceManager(), _jspx_th_TEXT_005f5_reused);
    }
    return false;
  }

  private boolean _jspx_meth_TEXT_005f6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_TEXT_005f6 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fTEXT_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_TEXT_005f6_reused = false;
    try {
      _jspx_th_TEXT_005f6.setPageContext(_jspx_page_context);
      _jspx_th_TEXT_005f6.setParent(null);
      // This key fills MASK_MAX_128 for IPv6 lengths above 128.
      _jspx_th_TEXT_005f6.setName("atic.bis.divert.tactics.ipv6.mask.max");
      int _jspx_eval_TEXT_005f6 = _jspx_th_TEXT_005f6.doStartTag();
      if (_jspx_th_TEXT_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fTEXT_0026_005fname.reuse(_jspx_th_TEXT_005f6);
      _jspx_th_TEXT_005f6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_TEXT_005f6, _jsp_getInstanceManager(), _jspx_th_TEXT_005f6_reused);
    }
    return false;
  }

  /**
   * Writes the split.gif URL into picUrl inside addZoneIp, with request parameters excluded.
   */
  private boolean _jspx_meth_URL_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_URL_005f2 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fURL_0026_005fvalue_005fincludeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_URL_005f2_reused = false;
    try {
      _jspx_th_URL_005f2.setPageContext(_jspx_page_context);
      _jspx_th_URL_005f2.setParent(null);
      _jspx_th_URL_005f2.setValue("/vsm/atic/resource/skins/images/split.gif");
      _jspx_th_URL_005f2.setIncludeParams("none");
      int _jspx_eval_URL_005f2 = _jspx_th_URL_005f2.doStartTag();
      if (_jspx_th_URL_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fURL_0026_005fvalue_005fincludeParams.reuse(_jspx_th_URL_005f2);
      _jspx_th_URL_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_URL_005f2, _jsp_getInstanceManager(), _jspx_th_URL_005f2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_TEXT_005f7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_TEXT_005f7 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fTEXT_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_TEXT_005f7_reused = false;
    try {
      _jspx_th_TEXT_005f7.setPageContext(_jspx_page_context);
      _jspx_th_TEXT_005f7.setParent(null);
      // Uses the split button's text key, so the split image title matches the label of the split
      // button in the form.
      _jspx_th_TEXT_005f7.setName("atic.bis.divert.button.split");
      int _jspx_eval_TEXT_005f7 = _jspx_th_TEXT_005f7.doStartTag();
      if (_jspx_th_TEXT_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fTEXT_0026_005fname.reuse(_jspx_th_TEXT_005f7);
      _jspx_th_TEXT_005f7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_TEXT_005f7, _jsp_getInstanceManager(), _jspx_th_TEXT_005f7_reused);
    }
    return false;
  }

  /**
   * Writes the unSplit.gif URL into unSplit_picUrl, the image used for host masks in the copied
   * rows.
   */
  private boolean _jspx_meth_URL_005f3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_URL_005f3 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fURL_0026_005fvalue_005fincludeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_URL_005f3_reused = false;
    try {
      _jspx_th_URL_005f3.setPageContext(_jspx_page_context);
      _jspx_th_URL_005f3.setParent(null);
      _jspx_th_URL_005f3.setValue("/vsm/atic/resource/skins/images/unSplit.gif");
      _jspx_th_URL_005f3.setIncludeParams("none");
      int _jspx_eval_URL_005f3 = _jspx_th_URL_005f3.doStartTag();
      if (_jspx_th_URL_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fURL_0026_005fvalue_005fincludeParams.reuse(_jspx_th_URL_005f3);
      _jspx_th_URL_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_URL_005f3, _jsp_getInstanceManager(), _jspx_th_URL_005f3_reused);
    }
    return false;
  }

  private boolean _jspx_meth_TEXT_005f8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_TEXT_005f8 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fTEXT_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_TEXT_005f8_reused = false;
    try {
      _jspx_th_TEXT_005f8.setPageContext(_jspx_page_context);
      _jspx_th_TEXT_005f8.setParent(null);
      // Same key as TEXT_005f4, written here into unSplit_titleUrl inside addZoneIp.
      _jspx_th_TEXT_005f8.setName("atic.bis.divert.tactics.mask.no.split");
      int _jspx_eval_TEXT_005f8 = _jspx_th_TEXT_005f8.doStartTag();
      if (_jspx_th_TEXT_005f8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fTEXT_0026_005fname.reuse(_jspx_th_TEXT_005f8);
      _jspx_th_TEXT_005f8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_TEXT_005f8, _jsp_getInstanceManager(), _jspx_th_TEXT_005f8_reused);
    }
    return false;
  }

  /**
   * Renders the window that wraps the panel and the button area. A tag with a body may ask for its
   * content to be buffered, evaluated in place, or skipped, and this method handles all three
   * cases before calling doEndTag.
   */
  private boolean _jspx_meth_WINDOW_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_WINDOW_005f0 = (com.hs.lego.ui.tag.WindowTag) _005fjspx_005ftagPool_005fWINDOW.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_WINDOW_005f0_reused = false;
    try {
      _jspx_th_WINDOW_005f0.setPageContext(_jspx_page_context);
      _jspx_th_WINDOW_005f0.setParent(null);
      int _jspx_eval_WINDOW_005f0 = _jspx_th_WINDOW_005f0.doStartTag();
      // SKIP_BODY leaves out the panel and button area entirely but still runs doEndTag below.
      if (_jspx_eval_WINDOW_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Any start result other than EVAL_BODY_INCLUDE asks for buffering, so a body writer is
        // pushed and handed to the tag before the body is written.
        if (_jspx_eval_WINDOW_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_WINDOW_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_WINDOW_005f0.doInitBody();
        }
        do {
          out.write("\n\t\t");
          // A true result from a nested helper is passed straight up, so the whole page stops as
          // soon as any tag skips it.
          if (_jspx_meth_PANEL_005f0(_jspx_th_WINDOW_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          if (_jspx_meth_BUTTONAREA_005f0(_jspx_th_WINDOW_005f0, _jspx_page_context))
            return true;
          out.write("\n\t");
          // The body is written again only while doAfterBody returns EVAL_BODY_AGAIN; any other
          // value ends the loop.
          int evalDoAfterBody = _jspx_th_WINDOW_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the body writer only in the buffered case, matching the push above so the outer
        // writer is current again for doEndTag.
        if (_jspx_eval_WINDOW_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_WINDOW_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fWINDOW.reuse(_jspx_th_WINDOW_005f0);
      _jspx_th_WINDOW_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_WINDOW_005f0, _jsp_getInstanceManager(), _jspx_th_WINDOW_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the panel inside the window holding the split form and the result grid; its parent is
   * the window tag so the panel can find its container.
   */
  private boolean _jspx_meth_PANEL_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_WINDOW_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_PANEL_005f0 = (com.hs.lego.ui.tag.PanelTag) _005fjspx_005ftagPool_005fPANEL.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_PANEL_005f0_reused = false;
    try {
      _jspx_th_PANEL_005f0.setPageContext(_jspx_page_context);
      _jspx_th_PANEL_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_WINDOW_005f0);
      int _jspx_eval_PANEL_005f0 = _jspx_th_PANEL_005f0.doStartTag();
      if (_jspx_eval_PANEL_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_PANEL_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_PANEL_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_PANEL_005f0.doInitBody();
        }
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_FORM_005f0(_jspx_th_PANEL_005f0, _jspx_page_context))
            return true;
          // The grid is wrapped in a div with the x-grid-wrap class, written between the form and
          // the grid.
          out.write("\n\t\t\t\t<div class=\"x-grid-wrap\">\n\t\t\t\t");
          if (_jspx_meth_GRID_005f0(_jspx_th_PANEL_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t</div>\n\t\t");
          int evalDoAfterBody = _jspx_th_PANEL_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_PANEL_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_PANEL_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fPANEL.reuse(_jspx_th_PANEL_005f0);
      _jspx_th_PANEL_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_PANEL_005f0, _jsp_getInstanceManager(), _jspx_th_PANEL_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the form that splitIp finds by the id splitIpForm and passes to
   * LegoTag.validFormResult. Its body holds the hidden mBit field, the read-only ip and mask
   * fields with the bit label, the maskBit number field, a help image and the split button.
   */
  private boolean _jspx_meth_FORM_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_PANEL_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_FORM_005f0 = (com.hs.lego.ui.tag.FormTag) _005fjspx_005ftagPool_005fFORM_0026_005fname_005fid.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_FORM_005f0_reused = false;
    try {
      _jspx_th_FORM_005f0.setPageContext(_jspx_page_context);
      _jspx_th_FORM_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_PANEL_005f0);
      _jspx_th_FORM_005f0.setId("splitIpForm");
      _jspx_th_FORM_005f0.setName("splitIpForm");
      int _jspx_eval_FORM_005f0 = _jspx_th_FORM_005f0.doStartTag();
      if (_jspx_eval_FORM_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_FORM_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_FORM_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_FORM_005f0.doInitBody();
        }
        do {
          out.write("\n\t\t<table id=\"appointIp\" class=\"tag-form-table\" width=\"90%\">\n\t\t\t");
          //  s:hidden
          org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_HIDDEN_005f0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fHIDDEN_0026_005fvalue_005fid.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
          boolean _jspx_th_HIDDEN_005f0_reused = false;
          try {
            _jspx_th_HIDDEN_005f0.setPageContext(_jspx_page_context);
            _jspx_th_HIDDEN_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_FORM_005f0);
            // The id mBit is what maskTobyte writes the prefix length into and what splitIp reads
            // as the lower bound of the allowed length.
            _jspx_th_HIDDEN_005f0.setId("mBit");
            // Starts empty; it holds a number only after the getBitByMask.do reply arrives.
            _jspx_th_HIDDEN_005f0.setValue("");
            int _jspx_eval_HIDDEN_005f0 = _jspx_th_HIDDEN_005f0.doStartTag();
            if (_jspx_th_HIDDEN_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
              return true;
            _005fjspx_005ftagPool_005fHIDDEN_0026_005fvalue_005fid.reuse(_jspx_th_HIDDEN_005f0);
            _jspx_th_HIDDEN_005f0_reused = true;
          } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_HIDDEN_005f0, _jsp_getInstanceManager(), _jspx_th_HIDDEN_005f0_reused);
          }
          out.write("\n\t\t\t\t\t<tr>\n\t\t\t\t\t<td>\n\t\t\t\t\t<table>\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t");
          // The ip row label is the text key followed by a colon key, in two separate text tags.
          if (_jspx_meth_TEXT_005f9(_jspx_th_FORM_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_TEXT_005f10(_jspx_th_FORM_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t");
          // Read-only ip field; its value is what splitIp and addZoneIp read from the element with
          // id ip.
          if (_jspx_meth_TEXTFIELD_005f0(_jspx_th_FORM_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\n\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_TEXT_005f11(_jspx_th_FORM_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_TEXT_005f12(_jspx_th_FORM_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t");
          // Read-only mask field; onload sends its value to getBitByMask.do.
          if (_jspx_meth_TEXTFIELD_005f1(_jspx_th_FORM_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          // The bit label sits next to the mask field and shows the prefix length in parentheses
          // once maskTobyte's reply arrives.
          if (_jspx_meth_LABEL_005f0(_jspx_th_FORM_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\n\t\t\t\t\t\t\t\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_TEXT_005f13(_jspx_th_FORM_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_TEXT_005f14(_jspx_th_FORM_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\t\t");
          // The maskBit number field where the user enters the new prefix length.
          if (_jspx_meth_NUMBERFIELD_005f0(_jspx_th_FORM_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t<img title=\"");
          // The help image title is a localised hint about splitting, and its source comes from
          // URL_005f4.
          if (_jspx_meth_TEXT_005f15(_jspx_th_FORM_005f0, _jspx_page_context))
            return true;
          out.write("\"\n\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_URL_005f4(_jspx_th_FORM_005f0, _jspx_page_context))
            return true;
          out.write("\" />\n\t\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t");
          // The split button, whose onclick runs splitIp.
          if (_jspx_meth_BUTTON_005f0(_jspx_th_FORM_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_FORM_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_FORM_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_FORM_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fFORM_0026_005fname_005fid.reuse(_jspx_th_FORM_005f0);
      _jspx_th_FORM_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_FORM_005f0, _jsp_getInstanceManager(), _jspx_th_FORM_005f0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_TEXT_005f9(javax.servlet.jsp.tagext.JspTag _jspx_th_FORM_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_TEXT_005f9 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fTEXT_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_TEXT_005f9_reused = false;
    try {
      _jspx_th_TEXT_005f9.setPageContext(_jspx_page_context);
      _jspx_th_TEXT_005f9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_FORM_005f0);
      _jspx_th_TEXT_005f9.setName("atic.bis.divert.ip");
      int _jspx_eval_TEXT_005f9 = _jspx_th_TEXT_005f9.doStartTag();
      if (_jspx_th_TEXT_005f9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fTEXT_0026_005fname.reuse(_jspx_th_TEXT_005f9);
      _jspx_th_TEXT_005f9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_TEXT_005f9, _jsp_getInstanceManager(), _jspx_th_TEXT_005f9_reused);
    }
    return false;
  }

  private boolean _jspx_meth_TEXT_005f10(javax.servlet.jsp.tagext.JspTag _jspx_th_FORM_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_TEXT_005f10 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fTEXT_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_TEXT_005f10_reused = false;
    try {
      _jspx_th_TEXT_005f10.setPageContext(_jspx_page_context);
      _jspx_th_TEXT_005f10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_FORM_005f0);
      _jspx_th_TEXT_005f10.setName("atic.public.punctuation.colon");
      int _jspx_eval_TEXT_005f10 = _jspx_th_TEXT_005f10.doStartTag();
      if (_jspx_th_TEXT_005f10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fTEXT_0026_005fname.reuse(_jspx_th_TEXT_005f10);
      _jspx_th_TEXT_005f10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_TEXT_005f10, _jsp_getInstanceManager(), _jspx_th_TEXT_005f10_reused);
    }
    return false;
  }

  /**
   * Renders the ip field, which is both disabled and readonly. Its value is sent to the server by
   * splitIp's Ajax call rather than by submitting the form, since browsers leave disabled fields
   * out of a form submission.
   */
  private boolean _jspx_meth_TEXTFIELD_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_FORM_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_TEXTFIELD_005f0 = (com.hs.lego.ui.tag.TextFieldTag) _005fjspx_005ftagPool_005fTEXTFIELD_0026_005freadonly_005fregexText_005fname_005fid_005fdisabled.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_TEXTFIELD_005f0_reused = false;
    try {
      _jspx_th_TEXTFIELD_005f0.setPageContext(_jspx_page_context);
      _jspx_th_TEXTFIELD_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_FORM_005f0);
      _jspx_th_TEXTFIELD_005f0.setId("ip");
      _jspx_th_TEXTFIELD_005f0.setDisabled("true");
      _jspx_th_TEXTFIELD_005f0.setName("ip");
      _jspx_th_TEXTFIELD_005f0.setReadonly("true");
      // The regex hint is given as a Struts expression, so its text is looked up by key when the
      // tag runs.
      _jspx_th_TEXTFIELD_005f0.setRegexText("%{getText('atic.user.name.query.text')}");
      int _jspx_eval_TEXTFIELD_005f0 = _jspx_th_TEXTFIELD_005f0.doStartTag();
      if (_jspx_eval_TEXTFIELD_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_TEXTFIELD_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_TEXTFIELD_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_TEXTFIELD_005f0.doInitBody();
        }
        // The field's body is only whitespace; the loop still runs doAfterBody so the tag can ask
        // for repetition.
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_TEXTFIELD_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_TEXTFIELD_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_TEXTFIELD_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fTEXTFIELD_0026_005freadonly_005fregexText_005fname_005fid_005fdisabled.reuse(_jspx_th_TEXTFIELD_005f0);
      _jspx_th_TEXTFIELD_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_TEXTFIELD_005f0, _jsp_getInstanceManager(), _jspx_th_TEXTFIELD_005f0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_TEXT_005f11(javax.servlet.jsp.tagext.JspTag _jspx_th_FORM_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_TEXT_005f11 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fTEXT_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_TEXT_005f11_reused = false;
    try {
      _jspx_th_TEXT_005f11.setPageContext(_jspx_page_context);
      _jspx_th_TEXT_005f11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_FORM_005f0);
      _jspx_th_TEXT_005f11.setName("atic.bis.divert.tactics.mask");
      int _jspx_eval_TEXT_005f11 = _jspx_th_TEXT_005f11.doStartTag();
      if (_jspx_th_TEXT_005f11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fTEXT_0026_005fname.reuse(_jspx_th_TEXT_005f11);
      _jspx_th_TEXT_005f11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_TEXT_005f11, _jsp_getInstanceManager(), _jspx_th_TEXT_005f11_reused);
    }
    return false;
  }

  private boolean _jspx_meth_TEXT_005f12(javax.servlet.jsp.tagext.JspTag _jspx_th_FORM_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_TEXT_005f12 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fTEXT_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_TEXT_005f12_reused = false;
    try {
      _jspx_th_TEXT_005f12.setPageContext(_jspx_page_context);
      _jspx_th_TEXT_005f12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_FORM_005f0);
      _jspx_th_TEXT_005f12.setName("atic.public.punctuation.colon");
      int _jspx_eval_TEXT_005f12 = _jspx_th_TEXT_005f12.doStartTag();
      if (_jspx_th_TEXT_005f12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fTEXT_0026_005fname.reuse(_jspx_th_TEXT_005f12);
      _jspx_th_TEXT_005f12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_TEXT_005f12, _jsp_getInstanceManager(), _jspx_th_TEXT_005f12_reused);
    }
    return false;
  }

  /**
   * Renders the mask field, configured like the ip field but with id and name mask; splitIp
   * compares its text with "32" and "128", and addZoneIp compares row masks with 255.255.255.255.
   */
  private boolean _jspx_meth_TEXTFIELD_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_FORM_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_TEXTFIELD_005f1 = (com.hs.lego.ui.tag.TextFieldTag) _005fjspx_005ftagPool_005fTEXTFIELD_0026_005freadonly_005fregexText_005fname_005fid_005fdisabled.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_TEXTFIELD_005f1_reused = false;
    try {
      _jspx_th_TEXTFIELD_005f1.setPageContext(_jspx_page_context);
      _jspx_th_TEXTFIELD_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_FORM_005f0);
      _jspx_th_TEXTFIELD_005f1.setId("mask");
      _jspx_th_TEXTFIELD_005f1.setDisabled("true");
      _jspx_th_TEXTFIELD_005f1.setName("mask");
      _jspx_th_TEXTFIELD_005f1.setReadonly("true");
      _jspx_th_TEXTFIELD_005f1.setRegexText("%{getText('atic.user.name.query.text')}");
      int _jspx_eval_TEXTFIELD_005f1 = _jspx_th_TEXTFIELD_005f1.doStartTag();
      if (_jspx_eval_TEXTFIELD_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_TEXTFIELD_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_TEXTFIELD_005f1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_TEXTFIELD_005f1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_TEXTFIELD_005f1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_TEXTFIELD_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_TEXTFIELD_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fTEXTFIELD_0026_005freadonly_005fregexText_005fname_005fid_005fdisabled.reuse(_jspx_th_TEXTFIELD_005f1);
      _jspx_th_TEXTFIELD_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_TEXTFIELD_005f1, _jsp_getInstanceManager(), _jspx_th_TEXTFIELD_005f1_reused);
    }
    return false;
  }

  /**
   * Renders the empty label with id bit; maskTobyte fills its inner HTML, e.g. a reply of 24 shows
   * as (24).
   */
  private boolean _jspx_meth_LABEL_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_FORM_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:label
    org.apache.struts2.views.jsp.ui.LabelTag _jspx_th_LABEL_005f0 = (org.apache.struts2.views.jsp.ui.LabelTag) _005fjspx_005ftagPool_005fLABEL_0026_005fid.get(org.apache.struts2.views.jsp.ui.LabelTag.class);
    boolean _jspx_th_LABEL_005f0_reused = false;
    try {
      _jspx_th_LABEL_005f0.setPageContext(_jspx_page_context);
      _jspx_th_LABEL_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_FORM_005f0);
      // Only the id is set, and that id is the whole link between this label and the script.
      _jspx_th_LABEL_005f0.setId("bit");
      int _jspx_eval_LABEL_005f0 = _jspx_th_LABEL_005f0.doStartTag();
      if (_jspx_th_LABEL_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fLABEL_0026_005fid.reuse(_jspx_th_LABEL_005f0);
      _jspx_th_LABEL_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_LABEL_005f0, _jsp_getInstanceManager(), _jspx_th_LABEL_005f0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_TEXT_005f13(javax.servlet.jsp.tagext.JspTag _jspx_th_FORM_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_TEXT_005f13 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fTEXT_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_TEXT_005f13_reused = false;
    try {
      _jspx_th_TEXT_005f13.setPageContext(_jspx_page_context);
      _jspx_th_TEXT_005f13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_FORM_005f0);
      _jspx_th_TEXT_005f13.setName("atic.bis.divert.split.mask.length");
      int _jspx_eval_TEXT_005f13 = _jspx_th_TEXT_005f13.doStartTag();
      if (_jspx_th_TEXT_005f13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fTEXT_0026_005fname.reuse(_jspx_th_TEXT_005f13);
      _jspx_th_TEXT_005f13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_TEXT_005f13, _jsp_getInstanceManager(), _jspx_th_TEXT_005f13_reused);
    }
    return false;
  }

  private boolean _jspx_meth_TEXT_005f14(javax.servlet.jsp.tagext.JspTag _jspx_th_FORM_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_TEXT_005f14 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fTEXT_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_TEXT_005f14_reused = false;
    try {
      _jspx_th_TEXT_005f14.setPageContext(_jspx_page_context);
      _jspx_th_TEXT_005f14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_FORM_005f0);
      _jspx_th_TEXT_005f14.setName("atic.public.punctuation.colon");
      int _jspx_eval_TEXT_005f14 = _jspx_th_TEXT_005f14.doStartTag();
      if (_jspx_th_TEXT_005f14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fTEXT_0026_005fname.reuse(_jspx_th_TEXT_005f14);
      _jspx_th_TEXT_005f14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_TEXT_005f14, _jsp_getInstanceManager(), _jspx_th_TEXT_005f14_reused);
    }
    return false;
  }

  /**
   * Renders the maskBit field. The tag-level limits are 8 to 128 with at most three characters and
   * a required value, checked by validFormResult, which splitIp calls only after its own checks.
   * For example, 129 fits in three characters but is over 128 and over the IPv6 limit.
   */
  private boolean _jspx_meth_NUMBERFIELD_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_FORM_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_NUMBERFIELD_005f0 = (com.hs.lego.ui.tag.NumberFieldTag) _005fjspx_005ftagPool_005fNUMBERFIELD_0026_005frequired_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_NUMBERFIELD_005f0_reused = false;
    try {
      _jspx_th_NUMBERFIELD_005f0.setPageContext(_jspx_page_context);
      _jspx_th_NUMBERFIELD_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_FORM_005f0);
      // The blank text reuses the split button key, shown while the field is empty.
      _jspx_th_NUMBERFIELD_005f0.setBlankText("%{getText('atic.bis.divert.button.split')}");
      _jspx_th_NUMBERFIELD_005f0.setId("maskBit");
      _jspx_th_NUMBERFIELD_005f0.setName("maskBit");
      _jspx_th_NUMBERFIELD_005f0.setMaxlength("3");
      _jspx_th_NUMBERFIELD_005f0.setMaxValue("128");
      _jspx_th_NUMBERFIELD_005f0.setMinValue("8");
      _jspx_th_NUMBERFIELD_005f0.setRequired("true");
      int _jspx_eval_NUMBERFIELD_005f0 = _jspx_th_NUMBERFIELD_005f0.doStartTag();
      if (_jspx_eval_NUMBERFIELD_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_NUMBERFIELD_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_NUMBERFIELD_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_NUMBERFIELD_005f0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_NUMBERFIELD_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_NUMBERFIELD_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_NUMBERFIELD_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fNUMBERFIELD_0026_005frequired_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText.reuse(_jspx_th_NUMBERFIELD_005f0);
      _jspx_th_NUMBERFIELD_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_NUMBERFIELD_005f0, _jsp_getInstanceManager(), _jspx_th_NUMBERFIELD_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the help text used as the title of the help image next to maskBit.
   */
  private boolean _jspx_meth_TEXT_005f15(javax.servlet.jsp.tagext.JspTag _jspx_th_FORM_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_TEXT_005f15 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fTEXT_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_TEXT_005f15_reused = false;
    try {
      _jspx_th_TEXT_005f15.setPageContext(_jspx_page_context);
      _jspx_th_TEXT_005f15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_FORM_005f0);
      _jspx_th_TEXT_005f15.setName("atic.bis.divert.help.ip.split");
      int _jspx_eval_TEXT_005f15 = _jspx_th_TEXT_005f15.doStartTag();
      if (_jspx_th_TEXT_005f15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fTEXT_0026_005fname.reuse(_jspx_th_TEXT_005f15);
      _jspx_th_TEXT_005f15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_TEXT_005f15, _jsp_getInstanceManager(), _jspx_th_TEXT_005f15_reused);
    }
    return false;
  }

  /**
   * Writes the help_in.gif URL for the help image, with request parameters excluded.
   */
  private boolean _jspx_meth_URL_005f4(javax.servlet.jsp.tagext.JspTag _jspx_th_FORM_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_URL_005f4 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fURL_0026_005fvalue_005fincludeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_URL_005f4_reused = false;
    try {
      _jspx_th_URL_005f4.setPageContext(_jspx_page_context);
      _jspx_th_URL_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_FORM_005f0);
      _jspx_th_URL_005f4.setValue("/vsm/atic/resource/skins/images/help_in.gif");
      _jspx_th_URL_005f4.setIncludeParams("none");
      int _jspx_eval_URL_005f4 = _jspx_th_URL_005f4.doStartTag();
      if (_jspx_th_URL_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fURL_0026_005fvalue_005fincludeParams.reuse(_jspx_th_URL_005f4);
      _jspx_th_URL_005f4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_URL_005f4, _jsp_getInstanceManager(), _jspx_th_URL_005f4_reused);
    }
    return false;
  }

  /**
   * Renders the split button inside the form; the onclick string is passed as is, so renaming
   * splitIp in the script means changing it here too.
   */
  private boolean _jspx_meth_BUTTON_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_FORM_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_BUTTON_005f0 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005fBUTTON_0026_005fvalue_005fonclick_005fid.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_BUTTON_005f0_reused = false;
    try {
      _jspx_th_BUTTON_005f0.setPageContext(_jspx_page_context);
      _jspx_th_BUTTON_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_FORM_005f0);
      _jspx_th_BUTTON_005f0.setId("ip_btnSplit");
      _jspx_th_BUTTON_005f0.setOnclick("splitIp()");
      _jspx_th_BUTTON_005f0.setValue("%{getText('atic.bis.divert.button.split')}");
      int _jspx_eval_BUTTON_005f0 = _jspx_th_BUTTON_005f0.doStartTag();
      if (_jspx_th_BUTTON_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fBUTTON_0026_005fvalue_005fonclick_005fid.reuse(_jspx_th_BUTTON_005f0);
      _jspx_th_BUTTON_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_BUTTON_005f0, _jsp_getInstanceManager(), _jspx_th_BUTTON_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the zipList grid with a checkbox column and dragging turned off. The script relies on
   * the id zipList in three places: getGridSelectedData in addZoneIp, and delAllGridItem and
   * addGridItem in splitIp.
   */
  private boolean _jspx_meth_GRID_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_PANEL_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_GRID_005f0 = (com.hs.lego.tags.tag.GridTag) _005fjspx_005ftagPool_005fGRID_0026_005flist_005fid_005fdrag_005fcheckbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_GRID_005f0_reused = false;
    try {
      _jspx_th_GRID_005f0.setPageContext(_jspx_page_context);
      _jspx_th_GRID_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_PANEL_005f0);
      // The checkbox column is what lets addZoneIp find the rows the user picked; without it
      // getGridSelectedData has no selection to return.
      _jspx_th_GRID_005f0.setCheckbox("checkbox");
      _jspx_th_GRID_005f0.setDrag("false");
      _jspx_th_GRID_005f0.setId("zipList");
      _jspx_th_GRID_005f0.setList("zipList");
      int _jspx_eval_GRID_005f0 = _jspx_th_GRID_005f0.doStartTag();
      if (_jspx_eval_GRID_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_GRID_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_GRID_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_GRID_005f0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          // Two columns, ip then mask, in that order; splitIp adds rows with matching ip and mask
          // names.
          if (_jspx_meth_COLUMN_005f0(_jspx_th_GRID_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_COLUMN_005f1(_jspx_th_GRID_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t   ");
          int evalDoAfterBody = _jspx_th_GRID_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_GRID_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_GRID_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fGRID_0026_005flist_005fid_005fdrag_005fcheckbox.reuse(_jspx_th_GRID_005f0);
      _jspx_th_GRID_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_GRID_005f0, _jsp_getInstanceManager(), _jspx_th_GRID_005f0_reused);
    }
    return false;
  }

  /**
   * Defines the ip column, whose header text is resolved from its key when the tag runs.
   */
  private boolean _jspx_meth_COLUMN_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_GRID_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_COLUMN_005f0 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005fCOLUMN_0026_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_COLUMN_005f0_reused = false;
    try {
      _jspx_th_COLUMN_005f0.setPageContext(_jspx_page_context);
      _jspx_th_COLUMN_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_GRID_005f0);
      // The name ip must match the name used in the addGridItem calls in splitIp and the record.ip
      // read in addZoneIp.
      _jspx_th_COLUMN_005f0.setName("ip");
      _jspx_th_COLUMN_005f0.setHead("%{getText('atic.user.sub.ip')}");
      int _jspx_eval_COLUMN_005f0 = _jspx_th_COLUMN_005f0.doStartTag();
      if (_jspx_eval_COLUMN_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_COLUMN_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_COLUMN_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_COLUMN_005f0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_PROPERTY_005f0(_jspx_th_COLUMN_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_COLUMN_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_COLUMN_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_COLUMN_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fCOLUMN_0026_005fname_005fhead.reuse(_jspx_th_COLUMN_005f0);
      _jspx_th_COLUMN_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_COLUMN_005f0, _jsp_getInstanceManager(), _jspx_th_COLUMN_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the ip property inside the ip column body as the cell template for rows rendered on the
   * server.
   */
  private boolean _jspx_meth_PROPERTY_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_COLUMN_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_PROPERTY_005f0 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fPROPERTY_0026_005fvalue.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_PROPERTY_005f0_reused = false;
    try {
      _jspx_th_PROPERTY_005f0.setPageContext(_jspx_page_context);
      _jspx_th_PROPERTY_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_COLUMN_005f0);
      _jspx_th_PROPERTY_005f0.setValue("ip");
      int _jspx_eval_PROPERTY_005f0 = _jspx_th_PROPERTY_005f0.doStartTag();
      if (_jspx_th_PROPERTY_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fPROPERTY_0026_005fvalue.reuse(_jspx_th_PROPERTY_005f0);
      _jspx_th_PROPERTY_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_PROPERTY_005f0, _jsp_getInstanceManager(), _jspx_th_PROPERTY_005f0_reused);
    }
    return false;
  }

  /**
   * Defines the mask column, mirroring the ip column with the name mask.
   */
  private boolean _jspx_meth_COLUMN_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_GRID_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_COLUMN_005f1 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005fCOLUMN_0026_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_COLUMN_005f1_reused = false;
    try {
      _jspx_th_COLUMN_005f1.setPageContext(_jspx_page_context);
      _jspx_th_COLUMN_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_GRID_005f0);
      // The name mask must match the addGridItem calls and the record.mask read in addZoneIp.
      _jspx_th_COLUMN_005f1.setName("mask");
      _jspx_th_COLUMN_005f1.setHead("%{getText('atic.user.sub.mask')}");
      int _jspx_eval_COLUMN_005f1 = _jspx_th_COLUMN_005f1.doStartTag();
      if (_jspx_eval_COLUMN_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_COLUMN_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_COLUMN_005f1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_COLUMN_005f1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_PROPERTY_005f1(_jspx_th_COLUMN_005f1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_COLUMN_005f1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_COLUMN_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_COLUMN_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fCOLUMN_0026_005fname_005fhead.reuse(_jspx_th_COLUMN_005f1);
      _jspx_th_COLUMN_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_COLUMN_005f1, _jsp_getInstanceManager(), _jspx_th_COLUMN_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the mask property inside the mask column body.
   */
  private boolean _jspx_meth_PROPERTY_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_COLUMN_005f1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_PROPERTY_005f1 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fPROPERTY_0026_005fvalue.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_PROPERTY_005f1_reused = false;
    try {
      _jspx_th_PROPERTY_005f1.setPageContext(_jspx_page_context);
      _jspx_th_PROPERTY_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_COLUMN_005f1);
      _jspx_th_PROPERTY_005f1.setValue("mask");
      int _jspx_eval_PROPERTY_005f1 = _jspx_th_PROPERTY_005f1.doStartTag();
      if (_jspx_th_PROPERTY_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fPROPERTY_0026_005fvalue.reuse(_jspx_th_PROPERTY_005f1);
      _jspx_th_PROPERTY_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_PROPERTY_005f1, _jsp_getInstanceManager(), _jspx_th_PROPERTY_005f1_reused);
    }
    return false;
  }

  /**
   * Renders the button area under the panel holding the confirm and cancel buttons; its parent is
   * the window, not the panel.
   */
  private boolean _jspx_meth_BUTTONAREA_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_WINDOW_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_BUTTONAREA_005f0 = (com.hs.lego.ui.tag.ButtonAreaTag) _005fjspx_005ftagPool_005fBUTTONAREA.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_BUTTONAREA_005f0_reused = false;
    try {
      _jspx_th_BUTTONAREA_005f0.setPageContext(_jspx_page_context);
      _jspx_th_BUTTONAREA_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_WINDOW_005f0);
      int _jspx_eval_BUTTONAREA_005f0 = _jspx_th_BUTTONAREA_005f0.doStartTag();
      if (_jspx_eval_BUTTONAREA_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_BUTTONAREA_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_BUTTONAREA_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_BUTTONAREA_005f0.doInitBody();
        }
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_BUTTON_005f1(_jspx_th_BUTTONAREA_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_BUTTON_005f2(_jspx_th_BUTTONAREA_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          int evalDoAfterBody = _jspx_th_BUTTONAREA_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_BUTTONAREA_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_BUTTONAREA_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fBUTTONAREA.reuse(_jspx_th_BUTTONAREA_005f0);
      _jspx_th_BUTTONAREA_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_BUTTONAREA_005f0, _jsp_getInstanceManager(), _jspx_th_BUTTONAREA_005f0_reused);
    }
    return false;
  }

  /**
   * The confirm button runs addZoneIp, which copies the checked rows to the parent window and
   * closes this one.
   */
  private boolean _jspx_meth_BUTTON_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_BUTTONAREA_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_BUTTON_005f1 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005fBUTTON_0026_005fvalue_005fonclick_005fid.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_BUTTON_005f1_reused = false;
    try {
      _jspx_th_BUTTON_005f1.setPageContext(_jspx_page_context);
      _jspx_th_BUTTON_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_BUTTONAREA_005f0);
      _jspx_th_BUTTON_005f1.setId("win-sel-zone");
      // addZoneIp closes the window only after a non-empty selection; with nothing checked it
      // alerts and the dialog stays open.
      _jspx_th_BUTTON_005f1.setOnclick("addZoneIp()");
      _jspx_th_BUTTON_005f1.setValue("%{getText('atic.public.button.confirm')}");
      int _jspx_eval_BUTTON_005f1 = _jspx_th_BUTTON_005f1.doStartTag();
      if (_jspx_th_BUTTON_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fBUTTON_0026_005fvalue_005fonclick_005fid.reuse(_jspx_th_BUTTON_005f1);
      _jspx_th_BUTTON_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_BUTTON_005f1, _jsp_getInstanceManager(), _jspx_th_BUTTON_005f1_reused);
    }
    return false;
  }

  /**
   * The cancel button closes the dialog through LegoTag.getSelfWindow without calling
   * deleteGridItem or adding rows to the parent grid.
   */
  private boolean _jspx_meth_BUTTON_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_BUTTONAREA_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_BUTTON_005f2 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005fBUTTON_0026_005fvalue_005fonclick_005fid.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_BUTTON_005f2_reused = false;
    try {
      _jspx_th_BUTTON_005f2.setPageContext(_jspx_page_context);
      _jspx_th_BUTTON_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_BUTTONAREA_005f0);
      _jspx_th_BUTTON_005f2.setId("cancel");
      _jspx_th_BUTTON_005f2.setOnclick("LegoTag.getSelfWindow().close();");
      _jspx_th_BUTTON_005f2.setValue("%{getText('atic.public.button.cancel')}");
      int _jspx_eval_BUTTON_005f2 = _jspx_th_BUTTON_005f2.doStartTag();
      if (_jspx_th_BUTTON_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fBUTTON_0026_005fvalue_005fonclick_005fid.reuse(_jspx_th_BUTTON_005f2);
      _jspx_th_BUTTON_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_BUTTON_005f2, _jsp_getInstanceManager(), _jspx_th_BUTTON_005f2_reused);
    }
    return false;
  }
}
