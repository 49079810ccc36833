/*
 * Renders an HTML dialog for changing the server's system time and returns it as the servlet
 * response. _jspService writes the page top to bottom: the head, a script block and a window body.
 * Each custom tag is rendered by its own private method, which borrows a handler from a pool
 * field, sets its attributes, runs it and then returns or releases it. Any method returns true
 * when a tag ends the page, and every caller then returns at once. The pools are created in
 * _jspInit and released in _jspDestroy, so _jspInit must run before any request is served.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.system;

import javax.servlet.ServletException;

import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Servlet for one page: the container calls _jspInit once, then _jspService for each request, then
 * _jspDestroy, and the pool fields below are only valid between the first and last of these.
 */
public final class modifySysTime_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by all instances; _jspService gets and releases each request's PageContext through it,
   * and the expression factory is looked up through it.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included resource path to a number the runtime compares to decide whether the page
   * must be rebuilt; it is filled once in the static block and never changed afterwards.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Capacity 1 because exactly one included resource is recorded.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // The header page is included into this one, so a change to it counts as a change to this
    // page.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523942000L));
  }

  /**
   * Returns the shared static map itself, not a copy, so callers see the single entry added in the
   * static block.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Each pool holds reusable handlers for one tag with one exact set of attributes; a handler
   * taken from a pool is given to only one tag use at a time.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fhead_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody;
  /**
   * Shared by all seven s:text uses on this page (six in the script block, one in the window
   * form), since they all set only a name.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fwindow;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fdatefield_0026_005frequired_005freadonly_005fname_005fid_005fhasTime_005fdateFormat;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbuttonArea;
  /**
   * The confirm button sets an id, so it needs a different pool from the cancel button below,
   * which sets only value and onclick.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody;
  /**
   * volatile so that a thread reading a non-null value in the unlocked first check also sees a
   * fully built object.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Double-checked locking: the first check skips the lock once the factory is set, and the second
   * check inside the lock stops two threads that both saw null from each doing the lookup.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if( _el_expressionfactory == null ) {
      synchronized (this) {
        if( _el_expressionfactory == null ) {
          // Needs the servlet config, so this can only run after the servlet has been initialised.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked pattern as the expression factory; every tag method calls this in its
   * finally block, so the first tag rendered usually triggers the lookup.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if( _jsp_instancemanager == null ) {
      synchronized (this) {
        if( _jsp_instancemanager == null ) {
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates one pool per tag and attribute combination from the servlet config; until this has
   * run, every pool field is null and the tag methods would fail on get.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005flego_005fhead_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fwindow = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fdatefield_0026_005frequired_005freadonly_005fname_005fid_005fhasTime_005fdateFormat = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbuttonArea = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit; after this the pools must not be used, so no request
   * may still be rendering.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005flego_005fhead_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fwindow.release();
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fdatefield_0026_005frequired_005freadonly_005fname_005fid_005fhasTime_005fdateFormat.release();
    _005fjspx_005ftagPool_005flego_005fbuttonArea.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody.release();
  }

  /**
   * Writes the page in document order: fixed markup goes straight to out, and each tag method is
   * called where its tag sits in the page. If a tag method reports that the page was skipped, the
   * method returns right away and writes nothing more.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.ServletContext application;
    javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context is created so that the writer it builds encodes the output as
      // UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // No error page URL, no session is created for this page, an 8192-character output buffer,
      // and auto-flush on, so output larger than the buffer is sent in pieces rather than causing
      // an overflow error.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;
      // Blank lines left by the page's directives; they appear before the html element in the
      // output.
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n<head>\n\t");
      // Writes whatever the head tag renders, presumably shared styles and scripts, before this
      // page's own scripts; a true result means the tag skipped the rest of the page.
      if (_jspx_meth_lego_005fhead_005f0(_jspx_page_context))
        return;
      out.write("\n    <script type=\"text/javascript\" src='");
      // The jQuery URL goes inside the src attribute; it must load before the script below, which
      // calls $.ajax.
      if (_jspx_meth_s_005furl_005f0(_jspx_page_context))
        return;
      // Each message variable is a quoted JavaScript string whose text is written by an s:text
      // tag, so the localized text is fixed into the script when the page is rendered.
      out.write("'></script>\n\t<script type=\"text/javascript\">\n        var MODIFY_SYSTEM_TIME_SUCCESS = \"");
      if (_jspx_meth_s_005ftext_005f0(_jspx_page_context))
        return;
      out.write("\";\n        var MODIFY_SYSTEM_TIME_FAILURE = \"");
      if (_jspx_meth_s_005ftext_005f1(_jspx_page_context))
        return;
      out.write("\";\n        var ILLEGAL_OPERATION = \"");
      if (_jspx_meth_s_005ftext_005f2(_jspx_page_context))
        return;
      out.write("\";\n        var MODIFY_TIME_INFO = \"");
      if (_jspx_meth_s_005ftext_005f3(_jspx_page_context))
        return;
      out.write("\";\n        var MODIFY_TIME_RESULT = \"");
      if (_jspx_meth_s_005ftext_005f4(_jspx_page_context))
        return;
      out.write("\";\n        var MODIFY_TIME_ADVICE = \"");
      if (_jspx_meth_s_005ftext_005f5(_jspx_page_context))
        return;
      // The script's onLoad hook reads the hidden currentSysTime value as milliseconds and shows
      // it in the date field as yyyy-MM-dd HH:mm:ss; transform pads one-digit parts, so March 5
      // 09:07:03 shows as 03-05 09:07:03 while 12 stays 12. modifySystemTime parses the field into
      // milliseconds and starts from the page's stored time.
      out.write("\";\n\n\t\tLegoTag.onLoad = function(){\n\t\t\tvar currentSysTime = document.getElementById(\"currentSysTime\").value;\n\t\t\tvar systemTime = new Date(parseInt(currentSysTime));\n\t\t\tdocument.getElementById(\"systemTime\").value= systemTimeFormat(systemTime);\n\t\t}\n\n\t\tfunction systemTimeFormat (systemTime) {\n\t\t\tyear = systemTime.getFullYear();\n\t\t\tmonth = systemTime.getMonth() + 1;\n\t\t\tday = systemTime.getDate();\n\t\t\thour = systemTime.getHours();\n\t\t\tminutes = systemTime.getMinutes();\n\t\t\tseconds = systemTime.getSeconds();\n\n\t\t\t//显示时间\n\t\t\tvar showTime = year + \"-\" +  transform(month) + \"-\" +  transform(day)\n\t\t\t\t\t+ \" \" +  transform(hour) + \":\" +  transform(minutes) + \":\" +  transform(seconds);\n\t\t\treturn showTime;\n\t\t}\n\n\n\t\t//月日时分秒小于10补0\n\t\tfunction  transform(time) {\n\t\t\treturn time < 10 ? '0' + time : time;\n\t\t}\n\n\t\tfunction modifySystemTime() {\n\t\t\tvar systemTime = document.getElementById(\"systemTime\").value;\n\t\t\tvar updateTime = new Date(systemTime).getTime();\n            var preUpdateTime = document.getElementById(\"currentSysTime\").value;;\n            //获取最新的系统时间\n");
      // The synchronous get replaces preUpdateTime with the server's current time before the check
      // runs; if that call fails, the page's stored string is used and the subtraction converts it
      // to a number. With the server at 1000000 and a new time of 600000 the gap is 400000, over
      // 300000 (five minutes back), so the user must confirm with yes first; a forward change or a
      // small backward one is sent at once. A success reply shows a message and then sends the
      // whole browser to logout.
      out.write("            $.ajax({\n                url: WEB_ROOT_ABS_PATH + \"/core/system/getCurrentTime.do\",\n                type: 'get',\n                async: false,\n                success: function (response) {\n                    preUpdateTime = parseInt(response);\n                }\n            });\n            //系统时间向前修改幅度大于5分钟提示用户重启\n            if (preUpdateTime - updateTime > 300000) {\n                LegoTag.Msg.danger([MODIFY_TIME_INFO, MODIFY_TIME_RESULT,MODIFY_TIME_ADVICE], function(btn) {\n                    if (btn == 'yes') {\n\t\t\t\t\t\tmodifyTimeRequest(systemTime);\n\t\t\t\t\t}\n                });\n            } else {\n\t\t\t\tmodifyTimeRequest(systemTime);\n            }\n\t\t}\n\n\n\t\tfunction modifyTimeRequest(systemTime) {\n\t\t\tLegoTag.Ajax.request({\n\t\t\t\turl :  WEB_ROOT_ABS_PATH + \"/core/system/modifySysTime.do\",\n\t\t\t\tparams : {'sysTime': systemTime},\n\t\t\t\tsuccess : function(action) {\n\t\t\t\t\tvar info = action.responseText;\n\t\t\t\t\tif (info == \"success\") {\n\t\t\t\t\t\tLegoTag.Msg.succeed(MODIFY_SYSTEM_TIME_SUCCESS, function(){\n\t\t\t\t\t\t\ttop.location = WEB_ROOT_ABS_PATH + \"/logout.do\";});\n");
      // A failure or illegal reply shows the matching message and leaves the dialog open; any
      // other reply text shows nothing.
      out.write("\t\t\t\t\t}\n\t\t\t\t\tif(info === \"failure\") {\n\t\t\t\t\t\tLegoTag.Msg.failed(MODIFY_SYSTEM_TIME_FAILURE);\n\t\t\t\t\t}\n\t\t\t\t\tif(info === \"illegal\") {\n\t\t\t\t\t\tLegoTag.Msg.failed(ILLEGAL_OPERATION);\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t});\n\t\t}\n\n\t</script>\n</head>\n<body>\n");
      // The window tag holds the form and buttons; its method writes the whole body content.
      if (_jspx_meth_lego_005fwindow_005f0(_jspx_page_context))
        return;
      out.write("\n</body>\n</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException only means a tag asked to stop the page, so it is not treated as an
      // error.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // With a buffer size of zero nothing is held back, so there is nothing to flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once headers are sent the partial output cannot be taken back, so it is flushed;
            // otherwise the buffer is cleared so the error page does not follow half a page.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // Hands the error to the page context for the container's error handling; if the failure
        // came before the context existed, it is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a skipped page, so the page context
      // is always given back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag with no parent and no attributes; returns true only if the tag's end says
   * to skip the rest of the page.
   */
  private boolean _jspx_meth_lego_005fhead_005f0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    final com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_005fhead_005f0 = (com.hs.lego.ui.tag.SwebHeadTag) _005fjspx_005ftagPool_005flego_005fhead_005fnobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_lego_005fhead_005f0_reused = false;
    try {
      _jspx_th_lego_005fhead_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fhead_005f0.setParent(null);
      int _jspx_eval_lego_005fhead_005f0 = _jspx_th_lego_005fhead_005f0.doStartTag();
      // The start result is not used because this tag has no body; only the end result decides
      // whether rendering continues.
      if (_jspx_th_lego_005fhead_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
	    // The handler goes back to the pool only after a normal end, and the flag records that it
	    // did.
	    _005fjspx_005ftagPool_005flego_005fhead_005fnobody.reuse(_jspx_th_lego_005fhead_005f0);
	    _jspx_th_lego_005fhead_005f0_reused = true;
    } finally {
      // When the flag is still false, because of a skip or an exception, releaseTag disposes of
      // the handler instead of leaving it pooled, so a handler in an unknown state is not handed
      // out again.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fhead_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fhead_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the URL for the jQuery script into the src attribute opened by _jspService.
   */
  private boolean _jspx_meth_s_005furl_005f0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f0 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_005furl_005f0_reused = false;
    try {
      _jspx_th_s_005furl_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f0.setParent(null);
      _jspx_th_s_005furl_005f0.setValue("/elog/js/jquery/jquery.min.js");
      // With none, the current request's parameters are not appended to the script URL, so the URL
      // is the same whatever the page was called with.
      _jspx_th_s_005furl_005f0.setIncludeParams("none");
      int _jspx_eval_s_005furl_005f0 = _jspx_th_s_005furl_005f0.doStartTag();
      if (_jspx_th_s_005furl_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
	    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f0);
	    _jspx_th_s_005furl_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f0, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the localized success message into the MODIFY_SYSTEM_TIME_SUCCESS string; the pool and
   * release steps follow the same rules as the head tag.
   */
  private boolean _jspx_meth_s_005ftext_005f0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_005f0 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_005f0_reused = false;
    try {
      _jspx_th_s_text_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_005f0.setParent(null);
      // The message key; its text goes straight into a double-quoted script string, so a double
      // quote in the text would end the string early.
      _jspx_th_s_text_005f0.setName("lego.lab.usr.modifysystemtime.success");
      int _jspx_eval_s_text_005f0 = _jspx_th_s_text_005f0.doStartTag();
      if (_jspx_th_s_text_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
	    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_005f0);
	    _jspx_th_s_text_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_005f0, _jsp_getInstanceManager(), _jspx_th_s_text_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the localized failure message into MODIFY_SYSTEM_TIME_FAILURE, shown when the server
   * replies failure.
   */
  private boolean _jspx_meth_s_005ftext_005f1(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_005f1 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_005f1_reused = false;
    try {
      _jspx_th_s_text_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_005f1.setParent(null);
      _jspx_th_s_text_005f1.setName("lego.lab.usr.modifysystemtime.failure");
      int _jspx_eval_s_text_005f1 = _jspx_th_s_text_005f1.doStartTag();
      if (_jspx_th_s_text_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
	    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_005f1);
	    _jspx_th_s_text_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_005f1, _jsp_getInstanceManager(), _jspx_th_s_text_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the message for the illegal reply into ILLEGAL_OPERATION.
   */
  private boolean _jspx_meth_s_005ftext_005f2(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_005f2 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_005f2_reused = false;
    try {
      _jspx_th_s_text_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_005f2.setParent(null);
      _jspx_th_s_text_005f2.setName("lego.lab.usr.modifysystemtime.illegal");
      int _jspx_eval_s_text_005f2 = _jspx_th_s_text_005f2.doStartTag();
      if (_jspx_th_s_text_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
	    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_005f2);
	    _jspx_th_s_text_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_005f2, _jsp_getInstanceManager(), _jspx_th_s_text_005f2_reused);
    }
    return false;
  }

  /**
   * Writes the first of the three texts shown together in the warning for a backward change of
   * more than five minutes.
   */
  private boolean _jspx_meth_s_005ftext_005f3(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_005f3 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_005f3_reused = false;
    try {
      _jspx_th_s_text_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_005f3.setParent(null);
      _jspx_th_s_text_005f3.setName("lego.lab.com.systemtime.modify.info");
      int _jspx_eval_s_text_005f3 = _jspx_th_s_text_005f3.doStartTag();
      if (_jspx_th_s_text_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
	    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_005f3);
	    _jspx_th_s_text_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_005f3, _jsp_getInstanceManager(), _jspx_th_s_text_005f3_reused);
    }
    return false;
  }

  /**
   * Writes the second text of that warning, MODIFY_TIME_RESULT.
   */
  private boolean _jspx_meth_s_005ftext_005f4(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_005f4 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_005f4_reused = false;
    try {
      _jspx_th_s_text_005f4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_005f4.setParent(null);
      _jspx_th_s_text_005f4.setName("lego.lab.com.systemtime.modify.result");
      int _jspx_eval_s_text_005f4 = _jspx_th_s_text_005f4.doStartTag();
      if (_jspx_th_s_text_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
	    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_005f4);
	    _jspx_th_s_text_005f4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_005f4, _jsp_getInstanceManager(), _jspx_th_s_text_005f4_reused);
    }
    return false;
  }

  /**
   * Writes the third text of that warning, MODIFY_TIME_ADVICE; the three variables are passed to
   * the dialog as one array in this order.
   */
  private boolean _jspx_meth_s_005ftext_005f5(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_005f5 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_005f5_reused = false;
    try {
      _jspx_th_s_text_005f5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_005f5.setParent(null);
      _jspx_th_s_text_005f5.setName("lego.lab.com.systemtime.modify.advice");
      int _jspx_eval_s_text_005f5 = _jspx_th_s_text_005f5.doStartTag();
      if (_jspx_th_s_text_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
	    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_005f5);
	    _jspx_th_s_text_005f5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_005f5, _jsp_getInstanceManager(), _jspx_th_s_text_005f5_reused);
    }
    return false;
  }

  /**
   * Renders the window tag and its body: the form with the hidden time and the date field, then
   * the button area. Its out may be swapped for a buffered body writer while the body runs, which
   * is why it is not final here.
   */
  private boolean _jspx_meth_lego_005fwindow_005f0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    final com.hs.lego.ui.tag.WindowTag _jspx_th_lego_005fwindow_005f0 = (com.hs.lego.ui.tag.WindowTag) _005fjspx_005ftagPool_005flego_005fwindow.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_lego_005fwindow_005f0_reused = false;
    try {
      _jspx_th_lego_005fwindow_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fwindow_005f0.setParent(null);
      int _jspx_eval_lego_005fwindow_005f0 = _jspx_th_lego_005fwindow_005f0.doStartTag();
      // SKIP_BODY leaves the body out entirely; EVAL_BODY_INCLUDE writes it straight to the page;
      // any other result buffers it for the tag to handle.
      if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Pushes a new body writer onto the page context, so the child tag methods, which ask
          // the page context for out, write into this buffer too.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fwindow_005f0);
        }
        // Writes the body once, then again for as long as doAfterBody asks for another pass.
        do {
          out.write("\n\t<form method=\"post\" autocomplete=\"off\" name=\"systemTimeForm\" id=\"systemTimeForm\"\n\t\t  onsubmit=\"return LegoTag.validationForm(this,true);\" class=\"lego-form-focus\" >\n\t\t");
          // The hidden field must come before the date field and the script reads it by id, since
          // onLoad fills the date field from it.
          if (_jspx_meth_s_005fhidden_005f0(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
            return true;
          out.write("\n        <table width=\"300px\" height=\"100px\" style=\"padding-Top: 5px\">\n            <tr>\n                <td width=\"10px\"></td>\n                <td width=\"110px\">\n                        ");
          if (_jspx_meth_s_005ftext_005f6(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
            return true;
          out.write(":\n                </td>\n\n                <td width=\"220px\">\n                    ");
          if (_jspx_meth_lego_005fdatefield_005f0(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
            return true;
          out.write("\n                </td>\n            </tr>\n        </table>\n\t</form>\n\t");
          if (_jspx_meth_lego_005fbuttonArea_005f0(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
            return true;
          out.write('\n');
          // Any result other than EVAL_BODY_AGAIN ends the loop, so a tag that never asks to
          // repeat writes its body once.
          int evalDoAfterBody = _jspx_th_lego_005fwindow_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the writer that was current before the buffered body was pushed, so the closing
        // markup goes to the right place.
        if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      // The end tag runs after the body; a skip from it is passed up, and _jspService stops
      // writing the page.
      if (_jspx_th_lego_005fwindow_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
	    _005fjspx_005ftagPool_005flego_005fwindow.reuse(_jspx_th_lego_005fwindow_005f0);
	    _jspx_th_lego_005fwindow_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fwindow_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fwindow_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the hidden currentSysTime field inside the window, with the window as parent tag.
   */
  private boolean _jspx_meth_s_005fhidden_005f0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    final org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_005fhidden_005f0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_005fhidden_005f0_reused = false;
    try {
      _jspx_th_s_005fhidden_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_s_005fhidden_005f0.setId("currentSysTime");
      _jspx_th_s_005fhidden_005f0.setName("currentSysTime");
      // A Struts expression read from the value stack at render time; the page's script parses the
      // result with parseInt as milliseconds, so a non-numeric value gives an invalid date in the
      // field.
      _jspx_th_s_005fhidden_005f0.setValue("%{currentSysTime}");
      int _jspx_eval_s_005fhidden_005f0 = _jspx_th_s_005fhidden_005f0.doStartTag();
      if (_jspx_th_s_005fhidden_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
	    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody.reuse(_jspx_th_s_005fhidden_005f0);
	    _jspx_th_s_005fhidden_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the label shown before the date field; a colon follows it in the markup written by the
   * window method.
   */
  private boolean _jspx_meth_s_005ftext_005f6(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f6 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f6_reused = false;
    try {
      _jspx_th_s_005ftext_005f6.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_s_005ftext_005f6.setName("lego.lab.com.systemtime");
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
   * Renders the date and time field that the script both fills on load and reads on confirm.
   */
  private boolean _jspx_meth_lego_005fdatefield_005f0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    final com.hs.lego.ui.tag.DateFieldTag _jspx_th_lego_005fdatefield_005f0 = (com.hs.lego.ui.tag.DateFieldTag) _005fjspx_005ftagPool_005flego_005fdatefield_0026_005frequired_005freadonly_005fname_005fid_005fhasTime_005fdateFormat.get(com.hs.lego.ui.tag.DateFieldTag.class);
    boolean _jspx_th_lego_005fdatefield_005f0_reused = false;
    try {
      _jspx_th_lego_005fdatefield_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fdatefield_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_lego_005fdatefield_005f0.setId("systemTime");
      _jspx_th_lego_005fdatefield_005f0.setName("systemTime");
      _jspx_th_lego_005fdatefield_005f0.setRequired("true");
      // Read-only, so a value can only be chosen through the tag's own picker, and the script's
      // onLoad sets the first value.
      _jspx_th_lego_005fdatefield_005f0.setReadonly("true");
      // Matches the yyyy-MM-dd HH:mm:ss text built by systemTimeFormat in the script, so the value
      // set on load fits this format.
      _jspx_th_lego_005fdatefield_005f0.setDateFormat("yyyy-MM-dd HH:mm:ss");
      _jspx_th_lego_005fdatefield_005f0.setHasTime("true");
      int _jspx_eval_lego_005fdatefield_005f0 = _jspx_th_lego_005fdatefield_005f0.doStartTag();
      if (_jspx_eval_lego_005fdatefield_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fdatefield_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fdatefield_005f0);
        }
        // The body is only whitespace, but it is still written once per pass so that the tag sees
        // a body if it asks for one.
        do {
          out.write("\n                    ");
          int evalDoAfterBody = _jspx_th_lego_005fdatefield_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fdatefield_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_005fdatefield_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
	    _005fjspx_005ftagPool_005flego_005fdatefield_0026_005frequired_005freadonly_005fname_005fid_005fhasTime_005fdateFormat.reuse(_jspx_th_lego_005fdatefield_005f0);
	    _jspx_th_lego_005fdatefield_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fdatefield_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fdatefield_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the button area and its two buttons, buffering the body in the same way as the window.
   */
  private boolean _jspx_meth_lego_005fbuttonArea_005f0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    final com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_005fbuttonArea_005f0 = (com.hs.lego.ui.tag.ButtonAreaTag) _005fjspx_005ftagPool_005flego_005fbuttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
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
          out.write("\n\t\t");
          // Confirm comes first, then cancel; either one returning true stops the whole page.
          if (_jspx_meth_lego_005fbutton_005f0(_jspx_th_lego_005fbuttonArea_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          if (_jspx_meth_lego_005fbutton_005f1(_jspx_th_lego_005fbuttonArea_005f0, _jspx_page_context))
            return true;
          out.write("\n\t");
          int evalDoAfterBody = _jspx_th_lego_005fbuttonArea_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_005fbuttonArea_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
	    _005fjspx_005ftagPool_005flego_005fbuttonArea.reuse(_jspx_th_lego_005fbuttonArea_005f0);
	    _jspx_th_lego_005fbuttonArea_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbuttonArea_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fbuttonArea_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the confirm button, whose click runs the time change script instead of submitting the
   * form.
   */
  private boolean _jspx_meth_lego_005fbutton_005f0(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fbuttonArea_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    final com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f0 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f0_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fbuttonArea_005f0);
      // A Struts expression that looks up the localized label when the button is rendered.
      _jspx_th_lego_005fbutton_005f0.setValue("%{getText('atic.public.button.confirm')}");
      // Calls the script's modifySystemTime, which does the five-minute check and sends the
      // request; the form's onsubmit check is not run by this button.
      _jspx_th_lego_005fbutton_005f0.setOnclick("modifySystemTime()");
      _jspx_th_lego_005fbutton_005f0.setId("save");
      int _jspx_eval_lego_005fbutton_005f0 = _jspx_th_lego_005fbutton_005f0.doStartTag();
      if (_jspx_th_lego_005fbutton_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
	    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_lego_005fbutton_005f0);
	    _jspx_th_lego_005fbutton_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the cancel button, which has no id and so uses its own pool.
   */
  private boolean _jspx_meth_lego_005fbutton_005f1(final javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fbuttonArea_005f0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    final com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f1 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f1_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbutton_005f1.setValue("%{getText('atic.public.button.cancel')}");
      // Closes the dialog in the browser without sending any request, so the system time is left
      // unchanged.
      _jspx_th_lego_005fbutton_005f1.setOnclick("LegoTag.getSelfWindow().close();");
      int _jspx_eval_lego_005fbutton_005f1 = _jspx_th_lego_005fbutton_005f1.doStartTag();
      if (_jspx_th_lego_005fbutton_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
	    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody.reuse(_jspx_th_lego_005fbutton_005f1);
	    _jspx_th_lego_005fbutton_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f1_reused);
    }
    return false;
  }
}
