package com.hs.jspPages.WEB_002dINF.pages.module.fault.notify;
import java.util.HashMap;
import java.util.Map;

import javax.el.ExpressionFactory;
import javax.servlet.jsp.JspFactory;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.tomcat.InstanceManager;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.WindowTag;
import java.io.IOException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import com.hs.lego.ui.tag.SwebHeadTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;
import com.hs.lego.ui.tag.RadioGroupTag;
import com.hs.lego.ui.tag.TextFieldTag;
import javax.servlet.jsp.tagext.JspTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;
import com.hs.lego.ui.tag.CheckboxGroupTag;
import com.hs.lego.ui.tag.ExtCheckboxTag;
import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import org.apache.struts2.views.jsp.PropertyTag;

/**
 * Servlet for the create-notify-rule page. It holds the list of included files the page depends
 * on, a lazily built expression factory and instance manager, and one tag handler pool per tag
 * usage.
 */
public final class createNotifyRule_jsp extends HttpJspBase implements JspSourceDependent {
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();
  /**
   * Static and shared by every instance of this class. It is filled once in the static block and
   * never replaced afterwards.
   */
  private static Map<String, Long> _jspx_dependants;

  // Included fragments and their last-modified timestamps
  static {
    // Requested capacity 5 is rounded up to a table of 8 with a resize threshold of 6 (8 × 0.75).
    // The five entries below therefore fit without a resize, and a sixth still would.
    _jspx_dependants = new HashMap<String, Long>(5);
    // Each value is a last-modified time in epoch milliseconds. Comparing it with an included
    // file's current time shows whether that include changed after these values were recorded.
    _jspx_dependants.put("/WEB-INF/pages/module/fault/notify/firstStep.jspf", 1603523940000L);
    // The key keeps its "../notify/" segment exactly as written. A lookup using the normalised
    // path would not match this entry.
    _jspx_dependants.put("/WEB-INF/pages/module/fault/notify/../notify/innerStep.jspf", 1603523940000L);
    _jspx_dependants.put("/pages/common/header.jsp", 1603523940000L);
    _jspx_dependants.put("/WEB-INF/pages/module/fault/notify/secondStep.jspf", 1603523940000L);
    _jspx_dependants.put("/WEB-INF/pages/module/fault/notify/fourthStep.jspf", 1603523940000L);
  }

  /**
   * Returns the shared static map itself, not a copy. A caller that modifies it changes the
   * dependency list for every instance.
   */
  public Map<String, Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both lazy fields must stay volatile for the double-checked locking below. Without it, a thread
   * could see a non-null reference before the object behind it is fully published.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  private volatile InstanceManager _jsp_instancemanager;

  /**
   * Returns the same factory on every call once built. The first call pays the lookup cost through
   * the servlet context's JSP application context.
   */
  public ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      // Locks on the servlet instance. Two threads can both pass the outer null check, but only
      // the first to enter assigns the field; the second sees it set on the inner check.
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // getServletConfig() is only populated after the servlet is initialised, so calling this
          // method earlier would throw a NullPointerException here.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same lazy, double-checked pattern as the expression factory, built from the servlet config
   * instead. It is subject to the same rule about not being called before initialisation.
   */
  public InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Each pool serves one tag with one fixed combination of attributes. Similar-looking pools, such
   * as the two datefield pools, are kept apart because their handlers are reused across requests
   * with different attribute sets.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fhead_0026_005fextend_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fwindow;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus_005faction;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fname_005flistValue_005flistKey_005flist_005fid_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fdatefield_0026_005fvalue_005frequired_005fregexText_005fregex_005freadonly_005fname_005fid_005fhasTime_005fblankText_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fdatefield_0026_005frequired_005fregexText_005fregex_005freadonly_005fname_005fid_005fhasTime_005fblankText_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fcombName_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextarea_0026_005fwidth_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fheight_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005ftoolbar;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalue_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fcssStyle_005fcombValue_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fipfield_0026_005fnumErrText_005fname_005fid_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fgrid_0026_005flist_005fid_005fcheckbox;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fname_005fhead;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fhead;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fhidden_005fhead;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fpage_0026_005ftotal_005fstart_005fpageSize_005fonpageclick_005flist_005fid_005fborder_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fonclick_005flabel_005fid_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fcheckboxgroup_0026_005fvalue_005ftableLayout_005fonkeydown_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fisSecondary_005fbodyStyle;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fminlength_005fmaxlength_005fmaxLengthText_005fid_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fgrid_0026_005flist_005fid;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fbuttonArea;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fdisabled_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody;

  /**
   * Runs once when the servlet starts, before any request is served. Every pool field declared
   * above must be assigned here, because _jspDestroy releases each one without a null check.
   */
  public void _jspInit() {
    // Every pool is created from the same servlet config, so all of them share the container's
    // settings for handler pooling.
    _005fjspx_005ftagPool_005flego_005fhead_0026_005fextend_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fwindow = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus_005faction = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fname_005flistValue_005flistKey_005flist_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fdatefield_0026_005fvalue_005frequired_005fregexText_005fregex_005freadonly_005fname_005fid_005fhasTime_005fblankText_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fdatefield_0026_005frequired_005fregexText_005fregex_005freadonly_005fname_005fid_005fhasTime_005fblankText_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fcombName_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftextarea_0026_005fwidth_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fheight_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftoolbar = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalue_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fcssStyle_005fcombValue_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fipfield_0026_005fnumErrText_005fname_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fgrid_0026_005flist_005fid_005fcheckbox = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fname_005fhead = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fhead = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fhidden_005fhead = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fpage_0026_005ftotal_005fstart_005fpageSize_005fonpageclick_005flist_005fid_005fborder_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fonclick_005flabel_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcheckboxgroup_0026_005fvalue_005ftableLayout_005fonkeydown_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fisSecondary_005fbodyStyle = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fminlength_005fmaxlength_005fmaxLengthText_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fgrid_0026_005flist_005fid = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbuttonArea = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fdisabled_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit. The list must match _jspInit field for field, because
   * a pool that was never created makes its release call throw a NullPointerException. The order
   * of the calls does not matter, since no pool depends on another.
   */
  public void _jspDestroy() {
    // Releasing a pool lets go of the tag handlers it reused across requests. After this the pools
    // must not be used again.
    _005fjspx_005ftagPool_005flego_005fhead_0026_005fextend_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fwindow.release();
    _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus_005faction.release();
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText.release();
    _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fname_005flistValue_005flistKey_005flist_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fdatefield_0026_005fvalue_005frequired_005fregexText_005fregex_005freadonly_005fname_005fid_005fhasTime_005fblankText_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fdatefield_0026_005frequired_005fregexText_005fregex_005freadonly_005fname_005fid_005fhasTime_005fblankText_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fcombName_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005ftextarea_0026_005fwidth_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fheight_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005ftoolbar.release();
    _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalue_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fcssStyle_005fcombValue_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fipfield_0026_005fnumErrText_005fname_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fgrid_0026_005flist_005fid_005fcheckbox.release();
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.release();
    _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fname_005fhead.release();
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fhead.release();
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fhidden_005fhead.release();
    _005fjspx_005ftagPool_005flego_005fpage_0026_005ftotal_005fstart_005fpageSize_005fonpageclick_005flist_005fid_005fborder_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fonclick_005flabel_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fcheckboxgroup_0026_005fvalue_005ftableLayout_005fonkeydown_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fisSecondary_005fbodyStyle.release();
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fminlength_005fmaxlength_005fmaxLengthText_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fgrid_0026_005flist_005fid.release();
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.release();
    _005fjspx_005ftagPool_005flego_005fbuttonArea.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fdisabled_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.release();
  }


  /**
   * Writes the notify-rule wizard page. Any helper that returns true ends the response at that
   * point: nothing after it is written, and only the finally blocks run.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    PageContext pageContext = null;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // The content type has to be set before the writer is obtained, or the UTF-8 charset would
      // not apply to the localized message text written below.
      response.setContentType("text/html;charset=UTF-8");
      // No error page URL, no HTTP session (the session object is unavailable on this page), an
      // 8192-character buffer, and autoflush on. Output beyond the buffer size is flushed and
      // commits the response, which limits what the catch block can clear.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      // Each message helper below writes its text directly inside a double-quoted JavaScript
      // string literal. The text must therefore not contain anything that ends the literal or the
      // script.
      out.write("\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n\t<head>\n\t\t<title></title>\n\t\t");
      if (_jspx_meth_lego_005fhead_005f0(_jspx_page_context))
        return;
      out.write('\n');
      out.write('\t');
      out.write('\t');
      out.write("\n\t\t<script type=\"text/javascript\"\n\t\t\tsrc=\"");
      if (_jspx_meth_s_005furl_005f0(_jspx_page_context))
        return;
      out.write("\"></script>\n\n\t\t<script type=\"text/javascript\">\n\tvar MSG_INFO = \"");
      if (_jspx_meth_s_005ftext_005f0(_jspx_page_context))
        return;
      out.write("\";\n\tvar MESSAGE_BOX = \"");
      if (_jspx_meth_s_005ftext_005f1(_jspx_page_context))
        return;
      out.write("\";            \n\tvar CONFIRM_BOX = \"");
      if (_jspx_meth_s_005ftext_005f2(_jspx_page_context))
        return;
      out.write("\";\n\tvar MESSAGE_SUCCESS = \"");
      if (_jspx_meth_s_005ftext_005f3(_jspx_page_context))
        return;
      out.write("\";\n\tvar MESSAGE_FAILED = \"");
      if (_jspx_meth_s_005ftext_005f4(_jspx_page_context))
        return;
      out.write("\";\n\tvar MESSAGE_NAME_EXIST = \"");
      if (_jspx_meth_s_005ftext_005f5(_jspx_page_context))
        return;
      out.write("\";\n\tvar RULE_DATE_FORMAT_ERROR = \"");
      if (_jspx_meth_s_005ftext_005f6(_jspx_page_context))
        return;
      out.write("\";\n\tvar RULE_TIME_INVALID_CHECK_SERVER = \"");
      if (_jspx_meth_s_005ftext_005f7(_jspx_page_context))
        return;
      out.write("\";\n\tvar DATABASE_ACCESS_FAILED = \"");
      if (_jspx_meth_s_005ftext_005f8(_jspx_page_context))
        return;
      out.write("\";\n\tvar MESSAGE_OPERAT_SUCCESS = \"");
      if (_jspx_meth_s_005ftext_005f9(_jspx_page_context))
        return;
      out.write("\"\n\tvar CONFIRM_BOX_QUESTION = \"");
      if (_jspx_meth_s_005ftext_005f10(_jspx_page_context))
        return;
      out.write("\";\n\tvar BTN_FINISH = \"");
      if (_jspx_meth_s_005ftext_005f11(_jspx_page_context))
        return;
      out.write("\";\n\tvar BTN_NEXT = \"");
      if (_jspx_meth_s_005ftext_005f12(_jspx_page_context))
        return;
      out.write("\";\n\tvar BTN_PREV = \"");
      if (_jspx_meth_s_005ftext_005f13(_jspx_page_context))
        return;
      out.write("\";\n\tvar BTN_RESET = \"");
      if (_jspx_meth_s_005ftext_005f14(_jspx_page_context))
        return;
      out.write("\";\n\tvar MESSAGE_BOX = \"");
      if (_jspx_meth_s_005ftext_005f15(_jspx_page_context))
        return;
      out.write("\";\n\tvar TWODATE_ERR = \"");
      if (_jspx_meth_s_005ftext_005f16(_jspx_page_context))
        return;
      out.write("\";\n\tvar END_TIME_ERR = \"");
      if (_jspx_meth_s_005ftext_005f17(_jspx_page_context))
        return;
      out.write("\";\n\tvar DESCRIPTION_ERR = \"");
      if (_jspx_meth_s_005ftext_005f18(_jspx_page_context))
        return;
      out.write("\";\n\tvar CHOOSE_DEVICE_TYPE  = \"");
      if (_jspx_meth_s_005ftext_005f19(_jspx_page_context))
        return;
      out.write("\"; \n\tvar CHOOSE_ALARM  = \"");
      if (_jspx_meth_s_005ftext_005f20(_jspx_page_context))
        return;
      out.write("\"; \n\tvar RULE_LONG_DESCRIPTION = \"");
      if (_jspx_meth_s_005ftext_005f21(_jspx_page_context))
        return;
      out.write("\";\n\tvar RULE_START_TIME_NOTNULL = \"");
      if (_jspx_meth_s_005ftext_005f22(_jspx_page_context))
        return;
      out.write("\";\n\tvar RULE_END_TIME_NOTNULL = \"");
      if (_jspx_meth_s_005ftext_005f23(_jspx_page_context))
        return;
      out.write("\";\n\tvar RULE_NAME_NOITNULL = \"");
      if (_jspx_meth_s_005ftext_005f24(_jspx_page_context))
        return;
      out.write("\";\n\tvar RULE_NAME_FORMATE = \"");
      if (_jspx_meth_s_005ftext_005f25(_jspx_page_context))
        return;
      out.write("\"; \n\tvar RULE_CHECKED_ITEMS =\"");
      if (_jspx_meth_s_005ftext_005f26(_jspx_page_context))
        return;
      out.write("\"; \n\tvar RULE_OPTIONAL_ITEMS = \"");
      if (_jspx_meth_s_005ftext_005f27(_jspx_page_context))
        return;
      out.write("\"; \n\tvar RULE_PHONEEMAIL_NOTNULL  = \"");
      if (_jspx_meth_s_005ftext_005f28(_jspx_page_context))
        return;
      out.write("\"; \n\tvar RULE_RIGIHT   =\"");
      if (_jspx_meth_s_005ftext_005f29(_jspx_page_context))
        return;
      out.write("\";  \n\tvar RULE_LEFT   =  \"");
      if (_jspx_meth_s_005ftext_005f30(_jspx_page_context))
        return;
      out.write("\";  \n\tvar RULE_ADD_VER  = \"");
      if (_jspx_meth_s_005ftext_005f31(_jspx_page_context))
        return;
      out.write("\";  \n\tvar EMAIL_DEL_VER  = \"");
      if (_jspx_meth_s_005ftext_005f32(_jspx_page_context))
        return;
      out.write("\";  \n\tvar PHONE_DEL_VER  = \"");
      if (_jspx_meth_s_005ftext_005f33(_jspx_page_context))
        return;
      out.write("\";  \n\t\n\tvar RULE_EMAIL_NOTNULL  = \"");
      if (_jspx_meth_s_005ftext_005f34(_jspx_page_context))
        return;
      out.write("\";  \n\tvar RULE_EMIAL_FORMATE  =  \"");
      if (_jspx_meth_s_005ftext_005f35(_jspx_page_context))
        return;
      out.write("\";  \n\tvar RULE_EMIAL_EXIST =  \"");
      if (_jspx_meth_s_005ftext_005f36(_jspx_page_context))
        return;
      out.write("\";  \n\t\n\tvar RULE_PHONE_NOTNULL = \"");
      if (_jspx_meth_s_005ftext_005f37(_jspx_page_context))
        return;
      out.write("\";  \n\tvar RULE_PHONE_EXIST =  \"");
      if (_jspx_meth_s_005ftext_005f38(_jspx_page_context))
        return;
      out.write("\";  \n\tvar PHONE_NOT_NUMBER = \"");
      if (_jspx_meth_s_005ftext_005f39(_jspx_page_context))
        return;
      out.write("\";\n\tvar RULE_PHONE_LENGTH = \"");
      if (_jspx_meth_s_005ftext_005f40(_jspx_page_context))
        return;
      out.write("\";  \n\tvar EMIAL_COUNT_LONG = \"");
      if (_jspx_meth_s_005ftext_005f41(_jspx_page_context))
        return;
      out.write("\";\n\tvar PHONE_COUNT_LONG = \"");
      if (_jspx_meth_s_005ftext_005f42(_jspx_page_context))
        return;
      out.write("\";\n\t\n\tvar RULE_SEGMENT_NOTNULL = \"");
      if (_jspx_meth_s_005ftext_005f43(_jspx_page_context))
        return;
      out.write("\";\n\tvar RULE_EMAILREMARK_NOTNULL  = \"");
      if (_jspx_meth_s_005ftext_005f44(_jspx_page_context))
        return;
      out.write("\";\n\tvar RULE_PHONEREMARK_NOTNULL = \"");
      if (_jspx_meth_s_005ftext_005f45(_jspx_page_context))
        return;
      out.write("\"; \n\t\n\tvar RULE_OPERATION_DEL = \"");
      if (_jspx_meth_s_005ftext_005f46(_jspx_page_context))
        return;
      out.write("\"; \n\t\t\n\tvar DEL_BATCH_SUCCEED = \"");
      if (_jspx_meth_s_005ftext_005f47(_jspx_page_context))
        return;
      out.write("\";\n\tvar CREATE_NOTIFYINFO_SUCCEED = \"");
      if (_jspx_meth_s_005ftext_005f48(_jspx_page_context))
        return;
      out.write("\";\n\tvar DEL_NOTIFYINFO_SUCCEED = \"");
      if (_jspx_meth_s_005ftext_005f49(_jspx_page_context))
        return;
      out.write("\";\n\tvar DEL_ALARM_SUCCEED = \"");
      if (_jspx_meth_s_005ftext_005f50(_jspx_page_context))
        return;
      out.write("\";\n\tvar ADD_RESOURCE_SUCCEED = \"");
      if (_jspx_meth_s_005ftext_005f51(_jspx_page_context))
        return;
      out.write("\";\n\tvar RULE_PHONE_FORMATE  =  \"");
      if (_jspx_meth_s_005ftext_005f52(_jspx_page_context))
        return;
      out.write("\";\n\t\n\tvar BATH_WARNING_ENABLE = \"");
      if (_jspx_meth_s_005ftext_005f53(_jspx_page_context))
        return;
      out.write("\";\n\tvar BATH_WARNING_ENABLE_RESULT = \"");
      if (_jspx_meth_s_005ftext_005f54(_jspx_page_context))
        return;
      out.write("\";\n\tvar BATH_WARNING_ENABLE_ADVICE = \"");
      if (_jspx_meth_s_005ftext_005f55(_jspx_page_context))
        return;
      out.write("\";\n\tvar BATH_WARNING_ENABLE_SUCCESS = \"");
      if (_jspx_meth_s_005ftext_005f56(_jspx_page_context))
        return;
      out.write("\";\n\t\n\tvar BATH_WARNING_DISABLE = \"");
      if (_jspx_meth_s_005ftext_005f57(_jspx_page_context))
        return;
      out.write("\";\n\tvar BATH_WARNING_DISABLE_RESULT = \"");
      if (_jspx_meth_s_005ftext_005f58(_jspx_page_context))
        return;
      out.write("\";\n\tvar BATH_WARNING_DISABLE_ADVICE = \"");
      if (_jspx_meth_s_005ftext_005f59(_jspx_page_context))
        return;
      out.write("\";\n\tvar BATH_WARNING_DISABLE_SUCCESS = \"");
      if (_jspx_meth_s_005ftext_005f60(_jspx_page_context))
        return;
      out.write("\";\n\tvar TYPESTRING=\"notify\";\n\tvar EMAIL_MARK=\"");
      if (_jspx_meth_s_005ftext_005f61(_jspx_page_context))
        return;
      out.write("\";\n\tvar PHONE_MARK=\"");
      if (_jspx_meth_s_005ftext_005f62(_jspx_page_context))
        return;
      // isChecked runs on body load and ticks the default display items. isLocation is ticked only
      // when that element exists, because the check avoids a setCheck on a missing id. The hidden
      // typeString input carries the same "notify" value as TYPESTRING in the script.
      out.write("\";\n\t\n\tfunction isChecked(){\n\tLegoTag.setCheck(\"isLevel\",true);\n\tLegoTag.setCheck(\"isName\",true);\n\tLegoTag.setCheck(\"isWaningType\",true);\n\tLegoTag.setCheck(\"isSource\",true);\n\tLegoTag.setCheck(\"isCreateTime\",true);\n\tLegoTag.setCheck(\"isClrStatus\",true);\n\tLegoTag.setCheck(\"isDescription\",true);\n\tvar isLocation = document.getElementById(\"isLocation\");\n\tif(isLocation){\n\t\tLegoTag.setCheck(\"isLocation\",true);\n\t}\n  }\n\tLegoTag.onLoad = function(){\n\tLegoTag.setRdiChkOfId(\"isUseEnable\",0,true);\n\tLegoTag.setRdiChkOfId(\"sendType\",0,true);\n    LegoTag.setDisabled(\"prevBtn\",true);\n\n\t}\n</script>\n<style>\n #isUseEnable table td{padding:0}\n</style>\n\t</head>\n\t<body onload=\"isChecked()\">\n\t<div class=\"x-guider-wraperdiv\">\n\t<input type=\"hidden\" value=\"notify\" id=\"typeString\" />\n\t\t");
      // The handler is taken from its pool. Page context and parent must be set before doStartTag.
      // The window has no parent, being the outermost tag here.
      WindowTag _jspx_th_lego_005fwindow_005f0 = (WindowTag) _005fjspx_005ftagPool_005flego_005fwindow.get(WindowTag.class);
      // This flag turns true only after doEndTag finished and the handler went back to its pool.
      // On an exception, or on an early return from a nested helper, it stays false. The finally
      // block then passes false to releaseTag, which disposes of the handler instead of leaving it
      // shared.
      boolean _jspx_th_lego_005fwindow_005f0_validated = false;
      try {
        _jspx_th_lego_005fwindow_005f0.setPageContext(_jspx_page_context);
        _jspx_th_lego_005fwindow_005f0.setParent(null);
        int _jspx_eval_lego_005fwindow_005f0 = _jspx_th_lego_005fwindow_005f0.doStartTag();
        if (_jspx_eval_lego_005fwindow_005f0 != Tag.SKIP_BODY) {
          if (_jspx_eval_lego_005fwindow_005f0 != Tag.EVAL_BODY_INCLUDE) {
            // A buffered body pushes a new writer, so out is rebound here. Everything written
            // until the matching popBody goes into the tag's body content, not the response.
            out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fwindow_005f0);
          }
          // The body is written once and repeated only while doAfterBody returns EVAL_BODY_AGAIN.
          do {
            out.write("\n\t\t\t<table style=\"width: 100%; height: 100%\" cellpadding=\"0\"\n\t\t\t\tcellspacing=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"x-guider-wrap\">\n\t\t\t\t\t\t<table class=\"x-guider\" id=\"guider\" cellpadding=\"0\"\n\t\t\t\t\t\t\tcellspacing=\"0\">\n\t\t\t\t\t\t\t<tr class=\"x-guider-current\">\n\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t<dl>\n\n\t\t\t\t\t\t\t\t\t\t<dt><span>1</span>\n\t\t\t\t\t\t\t\t\t\t\t");
            if (_jspx_meth_s_005ftext_005f63(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t\t\t\t</dt>\n\t\t\t\t\t\t\t\t\t\t<dd>\n\t\t\t\t\t\t\t\t\t\t\t");
            if (_jspx_meth_s_005ftext_005f64(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t\t\t\t</dd>\n\t\t\t\t\t\t\t\t\t</dl>\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t<dl>\n\n\t\t\t\t\t\t\t\t\t\t<dt><span>2</span>\n\t\t\t\t\t\t\t\t\t\t\t");
            if (_jspx_meth_s_005ftext_005f65(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t\t\t\t</dt>\n\t\t\t\t\t\t\t\t\t\t<dd>\n\t\t\t\t\t\t\t\t\t\t\t");
            if (_jspx_meth_s_005ftext_005f66(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t\t\t\t</dd>\n\t\t\t\t\t\t\t\t\t</dl>\n\n\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t<dl>\n\t\t\t\t\t\t\t\t\t\t<dt><span>3</span>\n\t\t\t\t\t\t\t\t\t\t\t");
            if (_jspx_meth_s_005ftext_005f67(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t\t\t\t</dt>\n\t\t\t\t\t\t\t\t\t\t<dd>\n\t\t\t\t\t\t\t\t\t\t\t");
            if (_jspx_meth_s_005ftext_005f68(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t\t\t\t</dd>\n\t\t\t\t\t\t\t\t\t</dl>\n\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t<dl>\n\n\t\t\t\t\t\t\t\t\t\t<dt>\n\n\t\t\t\t\t\t\t\t\t\t\t<span>4</span>");
            if (_jspx_meth_s_005ftext_005f69(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t\t\t\t</dt>\n\t\t\t\t\t\t\t\t\t\t<dd>\n\t\t\t\t\t\t\t\t\t\t\t");
            if (_jspx_meth_s_005ftext_005f70(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t\t\t\t</dd>\n\t\t\t\t\t\t\t\t\t</dl>\n\n\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t\t<td valign=\"top\" style=\"margin: 0; padding: 0;background: #F3F3F3\">\n\t\t\t\t\t\t");
            // The form is nested in the window, so its parent is the window handler. The name and
            // id "ruleCreateForm" and focus "rulename" are strings the client code and the tag may
            // look up, so they must keep matching the field and form ids.
            FormTag _jspx_th_lego_005fform_005f0 = (FormTag) _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus_005faction.get(FormTag.class);
            boolean _jspx_th_lego_005fform_005f0_validated = false;
            try {
              _jspx_th_lego_005fform_005f0.setPageContext(_jspx_page_context);
              // The parent link lets the form find its enclosing window tag, and it must be set
              // before doStartTag.
              _jspx_th_lego_005fform_005f0.setParent(_jspx_th_lego_005fwindow_005f0);
              _jspx_th_lego_005fform_005f0.setAction("");
              _jspx_th_lego_005fform_005f0.setName("ruleCreateForm");
              _jspx_th_lego_005fform_005f0.setId("ruleCreateForm");
              _jspx_th_lego_005fform_005f0.setFocus("rulename");
              int _jspx_eval_lego_005fform_005f0 = _jspx_th_lego_005fform_005f0.doStartTag();
              if (_jspx_eval_lego_005fform_005f0 != Tag.SKIP_BODY) {
                if (_jspx_eval_lego_005fform_005f0 != Tag.EVAL_BODY_INCLUDE) {
                  out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fform_005f0);
                }
                do {
                  out.write("\n\t\t\t\t\t\t");
                  if (_jspx_meth_s_005fhidden_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  // In step0, Enter anywhere advances the wizard through nextBtnClick.
                  out.write("\n\t\t\t\t\t\t\t<table width=\"100%\" cellspacing=\"0\" height=\"420\" >\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td valign=\"top\">\n\t\t\t\t\t\t\t\t\t\t<div id=\"step0\" style=\"display:block;padding:10px 20px;\" onkeydown=\"if(event.keyCode=='13'){ nextBtnClick()}\">");
                  out.write("\n<table id=\"stepPanel1\" class=\"tag-win-table\">\n\t<tr>\n\t\t<th id=\"rulename_label\">\n\t\t\t");
                  if (_jspx_meth_s_005ftext_005f71(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  if (_jspx_meth_s_005ftext_005f72(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</th>\n\t\t<td>\n\t\t\t");
                  if (_jspx_meth_lego_005ftextfield_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<th>\n\t\t\t");
                  if (_jspx_meth_s_005ftext_005f73(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  if (_jspx_meth_s_005ftext_005f74(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</th>\n\t\t<td>\n\t\t\t");
                  if (_jspx_meth_lego_005fradiogroup_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<th id=\"beginTime_label\">\n\t\t\t");
                  if (_jspx_meth_s_005ftext_005f75(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  if (_jspx_meth_s_005ftext_005f76(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</th>\n\t\t<td>\n\t\t\t\n\t\t\t\t");
                  if (_jspx_meth_lego_005fdatefield_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<th id=\"endTime_label\">\n\t\t\t");
                  if (_jspx_meth_s_005ftext_005f77(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  if (_jspx_meth_s_005ftext_005f78(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</th>\n\t\t<td>\n\t\t\t");
                  if (_jspx_meth_lego_005fdatefield_005f1(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<th>\n\t\t");
                  if (_jspx_meth_s_005ftext_005f79(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  if (_jspx_meth_s_005ftext_005f80(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</th>\n\t\t<td>\n\t\t\t");
                  if (_jspx_meth_lego_005fcombobox_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t\t");
                  if (_jspx_meth_s_005fhidden_005f1(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<th valign=\"top\">\n\t\t\t");
                  if (_jspx_meth_s_005ftext_005f81(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  if (_jspx_meth_s_005ftext_005f82(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</th>\n\t\t<td colspan=\"10\">\n\t\t\t<table>\n\t\t\t\t<tr>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t");
                  out.write("\n\t\t\t\t\t\t");
                  if (_jspx_meth_lego_005fcheckbox_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t");
                  if (_jspx_meth_lego_005fcheckbox_005f1(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t");
                  if (_jspx_meth_lego_005fcheckbox_005f2(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t");
                  if (_jspx_meth_lego_005fcheckbox_005f3(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t");
                  if (_jspx_meth_lego_005fcheckbox_005f4(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t");
                  if (_jspx_meth_lego_005fcheckbox_005f5(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td colspan=\"1\">\n\t\t\t\t\t\t");
                  if (_jspx_meth_lego_005fcheckbox_005f6(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td colspan=\"2\">\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<th valign=\"top\" id=\"description_label\">\n\t\t\t");
                  if (_jspx_meth_s_005ftext_005f83(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  if (_jspx_meth_s_005ftext_005f84(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  // textAreaKeyDown stops the keydown from bubbling. This keeps Enter inside the
                  // description a newline instead of letting it reach step0's Enter handler and
                  // advance the wizard.
                  out.write("\n\t\t</th>\n\t\t<td valign=\"top\" onkeydown=\"textAreaKeyDown(event);\">\n\t\t\t");
                  if (_jspx_meth_lego_005ftextarea_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  // changeLanguage copies only combo values 1 and 2 into langHidden. Any other
                  // value leaves the hidden field unchanged.
                  out.write("\n\t\t</td>\n\t</tr>\n</table>\n<script>\n\tfunction changeLanguage() {\n\t\tvar val = LegoTag.getCombValue(\"languageCl\");\n\t\tif (val == 1) {\n\t\t\tdocument.getElementById(\"langHidden\").value = \"1\";\n\t\t}\n\t\tif (val == 2) {\n\t\t\tdocument.getElementById(\"langHidden\").value = \"2\";\n\t\t}\n\t}\n\tfunction textAreaKeyDown(evt){\n\t\tvar e=(evt)?evt:window.event; \n\t\tif (window.event) { \n\t\t\te.cancelBubble=true; \n\t\t} else { \n\t\t\te.stopPropagation(); \n\t\t} \n\t}\n</script>");
                  out.write("</div>\n\t\t\t\t\t\t\t\t\t\t<div id=\"step1\" style=\"display: none;padding:10px 20px;\">");
                  out.write('\n');
                  // The attribute is read from the request, not the session, which is unavailable.
                  // If it is absent, JspWriter.print writes the text "null" into the tree frame
                  // URL below.
                  String systemMoShow = ((String)request.getAttribute("systemMoShow"));
                  // In selectBySingleCondition, the keydown is first stopped from bubbling so the
                  // step's own key handlers do not also fire. A validation message on
                  // conditionValue shows a failure and returns before any frame reload.
                  out.write("\n<script type=\"text/javascript\">\n/**\n * \u67e5\u8be2\u5177\u4f53\u8bbe\u5907\n */\n\nfunction selectBySingleCondition(obj,evt)\n{\t\n\t\t\n\t\tvar e=(evt)?evt:window.event; \n\t\tif (window.event) { \n\t\te.cancelBubble=true; \n\t\t} else { \n\t\te.stopPropagation(); \n\t\t} \n\t\tvar deviceId=document.getElementById(\"deviceId\").value;\n\t\tvar moMainType =document.getElementById(\"moMainType\").value;\n\t\tvar moSubType = document.getElementById(\"moSubType\").value;\n\t\tvar selectedMo = document.getElementById(\"selectedMo\").value;\n\t\tvar conditionType =  LegoTag.getCombValue(\"conditionType\");\n\t\tvar conditionElement = document.getElementById(\"conditionValue\");\n\t\tvar conditionValue = conditionElement.value;\n\t\t\n\t\tvar validResult = LegoTag.getValidResult(conditionElement);\n\t\tif (validResult) {\n\t\t\tLegoTag.Msg.failed(validResult);\n\t\t\treturn;\n\t\t}\n\t\t\n\t\tif(document.getElementById(\"deviceId\"))\n\t  \t{\n\t  \t\tdocument.getElementById(\"InsDeviceListFrame\").src = \"");
                  // Prefixing the context path keeps these URLs correct wherever the application
                  // is deployed.
                  out.print( request.getContextPath());
                  out.write("/cbb/fault/refreshInsDeviceList.do?id=\"+deviceId+\"&conditionType=\"+conditionType+\"&conditionValue=\"+conditionValue;\n\t  \t}\n\t  \telse\n\t  \t{\n\t  \t\tdocument.getElementById(\"InsDeviceListFrame\").src = \"");
                  out.print( request.getContextPath());
                  // pageQuery hides the grid container and shows the device list iframe in its
                  // place, so only one of the two is visible at a time.
                  out.write("/cbb/fault/getdevicelist.do?id=\"+deviceId+\"&conditionType=\"+conditionType+\"&conditionValue=\"+conditionValue;;\n\t  \t}\n}\nfunction pageQuery()\n{\n\tdocument.getElementById(\"fakeContainer\").style.display=\"none\";\n\tdocument.getElementById(\"InsDeviceListFrame\").style.display=\"\";\n\tdocument.getElementById(\"InsDeviceListFrame\").src = \"");
                  out.print( request.getContextPath());
                  out.write("/cbb/fault/refreshInsDeviceList.do?id=\";\n}\nvar RULE_NAME_FOR_SEARCH = \"");
                  if (_jspx_meth_s_005ftext_005f85(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\";\nLegoTag.onLoad = function() \n\t\t{\n\t\t\tLegoTag.setCombValue(\"conditionType\", 1, RULE_NAME_FOR_SEARCH);\n\t\t}\nfunction resetDeviceCondition(){\n\tdocument.getElementById(\"conditionValue\").value=\"\";\n\tdocument.getElementById(\"conditionValueTmp\").value=\"\";\n\tLegoTag.setCombValue(\"conditionType\", 1, RULE_NAME_FOR_SEARCH);\n\tvar deviceId = document.getElementById(\"deviceId\").value;\n\tif (deviceId !== \"\") {\n\t\tLegoTag.getWindow(\"InsDeviceListFrame\", window).location.href = \"");
                  out.print(request.getContextPath());
                  // changeConditionComp swaps the id "conditionValue" between the text input and
                  // the IP input. This keeps getElementById("conditionValue") on the visible one.
                  // The hidden input gets "conditionValueTmp" and is emptied. Type 1 shows the
                  // text input with a label; type 2 shows the IP input with an empty label. The
                  // display=="none" checks make a repeat call in the current mode do nothing.
                  out.write("/cbb/fault/refreshInsDeviceList.do?id=\"\n\t\t\t\t+ deviceId;\n\t}\n\tchangeConditionComp();\n}\nfunction changeConditionComp(){\n\tvar conditionType =  LegoTag.getCombValue(\"conditionType\");\n\tvar conditionValueText = document.getElementById(\"conditionValueText\");\n\tvar conditionValueIpfield = document.getElementById(\"conditionValueIpfield\");\n\t\n\tif(conditionType==1 && conditionValueText.style.display==\"none\"){\n\t\tconditionValueText.style.display=\"\";\n\t\tconditionValueIpfield.style.display=\"none\";\n\t\t\n\t\tdocument.getElementsByName(\"conditionValueTextCmp\")[0].id=\"conditionValue\";\n\t\tvar IpfieldCmp = document.getElementsByName(\"conditionValueIpfieldCmp\")[0];\n\t\tIpfieldCmp.id=\"conditionValueTmp\";\n\t\tIpfieldCmp.value=\"\";\n\t\t\n\t\tdocument.getElementById(\"conditionValue_label\").innerHTML=\"");
                  if (_jspx_meth_s_005ftext_005f86(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  // This tree frame URL is relative to the page's own URL, not built from the
                  // context path.
                  out.write("\";\n\t}else if(conditionType==2 && conditionValueIpfield.style.display==\"none\"){\n\t\tconditionValueText.style.display=\"none\";\n\t\tconditionValueIpfield.style.display=\"\";\n\t\t\n\t\tvar textCmp = document.getElementsByName(\"conditionValueTextCmp\")[0];\n\t\ttextCmp.id=\"conditionValueTmp\";\n\t\ttextCmp.value=\"\";\n\t\tdocument.getElementsByName(\"conditionValueIpfieldCmp\")[0].id=\"conditionValue\";\n\t\t\n\t\tdocument.getElementById(\"conditionValue_label\").innerHTML=\"\";\n\t}\n}\n</script>\n<div style=\"padding-top:12px;*padding-top:13px;\" >\n<table id=\"stepPanel2\"  height=\"405\" style=\"border:1px solid #a6a7aa;\">\n\t<tr >\n\t\t<td rowspan=\"2\"  width=\"20%\" height=\"405\" valign=\"top\">\n\t\t\t\t<iframe\n\t\t\t\tsrc=\"../../cbb/fault/produceDeviceTree.do?systemMoShow=");
                  out.print(systemMoShow);
                  out.write("\"\n\t\t\t\tframeborder=\"0\" width=\"150px\" height=\"405\" scrolling=\"auto\"\n\t\t\t\tid=\"deviceTreeFrame\" name=\"deviceTreeFrame\"></iframe>\n\t\t</td>\n\t\t<td id=\"searchTd\" style=\"display:\" align=\"right\" height=\"28px\" width=\"80%\" valign=\"top\">\n\t\t\t\t");
                  if (_jspx_meth_lego_005ftoolbar_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write('\n');
                  out.write('\t');
                  out.write('\t');
                  out.write("\t\t\n\t\t<div id=\"fakeContainer\" align=\"left\" style=\"width: 620px\">\n\t\t");
                  if (_jspx_meth_lego_005fgrid_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write('\n');
                  out.write('\t');
                  out.write('\t');
                  if (_jspx_meth_lego_005fpage_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n\t\t</div>\t\n\t\t\t<iframe src=\"\" frameborder=\"0\" name=\"InsDeviceListFrame\" style=\"display:none\"\n\t\t\t\tid=\"InsDeviceListFrame\" scrolling=\"auto\" width=\"620px\" height=\"350\"></iframe>\n\t</td>\n\t</tr>\n\t</table>\n\t\t");
                  if (_jspx_meth_s_005fhidden_005f2(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write('\n');
                  out.write('\t');
                  out.write('\t');
                  if (_jspx_meth_s_005fhidden_005f3(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write('\n');
                  out.write('\t');
                  out.write('\t');
                  if (_jspx_meth_s_005fhidden_005f4(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\n</div>\n<script>\n\n function setTreeSelected(){\n // var  data = document.frames[\"deviceTreeFrame\"].LegoTag.getGridSelectedData(\"treeList\")[0].deviceNo;\n  \n \n }\n\n function preSetSelectedDatas()\n\t {\n\t     return \"1,2\";\t   \n\t } \n\n</script>\n");
                  out.write("</div>\n\t\t\t\t\t\t\t\t\t\t<div id=\"step2\" style=\"display: none;padding: 10px 10px 10px 13px;\" onkeydown=\"if(event.keyCode=='13'){ nextBtnClick()}\">");
                  out.write("\n<div style=\"padding:10px;\">\n<table height=\"18\">\n\t<tr>\n\t   <td  style=\"width: 510px;padding-left:2px\">\n\t   <div  id=\"customedLevelFlag\">\n\t   ");
                  if (_jspx_meth_lego_005fcheckbox_005f7(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("</div>\n\t   </td>\n\t\t<th>\n\t\t\t");
                  if (_jspx_meth_s_005ftext_005f88(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  if (_jspx_meth_s_005ftext_005f89(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("&nbsp;&nbsp;\n\t\t</th>\n\t\t<td>\n\t\t\t");
                  if (_jspx_meth_lego_005fcheckboxgroup_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  // levelFilter joins the checked levels into a comma list, for example values 1
                  // and 3 give "1,3,". A row whose severity is not found in that list is hidden,
                  // and deselected if it was selected. A row with severity -1 is skipped here and
                  // left to filterUndefined. The header select-all mark is cleared whenever the
                  // selected count differs from the total row count.
                  out.write("\n\t\t</td>\n\t</tr>\n</table>\n<table>\t\n\t<tr>\n\t\t<td colspan=\"2\">\n\t\t<div style=\"border: 1px solid #bcbcc2;\">\n\t\t\t<iframe src=\"\" frameborder=\"0\" name=\"alarmTreeFrame\"\n\t\t\t\tid=\"alarmTreeFrame\" width=\"780\" scrolling=\"auto\" height=\"380\"></iframe>\n\t\t</div>\t\t\n\t\t</td>\n\t</tr>\n</table>\n</div>\n<script>\n\t/**\n\t *  \u8fc7\u6ee4\u89c4\u5219\n\t */\n\tfunction levelFilter() {\n\t\tvar levelbox = LegoTag.getCheckedValues(\"alarmLevel\");\n\n\t\tvar moMainType = document.getElementById(\"moMainType\").value;\n\t\tvar moSubType = document.getElementById(\"moSubType\").value;\n\t\tvar deviceId = document.getElementById(\"deviceId\").value;\n\t\tvar level = \"\";\n\t\tfor ( var i = 0; i < levelbox.length; i++) {\n\t\t\tlevel = level + levelbox[i].value + \",\";\n\t\t}\n\t\t//\u8bf7\u6c42url\n/*\t\tvar url = WEB_ROOT_ABS_PATH + \"/nem/fault/refreshAlarmType.do?id=\"\n\t\t\t\t+ deviceId + \"&moMainType=\" + moMainType + \"&moSubType=\"\n\t\t\t\t+ moSubType + \"&alarmTypes=\" + level+\"&editType=\"+TYPESTRING;;\n\t\twindow.frames.alarmTreeFrame.location.href=url;\n*/\n\t\tvar frameLegoTag = window.frames.alarmTreeFrame.LegoTag;\n\t\tvar records = frameLegoTag.getGridAllData(\"alarmTypeList\");\n");
                  out.write("\t\tvar selectedRecords = frameLegoTag.getGridSelectedData(\"alarmTypeList\");\n\t\tvar recordsLength = records.length;\n\t\tvar selectedRecordsLenth = selectedRecords.length;\n\t\tvar gridObj = window.frames.alarmTreeFrame.Ext.select(\".x-grid3-hd-row .x-grid3-hd-checker-on\");\n\t\tif(gridObj){\n\t\t\tif(recordsLength != selectedRecordsLenth){\n\t\t\t \tgridObj.removeClass(\"x-grid3-hd-checker-on\");\n\t\t\t}\n\t\t}\n\t\tvar alarmTypeObj = window.frames.alarmTreeFrame.Ext.fly(\"alarmTypeList\").select(\".x-grid3-row\");\n\t\tfor( var k = 0 ; k < recordsLength ; k++){\n\t\t   //\u5982\u679c\u662f\u672a\u5b9a\u4e49\u7ea7\u522b\u5c31\u8df3\u8fc7\n\t\t   if(records[k].severity==-1){\n\t\t      continue;\n\t\t   }\n\t\t   if(level.indexOf(records[k].severity) == -1){\n\t\t\tfor ( var index = 0; index < selectedRecords.length; index++) {\n\t\t\t\tif (records[k].faultId === selectedRecords[index].faultId) {\n\t\t\t\t\tframeLegoTag.cancelGridItemForIndex('alarmTypeList', k);\n\t\t\t\t}\n\t\t\t}\n\t\t    \talarmTypeObj.item(k).addClass(\"x-hide-display\");\n\t\t   }else{\n\t\t    \talarmTypeObj.item(k).removeClass(\"x-hide-display\");\n\t\t   }\n\t\t}\n\t}\n\t\n\t/**\n\t * \u663e\u793a\u672a\u5b9a\u4e49\u7ea7\u522b\n\t * -1\u6807\u793a\u672a\u5b9a\u4e49\n");
                  // filterUndefined shows rows with severity -1 only while labelCustomed is
                  // checked, and hides them otherwise. It clears the header select-all mark under
                  // the same count rule as levelFilter.
                  out.write("\t */\n\t function filterUndefined(){\n\t\tvar frameLegoTag = window.frames.alarmTreeFrame.LegoTag;\n\t\tvar records = frameLegoTag.getGridAllData(\"alarmTypeList\");\n\t\t//\u5982\u679c\u5f53\u524d\u4e0d\u663e\u793a>>>>>\u663e\u793a\u7684\u6846\u6ca1\u52fe\u9009\uff0c\u4e0a\u9762\u5168\u9009\u6846\u53cd\u52fe\u9009\n\t\tvar selectedRecords = frameLegoTag.getGridSelectedData(\"alarmTypeList\");\n\t\tvar recordsLength = records.length;\n\t\tvar selectedRecordsLength = selectedRecords.length;\n\t\tvar gridObject = window.frames.alarmTreeFrame.Ext.select(\".x-grid3-hd-row .x-grid3-hd-checker-on\");\n\t\tif(gridObject){\n\t\t\tif(recordsLength != selectedRecordsLength){\n\t\t\t \tgridObject.removeClass(\"x-grid3-hd-checker-on\");\n\t\t\t}\n\t\t}\n\t\t//\u590d\u9009\u6846\u662f\u5426\u9009\u4e2d\uff0c\u9009\u4e2d\u540e\u5c55\u793a\n\t\tvar labelCustomed = Ext.fly(\"labelCustomed\").hasClass(\"x-form-check-checked\");\n\t\tvar alarmTypeObject = window.frames.alarmTreeFrame.Ext.fly(\"alarmTypeList\").select(\".x-grid3-row\");\n\t\tif(alarmTypeObject){\n\t\t\tif(!labelCustomed){\n\t\t\tfor( var k = 0 ; k < recordsLength ; k++){\n\t\t\t   //\u5982\u679c\u662f\u672a\u5b9a\u4e49\n\t\t\t   if(records[k].severity == -1){\n\t\t\t    \talarmTypeObject.item(k).addClass(\"x-hide-display\");\n\t\t\t   }\n\t\t\t}\n\t  }else{\n\t  \t\tfor( var k = 0 ; k < recordsLength ; k++){\n");
                  out.write("\t\t\t   //\u5982\u679c\u662f\u672a\u5b9a\u4e49\n\t\t\t   if(records[k].severity == -1){\n\t\t\t    \talarmTypeObject.item(k).removeClass(\"x-hide-display\");\n\t\t\t   }\n\t\t  }\n\t  }\n\t\t}\n\t }\n\t \n\t //\u521d\u59cb\u5316\u81ea\u5b9a\u4e49\u5355\u9009\u6846\u9009\u4e2d\uff0c\u540e\u7eed\u9700\u8981\u589e\u52a0\u8be5API\n\t LegoTag.onLoad = function(){\n\t LegoTag.setCheck(\"labelCustomed\",true);\n\t }\n</script>");
                  out.write("</div>\n\t\t\t\t\t\t\t\t\t\t<div id=\"step3\" style=\"display:none;padding:10px 20px 20px 20px;\" onkeydown=\"if(event.keyCode=='13'){ nextBtnClick()}\">");
                  out.write("\n<div style=\"padding: 10px;\">\n");
                  // Both step3 panels use the same attribute set, so they share one pool. Each
                  // handler is taken and returned separately, and the second get happens only
                  // after the first was reused or released.
                  PanelTag _jspx_th_lego_005fpanel_005f0 = (PanelTag) _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fisSecondary_005fbodyStyle.get(PanelTag.class);
                  boolean _jspx_th_lego_005fpanel_005f0_validated = false;
                  try {
                    _jspx_th_lego_005fpanel_005f0.setPageContext(_jspx_page_context);
                    _jspx_th_lego_005fpanel_005f0.setParent(_jspx_th_lego_005fform_005f0);
                    // The title is passed as an expression string for the panel tag, not as
                    // resolved text.
                    _jspx_th_lego_005fpanel_005f0.setTitle("%{getText('lego.lab.fault.notify.sendsmssetting')}");
                    _jspx_th_lego_005fpanel_005f0.setBodyStyle("background-color:#f1f1f1;padding:0px 10px");
                    // Boolean-looking attributes are passed as strings, as the tag setters take
                    // them.
                    _jspx_th_lego_005fpanel_005f0.setRefresh("false");
                    _jspx_th_lego_005fpanel_005f0.setIsSecondary("true");
                    int _jspx_eval_lego_005fpanel_005f0 = _jspx_th_lego_005fpanel_005f0.doStartTag();
                    if (_jspx_eval_lego_005fpanel_005f0 != Tag.SKIP_BODY) {
                      if (_jspx_eval_lego_005fpanel_005f0 != Tag.EVAL_BODY_INCLUDE) {
                        out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fpanel_005f0);
                      }
                      do {
                        // Inside this table, Enter calls addPhone with the table as the source,
                        // the same as clicking the add button.
                        out.write("\n<table id=\"stepPanel4\" border=\"0\">\n\t<tr valign=\"middle\" >\n\t\t\t\t\t\n\t\t\t\t\t<td colspan=\"2\" style=\"position: relative;\">\n\t\t\t\t\t\t<table onkeydown=\"if(event.keyCode==13){addPhone(this,event);}\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<th>\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f90(_jspx_th_lego_005fpanel_005f0, _jspx_page_context))
                          return;
                        if (_jspx_meth_s_005ftext_005f91(_jspx_th_lego_005fpanel_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t</th>\n\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t&nbsp;");
                        if (_jspx_meth_lego_005ftextfield_005f2(_jspx_th_lego_005fpanel_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<th id=\"phoneRemark_label\">\n\t\t\t\t\t\t\t\t\t&nbsp;");
                        if (_jspx_meth_s_005ftext_005f92(_jspx_th_lego_005fpanel_005f0, _jspx_page_context))
                          return;
                        if (_jspx_meth_s_005ftext_005f93(_jspx_th_lego_005fpanel_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t</th>\n\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t&nbsp;");
                        if (_jspx_meth_lego_005ftextfield_005f3(_jspx_th_lego_005fpanel_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td style=\"padding: 5px 1px;\" title=\"");
                        if (_jspx_meth_s_005ftext_005f94(_jspx_th_lego_005fpanel_005f0, _jspx_page_context))
                          return;
                        // The add-button image is addressed from the context path so it resolves
                        // under any deployment path.
                        out.write("\"><input type=\"button\"  id=\"btnAddPhone\" flag=\"add\" style=\"background: url(");
                        out.print( request.getContextPath());
                        out.write("/resources/skins/default/images/button/add_old.gif);float:left;display:block;border:0;width:16px;height:16px;cursor:pointer;\"\n\t\t\t\t\t\t\t\t\t\tonclick=\"addPhone(this,event);\" />\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td style=\"padding: 5px 0px;\">\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t\t\t\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td valign=\"top\" colspan=\"3\">\n\t\t\t\t\t\t");
                        if (_jspx_meth_lego_005fgrid_005f1(_jspx_th_lego_005fpanel_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t");
                        // This panel has no repeat condition of its own: the body is written again
                        // only if the panel tag asks for it.
                        int evalDoAfterBody = _jspx_th_lego_005fpanel_005f0.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                      if (_jspx_eval_lego_005fpanel_005f0 != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                      }
                    }
                    // An early return here skips reuse. The finally block still releases this
                    // panel, and the outer finally blocks release the form, the window and the
                    // page context.
                    if (_jspx_th_lego_005fpanel_005f0.doEndTag() == Tag.SKIP_PAGE)
                      return;
                    _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fisSecondary_005fbodyStyle.reuse(_jspx_th_lego_005fpanel_005f0);
                    _jspx_th_lego_005fpanel_005f0_validated = true;
                  } finally {
                    JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fpanel_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fpanel_005f0_validated);
                  }
                  out.write("\n\t\t\t\t</div>\n\n\t\t\t\t<div style=\"padding:10px 0\"></div>\n\t\t\t\t");
                  PanelTag _jspx_th_lego_005fpanel_005f1 = (PanelTag) _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fisSecondary_005fbodyStyle.get(PanelTag.class);
                  boolean _jspx_th_lego_005fpanel_005f1_validated = false;
                  try {
                    _jspx_th_lego_005fpanel_005f1.setPageContext(_jspx_page_context);
                    _jspx_th_lego_005fpanel_005f1.setParent(_jspx_th_lego_005fform_005f0);
                    _jspx_th_lego_005fpanel_005f1.setTitle("%{getText('lego.lab.fault.notify.sendemailsetting')}");
                    _jspx_th_lego_005fpanel_005f1.setBodyStyle("background-color:#f1f1f1;padding:0px 10px");
                    _jspx_th_lego_005fpanel_005f1.setRefresh("false");
                    _jspx_th_lego_005fpanel_005f1.setIsSecondary("true");
                    int _jspx_eval_lego_005fpanel_005f1 = _jspx_th_lego_005fpanel_005f1.doStartTag();
                    if (_jspx_eval_lego_005fpanel_005f1 != Tag.SKIP_BODY) {
                      if (_jspx_eval_lego_005fpanel_005f1 != Tag.EVAL_BODY_INCLUDE) {
                        out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fpanel_005f1);
                      }
                      do {
                        out.write("\n\t\t\t\t<table>\n\t\t\t\t<tr valign=\"middle\">\n\t\t\t\t\t<td colspan=\"2\">\n\t\t\t\t\t<table onkeydown=\"if(event.keyCode==13){addEmail(this,event);}\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<th>\n\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f95(_jspx_th_lego_005fpanel_005f1, _jspx_page_context))
                          return;
                        if (_jspx_meth_s_005ftext_005f96(_jspx_th_lego_005fpanel_005f1, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t</th>\n\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t&nbsp;");
                        if (_jspx_meth_lego_005ftextfield_005f4(_jspx_th_lego_005fpanel_005f1, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t<th id=\"emailremark_label\">\n\t\t\t\t\t\t\t\t&nbsp;");
                        if (_jspx_meth_s_005ftext_005f97(_jspx_th_lego_005fpanel_005f1, _jspx_page_context))
                          return;
                        if (_jspx_meth_s_005ftext_005f98(_jspx_th_lego_005fpanel_005f1, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t</th>\n\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t&nbsp;");
                        if (_jspx_meth_lego_005ftextfield_005f5(_jspx_th_lego_005fpanel_005f1, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t<td style=\"padding: 5px 1px;\" title=\"");
                        if (_jspx_meth_s_005ftext_005f99(_jspx_th_lego_005fpanel_005f1, _jspx_page_context))
                          return;
                        out.write("\">\n\t\t\t\t\t\t\t\t<input type=\"button\" id=\"btnAddEmail\" flag=\"add\" style=\"background: url(");
                        out.print( request.getContextPath());
                        out.write("/resources/skins/default/images/button/add_old.gif);float:left;display:block;border:0;width:16px;height:16px;cursor:pointer;\"\n\t\t\t\t\t\t\t\t\tonclick=\"addEmail(this,event);\" />\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t<td style=\"padding: 5px 0px;\">\n\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t</tr>\t\t\t\t\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr height=\"28\">\n\t\t\t\t\t<td valign=\"top\" colspan=\"3\" style=\"position: relative;\">\n\t\t\t\t\t\t");
                        if (_jspx_meth_lego_005fgrid_005f2(_jspx_th_lego_005fpanel_005f1, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n</table>\n");
                        int evalDoAfterBody = _jspx_th_lego_005fpanel_005f1.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                      if (_jspx_eval_lego_005fpanel_005f1 != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                      }
                    }
                    if (_jspx_th_lego_005fpanel_005f1.doEndTag() == Tag.SKIP_PAGE)
                      return;
                    _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fisSecondary_005fbodyStyle.reuse(_jspx_th_lego_005fpanel_005f1);
                    _jspx_th_lego_005fpanel_005f1_validated = true;
                  } finally {
                    JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fpanel_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fpanel_005f1_validated);
                  }
                  // After the user confirms, the row containing the clicked control is removed.
                  // When the email grid becomes empty, the element right after the grid is made
                  // visible. An unconfirmed dialog changes nothing.
                  out.write("\n</div>\n<script>\n//\u5355\u4e2a\u5220\u9664\uff0c\u70b9\u51fb\u5217\u5220\u9664\nfunction delEmailSingleLine(_this) {\n\tLegoTag.Msg.warning(\"");
                  if (_jspx_meth_s_005ftext_005f100(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\",function(btn){\n\t\tif(btn == 'yes'){\n\t\tExt.get(_this).findParent(\"tr\",null,true).remove();\n\t\t//\u83b7\u5f97\u5269\u4f59\u7684\u5217\u8868\u884c\u6570\n\t\tvar recordAll = LegoTag.getGridAllData(\"emailGrid\");\n\t\tif(recordAll.length < 1){\n\t\t\tif(Ext.get(\"emailGrid\").next()){\n\t\t\tExt.get(\"emailGrid\").next().dom.style.display=\"block\";\n\t\t\t}\n\t\t}\n\t\t LegoTag.Msg.succeed(\"");
                  if (_jspx_meth_s_005ftext_005f101(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\");\n\t  }\t\n\t})\t\n}\n\n//\u5220\u9664\u5355\u884c\u5185\u5bb9\nfunction delPhoneSingleLine(_this){\n\tLegoTag.Msg.warning(\"");
                  // The same confirm-then-remove flow as for email, applied to the phone grid. An
                  // emptied grid shows the element that follows it.
                  if (_jspx_meth_s_005ftext_005f102(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\",function(btn){\n\t\tif(btn == 'yes'){\n\t\t\tExt.get(_this).findParent(\"tr\",null,true).remove();\n\t\t\t//\u83b7\u5f97\u5269\u4f59\u7684\u5217\u8868\u884c\u6570\n\t\t\tvar recordAll = LegoTag.getGridAllData(\"phoneGrid\");\n\t\t\tif(recordAll.length < 1){\n\t\t\t\tif(Ext.get(\"phoneGrid\").next()){\n\t\t\t\tExt.get(\"phoneGrid\").next().dom.style.display=\"block\";\t\n\t\t\t\t}\n\t\t\t}\n\t\t\tLegoTag.Msg.succeed(\"");
                  if (_jspx_meth_s_005ftext_005f103(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                    return;
                  out.write("\");\n\t\t}\n\t})\n\n}\n</script>");
                  out.write("</div>\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t");
                  // The form body, which holds all four steps, is written once unless the form tag
                  // asks for another pass.
                  int evalDoAfterBody = _jspx_th_lego_005fform_005f0.doAfterBody();
                  if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_lego_005fform_005f0 != Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              if (_jspx_th_lego_005fform_005f0.doEndTag() == Tag.SKIP_PAGE)
                return;
              _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus_005faction.reuse(_jspx_th_lego_005fform_005f0);
              _jspx_th_lego_005fform_005f0_validated = true;
            } finally {
              JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fform_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fform_005f0_validated);
            }
            out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t\t");
            // The button area is written after the form has closed, inside the window but outside
            // ruleCreateForm.
            if (_jspx_meth_lego_005fbuttonArea_005f0(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write('\n');
            out.write('\t');
            out.write('\t');
            int evalDoAfterBody = _jspx_th_lego_005fwindow_005f0.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          // The pop uses the same condition as the push above, so it happens only when a body
          // buffer was started. Popping otherwise would unbalance the page context's writer stack.
          if (_jspx_eval_lego_005fwindow_005f0 != Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        // With SKIP_PAGE the rest of the page, including the closing html, is not written. Reuse
        // is skipped, so the finally block releases the handler as not reused.
        if (_jspx_th_lego_005fwindow_005f0.doEndTag() == Tag.SKIP_PAGE)
          return;
        _005fjspx_005ftagPool_005flego_005fwindow.reuse(_jspx_th_lego_005fwindow_005f0);
        _jspx_th_lego_005fwindow_005f0_validated = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fwindow_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fwindow_005f0_validated);
      }
      // This is written only when the window tag did not skip the page. It closes the wrapper div
      // opened before the window.
      out.write("\n\t</div>\n\t</body>\n</html>\n");
    } catch (Throwable t) {
      // SkipPageException is how a tag ends the page early, so it is swallowed without being
      // reported as an error.
      if (!(t instanceof SkipPageException)){
        // A failure can happen while a tag body buffer is active, so out may point at that nested
        // buffer. Resetting it to the page-level writer makes the flush or clear below act on what
        // the client would receive.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            // If part of the response has already gone out, the rest of the buffer is flushed,
            // since it can no longer be taken back. Otherwise the buffer is cleared so the error
            // output starts on an empty page. An IOException here is dropped so that the original
            // throwable is the one that gets reported.
            if (response.isCommitted()) {
              out.flush();
            }
            else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With no page context, getPageContext itself failed, and the throwable is wrapped in a
        // ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // This runs on every exit path, including the many early returns inside the tag blocks. Each
      // page context taken from the factory is handed back exactly once.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

    /**
     * Renders the top-level lego:head tag with extend set to "all". Returns true when the tag's
     * doEndTag asks to skip the rest of the page, and the caller must then stop writing output.
     * False means rendering goes on.
     */
    private boolean _jspx_meth_lego_005fhead_005f0(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  lego:head
        SwebHeadTag _jspx_th_lego_head_0 = (SwebHeadTag) _005fjspx_005ftagPool_005flego_005fhead_0026_005fextend_005fnobody.get(SwebHeadTag.class);
        // Stays false unless the handler is put back into the pool. The finally block passes it
        // on, so an early SKIP_PAGE return or an exception never leaves a half-used handler in the
        // pool.
        boolean _jspx_th_lego_head_0_reused = false;
        try {
            // The page context and parent must be set before any attribute and before doStartTag,
            // as the JSP tag lifecycle requires.
            _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
            // A null parent marks this as a top-level tag, not nested inside another handler.
            _jspx_th_lego_head_0.setParent(null);
            _jspx_th_lego_head_0.setExtend("all");
            int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
            // The tag has no body, so only the end tag result decides whether the page goes on.
            if (_jspx_th_lego_head_0.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            // Only reached after a normal end, so a later request can take this same handler from
            // the pool.
            _005fjspx_005ftagPool_005flego_005fhead_0026_005fextend_005fnobody.reuse(_jspx_th_lego_head_0);
            _jspx_th_lego_head_0_reused = true;
        } finally {
            // Runs on every path, including exceptions thrown by the tag and the SKIP_PAGE return
            // above.
            JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
        }
        return false;
    }

    /**
     * Writes the URL of the notify rule script through the Struts url tag. Same return rule: true
     * means the page must stop here.
     */
    private boolean _jspx_meth_s_005furl_005f0(PageContext _jspx_page_context) throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:url
        URLTag _jspx_th_s_url_0 = (URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(URLTag.class);
        boolean _jspx_th_s_url_0_reused = false;
        try {
            // Context and parent go in before value and includeParams, as the tag lifecycle
            // requires.
            _jspx_th_s_url_0.setPageContext(_jspx_page_context);
            _jspx_th_s_url_0.setParent(null);
            // The leading slash makes the path relative to the web application root rather than to
            // this page's location.
            _jspx_th_s_url_0.setValue("/resources/libs/lego/notifyrule.js");
            // "none" keeps the current request's parameters off the URL, so the script address is
            // the same whatever query string reached this page.
            _jspx_th_s_url_0.setIncludeParams("none");
            int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
            // A SKIP_PAGE result skips the pool return below. The finally block then releases the
            // handler as not reused.
            if (_jspx_th_s_url_0.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_url_0);
            _jspx_th_s_url_0_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
        }
        return false;
    }

    /**
     * Writes the localized text for key "lego.lab.com.info". If the key has no entry, the Struts
     * text tag writes the key itself, so a missing entry shows up as the raw key rather than
     * failing.
     */
    private boolean _jspx_meth_s_005ftext_005f0(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_0 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_0_reused = false;
        try {
            // Lifecycle order as in the head tag: context and parent before attributes and
            // doStartTag.
            _jspx_th_s_text_0.setPageContext(_jspx_page_context);
            _jspx_th_s_text_0.setParent(null);
            _jspx_th_s_text_0.setName("lego.lab.com.info");
            // XML escaping is on and HTML escaping off, so markup characters in the message come
            // out as entities. Every text method here uses this same pair of flags.
            _jspx_th_s_text_0.setEscapeHtml(false);
            _jspx_th_s_text_0.setEscapeXml(true);
            int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
            // True hands SKIP_PAGE back to the caller, which must then skip the remaining text
            // tags as well.
            if (_jspx_th_s_text_0.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            // Put back only after a normal end. On SKIP_PAGE or an exception, the reused flag
            // stays false.
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_0);
            _jspx_th_s_text_0_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.ver.messagebox". The same key is written again by
     * _jspx_meth_s_005ftext_005f15. Each call takes its own handler from the pool, so the two
     * outputs do not depend on each other.
     */
    private boolean _jspx_meth_s_005ftext_005f1(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_1 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_1_reused = false;
        try {
            _jspx_th_s_text_1.setPageContext(_jspx_page_context);
            _jspx_th_s_text_1.setParent(null);
            // Key passed as it stands. A change here changes which bundle entry the page shows.
            _jspx_th_s_text_1.setName("lego.ver.messagebox");
            _jspx_th_s_text_1.setEscapeHtml(false);
            _jspx_th_s_text_1.setEscapeXml(true);
            int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
            if (_jspx_th_s_text_1.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_1);
            _jspx_th_s_text_1_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.ver.confirmbox". Pooling, escaping and SKIP_PAGE rules match
     * the first text method.
     */
    private boolean _jspx_meth_s_005ftext_005f2(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_2 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_2_reused = false;
        try {
            _jspx_th_s_text_2.setPageContext(_jspx_page_context);
            _jspx_th_s_text_2.setParent(null);
            _jspx_th_s_text_2.setName("lego.ver.confirmbox");
            _jspx_th_s_text_2.setEscapeHtml(false);
            _jspx_th_s_text_2.setEscapeXml(true);
            int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
            if (_jspx_th_s_text_2.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_2);
            _jspx_th_s_text_2_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.lab.com.savesuccess". Returns true only when the tag ends with
     * SKIP_PAGE.
     */
    private boolean _jspx_meth_s_005ftext_005f3(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_3 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_3_reused = false;
        try {
            _jspx_th_s_text_3.setPageContext(_jspx_page_context);
            _jspx_th_s_text_3.setParent(null);
            _jspx_th_s_text_3.setName("lego.lab.com.savesuccess");
            _jspx_th_s_text_3.setEscapeHtml(false);
            _jspx_th_s_text_3.setEscapeXml(true);
            int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
            if (_jspx_th_s_text_3.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_3);
            _jspx_th_s_text_3_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.lab.com.createfail". Returns true only when the tag ends with
     * SKIP_PAGE.
     */
    private boolean _jspx_meth_s_005ftext_005f4(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_4 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_4_reused = false;
        try {
            _jspx_th_s_text_4.setPageContext(_jspx_page_context);
            _jspx_th_s_text_4.setParent(null);
            _jspx_th_s_text_4.setName("lego.lab.com.createfail");
            _jspx_th_s_text_4.setEscapeHtml(false);
            _jspx_th_s_text_4.setEscapeXml(true);
            int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
            if (_jspx_th_s_text_4.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_4);
            _jspx_th_s_text_4_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.err.1556". The key is used as written. Same pool and escaping
     * as the other text methods.
     */
    private boolean _jspx_meth_s_005ftext_005f5(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_5 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_5_reused = false;
        try {
            _jspx_th_s_text_5.setPageContext(_jspx_page_context);
            _jspx_th_s_text_5.setParent(null);
            _jspx_th_s_text_5.setName("lego.err.1556");
            _jspx_th_s_text_5.setEscapeHtml(false);
            _jspx_th_s_text_5.setEscapeXml(true);
            int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
            if (_jspx_th_s_text_5.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_5);
            _jspx_th_s_text_5_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.err.1538". Same pool and escaping as the other text methods.
     */
    private boolean _jspx_meth_s_005ftext_005f6(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_6 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_6_reused = false;
        try {
            _jspx_th_s_text_6.setPageContext(_jspx_page_context);
            _jspx_th_s_text_6.setParent(null);
            _jspx_th_s_text_6.setName("lego.err.1538");
            _jspx_th_s_text_6.setEscapeHtml(false);
            _jspx_th_s_text_6.setEscapeXml(true);
            int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
            if (_jspx_th_s_text_6.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_6);
            _jspx_th_s_text_6_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.err.1565". Same pool and escaping as the other text methods.
     */
    private boolean _jspx_meth_s_005ftext_005f7(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_7 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_7_reused = false;
        try {
            _jspx_th_s_text_7.setPageContext(_jspx_page_context);
            _jspx_th_s_text_7.setParent(null);
            _jspx_th_s_text_7.setName("lego.err.1565");
            _jspx_th_s_text_7.setEscapeHtml(false);
            _jspx_th_s_text_7.setEscapeXml(true);
            int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
            if (_jspx_th_s_text_7.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_7);
            _jspx_th_s_text_7_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.err.101". Same pool and escaping as the other text methods.
     */
    private boolean _jspx_meth_s_005ftext_005f8(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_8 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_8_reused = false;
        try {
            _jspx_th_s_text_8.setPageContext(_jspx_page_context);
            _jspx_th_s_text_8.setParent(null);
            _jspx_th_s_text_8.setName("lego.err.101");
            _jspx_th_s_text_8.setEscapeHtml(false);
            _jspx_th_s_text_8.setEscapeXml(true);
            int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
            if (_jspx_th_s_text_8.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_8);
            _jspx_th_s_text_8_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.lab.com.operatesuccess". Returns true only when the tag ends
     * with SKIP_PAGE.
     */
    private boolean _jspx_meth_s_005ftext_005f9(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_9 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_9_reused = false;
        try {
            _jspx_th_s_text_9.setPageContext(_jspx_page_context);
            _jspx_th_s_text_9.setParent(null);
            _jspx_th_s_text_9.setName("lego.lab.com.operatesuccess");
            _jspx_th_s_text_9.setEscapeHtml(false);
            _jspx_th_s_text_9.setEscapeXml(true);
            int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
            if (_jspx_th_s_text_9.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_9);
            _jspx_th_s_text_9_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.ver.confirmbox.quesion". The key is spelled as in the bundle
     * lookup, and any change must match the bundle entry exactly.
     */
    private boolean _jspx_meth_s_005ftext_005f10(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_10 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_10_reused = false;
        try {
            _jspx_th_s_text_10.setPageContext(_jspx_page_context);
            _jspx_th_s_text_10.setParent(null);
            _jspx_th_s_text_10.setName("lego.ver.confirmbox.quesion");
            _jspx_th_s_text_10.setEscapeHtml(false);
            _jspx_th_s_text_10.setEscapeXml(true);
            int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
            if (_jspx_th_s_text_10.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_10);
            _jspx_th_s_text_10_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.lab.task.cretetask.btn.finish". The key must match the bundle
     * entry as spelled here.
     */
    private boolean _jspx_meth_s_005ftext_005f11(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_11 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_11_reused = false;
        try {
            _jspx_th_s_text_11.setPageContext(_jspx_page_context);
            _jspx_th_s_text_11.setParent(null);
            _jspx_th_s_text_11.setName("lego.lab.task.cretetask.btn.finish");
            _jspx_th_s_text_11.setEscapeHtml(false);
            _jspx_th_s_text_11.setEscapeXml(true);
            int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
            if (_jspx_th_s_text_11.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_11);
            _jspx_th_s_text_11_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.lab.task.cretetask.btn.next". Same rules as the other button
     * labels.
     */
    private boolean _jspx_meth_s_005ftext_005f12(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_12 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_12_reused = false;
        try {
            _jspx_th_s_text_12.setPageContext(_jspx_page_context);
            _jspx_th_s_text_12.setParent(null);
            _jspx_th_s_text_12.setName("lego.lab.task.cretetask.btn.next");
            _jspx_th_s_text_12.setEscapeHtml(false);
            _jspx_th_s_text_12.setEscapeXml(true);
            int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
            if (_jspx_th_s_text_12.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_12);
            _jspx_th_s_text_12_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.lab.task.cretetask.btn.priv". Same rules as the other button
     * labels.
     */
    private boolean _jspx_meth_s_005ftext_005f13(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_13 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_13_reused = false;
        try {
            _jspx_th_s_text_13.setPageContext(_jspx_page_context);
            _jspx_th_s_text_13.setParent(null);
            _jspx_th_s_text_13.setName("lego.lab.task.cretetask.btn.priv");
            _jspx_th_s_text_13.setEscapeHtml(false);
            _jspx_th_s_text_13.setEscapeXml(true);
            int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
            if (_jspx_th_s_text_13.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_13);
            _jspx_th_s_text_13_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.lab.task.cretetask.btn.reset". Same rules as the other button
     * labels.
     */
    private boolean _jspx_meth_s_005ftext_005f14(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_14 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_14_reused = false;
        try {
            _jspx_th_s_text_14.setPageContext(_jspx_page_context);
            _jspx_th_s_text_14.setParent(null);
            _jspx_th_s_text_14.setName("lego.lab.task.cretetask.btn.reset");
            _jspx_th_s_text_14.setEscapeHtml(false);
            _jspx_th_s_text_14.setEscapeXml(true);
            int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
            if (_jspx_th_s_text_14.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_14);
            _jspx_th_s_text_14_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
        }
        return false;
    }

    /**
     * Second rendering of "lego.ver.messagebox". It draws its own handler, and with name set again
     * nothing depends on the earlier call.
     */
    private boolean _jspx_meth_s_005ftext_005f15(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_15 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_15_reused = false;
        try {
            _jspx_th_s_text_15.setPageContext(_jspx_page_context);
            _jspx_th_s_text_15.setParent(null);
            _jspx_th_s_text_15.setName("lego.ver.messagebox");
            _jspx_th_s_text_15.setEscapeHtml(false);
            _jspx_th_s_text_15.setEscapeXml(true);
            int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
            if (_jspx_th_s_text_15.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_15);
            _jspx_th_s_text_15_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.err.twodate". Returns true only when the tag ends with
     * SKIP_PAGE.
     */
    private boolean _jspx_meth_s_005ftext_005f16(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_16 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_16_reused = false;
        try {
            _jspx_th_s_text_16.setPageContext(_jspx_page_context);
            _jspx_th_s_text_16.setParent(null);
            _jspx_th_s_text_16.setName("lego.err.twodate");
            _jspx_th_s_text_16.setEscapeHtml(false);
            _jspx_th_s_text_16.setEscapeXml(true);
            int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
            if (_jspx_th_s_text_16.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_16);
            _jspx_th_s_text_16_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.err.endtimeerr". Returns true only when the tag ends with
     * SKIP_PAGE.
     */
    private boolean _jspx_meth_s_005ftext_005f17(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_17 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_17_reused = false;
        try {
            _jspx_th_s_text_17.setPageContext(_jspx_page_context);
            _jspx_th_s_text_17.setParent(null);
            _jspx_th_s_text_17.setName("lego.err.endtimeerr");
            _jspx_th_s_text_17.setEscapeHtml(false);
            _jspx_th_s_text_17.setEscapeXml(true);
            int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
            if (_jspx_th_s_text_17.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_17);
            _jspx_th_s_text_17_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
        }
        return false;
    }

    /**
     * Writes the text for key "lego.err.description". As in every method here, the handler goes
     * back to the pool only after a normal end, and the finally block releases it on every path.
     */
    private boolean _jspx_meth_s_005ftext_005f18(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_18 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_18_reused = false;
        try {
            _jspx_th_s_text_18.setPageContext(_jspx_page_context);
            _jspx_th_s_text_18.setParent(null);
            _jspx_th_s_text_18.setName("lego.err.description");
            _jspx_th_s_text_18.setEscapeHtml(false);
            _jspx_th_s_text_18.setEscapeXml(true);
            int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
            if (_jspx_th_s_text_18.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_18);
            _jspx_th_s_text_18_reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
        }
        return false;
    }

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

  

  /**
   * Writes the localized message "atic.remarks.description.regexText" as a top-level tag. It
   * shares its pool with the other s:text tags that set name, escapeHtml and escapeXml.
   */
  private boolean _jspx_meth_s_005ftext_005f61(PageContext _jspx_page_context)
          throws Throwable {
      PageContext pageContext = _jspx_page_context;
      JspWriter out = _jspx_page_context.getOut();
      //  s:text
      TextTag _jspx_th_s_text_61 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
      // Stays false until the handler has finished normally and gone back to the pool. If an
      // exception is thrown or SKIP_PAGE returns early, the finally block sees false and releases
      // the handler instead of leaving it pooled.
      boolean _jspx_th_s_text_61_reused = false;
      try {
        _jspx_th_s_text_61.setPageContext(_jspx_page_context);
        // A null parent marks this tag as not nested inside another custom tag, so findAncestor
        // lookups from it find nothing.
        _jspx_th_s_text_61.setParent(null);
        _jspx_th_s_text_61.setName("atic.remarks.description.regexText");
        // HTML escaping is off and XML escaping is on for the message text. Every tag drawn from
        // this pool sets both flags, so a reused handler never carries values left over from an
        // earlier use.
        _jspx_th_s_text_61.setEscapeHtml(false);
        _jspx_th_s_text_61.setEscapeXml(true);
        int _jspx_eval_s_text_61 = _jspx_th_s_text_61.doStartTag();
        // The body is never evaluated here, so the doStartTag result is ignored. Only the doEndTag
        // result matters, and SKIP_PAGE propagates up as true.
        if (_jspx_th_s_text_61.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        // The handler goes back to the pool only after a clean doEndTag. Reusing it before that
        // point could hand out a handler still in use.
        _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_61);
        _jspx_th_s_text_61_reused = true;
      } finally {
        // Runs on every exit path. The reused flag decides whether the handler stays pooled or is
        // released, so the flag must be set only after reuse succeeds.
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_61, _jsp_getInstanceManager(), _jspx_th_s_text_61_reused);
      }
      return false;
    }

    /**
     * Same lifecycle as the "regexText" message above, with the key "legotag.valid.phoneRemark".
     */
    private boolean _jspx_meth_s_005ftext_005f62(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_62 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_62_reused = false;
        try {
          _jspx_th_s_text_62.setPageContext(_jspx_page_context);
          _jspx_th_s_text_62.setParent(null);
          _jspx_th_s_text_62.setName("legotag.valid.phoneRemark");
          _jspx_th_s_text_62.setEscapeHtml(false);
          _jspx_th_s_text_62.setEscapeXml(true);
          int _jspx_eval_s_text_62 = _jspx_th_s_text_62.doStartTag();
          if (_jspx_th_s_text_62.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
          _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_62);
          _jspx_th_s_text_62_reused = true;
        } finally {
          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_62, _jsp_getInstanceManager(), _jspx_th_s_text_62_reused);
        }
        return false;
      }

      /**
       * The first of the s:text tags nested in the tabbed panel passed in by the caller. Messages
       * 63 to 70 all go through this same shape, differing only in key.
       */
      private boolean _jspx_meth_s_005ftext_005f63(JspTag _jspx_th_sj_tabbedpanel_56, PageContext _jspx_page_context)
          throws Throwable {
      PageContext pageContext = _jspx_page_context;
      JspWriter out = _jspx_page_context.getOut();
      //  s:text
      TextTag _jspx_th_s_text_63 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
      boolean _jspx_th_s_text_63_reused = false;
      try {
        _jspx_th_s_text_63.setPageContext(_jspx_page_context);
        // The cast requires the enclosing panel handler to be a classic Tag. A SimpleTag parent
        // would fail here with ClassCastException.
        _jspx_th_s_text_63.setParent((Tag) _jspx_th_sj_tabbedpanel_56);
        _jspx_th_s_text_63.setName("lego.lab.task.cretenotifyrule.btn.first");
        _jspx_th_s_text_63.setEscapeHtml(false);
        _jspx_th_s_text_63.setEscapeXml(true);
        int _jspx_eval_s_text_63 = _jspx_th_s_text_63.doStartTag();
        if (_jspx_th_s_text_63.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_63);
        _jspx_th_s_text_63_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_63, _jsp_getInstanceManager(), _jspx_th_s_text_63_reused);
      }
      return false;
    }

    private boolean _jspx_meth_s_005ftext_005f64(JspTag _jspx_th_sj_tabbedpanel_56, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_64 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_64_reused = false;
        try {
          _jspx_th_s_text_64.setPageContext(_jspx_page_context);
          _jspx_th_s_text_64.setParent((Tag) _jspx_th_sj_tabbedpanel_56);
          _jspx_th_s_text_64.setName("lego.lab.fault.description.first");
          _jspx_th_s_text_64.setEscapeHtml(false);
          _jspx_th_s_text_64.setEscapeXml(true);
          int _jspx_eval_s_text_64 = _jspx_th_s_text_64.doStartTag();
          if (_jspx_th_s_text_64.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
          _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_64);
          _jspx_th_s_text_64_reused = true;
        } finally {
          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_64, _jsp_getInstanceManager(), _jspx_th_s_text_64_reused);
        }
        return false;
      }

      private boolean _jspx_meth_s_005ftext_005f65(JspTag _jspx_th_sj_tabbedpanel_56, PageContext _jspx_page_context)
              throws Throwable {
          PageContext pageContext = _jspx_page_context;
          JspWriter out = _jspx_page_context.getOut();
          //  s:text
          TextTag _jspx_th_s_text_65 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
          boolean _jspx_th_s_text_65_reused = false;
          try {
            _jspx_th_s_text_65.setPageContext(_jspx_page_context);
            _jspx_th_s_text_65.setParent((Tag) _jspx_th_sj_tabbedpanel_56);
            _jspx_th_s_text_65.setName("lego.lab.task.cretenotifyrule.btn.second");
            _jspx_th_s_text_65.setEscapeHtml(false);
            _jspx_th_s_text_65.setEscapeXml(true);
            int _jspx_eval_s_text_65 = _jspx_th_s_text_65.doStartTag();
            if (_jspx_th_s_text_65.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
              return true;
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_65);
            _jspx_th_s_text_65_reused = true;
          } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_65, _jsp_getInstanceManager(), _jspx_th_s_text_65_reused);
          }
          return false;
        }

        private boolean _jspx_meth_s_005ftext_005f66(JspTag _jspx_th_sj_tabbedpanel_56, PageContext _jspx_page_context)
                throws Throwable {
            PageContext pageContext = _jspx_page_context;
            JspWriter out = _jspx_page_context.getOut();
            //  s:text
            TextTag _jspx_th_s_text_66 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
            boolean _jspx_th_s_text_66_reused = false;
            try {
              _jspx_th_s_text_66.setPageContext(_jspx_page_context);
              _jspx_th_s_text_66.setParent((Tag) _jspx_th_sj_tabbedpanel_56);
              _jspx_th_s_text_66.setName("lego.lab.fault.notifydescription.second");
              _jspx_th_s_text_66.setEscapeHtml(false);
              _jspx_th_s_text_66.setEscapeXml(true);
              int _jspx_eval_s_text_66 = _jspx_th_s_text_66.doStartTag();
              if (_jspx_th_s_text_66.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
              _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_66);
              _jspx_th_s_text_66_reused = true;
            } finally {
              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_66, _jsp_getInstanceManager(), _jspx_th_s_text_66_reused);
            }
            return false;
          }

          private boolean _jspx_meth_s_005ftext_005f67(JspTag _jspx_th_sj_tabbedpanel_56, PageContext _jspx_page_context)
                  throws Throwable {
              PageContext pageContext = _jspx_page_context;
              JspWriter out = _jspx_page_context.getOut();
              //  s:text
              TextTag _jspx_th_s_text_67 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
              boolean _jspx_th_s_text_67_reused = false;
              try {
                _jspx_th_s_text_67.setPageContext(_jspx_page_context);
                _jspx_th_s_text_67.setParent((Tag) _jspx_th_sj_tabbedpanel_56);
                _jspx_th_s_text_67.setName("lego.lab.task.cretenotifyrule.btn.third");
                _jspx_th_s_text_67.setEscapeHtml(false);
                _jspx_th_s_text_67.setEscapeXml(true);
                int _jspx_eval_s_text_67 = _jspx_th_s_text_67.doStartTag();
                if (_jspx_th_s_text_67.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                  return true;
                _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_67);
                _jspx_th_s_text_67_reused = true;
              } finally {
                org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_67, _jsp_getInstanceManager(), _jspx_th_s_text_67_reused);
              }
              return false;
            }

            private boolean _jspx_meth_s_005ftext_005f68(JspTag _jspx_th_sj_tabbedpanel_56, PageContext _jspx_page_context)
                    throws Throwable {
                PageContext pageContext = _jspx_page_context;
                JspWriter out = _jspx_page_context.getOut();
                //  s:text
                TextTag _jspx_th_s_text_68 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
                boolean _jspx_th_s_text_68_reused = false;
                try {
                  _jspx_th_s_text_68.setPageContext(_jspx_page_context);
                  _jspx_th_s_text_68.setParent((Tag) _jspx_th_sj_tabbedpanel_56);
                  _jspx_th_s_text_68.setName("lego.lab.fault.notifydescription.third");
                  _jspx_th_s_text_68.setEscapeHtml(false);
                  _jspx_th_s_text_68.setEscapeXml(true);
                  int _jspx_eval_s_text_68 = _jspx_th_s_text_68.doStartTag();
                  if (_jspx_th_s_text_68.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return true;
                  _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_68);
                  _jspx_th_s_text_68_reused = true;
                } finally {
                  org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_68, _jsp_getInstanceManager(), _jspx_th_s_text_68_reused);
                }
                return false;
              }

              private boolean _jspx_meth_s_005ftext_005f69(JspTag _jspx_th_sj_tabbedpanel_56, PageContext _jspx_page_context)
                      throws Throwable {
                  PageContext pageContext = _jspx_page_context;
                  JspWriter out = _jspx_page_context.getOut();
                  //  s:text
                  TextTag _jspx_th_s_text_69 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
                  boolean _jspx_th_s_text_69_reused = false;
                  try {
                    _jspx_th_s_text_69.setPageContext(_jspx_page_context);
                    _jspx_th_s_text_69.setParent((Tag) _jspx_th_sj_tabbedpanel_56);
                    _jspx_th_s_text_69.setName("lego.lab.task.cretenotifyrule.btn.fourth");
                    _jspx_th_s_text_69.setEscapeHtml(false);
                    _jspx_th_s_text_69.setEscapeXml(true);
                    int _jspx_eval_s_text_69 = _jspx_th_s_text_69.doStartTag();
                    if (_jspx_th_s_text_69.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                      return true;
                    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_69);
                    _jspx_th_s_text_69_reused = true;
                  } finally {
                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_69, _jsp_getInstanceManager(), _jspx_th_s_text_69_reused);
                  }
                  return false;
                }

                private boolean _jspx_meth_s_005ftext_005f70(JspTag _jspx_th_sj_tabbedpanel_56, PageContext _jspx_page_context)
                        throws Throwable {
                    PageContext pageContext = _jspx_page_context;
                    JspWriter out = _jspx_page_context.getOut();
                    //  s:text
                    TextTag _jspx_th_s_text_70 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
                    boolean _jspx_th_s_text_70_reused = false;
                    try {
                      _jspx_th_s_text_70.setPageContext(_jspx_page_context);
                      _jspx_th_s_text_70.setParent((Tag) _jspx_th_sj_tabbedpanel_56);
                      _jspx_th_s_text_70.setName("lego.lab.fault.description.five");
                      _jspx_th_s_text_70.setEscapeHtml(false);
                      _jspx_th_s_text_70.setEscapeXml(true);
                      int _jspx_eval_s_text_70 = _jspx_th_s_text_70.doStartTag();
                      if (_jspx_th_s_text_70.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                        return true;
                      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_70);
                      _jspx_th_s_text_70_reused = true;
                    } finally {
                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_70, _jsp_getInstanceManager(), _jspx_th_s_text_70_reused);
                    }
                    return false;
                  }

                  /**
                   * Hidden field "selectedMo". The name and the id are both set so the value is
                   * posted under that parameter and scripts can also reach it by element id.
                   */
                  private boolean _jspx_meth_s_005fhidden_005f0(JspTag _jspx_th_s_form_2, PageContext _jspx_page_context)
                          throws Throwable {
                      PageContext pageContext = _jspx_page_context;
                      JspWriter out = _jspx_page_context.getOut();
                      //  s:hidden
                      HiddenTag _jspx_th_s_hidden_0 = (HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody.get(HiddenTag.class);
                      boolean _jspx_th_s_hidden_0_reused = false;
                      try {
                        _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
                        _jspx_th_s_hidden_0.setParent((Tag) _jspx_th_s_form_2);
                        _jspx_th_s_hidden_0.setName("selectedMo");
                        _jspx_th_s_hidden_0.setId("selectedMo");
                        // The %{...} form makes Struts evaluate this as OGNL. #request.selectedMo
                        // reads the request attribute of that name, not a request parameter.
                        _jspx_th_s_hidden_0.setValue("%{#request.selectedMo}");
                        int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
                        if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                          return true;
                        _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody.reuse(_jspx_th_s_hidden_0);
                        _jspx_th_s_hidden_0_reused = true;
                      } finally {
                        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
                      }
                      return false;
                    }

                    /**
                     * Uses the pool for s:text tags that set only a name. Because these handlers
                     * never receive setEscapeHtml or setEscapeXml from this page, they keep the
                     * tag's own defaults. That is why they must not be drawn from the
                     * escape-setting pool.
                     */
                    private boolean _jspx_meth_s_005ftext_005f71(JspTag _jspx_th_s_form_3, PageContext _jspx_page_context)
                            throws Throwable {
                        PageContext pageContext = _jspx_page_context;
                        JspWriter out = _jspx_page_context.getOut();
                        //  s:text
                        TextTag _jspx_th_s_text_71 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
                        boolean _jspx_th_s_text_71_reused = false;
                        try {
                          _jspx_th_s_text_71.setPageContext(_jspx_page_context);
                          _jspx_th_s_text_71.setParent((Tag) _jspx_th_s_form_3);
                          _jspx_th_s_text_71.setName("lego.lab.fault.name");
                          int _jspx_eval_s_text_71 = _jspx_th_s_text_71.doStartTag();
                          if (_jspx_th_s_text_71.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                            return true;
                          _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_71);
                          _jspx_th_s_text_71_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_71, _jsp_getInstanceManager(), _jspx_th_s_text_71_reused);
                        }
                        return false;
                      }

                      private boolean _jspx_meth_s_005ftext_005f72(JspTag _jspx_th_s_form_3, PageContext _jspx_page_context)
                              throws Throwable {
                          PageContext pageContext = _jspx_page_context;
                          JspWriter out = _jspx_page_context.getOut();
                          //  s:text
                          TextTag _jspx_th_s_text_72 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
                          boolean _jspx_th_s_text_72_reused = false;
                          try {
                            _jspx_th_s_text_72.setPageContext(_jspx_page_context);
                            _jspx_th_s_text_72.setParent((Tag) _jspx_th_s_form_3);
                            // The colon separator comes from the resource bundle rather than being
                            // written literally, so its form can differ per locale. The same key
                            // is used after each label in these forms.
                            _jspx_th_s_text_72.setName("lego.lab.com.colon");
                            int _jspx_eval_s_text_72 = _jspx_th_s_text_72.doStartTag();
                            if (_jspx_th_s_text_72.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                              return true;
                            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_72);
                            _jspx_th_s_text_72_reused = true;
                          } finally {
                            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_72, _jsp_getInstanceManager(), _jspx_th_s_text_72_reused);
                          }
                          return false;
                        }

                        /**
                         * Rule name input bound to remoteNotifyRulePO.ruleName. It carries the
                         * required, length and pattern checks that the lego textfield tag applies.
                         */
                        private boolean _jspx_meth_lego_005ftextfield_005f0(JspTag _jspx_th_s_form_3, PageContext _jspx_page_context)
                                throws Throwable {
                            PageContext pageContext = _jspx_page_context;
                            JspWriter out = _jspx_page_context.getOut();
                            //  lego:textfield
                            TextFieldTag _jspx_th_lego_textfield_0 = (TextFieldTag) _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText.get(TextFieldTag.class);
                            boolean _jspx_th_lego_textfield_0_reused = false;
                            try {
                              _jspx_th_lego_textfield_0.setPageContext(_jspx_page_context);
                              _jspx_th_lego_textfield_0.setParent((Tag) _jspx_th_s_form_3);
                              _jspx_th_lego_textfield_0.setName("remoteNotifyRulePO.ruleName");
                              _jspx_th_lego_textfield_0.setId("rulename");
                              // Tag attributes are passed as strings. "32" caps the input at 32
                              // characters.
                              _jspx_th_lego_textfield_0.setMaxlength("32");
                              // With required set, an empty value gets the "lego.ver.com.required"
                              // message from the next line.
                              _jspx_th_lego_textfield_0.setRequired("true");
                              _jspx_th_lego_textfield_0.setBlankText("%{getText('lego.ver.com.required')}");
                              _jspx_th_lego_textfield_0.setRegex("/^[a-zA-Z_\\u4e00-\\u9fa5]{1}[\\u4e00-\\u9fa5\\w-]*$/");
                              // Message shown when the value fails the pattern, as opposed to the
                              // blank message, which covers an empty field.
                              _jspx_th_lego_textfield_0.setRegexText("%{getText('lego.ver.template.stepname')}");
                              int _jspx_eval_lego_textfield_0 = _jspx_th_lego_textfield_0.doStartTag();
                              // Unlike the bodyless tags, this one has a body. SKIP_BODY from
                              // doStartTag skips straight to doEndTag.
                              if (_jspx_eval_lego_textfield_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                if (_jspx_eval_lego_textfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                  // For EVAL_BODY_BUFFERED, body output is captured in a pushed
                                  // BodyContent, and out is switched to it so the writes below go
                                  // to the tag rather than the page.
                                  out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_textfield_0);
                                }
                                do {
                                  // The body is only whitespace. It is written again on each
                                  // iteration for which doAfterBody returns EVAL_BODY_AGAIN.
                                  out.write("\n\t\t\t");
                                  int evalDoAfterBody = _jspx_th_lego_textfield_0.doAfterBody();
                                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                    break;
                                } while (true);
                                // Pops the BodyContent pushed above, restoring the page writer.
                                // The push and the pop must stay under the same condition, or the
                                // writer stack goes out of balance for the rest of the page.
                                if (_jspx_eval_lego_textfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                                  _jspx_page_context.popBody();
                              }
                              // This runs whether or not the body was evaluated, and it comes
                              // after popBody so that doEndTag can read the captured body content.
                              if (_jspx_th_lego_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return true;
                              _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText.reuse(_jspx_th_lego_textfield_0);
                              _jspx_th_lego_textfield_0_reused = true;
                            } finally {
                              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_0, _jsp_getInstanceManager(), _jspx_th_lego_textfield_0_reused);
                            }
                            return false;
                          }

                          private boolean _jspx_meth_s_005ftext_005f73(JspTag _jspx_th_s_form_3, PageContext _jspx_page_context)
                                  throws Throwable {
                              PageContext pageContext = _jspx_page_context;
                              JspWriter out = _jspx_page_context.getOut();
                              //  s:text
                              TextTag _jspx_th_s_text_73 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
                              boolean _jspx_th_s_text_73_reused = false;
                              try {
                                _jspx_th_s_text_73.setPageContext(_jspx_page_context);
                                _jspx_th_s_text_73.setParent((Tag) _jspx_th_s_form_3);
                                _jspx_th_s_text_73.setName("lego.lab.fault.status");
                                int _jspx_eval_s_text_73 = _jspx_th_s_text_73.doStartTag();
                                if (_jspx_th_s_text_73.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                  return true;
                                _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_73);
                                _jspx_th_s_text_73_reused = true;
                              } finally {
                                org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_73, _jsp_getInstanceManager(), _jspx_th_s_text_73_reused);
                              }
                              return false;
                            }

                            private boolean _jspx_meth_s_005ftext_005f74(JspTag _jspx_th_s_form_3, PageContext _jspx_page_context)
                                    throws Throwable {
                                PageContext pageContext = _jspx_page_context;
                                JspWriter out = _jspx_page_context.getOut();
                                //  s:text
                                TextTag _jspx_th_s_text_74 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
                                boolean _jspx_th_s_text_74_reused = false;
                                try {
                                  _jspx_th_s_text_74.setPageContext(_jspx_page_context);
                                  _jspx_th_s_text_74.setParent((Tag) _jspx_th_s_form_3);
                                  _jspx_th_s_text_74.setName("lego.lab.com.colon");
                                  int _jspx_eval_s_text_74 = _jspx_th_s_text_74.doStartTag();
                                  if (_jspx_th_s_text_74.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                    return true;
                                  _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_74);
                                  _jspx_th_s_text_74_reused = true;
                                } finally {
                                  org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_74, _jsp_getInstanceManager(), _jspx_th_s_text_74_reused);
                                }
                                return false;
                              }

                              /**
                               * Radio buttons for remoteNotifyRulePO.isUseEnable, laid out as a
                               * table.
                               */
                              private boolean _jspx_meth_lego_005fradiogroup_005f0(JspTag _jspx_th_s_form_3, PageContext _jspx_page_context)
                                      throws Throwable {
                                  PageContext pageContext = _jspx_page_context;
                                  JspWriter out = _jspx_page_context.getOut();
                                  //  lego:radiogroup
                                  RadioGroupTag _jspx_th_lego_radiogroup_0 = (RadioGroupTag) _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fname_005flistValue_005flistKey_005flist_005fid_005fnobody.get(RadioGroupTag.class);
                                  boolean _jspx_th_lego_radiogroup_0_reused = false;
                                  try {
                                    _jspx_th_lego_radiogroup_0.setPageContext(_jspx_page_context);
                                    _jspx_th_lego_radiogroup_0.setParent((Tag) _jspx_th_s_form_3);
                                    _jspx_th_lego_radiogroup_0.setId("isUseEnable");
                                    // The options come from "radioGroupList". Each entry's "value"
                                    // property becomes the submitted key, and its "label" property
                                    // becomes the text shown.
                                    _jspx_th_lego_radiogroup_0.setListValue("label");
                                    _jspx_th_lego_radiogroup_0.setList("radioGroupList");
                                    _jspx_th_lego_radiogroup_0.setListKey("value");
                                    // Preselects the option whose key equals "true", so a new rule
                                    // starts enabled unless the user changes it.
                                    _jspx_th_lego_radiogroup_0.setValue("true");
                                    _jspx_th_lego_radiogroup_0.setName("remoteNotifyRulePO.isUseEnable");
                                    _jspx_th_lego_radiogroup_0.setTableLayout("true");
                                    int _jspx_eval_lego_radiogroup_0 = _jspx_th_lego_radiogroup_0.doStartTag();
                                    if (_jspx_th_lego_radiogroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                      return true;
                                    _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fname_005flistValue_005flistKey_005flist_005fid_005fnobody.reuse(_jspx_th_lego_radiogroup_0);
                                    _jspx_th_lego_radiogroup_0_reused = true;
                                  } finally {
                                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_radiogroup_0, _jsp_getInstanceManager(), _jspx_th_lego_radiogroup_0_reused);
                                  }
                                  return false;
                                }

                                /**
                                 * Labels in the fourth form use the same name-only s:text pool as
                                 * the third form. Only the parent tag differs.
                                 */
                                private boolean _jspx_meth_s_005ftext_005f75(JspTag _jspx_th_s_form_4, PageContext _jspx_page_context)
                                        throws Throwable {
                                    PageContext pageContext = _jspx_page_context;
                                    JspWriter out = _jspx_page_context.getOut();
                                    //  s:text
                                    TextTag _jspx_th_s_text_75 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
                                    boolean _jspx_th_s_text_75_reused = false;
                                    try {
                                      _jspx_th_s_text_75.setPageContext(_jspx_page_context);
                                      _jspx_th_s_text_75.setParent((Tag) _jspx_th_s_form_4);
                                      _jspx_th_s_text_75.setName("lego.lab.fault.timestr");
                                      int _jspx_eval_s_text_75 = _jspx_th_s_text_75.doStartTag();
                                      if (_jspx_th_s_text_75.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                        return true;
                                      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_75);
                                      _jspx_th_s_text_75_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_75, _jsp_getInstanceManager(), _jspx_th_s_text_75_reused);
                                    }
                                    return false;
                                  }

                                  private boolean _jspx_meth_s_005ftext_005f76(JspTag _jspx_th_s_form_4, PageContext _jspx_page_context)
                                          throws Throwable {
                                      PageContext pageContext = _jspx_page_context;
                                      JspWriter out = _jspx_page_context.getOut();
                                      //  s:text
                                      TextTag _jspx_th_s_text_76 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
                                      boolean _jspx_th_s_text_76_reused = false;
                                      try {
                                        _jspx_th_s_text_76.setPageContext(_jspx_page_context);
                                        _jspx_th_s_text_76.setParent((Tag) _jspx_th_s_form_4);
                                        _jspx_th_s_text_76.setName("lego.lab.com.colon");
                                        int _jspx_eval_s_text_76 = _jspx_th_s_text_76.doStartTag();
                                        if (_jspx_th_s_text_76.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                          return true;
                                        _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_76);
                                        _jspx_th_s_text_76_reused = true;
                                      } finally {
                                        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_76, _jsp_getInstanceManager(), _jspx_th_s_text_76_reused);
                                      }
                                      return false;
                                    }

  /**
   * Renders the required begin-time field inside the enclosing s:iterator. The parent arrives as a
   * JspTag and is cast to Tag, so it must implement Tag. Returns true only when the tag's end
   * asked to skip the rest of the page; the caller must then stop writing output as well. Every
   * method below follows the same contract.
   */
  private boolean _jspx_meth_lego_005fdatefield_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    com.hs.lego.ui.tag.DateFieldTag _jspx_th_lc_date_field_0 = (com.hs.lego.ui.tag.DateFieldTag) _005fjspx_005ftagPool_005flego_005fdatefield_0026_005fvalue_005frequired_005fregexText_005fregex_005freadonly_005fname_005fid_005fhasTime_005fblankText_005fnobody.get(com.hs.lego.ui.tag.DateFieldTag.class);
    // Starts false, so any early exit leaves the handler out of the pool.
    boolean _jspx_th_lc_date_field_0_reused = false;
    try {
      _jspx_th_lc_date_field_0.setPageContext(_jspx_page_context);
      _jspx_th_lc_date_field_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      _jspx_th_lc_date_field_0.setHasTime("true");
      _jspx_th_lc_date_field_0.setName("remoteNotifyRulePO.startTimeStr");
      _jspx_th_lc_date_field_0.setRequired("true");
      // Prefills the field from startTimeStr through the %{...} expression. The end-time field has
      // no matching call, so it starts empty.
      _jspx_th_lc_date_field_0.setValue("%{startTimeStr}");
      // This is a slash-delimited script pattern, not a Java one. The doubled backslashes are Java
      // string escapes, so the tag receives \d and \s. It accepts only the shape "dddd-dd-dd
      // dd:dd:dd" with exactly one whitespace character between the date and the time. That is 19
      // characters: 4+1+2+1+2 for the date, 1 for the space, and 2+1+2+1+2 for the time. Only the
      // shape is checked, so a two-digit month such as 13 still matches.
      _jspx_th_lc_date_field_0.setRegex("/^\\d{4}-\\d{2}-\\d{2}\\s{1}\\d{2}:\\d{2}:\\d{2}$/");
      _jspx_th_lc_date_field_0.setRegexText("%{getText('lego.ver.com.datefieldRegx')}");
      _jspx_th_lc_date_field_0.setBlankText("%{getText('lego.ver.com.required')}");
      _jspx_th_lc_date_field_0.setId("beginTime");
      _jspx_th_lc_date_field_0.setReadonly("false");
      int _jspx_eval_lc_date_field_0 = _jspx_th_lc_date_field_0.doStartTag();
      // On SKIP_PAGE the method returns before the reuse step. The flag stays false, and the
      // finally block releases the handler instead of pooling it.
      if (_jspx_th_lc_date_field_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after a normal end. An exception from any setter,
      // doStartTag or doEndTag skips this line.
      _005fjspx_005ftagPool_005flego_005fdatefield_0026_005fvalue_005frequired_005fregexText_005fregex_005freadonly_005fname_005fid_005fhasTime_005fblankText_005fnobody.reuse(_jspx_th_lc_date_field_0);
      _jspx_th_lc_date_field_0_reused = true;
    } finally {
      // This runs on every path. When reused is false, the handler is released and destroyed
      // through the instance manager rather than returned to the pool, so a handler stopped
      // partway through is never handed out again.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lc_date_field_0, _jsp_getInstanceManager(), _jspx_th_lc_date_field_0_reused);
    }
    return false;
  }

  /**
   * Prints the end-time label from its resource key. The parent is the same s:iterator handler
   * that encloses the date fields.
   */
  private boolean _jspx_meth_s_005ftext_005f77(javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      _jspx_th_s_text_0.setName("lego.lab.com.endtimestr");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Each occurrence of the colon label on the page gets its own method and its own pooled handler,
   * even though the key is the same.
   */
  private boolean _jspx_meth_s_005ftext_005f78(javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      _jspx_th_s_text_1.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Renders the required end-time field. It uses the same pattern and message keys as the
   * begin-time field, but it has no value attribute and therefore starts empty. The script side
   * reaches it by the id endTime.
   */
  private boolean _jspx_meth_lego_005fdatefield_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    com.hs.lego.ui.tag.DateFieldTag _jspx_th_lc_date_field_1 = (com.hs.lego.ui.tag.DateFieldTag) _005fjspx_005ftagPool_005flego_005fdatefield_0026_005frequired_005fregexText_005fregex_005freadonly_005fname_005fid_005fhasTime_005fblankText_005fnobody.get(com.hs.lego.ui.tag.DateFieldTag.class);
    boolean _jspx_th_lc_date_field_1_reused = false;
    try {
      _jspx_th_lc_date_field_1.setPageContext(_jspx_page_context);
      _jspx_th_lc_date_field_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      _jspx_th_lc_date_field_1.setHasTime("true");
      _jspx_th_lc_date_field_1.setName("remoteNotifyRulePO.endTimeStr");
      _jspx_th_lc_date_field_1.setRequired("true");
      // Same pattern as the begin-time field. Change both together, or the two fields will accept
      // different formats.
      _jspx_th_lc_date_field_1.setRegex("/^\\d{4}-\\d{2}-\\d{2}\\s{1}\\d{2}:\\d{2}:\\d{2}$/");
      _jspx_th_lc_date_field_1.setRegexText("%{getText('lego.ver.com.datefieldRegx')}");
      _jspx_th_lc_date_field_1.setBlankText("%{getText('lego.ver.com.required')}");
      _jspx_th_lc_date_field_1.setId("endTime");
      _jspx_th_lc_date_field_1.setReadonly("false");
      int _jspx_eval_lc_date_field_1 = _jspx_th_lc_date_field_1.doStartTag();
      if (_jspx_th_lc_date_field_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fdatefield_0026_005frequired_005fregexText_005fregex_005freadonly_005fname_005fid_005fhasTime_005fblankText_005fnobody.reuse(_jspx_th_lc_date_field_1);
      _jspx_th_lc_date_field_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lc_date_field_1, _jsp_getInstanceManager(), _jspx_th_lc_date_field_1_reused);
    }
    return false;
  }

  /**
   * Label for the language selector below.
   */
  private boolean _jspx_meth_s_005ftext_005f79(javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      _jspx_th_s_text_2.setName("lego.lab.fault.notify.language");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005ftext_005f80(javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      _jspx_th_s_text_3.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Renders the language selector. simpleData is an array literal of [value, label] pairs: value 1
   * carries the label from the lang.zh key and value 2 the label from the lang.en key, and each
   * label is placed between single quotes. Readonly means the user can only pick from the list.
   * oncmbselect names the script function changeLanguage, which is called on a pick.
   */
  private boolean _jspx_meth_lego_005fcombobox_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_lc_combo_box_0 = (com.hs.lego.ui.tag.ComboBoxTag) _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fcombName_005fnobody.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_lc_combo_box_0_reused = false;
    try {
      _jspx_th_lc_combo_box_0.setPageContext(_jspx_page_context);
      _jspx_th_lc_combo_box_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      _jspx_th_lc_combo_box_0.setReadonly("true");
      _jspx_th_lc_combo_box_0.setId("languageCl");
      // Neither langLabel nor langValue lies under remoteNotifyRulePO. The field named under the
      // rule bean is the hidden field rendered next.
      _jspx_th_lc_combo_box_0.setName("langLabel");
      _jspx_th_lc_combo_box_0.setCombName("langValue");
      _jspx_th_lc_combo_box_0.setSimpleData("[[1,'%{getText('lego.lab.com.lang.zh')}'],[2,'%{getText('lego.lab.com.lang.en')}']]");
      _jspx_th_lc_combo_box_0.setOncmbselect("changeLanguage");
      int _jspx_eval_lc_combo_box_0 = _jspx_th_lc_combo_box_0.doStartTag();
      if (_jspx_th_lc_combo_box_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fcombName_005fnobody.reuse(_jspx_th_lc_combo_box_0);
      _jspx_th_lc_combo_box_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lc_combo_box_0, _jsp_getInstanceManager(), _jspx_th_lc_combo_box_0_reused);
    }
    return false;
  }

  /**
   * Hidden input named remoteNotifyRulePO.language, with the id langHidden for page script. No
   * value is set here, so Struts fills it from the named property on the value stack.
   */
  private boolean _jspx_meth_s_005fhidden_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      _jspx_th_s_hidden_0.setId("langHidden");
      _jspx_th_s_hidden_0.setName("remoteNotifyRulePO.language");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * From here on, the parent is the enclosing s:set handler rather than the iterator. This method
   * prints the heading for the group of send-field checkboxes.
   */
  private boolean _jspx_meth_s_005ftext_005f81(javax.servlet.jsp.tagext.JspTag _jspx_th_s_set_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_0);
      _jspx_th_s_text_4.setName("lego.lab.fault.notify.sendField");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Colon after the send-field heading.
   */
  private boolean _jspx_meth_s_005ftext_005f82(javax.servlet.jsp.tagext.JspTag _jspx_th_s_set_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_0);
      _jspx_th_s_text_5.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * First of seven checkboxes in the send-field group. Each one uses the same string for id and
   * name, and none is prefixed with remoteNotifyRulePO. Both are matched as exact strings, so
   * renaming one here means renaming it wherever the page or action reads it. The label is
   * resolved through getText from a resource key.
   */
  private boolean _jspx_meth_lego_005fcheckbox_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_set_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lc_ext_checkbox_0 = (com.hs.lego.ui.tag.ExtCheckboxTag) _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lc_ext_checkbox_0_reused = false;
    try {
      _jspx_th_lc_ext_checkbox_0.setPageContext(_jspx_page_context);
      _jspx_th_lc_ext_checkbox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_0);
      _jspx_th_lc_ext_checkbox_0.setId("isLevel");
      _jspx_th_lc_ext_checkbox_0.setName("isLevel");
      _jspx_th_lc_ext_checkbox_0.setLabel("%{getText('lego.lab.fault.alarmLevel')}");
      int _jspx_eval_lc_ext_checkbox_0 = _jspx_th_lc_ext_checkbox_0.doStartTag();
      if (_jspx_th_lc_ext_checkbox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.reuse(_jspx_th_lc_ext_checkbox_0);
      _jspx_th_lc_ext_checkbox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lc_ext_checkbox_0, _jsp_getInstanceManager(), _jspx_th_lc_ext_checkbox_0_reused);
    }
    return false;
  }

  /**
   * Checkbox for the name field. It follows the same id and name rule as the first checkbox.
   */
  private boolean _jspx_meth_lego_005fcheckbox_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_set_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lc_ext_checkbox_1 = (com.hs.lego.ui.tag.ExtCheckboxTag) _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lc_ext_checkbox_1_reused = false;
    try {
      _jspx_th_lc_ext_checkbox_1.setPageContext(_jspx_page_context);
      _jspx_th_lc_ext_checkbox_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_0);
      _jspx_th_lc_ext_checkbox_1.setId("isName");
      _jspx_th_lc_ext_checkbox_1.setName("isName");
      _jspx_th_lc_ext_checkbox_1.setLabel("%{getText('lego.lab.fault.saveAlarm.name')}");
      int _jspx_eval_lc_ext_checkbox_1 = _jspx_th_lc_ext_checkbox_1.doStartTag();
      if (_jspx_th_lc_ext_checkbox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.reuse(_jspx_th_lc_ext_checkbox_1);
      _jspx_th_lc_ext_checkbox_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lc_ext_checkbox_1, _jsp_getInstanceManager(), _jspx_th_lc_ext_checkbox_1_reused);
    }
    return false;
  }

  /**
   * Checkbox for the warning type field. The id and name string must stay exactly as written here.
   */
  private boolean _jspx_meth_lego_005fcheckbox_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_set_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lc_ext_checkbox_2 = (com.hs.lego.ui.tag.ExtCheckboxTag) _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lc_ext_checkbox_2_reused = false;
    try {
      _jspx_th_lc_ext_checkbox_2.setPageContext(_jspx_page_context);
      _jspx_th_lc_ext_checkbox_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_0);
      _jspx_th_lc_ext_checkbox_2.setId("isWaningType");
      _jspx_th_lc_ext_checkbox_2.setName("isWaningType");
      _jspx_th_lc_ext_checkbox_2.setLabel("%{getText('lego.dic.warningtype')}");
      int _jspx_eval_lc_ext_checkbox_2 = _jspx_th_lc_ext_checkbox_2.doStartTag();
      if (_jspx_th_lc_ext_checkbox_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.reuse(_jspx_th_lc_ext_checkbox_2);
      _jspx_th_lc_ext_checkbox_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lc_ext_checkbox_2, _jsp_getInstanceManager(), _jspx_th_lc_ext_checkbox_2_reused);
    }
    return false;
  }

  /**
   * Checkbox for the alarm source field.
   */
  private boolean _jspx_meth_lego_005fcheckbox_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_set_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lc_ext_checkbox_3 = (com.hs.lego.ui.tag.ExtCheckboxTag) _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lc_ext_checkbox_3_reused = false;
    try {
      _jspx_th_lc_ext_checkbox_3.setPageContext(_jspx_page_context);
      _jspx_th_lc_ext_checkbox_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_0);
      _jspx_th_lc_ext_checkbox_3.setId("isSource");
      _jspx_th_lc_ext_checkbox_3.setName("isSource");
      _jspx_th_lc_ext_checkbox_3.setLabel("%{getText('lego.lab.fault.saveAlarm.alarmSource')}");
      int _jspx_eval_lc_ext_checkbox_3 = _jspx_th_lc_ext_checkbox_3.doStartTag();
      if (_jspx_th_lc_ext_checkbox_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.reuse(_jspx_th_lc_ext_checkbox_3);
      _jspx_th_lc_ext_checkbox_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lc_ext_checkbox_3, _jsp_getInstanceManager(), _jspx_th_lc_ext_checkbox_3_reused);
    }
    return false;
  }

  /**
   * Checkbox for the create time field.
   */
  private boolean _jspx_meth_lego_005fcheckbox_005f4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_set_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lc_ext_checkbox_4 = (com.hs.lego.ui.tag.ExtCheckboxTag) _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lc_ext_checkbox_4_reused = false;
    try {
      _jspx_th_lc_ext_checkbox_4.setPageContext(_jspx_page_context);
      _jspx_th_lc_ext_checkbox_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_0);
      _jspx_th_lc_ext_checkbox_4.setId("isCreateTime");
      _jspx_th_lc_ext_checkbox_4.setName("isCreateTime");
      _jspx_th_lc_ext_checkbox_4.setLabel("%{getText('lego.lab.fault.createTime')}");
      int _jspx_eval_lc_ext_checkbox_4 = _jspx_th_lc_ext_checkbox_4.doStartTag();
      if (_jspx_th_lc_ext_checkbox_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.reuse(_jspx_th_lc_ext_checkbox_4);
      _jspx_th_lc_ext_checkbox_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lc_ext_checkbox_4, _jsp_getInstanceManager(), _jspx_th_lc_ext_checkbox_4_reused);
    }
    return false;
  }

  /**
   * Checkbox for the clear status field.
   */
  private boolean _jspx_meth_lego_005fcheckbox_005f5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_set_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lc_ext_checkbox_5 = (com.hs.lego.ui.tag.ExtCheckboxTag) _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lc_ext_checkbox_5_reused = false;
    try {
      _jspx_th_lc_ext_checkbox_5.setPageContext(_jspx_page_context);
      _jspx_th_lc_ext_checkbox_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_0);
      _jspx_th_lc_ext_checkbox_5.setId("isClrStatus");
      _jspx_th_lc_ext_checkbox_5.setName("isClrStatus");
      _jspx_th_lc_ext_checkbox_5.setLabel("%{getText('lego.dic.clearstatus')}");
      int _jspx_eval_lc_ext_checkbox_5 = _jspx_th_lc_ext_checkbox_5.doStartTag();
      if (_jspx_th_lc_ext_checkbox_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.reuse(_jspx_th_lc_ext_checkbox_5);
      _jspx_th_lc_ext_checkbox_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lc_ext_checkbox_5, _jsp_getInstanceManager(), _jspx_th_lc_ext_checkbox_5_reused);
    }
    return false;
  }

  /**
   * Last checkbox in the group, for the description field. Its label key lies under lego.lab.com.
   * The description label printed next uses a different key, under lego.lab.fault.
   */
  private boolean _jspx_meth_lego_005fcheckbox_005f6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_set_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lc_ext_checkbox_6 = (com.hs.lego.ui.tag.ExtCheckboxTag) _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lc_ext_checkbox_6_reused = false;
    try {
      _jspx_th_lc_ext_checkbox_6.setPageContext(_jspx_page_context);
      _jspx_th_lc_ext_checkbox_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_0);
      _jspx_th_lc_ext_checkbox_6.setId("isDescription");
      _jspx_th_lc_ext_checkbox_6.setName("isDescription");
      _jspx_th_lc_ext_checkbox_6.setLabel("%{getText('lego.lab.com.description')}");
      int _jspx_eval_lc_ext_checkbox_6 = _jspx_th_lc_ext_checkbox_6.doStartTag();
      if (_jspx_th_lc_ext_checkbox_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.reuse(_jspx_th_lc_ext_checkbox_6);
      _jspx_th_lc_ext_checkbox_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lc_ext_checkbox_6, _jsp_getInstanceManager(), _jspx_th_lc_ext_checkbox_6_reused);
    }
    return false;
  }

  /**
   * Label for the description input. Its key differs from the checkbox label just above, so the
   * two texts can differ.
   */
  private boolean _jspx_meth_s_005ftext_005f83(javax.servlet.jsp.tagext.JspTag _jspx_th_s_set_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_0);
      _jspx_th_s_text_6.setName("lego.lab.fault.description");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Colon after the description label, again from the shared text pool.
   */
  private boolean _jspx_meth_s_005ftext_005f84(javax.servlet.jsp.tagext.JspTag _jspx_th_s_set_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_0);
      _jspx_th_s_text_7.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Renders the description text area. Returns true only when the tag ends the page, which tells
   * the caller to stop writing further output.
   */
  private boolean _jspx_meth_lego_005ftextarea_005f0(javax.servlet.jsp.tagext.JspTag _jspx_parent_tag, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textarea
    com.hs.lego.ui.tag.TextAreaTag _jspx_th_lego_005ftextarea_005f0 = (com.hs.lego.ui.tag.TextAreaTag) _005fjspx_005ftagPool_005flego_005ftextarea_0026_005fwidth_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fheight_005fnobody.get(com.hs.lego.ui.tag.TextAreaTag.class);
    boolean _jspx_th_lego_005ftextarea_005f0_reused = false;
    try {
      // The page context and parent are set before any attribute and before doStartTag, because
      // the tag may read them while it renders.
      _jspx_th_lego_005ftextarea_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005ftextarea_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent_tag);
      _jspx_th_lego_005ftextarea_005f0.setName("remoteNotifyRulePO.description");
      _jspx_th_lego_005ftextarea_005f0.setId("description");
      // The four negative lookaheads reject text that is "null" alone, ends in whitespace plus
      // "null", starts with "null" and one whitespace, or has "null" between whitespace. With the
      // i flag, "NULL" is rejected as well. For example, "a null b" fails and "nullable" passes.
      // Because the character class ends in *, an empty description is accepted.
      _jspx_th_lego_005ftextarea_005f0.setRegex("/^(?!\\s*null$)(?![\\s\\S]*[\\s]+null$)(?!\\s*null\\s{1}[\\s\\S]*$)(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\\u4E00-\\u9FA5\u3002\uff0c\uff1a\uff1b\uff01\uff1f\u3001\u300a\u300b\u201c\u201d\u2018\u2019\uffe5\uff08\uff09\u3010\u3011\u2026\\w\\s!@#$%^*_+\\-=\\[\\]{};\\\\:\\|,.\\/?\\r\\n]*$/ig");
      _jspx_th_lego_005ftextarea_005f0.setRegexText("%{getText('atic.field.description.lineBreaks.regexText')}");
      // The length limit is 128 characters. Width and height are passed as CSS strings with units,
      // unlike the unitless text field width.
      _jspx_th_lego_005ftextarea_005f0.setMaxlength("128");
      _jspx_th_lego_005ftextarea_005f0.setWidth("680px");
      _jspx_th_lego_005ftextarea_005f0.setHeight("130px");
      int _jspx_eval_lego_005ftextarea_005f0 = _jspx_th_lego_005ftextarea_005f0.doStartTag();
      int evalDoAfterBody = _jspx_th_lego_005ftextarea_005f0.doEndTag();
      // On SKIP_PAGE the method returns without reuse. The reuse flag stays false, so the finally
      // block releases this handler instead of pooling it.
      if (evalDoAfterBody == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005ftextarea_0026_005fwidth_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fheight_005fnobody.reuse(_jspx_th_lego_005ftextarea_005f0);
      // The flag is set only after reuse, so releaseTag leaves a pooled handler alone and releases
      // it only after SKIP_PAGE or an exception.
      _jspx_th_lego_005ftextarea_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftextarea_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005ftextarea_005f0_reused);
    }
    return false;
  }

  /**
   * Uses the same message key as the combo box's first entry and the name column header. Changing
   * the key in one place leaves the others showing the old text.
   */
  private boolean _jspx_meth_s_005ftext_005f85(javax.servlet.jsp.tagext.JspTag _jspx_parent_tag, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f85 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f85_reused = false;
    try {
      _jspx_th_s_005ftext_005f85.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f85.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent_tag);
      _jspx_th_s_005ftext_005f85.setName("lego.lab.fault.name");
      int _jspx_eval_s_005ftext_005f85 = _jspx_th_s_005ftext_005f85.doStartTag();
      int evalDoAfterBody = _jspx_th_s_005ftext_005f85.doEndTag();
      if (evalDoAfterBody == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f85);
      _jspx_th_s_005ftext_005f85_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f85, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f85_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005ftext_005f86(javax.servlet.jsp.tagext.JspTag _jspx_parent_tag, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f86 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f86_reused = false;
    try {
      _jspx_th_s_005ftext_005f86.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f86.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent_tag);
      _jspx_th_s_005ftext_005f86.setName("lego.lab.fault.name");
      int _jspx_eval_s_005ftext_005f86 = _jspx_th_s_005ftext_005f86.doStartTag();
      int evalDoAfterBody = _jspx_th_s_005ftext_005f86.doEndTag();
      if (evalDoAfterBody == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f86);
      _jspx_th_s_005ftext_005f86_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f86, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f86_reused);
    }
    return false;
  }

  /**
   * Renders the search toolbar: a condition type combo box, three value spans of which one is
   * shown at a time, and the search button. Returns true as soon as any nested tag ends the page.
   */
  private boolean _jspx_meth_lego_005ftoolbar_005f0(javax.servlet.jsp.tagext.JspTag _jspx_parent_tag, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_lego_005ftoolbar_005f0 = (com.hs.lego.ui.tag.ToolBarTag) _005fjspx_005ftagPool_005flego_005ftoolbar.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_lego_005ftoolbar_005f0_reused = false;
    try {
      _jspx_th_lego_005ftoolbar_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005ftoolbar_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent_tag);
      int _jspx_eval_lego_005ftoolbar_005f0 = _jspx_th_lego_005ftoolbar_005f0.doStartTag();
      // With SKIP_BODY, the table markup and the nested tags are not written at all, and only
      // doEndTag runs.
      if (_jspx_eval_lego_005ftoolbar_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005ftoolbar_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // When the tag asks for a buffered body, output is redirected into a body buffer. The
          // popBody below runs under the same condition so the writer stack stays balanced.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005ftoolbar_005f0);
        }
        do {
          out.write("\n\t\t\t\t<table>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcombobox_005f1(_jspx_th_lego_005ftoolbar_005f0, _jspx_page_context))
            return true;
          // The key code is compared with the string '13' using ==, which JavaScript coerces, so
          // Enter in this cell runs the same search as the button's onclick.
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td  onkeydown=\"if(event.keyCode=='13'){selectBySingleCondition(this,event);}\">\n\t\t\t\t\t\t<span id=\"conditionValue_label\" style=\"display:none\">");
          if (_jspx_meth_s_005ftext_005f87(_jspx_th_lego_005ftoolbar_005f0, _jspx_page_context))
            return true;
          out.write("</span>\n\t\t\t\t\t\t<span id=\"conditionValueText\">\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_005ftextfield_005f1(_jspx_th_lego_005ftoolbar_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</span>\n\t\t\t\t\t\t<span id=\"conditionValueIpfield\" style=\"display:none\">");
          if (_jspx_meth_lego_005fipfield_005f0(_jspx_th_lego_005ftoolbar_005f0, _jspx_page_context))
            return true;
          out.write("</span>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f0(_jspx_th_lego_005ftoolbar_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t");
          // The body is written again for as long as the tag returns EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_lego_005ftoolbar_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005ftoolbar_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the enclosing writer. It must pair with startBufferedBody, otherwise later
          // output would land in this tag's buffer.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005ftoolbar_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005ftoolbar.reuse(_jspx_th_lego_005ftoolbar_005f0);
      _jspx_th_lego_005ftoolbar_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftoolbar_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005ftoolbar_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the read-only condition type selector. Selecting an entry calls changeConditionComp on
   * the client.
   */
  private boolean _jspx_meth_lego_005fcombobox_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005ftoolbar_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_lego_005fcombobox_005f1 = (com.hs.lego.ui.tag.ComboBoxTag) _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalue_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fcssStyle_005fcombValue_005fnobody.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_lego_005fcombobox_005f1_reused = false;
    try {
      _jspx_th_lego_005fcombobox_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcombobox_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftoolbar_005f0);
      _jspx_th_lego_005fcombobox_005f1.setReadonly("true");
      _jspx_th_lego_005fcombobox_005f1.setId("conditionType");
      _jspx_th_lego_005fcombobox_005f1.setValue("%{getText('lego.lab.fault.name')}");
      _jspx_th_lego_005fcombobox_005f1.setName("conditionType");
      // The entry keys are 1 and 2. combValue picks key 1, and setValue shows the same text as
      // entry 1, so text and key agree on first render only while both point at the same entry.
      _jspx_th_lego_005fcombobox_005f1.setSimpleData("[[1,'%{getText('lego.lab.fault.name')}'],[2,'%{getText('lego.lab.com.ipaddres')}']]");
      _jspx_th_lego_005fcombobox_005f1.setOncmbselect("changeConditionComp");
      _jspx_th_lego_005fcombobox_005f1.setCssStyle("align:left;width:100px");
      _jspx_th_lego_005fcombobox_005f1.setCombValue("1");
      int _jspx_eval_lego_005fcombobox_005f1 = _jspx_th_lego_005fcombobox_005f1.doStartTag();
      int evalDoAfterBody = _jspx_th_lego_005fcombobox_005f1.doEndTag();
      if (evalDoAfterBody == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalue_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fcssStyle_005fcombValue_005fnobody.reuse(_jspx_th_lego_005fcombobox_005f1);
      _jspx_th_lego_005fcombobox_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcombobox_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fcombobox_005f1_reused);
    }
    return false;
  }

  /**
   * Fills the hidden label span in the toolbar, using the same message key as the default combo
   * entry.
   */
  private boolean _jspx_meth_s_005ftext_005f87(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005ftoolbar_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f87 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f87_reused = false;
    try {
      _jspx_th_s_005ftext_005f87.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f87.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftoolbar_005f0);
      _jspx_th_s_005ftext_005f87.setName("lego.lab.fault.name");
      int _jspx_eval_s_005ftext_005f87 = _jspx_th_s_005ftext_005f87.doStartTag();
      int evalDoAfterBody = _jspx_th_s_005ftext_005f87.doEndTag();
      if (evalDoAfterBody == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f87);
      _jspx_th_s_005ftext_005f87_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f87, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f87_reused);
    }
    return false;
  }

  /**
   * Renders the free-text condition value. Input is limited to 32 characters, and an empty value
   * passes the pattern.
   */
  private boolean _jspx_meth_lego_005ftextfield_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005ftoolbar_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_005ftextfield_005f1 = (com.hs.lego.ui.tag.TextFieldTag) _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_lego_005ftextfield_005f1_reused = false;
    try {
      _jspx_th_lego_005ftextfield_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005ftextfield_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftoolbar_005f0);
      _jspx_th_lego_005ftextfield_005f1.setWidth("145");
      _jspx_th_lego_005ftextfield_005f1.setName("conditionValueTextCmp");
      _jspx_th_lego_005ftextfield_005f1.setId("conditionValue");
      // Allows ideographs, word characters, hyphen, dot and space. For example, "core-sw.01"
      // passes and "a/b" fails.
      _jspx_th_lego_005ftextfield_005f1.setRegex("/^[\\u4E00-\\u9FA5\\w\\-\\. ]*$/");
      _jspx_th_lego_005ftextfield_005f1.setRegexText("%{getText('lego.ver.template.stepname')}");
      _jspx_th_lego_005ftextfield_005f1.setMaxlength("32");
      int _jspx_eval_lego_005ftextfield_005f1 = _jspx_th_lego_005ftextfield_005f1.doStartTag();
      int evalDoAfterBody = _jspx_th_lego_005ftextfield_005f1.doEndTag();
      if (evalDoAfterBody == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody.reuse(_jspx_th_lego_005ftextfield_005f1);
      _jspx_th_lego_005ftextfield_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftextfield_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005ftextfield_005f1_reused);
    }
    return false;
  }

  /**
   * Renders the IP condition value inside the initially hidden span. Its id differs from the text
   * field's id, so the two inputs can be addressed separately.
   */
  private boolean _jspx_meth_lego_005fipfield_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005ftoolbar_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:ipfield
    com.hs.lego.ui.tag.IpFieldTag _jspx_th_lego_005fipfield_005f0 = (com.hs.lego.ui.tag.IpFieldTag) _005fjspx_005ftagPool_005flego_005fipfield_0026_005fnumErrText_005fname_005fid_005fnobody.get(com.hs.lego.ui.tag.IpFieldTag.class);
    boolean _jspx_th_lego_005fipfield_005f0_reused = false;
    try {
      _jspx_th_lego_005fipfield_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fipfield_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftoolbar_005f0);
      _jspx_th_lego_005fipfield_005f0.setId("conditionValueTmp");
      _jspx_th_lego_005fipfield_005f0.setName("conditionValueIpfieldCmp");
      _jspx_th_lego_005fipfield_005f0.setNumErrText("%{getText('lego.ver.discovery.IP')}");
      int _jspx_eval_lego_005fipfield_005f0 = _jspx_th_lego_005fipfield_005f0.doStartTag();
      int evalDoAfterBody = _jspx_th_lego_005fipfield_005f0.doEndTag();
      if (evalDoAfterBody == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fipfield_0026_005fnumErrText_005fname_005fid_005fnobody.reuse(_jspx_th_lego_005fipfield_005f0);
      _jspx_th_lego_005fipfield_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fipfield_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fipfield_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the search button, which calls the same client function as the Enter key handler in
   * the value cell.
   */
  private boolean _jspx_meth_lego_005fbutton_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005ftoolbar_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f0 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f0_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftoolbar_005f0);
      _jspx_th_lego_005fbutton_005f0.setValue("%{getText('lego.lab.com.search')}");
      _jspx_th_lego_005fbutton_005f0.setId("btnQuery");
      _jspx_th_lego_005fbutton_005f0.setOnclick("selectBySingleCondition(this,event)");
      _jspx_th_lego_005fbutton_005f0.setIconCls("x-tbar-search");
      int _jspx_eval_lego_005fbutton_005f0 = _jspx_th_lego_005fbutton_005f0.doStartTag();
      int evalDoAfterBody = _jspx_th_lego_005fbutton_005f0.doEndTag();
      if (evalDoAfterBody == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody.reuse(_jspx_th_lego_005fbutton_005f0);
      _jspx_th_lego_005fbutton_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the device grid over topoObjectList with radio selection. The four columns are written
   * in order inside the grid body, so reordering the calls reorders the columns.
   */
  private boolean _jspx_meth_lego_005fgrid_005f0(javax.servlet.jsp.tagext.JspTag _jspx_parent_tag, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_005fgrid_005f0 = (com.hs.lego.tags.tag.GridTag) _005fjspx_005ftagPool_005flego_005fgrid_0026_005flist_005fid_005fcheckbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_005fgrid_005f0_reused = false;
    try {
      _jspx_th_lego_005fgrid_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fgrid_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent_tag);
      _jspx_th_lego_005fgrid_005f0.setId("deviceList");
      _jspx_th_lego_005fgrid_005f0.setList("topoObjectList");
      _jspx_th_lego_005fgrid_005f0.setCheckbox("radio");
      int _jspx_eval_lego_005fgrid_005f0 = _jspx_th_lego_005fgrid_005f0.doStartTag();
      if (_jspx_eval_lego_005fgrid_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fgrid_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fgrid_005f0);
        }
        do {
          out.write("\n\t\t\t");
          // Any column that ends the page makes this method return at once, and the remaining
          // columns are skipped.
          if (_jspx_meth_lego_005fcolumn_005f0(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f1(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f2(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f3(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_lego_005fgrid_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fgrid_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fgrid_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fgrid_0026_005flist_005fid_005fcheckbox.reuse(_jspx_th_lego_005fgrid_005f0);
      _jspx_th_lego_005fgrid_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fgrid_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fgrid_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the IP address column, whose body writes the row's ipAddress.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f0 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f0_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
      // This column submits the uuid, while the visible cell text (from the nested property tag)
      // and the tooltip both show ipAddress under the IP address header.
      _jspx_th_lego_005fcolumn_005f0.setName("uuid");
      _jspx_th_lego_005fcolumn_005f0.setValue("%{uuid}");
      _jspx_th_lego_005fcolumn_005f0.setHead("%{getText('lego.lab.com.ipaddres')}");
      _jspx_th_lego_005fcolumn_005f0.setTitle("%{ipAddress}");
      int _jspx_eval_lego_005fcolumn_005f0 = _jspx_th_lego_005fcolumn_005f0.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fcolumn_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f0);
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f0(_jspx_th_lego_005fcolumn_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f0);
      _jspx_th_lego_005fcolumn_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the current row's ipAddress as the cell text of the uuid column.
   */
  private boolean _jspx_meth_s_005fproperty_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f0 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f0_reused = false;
    try {
      _jspx_th_s_005fproperty_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f0);
      // The value is an expression resolved against the current row, so each row prints its own
      // address.
      _jspx_th_s_005fproperty_005f0.setValue("ipAddress");
      int _jspx_eval_s_005fproperty_005f0 = _jspx_th_s_005fproperty_005f0.doStartTag();
      int evalDoAfterBody = _jspx_th_s_005fproperty_005f0.doEndTag();
      if (evalDoAfterBody == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f0);
      _jspx_th_s_005fproperty_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the name column, with the row name as the tooltip and the property tag as the body.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f1 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f1_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
      // No value is set for this column, which is why it is taken from the pool for columns
      // without a value.
      _jspx_th_lego_005fcolumn_005f1.setName("name");
      _jspx_th_lego_005fcolumn_005f1.setHead("%{getText('lego.lab.fault.name')}");
      _jspx_th_lego_005fcolumn_005f1.setTitle("%{name}");
      int _jspx_eval_lego_005fcolumn_005f1 = _jspx_th_lego_005fcolumn_005f1.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fcolumn_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f1);
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f1(_jspx_th_lego_005fcolumn_005f1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f1);
      // This handler returns to the pool for columns without a value, not the pool used by the
      // uuid column.
      _jspx_th_lego_005fcolumn_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f1_reused);
    }
    return false;
  }
  /**
   * Renders the "name" property inside column 0. It follows the same get, configure, start, end,
   * reuse or release cycle as every helper below.
   */
  private boolean _jspx_meth_s_005fproperty_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    // Stays false until the handler has been handed back with reuse(). The finally block reads it
    // to choose between keeping and disposing of the handler.
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      // The parent must be a classic Tag; any other JspTag passed in fails this cast with a
      // ClassCastException before anything is written.
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
      _jspx_th_s_property_1.setValue("name");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      // On SKIP_PAGE the method returns before reuse(), so the flag is still false when the
      // finally block runs.
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Reuse must come before the flag is set. If reuse() throws, the flag stays false and the
      // handler is disposed of rather than counted as pooled.
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      // Runs on every exit path: normal return, SKIP_PAGE and exceptions. With the flag false
      // (SKIP_PAGE or an exception), releaseTag releases and destroys the handler, so a half-used
      // handler never goes back to the pool.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Renders the main-type column of grid 1. The column's body is the localized main type, written
   * by property tag 2.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_2 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_2_reused = false;
    try {
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_1);
      // head takes a fixed message key for the column header. title and the cell body both
      // evaluate getText(mainType), so the tooltip and the cell show the same localized text.
      _jspx_th_lego_column_2.setHead("%{getText('lego.lab.res.devmaintype')}");
      _jspx_th_lego_column_2.setTitle("%{getText(mainType)}");
      int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      // SKIP_BODY skips the body completely, but doEndTag is still called below.
      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // EVAL_BODY_INCLUDE writes the body straight to the page. Any other start result swaps out
        // for a buffered body, and that buffer has to be popped after the loop.
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_2);
        // Repeats the body for as long as the column asks for it with EVAL_BODY_AGAIN. A single
        // pass is the normal case.
        do {
          // The newlines and tabs reproduce the page's template whitespace around the nested tag.
          out.write("\n\t\t\t\t");
          // A SKIP_PAGE from the nested property tag ends this method too, passing true up to the
          // caller.
          if (_jspx_meth_s_005fproperty_005f2(_jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops only when a body was pushed above. An unmatched popBody would restore the wrong
        // writer for everything rendered after this column.
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fhead.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * Writes the localized main type as the body of column 2.
   */
  private boolean _jspx_meth_s_005fproperty_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
      _jspx_th_s_property_2.setValue("%{getText(mainType)}");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Renders the sub-type column of grid 1. The column is marked hidden, but its body is still
   * rendered through property tag 3.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_3 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fhidden_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_3_reused = false;
    try {
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_1);
      _jspx_th_lego_column_3.setHead("%{getText('lego.lab.res.devsubtype')}");
      _jspx_th_lego_column_3.setTitle("%{getText(subType)}");
      // Hidden is passed as the string "true", like every other attribute value in this class.
      _jspx_th_lego_column_3.setHidden("true");
      int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_3);
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f3(_jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fhidden_005fhead.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  /**
   * Writes the localized sub type as the body of column 3.
   */
  private boolean _jspx_meth_s_005fproperty_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_property_3.setValue("%{getText(subType)}");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Renders the pager for grid 1. It has no body, so only start and end are called.
   */
  private boolean _jspx_meth_lego_005fpage_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_lego_page_0 = (com.hs.lego.ui.tag.PageTag) _005fjspx_005ftagPool_005flego_005fpage_0026_005ftotal_005fstart_005fpageSize_005fonpageclick_005flist_005fid_005fborder_005fnobody.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_lego_page_0_reused = false;
    try {
      _jspx_th_lego_page_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_1);
      _jspx_th_lego_page_0.setId("page1");
      _jspx_th_lego_page_0.setStart("start");
      // The pager takes topoObjectList, start, pageSize and total as value names. Clicking a page
      // calls the pageQuery() script.
      _jspx_th_lego_page_0.setList("topoObjectList");
      _jspx_th_lego_page_0.setOnpageclick("pageQuery()");
      _jspx_th_lego_page_0.setPageSize("pageSize");
      _jspx_th_lego_page_0.setTotal("total");
      _jspx_th_lego_page_0.setBorder("false");
      int _jspx_eval_lego_page_0 = _jspx_th_lego_page_0.doStartTag();
      if (_jspx_th_lego_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fpage_0026_005ftotal_005fstart_005fpageSize_005fonpageclick_005flist_005fid_005fborder_005fnobody.reuse(_jspx_th_lego_page_0);
      _jspx_th_lego_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_page_0, _jsp_getInstanceManager(), _jspx_th_lego_page_0_reused);
    }
    return false;
  }

  /**
   * Hidden field with id deviceId. The three hidden helpers differ only in that id.
   */
  private boolean _jspx_meth_s_005fhidden_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_2_reused = false;
    try {
      _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_hidden_2.setValue("");
      _jspx_th_s_hidden_2.setName("");
      _jspx_th_s_hidden_2.setId("deviceId");
      int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
      if (_jspx_th_s_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody.reuse(_jspx_th_s_hidden_2);
      _jspx_th_s_hidden_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_2, _jsp_getInstanceManager(), _jspx_th_s_hidden_2_reused);
    }
    return false;
  }

  /**
   * Hidden field with id moMainType.
   */
  private boolean _jspx_meth_s_005fhidden_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_3 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_3_reused = false;
    try {
      _jspx_th_s_hidden_3.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_hidden_3.setValue("");
      _jspx_th_s_hidden_3.setName("");
      _jspx_th_s_hidden_3.setId("moMainType");
      int _jspx_eval_s_hidden_3 = _jspx_th_s_hidden_3.doStartTag();
      if (_jspx_th_s_hidden_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody.reuse(_jspx_th_s_hidden_3);
      _jspx_th_s_hidden_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_3, _jsp_getInstanceManager(), _jspx_th_s_hidden_3_reused);
    }
    return false;
  }

  /**
   * Hidden field with id moSubType.
   */
  private boolean _jspx_meth_s_005fhidden_005f4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_4 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_4_reused = false;
    try {
      _jspx_th_s_hidden_4.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_hidden_4.setValue("");
      _jspx_th_s_hidden_4.setName("");
      _jspx_th_s_hidden_4.setId("moSubType");
      int _jspx_eval_s_hidden_4 = _jspx_th_s_hidden_4.doStartTag();
      if (_jspx_th_s_hidden_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody.reuse(_jspx_th_s_hidden_4);
      _jspx_th_s_hidden_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_4, _jsp_getInstanceManager(), _jspx_th_s_hidden_4_reused);
    }
    return false;
  }

  /**
   * Checkbox for the custom level. Clicking it runs filterUndefined().
   */
  private boolean _jspx_meth_lego_005fcheckbox_005f7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_fieldset_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    ExtCheckboxTag _jspx_th_lego_checkbox_7 = (ExtCheckboxTag) _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fonclick_005flabel_005fid_005fnobody.get(ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_7_reused = false;
    try {
      _jspx_th_lego_checkbox_7.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_fieldset_0);
      _jspx_th_lego_checkbox_7.setLabel("%{getText('lego.lab.fault.customlevel')}");
      _jspx_th_lego_checkbox_7.setOnclick("filterUndefined()");
      _jspx_th_lego_checkbox_7.setId("labelCustomed");
      int _jspx_eval_lego_checkbox_7 = _jspx_th_lego_checkbox_7.doStartTag();
      if (_jspx_th_lego_checkbox_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fonclick_005flabel_005fid_005fnobody.reuse(_jspx_th_lego_checkbox_7);
      _jspx_th_lego_checkbox_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_7, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_7_reused);
    }
    return false;
  }

  /**
   * Label text for the alarm level row.
   */
  private boolean _jspx_meth_s_005ftext_005f88(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_88 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_88_reused = false;
    try {
      _jspx_th_s_text_88.setPageContext(_jspx_page_context);
      _jspx_th_s_text_88.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_text_88.setName("lego.lab.fault.alarmLevel");
      int _jspx_eval_s_text_88 = _jspx_th_s_text_88.doStartTag();
      if (_jspx_th_s_text_88.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_88);
      _jspx_th_s_text_88_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_88, _jsp_getInstanceManager(), _jspx_th_s_text_88_reused);
    }
    return false;
  }

  /**
   * The colon is its own message key and is written after the label. It is rendered by this
   * separate helper, not as part of the label text.
   */
  private boolean _jspx_meth_s_005ftext_005f89(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_89 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_89_reused = false;
    try {
      _jspx_th_s_text_89.setPageContext(_jspx_page_context);
      _jspx_th_s_text_89.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_text_89.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_89 = _jspx_th_s_text_89.doStartTag();
      if (_jspx_th_s_text_89.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_89);
      _jspx_th_s_text_89_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_89, _jsp_getInstanceManager(), _jspx_th_s_text_89_reused);
    }
    return false;
  }

  /**
   * Alarm-level checkbox group. Items come from checkboxList: each entry's "value" property is the
   * key and its "label" property is the shown text.
   */
  private boolean _jspx_meth_lego_005fcheckboxgroup_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_fieldset_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkboxgroup
    CheckboxGroupTag _jspx_th_lego_checkboxgroup_0 = (CheckboxGroupTag) _005fjspx_005ftagPool_005flego_005fcheckboxgroup_0026_005fvalue_005ftableLayout_005fonkeydown_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fnobody.get(CheckboxGroupTag.class);
    boolean _jspx_th_lego_checkboxgroup_0_reused = false;
    try {
      _jspx_th_lego_checkboxgroup_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkboxgroup_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_fieldset_0);
      _jspx_th_lego_checkboxgroup_0.setListValue("label");
      _jspx_th_lego_checkboxgroup_0.setList("checkboxList");
      // A comma-separated list of four keys, matched against the item keys from checkboxList.
      _jspx_th_lego_checkboxgroup_0.setValue("1,2,3,4");
      _jspx_th_lego_checkboxgroup_0.setName("alarmLevel");
      _jspx_th_lego_checkboxgroup_0.setListKey("value");
      _jspx_th_lego_checkboxgroup_0.setId("alarmLevel");
      _jspx_th_lego_checkboxgroup_0.setTableLayout("true");
      // Both keyboard and mouse input run levelFilter(), so toggling a box from the keyboard
      // filters the same way a click does.
      _jspx_th_lego_checkboxgroup_0.setOnkeydown("levelFilter()");
      _jspx_th_lego_checkboxgroup_0.setOnclick("levelFilter()");
      int _jspx_eval_lego_checkboxgroup_0 = _jspx_th_lego_checkboxgroup_0.doStartTag();
      if (_jspx_th_lego_checkboxgroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckboxgroup_0026_005fvalue_005ftableLayout_005fonkeydown_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fnobody.reuse(_jspx_th_lego_checkboxgroup_0);
      _jspx_th_lego_checkboxgroup_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkboxgroup_0, _jsp_getInstanceManager(), _jspx_th_lego_checkboxgroup_0_reused);
    }
    return false;
  }

  /**
   * Label text for the phone field of form 2.
   */
  private boolean _jspx_meth_s_005ftext_005f90(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_90 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_90_reused = false;
    try {
      _jspx_th_s_text_90.setPageContext(_jspx_page_context);
      _jspx_th_s_text_90.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_2);
      _jspx_th_s_text_90.setName("lego.lab.fault.notify.phone");
      int _jspx_eval_s_text_90 = _jspx_th_s_text_90.doStartTag();
      if (_jspx_th_s_text_90.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_90);
      _jspx_th_s_text_90_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_90, _jsp_getInstanceManager(), _jspx_th_s_text_90_reused);
    }
    return false;
  }

  /**
   * Colon written after the phone label.
   */
  private boolean _jspx_meth_s_005ftext_005f91(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_91 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_91_reused = false;
    try {
      _jspx_th_s_text_91.setPageContext(_jspx_page_context);
      _jspx_th_s_text_91.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_2);
      _jspx_th_s_text_91.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_91 = _jspx_th_s_text_91.doStartTag();
      if (_jspx_th_s_text_91.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_91);
      _jspx_th_s_text_91_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_91, _jsp_getInstanceManager(), _jspx_th_s_text_91_reused);
    }
    return false;
  }

  /**
   * Phone-number text field in fieldset 1. It is not required; length and pattern rules are passed
   * to the tag.
   */
  private boolean _jspx_meth_lego_005ftextfield_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_fieldset_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    TextFieldTag _jspx_th_lego_textfield_2 = (TextFieldTag) _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fminlength_005fmaxlength_005fmaxLengthText_005fid_005fnobody.get(TextFieldTag.class);
    boolean _jspx_th_lego_textfield_2_reused = false;
    try {
      _jspx_th_lego_textfield_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_fieldset_1);
      _jspx_th_lego_textfield_2.setName("");
      _jspx_th_lego_textfield_2.setId("phone");
      // Lengths are given as strings: at least 8 and at most 32 characters. For example, "1234567"
      // is one character short.
      _jspx_th_lego_textfield_2.setMaxlength("32");
      _jspx_th_lego_textfield_2.setMinlength("8");
      _jspx_th_lego_textfield_2.setRequired("false");
      // The Java escapes "\\+" and "\\d" become \+ and \d, so the pattern allows one optional
      // leading plus followed only by digits. "+12345678" matches, while "12-345678" and
      // "++12345678" do not.
      _jspx_th_lego_textfield_2.setRegex("/^[\\+]{0,1}\\d+$/");
      // The regexText message is shown when the pattern fails. maxLengthText, on the next line, is
      // a separate message for the length rule.
      _jspx_th_lego_textfield_2.setRegexText("%{getText('lego.ver.fault.phonenotnumber')}");
      _jspx_th_lego_textfield_2.setMaxLengthText("%{getText('lego.ver.fault.phonenotnumber.state')}");
      int _jspx_eval_lego_textfield_2 = _jspx_th_lego_textfield_2.doStartTag();
      if (_jspx_th_lego_textfield_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fminlength_005fmaxlength_005fmaxLengthText_005fid_005fnobody.reuse(_jspx_th_lego_textfield_2);
      _jspx_th_lego_textfield_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_2, _jsp_getInstanceManager(), _jspx_th_lego_textfield_2_reused);
    }
    return false;
  }

  /**
   * Remark text shown with the phone field.
   */
  private boolean _jspx_meth_s_005ftext_005f92(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_92 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_92_reused = false;
    try {
      _jspx_th_s_text_92.setPageContext(_jspx_page_context);
      _jspx_th_s_text_92.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_2);
      _jspx_th_s_text_92.setName("lego.lab.fault.notify.phoneremark");
      int _jspx_eval_s_text_92 = _jspx_th_s_text_92.doStartTag();
      if (_jspx_th_s_text_92.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_92);
      _jspx_th_s_text_92_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_92, _jsp_getInstanceManager(), _jspx_th_s_text_92_reused);
    }
    return false;
  }

  /**
   * Colon written after the phone remark.
   */
  private boolean _jspx_meth_s_005ftext_005f93(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_93 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_93_reused = false;
    try {
      _jspx_th_s_text_93.setPageContext(_jspx_page_context);
      _jspx_th_s_text_93.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_2);
      _jspx_th_s_text_93.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_93 = _jspx_th_s_text_93.doStartTag();
      if (_jspx_th_s_text_93.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_93);
      _jspx_th_s_text_93_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_93, _jsp_getInstanceManager(), _jspx_th_s_text_93_reused);
    }
    return false;
  }

/**
 * Renders the phoneRemark textfield. A true return means the tag asked to skip the rest of the
 * page, and the caller must stop rendering.
 */
private boolean _jspx_meth_lego_005ftextfield_005f3(JspTag _jspx_parent, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  lego:textfield
	TextFieldTag _jspx_th_lego_005ftextfield_005f3 = (TextFieldTag) _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody.get(TextFieldTag.class);
	// Stays false until the handler is handed back to the pool. The finally block relies on it to
	// decide how to release the handler.
	boolean _jspx_th_lego_005ftextfield_005f3_reused = false;
	try {
		// The page context and parent are set before any attribute and before doStartTag, as the
		// Tag contract requires.
		_jspx_th_lego_005ftextfield_005f3.setPageContext(_jspx_page_context);
		_jspx_th_lego_005ftextfield_005f3.setParent((Tag) _jspx_parent);
		_jspx_th_lego_005ftextfield_005f3.setName("");
		_jspx_th_lego_005ftextfield_005f3.setId("phoneRemark");
		_jspx_th_lego_005ftextfield_005f3.setMaxlength("32");
		_jspx_th_lego_005ftextfield_005f3.setRequired("false");
		// The field allows CJK characters, word characters, space and the listed punctuation.
		// Inside the brackets "|" is a literal pipe, not alternation, so the pipe is itself
		// allowed. The "*" lets an empty value match, which fits required false.
		_jspx_th_lego_005ftextfield_005f3.setRegex("/^[\\u4e00-\\u9fa5\\w|=|\\-|_|!|@|$|%|\\*|\\(|\\^|\\)|\\||:|;|\\,|\\.|\\+|\\}|\\{ ]*$/");
		_jspx_th_lego_005ftextfield_005f3.setRegexText("%{getText('legotag.valid.phoneRemark')}");
		_jspx_th_lego_005ftextfield_005f3.doStartTag();
		// When doEndTag returns SKIP_PAGE, return at once without reuse, so the handler is
		// released in finally instead.
		if (_jspx_th_lego_005ftextfield_005f3.doEndTag() == Tag.SKIP_PAGE)
			return true;
		// The handler goes back to the pool only after a normal end.
		_005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody.reuse(_jspx_th_lego_005ftextfield_005f3);
		_jspx_th_lego_005ftextfield_005f3_reused = true;
	} finally {
		// Runs on every exit path. If an exception or SKIP_PAGE left the flag false, releaseTag
		// disposes of the handler instead of leaving it pooled.
		JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftextfield_005f3, _jsp_getInstanceManager(), _jspx_th_lego_005ftextfield_005f3_reused);
	}
	return false;
}

/**
 * Writes the message for key lego.lab.fault.sync.create.
 */
private boolean _jspx_meth_s_005ftext_005f94(JspTag _jspx_parent, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  s:text
	TextTag _jspx_th_s_005ftext_005f94 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
	boolean _jspx_th_s_005ftext_005f94_reused = false;
	try {
		_jspx_th_s_005ftext_005f94.setPageContext(_jspx_page_context);
		_jspx_th_s_005ftext_005f94.setParent((Tag) _jspx_parent);
		_jspx_th_s_005ftext_005f94.setName("lego.lab.fault.sync.create");
		_jspx_th_s_005ftext_005f94.doStartTag();
		if (_jspx_th_s_005ftext_005f94.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f94);
		_jspx_th_s_005ftext_005f94_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f94, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f94_reused);
	}
	return false;
}

/**
 * Renders the phoneGrid with three columns in fixed order: phone, phone remark, operation. A true
 * return from any child stops the whole page.
 */
private boolean _jspx_meth_lego_005fgrid_005f1(JspTag _jspx_parent, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	JspWriter out = _jspx_page_context.getOut();
	//  lego:grid
	GridTag _jspx_th_lego_005fgrid_005f1 = (GridTag) _005fjspx_005ftagPool_005flego_005fgrid_0026_005flist_005fid.get(GridTag.class);
	boolean _jspx_th_lego_005fgrid_005f1_reused = false;
	try {
		_jspx_th_lego_005fgrid_005f1.setPageContext(_jspx_page_context);
		_jspx_th_lego_005fgrid_005f1.setParent((Tag) _jspx_parent);
		// The list name is passed as written. The grid reads its rows from it.
		_jspx_th_lego_005fgrid_005f1.setList("phonelList");
		_jspx_th_lego_005fgrid_005f1.setId("phoneGrid");
		int _jspx_eval_lego_005fgrid_005f1 = _jspx_th_lego_005fgrid_005f1.doStartTag();
		// On SKIP_BODY the columns are not rendered, but doEndTag still runs.
		if (_jspx_eval_lego_005fgrid_005f1 != Tag.SKIP_BODY) {
			// Any result other than EVAL_BODY_INCLUDE means buffered body output. From here out
			// writes into a body content the grid processes itself.
			if (_jspx_eval_lego_005fgrid_005f1 != Tag.EVAL_BODY_INCLUDE) {
				out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fgrid_005f1);
			}
			// The body is written again for each pass while doAfterBody returns EVAL_BODY_AGAIN.
			do {
				out.write("\n\t\t\t\t\t\t\t");
				if (_jspx_meth_lego_005fcolumn_005f4(_jspx_th_lego_005fgrid_005f1, _jspx_page_context))
					return true;
				out.write("\n\t\t\t\t\t\t\t");
				if (_jspx_meth_lego_005fcolumn_005f5(_jspx_th_lego_005fgrid_005f1, _jspx_page_context))
					return true;
				out.write("\n\t\t\t\t\t\t\t");
				if (_jspx_meth_lego_005fcolumn_005f6(_jspx_th_lego_005fgrid_005f1, _jspx_page_context))
					return true;
				out.write("\n\t\t\t\t\t\t");
				int evalDoAfterBody = _jspx_th_lego_005fgrid_005f1.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
			// Restores the enclosing writer. It must pair with startBufferedBody under the same
			// condition, or later output goes to the wrong writer.
			if (_jspx_eval_lego_005fgrid_005f1 != Tag.EVAL_BODY_INCLUDE)
				out = _jspx_page_context.popBody();
		}
		if (_jspx_th_lego_005fgrid_005f1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005flego_005fgrid_0026_005flist_005fid.reuse(_jspx_th_lego_005fgrid_005f1);
		_jspx_th_lego_005fgrid_005f1_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fgrid_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fgrid_005f1_reused);
	}
	return false;
}

/**
 * Phone column: the head comes from a message key, and the cell shows optionName.
 */
private boolean _jspx_meth_lego_005fcolumn_005f4(JspTag _jspx_th_lego_005fgrid_005f1, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	JspWriter out = _jspx_page_context.getOut();
	//  lego:column
	ColumnTag _jspx_th_lego_005fcolumn_005f4 = (ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.get(ColumnTag.class);
	boolean _jspx_th_lego_005fcolumn_005f4_reused = false;
	try {
		_jspx_th_lego_005fcolumn_005f4.setPageContext(_jspx_page_context);
		// The grid is the parent, so the column can find its grid through getParent.
		_jspx_th_lego_005fcolumn_005f4.setParent((Tag) _jspx_th_lego_005fgrid_005f1);
		_jspx_th_lego_005fcolumn_005f4.setName("optionName");
		// The value and title use the same expression, so each cell's tooltip matches its text.
		_jspx_th_lego_005fcolumn_005f4.setValue("%{optionName}");
		_jspx_th_lego_005fcolumn_005f4.setTitle("%{optionName}");
		_jspx_th_lego_005fcolumn_005f4.setHead("%{getText('lego.lab.fault.notify.phone')}");
		int _jspx_eval_lego_005fcolumn_005f4 = _jspx_th_lego_005fcolumn_005f4.doStartTag();
		if (_jspx_eval_lego_005fcolumn_005f4 != Tag.SKIP_BODY) {
			if (_jspx_eval_lego_005fcolumn_005f4 != Tag.EVAL_BODY_INCLUDE) {
				out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f4);
			}
			do {
				out.write("\n\t\t\t\t\t\t\t\t");
				if (_jspx_meth_s_005fproperty_005f4(_jspx_th_lego_005fcolumn_005f4, _jspx_page_context))
					return true;
				out.write("\n\t\t\t\t\t\t\t");
				int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f4.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
			if (_jspx_eval_lego_005fcolumn_005f4 != Tag.EVAL_BODY_INCLUDE)
				out = _jspx_page_context.popBody();
		}
		if (_jspx_th_lego_005fcolumn_005f4.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f4);
		_jspx_th_lego_005fcolumn_005f4_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f4, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f4_reused);
	}
	return false;
}

/**
 * Writes the optionName property inside the phone column body.
 */
private boolean _jspx_meth_s_005fproperty_005f4(JspTag _jspx_th_lego_005fcolumn_005f4, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  s:property
	PropertyTag _jspx_th_s_005fproperty_005f4 = (PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(PropertyTag.class);
	boolean _jspx_th_s_005fproperty_005f4_reused = false;
	try {
		_jspx_th_s_005fproperty_005f4.setPageContext(_jspx_page_context);
		_jspx_th_s_005fproperty_005f4.setParent((Tag) _jspx_th_lego_005fcolumn_005f4);
		_jspx_th_s_005fproperty_005f4.setValue("optionName");
		_jspx_th_s_005fproperty_005f4.doStartTag();
		if (_jspx_th_s_005fproperty_005f4.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f4);
		_jspx_th_s_005fproperty_005f4_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f4, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f4_reused);
	}
	return false;
}

/**
 * Phone remark column, built the same way as the phone column but bound to optionNameRemark.
 */
private boolean _jspx_meth_lego_005fcolumn_005f5(JspTag _jspx_th_lego_005fgrid_005f1, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	JspWriter out = _jspx_page_context.getOut();
	//  lego:column
	ColumnTag _jspx_th_lego_005fcolumn_005f5 = (ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.get(ColumnTag.class);
	boolean _jspx_th_lego_005fcolumn_005f5_reused = false;
	try {
		_jspx_th_lego_005fcolumn_005f5.setPageContext(_jspx_page_context);
		_jspx_th_lego_005fcolumn_005f5.setParent((Tag) _jspx_th_lego_005fgrid_005f1);
		_jspx_th_lego_005fcolumn_005f5.setName("optionNameRemark");
		_jspx_th_lego_005fcolumn_005f5.setValue("%{optionNameRemark}");
		_jspx_th_lego_005fcolumn_005f5.setTitle("%{optionNameRemark}");
		_jspx_th_lego_005fcolumn_005f5.setHead("%{getText('lego.lab.fault.notify.phoneremark')}");
		int _jspx_eval_lego_005fcolumn_005f5 = _jspx_th_lego_005fcolumn_005f5.doStartTag();
		if (_jspx_eval_lego_005fcolumn_005f5 != Tag.SKIP_BODY) {
			if (_jspx_eval_lego_005fcolumn_005f5 != Tag.EVAL_BODY_INCLUDE) {
				out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f5);
			}
			do {
				out.write("\n\t\t\t\t\t\t\t\t");
				if (_jspx_meth_s_005fproperty_005f5(_jspx_th_lego_005fcolumn_005f5, _jspx_page_context))
					return true;
				out.write("\n\t\t\t\t\t\t\t");
				int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f5.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
			if (_jspx_eval_lego_005fcolumn_005f5 != Tag.EVAL_BODY_INCLUDE)
				out = _jspx_page_context.popBody();
		}
		if (_jspx_th_lego_005fcolumn_005f5.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f5);
		_jspx_th_lego_005fcolumn_005f5_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f5, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f5_reused);
	}
	return false;
}

/**
 * Writes the optionNameRemark property inside the remark column body.
 */
private boolean _jspx_meth_s_005fproperty_005f5(JspTag _jspx_th_lego_005fcolumn_005f5, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  s:property
	PropertyTag _jspx_th_s_005fproperty_005f5 = (PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(PropertyTag.class);
	boolean _jspx_th_s_005fproperty_005f5_reused = false;
	try {
		_jspx_th_s_005fproperty_005f5.setPageContext(_jspx_page_context);
		_jspx_th_s_005fproperty_005f5.setParent((Tag) _jspx_th_lego_005fcolumn_005f5);
		_jspx_th_s_005fproperty_005f5.setValue("optionNameRemark");
		_jspx_th_s_005fproperty_005f5.doStartTag();
		if (_jspx_th_s_005fproperty_005f5.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f5);
		_jspx_th_s_005fproperty_005f5_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f5, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f5_reused);
	}
	return false;
}

/**
 * Operation column with a fixed width. Its body shows the operation property for each row.
 */
private boolean _jspx_meth_lego_005fcolumn_005f6(JspTag _jspx_th_lego_005fgrid_005f1, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	JspWriter out = _jspx_page_context.getOut();
	//  lego:column
	ColumnTag _jspx_th_lego_005fcolumn_005f6 = (ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.get(ColumnTag.class);
	boolean _jspx_th_lego_005fcolumn_005f6_reused = false;
	try {
		_jspx_th_lego_005fcolumn_005f6.setPageContext(_jspx_page_context);
		_jspx_th_lego_005fcolumn_005f6.setParent((Tag) _jspx_th_lego_005fgrid_005f1);
		_jspx_th_lego_005fcolumn_005f6.setName("operation");
		_jspx_th_lego_005fcolumn_005f6.setWidth("100");
		_jspx_th_lego_005fcolumn_005f6.setHead("%{getText('lego.lab.nms.operation')}");
		int _jspx_eval_lego_005fcolumn_005f6 = _jspx_th_lego_005fcolumn_005f6.doStartTag();
		if (_jspx_eval_lego_005fcolumn_005f6 != Tag.SKIP_BODY) {
			if (_jspx_eval_lego_005fcolumn_005f6 != Tag.EVAL_BODY_INCLUDE) {
				out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f6);
			}
			do {
				out.write("\n\t\t\t\t\t\t\t\t");
				if (_jspx_meth_s_005fproperty_005f6(_jspx_th_lego_005fcolumn_005f6, _jspx_page_context))
					return true;
				out.write("\n\t\t\t\t\t\t\t");
				int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f6.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
			if (_jspx_eval_lego_005fcolumn_005f6 != Tag.EVAL_BODY_INCLUDE)
				out = _jspx_page_context.popBody();
		}
		if (_jspx_th_lego_005fcolumn_005f6.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f6);
		_jspx_th_lego_005fcolumn_005f6_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f6, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f6_reused);
	}
	return false;
}

/**
 * Writes the operation property inside the operation column body.
 */
private boolean _jspx_meth_s_005fproperty_005f6(JspTag _jspx_th_lego_005fcolumn_005f6, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  s:property
	PropertyTag _jspx_th_s_005fproperty_005f6 = (PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(PropertyTag.class);
	boolean _jspx_th_s_005fproperty_005f6_reused = false;
	try {
		_jspx_th_s_005fproperty_005f6.setPageContext(_jspx_page_context);
		_jspx_th_s_005fproperty_005f6.setParent((Tag) _jspx_th_lego_005fcolumn_005f6);
		_jspx_th_s_005fproperty_005f6.setValue("operation");
		_jspx_th_s_005fproperty_005f6.doStartTag();
		if (_jspx_th_s_005fproperty_005f6.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f6);
		_jspx_th_s_005fproperty_005f6_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f6, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f6_reused);
	}
	return false;
}

/**
 * Writes the label for key lego.lab.fault.notify.email.
 */
private boolean _jspx_meth_s_005ftext_005f95(JspTag _jspx_parent, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  s:text
	TextTag _jspx_th_s_005ftext_005f95 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
	boolean _jspx_th_s_005ftext_005f95_reused = false;
	try {
		_jspx_th_s_005ftext_005f95.setPageContext(_jspx_page_context);
		_jspx_th_s_005ftext_005f95.setParent((Tag) _jspx_parent);
		_jspx_th_s_005ftext_005f95.setName("lego.lab.fault.notify.email");
		_jspx_th_s_005ftext_005f95.doStartTag();
		if (_jspx_th_s_005ftext_005f95.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f95);
		_jspx_th_s_005ftext_005f95_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f95, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f95_reused);
	}
	return false;
}

/**
 * Writes the colon message after the email label. The same key is written again after the email
 * remark label.
 */
private boolean _jspx_meth_s_005ftext_005f96(JspTag _jspx_parent, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  s:text
	TextTag _jspx_th_s_005ftext_005f96 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
	boolean _jspx_th_s_005ftext_005f96_reused = false;
	try {
		_jspx_th_s_005ftext_005f96.setPageContext(_jspx_page_context);
		_jspx_th_s_005ftext_005f96.setParent((Tag) _jspx_parent);
		_jspx_th_s_005ftext_005f96.setName("lego.lab.com.colon");
		_jspx_th_s_005ftext_005f96.doStartTag();
		if (_jspx_th_s_005ftext_005f96.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f96);
		_jspx_th_s_005ftext_005f96_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f96, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f96_reused);
	}
	return false;
}

/**
 * Email field. It is optional, length 8 to 64, and must match a simple local@domain pattern.
 */
private boolean _jspx_meth_lego_005ftextfield_005f4(JspTag _jspx_parent, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  lego:textfield
	TextFieldTag _jspx_th_lego_005ftextfield_005f4 = (TextFieldTag) _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fminlength_005fmaxlength_005fmaxLengthText_005fid_005fnobody.get(TextFieldTag.class);
	boolean _jspx_th_lego_005ftextfield_005f4_reused = false;
	try {
		_jspx_th_lego_005ftextfield_005f4.setPageContext(_jspx_page_context);
		_jspx_th_lego_005ftextfield_005f4.setParent((Tag) _jspx_parent);
		_jspx_th_lego_005ftextfield_005f4.setName("");
		_jspx_th_lego_005ftextfield_005f4.setId("email");
		_jspx_th_lego_005ftextfield_005f4.setMaxlength("64");
		_jspx_th_lego_005ftextfield_005f4.setMinlength("8");
		_jspx_th_lego_005ftextfield_005f4.setRequired("false");
		// One "@" between two non-empty runs of letters, digits, ".", "-" and "_". There is no
		// rule on dots, so a.b@c matches.
		_jspx_th_lego_005ftextfield_005f4.setRegex("/^[a-zA-Z0-9\\.\\-_]+@[a-zA-Z0-9-_\\.]+$/");
		_jspx_th_lego_005ftextfield_005f4.setRegexText("%{getText('lego.ver.fault.emailformate')}");
		// Message key used when the value breaks the length limit.
		_jspx_th_lego_005ftextfield_005f4.setMaxLengthText("%{getText('lego.ver.fault.emailformate.state')}");
		_jspx_th_lego_005ftextfield_005f4.doStartTag();
		if (_jspx_th_lego_005ftextfield_005f4.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fminlength_005fmaxlength_005fmaxLengthText_005fid_005fnobody.reuse(_jspx_th_lego_005ftextfield_005f4);
		_jspx_th_lego_005ftextfield_005f4_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftextfield_005f4, _jsp_getInstanceManager(), _jspx_th_lego_005ftextfield_005f4_reused);
	}
	return false;
}

/**
 * Writes the label for key lego.lab.fault.notify.emailremark.
 */
private boolean _jspx_meth_s_005ftext_005f97(JspTag _jspx_parent, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  s:text
	TextTag _jspx_th_s_005ftext_005f97 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
	boolean _jspx_th_s_005ftext_005f97_reused = false;
	try {
		_jspx_th_s_005ftext_005f97.setPageContext(_jspx_page_context);
		_jspx_th_s_005ftext_005f97.setParent((Tag) _jspx_parent);
		_jspx_th_s_005ftext_005f97.setName("lego.lab.fault.notify.emailremark");
		_jspx_th_s_005ftext_005f97.doStartTag();
		if (_jspx_th_s_005ftext_005f97.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f97);
		_jspx_th_s_005ftext_005f97_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f97, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f97_reused);
	}
	return false;
}

private boolean _jspx_meth_s_005ftext_005f98(JspTag _jspx_parent, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  s:text
	TextTag _jspx_th_s_005ftext_005f98 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
	boolean _jspx_th_s_005ftext_005f98_reused = false;
	try {
		_jspx_th_s_005ftext_005f98.setPageContext(_jspx_page_context);
		_jspx_th_s_005ftext_005f98.setParent((Tag) _jspx_parent);
		_jspx_th_s_005ftext_005f98.setName("lego.lab.com.colon");
		_jspx_th_s_005ftext_005f98.doStartTag();
		if (_jspx_th_s_005ftext_005f98.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f98);
		_jspx_th_s_005ftext_005f98_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f98, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f98_reused);
	}
	return false;
}

/**
 * Email remark field. It is optional with at most 32 characters.
 */
private boolean _jspx_meth_lego_005ftextfield_005f5(JspTag _jspx_parent, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  lego:textfield
	TextFieldTag _jspx_th_lego_005ftextfield_005f5 = (TextFieldTag) _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody.get(TextFieldTag.class);
	boolean _jspx_th_lego_005ftextfield_005f5_reused = false;
	try {
		_jspx_th_lego_005ftextfield_005f5.setPageContext(_jspx_page_context);
		_jspx_th_lego_005ftextfield_005f5.setParent((Tag) _jspx_parent);
		_jspx_th_lego_005ftextfield_005f5.setName("");
		_jspx_th_lego_005ftextfield_005f5.setId("emailremark");
		_jspx_th_lego_005ftextfield_005f5.setMaxlength("32");
		_jspx_th_lego_005ftextfield_005f5.setRequired("false");
		// The lookaheads reject "null" as a whole value or as a word set off by whitespace. The
		// "i" flag makes this apply to NULL and Null too. So "call null here" fails, while
		// "nullify" and "x,null" pass. The character class then allows CJK, CJK punctuation, word
		// characters, whitespace and the listed ASCII symbols.
		_jspx_th_lego_005ftextfield_005f5.setRegex("/^(?!\\s*null$)(?![\\s\\S]*[\\s]+null$)(?!\\s*null\\s{1}[\\s\\S]*$)(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\\u4E00-\\u9FA5。，：；！？、《》“”‘’￥（）【】…\\w\\s!@#$%^*_+\\-=\\[\\]{};\\\\:\\|,.\\/?]*$/ig");
		_jspx_th_lego_005ftextfield_005f5.setRegexText("%{getText('atic.field.description.regexText')}");
		_jspx_th_lego_005ftextfield_005f5.doStartTag();
		if (_jspx_th_lego_005ftextfield_005f5.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody.reuse(_jspx_th_lego_005ftextfield_005f5);
		_jspx_th_lego_005ftextfield_005f5_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftextfield_005f5, _jsp_getInstanceManager(), _jspx_th_lego_005ftextfield_005f5_reused);
	}
	return false;
}

/**
 * Writes the lego.lab.fault.sync.create text a second time, the same key as the earlier create
 * text.
 */
private boolean _jspx_meth_s_005ftext_005f99(JspTag _jspx_parent, PageContext _jspx_page_context)
	throws Throwable {
	PageContext pageContext = _jspx_page_context;
	_jspx_page_context.getOut();
	//  s:text
	TextTag _jspx_th_s_005ftext_005f99 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
	boolean _jspx_th_s_005ftext_005f99_reused = false;
	try {
		_jspx_th_s_005ftext_005f99.setPageContext(_jspx_page_context);
		_jspx_th_s_005ftext_005f99.setParent((Tag) _jspx_parent);
		_jspx_th_s_005ftext_005f99.setName("lego.lab.fault.sync.create");
		_jspx_th_s_005ftext_005f99.doStartTag();
		if (_jspx_th_s_005ftext_005f99.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f99);
		_jspx_th_s_005ftext_005f99_reused = true;
	} finally {
		JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f99, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f99_reused);
	}
	return false;
}


  /**
   * Renders the grid bound to the list named emailList, with client id emailGrid. Its three
   * columns come in this order: email, remark, operation. Returns true only when the rest of the
   * page must be skipped. The parent passed in must implement Tag, or the cast in setParent fails.
   */
  private boolean _jspx_meth_lego_005fgrid_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_fieldset_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lg_grid_0 = (com.hs.lego.tags.tag.GridTag) _005fjspx_005ftagPool_005flego_005fgrid_0026_005flist_005fid
        .get(com.hs.lego.tags.tag.GridTag.class);
    // Stays false until the handler is back in its pool. On an exception or a SKIP_PAGE return,
    // the finally block hands releaseTag a false flag, so a handler that stopped midway never
    // returns to the pool for a later request.
    boolean _jspx_th_lg_grid_0_reused = false;
    try {
      _jspx_th_lg_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lg_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_fieldset_0);
      _jspx_th_lg_grid_0.setList("emailList");
      _jspx_th_lg_grid_0.setId("emailGrid");
      int _jspx_eval_lg_grid_0 = _jspx_th_lg_grid_0.doStartTag();
      if (_jspx_eval_lg_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lg_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Any start result other than SKIP_BODY or EVAL_BODY_INCLUDE means the tag asked for a
          // buffered body. The local out is swapped for a body writer that the grid reads back, so
          // every write in the loop must go through this local out, not the page writer.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lg_grid_0);
        }
        // The body is written at least once. It repeats only while doAfterBody returns
        // EVAL_BODY_AGAIN, which lets the grid emit its column template more than once.
        do {
          out.write("\n" + "\t\t\t\t\t\t\t");
          // A true result means a nested tag's doEndTag returned SKIP_PAGE. It is passed straight
          // up, so no caller writes anything further.
          if (_jspx_meth_lego_005fcolumn_005f7((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_grid_0, _jspx_page_context))
            return true;
          out.write("\n" + "\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f8((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_grid_0, _jspx_page_context))
            return true;
          out.write("\n" + "\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f9((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_grid_0, _jspx_page_context))
            return true;
          out.write("\t\n" + "\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lg_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lg_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the enclosing writer pushed by startBufferedBody. The push and this pop must
          // stay paired under the same condition, or later page output lands in the grid's buffer.
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE ends rendering here. The reuse call below is then not reached, so the handler
      // leaves through releaseTag as not reused.
      if (_jspx_th_lg_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // The handler came from this pool because this pool is keyed on list and id. Putting it back
      // in a different pool would hand it to a tag with another attribute set.
      _005fjspx_005ftagPool_005flego_005fgrid_0026_005flist_005fid.reuse(_jspx_th_lg_grid_0);
      _jspx_th_lg_grid_0_reused = true;
    } finally {
      // Runs on every exit path, including exceptions and early returns, so each handler taken
      // from a pool is either reused or released exactly once.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_grid_0, _jsp_getInstanceManager(),
              _jspx_th_lg_grid_0_reused);
    }
    return false;
  }

  /**
   * Email column: name, value and title all read optionName from the current row. The header text
   * comes from a resource key.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f7(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lg_column_0 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lg_column_0_reused = false;
    try {
      _jspx_th_lg_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lg_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_grid_0);
      _jspx_th_lg_column_0.setName("optionName");
      // The %{...} form is an OGNL expression evaluated against the value stack for each row,
      // unlike the plain name set just above.
      _jspx_th_lg_column_0.setValue("%{optionName}");
      _jspx_th_lg_column_0.setTitle("%{optionName}");
      _jspx_th_lg_column_0.setHead("%{getText('lego.lab.fault.notify.email')}");
      int _jspx_eval_lg_column_0 = _jspx_th_lg_column_0.doStartTag();
      if (_jspx_eval_lg_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lg_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lg_column_0);
        }
        do {
          out.write("\n" + "\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f7((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_column_0, _jspx_page_context))
            return true;
          out.write("\n" + "\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lg_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lg_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lg_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.reuse(_jspx_th_lg_column_0);
      _jspx_th_lg_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_column_0, _jsp_getInstanceManager(),
              _jspx_th_lg_column_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005fproperty_005f7(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_column_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_column_0);
      // A plain name is still looked up on the value stack, so this prints the current row's
      // optionName as the column body.
      _jspx_th_s_property_0.setValue("optionName");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      // This tag has no body, so only the end call decides whether the page continues.
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(),
              _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Remark column, same shape as the email column but bound to optionNameRemark and its own header
   * key.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f8(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lg_column_1 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lg_column_1_reused = false;
    try {
      _jspx_th_lg_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lg_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_grid_0);
      _jspx_th_lg_column_1.setName("optionNameRemark");
      _jspx_th_lg_column_1.setValue("%{optionNameRemark}");
      _jspx_th_lg_column_1.setTitle("%{optionNameRemark}");
      _jspx_th_lg_column_1.setHead("%{getText('lego.lab.fault.notify.emailremark')}");
      int _jspx_eval_lg_column_1 = _jspx_th_lg_column_1.doStartTag();
      if (_jspx_eval_lg_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lg_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lg_column_1);
        }
        do {
          out.write("\n" + "\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f8((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_column_1, _jspx_page_context))
            return true;
          out.write("\n" + "\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lg_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lg_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lg_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.reuse(_jspx_th_lg_column_1);
      _jspx_th_lg_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_column_1, _jsp_getInstanceManager(),
              _jspx_th_lg_column_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005fproperty_005f8(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_column_1);
      _jspx_th_s_property_1.setValue("optionNameRemark");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(),
              _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Operation column. It sets a width and no value or title, so it uses the pool keyed on width,
   * name and head rather than the one the other two columns share.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f9(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lg_column_2 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lg_column_2_reused = false;
    try {
      _jspx_th_lg_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lg_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_grid_0);
      _jspx_th_lg_column_2.setName("operation");
      // Tag attributes are passed as strings, so the width is given as the text "100".
      _jspx_th_lg_column_2.setWidth("100");
      _jspx_th_lg_column_2.setHead("%{getText('lego.lab.nms.operation')}");
      int _jspx_eval_lg_column_2 = _jspx_th_lg_column_2.doStartTag();
      if (_jspx_eval_lg_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lg_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lg_column_2);
        }
        do {
          out.write("\n" + "\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f9((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_column_2, _jspx_page_context))
            return true;
          out.write("\n" + "\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lg_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lg_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lg_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.reuse(_jspx_th_lg_column_2);
      _jspx_th_lg_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_column_2, _jsp_getInstanceManager(),
              _jspx_th_lg_column_2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005fproperty_005f9(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_column_2);
      // Prints the current row's operation property as the cell content of this column.
      _jspx_th_s_property_2.setValue("operation");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(),
              _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Writes the localized message for the key lego.lab.msg.fault.deleteEmail at this point of the
   * parent tag's body.
   */
  private boolean _jspx_meth_s_005ftext_005f100(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_fieldset_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_fieldset_0);
      _jspx_th_s_text_0.setName("lego.lab.msg.fault.deleteEmail");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized message for the key lego.ver.delbatchdelemail.succeed, with the same
   * pooling and skip rules as the other text tags.
   */
  private boolean _jspx_meth_s_005ftext_005f101(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_fieldset_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_fieldset_0);
      _jspx_th_s_text_1.setName("lego.ver.delbatchdelemail.succeed");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the localized message for the key lego.lab.msg.fault.deletephone.
   */
  private boolean _jspx_meth_s_005ftext_005f102(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_fieldset_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_fieldset_0);
      _jspx_th_s_text_2.setName("lego.lab.msg.fault.deletephone");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the localized message for the key lego.ver.delbatchdelphone.succeed.
   */
  private boolean _jspx_meth_s_005ftext_005f103(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_fieldset_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_fieldset_0);
      _jspx_th_s_text_3.setName("lego.ver.delbatchdelphone.succeed");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Button row holding the previous, next and cancel buttons, written in that order. Returns true
   * if any button or the area itself ends the page.
   */
  private boolean _jspx_meth_lego_005fbuttonArea_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_ui_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _005fjspx_005ftagPool_005flego_005fbuttonArea
        .get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_ui_buttonArea_0_reused = false;
    try {
      _jspx_th_ui_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_parent);
      int _jspx_eval_ui_buttonArea_0 = _jspx_th_ui_buttonArea_0.doStartTag();
      // With SKIP_BODY none of the three buttons is written, but doEndTag still runs for the area.
      if (_jspx_eval_ui_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_ui_buttonArea_0);
        }
        do {
          out.write("\n" + "\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f1((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n" + "\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f2((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n" + "\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f3((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n" + "\t\t\t");
          int evalDoAfterBody = _jspx_th_ui_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ui_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ui_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fbuttonArea.reuse(_jspx_th_ui_buttonArea_0);
      _jspx_th_ui_buttonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_buttonArea_0, _jsp_getInstanceManager(),
              _jspx_th_ui_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Previous button. It is the only button drawn from the pool that includes the disabled
   * attribute, because it alone sets disabled.
   */
  private boolean _jspx_meth_lego_005fbutton_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_buttonArea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_0 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fdisabled_005fnobody
        .get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ui_button_0_reused = false;
    try {
      _jspx_th_ui_button_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_buttonArea_0);
      _jspx_th_ui_button_0.setId("prevBtn");
      _jspx_th_ui_button_0.setValue("%{getText('lego.lab.task.cretetask.btn.priv')}");
      _jspx_th_ui_button_0.setOnclick("prevBtnClick()");
      // The string "true" marks the button as disabled when first rendered, so prevBtnClick()
      // cannot fire from the initial page.
      _jspx_th_ui_button_0.setDisabled("true");
      int _jspx_eval_ui_button_0 = _jspx_th_ui_button_0.doStartTag();
      if (_jspx_th_ui_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fdisabled_005fnobody.reuse(_jspx_th_ui_button_0);
      _jspx_th_ui_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_button_0, _jsp_getInstanceManager(),
              _jspx_th_ui_button_0_reused);
    }
    return false;
  }

  /**
   * Next button; pressing it calls nextBtnClick() in the browser.
   */
  private boolean _jspx_meth_lego_005fbutton_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_buttonArea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_1 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody
        .get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ui_button_1_reused = false;
    try {
      _jspx_th_ui_button_1.setPageContext(_jspx_page_context);
      _jspx_th_ui_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_buttonArea_0);
      _jspx_th_ui_button_1.setId("nextBtn");
      _jspx_th_ui_button_1.setValue("%{getText('lego.lab.task.cretetask.btn.next')}");
      _jspx_th_ui_button_1.setOnclick("nextBtnClick()");
      int _jspx_eval_ui_button_1 = _jspx_th_ui_button_1.doStartTag();
      if (_jspx_th_ui_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_ui_button_1);
      _jspx_th_ui_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_button_1, _jsp_getInstanceManager(),
              _jspx_th_ui_button_1_reused);
    }
    return false;
  }

  /**
   * Cancel button. Its onclick closes, on the client, the window returned by
   * LegoTag.getSelfWindow().
   */
  private boolean _jspx_meth_lego_005fbutton_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_buttonArea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_2 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody
        .get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ui_button_2_reused = false;
    try {
      _jspx_th_ui_button_2.setPageContext(_jspx_page_context);
      _jspx_th_ui_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_buttonArea_0);
      // Page script that looks this button up must use this exact id.
      _jspx_th_ui_button_2.setId("cacelBtn");
      _jspx_th_ui_button_2.setValue("%{getText('lego.lab.com.cancel')}");
      _jspx_th_ui_button_2.setOnclick("LegoTag.getSelfWindow().close();");
      int _jspx_eval_ui_button_2 = _jspx_th_ui_button_2.doStartTag();
      if (_jspx_th_ui_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_ui_button_2);
      _jspx_th_ui_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_button_2, _jsp_getInstanceManager(),
              _jspx_th_ui_button_2_reused);
    }
    return false;
  }
}
