package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.packet;

import com.hs.lego.ui.tag.NumberFieldTag;
import com.hs.lego.ui.tag.TextFieldTag;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;

/**
 * Renders the add-packet-task form: localized labels, the batch-operation URL, a hidden token
 * field, a task-name text field and a capture-count number field. Each helper renders one tag and
 * returns true only when that tag's doEndTag asked for SKIP_PAGE. The caller must then stop
 * writing the rest of the page.
 */
public final class addPacket_jsp extends HttpJspBase implements JspSourceDependent {
  /**
   * Each pool holds handlers for exactly one combination of attributes. Under the JSP tag reuse
   * rules a pooled handler may only be handed back to a tag with the same attribute set, so adding
   * or removing an attribute on a tag means using a different pool.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid;
  /**
   * Pool for the task-name field. Its name lists the attributes set in
   * _jspx_meth_lego_005ftextfield_005f0, and both must stay in step.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText;
  /**
   * Pool for the capture-count field. It covers the attributes set in
   * _jspx_meth_lego_005fnumberfield_005f0, including value.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fvalue_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText;

  /**
   * Writes the message for key atic.packet.task.start.result. The text helpers below follow the
   * same sequence: take a handler from the pool, bind page and parent, set the key, run start and
   * end, and return it to the pool.
   */
  private boolean _jspx_meth_s_005ftext_005f23(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_s_text_23 = (TextTag) this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
            .get(TextTag.class);
    // Stays false until reuse succeeds. If doEndTag throws or returns SKIP_PAGE, the finally block
    // sees false and releases the handler rather than treating it as returned to the pool.
    boolean _jspx_th_s_text_23_reused = false;
    try {
      _jspx_th_s_text_23.setPageContext(_jspx_page_context);
      // A null parent marks this as a top-level tag with no enclosing tag handler.
      _jspx_th_s_text_23.setParent(null);
      _jspx_th_s_text_23.setName("atic.packet.task.start.result");
      int _jspx_eval_s_text_23 = _jspx_th_s_text_23.doStartTag();
      // SKIP_PAGE means the tag has ended the response. Returning true here skips the reuse below
      // and lets the finally block release the handler.
      if (_jspx_th_s_text_23.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      // The handler may go back to the pool only after a normal end. Reusing it earlier could hand
      // another request a handler that is still in use.
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_23);
      _jspx_th_s_text_23_reused = true;
    } finally {
      // Runs on every exit path: normal, SKIP_PAGE or exception. The flag tells releaseTag whether
      // the pool already owns the handler.
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_23,
              this._jsp_getInstanceManager(), _jspx_th_s_text_23_reused);
    }
    return false;
  }

  /**
   * Writes the URL for the batch packet operation action.
   */
  private boolean _jspx_meth_s_005furl_005f0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    URLTag _jspx_th_s_url_0 = (URLTag) this._005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody
            .get(URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/atic/business/batchPacketOper.do");
      // With "none", parameters of the current request are not appended, so the URL is exactly the
      // action path.
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0,
              this._jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005ftext_005f24(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_s_text_24 = (TextTag) this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
            .get(TextTag.class);
    boolean _jspx_th_s_text_24_reused = false;
    try {
      _jspx_th_s_text_24.setPageContext(_jspx_page_context);
      _jspx_th_s_text_24.setParent(null);
      _jspx_th_s_text_24.setName("atic.bis.pcap.task.acl.error.null");
      int _jspx_eval_s_text_24 = _jspx_th_s_text_24.doStartTag();
      if (_jspx_th_s_text_24.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_24);
      _jspx_th_s_text_24_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_24,
              this._jsp_getInstanceManager(), _jspx_th_s_text_24_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005ftext_005f25(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_s_text_25 = (TextTag) this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
            .get(TextTag.class);
    boolean _jspx_th_s_text_25_reused = false;
    try {
      _jspx_th_s_text_25.setPageContext(_jspx_page_context);
      _jspx_th_s_text_25.setParent(null);
      _jspx_th_s_text_25.setName("atic.bis.pcap.task.zone.error.null");
      int _jspx_eval_s_text_25 = _jspx_th_s_text_25.doStartTag();
      if (_jspx_th_s_text_25.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_25);
      _jspx_th_s_text_25_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_25,
              this._jsp_getInstanceManager(), _jspx_th_s_text_25_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005ftext_005f26(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_s_text_26 = (TextTag) this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
            .get(TextTag.class);
    boolean _jspx_th_s_text_26_reused = false;
    try {
      _jspx_th_s_text_26.setPageContext(_jspx_page_context);
      _jspx_th_s_text_26.setParent(null);
      _jspx_th_s_text_26.setName("atic.bis.pcap.task.ne.error.null");
      int _jspx_eval_s_text_26 = _jspx_th_s_text_26.doStartTag();
      if (_jspx_th_s_text_26.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_26);
      _jspx_th_s_text_26_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_26,
              this._jsp_getInstanceManager(), _jspx_th_s_text_26_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005ftext_005f27(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_s_text_27 = (TextTag) this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
            .get(TextTag.class);
    boolean _jspx_th_s_text_27_reused = false;
    try {
      _jspx_th_s_text_27.setPageContext(_jspx_page_context);
      _jspx_th_s_text_27.setParent(null);
      _jspx_th_s_text_27.setName("atic.packet.task.starting");
      int _jspx_eval_s_text_27 = _jspx_th_s_text_27.doStartTag();
      if (_jspx_th_s_text_27.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_27);
      _jspx_th_s_text_27_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_27,
              this._jsp_getInstanceManager(), _jspx_th_s_text_27_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005ftext_005f28(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_s_text_28 = (TextTag) this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
            .get(TextTag.class);
    boolean _jspx_th_s_text_28_reused = false;
    try {
      _jspx_th_s_text_28.setPageContext(_jspx_page_context);
      _jspx_th_s_text_28.setParent(null);
      _jspx_th_s_text_28.setName("atic.bis.divert.acl.device.error");
      int _jspx_eval_s_text_28 = _jspx_th_s_text_28.doStartTag();
      if (_jspx_th_s_text_28.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_28);
      _jspx_th_s_text_28_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_28,
              this._jsp_getInstanceManager(), _jspx_th_s_text_28_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005ftext_005f29(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_s_text_29 = (TextTag) this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
            .get(TextTag.class);
    boolean _jspx_th_s_text_29_reused = false;
    try {
      _jspx_th_s_text_29.setPageContext(_jspx_page_context);
      _jspx_th_s_text_29.setParent(null);
      _jspx_th_s_text_29.setName("atic.public.button.finish");
      int _jspx_eval_s_text_29 = _jspx_th_s_text_29.doStartTag();
      if (_jspx_th_s_text_29.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_29);
      _jspx_th_s_text_29_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_29,
              this._jsp_getInstanceManager(), _jspx_th_s_text_29_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005ftext_005f30(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_s_text_30 = (TextTag) this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
            .get(TextTag.class);
    boolean _jspx_th_s_text_30_reused = false;
    try {
      _jspx_th_s_text_30.setPageContext(_jspx_page_context);
      _jspx_th_s_text_30.setParent(null);
      _jspx_th_s_text_30.setName("atic.public.button.next");
      int _jspx_eval_s_text_30 = _jspx_th_s_text_30.doStartTag();
      if (_jspx_th_s_text_30.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_30);
      _jspx_th_s_text_30_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_30,
              this._jsp_getInstanceManager(), _jspx_th_s_text_30_reused);
    }
    return false;
  }

  /**
   * Writes the hidden field named submitToken with DOM id packetTaskToken. Unlike the top-level
   * tags, it is nested in the tag passed in as its parent.
   */
  private boolean _jspx_meth_s_005fhidden_005f0(
          JspTag _jspx_th_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    HiddenTag _jspx_th_s_hidden_0 = (HiddenTag) this._005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid
            .get(HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((Tag) _jspx_th_parent);
      _jspx_th_s_hidden_0.setName("submitToken");
      _jspx_th_s_hidden_0.setId("packetTaskToken");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      // A tag with a body may skip it, include it directly, or ask for it to be buffered. Only the
      // last case needs a BodyContent pushed.
      if (_jspx_eval_s_hidden_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_s_hidden_0 != Tag.EVAL_BODY_INCLUDE) {
          // From here on, out points at the pushed buffer. Writes go to the tag, not to the page,
          // until popBody.
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_hidden_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t");
        } while (_jspx_th_s_hidden_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_s_hidden_0 != Tag.EVAL_BODY_INCLUDE) {
          // Must pair with startBufferedBody above. Without it, all later page output would keep
          // going into this tag's buffer.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_hidden_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0,
              this._jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Label for the task-name field, nested in the enclosing tag passed as _jspx_th_s_column_0.
   */
  private boolean _jspx_meth_s_005ftext_005f31(
          JspTag _jspx_th_s_column_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_s_text_31 = (TextTag) this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
            .get(TextTag.class);
    boolean _jspx_th_s_text_31_reused = false;
    try {
      _jspx_th_s_text_31.setPageContext(_jspx_page_context);
      _jspx_th_s_text_31.setParent((Tag) _jspx_th_s_column_0);
      _jspx_th_s_text_31.setName("atic.bis.pcap.task.name");
      int _jspx_eval_s_text_31 = _jspx_th_s_text_31.doStartTag();
      if (_jspx_th_s_text_31.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_31);
      _jspx_th_s_text_31_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_31,
              this._jsp_getInstanceManager(), _jspx_th_s_text_31_reused);
    }
    return false;
  }

  /**
   * Colon after the task-name label. The same colon key is rendered separately after each label.
   */
  private boolean _jspx_meth_s_005ftext_005f32(
          JspTag _jspx_th_s_column_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_s_text_32 = (TextTag) this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
            .get(TextTag.class);
    boolean _jspx_th_s_text_32_reused = false;
    try {
      _jspx_th_s_text_32.setPageContext(_jspx_page_context);
      _jspx_th_s_text_32.setParent((Tag) _jspx_th_s_column_0);
      _jspx_th_s_text_32.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_32 = _jspx_th_s_text_32.doStartTag();
      if (_jspx_th_s_text_32.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_32);
      _jspx_th_s_text_32_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_32,
              this._jsp_getInstanceManager(), _jspx_th_s_text_32_reused);
    }
    return false;
  }

  /**
   * Task-name input, bound to addPacketTaskForm.pcapTaskName. The field is required, and blankText
   * and regexText supply the messages shown when it is empty or fails the pattern.
   */
  private boolean _jspx_meth_lego_005ftextfield_005f0(
          JspTag _jspx_th_s_column_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextFieldTag _jspx_th_legoui_textfield_0 = (TextFieldTag) this._005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText
            .get(TextFieldTag.class);
    boolean _jspx_th_legoui_textfield_0_reused = false;
    try {
      _jspx_th_legoui_textfield_0.setPageContext(_jspx_page_context);
      _jspx_th_legoui_textfield_0.setParent((Tag) _jspx_th_s_column_0);
      _jspx_th_legoui_textfield_0
              .setId("packetTaskName");
      _jspx_th_legoui_textfield_0.setName("addPacketTaskForm.pcapTaskName");
      // At most 64 characters. The attributes are passed as strings and interpreted by the tag.
      _jspx_th_legoui_textfield_0.setMaxlength("64");
      _jspx_th_legoui_textfield_0
              .setBlankText("%{getText('atic.bis.pcap.task.name.required')}");
      _jspx_th_legoui_textfield_0.setRequired("true");
      // The lookahead rejects a value that is "null", optionally preceded by whitespace; the i
      // flag makes this apply in any case, so "NULL" is rejected too. Otherwise the value must be
      // one or more characters from the listed class: the U+4E00–U+9FA5 range, ASCII letters and
      // digits, and the listed punctuation.
      _jspx_th_legoui_textfield_0.setRegex("/^(?!\\s*null$)[\\u4E00-\\u9FA5|a-zA-Z0-9!@$\\-\\_\\]\\[\\.]+$/im");
      // The %{...} form is an expression evaluated to a localized message, not literal text.
      _jspx_th_legoui_textfield_0.setRegexText("%{getText('atic.file.name.regex.text.white.pacp.task.name')}");
      int _jspx_eval_legoui_textfield_0 = _jspx_th_legoui_textfield_0
              .doStartTag();
      // Same body-handling sequence as in the hidden field: buffer only when the tag asks for it,
      // and pop the buffer before doEndTag.
      if (_jspx_eval_legoui_textfield_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_legoui_textfield_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_legoui_textfield_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
        } while (_jspx_th_legoui_textfield_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_legoui_textfield_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_legoui_textfield_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      this._005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText
              .reuse(_jspx_th_legoui_textfield_0);
      _jspx_th_legoui_textfield_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_legoui_textfield_0,
              this._jsp_getInstanceManager(), _jspx_th_legoui_textfield_0_reused);
    }
    return false;
  }

  /**
   * Label for the task type, nested under _jspx_th_s_column_1.
   */
  private boolean _jspx_meth_s_005ftext_005f33(
          JspTag _jspx_th_s_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_s_text_33 = (TextTag) this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
            .get(TextTag.class);
    boolean _jspx_th_s_text_33_reused = false;
    try {
      _jspx_th_s_text_33.setPageContext(_jspx_page_context);
      _jspx_th_s_text_33.setParent((Tag) _jspx_th_s_column_1);
      _jspx_th_s_text_33.setName("atic.bis.pcap.task.type");
      int _jspx_eval_s_text_33 = _jspx_th_s_text_33.doStartTag();
      if (_jspx_th_s_text_33.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_33);
      _jspx_th_s_text_33_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_33,
              this._jsp_getInstanceManager(), _jspx_th_s_text_33_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005ftext_005f34(
          JspTag _jspx_th_s_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_s_text_34 = (TextTag) this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
            .get(TextTag.class);
    boolean _jspx_th_s_text_34_reused = false;
    try {
      _jspx_th_s_text_34.setPageContext(_jspx_page_context);
      _jspx_th_s_text_34.setParent((Tag) _jspx_th_s_column_1);
      _jspx_th_s_text_34.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_34 = _jspx_th_s_text_34.doStartTag();
      if (_jspx_th_s_text_34.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_34);
      _jspx_th_s_text_34_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_34,
              this._jsp_getInstanceManager(), _jspx_th_s_text_34_reused);
    }
    return false;
  }

  /**
   * Label for the sampling percent, nested under _jspx_th_s_column_2.
   */
  private boolean _jspx_meth_s_005ftext_005f35(
          JspTag _jspx_th_s_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_s_text_35 = (TextTag) this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
            .get(TextTag.class);
    boolean _jspx_th_s_text_35_reused = false;
    try {
      _jspx_th_s_text_35.setPageContext(_jspx_page_context);
      _jspx_th_s_text_35.setParent((Tag) _jspx_th_s_column_2);
      _jspx_th_s_text_35.setName("atic.bis.pcap.task.samplingpercent");
      int _jspx_eval_s_text_35 = _jspx_th_s_text_35.doStartTag();
      if (_jspx_th_s_text_35.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_35);
      _jspx_th_s_text_35_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_35,
              this._jsp_getInstanceManager(), _jspx_th_s_text_35_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005ftext_005f36(
          JspTag _jspx_th_s_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_s_text_36 = (TextTag) this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
            .get(TextTag.class);
    boolean _jspx_th_s_text_36_reused = false;
    try {
      _jspx_th_s_text_36.setPageContext(_jspx_page_context);
      _jspx_th_s_text_36.setParent((Tag) _jspx_th_s_column_2);
      _jspx_th_s_text_36.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_36 = _jspx_th_s_text_36.doStartTag();
      if (_jspx_th_s_text_36.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_36);
      _jspx_th_s_text_36_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_36,
              this._jsp_getInstanceManager(), _jspx_th_s_text_36_reused);
    }
    return false;
  }

  /**
   * Label for the capture count, nested under _jspx_th_s_column_3.
   */
  private boolean _jspx_meth_s_005ftext_005f37(
          JspTag _jspx_th_s_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_s_text_37 = (TextTag) this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
            .get(TextTag.class);
    boolean _jspx_th_s_text_37_reused = false;
    try {
      _jspx_th_s_text_37.setPageContext(_jspx_page_context);
      _jspx_th_s_text_37.setParent((Tag) _jspx_th_s_column_3);
      _jspx_th_s_text_37.setName("atic.bis.pcap.task.pcapnumber");
      int _jspx_eval_s_text_37 = _jspx_th_s_text_37.doStartTag();
      if (_jspx_th_s_text_37.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_37);
      _jspx_th_s_text_37_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_37,
              this._jsp_getInstanceManager(), _jspx_th_s_text_37_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005ftext_005f38(
          JspTag _jspx_th_s_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_s_text_38 = (TextTag) this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
            .get(TextTag.class);
    boolean _jspx_th_s_text_38_reused = false;
    try {
      _jspx_th_s_text_38.setPageContext(_jspx_page_context);
      _jspx_th_s_text_38.setParent((Tag) _jspx_th_s_column_3);
      _jspx_th_s_text_38.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_38 = _jspx_th_s_text_38.doStartTag();
      if (_jspx_th_s_text_38.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_38);
      _jspx_th_s_text_38_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_38,
              this._jsp_getInstanceManager(), _jspx_th_s_text_38_reused);
    }
    return false;
  }

  /**
   * Capture-count input bound to addPacketTaskForm.pcapNumber. It shares the parent
   * _jspx_th_s_column_3 with the label and colon written just before it.
   */
  private boolean _jspx_meth_lego_005fnumberfield_005f0(
          JspTag _jspx_th_s_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    NumberFieldTag _jspx_th_legoui_numberfield_0 = (NumberFieldTag) this._005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fvalue_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText
            .get(NumberFieldTag.class);
    boolean _jspx_th_legoui_numberfield_0_reused = false;
    try {
      _jspx_th_legoui_numberfield_0.setPageContext(_jspx_page_context);
      _jspx_th_legoui_numberfield_0.setParent((Tag) _jspx_th_s_column_3);
      _jspx_th_legoui_numberfield_0.setId("packet_Task_Pcap_Number");
      _jspx_th_legoui_numberfield_0
              .setName("addPacketTaskForm.pcapNumber");
      // Accepted range is 1 to 100000 inclusive. numErrText is the message for values outside it
      // or not numeric.
      _jspx_th_legoui_numberfield_0.setMinValue("1");
      _jspx_th_legoui_numberfield_0.setMaxValue("100000");
      _jspx_th_legoui_numberfield_0.setNumErrText("%{getText('atic.bis.pcap.task.number.regex')}");
      _jspx_th_legoui_numberfield_0
              .setBlankText("%{getText('atic.bis.pcap.task.number.require')}");
      _jspx_th_legoui_numberfield_0.setRequired("true");
      // The default of 1000 lies inside the range, so the form starts valid without user input.
      _jspx_th_legoui_numberfield_0.setValue("1000");
      // Six characters is just enough for the largest value: "100000" has 6 digits. Lowering this
      // below 6 would make the maximum impossible to type, and raising maxValue past 999999 would
      // need more.
      _jspx_th_legoui_numberfield_0.setMaxlength("6");
      int _jspx_eval_legoui_numberfield_0 = _jspx_th_legoui_numberfield_0
              .doStartTag();
      if (_jspx_eval_legoui_numberfield_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_legoui_numberfield_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_legoui_numberfield_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t");
        } while (_jspx_th_legoui_numberfield_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_legoui_numberfield_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_legoui_numberfield_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      this._005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fvalue_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText
              .reuse(_jspx_th_legoui_numberfield_0);
      _jspx_th_legoui_numberfield_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_legoui_numberfield_0,
              this._jsp_getInstanceManager(), _jspx_th_legoui_numberfield_0_reused);
    }
    return false;
  }

  /**
   * Writes the message for key atic.bis.pcap.task.pcap.number, nested under _jspx_th_s_column_5.
   */
  private boolean _jspx_meth_s_005ftext_005f39(
          JspTag _jspx_th_s_column_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_s_text_39 = (TextTag) this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
            .get(TextTag.class);
    boolean _jspx_th_s_text_39_reused = false;
    try {
      _jspx_th_s_text_39.setPageContext(_jspx_page_context);
      _jspx_th_s_text_39.setParent((Tag) _jspx_th_s_column_5);
      _jspx_th_s_text_39.setName("atic.bis.pcap.task.pcap.number");
      int _jspx_eval_s_text_39 = _jspx_th_s_text_39.doStartTag();
      if (_jspx_th_s_text_39.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_39);
      _jspx_th_s_text_39_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_39,
              this._jsp_getInstanceManager(), _jspx_th_s_text_39_reused);
    }
    return false;
  }

}
