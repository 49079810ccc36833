/*
 * Renders a storage-settings page as HTML in two variants picked by the value-stack property
 * taskType: 1 wires the system operation log actions and permission keys, and any other value
 * wires the event ones. _jspService writes static markup in document order and hands each tag to a
 * private helper. The helper borrows a handler from a pool keyed by tag class and attribute set,
 * runs its start, body and end steps, and returns it. A helper returns true when a tag ends with
 * SKIP_PAGE, and its caller then stops writing. Pools exist only between _jspInit and _jspDestroy,
 * and two lazily built objects are shared by all requests.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.syslog;

import javax.servlet.ServletException;

/**
 * Instances serve concurrent requests, so per-request state lives only in locals and the
 * PageContext. Fields hold only the tag pools and the two lazily built shared objects.
 */
public final class sysOptStorageSetting_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One JspFactory for the whole process: _jspService gets and releases page contexts from it, and
   * _jsp_getExpressionFactory reaches the application context through it.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Static map from each statically included file to a modification time in milliseconds. The
   * container reads it through getDependants to detect when an included file has changed. It is
   * filled once in the static block and not changed afterwards.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Initial capacity 1 fits the single entry put below.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // The common header page is the only include listed, so only its changes are detected through
    // this map.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523941000L));
  }

  /**
   * Each pool holds handlers of one tag class that were all given the same set of attributes, so a
   * borrowed handler only has those same setters called again. Tags of one class with a different
   * attribute set therefore get separate pools. This pool serves the lone header tag, which sets
   * no attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_head;
  /**
   * Shared by every TextTag in the page, from the script constants to the grid cell texts. Each
   * use calls setName before running, so a borrowed handler never renders the previous key.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_text;
  /**
   * Serves the two script-source URL tags, both of which set value and includeParams.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_url_value_includeParams;
  /**
   * Serves all six IfTag uses; each sets its own test expression before doStartTag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_if_test;
  /**
   * Serves all six ElseTag uses, which set no attributes and take their decision from the
   * preceding if.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_else;
  /**
   * Serves every PropertyTag in the page; each sets only value.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_property_value;
  /**
   * Serves the seven HiddenTag uses, each of which sets name and id.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_id;
  /**
   * Serves the outer settings panel only. It sets just title, while the inner history panel also
   * sets refresh and so draws from its own pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_panel_title;
  /**
   * Serves both toolbars, neither of which sets an attribute.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_toolbar;
  /**
   * Serves the two modify buttons, which set needAuth, value, onclick, iconCls and id but no
   * disabled flag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_button_value_onclick_iconCls_id_nobr_needAuth;
  /**
   * Serves the inner history panel, which sets title and refresh.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_panel_title_refresh_nobr;
  /**
   * Serves the two delete buttons, which also set disabled.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_button_value_onclick_iconCls_disabled_id_needAuth;
  /**
   * Serves the history grid, which sets id, list, checkbox and onselect.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_grid_id_list_checkbox_onselect;
  /**
   * Every grid column sets a different attribute combination, so each column has its own pool.
   * This one serves the start-time column, which sets name, value, head and align.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_column_value_name_head_align;
  /**
   * Serves both date tags, which set name and format.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_date_name_format;
  /**
   * Serves the end-time column, which sets only head and align.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_column_head_align;
  /**
   * Serves the result column, which sets head and title.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_column_title_head;
  /**
   * Serves the operation column, which sets name, title, value and head.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_column_value_title_name_head;
  /**
   * Serves the pager under the grid, which sets seven attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_page_id_onpageclick_list_start_pageSize_total_border;

  /**
   * Set on the first call of _jsp_getExpressionFactory. It is volatile so that a thread reading it
   * as non-null also sees the fully built factory, not a partly published reference.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Set on the first call of _jsp_getInstanceManager, with the same volatile publication
   * guarantee. Every helper's finally block passes it to releaseTag.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static map itself rather than a copy, so every instance hands out the same object.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Returns the application's EL ExpressionFactory, creating it on the first call with
   * double-checked locking. The unlocked null test keeps later calls from taking the monitor. The
   * second test inside the lock stops two threads that both saw null from each assigning a
   * factory.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Needs getServletConfig, so the first call must come after the servlet has been
          // initialised.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Returns the InstanceManager that disposes of tag handlers not returned to a pool. It is
   * created lazily from the servlet config with the same double-checked pattern as the expression
   * factory.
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
   * Creates every tag pool from the servlet config. The container calls this once before the first
   * request. A helper run before it would find its pool field null and throw NullPointerException.
   */
  public void _jspInit() {
    _jspx_tagPool_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_text = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_url_value_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_panel_title = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_toolbar = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_button_value_onclick_iconCls_id_nobr_needAuth = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_panel_title_refresh_nobr = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_button_value_onclick_iconCls_disabled_id_needAuth = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_grid_id_list_checkbox_onselect = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_column_value_name_head_align = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_date_name_format = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_column_head_align = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_column_title_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_column_value_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_page_id_onpageclick_list_start_pageSize_total_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool so the handlers still parked in them get their release call. After this no
   * helper may run, because the pools it would borrow from are spent.
   */
  public void _jspDestroy() {
    _jspx_tagPool_head.release();
    _jspx_tagPool_text.release();
    _jspx_tagPool_url_value_includeParams.release();
    _jspx_tagPool_if_test.release();
    _jspx_tagPool_else.release();
    _jspx_tagPool_property_value.release();
    _jspx_tagPool_s_hidden_name_id.release();
    _jspx_tagPool_c_panel_title.release();
    _jspx_tagPool_c_toolbar.release();
    _jspx_tagPool_c_button_value_onclick_iconCls_id_nobr_needAuth.release();
    _jspx_tagPool_c_panel_title_refresh_nobr.release();
    _jspx_tagPool_c_button_value_onclick_iconCls_disabled_id_needAuth.release();
    _jspx_tagPool_c_grid_id_list_checkbox_onselect.release();
    _jspx_tagPool_c_column_value_name_head_align.release();
    _jspx_tagPool_s_date_name_format.release();
    _jspx_tagPool_c_column_head_align.release();
    _jspx_tagPool_c_column_title_head.release();
    _jspx_tagPool_c_column_value_title_name_head.release();
    _jspx_tagPool_c_page_id_onpageclick_list_start_pageSize_total_border.release();
  }

  /**
   * Writes the page for one request: static text goes straight to the writer, and each tag is
   * delegated to its helper in document order. A true result from any helper means a tag asked to
   * skip the rest of the page, so the method returns with the remainder unwritten. Any other
   * throwable is routed to the page's error handling. The finally block always hands the page
   * context back.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    // Stays null because the page context is requested without a session. The page still calls
    // request.getSession() later, which creates a session when the request has none.
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // Holds the top-level writer so the catch block can reach it even if out has been reassigned.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    // Null until getPageContext returns. The catch block tests it to choose between
    // handlePageException and wrapping the throwable in ServletException.
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the writer is obtained so the writer encodes every message text and session
      // value written below as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Requests no error page, no session, an 8192-character buffer and auto-flush. A failure
      // before 8192 characters have been written can therefore still discard the partial page.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      // Assigned at once so the catch and finally blocks see the context even if a later step
      // throws.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;


      // Three line breaks open the output before the html element.
      out.write('\n');
      out.write('\n');
      out.write('\n');
      // Opens the document and head; the header tag's own output follows directly.
      out.write("\n<html>\n\t<head>\n\t\t");
      // Calling pattern for every helper below: true means a tag ended with SKIP_PAGE, so nothing
      // more is written and only the finally block still runs.
      if (_jspx_meth_head_0(_jspx_page_context))
        return;
      // Opens a script block of message constants. Each text helper writes its resolved message
      // between the double quotes written on either side of the call.
      out.write("\n\t\t<script type=\"text/javascript\">\n\t\t\tvar MSG_INFO = \"");
      if (_jspx_meth_text_0(_jspx_page_context))
        return;
      out.write("\";\n\t\t\tvar SUC_SAVE =\"");
      if (_jspx_meth_text_1(_jspx_page_context))
        return;
      out.write("\";\n\t\t\tvar MSG_SUCCESS = \"");
      if (_jspx_meth_text_2(_jspx_page_context))
        return;
      // Starts a separate script block that declares cfNameHF from the session.
      out.write("\";\n\t\t</script>\n\t\t<script type=\"text/javascript\">\n\t\t    var cfNameHF = \"");
      // request.getSession() creates a session if needed. print writes the attribute's string
      // form, or the four letters null when CFNMAE_S is absent, in which case the script variable
      // holds the string null.
      out.print( request.getSession().getAttribute("CFNMAE_S") );
      // Third script block: confirmation and result messages read by deleteTaskResult and by the
      // page's script files.
      out.write("\";\n\t\t</script>\n\t\t<script type=\"text/javascript\">\n\t\t    var DELETE_CONFIRM = \"");
      if (_jspx_meth_text_3(_jspx_page_context))
        return;
      out.write("\";\n\t\t   \tvar MSGBOX_INFO = \"");
      if (_jspx_meth_text_4(_jspx_page_context))
        return;
      out.write("\";\n\t\t\tvar MSGBOX_CONFIRM = \"");
      if (_jspx_meth_text_5(_jspx_page_context))
        return;
      out.write("\";\n\t\t\tvar BATCH_OPER_RESULT=\"");
      if (_jspx_meth_text_6(_jspx_page_context))
        return;
      out.write("\";\n\t\t\tvar OPERATE_SUCCESS = \"");
      if (_jspx_meth_text_7(_jspx_page_context))
        return;
      out.write("\";\n\t\t\tvar modify_title = \"");
      if (_jspx_meth_text_8(_jspx_page_context))
        return;
      // The script src values come from the URL tags, which prefix the context path. The shared
      // page script loads before the page's own storage script.
      out.write("\";\n\t\t</script>\n\t\t<script type=\"text/javascript\"\n\t\t\tsrc=\"");
      if (_jspx_meth_url_0(_jspx_page_context))
        return;
      out.write("\"></script>\n\t\t<script type=\"text/javascript\"\n\t\t\tsrc=\"");
      if (_jspx_meth_url_1(_jspx_page_context))
        return;
      // Begins the page-script function deleteTaskResult. It takes the selected rows of grid
      // taskRecordTable, pushes each row's resultId into box and its resultLink into boxNames, and
      // keeps the two arrays parallel. For example, three selected rows give two arrays of three
      // entries each, in selection order. msgArr opens with the message written next, followed by
      // two empty strings.
      out.write("\"></script>\n\t\t<script type=\"text/javascript\">\n\nfunction deleteTaskResult() \n{\n    var taskTypeValue = document.getElementById(\"taskTypeHidden\").value;\n\tvar record = LegoTag.getGridSelectedData(\"taskRecordTable\");\n\tvar box = [];\n\tvar boxNames = [];\n\tfor (var i = 0; i < record.length; i++) \n\t{\n\t\tbox.push(record[i].resultId);\n\t\tboxNames.push(record[i].resultLink);\n\t}\n\tvar msgArr = [\"");
      if (_jspx_meth_text_9(_jspx_page_context))
        return;
      // Exactly one of the next two tag bodies is written, and it declares url for the delete
      // request: the if body when taskType equals 1, the else body otherwise.
      out.write("\",\"\",\"\"];\n\t\n\t");
      // if_0 and else_0 must run back to back with no other IfTag between them, because the else
      // decides from the outcome the if has just left behind.
      if (_jspx_meth_if_0(_jspx_page_context))
        return;
      // The tab, newline and tab between the two url declarations are written whichever branch
      // renders.
      out.write('\t');
      out.write('\n');
      out.write('\t');
      if (_jspx_meth_else_0(_jspx_page_context))
        return;
      // Rest of deleteTaskResult: after the user answers yes, it posts box and boxNames to url. A
      // response of exactly failure opens the batch-operation result window, exactly success shows
      // the message written next, and any other text shows nothing. In all three cases simpleQuery
      // then reloads the list. Any answer other than yes sends nothing.
      out.write("\n\n\tLegoTag.Msg.warning(msgArr, function(btn)\n\t{\n\t\tif (btn == \"yes\") \n\t\t{\n\t\t\tLegoTag.Ajax.request({\n\t\t\t   url:url, \n\t\t\t   method:\"post\", \n\t\t\t   params:{box:box, boxNames:boxNames},\n\t\t\t   success:function (response, options) {\n\t\t\t\tvar bathUrl = WEB_ROOT_ABS_PATH + \"/batchOper.do\";\n\t\t\t\tvar info = response.responseText;\n\t\t\t\tif (info === \"failure\") \n\t\t\t\t{\n\t\t\t\t\tlegoActionUtil.popWindow(bathUrl, BATCH_OPER_RESULT, 500, 650, \"acl_frame\");\n\t\t\t\t} else \n\t\t\t\t{\n\t\t\t\t\tif (info === \"success\") \n\t\t\t\t\t{\n\t\t\t\t\t\tLegoTag.Msg.succeed(\"");
      if (_jspx_meth_text_10(_jspx_page_context))
        return;
      // Closes deleteTaskResult and starts the onload handler. Its type variable receives taskType
      // exactly as the property tag writes it, with no quotes around it.
      out.write("\");\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t\tsimpleQuery();\n\t\t\t}});\n\t\t}\n\t});\n}\nLegoTag.onLoad = function(){\n\t\n  var type =");
      if (_jspx_meth_property_0(_jspx_page_context))
        return;
      // Type 1 sets the click of the first element with class x-tool-refresh to load the system
      // operation storage action, and type 2 sets it to load the event storage action; other
      // values leave it as it was. The handler then sets the dstChangeHour and timeHidden inputs.
      // After that the head closes and the body opens the search form, which posts to
      // queryTaskResults.do when the validation call returns true.
      out.write(";\n  if(type == 1){\n   Ext.query(\".x-tool-refresh\")[0].onclick = function(){window.location.href = WEB_ROOT_ABS_PATH+'/core/system/sysOptStorage.do';};\n  }\n  if(type == 2){\n   Ext.query(\".x-tool-refresh\")[0].onclick = function(){ window.location.href = WEB_ROOT_ABS_PATH+'/core/system/eventStorage.do';};\n  }\n  document.getElementById(\"dstChangeHour\").value = \"dstChangeHour\";\n  document.getElementById(\"timeHidden\").value = \"time\";\n}\n</script>\n\t</head>\n\t<body>\n\t\t<form method=\"post\" autocomplete=\"off\" name=\"searchFrm\" id=\"searchFrm\" action=\"core/system/queryTaskResults.do\" onsubmit=\"return LegoTag.validationForm(this,true);\" class=\"\">\n\t\t\t<input type=\"hidden\" id=\"cfNameHF\" name=\"cfNameHF\" value=\"");
      // The same session attribute is written into the hidden cfNameHF input, so each search
      // submits it.
      out.print( request.getSession().getAttribute("CFNMAE_S") );
      out.write("\">\n\t\t\t");
      // Hidden taskId input inside the search form, so it is posted with every query.
      if (_jspx_meth_s_hidden_0(_jspx_page_context))
        return;
      // A hidden div bound to the search form by its forform attribute closes the form, and the
      // outer settings panel follows.
      out.write("\n\t\t\t<div class=\"lego-form-childEl\" style=\"display:none\" forform=\"searchFrm\" appendwinbtn=\"true\"></div>\n\t\t</form>\n\t\t");
      // Everything visible below the form is produced inside this one helper and the helpers it
      // calls.
      if (_jspx_meth_c_panel_0(_jspx_page_context))
        return;
      // Reached only when no tag skipped the page.
      out.write("\n\t\t\n\t</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException is how a tag stops a page on purpose, so it ends the request without
      // error handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means output went straight to the client, so there is nothing to
        // discard.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed the partial page can't be withdrawn, so it is
            // flushed; otherwise the buffer is cleared so an error page can replace it. An
            // IOException during this tidy-up is dropped so that the original throwable is the one
            // handled.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context, the throwable goes to its error handling. If getPageContext itself
        // failed there is no context, so the throwable is wrapped in ServletException.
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
   * Renders the header tag at the top of head. Every helper for a tag without a body follows this
   * shape: borrow a handler from the matching pool, set page context and parent, call doStartTag
   * and then doEndTag, and return true only when doEndTag yields SKIP_PAGE. The doStartTag result
   * is stored but not acted on, because there is no body to include.
   */
  private boolean _jspx_meth_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false until the handler is back in its pool. releaseTag reads it to decide whether the
    // handler must be released and disposed of instead.
    boolean _jspx_th_head_0_reused = false;
    try {
      _jspx_th_head_0.setPageContext(_jspx_page_context);
      // A null parent marks a top-level tag that is not nested inside another tag.
      _jspx_th_head_0.setParent(null);
      int _jspx_eval_head_0 = _jspx_th_head_0.doStartTag();
      // On SKIP_PAGE the handler is not pooled; the finally block still releases it.
      if (_jspx_th_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Pooling happens only on the normal path after doEndTag, so a handler that threw is never
      // handed to the next user.
      _jspx_tagPool_head.reuse(_jspx_th_head_0);
      _jspx_th_head_0_reused = true;
    } finally {
      // Runs on return and on throw alike. With reused false, releaseTag calls the handler's
      // release and lets the instance manager dispose of it; with true, the pooled handler is left
      // alone.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_head_0, _jsp_getInstanceManager(), _jspx_th_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the text for key lego.lab.com.info inside the quotes of MSG_INFO. TextTag resolves the
   * key through the action's text provider. When no message exists for the key it writes the key
   * itself, so a missing entry appears as the raw key rather than an empty string.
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
      // setName must be called on every borrow because handlers in the text pool were last used
      // with some other key.
      _jspx_th_text_0.setName("lego.lab.com.info");
      int _jspx_eval_text_0 = _jspx_th_text_0.doStartTag();
      if (_jspx_th_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_0);
      _jspx_th_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_0, _jsp_getInstanceManager(), _jspx_th_text_0_reused);
    }
    return false;
  }

  /**
   * Fills SUC_SAVE with the text for key lego.lab.com.savesuccess. It has the same shape as
   * _jspx_meth_text_0 and is top-level, so its parent is null.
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
      _jspx_th_text_1.setName("lego.lab.com.savesuccess");
      int _jspx_eval_text_1 = _jspx_th_text_1.doStartTag();
      if (_jspx_th_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_1);
      _jspx_th_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_1, _jsp_getInstanceManager(), _jspx_th_text_1_reused);
    }
    return false;
  }

  /**
   * Fills MSG_SUCCESS with the text for key lego.lab.com.operatesuccess.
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
      _jspx_th_text_2.setName("lego.lab.com.operatesuccess");
      int _jspx_eval_text_2 = _jspx_th_text_2.doStartTag();
      if (_jspx_th_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_2);
      _jspx_th_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_2, _jsp_getInstanceManager(), _jspx_th_text_2_reused);
    }
    return false;
  }

  /**
   * Fills DELETE_CONFIRM, the first constant of the third script block, with the text for key
   * lego.ver.task.backdelete.confirm.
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
      _jspx_th_text_3.setName("lego.ver.task.backdelete.confirm");
      int _jspx_eval_text_3 = _jspx_th_text_3.doStartTag();
      if (_jspx_th_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_3);
      _jspx_th_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_3, _jsp_getInstanceManager(), _jspx_th_text_3_reused);
    }
    return false;
  }

  /**
   * Fills MSGBOX_INFO with the text for key lego.ver.messagebox.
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
      _jspx_th_text_4.setName("lego.ver.messagebox");
      int _jspx_eval_text_4 = _jspx_th_text_4.doStartTag();
      if (_jspx_th_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_4);
      _jspx_th_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_4, _jsp_getInstanceManager(), _jspx_th_text_4_reused);
    }
    return false;
  }

  /**
   * Fills MSGBOX_CONFIRM with the text for key lego.ver.confirmbox.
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
      _jspx_th_text_5.setName("lego.ver.confirmbox");
      int _jspx_eval_text_5 = _jspx_th_text_5.doStartTag();
      if (_jspx_th_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_5);
      _jspx_th_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_5, _jsp_getInstanceManager(), _jspx_th_text_5_reused);
    }
    return false;
  }

  /**
   * Fills BATCH_OPER_RESULT with the text for key lego.lab.com.batch.result. deleteTaskResult
   * passes it as the title of the window it opens when the server answers failure.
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
      _jspx_th_text_6.setName("lego.lab.com.batch.result");
      int _jspx_eval_text_6 = _jspx_th_text_6.doStartTag();
      if (_jspx_th_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_6);
      _jspx_th_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_6, _jsp_getInstanceManager(), _jspx_th_text_6_reused);
    }
    return false;
  }

  /**
   * Fills OPERATE_SUCCESS with the text for key lego.dic.operationstatus.success.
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
      _jspx_th_text_7.setName("lego.dic.operationstatus.success");
      int _jspx_eval_text_7 = _jspx_th_text_7.doStartTag();
      if (_jspx_th_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_7);
      _jspx_th_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_7, _jsp_getInstanceManager(), _jspx_th_text_7_reused);
    }
    return false;
  }

  /**
   * Fills modify_title, the last constant before the script includes, with the text for key
   * lego.lab.storage.parameters.editstr.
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
      _jspx_th_text_8.setName("lego.lab.storage.parameters.editstr");
      int _jspx_eval_text_8 = _jspx_th_text_8.doStartTag();
      if (_jspx_th_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_8);
      _jspx_th_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_8, _jsp_getInstanceManager(), _jspx_th_text_8_reused);
    }
    return false;
  }

  /**
   * Writes the address of the shared page script into the first script src. URLTag prefixes the
   * context path. includeParams none keeps the current request's parameters out of the address, so
   * it is the same for every request.
   */
  private boolean _jspx_meth_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_0_reused = false;
    try {
      _jspx_th_url_0.setPageContext(_jspx_page_context);
      _jspx_th_url_0.setParent(null);
      // The path is relative to the web application root.
      _jspx_th_url_0.setValue("/resources/libs/lego/page.js");
      _jspx_th_url_0.setIncludeParams("none");
      int _jspx_eval_url_0 = _jspx_th_url_0.doStartTag();
      if (_jspx_th_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_url_value_includeParams.reuse(_jspx_th_url_0);
      _jspx_th_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_0, _jsp_getInstanceManager(), _jspx_th_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the address of the page's own storage script. It is loaded second, so it runs after the
   * shared page script.
   */
  private boolean _jspx_meth_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_1_reused = false;
    try {
      _jspx_th_url_1.setPageContext(_jspx_page_context);
      _jspx_th_url_1.setParent(null);
      _jspx_th_url_1.setValue("/pages/module/syslog/systemstorage.js");
      _jspx_th_url_1.setIncludeParams("none");
      int _jspx_eval_url_1 = _jspx_th_url_1.doStartTag();
      if (_jspx_th_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_url_value_includeParams.reuse(_jspx_th_url_1);
      _jspx_th_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_1, _jsp_getInstanceManager(), _jspx_th_url_1_reused);
    }
    return false;
  }

  /**
   * Writes the first msgArr entry, the text for key lego.lab.msg.task.deltask.exec, which appears
   * in the confirmation that deleteTaskResult raises.
   */
  private boolean _jspx_meth_text_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_9_reused = false;
    try {
      _jspx_th_text_9.setPageContext(_jspx_page_context);
      _jspx_th_text_9.setParent(null);
      _jspx_th_text_9.setName("lego.lab.msg.task.deltask.exec");
      int _jspx_eval_text_9 = _jspx_th_text_9.doStartTag();
      if (_jspx_th_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_9);
      _jspx_th_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_9, _jsp_getInstanceManager(), _jspx_th_text_9_reused);
    }
    return false;
  }

  /**
   * Writes the url declaration for deleteTaskResult.do when taskType == 1 is true. Every helper
   * for a tag with a body follows this shape: SKIP_BODY from doStartTag omits the body, and
   * EVAL_BODY_INCLUDE writes it straight to the current writer. Any other value makes the helper
   * push a BodyContent buffer, hand it to the tag and write the body into it. The body repeats
   * while doAfterBody returns EVAL_BODY_AGAIN.
   */
  private boolean _jspx_meth_if_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  if
    org.apache.struts2.views.jsp.IfTag _jspx_th_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_if_0_reused = false;
    try {
      _jspx_th_if_0.setPageContext(_jspx_page_context);
      _jspx_th_if_0.setParent(null);
      // OGNL test against the value stack: taskType 1 is true and the body is written, while 2 or
      // a missing taskType is false.
      _jspx_th_if_0.setTest("taskType == 1");
      int _jspx_eval_if_0 = _jspx_th_if_0.doStartTag();
      if (_jspx_eval_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody swaps out for a buffer owned by the tag, and the body writes go there until
          // popBody.
          out = _jspx_page_context.pushBody();
          _jspx_th_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          // doInitBody runs only in the buffered case, before the first pass of the body.
          _jspx_th_if_0.doInitBody();
        }
        // A do-while, so the body is written at least once when not skipped, then again for each
        // EVAL_BODY_AGAIN.
        do {
          out.write("\n\tvar url= WEB_ROOT_ABS_PATH + \"/core/system/deleteTaskResult.do\";\n\t");
          int evalDoAfterBody = _jspx_th_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops only when a buffer was pushed. This keeps push and pop paired and restores the
        // enclosing writer before doEndTag.
        if (_jspx_eval_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_if_test.reuse(_jspx_th_if_0);
      _jspx_th_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_if_0, _jsp_getInstanceManager(), _jspx_th_if_0_reused);
    }
    return false;
  }

  /**
   * Writes the url declaration for deleteEventResult.do when the preceding IfTag's test was false.
   * ElseTag reads the outcome the most recent IfTag left behind, so it must be called directly
   * after _jspx_meth_if_0. For taskType 2, the if writes nothing and this body is written.
   */
  private boolean _jspx_meth_else_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_else_0_reused = false;
    try {
      _jspx_th_else_0.setPageContext(_jspx_page_context);
      _jspx_th_else_0.setParent(null);
      int _jspx_eval_else_0 = _jspx_th_else_0.doStartTag();
      if (_jspx_eval_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_else_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_else_0.doInitBody();
        }
        do {
          // The event delete action, used for every taskType other than 1.
          out.write("\n\tvar url= WEB_ROOT_ABS_PATH + \"/core/system/deleteEventResult.do\";\n\t");
          int evalDoAfterBody = _jspx_th_else_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_else.reuse(_jspx_th_else_0);
      _jspx_th_else_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_else_0, _jsp_getInstanceManager(), _jspx_th_else_0_reused);
    }
    return false;
  }

  /**
   * Writes the text for key lego.lab.msg.task.deltask.ok as the argument of the success message
   * shown when the delete request answers success.
   */
  private boolean _jspx_meth_text_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_10_reused = false;
    try {
      _jspx_th_text_10.setPageContext(_jspx_page_context);
      _jspx_th_text_10.setParent(null);
      _jspx_th_text_10.setName("lego.lab.msg.task.deltask.ok");
      int _jspx_eval_text_10 = _jspx_th_text_10.doStartTag();
      if (_jspx_th_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_10);
      _jspx_th_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_10, _jsp_getInstanceManager(), _jspx_th_text_10_reused);
    }
    return false;
  }

  /**
   * Writes taskType from the value stack as the value of the script variable type. PropertyTag
   * escapes HTML by default, which leaves digits unchanged. For example, taskType 2 gives var type
   * =2; and routes the refresh tool to the event storage action.
   */
  private boolean _jspx_meth_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_0_reused = false;
    try {
      _jspx_th_property_0.setPageContext(_jspx_page_context);
      _jspx_th_property_0.setParent(null);
      _jspx_th_property_0.setValue("taskType");
      int _jspx_eval_property_0 = _jspx_th_property_0.doStartTag();
      if (_jspx_th_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_property_value.reuse(_jspx_th_property_0);
      _jspx_th_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_0, _jsp_getInstanceManager(), _jspx_th_property_0_reused);
    }
    return false;
  }

  /**
   * Renders the hidden input named taskId with DOM id taskIdHidden inside the search form.
   * HiddenTag fills the value from the value-stack property of the same name, so the form posts
   * back whatever taskId the action exposed.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent(null);
      _jspx_th_s_hidden_0.setName("taskId");
      _jspx_th_s_hidden_0.setId("taskIdHidden");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Renders the outer panel. Its body holds, in order, the help tip, the modify toolbar, a
   * settings table of five hidden inputs and five label-and-value pairs, and a layout table
   * holding the history panel. Each nested helper receives this panel as parent, so nested tags
   * can reach it through getParent. A true result from any of them makes this helper return at
   * once.
   */
  private boolean _jspx_meth_c_panel_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_c_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_c_panel_title.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_c_panel_0_reused = false;
    try {
      _jspx_th_c_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_c_panel_0.setParent(null);
      // The %{...} wrapper marks an OGNL expression, so the title is the message for key
      // lego.lab.storage.parameters rather than the literal text.
      _jspx_th_c_panel_0.setTitle("%{getText('lego.lab.storage.parameters')}");
      int _jspx_eval_c_panel_0 = _jspx_th_c_panel_0.doStartTag();
      // The panel's doStartTag decides whether the whole settings body is written; SKIP_BODY would
      // drop the help tip, the table and the history panel together.
      if (_jspx_eval_c_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_c_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_c_panel_0.doInitBody();
        }
        do {
          // Help tip box: exactly one of the next two helpers writes a message, chosen by
          // taskType.
          out.write("\n\t\t\t<div class=\"x-help-tips\">\n\t\t\t\t");
          if (_jspx_meth_if_1(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_else_1(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t</div>\n\t\t\t");
          // Toolbar holding the single modify button for the current variant.
          if (_jspx_meth_c_toolbar_0(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t<table class=\"tag-form-table\">\n\t\t\t\t<tr>\n\t\t\t\t\t");
          // The five hidden inputs are written first in the row, ahead of the first header cell,
          // and take their values from same-named value-stack properties.
          if (_jspx_meth_s_hidden_1(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_hidden_2(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_hidden_3(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_hidden_4(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_hidden_5(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          // Each label cell is a message followed by the colon message; the value cell next to it
          // prints the matching value-stack property.
          out.write("\n\t\t\t\t\t<th class=\"t-f-label\">\n\t\t\t\t\t\t");
          if (_jspx_meth_text_13(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_text_14(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</th>\n\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t");
          if (_jspx_meth_property_1(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<th class=\"t-f-label\">\n\t\t\t\t\t\t");
          if (_jspx_meth_text_15(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_text_16(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</th>\n\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t");
          if (_jspx_meth_property_2(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          // Second row: last storage time and file style, in the same label-and-value layout.
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<th class=\"t-f-label\">\n\t\t\t\t\t\t");
          if (_jspx_meth_text_17(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_text_18(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</th>\n\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t");
          if (_jspx_meth_property_3(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t\n\t\t\t\t\t<th class=\"t-f-label\">\n\t\t\t\t\t\t");
          if (_jspx_meth_text_19(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_text_20(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</th>\n\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t");
          if (_jspx_meth_property_4(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          // Third row: language only.
          out.write("\n\t\t\t\t\t</td>\n\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<th class=\"t-f-label\">\n\t\t\t\t\t\t");
          if (_jspx_meth_text_21(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_text_22(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</th>\n\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t");
          if (_jspx_meth_property_5(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          // A fourth row of empty cells pads the table. A layout table then places the history
          // panel under a 2px spacer row.
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<th class=\"t-f-label\"></th>\n\t\t\t\t\t<td class=\"t-f-comp\"></td>\n\t\t\t\t\t<th></th>\n\t\t\t\t\t<td></td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t\t<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td style=\"height: 2px;\"></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t");
          if (_jspx_meth_c_panel_1(_jspx_th_c_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t");
          // The panel's doAfterBody decides whether its whole body is written again.
          int evalDoAfterBody = _jspx_th_c_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_c_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_panel_title.reuse(_jspx_th_c_panel_0);
      _jspx_th_c_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_panel_0, _jsp_getInstanceManager(), _jspx_th_c_panel_0_reused);
    }
    return false;
  }

  /**
   * Writes the help text for the system operation variant when taskType == 1. Its parent is the
   * outer panel, and the text tag nested in it gets this if as its parent.
   */
  private boolean _jspx_meth_if_1(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  if
    org.apache.struts2.views.jsp.IfTag _jspx_th_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_if_1_reused = false;
    try {
      _jspx_th_if_1.setPageContext(_jspx_page_context);
      // The parent arrives as a JspTag and is cast to Tag because setParent takes a Tag; every tag
      // in this page is a classic Tag.
      _jspx_th_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      // Same test as the other three taskType checks, so the help tip, modify button, delete
      // button and delete URL always agree.
      _jspx_th_if_1.setTest("taskType == 1");
      int _jspx_eval_if_1 = _jspx_th_if_1.doStartTag();
      if (_jspx_eval_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_if_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_if_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_text_11(_jspx_th_if_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_if_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_if_test.reuse(_jspx_th_if_1);
      _jspx_th_if_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_if_1, _jsp_getInstanceManager(), _jspx_th_if_1_reused);
    }
    return false;
  }

  /**
   * Writes the help message for key lego.help.sysOptStorageSet. Its parent is if_1, the tag whose
   * body it appears in.
   */
  private boolean _jspx_meth_text_11(javax.servlet.jsp.tagext.JspTag _jspx_th_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_11_reused = false;
    try {
      _jspx_th_text_11.setPageContext(_jspx_page_context);
      _jspx_th_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_if_1);
      _jspx_th_text_11.setName("lego.help.sysOptStorageSet");
      int _jspx_eval_text_11 = _jspx_th_text_11.doStartTag();
      if (_jspx_th_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_11);
      _jspx_th_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_11, _jsp_getInstanceManager(), _jspx_th_text_11_reused);
    }
    return false;
  }

  /**
   * Writes the help text for the event variant when if_1's test was false; it must directly follow
   * _jspx_meth_if_1.
   */
  private boolean _jspx_meth_else_1(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_else_1 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_else_1_reused = false;
    try {
      _jspx_th_else_1.setPageContext(_jspx_page_context);
      _jspx_th_else_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      int _jspx_eval_else_1 = _jspx_th_else_1.doStartTag();
      if (_jspx_eval_else_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_else_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_else_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_text_12(_jspx_th_else_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_else_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_else_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_else.reuse(_jspx_th_else_1);
      _jspx_th_else_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_else_1, _jsp_getInstanceManager(), _jspx_th_else_1_reused);
    }
    return false;
  }

  /**
   * Writes the help message for key lego.help.eventStorageSet inside else_1.
   */
  private boolean _jspx_meth_text_12(javax.servlet.jsp.tagext.JspTag _jspx_th_else_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_12_reused = false;
    try {
      _jspx_th_text_12.setPageContext(_jspx_page_context);
      _jspx_th_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_else_1);
      _jspx_th_text_12.setName("lego.help.eventStorageSet");
      int _jspx_eval_text_12 = _jspx_th_text_12.doStartTag();
      if (_jspx_th_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_12);
      _jspx_th_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_12, _jsp_getInstanceManager(), _jspx_th_text_12_reused);
    }
    return false;
  }

  /**
   * Renders the outer panel's toolbar. Its one table cell holds the modify button chosen by if_2
   * and else_2, so only one button appears.
   */
  private boolean _jspx_meth_c_toolbar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_c_toolbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_c_toolbar.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_c_toolbar_0_reused = false;
    try {
      _jspx_th_c_toolbar_0.setPageContext(_jspx_page_context);
      _jspx_th_c_toolbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      int _jspx_eval_c_toolbar_0 = _jspx_th_c_toolbar_0.doStartTag();
      if (_jspx_eval_c_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_c_toolbar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_c_toolbar_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t<table>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t");
          if (_jspx_meth_if_2(_jspx_th_c_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_else_2(_jspx_th_c_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_c_toolbar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_c_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_toolbar.reuse(_jspx_th_c_toolbar_0);
      _jspx_th_c_toolbar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_toolbar_0, _jsp_getInstanceManager(), _jspx_th_c_toolbar_0_reused);
    }
    return false;
  }

  /**
   * Shows the system operation modify button when taskType == 1; the nested button gets this if as
   * its parent.
   */
  private boolean _jspx_meth_if_2(javax.servlet.jsp.tagext.JspTag _jspx_th_c_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  if
    org.apache.struts2.views.jsp.IfTag _jspx_th_if_2 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_if_2_reused = false;
    try {
      _jspx_th_if_2.setPageContext(_jspx_page_context);
      _jspx_th_if_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_toolbar_0);
      _jspx_th_if_2.setTest("taskType == 1");
      int _jspx_eval_if_2 = _jspx_th_if_2.doStartTag();
      if (_jspx_eval_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_if_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_if_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_c_button_0(_jspx_th_if_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_if_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_if_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_if_test.reuse(_jspx_th_if_2);
      _jspx_th_if_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_if_2, _jsp_getInstanceManager(), _jspx_th_if_2_reused);
    }
    return false;
  }

  /**
   * Renders the modify button with id stor-modify-log, which calls modifyConfigSys() on click.
   * needAuth passes the permission key lego.sys.dataStorage.sysOptLog.modify to the button tag,
   * and value is an OGNL lookup of the label text.
   */
  private boolean _jspx_meth_c_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_if_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_c_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_c_button_value_onclick_iconCls_id_nobr_needAuth.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_c_button_0_reused = false;
    try {
      _jspx_th_c_button_0.setPageContext(_jspx_page_context);
      _jspx_th_c_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_if_2);
      _jspx_th_c_button_0.setNeedAuth("lego.sys.dataStorage.sysOptLog.modify");
      _jspx_th_c_button_0.setValue("%{getText('lego.lab.com.modify')}");
      _jspx_th_c_button_0.setOnclick("modifyConfigSys()");
      _jspx_th_c_button_0.setIconCls("x-tbar-modify");
      _jspx_th_c_button_0.setId("stor-modify-log");
      int _jspx_eval_c_button_0 = _jspx_th_c_button_0.doStartTag();
      if (_jspx_th_c_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_button_value_onclick_iconCls_id_nobr_needAuth.reuse(_jspx_th_c_button_0);
      _jspx_th_c_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_button_0, _jsp_getInstanceManager(), _jspx_th_c_button_0_reused);
    }
    return false;
  }

  /**
   * Shows the event modify button when if_2's test was false; it must be called directly after
   * _jspx_meth_if_2.
   */
  private boolean _jspx_meth_else_2(javax.servlet.jsp.tagext.JspTag _jspx_th_c_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_else_2 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_else_2_reused = false;
    try {
      _jspx_th_else_2.setPageContext(_jspx_page_context);
      _jspx_th_else_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_toolbar_0);
      int _jspx_eval_else_2 = _jspx_th_else_2.doStartTag();
      if (_jspx_eval_else_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_else_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_else_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_else_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_c_button_1(_jspx_th_else_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_else_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_else_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_else_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_else.reuse(_jspx_th_else_2);
      _jspx_th_else_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_else_2, _jsp_getInstanceManager(), _jspx_th_else_2_reused);
    }
    return false;
  }

  /**
   * Renders the modify button with id stor-modify-event, which calls modifyConfigEvent() and
   * carries permission key lego.sys.dataStorage.event.modify. It shares a pool with the other
   * modify button because it sets the same five attributes.
   */
  private boolean _jspx_meth_c_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_else_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_c_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_c_button_value_onclick_iconCls_id_nobr_needAuth.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_c_button_1_reused = false;
    try {
      _jspx_th_c_button_1.setPageContext(_jspx_page_context);
      _jspx_th_c_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_else_2);
      _jspx_th_c_button_1.setNeedAuth("lego.sys.dataStorage.event.modify");
      _jspx_th_c_button_1.setValue("%{getText('lego.lab.com.modify')}");
      _jspx_th_c_button_1.setOnclick("modifyConfigEvent()");
      _jspx_th_c_button_1.setIconCls("x-tbar-modify");
      _jspx_th_c_button_1.setId("stor-modify-event");
      int _jspx_eval_c_button_1 = _jspx_th_c_button_1.doStartTag();
      if (_jspx_th_c_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_button_value_onclick_iconCls_id_nobr_needAuth.reuse(_jspx_th_c_button_1);
      _jspx_th_c_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_button_1, _jsp_getInstanceManager(), _jspx_th_c_button_1_reused);
    }
    return false;
  }

  /**
   * Hidden input filestyleValue with id filestyleValueHidden, valued from the same-named
   * value-stack property.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      _jspx_th_s_hidden_1.setName("filestyleValue");
      _jspx_th_s_hidden_1.setId("filestyleValueHidden");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Hidden input langValue with id langHidden, valued from the same-named value-stack property.
   */
  private boolean _jspx_meth_s_hidden_2(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_2_reused = false;
    try {
      _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      _jspx_th_s_hidden_2.setName("langValue");
      _jspx_th_s_hidden_2.setId("langHidden");
      int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
      if (_jspx_th_s_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_2);
      _jspx_th_s_hidden_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_2, _jsp_getInstanceManager(), _jspx_th_s_hidden_2_reused);
    }
    return false;
  }

  /**
   * Hidden input taskType with id taskTypeHidden. Page script looks up the element with that id,
   * and document.getElementById returns the first such element in document order.
   */
  private boolean _jspx_meth_s_hidden_3(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_3 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_3_reused = false;
    try {
      _jspx_th_s_hidden_3.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      _jspx_th_s_hidden_3.setName("taskType");
      _jspx_th_s_hidden_3.setId("taskTypeHidden");
      int _jspx_eval_s_hidden_3 = _jspx_th_s_hidden_3.doStartTag();
      if (_jspx_th_s_hidden_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_3);
      _jspx_th_s_hidden_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_3, _jsp_getInstanceManager(), _jspx_th_s_hidden_3_reused);
    }
    return false;
  }

  /**
   * Hidden input dstChangeHour, whose name and id are the same string. The onload handler sets its
   * value in the browser to the literal text dstChangeHour, replacing what the server wrote here.
   */
  private boolean _jspx_meth_s_hidden_4(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_4 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_4_reused = false;
    try {
      _jspx_th_s_hidden_4.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      _jspx_th_s_hidden_4.setName("dstChangeHour");
      _jspx_th_s_hidden_4.setId("dstChangeHour");
      int _jspx_eval_s_hidden_4 = _jspx_th_s_hidden_4.doStartTag();
      if (_jspx_th_s_hidden_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_4);
      _jspx_th_s_hidden_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_4, _jsp_getInstanceManager(), _jspx_th_s_hidden_4_reused);
    }
    return false;
  }

  /**
   * Hidden input time with id timeHidden. The onload handler sets its value in the browser to the
   * literal text time.
   */
  private boolean _jspx_meth_s_hidden_5(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_5 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_5_reused = false;
    try {
      _jspx_th_s_hidden_5.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      _jspx_th_s_hidden_5.setName("time");
      _jspx_th_s_hidden_5.setId("timeHidden");
      int _jspx_eval_s_hidden_5 = _jspx_th_s_hidden_5.doStartTag();
      if (_jspx_th_s_hidden_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_5);
      _jspx_th_s_hidden_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_5, _jsp_getInstanceManager(), _jspx_th_s_hidden_5_reused);
    }
    return false;
  }

  /**
   * Label text for key lego.lab.storage.cycleDate in the first header cell.
   */
  private boolean _jspx_meth_text_13(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_13_reused = false;
    try {
      _jspx_th_text_13.setPageContext(_jspx_page_context);
      _jspx_th_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      _jspx_th_text_13.setName("lego.lab.storage.cycleDate");
      int _jspx_eval_text_13 = _jspx_th_text_13.doStartTag();
      if (_jspx_th_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_13);
      _jspx_th_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_13, _jsp_getInstanceManager(), _jspx_th_text_13_reused);
    }
    return false;
  }

  /**
   * The colon comes from message lego.lab.com.colon, written after the cycle label; the same key
   * follows every label in the table.
   */
  private boolean _jspx_meth_text_14(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_14_reused = false;
    try {
      _jspx_th_text_14.setPageContext(_jspx_page_context);
      _jspx_th_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      _jspx_th_text_14.setName("lego.lab.com.colon");
      int _jspx_eval_text_14 = _jspx_th_text_14.doStartTag();
      if (_jspx_th_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_14);
      _jspx_th_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_14, _jsp_getInstanceManager(), _jspx_th_text_14_reused);
    }
    return false;
  }

  /**
   * Prints cycleDate from the value stack, HTML-escaped, in the cell beside its label.
   */
  private boolean _jspx_meth_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_1_reused = false;
    try {
      _jspx_th_property_1.setPageContext(_jspx_page_context);
      _jspx_th_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      _jspx_th_property_1.setValue("cycleDate");
      int _jspx_eval_property_1 = _jspx_th_property_1.doStartTag();
      if (_jspx_th_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_property_value.reuse(_jspx_th_property_1);
      _jspx_th_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_1, _jsp_getInstanceManager(), _jspx_th_property_1_reused);
    }
    return false;
  }

  /**
   * Label text for key lego.lab.storage.reserDate.
   */
  private boolean _jspx_meth_text_15(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_15_reused = false;
    try {
      _jspx_th_text_15.setPageContext(_jspx_page_context);
      _jspx_th_text_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      _jspx_th_text_15.setName("lego.lab.storage.reserDate");
      int _jspx_eval_text_15 = _jspx_th_text_15.doStartTag();
      if (_jspx_th_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_15);
      _jspx_th_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_15, _jsp_getInstanceManager(), _jspx_th_text_15_reused);
    }
    return false;
  }

  /**
   * Colon after the reserDate label.
   */
  private boolean _jspx_meth_text_16(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_16_reused = false;
    try {
      _jspx_th_text_16.setPageContext(_jspx_page_context);
      _jspx_th_text_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      _jspx_th_text_16.setName("lego.lab.com.colon");
      int _jspx_eval_text_16 = _jspx_th_text_16.doStartTag();
      if (_jspx_th_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_16);
      _jspx_th_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_16, _jsp_getInstanceManager(), _jspx_th_text_16_reused);
    }
    return false;
  }

  /**
   * Prints reserDate from the value stack in its value cell.
   */
  private boolean _jspx_meth_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_2_reused = false;
    try {
      _jspx_th_property_2.setPageContext(_jspx_page_context);
      _jspx_th_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      _jspx_th_property_2.setValue("reserDate");
      int _jspx_eval_property_2 = _jspx_th_property_2.doStartTag();
      if (_jspx_th_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_property_value.reuse(_jspx_th_property_2);
      _jspx_th_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_2, _jsp_getInstanceManager(), _jspx_th_property_2_reused);
    }
    return false;
  }

  /**
   * Label text for key lego.lab.storage.lastreverseDate, which opens the second row.
   */
  private boolean _jspx_meth_text_17(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_17_reused = false;
    try {
      _jspx_th_text_17.setPageContext(_jspx_page_context);
      _jspx_th_text_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      _jspx_th_text_17.setName("lego.lab.storage.lastreverseDate");
      int _jspx_eval_text_17 = _jspx_th_text_17.doStartTag();
      if (_jspx_th_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_17);
      _jspx_th_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_17, _jsp_getInstanceManager(), _jspx_th_text_17_reused);
    }
    return false;
  }

  /**
   * Colon after that label.
   */
  private boolean _jspx_meth_text_18(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_18_reused = false;
    try {
      _jspx_th_text_18.setPageContext(_jspx_page_context);
      _jspx_th_text_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      _jspx_th_text_18.setName("lego.lab.com.colon");
      int _jspx_eval_text_18 = _jspx_th_text_18.doStartTag();
      if (_jspx_th_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_18);
      _jspx_th_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_18, _jsp_getInstanceManager(), _jspx_th_text_18_reused);
    }
    return false;
  }

  /**
   * Prints lastReserDate from the value stack under the label from key
   * lego.lab.storage.lastreverseDate.
   */
  private boolean _jspx_meth_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_3_reused = false;
    try {
      _jspx_th_property_3.setPageContext(_jspx_page_context);
      _jspx_th_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      _jspx_th_property_3.setValue("lastReserDate");
      int _jspx_eval_property_3 = _jspx_th_property_3.doStartTag();
      if (_jspx_th_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_property_value.reuse(_jspx_th_property_3);
      _jspx_th_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_3, _jsp_getInstanceManager(), _jspx_th_property_3_reused);
    }
    return false;
  }

  /**
   * Label text for key lego.lab.storage.filestyle.
   */
  private boolean _jspx_meth_text_19(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_19_reused = false;
    try {
      _jspx_th_text_19.setPageContext(_jspx_page_context);
      _jspx_th_text_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      _jspx_th_text_19.setName("lego.lab.storage.filestyle");
      int _jspx_eval_text_19 = _jspx_th_text_19.doStartTag();
      if (_jspx_th_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_19);
      _jspx_th_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_19, _jsp_getInstanceManager(), _jspx_th_text_19_reused);
    }
    return false;
  }

  /**
   * Colon after the file style label.
   */
  private boolean _jspx_meth_text_20(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_20_reused = false;
    try {
      _jspx_th_text_20.setPageContext(_jspx_page_context);
      _jspx_th_text_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      _jspx_th_text_20.setName("lego.lab.com.colon");
      int _jspx_eval_text_20 = _jspx_th_text_20.doStartTag();
      if (_jspx_th_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_20);
      _jspx_th_text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_20, _jsp_getInstanceManager(), _jspx_th_text_20_reused);
    }
    return false;
  }

  /**
   * Prints filestyleLab for display; the hidden filestyleValue input carries a separate property.
   */
  private boolean _jspx_meth_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_4_reused = false;
    try {
      _jspx_th_property_4.setPageContext(_jspx_page_context);
      _jspx_th_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      _jspx_th_property_4.setValue("filestyleLab");
      int _jspx_eval_property_4 = _jspx_th_property_4.doStartTag();
      if (_jspx_th_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_property_value.reuse(_jspx_th_property_4);
      _jspx_th_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_4, _jsp_getInstanceManager(), _jspx_th_property_4_reused);
    }
    return false;
  }

  /**
   * Label text for key lego.lab.com.lang, the only label in the third row.
   */
  private boolean _jspx_meth_text_21(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_21 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_21_reused = false;
    try {
      _jspx_th_text_21.setPageContext(_jspx_page_context);
      _jspx_th_text_21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      _jspx_th_text_21.setName("lego.lab.com.lang");
      int _jspx_eval_text_21 = _jspx_th_text_21.doStartTag();
      if (_jspx_th_text_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_21);
      _jspx_th_text_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_21, _jsp_getInstanceManager(), _jspx_th_text_21_reused);
    }
    return false;
  }

  /**
   * Colon after the language label, the last colon in the table.
   */
  private boolean _jspx_meth_text_22(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_22 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_22_reused = false;
    try {
      _jspx_th_text_22.setPageContext(_jspx_page_context);
      _jspx_th_text_22.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      _jspx_th_text_22.setName("lego.lab.com.colon");
      int _jspx_eval_text_22 = _jspx_th_text_22.doStartTag();
      if (_jspx_th_text_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_22);
      _jspx_th_text_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_22, _jsp_getInstanceManager(), _jspx_th_text_22_reused);
    }
    return false;
  }

  /**
   * Prints langLab beside the language label; the hidden langValue input carries a separate
   * property.
   */
  private boolean _jspx_meth_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_5_reused = false;
    try {
      _jspx_th_property_5.setPageContext(_jspx_page_context);
      _jspx_th_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      _jspx_th_property_5.setValue("langLab");
      int _jspx_eval_property_5 = _jspx_th_property_5.doStartTag();
      if (_jspx_th_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_property_value.reuse(_jspx_th_property_5);
      _jspx_th_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_5, _jsp_getInstanceManager(), _jspx_th_property_5_reused);
    }
    return false;
  }

  /**
   * Renders the history panel nested in the outer one, titled by key lego.lab.storage.history and
   * with refresh set to false. Its body is a toolbar with the delete button, then the grid and its
   * pager inside an x-grid-wrap div. Because it sets refresh, it uses a different pool from the
   * outer panel.
   */
  private boolean _jspx_meth_c_panel_1(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_c_panel_1 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_c_panel_title_refresh_nobr.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_c_panel_1_reused = false;
    try {
      _jspx_th_c_panel_1.setPageContext(_jspx_page_context);
      _jspx_th_c_panel_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_0);
      _jspx_th_c_panel_1.setTitle("%{getText('lego.lab.storage.history')}");
      // Passed as the string false; all attribute setters in this page take strings.
      _jspx_th_c_panel_1.setRefresh("false");
      int _jspx_eval_c_panel_1 = _jspx_th_c_panel_1.doStartTag();
      if (_jspx_eval_c_panel_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_panel_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_c_panel_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_c_panel_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          // Toolbar first, then grid, then pager, so the delete button sits above the rows it acts
          // on.
          if (_jspx_meth_c_toolbar_1(_jspx_th_c_panel_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t<div class=\"x-grid-wrap\">\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_c_grid_0(_jspx_th_c_panel_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_c_page_0(_jspx_th_c_panel_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t</div>\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_panel_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_panel_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_c_panel_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_panel_title_refresh_nobr.reuse(_jspx_th_c_panel_1);
      _jspx_th_c_panel_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_panel_1, _jsp_getInstanceManager(), _jspx_th_c_panel_1_reused);
    }
    return false;
  }

  /**
   * Renders the history toolbar: a hidden taskType input, then a cell holding the delete button
   * chosen by if_3 and else_3.
   */
  private boolean _jspx_meth_c_toolbar_1(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_c_toolbar_1 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_c_toolbar.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_c_toolbar_1_reused = false;
    try {
      _jspx_th_c_toolbar_1.setPageContext(_jspx_page_context);
      _jspx_th_c_toolbar_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_1);
      int _jspx_eval_c_toolbar_1 = _jspx_th_c_toolbar_1.doStartTag();
      if (_jspx_eval_c_toolbar_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_toolbar_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_c_toolbar_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_c_toolbar_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t<table>\n\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_hidden_6(_jspx_th_c_toolbar_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t\t<td>\n\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_if_3(_jspx_th_c_toolbar_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_else_3(_jspx_th_c_toolbar_1, _jspx_page_context))
            return true;
          out.write("\n\n\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_toolbar_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_toolbar_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_c_toolbar_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_toolbar.reuse(_jspx_th_c_toolbar_1);
      _jspx_th_c_toolbar_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_toolbar_1, _jsp_getInstanceManager(), _jspx_th_c_toolbar_1_reused);
    }
    return false;
  }

  /**
   * Hidden input named taskType with id taskTypeHidden inside the history toolbar, valued from the
   * same-named value-stack property.
   */
  private boolean _jspx_meth_s_hidden_6(javax.servlet.jsp.tagext.JspTag _jspx_th_c_toolbar_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_6 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_6_reused = false;
    try {
      _jspx_th_s_hidden_6.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_toolbar_1);
      _jspx_th_s_hidden_6.setName("taskType");
      _jspx_th_s_hidden_6.setId("taskTypeHidden");
      int _jspx_eval_s_hidden_6 = _jspx_th_s_hidden_6.doStartTag();
      if (_jspx_th_s_hidden_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_6);
      _jspx_th_s_hidden_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_6, _jsp_getInstanceManager(), _jspx_th_s_hidden_6_reused);
    }
    return false;
  }

  /**
   * Shows the system operation delete button when taskType == 1.
   */
  private boolean _jspx_meth_if_3(javax.servlet.jsp.tagext.JspTag _jspx_th_c_toolbar_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  if
    org.apache.struts2.views.jsp.IfTag _jspx_th_if_3 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_if_3_reused = false;
    try {
      _jspx_th_if_3.setPageContext(_jspx_page_context);
      _jspx_th_if_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_toolbar_1);
      _jspx_th_if_3.setTest("taskType == 1");
      int _jspx_eval_if_3 = _jspx_th_if_3.doStartTag();
      if (_jspx_eval_if_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_if_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_if_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_c_button_2(_jspx_th_if_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_if_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_if_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_if_test.reuse(_jspx_th_if_3);
      _jspx_th_if_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_if_3, _jsp_getInstanceManager(), _jspx_th_if_3_reused);
    }
    return false;
  }

  /**
   * Renders the delete button with id stor-del-log and permission key
   * lego.sys.dataStorage.sysOptLog.delete. It starts disabled, so a script must enable it before
   * it can be clicked, and its click runs deleteTaskResult().
   */
  private boolean _jspx_meth_c_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_if_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_c_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_c_button_value_onclick_iconCls_disabled_id_needAuth.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_c_button_2_reused = false;
    try {
      _jspx_th_c_button_2.setPageContext(_jspx_page_context);
      _jspx_th_c_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_if_3);
      _jspx_th_c_button_2.setId("stor-del-log");
      _jspx_th_c_button_2.setNeedAuth("lego.sys.dataStorage.sysOptLog.delete");
      _jspx_th_c_button_2.setValue("%{getText('lego.lab.task.deletetask')}");
      // Passed as the string true, so the button is rendered disabled.
      _jspx_th_c_button_2.setDisabled("true");
      _jspx_th_c_button_2.setOnclick("deleteTaskResult()");
      _jspx_th_c_button_2.setIconCls("x-tbar-del");
      int _jspx_eval_c_button_2 = _jspx_th_c_button_2.doStartTag();
      if (_jspx_th_c_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_button_value_onclick_iconCls_disabled_id_needAuth.reuse(_jspx_th_c_button_2);
      _jspx_th_c_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_button_2, _jsp_getInstanceManager(), _jspx_th_c_button_2_reused);
    }
    return false;
  }

  /**
   * Shows the event delete button when if_3's test was false; it must directly follow
   * _jspx_meth_if_3.
   */
  private boolean _jspx_meth_else_3(javax.servlet.jsp.tagext.JspTag _jspx_th_c_toolbar_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_else_3 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_else_3_reused = false;
    try {
      _jspx_th_else_3.setPageContext(_jspx_page_context);
      _jspx_th_else_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_toolbar_1);
      int _jspx_eval_else_3 = _jspx_th_else_3.doStartTag();
      if (_jspx_eval_else_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_else_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_else_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_else_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_c_button_3(_jspx_th_else_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_else_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_else_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_else_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_else.reuse(_jspx_th_else_3);
      _jspx_th_else_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_else_3, _jsp_getInstanceManager(), _jspx_th_else_3_reused);
    }
    return false;
  }

  /**
   * Renders the event delete button with id stor-del-event and permission key
   * lego.sys.dataStorage.event.delete. It calls the same deleteTaskResult() as the other variant;
   * the two differ only in the url that function posts to.
   */
  private boolean _jspx_meth_c_button_3(javax.servlet.jsp.tagext.JspTag _jspx_th_else_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_c_button_3 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_c_button_value_onclick_iconCls_disabled_id_needAuth.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_c_button_3_reused = false;
    try {
      _jspx_th_c_button_3.setPageContext(_jspx_page_context);
      _jspx_th_c_button_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_else_3);
      _jspx_th_c_button_3.setId("stor-del-event");
      _jspx_th_c_button_3.setNeedAuth("lego.sys.dataStorage.event.delete");
      _jspx_th_c_button_3.setValue("%{getText('lego.lab.task.deletetask')}");
      _jspx_th_c_button_3.setDisabled("true");
      _jspx_th_c_button_3.setOnclick("deleteTaskResult()");
      _jspx_th_c_button_3.setIconCls("x-tbar-del");
      int _jspx_eval_c_button_3 = _jspx_th_c_button_3.doStartTag();
      if (_jspx_th_c_button_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_button_value_onclick_iconCls_disabled_id_needAuth.reuse(_jspx_th_c_button_3);
      _jspx_th_c_button_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_button_3, _jsp_getInstanceManager(), _jspx_th_c_button_3_reused);
    }
    return false;
  }

  /**
   * Renders grid taskRecordTable over the value-stack list taskRecordList, with a checkbox per row
   * and btnShow() called on selection. The column helpers run in the order called below, which
   * fixes the column order. The grid tag's doAfterBody decides whether the column body is
   * evaluated more than once.
   */
  private boolean _jspx_meth_c_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_c_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_c_grid_id_list_checkbox_onselect.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_c_grid_0_reused = false;
    try {
      _jspx_th_c_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_c_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_1);
      _jspx_th_c_grid_0.setId("taskRecordTable");
      // Names the value-stack list of rows; the pager below is given the same name.
      _jspx_th_c_grid_0.setList("taskRecordList");
      _jspx_th_c_grid_0.setCheckbox("checkbox");
      _jspx_th_c_grid_0.setOnselect("btnShow()");
      int _jspx_eval_c_grid_0 = _jspx_th_c_grid_0.doStartTag();
      // If the grid tag skips its body, none of the four columns is declared.
      if (_jspx_eval_c_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_c_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_c_grid_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_c_column_0(_jspx_th_c_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_c_column_1(_jspx_th_c_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_c_column_2(_jspx_th_c_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_c_column_3(_jspx_th_c_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_c_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_grid_id_list_checkbox_onselect.reuse(_jspx_th_c_grid_0);
      _jspx_th_c_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_grid_0, _jsp_getInstanceManager(), _jspx_th_c_grid_0_reused);
    }
    return false;
  }

  /**
   * First column, named resultId with value %{resultId}, headed by key
   * lego.lab.task.excute.history.starttime and right aligned; resultId is also the field
   * deleteTaskResult reads from selected rows. Its body is a div showing the formatted startTime.
   * The div's mousemove handler copies its trimmed inner HTML into the title attribute as a
   * tooltip.
   */
  private boolean _jspx_meth_c_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_c_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_c_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_c_column_value_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_c_column_0_reused = false;
    try {
      _jspx_th_c_column_0.setPageContext(_jspx_page_context);
      _jspx_th_c_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_grid_0);
      _jspx_th_c_column_0.setName("resultId");
      _jspx_th_c_column_0.setValue("%{resultId}");
      _jspx_th_c_column_0.setHead("%{getText('lego.lab.task.excute.history.starttime')}");
      _jspx_th_c_column_0.setAlign("right");
      int _jspx_eval_c_column_0 = _jspx_th_c_column_0.doStartTag();
      if (_jspx_eval_c_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_c_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_c_column_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t<div\n\t\t\t\t\t\t\t\t\t\t\tonmousemove=\"this.setAttribute('title',this.innerHTML.trim())\">\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_date_0(_jspx_th_c_column_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t</div>\n\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_c_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_column_value_name_head_align.reuse(_jspx_th_c_column_0);
      _jspx_th_c_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_column_0, _jsp_getInstanceManager(), _jspx_th_c_column_0_reused);
    }
    return false;
  }

  /**
   * Formats the value-stack property startTime with the given pattern. HH is the 0 to 23 hour, MM
   * the month and mm the minutes, so 2:05:09 in the afternoon shows as 14:05:09.
   */
  private boolean _jspx_meth_s_date_0(javax.servlet.jsp.tagext.JspTag _jspx_th_c_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:date
    org.apache.struts2.views.jsp.DateTag _jspx_th_s_date_0 = (org.apache.struts2.views.jsp.DateTag) _jspx_tagPool_s_date_name_format.get(org.apache.struts2.views.jsp.DateTag.class);
    boolean _jspx_th_s_date_0_reused = false;
    try {
      _jspx_th_s_date_0.setPageContext(_jspx_page_context);
      _jspx_th_s_date_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_column_0);
      _jspx_th_s_date_0.setName("startTime");
      _jspx_th_s_date_0.setFormat("yyyy-MM-dd HH:mm:ss");
      int _jspx_eval_s_date_0 = _jspx_th_s_date_0.doStartTag();
      if (_jspx_th_s_date_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_date_name_format.reuse(_jspx_th_s_date_0);
      _jspx_th_s_date_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_date_0, _jsp_getInstanceManager(), _jspx_th_s_date_0_reused);
    }
    return false;
  }

  /**
   * Second column, headed by key lego.lab.task.excute.history.endtime and right aligned, with no
   * name or value of its own. The body alone supplies the cell: a tooltip div around the formatted
   * endTime.
   */
  private boolean _jspx_meth_c_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_c_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_c_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_c_column_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_c_column_1_reused = false;
    try {
      _jspx_th_c_column_1.setPageContext(_jspx_page_context);
      _jspx_th_c_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_grid_0);
      _jspx_th_c_column_1.setHead("%{getText('lego.lab.task.excute.history.endtime')}");
      _jspx_th_c_column_1.setAlign("right");
      int _jspx_eval_c_column_1 = _jspx_th_c_column_1.doStartTag();
      if (_jspx_eval_c_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_c_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_c_column_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t<div\n\t\t\t\t\t\t\t\t\t\t\tonmousemove=\"this.setAttribute('title',this.innerHTML.trim())\">\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_date_1(_jspx_th_c_column_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t</div>\n\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_c_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_column_head_align.reuse(_jspx_th_c_column_1);
      _jspx_th_c_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_column_1, _jsp_getInstanceManager(), _jspx_th_c_column_1_reused);
    }
    return false;
  }

  /**
   * Formats endTime with the same pattern as the start column, so both columns show the same
   * number of characters.
   */
  private boolean _jspx_meth_s_date_1(javax.servlet.jsp.tagext.JspTag _jspx_th_c_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:date
    org.apache.struts2.views.jsp.DateTag _jspx_th_s_date_1 = (org.apache.struts2.views.jsp.DateTag) _jspx_tagPool_s_date_name_format.get(org.apache.struts2.views.jsp.DateTag.class);
    boolean _jspx_th_s_date_1_reused = false;
    try {
      _jspx_th_s_date_1.setPageContext(_jspx_page_context);
      _jspx_th_s_date_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_column_1);
      _jspx_th_s_date_1.setName("endTime");
      _jspx_th_s_date_1.setFormat("yyyy-MM-dd HH:mm:ss");
      int _jspx_eval_s_date_1 = _jspx_th_s_date_1.doStartTag();
      if (_jspx_th_s_date_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_date_name_format.reuse(_jspx_th_s_date_1);
      _jspx_th_s_date_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_date_1, _jsp_getInstanceManager(), _jspx_th_s_date_1_reused);
    }
    return false;
  }

  /**
   * Result column. The title expression and the body make the same choice: result 1 gives the
   * success message, and any other value, including 0 or a missing result, gives the failure
   * message.
   */
  private boolean _jspx_meth_c_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_c_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_c_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_c_column_title_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_c_column_2_reused = false;
    try {
      _jspx_th_c_column_2.setPageContext(_jspx_page_context);
      _jspx_th_c_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_grid_0);
      _jspx_th_c_column_2.setHead("%{getText('lego.lab.task.excute.history.result')}");
      // OGNL ternary: result==1 picks key lego.lab.task.excute.success, otherwise
      // lego.lab.task.excute.fail.
      _jspx_th_c_column_2.setTitle("%{result==1?getText('lego.lab.task.excute.success'):getText('lego.lab.task.excute.fail')}");
      int _jspx_eval_c_column_2 = _jspx_th_c_column_2.doStartTag();
      if (_jspx_eval_c_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_c_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_c_column_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_if_4(_jspx_th_c_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_else_4(_jspx_th_c_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_c_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_column_title_head.reuse(_jspx_th_c_column_2);
      _jspx_th_c_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_column_2, _jsp_getInstanceManager(), _jspx_th_c_column_2_reused);
    }
    return false;
  }

  /**
   * Writes the success text in a span when result==1 for the current row.
   */
  private boolean _jspx_meth_if_4(javax.servlet.jsp.tagext.JspTag _jspx_th_c_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  if
    org.apache.struts2.views.jsp.IfTag _jspx_th_if_4 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_if_4_reused = false;
    try {
      _jspx_th_if_4.setPageContext(_jspx_page_context);
      _jspx_th_if_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_column_2);
      // A missing result makes this test false, so that row falls to the failure branch.
      _jspx_th_if_4.setTest("result==1");
      int _jspx_eval_if_4 = _jspx_th_if_4.doStartTag();
      if (_jspx_eval_if_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_if_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_if_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_if_4.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t<span>");
          if (_jspx_meth_text_23(_jspx_th_if_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t</span>\n\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_if_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_if_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_if_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_if_test.reuse(_jspx_th_if_4);
      _jspx_th_if_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_if_4, _jsp_getInstanceManager(), _jspx_th_if_4_reused);
    }
    return false;
  }

  /**
   * Success message for key lego.lab.task.excute.success, nested in if_4.
   */
  private boolean _jspx_meth_text_23(javax.servlet.jsp.tagext.JspTag _jspx_th_if_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_23 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_23_reused = false;
    try {
      _jspx_th_text_23.setPageContext(_jspx_page_context);
      _jspx_th_text_23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_if_4);
      _jspx_th_text_23.setName("lego.lab.task.excute.success");
      int _jspx_eval_text_23 = _jspx_th_text_23.doStartTag();
      if (_jspx_th_text_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_23);
      _jspx_th_text_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_23, _jsp_getInstanceManager(), _jspx_th_text_23_reused);
    }
    return false;
  }

  /**
   * Writes the failure text in a span when if_4's test was false; it must directly follow
   * _jspx_meth_if_4.
   */
  private boolean _jspx_meth_else_4(javax.servlet.jsp.tagext.JspTag _jspx_th_c_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_else_4 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_else_4_reused = false;
    try {
      _jspx_th_else_4.setPageContext(_jspx_page_context);
      _jspx_th_else_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_column_2);
      int _jspx_eval_else_4 = _jspx_th_else_4.doStartTag();
      if (_jspx_eval_else_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_else_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_else_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_else_4.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t<span>");
          if (_jspx_meth_text_24(_jspx_th_else_4, _jspx_page_context))
            return true;
          out.write(" </span>\n\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_else_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_else_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_else_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_else.reuse(_jspx_th_else_4);
      _jspx_th_else_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_else_4, _jsp_getInstanceManager(), _jspx_th_else_4_reused);
    }
    return false;
  }

  /**
   * Failure message for key lego.lab.task.excute.fail, nested in else_4.
   */
  private boolean _jspx_meth_text_24(javax.servlet.jsp.tagext.JspTag _jspx_th_else_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_24 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_24_reused = false;
    try {
      _jspx_th_text_24.setPageContext(_jspx_page_context);
      _jspx_th_text_24.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_else_4);
      _jspx_th_text_24.setName("lego.lab.task.excute.fail");
      int _jspx_eval_text_24 = _jspx_th_text_24.doStartTag();
      if (_jspx_th_text_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_24);
      _jspx_th_text_24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_24, _jsp_getInstanceManager(), _jspx_th_text_24_reused);
    }
    return false;
  }

  /**
   * Operation column named resultLink, the same field deleteTaskResult collects into boxNames.
   * When resultLink holds the string lego.dic.warningaralm.noexist, the title and body show that
   * key's message. Any other value is used directly as the title and shown as a download link.
   */
  private boolean _jspx_meth_c_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_c_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_c_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_c_column_value_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_c_column_3_reused = false;
    try {
      _jspx_th_c_column_3.setPageContext(_jspx_page_context);
      _jspx_th_c_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_grid_0);
      _jspx_th_c_column_3.setName("resultLink");
      // The comparison is against the key text itself, so in that case the stored value is a
      // message key rather than a link.
      _jspx_th_c_column_3.setTitle("%{resultLink=='lego.dic.warningaralm.noexist'?getText('lego.dic.warningaralm.noexist'):resultLink}");
      _jspx_th_c_column_3.setValue("%{resultLink}");
      _jspx_th_c_column_3.setHead("%{getText('lego.lab.nms.operation')}");
      int _jspx_eval_c_column_3 = _jspx_th_c_column_3.doStartTag();
      if (_jspx_eval_c_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_c_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_c_column_3.doInitBody();
        }
        do {
          out.write("\n\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_if_5(_jspx_th_c_column_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_else_5(_jspx_th_c_column_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_c_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_column_value_title_name_head.reuse(_jspx_th_c_column_3);
      _jspx_th_c_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_column_3, _jsp_getInstanceManager(), _jspx_th_c_column_3_reused);
    }
    return false;
  }

  /**
   * Writes the message for the placeholder value when resultLink equals the literal key text
   * lego.dic.warningaralm.noexist; no download link is written then.
   */
  private boolean _jspx_meth_if_5(javax.servlet.jsp.tagext.JspTag _jspx_th_c_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  if
    org.apache.struts2.views.jsp.IfTag _jspx_th_if_5 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_if_5_reused = false;
    try {
      _jspx_th_if_5.setPageContext(_jspx_page_context);
      _jspx_th_if_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_column_3);
      // Single quotes make an OGNL string literal, so resultLink must match this text exactly for
      // the test to be true.
      _jspx_th_if_5.setTest("resultLink == 'lego.dic.warningaralm.noexist'");
      int _jspx_eval_if_5 = _jspx_th_if_5.doStartTag();
      if (_jspx_eval_if_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_if_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_if_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_if_5.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t    \t\t<span>\n\t\t\t\t\t\t\t\t    \t\t\t");
          if (_jspx_meth_text_25(_jspx_th_if_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t</span>\n\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_if_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_if_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_if_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_if_test.reuse(_jspx_th_if_5);
      _jspx_th_if_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_if_5, _jsp_getInstanceManager(), _jspx_th_if_5_reused);
    }
    return false;
  }

  /**
   * Message for key lego.dic.warningaralm.noexist, shown in place of a link.
   */
  private boolean _jspx_meth_text_25(javax.servlet.jsp.tagext.JspTag _jspx_th_if_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_25 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_25_reused = false;
    try {
      _jspx_th_text_25.setPageContext(_jspx_page_context);
      _jspx_th_text_25.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_if_5);
      _jspx_th_text_25.setName("lego.dic.warningaralm.noexist");
      int _jspx_eval_text_25 = _jspx_th_text_25.doStartTag();
      if (_jspx_th_text_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_25);
      _jspx_th_text_25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_25, _jsp_getInstanceManager(), _jspx_th_text_25_reused);
    }
    return false;
  }

  /**
   * For any other resultLink, writes a link whose href calls downFile with resultLink inside
   * single quotes. The link's tooltip is the download message and its text is resultLink again. It
   * must directly follow _jspx_meth_if_5.
   */
  private boolean _jspx_meth_else_5(javax.servlet.jsp.tagext.JspTag _jspx_th_c_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_else_5 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_else_5_reused = false;
    try {
      _jspx_th_else_5.setPageContext(_jspx_page_context);
      _jspx_th_else_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_column_3);
      int _jspx_eval_else_5 = _jspx_th_else_5.doStartTag();
      if (_jspx_eval_else_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_else_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_else_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_else_5.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t<a href=\"javascript:downFile('");
          if (_jspx_meth_property_6(_jspx_th_else_5, _jspx_page_context))
            return true;
          out.write("')\"\n\t\t\t\t\t\t\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_text_26(_jspx_th_else_5, _jspx_page_context))
            return true;
          // Closes the title attribute and the opening a tag before the link text.
          out.write('"');
          out.write('>');
          if (_jspx_meth_property_7(_jspx_th_else_5, _jspx_page_context))
            return true;
          out.write("</a>\n\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_else_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_else_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_else_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_else.reuse(_jspx_th_else_5);
      _jspx_th_else_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_else_5, _jsp_getInstanceManager(), _jspx_th_else_5_reused);
    }
    return false;
  }

  /**
   * Writes resultLink, HTML-escaped by PropertyTag, as the downFile argument.
   */
  private boolean _jspx_meth_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_else_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_6_reused = false;
    try {
      _jspx_th_property_6.setPageContext(_jspx_page_context);
      _jspx_th_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_else_5);
      _jspx_th_property_6.setValue("resultLink");
      int _jspx_eval_property_6 = _jspx_th_property_6.doStartTag();
      if (_jspx_th_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_property_value.reuse(_jspx_th_property_6);
      _jspx_th_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_6, _jsp_getInstanceManager(), _jspx_th_property_6_reused);
    }
    return false;
  }

  /**
   * Tooltip text for the download link, from key lego.lab.com.download.
   */
  private boolean _jspx_meth_text_26(javax.servlet.jsp.tagext.JspTag _jspx_th_else_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_26 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_26_reused = false;
    try {
      _jspx_th_text_26.setPageContext(_jspx_page_context);
      _jspx_th_text_26.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_else_5);
      _jspx_th_text_26.setName("lego.lab.com.download");
      int _jspx_eval_text_26 = _jspx_th_text_26.doStartTag();
      if (_jspx_th_text_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_26);
      _jspx_th_text_26_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_26, _jsp_getInstanceManager(), _jspx_th_text_26_reused);
    }
    return false;
  }

  /**
   * Writes resultLink again as the visible link text.
   */
  private boolean _jspx_meth_property_7(javax.servlet.jsp.tagext.JspTag _jspx_th_else_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_7_reused = false;
    try {
      _jspx_th_property_7.setPageContext(_jspx_page_context);
      _jspx_th_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_else_5);
      _jspx_th_property_7.setValue("resultLink");
      int _jspx_eval_property_7 = _jspx_th_property_7.doStartTag();
      if (_jspx_th_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_property_value.reuse(_jspx_th_property_7);
      _jspx_th_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_7, _jsp_getInstanceManager(), _jspx_th_property_7_reused);
    }
    return false;
  }

  /**
   * Renders pager taskPage below the grid for the same list taskRecordList. start, pageSize and
   * total are passed as names, pageSearch() is set as the page-click call, and border is passed as
   * false.
   */
  private boolean _jspx_meth_c_page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_c_panel_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_c_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_c_page_id_onpageclick_list_start_pageSize_total_border.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_c_page_0_reused = false;
    try {
      _jspx_th_c_page_0.setPageContext(_jspx_page_context);
      _jspx_th_c_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_panel_1);
      // Same list name as the grid above.
      _jspx_th_c_page_0.setList("taskRecordList");
      _jspx_th_c_page_0.setId("taskPage");
      _jspx_th_c_page_0.setOnpageclick("pageSearch()");
      _jspx_th_c_page_0.setStart("start");
      _jspx_th_c_page_0.setPageSize("pageSize");
      _jspx_th_c_page_0.setTotal("total");
      _jspx_th_c_page_0.setBorder("false");
      int _jspx_eval_c_page_0 = _jspx_th_c_page_0.doStartTag();
      if (_jspx_eval_c_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_c_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_c_page_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_c_page_0.doInitBody();
        }
        do {
          // The body is only whitespace; whether it is written at all depends on the pager tag's
          // doStartTag.
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_c_page_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_c_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_page_id_onpageclick_list_start_pageSize_total_border.reuse(_jspx_th_c_page_0);
      _jspx_th_c_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_page_0, _jsp_getInstanceManager(), _jspx_th_c_page_0_reused);
    }
    return false;
  }
}
