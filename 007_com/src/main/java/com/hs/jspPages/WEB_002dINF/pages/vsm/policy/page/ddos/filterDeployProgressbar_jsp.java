/*
 * Serves the HTML for a small progress window that runs a filter deploy or delete request and
 * reports its result. _jspService writes the markup and an inline script in a fixed order.
 * Localized messages, value-stack properties and action URLs are filled in by one private method
 * per tag. Each of these methods borrows a handler from a per-type pool that _jspInit creates. A
 * method returns true when its tag asks to skip the rest of the page, and _jspService then stops
 * writing. In the browser, onload starts an animated bar and posts the zone and filter ids to the
 * deploy or delete action picked by the isDeploy property. The reply text then decides whether the
 * page refreshes the frame, alerts or opens a result window, and closes itself.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;

/**
 * HttpJspBase forwards servlet init, service and destroy to _jspInit, _jspService and _jspDestroy.
 * JspSourceDependent is the contract behind getDependants.
 */
public final class filterDeployProgressbar_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * A single default factory is shared by all instances. _jspService gets and releases its page
   * context through it, and the expression factory is looked up through it.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * No statement in this class assigns this static map, so getDependants hands back whatever it
   * holds, which is null here.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * One pool per tag handler class. The text pool serves every message tag, including the two
   * nested in the window body, so those methods all draw from the same pool. Each pool is created
   * in _jspInit and released in _jspDestroy.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_text;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_property;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_url;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_buttonarea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_button;

  /**
   * Both lazily built fields are volatile so that the double-checked locking below publishes a
   * fully built object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Double-checked locking: the unsynchronized test keeps the common path lock-free, and the
   * second test inside the lock stops two threads that both saw null from each building a factory.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // The factory comes from the JSP application context of this servlet's ServletContext,
          // so every page in the same web application shares it.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same lazy, lock-guarded pattern as the expression factory. Every tag method calls this in its
   * finally block, so the first tag rendered creates the instance manager.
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
   * Must run before any request is served: each tag method calls get and reuse on these pools and
   * would throw a NullPointerException if a pool were still null. Each pool is built from this
   * servlet's config.
   */
  public void _jspInit() {
    _jspx_tagPool_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_text = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_property = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_url = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_buttonarea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees the handlers held by each pool once the servlet is taken out of service. Because it
   * dereferences all seven pools, it assumes _jspInit already ran.
   */
  public void _jspDestroy() {
    _jspx_tagPool_head.release();
    _jspx_tagPool_text.release();
    _jspx_tagPool_property.release();
    _jspx_tagPool_url.release();
    _jspx_tagPool_window.release();
    _jspx_tagPool_buttonarea.release();
    _jspx_tagPool_button.release();
  }

  /**
   * Writes the page top to bottom, alternating fixed text with tag methods. If any tag method
   * returns true, the method returns at once and the remaining markup is never written. The
   * finally block still hands the page context back.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.PageContext _jspx_page_context = null;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;


    try {
      // The content type and charset are set before the page context and writer are obtained, so
      // the writer encodes the output as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments ask for a session, an 8192-character output buffer and autoflush. With
      // autoflush, a full buffer is sent to the client rather than raising an overflow error.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Each tag call below follows the same rule: a true result means doEndTag returned
      // SKIP_PAGE, so the rest of the page is abandoned.
      out.write("\n\n\n<html>\n\t<head>\n\t\t");
      if (_jspx_meth_head_0(_jspx_page_context))
        return;
      // The script variables count and threadId hold the bar animation's tick and interval handle.
      // INFO receives the localized title that every alert in the script uses.
      out.write("\n\t</head>\n\t<script type=\"text/javascript\">\t\n\tvar count=0;\n\tvar threadId;\n\tvar INFO = '");
      if (_jspx_meth_text_0(_jspx_page_context))
        return;
      // progressbarParams gathers the localized strings the script needs. Each value is written
      // between single quotes, so the message text becomes a JavaScript string literal.
      out.write("';\n\tvar progressbarParams={\t\t\t\t\t\n\t\t\tstatusText:'");
      if (_jspx_meth_text_1(_jspx_page_context))
        return;
      out.write("',\n\t\t\tfailMsg:'");
      if (_jspx_meth_text_2(_jspx_page_context))
        return;
      out.write("',\t\n\t\t\tsuccessMsg:'");
      if (_jspx_meth_text_3(_jspx_page_context))
        return;
      out.write("',\n\t\t\tcancelMsg:'");
      if (_jspx_meth_text_4(_jspx_page_context))
        return;
      out.write("',\n\t\t\tdeploySucc:'");
      if (_jspx_meth_text_5(_jspx_page_context))
        return;
      out.write("',\n\t\t\tdeleteSucc:'");
      if (_jspx_meth_text_6(_jspx_page_context))
        return;
      out.write("',\n\t\t\tdeployFail:'");
      if (_jspx_meth_text_7(_jspx_page_context))
        return;
      // Timing of the animation: every 1000 ms, startProgress2 pre-increments count and sets the
      // bar width to count*10*5. Ticks 1 to 10 give 50 to 500, which fills the 500px outer border
      // at tick 10. count is then reset to -1, so the next tick gives 0 and the cycle restarts.
      // The status text gains one dot per tick until it is three characters longer than
      // statusText, then goes back to the bare text.
      out.write("'\n\t};\n\t\n\tfunction onElementReady() \n\t{\n\t\tdoDeploy();\n\t\tdocument.getElementById(\"ptext\").innerHTML = progressbarParams.statusText;\n\t\tthreadId = setInterval(startProgress2, 1000);\n\t\t\n\t\t\n\t}\n\tfunction startProgress2()\n\t{\n\t\treportProgressbar(++count*10);\n\t\tif (document.getElementById(\"ptext\").innerHTML.length < (progressbarParams.statusText.length + 3)) \n\t\t{\n\t\t\tdocument.getElementById(\"ptext\").innerHTML = document.getElementById(\"ptext\").innerHTML + \".\";\n\t\t} \n\t\telse \n\t\t{\n\t\t\tdocument.getElementById(\"ptext\").innerHTML = progressbarParams.statusText;\n\t\t}\n\t\t\t\n\t\tif(count>=10)\n\t\t{\n\t\t\tcount=-1;\n\t\t}\n\t}\n\tfunction reportProgressbar(width)\n\t{\n\t\tdocument.getElementById(\"innerProgress\").style.width = width * 5;\n\t}\n\t\n\tfunction onFunctionEnd()\n\t{\n\t\tclearInterval(threadId);\n\t\tdocument.getElementById(\"ptext\").innerHTML = progressbarParams.successMsg;\n\t}\n\tfunction cancelProgress()\n\t{\n\t\tclearInterval(threadId);\n\t\tdocument.getElementById(\"ptext\").innerHTML = progressbarParams.cancelMsg;\n\t}\n\tfunction doDeploy()\n\t{\n\t\tvar strDeployUrl = \"\";\n");
      // The isDeploy property is printed into a string comparison. Only the exact text true
      // selects the deploy URL; any other value, including an empty one, selects the delete URL.
      out.write("\t\tif ('");
      if (_jspx_meth_property_0(_jspx_page_context))
        return;
      out.write("' == 'true')\n\t\t{\n\t\t\tstrDeployUrl = \"");
      if (_jspx_meth_url_0(_jspx_page_context))
        return;
      out.write("\";\n\t\t}\n\t\telse\n\t\t{\n\t\t\tstrDeployUrl = \"");
      if (_jspx_meth_url_1(_jspx_page_context))
        return;
      // The server-side deleteZoneIds and zoneIds properties are only defaults for the two zone
      // variables.
      out.write("\";\n\t\t}\n\t\t\n\t\tvar deleteZoneIds = '");
      if (_jspx_meth_property_1(_jspx_page_context))
        return;
      out.write("';\n\t\tvar zoneIds = '");
      if (_jspx_meth_property_2(_jspx_page_context))
        return;
      // When a window with ext id relationZone exists, its zoneIds and deleteZoneIds field values
      // replace the defaults. The empty catch keeps the defaults if that window or its fields
      // cannot be reached.
      out.write("';\n\t\ttry\n\t\t{\n\t\t\tzoneIds = LegoTag.getWindowForExtId(\"relationZone\").document.getElementById(\"zoneIds\").value;\n\t\t\tdeleteZoneIds = LegoTag.getWindowForExtId(\"relationZone\").document.getElementById(\"deleteZoneIds\").value;\n\t\t}\n\t\tcatch(e)\n\t\t{\n\t\t}\n\t\t\n\t\tvar deleteFilterNames = '");
      if (_jspx_meth_property_3(_jspx_page_context))
        return;
      // deleteFilterNames, deleteFilterIds and filterId come only from the value stack and are
      // sent unchanged in the POST.
      out.write("';\n\t\tvar deleteFilterIds = '");
      if (_jspx_meth_property_4(_jspx_page_context))
        return;
      out.write("';\n\t\tvar filterId = '");
      if (_jspx_meth_property_5(_jspx_page_context))
        return;
      // The POST timeout of 86400000 ms equals 24 hours. A reply body of exactly success fills the
      // bar, reloads the funcFrm document by reassigning its own href, alerts either the deploy or
      // the delete success text according to isDeploy, and closes this window.
      out.write("';\n\t\t\n\t\tLegoTag.Ajax.request\n\t\t({\n\t\t\turl : strDeployUrl,\n\t\t\tmethod : 'POST',\n\t\t\ttimeout: 86400000 ,\n\t\t\tparams : {zoneIds : zoneIds,filterId : filterId,deleteZoneIds : deleteZoneIds, deleteFilterIds : deleteFilterIds, deleteFilterNames : deleteFilterNames},\n\t\t\tsuccess : function(result) {\n\t\t\t\tvar info = result.responseText;\n\t\t\t\tif (info == \"success\")\n\t\t\t\t{\n\t\t\t\t\treportProgressbar(100);\n\t\t\t\t\tLegoTag.getDocument('funcFrm').location.href=LegoTag.getDocument('funcFrm').location.href;\n\t\t\t\t\t\n\t\t\t\t\tif ('");
      if (_jspx_meth_property_6(_jspx_page_context))
        return;
      // A reply of exactly failure also fills the bar and reloads funcFrm, but it opens the batch
      // result page in a 500 by 650 frame window instead of alerting.
      out.write("' == 'true')\n\t\t\t\t\t{\n\t\t\t\t\t\tLegoTag.Msg.alert(INFO, progressbarParams.deploySucc);\n\t\t\t\t\t}\n\t\t\t\t\telse\n\t\t\t\t\t{\n\t\t\t\t\t\tLegoTag.Msg.alert(INFO, progressbarParams.deleteSucc);\n\t\t\t\t\t}\n\t\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t\tif (info == \"failure\")\n\t\t\t\t\t{\n\t\t\t\t\t\treportProgressbar(100);\n\t\t\t\t\t\tLegoTag.getDocument('funcFrm').location.href=LegoTag.getDocument('funcFrm').location.href;\n\t\t\t\t\t\t\n\t\t\t\t\t\tvar BATCH_URL = \"");
      if (_jspx_meth_url_2(_jspx_page_context))
        return;
      // The result window's title is the localized delete-result text, placed inside the frame
      // window's option string.
      out.write("\";\n\t\t\t\t\t\tvar resultTitle = '");
      if (_jspx_meth_text_8(_jspx_page_context))
        return;
      // Any other reply text is shown as is in an alert after the reload. A transport failure
      // reloads, closes and shows the localized deploy-failure text. The extra callback checks the
      // raw response for the exception-page marker and, if found, reloads and closes the window.
      out.write("';\n\t\t\t\t\t    LegoTag.frameWindow(BATCH_URL, \"delFilterResult\", \"title = \" + resultTitle + \", height=500, width=650\", false);\n\t\t\t\t\t    \n\t\t\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\t\t}\n\t\t\t\t\telse\n\t\t\t\t\t{\n\t\t\t\t\t\tLegoTag.getDocument('funcFrm').location.href=LegoTag.getDocument('funcFrm').location.href;\n\t\t\t\t\t\tLegoTag.Msg.alert(INFO, info);\n\t\t\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t},\n\t\t\tfailure : function() {\n\t\t\t\tLegoTag.getDocument('funcFrm').location.href=LegoTag.getDocument('funcFrm').location.href;\n\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\tLegoTag.Msg.alert(INFO, progressbarParams.deployFail);\n\t\t\t},\n\t\t\tcallback : function() {\n\t\t\t\tif (arguments[2].responseText.indexOf(\"--exceptionpage,showexception--\") >= 0){\n\t\t\t\t\tLegoTag.getDocument('funcFrm').location.href=LegoTag.getDocument('funcFrm').location.href;\n\t\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\t}\n\t\t\t}\n\t\t });\n\t}\n\t\n\t\t</script>\n\t<body onload=\"onElementReady()\">\t\t\n\t\t");
      // The window tag's body holds the progress bar markup, so the element ids used by the script
      // (innerProgress, ptext) exist only if that body is written.
      if (_jspx_meth_window_0(_jspx_page_context))
        return;
      out.write("\n\t</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException is swallowed silently, because it only means a tag already ended the
      // page on purpose.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A zero buffer size means nothing is held back, so there is nothing to flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, its headers are already sent, so the buffered part
            // is flushed. If it is not committed, the partial page is discarded so that an error
            // page can replace it.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // handlePageException routes the error to the configured error page. Without a page
        // context, the error is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE, so each page context
      // obtained above is released.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the page head through the head tag, which has no attributes or body. It returns true
   * only when the tag's end reports SKIP_PAGE.
   */
  private boolean _jspx_meth_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // The flag stays false unless the handler goes back into the pool. With a false flag,
    // releaseTag in the finally block disposes of the handler instead, for example after an
    // exception or a SKIP_PAGE end.
    boolean _jspx_th_head_0_reused = false;
    try {
      _jspx_th_head_0.setPageContext(_jspx_page_context);
      _jspx_th_head_0.setParent(null);
      // The start result is not checked: this tag has no body, so only the end result matters.
      int _jspx_eval_head_0 = _jspx_th_head_0.doStartTag();
      if (_jspx_th_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // The handler is returned to the pool only on a normal end, and the flag then tells
      // releaseTag not to dispose of it a second time.
      _jspx_tagPool_head.reuse(_jspx_th_head_0);
      _jspx_th_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_head_0, _jsp_getInstanceManager(), _jspx_th_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for the info key. The script stores it in INFO and uses it as the
   * title of every alert.
   */
  private boolean _jspx_meth_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_0_reused = false;
    try {
      _jspx_th_text_0.setPageContext(_jspx_page_context);
      _jspx_th_text_0.setParent(null);
      _jspx_th_text_0.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval_text_0 = _jspx_th_text_0.doStartTag();
      if (_jspx_th_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_0);
      _jspx_th_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_0, _jsp_getInstanceManager(), _jspx_th_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized status text that becomes progressbarParams.statusText. startProgress2
   * measures the length of this text when it decides how many dots to add.
   */
  private boolean _jspx_meth_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_1_reused = false;
    try {
      _jspx_th_text_1.setPageContext(_jspx_page_context);
      _jspx_th_text_1.setParent(null);
      _jspx_th_text_1.setName("com.hs.vsm.secservice.ddos.filter.progressbar.execute");
      int _jspx_eval_text_1 = _jspx_th_text_1.doStartTag();
      if (_jspx_th_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_1);
      _jspx_th_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_1, _jsp_getInstanceManager(), _jspx_th_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the localized execute-failure text into progressbarParams.failMsg. Same pooled-handler
   * life cycle as the other message tags.
   */
  private boolean _jspx_meth_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_2_reused = false;
    try {
      _jspx_th_text_2.setPageContext(_jspx_page_context);
      _jspx_th_text_2.setParent(null);
      _jspx_th_text_2.setName("com.hs.vsm.secservice.ddos.filter.progressbar.execute.fail");
      int _jspx_eval_text_2 = _jspx_th_text_2.doStartTag();
      if (_jspx_th_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_2);
      _jspx_th_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_2, _jsp_getInstanceManager(), _jspx_th_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the localized execute-success text that onFunctionEnd puts into the ptext element.
   */
  private boolean _jspx_meth_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_3_reused = false;
    try {
      _jspx_th_text_3.setPageContext(_jspx_page_context);
      _jspx_th_text_3.setParent(null);
      _jspx_th_text_3.setName("com.hs.vsm.secservice.ddos.filter.progressbar.execute.success");
      int _jspx_eval_text_3 = _jspx_th_text_3.doStartTag();
      if (_jspx_th_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_3);
      _jspx_th_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_3, _jsp_getInstanceManager(), _jspx_th_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the localized cancel text that cancelProgress puts into the ptext element.
   */
  private boolean _jspx_meth_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_4_reused = false;
    try {
      _jspx_th_text_4.setPageContext(_jspx_page_context);
      _jspx_th_text_4.setParent(null);
      _jspx_th_text_4.setName("com.hs.vsm.secservice.ddos.filter.progressbar.execute.cancel");
      int _jspx_eval_text_4 = _jspx_th_text_4.doStartTag();
      if (_jspx_th_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_4);
      _jspx_th_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_4, _jsp_getInstanceManager(), _jspx_th_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the localized deploy-success text, which is alerted when the reply is success and
   * isDeploy is true.
   */
  private boolean _jspx_meth_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_5_reused = false;
    try {
      _jspx_th_text_5.setPageContext(_jspx_page_context);
      _jspx_th_text_5.setParent(null);
      _jspx_th_text_5.setName("com.hs.vsm.secservice.ddos.filter.deploy.succeedmsg");
      int _jspx_eval_text_5 = _jspx_th_text_5.doStartTag();
      if (_jspx_th_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_5);
      _jspx_th_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_5, _jsp_getInstanceManager(), _jspx_th_text_5_reused);
    }
    return false;
  }

  /**
   * Writes the localized delete-success text, which is alerted when the reply is success and
   * isDeploy is anything but true.
   */
  private boolean _jspx_meth_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_6_reused = false;
    try {
      _jspx_th_text_6.setPageContext(_jspx_page_context);
      _jspx_th_text_6.setParent(null);
      _jspx_th_text_6.setName("com.hs.vsm.secservice.ddos.filter.delete.success");
      int _jspx_eval_text_6 = _jspx_th_text_6.doStartTag();
      if (_jspx_th_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_6);
      _jspx_th_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_6, _jsp_getInstanceManager(), _jspx_th_text_6_reused);
    }
    return false;
  }

  /**
   * Writes the localized deploy-failure text, which is alerted only from the request's transport
   * failure handler.
   */
  private boolean _jspx_meth_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_7_reused = false;
    try {
      _jspx_th_text_7.setPageContext(_jspx_page_context);
      _jspx_th_text_7.setParent(null);
      _jspx_th_text_7.setName("com.hs.vsm.secservice.ddos.filter.deploy.failmsg");
      int _jspx_eval_text_7 = _jspx_th_text_7.doStartTag();
      if (_jspx_th_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_7);
      _jspx_th_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_7, _jsp_getInstanceManager(), _jspx_th_text_7_reused);
    }
    return false;
  }

  /**
   * Prints the isDeploy value-stack property. The script compares it with true to choose between
   * the deploy and delete URLs.
   */
  private boolean _jspx_meth_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_0_reused = false;
    try {
      _jspx_th_property_0.setPageContext(_jspx_page_context);
      _jspx_th_property_0.setParent(null);
      _jspx_th_property_0.setValue("isDeploy");
      int _jspx_eval_property_0 = _jspx_th_property_0.doStartTag();
      if (_jspx_th_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property.reuse(_jspx_th_property_0);
      _jspx_th_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_0, _jsp_getInstanceManager(), _jspx_th_property_0_reused);
    }
    return false;
  }

  /**
   * Builds the deploy action URL with includeParams set to none, so the current request's
   * parameters are not appended. Its output fills strDeployUrl inside double quotes.
   */
  private boolean _jspx_meth_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_0_reused = false;
    try {
      _jspx_th_url_0.setPageContext(_jspx_page_context);
      _jspx_th_url_0.setParent(null);
      _jspx_th_url_0.setIncludeParams("none");
      _jspx_th_url_0.setValue("/vsm/policy/ddos/deployFilter.do");
      int _jspx_eval_url_0 = _jspx_th_url_0.doStartTag();
      if (_jspx_th_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_url.reuse(_jspx_th_url_0);
      _jspx_th_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_0, _jsp_getInstanceManager(), _jspx_th_url_0_reused);
    }
    return false;
  }

  /**
   * Builds the delete action URL, again without the request's parameters. The script falls back to
   * it whenever isDeploy does not print exactly true.
   */
  private boolean _jspx_meth_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_1_reused = false;
    try {
      _jspx_th_url_1.setPageContext(_jspx_page_context);
      _jspx_th_url_1.setParent(null);
      _jspx_th_url_1.setIncludeParams("none");
      _jspx_th_url_1.setValue("/vsm/policy/ddos/deleteFilter.do");
      int _jspx_eval_url_1 = _jspx_th_url_1.doStartTag();
      if (_jspx_th_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_url.reuse(_jspx_th_url_1);
      _jspx_th_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_1, _jsp_getInstanceManager(), _jspx_th_url_1_reused);
    }
    return false;
  }

  /**
   * Prints deleteZoneIds, the default for the zone ids to delete. A value read from the
   * relationZone window replaces it.
   */
  private boolean _jspx_meth_property_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_1_reused = false;
    try {
      _jspx_th_property_1.setPageContext(_jspx_page_context);
      _jspx_th_property_1.setParent(null);
      _jspx_th_property_1.setValue("deleteZoneIds");
      int _jspx_eval_property_1 = _jspx_th_property_1.doStartTag();
      if (_jspx_th_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property.reuse(_jspx_th_property_1);
      _jspx_th_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_1, _jsp_getInstanceManager(), _jspx_th_property_1_reused);
    }
    return false;
  }

  /**
   * Prints zoneIds, the default for the zone ids to deploy to. A value read from the relationZone
   * window replaces it when that window is reachable.
   */
  private boolean _jspx_meth_property_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_2_reused = false;
    try {
      _jspx_th_property_2.setPageContext(_jspx_page_context);
      _jspx_th_property_2.setParent(null);
      _jspx_th_property_2.setValue("zoneIds");
      int _jspx_eval_property_2 = _jspx_th_property_2.doStartTag();
      if (_jspx_th_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property.reuse(_jspx_th_property_2);
      _jspx_th_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_2, _jsp_getInstanceManager(), _jspx_th_property_2_reused);
    }
    return false;
  }

  /**
   * Prints deleteFilterNames, which is sent as-is as a POST parameter.
   */
  private boolean _jspx_meth_property_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_3_reused = false;
    try {
      _jspx_th_property_3.setPageContext(_jspx_page_context);
      _jspx_th_property_3.setParent(null);
      _jspx_th_property_3.setValue("deleteFilterNames");
      int _jspx_eval_property_3 = _jspx_th_property_3.doStartTag();
      if (_jspx_th_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property.reuse(_jspx_th_property_3);
      _jspx_th_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_3, _jsp_getInstanceManager(), _jspx_th_property_3_reused);
    }
    return false;
  }

  /**
   * Prints deleteFilterIds, which is sent as-is as a POST parameter.
   */
  private boolean _jspx_meth_property_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_4_reused = false;
    try {
      _jspx_th_property_4.setPageContext(_jspx_page_context);
      _jspx_th_property_4.setParent(null);
      _jspx_th_property_4.setValue("deleteFilterIds");
      int _jspx_eval_property_4 = _jspx_th_property_4.doStartTag();
      if (_jspx_th_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property.reuse(_jspx_th_property_4);
      _jspx_th_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_4, _jsp_getInstanceManager(), _jspx_th_property_4_reused);
    }
    return false;
  }

  /**
   * Prints filterId, the filter the POST targets.
   */
  private boolean _jspx_meth_property_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_5_reused = false;
    try {
      _jspx_th_property_5.setPageContext(_jspx_page_context);
      _jspx_th_property_5.setParent(null);
      _jspx_th_property_5.setValue("filterId");
      int _jspx_eval_property_5 = _jspx_th_property_5.doStartTag();
      if (_jspx_th_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property.reuse(_jspx_th_property_5);
      _jspx_th_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_5, _jsp_getInstanceManager(), _jspx_th_property_5_reused);
    }
    return false;
  }

  /**
   * Prints isDeploy a second time, inside the success handler, to pick the deploy or the delete
   * success message.
   */
  private boolean _jspx_meth_property_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_6_reused = false;
    try {
      _jspx_th_property_6.setPageContext(_jspx_page_context);
      _jspx_th_property_6.setParent(null);
      _jspx_th_property_6.setValue("isDeploy");
      int _jspx_eval_property_6 = _jspx_th_property_6.doStartTag();
      if (_jspx_th_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property.reuse(_jspx_th_property_6);
      _jspx_th_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_6, _jsp_getInstanceManager(), _jspx_th_property_6_reused);
    }
    return false;
  }

  /**
   * Builds the batch result URL without request parameters. It is opened only when the reply is
   * exactly failure.
   */
  private boolean _jspx_meth_url_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_2_reused = false;
    try {
      _jspx_th_url_2.setPageContext(_jspx_page_context);
      _jspx_th_url_2.setParent(null);
      // Here the value is set before includeParams, unlike the other URL tags. Both are plain
      // setters read at doStartTag, so the order does not change the result.
      _jspx_th_url_2.setValue("/batchOper.do");
      _jspx_th_url_2.setIncludeParams("none");
      int _jspx_eval_url_2 = _jspx_th_url_2.doStartTag();
      if (_jspx_th_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_url.reuse(_jspx_th_url_2);
      _jspx_th_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_2, _jsp_getInstanceManager(), _jspx_th_url_2_reused);
    }
    return false;
  }

  /**
   * Writes the localized delete-result text that titles the batch result frame window.
   */
  private boolean _jspx_meth_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_8_reused = false;
    try {
      _jspx_th_text_8.setPageContext(_jspx_page_context);
      _jspx_th_text_8.setParent(null);
      _jspx_th_text_8.setName("com.hs.vsm.secservice.ddos.filter.delete.result");
      int _jspx_eval_text_8 = _jspx_th_text_8.doStartTag();
      if (_jspx_th_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_8);
      _jspx_th_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_8, _jsp_getInstanceManager(), _jspx_th_text_8_reused);
    }
    return false;
  }

  /**
   * Renders the window tag and its body. Unlike the simple tags, this one can skip, include or
   * buffer its body and may repeat it.
   */
  private boolean _jspx_meth_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  window
    com.hs.lego.ui.tag.WindowTag _jspx_th_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_window_0_reused = false;
    try {
      _jspx_th_window_0.setPageContext(_jspx_page_context);
      _jspx_th_window_0.setParent(null);
      int _jspx_eval_window_0 = _jspx_th_window_0.doStartTag();
      // SKIP_BODY leaves out the bar, status line and button area entirely; the tag's end is still
      // run.
      if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Any start result other than EVAL_BODY_INCLUDE means the body is buffered.
        // startBufferedBody pushes a body writer onto the page context, so the writes below go to
        // the tag and not to the page.
        if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_window_0);
        }
        // The body is written at least once and repeated while doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write("\n\t\t\t<div id=\"outerBorder\"\n\t\t\t\tstyle=\"margin: 20px 0 0 40px; width:500px; height:20px; border:1px #404142 solid;\">\n\t\t\t\t<div id=\"innerProgress\"\n\t\t\t\t\tstyle=\"width: 0px; height: 20px; background-color: #5ebe44; filter:alpha(opacity=40); -moz-opacity: 0.4; opacity: 0.4;\"></div>\n\t\t\t</div>\n\t\t\t<div id=\"appendText\" style=\"margin: 15px 0 0 40px;\">\n\t\t\t\t<b>");
          // The nested status and colon texts receive this window tag as their parent. A true
          // result from either ends the whole page.
          if (_jspx_meth_neglobal_text_0(_jspx_th_window_0, _jspx_page_context))
            return true;
          if (_jspx_meth_neglobal_text_1(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write(" &nbsp;</b>\n\t\t\t\t<span id=\"ptext\"></span>\n\t\t\t</div>\n\t\t\t\n\t\t\t");
          if (_jspx_meth_buttonarea_0(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          int evalDoAfterBody = _jspx_th_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // The buffered writer is popped only when one was pushed above, which restores the page
        // writer for the tags that follow.
        if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // The window's end runs after the body, so the tag can use the buffered body content before
      // the handler is reused.
      if (_jspx_th_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_window.reuse(_jspx_th_window_0);
      _jspx_th_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_window_0, _jsp_getInstanceManager(), _jspx_th_window_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized status label inside the window body. The window handler is its parent,
   * which lets the text tag find its enclosing tag.
   */
  private boolean _jspx_meth_neglobal_text_0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_neglobal_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_neglobal_text_0_reused = false;
    try {
      _jspx_th_neglobal_text_0.setPageContext(_jspx_page_context);
      _jspx_th_neglobal_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      _jspx_th_neglobal_text_0.setName("com.hs.vsm.secservice.neglobal.progressbar.status");
      int _jspx_eval_neglobal_text_0 = _jspx_th_neglobal_text_0.doStartTag();
      if (_jspx_th_neglobal_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_neglobal_text_0);
      _jspx_th_neglobal_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_neglobal_text_0, _jsp_getInstanceManager(), _jspx_th_neglobal_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized colon that follows the status label, just before the non-breaking space
   * and the ptext span.
   */
  private boolean _jspx_meth_neglobal_text_1(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_neglobal_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_neglobal_text_1_reused = false;
    try {
      _jspx_th_neglobal_text_1.setPageContext(_jspx_page_context);
      _jspx_th_neglobal_text_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      _jspx_th_neglobal_text_1.setName("com.hs.vsm.secservice.neglobal.colon");
      int _jspx_eval_neglobal_text_1 = _jspx_th_neglobal_text_1.doStartTag();
      if (_jspx_th_neglobal_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_neglobal_text_1);
      _jspx_th_neglobal_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_neglobal_text_1, _jsp_getInstanceManager(), _jspx_th_neglobal_text_1_reused);
    }
    return false;
  }

  /**
   * Renders the button area inside the window. It uses the same skip, include or buffer handling
   * and repeat loop as the window tag.
   */
  private boolean _jspx_meth_buttonarea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  buttonarea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_buttonarea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_buttonarea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_buttonarea_0_reused = false;
    try {
      _jspx_th_buttonarea_0.setPageContext(_jspx_page_context);
      _jspx_th_buttonarea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      int _jspx_eval_buttonarea_0 = _jspx_th_buttonarea_0.doStartTag();
      // SKIP_BODY omits the cancel button.
      if (_jspx_eval_buttonarea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // For a buffered body, the pushed writer captures the button output until popBody below
          // restores the enclosing writer.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_buttonarea_0);
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_button_0(_jspx_th_buttonarea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          // The body containing the cancel button repeats while doAfterBody asks for
          // EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_buttonarea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_buttonarea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_buttonarea.reuse(_jspx_th_buttonarea_0);
      _jspx_th_buttonarea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_buttonarea_0, _jsp_getInstanceManager(), _jspx_th_buttonarea_0_reused);
    }
    return false;
  }

  /**
   * Renders the cancel button, with the button area handler as its parent.
   */
  private boolean _jspx_meth_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_buttonarea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_button_0_reused = false;
    try {
      _jspx_th_button_0.setPageContext(_jspx_page_context);
      _jspx_th_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_buttonarea_0);
      // The value is an OGNL expression that calls getText on the cancel key, so the button label
      // is localized when the tag evaluates it.
      _jspx_th_button_0.setValue("%{getText('com.hs.vsm.secservice.neglobal.cancel')}");
      _jspx_th_button_0.setId("btnCancel");
      // Clicking cancel only closes this window through the script's window helper. Nothing is
      // sent to the server, and cancelProgress is not called.
      _jspx_th_button_0.setOnclick("LegoTag.getSelfWindow().close();");
      int _jspx_eval_button_0 = _jspx_th_button_0.doStartTag();
      if (_jspx_th_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_button.reuse(_jspx_th_button_0);
      _jspx_th_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_0, _jsp_getInstanceManager(), _jspx_th_button_0_reused);
    }
    return false;
  }
}
