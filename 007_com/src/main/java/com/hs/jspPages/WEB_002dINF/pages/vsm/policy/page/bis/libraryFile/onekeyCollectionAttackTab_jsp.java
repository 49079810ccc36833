/*
 * Serves an HTML page whose form lets a user pick a device, a zone, an optional IP address and a
 * start and end time, then request a download of attack-analysis data for them. _jspService writes
 * the page head, fills JavaScript message constants from resource keys, emits the client script,
 * and then renders a panel holding one of two near-identical form tables, chosen by whether the
 * action's language value equals 'en'. Each tag is drawn by a private helper that takes a handler
 * from a pool set up in _jspInit, configures it, runs its start, body and end cycle, and returns
 * true when the tag asks to skip the rest of the page, which makes every caller return at once. In
 * the browser, submitData validates the fields, posts them to execDownload.do, polls
 * fetchCollectProgress.do once a second with the returned progressId, and at 100 submits a
 * hidden-iframe form that fetches the zip.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.bis.libraryFile;

import javax.servlet.ServletException;

/**
 * 一键采集TAB"攻防分析数据"
 */
public final class onekeyCollectionAttackTab_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Obtained once per class and shared by every request; _jspService asks it for each request's
   * page context and hands that context back to it in its finally block, and the
   * expression-factory getter asks it for the application context.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Map from resource paths this page depends on to their last-modified times, as the
   * JspSourceDependent contract defines it; nothing in this class assigns it, so getDependants
   * hands back whatever the static field holds.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool caches reusable handler instances for one tag used with one set of attributes; all
   * are created in _jspInit and emptied in _jspDestroy, and each helper takes a handler with get
   * and gives it back with reuse only after the tag ended normally.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_scw_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_scw_panel;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_scw_label;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_scw_comboBox;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_scw_combobutton;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_scw_ipv6;
  /**
   * Kept apart from the plain dateField pool: it serves the start and end fields of the
   * non-English table, which set readonly, while the English table's date fields draw from
   * _jspx_tagPool_scw_dateField and never set that attribute, so handlers configured differently
   * are not mixed.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_scw_dateField_readonly;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_auth_button;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_elseif;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_scw_dateField;

  /**
   * Both lazily built values are volatile so that the double-checked locking in their getters
   * publishes a fully constructed object to other request threads; without volatile, a thread
   * could see a non-null reference before the object behind it is ready.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Lets the container learn which other resources this page depends on and their recorded
   * modification times; it returns the shared static map itself.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the EL expression factory on first use from the servlet context's JSP application
   * context. The first null test skips locking once the value exists; the second, inside
   * synchronized(this), stops two threads that both saw null from each creating and storing one.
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
   * Fetches the instance manager for this servlet's config with the same double-checked pattern;
   * every helper's finally block passes it to releaseTag, so the first tag released during the
   * first request triggers its creation.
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
   * Runs once when the servlet is initialised, before any request reaches _jspService; the helpers
   * call get on these pools with no null check, so a request served before this ran would fail on
   * the first tag. Each pool takes its settings from the servlet config.
   */
  public void _jspInit() {
    _jspx_tagPool_scw_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_scw_panel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_scw_label = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_scw_comboBox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_scw_combobutton = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_scw_ipv6 = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_scw_dateField_readonly = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_auth_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseif = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_scw_dateField = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Empties every pool when the servlet is taken out of service, releasing the cached handlers; it
   * mirrors _jspInit one for one, so a pool added there must also be released here. No request may
   * use the pools afterwards.
   */
  public void _jspDestroy() {
    _jspx_tagPool_scw_head.release();
    _jspx_tagPool_s_url.release();
    _jspx_tagPool_s_text.release();
    _jspx_tagPool_scw_panel.release();
    _jspx_tagPool_s_if.release();
    _jspx_tagPool_scw_label.release();
    _jspx_tagPool_scw_comboBox.release();
    _jspx_tagPool_scw_combobutton.release();
    _jspx_tagPool_s_hidden.release();
    _jspx_tagPool_scw_ipv6.release();
    _jspx_tagPool_scw_dateField_readonly.release();
    _jspx_tagPool_auth_button.release();
    _jspx_tagPool_s_elseif.release();
    _jspx_tagPool_scw_dateField.release();
  }

  /**
   * Handles one request: binds the page context and writer, writes the static markup and script
   * with server values spliced in, then renders the panel and its form. Any Throwable is caught
   * once at this level, and every early return after a helper answers true still passes through
   * the finally that frees the page context.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // Keeps the page-level writer for the whole request, since out is swapped for body buffers
    // while panel content is rendered; the catch block restores out from it before touching the
    // buffer.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    // Stays null if getPageContext throws; the catch then wraps the error in a ServletException
    // instead of handing it to a page context.
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context and its writer are created so the writer encodes with UTF-8; a
      // content type set after the writer was obtained could no longer change the charset.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, a session is required, an 8192-character buffer, and
      // auto-flush on, so output beyond the buffer is sent to the client instead of raising an
      // overflow error.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the page context was asked for a session, the request joins the caller's session
      // or gets a new one; the page later reads the CFNMAE_S attribute from the request's session
      // three times.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Static markup starts the document; the escaped newline and tab runs reproduce the page's
      // own layout in the output.
      out.write("\n\n\n<html>\n<head>\n\t\t");
      // Every helper call follows this shape: a true result means some tag's doEndTag returned
      // SKIP_PAGE, so the method returns at once, leaving whatever was written so far, and the
      // finally below still releases the page context.
      if (_jspx_meth_scw_head_0(_jspx_page_context))
        return;
      out.write("\n\t\t<link rel=\"stylesheet\" type=\"text/css\"\n\t\t\thref=\"");
      // The context path is prefixed so the stylesheet resolves wherever the application is
      // mounted; with a context path of /app the link becomes
      // /app/vsm/atic/resource/skins/styles/backuptbar.css, and under the root context it is the
      // bare path.
      out.print(request.getContextPath());
      out.write("/vsm/atic/resource/skins/styles/backuptbar.css\">\n\t\t<script language=\"javascript\" type=\"text/javascript\"\n          src=\"");
      // The URL tag writes the jQuery script path straight into the src attribute opened by the
      // literal before it, so the quote closing that attribute must stay in the literal that
      // follows.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write("\"></script>\n\t\t<script type=\"text/javascript\">\n\t\t\tvar TIPS_WINDOW_TITLE = '");
      // The ten text tags that follow each write one resource message into a single-quoted
      // JavaScript string; the script below refers to these variables rather than to the keys, so
      // each message is looked up once per page.
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar VIEW = '");
      // VIEW becomes the title of the zone picker window opened by selAttackZone.
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar CHOOSEDEVICE =  '");
      // CHOOSEDEVICE is shown by both selAttackZone and submitData when no device id has been
      // chosen.
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar CHOOSEZONE =  '");
      // CHOOSEZONE is shown by submitData when the hidden zone id is empty.
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar INPUTIP_ADDR =  '");
      // INPUTIP_ADDR is shown only when an IP address was typed and the form validation of
      // ipAddress rejects it; an empty field passes.
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar INPUTIP_START_TIME =  '");
      // INPUTIP_START_TIME is shown when the start time field is empty.
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar INPUTIP_END_TIME =  '");
      // INPUTIP_END_TIME is shown when the end time field is empty.
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar CHOOSE_TYPE =  '");
      // CHOOSE_TYPE is shown when no checkbox with class select_download_checkbox is ticked.
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar STARTTIME_LESS_ENDTIME = '");
      // STARTTIME_LESS_ENDTIME is shown when the start string compares greater than or equal to
      // the end string.
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar SERVER_BUSY = '");
      // SERVER_BUSY is shown after polling reports a progress of -1.
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      // validateStartDate accepts a value only if it parses with the field's own date format and
      // formats back to exactly the same text, so text the parser accepts only by adjusting it is
      // rejected, as is text that does not parse at all; validateEndDate applies the same round
      // trip to the end field. selAttackZone starts here and needs a device id before it opens the
      // zone picker.
      out.write("';\n\t\t\t\n\t\t\tfunction validateStartDate()\n\t\t\t{\n\t\t\t    var elDateTime=document.getElementById('startTime');\n\t\t\t  \tvar dateVal = $.trim(elDateTime.value);\n\t\t\t  \tvar dateFormat = LegoTag.getDateFormat(Ext.get(elDateTime));\n\t\t\t    var retDate = Date.parseDate(dateVal, dateFormat);\n\t\t\t    \n\t\t\t    if(retDate && retDate.format(dateFormat)!=dateVal)\n\t\t\t    {\n\t\t\t    \treturn false;\n\t\t\t    }\n\t\t\t    if(retDate)\n\t\t\t    {\n\t\t\t    \treturn true;\n\t\t\t    }\n\t\t\t    return false;\n\t\t\t }\n\t\t\t function validateEndDate()\n\t\t\t {\n\t\t\t    var elDateTime=document.getElementById('endTime');\n\t\t\t  \tvar dateVal = elDateTime.value;\n\t\t\t  \tvar dateFormat = LegoTag.getDateFormat(Ext.get(elDateTime));\n\t\t\t  \t\n\t\t\t    var retDate = Date.parseDate(dateVal, dateFormat);\n\t\t\t    if(retDate && retDate.format(dateFormat)!=dateVal)\n\t\t\t    {\n\t\t\t    \treturn false;\n\t\t\t    }\n\t\t\t    if(retDate)\n\t\t\t    {\n\t\t\t    \treturn true;\n\t\t\t    }\n\t\t\t    return false;\n\t\t\t}\n\t\t\t\n\t\t\tfunction selAttackZone()\n\t\t\t{\n\t\t\t\tvar deviceId = document.getElementById(\"comb_systemDeviceName\").value;\n");
      // An empty zone id is sent as 0 so the picker request always carries a selectZoneId; the
      // picker URL itself is chosen on the server from the isTask request attribute.
      out.write("\t\t\t\tvar deviceName = document.getElementById(\"systemDeviceName\").value;\n\t\t\t\tif(!deviceId){\n\t\t\t\t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE, CHOOSEDEVICE);\n\t\t\t\t\treturn;\n\t\t\t\t}\n\t\t\t\tvar zoneId = document.getElementById(\"zoneId_attack\").value;\n\t\t\t\tif(zoneId == null || zoneId ==\"\")\n\t\t\t\t{\n\t\t\t\t\tzoneId = 0;\n\t\t\t\t}\n\t\t\t\tvar url;\n\t\t\t\t");
      // Decided per request on the server: isTask equal to "0" writes the plain zone-collect
      // source into the script, any other value writes the task source. The attribute must be
      // present, since equals is called on it directly.
      if (request.getAttribute("isTask").equals("0")){
      out.write("\n\n\t\t\t\turl = WEB_ROOT_ABS_PATH + \"/atic/report/getZoneByDevId.do?deviceId=\"+deviceId+\"&source=zoneAttackCollect&selectZoneId=\"+zoneId;\n\t\t\t\t");
}else{
      // Only the source parameter differs from the branch above; the device id and selected zone
      // id are appended the same way.
      out.write("\n\t\t\t\turl = WEB_ROOT_ABS_PATH + \"/atic/report/getZoneByDevId.do?deviceId=\"+deviceId+\"&source=zoneTaskAttackCollectt&selectZoneId=\"+zoneId;\n\t\t\t\t");
}
      // The rest of selAttackZone opens the picker in a 700 by 550 frame window titled with VIEW.
      // setselAttackSysDisplayByValue, run when a device is picked, clears the hidden zone id and
      // the zone name so a zone chosen for an earlier device is not submitted. getCurrentDate
      // builds today's local midnight and, by adding 24*60*60*1000 - 1 = 86,399,999 ms, the last
      // millisecond of that day, which prints as 23:59:59; the start string is zero-padded field
      // by field, the end string is not.
      out.write("\n\t\t\t\tLegoTag.frameWindow(url,\"getZoneByDevId\", \"title = \"+VIEW+\", height=550, width=700\", false);\n\t\t\t}\n\t\t\tfunction validateselAttackZone()\n\t\t\t{\t\t\t\t\n\t\t\t\treturn true;\n\t\t\t}\n\t\t\tfunction checkselAttack(){\n\t\t\t\treturn true;\n\t\t\t}\n\t\t\t\n\t\t\tfunction setselAttackSysDisplayByValue(name) {\n\t\t\t\t$(\"#zoneId_attack\").val(\"\");\n\t\t \t\t$(\"#zoneName\").val(\"\");\n\t\t \t}\n\t\t\t\n\t\t\tfunction checkType(){\n\t\t\t\t\n\t\t\t}\n\t\t\tfunction checkSubmitForm(){\n\t\t\t\t\n\t\t\t}\n\t\t\tfunction getCurrentDate(type){\n\t\t\t\t//获取格林时间\n\t\t\t\tvar date1 = new Date(new Date(new Date().toLocaleDateString()).getTime());\n\t\t\t\tvar date2 = new Date(new Date(new Date().toLocaleDateString()).getTime()+24*60*60*1000-1);\n\t\t\t\t//格式化时间  2018-06-06 00:00:00\n\t\t\t\t//如果只是简单的格式化只变换2018-6-6 0:0:0，需要运用三目运算判断并在适当的地方加上0，完成所需要的格式。\n\t\t\t\tvar startTime = date1.getFullYear() + \"-\" + ((date1.getMonth() + 1) < 10 ? \"0\" + (date1.getMonth() + 1):(date1.getMonth() + 1))+ \"-\" + (date1.getDate() < 10 ? \"0\" + date1.getDate():date1.getDate()) + \" \" + (date1.getHours()<10?\"0\"+date1.getHours():date1.getHours()) + \":\" + (date1.getMinutes()<10?\"0\"+date1.getMinutes():date1.getMinutes()) + \":\" + (date1.getSeconds()<10?\"0\"+date1.getSeconds():date1.getSeconds());\n");
      // downloadAttackZip adds a hidden iframe to the top document under a timestamp id, writes a
      // POST form aimed at downloadCollectZip.do into it, then fills and submits that form, so the
      // zip response lands in the iframe instead of replacing this page. Since the id is new on
      // each call, the lookup normally finds nothing and a fresh iframe is added each time.
      out.write("\t\t\t\t//格式化时间  2018-06-06 23:59:59\n\t\t\t\tvar endTime = date2.getFullYear() + '-' + (date2.getMonth() + 1) + '-' + date2.getDate() + ' ' + date2.getHours() + ':' + date2.getMinutes() + ':' + date2.getSeconds();\n\t\t\t\tif(type === 'start'){\n\t\t\t\t\treturn startTime;\n\t\t\t\t}else{\n\t\t\t\t\treturn endTime;\n\t\t\t\t}\n\t\t\t}\n\t\t\tfunction checkSystemAll(type){\n\t\t\t\t\n\t\t\t}\n\n\t\t\tfunction downloadAttackZip(params)\n\t\t\t{\n\t\t\t\tvar iframeId = new Date().getTime();\n\t\t\t    var downIFrameEl = $(\"#\" + iframeId);\n\t\t\t    if (downIFrameEl.length == 0) {\n\t\t\t    \t$(top.document.body).append('<iframe src=\"about:blank\" id=\"' + iframeId + '\" style=\"width: 0px; height: 0px; display: none\"></iframe>');\n\t\t\t        downIFrameEl = $(top.document.body).find(\"#\" + iframeId);\n\t\t\t    }\n\t\t\t    var iframeDoc = downIFrameEl[0].contentDocument||downIFrameEl[0].document||downIFrameEl[0].contentWindow.document;\n\t\t\t    iframeDoc.open();\n\t\t\t\n\t\t\t    var url= WEB_ROOT_ABS_PATH + \"/device/collect/downloadCollectZip.do\";\n\t\t\t    var formEl = $(iframeDoc).find('form');\n\t\t\t    if (formEl.length == 0) {\n\t\t\t        iframeDoc.write(\"<form method='post' action='\" + url + \"'></form>\");\n");
      // Inputs left from an earlier submit are removed first; each params entry becomes one named
      // input whose value is set through val rather than written into the markup.
      out.write("\t\t\t        formEl = $(iframeDoc).find('form');\n\t\t\t        iframeDoc.close();\n\t\t\t    }\n\t\t\t    formEl.children().remove();\n\t\t\t\n\t\t\t    $.each(params, function (key, value) {\n\t\t\t        var inputHtml = '<input name=\"'+ key +'\"/>';\n\t\t\t        var inputEl = $(inputHtml);\n\t\t\t        inputEl.val(value);\n\t\t\t        formEl.append(inputEl);\n\t\t\t    });\n\t\t\t    var cfNameHF = $('<input type=\"hidden\" name=\"cfNameHF\"/>');\n\t\t\t    token = \"");
      // The session's CFNMAE_S value is printed into the script as the token sent in cfNameHF;
      // when the attribute is absent, print writes the text null.
      out.print(request.getSession().getAttribute("CFNMAE_S"));
      // submitData checks in a fixed order and stops at the first failure: device, zone, IP
      // address (validated only when non-empty), start time, end time, start before end, then at
      // least one ticked type.
      out.write("\";\n\t\t\t    cfNameHF.val(token);\n\t\t\t    formEl.append(cfNameHF);\n\t\t\t    formEl.submit();\n\t\t\t}\n\t\t\tfunction submitData()\n\t\t\t{\n\t\t\t\tvar deviceId = document.getElementById(\"comb_systemDeviceName\").value;\n\t\t\t\tvar deviceName = document.getElementById(\"systemDeviceName\").value;\n\t\t\t\tvar zoneId = document.getElementById(\"zoneId_attack\").value;\n\t\t\t\tvar zoneName = document.getElementById('zoneName').value;\n\t\t\t\tvar ipAddr = document.getElementById(\"ipAddress\").value;\n\t\t\t\tvar startTime = document.getElementById(\"startTime\").value;\n\t\t\t\tvar endTime = document.getElementById(\"endTime\").value;\n\t\t\t\tif(!deviceId){\n\t\t\t\t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE, CHOOSEDEVICE);\n\t\t\t\t\treturn;\n\t\t\t\t}\n\t\t\t\tif(!zoneId){\n\t\t\t\t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE, CHOOSEZONE);\n\t\t\t\t\treturn;\n\t\t\t\t}\n\t\t\t\tvar isIpAddr = Ext.getDom('ipAddress').value !== '' ? LegoTag.validationForm(\"ipAddress\") : true;\n\t\t\t\tif(!isIpAddr){\n\t\t\t\t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE, INPUTIP_ADDR);\n\t\t\t\t\treturn;\n\t\t\t\t}\n\t\t\t\t\n\t\t\t\tif(!startTime){\n\t\t\t\t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE, INPUTIP_START_TIME);\n");
      // The start/end test compares strings: because both fields use the fixed-width yyyy-MM-dd
      // HH:mm:ss format, text order equals time order, so a start of 09:30:00 and an end of
      // 10:00:00 on one day pass, while equal values fail. The request keys all address the
      // ANOMALY_ATTACK_DETAILS entry of collectParamMap.
      out.write("\t\t\t\t\treturn;\n\t\t\t\t}\n\t\t\t\tif(!endTime){\n\t\t\t\t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE, INPUTIP_END_TIME);\n\t\t\t\t\treturn;\n\t\t\t\t}\n\t\t\t\tif(startTime >= endTime) {\n\t\t\t\t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE,STARTTIME_LESS_ENDTIME);\n\t\t\t\t\treturn ;\n\t\t\t\t}\n\t\t\t\tif($('.select_download_checkbox:checked').length <= 0)\n\t\t\t\t{\n\t\t\t\t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE, CHOOSE_TYPE);\n\t\t\t\t\treturn;\n\t\t\t\t}\n\t\t\t\t\n\t\t\t\tLegoTag.Msg.wait();\n\t\t\t\tLegoTag.Ajax.request({\n\t\t\t\t    method : 'post',\n\t\t\t\t    url :  WEB_ROOT_ABS_PATH + \"/attack/defences/collect/execDownload.do\",\n\t\t\t\t    params : {\n\t\t\t\t        'collectParamMap[\\'ANOMALY_ATTACK_DETAILS\\'].deviceId' : deviceId,\n\t\t\t\t        'collectParamMap[\\'ANOMALY_ATTACK_DETAILS\\'].zoneId' : zoneId,\n\t\t\t\t        'collectParamMap[\\'ANOMALY_ATTACK_DETAILS\\'].ipAddr' : ipAddr,\n\t\t\t\t        'collectParamMap[\\'ANOMALY_ATTACK_DETAILS\\'].deviceName' : deviceName,\n\t\t\t\t        'collectParamMap[\\'ANOMALY_ATTACK_DETAILS\\'].zoneName' : zoneName,\n\t\t\t\t        'collectParamMap[\\'ANOMALY_ATTACK_DETAILS\\'].startTimeSimpleDate' : startTime,\n");
      // A successful response must be JSON carrying progressId, the handle used by every poll and
      // by the final download.
      out.write("\t\t\t\t        'collectParamMap[\\'ANOMALY_ATTACK_DETAILS\\'].endTimeSimpleDate' : endTime\n\t\t\t\t    },\n\t\t\t\t    failure : function(response) {\n\n\t\t\t\t    },\n\t\t\t\t    success : function(response, options) {\n\t\t\t\t\t\t//debugger\n\t\t\t\t\t\tvar obj = JSON.parse(response.responseText);\n\t\t\t\t        var progressId = obj.progressId;\n\t\t\t\t        var cfNameHF = \"");
      // Same session token as in downloadAttackZip, written once into the success handler for the
      // polling requests.
      out.print(request.getSession().getAttribute("CFNMAE_S"));
      // Polls once per second with progressId and the token, form-encoded. Progress 100 stops the
      // timer, starts the zip download and hides the wait box 500 ms later; -1 stops the timer,
      // hides the wait box and shows SERVER_BUSY after 500 ms; any other value, or an empty or
      // non-200 reply, leaves the timer running for the next tick.
      out.write("\";\n\t\t\t\t\t\tvar _interval = setInterval(function(){\n\t\t\t\t            var xmlhttpx = new XMLHttpRequest();\n\t\t\t\t            xmlhttpx.open(\"POST\", WEB_ROOT_ABS_PATH + \"/device/collect/fetchCollectProgress.do\", true); \n\t\t\t\t            xmlhttpx.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');\n\t\t\t\t            xmlhttpx.send('progressId=' + progressId + '&cfNameHF=' + cfNameHF);\n\t\t\t\t            xmlhttpx.onreadystatechange = function () {\n\t\t\t\t                if (xmlhttpx.readyState === 4 && xmlhttpx.status === 200) {\n\t\t\t\t                    var text = xmlhttpx.responseText;\n\t\t\t\t                    if(text){\n\t\t\t\t                        var obj = JSON.parse(text);\n\t\t\t\t                        var progress = obj.progress;\n\t\t\t\t                        console.log(progress + \"   ------- \" + progressId);\n\t\t\t\t                        if(parseInt(progress) == 100){\n\t\t\t\t                            clearInterval(_interval);\n\t\t\t\t                            downloadAttackZip({progressId:progressId});\n\t\t\t\t                            setTimeout(function(){\n");
      out.write("\t\t\t\t                            \tLegoTag.Msg.hide();\n\t\t\t\t    \t\t\t\t      \t}, 500);\n\t\t\t\t                        }else if(parseInt(progress) == -1){\n\t\t\t\t                        \tclearInterval(_interval);\n\t\t\t\t                        \tLegoTag.Msg.hide();\n\t\t\t\t                        \tsetTimeout(function(){\n\t\t\t\t                        \t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE, SERVER_BUSY);\n\t\t\t\t    \t\t\t\t      \t}, 500);\n\t\t\t\t                        }\n\t\t\t\t                    }\n\t\t\t\t                }\n\t\t\t\t            }\n\t\t\t\t        }, 1000);\n\t\t\t\t    }\n\t\t\t\t});\n\t\t\t}\n\t\t</script>\n</head>\n<body>\n\t");
      //  lego:panel
      com.hs.lego.ui.tag.PanelTag _jspx_th_scw_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_scw_panel.get(com.hs.lego.ui.tag.PanelTag.class);
      // The flag records whether the handler went back to its pool; if the body returns early or
      // throws, it stays false and releaseTag in the finally disposes of the handler instead.
      boolean _jspx_th_scw_panel_0_reused = false;
      try {
        // Page context and parent must be set before any attribute and before doStartTag; a null
        // parent marks this as a top-level tag, and the nested s:if and s:elseif later receive
        // this panel as their parent.
        _jspx_th_scw_panel_0.setPageContext(_jspx_page_context);
        _jspx_th_scw_panel_0.setParent(null);
        // The title is an OGNL expression the tag resolves at render time, not a literal caption.
        _jspx_th_scw_panel_0.setTitle("%{getText('atic.bis.onekeyCollection.attackdefense')}");
        // SKIP_BODY leaves the panel empty. Otherwise EVAL_BODY_INCLUDE writes the body straight
        // to the current writer, while any other result pushes a buffered body so the panel
        // receives its content as one piece.
        int _jspx_eval_scw_panel_0 = _jspx_th_scw_panel_0.doStartTag();
        if (_jspx_eval_scw_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_scw_panel_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_scw_panel_0);
          }
          // The body repeats for as long as doAfterBody answers EVAL_BODY_AGAIN; a panel that
          // answers anything else gets it once.
          do {
            // The form posts to a hidden frame and carries the session token as a hidden cfNameHF
            // field; the values the script sends are read from the fields by id, not from this
            // form.
            out.write("\n\t    <form id=\"onekeyCollectionForm\" action=\"downloadOnekeyCollectionData.do\" method=\"post\" target=\"hidden_frame\">\n            <input type=\"hidden\" name=\"cfNameHF\" value=\"");
            out.print(request.getSession().getAttribute("CFNMAE_S"));
            out.write("\" />\n");
            // Exactly one of the two tables is written: the if test is language != 'en' and the
            // following elseif, which runs only when the if did not, tests language == 'en'; a
            // null language counts as not 'en' and takes the first table.
            if (_jspx_meth_s_if_0(_jspx_th_scw_panel_0, _jspx_page_context))
              return;
            out.write("\n\t\t\t");
            // Must come right after the s:if under the same parent, since the elseif decides from
            // the answer the s:if left behind.
            if (_jspx_meth_s_elseif_0(_jspx_th_scw_panel_0, _jspx_page_context))
              return;
            out.write("\n\t    </form>    \n\t");
            int evalDoAfterBody = _jspx_th_scw_panel_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          // Pops the buffered body pushed above, restoring out to the enclosing writer; without it
          // the closing markup at the end would land in the panel's buffer.
          if (_jspx_eval_scw_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        // SKIP_PAGE ends the request here; the return skips reuse, so the handler is disposed of
        // in the finally rather than pooled.
        if (_jspx_th_scw_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_scw_panel.reuse(_jspx_th_scw_panel_0);
        _jspx_th_scw_panel_0_reused = true;
      } finally {
        // releaseTag leaves a handler that went back to its pool alone and, when the flag is
        // false, releases it and lets the instance manager destroy it.
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_scw_panel_0, _jsp_getInstanceManager(), _jspx_th_scw_panel_0_reused);
      }
      // Closes the document once the panel has ended normally.
      out.write("\t\t\n</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // A SkipPageException is a deliberate request to stop, so it is swallowed without touching
      // the response.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // out may still point at a body buffer from the panel, so it is reset to the page writer
        // first.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            // If the response is already committed, the buffer is flushed so the client gets what
            // was written; otherwise it is cleared so error output starts from an empty body. An
            // IOException here is ignored so that the original error is the one reported.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context the error goes to its handlePageException; if creating the context
        // failed, the Throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including early returns after SKIP_PAGE, giving the page context back
      // to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the page's head resources through the head tag. The tag has no body, so after
   * doStartTag only doEndTag matters; the method returns true exactly when that end call answers
   * SKIP_PAGE, and false once the handler is back in its pool.
   */
  private boolean _jspx_meth_scw_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_scw_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_scw_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_scw_head_0_reused = false;
    try {
      _jspx_th_scw_head_0.setPageContext(_jspx_page_context);
      _jspx_th_scw_head_0.setParent(null);
      int _jspx_eval_scw_head_0 = _jspx_th_scw_head_0.doStartTag();
      // The start result is not consulted: with no body to evaluate, the end call alone decides
      // whether the page continues.
      if (_jspx_th_scw_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_scw_head.reuse(_jspx_th_scw_head_0);
      _jspx_th_scw_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_scw_head_0, _jsp_getInstanceManager(), _jspx_th_scw_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the jQuery script path, given as a context-relative value, through the URL tag into the
   * src attribute opened by _jspService; like every bodyless helper here it returns true only for
   * SKIP_PAGE.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/vsm/atic/resource/libs/homepage/jquery.min.js");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the message for atic.public.window.title.info into TIPS_WINDOW_TITLE, the title of
   * every alert the script raises.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      // A null parent fits because this text tag sits in the head outside any other tag; the
      // form's text tags get the s:if or s:elseif as parent instead.
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("atic.public.window.title.info");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Fills VIEW from atic.public.window.title.select.zone; selAttackZone uses it as the frame
   * title, so changing the key changes the picker window's caption.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("atic.public.window.title.select.zone");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Fills CHOOSEDEVICE from atic.bis.onekeyCollection.choose.device, the alert raised when
   * comb_systemDeviceName holds no id, both before opening the zone picker and before submitting.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("atic.bis.onekeyCollection.choose.device");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Fills CHOOSEZONE from atic.bis.onekeyCollection.choose.zone; submitData shows it when
   * zoneId_attack is empty, which is also the state right after a device change clears it.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("atic.bis.onekeyCollection.choose.zone");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Fills INPUTIP_ADDR from atic.bis.onekeyCollection.choose.ipaddress, used only for a non-empty
   * address that fails validation.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("atic.bis.onekeyCollection.choose.ipaddress");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Fills INPUTIP_START_TIME from atic.bis.onekeyCollection.choose.starttime for an empty start
   * field.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("atic.bis.onekeyCollection.choose.starttime");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Fills INPUTIP_END_TIME from atic.bis.onekeyCollection.choose.endtime for an empty end field.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("atic.bis.onekeyCollection.choose.endtime");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Fills CHOOSE_TYPE from atic.bis.onekeyCollection.choose.collect.type, shown when no
   * select_download_checkbox box is ticked; each table holds one such box.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("atic.bis.onekeyCollection.choose.collect.type");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Fills STARTTIME_LESS_ENDTIME from atic.report.system.starttime.less.endtime, raised when the
   * start text is not strictly before the end text.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("atic.report.system.starttime.less.endtime");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Fills SERVER_BUSY from atic.public.window.server.busy, the last script constant; the polling
   * loop shows it when progress comes back as -1.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);
      _jspx_th_s_text_9.setName("atic.public.window.server.busy");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Renders the table for any language other than 'en'. Its body writes the rows in a fixed order,
   * device, zone, IP address, time range, type checkbox and download button, calling one helper
   * per tag with this s:if as parent; a true result from any of them is passed straight up so
   * _jspService can stop the page.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_scw_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_scw_panel_0);
      // The test is an OGNL expression evaluated against the value stack; the s:elseif that
      // follows relies on the answer recorded here.
      _jspx_th_s_if_0.setTest("language != 'en'");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      // SKIP_BODY, given when the test is false, writes nothing and goes straight to doEndTag.
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_0);
        }
        do {
          // Labels sit at left 10px and fields at left 131px in this table; the English table
          // places its field column further right.
          out.write("\n    \t\t<table style=\"width:100%;height:200px;\" class=\"tag-form-table\">\n\t\t\t    <tr>\n\t\t\t\t\t<td  class=\"t-f-label\" style=\"left: 10px;position: absolute\">\n\t\t\t\t\t\t");
          if (_jspx_meth_scw_label_0(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_text_10(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td  class=\"t-f-comp\" style=\"margin-top: 7px;left: 131px;position: absolute;\">\t\t                 \n\t\t                 ");
          if (_jspx_meth_scw_comboBox_0(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t                 \n\t                 </td> \t                 \n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t\n\t\t\t\t\t\t<td class=\"t-f-label\" style=\"left: 10px;position: absolute\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_11(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_12(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td  class=\"t-f-comp\" style=\"margin-top: 7px;left: 131px;position: absolute;\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_scw_combobutton_0(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_hidden_0(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\n\t\t\t\t\t\t\n\t\t\t    </tr>\n\t\t\t    <tr>\n\t\t\t\t\t<td class=\"t-f-label\" style=\"left: 10px;position: absolute\">\n\t\t\t\t\t\t");
          if (_jspx_meth_scw_label_1(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td class=\"t-f-comp\" style=\"margin-top: 7px;left: 131px;position: absolute;\">\n\t\t\t\t\t\t");
          if (_jspx_meth_scw_ipv6_0(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t    </tr>\n\t\t\t    <tr>\n\t\t\t\t    <td class=\"t-f-label\" style=\"left: 10px;position: absolute\">\n\t\t               ");
          if (_jspx_meth_s_text_13(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t            </td>\n\t\t\t\t\t<td  class=\"t-f-comp\" style=\"margin-top: 7px;left: 131px;position: absolute;\">\n\t\t                ");
          if (_jspx_meth_scw_dateField_0(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t                <div class=\"x-form-field-wrap x-combobox-div\" style=\"width: 22px;margin-left: 20px;margin-top: 5px;\">\n\t\t                \t");
          if (_jspx_meth_s_text_14(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t                </div>\n\t\t\t\t\t\t");
          if (_jspx_meth_scw_dateField_1(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t    </tr>    \n\t\t\t    \n\t\t\t    <tr>\n\t\t\t\t    <td class=\"t-f-label\" style=\"left: 10px;position: absolute\">\n\t\t               ");
          if (_jspx_meth_s_text_15(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t               ");
          if (_jspx_meth_s_text_16(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t            </td>\n\t\t            <td class=\"t-f-comp\" style=\"margin-top: 7px;left: 132px;position: absolute;\">\n                           <input class=\"select_download_checkbox\" type=\"checkbox\" id=\"analysisAttackDefence\" name=\"analysisAttackDefence\" onclick=\"checkSystemAll(this)\">\n                           ");
          if (_jspx_meth_s_text_17(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\t                       \n\t\t            </td>\n\t\t        </tr>    \n\t\t                    \n\t\t\t\t<tr>     \n\t\t\t\t     <td class=\"t-f-label\" style=\"left: 10px;position: absolute\">\n\t\t\t\t     </td>\n\t\t\t\t     <td class=\"t-f-comp\" style=\"margin-top: 5px;left: 131px;position: absolute;\">\n\t\t\t\t       ");
          // The download button is the only element in this table that calls submitData.
          if (_jspx_meth_auth_button_0(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t      </td>\n\t\t\t\t</tr>         \n\t\t\t    \n\t\t\t</table>\n\t\t\t");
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
      _jspx_tagPool_s_if.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    return false;
  }

  /**
   * Writes the device label from atic.bis.onekeyCollection.device; the colon after it comes from
   * the separate key atic.public.punctuation.colon.
   */
  private boolean _jspx_meth_scw_label_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_scw_label_0 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_scw_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_scw_label_0_reused = false;
    try {
      _jspx_th_scw_label_0.setPageContext(_jspx_page_context);
      _jspx_th_scw_label_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_scw_label_0.setValue("%{getText('atic.bis.onekeyCollection.device')}");
      int _jspx_eval_scw_label_0 = _jspx_th_scw_label_0.doStartTag();
      if (_jspx_th_scw_label_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_scw_label.reuse(_jspx_th_scw_label_0);
      _jspx_th_scw_label_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_scw_label_0, _jsp_getInstanceManager(), _jspx_th_scw_label_0_reused);
    }
    return false;
  }

  /**
   * Writes the atic.public.punctuation.colon message after the device label; the same key is
   * looked up again after the zone label and the type label.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_text_10.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Renders the device combobox. Its shown name and its id each fall back to the action's default
   * when the current value is null, so a first visit shows the default device. The list comes from
   * deviceList4AttackLog.do with synthesisReportType=system under the listDevice root, the field
   * is readonly so a value can only be picked, and picking one calls setselAttackSysDisplayByValue
   * to clear the zone.
   */
  private boolean _jspx_meth_scw_comboBox_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_scw_comboBox_0 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_scw_comboBox.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_scw_comboBox_0_reused = false;
    try {
      _jspx_th_scw_comboBox_0.setPageContext(_jspx_page_context);
      _jspx_th_scw_comboBox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_scw_comboBox_0.setId("systemDeviceName");
      _jspx_th_scw_comboBox_0.setName("systemDeviceName");
      // Example: with systemDeviceName null and defaultDeviceName set, the expression yields
      // defaultDeviceName; once a name is present, that name is kept.
      _jspx_th_scw_comboBox_0.setValue("%{systemDeviceName==null? defaultDeviceName : systemDeviceName}");
      // The script finds this field by the id systemDeviceName and the chosen id through
      // comb_systemDeviceName, so these names must stay in step with the script.
      _jspx_th_scw_comboBox_0.setCombName("systemDeviceId");
      _jspx_th_scw_comboBox_0.setCombValue("%{systemDeviceId==null? defaultDeviceValue: systemDeviceId}");
      _jspx_th_scw_comboBox_0.setDisplayField("systemDeviceName");
      _jspx_th_scw_comboBox_0.setValueField("systemDeviceId");
      _jspx_th_scw_comboBox_0.setDataUrl("/atic/business/deviceList4AttackLog.do?synthesisReportType=system");
      _jspx_th_scw_comboBox_0.setDataRoot("listDevice");
      _jspx_th_scw_comboBox_0.setLoadState("reload");
      _jspx_th_scw_comboBox_0.setItemsHeight("10");
      _jspx_th_scw_comboBox_0.setReadonly("true");
      _jspx_th_scw_comboBox_0.setRequired("true");
      _jspx_th_scw_comboBox_0.setOncmbselect("setselAttackSysDisplayByValue()");
      int _jspx_eval_scw_comboBox_0 = _jspx_th_scw_comboBox_0.doStartTag();
      if (_jspx_eval_scw_comboBox_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_scw_comboBox_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_scw_comboBox_0);
        }
        // The body is whitespace only; it still goes through the body cycle because the combobox
        // tag is written with a body.
        do {
          out.write("\n\t\t                ");
          int evalDoAfterBody = _jspx_th_scw_comboBox_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody pairs with startBufferedBody above; skipping it would leave later output in the
        // combobox's buffer.
        if (_jspx_eval_scw_comboBox_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_scw_comboBox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_scw_comboBox.reuse(_jspx_th_scw_comboBox_0);
      _jspx_th_scw_comboBox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_scw_comboBox_0, _jsp_getInstanceManager(), _jspx_th_scw_comboBox_0_reused);
    }
    return false;
  }

  /**
   * Writes the zone label text from atic.report.zone.zonename for the row holding the zone picker.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_text_11.setName("atic.report.zone.zonename");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the zone label.
   */
  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_text_12.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * Renders the zone field as a readonly combo button named zoneName; clicking it runs
   * selAttackZone, which opens the picker, so the zone can only be set from there. Its validator
   * validateselAttackZone returns true for any value, and submitData checks the hidden zone id
   * rather than this name.
   */
  private boolean _jspx_meth_scw_combobutton_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobutton
    com.hs.lego.ui.tag.ComboButtonTag _jspx_th_scw_combobutton_0 = (com.hs.lego.ui.tag.ComboButtonTag) _jspx_tagPool_scw_combobutton.get(com.hs.lego.ui.tag.ComboButtonTag.class);
    boolean _jspx_th_scw_combobutton_0_reused = false;
    try {
      _jspx_th_scw_combobutton_0.setPageContext(_jspx_page_context);
      _jspx_th_scw_combobutton_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_scw_combobutton_0.setId("zoneName");
      _jspx_th_scw_combobutton_0.setReadonly("true");
      _jspx_th_scw_combobutton_0.setName("zoneName");
      _jspx_th_scw_combobutton_0.setOnclick("javascript:selAttackZone();");
      _jspx_th_scw_combobutton_0.setValidator("validateselAttackZone()");
      _jspx_th_scw_combobutton_0.setRequired("true");
      int _jspx_eval_scw_combobutton_0 = _jspx_th_scw_combobutton_0.doStartTag();
      if (_jspx_th_scw_combobutton_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_scw_combobutton.reuse(_jspx_th_scw_combobutton_0);
      _jspx_th_scw_combobutton_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_scw_combobutton_0, _jsp_getInstanceManager(), _jspx_th_scw_combobutton_0_reused);
    }
    return false;
  }

  /**
   * Writes the hidden zoneId input with id zoneId_attack, which holds the id the picker chose;
   * selAttackZone sends it as selectZoneId (0 when empty), submitData requires it, and a device
   * change empties it.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_hidden_0.setName("zoneId");
      _jspx_th_s_hidden_0.setId("zoneId_attack");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Writes the IP address label from atic.analysis.common.ip.address.
   */
  private boolean _jspx_meth_scw_label_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_scw_label_1 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_scw_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_scw_label_1_reused = false;
    try {
      _jspx_th_scw_label_1.setPageContext(_jspx_page_context);
      _jspx_th_scw_label_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_scw_label_1.setValue("%{getText('atic.analysis.common.ip.address')}");
      int _jspx_eval_scw_label_1 = _jspx_th_scw_label_1.doStartTag();
      if (_jspx_th_scw_label_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_scw_label.reuse(_jspx_th_scw_label_1);
      _jspx_th_scw_label_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_scw_label_1, _jsp_getInstanceManager(), _jspx_th_scw_label_1_reused);
    }
    return false;
  }

  /**
   * Renders the optional ipAddress field. Required is false and its validator checkselAttack
   * returns true, so the field blocks nothing by itself; submitData runs LegoTag.validationForm on
   * it only when text was entered and shows INPUTIP_ADDR on failure. The two getText expressions
   * supply the number-error and blank texts.
   */
  private boolean _jspx_meth_scw_ipv6_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    com.hs.lego.ui.tag.Ipv6Tag _jspx_th_scw_ipv6_0 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_scw_ipv6.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_scw_ipv6_0_reused = false;
    try {
      _jspx_th_scw_ipv6_0.setPageContext(_jspx_page_context);
      _jspx_th_scw_ipv6_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_scw_ipv6_0.setId("ipAddress");
      _jspx_th_scw_ipv6_0.setName("ipAddress");
      _jspx_th_scw_ipv6_0.setRequired("false");
      _jspx_th_scw_ipv6_0.setValidator("checkselAttack()");
      _jspx_th_scw_ipv6_0.setNumErrText("%{getText('atic.bis.divert.ip.number.invalid')}");
      _jspx_th_scw_ipv6_0.setBlankText("%{getText('atic.bis.divert.ip.required')}");
      int _jspx_eval_scw_ipv6_0 = _jspx_th_scw_ipv6_0.doStartTag();
      if (_jspx_eval_scw_ipv6_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_scw_ipv6_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_scw_ipv6_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_scw_ipv6_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_scw_ipv6_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_scw_ipv6_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_scw_ipv6.reuse(_jspx_th_scw_ipv6_0);
      _jspx_th_scw_ipv6_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_scw_ipv6_0, _jsp_getInstanceManager(), _jspx_th_scw_ipv6_0_reused);
    }
    return false;
  }

  /**
   * Writes the time-range label from atic.analysis.common.date.
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_text_13.setName("atic.analysis.common.date");
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  /**
   * Renders the readonly start time field named startTime, in yyyy-MM-dd HH:mm:ss with time input,
   * seeded from the action's startTime. That fixed-width format is what lets submitData compare
   * start and end as plain strings; the validator is validateStartDate, the round-trip check in
   * the script.
   */
  private boolean _jspx_meth_scw_dateField_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    com.hs.lego.ui.tag.DateFieldTag _jspx_th_scw_dateField_0 = (com.hs.lego.ui.tag.DateFieldTag) _jspx_tagPool_scw_dateField_readonly.get(com.hs.lego.ui.tag.DateFieldTag.class);
    boolean _jspx_th_scw_dateField_0_reused = false;
    try {
      _jspx_th_scw_dateField_0.setPageContext(_jspx_page_context);
      _jspx_th_scw_dateField_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_scw_dateField_0.setId("startTime");
      _jspx_th_scw_dateField_0.setValidator("validateStartDate");
      _jspx_th_scw_dateField_0.setName("startTime");
      _jspx_th_scw_dateField_0.setRequired("true");
      _jspx_th_scw_dateField_0.setBlankText("%{getText('atic.report.system.starttime.nullpointer')}");
      _jspx_th_scw_dateField_0.setValue("%{startTime}");
      _jspx_th_scw_dateField_0.setReadonly("true");
      _jspx_th_scw_dateField_0.setDateFormat("yyyy-MM-dd HH:mm:ss");
      _jspx_th_scw_dateField_0.setHasTime("true");
      int _jspx_eval_scw_dateField_0 = _jspx_th_scw_dateField_0.doStartTag();
      if (_jspx_eval_scw_dateField_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_scw_dateField_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_scw_dateField_0);
        }
        do {
          out.write("\n\t\t                ");
          int evalDoAfterBody = _jspx_th_scw_dateField_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_scw_dateField_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_scw_dateField_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_scw_dateField_readonly.reuse(_jspx_th_scw_dateField_0);
      _jspx_th_scw_dateField_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_scw_dateField_0, _jsp_getInstanceManager(), _jspx_th_scw_dateField_0_reused);
    }
    return false;
  }

  /**
   * Writes the atic.report.zone.come text in the small box between the start and end fields.
   */
  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_text_14.setName("atic.report.zone.come");
      int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  /**
   * Renders the readonly end time field named endTime, seeded from the action's endTime, with the
   * same format as the start field and validateEndDate as validator; both formats must match, or
   * the string comparison in submitData no longer follows time order.
   */
  private boolean _jspx_meth_scw_dateField_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    com.hs.lego.ui.tag.DateFieldTag _jspx_th_scw_dateField_1 = (com.hs.lego.ui.tag.DateFieldTag) _jspx_tagPool_scw_dateField_readonly.get(com.hs.lego.ui.tag.DateFieldTag.class);
    boolean _jspx_th_scw_dateField_1_reused = false;
    try {
      _jspx_th_scw_dateField_1.setPageContext(_jspx_page_context);
      _jspx_th_scw_dateField_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_scw_dateField_1.setId("endTime");
      _jspx_th_scw_dateField_1.setName("endTime");
      _jspx_th_scw_dateField_1.setValidator("validateEndDate");
      _jspx_th_scw_dateField_1.setRequired("true");
      _jspx_th_scw_dateField_1.setBlankText("%{getText('atic.report.system.endtime.nullpointer')}");
      _jspx_th_scw_dateField_1.setValue("%{endTime}");
      _jspx_th_scw_dateField_1.setReadonly("true");
      _jspx_th_scw_dateField_1.setDateFormat("yyyy-MM-dd HH:mm:ss");
      _jspx_th_scw_dateField_1.setHasTime("true");
      int _jspx_eval_scw_dateField_1 = _jspx_th_scw_dateField_1.doStartTag();
      if (_jspx_eval_scw_dateField_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_scw_dateField_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_scw_dateField_1);
        }
        do {
          out.write("\n\t                 \t");
          int evalDoAfterBody = _jspx_th_scw_dateField_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_scw_dateField_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_scw_dateField_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_scw_dateField_readonly.reuse(_jspx_th_scw_dateField_1);
      _jspx_th_scw_dateField_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_scw_dateField_1, _jsp_getInstanceManager(), _jspx_th_scw_dateField_1_reused);
    }
    return false;
  }

  /**
   * Writes the collection-type label from atic.bis.onekeyCollection.type.
   */
  private boolean _jspx_meth_s_text_15(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_text_15.setName("atic.bis.onekeyCollection.type");
      int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the type label.
   */
  private boolean _jspx_meth_s_text_16(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_text_16.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  /**
   * Writes the caption beside the analysisAttackDefence checkbox from
   * atic.analysis.report.tab.attackAnalysis; ticking that checkbox is what satisfies the
   * CHOOSE_TYPE check, though its value is not itself among the parameters submitData sends.
   */
  private boolean _jspx_meth_s_text_17(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_text_17.setName("atic.analysis.report.tab.attackAnalysis");
      int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
    return false;
  }

  /**
   * Renders the download button with id btn_confirm_zoneReportForm, labelled from
   * atic.bis.onekeyCollection.download, whose click runs submitData; the tag carries the
   * permission key atic.bis.attackDefenseCollection.download. The English table uses the same id,
   * which stays unique because only one table is written per page.
   */
  private boolean _jspx_meth_auth_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_auth_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_auth_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_auth_button_0_reused = false;
    try {
      _jspx_th_auth_button_0.setPageContext(_jspx_page_context);
      _jspx_th_auth_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_auth_button_0.setNeedAuth("atic.bis.attackDefenseCollection.download");
      _jspx_th_auth_button_0.setValue("%{getText('atic.bis.onekeyCollection.download')}");
      _jspx_th_auth_button_0.setOnclick("submitData()");
      _jspx_th_auth_button_0.setId("btn_confirm_zoneReportForm");
      int _jspx_eval_auth_button_0 = _jspx_th_auth_button_0.doStartTag();
      if (_jspx_th_auth_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_auth_button.reuse(_jspx_th_auth_button_0);
      _jspx_th_auth_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_auth_button_0, _jsp_getInstanceManager(), _jspx_th_auth_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the table used when language is 'en'. It runs its body only if the preceding s:if
   * failed, and mirrors that table tag for tag with the same element ids and names so the one
   * script serves both; the differences are the wider offsets of the field column and date fields
   * without the readonly setting.
   */
  private boolean _jspx_meth_s_elseif_0(javax.servlet.jsp.tagext.JspTag _jspx_th_scw_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_0_reused = false;
    try {
      _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_scw_panel_0);
      _jspx_th_s_elseif_0.setTest("language == 'en'");
      int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
      if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          // The elseif may also ask for a buffered body, which is pushed here and popped after the
          // loop.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_elseif_0);
        }
        do {
          // Fields here start at left 197px and the button at 200px, against 131px in the other
          // table.
          out.write("\n\t\t\t\t<table style=\"width:100%;height:200px;\" class=\"tag-form-table\">\n\t\t\t\t    <tr>\n\t\t\t\t\t\t<td  class=\"t-f-label\" style=\"left: 10px;position: absolute\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_scw_label_2(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_18(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td  class=\"t-f-comp\" style=\"margin-top: 7px;left: 197px;position: absolute;\">\t\t                 \n\t\t\t                 ");
          if (_jspx_meth_scw_comboBox_1(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t                 \n\t\t                 </td> \t                 \n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\" style=\"left: 10px;position: absolute\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_19(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_20(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\" style=\"margin-top: 7px;left: 197px;position: absolute;\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_scw_combobutton_1(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write(" \n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_hidden_1(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write(" \n\t\t\t\t\t\t</td>\n\t\t\t\t    </tr>\n\t\t\t\t    <tr>\n\t\t\t\t\t\t<td class=\"t-f-label\" style=\"left: 10px;position: absolute\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_scw_label_3(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\" style=\"margin-top: 7px;left: 197px;position: absolute;\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_scw_ipv6_1(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t    </tr>\n\t\t\t\t    <tr>\n\t\t\t\t\t    <td class=\"t-f-label\" style=\"left: 10px;position: absolute\">\n\t\t\t               ");
          if (_jspx_meth_s_text_21(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t            </td>\n\t\t\t\t\t\t<td  class=\"t-f-comp\" style=\"margin-top: 7px;left: 197px;position: absolute;\">\n\t\t\t                ");
          if (_jspx_meth_scw_dateField_2(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t                <div class=\"x-form-field-wrap x-combobox-div\" style=\"width: 22px;margin-left: 20px;margin-top: 5px;\">\n\t\t\t                \t");
          if (_jspx_meth_s_text_22(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t                </div>\n\t\t\t\t\t\t\t");
          if (_jspx_meth_scw_dateField_3(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t    </tr>    \n\t\t\t\t    \n\t\t\t\t    <tr>\n\t\t\t\t\t    <td class=\"t-f-label\" style=\"left: 10px;position: absolute\">\n\t\t\t               ");
          if (_jspx_meth_s_text_23(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t               ");
          if (_jspx_meth_s_text_24(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t            </td>\n\t\t\t            <td class=\"t-f-comp\" style=\"margin-top: 7px;left: 197px;position: absolute;\">\n\t                           <input class=\"select_download_checkbox\" type=\"checkbox\" id=\"analysisAttackDefence\" name=\"analysisAttackDefence\" onclick=\"checkSystemAll(this)\">\n\t                           ");
          if (_jspx_meth_s_text_25(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\t                       \n\t\t\t            </td>\n\t\t\t        </tr>    \n\t\t\t                    \n\t\t\t\t\t<tr>     \n\t\t\t\t\t     <td class=\"t-f-label\" style=\"left: 10px;position: absolute\">\n\t\t\t\t\t     </td>\n\t\t\t\t\t     <td class=\"t-f-comp\" style=\"margin-top: 5px;left: 200px;position: absolute;\">\n\t\t\t\t\t       ");
          if (_jspx_meth_auth_button_1(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t      </td>\n\t\t\t\t\t</tr>         \n\t\t\t\t    \n\t\t\t\t</table>\n\t   \t\t");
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
      _jspx_tagPool_s_elseif.reuse(_jspx_th_s_elseif_0);
      _jspx_th_s_elseif_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_0, _jsp_getInstanceManager(), _jspx_th_s_elseif_0_reused);
    }
    return false;
  }

  /**
   * Device label for the English table, from the same key as in the other table.
   */
  private boolean _jspx_meth_scw_label_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_scw_label_2 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_scw_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_scw_label_2_reused = false;
    try {
      _jspx_th_scw_label_2.setPageContext(_jspx_page_context);
      _jspx_th_scw_label_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_scw_label_2.setValue("%{getText('atic.bis.onekeyCollection.device')}");
      int _jspx_eval_scw_label_2 = _jspx_th_scw_label_2.doStartTag();
      if (_jspx_th_scw_label_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_scw_label.reuse(_jspx_th_scw_label_2);
      _jspx_th_scw_label_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_scw_label_2, _jsp_getInstanceManager(), _jspx_th_scw_label_2_reused);
    }
    return false;
  }

  /**
   * Colon after the device label in the English table.
   */
  private boolean _jspx_meth_s_text_18(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_18_reused = false;
    try {
      _jspx_th_s_text_18.setPageContext(_jspx_page_context);
      _jspx_th_s_text_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_text_18.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
      if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_18);
      _jspx_th_s_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
    }
    return false;
  }

  /**
   * Device combobox for the English table, configured exactly like the other one, so any change to
   * the data URL, the fallbacks or the select callback must be made in both helpers; the shared id
   * systemDeviceName appears once per page because only one table renders.
   */
  private boolean _jspx_meth_scw_comboBox_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_scw_comboBox_1 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_scw_comboBox.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_scw_comboBox_1_reused = false;
    try {
      _jspx_th_scw_comboBox_1.setPageContext(_jspx_page_context);
      _jspx_th_scw_comboBox_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_scw_comboBox_1.setId("systemDeviceName");
      _jspx_th_scw_comboBox_1.setName("systemDeviceName");
      _jspx_th_scw_comboBox_1.setValue("%{systemDeviceName==null? defaultDeviceName : systemDeviceName}");
      _jspx_th_scw_comboBox_1.setCombName("systemDeviceId");
      _jspx_th_scw_comboBox_1.setCombValue("%{systemDeviceId==null? defaultDeviceValue: systemDeviceId}");
      _jspx_th_scw_comboBox_1.setDisplayField("systemDeviceName");
      _jspx_th_scw_comboBox_1.setValueField("systemDeviceId");
      _jspx_th_scw_comboBox_1.setDataUrl("/atic/business/deviceList4AttackLog.do?synthesisReportType=system");
      _jspx_th_scw_comboBox_1.setDataRoot("listDevice");
      _jspx_th_scw_comboBox_1.setLoadState("reload");
      _jspx_th_scw_comboBox_1.setItemsHeight("10");
      _jspx_th_scw_comboBox_1.setReadonly("true");
      _jspx_th_scw_comboBox_1.setRequired("true");
      _jspx_th_scw_comboBox_1.setOncmbselect("setselAttackSysDisplayByValue()");
      int _jspx_eval_scw_comboBox_1 = _jspx_th_scw_comboBox_1.doStartTag();
      if (_jspx_eval_scw_comboBox_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_scw_comboBox_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_scw_comboBox_1);
        }
        do {
          out.write("\n\t\t\t                ");
          int evalDoAfterBody = _jspx_th_scw_comboBox_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_scw_comboBox_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_scw_comboBox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_scw_comboBox.reuse(_jspx_th_scw_comboBox_1);
      _jspx_th_scw_comboBox_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_scw_comboBox_1, _jsp_getInstanceManager(), _jspx_th_scw_comboBox_1_reused);
    }
    return false;
  }

  /**
   * Zone label text for the English table, from the same key as in the other table.
   */
  private boolean _jspx_meth_s_text_19(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_19_reused = false;
    try {
      _jspx_th_s_text_19.setPageContext(_jspx_page_context);
      _jspx_th_s_text_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_text_19.setName("atic.report.zone.zonename");
      int _jspx_eval_s_text_19 = _jspx_th_s_text_19.doStartTag();
      if (_jspx_th_s_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_19);
      _jspx_th_s_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_19, _jsp_getInstanceManager(), _jspx_th_s_text_19_reused);
    }
    return false;
  }

  /**
   * Colon after the zone label in the English table.
   */
  private boolean _jspx_meth_s_text_20(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_20_reused = false;
    try {
      _jspx_th_s_text_20.setPageContext(_jspx_page_context);
      _jspx_th_s_text_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_text_20.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_20 = _jspx_th_s_text_20.doStartTag();
      if (_jspx_th_s_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_20);
      _jspx_th_s_text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_20, _jsp_getInstanceManager(), _jspx_th_s_text_20_reused);
    }
    return false;
  }

  /**
   * Zone picker button for the English table; it calls the same selAttackZone, so the chosen zone
   * id still ends up in zoneId_attack.
   */
  private boolean _jspx_meth_scw_combobutton_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobutton
    com.hs.lego.ui.tag.ComboButtonTag _jspx_th_scw_combobutton_1 = (com.hs.lego.ui.tag.ComboButtonTag) _jspx_tagPool_scw_combobutton.get(com.hs.lego.ui.tag.ComboButtonTag.class);
    boolean _jspx_th_scw_combobutton_1_reused = false;
    try {
      _jspx_th_scw_combobutton_1.setPageContext(_jspx_page_context);
      _jspx_th_scw_combobutton_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_scw_combobutton_1.setId("zoneName");
      _jspx_th_scw_combobutton_1.setReadonly("true");
      _jspx_th_scw_combobutton_1.setName("zoneName");
      _jspx_th_scw_combobutton_1.setOnclick("javascript:selAttackZone();");
      _jspx_th_scw_combobutton_1.setValidator("validateselAttackZone()");
      _jspx_th_scw_combobutton_1.setRequired("true");
      int _jspx_eval_scw_combobutton_1 = _jspx_th_scw_combobutton_1.doStartTag();
      if (_jspx_th_scw_combobutton_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_scw_combobutton.reuse(_jspx_th_scw_combobutton_1);
      _jspx_th_scw_combobutton_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_scw_combobutton_1, _jsp_getInstanceManager(), _jspx_th_scw_combobutton_1_reused);
    }
    return false;
  }

  /**
   * Hidden zoneId field for the English table, with the same id zoneId_attack that selAttackZone
   * and submitData read.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_hidden_1.setName("zoneId");
      _jspx_th_s_hidden_1.setId("zoneId_attack");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * IP address label for the English table.
   */
  private boolean _jspx_meth_scw_label_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_scw_label_3 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_scw_label.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_scw_label_3_reused = false;
    try {
      _jspx_th_scw_label_3.setPageContext(_jspx_page_context);
      _jspx_th_scw_label_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_scw_label_3.setValue("%{getText('atic.analysis.common.ip.address')}");
      int _jspx_eval_scw_label_3 = _jspx_th_scw_label_3.doStartTag();
      if (_jspx_th_scw_label_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_scw_label.reuse(_jspx_th_scw_label_3);
      _jspx_th_scw_label_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_scw_label_3, _jsp_getInstanceManager(), _jspx_th_scw_label_3_reused);
    }
    return false;
  }

  /**
   * Optional IP field for the English table, matching the other one attribute for attribute, so
   * the same non-empty-only validation in submitData applies.
   */
  private boolean _jspx_meth_scw_ipv6_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    com.hs.lego.ui.tag.Ipv6Tag _jspx_th_scw_ipv6_1 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_scw_ipv6.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_scw_ipv6_1_reused = false;
    try {
      _jspx_th_scw_ipv6_1.setPageContext(_jspx_page_context);
      _jspx_th_scw_ipv6_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_scw_ipv6_1.setId("ipAddress");
      _jspx_th_scw_ipv6_1.setName("ipAddress");
      _jspx_th_scw_ipv6_1.setRequired("false");
      _jspx_th_scw_ipv6_1.setValidator("checkselAttack()");
      _jspx_th_scw_ipv6_1.setNumErrText("%{getText('atic.bis.divert.ip.number.invalid')}");
      _jspx_th_scw_ipv6_1.setBlankText("%{getText('atic.bis.divert.ip.required')}");
      int _jspx_eval_scw_ipv6_1 = _jspx_th_scw_ipv6_1.doStartTag();
      if (_jspx_eval_scw_ipv6_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_scw_ipv6_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_scw_ipv6_1);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_scw_ipv6_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_scw_ipv6_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_scw_ipv6_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_scw_ipv6.reuse(_jspx_th_scw_ipv6_1);
      _jspx_th_scw_ipv6_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_scw_ipv6_1, _jsp_getInstanceManager(), _jspx_th_scw_ipv6_1_reused);
    }
    return false;
  }

  /**
   * Time-range label for the English table.
   */
  private boolean _jspx_meth_s_text_21(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_21 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_21_reused = false;
    try {
      _jspx_th_s_text_21.setPageContext(_jspx_page_context);
      _jspx_th_s_text_21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_text_21.setName("atic.analysis.common.date");
      int _jspx_eval_s_text_21 = _jspx_th_s_text_21.doStartTag();
      if (_jspx_th_s_text_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_21);
      _jspx_th_s_text_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_21, _jsp_getInstanceManager(), _jspx_th_s_text_21_reused);
    }
    return false;
  }

  /**
   * Start time field for the English table. Unlike the other table it takes its handler from the
   * plain dateField pool and does not set readonly; format, validator, seed value and blank text
   * are the same, so the string comparison in submitData still orders times correctly.
   */
  private boolean _jspx_meth_scw_dateField_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    com.hs.lego.ui.tag.DateFieldTag _jspx_th_scw_dateField_2 = (com.hs.lego.ui.tag.DateFieldTag) _jspx_tagPool_scw_dateField.get(com.hs.lego.ui.tag.DateFieldTag.class);
    boolean _jspx_th_scw_dateField_2_reused = false;
    try {
      _jspx_th_scw_dateField_2.setPageContext(_jspx_page_context);
      _jspx_th_scw_dateField_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_scw_dateField_2.setId("startTime");
      _jspx_th_scw_dateField_2.setValidator("validateStartDate");
      _jspx_th_scw_dateField_2.setName("startTime");
      _jspx_th_scw_dateField_2.setRequired("true");
      _jspx_th_scw_dateField_2.setBlankText("%{getText('atic.report.system.starttime.nullpointer')}");
      _jspx_th_scw_dateField_2.setValue("%{startTime}");
      _jspx_th_scw_dateField_2.setDateFormat("yyyy-MM-dd HH:mm:ss");
      _jspx_th_scw_dateField_2.setHasTime("true");
      int _jspx_eval_scw_dateField_2 = _jspx_th_scw_dateField_2.doStartTag();
      if (_jspx_eval_scw_dateField_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_scw_dateField_2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_scw_dateField_2);
        }
        do {
          out.write("\n\t\t\t                ");
          int evalDoAfterBody = _jspx_th_scw_dateField_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_scw_dateField_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_scw_dateField_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_scw_dateField.reuse(_jspx_th_scw_dateField_2);
      _jspx_th_scw_dateField_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_scw_dateField_2, _jsp_getInstanceManager(), _jspx_th_scw_dateField_2_reused);
    }
    return false;
  }

  /**
   * Text between the start and end fields in the English table.
   */
  private boolean _jspx_meth_s_text_22(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_22 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_22_reused = false;
    try {
      _jspx_th_s_text_22.setPageContext(_jspx_page_context);
      _jspx_th_s_text_22.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_text_22.setName("atic.report.zone.come");
      int _jspx_eval_s_text_22 = _jspx_th_s_text_22.doStartTag();
      if (_jspx_th_s_text_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_22);
      _jspx_th_s_text_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_22, _jsp_getInstanceManager(), _jspx_th_s_text_22_reused);
    }
    return false;
  }

  /**
   * End time field for the English table, drawn from the plain dateField pool without readonly,
   * with the same format and validateEndDate validator as the other table's end field.
   */
  private boolean _jspx_meth_scw_dateField_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    com.hs.lego.ui.tag.DateFieldTag _jspx_th_scw_dateField_3 = (com.hs.lego.ui.tag.DateFieldTag) _jspx_tagPool_scw_dateField.get(com.hs.lego.ui.tag.DateFieldTag.class);
    boolean _jspx_th_scw_dateField_3_reused = false;
    try {
      _jspx_th_scw_dateField_3.setPageContext(_jspx_page_context);
      _jspx_th_scw_dateField_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_scw_dateField_3.setId("endTime");
      _jspx_th_scw_dateField_3.setName("endTime");
      _jspx_th_scw_dateField_3.setValidator("validateEndDate");
      _jspx_th_scw_dateField_3.setRequired("true");
      _jspx_th_scw_dateField_3.setBlankText("%{getText('atic.report.system.endtime.nullpointer')}");
      _jspx_th_scw_dateField_3.setValue("%{endTime}");
      _jspx_th_scw_dateField_3.setDateFormat("yyyy-MM-dd HH:mm:ss");
      _jspx_th_scw_dateField_3.setHasTime("true");
      int _jspx_eval_scw_dateField_3 = _jspx_th_scw_dateField_3.doStartTag();
      if (_jspx_eval_scw_dateField_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_scw_dateField_3 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_scw_dateField_3);
        }
        do {
          out.write("\n\t\t                 \t");
          int evalDoAfterBody = _jspx_th_scw_dateField_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_scw_dateField_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_scw_dateField_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_scw_dateField.reuse(_jspx_th_scw_dateField_3);
      _jspx_th_scw_dateField_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_scw_dateField_3, _jsp_getInstanceManager(), _jspx_th_scw_dateField_3_reused);
    }
    return false;
  }

  /**
   * Collection-type label for the English table.
   */
  private boolean _jspx_meth_s_text_23(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_23 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_23_reused = false;
    try {
      _jspx_th_s_text_23.setPageContext(_jspx_page_context);
      _jspx_th_s_text_23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_text_23.setName("atic.bis.onekeyCollection.type");
      int _jspx_eval_s_text_23 = _jspx_th_s_text_23.doStartTag();
      if (_jspx_th_s_text_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_23);
      _jspx_th_s_text_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_23, _jsp_getInstanceManager(), _jspx_th_s_text_23_reused);
    }
    return false;
  }

  /**
   * Colon after the type label in the English table.
   */
  private boolean _jspx_meth_s_text_24(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_24 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_24_reused = false;
    try {
      _jspx_th_s_text_24.setPageContext(_jspx_page_context);
      _jspx_th_s_text_24.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_text_24.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_24 = _jspx_th_s_text_24.doStartTag();
      if (_jspx_th_s_text_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_24);
      _jspx_th_s_text_24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_24, _jsp_getInstanceManager(), _jspx_th_s_text_24_reused);
    }
    return false;
  }

  /**
   * Caption beside the English table's analysisAttackDefence checkbox, from the same key as in the
   * other table.
   */
  private boolean _jspx_meth_s_text_25(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_25 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_25_reused = false;
    try {
      _jspx_th_s_text_25.setPageContext(_jspx_page_context);
      _jspx_th_s_text_25.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_text_25.setName("atic.analysis.report.tab.attackAnalysis");
      int _jspx_eval_s_text_25 = _jspx_th_s_text_25.doStartTag();
      if (_jspx_th_s_text_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_25);
      _jspx_th_s_text_25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_25, _jsp_getInstanceManager(), _jspx_th_s_text_25_reused);
    }
    return false;
  }

  /**
   * Download button for the English table with the same id, permission key, label and submitData
   * handler as the other table's button; only one of the two is written per page.
   */
  private boolean _jspx_meth_auth_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_auth_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_auth_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_auth_button_1_reused = false;
    try {
      _jspx_th_auth_button_1.setPageContext(_jspx_page_context);
      _jspx_th_auth_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_auth_button_1.setNeedAuth("atic.bis.attackDefenseCollection.download");
      _jspx_th_auth_button_1.setValue("%{getText('atic.bis.onekeyCollection.download')}");
      _jspx_th_auth_button_1.setOnclick("submitData()");
      _jspx_th_auth_button_1.setId("btn_confirm_zoneReportForm");
      int _jspx_eval_auth_button_1 = _jspx_th_auth_button_1.doStartTag();
      if (_jspx_th_auth_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_auth_button.reuse(_jspx_th_auth_button_1);
      _jspx_th_auth_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_auth_button_1, _jsp_getInstanceManager(), _jspx_th_auth_button_1_reused);
    }
    return false;
  }
}
