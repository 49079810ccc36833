package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.packet;

import com.hs.lego.ui.tag.SwebHeadTag;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;

// Helper methods that render the individual tags of the page. Each returns true when the
// tag asks to skip the rest of the page; otherwise the handler goes back to its pool.
public final class addPacket_jsp extends HttpJspBase
    implements JspSourceDependent {
  
  /**
   * Pool of head tag handlers. A handler taken from a pool belongs to one call until that call
   * either returns it with reuse or releases it, never both.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fhead_005fnobody;
  
  /**
   * Pool shared by every text tag below. Each method takes its own handler and gives it back
   * before returning, so the methods do not share an instance.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;
  
  /**
   * Pool shared by the property tags that set only a value.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody;
  
  /**
   * Writes the lego:head tag. It returns true only when the tag asks to skip the rest of the page.
   */
  private boolean _jspx_meth_lego_005fhead_005f0(PageContext _jspx_page_context)
      throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    // The pool may return a fresh instance or one used before. Every property the tag needs is set
    // again below, and none is assumed from an earlier use.
    SwebHeadTag _jspx_th_lego_005fhead_005f0 = (SwebHeadTag) _005fjspx_005ftagPool_005flego_005fhead_005fnobody.get(SwebHeadTag.class);
    // Starts false so that an exception or the SKIP_PAGE return leads to release rather than
    // reuse.
    boolean _jspx_th_lego_005fhead_005f0_reused = false;
    try {
      // Bind the handler to the current request's page context before any other call. A pooled
      // instance may have served a different request before, so this cannot be skipped.
      _jspx_th_lego_005fhead_005f0.setPageContext(_jspx_page_context);

      // A null parent marks this as a top-level tag, not nested inside another tag. It is set on
      // every use because a pooled handler keeps whatever it was given last time.
      _jspx_th_lego_005fhead_005f0.setParent(null);
      // The result of doStartTag is not checked because this tag has no body to evaluate.
      _jspx_th_lego_005fhead_005f0.doStartTag();
      // SKIP_PAGE means the tag wants the rest of the page left out. Returning true stops the
      // caller from writing more output. The handler is then not pooled but released in the
      // finally block.
      if (_jspx_th_lego_005fhead_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      // Reached only when the tag ended normally. The handler goes back to the pool for the next
      // use of this tag kind.
      _005fjspx_005ftagPool_005flego_005fhead_005fnobody.reuse(_jspx_th_lego_005fhead_005f0);
      // Set only after reuse has returned the handler to the pool, so the finally block does not
      // also release an instance the pool now holds.
      _jspx_th_lego_005fhead_005f0_reused = true;
    } finally {
      // Runs on every exit, including the early SKIP_PAGE return and any exception from the tag.
      // While the reused flag is still false, the handler never went back to the pool, so it is
      // released and handed to the instance manager instead. A handler left half-used is therefore
      // never pooled again.
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fhead_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fhead_005f0_reused);
    }
    return false;
  }
  
  /**
   * Writes one localized message. Every text method follows the same get, set, start, end,
   * reuse-or-release order and differs only in the key.
   */
  private boolean _jspx_meth_s_005ftext_005f0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    TextTag _jspx_th_s_005ftext_005f0 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f0_reused = false;
    try {
      _jspx_th_s_005ftext_005f0.setPageContext(_jspx_page_context);

      _jspx_th_s_005ftext_005f0.setParent(null);
      // Message key looked up in the resource bundles at render time. Changing it changes which
      // text appears at this spot on the page.
      _jspx_th_s_005ftext_005f0.setName("atic.bis.pcap.task.acl.add");
      _jspx_th_s_005ftext_005f0.doStartTag();
      if (_jspx_th_s_005ftext_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f0);
      _jspx_th_s_005ftext_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f0, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f0_reused);
    }
    return false;
  }
  
  private boolean _jspx_meth_s_005ftext_005f1(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    TextTag _jspx_th_s_005ftext_005f1 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f1_reused = false;
    try {
      _jspx_th_s_005ftext_005f1.setPageContext(_jspx_page_context);

      _jspx_th_s_005ftext_005f1.setParent(null);
      _jspx_th_s_005ftext_005f1.setName("atic.bis.pcap.task.acl.edit");
      _jspx_th_s_005ftext_005f1.doStartTag();
      if (_jspx_th_s_005ftext_005f1.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f1);
      _jspx_th_s_005ftext_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f1, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f1_reused);
    }
    return false;
  }
  
  private boolean _jspx_meth_s_005ftext_005f2(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    TextTag _jspx_th_s_005ftext_005f2 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f2_reused = false;
    try {
      _jspx_th_s_005ftext_005f2.setPageContext(_jspx_page_context);

      _jspx_th_s_005ftext_005f2.setParent(null);
      _jspx_th_s_005ftext_005f2.setName("atic.public.window.title.select.zone");
      _jspx_th_s_005ftext_005f2.doStartTag();
      if (_jspx_th_s_005ftext_005f2.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f2);
      _jspx_th_s_005ftext_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f2, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f2_reused);
    }
    return false;
  }
  
  private boolean _jspx_meth_s_005ftext_005f3(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    TextTag _jspx_th_s_005ftext_005f3 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f3_reused = false;
    try {
      _jspx_th_s_005ftext_005f3.setPageContext(_jspx_page_context);

      _jspx_th_s_005ftext_005f3.setParent(null);
      _jspx_th_s_005ftext_005f3.setName("atic.bis.defend.group.device");
      _jspx_th_s_005ftext_005f3.doStartTag();
      if (_jspx_th_s_005ftext_005f3.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f3);
      _jspx_th_s_005ftext_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f3, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f3_reused);
    }
    return false;
  }
  
  /**
   * Writes the value of the "start" expression at this spot on the page.
   */
  private boolean _jspx_meth_s_005fproperty_005f0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    PropertyTag _jspx_th_s_005fproperty_005f0 = (PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f0_reused = false;
    try {
      _jspx_th_s_005fproperty_005f0.setPageContext(_jspx_page_context);

      _jspx_th_s_005fproperty_005f0.setParent(null);
      // This is an expression resolved against the value stack of the current request, not literal
      // text. The output depends on what the action exposes under that name.
      _jspx_th_s_005fproperty_005f0.setValue("start");
      _jspx_th_s_005fproperty_005f0.doStartTag();
      if (_jspx_th_s_005fproperty_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f0);
      _jspx_th_s_005fproperty_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f0_reused);
    }
    return false;
  }
  
  /**
   * Writes the value of the "pageSize" expression at this spot on the page.
   */
  private boolean _jspx_meth_s_005fproperty_005f1(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    PropertyTag _jspx_th_s_005fproperty_005f1 = (PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f1_reused = false;
    try {
      _jspx_th_s_005fproperty_005f1.setPageContext(_jspx_page_context);

      _jspx_th_s_005fproperty_005f1.setParent(null);
      // Resolved against the value stack like "start"; renaming the property on the action side
      // changes what is written here.
      _jspx_th_s_005fproperty_005f1.setValue("pageSize");
      _jspx_th_s_005fproperty_005f1.doStartTag();
      if (_jspx_th_s_005fproperty_005f1.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f1);
      _jspx_th_s_005fproperty_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f1_reused);
    }
    return false;
  }
  
  private boolean _jspx_meth_s_005ftext_005f4(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    TextTag _jspx_th_s_005ftext_005f4 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f4_reused = false;
    try {
      _jspx_th_s_005ftext_005f4.setPageContext(_jspx_page_context);

      _jspx_th_s_005ftext_005f4.setParent(null);
      _jspx_th_s_005ftext_005f4.setName("com.hs.vsm.secservice.ddos.policy.packet.max.num");
      _jspx_th_s_005ftext_005f4.doStartTag();
      if (_jspx_th_s_005ftext_005f4.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f4);
      _jspx_th_s_005ftext_005f4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f4, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f4_reused);
    }
    return false;
  }
  
  private boolean _jspx_meth_s_005ftext_005f5(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    TextTag _jspx_th_s_005ftext_005f5 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f5_reused = false;
    try {
      _jspx_th_s_005ftext_005f5.setPageContext(_jspx_page_context);

      _jspx_th_s_005ftext_005f5.setParent(null);
      _jspx_th_s_005ftext_005f5.setName("com.hs.vsm.secservice.ddos.policy.select.device.vpn");
      _jspx_th_s_005ftext_005f5.doStartTag();
      if (_jspx_th_s_005ftext_005f5.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f5);
      _jspx_th_s_005ftext_005f5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f5, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f5_reused);
    }
    return false;
  }
  
  private boolean _jspx_meth_s_005ftext_005f6(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    TextTag _jspx_th_s_005ftext_005f6 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f6_reused = false;
    try {
      _jspx_th_s_005ftext_005f6.setPageContext(_jspx_page_context);

      _jspx_th_s_005ftext_005f6.setParent(null);
      _jspx_th_s_005ftext_005f6.setName("com.hs.vsm.secservice.ddos.policy.select.device.vpn.no.select");
      _jspx_th_s_005ftext_005f6.doStartTag();
      if (_jspx_th_s_005ftext_005f6.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f6);
      _jspx_th_s_005ftext_005f6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f6, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f6_reused);
    }
    return false;
  }
  
  private boolean _jspx_meth_s_005ftext_005f7(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    TextTag _jspx_th_s_005ftext_005f7 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f7_reused = false;
    try {
      _jspx_th_s_005ftext_005f7.setPageContext(_jspx_page_context);

      _jspx_th_s_005ftext_005f7.setParent(null);
      // Same key as the method before. Each method writes its own spot on the page, so both calls
      // are needed even though they print the same text.
      _jspx_th_s_005ftext_005f7.setName("com.hs.vsm.secservice.ddos.policy.select.device.vpn.no.select");
      _jspx_th_s_005ftext_005f7.doStartTag();
      if (_jspx_th_s_005ftext_005f7.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f7);
      _jspx_th_s_005ftext_005f7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f7, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f7_reused);
    }
    return false;
  }
  
  private boolean _jspx_meth_s_005ftext_005f8(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    TextTag _jspx_th_s_005ftext_005f8 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f8_reused = false;
    try {
      _jspx_th_s_005ftext_005f8.setPageContext(_jspx_page_context);

      _jspx_th_s_005ftext_005f8.setParent(null);
      _jspx_th_s_005ftext_005f8.setName("atic.public.window.title.info");
      _jspx_th_s_005ftext_005f8.doStartTag();
      if (_jspx_th_s_005ftext_005f8.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f8);
      _jspx_th_s_005ftext_005f8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f8, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f8_reused);
    }
    return false;
  }
  
  private boolean _jspx_meth_s_005ftext_005f9(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    TextTag _jspx_th_s_005ftext_005f9 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f9_reused = false;
    try {
      _jspx_th_s_005ftext_005f9.setPageContext(_jspx_page_context);

      _jspx_th_s_005ftext_005f9.setParent(null);
      _jspx_th_s_005ftext_005f9.setName("atic.bis.pcap.task.zone.error.null");
      _jspx_th_s_005ftext_005f9.doStartTag();
      if (_jspx_th_s_005ftext_005f9.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f9);
      _jspx_th_s_005ftext_005f9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f9, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f9_reused);
    }
    return false;
  }
  
  private boolean _jspx_meth_s_005ftext_005f10(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    TextTag _jspx_th_s_005ftext_005f10 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f10_reused = false;
    try {
      _jspx_th_s_005ftext_005f10.setPageContext(_jspx_page_context);

      _jspx_th_s_005ftext_005f10.setParent(null);
      _jspx_th_s_005ftext_005f10.setName("atic.public.window.title.confirm");
      _jspx_th_s_005ftext_005f10.doStartTag();
      if (_jspx_th_s_005ftext_005f10.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f10);
      _jspx_th_s_005ftext_005f10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f10, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f10_reused);
    }
    return false;
  }
  
  private boolean _jspx_meth_s_005ftext_005f11(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    TextTag _jspx_th_s_005ftext_005f11 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f11_reused = false;
    try {
      _jspx_th_s_005ftext_005f11.setPageContext(_jspx_page_context);

      _jspx_th_s_005ftext_005f11.setParent(null);
      _jspx_th_s_005ftext_005f11.setName("atic.public.window.content.del.confirm");
      _jspx_th_s_005ftext_005f11.doStartTag();
      if (_jspx_th_s_005ftext_005f11.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f11);
      _jspx_th_s_005ftext_005f11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f11, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f11_reused);
    }
    return false;
  }
  
  private boolean _jspx_meth_s_005ftext_005f12(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    TextTag _jspx_th_s_005ftext_005f12 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f12_reused = false;
    try {
      _jspx_th_s_005ftext_005f12.setPageContext(_jspx_page_context);

      _jspx_th_s_005ftext_005f12.setParent(null);
      // Same key as the text written by the method two places earlier. Each occurrence is a
      // separate spot on the page and gets its own call.
      _jspx_th_s_005ftext_005f12.setName("atic.public.window.title.confirm");
      _jspx_th_s_005ftext_005f12.doStartTag();
      if (_jspx_th_s_005ftext_005f12.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f12);
      _jspx_th_s_005ftext_005f12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f12, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f12_reused);
    }
    return false;
  }
  
  private boolean _jspx_meth_s_005ftext_005f13(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    TextTag _jspx_th_s_005ftext_005f13 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f13_reused = false;
    try {
      _jspx_th_s_005ftext_005f13.setPageContext(_jspx_page_context);

      _jspx_th_s_005ftext_005f13.setParent(null);
      // Same key as the text written by the method two places earlier. Removing one call drops
      // that text from one spot only.
      _jspx_th_s_005ftext_005f13.setName("atic.public.window.content.del.confirm");
      _jspx_th_s_005ftext_005f13.doStartTag();
      if (_jspx_th_s_005ftext_005f13.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f13);
      _jspx_th_s_005ftext_005f13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f13, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f13_reused);
    }
    return false;
  }
  
  private boolean _jspx_meth_s_005ftext_005f14(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    TextTag _jspx_th_s_005ftext_005f14 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f14_reused = false;
    try {
      _jspx_th_s_005ftext_005f14.setPageContext(_jspx_page_context);

      _jspx_th_s_005ftext_005f14.setParent(null);
      // Same key as the other confirm titles. This call covers its own spot on the page.
      _jspx_th_s_005ftext_005f14.setName("atic.public.window.title.confirm");
      _jspx_th_s_005ftext_005f14.doStartTag();
      if (_jspx_th_s_005ftext_005f14.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f14);
      _jspx_th_s_005ftext_005f14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f14, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f14_reused);
    }
    return false;
  }
  
  private boolean _jspx_meth_s_005ftext_005f15(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    TextTag _jspx_th_s_005ftext_005f15 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f15_reused = false;
    try {
      _jspx_th_s_005ftext_005f15.setPageContext(_jspx_page_context);

      _jspx_th_s_005ftext_005f15.setParent(null);
      // Same key as the other delete confirmations. This call covers its own spot on the page.
      _jspx_th_s_005ftext_005f15.setName("atic.public.window.content.del.confirm");
      _jspx_th_s_005ftext_005f15.doStartTag();
      if (_jspx_th_s_005ftext_005f15.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f15);
      _jspx_th_s_005ftext_005f15_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f15, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f15_reused);
    }
    return false;
  }
  
  private boolean _jspx_meth_s_005ftext_005f16(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    TextTag _jspx_th_s_005ftext_005f16 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f16_reused = false;
    try {
      _jspx_th_s_005ftext_005f16.setPageContext(_jspx_page_context);

      _jspx_th_s_005ftext_005f16.setParent(null);
      // Same key as the earlier info title. It is written again here for a different spot on the
      // page.
      _jspx_th_s_005ftext_005f16.setName("atic.public.window.title.info");
      _jspx_th_s_005ftext_005f16.doStartTag();
      if (_jspx_th_s_005ftext_005f16.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f16);
      _jspx_th_s_005ftext_005f16_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f16, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f16_reused);
    }
    return false;
  }
  
  private boolean _jspx_meth_s_005ftext_005f17(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    TextTag _jspx_th_s_005ftext_005f17 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f17_reused = false;
    try {
      _jspx_th_s_005ftext_005f17.setPageContext(_jspx_page_context);

      _jspx_th_s_005ftext_005f17.setParent(null);
      _jspx_th_s_005ftext_005f17.setName("atic.bis.pcap.task.acl.error.same");
      _jspx_th_s_005ftext_005f17.doStartTag();
      if (_jspx_th_s_005ftext_005f17.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f17);
      _jspx_th_s_005ftext_005f17_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f17, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f17_reused);
    }
    return false;
  }
  
  private boolean _jspx_meth_s_005ftext_005f18(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    TextTag _jspx_th_s_005ftext_005f18 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f18_reused = false;
    try {
      _jspx_th_s_005ftext_005f18.setPageContext(_jspx_page_context);

      _jspx_th_s_005ftext_005f18.setParent(null);
      // Same info title key as the earlier calls, written here for another spot.
      _jspx_th_s_005ftext_005f18.setName("atic.public.window.title.info");
      _jspx_th_s_005ftext_005f18.doStartTag();
      if (_jspx_th_s_005ftext_005f18.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f18);
      _jspx_th_s_005ftext_005f18_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f18, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f18_reused);
    }
    return false;
  }
  
  private boolean _jspx_meth_s_005ftext_005f19(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    TextTag _jspx_th_s_005ftext_005f19 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f19_reused = false;
    try {
      _jspx_th_s_005ftext_005f19.setPageContext(_jspx_page_context);

      _jspx_th_s_005ftext_005f19.setParent(null);
      _jspx_th_s_005ftext_005f19.setName("atic.bis.pcap.task.ne.select.limit");
      _jspx_th_s_005ftext_005f19.doStartTag();
      if (_jspx_th_s_005ftext_005f19.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f19);
      _jspx_th_s_005ftext_005f19_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f19, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f19_reused);
    }
    return false;
  }
  
  private boolean _jspx_meth_s_005ftext_005f20(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    TextTag _jspx_th_s_005ftext_005f20 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f20_reused = false;
    try {
      _jspx_th_s_005ftext_005f20.setPageContext(_jspx_page_context);

      _jspx_th_s_005ftext_005f20.setParent(null);
      // Same info title key as the earlier calls, written here for another spot.
      _jspx_th_s_005ftext_005f20.setName("atic.public.window.title.info");
      _jspx_th_s_005ftext_005f20.doStartTag();
      if (_jspx_th_s_005ftext_005f20.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f20);
      _jspx_th_s_005ftext_005f20_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f20, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f20_reused);
    }
    return false;
  }
  
  private boolean _jspx_meth_s_005ftext_005f21(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    TextTag _jspx_th_s_005ftext_005f21 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f21_reused = false;
    try {
      _jspx_th_s_005ftext_005f21.setPageContext(_jspx_page_context);

      _jspx_th_s_005ftext_005f21.setParent(null);
      _jspx_th_s_005ftext_005f21.setName("atic.bis.pcap.task.zone.select.limit");
      _jspx_th_s_005ftext_005f21.doStartTag();
      if (_jspx_th_s_005ftext_005f21.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f21);
      _jspx_th_s_005ftext_005f21_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f21, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f21_reused);
    }
    return false;
  }
  
  private boolean _jspx_meth_s_005ftext_005f22(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    TextTag _jspx_th_s_005ftext_005f22 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f22_reused = false;
    try {
      _jspx_th_s_005ftext_005f22.setPageContext(_jspx_page_context);

      _jspx_th_s_005ftext_005f22.setParent(null);
      // Same info title key as the earlier calls, written here for the last spot.
      _jspx_th_s_005ftext_005f22.setName("atic.public.window.title.info");
      _jspx_th_s_005ftext_005f22.doStartTag();
      if (_jspx_th_s_005ftext_005f22.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f22);
      _jspx_th_s_005ftext_005f22_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f22, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f22_reused);
    }
    return false;
  }
}
