package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.packet;

import com.hs.lego.ui.tag.ExtCheckboxTag;
import com.hs.lego.ui.tag.NumberFieldTag;
import com.hs.lego.ui.tag.RadioGroupTag;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;

/**
 * Renders part of the add-packet-task form. Each helper method drives one custom tag and returns
 * true only when that tag's doEndTag asked to skip the rest of the page. Every caller must then
 * stop writing output and return true itself.
 */
public final class addPacket_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Handlers are pooled per exact attribute set, and each field name spells that set out. A tag
   * that sets a different combination of attributes must draw from a matching pool, or a reused
   * handler would keep values from its previous use.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody;
  /**
   * This pool's set includes required and blankText, so only the mandatory hit-chance field draws
   * from it. The optional capture-time field uses the pool on the next line.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fvalue_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fvalue_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fif_0026_005ftest;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005flabel_005fid_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fcolumnNum_005fnobody;

  private boolean _jspx_meth_s_005ftext_005f40(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_40 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    // Stays false until reuse() has put the handler back in its pool. releaseTag in the finally
    // block then releases only handlers that were not pooled, which covers both an exception and
    // the early SKIP_PAGE return. The same pattern holds in every method below.
    boolean _jspx_th_s_text_40_reused = false;
    try {
      _jspx_th_s_text_40.setPageContext(_jspx_page_context);
      _jspx_th_s_text_40.setParent((Tag) _jspx_parent);
      _jspx_th_s_text_40.setName("atic.bis.pcap.task.remark");
      _jspx_th_s_text_40.doStartTag();
      // SKIP_PAGE means nothing after this tag may be rendered, so the handler is not pooled and
      // true is passed up to the caller.
      if (_jspx_th_s_text_40.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_40);
      _jspx_th_s_text_40_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_40, _jsp_getInstanceManager(), _jspx_th_s_text_40_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005furl_005f1(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_1 = (URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent((Tag) _jspx_parent);
      _jspx_th_s_url_1.setValue("/vsm/atic/resource/skins/images/help_in.gif");
      // "none" keeps the current request's parameters out of the image URL, so the help icon path
      // stays the same whatever the query string.
      _jspx_th_s_url_1.setIncludeParams("none");
      _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005ftext_005f41(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_41 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_text_41_reused = false;
    try {
      _jspx_th_s_text_41.setPageContext(_jspx_page_context);
      _jspx_th_s_text_41.setParent((Tag) _jspx_parent);
      _jspx_th_s_text_41.setName("atic.bis.pcap.task.pcap.time.second");
      _jspx_th_s_text_41.doStartTag();
      if (_jspx_th_s_text_41.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_41);
      _jspx_th_s_text_41_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_41, _jsp_getInstanceManager(), _jspx_th_s_text_41_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005ftext_005f42(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_42 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_text_42_reused = false;
    try {
      _jspx_th_s_text_42.setPageContext(_jspx_page_context);
      _jspx_th_s_text_42.setParent((Tag) _jspx_parent);
      // This colon key is shared with the filter and hit-chance labels. Changing its text changes
      // all three places.
      _jspx_th_s_text_42.setName("atic.public.punctuation.colon");
      _jspx_th_s_text_42.doStartTag();
      if (_jspx_th_s_text_42.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_42);
      _jspx_th_s_text_42_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_42, _jsp_getInstanceManager(), _jspx_th_s_text_42_reused);
    }
    return false;
  }

  private boolean _jspx_meth_lego_005fnumberfield_005f1(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    NumberFieldTag _jspx_th_lego_numberfield_1 = (NumberFieldTag) _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fvalue_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid.get(NumberFieldTag.class);
    boolean _jspx_th_lego_numberfield_1_reused = false;
    try {
      _jspx_th_lego_numberfield_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberfield_1.setParent((Tag) _jspx_parent);
      // Script that reads the capture time by id depends on this exact string.
      _jspx_th_lego_numberfield_1.setId("packet_task_pcap_time");
      _jspx_th_lego_numberfield_1.setName("addPacketTaskForm.pcapTime");
      // Accepts 5 to 3600. A maxlength of 4 is just wide enough for 3600, so lowering it to 3
      // would block every value from 1000 upward. No required attribute is set and the value
      // starts empty, so this field draws from the pool without required and blankText.
      _jspx_th_lego_numberfield_1.setMinValue("5");
      _jspx_th_lego_numberfield_1.setMaxValue("3600");
      // The message is an expression resolved at render time through getText, so it follows the
      // request's locale rather than a fixed string.
      _jspx_th_lego_numberfield_1.setNumErrText("%{getText('atic.bis.pcap.task.pcap.time.range.regx')}");
      _jspx_th_lego_numberfield_1.setValue("");
      _jspx_th_lego_numberfield_1.setMaxlength("4");
      int _jspx_eval_lego_numberfield_1 = _jspx_th_lego_numberfield_1.doStartTag();
      // A tag may skip its body, include it directly, or buffer it. Only the buffered case swaps
      // out for a body-content writer. That push must be matched by the popBody below, or later
      // output would land in the tag's buffer.
      if (_jspx_eval_lego_numberfield_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_numberfield_1 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_numberfield_1);
        }
        // The body is whitespace only and is written again each time doAfterBody returns
        // EVAL_BODY_AGAIN. A do-while writes it at least once, since doStartTag has already
        // accepted the body.
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t\t\t");
        } while (_jspx_th_lego_numberfield_1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_numberfield_1 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_numberfield_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fvalue_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid.reuse(_jspx_th_lego_numberfield_1);
      _jspx_th_lego_numberfield_1_reused = true;
    } finally {
      // Runs on every exit path, including SKIP_PAGE and exceptions, so a handler is never left
      // half-configured in its pool.
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberfield_1, _jsp_getInstanceManager(), _jspx_th_lego_numberfield_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005ftext_005f43(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_43 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_text_43_reused = false;
    try {
      _jspx_th_s_text_43.setPageContext(_jspx_page_context);
      _jspx_th_s_text_43.setParent((Tag) _jspx_parent);
      _jspx_th_s_text_43.setName("atic.bis.pcap.task.pcap.time.range");
      _jspx_th_s_text_43.doStartTag();
      if (_jspx_th_s_text_43.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_43);
      _jspx_th_s_text_43_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_43, _jsp_getInstanceManager(), _jspx_th_s_text_43_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005ftext_005f44(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_44 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_text_44_reused = false;
    try {
      _jspx_th_s_text_44.setPageContext(_jspx_page_context);
      _jspx_th_s_text_44.setParent((Tag) _jspx_parent);
      _jspx_th_s_text_44.setName("atic.bis.pcap.task.pcap.time.remark");
      _jspx_th_s_text_44.doStartTag();
      if (_jspx_th_s_text_44.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_44);
      _jspx_th_s_text_44_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_44, _jsp_getInstanceManager(), _jspx_th_s_text_44_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005furl_005f2(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_2 = (URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent((Tag) _jspx_parent);
      // Same help image and same parameter rule as the first help icon.
      _jspx_th_s_url_2.setValue("/vsm/atic/resource/skins/images/help_in.gif");
      _jspx_th_s_url_2.setIncludeParams("none");
      _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005fif_005f0(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    IfTag _jspx_th_s_if_0 = (IfTag) _005fjspx_005ftagPool_005fs_005fif_0026_005ftest.get(IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((Tag) _jspx_parent);
      // The body is a table row holding the create-and-start checkbox, and it is written only when
      // this test expression is true. Otherwise the row is left out entirely.
      _jspx_th_s_if_0.setTest("isAuthority('atic.bis.pcapCapture.task.enable')");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t");
          // A true result means the nested checkbox ended the page. It is passed straight up
          // without writing the closing cells.
          if (_jspx_meth_lego_005fcheckbox_005f0(_jspx_th_s_if_0, _jspx_page_context)) {
            return true;
          }
          out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-comp\"></td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t");
        } while (_jspx_th_s_if_0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_s_if_0 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fif_0026_005ftest.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_lego_005fcheckbox_005f0(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:checkbox
    ExtCheckboxTag _jspx_th_lego_checkbox_0 = (ExtCheckboxTag) _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005flabel_005fid_005fnobody.get(ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_0_reused = false;
    try {
      _jspx_th_lego_checkbox_0.setPageContext(_jspx_page_context);
      // The parent is whatever the caller passes, here the enclosing s:if handler. The cast to Tag
      // must hold for every caller.
      _jspx_th_lego_checkbox_0.setParent((Tag) _jspx_parent);
      _jspx_th_lego_checkbox_0.setId("createIsStart");
      _jspx_th_lego_checkbox_0.setLabel("%{getText('atic.bis.pcap.create.is.start')}");
      _jspx_th_lego_checkbox_0.doStartTag();
      if (_jspx_th_lego_checkbox_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005flabel_005fid_005fnobody.reuse(_jspx_th_lego_checkbox_0);
      _jspx_th_lego_checkbox_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_0, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_lego_005fcheckbox_005f1(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:checkbox
    ExtCheckboxTag _jspx_th_lego_checkbox_1 = (ExtCheckboxTag) _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005flabel_005fid_005fnobody.get(ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_1_reused = false;
    try {
      _jspx_th_lego_checkbox_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_1.setParent((Tag) _jspx_parent);
      // Both checkboxes share one pool, since they set the same id and label attributes and have
      // no body.
      _jspx_th_lego_checkbox_1.setId("forwardingflow");
      _jspx_th_lego_checkbox_1.setLabel("%{getText('atic.bis.divert.forward.flow')}");
      _jspx_th_lego_checkbox_1.doStartTag();
      if (_jspx_th_lego_checkbox_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005flabel_005fid_005fnobody.reuse(_jspx_th_lego_checkbox_1);
      _jspx_th_lego_checkbox_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_1, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005ftext_005f45(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_45 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_text_45_reused = false;
    try {
      _jspx_th_s_text_45.setPageContext(_jspx_page_context);
      _jspx_th_s_text_45.setParent((Tag) _jspx_parent);
      _jspx_th_s_text_45.setName("atic.bis.pcap.task.finger.filter");
      _jspx_th_s_text_45.doStartTag();
      if (_jspx_th_s_text_45.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_45);
      _jspx_th_s_text_45_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_45, _jsp_getInstanceManager(), _jspx_th_s_text_45_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005ftext_005f46(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_46 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_text_46_reused = false;
    try {
      _jspx_th_s_text_46.setPageContext(_jspx_page_context);
      _jspx_th_s_text_46.setParent((Tag) _jspx_parent);
      _jspx_th_s_text_46.setName("atic.public.punctuation.colon");
      _jspx_th_s_text_46.doStartTag();
      if (_jspx_th_s_text_46.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_46);
      _jspx_th_s_text_46_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_46, _jsp_getInstanceManager(), _jspx_th_s_text_46_reused);
    }
    return false;
  }

  private boolean _jspx_meth_lego_005fradiogroup_005f0(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:radiogroup
    RadioGroupTag _jspx_th_lego_radiogroup_0 = (RadioGroupTag) _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fcolumnNum_005fnobody.get(RadioGroupTag.class);
    boolean _jspx_th_lego_radiogroup_0_reused = false;
    try {
      _jspx_th_lego_radiogroup_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_radiogroup_0.setParent((Tag) _jspx_parent);
      // Name and id are both fingerFilter. Client script and the submitted parameter depend on
      // these exact strings.
      _jspx_th_lego_radiogroup_0.setName("fingerFilter");
      _jspx_th_lego_radiogroup_0.setValue("%{fingerFilterValue}");
      _jspx_th_lego_radiogroup_0.setId("fingerFilter");
      _jspx_th_lego_radiogroup_0.setColumnNum("2");
      _jspx_th_lego_radiogroup_0.setListValue("label");
      _jspx_th_lego_radiogroup_0.setListKey("key");
      _jspx_th_lego_radiogroup_0.setList("fingerFilterCombData");
      // The handler is a script function that the page itself must define, or every click raises a
      // script error.
      _jspx_th_lego_radiogroup_0.setOnclick("changeFingerFilter()");
      _jspx_th_lego_radiogroup_0.doStartTag();
      if (_jspx_th_lego_radiogroup_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fcolumnNum_005fnobody.reuse(_jspx_th_lego_radiogroup_0);
      _jspx_th_lego_radiogroup_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_radiogroup_0, _jsp_getInstanceManager(), _jspx_th_lego_radiogroup_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005ftext_005f47(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_47 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_text_47_reused = false;
    try {
      _jspx_th_s_text_47.setPageContext(_jspx_page_context);
      _jspx_th_s_text_47.setParent((Tag) _jspx_parent);
      _jspx_th_s_text_47.setName("atic.bis.pcap.task.finger.hit.chance");
      _jspx_th_s_text_47.doStartTag();
      if (_jspx_th_s_text_47.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_47);
      _jspx_th_s_text_47_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_47, _jsp_getInstanceManager(), _jspx_th_s_text_47_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005ftext_005f48(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_48 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_text_48_reused = false;
    try {
      _jspx_th_s_text_48.setPageContext(_jspx_page_context);
      _jspx_th_s_text_48.setParent((Tag) _jspx_parent);
      _jspx_th_s_text_48.setName("atic.public.punctuation.colon");
      _jspx_th_s_text_48.doStartTag();
      if (_jspx_th_s_text_48.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_48);
      _jspx_th_s_text_48_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_48, _jsp_getInstanceManager(), _jspx_th_s_text_48_reused);
    }
    return false;
  }

  private boolean _jspx_meth_lego_005fnumberfield_005f2(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    NumberFieldTag _jspx_th_lego_numberfield_2 = (NumberFieldTag) _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fvalue_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText.get(NumberFieldTag.class);
    boolean _jspx_th_lego_numberfield_2_reused = false;
    try {
      _jspx_th_lego_numberfield_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberfield_2.setParent((Tag) _jspx_parent);
      // This id has a capital T, unlike packet_task_pcap_time. Script lookups by id must use this
      // exact case.
      _jspx_th_lego_numberfield_2.setId("packet_Task_finger_hit_chance");
      _jspx_th_lego_numberfield_2.setName("addPacketTaskForm.fingerHitChance");
      // Accepts 1 to 100 and starts at 90. A maxlength of 3 fits 100 exactly, so raising the
      // maximum past 999 would also need a wider maxlength.
      _jspx_th_lego_numberfield_2.setMinValue("1");
      _jspx_th_lego_numberfield_2.setMaxValue("100");
      _jspx_th_lego_numberfield_2.setNumErrText("%{getText('atic.bis.pcap.task.hitchance.number.regex')}");
      _jspx_th_lego_numberfield_2.setBlankText("%{getText('atic.bis.pcap.task.hitchance.number.require')}");
      // Setting required is why this tag uses the pool whose attribute set includes required and
      // blankText. Dropping it means switching pools as well.
      _jspx_th_lego_numberfield_2.setRequired("true");
      _jspx_th_lego_numberfield_2.setValue("90");
      _jspx_th_lego_numberfield_2.setMaxlength("3");
      int _jspx_eval_lego_numberfield_2 = _jspx_th_lego_numberfield_2.doStartTag();
      if (_jspx_eval_lego_numberfield_2 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_numberfield_2 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_numberfield_2);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t");
        } while (_jspx_th_lego_numberfield_2.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_numberfield_2 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_numberfield_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fvalue_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText.reuse(_jspx_th_lego_numberfield_2);
      _jspx_th_lego_numberfield_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberfield_2, _jsp_getInstanceManager(), _jspx_th_lego_numberfield_2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005ftext_005f49(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_49 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_text_49_reused = false;
    try {
      _jspx_th_s_text_49.setPageContext(_jspx_page_context);
      _jspx_th_s_text_49.setParent((Tag) _jspx_parent);
      _jspx_th_s_text_49.setName("atic.bis.pcap.task.finger.hit.chance.remark");
      _jspx_th_s_text_49.doStartTag();
      if (_jspx_th_s_text_49.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_49);
      _jspx_th_s_text_49_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_49, _jsp_getInstanceManager(), _jspx_th_s_text_49_reused);
    }
    return false;
  }
}
