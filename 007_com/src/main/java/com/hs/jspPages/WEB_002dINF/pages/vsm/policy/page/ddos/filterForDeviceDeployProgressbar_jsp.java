/*
 * Serves an HTML popup that starts a filter deploy or delete request as soon as it loads, then
 * animates a progress bar until the server answers. _jspService writes the page from top to
 * bottom. Literal HTML and script text alternate with calls to helper methods, one per tag. Each
 * helper borrows a handler from a pool that _jspInit creates and _jspDestroy releases, sets its
 * attributes, and runs it. A helper returns true when the handler ends with SKIP_PAGE, and
 * _jspService then stops writing at once. Struts text, property and url tags fill messages, action
 * values and addresses into the inline script, and the window tag wraps the bar markup and a
 * cancel button.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos;

import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.SwebHeadTag;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.struts2.views.jsp.TextTag;

/**
 * Each instance serves concurrent requests, so per-request state lives in locals and only the tag
 * pools and lazy singletons are shared.
 */
public final class filterForDeviceDeployProgressbar_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * The container's default factory, used to obtain and release each request's page context and
   * the application's expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Static and never assigned in this class, so getDependants hands back null.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * One pool for each combination of tag class and attribute set. Helpers that set the same
   * attributes share a pool, so the text tags all draw from the name pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool__s_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool__s_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool__s_property_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool__s_url_value_includeParams_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool__c_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool__c_buttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool__c_button_value_onclick_nobody;

  /**
   * Both are created lazily by the getters below. volatile lets the double-checked locking publish
   * a fully built object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static map, which stays null because nothing here fills it.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Checks once without the lock and again inside it, so only the first callers pay for
   * synchronization and only one factory is ever stored.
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
   * Uses the same double-checked pattern. Every helper's finally block passes this manager to
   * releaseTag, which uses it to dispose of handlers that were not returned to their pool.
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
   * Must run before any request, because every helper reads these pool fields without a null
   * check.
   */
  public void _jspInit() {
    _jspx_tagPool__s_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool__s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool__s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool__s_url_value_includeParams_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool__c_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool__c_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool__c_button_value_onclick_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers of all seven pools when the servlet is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool__s_head.release();
    _jspx_tagPool__s_text_name.release();
    _jspx_tagPool__s_property_value_nobody.release();
    _jspx_tagPool__s_url_value_includeParams_nobody.release();
    _jspx_tagPool__c_window.release();
    _jspx_tagPool__c_buttonArea.release();
    _jspx_tagPool__c_button_value_onclick_nobody.release();
  }

  /**
   * Handles one request by writing literal markup and invoking tag helpers in document order. A
   * true result from any helper ends the method at once, leaving the rest of the page unwritten,
   * and the finally block still frees the page context.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Sets UTF-8 before the writer is obtained, so the encoding covers everything written.
      response.setContentType("text/html;charset=UTF-8");
      // Creates a page context with a session, an 8192-byte buffer and autoflush on. _jspx_out
      // keeps the writer so the catch block can still reach it.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n<html>\n\t<head>\n\t\t");
      // The head tag's output goes straight into the head element. A SKIP_PAGE from it ends the
      // request with only the opening markup written.
      if (_jspx_meth__s_head_0(_jspx_page_context))
        return;
      // Declares the script's tick counter and interval handle. INFO becomes the title of every
      // alert the script shows, and its text is emitted between single quotes as a JavaScript
      // string literal.
      out.write("\n\t</head>\n\t<script type=\"text/javascript\">\t\n\tvar count=0;\n\tvar threadId;\n\tvar INFO = '");
      if (_jspx_meth__s_text_1(_jspx_page_context))
        return;
      // The keys of progressbarParams are filled from message resources one at a time. statusText,
      // successMsg, cancelMsg, deploySucc, deleteSucc and deployFail are read by the script
      // functions written next.
      out.write("';\n\tvar progressbarParams={\t\t\t\t\t\n\t\t\tstatusText:'");
      if (_jspx_meth__s_text_2(_jspx_page_context))
        return;
      out.write("',\n\t\t\tfailMsg:'");
      if (_jspx_meth__s_text_3(_jspx_page_context))
        return;
      out.write("',\t\n\t\t\tsuccessMsg:'");
      if (_jspx_meth__s_text_4(_jspx_page_context))
        return;
      out.write("',\n\t\t\tcancelMsg:'");
      if (_jspx_meth__s_text_5(_jspx_page_context))
        return;
      out.write("',\n\t\t\tdeploySucc:'");
      if (_jspx_meth__s_text_6(_jspx_page_context))
        return;
      out.write("',\n\t\t\tdeleteSucc:'");
      if (_jspx_meth__s_text_7(_jspx_page_context))
        return;
      out.write("',\n\t\t\tdeployFail:'");
      if (_jspx_meth__s_text_8(_jspx_page_context))
        return;
      // onElementReady sends the request through doDeploy, shows statusText in ptext and calls
      // startProgress2 every 1000 ms. Each tick pre-increments count and sets the bar width to
      // count*10*5, so count 1 gives 50 and count 10 gives 500, the outer border's width. At 10,
      // count drops to -1, so the next tick draws 0 and the cycle restarts. The status text gains
      // one dot per tick until it is three characters longer than statusText, then it resets.
      out.write("'\n\t};\n\t\n\tfunction onElementReady() \n\t{\n\t\tdoDeploy();\n\t\tdocument.getElementById(\"ptext\").innerHTML = progressbarParams.statusText;\n\t\tthreadId = setInterval(startProgress2, 1000);\n\t\t\n\t\t\n\t}\n\tfunction startProgress2()\n\t{\n\t\treportProgressbar(++count*10);\n\t\tif (document.getElementById(\"ptext\").innerHTML.length < (progressbarParams.statusText.length + 3)) \n\t\t{\n\t\t\tdocument.getElementById(\"ptext\").innerHTML = document.getElementById(\"ptext\").innerHTML + \".\";\n\t\t} \n\t\telse \n\t\t{\n\t\t\tdocument.getElementById(\"ptext\").innerHTML = progressbarParams.statusText;\n\t\t}\n\t\t\t\n\t\tif(count>=10)\n\t\t{\n\t\t\tcount=-1;\n\t\t}\n\t}\n\tfunction reportProgressbar(width)\n\t{\n\t\tdocument.getElementById(\"innerProgress\").style.width = width * 5;\n\t}\n\t\n\tfunction onFunctionEnd()\n\t{\n\t\tclearInterval(threadId);\n\t\tdocument.getElementById(\"ptext\").innerHTML = progressbarParams.successMsg;\n\t}\n\tfunction cancelProgress()\n\t{\n\t\tclearInterval(threadId);\n\t\tdocument.getElementById(\"ptext\").innerHTML = progressbarParams.cancelMsg;\n\t}\n\tfunction doDeploy()\n\t{\n\t\tvar strDeployUrl = \"\";\n");
      // The rendered isDeploy text is compared with 'true' in the browser. Any other value, an
      // empty one included, selects the delete address.
      out.write("\t\tif ('");
      if (_jspx_meth__s_property_9(_jspx_page_context))
        return;
      out.write("' == 'true')\n\t\t{\n\t\t\tstrDeployUrl = \"");
      // The deploy action's address is written inside double quotes as a script string.
      if (_jspx_meth__s_url_10(_jspx_page_context))
        return;
      out.write("\";\n\t\t}\n\t\telse\n\t\t{\n\t\t\tstrDeployUrl = \"");
      // This is the delete action's address, used whenever isDeploy is not 'true'.
      if (_jspx_meth__s_url_11(_jspx_page_context))
        return;
      // The ids are written as text between quotes and posted unchanged. The script does not parse
      // them.
      out.write("\";\n\t\t}\n\t\tvar deviceIds = '");
      if (_jspx_meth__s_property_12(_jspx_page_context))
        return;
      out.write("';\n\t\tvar filterId = '");
      if (_jspx_meth__s_property_13(_jspx_page_context))
        return;
      out.write("';\n\t\tvar deleteDeviceIds = '");
      if (_jspx_meth__s_property_14(_jspx_page_context))
        return;
      out.write("';\n\t\tvar isGlobalApplyFilter = '");
      // The global-apply flag is carried to the server as posted text, just as the ids are.
      if (_jspx_meth__s_property_15(_jspx_page_context))
        return;
      out.write("';\n\t\tvar isDeploy = '");
      if (_jspx_meth__s_property_16(_jspx_page_context))
        return;
      // Posts filterId, deviceIds, deleteDeviceIds and isGlobalApplyFilter to the chosen address
      // with an 86400000 ms timeout, which is 24 hours, so a long server run is waited out. A
      // reply of exactly "success" fills the bar, reloads the funcFrm frame by assigning its own
      // href back to it, picks a message by isDeploy and closes the popup.
      out.write("';\n\t\t\n\t\tLegoTag.Ajax.request\n\t\t({\n\t\t\turl : strDeployUrl,\n\t\t\tmethod : 'POST',\n\t\t\ttimeout: 86400000 ,\n\t\t\tparams : {filterId : filterId,deviceIds : deviceIds,deleteDeviceIds : deleteDeviceIds,isGlobalApplyFilter : isGlobalApplyFilter},\n\t\t\tsuccess : function(result) {\n\t\t\t\tvar info = result.responseText;\n\t\t\t\tif (info == \"success\")\n\t\t\t\t{\n\t\t\t\t\treportProgressbar(100);\n\t\t\t\t\tLegoTag.getDocument('funcFrm').location.href=LegoTag.getDocument('funcFrm').location.href;\n\t\t\t\t\t\n\t\t\t\t\tif ('");
      // This isDeploy check runs in the success handler. 'true' shows deploySucc and anything else
      // shows deleteSucc.
      if (_jspx_meth__s_property_17(_jspx_page_context))
        return;
      // Any reply other than "success" lands here. "failure" leads to the batch result window
      // below, and other reply text is shown verbatim as the alert message before the popup
      // closes.
      out.write("' == 'true')\n\t\t\t\t\t{\n\t\t\t\t\t\tLegoTag.Msg.alert(INFO, progressbarParams.deploySucc);\n\t\t\t\t\t}\n\t\t\t\t\telse\n\t\t\t\t\t{\n\t\t\t\t\t\tLegoTag.Msg.alert(INFO, progressbarParams.deleteSucc);\n\t\t\t\t\t}\n\t\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t\tif (info == \"failure\")\n\t\t\t\t\t{\n\t\t\t\t\t\treportProgressbar(100);\n\t\t\t\t\t\tLegoTag.getDocument('funcFrm').location.href=LegoTag.getDocument('funcFrm').location.href;\n\t\t\t\t\t\t\n\t\t\t\t\t\tvar BATCH_URL = \"");
      // The batch result address is written into the script as a double-quoted string.
      if (_jspx_meth__s_url_18(_jspx_page_context))
        return;
      out.write("\";\n\t\t\t\t\t\tvar resultTitle = '");
      if (_jspx_meth__s_text_19(_jspx_page_context))
        return;
      // Opens the batch result page in a frame window named delFilterResult, 650 wide and 500
      // high, titled with the delete-result text. The failure handler reloads funcFrm, closes the
      // popup and alerts deployFail. The callback also reloads and closes whenever the third
      // argument's response text contains the exception page marker. The body's onload hook is
      // what starts the whole sequence.
      out.write("';\n\t\t\t\t\t    LegoTag.frameWindow(BATCH_URL, \"delFilterResult\", \"title = \" + resultTitle + \", height=500, width=650\", false);\n\t\t\t\t\t    \n\t\t\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\t\t}\n\t\t\t\t\telse\n\t\t\t\t\t{\n\t\t\t\t\t\tLegoTag.getDocument('funcFrm').location.href=LegoTag.getDocument('funcFrm').location.href;\n\t\t\t\t\t\tLegoTag.Msg.alert(INFO, info);\n\t\t\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t},\n\t\t\tfailure : function() {\n\t\t\t\tLegoTag.getDocument('funcFrm').location.href=LegoTag.getDocument('funcFrm').location.href;\n\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\tLegoTag.Msg.alert(INFO, progressbarParams.deployFail);\n\t\t\t},\n\t\t\tcallback : function() {\n\t\t\t\tif (arguments[2].responseText.indexOf(\"--exceptionpage,showexception--\") >= 0){\n\t\t\t\t\tLegoTag.getDocument('funcFrm').location.href=LegoTag.getDocument('funcFrm').location.href;\n\t\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\t}\n\t\t\t}\n\t\t });\n\t}\n\t\n\t\t</script>\n\t<body onload=\"onElementReady()\">\t\t\n\t\t");
      // The window tag's body supplies the innerProgress and ptext elements that the script looks
      // up by id.
      if (_jspx_meth__c_window_0(_jspx_page_context))
        return;
      out.write("\n\t</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // A SkipPageException is a request to stop quietly, so the output is neither cleared nor
      // reported.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A zero buffer size means nothing was held back, so there is nothing to flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, the partial page can only be flushed. Otherwise the
            // buffered output is dropped, so the error handling starts from an empty body.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With no page context, as when getting it failed, the throwable is wrapped in a
        // ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE, so the page context
      // always goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the head tag with no attributes and no body. Like each helper here, it returns true only
   * when doEndTag answers SKIP_PAGE, which tells the caller to stop rendering.
   */
  private boolean _jspx_meth__s_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = (javax.servlet.jsp.JspWriter) _jspx_page_context.getOut();
    //  lego:head
    SwebHeadTag _jspx_th__s_head_0 = (SwebHeadTag) _jspx_tagPool__s_head.get(SwebHeadTag.class);
    // Becomes true only after the handler is back in the pool. The finally block reads it to
    // choose between keeping the handler and discarding it.
    boolean _jspx_th__s_head_0_reused = false;
    try {
      _jspx_th__s_head_0.setPageContext(_jspx_page_context);
      _jspx_th__s_head_0.setParent(null);
      // The start result is not consulted because this tag has no body to evaluate.
      int _jspx_eval__s_head_0 = _jspx_th__s_head_0.doStartTag();
      if (_jspx_th__s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Only a handler that finished normally returns to the pool. On SKIP_PAGE or an exception,
      // releaseTag in the finally block disposes of it instead.
      _jspx_tagPool__s_head.reuse(_jspx_th__s_head_0);
      _jspx_th__s_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th__s_head_0, _jsp_getInstanceManager(), _jspx_th__s_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the info text into the script as INFO, the alert title. This one-argument version has
   * no parent tag.
   */
  private boolean _jspx_meth__s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = (javax.servlet.jsp.JspWriter) _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th__s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool__s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th__s_text_1_reused = false;
    try {
      _jspx_th__s_text_1.setPageContext(_jspx_page_context);
      _jspx_th__s_text_1.setParent(null);
      _jspx_th__s_text_1.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval__s_text_1 = _jspx_th__s_text_1.doStartTag();
      if (_jspx_th__s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__s_text_name.reuse(_jspx_th__s_text_1);
      _jspx_th__s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th__s_text_1, _jsp_getInstanceManager(), _jspx_th__s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the running-status text that becomes progressbarParams.statusText, the base that the
   * script appends dots to.
   */
  private boolean _jspx_meth__s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = (javax.servlet.jsp.JspWriter) _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th__s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool__s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th__s_text_2_reused = false;
    try {
      _jspx_th__s_text_2.setPageContext(_jspx_page_context);
      _jspx_th__s_text_2.setParent(null);
      _jspx_th__s_text_2.setName("com.hs.vsm.secservice.ddos.filter.progressbar.execute");
      int _jspx_eval__s_text_2 = _jspx_th__s_text_2.doStartTag();
      if (_jspx_th__s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__s_text_name.reuse(_jspx_th__s_text_2);
      _jspx_th__s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th__s_text_2, _jsp_getInstanceManager(), _jspx_th__s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the execute-fail text as failMsg.
   */
  private boolean _jspx_meth__s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = (javax.servlet.jsp.JspWriter) _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th__s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool__s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th__s_text_3_reused = false;
    try {
      _jspx_th__s_text_3.setPageContext(_jspx_page_context);
      _jspx_th__s_text_3.setParent(null);
      _jspx_th__s_text_3.setName("com.hs.vsm.secservice.ddos.filter.progressbar.execute.fail");
      int _jspx_eval__s_text_3 = _jspx_th__s_text_3.doStartTag();
      if (_jspx_th__s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__s_text_name.reuse(_jspx_th__s_text_3);
      _jspx_th__s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th__s_text_3, _jsp_getInstanceManager(), _jspx_th__s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the execute-success text as successMsg, which onFunctionEnd shows when it stops the
   * interval.
   */
  private boolean _jspx_meth__s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = (javax.servlet.jsp.JspWriter) _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th__s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool__s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th__s_text_4_reused = false;
    try {
      _jspx_th__s_text_4.setPageContext(_jspx_page_context);
      _jspx_th__s_text_4.setParent(null);
      _jspx_th__s_text_4.setName("com.hs.vsm.secservice.ddos.filter.progressbar.execute.success");
      int _jspx_eval__s_text_4 = _jspx_th__s_text_4.doStartTag();
      if (_jspx_th__s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__s_text_name.reuse(_jspx_th__s_text_4);
      _jspx_th__s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th__s_text_4, _jsp_getInstanceManager(), _jspx_th__s_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the cancel text as cancelMsg, which cancelProgress shows after clearing the interval.
   */
  private boolean _jspx_meth__s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = (javax.servlet.jsp.JspWriter) _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th__s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool__s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th__s_text_5_reused = false;
    try {
      _jspx_th__s_text_5.setPageContext(_jspx_page_context);
      _jspx_th__s_text_5.setParent(null);
      _jspx_th__s_text_5.setName("com.hs.vsm.secservice.ddos.filter.progressbar.execute.cancel");
      int _jspx_eval__s_text_5 = _jspx_th__s_text_5.doStartTag();
      if (_jspx_th__s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__s_text_name.reuse(_jspx_th__s_text_5);
      _jspx_th__s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th__s_text_5, _jsp_getInstanceManager(), _jspx_th__s_text_5_reused);
    }
    return false;
  }

  /**
   * Writes the deploy-succeeded text as deploySucc, which the success handler shows when isDeploy
   * is 'true'.
   */
  private boolean _jspx_meth__s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = (javax.servlet.jsp.JspWriter) _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th__s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool__s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th__s_text_6_reused = false;
    try {
      _jspx_th__s_text_6.setPageContext(_jspx_page_context);
      _jspx_th__s_text_6.setParent(null);
      _jspx_th__s_text_6.setName("com.hs.vsm.secservice.ddos.filter.deploy.succeedmsg");
      int _jspx_eval__s_text_6 = _jspx_th__s_text_6.doStartTag();
      if (_jspx_th__s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__s_text_name.reuse(_jspx_th__s_text_6);
      _jspx_th__s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th__s_text_6, _jsp_getInstanceManager(), _jspx_th__s_text_6_reused);
    }
    return false;
  }

  /**
   * Writes the delete-success text as deleteSucc, which the success handler shows when isDeploy is
   * anything other than 'true'.
   */
  private boolean _jspx_meth__s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = (javax.servlet.jsp.JspWriter) _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th__s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool__s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th__s_text_7_reused = false;
    try {
      _jspx_th__s_text_7.setPageContext(_jspx_page_context);
      _jspx_th__s_text_7.setParent(null);
      _jspx_th__s_text_7.setName("com.hs.vsm.secservice.ddos.filter.delete.success");
      int _jspx_eval__s_text_7 = _jspx_th__s_text_7.doStartTag();
      if (_jspx_th__s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__s_text_name.reuse(_jspx_th__s_text_7);
      _jspx_th__s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th__s_text_7, _jsp_getInstanceManager(), _jspx_th__s_text_7_reused);
    }
    return false;
  }

  /**
   * Writes the deploy-fail text as deployFail, which the transport failure handler shows.
   */
  private boolean _jspx_meth__s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = (javax.servlet.jsp.JspWriter) _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th__s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool__s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th__s_text_8_reused = false;
    try {
      _jspx_th__s_text_8.setPageContext(_jspx_page_context);
      _jspx_th__s_text_8.setParent(null);
      _jspx_th__s_text_8.setName("com.hs.vsm.secservice.ddos.filter.deploy.failmsg");
      int _jspx_eval__s_text_8 = _jspx_th__s_text_8.doStartTag();
      if (_jspx_th__s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__s_text_name.reuse(_jspx_th__s_text_8);
      _jspx_th__s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th__s_text_8, _jsp_getInstanceManager(), _jspx_th__s_text_8_reused);
    }
    return false;
  }

  /**
   * Writes the result of the isDeploy expression from the Struts value stack into the script
   * condition that picks the request address.
   */
  private boolean _jspx_meth__s_property_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = (javax.servlet.jsp.JspWriter) _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th__s_property_9 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool__s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th__s_property_9_reused = false;
    try {
      _jspx_th__s_property_9.setPageContext(_jspx_page_context);
      _jspx_th__s_property_9.setParent(null);
      _jspx_th__s_property_9.setValue("isDeploy");
      int _jspx_eval__s_property_9 = _jspx_th__s_property_9.doStartTag();
      if (_jspx_th__s_property_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__s_property_value_nobody.reuse(_jspx_th__s_property_9);
      _jspx_th__s_property_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th__s_property_9, _jsp_getInstanceManager(), _jspx_th__s_property_9_reused);
    }
    return false;
  }

  /**
   * Builds the deploy action's address for the 'true' branch of the script.
   */
  private boolean _jspx_meth__s_url_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = (javax.servlet.jsp.JspWriter) _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th__s_url_10 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool__s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th__s_url_10_reused = false;
    try {
      _jspx_th__s_url_10.setPageContext(_jspx_page_context);
      _jspx_th__s_url_10.setParent(null);
      // With includeParams set to none, the current request's parameters are kept off the
      // generated address.
      _jspx_th__s_url_10.setIncludeParams("none");
      _jspx_th__s_url_10.setValue("/vsm/policy/ddos/deployFilter.do");
      int _jspx_eval__s_url_10 = _jspx_th__s_url_10.doStartTag();
      if (_jspx_th__s_url_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__s_url_value_includeParams_nobody.reuse(_jspx_th__s_url_10);
      _jspx_th__s_url_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th__s_url_10, _jsp_getInstanceManager(), _jspx_th__s_url_10_reused);
    }
    return false;
  }

  /**
   * Builds the delete action's address for every case where isDeploy is not 'true'.
   */
  private boolean _jspx_meth__s_url_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = (javax.servlet.jsp.JspWriter) _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th__s_url_11 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool__s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th__s_url_11_reused = false;
    try {
      _jspx_th__s_url_11.setPageContext(_jspx_page_context);
      _jspx_th__s_url_11.setParent(null);
      _jspx_th__s_url_11.setIncludeParams("none");
      _jspx_th__s_url_11.setValue("/vsm/policy/ddos/deleteFilter.do");
      int _jspx_eval__s_url_11 = _jspx_th__s_url_11.doStartTag();
      if (_jspx_th__s_url_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__s_url_value_includeParams_nobody.reuse(_jspx_th__s_url_11);
      _jspx_th__s_url_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th__s_url_11, _jsp_getInstanceManager(), _jspx_th__s_url_11_reused);
    }
    return false;
  }

  /**
   * Writes deviceIds into the script variable that is posted as the deviceIds parameter.
   */
  private boolean _jspx_meth__s_property_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = (javax.servlet.jsp.JspWriter) _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th__s_property_12 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool__s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th__s_property_12_reused = false;
    try {
      _jspx_th__s_property_12.setPageContext(_jspx_page_context);
      _jspx_th__s_property_12.setParent(null);
      _jspx_th__s_property_12.setValue("deviceIds");
      int _jspx_eval__s_property_12 = _jspx_th__s_property_12.doStartTag();
      if (_jspx_th__s_property_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__s_property_value_nobody.reuse(_jspx_th__s_property_12);
      _jspx_th__s_property_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th__s_property_12, _jsp_getInstanceManager(), _jspx_th__s_property_12_reused);
    }
    return false;
  }

  /**
   * Writes filterId into the script variable that is posted as the filterId parameter.
   */
  private boolean _jspx_meth__s_property_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = (javax.servlet.jsp.JspWriter) _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th__s_property_13 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool__s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th__s_property_13_reused = false;
    try {
      _jspx_th__s_property_13.setPageContext(_jspx_page_context);
      _jspx_th__s_property_13.setParent(null);
      _jspx_th__s_property_13.setValue("filterId");
      int _jspx_eval__s_property_13 = _jspx_th__s_property_13.doStartTag();
      if (_jspx_th__s_property_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__s_property_value_nobody.reuse(_jspx_th__s_property_13);
      _jspx_th__s_property_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th__s_property_13, _jsp_getInstanceManager(), _jspx_th__s_property_13_reused);
    }
    return false;
  }

  /**
   * Writes deleteDeviceIds into the script variable that is posted as the deleteDeviceIds
   * parameter.
   */
  private boolean _jspx_meth__s_property_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = (javax.servlet.jsp.JspWriter) _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th__s_property_14 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool__s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th__s_property_14_reused = false;
    try {
      _jspx_th__s_property_14.setPageContext(_jspx_page_context);
      _jspx_th__s_property_14.setParent(null);
      _jspx_th__s_property_14.setValue("deleteDeviceIds");
      int _jspx_eval__s_property_14 = _jspx_th__s_property_14.doStartTag();
      if (_jspx_th__s_property_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__s_property_value_nobody.reuse(_jspx_th__s_property_14);
      _jspx_th__s_property_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th__s_property_14, _jsp_getInstanceManager(), _jspx_th__s_property_14_reused);
    }
    return false;
  }

  /**
   * Writes isGlobalApplyFilter into the script variable that is posted under the same name.
   */
  private boolean _jspx_meth__s_property_15(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = (javax.servlet.jsp.JspWriter) _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th__s_property_15 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool__s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th__s_property_15_reused = false;
    try {
      _jspx_th__s_property_15.setPageContext(_jspx_page_context);
      _jspx_th__s_property_15.setParent(null);
      _jspx_th__s_property_15.setValue("isGlobalApplyFilter");
      int _jspx_eval__s_property_15 = _jspx_th__s_property_15.doStartTag();
      if (_jspx_th__s_property_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__s_property_value_nobody.reuse(_jspx_th__s_property_15);
      _jspx_th__s_property_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th__s_property_15, _jsp_getInstanceManager(), _jspx_th__s_property_15_reused);
    }
    return false;
  }

  /**
   * Writes isDeploy again, this time into the script variable isDeploy.
   */
  private boolean _jspx_meth__s_property_16(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = (javax.servlet.jsp.JspWriter) _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th__s_property_16 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool__s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th__s_property_16_reused = false;
    try {
      _jspx_th__s_property_16.setPageContext(_jspx_page_context);
      _jspx_th__s_property_16.setParent(null);
      _jspx_th__s_property_16.setValue("isDeploy");
      int _jspx_eval__s_property_16 = _jspx_th__s_property_16.doStartTag();
      if (_jspx_th__s_property_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__s_property_value_nobody.reuse(_jspx_th__s_property_16);
      _jspx_th__s_property_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th__s_property_16, _jsp_getInstanceManager(), _jspx_th__s_property_16_reused);
    }
    return false;
  }

  /**
   * Writes isDeploy a third time, inside the success handler, where it picks between the deploy
   * and delete success messages.
   */
  private boolean _jspx_meth__s_property_17(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = (javax.servlet.jsp.JspWriter) _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th__s_property_17 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool__s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th__s_property_17_reused = false;
    try {
      _jspx_th__s_property_17.setPageContext(_jspx_page_context);
      _jspx_th__s_property_17.setParent(null);
      _jspx_th__s_property_17.setValue("isDeploy");
      int _jspx_eval__s_property_17 = _jspx_th__s_property_17.doStartTag();
      if (_jspx_th__s_property_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__s_property_value_nobody.reuse(_jspx_th__s_property_17);
      _jspx_th__s_property_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th__s_property_17, _jsp_getInstanceManager(), _jspx_th__s_property_17_reused);
    }
    return false;
  }

  /**
   * Builds the batch result address. It sets the same two attributes as the other url helpers in a
   * different order, so it shares their pool.
   */
  private boolean _jspx_meth__s_url_18(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = (javax.servlet.jsp.JspWriter) _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th__s_url_18 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool__s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th__s_url_18_reused = false;
    try {
      _jspx_th__s_url_18.setPageContext(_jspx_page_context);
      _jspx_th__s_url_18.setParent(null);
      _jspx_th__s_url_18.setValue("/batchOper.do");
      _jspx_th__s_url_18.setIncludeParams("none");
      int _jspx_eval__s_url_18 = _jspx_th__s_url_18.doStartTag();
      if (_jspx_th__s_url_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__s_url_value_includeParams_nobody.reuse(_jspx_th__s_url_18);
      _jspx_th__s_url_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th__s_url_18, _jsp_getInstanceManager(), _jspx_th__s_url_18_reused);
    }
    return false;
  }

  /**
   * Writes the delete-result text, used as the title of the batch result frame window.
   */
  private boolean _jspx_meth__s_text_19(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = (javax.servlet.jsp.JspWriter) _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th__s_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool__s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th__s_text_19_reused = false;
    try {
      _jspx_th__s_text_19.setPageContext(_jspx_page_context);
      _jspx_th__s_text_19.setParent(null);
      _jspx_th__s_text_19.setName("com.hs.vsm.secservice.ddos.filter.delete.result");
      int _jspx_eval__s_text_19 = _jspx_th__s_text_19.doStartTag();
      if (_jspx_th__s_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__s_text_name.reuse(_jspx_th__s_text_19);
      _jspx_th__s_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th__s_text_19, _jsp_getInstanceManager(), _jspx_th__s_text_19_reused);
    }
    return false;
  }

  /**
   * Runs the window tag, whose body holds the progress markup, the status label and the button
   * area. The nested helpers receive this handler as their parent.
   */
  private boolean _jspx_meth__c_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = (javax.servlet.jsp.JspWriter) _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th__c_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool__c_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th__c_window_0_reused = false;
    try {
      _jspx_th__c_window_0.setPageContext(_jspx_page_context);
      _jspx_th__c_window_0.setParent(null);
      int _jspx_eval__c_window_0 = _jspx_th__c_window_0.doStartTag();
      // SKIP_BODY means the tag suppresses its body, so none of the markup or nested tags are
      // written.
      if (_jspx_eval__c_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // For a buffered body, a body buffer is pushed and out now points at it.
        // pageContext.getOut() in the nested helpers returns that same buffer, so their output is
        // captured together with the literal markup.
        if (_jspx_eval__c_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th__c_window_0);
        }
        do {
          // The outer div is 500px wide and the inner one starts at width 0. reportProgressbar
          // resizes the inner div by id, and the status text is written into the ptext span.
          out.write("\n\t\t\t<div id=\"outerBorder\"\n\t\t\t\tstyle=\"margin: 20px 0 0 40px; width:500px; height:20px; border:1px #404142 solid;\">\n\t\t\t\t<div id=\"innerProgress\"\n\t\t\t\t\tstyle=\"width: 0px; height: 20px; background-color: #5ebe44; filter:alpha(opacity=40); -moz-opacity: 0.4; opacity: 0.4;\"></div>\n\t\t\t</div>\n\t\t\t<div id=\"appendText\" style=\"margin: 15px 0 0 40px;\">\n\t\t\t\t<b>");
          // Passes a true result straight up the chain. The finally block still disposes of this
          // window handler.
          if (_jspx_meth__s_text_0(_jspx_th__c_window_0, _jspx_page_context))
            return true;
          // Calls the two-argument overload, which writes the colon text, not the one-argument
          // info version that the script uses.
          if (_jspx_meth__s_text_1(_jspx_th__c_window_0, _jspx_page_context))
            return true;
          out.write(" &nbsp;</b>\n\t\t\t\t<span id=\"ptext\"></span>\n\t\t\t</div>\n\t\t\t\n\t\t\t");
          if (_jspx_meth__c_buttonArea_0(_jspx_th__c_window_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t");
          out.write("\t");
          // The body is written again as long as doAfterBody answers EVAL_BODY_AGAIN. Any other
          // answer ends the loop.
          int evalDoAfterBody = _jspx_th__c_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the buffer pushed above, so out refers to the enclosing writer again before
        // doEndTag runs.
        if (_jspx_eval__c_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // Any exception before this point skips the reuse below, so the handler is discarded rather
      // than pooled.
      if (_jspx_th__c_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__c_window.reuse(_jspx_th__c_window_0);
      _jspx_th__c_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th__c_window_0, _jsp_getInstanceManager(), _jspx_th__c_window_0_reused);
    }
    return false;
  }

  /**
   * Writes the status label text shown in bold before the ptext span, inside the window body.
   */
  private boolean _jspx_meth__s_text_0(javax.servlet.jsp.tagext.JspTag _jspx_th__c_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th__s_text_0 = (TextTag) _jspx_tagPool__s_text_name.get(TextTag.class);
    boolean _jspx_th__s_text_0_reused = false;
    try {
      _jspx_th__s_text_0.setPageContext(_jspx_page_context);
      // Sets the enclosing window handler as parent, as the Tag contract expects for nested tags.
      _jspx_th__s_text_0.setParent((Tag) _jspx_th__c_window_0);
      _jspx_th__s_text_0.setName("com.hs.vsm.secservice.neglobal.progressbar.status");
      int _jspx_eval__s_text_0 = _jspx_th__s_text_0.doStartTag();
      if (_jspx_th__s_text_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__s_text_name.reuse(_jspx_th__s_text_0);
      _jspx_th__s_text_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th__s_text_0, _jsp_getInstanceManager(), _jspx_th__s_text_0_reused);
    }
    return false;
  }

  /**
   * Overload of _jspx_meth__s_text_1 that takes a parent. This version writes the colon text after
   * the status label, while the one-argument version writes the info title. Java chooses between
   * them by argument count, so renaming either one means updating the matching call.
   */
  private boolean _jspx_meth__s_text_1(javax.servlet.jsp.tagext.JspTag _jspx_th__c_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th__s_text_1 = (TextTag) _jspx_tagPool__s_text_name.get(TextTag.class);
    boolean _jspx_th__s_text_1_reused = false;
    try {
      _jspx_th__s_text_1.setPageContext(_jspx_page_context);
      _jspx_th__s_text_1.setParent((Tag) _jspx_th__c_window_0);
      _jspx_th__s_text_1.setName("com.hs.vsm.secservice.neglobal.colon");
      int _jspx_eval__s_text_1 = _jspx_th__s_text_1.doStartTag();
      if (_jspx_th__s_text_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__s_text_name.reuse(_jspx_th__s_text_1);
      _jspx_th__s_text_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th__s_text_1, _jsp_getInstanceManager(), _jspx_th__s_text_1_reused);
    }
    return false;
  }

  /**
   * Runs the button area tag inside the window body. Its body is handled like the window's, with a
   * buffer pushed when the tag asks for one.
   */
  private boolean _jspx_meth__c_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th__c_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    ButtonAreaTag _jspx_th__c_buttonArea_0 = (ButtonAreaTag) _jspx_tagPool__c_buttonArea.get(ButtonAreaTag.class);
    boolean _jspx_th__c_buttonArea_0_reused = false;
    try {
      _jspx_th__c_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th__c_buttonArea_0.setParent((Tag) _jspx_th__c_window_0);
      int _jspx_eval__c_buttonArea_0 = _jspx_th__c_buttonArea_0.doStartTag();
      // When the area suppresses its body, the cancel button is never rendered.
      if (_jspx_eval__c_buttonArea_0 != Tag.SKIP_BODY) {
        if (_jspx_eval__c_buttonArea_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th__c_buttonArea_0);
        }
        do {
          out.write("\n\t\t\t\t");
          // A true result here also aborts the window and the whole page, because each level
          // returns it upward.
          if (_jspx_meth__c_button_0(_jspx_th__c_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th__c_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval__c_buttonArea_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th__c_buttonArea_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__c_buttonArea.reuse(_jspx_th__c_buttonArea_0);
      _jspx_th__c_buttonArea_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th__c_buttonArea_0, _jsp_getInstanceManager(), _jspx_th__c_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Configures the cancel button, a tag with no body nested in the button area.
   */
  private boolean _jspx_meth__c_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th__c_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th__c_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool__c_button_value_onclick_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th__c_button_0_reused = false;
    try {
      _jspx_th__c_button_0.setPageContext(_jspx_page_context);
      _jspx_th__c_button_0.setParent((Tag) _jspx_th__c_buttonArea_0);
      // The value is passed as an expression string built around the cancel message key. How it is
      // resolved is left to the button tag.
      _jspx_th__c_button_0.setValue("%{getText('com.hs.vsm.secservice.neglobal.cancel')}");
      _jspx_th__c_button_0.setId("btnCancel");
      // A click closes the popup window through LegoTag without calling cancelProgress.
      _jspx_th__c_button_0.setOnclick("LegoTag.getSelfWindow().close();");
      int _jspx_eval__c_button_0 = _jspx_th__c_button_0.doStartTag();
      if (_jspx_th__c_button_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool__c_button_value_onclick_nobody.reuse(_jspx_th__c_button_0);
      _jspx_th__c_button_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th__c_button_0, _jsp_getInstanceManager(), _jspx_th__c_button_0_reused);
    }
    return false;
  }
}
