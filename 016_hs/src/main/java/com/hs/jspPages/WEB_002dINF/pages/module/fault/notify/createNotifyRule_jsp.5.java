package com.hs.jspPages.WEB_002dINF.pages.module.fault.notify;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.TextTag;

/**
 * Each method shown writes one Struts2 message key into the page through a pooled TextTag handler.
 * It returns whether the rest of the page must be skipped.
 */
public final class createNotifyRule_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Pool of TextTag handlers for s:text tags that set exactly name, escapeXml and escapeHtml and
   * have no body. A handler taken from it may still hold attribute values from its last use, so
   * every user must set all three attributes before doStartTag. A tag with a different attribute
   * set must not draw from this pool.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody;

  /**
   * Writes the message for its key into the page output. Returns true when the tag ends with
   * SKIP_PAGE, and the caller must then stop rendering and return at once. False means rendering
   * continues. Any Throwable from the tag propagates after the handler is released.
   */
  private boolean _jspx_meth_s_005ftext_005f40(PageContext pageContext)
      throws Throwable {
    PageContext _jspx_page_context = pageContext;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f40 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
        .get(TextTag.class);
    // Stays false until the handler is back in the pool. The finally block uses it to decide
    // whether the handler must be released instead.
    boolean _jspx_th_s_005ftext_005f40_reused = false;
    try {
      // The page context is set first, before any attribute, because the handler writes its output
      // through it.
      _jspx_th_s_005ftext_005f40.setPageContext(_jspx_page_context);
      // A null parent marks this as a top-level tag, not nested inside another custom tag.
      _jspx_th_s_005ftext_005f40.setParent(null);
      _jspx_th_s_005ftext_005f40.setName("lego.ver.fault.phonelength");
      // Only XML escaping is applied to the message text, so markup characters such as < and &
      // reach the page as entities.
      _jspx_th_s_005ftext_005f40.setEscapeHtml(false);
      _jspx_th_s_005ftext_005f40.setEscapeXml(true);
      // The return value is ignored because the tag has no body to evaluate.
      _jspx_th_s_005ftext_005f40.doStartTag();
      // On SKIP_PAGE the method returns before reuse, so the handler is never put back into the
      // pool and the finally block releases it.
      if (_jspx_th_s_005ftext_005f40.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after a normal end. This keeps a handler whose
      // processing was cut short out of the pool.
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
          .reuse(_jspx_th_s_005ftext_005f40);
      // Set right after reuse so the finally block does not also release a handler the pool now
      // owns.
      _jspx_th_s_005ftext_005f40_reused = true;
      return false;
    } finally {
      // Runs on every path. With reused false (SKIP_PAGE or an exception) the handler is released
      // through the instance manager; with true it is left to the pool.
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f40,
          _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f40_reused);
    }
  }

  /**
   * Same handler lifecycle as _jspx_meth_s_005ftext_005f40, for its own message key. A true result
   * means the caller must stop rendering the page.
   */
  private boolean _jspx_meth_s_005ftext_005f41(PageContext pageContext)
      throws Throwable {
    PageContext _jspx_page_context = pageContext;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f41 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
        .get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f41_reused = false;
    try {
      _jspx_th_s_005ftext_005f41.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f41.setParent(null);
      _jspx_th_s_005ftext_005f41.setName("lego.ver.fault.emailcountlong");
      _jspx_th_s_005ftext_005f41.setEscapeHtml(false);
      _jspx_th_s_005ftext_005f41.setEscapeXml(true);
      _jspx_th_s_005ftext_005f41.doStartTag();
      if (_jspx_th_s_005ftext_005f41.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
          .reuse(_jspx_th_s_005ftext_005f41);
      _jspx_th_s_005ftext_005f41_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f41,
          _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f41_reused);
    }
  }

  /**
   * Same handler lifecycle as _jspx_meth_s_005ftext_005f40, for its own message key. A true result
   * means the caller must stop rendering the page.
   */
  private boolean _jspx_meth_s_005ftext_005f42(PageContext pageContext)
      throws Throwable {
    PageContext _jspx_page_context = pageContext;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f42 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
        .get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f42_reused = false;
    try {
      _jspx_th_s_005ftext_005f42.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f42.setParent(null);
      _jspx_th_s_005ftext_005f42.setName("lego.ver.fault.phonecountlong");
      _jspx_th_s_005ftext_005f42.setEscapeHtml(false);
      _jspx_th_s_005ftext_005f42.setEscapeXml(true);
      _jspx_th_s_005ftext_005f42.doStartTag();
      if (_jspx_th_s_005ftext_005f42.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
          .reuse(_jspx_th_s_005ftext_005f42);
      _jspx_th_s_005ftext_005f42_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f42,
          _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f42_reused);
    }
  }

  /**
   * Same handler lifecycle as _jspx_meth_s_005ftext_005f40, for its own message key. A true result
   * means the caller must stop rendering the page.
   */
  private boolean _jspx_meth_s_005ftext_005f43(PageContext pageContext)
      throws Throwable {
    PageContext _jspx_page_context = pageContext;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f43 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
        .get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f43_reused = false;
    try {
      _jspx_th_s_005ftext_005f43.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f43.setParent(null);
      _jspx_th_s_005ftext_005f43.setName("lego.ver.fault.segmentnotnull");
      _jspx_th_s_005ftext_005f43.setEscapeHtml(false);
      _jspx_th_s_005ftext_005f43.setEscapeXml(true);
      _jspx_th_s_005ftext_005f43.doStartTag();
      if (_jspx_th_s_005ftext_005f43.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
          .reuse(_jspx_th_s_005ftext_005f43);
      _jspx_th_s_005ftext_005f43_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f43,
          _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f43_reused);
    }
  }

  /**
   * Same handler lifecycle as _jspx_meth_s_005ftext_005f40, for its own message key. A true result
   * means the caller must stop rendering the page.
   */
  private boolean _jspx_meth_s_005ftext_005f44(PageContext pageContext)
      throws Throwable {
    PageContext _jspx_page_context = pageContext;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f44 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
        .get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f44_reused = false;
    try {
      _jspx_th_s_005ftext_005f44.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f44.setParent(null);
      _jspx_th_s_005ftext_005f44.setName("lego.ver.fault.emailremarknotnull");
      _jspx_th_s_005ftext_005f44.setEscapeHtml(false);
      _jspx_th_s_005ftext_005f44.setEscapeXml(true);
      _jspx_th_s_005ftext_005f44.doStartTag();
      if (_jspx_th_s_005ftext_005f44.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
          .reuse(_jspx_th_s_005ftext_005f44);
      _jspx_th_s_005ftext_005f44_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f44,
          _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f44_reused);
    }
  }

  /**
   * Same handler lifecycle as _jspx_meth_s_005ftext_005f40, for its own message key. A true result
   * means the caller must stop rendering the page.
   */
  private boolean _jspx_meth_s_005ftext_005f45(PageContext pageContext)
      throws Throwable {
    PageContext _jspx_page_context = pageContext;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f45 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
        .get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f45_reused = false;
    try {
      _jspx_th_s_005ftext_005f45.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f45.setParent(null);
      _jspx_th_s_005ftext_005f45.setName("lego.ver.fault.phoneremarknotnull");
      _jspx_th_s_005ftext_005f45.setEscapeHtml(false);
      _jspx_th_s_005ftext_005f45.setEscapeXml(true);
      _jspx_th_s_005ftext_005f45.doStartTag();
      if (_jspx_th_s_005ftext_005f45.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
          .reuse(_jspx_th_s_005ftext_005f45);
      _jspx_th_s_005ftext_005f45_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f45,
          _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f45_reused);
    }
  }

  /**
   * Same handler lifecycle as _jspx_meth_s_005ftext_005f40, for its own message key. A true result
   * means the caller must stop rendering the page.
   */
  private boolean _jspx_meth_s_005ftext_005f46(PageContext pageContext)
      throws Throwable {
    PageContext _jspx_page_context = pageContext;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f46 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
        .get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f46_reused = false;
    try {
      _jspx_th_s_005ftext_005f46.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f46.setParent(null);
      _jspx_th_s_005ftext_005f46.setName("lego.lab.com.delete");
      _jspx_th_s_005ftext_005f46.setEscapeHtml(false);
      _jspx_th_s_005ftext_005f46.setEscapeXml(true);
      _jspx_th_s_005ftext_005f46.doStartTag();
      if (_jspx_th_s_005ftext_005f46.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
          .reuse(_jspx_th_s_005ftext_005f46);
      _jspx_th_s_005ftext_005f46_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f46,
          _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f46_reused);
    }
  }

  /**
   * Same handler lifecycle as _jspx_meth_s_005ftext_005f40, for its own message key. A true result
   * means the caller must stop rendering the page.
   */
  private boolean _jspx_meth_s_005ftext_005f47(PageContext pageContext)
      throws Throwable {
    PageContext _jspx_page_context = pageContext;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f47 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
        .get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f47_reused = false;
    try {
      _jspx_th_s_005ftext_005f47.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f47.setParent(null);
      _jspx_th_s_005ftext_005f47.setName("lego.ver.delbatch.succeed");
      _jspx_th_s_005ftext_005f47.setEscapeHtml(false);
      _jspx_th_s_005ftext_005f47.setEscapeXml(true);
      _jspx_th_s_005ftext_005f47.doStartTag();
      if (_jspx_th_s_005ftext_005f47.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
          .reuse(_jspx_th_s_005ftext_005f47);
      _jspx_th_s_005ftext_005f47_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f47,
          _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f47_reused);
    }
  }

  /**
   * Same handler lifecycle as _jspx_meth_s_005ftext_005f40, for its own message key. A true result
   * means the caller must stop rendering the page.
   */
  private boolean _jspx_meth_s_005ftext_005f48(PageContext pageContext)
      throws Throwable {
    PageContext _jspx_page_context = pageContext;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f48 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
        .get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f48_reused = false;
    try {
      _jspx_th_s_005ftext_005f48.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f48.setParent(null);
      _jspx_th_s_005ftext_005f48.setName("lego.ver.createnotifyinfo.succeed");
      _jspx_th_s_005ftext_005f48.setEscapeHtml(false);
      _jspx_th_s_005ftext_005f48.setEscapeXml(true);
      _jspx_th_s_005ftext_005f48.doStartTag();
      if (_jspx_th_s_005ftext_005f48.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
          .reuse(_jspx_th_s_005ftext_005f48);
      _jspx_th_s_005ftext_005f48_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f48,
          _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f48_reused);
    }
  }

  /**
   * Same handler lifecycle as _jspx_meth_s_005ftext_005f40, for its own message key. A true result
   * means the caller must stop rendering the page.
   */
  private boolean _jspx_meth_s_005ftext_005f49(PageContext pageContext)
      throws Throwable {
    PageContext _jspx_page_context = pageContext;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f49 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
        .get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f49_reused = false;
    try {
      _jspx_th_s_005ftext_005f49.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f49.setParent(null);
      _jspx_th_s_005ftext_005f49.setName("lego.ver.delnotifyinfo.succeed");
      _jspx_th_s_005ftext_005f49.setEscapeHtml(false);
      _jspx_th_s_005ftext_005f49.setEscapeXml(true);
      _jspx_th_s_005ftext_005f49.doStartTag();
      if (_jspx_th_s_005ftext_005f49.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
          .reuse(_jspx_th_s_005ftext_005f49);
      _jspx_th_s_005ftext_005f49_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f49,
          _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f49_reused);
    }
  }

  /**
   * Same handler lifecycle as _jspx_meth_s_005ftext_005f40, for its own message key. A true result
   * means the caller must stop rendering the page.
   */
  private boolean _jspx_meth_s_005ftext_005f50(PageContext pageContext)
      throws Throwable {
    PageContext _jspx_page_context = pageContext;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f50 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
        .get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f50_reused = false;
    try {
      _jspx_th_s_005ftext_005f50.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f50.setParent(null);
      _jspx_th_s_005ftext_005f50.setName("lego.ver.delalarm.succeed");
      _jspx_th_s_005ftext_005f50.setEscapeHtml(false);
      _jspx_th_s_005ftext_005f50.setEscapeXml(true);
      _jspx_th_s_005ftext_005f50.doStartTag();
      if (_jspx_th_s_005ftext_005f50.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
          .reuse(_jspx_th_s_005ftext_005f50);
      _jspx_th_s_005ftext_005f50_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f50,
          _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f50_reused);
    }
  }

  /**
   * Same handler lifecycle as _jspx_meth_s_005ftext_005f40, for its own message key. A true result
   * means the caller must stop rendering the page.
   */
  private boolean _jspx_meth_s_005ftext_005f51(PageContext pageContext)
      throws Throwable {
    PageContext _jspx_page_context = pageContext;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f51 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
        .get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f51_reused = false;
    try {
      _jspx_th_s_005ftext_005f51.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f51.setParent(null);
      _jspx_th_s_005ftext_005f51.setName("lego.ver.addresource.succeed");
      _jspx_th_s_005ftext_005f51.setEscapeHtml(false);
      _jspx_th_s_005ftext_005f51.setEscapeXml(true);
      _jspx_th_s_005ftext_005f51.doStartTag();
      if (_jspx_th_s_005ftext_005f51.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
          .reuse(_jspx_th_s_005ftext_005f51);
      _jspx_th_s_005ftext_005f51_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f51,
          _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f51_reused);
    }
  }

  /**
   * Same handler lifecycle as _jspx_meth_s_005ftext_005f40, for its own message key. A true result
   * means the caller must stop rendering the page.
   */
  private boolean _jspx_meth_s_005ftext_005f52(PageContext pageContext)
      throws Throwable {
    PageContext _jspx_page_context = pageContext;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f52 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
        .get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f52_reused = false;
    try {
      _jspx_th_s_005ftext_005f52.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f52.setParent(null);
      _jspx_th_s_005ftext_005f52.setName("lego.ver.fault.phoneformate");
      _jspx_th_s_005ftext_005f52.setEscapeHtml(false);
      _jspx_th_s_005ftext_005f52.setEscapeXml(true);
      _jspx_th_s_005ftext_005f52.doStartTag();
      if (_jspx_th_s_005ftext_005f52.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
          .reuse(_jspx_th_s_005ftext_005f52);
      _jspx_th_s_005ftext_005f52_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f52,
          _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f52_reused);
    }
  }

  /**
   * Same handler lifecycle as _jspx_meth_s_005ftext_005f40, for its own message key. A true result
   * means the caller must stop rendering the page.
   */
  private boolean _jspx_meth_s_005ftext_005f53(PageContext pageContext)
      throws Throwable {
    PageContext _jspx_page_context = pageContext;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f53 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
        .get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f53_reused = false;
    try {
      _jspx_th_s_005ftext_005f53.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f53.setParent(null);
      _jspx_th_s_005ftext_005f53.setName("lego.ver.warning.enable");
      _jspx_th_s_005ftext_005f53.setEscapeHtml(false);
      _jspx_th_s_005ftext_005f53.setEscapeXml(true);
      _jspx_th_s_005ftext_005f53.doStartTag();
      if (_jspx_th_s_005ftext_005f53.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
          .reuse(_jspx_th_s_005ftext_005f53);
      _jspx_th_s_005ftext_005f53_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f53,
          _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f53_reused);
    }
  }

  /**
   * Same handler lifecycle as _jspx_meth_s_005ftext_005f40, for its own message key. A true result
   * means the caller must stop rendering the page.
   */
  private boolean _jspx_meth_s_005ftext_005f54(PageContext pageContext)
      throws Throwable {
    PageContext _jspx_page_context = pageContext;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f54 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
        .get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f54_reused = false;
    try {
      _jspx_th_s_005ftext_005f54.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f54.setParent(null);
      _jspx_th_s_005ftext_005f54.setName("lego.ver.warning.enable.result");
      _jspx_th_s_005ftext_005f54.setEscapeHtml(false);
      _jspx_th_s_005ftext_005f54.setEscapeXml(true);
      _jspx_th_s_005ftext_005f54.doStartTag();
      if (_jspx_th_s_005ftext_005f54.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
          .reuse(_jspx_th_s_005ftext_005f54);
      _jspx_th_s_005ftext_005f54_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f54,
          _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f54_reused);
    }
  }

  /**
   * Same handler lifecycle as _jspx_meth_s_005ftext_005f40, for its own message key. A true result
   * means the caller must stop rendering the page.
   */
  private boolean _jspx_meth_s_005ftext_005f55(PageContext pageContext)
      throws Throwable {
    PageContext _jspx_page_context = pageContext;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f55 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
        .get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f55_reused = false;
    try {
      _jspx_th_s_005ftext_005f55.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f55.setParent(null);
      _jspx_th_s_005ftext_005f55.setName("lego.ver.warning.enable.advice");
      _jspx_th_s_005ftext_005f55.setEscapeHtml(false);
      _jspx_th_s_005ftext_005f55.setEscapeXml(true);
      _jspx_th_s_005ftext_005f55.doStartTag();
      if (_jspx_th_s_005ftext_005f55.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
          .reuse(_jspx_th_s_005ftext_005f55);
      _jspx_th_s_005ftext_005f55_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f55,
          _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f55_reused);
    }
  }

  /**
   * Same handler lifecycle as _jspx_meth_s_005ftext_005f40, for its own message key. A true result
   * means the caller must stop rendering the page.
   */
  private boolean _jspx_meth_s_005ftext_005f56(PageContext pageContext)
      throws Throwable {
    PageContext _jspx_page_context = pageContext;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f56 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
        .get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f56_reused = false;
    try {
      _jspx_th_s_005ftext_005f56.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f56.setParent(null);
      _jspx_th_s_005ftext_005f56.setName("lego.ver.warning.enable.success");
      _jspx_th_s_005ftext_005f56.setEscapeHtml(false);
      _jspx_th_s_005ftext_005f56.setEscapeXml(true);
      _jspx_th_s_005ftext_005f56.doStartTag();
      if (_jspx_th_s_005ftext_005f56.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
          .reuse(_jspx_th_s_005ftext_005f56);
      _jspx_th_s_005ftext_005f56_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f56,
          _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f56_reused);
    }
  }

  /**
   * Same handler lifecycle as _jspx_meth_s_005ftext_005f40, for its own message key. A true result
   * means the caller must stop rendering the page.
   */
  private boolean _jspx_meth_s_005ftext_005f57(PageContext pageContext)
      throws Throwable {
    PageContext _jspx_page_context = pageContext;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f57 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
        .get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f57_reused = false;
    try {
      _jspx_th_s_005ftext_005f57.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f57.setParent(null);
      _jspx_th_s_005ftext_005f57.setName("lego.ver.warning.disable");
      _jspx_th_s_005ftext_005f57.setEscapeHtml(false);
      _jspx_th_s_005ftext_005f57.setEscapeXml(true);
      _jspx_th_s_005ftext_005f57.doStartTag();
      if (_jspx_th_s_005ftext_005f57.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
          .reuse(_jspx_th_s_005ftext_005f57);
      _jspx_th_s_005ftext_005f57_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f57,
          _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f57_reused);
    }
  }

  /**
   * Same handler lifecycle as _jspx_meth_s_005ftext_005f40, for its own message key. A true result
   * means the caller must stop rendering the page.
   */
  private boolean _jspx_meth_s_005ftext_005f58(PageContext pageContext)
      throws Throwable {
    PageContext _jspx_page_context = pageContext;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f58 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
        .get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f58_reused = false;
    try {
      _jspx_th_s_005ftext_005f58.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f58.setParent(null);
      _jspx_th_s_005ftext_005f58.setName("lego.ver.warning.disable.result");
      _jspx_th_s_005ftext_005f58.setEscapeHtml(false);
      _jspx_th_s_005ftext_005f58.setEscapeXml(true);
      _jspx_th_s_005ftext_005f58.doStartTag();
      if (_jspx_th_s_005ftext_005f58.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
          .reuse(_jspx_th_s_005ftext_005f58);
      _jspx_th_s_005ftext_005f58_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f58,
          _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f58_reused);
    }
  }

  /**
   * Same handler lifecycle as _jspx_meth_s_005ftext_005f40, for its own message key. A true result
   * means the caller must stop rendering the page.
   */
  private boolean _jspx_meth_s_005ftext_005f59(PageContext pageContext)
      throws Throwable {
    PageContext _jspx_page_context = pageContext;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f59 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
        .get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f59_reused = false;
    try {
      _jspx_th_s_005ftext_005f59.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f59.setParent(null);
      _jspx_th_s_005ftext_005f59.setName("lego.ver.warning.disable.advice");
      _jspx_th_s_005ftext_005f59.setEscapeHtml(false);
      _jspx_th_s_005ftext_005f59.setEscapeXml(true);
      _jspx_th_s_005ftext_005f59.doStartTag();
      if (_jspx_th_s_005ftext_005f59.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
          .reuse(_jspx_th_s_005ftext_005f59);
      _jspx_th_s_005ftext_005f59_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f59,
          _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f59_reused);
    }
  }

  /**
   * Same handler lifecycle as _jspx_meth_s_005ftext_005f40, for its own message key. A true result
   * means the caller must stop rendering the page.
   */
  private boolean _jspx_meth_s_005ftext_005f60(PageContext pageContext)
      throws Throwable {
    PageContext _jspx_page_context = pageContext;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_005ftext_005f60 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
        .get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f60_reused = false;
    try {
      _jspx_th_s_005ftext_005f60.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f60.setParent(null);
      _jspx_th_s_005ftext_005f60.setName("lego.ver.warning.disable.success");
      _jspx_th_s_005ftext_005f60.setEscapeHtml(false);
      _jspx_th_s_005ftext_005f60.setEscapeXml(true);
      _jspx_th_s_005ftext_005f60.doStartTag();
      if (_jspx_th_s_005ftext_005f60.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody
          .reuse(_jspx_th_s_005ftext_005f60);
      _jspx_th_s_005ftext_005f60_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f60,
          _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f60_reused);
    }
  }

}
