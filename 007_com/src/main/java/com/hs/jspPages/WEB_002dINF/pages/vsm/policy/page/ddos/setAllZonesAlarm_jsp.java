/*
 * Renders a dialog that sets alarm thresholds and diversion actions for all zones in one step, as
 * a servlet page built from Struts tags and custom UI tags. _jspService writes the HTML shell and
 * an inline script, then calls one private write method per tag in document order. Each write
 * method takes a handler from a shared pool, configures it, runs its start, body and end steps,
 * and returns true only when the tag asks to skip the rest of the page; every caller then returns
 * at once. The form has four rows (critical, major, minor, warning), each with a 1–100 percent
 * field and an action combo box whose options depend on whether direction equals 1. The inline
 * script posts the form asynchronously and turns the text reply into a success, partial-success,
 * unsupported or failure message.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos;

import javax.servlet.ServletException;
import javax.servlet.jsp.PageContext;

/**
 * A single instance of this servlet serves all requests. Per-request state lives only in locals
 * and the page context, while the tag pools and the two lazily built helpers are instance fields
 * shared across request threads.
 */
public final class setAllZonesAlarm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One JspFactory serves the whole class. It supplies and releases each request's page context
   * and gives access to the application context that holds the expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included page path to its last-modified stamp. getDependants returns it so the
   * container can tell when the shared header page has changed. It is filled once in the static
   * block and not modified afterwards.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Capacity 1 matches the single entry put on the next line.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603780078000L));
  }

  /**
   * Each pool holds reusable handlers of one tag class with one attribute set. A write method
   * takes a handler with get and, on the normal path, hands it back with reuse. The pools are
   * created in _jspInit and released in _jspDestroy, so they live as long as the servlet instance.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text;
  /**
   * Pool for the window tag, which wraps both the form and the button area in writeWindow0.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_e_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_e_form;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden;
  /**
   * Pool shared by the four threshold number fields. Each field takes its own handler in turn, so
   * one handler can serve several fields within a request once it has been returned.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_e_numberfield;
  /**
   * Pool for the param tags that give each number field its initial value.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_param;
  /**
   * The if and else pools are used in four pairs, one pair per severity row.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if;
  /**
   * Pool for the combo box that carries a select handler. Only the critical-row combo in the
   * direction-equals-1 branch draws from it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_e_combobox_onSelect;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_else;
  /**
   * Pool for the combo boxes that read their options from diversionActionList through display and
   * value fields. The four else-branch combos (critical, major, minor, warning) draw from it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_e_combobox_valueField;
  /**
   * Pool for the combo boxes with inline option lists and no select handler. The major, minor and
   * warning rows use it when direction equals 1.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_e_combobox;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_e_button_area;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_e_button;

  /**
   * Volatile so the double-checked initialisation in _jsp_getExpressionFactory publishes a fully
   * built object to other request threads. It stays null until the first call.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Uses the same lazy, volatile scheme as the expression factory. Every write method's finally
   * block reaches it when releasing a handler.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself, not a copy, so callers see the single header dependency.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Double-checked locking. The unsynchronised read covers the common case once the field is set.
   * The second check inside the lock stops two threads that both saw null from building the
   * factory twice.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // The factory comes from the application context of this servlet's ServletContext, so it
          // is shared with other pages of the same web application.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Lazily resolves the instance manager from the servlet config under the same double-checked
   * scheme. The lookup therefore runs once per servlet instance rather than once per tag release.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // The result is stored only after the factory call returns, so other threads never see a
          // half-initialised value through the volatile field.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Runs once before any request is served. Every write method assumes its pool is non-null, so a
   * pool added here must also be released in _jspDestroy.
   */
  public void _jspInit() {
    // All fourteen pools are created from the same servlet config.
    _jspx_tagPool_s_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_e_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_e_form = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_e_numberfield = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_param = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_e_combobox_onSelect = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_e_combobox_valueField = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_e_combobox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_e_button_area = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_e_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit, in the same order, along with the handlers they still
   * hold. No write method may run after this, since the pools would then be empty.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_head.release();
    _jspx_tagPool_s_text.release();
    _jspx_tagPool_e_window.release();
    _jspx_tagPool_e_form.release();
    _jspx_tagPool_s_hidden.release();
    _jspx_tagPool_e_numberfield.release();
    _jspx_tagPool_s_param.release();
    _jspx_tagPool_s_if.release();
    _jspx_tagPool_e_combobox_onSelect.release();
    _jspx_tagPool_s_else.release();
    _jspx_tagPool_e_combobox_valueField.release();
    _jspx_tagPool_e_combobox.release();
    _jspx_tagPool_e_button_area.release();
    _jspx_tagPool_e_button.release();
  }

  /**
   * Handles one request. It sets up the page context and writer, streams the fixed markup and
   * script, and calls the write methods in document order. Any of them returning true ends the
   * page at that point, with nothing more written.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    // Only the local names are declared here. They are assigned inside the try so a failure while
    // creating the page context still reaches the catch and finally blocks.
    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    // Starts as null so the finally block can tell whether a page context was ever obtained.
    // releasePageContext is handed whatever value it holds.
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Must be set before the page context is created, so the writer obtained from it encodes the
      // page as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments request no error page URL, session support, an 8192-character buffer, and
      // automatic flushing when that buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // _jspx_out keeps the page-level writer. The error handler can then clear or flush it even
      // if a nested body writer was pushed and not popped.
      _jspx_out = out;

      // Three blank lines precede the html element in the output.
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n<head>\n");
      // A true result means a tag asked to skip the rest of the page. Returning here still runs
      // the finally block that releases the page context.
      if (writeHead0(_jspx_page_context))
        return;
      // The script block opens with two JavaScript globals. Their values are localized messages
      // written straight into single-quoted string literals by the text tags that follow.
      out.write("\n<script type=\"text/javascript\">\n\tvar SAVE_FAULT_RULE_FAILED = '");
      // Fills SAVE_FAULT_RULE_FAILED, which is shown when the save reply is none of the recognised
      // results.
      if (writeText0(_jspx_page_context))
        return;
      out.write("';\n\tvar SAVE_FAULT_RULE_FAILED_NOT_SUPPORT = '");
      // Fills SAVE_FAULT_RULE_FAILED_NOT_SUPPORT, which is shown when the reply is notHasSupport.
      if (writeText1(_jspx_page_context))
        return;
      // saveOrUpdate looks up the form element by the string severityForm. The form tag in
      // writeForm0 is given that same name, so the two must change together. The localized text
      // inserted next becomes the fourth argument of LegoTag.validFormResult.
      out.write("';\n\tfunction saveOrUpdate() {\n\t\tvar form = document.getElementById(\"severityForm\");\n\t\tvar retMessage = LegoTag.validFormResult(form, true, true, \"");
      if (writeText2(_jspx_page_context))
        return;
      // A truthy result from validFormResult stops the save. Otherwise a wait box opens and the
      // form is posted to saveAllZoneAlarm.do with a timeout of 3,600,000 ms, which is one hour. A
      // reply of exactly success shows the message inserted next, then reloads the policy list in
      // the parent frame and closes this window.
      out.write("\");\n\t\tvar saveurl = WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/saveAllZoneAlarm.do\";\n\t\tif (retMessage) {\n\t\t\treturn false;\n\t\t}\n\t\tLegoTag.Msg.wait();\n\t\tLegoTag.Ajax.request( {\n\t\t\ttimeout:3600000,\n\t\t\turl : saveurl,\n\t\t\tform : form,\n\t\t\tsuccess : function(action)\n\t\t\t{\n\t\t\t\tvar result = action.responseText;\n\t\t\t\tif(result == \"success\")\n\t\t\t\t{\n\t\t\t\t\tLegoTag.Msg.wait();\n\t\t\t\t\tLegoTag.Msg.succeed(\"");
      // Inserts the text for the success reply.
      if (writeText3(_jspx_page_context))
        return;
      // A partSuccess reply behaves like success but shows the message inserted next. It still
      // loads viewAllZonePolicys.do into the parent frame and closes the window.
      out.write("\",\n\t\t\t\t\t\tfunction(){\n\t\t\t\t\t\t\tparent.funcFrm.location=WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/viewAllZonePolicys.do\";\n\t\t\t\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\t\t\t}\n\t\t\t\t\t);\n\t\t\t\t}\n\t\t\t\telse if(result == \"partSuccess\")\n\t\t\t\t{\n\t\t\t\t\tLegoTag.Msg.wait();\n\t\t\t\t\tLegoTag.Msg.succeed(\"");
      // Inserts the text for the partSuccess reply.
      if (writeText4(_jspx_page_context))
        return;
      // notHasSupport shows the unsupported message and then closes the window. Any other reply
      // closes first and then shows the generic failure. criticalSelectBatch reacts to the
      // critical combo: when its value is 6, the other three combos are set to value 0, labelled
      // by the next three text tags, and disabled.
      out.write("\",\n\t\t\t\t\t\t\tfunction(){\n\t\t\t\t\t\t\t\tparent.funcFrm.location=WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/viewAllZonePolicys.do\";\n\t\t\t\t\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\t\t\t\t}\n\t\t\t\t\t);\n\t\t\t\t}\n\t\t\t\telse if(result == \"notHasSupport\")\n\t\t\t\t{\n\t\t\t\t\tLegoTag.Msg.failed(SAVE_FAULT_RULE_FAILED_NOT_SUPPORT);\n\t\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\t\tLegoTag.Msg.failed(SAVE_FAULT_RULE_FAILED);\n\t\t\t\t}\n\t\t\t}\n\t\t});\n\t}\n\tfunction criticalSelectBatch()\n\t{\n\t\tvar diversionAction = LegoTag.getCombValue(\"criticalAction\");\n\t\tif(6 == diversionAction)\n\t\t{\n\t\t\tLegoTag.setCombValue(\"majorAction\",0,'");
      // Label for value 0 in majorAction. The same disable key fills the minorAction and
      // warningAction labels below.
      if (writeText5(_jspx_page_context))
        return;
      out.write("');\n\t\t\tLegoTag.setCombValue(\"minorAction\",0,'");
      // Disable label for minorAction, matching writeText6.
      if (writeText6(_jspx_page_context))
        return;
      out.write("');\n\t\t\tLegoTag.setCombValue(\"warningAction\",0,'");
      // Disable label for warningAction, matching writeText7.
      if (writeText7(_jspx_page_context))
        return;
      // For any critical value other than 6, the three combos are reset to value 1 with the enable
      // label and enabled again. This also overwrites choices made earlier in those combos. For
      // example, with major set to 2, changing critical from 1 to 3 sets major back to 1.
      out.write("');\n\t\t\tLegoTag.setDisabled(\"majorAction\", true);\n\t\t\tLegoTag.setDisabled(\"minorAction\", true);\n\t\t\tLegoTag.setDisabled(\"warningAction\", true);\n\t\t}\n\t\telse\n\t\t{\n\t\t\tLegoTag.setCombValue(\"majorAction\",1,'");
      // Enable label for majorAction in the reset branch.
      if (writeText8(_jspx_page_context))
        return;
      out.write("');\n\t\t\tLegoTag.setCombValue(\"minorAction\",1,'");
      // Enable label for minorAction in the reset branch.
      if (writeText9(_jspx_page_context))
        return;
      out.write("');\n\t\t\tLegoTag.setCombValue(\"warningAction\",1,'");
      // Enable label for warningAction in the reset branch.
      if (writeText10(_jspx_page_context))
        return;
      // Closes the script and head and opens the body. The whole dialog is then drawn through the
      // window tag.
      out.write("');\n\t\t\tLegoTag.setDisabled(\"majorAction\", false);\n\t\t\tLegoTag.setDisabled(\"minorAction\", false);\n\t\t\tLegoTag.setDisabled(\"warningAction\", false);\n\t\t}\n\t}\n</script>\n</head>\n<body id=\"body1\">\n");
      // A true result from the window stops the page before the closing body and html tags are
      // written.
      if (writeWindow0(_jspx_page_context))
        return;
      out.write("\n</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException marks a deliberate stop and is swallowed here. Every other throwable is
      // reported.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means no output is held back, so there is nothing to clear or
        // flush.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed the headers are already sent, so the buffered text
            // can only be pushed out. Before that point the partial page is discarded, so an error
            // page can start from an empty buffer.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // Hands the throwable to the page context's error handling when one exists. If
        // getPageContext itself failed, the throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns inside the try, so the page context and
      // its writers go back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag, which has no attributes and no body. Every leaf tag method below follows
   * the same pattern: take a handler from the pool, attach the page context and parent, run start
   * and end, and return true only when doEndTag returns SKIP_PAGE.
   */
  private boolean writeHead0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_s_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_s_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Set to true only after the handler has gone back to the pool. The finally block uses it to
    // decide how the handler is disposed of.
    boolean _jspx_th_s_head_0_reused = false;
    try {
      _jspx_th_s_head_0.setPageContext(_jspx_page_context);
      // The parent is null because the head tag sits at the top level, outside any other custom
      // tag.
      _jspx_th_s_head_0.setParent(null);
      // The start result goes unused. The tag has no body here, so only the end result decides
      // what happens next.
      int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
      // On SKIP_PAGE the method returns before reuse, so the handler is not put back into the
      // pool.
      if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // The handler is returned to the pool and the flag is set only when the end step completed
      // normally.
      _jspx_tagPool_s_head.reuse(_jspx_th_s_head_0);
      _jspx_th_s_head_0_reused = true;
    } finally {
      // With the flag false, after an exception or SKIP_PAGE, releaseTag releases the handler
      // through the instance manager instead of leaving it pooled. With the flag true, the pooled
      // handler is left alone.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_head_0, _jsp_getInstanceManager(), _jspx_th_s_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for the configure-failed key into the first script global. The
   * parent is null because the script sits outside any custom tag.
   */
  private boolean writeText0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      // The text tag looks the key up in the action's message resources and writes the result to
      // the current writer.
      _jspx_th_s_text_0.setName("lego.fault.severity.rule.configure.failed");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the not-supported failure text into the second script global, using the same leaf
   * pattern with a null parent.
   */
  private boolean writeText1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      // The key differs from writeText0's only in its not.support suffix. Swapping them would swap
      // the two failure messages.
      _jspx_th_s_text_1.setName("lego.fault.severity.rule.configure.failed.not.support");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Supplies the text passed as the fourth argument of validFormResult in saveOrUpdate.
   */
  private boolean writeText2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      // A generic information key from the common lego.lab.com group.
      _jspx_th_s_text_2.setName("lego.lab.com.info");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the message shown by LegoTag.Msg.succeed when the save reply is success.
   */
  private boolean writeText3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("lego.fault.severity.rule.configure.success");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the message shown by LegoTag.Msg.succeed when the save reply is partSuccess.
   */
  private boolean writeText4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("lego.fault.severity.rule.configure.part.success");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the disable label used when criticalSelectBatch forces majorAction to value 0.
   */
  private boolean writeText5(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      // writeText5, writeText6 and writeText7 share this key. Each one fills a separate literal in
      // the script, so the same text appears three times.
      _jspx_th_s_text_5.setName("lego.fault.severity.rule.diversion.disable");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Writes the disable label for minorAction in the value-6 branch of criticalSelectBatch.
   */
  private boolean writeText6(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("lego.fault.severity.rule.diversion.disable");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Writes the disable label for warningAction in the value-6 branch of criticalSelectBatch.
   */
  private boolean writeText7(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("lego.fault.severity.rule.diversion.disable");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Writes the enable label used when criticalSelectBatch resets majorAction to value 1.
   */
  private boolean writeText8(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      // writeText8, writeText9 and writeText10 share this enable key, one literal per reset combo.
      _jspx_th_s_text_8.setName("lego.fault.severity.rule.diversion.enable");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Writes the enable label for minorAction in the reset branch of criticalSelectBatch.
   */
  private boolean writeText9(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);
      _jspx_th_s_text_9.setName("lego.fault.severity.rule.diversion.enable");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Writes the enable label for warningAction in the reset branch of criticalSelectBatch.
   */
  private boolean writeText10(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent(null);
      _jspx_th_s_text_10.setName("lego.fault.severity.rule.diversion.enable");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Renders the window tag and its body, which holds the form and then the button area. Like every
   * body tag method here, it honours all three start results: SKIP_BODY omits the body,
   * EVAL_BODY_INCLUDE writes it straight through, and any other value buffers it in a pushed
   * BodyContent.
   */
  private boolean writeWindow0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    // Not final, because pushBody and popBody replace it with the buffered body writer and then
    // restore the enclosing one.
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_e_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_e_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_e_window_0_reused = false;
    try {
      _jspx_th_e_window_0.setPageContext(_jspx_page_context);
      // The window is the outermost custom tag, so it has no parent; the form and button area
      // receive it as theirs.
      _jspx_th_e_window_0.setParent(null);
      int _jspx_eval_e_window_0 = _jspx_th_e_window_0.doStartTag();
      // With SKIP_BODY neither the form nor the buttons are written, but doEndTag still runs
      // below.
      if (_jspx_eval_e_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // For a buffered body, a BodyContent is pushed and given to the tag before doInitBody.
        // Everything written inside the loop then goes into it rather than to the page.
        if (_jspx_eval_e_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_window_0.doInitBody();
        }
        // The body is written once per pass. The loop repeats only while doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write('\n');
          out.write('\t');
          // The form receives the window handler as its parent, so it can find the enclosing
          // window.
          if (writeForm0(_jspx_th_e_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          // The button area follows the form inside the same window body.
          if (writeButtonArea0(_jspx_th_e_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          int evalDoAfterBody = _jspx_th_e_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // The writer is popped only if one was pushed, which keeps the push and pop calls
        // balanced.
        if (_jspx_eval_e_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE from the window ends the page, and the handler is then released instead of
      // reused.
      if (_jspx_th_e_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_e_window.reuse(_jspx_th_e_window_0);
      _jspx_th_e_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_window_0, _jsp_getInstanceManager(), _jspx_th_e_window_0_reused);
    }
    return false;
  }

  /**
   * Renders severityForm under the window: two hidden fields, a table with one row per severity,
   * and a help tip. It uses the same body-handling scheme as writeWindow0.
   */
  private boolean writeForm0(javax.servlet.jsp.tagext.JspTag _jspx_th_e_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_e_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_e_form.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_e_form_0_reused = false;
    try {
      _jspx_th_e_form_0.setPageContext(_jspx_page_context);
      _jspx_th_e_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_window_0);
      // The action is left empty. The save URL is set in saveOrUpdate, which posts this form by
      // Ajax.
      _jspx_th_e_form_0.setAction("");
      // saveOrUpdate finds the form by this same string, so renaming it here breaks the save.
      _jspx_th_e_form_0.setName("severityForm");
      _jspx_th_e_form_0.setFocus("");
      // Pressing Enter in the form runs the same save as the Save button.
      _jspx_th_e_form_0.setOnEnter("saveOrUpdate()");
      int _jspx_eval_e_form_0 = _jspx_th_e_form_0.doStartTag();
      if (_jspx_eval_e_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_form_0.doInitBody();
        }
        do {
          out.write('\n');
          out.write('\t');
          out.write('\t');
          // The hidden fields come first, ahead of the table inside the form, so they are sent
          // with every save.
          if (writeHidden0(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          if (writeHidden1(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          // The critical row opens the threshold table. Its header cell carries the id
          // severity_critical.
          out.write("\n\t\t<table class=\"tag-win-table\">\n\t\t\t<tr>\n\t\t\t\t<th id=\"severity_critical\" width=\"10%\">");
          // The severity label is followed immediately by the colon from the lego.lab.com.colon
          // key, with no space between them.
          if (writeText11(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          if (writeText12(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</th>\n\t\t\t\t<td width=\"40%\">");
          // The number field's bounds match the " (1-100)%" hint written after it.
          if (writeNumberField0(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write(" (1-100)%</td>\t\n\t\t\t\t<td width=\"10%\">\n\t\t\t\t\t");
          // The action label uses a different colon key, atic.public.punctuation.colon, from the
          // row header's.
          if (writeText13(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (writeText14(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</td>\n\t\t\t\t<td width=\"40%\">\n\t\t\t\t\t");
          // Only one of this if and else pair renders, depending on whether direction equals 1.
          // Both combos use the id criticalAction, so the script works whichever one is shown.
          if (writeIf0(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (writeElse0(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          // The major row repeats the critical layout with its own field, default and combos.
          out.write("\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t<tr>\n\t\t\t\t<th id=\"severity_major\">");
          if (writeText15(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          if (writeText16(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write("</th>\n\t\t\t\t<td>");
          if (writeNumberField1(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write(" (1-100)%</td>\n\t\t\t\t<td width=\"10%\">\n\t\t\t\t\t");
          if (writeText17(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (writeText18(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</td>\n\t\t\t\t<td width=\"40%\">\n\t\t\t\t\t");
          if (writeIf1(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (writeElse1(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          // The minor row repeats the same layout.
          out.write("\n\t\t\t\t</td>\t\n\t\t\t</tr>\n\t\t\t<tr>\n\t\t\t\t<th id=\"severity_minor\">");
          if (writeText19(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          if (writeText20(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write("</th>\n\t\t\t\t<td>");
          if (writeNumberField2(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write(" (1-100)%</td>\n\t\t\t\t<td width=\"10%\">\n\t\t\t\t\t");
          if (writeText21(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (writeText22(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</td>\n\t\t\t\t<td width=\"40%\">\n\t\t\t\t\t");
          if (writeIf2(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (writeElse2(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          // The warning row repeats the same layout.
          out.write("\n\t\t\t\t</td>\t\n\t\t\t</tr>\n\t\t\t<tr>\n\t\t\t\t<th id=\"severity_warning\">");
          if (writeText23(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          if (writeText24(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write("</th>\n\t\t\t\t<td>");
          if (writeNumberField3(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write(" (1-100)%</td>\n\t\t\t\t<td width=\"10%\">\n\t\t\t\t\t");
          if (writeText25(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (writeText26(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t</td>\n\t\t\t\t<td width=\"40%\">\n\t\t\t\t\t");
          if (writeIf3(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (writeElse3(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          // After the table, a help tip is placed in a nested table cell with the class
          // x-help-tips.
          out.write("\n\t\t\t\t</td>\t\n\t\t\t</tr>\n\t\t</table>\n\t\t<table>\n\t\t\t<tr>\n\t\t\t<td colspan=\"2\" style=\"padding-left: 15px\" >\n\t\t\t\t<table class=\"tag-form-table\" >\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td id=\"basicPolicyForm.tip\" class=\"x-help-tips\" >\n\t\t\t\t\t\t\t<b>\n\t\t\t\t\t\t\t ");
          // Bold tip text from the lego.evtMgr.alarm.severity.rule.tip key.
          if (writeText27(_jspx_th_e_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t</b>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t</table>\n\t");
          // Once the body loop ends, the pushed writer is popped only if the start result called
          // for buffering.
          int evalDoAfterBody = _jspx_th_e_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_e_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_e_form.reuse(_jspx_th_e_form_0);
      _jspx_th_e_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_form_0, _jsp_getInstanceManager(), _jspx_th_e_form_0_reused);
    }
    return false;
  }

  /**
   * A hidden input named zoneIdselected inside the form, so its value travels with the posted
   * form.
   */
  private boolean writeHidden0(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      // The id and name are the same string, so script lookups by id and the posted parameter name
      // agree.
      _jspx_th_s_hidden_0.setId("zoneIdselected");
      _jspx_th_s_hidden_0.setName("zoneIdselected");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * A hidden input named direction. It keeps the value the row tests compare against 1 in the
   * submitted form.
   */
  private boolean writeHidden1(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_hidden_1.setId("direction");
      _jspx_th_s_hidden_1.setName("direction");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Label for the critical row, written inside the form, so its parent is the form handler.
   */
  private boolean writeText11(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_text_11.setName("lego.fault.severity.critical");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Colon appended right after the critical label.
   */
  private boolean writeText12(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_text_12.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * The critical threshold input accepts only a required positive number of up to three
   * characters, between 1 and 100. The message key lego.ver.severity.treshold is shown when the
   * number check fails. Its body holds one param tag that supplies the initial value.
   */
  private boolean writeNumberField0(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_e_numberfield_0 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_e_numberfield.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_e_numberfield_0_reused = false;
    try {
      _jspx_th_e_numberfield_0.setPageContext(_jspx_page_context);
      _jspx_th_e_numberfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      // The name critical is the posted parameter, and the same name is read back in the param
      // expression for the initial value.
      _jspx_th_e_numberfield_0.setName("critical");
      _jspx_th_e_numberfield_0.setId("critical");
      _jspx_th_e_numberfield_0.setPositive("true");
      // A maximum length of 3 allows 100 but no larger whole number, matching the maxValue bound.
      _jspx_th_e_numberfield_0.setMaxlength("3");
      _jspx_th_e_numberfield_0.setWidth("70px");
      _jspx_th_e_numberfield_0.setMinValue("1");
      _jspx_th_e_numberfield_0.setMaxValue("100");
      _jspx_th_e_numberfield_0.setRequired("true");
      _jspx_th_e_numberfield_0.setNumErrText("%{getText('lego.ver.severity.treshold')}");
      int _jspx_eval_e_numberfield_0 = _jspx_th_e_numberfield_0.doStartTag();
      if (_jspx_eval_e_numberfield_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_numberfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Any text the body writes goes into the pushed BodyContent, where the number field can
          // collect the param set inside it.
          out = _jspx_page_context.pushBody();
          _jspx_th_e_numberfield_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_numberfield_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          // The param receives this number field as its parent, so the value it names is applied
          // to this field.
          if (writeParam0(_jspx_th_e_numberfield_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_e_numberfield_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_e_numberfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_numberfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_e_numberfield.reuse(_jspx_th_e_numberfield_0);
      _jspx_th_e_numberfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_numberfield_0, _jsp_getInstanceManager(), _jspx_th_e_numberfield_0_reused);
    }
    return false;
  }

  /**
   * Supplies the critical field's initial value through a param named value.
   */
  private boolean writeParam0(javax.servlet.jsp.tagext.JspTag _jspx_th_e_numberfield_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_0 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_0_reused = false;
    try {
      _jspx_th_s_param_0.setPageContext(_jspx_page_context);
      _jspx_th_s_param_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_numberfield_0);
      _jspx_th_s_param_0.setName("value");
      // In the OGNL ternary, a missing or zero critical counts as false, so 100 is used instead.
      // For example, critical 80 shows 80, while a null or 0 critical shows 100.
      _jspx_th_s_param_0.setValue("%{critical ? critical : 100}");
      int _jspx_eval_s_param_0 = _jspx_th_s_param_0.doStartTag();
      if (_jspx_th_s_param_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_param.reuse(_jspx_th_s_param_0);
      _jspx_th_s_param_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_0, _jsp_getInstanceManager(), _jspx_th_s_param_0_reused);
    }
    return false;
  }

  /**
   * Label for the critical row's action column.
   */
  private boolean writeText13(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_text_13.setName("lego.fault.severity.rule.action");
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  /**
   * Colon for the critical action label.
   */
  private boolean writeText14(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_text_14.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  /**
   * Evaluates 1==direction against the value stack. When it is true, the body renders the
   * fixed-list critical combo that carries the select handler.
   */
  private boolean writeIf0(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      // If direction is absent or holds any value other than 1, the test fails, and the following
      // else tag renders instead.
      _jspx_th_s_if_0.setTest("1==direction");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          // The combo receives the if handler as its parent, so it is drawn only when the test
          // passed.
          if (writeComboBox0(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    return false;
  }

  /**
   * The critical action combo for direction 1. It offers a fixed list and runs criticalSelectBatch
   * on each selection.
   */
  private boolean writeComboBox0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_e_combobox_onSelect_0 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_e_combobox_onSelect.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_e_combobox_onSelect_0_reused = false;
    try {
      _jspx_th_e_combobox_onSelect_0.setPageContext(_jspx_page_context);
      _jspx_th_e_combobox_onSelect_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_e_combobox_onSelect_0.setId("criticalAction");
      // The posted parameter is critical_diversion_action, while the combName criticalAction is
      // what LegoTag.getCombValue reads in the script.
      _jspx_th_e_combobox_onSelect_0.setName("critical_diversion_action");
      _jspx_th_e_combobox_onSelect_0.setCombName("criticalAction");
      // There are seven options, with codes 0, 1, 2, 3, 6, 4 and 9 in display order, and each
      // label is resolved from a message key. Code 6 is the one criticalSelectBatch checks in
      // order to lock the other three combos.
      _jspx_th_e_combobox_onSelect_0.setSimpleData("[[0,'%{getText('lego.fault.severity.rule.diversion.disable')}'],[1,'%{getText('lego.fault.severity.rule.diversion.enable')}'],\n\t\t\t\t\t\t\t[2,'%{getText('lego.fault.severity.rule.diversion.ispDivert')}'],[3,'%{getText('lego.fault.severity.rule.diversion.blackHole')}'],\n\t\t\t\t\t\t\t[6,'%{getText('lego.fault.severity.rule.diversion.interfaceBoard.blackHole.enable')}'],\n\t\t\t\t\t\t\t[4,'%{getText('lego.fault.severity.rule.diversion.blackHole.api')}'],\n\t\t\t\t\t\t\t[9,'%{getText('lego.fault.severity.rule.diversion.forcedCancel')}']]");
      _jspx_th_e_combobox_onSelect_0.setCssClass("cmb");
      _jspx_th_e_combobox_onSelect_0.setReadonly("true");
      _jspx_th_e_combobox_onSelect_0.setCssStyle("width:180;");
      // It starts at code 1, which matches the enable label given as the shown value on the next
      // line.
      _jspx_th_e_combobox_onSelect_0.setCombValue("1");
      _jspx_th_e_combobox_onSelect_0.setValue("%{getText('lego.fault.severity.rule.diversion.enable')}");
      // Each selection runs criticalSelectBatch, which sets or locks majorAction, minorAction and
      // warningAction by their combNames.
      _jspx_th_e_combobox_onSelect_0.setOncmbselect("criticalSelectBatch()");
      int _jspx_eval_e_combobox_onSelect_0 = _jspx_th_e_combobox_onSelect_0.doStartTag();
      if (_jspx_eval_e_combobox_onSelect_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_combobox_onSelect_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_combobox_onSelect_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_combobox_onSelect_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_e_combobox_onSelect_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_e_combobox_onSelect_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_combobox_onSelect_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_e_combobox_onSelect.reuse(_jspx_th_e_combobox_onSelect_0);
      _jspx_th_e_combobox_onSelect_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_combobox_onSelect_0, _jsp_getInstanceManager(), _jspx_th_e_combobox_onSelect_0_reused);
    }
    return false;
  }

  /**
   * Pairs with the preceding if tag and renders its body only when 1==direction was false.
   */
  private boolean writeElse0(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      _jspx_th_s_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          // The combo receives the else handler as its parent.
          if (writeComboBox1(_jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
      _jspx_th_s_else_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_0, _jsp_getInstanceManager(), _jspx_th_s_else_0_reused);
    }
    return false;
  }

  /**
   * The critical combo for any direction other than 1. Its options come from diversionActionList
   * on the value stack, using actionName for the label and actionId for the value.
   */
  private boolean writeComboBox1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_e_combobox_valueField_0 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_e_combobox_valueField.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_e_combobox_valueField_0_reused = false;
    try {
      _jspx_th_e_combobox_valueField_0.setPageContext(_jspx_page_context);
      _jspx_th_e_combobox_valueField_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // It has the same id, name and combName as the if-branch combo, so the form post and the
      // script see one field in either case.
      _jspx_th_e_combobox_valueField_0.setId("criticalAction");
      _jspx_th_e_combobox_valueField_0.setName("critical_diversion_action");
      _jspx_th_e_combobox_valueField_0.setCombName("criticalAction");
      _jspx_th_e_combobox_valueField_0.setSimpleData("diversionActionList");
      _jspx_th_e_combobox_valueField_0.setDisplayField("actionName");
      _jspx_th_e_combobox_valueField_0.setValueField("actionId");
      _jspx_th_e_combobox_valueField_0.setCssClass("cmb");
      _jspx_th_e_combobox_valueField_0.setReadonly("true");
      _jspx_th_e_combobox_valueField_0.setCssStyle("width:180;");
      // It starts at code 0 with the disable label. No select handler is set, so
      // criticalSelectBatch does not run from this combo.
      _jspx_th_e_combobox_valueField_0.setValue("%{getText('lego.fault.severity.rule.diversion.disable')}");
      _jspx_th_e_combobox_valueField_0.setCombValue("0");
      int _jspx_eval_e_combobox_valueField_0 = _jspx_th_e_combobox_valueField_0.doStartTag();
      if (_jspx_eval_e_combobox_valueField_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_combobox_valueField_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_combobox_valueField_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_combobox_valueField_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_e_combobox_valueField_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_e_combobox_valueField_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_combobox_valueField_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_e_combobox_valueField.reuse(_jspx_th_e_combobox_valueField_0);
      _jspx_th_e_combobox_valueField_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_combobox_valueField_0, _jsp_getInstanceManager(), _jspx_th_e_combobox_valueField_0_reused);
    }
    return false;
  }

  /**
   * Label for the major row.
   */
  private boolean writeText15(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_text_15.setName("lego.fault.severity.major");
      int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  /**
   * Colon after the major label.
   */
  private boolean writeText16(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_text_16.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  /**
   * The major threshold input has the same 1–100 rules and error key as critical, but is posted
   * under the name major.
   */
  private boolean writeNumberField1(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_e_numberfield_1 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_e_numberfield.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_e_numberfield_1_reused = false;
    try {
      _jspx_th_e_numberfield_1.setPageContext(_jspx_page_context);
      _jspx_th_e_numberfield_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_e_numberfield_1.setName("major");
      _jspx_th_e_numberfield_1.setId("major");
      _jspx_th_e_numberfield_1.setPositive("true");
      _jspx_th_e_numberfield_1.setMaxlength("3");
      _jspx_th_e_numberfield_1.setWidth("70px");
      _jspx_th_e_numberfield_1.setMinValue("1");
      _jspx_th_e_numberfield_1.setMaxValue("100");
      _jspx_th_e_numberfield_1.setRequired("true");
      _jspx_th_e_numberfield_1.setNumErrText("%{getText('lego.ver.severity.treshold')}");
      int _jspx_eval_e_numberfield_1 = _jspx_th_e_numberfield_1.doStartTag();
      if (_jspx_eval_e_numberfield_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_numberfield_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_numberfield_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_numberfield_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          // The major field's initial value comes from writeParam1.
          if (writeParam1(_jspx_th_e_numberfield_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_e_numberfield_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_e_numberfield_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_numberfield_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_e_numberfield.reuse(_jspx_th_e_numberfield_1);
      _jspx_th_e_numberfield_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_numberfield_1, _jsp_getInstanceManager(), _jspx_th_e_numberfield_1_reused);
    }
    return false;
  }

  /**
   * Supplies the major field's initial value.
   */
  private boolean writeParam1(javax.servlet.jsp.tagext.JspTag _jspx_th_e_numberfield_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_1 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_1_reused = false;
    try {
      _jspx_th_s_param_1.setPageContext(_jspx_page_context);
      _jspx_th_s_param_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_numberfield_1);
      _jspx_th_s_param_1.setName("value");
      // A missing or zero major falls back to 60. For example, major 45 shows 45, while null shows
      // 60.
      _jspx_th_s_param_1.setValue("%{major ? major : 60}");
      int _jspx_eval_s_param_1 = _jspx_th_s_param_1.doStartTag();
      if (_jspx_th_s_param_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_param.reuse(_jspx_th_s_param_1);
      _jspx_th_s_param_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_1, _jsp_getInstanceManager(), _jspx_th_s_param_1_reused);
    }
    return false;
  }

  /**
   * Label for the major row's action column.
   */
  private boolean writeText17(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_text_17.setName("lego.fault.severity.rule.action");
      int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
    return false;
  }

  /**
   * Colon for the major action label.
   */
  private boolean writeText18(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_18_reused = false;
    try {
      _jspx_th_s_text_18.setPageContext(_jspx_page_context);
      _jspx_th_s_text_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_text_18.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
      if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_18);
      _jspx_th_s_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
    }
    return false;
  }

  /**
   * The same 1==direction test as in writeIf0, choosing the fixed-list major combo.
   */
  private boolean writeIf1(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_if_1.setTest("1==direction");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (writeComboBox2(_jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if.reuse(_jspx_th_s_if_1);
      _jspx_th_s_if_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_1, _jsp_getInstanceManager(), _jspx_th_s_if_1_reused);
    }
    return false;
  }

  /**
   * The major action combo for direction 1. It offers codes 0, 1 and 2 and starts at 1 with the
   * enable label.
   */
  private boolean writeComboBox2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_e_combobox_0 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_e_combobox.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_e_combobox_0_reused = false;
    try {
      _jspx_th_e_combobox_0.setPageContext(_jspx_page_context);
      _jspx_th_e_combobox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_e_combobox_0.setId("majorAction");
      _jspx_th_e_combobox_0.setName("major_diversion_action");
      // No select handler is set here. criticalSelectBatch still changes and locks this combo
      // through its combName majorAction.
      _jspx_th_e_combobox_0.setCombName("majorAction");
      // It lists only the first three of the critical combo's codes.
      _jspx_th_e_combobox_0.setSimpleData("[[0,'%{getText('lego.fault.severity.rule.diversion.disable')}'],[1,'%{getText('lego.fault.severity.rule.diversion.enable')}'],\n\t\t\t\t\t\t\t[2,'%{getText('lego.fault.severity.rule.diversion.ispDivert')}']]");
      _jspx_th_e_combobox_0.setCssClass("cmb");
      _jspx_th_e_combobox_0.setReadonly("true");
      _jspx_th_e_combobox_0.setCssStyle("width:180;");
      _jspx_th_e_combobox_0.setCombValue("1");
      _jspx_th_e_combobox_0.setValue("%{getText('lego.fault.severity.rule.diversion.enable')}");
      int _jspx_eval_e_combobox_0 = _jspx_th_e_combobox_0.doStartTag();
      if (_jspx_eval_e_combobox_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_combobox_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_combobox_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_combobox_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_e_combobox_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_e_combobox_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_combobox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_e_combobox.reuse(_jspx_th_e_combobox_0);
      _jspx_th_e_combobox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_combobox_0, _jsp_getInstanceManager(), _jspx_th_e_combobox_0_reused);
    }
    return false;
  }

  /**
   * Pairs with writeIf1 and renders the list-driven major combo when direction is not 1.
   */
  private boolean writeElse1(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_1 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_1_reused = false;
    try {
      _jspx_th_s_else_1.setPageContext(_jspx_page_context);
      _jspx_th_s_else_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      int _jspx_eval_s_else_1 = _jspx_th_s_else_1.doStartTag();
      if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (writeComboBox3(_jspx_th_s_else_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_1);
      _jspx_th_s_else_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_1, _jsp_getInstanceManager(), _jspx_th_s_else_1_reused);
    }
    return false;
  }

  /**
   * The major combo for any direction other than 1. Like the critical else-branch combo, it fills
   * from diversionActionList, starts at 0 and is posted as major_diversion_action.
   */
  private boolean writeComboBox3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_e_combobox_valueField_1 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_e_combobox_valueField.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_e_combobox_valueField_1_reused = false;
    try {
      _jspx_th_e_combobox_valueField_1.setPageContext(_jspx_page_context);
      _jspx_th_e_combobox_valueField_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_1);
      _jspx_th_e_combobox_valueField_1.setId("majorAction");
      _jspx_th_e_combobox_valueField_1.setName("major_diversion_action");
      _jspx_th_e_combobox_valueField_1.setCombName("majorAction");
      _jspx_th_e_combobox_valueField_1.setSimpleData("diversionActionList");
      _jspx_th_e_combobox_valueField_1.setDisplayField("actionName");
      _jspx_th_e_combobox_valueField_1.setValueField("actionId");
      _jspx_th_e_combobox_valueField_1.setCssClass("cmb");
      _jspx_th_e_combobox_valueField_1.setReadonly("true");
      _jspx_th_e_combobox_valueField_1.setCssStyle("width:180;");
      _jspx_th_e_combobox_valueField_1.setValue("%{getText('lego.fault.severity.rule.diversion.disable')}");
      _jspx_th_e_combobox_valueField_1.setCombValue("0");
      int _jspx_eval_e_combobox_valueField_1 = _jspx_th_e_combobox_valueField_1.doStartTag();
      if (_jspx_eval_e_combobox_valueField_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_combobox_valueField_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_combobox_valueField_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_combobox_valueField_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_e_combobox_valueField_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_e_combobox_valueField_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_combobox_valueField_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_e_combobox_valueField.reuse(_jspx_th_e_combobox_valueField_1);
      _jspx_th_e_combobox_valueField_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_combobox_valueField_1, _jsp_getInstanceManager(), _jspx_th_e_combobox_valueField_1_reused);
    }
    return false;
  }

  /**
   * Label for the minor row.
   */
  private boolean writeText19(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_19_reused = false;
    try {
      _jspx_th_s_text_19.setPageContext(_jspx_page_context);
      _jspx_th_s_text_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_text_19.setName("lego.fault.severity.minor");
      int _jspx_eval_s_text_19 = _jspx_th_s_text_19.doStartTag();
      if (_jspx_th_s_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_19);
      _jspx_th_s_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_19, _jsp_getInstanceManager(), _jspx_th_s_text_19_reused);
    }
    return false;
  }

  /**
   * Colon after the minor label.
   */
  private boolean writeText20(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_20_reused = false;
    try {
      _jspx_th_s_text_20.setPageContext(_jspx_page_context);
      _jspx_th_s_text_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_text_20.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_20 = _jspx_th_s_text_20.doStartTag();
      if (_jspx_th_s_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_20);
      _jspx_th_s_text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_20, _jsp_getInstanceManager(), _jspx_th_s_text_20_reused);
    }
    return false;
  }

  /**
   * The minor threshold input uses the same rules and error key, posted under the name minor.
   */
  private boolean writeNumberField2(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_e_numberfield_2 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_e_numberfield.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_e_numberfield_2_reused = false;
    try {
      _jspx_th_e_numberfield_2.setPageContext(_jspx_page_context);
      _jspx_th_e_numberfield_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_e_numberfield_2.setName("minor");
      _jspx_th_e_numberfield_2.setId("minor");
      _jspx_th_e_numberfield_2.setPositive("true");
      _jspx_th_e_numberfield_2.setMaxlength("3");
      _jspx_th_e_numberfield_2.setWidth("70px");
      _jspx_th_e_numberfield_2.setMinValue("1");
      _jspx_th_e_numberfield_2.setMaxValue("100");
      _jspx_th_e_numberfield_2.setRequired("true");
      _jspx_th_e_numberfield_2.setNumErrText("%{getText('lego.ver.severity.treshold')}");
      int _jspx_eval_e_numberfield_2 = _jspx_th_e_numberfield_2.doStartTag();
      if (_jspx_eval_e_numberfield_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_numberfield_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_numberfield_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_numberfield_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (writeParam2(_jspx_th_e_numberfield_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_e_numberfield_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_e_numberfield_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_numberfield_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_e_numberfield.reuse(_jspx_th_e_numberfield_2);
      _jspx_th_e_numberfield_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_numberfield_2, _jsp_getInstanceManager(), _jspx_th_e_numberfield_2_reused);
    }
    return false;
  }

  /**
   * Supplies the minor field's initial value.
   */
  private boolean writeParam2(javax.servlet.jsp.tagext.JspTag _jspx_th_e_numberfield_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_2 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_2_reused = false;
    try {
      _jspx_th_s_param_2.setPageContext(_jspx_page_context);
      _jspx_th_s_param_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_numberfield_2);
      _jspx_th_s_param_2.setName("value");
      // A missing or zero minor falls back to 30. For example, minor 20 shows 20, while null shows
      // 30.
      _jspx_th_s_param_2.setValue("%{minor ? minor : 30}");
      int _jspx_eval_s_param_2 = _jspx_th_s_param_2.doStartTag();
      if (_jspx_th_s_param_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_param.reuse(_jspx_th_s_param_2);
      _jspx_th_s_param_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_2, _jsp_getInstanceManager(), _jspx_th_s_param_2_reused);
    }
    return false;
  }

  /**
   * Label for the minor row's action column.
   */
  private boolean writeText21(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_21 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_21_reused = false;
    try {
      _jspx_th_s_text_21.setPageContext(_jspx_page_context);
      _jspx_th_s_text_21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_text_21.setName("lego.fault.severity.rule.action");
      int _jspx_eval_s_text_21 = _jspx_th_s_text_21.doStartTag();
      if (_jspx_th_s_text_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_21);
      _jspx_th_s_text_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_21, _jsp_getInstanceManager(), _jspx_th_s_text_21_reused);
    }
    return false;
  }

  /**
   * Colon for the minor action label.
   */
  private boolean writeText22(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_22 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_22_reused = false;
    try {
      _jspx_th_s_text_22.setPageContext(_jspx_page_context);
      _jspx_th_s_text_22.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_text_22.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_22 = _jspx_th_s_text_22.doStartTag();
      if (_jspx_th_s_text_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_22);
      _jspx_th_s_text_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_22, _jsp_getInstanceManager(), _jspx_th_s_text_22_reused);
    }
    return false;
  }

  /**
   * The same direction test, choosing the fixed-list minor combo.
   */
  private boolean writeIf2(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_2 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_2_reused = false;
    try {
      _jspx_th_s_if_2.setPageContext(_jspx_page_context);
      _jspx_th_s_if_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_if_2.setTest("1==direction");
      int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
      if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (writeComboBox4(_jspx_th_s_if_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if.reuse(_jspx_th_s_if_2);
      _jspx_th_s_if_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_2, _jsp_getInstanceManager(), _jspx_th_s_if_2_reused);
    }
    return false;
  }

  /**
   * The minor action combo for direction 1. It offers only codes 0 and 1 and starts at 1.
   */
  private boolean writeComboBox4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_e_combobox_1 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_e_combobox.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_e_combobox_1_reused = false;
    try {
      _jspx_th_e_combobox_1.setPageContext(_jspx_page_context);
      _jspx_th_e_combobox_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_e_combobox_1.setId("minorAction");
      // The parameter is posted as mimor_diversion_action, spelled as it stands, while the script
      // refers to the combo as minorAction.
      _jspx_th_e_combobox_1.setName("mimor_diversion_action");
      _jspx_th_e_combobox_1.setCombName("minorAction");
      _jspx_th_e_combobox_1.setSimpleData("[[0,'%{getText('lego.fault.severity.rule.diversion.disable')}'],[1,'%{getText('lego.fault.severity.rule.diversion.enable')}']]");
      _jspx_th_e_combobox_1.setCssClass("cmb");
      _jspx_th_e_combobox_1.setReadonly("true");
      _jspx_th_e_combobox_1.setCssStyle("width:180;");
      _jspx_th_e_combobox_1.setCombValue("1");
      _jspx_th_e_combobox_1.setValue("%{getText('lego.fault.severity.rule.diversion.enable')}");
      int _jspx_eval_e_combobox_1 = _jspx_th_e_combobox_1.doStartTag();
      if (_jspx_eval_e_combobox_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_combobox_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_combobox_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_combobox_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_e_combobox_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_e_combobox_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_combobox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_e_combobox.reuse(_jspx_th_e_combobox_1);
      _jspx_th_e_combobox_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_combobox_1, _jsp_getInstanceManager(), _jspx_th_e_combobox_1_reused);
    }
    return false;
  }

  /**
   * Pairs with writeIf2 and renders the list-driven minor combo when direction is not 1.
   */
  private boolean writeElse2(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_2 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_2_reused = false;
    try {
      _jspx_th_s_else_2.setPageContext(_jspx_page_context);
      _jspx_th_s_else_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      int _jspx_eval_s_else_2 = _jspx_th_s_else_2.doStartTag();
      if (_jspx_eval_s_else_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (writeComboBox5(_jspx_th_s_else_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_2);
      _jspx_th_s_else_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_2, _jsp_getInstanceManager(), _jspx_th_s_else_2_reused);
    }
    return false;
  }

  /**
   * The minor combo for any direction other than 1. It fills from diversionActionList, starts at 0
   * and uses the same posted name as its if-branch twin.
   */
  private boolean writeComboBox5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_e_combobox_valueField_2 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_e_combobox_valueField.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_e_combobox_valueField_2_reused = false;
    try {
      _jspx_th_e_combobox_valueField_2.setPageContext(_jspx_page_context);
      _jspx_th_e_combobox_valueField_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_2);
      _jspx_th_e_combobox_valueField_2.setId("minorAction");
      _jspx_th_e_combobox_valueField_2.setName("mimor_diversion_action");
      _jspx_th_e_combobox_valueField_2.setCombName("minorAction");
      _jspx_th_e_combobox_valueField_2.setSimpleData("diversionActionList");
      _jspx_th_e_combobox_valueField_2.setDisplayField("actionName");
      _jspx_th_e_combobox_valueField_2.setValueField("actionId");
      _jspx_th_e_combobox_valueField_2.setCssClass("cmb");
      _jspx_th_e_combobox_valueField_2.setReadonly("true");
      _jspx_th_e_combobox_valueField_2.setCssStyle("width:180;");
      _jspx_th_e_combobox_valueField_2.setValue("%{getText('lego.fault.severity.rule.diversion.disable')}");
      _jspx_th_e_combobox_valueField_2.setCombValue("0");
      int _jspx_eval_e_combobox_valueField_2 = _jspx_th_e_combobox_valueField_2.doStartTag();
      if (_jspx_eval_e_combobox_valueField_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_combobox_valueField_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_combobox_valueField_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_combobox_valueField_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_e_combobox_valueField_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_e_combobox_valueField_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_combobox_valueField_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_e_combobox_valueField.reuse(_jspx_th_e_combobox_valueField_2);
      _jspx_th_e_combobox_valueField_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_combobox_valueField_2, _jsp_getInstanceManager(), _jspx_th_e_combobox_valueField_2_reused);
    }
    return false;
  }

  /**
   * Label for the warning row.
   */
  private boolean writeText23(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_23 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_23_reused = false;
    try {
      _jspx_th_s_text_23.setPageContext(_jspx_page_context);
      _jspx_th_s_text_23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_text_23.setName("lego.fault.severity.warning");
      int _jspx_eval_s_text_23 = _jspx_th_s_text_23.doStartTag();
      if (_jspx_th_s_text_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_23);
      _jspx_th_s_text_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_23, _jsp_getInstanceManager(), _jspx_th_s_text_23_reused);
    }
    return false;
  }

  /**
   * Colon after the warning label.
   */
  private boolean writeText24(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_24 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_24_reused = false;
    try {
      _jspx_th_s_text_24.setPageContext(_jspx_page_context);
      _jspx_th_s_text_24.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_text_24.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_24 = _jspx_th_s_text_24.doStartTag();
      if (_jspx_th_s_text_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_24);
      _jspx_th_s_text_24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_24, _jsp_getInstanceManager(), _jspx_th_s_text_24_reused);
    }
    return false;
  }

  /**
   * The warning threshold input uses the same rules and error key, posted under the name warning.
   */
  private boolean writeNumberField3(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_e_numberfield_3 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_e_numberfield.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_e_numberfield_3_reused = false;
    try {
      _jspx_th_e_numberfield_3.setPageContext(_jspx_page_context);
      _jspx_th_e_numberfield_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_e_numberfield_3.setName("warning");
      _jspx_th_e_numberfield_3.setId("warning");
      _jspx_th_e_numberfield_3.setPositive("true");
      _jspx_th_e_numberfield_3.setMaxlength("3");
      _jspx_th_e_numberfield_3.setWidth("70px");
      _jspx_th_e_numberfield_3.setMinValue("1");
      _jspx_th_e_numberfield_3.setMaxValue("100");
      _jspx_th_e_numberfield_3.setRequired("true");
      _jspx_th_e_numberfield_3.setNumErrText("%{getText('lego.ver.severity.treshold')}");
      int _jspx_eval_e_numberfield_3 = _jspx_th_e_numberfield_3.doStartTag();
      if (_jspx_eval_e_numberfield_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_numberfield_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_numberfield_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_numberfield_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (writeParam3(_jspx_th_e_numberfield_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_e_numberfield_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_e_numberfield_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_numberfield_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_e_numberfield.reuse(_jspx_th_e_numberfield_3);
      _jspx_th_e_numberfield_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_numberfield_3, _jsp_getInstanceManager(), _jspx_th_e_numberfield_3_reused);
    }
    return false;
  }

  /**
   * Supplies the warning field's initial value.
   */
  private boolean writeParam3(javax.servlet.jsp.tagext.JspTag _jspx_th_e_numberfield_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_3 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_3_reused = false;
    try {
      _jspx_th_s_param_3.setPageContext(_jspx_page_context);
      _jspx_th_s_param_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_numberfield_3);
      _jspx_th_s_param_3.setName("value");
      // A missing or zero warning falls back to 1, the lowest value the field accepts. For
      // example, warning 5 shows 5, while null shows 1.
      _jspx_th_s_param_3.setValue("%{warning ? warning : 1}");
      int _jspx_eval_s_param_3 = _jspx_th_s_param_3.doStartTag();
      if (_jspx_th_s_param_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_param.reuse(_jspx_th_s_param_3);
      _jspx_th_s_param_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_3, _jsp_getInstanceManager(), _jspx_th_s_param_3_reused);
    }
    return false;
  }

  /**
   * Label for the warning row's action column.
   */
  private boolean writeText25(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_25 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_25_reused = false;
    try {
      _jspx_th_s_text_25.setPageContext(_jspx_page_context);
      _jspx_th_s_text_25.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_text_25.setName("lego.fault.severity.rule.action");
      int _jspx_eval_s_text_25 = _jspx_th_s_text_25.doStartTag();
      if (_jspx_th_s_text_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_25);
      _jspx_th_s_text_25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_25, _jsp_getInstanceManager(), _jspx_th_s_text_25_reused);
    }
    return false;
  }

  /**
   * Colon for the warning action label.
   */
  private boolean writeText26(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_26 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_26_reused = false;
    try {
      _jspx_th_s_text_26.setPageContext(_jspx_page_context);
      _jspx_th_s_text_26.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_text_26.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_26 = _jspx_th_s_text_26.doStartTag();
      if (_jspx_th_s_text_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_26);
      _jspx_th_s_text_26_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_26, _jsp_getInstanceManager(), _jspx_th_s_text_26_reused);
    }
    return false;
  }

  /**
   * The same direction test, choosing the fixed-list warning combo.
   */
  private boolean writeIf3(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_3 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_3_reused = false;
    try {
      _jspx_th_s_if_3.setPageContext(_jspx_page_context);
      _jspx_th_s_if_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_if_3.setTest("1==direction");
      int _jspx_eval_s_if_3 = _jspx_th_s_if_3.doStartTag();
      if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (writeComboBox6(_jspx_th_s_if_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if.reuse(_jspx_th_s_if_3);
      _jspx_th_s_if_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_3, _jsp_getInstanceManager(), _jspx_th_s_if_3_reused);
    }
    return false;
  }

  /**
   * The warning action combo for direction 1. It offers codes 0 and 1, starts at 1, and is driven
   * by criticalSelectBatch through the combName warningAction.
   */
  private boolean writeComboBox6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_e_combobox_2 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_e_combobox.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_e_combobox_2_reused = false;
    try {
      _jspx_th_e_combobox_2.setPageContext(_jspx_page_context);
      _jspx_th_e_combobox_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
      _jspx_th_e_combobox_2.setId("warningAction");
      _jspx_th_e_combobox_2.setName("warning_diversion_action");
      _jspx_th_e_combobox_2.setCombName("warningAction");
      _jspx_th_e_combobox_2.setSimpleData("[[0,'%{getText('lego.fault.severity.rule.diversion.disable')}'],[1,'%{getText('lego.fault.severity.rule.diversion.enable')}']]");
      _jspx_th_e_combobox_2.setCssClass("cmb");
      _jspx_th_e_combobox_2.setReadonly("true");
      _jspx_th_e_combobox_2.setCssStyle("width:180;");
      _jspx_th_e_combobox_2.setCombValue("1");
      _jspx_th_e_combobox_2.setValue("%{getText('lego.fault.severity.rule.diversion.enable')}");
      int _jspx_eval_e_combobox_2 = _jspx_th_e_combobox_2.doStartTag();
      if (_jspx_eval_e_combobox_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_combobox_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_combobox_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_combobox_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_e_combobox_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_e_combobox_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_combobox_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_e_combobox.reuse(_jspx_th_e_combobox_2);
      _jspx_th_e_combobox_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_combobox_2, _jsp_getInstanceManager(), _jspx_th_e_combobox_2_reused);
    }
    return false;
  }

  /**
   * Pairs with writeIf3 and renders the list-driven warning combo when direction is not 1.
   */
  private boolean writeElse3(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_3 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_3_reused = false;
    try {
      _jspx_th_s_else_3.setPageContext(_jspx_page_context);
      _jspx_th_s_else_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      int _jspx_eval_s_else_3 = _jspx_th_s_else_3.doStartTag();
      if (_jspx_eval_s_else_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (writeComboBox7(_jspx_th_s_else_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_3);
      _jspx_th_s_else_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_3, _jsp_getInstanceManager(), _jspx_th_s_else_3_reused);
    }
    return false;
  }

  /**
   * The warning combo for any direction other than 1. It fills from diversionActionList, starts at
   * code 0 with the disable label, and is posted as warning_diversion_action.
   */
  private boolean writeComboBox7(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_e_combobox_valueField_3 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_e_combobox_valueField.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_e_combobox_valueField_3_reused = false;
    try {
      _jspx_th_e_combobox_valueField_3.setPageContext(_jspx_page_context);
      _jspx_th_e_combobox_valueField_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_3);
      _jspx_th_e_combobox_valueField_3.setId("warningAction");
      _jspx_th_e_combobox_valueField_3.setName("warning_diversion_action");
      _jspx_th_e_combobox_valueField_3.setCombName("warningAction");
      _jspx_th_e_combobox_valueField_3.setSimpleData("diversionActionList");
      _jspx_th_e_combobox_valueField_3.setDisplayField("actionName");
      _jspx_th_e_combobox_valueField_3.setValueField("actionId");
      _jspx_th_e_combobox_valueField_3.setCssClass("cmb");
      _jspx_th_e_combobox_valueField_3.setReadonly("true");
      _jspx_th_e_combobox_valueField_3.setCssStyle("width:180;");
      _jspx_th_e_combobox_valueField_3.setValue("%{getText('lego.fault.severity.rule.diversion.disable')}");
      _jspx_th_e_combobox_valueField_3.setCombValue("0");
      int _jspx_eval_e_combobox_valueField_3 = _jspx_th_e_combobox_valueField_3.doStartTag();
      if (_jspx_eval_e_combobox_valueField_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_combobox_valueField_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_combobox_valueField_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_combobox_valueField_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_e_combobox_valueField_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_e_combobox_valueField_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_combobox_valueField_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_e_combobox_valueField.reuse(_jspx_th_e_combobox_valueField_3);
      _jspx_th_e_combobox_valueField_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_combobox_valueField_3, _jsp_getInstanceManager(), _jspx_th_e_combobox_valueField_3_reused);
    }
    return false;
  }

  /**
   * Writes the bold help tip under the threshold table.
   */
  private boolean writeText27(javax.servlet.jsp.tagext.JspTag _jspx_th_e_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_27 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_27_reused = false;
    try {
      _jspx_th_s_text_27.setPageContext(_jspx_page_context);
      _jspx_th_s_text_27.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_form_0);
      _jspx_th_s_text_27.setName("lego.evtMgr.alarm.severity.rule.tip");
      int _jspx_eval_s_text_27 = _jspx_th_s_text_27.doStartTag();
      if (_jspx_th_s_text_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_27);
      _jspx_th_s_text_27_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_27, _jsp_getInstanceManager(), _jspx_th_s_text_27_reused);
    }
    return false;
  }

  /**
   * Renders the button area inside the window, holding Save and then Cancel, with the same body
   * handling as the window and form.
   */
  private boolean writeButtonArea0(javax.servlet.jsp.tagext.JspTag _jspx_th_e_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_e_button_area_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_e_button_area.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_e_button_area_0_reused = false;
    try {
      _jspx_th_e_button_area_0.setPageContext(_jspx_page_context);
      _jspx_th_e_button_area_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_window_0);
      int _jspx_eval_e_button_area_0 = _jspx_th_e_button_area_0.doStartTag();
      if (_jspx_eval_e_button_area_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_e_button_area_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_e_button_area_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_e_button_area_0.doInitBody();
        }
        do {
          out.write('\n');
          out.write('\t');
          out.write('\t');
          // Each button receives the button area handler as its parent.
          if (writeButton0(_jspx_th_e_button_area_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          if (writeButton1(_jspx_th_e_button_area_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_e_button_area_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_e_button_area_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_e_button_area_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_e_button_area.reuse(_jspx_th_e_button_area_0);
      _jspx_th_e_button_area_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_button_area_0, _jsp_getInstanceManager(), _jspx_th_e_button_area_0_reused);
    }
    return false;
  }

  /**
   * The Save button runs saveOrUpdate, the same function the form's Enter key triggers, so
   * validation and the Ajax post are shared.
   */
  private boolean writeButton0(javax.servlet.jsp.tagext.JspTag _jspx_th_e_button_area_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_e_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_e_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_e_button_0_reused = false;
    try {
      _jspx_th_e_button_0.setPageContext(_jspx_page_context);
      _jspx_th_e_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_button_area_0);
      // The button label is resolved from the lego.lab.com.save key through an OGNL getText call.
      _jspx_th_e_button_0.setValue("%{getText('lego.lab.com.save')}");
      _jspx_th_e_button_0.setId("btnConfirm");
      _jspx_th_e_button_0.setOnclick("saveOrUpdate()");
      int _jspx_eval_e_button_0 = _jspx_th_e_button_0.doStartTag();
      if (_jspx_th_e_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_e_button.reuse(_jspx_th_e_button_0);
      _jspx_th_e_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_button_0, _jsp_getInstanceManager(), _jspx_th_e_button_0_reused);
    }
    return false;
  }

  /**
   * The Cancel button closes the dialog window without posting anything.
   */
  private boolean writeButton1(javax.servlet.jsp.tagext.JspTag _jspx_th_e_button_area_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_e_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_e_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_e_button_1_reused = false;
    try {
      _jspx_th_e_button_1.setPageContext(_jspx_page_context);
      _jspx_th_e_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_e_button_area_0);
      _jspx_th_e_button_1.setValue("%{getText('lego.lab.com.cancel')}");
      _jspx_th_e_button_1.setId("btnCancel");
      // LegoTag.getSelfWindow is the same call the save callbacks use to close the window.
      _jspx_th_e_button_1.setOnclick("LegoTag.getSelfWindow().close()");
      int _jspx_eval_e_button_1 = _jspx_th_e_button_1.doStartTag();
      if (_jspx_th_e_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_e_button.reuse(_jspx_th_e_button_1);
      _jspx_th_e_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_e_button_1, _jsp_getInstanceManager(), _jspx_th_e_button_1_reused);
    }
    return false;
  }
}
