/*
 * Renders an HTML dialog for importing a CSV list of IP addresses: a head section, a script block
 * of localized messages and client-side upload logic, and a window holding a multipart form with
 * confirm and cancel buttons. _jspService writes output in document order. It emits literal markup
 * and hands each custom tag to a private helper, which calls helpers for nested tags and passes
 * itself as their parent. Tag instances are borrowed from pools that _jspInit creates and
 * _jspDestroy releases, so _jspInit must run before any request. A helper that meets SKIP_PAGE
 * returns true, and every caller up the chain then returns at once.
 */
package com.hs.jspPages.WEB_002dINF.pages.neglobal.page;

import javax.servlet.ServletException;

/**
 * One instance serves all requests, so everything a request needs (page context, writer, tag
 * instances) lives in locals. Instance fields hold only pools and lazily built factories, which
 * concurrent requests share.
 */
public final class importCdnIpList_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Default JSP factory, looked up once when the class loads. It is used both to obtain and to
   * release each request's page context, and to reach the application context that supplies the
   * expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Map from an included resource path to a long stamp, returned by getDependants. It is filled
   * once in the static block and never changed afterwards, so sharing it between threads needs no
   * locking.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool caches tag handlers for one tag used with one exact set of attributes, as the field
   * name spells out. A handler taken from a pool must either be handed back with reuse or be
   * released, never both.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_name_id_enctype;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_textfield_name_disabled;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonarea;
  /**
   * Both lego:button uses share this pool because they set the same attributes (value and onclick)
   * and neither has a body. Each helper borrows its own handler and returns it before the next
   * helper runs.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_nobody;

  /**
   * volatile is needed for the double-checked locking in the two getters below. Without it, a
   * second thread could see the reference set before the object it points to has been fully built.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  static {
    // Capacity 1 matches the single entry put on the next line. The stored long is kept exactly as
    // it is and is only handed out through getDependants.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603719050000L));
  }

  /**
   * Returns the shared static map itself rather than a copy, so callers see the one entry added in
   * the static block.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the expression factory on first use. The first null check avoids taking the lock on
   * every call. The second check, inside the lock, stops two threads that both saw null from each
   * building a factory.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // getServletConfig is only usable after the servlet has been initialised, so this getter
          // must not be called earlier. The factory comes from the application-wide JSP context,
          // not from this instance.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked pattern as the expression factory. It supplies the instance manager that
   * releaseTag uses whenever a tag handler is not returned to its pool.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // The instance manager is resolved from the servlet config, so repeated calls after the
          // first return this same cached object.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates one pool per tag-and-attribute combination. Every helper below dereferences its pool
   * without a null check, so this must run before _jspService; a request arriving first would fail
   * with a NullPointerException in the first helper.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form_name_id_enctype = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_textfield_name_disabled = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_buttonarea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool that _jspInit created, one for one. After this, the pools must not be used
   * again, so no request may still be running.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_s_url_value_includeParams.release();
    _jspx_tagPool_lego_window.release();
    _jspx_tagPool_lego_form_name_id_enctype.release();
    _jspx_tagPool_s_hidden_name_id.release();
    _jspx_tagPool_lego_textfield_name_disabled.release();
    _jspx_tagPool_s_url_value.release();
    _jspx_tagPool_lego_buttonarea.release();
    _jspx_tagPool_lego_button_value_onclick_nobody.release();
  }

  /**
   * Handles one request. It sets up the page context and writer, streams markup and tag output in
   * document order, and stops early when any tag helper asks to skip the rest of the page. Errors
   * are routed to the page-exception handler, and the page context is always returned to the
   * factory.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.PageContext _jspx_page_context = null;

    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;


    try {
      // The content type and charset must be set before getPageContext obtains the writer. Once
      // the writer exists, the response encoding can no longer change, so the UTF-8 text written
      // later depends on this order.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments are: no error page (null), no session required (false), an 8192-character
      // buffer, and auto-flush on (true). A buffer larger than 8192 characters flushes and commits
      // the response, which changes what the catch block below can still undo.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      // Copied into a non-final local that starts as null, so the catch block can tell whether
      // getPageContext succeeded before it calls handlePageException.
      _jspx_page_context = pageContext;
      final javax.servlet.ServletContext application = pageContext.getServletContext();
      final javax.servlet.ServletConfig config = pageContext.getServletConfig();
      out = pageContext.getOut();
      // Kept apart from out so the catch block can restore the top-level writer, even if a
      // buffered tag body had replaced out when the exception was thrown.
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n\t<head>\n\t\t");
      // Each helper returns true only when a tag, or a tag nested inside it, asked to skip the
      // rest of the page. Returning here writes nothing more, and the finally block still releases
      // the page context.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // The text tags below write their message straight between single quotes, which turns each
      // message into a JavaScript string constant that later script code reads by name.
      out.write("\n\t</head>\n\t<script type=\"text/javascript\">\n\t\tvar TIP_INFO = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\n\t\tvar FILE_TYPE_TIP = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\n\t\tvar IMPORT_BLACKLIST = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\n\t\tvar PAGE_SIZE = \"");
      // EL: when the session-scope pageSize is empty (null or blank), pageSize is searched in all
      // scopes; otherwise the session value wins. For example, with a session pageSize of 20 this
      // writes 20, and with no session value and a request attribute of 10 it writes 10.
      // escapeJsString then wraps the result, so a missing value in both places becomes the text
      // null.
      out.write(escapeJsString((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", java.lang.String.class, _jspx_page_context, null)));
      out.write("\";\n\t\tvar IMPORT_MAX_VALUE = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\n\t\tvar EXCEED_MAX_VALUE = '");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\n\t\tvar EXCEED_MAX_VALUE_V1R1 = '");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("';\n\t\tvar IS_IMPORTING = '");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("';\n\t\tvar overPassErr = '");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("';\n\t\tvar BLANK_PATH = '");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      // updataList reloads the list frame of the parent window with the same page size that is
      // worked out on the next line. This keeps the list's paging consistent with this dialog's.
      out.write("';\n\t\t\n\t\tfunction updataList()\n\t\t{\n\t\t\tparent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/neglobalconf/business/showCdnIpList.do?pageSize=\"+\"");
      // Same expression as the PAGE_SIZE constant, evaluated again and escaped, because here it is
      // spliced into a URL string inside the script.
      out.write(escapeJsString((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", java.lang.String.class, _jspx_page_context, null)));
      // validateFileSize returns true when the file fits within maxMbSize megabytes. The limit is
      // maxMbSize times 1048576 bytes, so with maxMbSize 1 a 1048576-byte file passes and a
      // 1048577-byte file fails. On old IE without the files API it reads the size through an
      // ActiveX file object, and returns true if that throws. If the element is missing, the size
      // stays 0 and the check passes.
      out.write("\";\t\t\n\t\t}\n\t\t\n\t\tfunction close()\n\t\t{\n\t\t  \tLegoTag.getSelfWindow().close();\n\t\t}\n\t\tLegoTag.validateFileSize = function(cmpId, maxMbSize) \n\t\t{\n\t\t\tvar isIE = /msie/i.test(navigator.userAgent) && !window.opera;\n\t\t\tvar fileSize = 0;\n\t\t\tvar FILE_SIZE_MB = 1024 * 1024;\n\t\t\tvar target = document.getElementById(cmpId);\n\t\t\tif (target) \n\t\t\t{\n\t\t\t\tif (isIE && !target.files) \n\t\t\t\t{\n\t\t\t\t\ttry \n\t\t\t\t\t{\n\t\t\t\t\t\tvar filePath = target.value;\n\t\t\t\t\t\tvar fileSystem = new ActiveXObject(\"Scripting.FileSystemObject\");\n\t\t\t\t\t\tvar file = fileSystem.GetFile(filePath);\n\t\t\t\t\t\tfileSize = file.Size;\n\t\t\t\t\t} \n\t\t\t\t\tcatch (e) \n\t\t\t\t\t{\n\t\t\t\t\t\treturn true;\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t\telse \n\t\t\t\t{\n\t\t\t\t\tfileSize = target.files[0].size;\n\t\t\t\t}\n\t\t\t}\n\t\t\tvar isFileSizeValid = (fileSize <= (maxMbSize * FILE_SIZE_MB));\n\t\t\treturn isFileSizeValid;\n\t\t}\n\t\tfunction importCdnIpList() \n\t\t{\n\t\t     var form = document.getElementById(\"importCdnIpListForm\");\n\t\t     var cfNameHF = form.cfNameHF;\n\t\t     if(cfNameHF.value == null || cfNameHF.value == \"\")\n\t\t     {\n\t\t     \tdocument.getElementById(\"importCdnIpListForm\").cfNameHF.value = \"");
      // request.getSession() creates a session when none exists, even though the page context was
      // built without requiring one. The attribute is escaped and, in the browser, copied into
      // cfNameHF only when that field is empty. A missing attribute becomes the text null.
      out.print(escapeJsString(request.getSession().getAttribute("CFNMAE_S")));
      // Client order: fill cfNameHF, run the form validation (a non-empty result aborts), reject a
      // blank path, then take the suffix after the last dot. For C:\data\ips.csv the suffix is
      // csv. The later comparison is case-sensitive, so ips.CSV is rejected with FILE_TYPE_TIP.
      out.write("\";\n\t\t     }\n\t\t     var validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\n\t\t\t if (validInfo) {\n\t\t\t     return;\n\t\t\t }\n\t\t\t var sFileName = form[\"ipBlacklistFile\"].value;\n\t\t\tif (!sFileName)\n\t\t\t{\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, BLANK_PATH);\n\t\t\t\treturn;\n\t\t\t}\n\t\t     var iLast = sFileName.lastIndexOf(\".\");\n\t\t     var sSuffix = sFileName.substring(iLast + 1, sFileName.length);\n\t\t     var batchUrl = \"");
      // Writes the URL for /batchOper.do into the batchUrl string. With includeParams none, the
      // current request's parameters are not appended to it. The page later opens this URL in a
      // result window when the import fails.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write("\";\n\t\t     //\u542f\u52a8\u7ed3\u679c\n\t\t     var IMPORT_RESLULT = '");
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      // CSV files go on to the size check, which allows at most 1 MB on the hidden file input
      // t_file. An oversized file shows the message from the next tag and stops before anything is
      // sent.
      out.write("';\n\t\t     if (\"csv\" != sSuffix) {\n\t\t        LegoTag.Msg.alert(TIP_INFO, FILE_TYPE_TIP);\n\t\t     } else {\n\t\t    \t \n\t\t    \t var judgeFileSize = LegoTag.validateFileSize(\"t_file\", 1);\n\t\t\t\t if(!judgeFileSize)\n\t\t\t\t {\n\t\t\t\t\t LegoTag.Msg.failed(\"");
      if (_jspx_meth_s_text_10(_jspx_page_context))
        return;
      // Strips any directory part before the name is stored in the hidden iplistFileName field.
      // For C:\fakepath\ips.csv the last backslash is at index 11, so the stored name is ips.csv.
      // A backslash position is preferred over a slash position when both are greater than 0.
      out.write("\");\n\t\t\t\t\t return;\n\t\t\t\t }\n\t\t    \t var ipDomainFileName = form[\"ipBlacklistFile\"].value;\n\t\t\t\t var index = sFileName.lastIndexOf(\"\\\\\");\n\t\t\t\t var index2 = sFileName.lastIndexOf(\"/\"); \n\t\t\t\t if(index > 0 || index2 > 0) \n\t\t\t\t {\n\t\t\t\t\t var trueIndex = index > 0 ? index : index2;\n\t\t\t\t\t ipDomainFileName = ipDomainFileName.substr(trueIndex + 1); \n\t\t\t\t }\n\t\t\t\t document.getElementById(\"iplistFileName\").value=ipDomainFileName;\n\t\t\t\t \n\t\t         LegoTag.Msg.wait('");
      if (_jspx_meth_s_text_11(_jspx_page_context))
        return;
      // Posts the multipart form through the Ajax helper. Each reply is matched against a fixed
      // token, either bare or wrapped in pre tags. On success the wait box is hidden and the
      // dialog closes. On failure the batch result window opens at 500 by 650 pixels. The
      // importToMuch and exceedMaxValue tokens each show their own message.
      out.write("');\n\t\t         LegoTag.Ajax.request({\n\t\t         \ttimeout : 36000000,\n\t\t\t\t\turl : WEB_ROOT_ABS_PATH + \"/neglobalconf/business/importCdnIpList.do\",\n\t\t\t\t\tform : form,\n\t\t\t\t\tmethod : 'post',\n\t\t\t\t\tsuccess : function(action) {\n\t\t\t\t\t    if (\"success\" == action.responseText || \"<pre>success</pre>\" == action.responseText ) {\n\t\t\t\t\t        if(LegoTag.Msg.isVisible()){\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\n\t\t\t\t\t\t    } \n\t\t\t\t\t\t    LegoTag.getSelfWindow().close();\n\t\t\t\t\t    }\n\t\t\t\t\t    else if (\"failure\" == action.responseText || \"<pre>failure</pre>\" == action.responseText)\n\t\t\t\t\t    {\n\t\t\t\t\t        if(LegoTag.Msg.isVisible()){\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\n\t\t\t\t\t\t    } \n\t\t\t\t\t       LegoTag.frameWindow(batchUrl,\"importZoneResult\", \"title = \"+IMPORT_RESLULT+\", height=500, width=650\", false);\n\t\t\t\t\t    }\n\t\t\t\t\t    else if(\"importToMuch\" == action.responseText || \"<pre>importToMuch</pre>\" == action.responseText)\n\t\t\t\t\t    {\n\t\t\t\t\t       LegoTag.Msg.alert(TIP_INFO, IMPORT_MAX_VALUE);\n\t\t\t\t\t    }\n\t\t\t\t\t    else if(\"exceedMaxValue\" == action.responseText || \"<pre>exceedMaxValue</pre>\" == action.responseText)\n");
      // The numeric token shows IS_IMPORTING, and a reply containing the exception-page marker
      // shows overPassErr as a failure. Any other reply hides the wait box and is shown verbatim
      // in an alert, so a new server token needs its own branch here to get a specific message.
      out.write("\t\t\t\t\t    {\n\t\t\t\t\t       LegoTag.Msg.alert(TIP_INFO, EXCEED_MAX_VALUE);\n\t\t\t\t\t    }\n\t\t\t\t\t    else if(\"731046\" == action.responseText || \"<pre>731046</pre>\" == action.responseText)\n\t\t\t\t\t    {\n\t\t\t\t\t       LegoTag.Msg.alert(TIP_INFO, IS_IMPORTING);\n\t\t\t\t\t    }\n\t\t\t\t\t    else if (action.responseText.indexOf(\"!--exceptionpage,showexception--\") >= 0)\n                        {\n                            LegoTag.Msg.failed(overPassErr);\n                        }\n\t\t\t\t\t    else\n\t\t\t\t    \t{\n\t\t\t\t\t    \tif(LegoTag.Msg.isVisible()){\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\n\t\t\t\t\t\t    } \n\t\t\t\t    \t\tLegoTag.Msg.alert(TIP_INFO, action.responseText);\n\t\t\t\t    \t}\n\t\t\t\t\t}\n\t\t        });\n\t\t     }\n\t\t}\n\t\t\n\t\tfunction exportTemplate() \n\t\t{\n\t\t\tdocument.location = WEB_ROOT_ABS_PATH + \"/neglobalconf/business/downLoadTemplate.do?downFileName=proxyIpList.xls\";\n\t\t}\n\t\t\n\t\tif (typeof window.event != 'undefined') \n\t\t{   \n\t\t\tdocument.onkeydown = function() \n\t\t\t{   \n\t            var type = event.srcElement.type;   \n\t            var code = event.keyCode;   \n\t            return ((code != 8 && code != 13) ||   \n");
      // The key handlers allow any key other than Backspace (8) and Enter (13), Backspace in text
      // inputs, anything in a textarea, and Enter on a submit control. For example, Backspace in a
      // text input passes the second test and is allowed, while Enter in a text input fails every
      // test and is blocked. The branch is picked by whether window.event exists.
      out.write("\t                    (type == 'text' && code != 13 ) ||   \n\t                    (type == 'textarea') ||   \n\t                    (type == 'submit' && code == 13))   \n\t\t\t}   \n        } \n\t\telse \n\t\t{ \n\t\t\tdocument.onkeypress = function(e) \n\t\t\t{   \n\t            var type = e.target.localName.toLowerCase();   \n\t            var code = e.keyCode;   \n\t            if ((code != 8 && code != 13) ||   \n\t                (type == 'input' && code != 13 ) ||   \n\t                (type == 'textarea') ||   \n\t                (type == 'submit' && code == 13)) \n\t            {   \n\t                return true;   \n\t            } \n\t            else \n\t            {   \n\t                return false ;   \n\t            }   \n          \t}   \n        }  \n\t\t\n\t\t</script>\n\t<body>\n\t\t");
      // Renders the window tag that holds the form and button area. A true result means a nested
      // tag asked to skip the page, so the closing body and html markup are not written.
      if (_jspx_meth_lego_window_0(_jspx_page_context))
        return;
      out.write("\n\t</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // A SkipPageException is a normal early stop rather than an error, so it falls through to
      // finally without clearing or reporting anything.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means there is no buffer to clean. If output is already committed it
        // can only be flushed; otherwise the partial page is discarded so the error output starts
        // on an empty buffer. IOException from this cleanup is ignored so the original throwable
        // is still reported.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // When getPageContext itself failed, there is no context to handle the error, so the
        // throwable is wrapped in a ServletException and passed to the container instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a helper reports SKIP_PAGE, so the
      // page context and its writer are handed back once per request.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the lego:head tag at the top level, with parent null. The same shape recurs in every
   * body-less helper: borrow a handler, set context and parent, run doStartTag and doEndTag, and
   * return true only when doEndTag asks to skip the page.
   */
  private boolean _jspx_meth_lego_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    final com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_head_0.setParent(null);
      final int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Only a handler that finished normally goes back to the pool. The flag set next tells
      // releaseTag in finally not to release it a second time.
      _jspx_tagPool_lego_head.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      // When the handler was not reused, because doEndTag skipped the page or an exception was
      // thrown, releaseTag disposes of it through the instance manager instead of leaving it in
      // the pool.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the message for the key atic.public.window.title.info into the TIP_INFO constant. The
   * alerts in the script use it as their title.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      // The key is a fixed literal that the text tag resolves at render time. A key with no
      // matching message yields whatever default the tag produces, not an error.
      _jspx_th_s_text_0.setName("atic.public.window.title.info");
      final int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the message that becomes FILE_TYPE_TIP. It is shown when the chosen file's suffix is
   * not exactly csv.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("com.hs.vsm.secservice.neglobal.import.fileType.tip.csv");
      final int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the message that becomes IMPORT_BLACKLIST. Within the shown script, the constant is
   * declared but not read.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("com.hs.vsm.secservice.neglobal.proxyIpList.title.import");
      final int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the message that becomes IMPORT_MAX_VALUE. It is shown when the server replies with the
   * importToMuch token.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("com.hs.vsm.secservice.neglobal.proxyIpList.import.max.value");
      final int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the message that becomes EXCEED_MAX_VALUE. It is shown for the exceedMaxValue reply.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("com.hs.vsm.secservice.neglobal.proxyIpList.import.all.num.max.value");
      final int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the message that becomes EXCEED_MAX_VALUE_V1R1, using the key exactly as it stands.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("com.hs.vsm.secservice.neglobal.import.all.num.max.value.v1r1");
      final int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Writes the message for key lego.err.731046 into IS_IMPORTING. The script shows it when the
   * server reply is that same number, bare or wrapped in pre tags.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("lego.err.731046");
      final int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Writes the message for key lego.err.630114 into overPassErr. It is shown when the reply
   * contains the exception-page marker.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("lego.err.630114");
      final int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Writes the message that becomes BLANK_PATH. It is shown when no file path has been chosen.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("atic.public.window.filePath.blankPath");
      final int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Renders the URL tag for /batchOper.do inside the script. Its output lands between double
   * quotes as the value of batchUrl.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/batchOper.do");
      // none suppresses copying the current request's parameters into the generated URL, so the
      // result window opens without this page's query string.
      _jspx_th_s_url_0.setIncludeParams("none");
      final int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the title string for the import-result window into IMPORT_RESLULT. The failure branch
   * of the Ajax reply uses it.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);
      _jspx_th_s_text_9.setName("com.hs.vsm.secservice.neglobal.proxyIpList.title.import.result");
      final int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Writes the message shown by LegoTag.Msg.failed when the file exceeds the 1 MB limit. It sits
   * inside double quotes in the script.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent(null);
      _jspx_th_s_text_10.setName("atic.ip.domain.title.import.fileTooBig");
      final int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Writes the wait-box text shown while the upload request is in progress.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent(null);
      _jspx_th_s_text_11.setName("com.hs.vsm.secservice.neglobal.proxyIpList.title.importing");
      final int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Renders the window tag with a body. The return value of doStartTag decides the path: SKIP_BODY
   * leaves the body out; EVAL_BODY_INCLUDE writes it straight to the current writer; any other
   * value pushes a buffered body that the tag processes itself.
   */
  private boolean _jspx_meth_lego_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    final com.hs.lego.ui.tag.WindowTag _jspx_th_lego_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_lego_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_lego_window_0_reused = false;
    try {
      _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_window_0.setParent(null);
      final int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
      if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          // startBufferedBody swaps out for a BodyContent. Everything up to popBody goes into that
          // buffer instead of the page, so the matching popBody below must run to restore the
          // outer writer.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_window_0);
        }
        // The body is written at least once and repeated for as long as doAfterBody returns
        // EVAL_BODY_AGAIN. A tag returning that value forever would loop without end.
        do {
          out.write("\n\t\t\t");
          // The form and the button area receive this window tag as their parent, so they can find
          // it through the tag hierarchy.
          if (_jspx_meth_lego_form_0(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_buttonarea_0(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Undoes the push only in the buffered case, matching the condition used to start it.
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
      _jspx_th_lego_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_window_0, _jsp_getInstanceManager(), _jspx_th_lego_window_0_reused);
    }
    return false;
  }

  /**
   * Renders the lego:form named and identified as importCdnIpListForm. The script finds it by that
   * id, so the id and the script must change together.
   */
  private boolean _jspx_meth_lego_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    final com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form_name_id_enctype.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lego_form_0_reused = false;
    try {
      _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_form_0.setName("importCdnIpListForm");
      _jspx_th_lego_form_0.setId("importCdnIpListForm");
      // multipart/form-data is needed for the file input's content to be sent with the Ajax post
      // rather than only its name.
      _jspx_th_lego_form_0.setEnctype("multipart/form-data");
      final int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_form_0);
        }
        do {
          out.write("\n\t\t\t\t");
          // The deviceId hidden field is written first so it is inside the form and goes out with
          // the upload.
          if (_jspx_meth_s_hidden_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          // Builds the path row of the table. The label text and a colon come from two separate
          // text tags.
          out.write("\n\t\t\t\t<table width=\"100%\" height=\"50\" class=\"tag-form-table\">\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_12(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_13(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          // The visible ipBlacklistFile box is read-only and only mirrors the path. The button
          // triggers the hidden t_file input, whose change handler copies its value into the box.
          // The file itself is posted under the name fileName.
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t<input type=\"text\" id=\"ipBlacklistFile\" style=\"width: 150px;height: 23px\" readonly=\"true\" >\n\t\t\t\t\t\t\t<input type=\"button\" id=\"ipBlacklist\" value=\"");
          if (_jspx_meth_s_text_14(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\" style=\"width: 60px;height: 23px\" onClick=\"t_file.click()\"> \n                            <input name=\"fileName\" type=\"file\" id=\"t_file\" onchange=\"ipBlacklistFile.value=this.value\" style=\"display:none\">\n\t\t\t\t\t\t</td>\n\t\t\t\t\t   <td width=\"55%\" style=\"display: none\">\n\t\t\t\t\t\t\t\t");
          // A disabled text field named fordisp sits in a hidden cell. Browsers leave disabled
          // fields out of form submission.
          if (_jspx_meth_lego_textfield_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          // iplistFileName starts empty and is filled by the script with the bare file name just
          // before the upload.
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td><input type=\"hidden\" id=\"iplistFileName\" name=\"iplistFileName\" />\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_15(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t");
          // Template row: a label built from two text tags, then a link that calls exportTemplate
          // to download proxyIpList.xls.
          if (_jspx_meth_s_text_16(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_17(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t<a href=\"#\"\n\t\t\t\t\t\tonclick=\"javascript:exportTemplate()\"\n\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_s_text_18(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\"> <img\n\t\t\t\t\t\t\tsrc=\"");
          // The URL tag produces the icon's src, so the image path resolves under the
          // application's context path.
          if (_jspx_meth_s_url_1(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\" /> </a>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_form_name_id_enctype.reuse(_jspx_th_lego_form_0);
      _jspx_th_lego_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
    }
    return false;
  }

  /**
   * Renders a Struts hidden field named and identified as deviceId. Its value is whatever the tag
   * finds for that name when the page renders.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    final org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_hidden_0.setName("deviceId");
      _jspx_th_s_hidden_0.setId("deviceId");
      final int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Writes the label for the file-path row.
   */
  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_12.setName("atic.user.import.filePath");
      final int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * Writes a colon after the file-path label, using the same key as the template row's colon.
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_13.setName("atic.public.punctuation.colon");
      final int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  /**
   * Writes the caption of the browse button inside its double-quoted value attribute.
   */
  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_14.setName("atic.public.button.filename");
      final int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  /**
   * Renders the disabled fordisp text field. Its body is only whitespace, handled by the same body
   * loop as the other body tags.
   */
  private boolean _jspx_meth_lego_textfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    final com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_textfield_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_lego_textfield_name_disabled.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_lego_textfield_0_reused = false;
    try {
      _jspx_th_lego_textfield_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_textfield_0.setName("fordisp");
      _jspx_th_lego_textfield_0.setDisabled("true");
      final int _jspx_eval_lego_textfield_0 = _jspx_th_lego_textfield_0.doStartTag();
      if (_jspx_eval_lego_textfield_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_textfield_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_textfield_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_textfield_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_textfield_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_textfield_name_disabled.reuse(_jspx_th_lego_textfield_0);
      _jspx_th_lego_textfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_0, _jsp_getInstanceManager(), _jspx_th_lego_textfield_0_reused);
    }
    return false;
  }

  /**
   * Writes the remark text under the file picker in the second table row.
   */
  private boolean _jspx_meth_s_text_15(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_15.setName("com.hs.vsm.secservice.neglobal.proxyIpList.import.remark");
      final int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  /**
   * Writes the label of the template-download row.
   */
  private boolean _jspx_meth_s_text_16(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_16.setName("atic.public.button.downLoad.template");
      final int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the template-download label.
   */
  private boolean _jspx_meth_s_text_17(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_17.setName("atic.public.punctuation.colon");
      final int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
    return false;
  }

  /**
   * Writes the tooltip text inside the download link's title attribute.
   */
  private boolean _jspx_meth_s_text_18(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_18_reused = false;
    try {
      _jspx_th_s_text_18.setPageContext(_jspx_page_context);
      _jspx_th_s_text_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_18.setName("atic.user.pop.downLoad.template");
      final int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
      if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_18);
      _jspx_th_s_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
    }
    return false;
  }

  /**
   * Writes the context-relative URL of the download icon image.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_url_1.setValue("/resources/skins/default/images/batchdeploy/download.gif");
      final int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Renders the button area under the window tag and places the confirm and cancel buttons in its
   * body, in that order.
   */
  private boolean _jspx_meth_lego_buttonarea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    final com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_buttonarea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lego_buttonarea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_lego_buttonarea_0_reused = false;
    try {
      _jspx_th_lego_buttonarea_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_buttonarea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      final int _jspx_eval_lego_buttonarea_0 = _jspx_th_lego_buttonarea_0.doStartTag();
      if (_jspx_eval_lego_buttonarea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_buttonarea_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_buttonarea_0);
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_button_0(_jspx_th_lego_buttonarea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_button_1(_jspx_th_lego_buttonarea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_buttonarea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_buttonarea_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_buttonarea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_buttonarea.reuse(_jspx_th_lego_buttonarea_0);
      _jspx_th_lego_buttonarea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonarea_0, _jsp_getInstanceManager(), _jspx_th_lego_buttonarea_0_reused);
    }
    return false;
  }

  /**
   * Renders the confirm button. Its caption comes from the getText expression, and clicking it
   * runs importCdnIpList and then returns false to cancel the default click action.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonarea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    final com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonarea_0);
      _jspx_th_lego_button_0.setValue("%{getText('atic.public.button.confirm')}");
      // %{deviceId} is left to the button tag to resolve when it renders the handler.
      _jspx_th_lego_button_0.setOnclick("importCdnIpList('%{deviceId}');return false;");
      final int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_button_value_onclick_nobody.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the cancel button, which closes the dialog window directly without sending anything.
   */
  private boolean _jspx_meth_lego_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonarea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    final com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_1_reused = false;
    try {
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonarea_0);
      _jspx_th_lego_button_1.setValue("%{getText('atic.public.button.cancel')}");
      _jspx_th_lego_button_1.setOnclick("LegoTag.getSelfWindow().close();");
      final int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_button_value_onclick_nobody.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }

  private static String escapeJsString(Object value) {
    // String.valueOf turns null into the four letters null, so a missing attribute is written as
    // that text rather than as an empty string.
    String s = String.valueOf(value);
    // The capacity is only a starting size. Each escaped character adds six characters, and the
    // builder grows as needed.
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // U+2028 and U+2029 end a line inside a JavaScript string literal, so they are escaped along
      // with the ASCII control characters.
      if (c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>' || c == '&' || c == '/'
          || c < 0x20 || c == 0x2028 || c == 0x2029) {
        sb.append(String.format("\\u%04x", (int) c));
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }
}
