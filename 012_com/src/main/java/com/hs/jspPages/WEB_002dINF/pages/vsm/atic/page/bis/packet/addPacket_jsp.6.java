package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.packet;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

// Helpers of the addPacket page that render the text labels, the number and text fields,
// the panel with its toolbar and buttons, and the ACL rule grid. Each helper sets up its tag,
// runs it, and returns the tag to its pool.
// Members used here but declared elsewhere in the class:
//   public InstanceManager _jsp_getInstanceManager()
//   private boolean _jspx_meth_lego_005fcolumn_005f0(JspTag tag, PageContext context) throws Throwable
//   private boolean _jspx_meth_lego_005fcolumn_005f1(JspTag tag, PageContext context) throws Throwable
//   private boolean _jspx_meth_lego_005fcolumn_005f2(JspTag tag, PageContext context) throws Throwable
//   private boolean _jspx_meth_lego_005fcolumn_005f3(JspTag tag, PageContext context) throws Throwable
//   private boolean _jspx_meth_lego_005fcolumn_005f4(JspTag tag, PageContext context) throws Throwable
//   private boolean _jspx_meth_lego_005fcolumn_005f5(JspTag tag, PageContext context) throws Throwable
//   private boolean _jspx_meth_lego_005fcolumn_005f6(JspTag tag, PageContext context) throws Throwable
//   private boolean _jspx_meth_lego_005fcolumn_005f7(JspTag tag, PageContext context) throws Throwable
public final class addPacket_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Handlers are pooled by attribute set, so each pool holds only tags that take exactly the
   * attributes its name lists. A handler from a pool may still hold an earlier use's values, so
   * every helper sets each attribute of that set again before running the tag.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;
  /**
   * The number field's pool, covering its nine attributes. Adding or dropping an attribute on the
   * field needs a pool whose set matches.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fvalue_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregex_005fname_005fmaxlength_005fid;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fid_005fcssStyle;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005ftoolbar;
  /**
   * The add button has no disabled attribute, so it cannot share the pool used by the edit and
   * delete buttons below.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody;
  /**
   * This pool is shared by the edit and delete buttons, which both set disabled.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fgrid_0026_005fonselect_005flist_005fid_005fcheckbox;

  /**
   * Writes the label text for the finger length field. It returns true only when the tag asks to
   * skip the rest of the page, and the caller must then stop rendering at once.
   */
  private boolean _jspx_meth_s_005ftext_005f50(JspTag _jspx_th_s_005fform_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f50 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
        .get(org.apache.struts2.views.jsp.TextTag.class);
    // This stays false until the tag has ended normally. On an exception or an early return, the
    // finally block then releases the handler instead of treating it as returned to the pool.
    boolean _jspx_th_s_005ftext_005f50_reused = false;
    try {
      _jspx_th_s_005ftext_005f50.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f50.setParent((Tag) _jspx_th_s_005fform_005f0);
      _jspx_th_s_005ftext_005f50.setName("atic.bis.pcap.task.finger.length");
      // The tag takes no body, so the doStartTag result is not acted on. Only doEndTag decides
      // whether the page goes on.
      int _jspx_eval_s_005ftext_005f50 = _jspx_th_s_005ftext_005f50.doStartTag();
      // On SKIP_PAGE the handler is not returned to the pool, so the finally block releases it.
      if (_jspx_th_s_005ftext_005f50.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to its pool only after doEndTag has finished without skipping the
      // page.
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f50);
      _jspx_th_s_005ftext_005f50_reused = true;
    } finally {
      // This runs on every exit path. The flag tells the runtime whether the handler was pooled or
      // must be released here.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f50, _jsp_getInstanceManager(),
          _jspx_th_s_005ftext_005f50_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the finger length label. It uses the same message key as the colon
   * after the keyword label, and both come from the name-only text pool.
   */
  private boolean _jspx_meth_s_005ftext_005f51(JspTag _jspx_th_s_005fform_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f51 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f51_reused = false;
    try {
      _jspx_th_s_005ftext_005f51.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f51.setParent((Tag) _jspx_th_s_005fform_005f0);
      _jspx_th_s_005ftext_005f51.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_005ftext_005f51 = _jspx_th_s_005ftext_005f51.doStartTag();
      if (_jspx_th_s_005ftext_005f51.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f51);
      _jspx_th_s_005ftext_005f51_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f51, _jsp_getInstanceManager(),
          _jspx_th_s_005ftext_005f51_reused);
    }
    return false;
  }

  /**
   * Renders the required number field for the finger length, bound to
   * addPacketTaskForm.fingerLength. It returns true if the rest of the page must be skipped.
   */
  private boolean _jspx_meth_lego_005fnumberfield_005f3(JspTag _jspx_th_s_005fform_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_005fnumberfield_005f3 = (com.hs.lego.ui.tag.NumberFieldTag) _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fvalue_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText
        .get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_005fnumberfield_005f3_reused = false;
    try {
      _jspx_th_lego_005fnumberfield_005f3.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fnumberfield_005f3.setParent((Tag) _jspx_th_s_005fform_005f0);
      _jspx_th_lego_005fnumberfield_005f3.setId("packet_Task_finger_length");
      _jspx_th_lego_005fnumberfield_005f3.setName("addPacketTaskForm.fingerLength");
      // The accepted range is 8 to 32, both inclusive. The bounds are passed as strings.
      _jspx_th_lego_005fnumberfield_005f3.setMinValue("8");
      _jspx_th_lego_005fnumberfield_005f3.setMaxValue("32");
      _jspx_th_lego_005fnumberfield_005f3
          .setNumErrText("%{getText('atic.bis.pcap.task.finger.length.number.regex')}");
      _jspx_th_lego_005fnumberfield_005f3
          .setBlankText("%{getText('atic.bis.pcap.task.finger.length.number.require')}");
      // Required is set, so the blank message is the one shown for an empty field.
      _jspx_th_lego_005fnumberfield_005f3.setRequired("true");
      // The start value 8 equals the minimum, so an untouched field already lies within range.
      _jspx_th_lego_005fnumberfield_005f3.setValue("8");
      // Two characters hold every value up to the maximum of 32. Raising the maximum to 100 or
      // more would also need a larger maxlength.
      _jspx_th_lego_005fnumberfield_005f3.setMaxlength("2");
      int _jspx_eval_lego_005fnumberfield_005f3 = _jspx_th_lego_005fnumberfield_005f3.doStartTag();
      // SKIP_BODY bypasses the body entirely. Any other result writes the body at least once.
      if (_jspx_eval_lego_005fnumberfield_005f3 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fnumberfield_005f3 != Tag.EVAL_BODY_INCLUDE) {
          // Any result other than EVAL_BODY_INCLUDE means a buffered body. Output is redirected
          // into a body buffer owned by the tag until popBody.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_005fnumberfield_005f3);
        }
        // The body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN. Here the
        // body is only whitespace.
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fnumberfield_005f3.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fnumberfield_005f3 != Tag.EVAL_BODY_INCLUDE) {
          // This restores the writer saved by startBufferedBody. It must pair with that call, or
          // later output would go into the tag's buffer.
          out = _jspx_page_context.popBody();
        }
      }
      // The end tag runs after the body, whether the body was included, buffered or skipped.
      if (_jspx_th_lego_005fnumberfield_005f3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fvalue_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText.reuse(_jspx_th_lego_005fnumberfield_005f3);
      _jspx_th_lego_005fnumberfield_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fnumberfield_005f3,
          _jsp_getInstanceManager(), _jspx_th_lego_005fnumberfield_005f3_reused);
    }
    return false;
  }

  /**
   * Writes the remark text shown with the finger length field.
   */
  private boolean _jspx_meth_s_005ftext_005f52(JspTag _jspx_th_s_005fform_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f52 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f52_reused = false;
    try {
      _jspx_th_s_005ftext_005f52.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f52.setParent((Tag) _jspx_th_s_005fform_005f0);
      _jspx_th_s_005ftext_005f52.setName("atic.bis.pcap.task.finger.length.remark");
      int _jspx_eval_s_005ftext_005f52 = _jspx_th_s_005ftext_005f52.doStartTag();
      if (_jspx_th_s_005ftext_005f52.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f52);
      _jspx_th_s_005ftext_005f52_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f52, _jsp_getInstanceManager(),
          _jspx_th_s_005ftext_005f52_reused);
    }
    return false;
  }

  /**
   * Writes the label text for the keyword field.
   */
  private boolean _jspx_meth_s_005ftext_005f53(JspTag _jspx_th_s_005fform_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f53 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f53_reused = false;
    try {
      _jspx_th_s_005ftext_005f53.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f53.setParent((Tag) _jspx_th_s_005fform_005f0);
      _jspx_th_s_005ftext_005f53.setName("atic.bis.pcap.task.finger.disable.keyword");
      int _jspx_eval_s_005ftext_005f53 = _jspx_th_s_005ftext_005f53.doStartTag();
      if (_jspx_th_s_005ftext_005f53.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f53);
      _jspx_th_s_005ftext_005f53_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f53, _jsp_getInstanceManager(),
          _jspx_th_s_005ftext_005f53_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the keyword label. It shares the message key and pool with the colon
   * after the finger length label.
   */
  private boolean _jspx_meth_s_005ftext_005f54(JspTag _jspx_th_s_005fform_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f54 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f54_reused = false;
    try {
      _jspx_th_s_005ftext_005f54.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f54.setParent((Tag) _jspx_th_s_005fform_005f0);
      _jspx_th_s_005ftext_005f54.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_005ftext_005f54 = _jspx_th_s_005ftext_005f54.doStartTag();
      if (_jspx_th_s_005ftext_005f54.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f54);
      _jspx_th_s_005ftext_005f54_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f54, _jsp_getInstanceManager(),
          _jspx_th_s_005ftext_005f54_reused);
    }
    return false;
  }

  /**
   * Renders the optional keyword text field, bound to addPacketTaskForm.fingerKeyword, with a
   * length limit and a pattern.
   */
  private boolean _jspx_meth_lego_005ftextfield_005f1(JspTag _jspx_th_s_005fform_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_005ftextfield_005f1 = (com.hs.lego.ui.tag.TextFieldTag) _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregex_005fname_005fmaxlength_005fid
        .get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_lego_005ftextfield_005f1_reused = false;
    try {
      _jspx_th_lego_005ftextfield_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005ftextfield_005f1.setParent((Tag) _jspx_th_s_005fform_005f0);
      _jspx_th_lego_005ftextfield_005f1.setId("packet_Task_Finger_Keyword");
      _jspx_th_lego_005ftextfield_005f1.setName("addPacketTaskForm.fingerKeyword");
      // The field is optional, and the pattern also accepts the empty string, so an empty keyword
      // passes both checks.
      _jspx_th_lego_005ftextfield_005f1.setRequired("false");
      _jspx_th_lego_005ftextfield_005f1.setMaxlength("255");
      // The pattern is written in slash-delimited form with the i and m flags. The doubled
      // backslash in the Java string gives \w in the pattern. Letters, digits, commas and dots may
      // come first, followed by word characters, which also allow an underscore. For example,
      // "tcp,80.1" and "a_b" match, while "a b" and "a-b" fail because of the space and the
      // hyphen.
      _jspx_th_lego_005ftextfield_005f1.setRegex("/^[a-zA-Z0-9,.]*\\w*$/im");
      int _jspx_eval_lego_005ftextfield_005f1 = _jspx_th_lego_005ftextfield_005f1.doStartTag();
      if (_jspx_eval_lego_005ftextfield_005f1 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005ftextfield_005f1 != Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_005ftextfield_005f1);
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005ftextfield_005f1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005ftextfield_005f1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005ftextfield_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregex_005fname_005fmaxlength_005fid.reuse(_jspx_th_lego_005ftextfield_005f1);
      _jspx_th_lego_005ftextfield_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftextfield_005f1, _jsp_getInstanceManager(),
          _jspx_th_lego_005ftextfield_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the remark text for the keyword field.
   */
  private boolean _jspx_meth_s_005ftext_005f55(JspTag _jspx_th_s_005fform_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f55 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f55_reused = false;
    try {
      _jspx_th_s_005ftext_005f55.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f55.setParent((Tag) _jspx_th_s_005fform_005f0);
      _jspx_th_s_005ftext_005f55.setName("atic.bis.pcap.task.finger.disable.keyword.remark");
      int _jspx_eval_s_005ftext_005f55 = _jspx_th_s_005ftext_005f55.doStartTag();
      if (_jspx_th_s_005ftext_005f55.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f55);
      _jspx_th_s_005ftext_005f55_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f55, _jsp_getInstanceManager(),
          _jspx_th_s_005ftext_005f55_reused);
    }
    return false;
  }

  /**
   * Writes the general remark text for the finger settings.
   */
  private boolean _jspx_meth_s_005ftext_005f56(JspTag _jspx_th_s_005fform_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f56 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f56_reused = false;
    try {
      _jspx_th_s_005ftext_005f56.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f56.setParent((Tag) _jspx_th_s_005fform_005f0);
      _jspx_th_s_005ftext_005f56.setName("atic.bis.pcap.task.finger.remark");
      int _jspx_eval_s_005ftext_005f56 = _jspx_th_s_005ftext_005f56.doStartTag();
      if (_jspx_th_s_005ftext_005f56.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f56);
      _jspx_th_s_005ftext_005f56_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f56, _jsp_getInstanceManager(),
          _jspx_th_s_005ftext_005f56_reused);
    }
    return false;
  }

  /**
   * Renders the ACL rule panel, which holds the toolbar and then the rule grid. A true result from
   * any nested helper is passed straight up so the page stops.
   */
  private boolean _jspx_meth_lego_005fpanel_005f1(JspTag _jspx_th_s_005fform_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_lego_005fpanel_005f1 = (com.hs.lego.ui.tag.PanelTag) _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fid_005fcssStyle
        .get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_lego_005fpanel_005f1_reused = false;
    try {
      _jspx_th_lego_005fpanel_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fpanel_005f1.setParent((Tag) _jspx_th_s_005fform_005f0);
      _jspx_th_lego_005fpanel_005f1.setId("panelAcl");
      // Refresh is switched off for this panel, and its width fills the container.
      _jspx_th_lego_005fpanel_005f1.setRefresh("false");
      _jspx_th_lego_005fpanel_005f1.setCssStyle("width:100%");
      // The title is passed as an expression string that names the message key. It is not passed
      // as resolved text.
      _jspx_th_lego_005fpanel_005f1.setTitle("%{getText('atic.bis.pcap.task.ACLRule')}");
      int _jspx_eval_lego_005fpanel_005f1 = _jspx_th_lego_005fpanel_005f1.doStartTag();
      if (_jspx_eval_lego_005fpanel_005f1 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fpanel_005f1 != Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_005fpanel_005f1);
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t");
          // The toolbar is written before the grid, so it appears above the rule list.
          if (_jspx_meth_lego_005ftoolbar_005f0(_jspx_th_lego_005fpanel_005f1, _jspx_page_context))
            return true;
          out.write('\n');
          out.write("\t\t\t\t\t");
          if (_jspx_meth_lego_005fgrid_005f0(_jspx_th_lego_005fpanel_005f1, _jspx_page_context))
            return true;
          out.write('\n');
          out.write("\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fpanel_005f1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fpanel_005f1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fpanel_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fid_005fcssStyle.reuse(_jspx_th_lego_005fpanel_005f1);
      _jspx_th_lego_005fpanel_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fpanel_005f1, _jsp_getInstanceManager(),
          _jspx_th_lego_005fpanel_005f1_reused);
    }
    return false;
  }

  /**
   * Renders the toolbar as a single table row of three buttons: add, edit and delete.
   */
  private boolean _jspx_meth_lego_005ftoolbar_005f0(JspTag _jspx_th_lego_005fpanel_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_lego_005ftoolbar_005f0 = (com.hs.lego.ui.tag.ToolBarTag) _005fjspx_005ftagPool_005flego_005ftoolbar
        .get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_lego_005ftoolbar_005f0_reused = false;
    try {
      _jspx_th_lego_005ftoolbar_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005ftoolbar_005f0.setParent((Tag) _jspx_th_lego_005fpanel_005f1);
      int _jspx_eval_lego_005ftoolbar_005f0 = _jspx_th_lego_005ftoolbar_005f0.doStartTag();
      if (_jspx_eval_lego_005ftoolbar_005f0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005ftoolbar_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_005ftoolbar_005f0);
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t<table>\n");
          out.write("\t\t\t\t\t\t\t<tr>\n");
          out.write("\t\t\t\t\t\t\t\t<td>\n");
          out.write("\t\t\t\t\t\t\t\t\t");
          // The buttons are written in add, edit, delete order, each in its own cell.
          if (_jspx_meth_lego_005fbutton_005f0(_jspx_th_lego_005ftoolbar_005f0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t\t\t<td>\n");
          out.write("\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f1(_jspx_th_lego_005ftoolbar_005f0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t\t\t<td>\n");
          out.write("\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f2(_jspx_th_lego_005ftoolbar_005f0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t</td>\n");
          // This empty cell takes the remaining row width, which keeps the three buttons packed to
          // the left.
          out.write("\t\t\t\t\t\t\t\t<td width=\"100%\">\n");
          out.write("\t\t\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t\t</tr>\n");
          out.write("\t\t\t\t\t\t</table>\n");
          out.write("\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005ftoolbar_005f0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005ftoolbar_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005ftoolbar_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005ftoolbar.reuse(_jspx_th_lego_005ftoolbar_005f0);
      _jspx_th_lego_005ftoolbar_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftoolbar_005f0, _jsp_getInstanceManager(),
          _jspx_th_lego_005ftoolbar_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the add button, which calls addAcl() when clicked. It is the only toolbar button that
   * starts enabled.
   */
  private boolean _jspx_meth_lego_005fbutton_005f0(JspTag _jspx_th_lego_005ftoolbar_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f0 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody
        .get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f0_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f0.setParent((Tag) _jspx_th_lego_005ftoolbar_005f0);
      _jspx_th_lego_005fbutton_005f0.setValue("%{getText('atic.public.button.add')}");
      // The onclick value is passed through as a script call string.
      _jspx_th_lego_005fbutton_005f0.setOnclick("addAcl()");
      _jspx_th_lego_005fbutton_005f0.setIconCls("x-tbar-add");
      _jspx_th_lego_005fbutton_005f0.setId("btn_addAcl_add");
      int _jspx_eval_lego_005fbutton_005f0 = _jspx_th_lego_005fbutton_005f0.doStartTag();
      if (_jspx_th_lego_005fbutton_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody.reuse(_jspx_th_lego_005fbutton_005f0);
      _jspx_th_lego_005fbutton_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f0, _jsp_getInstanceManager(),
          _jspx_th_lego_005fbutton_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the edit button, which calls editAcl() when clicked.
   */
  private boolean _jspx_meth_lego_005fbutton_005f1(JspTag _jspx_th_lego_005ftoolbar_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f1 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody
        .get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f1_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f1.setParent((Tag) _jspx_th_lego_005ftoolbar_005f0);
      _jspx_th_lego_005fbutton_005f1.setValue("%{getText('atic.public.button.modify')}");
      _jspx_th_lego_005fbutton_005f1.setOnclick("editAcl()");
      _jspx_th_lego_005fbutton_005f1.setId("acl_btnEdit");
      _jspx_th_lego_005fbutton_005f1.setIconCls("x-tbar-modify");
      // The button is rendered disabled.
      _jspx_th_lego_005fbutton_005f1.setDisabled("true");
      int _jspx_eval_lego_005fbutton_005f1 = _jspx_th_lego_005fbutton_005f1.doStartTag();
      if (_jspx_th_lego_005fbutton_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody.reuse(_jspx_th_lego_005fbutton_005f1);
      _jspx_th_lego_005fbutton_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f1, _jsp_getInstanceManager(),
          _jspx_th_lego_005fbutton_005f1_reused);
    }
    return false;
  }

  /**
   * Renders the delete button, which calls delAcl() when clicked.
   */
  private boolean _jspx_meth_lego_005fbutton_005f2(JspTag _jspx_th_lego_005ftoolbar_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f2 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody
        .get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f2_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f2.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f2.setParent((Tag) _jspx_th_lego_005ftoolbar_005f0);
      _jspx_th_lego_005fbutton_005f2.setValue("%{getText('atic.public.button.del')}");
      _jspx_th_lego_005fbutton_005f2.setOnclick("delAcl()");
      _jspx_th_lego_005fbutton_005f2.setId("acl_btnDel");
      _jspx_th_lego_005fbutton_005f2.setIconCls("x-tbar-del");
      // The button is rendered disabled, like the edit button.
      _jspx_th_lego_005fbutton_005f2.setDisabled("true");
      int _jspx_eval_lego_005fbutton_005f2 = _jspx_th_lego_005fbutton_005f2.doStartTag();
      if (_jspx_th_lego_005fbutton_005f2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody.reuse(_jspx_th_lego_005fbutton_005f2);
      _jspx_th_lego_005fbutton_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f2, _jsp_getInstanceManager(),
          _jspx_th_lego_005fbutton_005f2_reused);
    }
    return false;
  }

  /**
   * Renders the ACL rule grid from addPacketTaskForm.listAclGrid, with a checkbox per row and
   * btnShow() as the select handler. The eight column helpers define the columns.
   */
  private boolean _jspx_meth_lego_005fgrid_005f0(JspTag _jspx_th_lego_005fpanel_005f1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_005fgrid_005f0 = (com.hs.lego.tags.tag.GridTag) _005fjspx_005ftagPool_005flego_005fgrid_0026_005fonselect_005flist_005fid_005fcheckbox
        .get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_005fgrid_005f0_reused = false;
    try {
      _jspx_th_lego_005fgrid_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fgrid_005f0.setParent((Tag) _jspx_th_lego_005fpanel_005f1);
      _jspx_th_lego_005fgrid_005f0.setCheckbox("checkbox");
      _jspx_th_lego_005fgrid_005f0.setId("aclRuleList");
      _jspx_th_lego_005fgrid_005f0.setList("addPacketTaskForm.listAclGrid");
      // btnShow() is the only selection callback set on the grid.
      _jspx_th_lego_005fgrid_005f0.setOnselect("btnShow()");
      int _jspx_eval_lego_005fgrid_005f0 = _jspx_th_lego_005fgrid_005f0.doStartTag();
      if (_jspx_eval_lego_005fgrid_005f0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fgrid_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_005fgrid_005f0);
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t");
          // The columns are written in the order of these calls, so reordering the calls reorders
          // the grid columns. If any column helper returns true, rendering stops without writing
          // the later columns.
          if (_jspx_meth_lego_005fcolumn_005f0(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f1(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f2(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f3(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f4(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f5(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f6(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write("\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f7(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write("\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fgrid_005f0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fgrid_005f0 != Tag.EVAL_BODY_INCLUDE) {
          // This pairs with the startBufferedBody call above and restores the panel's writer for
          // the text that follows the grid.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fgrid_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fgrid_0026_005fonselect_005flist_005fid_005fcheckbox.reuse(_jspx_th_lego_005fgrid_005f0);
      _jspx_th_lego_005fgrid_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fgrid_005f0, _jsp_getInstanceManager(),
          _jspx_th_lego_005fgrid_005f0_reused);
    }
    return false;
  }
}
