/*
 * Renders a popup page where the alarm sound is chosen for four severity levels (critical, major,
 * warning, info). It mixes fixed HTML and JavaScript with output from Struts tags and in-house UI
 * tags. The service method writes the head first. The head holds localized messages copied into
 * JavaScript variables and a startup script that restores each level's combo display from hidden
 * fields. The body is handed to a window tag, and its nested form, button area and field tags each
 * have their own private helper method. Every helper borrows a handler from one of the pools built
 * in the init method, configures and runs it, and returns true only when the tag asks to skip the
 * rest of the page; each caller then returns at once. The destroy method releases the pools, and
 * the expression factory and instance manager are created lazily on first use.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.fault.alarm;

import javax.servlet.ServletException;

/**
 * Servlet page class driven by the container's page lifecycle: init once, then one service call
 * per request, then destroy. Per-request state lives only in locals and the page context, so
 * concurrent requests share only the static factory, the tag pools and the two lazily created
 * helpers.
 */
public final class popaudiosetting_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Static factory shared by every instance. It supplies page contexts per request, takes them
   * back when a request ends, and gives access to the application context that holds the
   * expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory
      .getDefaultFactory();

  /**
   * Map from each statically included resource path to a Long recorded for it, returned by
   * getDependants. The container consults this map to decide whether the page must be rebuilt when
   * an included file changes.
   */
  private static java.util.Map<java.lang.String, java.lang.Long> _jspx_dependants;

  static {
    // Sized for one entry because only the common header is recorded as a dependency.
    _jspx_dependants = new java.util.HashMap<java.lang.String, java.lang.Long>(1);
    // The only recorded dependency is the shared header page. The Long stored with it is compared
    // by the container and is not read anywhere in this class.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603780079000L));
  }

  /**
   * Each pool field caches handlers for one tag used with one combination of attributes, so a
   * pooled handler only ever goes back to usages that set the same attributes. Several helpers
   * share a pool: all 29 text tags draw from the text pool, all nine URL tags from the URL pool,
   * and five of the six hidden tags from the id-and-name hidden pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_head_extend_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_url_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_hidden_id_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_form_onEnter_name_id_focus;
  /**
   * Separate pool for the one hidden tag that sets only a name (the setting.id field), kept apart
   * from hidden tags that also set an id.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_hidden_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_checkbox_onkeydown_onclick_name_id_nobody;
  /**
   * Shared by the four combo box helpers, one per severity row.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_combobox_value_simpleData_required_readonly_onBeforeQuery_name_id_dataUrl_blankText_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_buttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_button_value_onclick_id_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sweb_label_cssStyle_nobody;

  /**
   * Both lazy fields are volatile so the double-checked locking in their getters publishes a fully
   * built object. Without volatile, another thread could see a non-null reference before
   * construction had finished.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the live static map rather than a copy, so callers must treat it as read-only; the
   * static block fills it once at class load.
   */
  public java.util.Map<java.lang.String, java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Lazily fetches the EL expression factory from the application's page context. The first check
   * avoids locking on every call once the field is set.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        // Second check inside the lock: two threads can both pass the outer check, and only the
        // first to take the lock may create the factory.
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig()
              .getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Lazily obtains the instance manager used by every helper's release step to destroy handlers
   * that were not returned to a pool. It uses the same double-checked pattern and the same lock on
   * this instance as the expression factory getter.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory
              .getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates all 13 tag pools from the servlet config. This must run before any request is served,
   * because every helper calls get on these fields and would fail on a null pool.
   */
  public void _jspInit() {
    _jspx_tagPool_sweb_head_extend_nobody = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_url_value_nobody = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_window = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_hidden_id_name_nobody = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_form_onEnter_name_id_focus = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_hidden_name_nobody = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_checkbox_onkeydown_onclick_name_id_nobody = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_combobox_value_simpleData_required_readonly_onBeforeQuery_name_id_dataUrl_blankText_nobody = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_buttonArea = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_button_value_onclick_id_nobody = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_label_cssStyle_nobody = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in init, which lets each pool release the handlers it still
   * caches. It has to cover the same 13 fields that init created; a pool added in one place but
   * not the other is either null at first use or never released.
   */
  public void _jspDestroy() {
    _jspx_tagPool_sweb_head_extend_nobody.release();
    _jspx_tagPool_sweb_url_value_nobody.release();
    _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.release();
    _jspx_tagPool_sweb_window.release();
    _jspx_tagPool_sweb_hidden_id_name_nobody.release();
    _jspx_tagPool_sweb_form_onEnter_name_id_focus.release();
    _jspx_tagPool_sweb_hidden_name_nobody.release();
    _jspx_tagPool_sweb_checkbox_onkeydown_onclick_name_id_nobody.release();
    _jspx_tagPool_sweb_combobox_value_simpleData_required_readonly_onBeforeQuery_name_id_dataUrl_blankText_nobody
        .release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_sweb_buttonArea.release();
    _jspx_tagPool_sweb_button_value_onclick_id_nobody.release();
    _jspx_tagPool_sweb_label_cssStyle_nobody.release();
  }

  /**
   * Handles one request by streaming the page in document order. The head comes first, then the
   * window tag's body. Whenever a helper reports that a tag asked to skip the page, the method
   * returns immediately, and the finally block still gives the page context back.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request,
      final javax.servlet.http.HttpServletResponse response) throws java.io.IOException,
      javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;

    try {
      // The content type and UTF-8 charset are set before the page context and writer are
      // obtained, so the writer encodes with UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments mean no error page URL, a session is required (so one is created if absent), an
      // 8192-character output buffer, and auto-flush when that buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // A separate reference to the top-level writer is kept so the error path below can reach it
      // however far rendering got.
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n");
      out.write("<html xmlns=\"http://www.w3.org/1999/xhtml\">\n");
      out.write("\t<head>\n");
      out.write("\t\t");
      // Runs the custom head tag with extend set to "all" inside the head element. A true result
      // means the tag requested SKIP_PAGE, so nothing further is written for this request.
      if (_jspx_meth_sweb_head_0(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\t\t<script type=\"text/javascript\"\n");
      // The URL helper's output lands between the two quote writes, producing the src attribute of
      // the audio script element.
      out.write("\t\t\tsrc=\"");
      if (_jspx_meth_sweb_url_0(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("\t\t<script>\n");
      out.write("\t\n");
      // From here to the startup script, each JavaScript variable is a string literal whose
      // content is the output of one text helper, written between the opening and closing quote
      // writes. MSG_INFO, MESSAGE_BOX, CONFIRM_BOX and MESSAGE_SUCCESS come from text helpers 0 to
      // 3.
      out.write("\tvar MSG_INFO = \"");
      if (_jspx_meth_sweb_text_0(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar MESSAGE_BOX = \"");
      if (_jspx_meth_sweb_text_1(_jspx_page_context))
        return;
      out.write("\";            \n");
      out.write("\tvar CONFIRM_BOX = \"");
      if (_jspx_meth_sweb_text_2(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar MESSAGE_SUCCESS = \"");
      if (_jspx_meth_sweb_text_3(_jspx_page_context))
        return;
      out.write("\";\t\n");
      // INFO and INFO_LOOP are filled from the normal-voice and loop keys. The startup script
      // picks one of them as the info combo's display text, depending on the stored value.
      out.write("\tvar INFO = \"");
      if (_jspx_meth_sweb_text_4(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar INFO_LOOP = \"");
      if (_jspx_meth_sweb_text_5(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\t\n");
      // EDIT_SUCCESS_AUDIO takes the audio edit message key; nothing in this page's inline script
      // reads it.
      out.write("\tvar EDIT_SUCCESS_AUDIO = \"");
      if (_jspx_meth_sweb_text_6(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\t\n");
      // The four BATH_WARNING_ENABLE variables and, further down, the four BATH_WARNING_DISABLE
      // variables each take a key from the enable or disable message groups: base text, result,
      // advice and success.
      out.write("\tvar BATH_WARNING_ENABLE = \"");
      if (_jspx_meth_sweb_text_7(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar BATH_WARNING_ENABLE_RESULT = \"");
      if (_jspx_meth_sweb_text_8(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar BATH_WARNING_ENABLE_ADVICE = \"");
      if (_jspx_meth_sweb_text_9(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar BATH_WARNING_ENABLE_SUCCESS = \"");
      if (_jspx_meth_sweb_text_10(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\t\n");
      out.write("\t\n");
      out.write("\tvar BATH_WARNING_DISABLE = \"");
      if (_jspx_meth_sweb_text_11(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar BATH_WARNING_DISABLE_RESULT = \"");
      if (_jspx_meth_sweb_text_12(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar BATH_WARNING_DISABLE_ADVICE = \"");
      if (_jspx_meth_sweb_text_13(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar BATH_WARNING_DISABLE_SUCCESS = \"");
      if (_jspx_meth_sweb_text_14(_jspx_page_context))
        return;
      out.write("\";\n");
      // WARNING, MAJOR and CRITICAL reuse the same normal-voice key as INFO, and each *_LOOP
      // variable reuses the same loop key. All four levels therefore show identical labels and
      // differ only in which combo they are written to.
      out.write("\tvar WARNING = \"");
      if (_jspx_meth_sweb_text_15(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar WARNING_LOOP = \"");
      if (_jspx_meth_sweb_text_16(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\t\n");
      out.write("\tvar MAJOR = \"");
      if (_jspx_meth_sweb_text_17(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar MAJOR_LOOP = \"");
      if (_jspx_meth_sweb_text_18(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\t\n");
      out.write("\tvar CRITICAL = \"");
      if (_jspx_meth_sweb_text_19(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\tvar CRITICAL_LOOP = \"");
      if (_jspx_meth_sweb_text_20(_jspx_page_context))
        return;
      out.write("\";\n");
      out.write("\t\n");
      out.write("\t\n");
      // Ext.onReady delays the script until the document is ready. This matters because the hidden
      // inputs it reads are written later in the body, after this head script.
      out.write("\nExt.onReady(function() {\n");
      out.write("\n");
      // The four hidden inputs read here are criticalHidden, majorHidden, warningHidden and
      // infoHidden. They are written by hidden helpers 2 to 5 and carry the setting.audio* values.
      out.write("\tvar temp1 = document.getElementById(\"criticalHidden\").value;\n");
      out.write("\tvar temp2 = document.getElementById(\"majorHidden\").value;\n");
      out.write("\n");
      out.write("\tvar temp3 = document.getElementById(\"warningHidden\").value;\n");
      out.write("\tvar temp4 = document.getElementById(\"infoHidden\").value;\n");
      // The three-way choice is the same for every level. With loose equality the string "-1"
      // matches -1 and "1" matches 1. So -1 shows an empty combo, 1 shows the normal-voice text,
      // and any other value shows the loop text. For example, a criticalHidden value of "2"
      // displays CRITICAL_LOOP in criticalCombo, which matches option 2 of that combo's simple
      // data.
      out.write("\tif (temp1 == -1) {\n");
      out.write("\t\tLegoTag.setCombDisplay(\"criticalCombo\", \"\");\n");
      out.write("\t} else if (temp1 == 1) {\n");
      out.write("\t\tLegoTag.setCombDisplay(\"criticalCombo\", CRITICAL);\n");
      out.write("\t} else {\n");
      out.write("\t\tLegoTag.setCombDisplay(\"criticalCombo\", CRITICAL_LOOP);\n");
      out.write("\t}\n");
      out.write("\n");
      // Same mapping for the major row, using MAJOR and MAJOR_LOOP.
      out.write("\tif (temp2 == -1) {\n");
      out.write("\t\tLegoTag.setCombDisplay(\"majorCombo\", \"\");\n");
      out.write("\t} else if (temp2 == 1) {\n");
      out.write("\t\tLegoTag.setCombDisplay(\"majorCombo\", MAJOR);\n");
      out.write("\t} else {\n");
      out.write("\t\tLegoTag.setCombDisplay(\"majorCombo\", MAJOR_LOOP);\n");
      out.write("\t}\n");
      // Same mapping for the warning row, using WARNING and WARNING_LOOP.
      out.write("\tif (temp3 == -1) {\n");
      out.write("\t\tLegoTag.setCombDisplay(\"warningCombo\", \"\");\n");
      out.write("\t} else if (temp3 == 1) {\n");
      out.write("\t\tLegoTag.setCombDisplay(\"warningCombo\", WARNING);\n");
      out.write("\t} else {\n");
      out.write("\t\tLegoTag.setCombDisplay(\"warningCombo\", WARNING_LOOP);\n");
      out.write("\t}\n");
      out.write("\n");
      // Same mapping for the info row, using INFO and INFO_LOOP.
      out.write("\tif (temp4 == -1) {\n");
      out.write("\t\tLegoTag.setCombDisplay(\"infoCombo\", \"\");\n");
      out.write("\t} else if (temp4 == 1) {\n");
      out.write("\t\tLegoTag.setCombDisplay(\"infoCombo\", INFO);\n");
      out.write("\t} else {\n");
      out.write("\t\tLegoTag.setCombDisplay(\"infoCombo\", INFO_LOOP);\n");
      out.write("\t}\n");
      // After the displays are restored, setting is called once for each level with the checkbox
      // id, the combo id and a third argument of true. The checkbox click and keydown handlers
      // call it with only the first two arguments.
      out.write("\tsetting('critical', 'criticalCombo', true);\n");
      out.write("\tsetting('warning', 'warningCombo', true);\n");
      out.write("\tsetting('major', 'majorCombo', true);\n");
      out.write("\tsetting('info', 'infoCombo', true);\n");
      out.write("\tvar vv = getVocieName(\"warning\");\n");
      out.write("})\n");
      out.write("\t\n");
      out.write("\t\n");
      out.write("\t\n");
      // Empties the voicePlayer element inside the document that LegoTag.getDocument returns for
      // "funcFrm". The save and cancel buttons and the form's Enter handler all call it.
      out.write("\t function voicePlayerShutUp(){\n");
      out.write("\t var framePlayer = LegoTag.getDocument(\"funcFrm\").getElementById(\"voicePlayer\");\n");
      out.write("\t framePlayer.innerHTML =\"\";\n");
      out.write("\n");
      out.write("\t }\n");
      out.write("</script>\n");
      // th cells get a fixed 32px height so the header row and the checkbox cells line up.
      // padding_button adds vertical padding to the combo cells in the form.
      out.write("<style type=\"text/css\">\n");
      out.write("\ttable th{\n");
      out.write("\t\theight: 32px;\n");
      out.write("\t}\n");
      out.write("\t.padding_button{\n");
      out.write("\t\tpadding:5px 0px;\n");
      out.write("\t}\n");
      out.write("</style>\n");
      out.write("\t</head>\n");
      out.write("\t<body>\n");
      out.write("\t\t");
      // The whole visible body comes from the window tag and the tags nested in it; see the window
      // helper.
      if (_jspx_meth_sweb_window_0(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\t</body>\n");
      out.write("</html>");
    } catch (final java.lang.Throwable t) {
      // A SkipPageException only means a tag ended the page early, so it is swallowed. Any other
      // throwable goes through the cleanup and reporting below.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)) {
        out = _jspx_out;
        // A buffer size of 0 means output was unbuffered and there is nothing to discard. If the
        // response is already committed, part of the page has been sent and can only be flushed.
        // Otherwise the buffer is cleared so the error output does not follow half a page. An
        // IOException here is dropped so the original throwable is the one reported.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (final java.io.IOException e) {
          }
        // When a page context exists, the exception is handed to it for the container's error
        // handling; if obtaining the page context itself failed, the throwable is wrapped in a
        // ServletException instead.
        if (_jspx_page_context != null)
          _jspx_page_context.handlePageException(t);
        else
          throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a SKIP_PAGE, so the page context is
      // always returned to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the custom head tag; its shape is shared by every body-less helper below. A handler is
   * borrowed from its pool, given the page context and parent before its attributes, started and
   * ended. It goes back to the pool only if the page continues. The return value is true exactly
   * when doEndTag returned SKIP_PAGE.
   */
  private boolean _jspx_meth_sweb_head_0(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:head
    final com.hs.lego.ui.tag.SwebHeadTag _jspx_th_sweb_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_sweb_head_extend_nobody
        .get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false until the handler is handed back to the pool, so the finally block knows whether
    // it still owns the handler.
    boolean _jspx_th_sweb_head_0_reused = false;
    try {
      // Page context and parent must be set before the attributes and before doStartTag. A null
      // parent marks a top-level tag here, not nested in any other tag.
      _jspx_th_sweb_head_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_head_0.setParent(null);
      _jspx_th_sweb_head_0.setExtend("all");
      // The start result is not acted on, because this tag has no body to evaluate.
      final int _jspx_eval_sweb_head_0 = _jspx_th_sweb_head_0.doStartTag();
      // On SKIP_PAGE the method returns before reuse, which leaves the flag false so the finally
      // block disposes of the handler instead of pooling it.
      if (_jspx_th_sweb_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returning the handler to its pool before setting the flag means an exception from reuse
      // itself leaves the flag false, and the handler is then released rather than counted as
      // pooled.
      _jspx_tagPool_sweb_head_extend_nobody.reuse(_jspx_th_sweb_head_0);
      _jspx_th_sweb_head_0_reused = true;
    } finally {
      // With the flag false, the handler is released and destroyed through the instance manager.
      // With the flag true, the pool already owns it and it is left alone.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_head_0,
          _jsp_getInstanceManager(), _jspx_th_sweb_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the context-relative URL of the audio script used by the script element in the head. It
   * is a top-level tag, so its parent is null.
   */
  private boolean _jspx_meth_sweb_url_0(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_sweb_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_sweb_url_value_nobody
        .get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_sweb_url_0_reused = false;
    try {
      _jspx_th_sweb_url_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_url_0.setParent(null);
      _jspx_th_sweb_url_0.setValue("/resources/libs/lego/audio.js");
      // includeParams "none" keeps the current request's query parameters off the generated
      // resource URL. Every URL helper in this page sets it.
      _jspx_th_sweb_url_0.setIncludeParams("none");
      final int _jspx_eval_sweb_url_0 = _jspx_th_sweb_url_0.doStartTag();
      if (_jspx_th_sweb_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_url_value_nobody.reuse(_jspx_th_sweb_url_0);
      _jspx_th_sweb_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_url_0,
          _jsp_getInstanceManager(), _jspx_th_sweb_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for the com.info key; this becomes the content of MSG_INFO. The text
   * helpers that follow differ from this one only in key, target and parent.
   */
  private boolean _jspx_meth_sweb_text_0(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_0_reused = false;
    try {
      _jspx_th_sweb_text_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_0.setParent(null);
      _jspx_th_sweb_text_0.setName("lego.lab.com.info");
      // XML escaping is on and HTML escaping is off. A quote in a message is therefore written as
      // an entity and cannot close the surrounding JavaScript string literal. Every text helper in
      // this page uses the same pair of settings.
      _jspx_th_sweb_text_0.setEscapeHtml(false);
      _jspx_th_sweb_text_0.setEscapeXml(true);
      final int _jspx_eval_sweb_text_0 = _jspx_th_sweb_text_0.doStartTag();
      if (_jspx_th_sweb_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_0);
      _jspx_th_sweb_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_0,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the messagebox key's text, the content of MESSAGE_BOX.
   */
  private boolean _jspx_meth_sweb_text_1(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_1_reused = false;
    try {
      _jspx_th_sweb_text_1.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_1.setParent(null);
      _jspx_th_sweb_text_1.setName("lego.ver.messagebox");
      _jspx_th_sweb_text_1.setEscapeHtml(false);
      _jspx_th_sweb_text_1.setEscapeXml(true);
      final int _jspx_eval_sweb_text_1 = _jspx_th_sweb_text_1.doStartTag();
      if (_jspx_th_sweb_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_1);
      _jspx_th_sweb_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_1,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the confirmbox key's text, the content of CONFIRM_BOX.
   */
  private boolean _jspx_meth_sweb_text_2(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_2_reused = false;
    try {
      _jspx_th_sweb_text_2.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_2.setParent(null);
      _jspx_th_sweb_text_2.setName("lego.ver.confirmbox");
      _jspx_th_sweb_text_2.setEscapeHtml(false);
      _jspx_th_sweb_text_2.setEscapeXml(true);
      final int _jspx_eval_sweb_text_2 = _jspx_th_sweb_text_2.doStartTag();
      if (_jspx_th_sweb_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_2);
      _jspx_th_sweb_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_2,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the save-success key's text, the content of MESSAGE_SUCCESS.
   */
  private boolean _jspx_meth_sweb_text_3(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_3_reused = false;
    try {
      _jspx_th_sweb_text_3.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_3.setParent(null);
      _jspx_th_sweb_text_3.setName("lego.lab.com.savesuccess");
      _jspx_th_sweb_text_3.setEscapeHtml(false);
      _jspx_th_sweb_text_3.setEscapeXml(true);
      final int _jspx_eval_sweb_text_3 = _jspx_th_sweb_text_3.doStartTag();
      if (_jspx_th_sweb_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_3);
      _jspx_th_sweb_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_3,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the normal-voice key's text, the content of INFO; the startup script shows it in the
   * info combo when infoHidden holds 1.
   */
  private boolean _jspx_meth_sweb_text_4(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_4_reused = false;
    try {
      _jspx_th_sweb_text_4.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_4.setParent(null);
      _jspx_th_sweb_text_4.setName("lego.lab.fault.audio.voice.normal");
      _jspx_th_sweb_text_4.setEscapeHtml(false);
      _jspx_th_sweb_text_4.setEscapeXml(true);
      final int _jspx_eval_sweb_text_4 = _jspx_th_sweb_text_4.doStartTag();
      if (_jspx_th_sweb_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_4);
      _jspx_th_sweb_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_4,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the loop key's text, the content of INFO_LOOP; it is shown in the info combo when
   * infoHidden holds neither -1 nor 1.
   */
  private boolean _jspx_meth_sweb_text_5(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_5_reused = false;
    try {
      _jspx_th_sweb_text_5.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_5.setParent(null);
      _jspx_th_sweb_text_5.setName("lego.lab.fault.notify.file.loop");
      _jspx_th_sweb_text_5.setEscapeHtml(false);
      _jspx_th_sweb_text_5.setEscapeXml(true);
      final int _jspx_eval_sweb_text_5 = _jspx_th_sweb_text_5.doStartTag();
      if (_jspx_th_sweb_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_5);
      _jspx_th_sweb_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_5,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_5_reused);
    }
    return false;
  }

  /**
   * Writes the audio edit key's text, the content of EDIT_SUCCESS_AUDIO.
   */
  private boolean _jspx_meth_sweb_text_6(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_6_reused = false;
    try {
      _jspx_th_sweb_text_6.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_6.setParent(null);
      _jspx_th_sweb_text_6.setName("lego.lab.fault.audio.edit");
      _jspx_th_sweb_text_6.setEscapeHtml(false);
      _jspx_th_sweb_text_6.setEscapeXml(true);
      final int _jspx_eval_sweb_text_6 = _jspx_th_sweb_text_6.doStartTag();
      if (_jspx_th_sweb_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_6);
      _jspx_th_sweb_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_6,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_6_reused);
    }
    return false;
  }

  /**
   * Writes the warning enable key's text, the content of BATH_WARNING_ENABLE.
   */
  private boolean _jspx_meth_sweb_text_7(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_7_reused = false;
    try {
      _jspx_th_sweb_text_7.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_7.setParent(null);
      _jspx_th_sweb_text_7.setName("lego.ver.warning.enable");
      _jspx_th_sweb_text_7.setEscapeHtml(false);
      _jspx_th_sweb_text_7.setEscapeXml(true);
      final int _jspx_eval_sweb_text_7 = _jspx_th_sweb_text_7.doStartTag();
      if (_jspx_th_sweb_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_7);
      _jspx_th_sweb_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_7,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_7_reused);
    }
    return false;
  }

  /**
   * Writes the warning enable result key's text, the content of BATH_WARNING_ENABLE_RESULT.
   */
  private boolean _jspx_meth_sweb_text_8(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_8_reused = false;
    try {
      _jspx_th_sweb_text_8.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_8.setParent(null);
      _jspx_th_sweb_text_8.setName("lego.ver.warning.enable.result");
      _jspx_th_sweb_text_8.setEscapeHtml(false);
      _jspx_th_sweb_text_8.setEscapeXml(true);
      final int _jspx_eval_sweb_text_8 = _jspx_th_sweb_text_8.doStartTag();
      if (_jspx_th_sweb_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_8);
      _jspx_th_sweb_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_8,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_8_reused);
    }
    return false;
  }

  /**
   * Writes the warning enable advice key's text, the content of BATH_WARNING_ENABLE_ADVICE.
   */
  private boolean _jspx_meth_sweb_text_9(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_9_reused = false;
    try {
      _jspx_th_sweb_text_9.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_9.setParent(null);
      _jspx_th_sweb_text_9.setName("lego.ver.warning.enable.advice");
      _jspx_th_sweb_text_9.setEscapeHtml(false);
      _jspx_th_sweb_text_9.setEscapeXml(true);
      final int _jspx_eval_sweb_text_9 = _jspx_th_sweb_text_9.doStartTag();
      if (_jspx_th_sweb_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_9);
      _jspx_th_sweb_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_9,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_9_reused);
    }
    return false;
  }

  /**
   * Writes the warning enable success key's text, the content of BATH_WARNING_ENABLE_SUCCESS.
   */
  private boolean _jspx_meth_sweb_text_10(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_10_reused = false;
    try {
      _jspx_th_sweb_text_10.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_10.setParent(null);
      _jspx_th_sweb_text_10.setName("lego.ver.warning.enable.success");
      _jspx_th_sweb_text_10.setEscapeHtml(false);
      _jspx_th_sweb_text_10.setEscapeXml(true);
      final int _jspx_eval_sweb_text_10 = _jspx_th_sweb_text_10.doStartTag();
      if (_jspx_th_sweb_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_10);
      _jspx_th_sweb_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_10,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_10_reused);
    }
    return false;
  }

  /**
   * Writes the warning disable key's text, the content of BATH_WARNING_DISABLE.
   */
  private boolean _jspx_meth_sweb_text_11(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_11_reused = false;
    try {
      _jspx_th_sweb_text_11.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_11.setParent(null);
      _jspx_th_sweb_text_11.setName("lego.ver.warning.disable");
      _jspx_th_sweb_text_11.setEscapeHtml(false);
      _jspx_th_sweb_text_11.setEscapeXml(true);
      final int _jspx_eval_sweb_text_11 = _jspx_th_sweb_text_11.doStartTag();
      if (_jspx_th_sweb_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_11);
      _jspx_th_sweb_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_11,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_11_reused);
    }
    return false;
  }

  /**
   * Writes the warning disable result key's text, the content of BATH_WARNING_DISABLE_RESULT.
   */
  private boolean _jspx_meth_sweb_text_12(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_12_reused = false;
    try {
      _jspx_th_sweb_text_12.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_12.setParent(null);
      _jspx_th_sweb_text_12.setName("lego.ver.warning.disable.result");
      _jspx_th_sweb_text_12.setEscapeHtml(false);
      _jspx_th_sweb_text_12.setEscapeXml(true);
      final int _jspx_eval_sweb_text_12 = _jspx_th_sweb_text_12.doStartTag();
      if (_jspx_th_sweb_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_12);
      _jspx_th_sweb_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_12,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_12_reused);
    }
    return false;
  }

  /**
   * Writes the warning disable advice key's text, the content of BATH_WARNING_DISABLE_ADVICE.
   */
  private boolean _jspx_meth_sweb_text_13(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_13_reused = false;
    try {
      _jspx_th_sweb_text_13.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_13.setParent(null);
      _jspx_th_sweb_text_13.setName("lego.ver.warning.disable.advice");
      _jspx_th_sweb_text_13.setEscapeHtml(false);
      _jspx_th_sweb_text_13.setEscapeXml(true);
      final int _jspx_eval_sweb_text_13 = _jspx_th_sweb_text_13.doStartTag();
      if (_jspx_th_sweb_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_13);
      _jspx_th_sweb_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_13,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_13_reused);
    }
    return false;
  }

  /**
   * Writes the warning disable success key's text, the content of BATH_WARNING_DISABLE_SUCCESS.
   */
  private boolean _jspx_meth_sweb_text_14(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_14_reused = false;
    try {
      _jspx_th_sweb_text_14.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_14.setParent(null);
      _jspx_th_sweb_text_14.setName("lego.ver.warning.disable.success");
      _jspx_th_sweb_text_14.setEscapeHtml(false);
      _jspx_th_sweb_text_14.setEscapeXml(true);
      final int _jspx_eval_sweb_text_14 = _jspx_th_sweb_text_14.doStartTag();
      if (_jspx_th_sweb_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_14);
      _jspx_th_sweb_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_14,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_14_reused);
    }
    return false;
  }

  /**
   * Writes the normal-voice key's text again, as the content of WARNING for the warning combo's
   * value-1 display.
   */
  private boolean _jspx_meth_sweb_text_15(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_15_reused = false;
    try {
      _jspx_th_sweb_text_15.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_15.setParent(null);
      _jspx_th_sweb_text_15.setName("lego.lab.fault.audio.voice.normal");
      _jspx_th_sweb_text_15.setEscapeHtml(false);
      _jspx_th_sweb_text_15.setEscapeXml(true);
      final int _jspx_eval_sweb_text_15 = _jspx_th_sweb_text_15.doStartTag();
      if (_jspx_th_sweb_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_15);
      _jspx_th_sweb_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_15,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_15_reused);
    }
    return false;
  }

  /**
   * Writes the loop key's text again, as the content of WARNING_LOOP for the warning combo's
   * other-value display.
   */
  private boolean _jspx_meth_sweb_text_16(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_16_reused = false;
    try {
      _jspx_th_sweb_text_16.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_16.setParent(null);
      _jspx_th_sweb_text_16.setName("lego.lab.fault.notify.file.loop");
      _jspx_th_sweb_text_16.setEscapeHtml(false);
      _jspx_th_sweb_text_16.setEscapeXml(true);
      final int _jspx_eval_sweb_text_16 = _jspx_th_sweb_text_16.doStartTag();
      if (_jspx_th_sweb_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_16);
      _jspx_th_sweb_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_16,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_16_reused);
    }
    return false;
  }

  /**
   * Writes the normal-voice key's text for MAJOR, the major combo's value-1 display.
   */
  private boolean _jspx_meth_sweb_text_17(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_17_reused = false;
    try {
      _jspx_th_sweb_text_17.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_17.setParent(null);
      _jspx_th_sweb_text_17.setName("lego.lab.fault.audio.voice.normal");
      _jspx_th_sweb_text_17.setEscapeHtml(false);
      _jspx_th_sweb_text_17.setEscapeXml(true);
      final int _jspx_eval_sweb_text_17 = _jspx_th_sweb_text_17.doStartTag();
      if (_jspx_th_sweb_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_17);
      _jspx_th_sweb_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_17,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_17_reused);
    }
    return false;
  }

  /**
   * Writes the loop key's text for MAJOR_LOOP, the major combo's other-value display.
   */
  private boolean _jspx_meth_sweb_text_18(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_18_reused = false;
    try {
      _jspx_th_sweb_text_18.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_18.setParent(null);
      _jspx_th_sweb_text_18.setName("lego.lab.fault.notify.file.loop");
      _jspx_th_sweb_text_18.setEscapeHtml(false);
      _jspx_th_sweb_text_18.setEscapeXml(true);
      final int _jspx_eval_sweb_text_18 = _jspx_th_sweb_text_18.doStartTag();
      if (_jspx_th_sweb_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_18);
      _jspx_th_sweb_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_18,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_18_reused);
    }
    return false;
  }

  /**
   * Writes the normal-voice key's text for CRITICAL, the critical combo's value-1 display.
   */
  private boolean _jspx_meth_sweb_text_19(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_19_reused = false;
    try {
      _jspx_th_sweb_text_19.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_19.setParent(null);
      _jspx_th_sweb_text_19.setName("lego.lab.fault.audio.voice.normal");
      _jspx_th_sweb_text_19.setEscapeHtml(false);
      _jspx_th_sweb_text_19.setEscapeXml(true);
      final int _jspx_eval_sweb_text_19 = _jspx_th_sweb_text_19.doStartTag();
      if (_jspx_th_sweb_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_19);
      _jspx_th_sweb_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_19,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_19_reused);
    }
    return false;
  }

  /**
   * Writes the loop key's text for CRITICAL_LOOP, the critical combo's other-value display.
   */
  private boolean _jspx_meth_sweb_text_20(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_20_reused = false;
    try {
      _jspx_th_sweb_text_20.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_20.setParent(null);
      _jspx_th_sweb_text_20.setName("lego.lab.fault.notify.file.loop");
      _jspx_th_sweb_text_20.setEscapeHtml(false);
      _jspx_th_sweb_text_20.setEscapeXml(true);
      final int _jspx_eval_sweb_text_20 = _jspx_th_sweb_text_20.doStartTag();
      if (_jspx_th_sweb_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_20);
      _jspx_th_sweb_text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_20,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_20_reused);
    }
    return false;
  }

  /**
   * Runs the window tag, which has a body: the voiceSwitch hidden field, the audio form and the
   * button area, in that order. Apart from the body loop, this helper follows the same borrow,
   * run, reuse-or-release shape as the simple helpers.
   */
  private boolean _jspx_meth_sweb_window_0(final javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    // Not final, because it is replaced by a buffered body writer when the tag asks for its body
    // to be buffered.
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:window
    final com.hs.lego.ui.tag.WindowTag _jspx_th_sweb_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_sweb_window
        .get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_sweb_window_0_reused = false;
    try {
      _jspx_th_sweb_window_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_window_0.setParent(null);
      final int _jspx_eval_sweb_window_0 = _jspx_th_sweb_window_0.doStartTag();
      // SKIP_BODY means the tag suppressed its content, so none of the nested helpers run and the
      // code goes straight to doEndTag.
      if (_jspx_eval_sweb_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Any start result other than EVAL_BODY_INCLUDE here means the body is to be buffered. A
        // body content is pushed onto the page context and becomes the current writer. Nested
        // helpers fetch their writer from the page context, so their output also lands in this
        // buffer and the tag can process it as a whole.
        if (_jspx_eval_sweb_window_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_sweb_window_0);
        }
        // The body is written once, and written again each time doAfterBody returns
        // EVAL_BODY_AGAIN; any other value ends the loop.
        do {
          out.write("\n");
          out.write("\t\t\t");
          // A true result from a nested helper means SKIP_PAGE. It is passed straight up so the
          // service method stops, and the finally block still releases this handler.
          if (_jspx_meth_s_hidden_0(_jspx_th_sweb_window_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t");
          if (_jspx_meth_sweb_form_0(_jspx_th_sweb_window_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t");
          if (_jspx_meth_sweb_buttonArea_0(_jspx_th_sweb_window_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t");
          final int evalDoAfterBody = _jspx_th_sweb_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the body content pushed above, restoring the enclosing writer. It only runs in the
        // buffered case so the push and pop stay paired.
        if (_jspx_eval_sweb_window_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      // doEndTag runs in every case, including after a skipped body, and can itself end the page.
      if (_jspx_th_sweb_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_window.reuse(_jspx_th_sweb_window_0);
      _jspx_th_sweb_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_window_0,
          _jsp_getInstanceManager(), _jspx_th_sweb_window_0_reused);
    }
    return false;
  }

  /**
   * Writes the hidden input with id and name voiceSwitch as the first child of the window, outside
   * the form. It draws from the id-and-name hidden pool.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_window_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:hidden
    final org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_sweb_hidden_id_name_nobody
        .get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      // The parent is passed as the generic JspTag type and cast to Tag, because setParent takes a
      // Tag; every nested helper casts its parent this way.
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_window_0);
      _jspx_th_s_hidden_0.setId("voiceSwitch");
      _jspx_th_s_hidden_0.setName("voiceSwitch");
      final int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_hidden_id_name_nobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0,
          _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Runs the form tag named and identified as audioForm. Its body is a table with a header row
   * followed by one row each for critical, major, warning and info. Each row pairs an enable
   * checkbox, a label cell, a sound combo with its hidden value field, and a listen link. The body
   * handling matches the window helper: optional buffering, a doAfterBody loop, then popBody.
   */
  private boolean _jspx_meth_sweb_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_window_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:form
    final com.hs.lego.ui.tag.FormTag _jspx_th_sweb_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_sweb_form_onEnter_name_id_focus
        .get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_sweb_form_0_reused = false;
    try {
      _jspx_th_sweb_form_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_window_0);
      _jspx_th_sweb_form_0.setName("audioForm");
      _jspx_th_sweb_form_0.setId("audioForm");
      // The focus target is given as critical_focus, while the first row's checkbox has the id
      // critical.
      _jspx_th_sweb_form_0.setFocus("critical_focus");
      // Pressing Enter runs the same script as the save button: setAudio, then voicePlayerShutUp.
      _jspx_th_sweb_form_0.setOnEnter("setAudio();voicePlayerShutUp()");
      final int _jspx_eval_sweb_form_0 = _jspx_th_sweb_form_0.doStartTag();
      if (_jspx_eval_sweb_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_sweb_form_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_sweb_form_0);
        }
        do {
          out.write("\n");
          // The header row has three labelled columns (enable, alarm level, notify file), an empty
          // 60px spacer, and a listen column, filled by text helpers 21 to 24.
          out.write("\t\t\t<div style=\"padding: 20px 30px;\">\n");
          out.write("\t\t\t\t<table>\n");
          out.write("\t\t\t\t\t<tr>\n");
          out.write("\t\t\t\t\t\t<th width=\"100px\" align=\"left\" class=\"padding_top\">\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_sweb_text_21(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t</th>\n");
          out.write("\t\t\t\t\t\t<th width=\"100px\" align=\"left\" class=\"padding_top\">\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_sweb_text_22(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t</th>\n");
          out.write("\t\t\t\t\t\t<th width=\"150px\" align=\"left\" class=\"padding_top\">\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_sweb_text_23(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t</th>\n");
          out.write("\t\t\t\t\t\t<td width=\"60px\" class=\"padding_top\"></td>\n");
          out.write("\t\t\t\t\t\t<th width=\"40px\" align=\"left\" align=\"center\" class=\"padding_top\">\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_sweb_text_24(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t</th>\n");
          out.write("\t\t\t\t\t</tr>\n");
          out.write("\t\t\t\t\t<tr>\n");
          out.write("\t\t\t\t\t\t<th>\n");
          out.write("\t\t\t\t\t\t\t");
          // The setting.id hidden field is written inside the critical row's first cell, just
          // before that row's checkbox. Only one such field appears in the form.
          if (_jspx_meth_s_hidden_1(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_sweb_checkbox_0(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t</th>\n");
          // The label cell id is the combo id plus "_label"; each of the four rows follows this
          // pattern.
          out.write("\t\t\t\t\t\t<td id=\"criticalCombo_label\">\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_sweb_text_25(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t<td class=\"padding_button\">\n");
          out.write("\t\t\t\t\t\t\t");
          // The combo and the hidden input after it share one cell. The startup script reads the
          // hidden input's value and sets the combo's display from it.
          if (_jspx_meth_sweb_combobox_0(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_s_hidden_2(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t</td>\n");
          // Empty cell under the header row's spacer column, keeping the listen column aligned.
          out.write("<td></td>\n");
          out.write("\t\t\t\t\t\t<th align=\"center\">\n");
          // The listen link calls listen with the anchor element and the level name critical. The
          // trailing "return false" stops the browser following the "#" href. The image title and
          // source come from the property and URL helpers written into the open attributes.
          out.write(
              "\t\t\t\t\t\t\t<a href=\"#\" onclick=\"listen(this,'critical','','');return false;\" id=\"criticalImg\"  style=\"text-decoration:none\"><img  title=\"");
          if (_jspx_meth_s_property_0(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\" \n");
          out.write("\t\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_sweb_url_1(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\" />\n");
          out.write("\t\t\t\t\t\t\t</a>\n");
          // A second image with the pause picture is written hidden (display none), with id
          // criticalImgPic. It is the only pause image in this row; the other rows follow the same
          // pattern with their own level prefixes.
          out.write(
              "\t\t\t\t\t\t\t<img  id=\"criticalImgPic\" src=\"");
          if (_jspx_meth_sweb_url_2(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\" style=\"display: none;\"/>\n");
          out.write("\t\t\t\t\t\t</th>\n");
          out.write("\t\t\t\t\t</tr>\n");
          // The major row repeats the critical row's layout with the major ids, the majorCombo
          // combo and the majorHidden field, minus the setting.id field.
          out.write("\t\t\t\t\t<tr>\n");
          out.write("\t\t\t\t\t\t<th>\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_sweb_checkbox_1(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t</th>\n");
          out.write("\t\t\t\t\t\t<td id=\"majorCombo_label\">\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_sweb_text_26(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t<td class=\"padding_button\">\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_sweb_combobox_1(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_s_hidden_3(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t</td>\n");
          out.write("<td></td>\n");
          out.write("\t\t\t\t\t\t<th align=\"center\">\n");
          out.write(
              "\t\t\t\t\t\t\t<a href=\"#\" onclick=\"listen(this,'major','','');return false;\" id=\"majorImg\"  style=\"text-decoration:none\"><img  title=\"");
          if (_jspx_meth_s_property_1(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\" \n");
          out.write("\t\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_sweb_url_3(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\" />\n");
          out.write("\t\t\t\t\t\t\t</a>\n");
          out.write(
              "\t\t\t\t\t\t\t<img  id=\"majorImgPic\" src=\"");
          if (_jspx_meth_sweb_url_4(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\" style=\"display: none;\"/>\n");
          out.write("\t\t\t\t\t\t</th>\n");
          out.write("\t\t\t\t\t</tr>\n");
          // The warning row uses the warning checkbox, warningCombo and warningHidden. Its label
          // cell is filled from the alarmLevel.minor key.
          out.write("\t\t\t\t\t<tr>\n");
          out.write("\t\t\t\t\t\t<th>\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_sweb_checkbox_2(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t</th>\n");
          out.write("\t\t\t\t\t\t<td id=\"warningCombo_label\">\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_sweb_text_27(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t<td class=\"padding_button\">\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_sweb_combobox_2(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_s_hidden_4(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t</td>\n");
          out.write("<td></td>\n");
          out.write("\t\t\t\t\t\t<th align=\"center\">\n");
          out.write(
              "\t\t\t\t\t\t\t<a href=\"#\" onclick=\"listen(this,'warning','','');return false;\"  id=\"warningImg\" style=\"text-decoration:none\"><img  title=\"");
          if (_jspx_meth_s_property_2(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\" \n");
          out.write("\t\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_sweb_url_5(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\" />\n");
          out.write("\t\t\t\t\t\t\t</a>\n");
          out.write(
              "\t\t\t\t\t\t\t<img  id=\"warningImgPic\" src=\"");
          if (_jspx_meth_sweb_url_6(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\" style=\"display: none;\"/>\n");
          out.write("\t\t\t\t\t\t</th>\n");
          out.write("\t\t\t\t\t</tr>\n");
          // The info row uses the info checkbox, infoCombo and infoHidden. Its label cell is
          // filled from the alarmLevel.warning key.
          out.write("\t\t\t\t\t<tr>\n");
          out.write("\t\t\t\t\t\t<th>\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_sweb_checkbox_3(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t</th>\n");
          out.write("\t\t\t\t\t\t<td id=\"infoCombo_label\">\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_sweb_text_28(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t<td class=\"padding_button\">\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_sweb_combobox_3(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_s_hidden_5(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t</td>\n");
          out.write("<td></td>\n");
          out.write("\t\t\t\t\t\t<th align=\"center\">\n");
          out.write(
              "\t\t\t\t\t\t\t<a href=\"#\" onclick=\"listen(this,'info','','');return false;\" id=\"infoImg\"  style=\"text-decoration:none\"><img  title=\"");
          if (_jspx_meth_s_property_3(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\" \n");
          out.write("\t\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_sweb_url_7(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\" />\n");
          out.write("\t\t\t\t\t\t\t</a>\n");
          out.write(
              "\t\t\t\t\t\t\t<img id=\"infoImgPic\"  src=\"");
          if (_jspx_meth_sweb_url_8(_jspx_th_sweb_form_0, _jspx_page_context))
            return true;
          out.write("\" style=\"display: none;\"/>\n");
          out.write("\t\t\t\t\t\t</th>\n");
          out.write("\t\t\t\t\t</tr>\n");
          out.write("\t\t\t\t</table>\n");
          out.write("\t\t\t</div>\n");
          out.write("\t\t\t");
          // Same end-of-body handling as the window tag: repeat only on EVAL_BODY_AGAIN, then pop
          // the buffer if one was pushed.
          final int evalDoAfterBody = _jspx_th_sweb_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sweb_form_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_sweb_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_form_onEnter_name_id_focus.reuse(_jspx_th_sweb_form_0);
      _jspx_th_sweb_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_form_0,
          _jsp_getInstanceManager(), _jspx_th_sweb_form_0_reused);
    }
    return false;
  }

  /**
   * Writes the enable column header from the com.enable key. The parent is now the form tag rather
   * than null.
   */
  private boolean _jspx_meth_sweb_text_21(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_21 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_21_reused = false;
    try {
      _jspx_th_sweb_text_21.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_sweb_text_21.setName("lego.lab.com.enable");
      _jspx_th_sweb_text_21.setEscapeHtml(false);
      _jspx_th_sweb_text_21.setEscapeXml(true);
      final int _jspx_eval_sweb_text_21 = _jspx_th_sweb_text_21.doStartTag();
      if (_jspx_th_sweb_text_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_21);
      _jspx_th_sweb_text_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_21,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_21_reused);
    }
    return false;
  }

  /**
   * Writes the alarm level column header from the alarmLevel key.
   */
  private boolean _jspx_meth_sweb_text_22(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_22 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_22_reused = false;
    try {
      _jspx_th_sweb_text_22.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_22.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_sweb_text_22.setName("lego.lab.fault.alarmLevel");
      _jspx_th_sweb_text_22.setEscapeHtml(false);
      _jspx_th_sweb_text_22.setEscapeXml(true);
      final int _jspx_eval_sweb_text_22 = _jspx_th_sweb_text_22.doStartTag();
      if (_jspx_th_sweb_text_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_22);
      _jspx_th_sweb_text_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_22,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_22_reused);
    }
    return false;
  }

  /**
   * Writes the notify file column header from the notify.file key, above the combo column.
   */
  private boolean _jspx_meth_sweb_text_23(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_23 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_23_reused = false;
    try {
      _jspx_th_sweb_text_23.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_sweb_text_23.setName("lego.lab.fault.notify.file");
      _jspx_th_sweb_text_23.setEscapeHtml(false);
      _jspx_th_sweb_text_23.setEscapeXml(true);
      final int _jspx_eval_sweb_text_23 = _jspx_th_sweb_text_23.doStartTag();
      if (_jspx_th_sweb_text_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_23);
      _jspx_th_sweb_text_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_23,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_23_reused);
    }
    return false;
  }

  /**
   * Writes the listen column header from the notify.listen key. The property helpers reuse the
   * same key for the listen images' titles.
   */
  private boolean _jspx_meth_sweb_text_24(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_24 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_24_reused = false;
    try {
      _jspx_th_sweb_text_24.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_24.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_sweb_text_24.setName("lego.lab.fault.notify.listen");
      _jspx_th_sweb_text_24.setEscapeHtml(false);
      _jspx_th_sweb_text_24.setEscapeXml(true);
      final int _jspx_eval_sweb_text_24 = _jspx_th_sweb_text_24.doStartTag();
      if (_jspx_th_sweb_text_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_24);
      _jspx_th_sweb_text_24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_24,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_24_reused);
    }
    return false;
  }

  /**
   * Writes the hidden input named setting.id. It is the only hidden tag here that sets no id,
   * which is why it uses the name-only pool.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:hidden
    final org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_sweb_hidden_name_nobody
        .get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_s_hidden_1.setName("setting.id");
      final int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_hidden_name_nobody.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1,
          _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Writes the critical checkbox with id critical, bound to setting.isEnabledCritical.
   */
  private boolean _jspx_meth_sweb_checkbox_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:checkbox
    final com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_sweb_checkbox_0 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_sweb_checkbox_onkeydown_onclick_name_id_nobody
        .get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_sweb_checkbox_0_reused = false;
    try {
      _jspx_th_sweb_checkbox_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_checkbox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_sweb_checkbox_0.setId("critical");
      _jspx_th_sweb_checkbox_0.setName("setting.isEnabledCritical");
      // Click and keydown both call setting with this checkbox's id and its combo's id, the
      // two-argument form of the call the startup script makes once per level.
      _jspx_th_sweb_checkbox_0.setOnkeydown("setting('critical','criticalCombo')");
      _jspx_th_sweb_checkbox_0.setOnclick("setting('critical','criticalCombo')");
      final int _jspx_eval_sweb_checkbox_0 = _jspx_th_sweb_checkbox_0.doStartTag();
      if (_jspx_th_sweb_checkbox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_checkbox_onkeydown_onclick_name_id_nobody.reuse(_jspx_th_sweb_checkbox_0);
      _jspx_th_sweb_checkbox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_checkbox_0,
          _jsp_getInstanceManager(), _jspx_th_sweb_checkbox_0_reused);
    }
    return false;
  }

  /**
   * Writes the critical level's label from the alarmLevel.critical key into the
   * criticalCombo_label cell.
   */
  private boolean _jspx_meth_sweb_text_25(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_25 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_25_reused = false;
    try {
      _jspx_th_sweb_text_25.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_25.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_sweb_text_25.setName("lego.lab.fault.alarmLevel.critical");
      _jspx_th_sweb_text_25.setEscapeHtml(false);
      _jspx_th_sweb_text_25.setEscapeXml(true);
      final int _jspx_eval_sweb_text_25 = _jspx_th_sweb_text_25.doStartTag();
      if (_jspx_th_sweb_text_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_25);
      _jspx_th_sweb_text_25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_25,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_25_reused);
    }
    return false;
  }

  /**
   * Writes the read-only, required critical sound combo with id criticalCombo. Its choices come
   * from a literal simple-data list, and setComboHidden1 is named as its select handler. The other
   * three combos differ only in id, handler number and the third column of their data.
   */
  private boolean _jspx_meth_sweb_combobox_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:combobox
    final com.hs.lego.ui.tag.ComboBoxTag _jspx_th_sweb_combobox_0 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_sweb_combobox_value_simpleData_required_readonly_onBeforeQuery_name_id_dataUrl_blankText_nobody
        .get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_sweb_combobox_0_reused = false;
    try {
      _jspx_th_sweb_combobox_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_combobox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      // The data URL, display field and value field are set to empty strings; the simpleData
      // attribute below supplies the list.
      _jspx_th_sweb_combobox_0.setDataUrl("");
      _jspx_th_sweb_combobox_0.setDisplayField("");
      _jspx_th_sweb_combobox_0.setValueField("");
      _jspx_th_sweb_combobox_0.setRequired("true");
      // The blank text is an OGNL expression that looks up the com.voice key, shown while nothing
      // is chosen.
      _jspx_th_sweb_combobox_0.setBlankText("%{getText('lego.ver.com.voice')}");
      _jspx_th_sweb_combobox_0.setOncmbselect(" setComboHidden1");
      // Starts at -1, the same value the startup script treats as "no choice" by clearing the
      // combo display.
      _jspx_th_sweb_combobox_0.setCombValue("-1");
      // Each row is [value, display text, key]. Value 1 uses the normal-voice text and value 2 the
      // loop text. The startup script uses the same pairing, showing the normal text for 1 and the
      // loop text for any other value except -1.
      _jspx_th_sweb_combobox_0.setSimpleData(
          "[[1,'%{getText('lego.lab.fault.audio.voice.normal')}','critical'],[2,'%{getText('lego.lab.fault.notify.file.loop')}','critical_loop']]");
      _jspx_th_sweb_combobox_0.setId("criticalCombo");
      // The combo's name is empty. The row's only input named after setting.audioCritical is the
      // hidden input written next.
      _jspx_th_sweb_combobox_0.setName("");
      _jspx_th_sweb_combobox_0.setReadonly("true");
      final int _jspx_eval_sweb_combobox_0 = _jspx_th_sweb_combobox_0.doStartTag();
      if (_jspx_th_sweb_combobox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_combobox_value_simpleData_required_readonly_onBeforeQuery_name_id_dataUrl_blankText_nobody
          .reuse(_jspx_th_sweb_combobox_0);
      _jspx_th_sweb_combobox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_combobox_0,
          _jsp_getInstanceManager(), _jspx_th_sweb_combobox_0_reused);
    }
    return false;
  }

  /**
   * Writes the hidden input criticalHidden, named setting.audioCritical. The startup script reads
   * its id, so renaming the id breaks the restore of the combo display.
   */
  private boolean _jspx_meth_s_hidden_2(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:hidden
    final org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_sweb_hidden_id_name_nobody
        .get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_2_reused = false;
    try {
      _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_s_hidden_2.setName("setting.audioCritical");
      _jspx_th_s_hidden_2.setId("criticalHidden");
      final int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
      if (_jspx_th_s_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_hidden_id_name_nobody.reuse(_jspx_th_s_hidden_2);
      _jspx_th_s_hidden_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_2,
          _jsp_getInstanceManager(), _jspx_th_s_hidden_2_reused);
    }
    return false;
  }

  /**
   * Writes the listen image's title for the critical row by evaluating getText on the
   * notify.listen key.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_s_property_0.setValue("%{getText('lego.lab.fault.notify.listen')}");
      final int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0,
          _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the listen button image for the critical row's link, without request
   * parameters.
   */
  private boolean _jspx_meth_sweb_url_1(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_sweb_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_sweb_url_value_nobody
        .get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_sweb_url_1_reused = false;
    try {
      _jspx_th_sweb_url_1.setPageContext(_jspx_page_context);
      _jspx_th_sweb_url_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_sweb_url_1
          .setValue("/resources/skins/default/images/button/listen.gif");
      _jspx_th_sweb_url_1.setIncludeParams("none");
      final int _jspx_eval_sweb_url_1 = _jspx_th_sweb_url_1.doStartTag();
      if (_jspx_th_sweb_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_url_value_nobody.reuse(_jspx_th_sweb_url_1);
      _jspx_th_sweb_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_url_1,
          _jsp_getInstanceManager(), _jspx_th_sweb_url_1_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the pause image for the hidden criticalImgPic element.
   */
  private boolean _jspx_meth_sweb_url_2(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_sweb_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_sweb_url_value_nobody
        .get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_sweb_url_2_reused = false;
    try {
      _jspx_th_sweb_url_2.setPageContext(_jspx_page_context);
      _jspx_th_sweb_url_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_sweb_url_2.setValue("/resources/skins/default/images/button/pause.gif");
      _jspx_th_sweb_url_2.setIncludeParams("none");
      final int _jspx_eval_sweb_url_2 = _jspx_th_sweb_url_2.doStartTag();
      if (_jspx_th_sweb_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_url_value_nobody.reuse(_jspx_th_sweb_url_2);
      _jspx_th_sweb_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_url_2,
          _jsp_getInstanceManager(), _jspx_th_sweb_url_2_reused);
    }
    return false;
  }

  /**
   * Writes the major checkbox with id major, bound to setting.isEnabledMajor, whose click and
   * keydown call setting with the major ids.
   */
  private boolean _jspx_meth_sweb_checkbox_1(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:checkbox
    final com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_sweb_checkbox_1 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_sweb_checkbox_onkeydown_onclick_name_id_nobody
        .get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_sweb_checkbox_1_reused = false;
    try {
      _jspx_th_sweb_checkbox_1.setPageContext(_jspx_page_context);
      _jspx_th_sweb_checkbox_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_sweb_checkbox_1.setId("major");
      _jspx_th_sweb_checkbox_1.setName("setting.isEnabledMajor");
      _jspx_th_sweb_checkbox_1.setOnkeydown("setting('major','majorCombo')");
      _jspx_th_sweb_checkbox_1.setOnclick("setting('major','majorCombo')");
      final int _jspx_eval_sweb_checkbox_1 = _jspx_th_sweb_checkbox_1.doStartTag();
      if (_jspx_th_sweb_checkbox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_checkbox_onkeydown_onclick_name_id_nobody.reuse(_jspx_th_sweb_checkbox_1);
      _jspx_th_sweb_checkbox_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_checkbox_1,
          _jsp_getInstanceManager(), _jspx_th_sweb_checkbox_1_reused);
    }
    return false;
  }

  /**
   * Writes the major level's label from the alarmLevel.major key.
   */
  private boolean _jspx_meth_sweb_text_26(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_26 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_26_reused = false;
    try {
      _jspx_th_sweb_text_26.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_26.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_sweb_text_26.setName("lego.lab.fault.alarmLevel.major");
      _jspx_th_sweb_text_26.setEscapeHtml(false);
      _jspx_th_sweb_text_26.setEscapeXml(true);
      final int _jspx_eval_sweb_text_26 = _jspx_th_sweb_text_26.doStartTag();
      if (_jspx_th_sweb_text_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_26);
      _jspx_th_sweb_text_26_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_26,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_26_reused);
    }
    return false;
  }

  /**
   * Writes majorCombo, configured like the critical combo but with the setComboHidden2 handler and
   * major and major_loop in the data's third column.
   */
  private boolean _jspx_meth_sweb_combobox_1(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:combobox
    final com.hs.lego.ui.tag.ComboBoxTag _jspx_th_sweb_combobox_1 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_sweb_combobox_value_simpleData_required_readonly_onBeforeQuery_name_id_dataUrl_blankText_nobody
        .get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_sweb_combobox_1_reused = false;
    try {
      _jspx_th_sweb_combobox_1.setPageContext(_jspx_page_context);
      _jspx_th_sweb_combobox_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_sweb_combobox_1.setDataUrl("");
      _jspx_th_sweb_combobox_1.setDisplayField("");
      _jspx_th_sweb_combobox_1.setValueField("");
      _jspx_th_sweb_combobox_1.setRequired("true");
      _jspx_th_sweb_combobox_1.setBlankText("%{getText('lego.ver.com.voice')}");
      _jspx_th_sweb_combobox_1.setOncmbselect(" setComboHidden2");
      _jspx_th_sweb_combobox_1.setCombValue("-1");
      _jspx_th_sweb_combobox_1.setSimpleData(
          "[[1,'%{getText('lego.lab.fault.audio.voice.normal')}','major'],[2,'%{getText('lego.lab.fault.notify.file.loop')}','major_loop']]");
      _jspx_th_sweb_combobox_1.setId("majorCombo");
      _jspx_th_sweb_combobox_1.setName("");
      _jspx_th_sweb_combobox_1.setReadonly("true");
      final int _jspx_eval_sweb_combobox_1 = _jspx_th_sweb_combobox_1.doStartTag();
      if (_jspx_th_sweb_combobox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_combobox_value_simpleData_required_readonly_onBeforeQuery_name_id_dataUrl_blankText_nobody
          .reuse(_jspx_th_sweb_combobox_1);
      _jspx_th_sweb_combobox_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_combobox_1,
          _jsp_getInstanceManager(), _jspx_th_sweb_combobox_1_reused);
    }
    return false;
  }

  /**
   * Writes majorHidden, named setting.audioMajor, which the startup script reads to restore
   * majorCombo's display.
   */
  private boolean _jspx_meth_s_hidden_3(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:hidden
    final org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_3 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_sweb_hidden_id_name_nobody
        .get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_3_reused = false;
    try {
      _jspx_th_s_hidden_3.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_s_hidden_3.setName("setting.audioMajor");
      _jspx_th_s_hidden_3.setId("majorHidden");
      final int _jspx_eval_s_hidden_3 = _jspx_th_s_hidden_3.doStartTag();
      if (_jspx_th_s_hidden_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_hidden_id_name_nobody.reuse(_jspx_th_s_hidden_3);
      _jspx_th_s_hidden_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_3,
          _jsp_getInstanceManager(), _jspx_th_s_hidden_3_reused);
    }
    return false;
  }

  /**
   * Writes the listen image's title for the major row from the notify.listen key.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_s_property_1.setValue("%{getText('lego.lab.fault.notify.listen')}");
      final int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1,
          _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Writes the listen image URL for the major row's link.
   */
  private boolean _jspx_meth_sweb_url_3(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_sweb_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_sweb_url_value_nobody
        .get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_sweb_url_3_reused = false;
    try {
      _jspx_th_sweb_url_3.setPageContext(_jspx_page_context);
      _jspx_th_sweb_url_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_sweb_url_3
          .setValue("/resources/skins/default/images/button/listen.gif");
      _jspx_th_sweb_url_3.setIncludeParams("none");
      final int _jspx_eval_sweb_url_3 = _jspx_th_sweb_url_3.doStartTag();
      if (_jspx_th_sweb_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_url_value_nobody.reuse(_jspx_th_sweb_url_3);
      _jspx_th_sweb_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_url_3,
          _jsp_getInstanceManager(), _jspx_th_sweb_url_3_reused);
    }
    return false;
  }

  /**
   * Writes the pause image URL for the hidden majorImgPic element.
   */
  private boolean _jspx_meth_sweb_url_4(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_sweb_url_4 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_sweb_url_value_nobody
        .get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_sweb_url_4_reused = false;
    try {
      _jspx_th_sweb_url_4.setPageContext(_jspx_page_context);
      _jspx_th_sweb_url_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_sweb_url_4.setValue("/resources/skins/default/images/button/pause.gif");
      _jspx_th_sweb_url_4.setIncludeParams("none");
      final int _jspx_eval_sweb_url_4 = _jspx_th_sweb_url_4.doStartTag();
      if (_jspx_th_sweb_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_url_value_nobody.reuse(_jspx_th_sweb_url_4);
      _jspx_th_sweb_url_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_url_4,
          _jsp_getInstanceManager(), _jspx_th_sweb_url_4_reused);
    }
    return false;
  }

  /**
   * Writes the warning checkbox with id warning, bound to setting.isEnabledWarn, whose click and
   * keydown call setting with the warning ids.
   */
  private boolean _jspx_meth_sweb_checkbox_2(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:checkbox
    final com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_sweb_checkbox_2 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_sweb_checkbox_onkeydown_onclick_name_id_nobody
        .get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_sweb_checkbox_2_reused = false;
    try {
      _jspx_th_sweb_checkbox_2.setPageContext(_jspx_page_context);
      _jspx_th_sweb_checkbox_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_sweb_checkbox_2.setId("warning");
      _jspx_th_sweb_checkbox_2.setName("setting.isEnabledWarn");
      _jspx_th_sweb_checkbox_2.setOnkeydown("setting('warning','warningCombo')");
      _jspx_th_sweb_checkbox_2.setOnclick("setting('warning','warningCombo')");
      final int _jspx_eval_sweb_checkbox_2 = _jspx_th_sweb_checkbox_2.doStartTag();
      if (_jspx_th_sweb_checkbox_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_checkbox_onkeydown_onclick_name_id_nobody.reuse(_jspx_th_sweb_checkbox_2);
      _jspx_th_sweb_checkbox_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_checkbox_2,
          _jsp_getInstanceManager(), _jspx_th_sweb_checkbox_2_reused);
    }
    return false;
  }

  /**
   * Writes the warning row's label from the alarmLevel.minor key.
   */
  private boolean _jspx_meth_sweb_text_27(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_27 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_27_reused = false;
    try {
      _jspx_th_sweb_text_27.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_27.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_sweb_text_27.setName("lego.lab.fault.alarmLevel.minor");
      _jspx_th_sweb_text_27.setEscapeHtml(false);
      _jspx_th_sweb_text_27.setEscapeXml(true);
      final int _jspx_eval_sweb_text_27 = _jspx_th_sweb_text_27.doStartTag();
      if (_jspx_th_sweb_text_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_27);
      _jspx_th_sweb_text_27_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_27,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_27_reused);
    }
    return false;
  }

  /**
   * Writes warningCombo, configured like the others but with the setComboHidden3 handler.
   */
  private boolean _jspx_meth_sweb_combobox_2(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:combobox
    final com.hs.lego.ui.tag.ComboBoxTag _jspx_th_sweb_combobox_2 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_sweb_combobox_value_simpleData_required_readonly_onBeforeQuery_name_id_dataUrl_blankText_nobody
        .get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_sweb_combobox_2_reused = false;
    try {
      _jspx_th_sweb_combobox_2.setPageContext(_jspx_page_context);
      _jspx_th_sweb_combobox_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_sweb_combobox_2.setDataUrl("");
      _jspx_th_sweb_combobox_2.setDisplayField("");
      _jspx_th_sweb_combobox_2.setValueField("");
      _jspx_th_sweb_combobox_2.setRequired("true");
      _jspx_th_sweb_combobox_2.setBlankText("%{getText('lego.ver.com.voice')}");
      _jspx_th_sweb_combobox_2.setOncmbselect(" setComboHidden3");
      _jspx_th_sweb_combobox_2.setCombValue("-1");
      // Here the data's third column holds warn and warn_loop, while the checkbox id and the
      // JavaScript level name are warning.
      _jspx_th_sweb_combobox_2.setSimpleData(
          "[[1,'%{getText('lego.lab.fault.audio.voice.normal')}','warn'],[2,'%{getText('lego.lab.fault.notify.file.loop')}','warn_loop']]");
      _jspx_th_sweb_combobox_2.setId("warningCombo");
      _jspx_th_sweb_combobox_2.setName("");
      _jspx_th_sweb_combobox_2.setReadonly("true");
      final int _jspx_eval_sweb_combobox_2 = _jspx_th_sweb_combobox_2.doStartTag();
      if (_jspx_th_sweb_combobox_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_combobox_value_simpleData_required_readonly_onBeforeQuery_name_id_dataUrl_blankText_nobody
          .reuse(_jspx_th_sweb_combobox_2);
      _jspx_th_sweb_combobox_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_combobox_2,
          _jsp_getInstanceManager(), _jspx_th_sweb_combobox_2_reused);
    }
    return false;
  }

  /**
   * Writes warningHidden, named setting.audioWarn, which the startup script reads to restore
   * warningCombo's display.
   */
  private boolean _jspx_meth_s_hidden_4(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:hidden
    final org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_4 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_sweb_hidden_id_name_nobody
        .get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_4_reused = false;
    try {
      _jspx_th_s_hidden_4.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_s_hidden_4.setName("setting.audioWarn");
      _jspx_th_s_hidden_4.setId("warningHidden");
      final int _jspx_eval_s_hidden_4 = _jspx_th_s_hidden_4.doStartTag();
      if (_jspx_th_s_hidden_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_hidden_id_name_nobody.reuse(_jspx_th_s_hidden_4);
      _jspx_th_s_hidden_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_4,
          _jsp_getInstanceManager(), _jspx_th_s_hidden_4_reused);
    }
    return false;
  }

  /**
   * Writes the listen image's title for the warning row from the notify.listen key.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_s_property_2.setValue("%{getText('lego.lab.fault.notify.listen')}");
      final int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2,
          _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Writes the listen image URL for the warning row's link.
   */
  private boolean _jspx_meth_sweb_url_5(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_sweb_url_5 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_sweb_url_value_nobody
        .get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_sweb_url_5_reused = false;
    try {
      _jspx_th_sweb_url_5.setPageContext(_jspx_page_context);
      _jspx_th_sweb_url_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_sweb_url_5
          .setValue("/resources/skins/default/images/button/listen.gif");
      _jspx_th_sweb_url_5.setIncludeParams("none");
      final int _jspx_eval_sweb_url_5 = _jspx_th_sweb_url_5.doStartTag();
      if (_jspx_th_sweb_url_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_url_value_nobody.reuse(_jspx_th_sweb_url_5);
      _jspx_th_sweb_url_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_url_5,
          _jsp_getInstanceManager(), _jspx_th_sweb_url_5_reused);
    }
    return false;
  }

  /**
   * Writes the pause image URL for the hidden warningImgPic element.
   */
  private boolean _jspx_meth_sweb_url_6(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_sweb_url_6 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_sweb_url_value_nobody
        .get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_sweb_url_6_reused = false;
    try {
      _jspx_th_sweb_url_6.setPageContext(_jspx_page_context);
      _jspx_th_sweb_url_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_sweb_url_6.setValue("/resources/skins/default/images/button/pause.gif");
      _jspx_th_sweb_url_6.setIncludeParams("none");
      final int _jspx_eval_sweb_url_6 = _jspx_th_sweb_url_6.doStartTag();
      if (_jspx_th_sweb_url_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_url_value_nobody.reuse(_jspx_th_sweb_url_6);
      _jspx_th_sweb_url_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_url_6,
          _jsp_getInstanceManager(), _jspx_th_sweb_url_6_reused);
    }
    return false;
  }

  /**
   * Writes the info checkbox with id info, bound to setting.isEnabledInfo. Its handler strings put
   * spaces after the parentheses and commas, which JavaScript ignores.
   */
  private boolean _jspx_meth_sweb_checkbox_3(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:checkbox
    final com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_sweb_checkbox_3 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_sweb_checkbox_onkeydown_onclick_name_id_nobody
        .get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_sweb_checkbox_3_reused = false;
    try {
      _jspx_th_sweb_checkbox_3.setPageContext(_jspx_page_context);
      _jspx_th_sweb_checkbox_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_sweb_checkbox_3.setId("info");
      _jspx_th_sweb_checkbox_3.setName("setting.isEnabledInfo");
      _jspx_th_sweb_checkbox_3.setOnkeydown("setting( 'info', 'infoCombo')");
      _jspx_th_sweb_checkbox_3.setOnclick("setting( 'info', 'infoCombo')");
      final int _jspx_eval_sweb_checkbox_3 = _jspx_th_sweb_checkbox_3.doStartTag();
      if (_jspx_th_sweb_checkbox_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_checkbox_onkeydown_onclick_name_id_nobody.reuse(_jspx_th_sweb_checkbox_3);
      _jspx_th_sweb_checkbox_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_checkbox_3,
          _jsp_getInstanceManager(), _jspx_th_sweb_checkbox_3_reused);
    }
    return false;
  }

  /**
   * Writes the info row's label from the alarmLevel.warning key.
   */
  private boolean _jspx_meth_sweb_text_28(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_sweb_text_28 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_sweb_text_28_reused = false;
    try {
      _jspx_th_sweb_text_28.setPageContext(_jspx_page_context);
      _jspx_th_sweb_text_28.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_sweb_text_28.setName("lego.lab.fault.alarmLevel.warning");
      _jspx_th_sweb_text_28.setEscapeHtml(false);
      _jspx_th_sweb_text_28.setEscapeXml(true);
      final int _jspx_eval_sweb_text_28 = _jspx_th_sweb_text_28.doStartTag();
      if (_jspx_th_sweb_text_28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_text_name_escapeXml_escapeHtml.reuse(_jspx_th_sweb_text_28);
      _jspx_th_sweb_text_28_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_text_28,
          _jsp_getInstanceManager(), _jspx_th_sweb_text_28_reused);
    }
    return false;
  }

  /**
   * Writes infoCombo with the setComboHidden4 handler and info and info_loop in the data's third
   * column.
   */
  private boolean _jspx_meth_sweb_combobox_3(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:combobox
    final com.hs.lego.ui.tag.ComboBoxTag _jspx_th_sweb_combobox_3 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_sweb_combobox_value_simpleData_required_readonly_onBeforeQuery_name_id_dataUrl_blankText_nobody
        .get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_sweb_combobox_3_reused = false;
    try {
      _jspx_th_sweb_combobox_3.setPageContext(_jspx_page_context);
      _jspx_th_sweb_combobox_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_sweb_combobox_3.setDataUrl("");
      _jspx_th_sweb_combobox_3.setDisplayField("");
      _jspx_th_sweb_combobox_3.setValueField("");
      _jspx_th_sweb_combobox_3.setRequired("true");
      _jspx_th_sweb_combobox_3.setBlankText("%{getText('lego.ver.com.voice')}");
      _jspx_th_sweb_combobox_3.setOncmbselect(" setComboHidden4");
      _jspx_th_sweb_combobox_3.setCombValue("-1");
      _jspx_th_sweb_combobox_3.setSimpleData(
          "[[1,'%{getText('lego.lab.fault.audio.voice.normal')}','info'],[2,'%{getText('lego.lab.fault.notify.file.loop')}','info_loop']]");
      // Name is set before id here, unlike the other combos; the order does not matter because all
      // setters run before doStartTag.
      _jspx_th_sweb_combobox_3.setName("");
      _jspx_th_sweb_combobox_3.setId("infoCombo");
      _jspx_th_sweb_combobox_3.setReadonly("true");
      final int _jspx_eval_sweb_combobox_3 = _jspx_th_sweb_combobox_3.doStartTag();
      if (_jspx_th_sweb_combobox_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_combobox_value_simpleData_required_readonly_onBeforeQuery_name_id_dataUrl_blankText_nobody
          .reuse(_jspx_th_sweb_combobox_3);
      _jspx_th_sweb_combobox_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_combobox_3,
          _jsp_getInstanceManager(), _jspx_th_sweb_combobox_3_reused);
    }
    return false;
  }

  /**
   * Writes infoHidden, named setting.audioInfo, which the startup script reads to restore
   * infoCombo's display.
   */
  private boolean _jspx_meth_s_hidden_5(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:hidden
    final org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_5 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_sweb_hidden_id_name_nobody
        .get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_5_reused = false;
    try {
      _jspx_th_s_hidden_5.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_s_hidden_5.setName("setting.audioInfo");
      _jspx_th_s_hidden_5.setId("infoHidden");
      final int _jspx_eval_s_hidden_5 = _jspx_th_s_hidden_5.doStartTag();
      if (_jspx_th_s_hidden_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_hidden_id_name_nobody.reuse(_jspx_th_s_hidden_5);
      _jspx_th_s_hidden_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_5,
          _jsp_getInstanceManager(), _jspx_th_s_hidden_5_reused);
    }
    return false;
  }

  /**
   * Writes the listen image's title for the info row from the notify.listen key.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_s_property_3.setValue("%{getText('lego.lab.fault.notify.listen')}");
      final int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3,
          _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Writes the listen image URL for the info row's link.
   */
  private boolean _jspx_meth_sweb_url_7(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_sweb_url_7 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_sweb_url_value_nobody
        .get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_sweb_url_7_reused = false;
    try {
      _jspx_th_sweb_url_7.setPageContext(_jspx_page_context);
      _jspx_th_sweb_url_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_sweb_url_7
          .setValue("/resources/skins/default/images/button/listen.gif");
      _jspx_th_sweb_url_7.setIncludeParams("none");
      final int _jspx_eval_sweb_url_7 = _jspx_th_sweb_url_7.doStartTag();
      if (_jspx_th_sweb_url_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_url_value_nobody.reuse(_jspx_th_sweb_url_7);
      _jspx_th_sweb_url_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_url_7,
          _jsp_getInstanceManager(), _jspx_th_sweb_url_7_reused);
    }
    return false;
  }

  /**
   * Writes the pause image URL for the hidden infoImgPic element.
   */
  private boolean _jspx_meth_sweb_url_8(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_form_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_sweb_url_8 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_sweb_url_value_nobody
        .get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_sweb_url_8_reused = false;
    try {
      _jspx_th_sweb_url_8.setPageContext(_jspx_page_context);
      _jspx_th_sweb_url_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_form_0);
      _jspx_th_sweb_url_8.setValue("/resources/skins/default/images/button/pause.gif");
      _jspx_th_sweb_url_8.setIncludeParams("none");
      final int _jspx_eval_sweb_url_8 = _jspx_th_sweb_url_8.doStartTag();
      if (_jspx_th_sweb_url_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_url_value_nobody.reuse(_jspx_th_sweb_url_8);
      _jspx_th_sweb_url_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_url_8,
          _jsp_getInstanceManager(), _jspx_th_sweb_url_8_reused);
    }
    return false;
  }

  /**
   * Runs the button area tag, a child of the window placed after the form. It holds, in order, the
   * default button, the save button, a narrow label and the cancel button, and handles its body
   * the same way as the window and form helpers.
   */
  private boolean _jspx_meth_sweb_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_window_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:buttonArea
    final com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_sweb_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_sweb_buttonArea
        .get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_sweb_buttonArea_0_reused = false;
    try {
      _jspx_th_sweb_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_window_0);
      final int _jspx_eval_sweb_buttonArea_0 = _jspx_th_sweb_buttonArea_0.doStartTag();
      if (_jspx_eval_sweb_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_sweb_buttonArea_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_sweb_buttonArea_0);
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t");
          if (_jspx_meth_sweb_button_0(_jspx_th_sweb_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t");
          if (_jspx_meth_sweb_button_1(_jspx_th_sweb_buttonArea_0, _jspx_page_context))
            return true;
          // No whitespace is written between the save button and the label, so the 5px-wide label
          // comes directly after the save button's markup as a spacer before cancel.
          if (_jspx_meth_sweb_label_0(_jspx_th_sweb_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t");
          if (_jspx_meth_sweb_button_2(_jspx_th_sweb_buttonArea_0, _jspx_page_context))
            return true;
          out.write(" \n");
          out.write("\t\t\t");
          final int evalDoAfterBody = _jspx_th_sweb_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sweb_buttonArea_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_sweb_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_buttonArea.reuse(_jspx_th_sweb_buttonArea_0);
      _jspx_th_sweb_buttonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_buttonArea_0,
          _jsp_getInstanceManager(), _jspx_th_sweb_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Writes the button with id btnDefault, labelled from the setdefault key, whose click calls
   * setDefatult.
   */
  private boolean _jspx_meth_sweb_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_buttonArea_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:button
    final com.hs.lego.ui.tag.ButtonTag _jspx_th_sweb_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_sweb_button_value_onclick_id_nobody
        .get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_sweb_button_0_reused = false;
    try {
      _jspx_th_sweb_button_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_buttonArea_0);
      _jspx_th_sweb_button_0.setValue("%{getText('lego.lab.com.setdefault')}");
      _jspx_th_sweb_button_0.setId("btnDefault");
      _jspx_th_sweb_button_0.setOnclick("setDefatult()");
      final int _jspx_eval_sweb_button_0 = _jspx_th_sweb_button_0.doStartTag();
      if (_jspx_th_sweb_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_button_value_onclick_id_nobody.reuse(_jspx_th_sweb_button_0);
      _jspx_th_sweb_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_button_0,
          _jsp_getInstanceManager(), _jspx_th_sweb_button_0_reused);
    }
    return false;
  }

  /**
   * Writes the save button btnAudio. Its click runs setAudio and then voicePlayerShutUp, the same
   * script the form runs on Enter.
   */
  private boolean _jspx_meth_sweb_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_buttonArea_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:button
    final com.hs.lego.ui.tag.ButtonTag _jspx_th_sweb_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_sweb_button_value_onclick_id_nobody
        .get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_sweb_button_1_reused = false;
    try {
      _jspx_th_sweb_button_1.setPageContext(_jspx_page_context);
      _jspx_th_sweb_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_buttonArea_0);
      _jspx_th_sweb_button_1.setValue("%{getText('lego.lab.com.save')}");
      _jspx_th_sweb_button_1.setId("btnAudio");
      _jspx_th_sweb_button_1.setOnclick("setAudio();voicePlayerShutUp()");
      final int _jspx_eval_sweb_button_1 = _jspx_th_sweb_button_1.doStartTag();
      if (_jspx_th_sweb_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_button_value_onclick_id_nobody.reuse(_jspx_th_sweb_button_1);
      _jspx_th_sweb_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_button_1,
          _jsp_getInstanceManager(), _jspx_th_sweb_button_1_reused);
    }
    return false;
  }

  /**
   * Writes a label styled width:5px, with no text attribute set.
   */
  private boolean _jspx_meth_sweb_label_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_buttonArea_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:label
    final com.hs.lego.ui.tag.LabelTag _jspx_th_sweb_label_0 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_sweb_label_cssStyle_nobody
        .get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_sweb_label_0_reused = false;
    try {
      _jspx_th_sweb_label_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_label_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_buttonArea_0);
      _jspx_th_sweb_label_0.setCssStyle("width:5px;");
      final int _jspx_eval_sweb_label_0 = _jspx_th_sweb_label_0.doStartTag();
      if (_jspx_th_sweb_label_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_label_cssStyle_nobody.reuse(_jspx_th_sweb_label_0);
      _jspx_th_sweb_label_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_label_0,
          _jsp_getInstanceManager(), _jspx_th_sweb_label_0_reused);
    }
    return false;
  }

  /**
   * Writes the cancel button btnClose. Its click runs voicePlayerShutUp first and then closes the
   * window that LegoTag.getSelfWindow returns.
   */
  private boolean _jspx_meth_sweb_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_buttonArea_0,
      final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    // lego:button
    final com.hs.lego.ui.tag.ButtonTag _jspx_th_sweb_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_sweb_button_value_onclick_id_nobody
        .get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_sweb_button_2_reused = false;
    try {
      _jspx_th_sweb_button_2.setPageContext(_jspx_page_context);
      _jspx_th_sweb_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_buttonArea_0);
      _jspx_th_sweb_button_2.setValue("%{getText('lego.lab.com.cancel')}");
      _jspx_th_sweb_button_2.setId("btnClose");
      _jspx_th_sweb_button_2.setOnclick("voicePlayerShutUp();LegoTag.getSelfWindow().close();");
      final int _jspx_eval_sweb_button_2 = _jspx_th_sweb_button_2.doStartTag();
      if (_jspx_th_sweb_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_button_value_onclick_id_nobody.reuse(_jspx_th_sweb_button_2);
      _jspx_th_sweb_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_button_2,
          _jsp_getInstanceManager(), _jspx_th_sweb_button_2_reused);
    }
    return false;
  }
}
