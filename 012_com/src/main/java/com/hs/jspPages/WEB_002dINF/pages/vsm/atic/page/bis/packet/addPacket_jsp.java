package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.packet;
import javax.servlet.jsp.JspFactory;

/**
 * Servlet for the addPacket page. Besides the HttpJspBase lifecycle, it reports the page it
 * includes through JspSourceDependent.
 */
public final class addPacket_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by all instances. It is used to reach the JSP application context when the expression
   * factory is first needed.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Maps each included page path to the timestamp the Jasper runtime compares with that file. A
   * change to the header page therefore marks this page as stale.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Sized for the single dependency added below.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523941000L));
  }

  /**
   * Returns the shared static map itself, not a copy, so a change made by a caller is seen by
   * every instance.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Each pool field stays null until _jspInit assigns it, and is released in _jspDestroy.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fhead_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fwindow;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fcssStyle;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalueField_005fvalue_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fdisplayField_005fcssStyle_005fcssClass_005fcombValue_005fcombName;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalue_005fsimpleData_005frequired_005freadonly_005fname_005fitemsHeight_005fid_005fcssStyle_005fcssClass_005fcombValue_005fcombName;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fvalue_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fvalue_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fif_0026_005ftest;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005flabel_005fid_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fcolumnNum_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregex_005fname_005fmaxlength_005fid;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fid_005fcssStyle;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005ftoolbar;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fgrid_0026_005fonselect_005flist_005fid_005fcheckbox;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden_005fhead;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbuttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fdisabled_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody;

  /**
   * Volatile makes the unlocked null check in _jsp_getExpressionFactory sound. Without it, a
   * thread could see the reference before the object it points to is fully published.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Volatile for the same reason as _el_expressionfactory. The instance manager is looked up
   * lazily with the same double-checked pattern.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    // The first check runs without the lock, so once the factory is set, later calls pay no
    // synchronization cost.
    if (_el_expressionfactory == null) {
      synchronized (this) {
        // This is checked again under the lock because two threads can both pass the outer check.
        // Only the first one through creates the factory; the second reuses it.
        if (_el_expressionfactory == null) {
          // This needs getServletConfig(), so it must not be called before the servlet has been
          // initialized.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        // The inner check stops a second lookup when two threads race past the outer one.
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates one pool per tag and exact attribute set on the page, so a handler taken from a pool
   * was always used with the same attributes. getServletConfig() must already return the config
   * when this runs.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005flego_005fhead_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fwindow = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fcssStyle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalueField_005fvalue_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fdisplayField_005fcssStyle_005fcssClass_005fcombValue_005fcombName = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalue_005fsimpleData_005frequired_005freadonly_005fname_005fitemsHeight_005fid_005fcssStyle_005fcssClass_005fcombValue_005fcombName = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fvalue_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fvalue_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fif_0026_005ftest = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005flabel_005fid_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fcolumnNum_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregex_005fname_005fmaxlength_005fid = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fid_005fcssStyle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftoolbar = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fgrid_0026_005fonselect_005flist_005fid_005fcheckbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden_005fhead = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbuttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fdisabled_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit. Each field is dereferenced directly, so this assumes
   * _jspInit has run. A pool added to only one of the two methods either never releases its
   * handlers or throws NullPointerException here.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005flego_005fhead_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fwindow.release();
    _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fcssStyle.release();
    _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus.release();
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid.release();
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText.release();
    _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalueField_005fvalue_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fdisplayField_005fcssStyle_005fcssClass_005fcombValue_005fcombName.release();
    _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalue_005fsimpleData_005frequired_005freadonly_005fname_005fitemsHeight_005fid_005fcssStyle_005fcssClass_005fcombValue_005fcombName.release();
    _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fvalue_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText.release();
    _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fvalue_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid.release();
    _005fjspx_005ftagPool_005fs_005fif_0026_005ftest.release();
    _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005flabel_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fcolumnNum_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregex_005fname_005fmaxlength_005fid.release();
    _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fid_005fcssStyle.release();
    _005fjspx_005ftagPool_005flego_005ftoolbar.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fgrid_0026_005fonselect_005flist_005fid_005fcheckbox.release();
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden.release();
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden_005fhead.release();
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.release();
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.release();
    _005fjspx_005ftagPool_005flego_005fbuttonArea.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fdisabled_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.release();
  }

}
