/*
 * Serves an HTML page that starts a policy export on the server and shows its progress as a bar.
 * _jspService writes the markup in order and calls one private helper per custom tag; each helper
 * takes a handler from the matching TagHandlerPool, configures it, runs it, and returns true when
 * the tag asks to skip the rest of the page, which makes _jspService stop writing. The emitted
 * script reads the hidden fields written in the body, posts the export request once the body
 * loads, and polls a progress URL every two seconds until it reports 100 or the export request
 * finishes. The pools are created in _jspInit and released in _jspDestroy, so requests depend on
 * _jspInit having run.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos;

import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.WindowTag;

import java.io.IOException;
import java.util.Map;

import javax.el.ExpressionFactory;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;
import org.apache.tomcat.InstanceManager;

/**
 * HttpJspBase routes each request to _jspService and calls _jspInit and _jspDestroy around the
 * servlet's life.
 */
public final class progressbarExportPolicy_jsp extends HttpJspBase
  implements JspSourceDependent
{
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Never assigned in this class, so getDependants always returns null.
   */
  private static Map<String, Long> _jspx_dependants;
  /**
   * One pool per tag class and attribute set: urlIncludeParamsNobodyPool serves all four URL
   * helpers, textNameNobodyPool all four text helpers and hiddenValueNameNobodyPool all seven
   * hidden fields, since each group sets the same attributes.
   */
  private TagHandlerPool headNobodyPool;
  private TagHandlerPool urlIncludeParamsNobodyPool;
  private TagHandlerPool textNameNobodyPool;
  private TagHandlerPool hiddenValueNameNobodyPool;
  private TagHandlerPool windowPool;
  private TagHandlerPool buttonAreaPool;
  private TagHandlerPool buttonValueOnclickIdNobodyPool;
  /**
   * Volatile so the double-checked lazy initialisation in the two getters below hands a fully
   * built object to other request threads.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  private volatile InstanceManager _jsp_instancemanager;

  public Map<String, Long> getDependants()
  {
    return _jspx_dependants;
  }

  /**
   * Double-checked locking: the unsynchronised first read avoids the lock once the factory is set,
   * and the second read inside the lock stops two threads that both saw null from each fetching
   * one.
   */
  public ExpressionFactory _jsp_getExpressionFactory() {
    if (this._el_expressionfactory == null) {
      synchronized (this) {
        if (this._el_expressionfactory == null) {
          this._el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return this._el_expressionfactory;
  }

  /**
   * Same lazy pattern; every helper's finally block calls this, so the first tag written on the
   * first request sets it up.
   */
  public InstanceManager _jsp_getInstanceManager() {
    if (this._jsp_instancemanager == null) {
      synchronized (this) {
        if (this._jsp_instancemanager == null) {
          this._jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return this._jsp_instancemanager;
  }

  /**
   * Must run before any request, because every helper dereferences these pools without a null
   * check.
   */
  public void _jspInit() {
    this.headNobodyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.urlIncludeParamsNobodyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.textNameNobodyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.hiddenValueNameNobodyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.windowPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.buttonAreaPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.buttonValueOnclickIdNobodyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by each pool; no request should reach _jspService after this.
   */
  public void _jspDestroy() {
    this.headNobodyPool.release();
    this.urlIncludeParamsNobodyPool.release();
    this.textNameNobodyPool.release();
    this.hiddenValueNameNobodyPool.release();
    this.windowPool.release();
    this.buttonAreaPool.release();
    this.buttonValueOnclickIdNobodyPool.release();
  }

  /**
   * Writes the page top to bottom. A helper returning true means a tag's doEndTag returned
   * SKIP_PAGE, so the method returns at once and the response ends at that point; the finally
   * block still releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    Object page = this;
    JspWriter _jspx_out = null;

    PageContext _jspx_page_context = null;
    try
    {
      // Set before any writer is obtained, because the servlet API applies the charset only if it
      // is set before the response writer is fetched.
      response.setContentType("text/html;charset=UTF-8");

      // Arguments: no error page URL, a session is needed, an 8192-character buffer, and autoflush
      // on, so output beyond the buffer is flushed rather than raising an overflow.
      PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);

      _jspx_page_context = pageContext;

      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      JspWriter out = pageContext.getOut();

      // Copied to the outer variable so the catch block can reach the writer to clear or flush it.
      _jspx_out = out;

      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("<html>\n");
      out.write("\t<head>\n");
      out.write("\t\t");
      // Like every helper below, this returns true only when its tag's doEndTag returned
      // SKIP_PAGE.
      if (writeHeadTag(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\t</head>\n");
      out.write("\t<script type=\"text/javascript\">\n");
      // count holds the last percentage from the progress poll; timerIntervalId, declared further
      // down, is the handle that the export success handler and the exception check clear to stop
      // polling.
      out.write("\tvar count = 0;\n");
      out.write("\tvar timeOut;\n");
      // The URL tag writes the context-relative action path directly into this JavaScript string
      // literal.
      out.write("    var batchUrl = \"");
      if (writeBatchUrlTag(_jspx_page_context))
        return;
      out.write("\";\n");
      // The message text is written between single quotes, so its content becomes part of the
      // script literal.
      out.write("    var IMPORT_RESLULT = '");
      if (writeImportResultText(_jspx_page_context))
        return;
      out.write("';\n");
      out.write("    var impot_flag = 0;\n");
      out.write("\t\n");
      // Runs from the body's onload, after the hidden fields exist. It schedules a poll 200 ms
      // later and sends the export request with a timeout of 120*60*1000 = 7,200,000 ms, which is
      // two hours.
      out.write("\tfunction onElementReady() \n");
      out.write("\t{\n");
      out.write("\t\tsetTimeout(startProgress,200);\n");
      out.write("\t\tvar singTimeOut = 120*60*1000;\n");
      out.write("\t\tvar progressId = document.getElementById(\"progressId\").value;\n");
      out.write("\t\tvar idStr = document.getElementById(\"idStr\").value;\n");
      out.write("\t\tvar dimension = document.getElementById(\"dimension\").value;\n");
      out.write("\t\t\tvar deviceIp = document.getElementById(\"deviceIp\").value;\n");
      // Both building the export URL and finishing the export go through promptWnd, the window
      // found by the id exportSelFileByZone.
      out.write("\t\t\tvar promptWnd = LegoTag.getWindowForExtId(\"exportSelFileByZone\");\n");
      out.write("\t     var stepUrl = \"\";\n");
      out.write("\t\tvar startNum = \tdocument.getElementById(\"startNum\").value;\n");
      out.write("\t\tvar endNum = \tdocument.getElementById(\"endNum\").value;\n");
      // dimension exactly equal to device sends the device id and IP to the by-device action; any
      // other value, empty included, takes the zone branch, which appends each selected grid row
      // id plus a comma (rows 3 and 7 give 3,7,) and reads zoneNames and exportTag from promptWnd.
      out.write("\t   \tif(\"device\"==dimension)\n");
      out.write("\t\t\t{\n");
      out.write("\t\t\t\t\t stepUrl = \"");
      if (writeExportByDeviceUrl(_jspx_page_context))
        return;
      out.write("\"+\"?progressBarId=\"+progressId+\"&dimension=\"+dimension+\"&deviceId=\"+idStr+\"&deviceIp=\"+deviceIp+\"&exportContentStr=\"+promptWnd.dealSelectContent()+\"&startNum=\"+startNum+\"&endNum=\"+endNum;\n");
      out.write("\t\t\t}else\n");
      out.write("\t\t\t{\n");
      out.write("\t\t\t           var deviceRecord = promptWnd.LegoTag.getGridSelectedData(\"zoneDeviceList\");\n");
      out.write("\t\t\t\t\t\tvar deviceIdStr = \"\";\n");
      out.write("\t\t\t\t\t\tfor(var i = 0;i<deviceRecord.length;i++)\n");
      out.write("\t\t\t\t\t\t{\n");
      out.write("\t\t\t\t\t\t  deviceIdStr+=deviceRecord[i].id+\",\";\n");
      out.write("\t\t\t\t\t\t}\n");
      out.write("\t\t\t    \t  var zoneNames =\"\";\n");
      out.write("\t\t\t    \t  var exportTag = \"\";\n");
      out.write("\t\t\t\t\tzoneNames =\tpromptWnd. document.getElementById(\"zoneNames\").value;\n");
      out.write("\t\t\t\t\texportTag = \tpromptWnd. document.getElementById(\"exportTag\").value;\n");
      out.write("\t\t\t\t    stepUrl = \"");
      if (writeExportByZoneUrl(_jspx_page_context))
        return;
      out.write("\"+\"?progressBarId=\"+progressId+\"&idStr=\"+idStr+\"&dimension=\"+dimension+\"&exportContentStr=\"+promptWnd.dealSelectContent()+\"&deviceIdStr=\"+deviceIdStr+\"&zoneNames=\"+zoneNames+\"&exportTag=\"+exportTag+\"&startNum=\"+startNum+\"&endNum=\"+endNum;\n");
      out.write("\t\t\t}\n");
      out.write("\n");
      // On success the polling interval is cleared first so no later poll acts on closed windows,
      // closewin receives the export file name from the hidden field, and the progressBar window
      // in the top frame closes itself; on error both windows are closed.
      out.write("\t\tLegoTag.Ajax.request({\n");
      out.write("\t\t\turl : stepUrl,\n");
      out.write("\t\t\tmethod : 'post',\n");
      out.write("\t\t\ttimeout :singTimeOut,\n");
      out.write("\t\t\tsuccess : function(action) \n");
      out.write("\t\t\t{\n");
      out.write("\t\t\t    \tclearInterval(timerIntervalId);\n");
      out.write("\t\t    \t    var promptWnd = LegoTag.getWindowForExtId(\"exportSelFileByZone\");\n");
      out.write("\t\t\t\t\tvar exportFileName = document.getElementById(\"exportFileName\").value;\n");
      out.write("\t\t\t\t\tpromptWnd.closewin(exportFileName);\n");
      out.write("\t\t    \t    top.LegoTag.getWindowForExtId(\"progressBar\").LegoTag.getSelfWindow().close();\n");
      out.write("\t\t\t},\n");
      out.write("\t\t\terror : function() \n");
      out.write("\t\t\t{\n");
      out.write("\t\t\t\tLegoTag.getWindowForExtId(\"exportSelFileByZone\").close();\n");
      out.write("\t\t\t    top.LegoTag.getWindowForExtId(\"progressBar\").LegoTag.getSelfWindow().close();\n");
      out.write("\t\t\t}\n");
      out.write("        });\n");
      out.write("\t}\n");
      out.write("\t\n");
      // Called every 2000 ms by setInterval and once 200 ms after load. The reply is parsed as an
      // integer percent, drawn by renderProgress and shown in ptext as, say, 40% followed by the
      // completed text; at 100 or more it closes the windows as the export success handler does.
      out.write("\tfunction startProgress()\n");
      out.write("\t{\n");
      out.write("\t\tvar progressId = document.getElementById(\"progressId\").value;\n");
      out.write("\t\tvar singTimeOut = 120*60*1000;\n");
      out.write("\t\t\n");
      out.write("\t\tvar stepUrl = \"");
      if (writeProgressResultUrl(_jspx_page_context))
        return;
      out.write("\"+\"?progressBarId=\"+progressId;\n");
      out.write("\t\tLegoTag.Ajax.request({\n");
      out.write("\t\t\turl : stepUrl,\n");
      out.write("\t\t\tmethod : 'GET',\n");
      out.write("\t\t\ttimeout : singTimeOut,\n");
      out.write("\t\t\tsuccess : function(o) \n");
      out.write("\t\t\t{\n");
      out.write("\t\t\t\tcount = parseInt(o.responseText);\n");
      out.write("\t\t\t\trenderProgress(count);\n");
      out.write("\t\t\t\tvar exportFileName = document.getElementById(\"exportFileName\").value;\n");
      out.write("\t\t\t\tdocument.getElementById('ptext').innerHTML=count+\"% ");
      if (writeCompletedText(_jspx_page_context))
        return;
      out.write("\";\t\n");
      out.write("\t\t\t\tif(count>=100) \n");
      out.write("\t\t\t\t{  \n");
      out.write("\t\t\t\t\tvar promptWnd = LegoTag.getWindowForExtId(\"exportSelFileByZone\");\n");
      out.write("\t\t\t\t\tvar exportFileName = document.getElementById(\"exportFileName\").value;\n");
      out.write("\t\t\t\t\tpromptWnd.closewin(exportFileName);\n");
      out.write("\t\t\t    \ttop.LegoTag.getWindowForExtId(\"progressBar\").LegoTag.getSelfWindow().close();\n");
      out.write("\t\t\t\t}\n");
      out.write("\t\t\t},\n");
      out.write("\t\t\tcallback : function() \n");
      out.write("\t\t\t{\n");
      // The third callback argument's responseText is searched for the marker
      // exceptionpage,showexception; a match stops polling and closes the export window.
      out.write("\t\t\t    if (arguments[2].responseText.indexOf(\"exceptionpage,showexception\") >= 0)\n");
      out.write("\t\t\t    {\n");
      out.write("\t\t\t\t    clearInterval(timerIntervalId);\n");
      out.write("\t\t\t\t    LegoTag.getWindowForExtId(\"exportSelFileByZone\").close();\n");
      out.write("                }\n");
      out.write("\t\t\t}\n");
      out.write("\t\t});\n");
      out.write("\t}\n");
      out.write("\n");
      // Starts polling as soon as the script is parsed, before onload fires, so the handle exists
      // by the time the export success handler clears it.
      out.write("\tvar timerIntervalId=setInterval(startProgress,2000);\n");
      out.write("\n");
      out.write("\tfunction renderProgress(count)\n");
      out.write("\t{\n");
      // Five units per percent: 40 gives 200 and 100 gives 500, the width set on outerBorder.
      out.write("\t\tdocument.getElementById('innerProgress').style.width=5*count+\"\";\n");
      out.write("\t}\n");
      out.write("\t\n");
      // Bound to the Cancel button; it posts the progress id to cancelExport.do and closes both
      // windows on success.
      out.write("\tfunction cancel()\n");
      out.write("\t{\n");
      out.write("\t\tvar progressId = document.getElementById(\"progressId\").value;\n");
      out.write("        LegoTag.Ajax.request({\n");
      out.write("        \t\ttimeout : 12000000,\n");
      out.write("\t\t\turl : WEB_ROOT_ABS_PATH + \"/neglobalconf/business/cancelExport.do?progressBarId=\"+progressId,\n");
      out.write("\t\t\tmethod : 'post',\n");
      out.write("\t\t\tsuccess : function(action) {\n");
      out.write("\t\t\t\t LegoTag.getWindowForExtId(\"exportSelFileByZone\").close();\n");
      out.write("\t\t\t\ttop.LegoTag.getWindowForExtId(\"progressBar\").LegoTag.getSelfWindow().close();\n");
      out.write("\t\t\t},\n");
      out.write("\t\t\tcallback : function() {\n");
      out.write("\t\t\t}\n");
      out.write("      \t\t});\n");
      out.write("\t}\n");
      out.write("\t\n");
      out.write("\t</script>\n");
      // onload rather than an inline call, so onElementReady runs only after the hidden inputs
      // below are in the document.
      out.write("\t<body onload=\"onElementReady()\">\n");
      out.write("\t\t");
      // The script looks these hidden fields up by ids equal to their names, so renaming a field
      // needs the same change in the script.
      if (writeProgressIdHidden(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\t\t\t");
      if (writeIdStrHidden(_jspx_page_context))
        return;
      out.write("\t\n");
      out.write("\t\t\t");
      if (writeDeviceIpHidden(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\t\t\t");
      if (writeDimensionHidden(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\t\t\t");
      if (writeExportFileNameHidden(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\t\t\t");
      if (writeStartNumHidden(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\t\t\t");
      if (writeEndNumHidden(_jspx_page_context))
        return;
      // Writer.write(int) emits single characters: 10 is a newline and 9 a tab, matching the
      // indentation of the string writes.
      out.write(10);
      out.write(9);
      out.write(9);
      // The window tag wraps the progress bar, the status label and the Cancel button.
      if (writeWindowTag(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\t</body>\n");
      out.write("</html>");
    }
    catch (Throwable t) {
      // SkipPageException is a tag's normal way to stop the page and is swallowed; anything else
      // clears the unsent buffer, or flushes it when the response is already committed, and then
      // goes to the page's error handling.
      if (!(t instanceof SkipPageException)) {
        JspWriter out = _jspx_out;
        if ((out != null) && (out.getBufferSize() != 0))
          try {
            if (response.isCommitted())
              out.flush();
            else
              out.clearBuffer();
          }
          catch (IOException e)
          {
          }
        // With no page context, as when getPageContext itself threw, the throwable is wrapped in a
        // ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t); else
          throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns taken when a tag skips the page.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * The pattern all helpers share: take a handler from its pool, set page context and parent (null
   * at top level), run it, and return true if doEndTag gives SKIP_PAGE (5). Only after a normal
   * end is the handler put back with reuse and flagged; the finally call releases it through the
   * instance manager when it was not put back, covering both SKIP_PAGE and exceptions.
   */
  private boolean writeHeadTag(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    SwebHeadTag _jspx_th_sweb_head_0 = (SwebHeadTag)this.headNobodyPool.get(SwebHeadTag.class);
    boolean _jspx_th_sweb_head_0_reused = false;
    try {
      _jspx_th_sweb_head_0.setPageContext(_jspx_page_context);

      _jspx_th_sweb_head_0.setParent(null);

      // The start result is not checked because this tag is used without a body.
      int _jspx_eval_sweb_head_0 = _jspx_th_sweb_head_0.doStartTag();
      if (_jspx_th_sweb_head_0.doEndTag() == 5) {
        return true;
      }
      this.headNobodyPool.reuse(_jspx_th_sweb_head_0);
      _jspx_th_sweb_head_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_sweb_head_0, _jsp_getInstanceManager(), _jspx_th_sweb_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the /batchOper.do action path into the batchUrl string; includeParams none keeps the
   * current request's parameters out of it.
   */
  private boolean writeBatchUrlTag(PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    URLTag _jspx_th_s_url_0 = (URLTag)this.urlIncludeParamsNobodyPool.get(URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);

      _jspx_th_s_url_0.setParent(null);

      _jspx_th_s_url_0.setValue("/batchOper.do");

      _jspx_th_s_url_0.setIncludeParams("none");

      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == 5) {
        return true;
      }
      this.urlIncludeParamsNobodyPool.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the localised text for key atic.user.title.import.result into IMPORT_RESLULT.
   */
  private boolean writeImportResultText(PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_s_text_0 = (TextTag)this.textNameNobodyPool.get(TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);

      _jspx_th_s_text_0.setParent(null);

      _jspx_th_s_text_0.setName("atic.user.title.import.result");

      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == 5) {
        return true;
      }
      this.textNameNobodyPool.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * includeParams none keeps the current request's parameters out of the rendered path, which the
   * script needs because it appends its own query string beginning with a question mark.
   */
  private boolean writeExportByDeviceUrl(PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    URLTag _jspx_th_s_url_1 = (URLTag)this.urlIncludeParamsNobodyPool.get(URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);

      _jspx_th_s_url_1.setParent(null);

      _jspx_th_s_url_1.setValue("/vsm/policy/ddos/exportByDevice.do");

      _jspx_th_s_url_1.setIncludeParams("none");

      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == 5) {
        return true;
      }
      this.urlIncludeParamsNobodyPool.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Action path for the zone branch; the same includeParams rule holds, since the script also
   * appends ?progressBarId= and the other parameters to it.
   */
  private boolean writeExportByZoneUrl(PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    URLTag _jspx_th_s_url_2 = (URLTag)this.urlIncludeParamsNobodyPool.get(URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);

      _jspx_th_s_url_2.setParent(null);

      _jspx_th_s_url_2.setValue("/vsm/policy/ddos/exportByZone.do");

      _jspx_th_s_url_2.setIncludeParams("none");

      int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == 5) {
        return true;
      }
      this.urlIncludeParamsNobodyPool.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  /**
   * Progress poll path; startProgress appends only ?progressBarId= and parses the plain-text reply
   * with parseInt.
   */
  private boolean writeProgressResultUrl(PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    URLTag _jspx_th_s_url_3 = (URLTag)this.urlIncludeParamsNobodyPool.get(URLTag.class);
    boolean _jspx_th_s_url_3_reused = false;
    try {
      _jspx_th_s_url_3.setPageContext(_jspx_page_context);

      _jspx_th_s_url_3.setParent(null);

      _jspx_th_s_url_3.setValue("/neglobalconf/business/getExportZoneProgressResult.do");

      _jspx_th_s_url_3.setIncludeParams("none");

      int _jspx_eval_s_url_3 = _jspx_th_s_url_3.doStartTag();
      if (_jspx_th_s_url_3.doEndTag() == 5) {
        return true;
      }
      this.urlIncludeParamsNobodyPool.reuse(_jspx_th_s_url_3);
      _jspx_th_s_url_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
    }
    return false;
  }

  /**
   * Written after the percent sign inside the double-quoted string assigned to ptext, so it
   * becomes part of every progress label.
   */
  private boolean writeCompletedText(PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_s_text_1 = (TextTag)this.textNameNobodyPool.get(TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);

      _jspx_th_s_text_1.setParent(null);

      _jspx_th_s_text_1.setName("atic.user.import.progressbar.completed");

      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == 5) {
        return true;
      }
      this.textNameNobodyPool.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * The %{...} value is an OGNL expression evaluated against the Struts value stack; progressBarId
   * there becomes the progressId field, which every request in the script sends back as
   * progressBarId.
   */
  private boolean writeProgressIdHidden(PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    HiddenTag _jspx_th_s_hidden_0 = (HiddenTag)this.hiddenValueNameNobodyPool.get(HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);

      _jspx_th_s_hidden_0.setParent(null);

      _jspx_th_s_hidden_0.setName("progressId");

      _jspx_th_s_hidden_0.setValue("%{progressBarId}");

      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == 5) {
        return true;
      }
      this.hiddenValueNameNobodyPool.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Sent as deviceId in the device branch and as idStr in the zone branch.
   */
  private boolean writeIdStrHidden(PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    HiddenTag _jspx_th_s_hidden_1 = (HiddenTag)this.hiddenValueNameNobodyPool.get(HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);

      _jspx_th_s_hidden_1.setParent(null);

      _jspx_th_s_hidden_1.setName("idStr");

      _jspx_th_s_hidden_1.setValue("%{idStr}");

      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == 5) {
        return true;
      }
      this.hiddenValueNameNobodyPool.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Only the device branch of the export URL sends this value.
   */
  private boolean writeDeviceIpHidden(PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    HiddenTag _jspx_th_s_hidden_2 = (HiddenTag)this.hiddenValueNameNobodyPool.get(HiddenTag.class);
    boolean _jspx_th_s_hidden_2_reused = false;
    try {
      _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);

      _jspx_th_s_hidden_2.setParent(null);

      _jspx_th_s_hidden_2.setName("deviceIp");

      _jspx_th_s_hidden_2.setValue("%{deviceIp}");

      int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
      if (_jspx_th_s_hidden_2.doEndTag() == 5) {
        return true;
      }
      this.hiddenValueNameNobodyPool.reuse(_jspx_th_s_hidden_2);
      _jspx_th_s_hidden_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_2, _jsp_getInstanceManager(), _jspx_th_s_hidden_2_reused);
    }
    return false;
  }

  /**
   * Its value picks the export branch: exactly device goes by device, anything else by zone.
   */
  private boolean writeDimensionHidden(PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    HiddenTag _jspx_th_s_hidden_3 = (HiddenTag)this.hiddenValueNameNobodyPool.get(HiddenTag.class);
    boolean _jspx_th_s_hidden_3_reused = false;
    try {
      _jspx_th_s_hidden_3.setPageContext(_jspx_page_context);

      _jspx_th_s_hidden_3.setParent(null);

      _jspx_th_s_hidden_3.setName("dimension");

      _jspx_th_s_hidden_3.setValue("%{dimension}");

      int _jspx_eval_s_hidden_3 = _jspx_th_s_hidden_3.doStartTag();
      if (_jspx_th_s_hidden_3.doEndTag() == 5) {
        return true;
      }
      this.hiddenValueNameNobodyPool.reuse(_jspx_th_s_hidden_3);
      _jspx_th_s_hidden_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_3, _jsp_getInstanceManager(), _jspx_th_s_hidden_3_reused);
    }
    return false;
  }

  /**
   * Read by the export success handler and by the poll at 100 percent, and passed to
   * promptWnd.closewin.
   */
  private boolean writeExportFileNameHidden(PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    HiddenTag _jspx_th_s_hidden_4 = (HiddenTag)this.hiddenValueNameNobodyPool.get(HiddenTag.class);
    boolean _jspx_th_s_hidden_4_reused = false;
    try {
      _jspx_th_s_hidden_4.setPageContext(_jspx_page_context);

      _jspx_th_s_hidden_4.setParent(null);

      _jspx_th_s_hidden_4.setName("exportFileName");

      _jspx_th_s_hidden_4.setValue("%{exportFileName}");

      int _jspx_eval_s_hidden_4 = _jspx_th_s_hidden_4.doStartTag();
      if (_jspx_th_s_hidden_4.doEndTag() == 5) {
        return true;
      }
      this.hiddenValueNameNobodyPool.reuse(_jspx_th_s_hidden_4);
      _jspx_th_s_hidden_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_4, _jsp_getInstanceManager(), _jspx_th_s_hidden_4_reused);
    }
    return false;
  }

  /**
   * Sent unchanged as startNum in both export URLs.
   */
  private boolean writeStartNumHidden(PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    HiddenTag _jspx_th_s_hidden_5 = (HiddenTag)this.hiddenValueNameNobodyPool.get(HiddenTag.class);
    boolean _jspx_th_s_hidden_5_reused = false;
    try {
      _jspx_th_s_hidden_5.setPageContext(_jspx_page_context);

      _jspx_th_s_hidden_5.setParent(null);

      _jspx_th_s_hidden_5.setName("startNum");

      _jspx_th_s_hidden_5.setValue("%{startNum}");

      int _jspx_eval_s_hidden_5 = _jspx_th_s_hidden_5.doStartTag();
      if (_jspx_th_s_hidden_5.doEndTag() == 5) {
        return true;
      }
      this.hiddenValueNameNobodyPool.reuse(_jspx_th_s_hidden_5);
      _jspx_th_s_hidden_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_5, _jsp_getInstanceManager(), _jspx_th_s_hidden_5_reused);
    }
    return false;
  }

  /**
   * Sent unchanged as endNum in both export URLs.
   */
  private boolean writeEndNumHidden(PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    HiddenTag _jspx_th_s_hidden_6 = (HiddenTag)this.hiddenValueNameNobodyPool.get(HiddenTag.class);
    boolean _jspx_th_s_hidden_6_reused = false;
    try {
      _jspx_th_s_hidden_6.setPageContext(_jspx_page_context);

      _jspx_th_s_hidden_6.setParent(null);

      _jspx_th_s_hidden_6.setName("endNum");

      _jspx_th_s_hidden_6.setValue("%{endNum}");

      int _jspx_eval_s_hidden_6 = _jspx_th_s_hidden_6.doStartTag();
      if (_jspx_th_s_hidden_6.doEndTag() == 5) {
        return true;
      }
      this.hiddenValueNameNobodyPool.reuse(_jspx_th_s_hidden_6);
      _jspx_th_s_hidden_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_6, _jsp_getInstanceManager(), _jspx_th_s_hidden_6_reused);
    }
    return false;
  }

  /**
   * Body tag protocol: a start result of SKIP_BODY (0) writes no body, EVAL_BODY_INCLUDE (1)
   * writes straight to the current writer, and any other result, EVAL_BODY_BUFFERED, pushes a body
   * content so the tag can capture what is written. The body repeats while doAfterBody returns
   * EVAL_BODY_AGAIN (2), and the pushed body is popped before doEndTag.
   */
  private boolean writeWindowTag(PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    WindowTag _jspx_th_sweb_window_0 = (WindowTag)this.windowPool.get(WindowTag.class);
    boolean _jspx_th_sweb_window_0_reused = false;
    try {
      _jspx_th_sweb_window_0.setPageContext(_jspx_page_context);

      _jspx_th_sweb_window_0.setParent(null);

      int _jspx_eval_sweb_window_0 = _jspx_th_sweb_window_0.doStartTag();
      if (_jspx_eval_sweb_window_0 != 0) {
        if (_jspx_eval_sweb_window_0 != 1) {
          // out is reassigned so the body writes below go into the pushed body content.
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_sweb_window_0);
        }
        do {
          out.write("\n");
          out.write("\t\t\t<div id=\"outerBorder\"\n");
          out.write("\t\t\t\tstyle=\"margin: 20px 0 0 40px; width:500px; height:20px; border:1px #404142 solid;\">\n");
          // innerProgress starts at zero width inside the 500px outerBorder, and renderProgress
          // widens it.
          out.write("\t\t\t\t<div id=\"innerProgress\"\n");
          out.write("\t\t\t\t\tstyle=\"width: 0px; height: 20px; background-color: #5ebe44; filter:alpha(opacity=40); -moz-opacity: 0.4; opacity: 0.4;\"></div>\n");
          out.write("\t\t\t</div>\n");
          out.write("\t\t\t<div id=\"appendText\" style=\"margin: 15px 0 0 40px;\">\n");
          out.write("\t\t\t\t<b>");
          // Nested helpers get this tag as parent and fetch the current writer from the page
          // context, so they write into the same buffer as this body.
          if (writeStatusText(_jspx_th_sweb_window_0, _jspx_page_context))
            return true;
          if (writeColonText(_jspx_th_sweb_window_0, _jspx_page_context))
            return true;
          out.write(" &nbsp;</b>\n");
          out.write("\t\t\t\t<span id=\"ptext\"></span>\n");
          out.write("\t\t\t</div>\n");
          out.write("\t\t\t");
          if (writeButtonAreaTag(_jspx_th_sweb_window_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write(9);
          out.write(9);
          // A result of 2 repeats the whole body, nested tags included; any other value ends the
          // loop.
          int evalDoAfterBody = _jspx_th_sweb_window_0.doAfterBody();
          if (evalDoAfterBody != 2) {
            break;
          }
        }
        while (true);

        if (_jspx_eval_sweb_window_0 != 1) {
          // Popping restores the enclosing writer; without it doEndTag and the rest of the page
          // would be written into the body buffer.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_sweb_window_0.doEndTag() == 5) {
        return true;
      }
      this.windowPool.reuse(_jspx_th_sweb_window_0);
      _jspx_th_sweb_window_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_sweb_window_0, _jsp_getInstanceManager(), _jspx_th_sweb_window_0_reused);
    }
    return false;
  }

  /**
   * Status label key, with the window tag as parent.
   */
  private boolean writeStatusText(JspTag _jspx_th_sweb_window_0, PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_s_text_2 = (TextTag)this.textNameNobodyPool.get(TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);

      _jspx_th_s_text_2.setParent((Tag)_jspx_th_sweb_window_0);

      _jspx_th_s_text_2.setName("atic.user.import.progressbar.status");

      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == 5) {
        return true;
      }
      this.textNameNobodyPool.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Written right after the status text with no space between, forming the label before the nbsp.
   */
  private boolean writeColonText(JspTag _jspx_th_sweb_window_0, PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_s_text_3 = (TextTag)this.textNameNobodyPool.get(TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);

      _jspx_th_s_text_3.setParent((Tag)_jspx_th_sweb_window_0);

      _jspx_th_s_text_3.setName("atic.public.punctuation.colon");

      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == 5) {
        return true;
      }
      this.textNameNobodyPool.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Follows the same body protocol as the window tag, with the Cancel button as its only content.
   */
  private boolean writeButtonAreaTag(JspTag _jspx_th_sweb_window_0, PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ButtonAreaTag _jspx_th_sweb_buttonArea_0 = (ButtonAreaTag)this.buttonAreaPool.get(ButtonAreaTag.class);
    boolean _jspx_th_sweb_buttonArea_0_reused = false;
    try {
      _jspx_th_sweb_buttonArea_0.setPageContext(_jspx_page_context);

      _jspx_th_sweb_buttonArea_0.setParent((Tag)_jspx_th_sweb_window_0);

      int _jspx_eval_sweb_buttonArea_0 = _jspx_th_sweb_buttonArea_0.doStartTag();
      if (_jspx_eval_sweb_buttonArea_0 != 0) {
        if (_jspx_eval_sweb_buttonArea_0 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_sweb_buttonArea_0);
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t");
          if (writeCancelButtonTag(_jspx_th_sweb_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t");
          int evalDoAfterBody = _jspx_th_sweb_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != 2) {
            break;
          }
        }
        while (true);

        if (_jspx_eval_sweb_buttonArea_0 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_sweb_buttonArea_0.doEndTag() == 5) {
        return true;
      }
      this.buttonAreaPool.reuse(_jspx_th_sweb_buttonArea_0);
      _jspx_th_sweb_buttonArea_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_sweb_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_sweb_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * The value is an OGNL expression calling getText for the cancel key, and onclick cancel() ties
   * the button with id btnCancel to the script function that posts to cancelExport.do.
   */
  private boolean writeCancelButtonTag(JspTag _jspx_th_sweb_buttonArea_0, PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ButtonTag _jspx_th_sweb_button_0 = (ButtonTag)this.buttonValueOnclickIdNobodyPool.get(ButtonTag.class);
    boolean _jspx_th_sweb_button_0_reused = false;
    try {
      _jspx_th_sweb_button_0.setPageContext(_jspx_page_context);

      _jspx_th_sweb_button_0.setParent((Tag)_jspx_th_sweb_buttonArea_0);

      _jspx_th_sweb_button_0.setValue("%{getText('com.hs.vsm.secservice.neglobal.cancel')}");

      _jspx_th_sweb_button_0.setId("btnCancel");

      _jspx_th_sweb_button_0.setOnclick("cancel()");

      int _jspx_eval_sweb_button_0 = _jspx_th_sweb_button_0.doStartTag();
      if (_jspx_th_sweb_button_0.doEndTag() == 5) {
        return true;
      }
      this.buttonValueOnclickIdNobodyPool.reuse(_jspx_th_sweb_button_0);
      _jspx_th_sweb_button_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_sweb_button_0, _jsp_getInstanceManager(), _jspx_th_sweb_button_0_reused);
    }
    return false;
  }
}
