/*
 * Renders a pop-up page with a form for entering a BGP peer (peer IP, peer AS number and router
 * type), plus the browser script that submits it. _jspService writes the HTML head, four localized
 * messages placed into JavaScript variables, and the save() script, then calls
 * _jspx_meth_lego_window_0, which nests the form and the button area. Each field, label and button
 * is drawn by its own helper method, which borrows a tag handler from one of the pools that
 * _jspInit creates and _jspDestroy releases. A helper returns true when its tag's doEndTag asks to
 * skip the rest of the page, and every caller then returns at once, so no further markup is
 * written. In the browser, save() posts the form by Ajax and reacts to a one-word reply from the
 * server.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.divert.flowspec;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspWriter;

/**
 * Servlet that serves this page. One instance handles concurrent requests, so its only
 * per-instance state is the tag pools and two helpers created on first use. Request data lives in
 * locals and in the page context.
 */
public final class createBgpPeer_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared factory that opens and releases a page context for each request and gives access to the
   * application's JSP context, which supplies the expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included page's path to its last-modified time in milliseconds. getDependants hands
   * this map to the container so it can detect a change to the included header.
   */
  private static java.util.Map<String,Long> _jspx_dependants;

  static {
    _jspx_dependants = new java.util.HashMap<String,Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523940000L));
  }

  /**
   * Each pool holds reusable handlers for one tag used with one fixed set of attributes. A handler
   * is taken with get and given back with reuse. All the pool fields are assigned in _jspInit, so
   * no rendering method may run before it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swebHead_extend_nobody;
  /**
   * Used by every s:text call on the page, including the three colon helpers, because each of them
   * sets only the name attribute.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_nobody_focus_enctype_action_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_ipField_value_required_nobody_minValue_numErrText_maxlength_name_maxValue_id_blankText;
  /**
   * Holds the single number field handler for peer AS. Its attribute set differs from the IP
   * field's only in the tag class drawn from it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_numberField_value_required_nobody_minValue_numErrText_maxlength_name_maxValue_id_blankText;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_comboBox_valueField_value_required_simpleData_nobody_id_combName_disabled_displayField_readonly_itemsHeight;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonArea;
  /**
   * Used by both the save and the cancel button, which set the same four attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_nobody_id;

  /**
   * Created on first use by _jsp_getExpressionFactory. It is volatile so that any thread that
   * reads a non-null value also sees the fully built object under double-checked locking.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Created on first use by _jsp_getInstanceManager, which every helper's finally block calls when
   * it hands a tag to releaseTag.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself, so every caller sees the same single header entry.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Double-checked locking. The first null test, made without the lock, avoids locking once the
   * factory exists. The second test, inside the lock, stops two threads that both saw null from
   * each creating one.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // The factory is looked up through the servlet context, so getServletConfig must already
          // be available; this holds only after the servlet has been initialized.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Uses the same double-checked pattern as _jsp_getExpressionFactory. The manager it returns is
   * passed to releaseTag so that handlers not returned to a pool can be disposed of.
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
   * Creates one pool per tag and attribute combination from the servlet configuration. It must run
   * before any request, because every rendering helper dereferences these fields without a null
   * check.
   */
  public void _jspInit() {
    _jspx_tagPool_swebHead_extend_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form_nobody_focus_enctype_action_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_ipField_value_required_nobody_minValue_numErrText_maxlength_name_maxValue_id_blankText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_numberField_value_required_nobody_minValue_numErrText_maxlength_name_maxValue_id_blankText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_comboBox_valueField_value_required_simpleData_nobody_id_combName_disabled_displayField_readonly_itemsHeight = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_nobody_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool's handlers when the servlet is taken out of service. The pools must not be
   * used after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_swebHead_extend_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_lego_window.release();
    _jspx_tagPool_lego_form_nobody_focus_enctype_action_name.release();
    _jspx_tagPool_lego_ipField_value_required_nobody_minValue_numErrText_maxlength_name_maxValue_id_blankText.release();
    _jspx_tagPool_lego_numberField_value_required_nobody_minValue_numErrText_maxlength_name_maxValue_id_blankText.release();
    _jspx_tagPool_lego_comboBox_valueField_value_required_simpleData_nobody_id_combName_disabled_displayField_readonly_itemsHeight.release();
    _jspx_tagPool_lego_buttonArea.release();
    _jspx_tagPool_lego_button_value_onclick_nobody_id.release();
  }

  /**
   * Handles one request. It sets the content type, opens a page context, and writes the static
   * markup in order, interleaved with calls to the tag helpers. When any helper returns true, the
   * method returns early and skips the closing markup that would follow, but the finally block
   * still releases the page context.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    // Kept apart from pageContext because a final local assigned inside the try cannot be read in
    // the catch or finally. It stays null if getPageContext throws, and both of those blocks allow
    // for that.
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before any output is written so that the response is sent as UTF-8 HTML.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments mean no error page, no HTTP session, an 8192-character buffer and auto-flush
      // on. Once output passes 8192 characters, the buffer is flushed to the client and the
      // response is committed.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();
      // _jspx_out keeps the outermost writer. The catch block restores out from it before clearing
      // or flushing the buffer.
      _jspx_out = out;
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n<head>\n\t<title></title>\n\t");
      // Writes the page head through the swebHead tag. A true result means the tag ended the page,
      // so nothing else is written.
      if (_jspx_meth_swebHead_0(_jspx_page_context))
        return;
      // Each of the next four s:text calls writes a localized message between the quotes of a
      // JavaScript string. This gives the script PEER_IP_REPEAT, CREATE_SUCCESS, CREATE_FAIL and
      // CREATE_OVER_NUMBER for the replies it handles.
      out.write("\n</head>\n<script type=\"text/javascript\">\n\tvar PEER_IP_REPEAT = \"");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("\";\n\tvar CREATE_SUCCESS = \"");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("\";\n\tvar CREATE_FAIL = \"");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("\";\n\tvar CREATE_OVER_NUMBER = \"");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      // save() first disables the button with id btnStartDis so it cannot be clicked again while
      // the request is pending. It then validates disForm; a truthy validation message re-enables
      // the button and stops there. Otherwise it shows a wait box and posts the form to
      // saveBgpPeerInfo.do under WEB_ROOT_ABS_PATH. A reply of success shows CREATE_SUCCESS, then
      // reloads the funcFrm frame and closes this window. The replies repeat, failure and
      // overNumber each re-enable the button and show their matching message.
      out.write("\";\n\tfunction save()\n\t{\n\t\tLegoTag.setDisabled(\"btnStartDis\", true);\n\t\t\n\t\tvar form = document.getElementById(\"disForm\");\n\t\tvar retMessage = LegoTag.validFormResult(form, true, true);\n\t\tif (retMessage) \n\t\t{\n\t\t\tLegoTag.setDisabled(\"btnStartDis\", false);\n\t\t\treturn false;\n\t\t}\n\t\tLegoTag.Msg.wait();\n\t\tvar disUrl = WEB_ROOT_ABS_PATH + \"/atic/business/saveBgpPeerInfo.do\";\n\t\t/* document.getElementById(\"routerType\").value = LegoTag.getCombValue(\"routerType\"); */\n\t\tLegoTag.Ajax.request({\n\t\t\turl: disUrl,\n\t\t\tform: form,\n\t\t\tmethod: \"post\",\n\t\t\tsuccess: function(response)\n\t\t\t{\n\t\t\t\tvar info = response.responseText;\n\t\t\t\tif(info === \"success\")\n\t\t\t\t{\n\t\t\t\t\tLegoTag.Msg.succeed(CREATE_SUCCESS,function(){\n\t\t\t\t\t\tLegoTag.getDocument(\"funcFrm\").location=LegoTag.getDocument(\"funcFrm\").location;\n\t\t\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\t\t\treturn;\n\t\t\t\t\t});\n\t\t\t\t}\n\t\t\t\telse if (info === 'repeat'){\n\t\t\t\t\tLegoTag.setDisabled(\"btnStartDis\", false);\n\t\t\t\t\tLegoTag.Msg.failed(PEER_IP_REPEAT);\n\t\t\t\t\treturn;\n\t\t\t\t}\n\t\t\t\telse if(info == 'failure'){\n\t\t\t\t\tLegoTag.setDisabled(\"btnStartDis\", false);\n");
      // Whatever the reply, the success handler ends by re-enabling the button, so an unrecognized
      // reply leaves the form usable and shows no message. The callback hides the wait box and
      // re-enables the button only when the wait box is still visible.
      out.write("\t\t\t\t\tLegoTag.Msg.failed(CREATE_FAIL);\n\t\t\t\t}\n\t\t\t\telse if(info == 'overNumber'){\n\t\t\t\t\tLegoTag.setDisabled(\"btnStartDis\", false);\n\t\t\t\t\tLegoTag.Msg.failed(CREATE_OVER_NUMBER);\n\t\t\t\t}\n\t\t\t\tLegoTag.setDisabled(\"btnStartDis\", false);\n\t\t\t},\n\t\t\tcallback : function(){\n\t\t\t\tif(LegoTag.Msg.waitIsVisible()){\t\t\t\t\t\n\t\t\t\t\tLegoTag.setDisabled(\"btnStartDis\", false);\n\t\t\t\t\tLegoTag.Msg.hide();\n\t\t\t\t}\n\t\t\t}\n\t\t});\n\t}\n</script>\n<body>\n\t");
      // The form named disForm and the button with id btnStartDis, both used by save(), are
      // produced inside this call.
      if (_jspx_meth_lego_window_0(_jspx_page_context))
        return;
      out.write("\n</body>\n</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException signals a deliberate stop of page processing, so it is swallowed rather
      // than reported. Every other Throwable goes to the page's exception handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means output is unbuffered, so there is nothing to clear or flush.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, the part already sent cannot be withdrawn, so the
            // rest is flushed. Otherwise the buffer is discarded so that error output does not
            // follow half a page. An IOException here is ignored so that the original Throwable is
            // still reported.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // When the page context was never created, the error is wrapped in a ServletException
        // instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a tag skipped the page. The argument
      // is null when getPageContext failed.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the page head as a top-level tag with extend set to all, and returns true only when
   * doEndTag answers SKIP_PAGE. If that happens, or if a tag method throws, the reused flag stays
   * false, and releaseTag in the finally block disposes of the handler instead of leaving it
   * pooled.
   */
  private boolean _jspx_meth_swebHead_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_swebHead_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_swebHead_extend_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_swebHead_0_reused = false;
    try {
      _jspx_th_swebHead_0.setPageContext(_jspx_page_context);
      _jspx_th_swebHead_0.setParent(null);
      _jspx_th_swebHead_0.setExtend("all");
      _jspx_th_swebHead_0.doStartTag();
      // The result of doStartTag is ignored because this tag has no body. Only doEndTag can stop
      // the page.
      if (_jspx_th_swebHead_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after a normal end, so one whose end skipped the
      // page or threw is never handed out again.
      _jspx_tagPool_swebHead_extend_nobody.reuse(_jspx_th_swebHead_0);
      _jspx_th_swebHead_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swebHead_0, _jsp_getInstanceManager(), _jspx_th_swebHead_0_reused);
    }
    return false;
  }

  /**
   * Writes the message for a repeated peer IP into the PEER_IP_REPEAT variable. It follows the
   * same borrow, run, then reuse-or-dispose sequence as _jspx_meth_swebHead_0.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("vsm.secne.ddos.device.nfa.peer.iprepeat");
      _jspx_th_s_text_0.doStartTag();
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
   * Writes the create-success message into CREATE_SUCCESS. save() shows it before reloading
   * funcFrm and closing the window.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("vsm.secne.ddos.device.nfa.peer.create.success");
      _jspx_th_s_text_1.doStartTag();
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

  /**
   * Writes the create-error message into CREATE_FAIL. save() shows it for the reply failure.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("vsm.secne.ddos.device.nfa.peer.create.error");
      _jspx_th_s_text_2.doStartTag();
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

  /**
   * Writes the over-number message into CREATE_OVER_NUMBER. save() shows it for the reply
   * overNumber.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("vsm.secne.ddos.device.nfa.peer.create.overnumber");
      _jspx_th_s_text_3.doStartTag();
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
   * Renders the window tag and its body: a div holding the form, then the button area. The value
   * from doStartTag picks the body mode. SKIP_BODY renders nothing inside the tag.
   * EVAL_BODY_INCLUDE writes the body straight to the current writer. Any other value pushes a
   * body buffer, which the tag receives through setBodyContent.
   */
  private boolean _jspx_meth_lego_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_lego_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_lego_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_lego_window_0_reused = false;
    try {
      _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_window_0.setParent(null);
      int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
      if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // A result that is neither SKIP_BODY nor EVAL_BODY_INCLUDE means the tag wants its body
        // buffered rather than written through.
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody makes the buffer the page context's current writer. The nested helpers call
          // getOut themselves, so their output also lands in this buffer.
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_window_0.doInitBody();
        }
        do {
          out.write("\n\t  <div style=\"margin:5px\">\n\t\t");
          // A true result from a nested helper is passed up unchanged, so the whole chain back to
          // _jspService stops writing.
          if (_jspx_meth_lego_form_0(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t</div>\n\t\t");
          if (_jspx_meth_lego_buttonArea_0(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\n\t");
          // The body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN. Any
          // other answer ends the loop, so a tag that returns SKIP_BODY gets exactly one pass.
          int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody restores the writer that was current before pushBody. It uses the same test as
        // the push so the two always pair; without it, later page output would go into this tag's
        // buffer.
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // doEndTag runs after the body has been popped, so the tag sees its finished body content.
      if (_jspx_th_lego_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
      _jspx_th_lego_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_window_0, _jsp_getInstanceManager(), _jspx_th_lego_window_0_reused);
    }
    return false;
  }

  /**
   * Renders the form named disForm as a child of the window tag, with focus set to devName, an
   * empty action and multipart/form-data encoding. Its body is a three-row table: peer IP, peer AS
   * with its range hint, and router type. Each row's label is followed by the shared colon
   * message.
   */
  private boolean _jspx_meth_lego_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form_nobody_focus_enctype_action_name.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lego_form_0_reused = false;
    try {
      _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      // The action is empty. save() does not submit the form itself; it passes the form to
      // LegoTag.Ajax.request, which posts it to saveBgpPeerInfo.do. The script finds the form by
      // the id disForm.
      _jspx_th_lego_form_0.setAction("");
      _jspx_th_lego_form_0.setName("disForm");
      _jspx_th_lego_form_0.setFocus("devName");
      _jspx_th_lego_form_0.setEnctype("multipart/form-data");
      int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_form_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t<table class=\"tag-win-table\" width=\"100%\" style=\"table-layout: fixed;\">\n\t\t\t\t<tr>\n\t\t\t\t\t<th width=\"20%\">\n\t\t\t\t\t\t");
          // The label and the colon are written with no text between them, so the colon follows
          // the label directly.
          if (_jspx_meth_s_text_4(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          if (_jspx_meth_lego_colon_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</th>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_ipField_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<th width=\"20%\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_5(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          if (_jspx_meth_lego_colon_1(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</th>\n\t\t\t\t\t\t<td width=\"27%\">\n\t\t\t\t\t\t\t");
          // The three range-hint helpers are written after the number field, in the same cell.
          if (_jspx_meth_lego_numberField_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_6(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_7(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_8(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<th>\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_9(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          if (_jspx_meth_lego_colon_2(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</th>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_comboBox_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t");
          // Uses the same repeat-while-EVAL_BODY_AGAIN loop as the window tag. The table is
          // written again on each pass.
          int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_form_nobody_focus_enctype_action_name.reuse(_jspx_th_lego_form_0);
      _jspx_th_lego_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
    }
    return false;
  }

  /**
   * Writes the label for the peer IP row. The name is a display string, not a dotted key. When no
   * message matches a name, the Struts text tag writes the name itself, so the label appears
   * exactly as written.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_4.setName("Peer IP");
      _jspx_th_s_text_4.doStartTag();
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
   * Writes the shared colon message after the peer IP label, with the form as parent. It borrows
   * from the s:text pool because it sets only the name attribute.
   */
  private boolean _jspx_meth_lego_colon_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_lego_colon_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_lego_colon_0_reused = false;
    try {
      _jspx_th_lego_colon_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_colon_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_colon_0.setName("lego.lab.com.colon");
      _jspx_th_lego_colon_0.doStartTag();
      if (_jspx_th_lego_colon_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_lego_colon_0);
      _jspx_th_lego_colon_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_colon_0, _jsp_getInstanceManager(), _jspx_th_lego_colon_0_reused);
    }
    return false;
  }

  /**
   * Renders the required peer IP input with id peerIp, submitted as flowSpecBGPPeer.peerIp. It has
   * separate messages for an invalid address (numErrText) and an empty value (blankText). Unlike
   * the other fields it is handled as a body tag, although its body holds only whitespace.
   */
  private boolean _jspx_meth_lego_ipField_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  lego:ipfield
    com.hs.lego.ui.tag.IpFieldTag _jspx_th_lego_ipField_0 = (com.hs.lego.ui.tag.IpFieldTag) _jspx_tagPool_lego_ipField_value_required_nobody_minValue_numErrText_maxlength_name_maxValue_id_blankText.get(com.hs.lego.ui.tag.IpFieldTag.class);
    boolean _jspx_th_lego_ipField_0_reused = false;
    try {
      _jspx_th_lego_ipField_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_ipField_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_ipField_0.setId("peerIp");
      _jspx_th_lego_ipField_0.setName("flowSpecBGPPeer.peerIp");
      _jspx_th_lego_ipField_0.setRequired("true");
      // Both message attributes are passed as %{getText(...)} expression strings, not as resolved
      // text.
      _jspx_th_lego_ipField_0.setNumErrText("%{getText('lego.lab.discovery.ver.ipError')}");
      _jspx_th_lego_ipField_0.setBlankText("%{getText('lego.ver.com.required')}");
      // Uses the same three-way body handling as the window tag. The buffer receives only the
      // newline and tabs written below.
      int _jspx_eval_lego_ipField_0 = _jspx_th_lego_ipField_0.doStartTag();
      if (_jspx_eval_lego_ipField_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_ipField_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_ipField_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_ipField_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_ipField_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_ipField_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_ipField_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_ipField_value_required_nobody_minValue_numErrText_maxlength_name_maxValue_id_blankText.reuse(_jspx_th_lego_ipField_0);
      _jspx_th_lego_ipField_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_ipField_0, _jsp_getInstanceManager(), _jspx_th_lego_ipField_0_reused);
    }
    return false;
  }

  /**
   * Writes the label for the peer AS row. The name-as-text fallback described for
   * _jspx_meth_s_text_4 applies here too.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_5.setName("Peer as");
      _jspx_th_s_text_5.doStartTag();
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
   * Writes the colon after the peer AS label, using the same pool and pattern as
   * _jspx_meth_lego_colon_0.
   */
  private boolean _jspx_meth_lego_colon_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_lego_colon_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_lego_colon_1_reused = false;
    try {
      _jspx_th_lego_colon_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_colon_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_colon_1.setName("lego.lab.com.colon");
      _jspx_th_lego_colon_1.doStartTag();
      if (_jspx_th_lego_colon_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_lego_colon_1);
      _jspx_th_lego_colon_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_colon_1, _jsp_getInstanceManager(), _jspx_th_lego_colon_1_reused);
    }
    return false;
  }

  /**
   * Renders the required peer AS input with id peerAs, submitted as flowSpecBGPPeer.peerAs, with
   * an empty initial value and an empty maxlength. The accepted range is 1 to 4294967295, the
   * largest unsigned 32-bit value (2^32 − 1). _jspx_meth_s_text_6 to _jspx_meth_s_text_8 print the
   * same bounds beside the field, so a change to either one must be made in both places.
   */
  private boolean _jspx_meth_lego_numberField_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_numberField_0 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_numberField_value_required_nobody_minValue_numErrText_maxlength_name_maxValue_id_blankText.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_numberField_0_reused = false;
    try {
      _jspx_th_lego_numberField_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberField_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_numberField_0.setId("peerAs");
      _jspx_th_lego_numberField_0.setName("flowSpecBGPPeer.peerAs");
      _jspx_th_lego_numberField_0.setValue("");
      _jspx_th_lego_numberField_0.setRequired("true");
      _jspx_th_lego_numberField_0.setMaxlength("");
      // The bounds are passed as strings. For example, 0 or 4294967296 falls outside them and
      // would get numErrText rather than blankText.
      _jspx_th_lego_numberField_0.setMinValue("1");
      _jspx_th_lego_numberField_0.setMaxValue("4294967295");
      _jspx_th_lego_numberField_0.setNumErrText("%{getText('vsm.secne.ddos.device.nfa.peer.astip')}");
      _jspx_th_lego_numberField_0.setBlankText("%{getText('lego.ver.com.required')}");
      _jspx_th_lego_numberField_0.doStartTag();
      if (_jspx_th_lego_numberField_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_numberField_value_required_nobody_minValue_numErrText_maxlength_name_maxValue_id_blankText.reuse(_jspx_th_lego_numberField_0);
      _jspx_th_lego_numberField_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberField_0, _jsp_getInstanceManager(), _jspx_th_lego_numberField_0_reused);
    }
    return false;
  }

  /**
   * First part of the range hint, " (1". Together with the next two helpers and the whitespace
   * written between them, the cell shows about "(1 - 4294967295)" after the field, because HTML
   * collapses each run of newlines and tabs into one space.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_6.setName(" (1");
      _jspx_th_s_text_6.doStartTag();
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
   * Middle part of the range hint: the dash between the two bounds.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_7.setName("-");
      _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Last part of the range hint: the upper bound and the closing bracket. It must stay equal to
   * the maxValue set in _jspx_meth_lego_numberField_0.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_8.setName("4294967295)");
      _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Writes the router type label from a dotted message key, unlike the two display-string labels
   * above.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_9.setName("vsm.secne.ddos.device.nfa.peer.router.type");
      _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the router type label, using the same pool and pattern as the other
   * colon helpers.
   */
  private boolean _jspx_meth_lego_colon_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_lego_colon_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_lego_colon_2_reused = false;
    try {
      _jspx_th_lego_colon_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_colon_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_colon_2.setName("lego.lab.com.colon");
      _jspx_th_lego_colon_2.doStartTag();
      if (_jspx_th_lego_colon_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_lego_colon_2);
      _jspx_th_lego_colon_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_colon_2, _jsp_getInstanceManager(), _jspx_th_lego_colon_2_reused);
    }
    return false;
  }

  /**
   * Renders the required, read-only router type combo box with id routerType, submitted as
   * flowSpecBGPPeer.routerType. Its options come from the simpleData literal: two pairs whose
   * first elements are '1' and '2'. displayField and valueField choose which part of each pair is
   * shown and which is sent, and itemsHeight is set to 2.
   */
  private boolean _jspx_meth_lego_comboBox_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_lego_comboBox_0 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_lego_comboBox_valueField_value_required_simpleData_nobody_id_combName_disabled_displayField_readonly_itemsHeight.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_lego_comboBox_0_reused = false;
    try {
      _jspx_th_lego_comboBox_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_comboBox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_comboBox_0.setItemsHeight("2");
      _jspx_th_lego_comboBox_0.setDisabled("false");
      _jspx_th_lego_comboBox_0.setId("routerType");
      _jspx_th_lego_comboBox_0.setCombName("flowSpecBGPPeer.routerType");
      _jspx_th_lego_comboBox_0.setSimpleData("[['1','Huawei'],['2','Cisco']]");
      _jspx_th_lego_comboBox_0.setDisplayField("value");
      _jspx_th_lego_comboBox_0.setValueField("label");
      _jspx_th_lego_comboBox_0.setReadonly("true");
      _jspx_th_lego_comboBox_0.setRequired("true");
      _jspx_th_lego_comboBox_0.doStartTag();
      if (_jspx_th_lego_comboBox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_comboBox_valueField_value_required_simpleData_nobody_id_combName_disabled_displayField_readonly_itemsHeight.reuse(_jspx_th_lego_comboBox_0);
      _jspx_th_lego_comboBox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_comboBox_0, _jsp_getInstanceManager(), _jspx_th_lego_comboBox_0_reused);
    }
    return false;
  }

  /**
   * Renders the button area under the window tag, with the save button and then the cancel button.
   * It uses the same body-mode handling and push/pop pairing as _jspx_meth_lego_window_0.
   */
  private boolean _jspx_meth_lego_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lego_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_lego_buttonArea_0_reused = false;
    try {
      _jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0.doStartTag();
      if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_buttonArea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_buttonArea_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_button_0(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_button_1(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_buttonArea.reuse(_jspx_th_lego_buttonArea_0);
      _jspx_th_lego_buttonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_lego_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Renders the save button. Clicking it calls save() from the script that _jspService writes. Its
   * id, btnStartDis, is the one save() disables and re-enables, so renaming either side breaks the
   * other.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_nobody_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_0.setOnclick("save()");
      _jspx_th_lego_button_0.setValue("%{getText('lego.lab.com.save')}");
      _jspx_th_lego_button_0.setId("btnStartDis");
      _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_nobody_id.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the cancel button. Clicking it closes the pop-up through
   * LegoTag.getSelfWindow().close() without sending anything; save() makes the same call after a
   * successful create.
   */
  private boolean _jspx_meth_lego_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_nobody_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_1_reused = false;
    try {
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_1.setOnclick("LegoTag.getSelfWindow().close()");
      _jspx_th_lego_button_1.setValue("%{getText('lego.lab.com.cancel')}");
      _jspx_th_lego_button_1.setId("cancel");
      _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_nobody_id.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }
}
