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

}
