/*
 * Renders the pop-up that shows where a library file has been deployed, and keeps it current.
 * _jspService writes the HTML page and an inline script, then delegates each custom tag to a
 * private helper. Each helper takes a handler from its pool, sets its attributes, drives the tag's
 * start, body and end steps, and calls the helpers for nested tags in document order. Every helper
 * returns true when a tag asks to skip the rest of the page, and each caller then returns at once.
 * The script resubmits the status form every two seconds until the hidden needClearInterval field
 * reads 'true'.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.bis.libraryFile;

import javax.servlet.ServletException;

public final class listLibDeployResult_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by every instance; supplies the page context for each request and the JSP application
   * context from which the EL expression factory is read.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included file path to a long value; the servlet container reads it through
   * getDependants to decide whether the page must be rebuilt.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Sized for its single entry, the common header include.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // The key is the included header's path inside the web application; the paired long is kept as
    // given and only compared by the container.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603780078000L));
  }

  /**
   * One handler pool per tag class and attribute set, filled in _jspInit and emptied in
   * _jspDestroy; every helper that draws from a pool sets the same attributes, so a reused handler
   * never keeps a setting another helper would not overwrite.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ss_head_extend_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_wgt_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_wgt_panel;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_wgt_form_name_id_action;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_id_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_wgt_if_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_wgt_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_wgt_grid_status_list_id_width;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ss_column_head_width_title_name_hidden;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ss_column_head_width_title_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ss_column_head_width_title_name_align;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_wgt_elseif_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_wgt_else;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_wgt_button_areas;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_wgt_button_value_onclick_id;

  /**
   * Volatile so the double-checked lazy set in _jsp_getExpressionFactory publishes a fully built
   * factory to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Set lazily by _jsp_getInstanceManager; each tag helper passes it to releaseTag in its finally
   * block.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself, so callers see the single header dependency.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  private static String toJsStringContent(Object value) {
    // String.valueOf turns a null value into the four letters null, so a missing attribute prints
    // that text rather than failing.
    String s = String.valueOf(value);
    // Starts at the input length; escaped characters add five characters each and the builder
    // grows as needed.
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // Codes below 0x20 cover tab, newline and carriage return; the quote and backslash would end
      // or alter the literal, and the angle brackets and ampersand could form HTML markup such as
      // a closing script tag.
      if (c < 0x20 || c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>' || c == '&'
          || c == '\u2028' || c == '\u2029') {
        sb.append(String.format("\\u%04x", (int) c));
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Builds the EL factory on first use: the unlocked check keeps later calls cheap, and the second
   * check inside the lock stops two threads that both saw null from both assigning.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Needs getServletConfig, so it only works after the servlet has been initialised.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked pattern as the expression factory; the instance manager is what releaseTag
   * uses to dispose of handlers that are not returned to a pool.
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
   * Must run before the first _jspService call, because every tag helper reads its pool field and
   * would fail on null otherwise; all pools are built from the same servlet configuration.
   */
  public void _jspInit() {
    _jspx_tagPool_ss_head_extend_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_wgt_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_wgt_panel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_wgt_form_name_id_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_wgt_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_wgt_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_wgt_grid_status_list_id_width = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ss_column_head_width_title_name_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ss_column_head_width_title_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ss_column_head_width_title_name_align = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_wgt_elseif_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_wgt_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_wgt_button_areas = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_wgt_button_value_onclick_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool built in _jspInit so its pooled handlers are released when the servlet is
   * taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_ss_head_extend_nobody.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_wgt_window.release();
    _jspx_tagPool_wgt_panel.release();
    _jspx_tagPool_wgt_form_name_id_action.release();
    _jspx_tagPool_s_hidden_name_id_nobody.release();
    _jspx_tagPool_wgt_if_test.release();
    _jspx_tagPool_wgt_text_name_nobody.release();
    _jspx_tagPool_wgt_grid_status_list_id_width.release();
    _jspx_tagPool_ss_column_head_width_title_name_hidden.release();
    _jspx_tagPool_ss_column_head_width_title_name.release();
    _jspx_tagPool_ss_column_head_width_title_name_align.release();
    _jspx_tagPool_wgt_elseif_test.release();
    _jspx_tagPool_wgt_else.release();
    _jspx_tagPool_wgt_button_areas.release();
    _jspx_tagPool_wgt_button_value_onclick_id.release();
  }

  /**
   * Handles one request: sets the content type, obtains a page context with a session and an
   * 8192-character auto-flushing buffer, writes the head, the inline script and the body, and
   * stops early if any tag helper reports a page skip. Any Throwable is routed to the page's error
   * handling, and the page context is always handed back in the finally block.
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
      // Set before the page context creates its writer, so the response text is encoded as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments are servlet, request, response, no error page URL, session required, buffer size
      // 8192 and auto-flush on.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Kept separately because out may be replaced while tags push and pop body buffers; the
      // catch block restores this outer writer.
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n    <head>\n        ");
      // A true result means the head tag asked to skip the page, so nothing further is written.
      if (_jspx_meth_ss_head_0(_jspx_page_context))
        return;
      // The start offset is printed by a property tag inside a double-quoted literal, so
      // PAGE_START is a string in the browser.
      out.write("\n    </head>\n    <script type=\"text/javascript\">\n\t\tvar PAGE_START = \"");
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      // PAGE_SIZE is filled the same way; together with PAGE_START it is passed back to the list
      // page when the window closes.
      out.write("\";\n\t\tvar PAGE_SIZE = \"");
      if (_jspx_meth_s_property_1(_jspx_page_context))
        return;
      // refreTime is 2 * 1000 = 2000 ms, so the status form is resubmitted every two seconds. On
      // load, if the form's cfNameHF field is empty it is filled from the session before polling
      // starts.
      out.write("\";\n\t\t\t\n    \tvar refreTime = 2 * 1000;\n    \tvar interval;\n\t\twindow.onload = function()\n\t\t{\n\t    \tvar form = Ext.getDom(\"refreshDeployStatus\");\n\t    \tvar cfNameHF = form.cfNameHF;\n\t\t\tif(cfNameHF.value == null || cfNameHF.value == \"\")\n\t\t\t{\n\t\t\t\tform.cfNameHF.value = \"");
      // The session attribute named CFNMAE_S is written inside a JavaScript string, so it goes
      // through toJsStringContent; if the attribute is absent the field receives the text null.
      out.print( toJsStringContent(request.getSession().getAttribute("CFNMAE_S")) );
      // refreshDeployStatus stops polling when the hidden needClearInterval field holds exactly
      // 'true' and otherwise submits the form again; close picks the list page by libType,
      // 'Location_Custom' going to listLocationCustom.do and any other value to
      // listLibraryFile.do.
      out.write("\";\n\t\t\t}\n\t    \tinterval = setInterval('refreshDeployStatus()',refreTime);\n\t\t}\n\t\tfunction refreshDeployStatus()\n\t\t{\n\t\t\tvar needClearInterval=document.getElementById(\"needClearInterval\").value;\n\t        if(needClearInterval=='true')\n\t        {\n            \tclearInterval(interval);\n\t        }\n\t        else\n\t        {\n\t        \tExt.getDom(\"refreshDeployStatus\").submit();\n\t        }\n\t\t}\n\t\tfunction close()\n\t\t{\n\t\t  \tvar type = document.getElementById(\"libType\").value;\n\t\t  \tif(type == 'Location_Custom')\n\t\t  \t{\n\t\t  \t\tparent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/business/listLocationCustom.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\n\t\t  \t}\n\t\t  \telse\n\t\t  \t{\n\t\t  \t\tparent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/business/listLibraryFile.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\n\t\t  \t}\n\t\t  \tLegoTag.getSelfWindow().close();\n\t\t}\n\t\tfunction closeFrame()\n\t\t{\n\t\t  \tvar type = document.getElementById(\"libType\").value;\n\t\t  \tif(type == 'Location_Custom')\n\t\t  \t{\n\t\t  \t\tparent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/business/listLocationCustom.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\n");
      // closeFrame repeats close's navigation and then closes the pop-up; the Close button in the
      // button area calls closeFrame.
      out.write("\t\t  \t}\n\t\t  \telse\n\t\t  \t{\n\t\t  \t\tparent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/business/listLibraryFile.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\n\t\t  \t}\n\t\t  \tLegoTag.getSelfWindow().close();\n\t\t}\n    </script>\n\t<body>\n\t");
      // The window tag wraps the whole body, the panel with form, tip and grid, then the button
      // area.
      if (_jspx_meth_wgt_window_0(_jspx_page_context))
        return;
      out.write("\n\t</body>\n</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException only means a tag ended the page early, so it is swallowed without error
      // handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A zero-size buffer has nothing to clear; otherwise output already committed to the
        // client is flushed, and uncommitted output is discarded so an error page can start clean.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context the error is handed to its error handling; if getPageContext itself
        // failed, the Throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns after a page skip, so the page context and its
      // writer go back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the page head tag with extend set to "all"; it has no body, so only the start and end
   * steps run before the handler goes back to the pool.
   */
  private boolean _jspx_meth_ss_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_ss_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_ss_head_extend_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false until the handler is returned to the pool; if an exception or a page skip leaves
    // it false, releaseTag disposes of the handler instead.
    boolean _jspx_th_ss_head_0_reused = false;
    try {
      _jspx_th_ss_head_0.setPageContext(_jspx_page_context);
      _jspx_th_ss_head_0.setParent(null);
      _jspx_th_ss_head_0.setExtend("all");
      int _jspx_eval_ss_head_0 = _jspx_th_ss_head_0.doStartTag();
      // SKIP_PAGE from the end step aborts the whole page; the helper returns true before the
      // reuse step, so the finally block releases the handler.
      if (_jspx_th_ss_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ss_head_extend_nobody.reuse(_jspx_th_ss_head_0);
      _jspx_th_ss_head_0_reused = true;
    } finally {
      // Runs on every exit path, so a handler is either pooled again or released, never left in an
      // unknown state.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ss_head_0, _jsp_getInstanceManager(), _jspx_th_ss_head_0_reused);
    }
    return false;
  }

  /**
   * Prints the request attribute start into the PAGE_START script literal.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      // The OGNL expression reads start from the request scope only; nothing here checks that it
      // is present.
      _jspx_th_s_property_0.setValue("%{#request.start}");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Prints the page size for the PAGE_SIZE script literal.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent(null);
      // Prefers the request attribute pageSize and falls back to the pageSize property on the
      // Struts value stack when the attribute is null; for example, with no attribute and a stack
      // value of 20, the script gets "20".
      _jspx_th_s_property_1.setValue("%{#request.pageSize == null ? pageSize : #request.pageSize}");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Renders the window tag and its body. doStartTag decides the body mode: SKIP_BODY omits the
   * body, EVAL_BODY_INCLUDE writes it straight to the current writer, and any other result
   * captures it in a pushed body buffer handed to the tag. The body is repeated while doAfterBody
   * returns EVAL_BODY_AGAIN, and the end step may still skip the page.
   */
  private boolean _jspx_meth_wgt_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_wgt_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_wgt_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_wgt_window_0_reused = false;
    try {
      _jspx_th_wgt_window_0.setPageContext(_jspx_page_context);
      _jspx_th_wgt_window_0.setParent(null);
      int _jspx_eval_wgt_window_0 = _jspx_th_wgt_window_0.doStartTag();
      // Only SKIP_BODY leaves out the panel and the button area.
      if (_jspx_eval_wgt_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_wgt_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody makes out a BodyContent buffer, so everything the nested helpers write is
          // captured for the tag instead of going to the response.
          out = _jspx_page_context.pushBody();
          _jspx_th_wgt_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_wgt_window_0.doInitBody();
        }
        // Body text and nested tags are written once per pass; the loop ends after the first pass
        // unless the tag asks for another.
        do {
          out.write("\n\t\t");
          // The panel and button-area helpers receive this handler as their parent tag.
          if (_jspx_meth_wgt_panel_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_wgt_window_0, _jspx_page_context))
            return true;
          out.write("\n        ");
          if (_jspx_meth_wgt_button_areas_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_wgt_window_0, _jspx_page_context))
            return true;
          out.write("\n     ");
          int evalDoAfterBody = _jspx_th_wgt_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the outer writer only when a buffer was pushed, keeping pushBody and popBody
        // paired on the normal path.
        if (_jspx_eval_wgt_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_wgt_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_wgt_window.reuse(_jspx_th_wgt_window_0);
      _jspx_th_wgt_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_wgt_window_0, _jsp_getInstanceManager(), _jspx_th_wgt_window_0_reused);
    }
    return false;
  }

  /**
   * Renders the panel inside the window, holding in order the status form, the tip shown for some
   * library types, and the deployment grid; the body is driven the same way as in the window
   * helper.
   */
  private boolean _jspx_meth_wgt_panel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_wgt_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_wgt_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_wgt_panel.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_wgt_panel_0_reused = false;
    try {
      _jspx_th_wgt_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_wgt_panel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wgt_window_0);
      int _jspx_eval_wgt_panel_0 = _jspx_th_wgt_panel_0.doStartTag();
      if (_jspx_eval_wgt_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_wgt_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_wgt_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_wgt_panel_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t");
          // The form comes first so its hidden fields exist in the page before the grid and the
          // script reads them.
          if (_jspx_meth_wgt_form_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_wgt_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t ");
          if (_jspx_meth_wgt_if_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_wgt_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_wgt_grid_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_wgt_panel_0, _jspx_page_context))
            return true;
          out.write("\n        ");
          int evalDoAfterBody = _jspx_th_wgt_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_wgt_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_wgt_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_wgt_panel.reuse(_jspx_th_wgt_panel_0);
      _jspx_th_wgt_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_wgt_panel_0, _jsp_getInstanceManager(), _jspx_th_wgt_panel_0_reused);
    }
    return false;
  }

  /**
   * Renders the form that the inline script resubmits; its action
   * /atic/business/refreshDeployStatus.do is the request that rebuilds this page with fresh
   * statuses.
   */
  private boolean _jspx_meth_wgt_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_wgt_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_wgt_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_wgt_form_name_id_action.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_wgt_form_0_reused = false;
    try {
      _jspx_th_wgt_form_0.setPageContext(_jspx_page_context);
      _jspx_th_wgt_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wgt_panel_0);
      // Both name and id are "refreshDeployStatus" because the script finds the form with
      // Ext.getDom("refreshDeployStatus"); renaming either side breaks polling.
      _jspx_th_wgt_form_0.setName("refreshDeployStatus");
      _jspx_th_wgt_form_0.setId("refreshDeployStatus");
      _jspx_th_wgt_form_0.setAction("/atic/business/refreshDeployStatus.do");
      int _jspx_eval_wgt_form_0 = _jspx_th_wgt_form_0.doStartTag();
      if (_jspx_eval_wgt_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_wgt_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_wgt_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_wgt_form_0.doInitBody();
        }
        // Writes the three hidden fields in order: libId, libType and needClearInterval.
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_hidden_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_wgt_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_hidden_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_wgt_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_hidden_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_wgt_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_wgt_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_wgt_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_wgt_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_wgt_form_name_id_action.reuse(_jspx_th_wgt_form_0);
      _jspx_th_wgt_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_wgt_form_0, _jsp_getInstanceManager(), _jspx_th_wgt_form_0_reused);
    }
    return false;
  }

  /**
   * Renders hidden field libId so the library id travels with each status refresh submit.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_wgt_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wgt_form_0);
      // No value attribute is set, so the hidden field's value comes from the Struts tag's lookup
      // of the property named by name.
      _jspx_th_s_hidden_0.setId("libId");
      _jspx_th_s_hidden_0.setName("libId");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Renders hidden field libType; close and closeFrame read it by id to choose which list page to
   * return to.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_wgt_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wgt_form_0);
      // Id and name must stay "libType" to match document.getElementById("libType") in the script.
      _jspx_th_s_hidden_1.setId("libType");
      _jspx_th_s_hidden_1.setName("libType");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Renders hidden field needClearInterval; the polling function stops its timer when this field's
   * value is exactly the text 'true'.
   */
  private boolean _jspx_meth_s_hidden_2(javax.servlet.jsp.tagext.JspTag _jspx_th_wgt_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_2_reused = false;
    try {
      _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wgt_form_0);
      // The script reads this field by id, so the id must stay "needClearInterval".
      _jspx_th_s_hidden_2.setId("needClearInterval");
      _jspx_th_s_hidden_2.setName("needClearInterval");
      int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
      if (_jspx_th_s_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_2);
      _jspx_th_s_hidden_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_2, _jsp_getInstanceManager(), _jspx_th_s_hidden_2_reused);
    }
    return false;
  }

  /**
   * Shows a help tip above the grid only when libType is 'Lib_IPS' or 'Lib_IpReputation'; for any
   * other type the body is skipped and no tip table is written.
   */
  private boolean _jspx_meth_wgt_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_wgt_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_wgt_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_wgt_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_wgt_if_0_reused = false;
    try {
      _jspx_th_wgt_if_0.setPageContext(_jspx_page_context);
      _jspx_th_wgt_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wgt_panel_0);
      // An OGNL test against libType on the value stack; for example 'Lib_IPS' matches the first
      // comparison and the tip is written, while 'Location_Custom' matches neither.
      _jspx_th_wgt_if_0.setTest("libType=='Lib_IPS' || libType=='Lib_IpReputation'");
      int _jspx_eval_wgt_if_0 = _jspx_th_wgt_if_0.doStartTag();
      if (_jspx_eval_wgt_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_wgt_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_wgt_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_wgt_if_0.doInitBody();
        }
        do {
          // Wraps the tip in a one-cell table styled with the x-help-tips class.
          out.write("\n\t\t\t\t<table>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"x-help-tips\">\n\t\t\t     \t\t\t");
          if (_jspx_meth_wgt_text_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_wgt_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t     \t\t</td>\n\t\t\t     \t<tr>\n\t\t\t    </table>\n\t\t    ");
          int evalDoAfterBody = _jspx_th_wgt_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_wgt_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_wgt_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_wgt_if_test.reuse(_jspx_th_wgt_if_0);
      _jspx_th_wgt_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_wgt_if_0, _jsp_getInstanceManager(), _jspx_th_wgt_if_0_reused);
    }
    return false;
  }

  /**
   * Prints the localized tip text for the key atic.bis.libraryFile.deploytime.tip inside the tip
   * cell.
   */
  private boolean _jspx_meth_wgt_text_0(javax.servlet.jsp.tagext.JspTag _jspx_th_wgt_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_wgt_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_wgt_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_wgt_text_0_reused = false;
    try {
      _jspx_th_wgt_text_0.setPageContext(_jspx_page_context);
      _jspx_th_wgt_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wgt_if_0);
      // The key is looked up in the Struts text resources for the current locale.
      _jspx_th_wgt_text_0.setName("atic.bis.libraryFile.deploytime.tip");
      int _jspx_eval_wgt_text_0 = _jspx_th_wgt_text_0.doStartTag();
      if (_jspx_th_wgt_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_wgt_text_name_nobody.reuse(_jspx_th_wgt_text_0);
      _jspx_th_wgt_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_wgt_text_0, _jsp_getInstanceManager(), _jspx_th_wgt_text_0_reused);
    }
    return false;
  }

  /**
   * Renders the deployment grid over the list named objDeployList at full width, with six column
   * tags as its body; id and list share the same name.
   */
  private boolean _jspx_meth_wgt_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_wgt_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_wgt_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_wgt_grid_status_list_id_width.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_wgt_grid_0_reused = false;
    try {
      _jspx_th_wgt_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_wgt_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wgt_panel_0);
      _jspx_th_wgt_grid_0.setId("objDeployList");
      _jspx_th_wgt_grid_0.setList("objDeployList");
      _jspx_th_wgt_grid_0.setWidth("100%");
      // Status name "st" is passed to the grid tag as given.
      _jspx_th_wgt_grid_0.setStatus("st");
      int _jspx_eval_wgt_grid_0 = _jspx_th_wgt_grid_0.doStartTag();
      if (_jspx_eval_wgt_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_wgt_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_wgt_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_wgt_grid_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          // Column order here is the on-screen order: two hidden id columns, then name, type,
          // address and status.
          if (_jspx_meth_ss_column_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_wgt_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_ss_column_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_wgt_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_ss_column_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_wgt_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_ss_column_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_wgt_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_ss_column_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_wgt_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_ss_column_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_wgt_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_wgt_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_wgt_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_wgt_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_wgt_grid_status_list_id_width.reuse(_jspx_th_wgt_grid_0);
      _jspx_th_wgt_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_wgt_grid_0, _jsp_getInstanceManager(), _jspx_th_wgt_grid_0_reused);
    }
    return false;
  }

  /**
   * Declares hidden column objectId; its body prints the objectId property, so the value is
   * present for the grid but not shown.
   */
  private boolean _jspx_meth_ss_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_wgt_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ss_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ss_column_head_width_title_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ss_column_0_reused = false;
    try {
      _jspx_th_ss_column_0.setPageContext(_jspx_page_context);
      _jspx_th_ss_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wgt_grid_0);
      _jspx_th_ss_column_0.setName("objectId");
      // Hidden is passed as the string "true", not a boolean.
      _jspx_th_ss_column_0.setHidden("true");
      int _jspx_eval_ss_column_0 = _jspx_th_ss_column_0.doStartTag();
      if (_jspx_eval_ss_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ss_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ss_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ss_column_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_ss_column_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ss_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ss_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ss_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ss_column_head_width_title_name_hidden.reuse(_jspx_th_ss_column_0);
      _jspx_th_ss_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ss_column_0, _jsp_getInstanceManager(), _jspx_th_ss_column_0_reused);
    }
    return false;
  }

  /**
   * Prints objectId from the object the expression is evaluated against inside the column.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ss_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ss_column_0);
      _jspx_th_s_property_2.setValue("objectId");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Declares hidden column targetId, filled from the targetId property in the same way as
   * objectId.
   */
  private boolean _jspx_meth_ss_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_wgt_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ss_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ss_column_head_width_title_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ss_column_1_reused = false;
    try {
      _jspx_th_ss_column_1.setPageContext(_jspx_page_context);
      _jspx_th_ss_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wgt_grid_0);
      _jspx_th_ss_column_1.setName("targetId");
      _jspx_th_ss_column_1.setHidden("true");
      int _jspx_eval_ss_column_1 = _jspx_th_ss_column_1.doStartTag();
      if (_jspx_eval_ss_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ss_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ss_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ss_column_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_ss_column_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ss_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ss_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ss_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ss_column_head_width_title_name_hidden.reuse(_jspx_th_ss_column_1);
      _jspx_th_ss_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ss_column_1, _jsp_getInstanceManager(), _jspx_th_ss_column_1_reused);
    }
    return false;
  }

  /**
   * Prints targetId for the hidden targetId column.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_ss_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ss_column_1);
      _jspx_th_s_property_3.setValue("targetId");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Renders the visible name column: 30% wide, titled with the value of targetName and headed with
   * localized text.
   */
  private boolean _jspx_meth_ss_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_wgt_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ss_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ss_column_head_width_title_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ss_column_2_reused = false;
    try {
      _jspx_th_ss_column_2.setPageContext(_jspx_page_context);
      _jspx_th_ss_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wgt_grid_0);
      _jspx_th_ss_column_2.setName("targetName");
      // The visible widths add to 100%: 30% name, 20% type, 20% address and 30% status; changing
      // one needs another adjusted to keep the total.
      _jspx_th_ss_column_2.setWidth("30%");
      _jspx_th_ss_column_2.setTitle("%{targetName}");
      // The header is a getText call in OGNL, so the label comes from the resource key rather than
      // fixed text.
      _jspx_th_ss_column_2.setHead("%{getText('atic.bis.libraryFile.deploy.table.name')}");
      int _jspx_eval_ss_column_2 = _jspx_th_ss_column_2.doStartTag();
      if (_jspx_eval_ss_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ss_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ss_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ss_column_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_ss_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ss_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ss_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ss_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ss_column_head_width_title_name.reuse(_jspx_th_ss_column_2);
      _jspx_th_ss_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ss_column_2, _jsp_getInstanceManager(), _jspx_th_ss_column_2_reused);
    }
    return false;
  }

  /**
   * Prints targetName as the cell text of the name column.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_ss_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ss_column_2);
      _jspx_th_s_property_4.setValue("targetName");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * Renders the type column at 20%, titled with targetType and headed by the localized type label.
   */
  private boolean _jspx_meth_ss_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_wgt_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ss_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ss_column_head_width_title_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ss_column_3_reused = false;
    try {
      _jspx_th_ss_column_3.setPageContext(_jspx_page_context);
      _jspx_th_ss_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wgt_grid_0);
      _jspx_th_ss_column_3.setName("targetType");
      _jspx_th_ss_column_3.setWidth("20%");
      _jspx_th_ss_column_3.setTitle("%{targetType}");
      _jspx_th_ss_column_3.setHead("%{getText('atic.bis.libraryFile.deploy.table.type')}");
      int _jspx_eval_ss_column_3 = _jspx_th_ss_column_3.doStartTag();
      if (_jspx_eval_ss_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ss_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ss_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ss_column_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_ss_column_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ss_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ss_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ss_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ss_column_head_width_title_name.reuse(_jspx_th_ss_column_3);
      _jspx_th_ss_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ss_column_3, _jsp_getInstanceManager(), _jspx_th_ss_column_3_reused);
    }
    return false;
  }

  /**
   * Prints targetType as the type column's cell text.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_ss_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ss_column_3);
      _jspx_th_s_property_5.setValue("targetType");
      int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  /**
   * Renders the IP address column at 20%, centered, titled with targetIp and headed by the
   * localized address label.
   */
  private boolean _jspx_meth_ss_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_wgt_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ss_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ss_column_head_width_title_name_align.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ss_column_4_reused = false;
    try {
      _jspx_th_ss_column_4.setPageContext(_jspx_page_context);
      _jspx_th_ss_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wgt_grid_0);
      _jspx_th_ss_column_4.setName("targetIp");
      _jspx_th_ss_column_4.setWidth("20%");
      _jspx_th_ss_column_4.setTitle("%{targetIp}");
      // Only this column and the status column set align, which is why both draw from the pool for
      // handlers with an align attribute.
      _jspx_th_ss_column_4.setAlign("center");
      _jspx_th_ss_column_4.setHead("%{getText('atic.bis.libraryFile.deploy.table.ipAddress')}");
      int _jspx_eval_ss_column_4 = _jspx_th_ss_column_4.doStartTag();
      if (_jspx_eval_ss_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ss_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ss_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ss_column_4.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_property_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_ss_column_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ss_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ss_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ss_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ss_column_head_width_title_name_align.reuse(_jspx_th_ss_column_4);
      _jspx_th_ss_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ss_column_4, _jsp_getInstanceManager(), _jspx_th_ss_column_4_reused);
    }
    return false;
  }

  /**
   * Prints targetIp as the address column's cell text.
   */
  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_ss_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ss_column_4);
      _jspx_th_s_property_6.setValue("targetIp");
      int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
    return false;
  }

  /**
   * Renders the status column at 30%, centered; its body is an if / elseif / else chain that
   * prints deployStatus4Jsp in a color chosen by deployStatus.
   */
  private boolean _jspx_meth_ss_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_wgt_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ss_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ss_column_head_width_title_name_align.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ss_column_5_reused = false;
    try {
      _jspx_th_ss_column_5.setPageContext(_jspx_page_context);
      _jspx_th_ss_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wgt_grid_0);
      _jspx_th_ss_column_5.setName("deployStatus4Jsp");
      _jspx_th_ss_column_5.setWidth("30%");
      _jspx_th_ss_column_5.setAlign("center");
      // The tooltip shows deployStatus4Jsp, the same text as the cell, while the color test reads
      // the separate deployStatus field.
      _jspx_th_ss_column_5.setTitle("%{deployStatus4Jsp}");
      _jspx_th_ss_column_5.setHead("%{getText('atic.bis.libraryFile.deployStatus')}");
      int _jspx_eval_ss_column_5 = _jspx_th_ss_column_5.doStartTag();
      if (_jspx_eval_ss_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ss_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ss_column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ss_column_5.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          // The three tags are siblings in this order; Struts evaluates elseif and else only when
          // the tests before them failed, so one body renders per evaluation, for example 'failed'
          // matches neither test and falls to the red branch.
          if (_jspx_meth_wgt_if_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_ss_column_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_wgt_elseif_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_ss_column_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_wgt_else_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_ss_column_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ss_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ss_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ss_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ss_column_head_width_title_name_align.reuse(_jspx_th_ss_column_5);
      _jspx_th_ss_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ss_column_5, _jsp_getInstanceManager(), _jspx_th_ss_column_5_reused);
    }
    return false;
  }

  /**
   * Writes the status text inside a green anchor when deployStatus equals 'success'.
   */
  private boolean _jspx_meth_wgt_if_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ss_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_wgt_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_wgt_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_wgt_if_1_reused = false;
    try {
      _jspx_th_wgt_if_1.setPageContext(_jspx_page_context);
      _jspx_th_wgt_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ss_column_5);
      // Compares deployStatus to the literal 'success'; the printed text is deployStatus4Jsp, so
      // the test and the label may differ.
      _jspx_th_wgt_if_1.setTest("deployStatus=='success'");
      int _jspx_eval_wgt_if_1 = _jspx_th_wgt_if_1.doStartTag();
      if (_jspx_eval_wgt_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_wgt_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_wgt_if_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_wgt_if_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t<a style=\"color: green\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_property_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_wgt_if_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</a>\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_wgt_if_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_wgt_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_wgt_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_wgt_if_test.reuse(_jspx_th_wgt_if_1);
      _jspx_th_wgt_if_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_wgt_if_1, _jsp_getInstanceManager(), _jspx_th_wgt_if_1_reused);
    }
    return false;
  }

  /**
   * Prints deployStatus4Jsp inside the green anchor.
   */
  private boolean _jspx_meth_s_property_7(javax.servlet.jsp.tagext.JspTag _jspx_th_wgt_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wgt_if_1);
      _jspx_th_s_property_7.setValue("deployStatus4Jsp");
      int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_7);
      _jspx_th_s_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
    }
    return false;
  }

  /**
   * When the first test failed and deployStatus equals 'undeployed', prints the status text with
   * no colored anchor.
   */
  private boolean _jspx_meth_wgt_elseif_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ss_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_wgt_elseif_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_wgt_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_wgt_elseif_0_reused = false;
    try {
      _jspx_th_wgt_elseif_0.setPageContext(_jspx_page_context);
      _jspx_th_wgt_elseif_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ss_column_5);
      // Only the exact text 'undeployed' matches; any other non-success value, including null,
      // goes on to the else branch.
      _jspx_th_wgt_elseif_0.setTest("deployStatus=='undeployed'");
      int _jspx_eval_wgt_elseif_0 = _jspx_th_wgt_elseif_0.doStartTag();
      if (_jspx_eval_wgt_elseif_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_wgt_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_wgt_elseif_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_wgt_elseif_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_property_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_wgt_elseif_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_wgt_elseif_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_wgt_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_wgt_elseif_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_wgt_elseif_test.reuse(_jspx_th_wgt_elseif_0);
      _jspx_th_wgt_elseif_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_wgt_elseif_0, _jsp_getInstanceManager(), _jspx_th_wgt_elseif_0_reused);
    }
    return false;
  }

  /**
   * Prints deployStatus4Jsp for the undeployed case.
   */
  private boolean _jspx_meth_s_property_8(javax.servlet.jsp.tagext.JspTag _jspx_th_wgt_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_8 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_8_reused = false;
    try {
      _jspx_th_s_property_8.setPageContext(_jspx_page_context);
      _jspx_th_s_property_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wgt_elseif_0);
      _jspx_th_s_property_8.setValue("deployStatus4Jsp");
      int _jspx_eval_s_property_8 = _jspx_th_s_property_8.doStartTag();
      if (_jspx_th_s_property_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_8);
      _jspx_th_s_property_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_8, _jsp_getInstanceManager(), _jspx_th_s_property_8_reused);
    }
    return false;
  }

  /**
   * Covers every status that is neither 'success' nor 'undeployed', writing the text inside a red
   * anchor.
   */
  private boolean _jspx_meth_wgt_else_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ss_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_wgt_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_wgt_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_wgt_else_0_reused = false;
    try {
      _jspx_th_wgt_else_0.setPageContext(_jspx_page_context);
      _jspx_th_wgt_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ss_column_5);
      int _jspx_eval_wgt_else_0 = _jspx_th_wgt_else_0.doStartTag();
      if (_jspx_eval_wgt_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_wgt_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_wgt_else_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_wgt_else_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t<a style=\"color: red\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_property_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_wgt_else_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</a>\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_wgt_else_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_wgt_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_wgt_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_wgt_else.reuse(_jspx_th_wgt_else_0);
      _jspx_th_wgt_else_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_wgt_else_0, _jsp_getInstanceManager(), _jspx_th_wgt_else_0_reused);
    }
    return false;
  }

  /**
   * Prints deployStatus4Jsp inside the red anchor.
   */
  private boolean _jspx_meth_s_property_9(javax.servlet.jsp.tagext.JspTag _jspx_th_wgt_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_9 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_9_reused = false;
    try {
      _jspx_th_s_property_9.setPageContext(_jspx_page_context);
      _jspx_th_s_property_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wgt_else_0);
      _jspx_th_s_property_9.setValue("deployStatus4Jsp");
      int _jspx_eval_s_property_9 = _jspx_th_s_property_9.doStartTag();
      if (_jspx_th_s_property_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_9);
      _jspx_th_s_property_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_9, _jsp_getInstanceManager(), _jspx_th_s_property_9_reused);
    }
    return false;
  }

  /**
   * Renders the window's button area holding the single Close button, driving its body the same
   * way as the other body tags.
   */
  private boolean _jspx_meth_wgt_button_areas_0(javax.servlet.jsp.tagext.JspTag _jspx_th_wgt_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_wgt_button_areas_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_wgt_button_areas.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_wgt_button_areas_0_reused = false;
    try {
      _jspx_th_wgt_button_areas_0.setPageContext(_jspx_page_context);
      _jspx_th_wgt_button_areas_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wgt_window_0);
      int _jspx_eval_wgt_button_areas_0 = _jspx_th_wgt_button_areas_0.doStartTag();
      if (_jspx_eval_wgt_button_areas_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_wgt_button_areas_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_wgt_button_areas_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_wgt_button_areas_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_wgt_button_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_wgt_button_areas_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_wgt_button_areas_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_wgt_button_areas_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_wgt_button_areas_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_wgt_button_areas.reuse(_jspx_th_wgt_button_areas_0);
      _jspx_th_wgt_button_areas_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_wgt_button_areas_0, _jsp_getInstanceManager(), _jspx_th_wgt_button_areas_0_reused);
    }
    return false;
  }

  /**
   * Renders the Close button with id btnCloseDeploy and a localized label.
   */
  private boolean _jspx_meth_wgt_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_wgt_button_areas_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_wgt_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_wgt_button_value_onclick_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_wgt_button_0_reused = false;
    try {
      _jspx_th_wgt_button_0.setPageContext(_jspx_page_context);
      _jspx_th_wgt_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wgt_button_areas_0);
      // The label is resolved from the key atic.public.button.close through getText.
      _jspx_th_wgt_button_0.setValue("%{getText('atic.public.button.close')}");
      _jspx_th_wgt_button_0.setId("btnCloseDeploy");
      // Clicking runs closeFrame from the inline script, which returns the parent frame to the
      // list page for the current libType with the saved PAGE_SIZE and PAGE_START, then closes
      // this window.
      _jspx_th_wgt_button_0.setOnclick("closeFrame()");
      int _jspx_eval_wgt_button_0 = _jspx_th_wgt_button_0.doStartTag();
      if (_jspx_th_wgt_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_wgt_button_value_onclick_id.reuse(_jspx_th_wgt_button_0);
      _jspx_th_wgt_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_wgt_button_0, _jsp_getInstanceManager(), _jspx_th_wgt_button_0_reused);
    }
    return false;
  }
}
