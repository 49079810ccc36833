/*
 * Serves an HTML page that shows a progress bar and polls the server for how far a collection job
 * has got. _jspService writes the markup and inline script in order. Each Struts or lego tag is
 * handled by its own private helper method, which borrows a tag object from a pool, runs it, and
 * hands it back. Any helper returning true makes _jspService stop at once. In the browser, the
 * script polls fetchCollectProgress.do with the hidden progressId value until the progress reaches
 * 100, then posts to downloadCollectZip.do and closes the window. A Cancel button sends that same
 * id to cancelDeployUndeploy.do.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.bis.libraryFile;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

/**
 * One instance serves every request, so the only instance state is the tag pools and two lazily
 * built helpers; all per-request state lives in locals of _jspService.
 */
public final class progressbar_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by every request; it supplies and later takes back the PageContext, and gives access to
   * the application context used for the expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Private and static, and no code in this class assigns it, so it stays null.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool holds one tag class for one set of set attributes, so a borrowed tag never keeps
   * attributes from a different use. The text pool is shared by all seven text tags, and the
   * includeParams URL pool by url_1 and url_2, because they set the same attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_includeParams_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_value_name_id_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_window_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_buttonarea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_button_value_id_onclick_nobody;

  /**
   * Volatile so that the double-checked lazy setup below publishes a fully built object to other
   * request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static dependants map, which is null here because nothing assigns it.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Double-checked locking: the first null check avoids taking the lock on every call, and the
   * second, inside the lock, stops two threads from both building the factory.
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
   * Same double-checked pattern as the expression factory; releaseTag in every tag helper calls
   * this, so the manager is built on the first tag release.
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
   * Must run before any request, because every tag helper calls get on these pools and would fail
   * on a null field.
   */
  public void _jspInit() {
    _jspx_tagPool_s_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_includeParams_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_value_name_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_window_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_buttonarea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_button_value_id_onclick_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool set up in _jspInit, so the list here has to match the list there when a
   * tag is added or removed.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_head.release();
    _jspx_tagPool_s_url.release();
    _jspx_tagPool_s_url_includeParams_value_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_hidden_value_name_id_nobody.release();
    _jspx_tagPool_s_window_nobody.release();
    _jspx_tagPool_s_buttonarea.release();
    _jspx_tagPool_s_button_value_id_onclick_nobody.release();
  }

  /**
   * Writes the page top to bottom. Each tag helper that returns true (its tag ended with
   * SKIP_PAGE) makes this method return without writing the rest, and the finally block still
   * releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Set before the page context gets the writer, so the UTF-8 charset applies to everything
      // written, including the localized texts.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments ask for a session, an 8192-character buffer and auto-flush; without a
      // session, the getSession call below would return null.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // The head tag runs first so that whatever it writes ends up inside the head element, ahead
      // of the scripts.
      out.write("\n\n\n<html>\n\t<head>\n\t\t");
      if (_jspx_meth_s_head_0(_jspx_page_context))
        return;
      // The jQuery script tag is written before the inline script, because download, startProgress
      // and cancelDeployOrUndeploy all call $.
      out.write("\n\t\t<script language=\"javascript\" type=\"text/javascript\"\n          src=\"");
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      // The download function builds a hidden iframe in the top document and gives it a time-based
      // id. It writes a form into the iframe that posts to downloadCollectZip.do, clears any old
      // inputs, and adds one input for each key of params. A POST response inside the iframe then
      // reaches the browser without moving the progress window.
      out.write("\"></script>\n\t</head>\n\t<script type=\"text/javascript\">\n\tvar count = 0;\n\tvar timeOut;\n\n\t\n\tfunction onElementReady() {\n\t\tsetTimeout(startProgress,200);\n\t}\n\t\n\tvar download = function(params) {\n\t    var iframeId = new Date().getTime();\n\t    var downIFrameEl = $(\"#\" + iframeId);\n\t    if (downIFrameEl.length == 0) {\n\t    \t$(top.document.body).append('<iframe src=\"about:blank\" id=\"' + iframeId + '\" style=\"width: 0px; height: 0px; display: none\"></iframe>');\n\t        downIFrameEl = $(top.document.body).find(\"#\" + iframeId);\n\t    }\n\t    var iframeDoc = downIFrameEl[0].contentDocument||downIFrameEl[0].document||downIFrameEl[0].contentWindow.document;\n\t    iframeDoc.open();\n\t\n\t    var url= WEB_ROOT_ABS_PATH + \"/device/collect/downloadCollectZip.do\";\n\t    var formEl = $(iframeDoc).find('form');\n\t    if (formEl.length == 0) {\n\t        iframeDoc.write(\"<form method='post' action='\" + url + \"'></form>\");\n\t        formEl = $(iframeDoc).find('form');\n\t        iframeDoc.close();\n\t    }\n\t    formEl.children().remove();\n\t\n\t    $.each(params, function (key, value) {\n");
      out.write("\t        var inputHtml = '<input name=\"'+ key +'\"/>';\n\t        var inputEl = $(inputHtml);\n\t        inputEl.val(value);\n\t        formEl.append(inputEl);\n\t    });\n\t    var cfNameHF = $('<input type=\"hidden\" name=\"cfNameHF\"/>');\n\t    token = \"");
      // The session attribute is placed between the double quotes of the JavaScript token string.
      // If the attribute is absent, print(Object) writes the text null, so the hidden cfNameHF
      // field is sent as null.
      out.print( request.getSession().getAttribute("CFNMAE_S") );
      // startProgress gives each poll a 5*60*1000 = 300000 ms timeout and reads progressId from
      // the hidden field that _jspx_meth_s_hidden_0 writes further down the page.
      out.write("\";\n\t    cfNameHF.val(token);\n\t    formEl.append(cfNameHF);\n\t    formEl.submit();\n\t}\n\t\n\tfunction startProgress(){\t\n\t\tvar singTimeOut = 5*60*1000;\n\t\tvar timeOut = singTimeOut;\n\t\tvar progressId = $('#progressId').val()\n\t\tvar stepUrl = '");
      // The URL tag's output lands inside the single quotes of stepUrl, so the URL must contain no
      // quote character.
      if (_jspx_meth_s_url_1(_jspx_page_context))
        return;
      // The success handler parses the response JSON and uses parseInt on its progress property;
      // for example, a progress of "40" gives count 40, a bar width of 200, and the text "40% "
      // followed by the completed label.
      out.write("';\n\t\tLegoTag.Ajax.request({\n\t\t\turl : stepUrl,\n\t\t\tmethod : 'POST',\n\t\t\ttimeout : timeOut,\n\t\t\tparams : {progressId:progressId},\n\t\t\tsuccess : function(o) {\n\t\t\t\tif(o){\n\t\t\t\t\tvar obj = JSON.parse(o.responseText);\n\t\t\t\t\tcount = parseInt(obj.progress);\n\t\t\t\t\trenderProgress(count);\n\t\t\t\t\tdocument.getElementById('ptext').innerHTML=count+\"% ");
      // The localized label is written straight into a double-quoted JavaScript string that is
      // joined onto the percentage text.
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      // When count reaches 100 or more, the script stops the 2-second interval before it starts
      // the download, so a later poll cannot trigger a second download. It closes the window 500
      // ms later. On failure, it stops polling and resubmits a search form with an empty action.
      // It picks the plain or advanced form by whether viewAdvanceSearch equals display:none, and
      // looks in funcFrm or in funcFrm's flowSecurityFrame depending on isNip.
      out.write("\";\t\n\t\t\t\t\t\t\n\t\t\t\t\tif(count >= 100) {\n\t\t\t\t\t\t\n\t\t\t\t\t\trenderProgress(count);\n\t\t\t\t\t\tclearInterval(policyTimerIntervalId);\n\t\t\t\t      \tdownload({progressId:progressId});\n\t\t\t\t      \t\n\t\t\t\t      \tsetTimeout(function(){\n\t\t\t\t      \t\tLegoTag.getSelfWindow().close();\n\t\t\t\t      \t}, 500);\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t},\n\t\t\tfailure : function(o) {\n\t\t\t\tclearInterval(policyTimerIntervalId);\n\t\t\t\t\n\t\t\t\tvar isNip = document.getElementById(\"isNip\").value;\n\t\t\t\tif (isNip != 'true')\n\t\t\t\t{\n\t\t\t\t\tvar AdvanceQuery = LegoTag.getDocument(\"funcFrm\").getElementById(\"viewAdvanceSearch\").value;\n\t\t   \t\t\n\t\t\t   \t\tif (\"display:none\" == AdvanceQuery)\n\t\t\t   \t\t{\n\t\t\t\t   \t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"searchPolicyForm\").action =\"\";\n\t\t\t\t\t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"searchPolicyForm\").submit();\n\t\t\t   \t\t}\n\t\t\t   \t\telse\n\t\t\t   \t\t{\n\t\t\t   \t\t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"advanceSearchPolicyForm\").action =\"\";\n\t\t\t\t\t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"advanceSearchPolicyForm\").submit();\n\t\t\t   \t\t}\n\t\t\t   \t}\n\t\t\t   \telse\n");
      // Polling runs every 2000 ms from the moment the script loads, while onload adds one extra
      // call after 200 ms. renderProgress multiplies by 5 so that 0 to 100 percent maps onto the
      // 500px width of outerBorder; for example, 60 gives 300.
      out.write("\t\t\t   \t{\n\t\t\t   \t\tvar refrushFrame = parent.funcFrm.frames[\"flowSecurityFrame\"].document;\n\t\t\t\t\tvar AdvanceQuery = refrushFrame.getElementById(\"viewAdvanceSearch\").value;\n\t\t\t   \t\t\n\t\t\t   \t\tif (\"display:none\" == AdvanceQuery)\n\t\t\t   \t\t{\n\t\t\t\t   \t\trefrushFrame.getElementById(\"searchPolicyForm\").action =\"\";\n\t\t\t\t\t\trefrushFrame.getElementById(\"searchPolicyForm\").submit();\n\t\t\t   \t\t}\n\t\t\t   \t\telse\n\t\t\t   \t\t{\n\t\t\t   \t\t\trefrushFrame.getElementById(\"advanceSearchPolicyForm\").action =\"\";\n\t\t\t\t\t\trefrushFrame.getElementById(\"advanceSearchPolicyForm\").submit();\n\t\t\t   \t\t}\n\t\t\t   \t}\n\t\t\t\tLegoTag.getSelfWindow().close();\t\n\t\t\t}\t\t\t\n\t\t});\n\t}\n\n\tvar policyTimerIntervalId=setInterval(startProgress,2000);\n\n\tfunction renderProgress(count){\n\t\tdocument.getElementById('innerProgress').style.width= 5 * count + \"\";\n\t}\n\t\n\t\n\tfunction cancelDeployOrUndeploy() {\n\t\tLegoTag.setDisabled(\"btnCancel\", true);\n\t\tvar CANCELDEPLOYSUCCEED = '");
      // The next four localized messages are each placed inside single-quoted JavaScript string
      // literals and assigned to the cancel-message variables; the button is disabled first so it
      // cannot be pressed again.
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\n\t\tvar CANCELDEPLOYFAILED = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\n\t\tvar CANCELUNDEPLOYSUCCEED = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\n\t\tvar CANCELUNDEPLOYFAILED = '");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      // The cancel URL is built in the browser by adding ?adminId= and the current progressId
      // value to the URL written by _jspx_meth_s_url_2.
      out.write("';\n\t\tvar progressBarId = document.getElementById(\"progressId\").value;\n\t\tvar cancelDeployUrl = \"");
      if (_jspx_meth_s_url_2(_jspx_page_context))
        return;
      // isDeploy is read as a string, so any non-empty value counts as true; both branches send
      // the same GET, and both handlers are empty.
      out.write("\"+\"?adminId=\"+progressBarId;\n\t\t\n\t\tvar isDeploy=$(\"#isDeploy\").val();\n\t\tif(isDeploy) {\n\t\t\tLegoTag.Ajax.request({\n\t\t\t\turl : cancelDeployUrl,\n\t\t\t\tmethod : 'GET',\n\t\t\t\tsuccess : function(o) {\t\n\t\t\t\t},\n\t\t\t\tfailure : function() {\t\t\t\n\t\t\t\t}\t\t\t\n\t\t\t});\n\t\t} else {\n\t\t\tLegoTag.Ajax.request({\n\t\t\t\turl : cancelDeployUrl,\n\t\t\t\tmethod : 'GET',\n\t\t\t\tsuccess : function(o) {\t\t\t\n\t\t\t\t},\n\t\t\t\tfailure : function() {\t\t\t\n\t\t\t\t}\t\t\t\n\t\t\t});\n\t\t}\n\t}\n\t\t</script>\n\t<body onload=\"onElementReady()\">\n\t\t");
      // The hidden progressId field is written into the body, so it exists before onload fires and
      // before the first poll after 200 ms reads it.
      if (_jspx_meth_s_hidden_0(_jspx_page_context))
        return;
      out.write('\n');
      out.write('\t');
      out.write('\t');
      // The window tag writes the progress bar, the status text and the Cancel button, all as its
      // body.
      if (_jspx_meth_s_window_0(_jspx_page_context))
        return;
      // The closing markup is only reached when no tag ended the page early.
      out.write("\n\t</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException means a tag chose to end the page, so it is swallowed and not reported
      // as an error.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Buffered output is cleared only when nothing has been sent yet; once the response is
        // committed, the remaining buffer is flushed instead, because already-sent bytes cannot be
        // taken back. IOExceptions from this step are ignored so that the original error is still
        // handled.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // If the failure happened before the page context existed, the Throwable is wrapped in a
        // ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns and errors, so the pooled page context is
      // always handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the head tag with no parent and no body. It returns true only when doEndTag asks to skip
   * the rest of the page; the other helpers without a body follow the same steps.
   */
  private boolean _jspx_meth_s_head_0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_s_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_s_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Tracks whether the tag went back to its pool, so that the finally block knows whether to
    // release it fully.
    boolean _jspx_th_s_head_0_reused = false;
    try {
      _jspx_th_s_head_0.setPageContext(_jspx_page_context);
      _jspx_th_s_head_0.setParent(null);
      int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
      // The return value of doStartTag is ignored because the tag has no body to evaluate.
      if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Reached only on normal completion; on SKIP_PAGE or an exception the flag stays false, and
      // releaseTag releases the tag instead of leaving it in the pool.
      _jspx_tagPool_s_head.reuse(_jspx_th_s_head_0);
      _jspx_th_s_head_0_reused = true;
    } finally {
      // Runs even after the early return above, so a tag is never left borrowed.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_head_0, _jsp_getInstanceManager(), _jspx_th_s_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the context-aware URL of the jQuery file straight into the src attribute of the script
   * tag.
   */
  private boolean _jspx_meth_s_url_0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      // The path starts with a slash and is resolved against the application context by the URL
      // tag.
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
   * Writes the progress-poll URL into the stepUrl JavaScript string.
   */
  private boolean _jspx_meth_s_url_1(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent(null);
      _jspx_th_s_url_1.setValue("/device/collect/fetchCollectProgress.do");
      // none stops the current request's query parameters from being added to the URL, so the
      // browser gets a fixed URL and sends progressId in the POST body instead.
      _jspx_th_s_url_1.setIncludeParams("none");
      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_includeParams_value_nobody.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Writes the localized completed label that follows the percentage in the ptext span.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      // The text tag looks up this key in the resource bundles and writes the message, not the key
      // itself.
      _jspx_th_s_text_0.setName("com.hs.vsm.secservice.ddos.policy.progressbar.completed");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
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
   * Writes the message for a cancelled deploy that succeeded, for use as a JavaScript string.
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("com.hs.vsm.secservice.ddos.policy.canceldeploysucceed");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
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

  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("com.hs.vsm.secservice.ddos.policy.canceldeployfailed");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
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

  private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("com.hs.vsm.secservice.ddos.policy.cancelundeploysucceed");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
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
   * Writes the message for a cancelled undeploy that failed, the last of the four cancel messages.
   */
  private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("com.hs.vsm.secservice.ddos.policy.cancelundeployfailed");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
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
   * Writes the cancel endpoint URL, which the browser then extends with the adminId query
   * parameter.
   */
  private boolean _jspx_meth_s_url_2(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent(null);
      // includeParams none matters here as well: the script appends its own ?adminId=, and this
      // only forms a valid query if the written URL has no query string of its own.
      _jspx_th_s_url_2.setValue("/vsm/policy/ddos/cancelDeployUndeploy.do");
      _jspx_th_s_url_2.setIncludeParams("none");
      int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_includeParams_value_nobody.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  /**
   * Writes the hidden input that carries the job id from the server-side value stack to the
   * browser script.
   */
  private boolean _jspx_meth_s_hidden_0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_value_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent(null);
      // %{progressId} is evaluated as an expression, not copied as literal text. The id must stay
      // progressId, because startProgress and cancelDeployOrUndeploy read the field by that id.
      _jspx_th_s_hidden_0.setValue("%{progressId}");
      _jspx_th_s_hidden_0.setName("progressId");
      _jspx_th_s_hidden_0.setId("progressId");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_value_name_id_nobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Runs the window tag with a body. Nested tags get this tag as their parent, and their true
   * result is passed straight up to _jspService.
   */
  private boolean _jspx_meth_s_window_0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_s_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_s_window_nobody.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_s_window_0_reused = false;
    try {
      _jspx_th_s_window_0.setPageContext(_jspx_page_context);
      _jspx_th_s_window_0.setParent(null);
      int _jspx_eval_s_window_0 = _jspx_th_s_window_0.doStartTag();
      // SKIP_BODY leaves the window empty; any other value from doStartTag writes the body.
      if (_jspx_eval_s_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // For any value other than EVAL_BODY_INCLUDE, body output goes to a buffer that the tag
        // can read, and out is switched to that buffer until popBody.
        if (_jspx_eval_s_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_window_0);
        // The body holds a 500px bar whose inner div starts at width 0px, the status label, and
        // the ptext span that the poll handler fills with the percentage text.
        do {
          out.write("\n\t\t\t<div id=\"outerBorder\"\n\t\t\t\tstyle=\"margin: 20px 0 0 40px; width:500px; height:20px; border:1px #404142 solid;\">\n\t\t\t\t<div id=\"innerProgress\"\n\t\t\t\t\tstyle=\"width: 0px; height: 20px; background-color: #5ebe44; filter:alpha(opacity=40); -moz-opacity: 0.4; opacity: 0.4;\"></div>\n\t\t\t</div>\n\t\t\t<div id=\"appendText\" style=\"margin: 15px 0 0 40px;\">\n\t\t\t\t<b>");
          if (_jspx_meth_s_text_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_window_0, _jspx_page_context))
            return true;
          if (_jspx_meth_s_text_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_window_0, _jspx_page_context))
            return true;
          out.write(" &nbsp;</b>\n\t\t\t\t<span id=\"ptext\"></span>\n\t\t\t</div>\n\t\t\t");
          out.write("\n\t\t\t");
          if (_jspx_meth_s_buttonarea_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          // The body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN; any
          // other value ends the loop after one pass.
          int evalDoAfterBody = _jspx_th_s_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the outer writer only in the buffered case, matching the earlier
        // startBufferedBody call so the writer stack stays balanced.
        if (_jspx_eval_s_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // doEndTag runs even when the body was skipped, and it can still end the whole page.
      if (_jspx_th_s_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_window_nobody.reuse(_jspx_th_s_window_0);
      _jspx_th_s_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_window_0, _jsp_getInstanceManager(), _jspx_th_s_window_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized status label inside the bold element of the window body.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_window_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      // The parent is set to the enclosing window tag so that the nested tag can find it at run
      // time.
      _jspx_th_s_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_window_0);
      _jspx_th_s_text_5.setName("com.hs.vsm.secservice.ddos.policy.progressbar.status");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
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
   * Writes the localized separator that follows the status label.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_window_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_window_0);
      _jspx_th_s_text_6.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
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
   * Runs the button-area tag inside the window, with the same buffered-body handling and
   * EVAL_BODY_AGAIN loop as the window tag.
   */
  private boolean _jspx_meth_s_buttonarea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_window_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_s_buttonarea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_s_buttonarea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_s_buttonarea_0_reused = false;
    try {
      _jspx_th_s_buttonarea_0.setPageContext(_jspx_page_context);
      _jspx_th_s_buttonarea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_window_0);
      int _jspx_eval_s_buttonarea_0 = _jspx_th_s_buttonarea_0.doStartTag();
      // On SKIP_BODY the Cancel button is never written.
      if (_jspx_eval_s_buttonarea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_buttonarea_0);
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_button_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_buttonarea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_s_buttonarea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_buttonarea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_buttonarea.reuse(_jspx_th_s_buttonarea_0);
      _jspx_th_s_buttonarea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_buttonarea_0, _jsp_getInstanceManager(), _jspx_th_s_buttonarea_0_reused);
    }
    return false;
  }

  /**
   * Writes the Cancel button, whose click handler is the cancelDeployOrUndeploy function defined
   * in the inline script.
   */
  private boolean _jspx_meth_s_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_buttonarea_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_s_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_s_button_value_id_onclick_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_s_button_0_reused = false;
    try {
      _jspx_th_s_button_0.setPageContext(_jspx_page_context);
      _jspx_th_s_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_buttonarea_0);
      // The label is an expression that resolves the localized cancel text through getText when
      // the page is rendered.
      _jspx_th_s_button_0.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.cancel')}");
      _jspx_th_s_button_0.setId("btnCancel");
      // The id btnCancel must match the id that cancelDeployOrUndeploy passes to
      // LegoTag.setDisabled, or the button will stay enabled after a click.
      _jspx_th_s_button_0.setOnclick("cancelDeployOrUndeploy()");
      int _jspx_eval_s_button_0 = _jspx_th_s_button_0.doStartTag();
      if (_jspx_th_s_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_button_value_id_onclick_nobody.reuse(_jspx_th_s_button_0);
      _jspx_th_s_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_button_0, _jsp_getInstanceManager(), _jspx_th_s_button_0_reused);
    }
    return false;
  }
}
