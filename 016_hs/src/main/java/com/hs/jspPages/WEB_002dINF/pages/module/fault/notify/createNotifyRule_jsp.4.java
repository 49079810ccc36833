package com.hs.jspPages.WEB_002dINF.pages.module.fault.notify;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Page class for the notify-rule creation form. Each _jspx_meth_s_005ftext method writes one
 * localized message into the page through a pooled Struts TextTag and returns whether the rest of
 * the page must be skipped.
 */
public final class createNotifyRule_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * One pool serves every method below, because they all set the same attributes: name, escapeXml
   * and escapeHtml, with no body. A tag that needs a different attribute set or a body cannot be
   * drawn from this pool.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody;

  /**
   * Writes the message under key lego.ver.fault.chooseType. It returns true only when the tag's
   * doEndTag asks to skip the rest of the page, and the caller must then stop rendering. It
   * returns false in every other case. Any exception from the tag propagates after the handler has
   * been released.
   */
  private boolean _jspx_meth_s_005ftext_005f19(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_49 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    // This flag stays false until the handler is back in the pool. The finally block uses it to
    // choose between keeping the handler pooled and releasing it, so it must be set only after
    // reuse() succeeds.
    boolean _jspx_th_s_text_49_reused = false;
    try {
      // The page context has to be set before doStartTag, because the tag writes to that page's
      // output.
      _jspx_th_s_text_49.setPageContext(_jspx_page_context);
      // A null parent marks this as a top-level tag that is not nested inside another custom tag.
      _jspx_th_s_text_49.setParent(null);
      _jspx_th_s_text_49.setName("lego.ver.fault.chooseType");
      // Only XML escaping is applied to the message text. Keep these two flags as they are unless
      // the pool field is changed to match, because the pool is keyed by this attribute set.
      _jspx_th_s_text_49.setEscapeHtml(false);
      _jspx_th_s_text_49.setEscapeXml(true);
      // The start result is not acted on. The tag is declared without a body, so there is nothing
      // to evaluate between start and end.
      int _jspx_eval_s_text_49 = _jspx_th_s_text_49.doStartTag();
      // On SKIP_PAGE the method returns before reuse(), so the reused flag stays false. The
      // finally block then releases this handler rather than returning it to the pool.
      if (_jspx_th_s_text_49.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
      }
      // The handler goes back to the pool only after a normal end, so the next caller gets a
      // handler that finished its cycle.
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_49);
      _jspx_th_s_text_49_reused = true;
    } finally {
      // This runs on every exit path: normal return, SKIP_PAGE and exceptions. With reused false,
      // the handler is released and handed to the instance manager. With reused true, it is left
      // in the pool.
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_49, _jsp_getInstanceManager(), _jspx_th_s_text_49_reused);
    }
    return false;
  }

  /**
   * Writes the message under key lego.ver.fault.chooseAlarm. The lifecycle and return contract are
   * the same as for chooseType.
   */
  private boolean _jspx_meth_s_005ftext_005f20(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_53 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_53_reused = false;
    try {
      _jspx_th_s_text_53.setPageContext(_jspx_page_context);
      _jspx_th_s_text_53.setParent(null);
      _jspx_th_s_text_53.setName("lego.ver.fault.chooseAlarm");
      _jspx_th_s_text_53.setEscapeHtml(false);
      _jspx_th_s_text_53.setEscapeXml(true);
      int _jspx_eval_s_text_53 = _jspx_th_s_text_53.doStartTag();
      if (_jspx_th_s_text_53.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_53);
      _jspx_th_s_text_53_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_53, _jsp_getInstanceManager(), _jspx_th_s_text_53_reused);
    }
    return false;
  }

  /**
   * Writes the message under key lego.ver.fault.desc.long. The lifecycle and return contract are
   * the same as for chooseType.
   */
  private boolean _jspx_meth_s_005ftext_005f21(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_55 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_55_reused = false;
    try {
      _jspx_th_s_text_55.setPageContext(_jspx_page_context);
      _jspx_th_s_text_55.setParent(null);
      _jspx_th_s_text_55.setName("lego.ver.fault.desc.long");
      _jspx_th_s_text_55.setEscapeHtml(false);
      _jspx_th_s_text_55.setEscapeXml(true);
      int _jspx_eval_s_text_55 = _jspx_th_s_text_55.doStartTag();
      if (_jspx_th_s_text_55.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_55);
      _jspx_th_s_text_55_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_55, _jsp_getInstanceManager(), _jspx_th_s_text_55_reused);
    }
    return false;
  }

  /**
   * Writes the message under key lego.ver.fault.starttime. The lifecycle and return contract are
   * the same as for chooseType.
   */
  private boolean _jspx_meth_s_005ftext_005f22(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_56 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_56_reused = false;
    try {
      _jspx_th_s_text_56.setPageContext(_jspx_page_context);
      _jspx_th_s_text_56.setParent(null);
      _jspx_th_s_text_56.setName("lego.ver.fault.starttime");
      _jspx_th_s_text_56.setEscapeHtml(false);
      _jspx_th_s_text_56.setEscapeXml(true);
      int _jspx_eval_s_text_56 = _jspx_th_s_text_56.doStartTag();
      if (_jspx_th_s_text_56.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_56);
      _jspx_th_s_text_56_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_56, _jsp_getInstanceManager(), _jspx_th_s_text_56_reused);
    }
    return false;
  }

  /**
   * Writes the message under key lego.ver.fault.endtime. The lifecycle and return contract are the
   * same as for chooseType.
   */
  private boolean _jspx_meth_s_005ftext_005f23(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_57 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_57_reused = false;
    try {
      _jspx_th_s_text_57.setPageContext(_jspx_page_context);
      _jspx_th_s_text_57.setParent(null);
      _jspx_th_s_text_57.setName("lego.ver.fault.endtime");
      _jspx_th_s_text_57.setEscapeHtml(false);
      _jspx_th_s_text_57.setEscapeXml(true);
      int _jspx_eval_s_text_57 = _jspx_th_s_text_57.doStartTag();
      if (_jspx_th_s_text_57.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_57);
      _jspx_th_s_text_57_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_57, _jsp_getInstanceManager(), _jspx_th_s_text_57_reused);
    }
    return false;
  }

  /**
   * Writes the message under key lego.ver.fault.rulenotnull. The lifecycle and return contract are
   * the same as for chooseType.
   */
  private boolean _jspx_meth_s_005ftext_005f24(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_60 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_60_reused = false;
    try {
      _jspx_th_s_text_60.setPageContext(_jspx_page_context);
      _jspx_th_s_text_60.setParent(null);
      _jspx_th_s_text_60.setName("lego.ver.fault.rulenotnull");
      _jspx_th_s_text_60.setEscapeHtml(false);
      _jspx_th_s_text_60.setEscapeXml(true);
      int _jspx_eval_s_text_60 = _jspx_th_s_text_60.doStartTag();
      if (_jspx_th_s_text_60.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_60);
      _jspx_th_s_text_60_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_60, _jsp_getInstanceManager(), _jspx_th_s_text_60_reused);
    }
    return false;
  }

  /**
   * Writes the message under key lego.ver.fault.ruleformate. The lifecycle and return contract are
   * the same as for chooseType.
   */
  private boolean _jspx_meth_s_005ftext_005f25(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_61 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_61_reused = false;
    try {
      _jspx_th_s_text_61.setPageContext(_jspx_page_context);
      _jspx_th_s_text_61.setParent(null);
      _jspx_th_s_text_61.setName("lego.ver.fault.ruleformate");
      _jspx_th_s_text_61.setEscapeHtml(false);
      _jspx_th_s_text_61.setEscapeXml(true);
      int _jspx_eval_s_text_61 = _jspx_th_s_text_61.doStartTag();
      if (_jspx_th_s_text_61.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_61);
      _jspx_th_s_text_61_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_61, _jsp_getInstanceManager(), _jspx_th_s_text_61_reused);
    }
    return false;
  }

  /**
   * Writes the message under key lego.ver.fault.checkeditems. The lifecycle and return contract
   * are the same as for chooseType.
   */
  private boolean _jspx_meth_s_005ftext_005f26(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_62 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_62_reused = false;
    try {
      _jspx_th_s_text_62.setPageContext(_jspx_page_context);
      _jspx_th_s_text_62.setParent(null);
      _jspx_th_s_text_62.setName("lego.ver.fault.checkeditems");
      _jspx_th_s_text_62.setEscapeHtml(false);
      _jspx_th_s_text_62.setEscapeXml(true);
      int _jspx_eval_s_text_62 = _jspx_th_s_text_62.doStartTag();
      if (_jspx_th_s_text_62.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_62);
      _jspx_th_s_text_62_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_62, _jsp_getInstanceManager(), _jspx_th_s_text_62_reused);
    }
    return false;
  }

  /**
   * Writes the message under key lego.ver.fault.optionalnotnull. The lifecycle and return contract
   * are the same as for chooseType.
   */
  private boolean _jspx_meth_s_005ftext_005f27(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_64 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_64_reused = false;
    try {
      _jspx_th_s_text_64.setPageContext(_jspx_page_context);
      _jspx_th_s_text_64.setParent(null);
      _jspx_th_s_text_64.setName("lego.ver.fault.optionalnotnull");
      _jspx_th_s_text_64.setEscapeHtml(false);
      _jspx_th_s_text_64.setEscapeXml(true);
      int _jspx_eval_s_text_64 = _jspx_th_s_text_64.doStartTag();
      if (_jspx_th_s_text_64.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_64);
      _jspx_th_s_text_64_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_64, _jsp_getInstanceManager(), _jspx_th_s_text_64_reused);
    }
    return false;
  }

  /**
   * Writes the message under key lego.ver.fault.phoneemail. The lifecycle and return contract are
   * the same as for chooseType.
   */
  private boolean _jspx_meth_s_005ftext_005f28(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_65 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_65_reused = false;
    try {
      _jspx_th_s_text_65.setPageContext(_jspx_page_context);
      _jspx_th_s_text_65.setParent(null);
      _jspx_th_s_text_65.setName("lego.ver.fault.phoneemail");
      _jspx_th_s_text_65.setEscapeHtml(false);
      _jspx_th_s_text_65.setEscapeXml(true);
      int _jspx_eval_s_text_65 = _jspx_th_s_text_65.doStartTag();
      if (_jspx_th_s_text_65.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_65);
      _jspx_th_s_text_65_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_65, _jsp_getInstanceManager(), _jspx_th_s_text_65_reused);
    }
    return false;
  }

  /**
   * Writes the message under key lego.ver.fault.rightnull. The lifecycle and return contract are
   * the same as for chooseType.
   */
  private boolean _jspx_meth_s_005ftext_005f29(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_66 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_66_reused = false;
    try {
      _jspx_th_s_text_66.setPageContext(_jspx_page_context);
      _jspx_th_s_text_66.setParent(null);
      _jspx_th_s_text_66.setName("lego.ver.fault.rightnull");
      _jspx_th_s_text_66.setEscapeHtml(false);
      _jspx_th_s_text_66.setEscapeXml(true);
      int _jspx_eval_s_text_66 = _jspx_th_s_text_66.doStartTag();
      if (_jspx_th_s_text_66.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_66);
      _jspx_th_s_text_66_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_66, _jsp_getInstanceManager(), _jspx_th_s_text_66_reused);
    }
    return false;
  }

  /**
   * Writes the message under key lego.ver.fault.leftnull. The lifecycle and return contract are
   * the same as for chooseType.
   */
  private boolean _jspx_meth_s_005ftext_005f30(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_67 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_67_reused = false;
    try {
      _jspx_th_s_text_67.setPageContext(_jspx_page_context);
      _jspx_th_s_text_67.setParent(null);
      _jspx_th_s_text_67.setName("lego.ver.fault.leftnull");
      _jspx_th_s_text_67.setEscapeHtml(false);
      _jspx_th_s_text_67.setEscapeXml(true);
      int _jspx_eval_s_text_67 = _jspx_th_s_text_67.doStartTag();
      if (_jspx_th_s_text_67.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_67);
      _jspx_th_s_text_67_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_67, _jsp_getInstanceManager(), _jspx_th_s_text_67_reused);
    }
    return false;
  }

  /**
   * Writes the message under key lego.ver.fault.addver. The lifecycle and return contract are the
   * same as for chooseType.
   */
  private boolean _jspx_meth_s_005ftext_005f31(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_70 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_70_reused = false;
    try {
      _jspx_th_s_text_70.setPageContext(_jspx_page_context);
      _jspx_th_s_text_70.setParent(null);
      _jspx_th_s_text_70.setName("lego.ver.fault.addver");
      _jspx_th_s_text_70.setEscapeHtml(false);
      _jspx_th_s_text_70.setEscapeXml(true);
      int _jspx_eval_s_text_70 = _jspx_th_s_text_70.doStartTag();
      if (_jspx_th_s_text_70.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_70);
      _jspx_th_s_text_70_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_70, _jsp_getInstanceManager(), _jspx_th_s_text_70_reused);
    }
    return false;
  }

  /**
   * Writes the message under key lego.ver.fault.delemailver. The lifecycle and return contract are
   * the same as for chooseType.
   */
  private boolean _jspx_meth_s_005ftext_005f32(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_71 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_71_reused = false;
    try {
      _jspx_th_s_text_71.setPageContext(_jspx_page_context);
      _jspx_th_s_text_71.setParent(null);
      _jspx_th_s_text_71.setName("lego.ver.fault.delemailver");
      _jspx_th_s_text_71.setEscapeHtml(false);
      _jspx_th_s_text_71.setEscapeXml(true);
      int _jspx_eval_s_text_71 = _jspx_th_s_text_71.doStartTag();
      if (_jspx_th_s_text_71.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_71);
      _jspx_th_s_text_71_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_71, _jsp_getInstanceManager(), _jspx_th_s_text_71_reused);
    }
    return false;
  }

  /**
   * Writes the message under key lego.ver.fault.delphonever. The lifecycle and return contract are
   * the same as for chooseType.
   */
  private boolean _jspx_meth_s_005ftext_005f33(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_72 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_72_reused = false;
    try {
      _jspx_th_s_text_72.setPageContext(_jspx_page_context);
      _jspx_th_s_text_72.setParent(null);
      _jspx_th_s_text_72.setName("lego.ver.fault.delphonever");
      _jspx_th_s_text_72.setEscapeHtml(false);
      _jspx_th_s_text_72.setEscapeXml(true);
      int _jspx_eval_s_text_72 = _jspx_th_s_text_72.doStartTag();
      if (_jspx_th_s_text_72.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_72);
      _jspx_th_s_text_72_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_72, _jsp_getInstanceManager(), _jspx_th_s_text_72_reused);
    }
    return false;
  }

  /**
   * Writes the message under key lego.ver.fault.emailnotnull. The lifecycle and return contract
   * are the same as for chooseType.
   */
  private boolean _jspx_meth_s_005ftext_005f34(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_73 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_73_reused = false;
    try {
      _jspx_th_s_text_73.setPageContext(_jspx_page_context);
      _jspx_th_s_text_73.setParent(null);
      _jspx_th_s_text_73.setName("lego.ver.fault.emailnotnull");
      _jspx_th_s_text_73.setEscapeHtml(false);
      _jspx_th_s_text_73.setEscapeXml(true);
      int _jspx_eval_s_text_73 = _jspx_th_s_text_73.doStartTag();
      if (_jspx_th_s_text_73.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_73);
      _jspx_th_s_text_73_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_73, _jsp_getInstanceManager(), _jspx_th_s_text_73_reused);
    }
    return false;
  }

  /**
   * Writes the message under key lego.ver.fault.emailformate. The lifecycle and return contract
   * are the same as for chooseType.
   */
  private boolean _jspx_meth_s_005ftext_005f35(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_74 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_74_reused = false;
    try {
      _jspx_th_s_text_74.setPageContext(_jspx_page_context);
      _jspx_th_s_text_74.setParent(null);
      _jspx_th_s_text_74.setName("lego.ver.fault.emailformate");
      _jspx_th_s_text_74.setEscapeHtml(false);
      _jspx_th_s_text_74.setEscapeXml(true);
      int _jspx_eval_s_text_74 = _jspx_th_s_text_74.doStartTag();
      if (_jspx_th_s_text_74.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_74);
      _jspx_th_s_text_74_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_74, _jsp_getInstanceManager(), _jspx_th_s_text_74_reused);
    }
    return false;
  }

  /**
   * Writes the message under key lego.ver.fault.emailexist. The lifecycle and return contract are
   * the same as for chooseType.
   */
  private boolean _jspx_meth_s_005ftext_005f36(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_76 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_76_reused = false;
    try {
      _jspx_th_s_text_76.setPageContext(_jspx_page_context);
      _jspx_th_s_text_76.setParent(null);
      _jspx_th_s_text_76.setName("lego.ver.fault.emailexist");
      _jspx_th_s_text_76.setEscapeHtml(false);
      _jspx_th_s_text_76.setEscapeXml(true);
      int _jspx_eval_s_text_76 = _jspx_th_s_text_76.doStartTag();
      if (_jspx_th_s_text_76.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_76);
      _jspx_th_s_text_76_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_76, _jsp_getInstanceManager(), _jspx_th_s_text_76_reused);
    }
    return false;
  }

  /**
   * Writes the message under key lego.ver.fault.phonenotnull. The lifecycle and return contract
   * are the same as for chooseType.
   */
  private boolean _jspx_meth_s_005ftext_005f37(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_77 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_77_reused = false;
    try {
      _jspx_th_s_text_77.setPageContext(_jspx_page_context);
      _jspx_th_s_text_77.setParent(null);
      _jspx_th_s_text_77.setName("lego.ver.fault.phonenotnull");
      _jspx_th_s_text_77.setEscapeHtml(false);
      _jspx_th_s_text_77.setEscapeXml(true);
      int _jspx_eval_s_text_77 = _jspx_th_s_text_77.doStartTag();
      if (_jspx_th_s_text_77.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_77);
      _jspx_th_s_text_77_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_77, _jsp_getInstanceManager(), _jspx_th_s_text_77_reused);
    }
    return false;
  }

  /**
   * Writes the message under key lego.ver.fault.phoneexist. The lifecycle and return contract are
   * the same as for chooseType.
   */
  private boolean _jspx_meth_s_005ftext_005f38(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_78 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_78_reused = false;
    try {
      _jspx_th_s_text_78.setPageContext(_jspx_page_context);
      _jspx_th_s_text_78.setParent(null);
      _jspx_th_s_text_78.setName("lego.ver.fault.phoneexist");
      _jspx_th_s_text_78.setEscapeHtml(false);
      _jspx_th_s_text_78.setEscapeXml(true);
      int _jspx_eval_s_text_78 = _jspx_th_s_text_78.doStartTag();
      if (_jspx_th_s_text_78.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_78);
      _jspx_th_s_text_78_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_78, _jsp_getInstanceManager(), _jspx_th_s_text_78_reused);
    }
    return false;
  }

  /**
   * Writes the message under key lego.ver.fault.phonenotnumber. The lifecycle and return contract
   * are the same as for chooseType.
   */
  private boolean _jspx_meth_s_005ftext_005f39(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_79 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_79_reused = false;
    try {
      _jspx_th_s_text_79.setPageContext(_jspx_page_context);
      _jspx_th_s_text_79.setParent(null);
      _jspx_th_s_text_79.setName("lego.ver.fault.phonenotnumber");
      _jspx_th_s_text_79.setEscapeHtml(false);
      _jspx_th_s_text_79.setEscapeXml(true);
      int _jspx_eval_s_text_79 = _jspx_th_s_text_79.doStartTag();
      if (_jspx_th_s_text_79.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_79);
      _jspx_th_s_text_79_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_79, _jsp_getInstanceManager(), _jspx_th_s_text_79_reused);
    }
    return false;
  }

}
