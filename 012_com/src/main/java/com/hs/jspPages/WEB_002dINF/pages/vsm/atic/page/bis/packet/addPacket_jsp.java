/*
 * Renders the dialog page for adding a packet task as one HTML response. The page has four
 * switchable sections (basic fields, ACL rules, zones, network elements), a button row, and a long
 * inline script that steps between the sections and finally submits the form plus the assembled
 * grid data by AJAX. _jspService writes the static markup and script in document order and hands
 * each custom or Struts tag to a private _jspx_meth_ helper. Each helper takes a handler from a
 * per-tag TagHandlerPool, sets its attributes, runs the start/body/end protocol and returns it to
 * the pool. _jspInit creates the pools and _jspDestroy releases them. A helper returning true
 * means a tag asked to skip the page, and every caller then returns at once.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.packet;
import javax.servlet.jsp.JspFactory;
import com.hs.atic.bis.util.BisConstants;
import com.hs.lego.ui.tag.ComboBoxTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.WindowTag;
import javax.servlet.ServletException;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import com.hs.lego.ui.tag.SwebHeadTag;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import com.hs.lego.ui.tag.NumberFieldTag;
import com.hs.lego.ui.tag.TextFieldTag;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import org.apache.struts2.views.jsp.URLTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;
import com.hs.lego.ui.tag.ExtCheckboxTag;
import com.hs.lego.ui.tag.RadioGroupTag;
import org.apache.struts2.views.jsp.IfTag;
import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.ToolBarTag;

public final class addPacket_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared JSP factory. _jspService uses it to obtain and finally release the per-request
   * PageContext, and the expression-factory getter uses it to reach the application's JSP context.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Maps each statically included file to a last-modified stamp so the container can tell when
   * this page is stale. It is filled once in the static block below and not changed after that.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Capacity 1 matches the single header entry put on the next line.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523941000L));
  }

  /**
   * Gives the container the dependency map built in the static block. Every call returns the same
   * map instance, which holds only the header entry.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Each pool below holds reusable handlers for one tag with one exact attribute set, and the
   * field name spells out the tag and its attributes in encoded form. A helper borrows a handler
   * with get and returns it with reuse only after doEndTag completes normally. All pools are built
   * in _jspInit and released in _jspDestroy, so a new field has to be added in both places.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fhead_005fnobody;
  /**
   * Shared by every s:text that has only a name attribute. That covers the form labels, the colons
   * and all the localized strings written into the script. Handlers are borrowed and returned one
   * call at a time, so one pool serves all of them in turn.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;
  /**
   * Serves PAGE_START, PAGE_SIZE and every grid cell value that the column tags capture from the
   * value stack.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody;
  /**
   * Serves the batch-result URL written into the script and the two help-icon image sources.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody;
  /**
   * Serves the single lego window tag that wraps the whole body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fwindow;
  /**
   * Serves only the basic-info panel, which has no id. The other three panels carry an id and use
   * the pool at 67.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fcssStyle;
  /**
   * Serves the addPacketTaskForm form tag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus;
  /**
   * Serves the hidden token input placed inside the form.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid;
  /**
   * Serves the task-name field, the only text field with required, blankText and regexText. The
   * keyword field uses the shorter pool at 66.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText;
  /**
   * Serves the task-type combobox, which alone has valueField, displayField and oncmbselect. The
   * pool on the next line covers the sampling combobox, which has required and itemsHeight
   * instead.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalueField_005fvalue_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fdisplayField_005fcssStyle_005fcssClass_005fcombValue_005fcombName;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalue_005fsimpleData_005frequired_005freadonly_005fname_005fitemsHeight_005fid_005fcssStyle_005fcssClass_005fcombValue_005fcombName;
  /**
   * Serves the number fields that are required and show blankText: pcap number, hit chance and
   * finger length. The next pool lacks those two attributes and serves only the optional pcap time
   * field.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fvalue_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fvalue_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid;
  /**
   * Serves the single s:if that gates the create-and-start checkbox on a permission test.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fif_0026_005ftest;
  /**
   * Serves both lego checkboxes, createIsStart and forwardingflow. Each has only an id and a
   * label.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005flabel_005fid_005fnobody;
  /**
   * Serves the finger-filter radio group.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fcolumnNum_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregex_005fname_005fmaxlength_005fid;
  /**
   * Serves the ACL, zone and NE panels, each of which has an id so the script can address it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fid_005fcssStyle;
  /**
   * Serves the three toolbars that sit above the ACL, zone and NE grids.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005ftoolbar;
  /**
   * Buttons from this pool start enabled: ACL add, zone add and NE add. The pool on the next line
   * serves the edit and delete buttons, which start disabled and are enabled by the grid selection
   * handlers.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody;
  /**
   * Serves all three grids (aclRuleList, zoneList, neList), which use the same four attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fgrid_0026_005fonselect_005flist_005fid_005fcheckbox;
  /**
   * Serves the hidden id column of each grid.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden;
  /**
   * Serves the hidden ruleNo column, which also has a header text.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden_005fhead;
  /**
   * Serves the six visible ACL columns, which have explicit widths.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead;
  /**
   * Serves the visible zone and NE columns, which have a name and a header but no width.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead;
  /**
   * Serves the button area at the bottom of the window.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbuttonArea;
  /**
   * Serves the Back button, the only button-area button that starts disabled.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fdisabled_005fnobody;
  /**
   * Serves the Next and Close buttons.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody;

  /**
   * Built lazily by _jsp_getExpressionFactory. It is volatile so that the double-checked locking
   * there hands other request threads a fully built object.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Built lazily by _jsp_getInstanceManager with the same volatile, double-checked scheme.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the application's EL expression factory and builds it on the first call. The outer
   * null test lets later calls skip the lock. The inner test runs under a lock on this servlet and
   * stops two threads that both saw null from assigning it twice. getServletConfig must already be
   * set, so the method is only usable after the servlet is initialized.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Returns the instance manager that releaseTag receives in every helper's finally block,
   * creating it on first use with the same double-checked locking as the expression factory. The
   * first tag rendered on the first request therefore triggers its creation.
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
   * Creates one handler pool per tag and attribute combination from the servlet config. It runs
   * once, before any request, so every pool exists before _jspService or a helper calls get. The
   * order of the assignments does not matter, but a field left out here would make its first get
   * fail with a NullPointerException.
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
   * Releases every pool built in _jspInit so the pooled handlers get their release call when the
   * servlet is taken out of service. The list must stay one-for-one with _jspInit.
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


  /**
   * Renders the whole page for one request: the head with the inline script, then the window tag
   * holding the four sections and the button row. Static text is written directly. Tags either run
   * inline here (window, basic panel, form, both comboboxes) or in a helper, and any helper that
   * returns true ends the method early. Exceptions other than SkipPageException go to the
   * page-exception handler, and the page context is released on every path.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // _jspx_out keeps the top-level writer even while out points at a body buffer, so the catch
    // block resets the writer that really reaches the response.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The charset is set before any writer is obtained from the page context, so the whole page
      // is encoded as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page, a session is required, an 8192-character buffer and auto-flush
      // on. While no more than 8192 characters have been flushed, the catch block can still
      // discard a partly written page.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      // Opens the document. The head gets whatever the lego head tag writes, followed by the
      // script include and the inline script.
      out.write("\n\n<html>\n\t<head>\n\t\t");
      // A true return means the tag's doEndTag answered SKIP_PAGE. Returning here leaves the rest
      // of the page unwritten, while the finally block still releases the page context. Every
      // later helper call follows this pattern.
      if (_jspx_meth_lego_005fhead_005f0(_jspx_page_context))
        return;
      // Loads the lego script library that the inline functions call as LegoTag, then opens the
      // script. ADD, EDIT, VIEW and VIEWNE become the window titles for addAcl, editAcl, addZone
      // and addNE.
      out.write("\n\t\t<script type=\"text/javascript\"\n\t\t\tsrc=\"/struts/ext/resources/js/legotag-action.js\"></script>\n\t\t<script type=\"text/javascript\">\n\t\tvar ADD = '");
      if (_jspx_meth_s_005ftext_005f0(_jspx_page_context))
        return;
      out.write("';\n\t\t\n\t\tvar EDIT = '");
      if (_jspx_meth_s_005ftext_005f1(_jspx_page_context))
        return;
      out.write("';\n\t\tvar VIEW = '");
      if (_jspx_meth_s_005ftext_005f2(_jspx_page_context))
        return;
      out.write("';\n\t\t\n\t\tvar VIEWNE = '");
      if (_jspx_meth_s_005ftext_005f3(_jspx_page_context))
        return;
      // PAGE_START and PAGE_SIZE copy the action's start and pageSize into double-quoted strings.
      // refreshPacketListData sends them back so the task list reloads on the same page.
      out.write("';\n\t\tvar PAGE_START = \"");
      if (_jspx_meth_s_005fproperty_005f0(_jspx_page_context))
        return;
      out.write("\";\n\t\tvar PAGE_SIZE = \"");
      if (_jspx_meth_s_005fproperty_005f1(_jspx_page_context))
        return;
      // MAX_LIST is shown when the submit request answers 574002.
      out.write("\";\t\n\t\t\n\t\tvar MAX_LIST = '");
      if (_jspx_meth_s_005ftext_005f4(_jspx_page_context))
        return;
      // selectDeviceVpn opens a 600x550 frame window that lists the VPNs for one device. It passes
      // the device id and the HTML-encoded current VPN name in the query, and the window title
      // comes from the next helper.
      out.write("';\n\t\t\n\t\t\t\t// 点击VPN列事件，弹出窗口，显示这个设备可选择的VPN数据\n\t\tfunction selectDeviceVpn(moid,vpnName)\n\t\t{\n\t\t\tvpnName = htmlEncode(vpnName);\n\t\t\tvar SELECT_DEVICE_VPN = '");
      if (_jspx_meth_s_005ftext_005f5(_jspx_page_context))
        return;
      // updataDeviceAndGroupRow rewrites one NE grid row after a VPN is picked. It scans every row
      // and keeps the index of the last row whose moId equals deviceId. With no match the index
      // stays 0, so the first row is overwritten. A vpnName of '-1' means nothing is chosen: the
      // cell title then uses the localized no-select text, while the stored value stays '-1'.
      out.write("';\n\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/selectDeviceVpn.do?deviceId=\"+moid+\"&deviceVpn=\"+vpnName, \"selectDeviceVpn1\", \"title=\" + SELECT_DEVICE_VPN + \",height=550, width=600\", false);\n\t\t}\n\t\t\n\t\t// 添加一条网元数据，子窗口调用\n\t\tfunction updataDeviceAndGroupRow(vpnName,deviceId)\n\t\t{\n\t\t\tvpnName = htmlEncode(vpnName);\n\t\t\tvar row = 0;\n\t\t\tvar selectedDevice = LegoTag.getGridAllData(\"neList\");\n\t\t\tfor (var i=0;selectedDevice[i]; i++)\n\t\t\t{\n\t\t\t//alert(selectedDevice[i].id);\n\t\t\t\tif (selectedDevice[i].moId == deviceId)\n\t\t\t\t{\n\t\t\t\t\trow = i;\n\t\t\t\t}\n\t\t\t}\n\t\t\tvar vpnNametitle;\n\t\t\tvar Url;\n\t\t\tif (vpnName != '-1')\n\t\t\t{\n\t\t\t\tvpnNametitle = vpnName;\n\t\t\t\tUrl=\"<a href='#' onclick='javascript:selectDeviceVpn(\" +\"\\\"\"+ deviceId+ \"\\\"\" + \",\"+\"\\\"\"+ vpnName+ \"\\\"\" + \")'>\"+ vpnName +\"</a>\";\n\t\t\t}\n\t\t\telse\n\t\t\t{\n\t\t\t\tvpnNametitle = '");
      if (_jspx_meth_s_005ftext_005f6(_jspx_page_context))
        return;
      // Second use of the no-select text, this time as the visible link label inside a
      // double-quoted string. The link still calls selectDeviceVpn with '-1'.
      out.write("';\n\t\t\t\tUrl=\"<a href='#' onclick='javascript:selectDeviceVpn(\" +\"\\\"\"+ deviceId+ \"\\\"\" + \",\"+\"\\\"\"+ vpnName+ \"\\\"\" + \")'>\"+ \"");
      if (_jspx_meth_s_005ftext_005f7(_jspx_page_context))
        return;
      // The rebuilt row has four cells, moId (hidden), name, ipAddress and vpnName, which are the
      // fields addPacketTask later reads from each NE row. Names and addresses are HTML-encoded
      // only in the body markup; value keeps the raw text. updateGridItem takes a 1-based row, so
      // a match at index 2 updates row 3. selPcapType then begins: it empties both the zone and NE
      // grids, so changing the type drops those selections. Type "1" shows the forwarding checkbox
      // and the ACL section and hides every finger-filter row.
      out.write("\" +\"</a>\";\n\t\t\t}\n\t\t\tvar rows=[{ \n\t\t\t\tname : \"moId\",\n\t\t\t\thidden : true,\n\t\t\t\tvalue : selectedDevice[row].moId,\n\t\t\t\tbody : \"<div>\"+selectedDevice[row].moId+\"</div>\"\n\t\t\t},{\n\t\t\t\tname : \"name\",\n\t\t\t\tvalue : selectedDevice[row].name,\n\t\t\t\ttitle : selectedDevice[row].name,\n\t\t\t\tbody : \"<div>\"+htmlEncode(selectedDevice[row].name)+\"</div>\"\n\t\t\t},{\n\t\t\t\tname : \"ipAddress\",\n\t\t\t\tvalue : selectedDevice[row].ipAddress,\n\t\t\t\ttitle : selectedDevice[row].ipAddress,\n\t\t\t\tbody : \"<div>\"+htmlEncode(selectedDevice[row].ipAddress)+\"</div>\"\n\t\t\t},{\n\t\t\t\tname : \"vpnName\",\n\t\t\t\tvalue : vpnName,\n\t\t\t\ttitle : vpnNametitle,\n\t\t\t\tbody : \"<div>\"+Url+\"</div>\"\n\t\t\t}];\n\t\t\t\t\n\t\t\tLegoTag.updateGridItem('neList',row+1,rows);\n\t\t}\n\t\t\n\t\tfunction selPcapType(label, value) {\n\t\t\tLegoTag.delAllGridItem('zoneList');\n\t\t\tLegoTag.delAllGridItem('neList');\n\t\t\tif(value == \"1\" )\n\t\t\t{\n\t\t\t\tdocument.getElementById(\"forwardingflow\").style.display=\"block\";\n\t\t\t    document.getElementById(\"div_acl\").style.display=\"block\";\n\t\t\t    document.getElementById(\"filterTr\").style.display=\"none\";\n");
      // Type "3" hides the ACL section, the forwarding checkbox and the filterTr row. It shows the
      // four finger-filter detail rows only when radio key 1 is checked, the same rule
      // changeFingerFilter applies. Every other type hides all of these rows.
      out.write("\t\t\t    document.getElementById(\"filterLength\").style.display=\"none\";\n\t        \tdocument.getElementById(\"filterKeyword\").style.display=\"none\";\n\t        \tdocument.getElementById(\"filterHitChance\").style.display=\"none\";\n\t        \tdocument.getElementById(\"filterRemark\").style.display=\"none\";\n\t\t\t}\n\t\t\telse if(value == \"3\")\n\t\t\t{\n\t\t\t\tdocument.getElementById(\"filterTr\").style.display=\"none\";\n\t\t\t\tdocument.getElementById(\"div_acl\").style.display=\"none\";\n\t\t\t\tdocument.getElementById(\"forwardingflow\").style.display=\"none\";\n\t\t\t\tif(LegoTag.getCheckedOfKey(\"fingerFilter\",1))\n\t\t\t\t{\n\t\t\t\t\tdocument.getElementById(\"filterLength\").style.display=\"\";\n\t\t        \tdocument.getElementById(\"filterKeyword\").style.display=\"\";\n\t\t        \tdocument.getElementById(\"filterHitChance\").style.display=\"\";\n\t\t        \tdocument.getElementById(\"filterRemark\").style.display=\"\";\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t\tdocument.getElementById(\"filterLength\").style.display=\"none\";\n\t\t        \tdocument.getElementById(\"filterKeyword\").style.display=\"none\";\n\t\t        \tdocument.getElementById(\"filterHitChance\").style.display=\"none\";\n");
      // The hidden zone and device inputs are cleared inside try, so a lookup that finds no
      // element is only logged and the rest still runs. The pcap time row is visible only for
      // types "0" and "1", and its value is emptied for every type, so no old time carries over to
      // the new type.
      out.write("\t\t        \tdocument.getElementById(\"filterRemark\").style.display=\"none\";\n\t\t\t\t}\n\t\t\t}\n\t\t\telse\n\t\t\t{\n\t\t\t\tdocument.getElementById(\"forwardingflow\").style.display=\"none\";\n\t\t\t    document.getElementById(\"div_acl\").style.display=\"none\";\n\t\t\t\tdocument.getElementById(\"filterTr\").style.display=\"none\";\n\t\t\t\tdocument.getElementById(\"filterLength\").style.display=\"none\";\n\t\t        document.getElementById(\"filterKeyword\").style.display=\"none\";\n\t\t        document.getElementById(\"filterHitChance\").style.display=\"none\";\n\t\t        document.getElementById(\"filterRemark\").style.display=\"none\";\n\t\t\t}\n\n\t\t\ttry\n\t\t\t{\n\t\t\t\tdocument.getElementById(\"packet_task_zone_id\").value =\"\";\n\t\t\t\tdocument.getElementById(\"packet_task_zone_name\").value =\"\";\n\t\t\t\tdocument.getElementById(\"packet_task_device_id\").value =\"\";\n\t\t\t\tdocument.getElementById(\"packet_task_device_name\").value =\"\";\n\t\t\t}\n\t\t\tcatch (e)\n\t\t\t{\n\t\t\t\tconsole.log(e);\n\t\t\t}\n\n\t\t\tif(value == \"1\" || value == \"0\")\n\t\t\t{\n\t\t\t\tdocument.getElementById(\"tr_packet_task_pcap_time\").style.display=\"\";\n\t\t\t\tdocument.getElementById(\"packet_task_pcap_time\").value =\"\";\n");
      // changeFingerFilter is the radio group's onclick handler: key 1 shows the length, keyword,
      // hit-chance and remark rows, and any other choice hides them. addNE first collects the
      // moIds already in the NE grid into one string with a comma after each id, e.g. "d1,d2,",
      // which it sends with the device listing request.
      out.write("\t\t\t}\n\t\t\telse\n\t\t\t{\n\t\t\t\tdocument.getElementById(\"tr_packet_task_pcap_time\").style.display=\"none\";\n\t\t\t\tdocument.getElementById(\"packet_task_pcap_time\").value =\"\";\n\t\t\t}\n        }\n        \n        function changeFingerFilter()\n        {\n\t        if(LegoTag.getCheckedOfKey(\"fingerFilter\",1))\n\t        {\n\t        \tdocument.getElementById(\"filterLength\").style.display=\"\";\n\t        \tdocument.getElementById(\"filterKeyword\").style.display=\"\";\n\t        \tdocument.getElementById(\"filterHitChance\").style.display=\"\";\n\t        \tdocument.getElementById(\"filterRemark\").style.display=\"\";\n\t        }\n\t        else\n\t        {\n\t        \tdocument.getElementById(\"filterLength\").style.display=\"none\";\n\t        \tdocument.getElementById(\"filterKeyword\").style.display=\"none\";\n\t        \tdocument.getElementById(\"filterHitChance\").style.display=\"none\";\n\t        \tdocument.getElementById(\"filterRemark\").style.display=\"none\";\n\t        }\n        }\n        \n        function addNE()\n        {\n        \tvar deviceList = LegoTag.getGridAllData(\"neList\");\n");
      // Zone ids are joined without a trailing comma, e.g. "z1,z2". For types 2 and 3 the device
      // list is loaded for those zones, and when no zone is selected an alert is shown instead of
      // the window.
      out.write("    \t\tvar deviceIdList = '';\n    \t\tfor (var i=0; i<deviceList.length; i++)\n    \t\t{\n    \t\t\tdeviceIdList += deviceList[i].moId+\",\";\n    \t\t}\n        \t\n        \tvar taskType=document.getElementById(\"comb_packet_task_type\").value;\n        \tvar datas= LegoTag.getGridAllData('zoneList');\n        \t\n        \tvar zoneId = \"\";\n        \t\n          \tfor(var i=0;datas[i];i++)\n          \t{\n          \t\tif(i==0)\n          \t\t{\n          \t\t\tzoneId = datas[i].id;\n          \t\t}\n          \t\telse\n          \t\t{\n          \t\t\tzoneId = zoneId + \",\" + datas[i].id;\n          \t\t}\n          \t}\n          \n\t\t\tif(2 == taskType || 3 == taskType)\n\t\t\t{\n\t\t\t\tif(null != zoneId && \"\" != zoneId){\n\t\t\t\tvar url = WEB_ROOT_ABS_PATH + \"/atic/business/loadDeviceByPcapType.do?deviceIdList=\" + deviceIdList + \"&pcapType=\"+taskType+\"&zoneId=\"+zoneId;\n\t\t\t\tLegoTag.frameWindow(url,\"getDevList\", \"title = \"+ VIEWNE +\", height=500, width=600\", false);\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t\tvar TIP_INFO = '");
      if (_jspx_meth_s_005ftext_005f8(_jspx_page_context))
        return;
      // Body text of the no-zone alert. TIP_INFO on the line before is its title.
      out.write("';\n\t\t\t\t\tvar NONE_ZONE_ERROR = '");
      if (_jspx_meth_s_005ftext_005f9(_jspx_page_context))
        return;
      // Other types load devices without zones. forwardStatus is 1 only when the type is 1 and the
      // forwarding checkbox is ticked, otherwise 0. addAcl opens the rule editor. With an empty
      // ACL grid it sends aclRuleIpTypeDisplay=IPV4 and hasRule=false; otherwise it sends the
      // first row's aclIpType and hasRule=true.
      out.write("';\n                  \tLegoTag.Msg.alert(TIP_INFO ,NONE_ZONE_ERROR);\n\t\t\t\t}\n\t\t\t}else{\n\t\t\t\tvar forwardFlow = LegoTag.getCheckedOfIndex(\"forwardingflow\",0);\n\t\t\t\tvar forwardStatus = 0;\n\t\t\t\tif(document.getElementById(\"comb_packet_task_type\").value==1 && forwardFlow)\n\t\t\t\t{\n\t\t\t\t\tforwardStatus = 1;\n\t\t\t\t}\n\t\t\t\tvar url = WEB_ROOT_ABS_PATH + \"/atic/business/loadDeviceByPcapType.do?deviceIdList=\" + deviceIdList + \"&pcapType=\"+taskType+\"&forwardStatus=\"+forwardStatus;\t\t\n\t\t\t\tLegoTag.frameWindow(url,\"getDevList\", \"title = \"+ VIEWNE +\", height=500, width=600\", false);\n\t\t\t}\n        }\n        function addAcl()\n        {\n        \tvar datas= LegoTag.getGridAllData('aclRuleList');\n        \tvar iptype = 'IPV4';\n        \tvar hasRule = 'false';\n        \tif(0 != datas.length)\n          \t{\n              var iptype = datas[0].aclIpType;\n              hasRule = 'true';\n          \t}\n          \tvar url = WEB_ROOT_ABS_PATH +\"/atic/business/addAclRule.do?aclRuleIpTypeDisplay=\"+iptype + \"&hasRule=\"+hasRule;\n            LegoTag.frameWindow(url, \"addAclRule\", \"title=\"+ADD+\",height=240,width=800\", false);\n");
      // editAcl reads the first selected row. btnShow enables the modify button only when exactly
      // one row is selected, so that row exists. Empty address or port fields become '/' so the
      // seven comma-joined parts keep their positions: ruleNo, aclType, source, source port,
      // destination, destination port, IP type. This order differs from the one addPacketTask
      // sends.
      out.write("        }\n       \t\n        function editAcl()\n        {\n        \tvar record = LegoTag.getGridSelectedData(\"aclRuleList\");\n            if(record[0].aclSourceIpAndMask == null || record[0].aclSourceIpAndMask == \"\")\n            {\n                record[0].aclSourceIpAndMask = '/';\n            }\n            if(record[0].aclSourcePort == null || record[0].aclSourcePort == \"\")\n            {\n                record[0].aclSourcePort = '/';\n            }\n            if(record[0].aclDestIpAndMask == null || record[0].aclDestIpAndMask == \"\")\n            {\n                record[0].aclDestIpAndMask = '/';\n            }\n            if(record[0].aclDestPort == null || record[0].aclDestPort == \"\")\n            {\n                record[0].aclDestPort = '/';\n            }\n            var strRecord = record[0].ruleNo + ','+record[0].aclType + ',' +record[0].aclSourceIpAndMask\n            + ',' +record[0].aclSourcePort+ ',' +record[0].aclDestIpAndMask + ',' +record[0].aclDestPort + ',' +record[0].aclIpType;\n            LegoTag.frameWindow(WEB_ROOT_ABS_PATH +\"/atic/business/editAclRule.do?record=\" + strRecord, \"editAclRule\", \"title=\"+EDIT+\",height=240,width=800\", false);\n");
      // delAcl asks for confirmation, with the title and text supplied by the next two helpers.
      out.write("        }\n        function delAcl()\n        {\n\t\t    var CONFIRM = '");
      if (_jspx_meth_s_005ftext_005f10(_jspx_page_context))
        return;
      out.write("';\n\t\t    var CONFIRM_DEL = '");
      if (_jspx_meth_s_005ftext_005f11(_jspx_page_context))
        return;
      // On 'yes' the selected ACL rows are removed and both edit and delete are disabled, because
      // nothing is selected any more. delZone follows the same pattern for the zone grid, which
      // has only a delete button to disable.
      out.write("';\n\t\t    \n            LegoTag.Msg.confirm(CONFIRM, CONFIRM_DEL, function(btn) {\n\t\t\t\tif (btn == 'yes') {\n\t\t\t\t\tLegoTag.delGridSelect(\"aclRuleList\");\n\t\t\t\t\tLegoTag.setDisableds(['acl_btnDel'],true);\n\t\t\t\t\tLegoTag.setDisableds(['acl_btnEdit'],true);\n\t\t\t\t}\n\t        });\n        }\n        \n        function delZone()\n        {\n\t\t    var CONFIRM = '");
      if (_jspx_meth_s_005ftext_005f12(_jspx_page_context))
        return;
      out.write("';\n\t\t    var CONFIRM_DEL = '");
      if (_jspx_meth_s_005ftext_005f13(_jspx_page_context))
        return;
      // delNE is the NE-grid version of the same confirm-then-delete pattern. Its texts come next.
      out.write("';\n\t\t    \n            LegoTag.Msg.confirm(CONFIRM, CONFIRM_DEL, function(btn) {\n\t\t\t\tif (btn == 'yes') {\n\t\t\t\t\tLegoTag.delGridSelect(\"zoneList\");\n\t\t\t\t\tLegoTag.setDisableds(['zone_btnDel'],true);\n\t\t\t\t}\n\t        });\n        }\n        \n        function delNE()\n        {\n\t\t    var CONFIRM = '");
      if (_jspx_meth_s_005ftext_005f14(_jspx_page_context))
        return;
      out.write("';\n\t\t    var CONFIRM_DEL = '");
      if (_jspx_meth_s_005ftext_005f15(_jspx_page_context))
        return;
      // addRow is assigned on window so script in other frames can call it by name. record is an
      // array whose slots follow the ACL grid columns: 1 ruleNo, 2 IP type, 3 ACL type, 4 source,
      // 5 source port, 6 destination, 7 destination port. A rule whose type, addresses, ports and
      // IP type all equal an existing row is rejected with an alert. Empty bodies are compared as
      // null.
      out.write("';\n\t\t    \n            LegoTag.Msg.confirm(CONFIRM, CONFIRM_DEL, function(btn) {\n\t\t\t\tif (btn == 'yes') {\n\t\t\t\t\tLegoTag.delGridSelect(\"neList\");\n\t\t\t\t\tLegoTag.setDisableds(['ne_btnDel'],true);\n\t\t\t\t}\n\t        });\n        }\n        \n        window.addRow=function(record)\n        {\n          var ACL_STEP_ADD_NO = new Number(5);\n          var ruleNo =new Number(0);\n          var datas= LegoTag.getGridAllData('aclRuleList');\n          for(var i=0;datas[i];i++)\n          {\n              if(datas[i].aclType == (record[3].body || null) && datas[i].aclSourceIpAndMask == (record[4].body || null) &&\n              datas[i].aclSourcePort == (record[5].body || null) &&\n              datas[i].aclDestIpAndMask == (record[6].body || null) &&\n              datas[i].aclDestPort == (record[7].body || null) && \n              datas[i].aclIpType == (record[2].body || null))\n              {\n                  var TIP_INFO = '");
      if (_jspx_meth_s_005ftext_005f16(_jspx_page_context))
        return;
      out.write("';\n                  var ACL_SAME_ERROR = '");
      if (_jspx_meth_s_005ftext_005f17(_jspx_page_context))
        return;
      // Otherwise the new ruleNo is the last row's ruleNo plus 5, or 0 when the grid is empty.
      // After rules 0 and 5 the next one gets 10. modifyRow keeps the selected row's ruleNo on the
      // edited record, then finds the row with that ruleNo and updates row i+1 (1-based), falling
      // back to row 1 when none matches.
      out.write("';\n                  LegoTag.Msg.alert(TIP_INFO ,ACL_SAME_ERROR);\n                  return;\n              }\n          }\n          if(0 != datas.length)\n          {\n          \t\n              ruleNo = ACL_STEP_ADD_NO + new Number(datas[datas.length-1].ruleNo);\n          }\n           record[1].value=ruleNo;\n           record[1].body=ruleNo;\n           record[1].title=ruleNo;\n           LegoTag.addGridItem('aclRuleList',record);\n        }\n        window.modifyRow=function(record)\n        {\n        \tvar datas= LegoTag.getGridAllData('aclRuleList');\n        \tvar row = 1;\n        \trecord[1].value=LegoTag.getGridSelectedData('aclRuleList')[0].ruleNo;\n        \trecord[1].body=LegoTag.getGridSelectedData('aclRuleList')[0].ruleNo;\n        \trecord[1].title=LegoTag.getGridSelectedData('aclRuleList')[0].ruleNo;\n        \tfor(var i=0;datas[i];i++)\n        \t{\n        \t    if(datas[i].ruleNo == record[1].body)\n        \t    {\n        \t    \trow= i+1;\n        \t        break;\n        \t    }\n        \t}\n        \t\n        \tLegoTag.updateGridItem(\"aclRuleList\",row,record);\n");
      // addNEs is the window-level hook that adds one NE row. When the grid already holds exactly
      // 100 rows it alerts and stops. The alert texts come from the next two helpers.
      out.write("        }\n        \n        window.addNEs=function(record)\n        {\n          var datas= LegoTag.getGridAllData('neList');\n          if(datas.length == 100)\n          {\n          \t  var TIP_INFO = '");
      if (_jspx_meth_s_005ftext_005f18(_jspx_page_context))
        return;
      out.write("';\n              var SAME_ERROR = '");
      if (_jspx_meth_s_005ftext_005f19(_jspx_page_context))
        return;
      // A record whose moId, name and IP all match an existing row is dropped without a message,
      // so picking the same device twice still leaves one row. addZones applies the same 100-row
      // check to the zone grid.
      out.write("';\n              LegoTag.Msg.alert(TIP_INFO ,SAME_ERROR);\n              return;\n          }\n          for(var i=0;datas[i];i++)\n          {\n              if(datas[i].moId == (record[0].value || null) && datas[i].name == (record[1].body || null) &&\n              datas[i].ipAddress == (record[2].body || null))\n              {\n                  return;\n              }\n          }\n\n           LegoTag.addGridItem('neList',record);\n        }\n        \n        window.addZones=function(record)\n        {\n          var datas= LegoTag.getGridAllData('zoneList');\n          \n          if(datas.length == 100)\n          {\n          \t  var TIP_INFO = '");
      if (_jspx_meth_s_005ftext_005f20(_jspx_page_context))
        return;
      out.write("';\n              var SAME_ERROR = '");
      if (_jspx_meth_s_005ftext_005f21(_jspx_page_context))
        return;
      // Zone duplicates are matched on id, zoneName and zonedesc, taken from record slots 0, 2 and
      // 1, which is the zone grid's column order. btnShow runs on every ACL grid selection. With
      // one row selected it enables edit and delete, because setDisableds gets !1, which is false.
      // With two or more it enables delete only, and with none it disables both.
      out.write("';\n              LegoTag.Msg.alert(TIP_INFO ,SAME_ERROR);\n              return;\n          }\n          \n          for(var i=0;datas[i];i++)\n          {\n              if(datas[i].id == (record[0].value || null) && datas[i].zoneName == (record[2].body || null) &&\n              datas[i].zonedesc == (record[1].body || null))\n              {\n                  return;\n              }\n          }\n          \n           LegoTag.addGridItem('zoneList',record);\n        }\n        \n        function btnShow(){\n\t\t\t\tvar gridSelLen = LegoTag.getGridSelectedData(\"aclRuleList\").length;\n\t\t\t\tvar multiBtns = ['acl_btnDel','acl_btnEdit'];\n\t\t\t\tif(gridSelLen == 1)\n\t\t\t\t{\n\t\t\t\t    LegoTag.setDisableds(multiBtns,!gridSelLen);\n\t\t\t\t}\n\t\t\t\telse if (gridSelLen > 1)\n\t\t\t\t{\n\t\t\t\t    LegoTag.setDisableds(['acl_btnDel'],false);\n\t\t\t\t    LegoTag.setDisableds(['acl_btnEdit'],true);\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t    LegoTag.setDisableds(['acl_btnDel'],true);\n\t\t\t\t    LegoTag.setDisableds(['acl_btnEdit'],true);\n\t\t\t\t}\n\t\t\t\t\n\t\t}\n\t\t\n\t\t\n\t\tfunction neBtnShow(){\n\t\t\t\tvar gridSelLen = LegoTag.getGridSelectedData(\"neList\").length;\n");
      // neBtnShow and zoneBtnShow enable their delete button whenever at least one row is
      // selected. addPacketTask, which next() calls on the last step, starts by reading the
      // forwarding checkbox.
      out.write("\t\t\t\tif (gridSelLen > 0)\n\t\t\t\t{\n\t\t\t\t    LegoTag.setDisableds(['ne_btnDel'],false);\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t    LegoTag.setDisableds(['ne_btnDel'],true);\n\t\t\t\t}\n\t\t}\n\t\t\n\t\tfunction zoneBtnShow(){\n\t\t\t\tvar gridSelLen = LegoTag.getGridSelectedData(\"zoneList\").length;\n\t\t\t\tif (gridSelLen > 0)\n\t\t\t\t{\n\t\t\t\t    LegoTag.setDisableds(['zone_btnDel'],false);\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t    LegoTag.setDisableds(['zone_btnDel'],true);\n\t\t\t\t}\n\t\t}\n\n\t\tfunction addPacketTask()\n\t\t{\n\n\t\t\tvar forwardFlow = LegoTag.getCheckedOfIndex(\"forwardingflow\", 0);\n\t\t\tvar forwardStatus = 0;\n\t\t\tvar TIP_INFO = '");
      if (_jspx_meth_s_005ftext_005f22(_jspx_page_context))
        return;
      // START_RESLULT is the title of the result window opened when the submit request answers
      // failure.
      out.write("';\n\t\t\tvar START_RESLULT = '");
      if (_jspx_meth_s_005ftext_005f23(_jspx_page_context))
        return;
      // creatStart stays false unless the createIsStart checkbox reports a state, and that
      // checkbox is only rendered when the s:if permission test passes. The value goes into addUrl
      // and, when true, also brings up the wait box. batchUrl is filled by the s:url helper that
      // follows.
      out.write("';\n\t\t\tvar creatStart = false;\n\t\t\tif (null != LegoTag.getCheckedOfIndex(\"createIsStart\", 0))\n\t\t\t{\n\t\t\t\tcreatStart = LegoTag.getCheckedOfIndex(\"createIsStart\", 0);\n\t\t\t}\n\t\t\tvar addUrl = WEB_ROOT_ABS_PATH + \"/atic/business/deployPacketTask.do?creatStart=\" + creatStart;\n\t\t\tvar batchUrl = \"");
      if (_jspx_meth_s_005furl_005f0(_jspx_page_context))
        return;
      // validFormResult returns a truthy value when a field breaks its own rules, and the function
      // stops there. Type 1 also needs at least one ACL rule.
      out.write("\";\n\t\t\tvar form = document.getElementById(\"addPacketTaskForm\");\n\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\n            if (validInfo)\n            {\n                return;\n            }\n\t\t\tvar record = LegoTag.getGridAllData(\"aclRuleList\");\n\t\t\tif(1 == document.getElementById(\"comb_packet_task_type\").value && 0 == record.length)\n\t\t\t{\n\t\t\t    var ACL_ERROR_NULL = '");
      if (_jspx_meth_s_005ftext_005f24(_jspx_page_context))
        return;
      // Each ACL row becomes seven comma-separated fields (ruleNo, source, source port,
      // destination, destination port, ACL type, IP type), with empty fields replaced by '/'. Rows
      // are joined with ';', so two rules give "0,src,/,dst,/,t,IPV4;5,...".
      out.write("';\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO ,ACL_ERROR_NULL);\n\t\t\t\treturn;\n\t\t\t}\n\t\t\tvar aclRuleInfo = \"\";\n\t\t\tfor (var i = 0; record[i]; i++) {\n\t\t\t    if(record[i].aclSourceIpAndMask == null || record[i].aclSourceIpAndMask == \"\")\n\t            {\n\t                record[i].aclSourceIpAndMask = '/';\n\t            }\n\t            if(record[i].aclSourcePort == null || record[i].aclSourcePort == \"\")\n\t            {\n\t                record[i].aclSourcePort = '/';\n\t            }\n\t            if(record[i].aclDestIpAndMask == null || record[i].aclDestIpAndMask == \"\")\n\t            {\n\t                record[i].aclDestIpAndMask = '/';\n\t            }\n\t            if(record[i].aclDestPort == null || record[i].aclDestPort == \"\")\n\t            {\n\t                record[i].aclDestPort = '/';\n\t            }\n\t            \n\t\t\t    if (i != 0) {\n\t\t\t        aclRuleInfo += (\";\" + record[i].ruleNo + \",\" + record[i].aclSourceIpAndMask\n\t\t\t        + \",\" + record[i].aclSourcePort + \",\" + record[i].aclDestIpAndMask\n\t\t\t        + \",\" + record[i].aclDestPort + \",\" + record[i].aclType + \",\" + record[i].aclIpType);\n");
      // Zone ids are collected, and required, only for types 2 and 3. Other types send an empty
      // zoneIds.
      out.write("\t\t\t    } else {\n\t\t\t        aclRuleInfo += (record[i].ruleNo + \",\" + record[i].aclSourceIpAndMask + \",\" +\n\t\t\t        record[i].aclSourcePort + \",\" + record[i].aclDestIpAndMask + \",\" + \n\t\t\t        record[i].aclDestPort + \",\" + record[i].aclType + \",\" + record[i].aclIpType);\n\t\t\t    }\n\t\t\t}\n\t\t\t\n\t\t\tvar zoneIds = \"\";\n\t\t\tif(2 == document.getElementById(\"comb_packet_task_type\").value || 3 == document.getElementById(\"comb_packet_task_type\").value)\n\t\t\t{\n\t\t\t\tvar zones = LegoTag.getGridAllData(\"zoneList\");\n\t\t\t\t\n\t\t\t\tif(zones.length == 0)\n\t\t\t\t{\n\t\t\t\t\tvar ZONE_ERROR_NULL = '");
      if (_jspx_meth_s_005ftext_005f25(_jspx_page_context))
        return;
      // At least one NE is required for every type.
      out.write("';\n\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO ,ZONE_ERROR_NULL);\n\t\t\t\t\treturn;\n\t\t\t\t}\n\t\t\t\t\n\t\t\t\tfor (var i = 0; zones[i]; i++) \n\t\t\t\t{\n\t\t\t\t\tif(i == 0)\n\t\t\t\t\t{\n\t\t\t\t\t\tzoneIds = zones[i].id;\n\t\t\t\t\t}\n\t\t\t\t\telse\n\t\t\t\t\t{\n\t\t\t\t\t\tzoneIds = zoneIds + \",\" + zones[i].id;\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t}\n\t\t\t\n\t\t\tvar neIds = \"\";\n\t\t\tvar nes = LegoTag.getGridAllData(\"neList\");\n\t\t\tvar neIps = \"\";\n\t\t\t\n\t\t\tif(nes.length == 0)\n\t\t\t{\n\t\t\t\tvar NE_ERROR_NULL = '");
      if (_jspx_meth_s_005ftext_005f26(_jspx_page_context))
        return;
      // neIds pairs each moId with its VPN name using ';' and joins the pairs with ','. neIps
      // lists the addresses in the same order. Two devices give "d1;-1,d2;v1" and "ip1,ip2".
      // fingerFilterValue is 1 only for type 3 with filter key 1 checked. If creatStart is set,
      // the wait box opens before the request.
      out.write("';\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO ,NE_ERROR_NULL);\n\t\t\t\treturn;\n\t\t\t}\n\t\t\tfor (var i = 0; nes[i]; i++) \n\t\t\t{\n\t\t\t\tif(i == 0)\n\t\t\t\t{\n\t\t\t\t\tneIds = nes[i].moId+\";\"+nes[i].vpnName;\n\t\t\t\t\tneIps = nes[i].ipAddress;\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t\tneIds = neIds + \",\" + nes[i].moId+\";\"+nes[i].vpnName;\n\t\t\t\t\tneIps = neIps + \",\" + nes[i].ipAddress;\n\t\t\t\t}\n\t\t\t}\n\t\t\t\n\t\t\tvar fingerFilterValue = 0;\n\t\t\tif(LegoTag.getCheckedOfKey(\"fingerFilter\",1) && 3 == document.getElementById(\"comb_packet_task_type\").value )\n\t\t\t{\n\t\t\t\tfingerFilterValue = 1;\n\t\t\t}\n\t\t\tif(creatStart)\n\t\t\t{\n\t\t\t\tLegoTag.Msg.wait('");
      if (_jspx_meth_s_005ftext_005f27(_jspx_page_context))
        return;
      // forwardStatus uses the same type-1-and-checked rule as addNE. Because validation already
      // ran, a blank pcap time passes and is sent as 0. The request posts the form plus the six
      // assembled params with a 7200000 ms timeout, which is 7200 s or 2 hours. On success any
      // open message box is hidden first. "success" reloads the list and closes this window, and
      // 574002 alerts MAX_LIST.
      out.write("');\n\t\t\t}\n\t\t\t\n\t\t\tif(document.getElementById(\"comb_packet_task_type\").value==1 && forwardFlow)\n\t\t\t{\n\t\t\t\tforwardStatus = 1;\n\t\t\t}\n\n\t\t\t//抓包时长是非必须项，如果用户未输入，可以提交， 数据置为0\n\t\t\tvar _pcaptime = form.packet_task_pcap_time;\n\t\t\tif(_pcaptime)\n\t\t\t{\n\t\t\t\tif(_pcaptime.value == null || _pcaptime.value == \"\")\n\t\t\t\t{\n\t\t\t\t\tform.packet_task_pcap_time.value = 0;\n\t\t\t\t}\n\t\t\t}\n\t\t    LegoTag.Ajax.request({\n\t\t\t\t\turl :  addUrl,\n\t\t\t\t\tform : form,\n\t\t\t\t\ttimeout : 7200000,\n\t\t\t\t\tparams : {\"aclRuleInfo\" : aclRuleInfo,\"zoneIds\":zoneIds,\"neIds\":neIds,\"fingerFilterValue\":fingerFilterValue,\"forwardStatus\":forwardStatus,\"neIps\":neIps},\n\t\t\t\t\tsuccess : function(action) {\n\t\t\t\t\t\tif(LegoTag.Msg.isVisible())\n\t\t\t\t\t\t{\n\t\t\t\t\t\t   LegoTag.Msg.hide();\n\t\t\t\t\t\t}\n\t\t\t\t\t    if (action.responseText == \"success\") \n\t\t\t\t\t    {\n\t\t\t\t\t    \trefreshPacketListData();\n\t\t\t\t\t\t    LegoTag.getSelfWindow().close();\n\t\t\t\t\t    }else if(action.responseText == \"574002\") {\n\t\t\t\t\t    \tif(LegoTag.Msg.isVisible()) {\n\t\t\t\t\t\t\t\tLegoTag.Msg.hide();\n\t\t\t\t\t\t \t} \n\t\t\t\t\t    \tLegoTag.Msg.alert(TIP_INFO, MAX_LIST);\n");
      // 575003 alerts the ACL device text from the next helper.
      out.write("\t\t\t\t\t    }\n\t\t\t\t\t    else if (action.responseText == \"575003\")\n\t\t\t\t\t    {\n\t\t\t\t\t    \tvar ACL_DEVICE_ERROR = '");
      if (_jspx_meth_s_005ftext_005f28(_jspx_page_context))
        return;
      // "failure" still reloads the list and also opens the batch result window, and any other
      // text is shown in an alert as it is. The callback searches the raw response for the
      // exception-page marker and, when it is found, reverses the characters of the
      // packetTaskToken value. After the request call, the pcap time is restored: for types 0 and
      // 1 only a "0" is cleared, and for other types the field is always emptied.
      out.write("'\n\t\t\t\t\t    \tLegoTag.Msg.alert(TIP_INFO, ACL_DEVICE_ERROR);\n\t\t\t\t\t\t}\n\t\t\t\t\t    else if (action.responseText == \"failure\")\n\t\t\t\t\t    {\n\t\t\t\t\t\t\trefreshPacketListData();\n\t\t\t\t\t\t\tLegoTag.frameWindow(batchUrl,\"startPCAPResult\", \"title = \"+START_RESLULT+\", height=500, width=650\", false);\n\t\t\t\t\t\t}\n\t\t\t\t\t    else \n\t\t\t\t\t    {\n\t\t\t\t\t        LegoTag.Msg.alert(TIP_INFO ,action.responseText);\n\t\t\t\t\t    }\n\t\t\t\t\t},\n\t\t\t\t\tcallback : function() {\n\t\t\t\t\t\tif (arguments[2].responseText.indexOf(\"--exceptionpage,showexception--\") >= 0){\n\t\t\t\t\t\t\tdocument.getElementById(\"packetTaskToken\").value = document.getElementById(\"packetTaskToken\").value.split(\"\").reverse().join(\"\");\n\t\t\t\t\t\t}\n\t\t\t\t\t}\n\t\t    });\n\t\t\t// 点击完成之后，抓包时长 会在JS校验之后添加默认值0; 再次点击完成校验(5-3600)不通过, 需要重新置为空\n\t\t\tvar type = document.getElementById(\"comb_packet_task_type\").value;\n\t\t\tif(type == \"0\" || type == \"1\")\n\t\t\t{\n\t\t\t\tvar pcapTime = document.getElementById(\"packet_task_pcap_time\").value;\n\t\t\t\tif(pcapTime == \"0\")\n\t\t\t\t{\n\t\t\t\t\tdocument.getElementById(\"packet_task_pcap_time\").value =\"\";\n\t\t\t\t}\n\t\t\t}\n\t\t\telse\n");
      // refreshPacketListData points the list frame at listPacketTask.do with the saved page size
      // and start. If finding that frame by id throws, it uses the first frame of parent.funcFrm
      // instead. step tracks the wizard page and starts at 1. finishDisplay and nextDisplay are
      // the two labels the next button switches between.
      out.write("\t\t\t{\n\t\t\t\tdocument.getElementById(\"packet_task_pcap_time\").value =\"\";\n\t\t\t}\n\t\t}\n\t\tfunction refreshPacketListData()\n\t\t{\n\t\t\ttry \n\t    \t{\n\t    \t\tLegoTag.getWindowForExtId('showFrameWindow').location = WEB_ROOT_ABS_PATH + \"/atic/business/listPacketTask.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\n\t    \t}\n\t    \tcatch (e) \n\t    \t{ \n\t    \t\tparent.funcFrm.frames[0].location = WEB_ROOT_ABS_PATH + \"/atic/business/listPacketTask.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\t\t\t\t\t\n\t    \t} \n\t\t}\n\t\tvar step = 1;\n\t\tvar finishDisplay = '");
      if (_jspx_meth_s_005ftext_005f29(_jspx_page_context))
        return;
      // nextDisplay is the label used while more steps remain.
      out.write("';\n\t\tvar nextDisplay = '");
      if (_jspx_meth_s_005ftext_005f30(_jspx_page_context))
        return;
      // back() moves one step down and puts the Next label back. At step 1 it disables Back and
      // shows the basic section, with the ACL section and forwarding checkbox visible only for
      // type 1. Any other step, which going back can only be 2, shows the zone panel for types
      // above 1 and the NE panel otherwise.
      out.write("';\n\t\t\n\t\tfunction back()\n\t\t{\n\t\t\tstep--;\n\t\t\tdocument.getElementById(\"btn_next_packet_task_input\").innerHTML = nextDisplay;\n\t\t\t\n\t\t\tvar type = document.getElementById(\"comb_packet_task_type\").value;\n\t\t\tif(step == 1)\n\t\t\t{\n\t\t\t\tLegoTag.setDisableds(['btn_back_packet_task'],true);\n\t\t\t\tdocument.getElementById(\"task_basic\").style.display=\"block\";\n\t\t\t\tif(type == 1)\n\t\t\t\t{\n\t\t\t\t    document.getElementById(\"div_acl\").style.display=\"block\";\n\t\t\t\t    document.getElementById(\"forwardingflow\").style.display=\"block\";\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t    document.getElementById(\"div_acl\").style.display=\"none\";\n\t\t\t\t    document.getElementById(\"forwardingflow\").style.display=\"none\";\n\t\t\t\t}\n\t\t    \t\n\t\t    \tdocument.getElementById(\"div_zone\").style.display=\"none\";\n\t\t    \tdocument.getElementById(\"div_ne\").style.display=\"none\";\n\t\t\t\t\n\t\t\t}\n\t\t\telse\n\t\t\t{\n\t\t        if(type > 1)\n\t\t        {\n\t\t    \t\tdocument.getElementById(\"task_basic\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"div_acl\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"forwardingflow\").style.display=\"none\";\n");
      // next() enables Back and moves one step up. At step 2, types above 1 show the zone panel,
      // while types 0 and 1 skip zones, show the NE panel and relabel the button Finish.
      out.write("\t\t    \t    document.getElementById(\"div_zone\").style.display=\"block\";\n\t\t    \t    document.getElementById(\"div_ne\").style.display=\"none\";\n\t\t        }\n\t\t        else\n\t\t        {\n\t\t        \tdocument.getElementById(\"task_basic\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"div_acl\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"forwardingflow\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"div_zone\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"div_ne\").style.display=\"block\";\n\t\t        }\n\t\t\t}\n\t\t}\n\t\t\n\t\t\n\t\tfunction next()\n\t\t{\n\t\t\tvar type = document.getElementById(\"comb_packet_task_type\").value;\n\t\t    step++;\n\t\t    LegoTag.setDisableds(['btn_back_packet_task'],false);\n\t\t    if(step == 2)\n\t\t    {\n\t\t        if(type > 1)\n\t\t        {\n\t\t    \t\tdocument.getElementById(\"task_basic\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"div_acl\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"forwardingflow\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"div_zone\").style.display=\"block\";\n");
      // At step 3, types above 1 show the NE panel with the Finish label. Types 0 and 1 are
      // already on their last page, so step goes back to 2 and addPacketTask runs.
      out.write("\t\t    \t    document.getElementById(\"div_ne\").style.display=\"none\";\n\t\t        }\n\t\t        else\n\t\t        {\n\t\t        \tdocument.getElementById(\"task_basic\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"div_acl\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"forwardingflow\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"div_zone\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"div_ne\").style.display=\"block\";\n\t\t    \t    document.getElementById(\"btn_next_packet_task_input\").innerHTML = finishDisplay;\n\t\t        }\n\t\t    }\n\t\t    else if(step == 3)\n\t\t    {\n\t\t\t    if(type > 1)\n\t\t\t    {\n\t\t\t    \tdocument.getElementById(\"task_basic\").style.display=\"none\";\n\t\t\t    \tdocument.getElementById(\"div_acl\").style.display=\"none\";\n\t\t\t    \tdocument.getElementById(\"forwardingflow\").style.display=\"none\";\n\t\t\t    \tdocument.getElementById(\"div_zone\").style.display=\"none\";\n\t\t\t    \tdocument.getElementById(\"div_ne\").style.display=\"block\";\n\t\t\t    \tdocument.getElementById(\"btn_next_packet_task_input\").innerHTML = finishDisplay;\n");
      // Past step 3, step is lowered back to 3 and the task is submitted, so a failed check leaves
      // the wizard on the NE page. Trace for type 2: 1→2 shows zones, 2→3 shows NEs, and the third
      // click goes 4→3 and submits. addZone opens the zone picker, validationForm triggers
      // validation of packet_task_zone_name, and onload disables range_pcap.
      out.write("\t\t\t    }\n\t\t\t    else\n\t\t\t    {\n\t\t\t    \tstep--;\n\t\t\t    \taddPacketTask();\n\t\t\t    }\n\t\t    }\n\t\t    else if(step > 3)\n\t\t    {\n\t\t    \tstep--;\n\t\t    \taddPacketTask();\n\t\t    }\n\t\t}\n\t\t\n\t\t\n\t\tfunction addZone()\n\t\t{\n\t\t\tvar url = WEB_ROOT_ABS_PATH + \"/atic/business/getZone.do\"; \t\t\n\t\t\tLegoTag.frameWindow(url,\"getZoneByDevId\", \"title = \"+VIEW+\", height=550, width=700\", false);\n\t\t}\n\t\t\n\t\tfunction validationForm()\n\t\t{\n\t\t\tLegoTag.validEvent(\"packet_task_zone_name\");\n\t\t}\n\t\t\n\t\t window.onload = function() {\n\t\t \t LegoTag.setDisabled('range_pcap',true);\n\t\t }\n\t\t</script>\n\t</head>\n\t<body>\n\t\t");
      //  lego:window
      WindowTag _jspx_th_lego_005fwindow_005f0 = (WindowTag) _005fjspx_005ftagPool_005flego_005fwindow.get(WindowTag.class);
      // The flag records whether the handler went back to its pool through reuse. The finally
      // block passes it to releaseTag, which otherwise releases the handler itself.
      boolean _jspx_th_lego_005fwindow_005f0_reused = false;
      try {
        // Top-level tag: it gets the page context and no parent, and the basic panel below names
        // this handler as its parent.
        _jspx_th_lego_005fwindow_005f0.setPageContext(_jspx_page_context);
        _jspx_th_lego_005fwindow_005f0.setParent(null);
        // The start result picks the body path. SKIP_BODY leaves the body out, EVAL_BODY_INCLUDE
        // writes it straight to the current out, and any other value asks for a buffered body.
        int _jspx_eval_lego_005fwindow_005f0 = _jspx_th_lego_005fwindow_005f0.doStartTag();
        if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            // startBufferedBody pushes a body buffer and hands it to the tag. Until popBody, out
            // points at that buffer, which is why out is reassigned here.
            out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fwindow_005f0);
          }
          // The body is written once per pass, and the loop repeats while doAfterBody answers
          // EVAL_BODY_AGAIN.
          do {
            // The basic-info section is visible at first. next() and back() hide and show it by
            // the id task_basic.
            out.write("\n\t\t\t<div id=\"task_basic\" style=\"display: block\">\n\t\t\t\t");
            //  lego:panel
            PanelTag _jspx_th_lego_005fpanel_005f0 = (PanelTag) _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fcssStyle.get(PanelTag.class);
            // Borrowed from the pool for panels without an id. Its parent is the window handler
            // above.
            boolean _jspx_th_lego_005fpanel_005f0_reused = false;
            try {
              _jspx_th_lego_005fpanel_005f0.setPageContext(_jspx_page_context);
              _jspx_th_lego_005fpanel_005f0.setParent(_jspx_th_lego_005fwindow_005f0);
              // The title is a %{} expression that the panel resolves with getText. refresh is
              // passed as the string "false".
              _jspx_th_lego_005fpanel_005f0.setTitle("%{getText('atic.bis.packet.task.basicinfo')}");
              _jspx_th_lego_005fpanel_005f0.setRefresh("false");
              _jspx_th_lego_005fpanel_005f0.setCssStyle("width:100%");
              int _jspx_eval_lego_005fpanel_005f0 = _jspx_th_lego_005fpanel_005f0.doStartTag();
              if (_jspx_eval_lego_005fpanel_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_005fpanel_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fpanel_005f0);
                }
                do {
                  out.write("\n\t\t\t\t\t");
                  //  lego:form
                  FormTag _jspx_th_lego_005fform_005f0 = (FormTag) _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus.get(FormTag.class);
                  boolean _jspx_th_lego_005fform_005f0_reused = false;
                  try {
                    _jspx_th_lego_005fform_005f0.setPageContext(_jspx_page_context);
                    _jspx_th_lego_005fform_005f0.setParent(_jspx_th_lego_005fpanel_005f0);
                    // Name and id are both addPacketTaskForm. addPacketTask finds the form by that
                    // id and hands it to the AJAX request. Focus goes to packetTaskName, the id
                    // that textfield0 sets.
                    _jspx_th_lego_005fform_005f0.setName("addPacketTaskForm");
                    _jspx_th_lego_005fform_005f0.setId("addPacketTaskForm");
                    _jspx_th_lego_005fform_005f0.setFocus("packetTaskName");
                    int _jspx_eval_lego_005fform_005f0 = _jspx_th_lego_005fform_005f0.doStartTag();
                    if (_jspx_eval_lego_005fform_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                      if (_jspx_eval_lego_005fform_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fform_005f0);
                      }
                      do {
                        out.write("\n\t\t\t\t\t\t");
                        // Writes the hidden submitToken input with id packetTaskToken, so it is
                        // posted with the form. The submit callback may rewrite its value.
                        if (_jspx_meth_s_005fhidden_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        // First row of the form table: task name on the left, task type on the
                        // right.
                        out.write("\n\t\t\t\t\t\t<table width=\"100%\" height=\"70px\" class=\"tag-form-table\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f31(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f32(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_lego_005ftextfield_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f33(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f34(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t");
                        //  lego:combobox
                        ComboBoxTag _jspx_th_lego_005fcombobox_005f0 = (ComboBoxTag) _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalueField_005fvalue_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fdisplayField_005fcssStyle_005fcssClass_005fcombValue_005fcombName.get(ComboBoxTag.class);
                        // The task-type combobox runs inline, with the form handler as its parent.
                        boolean _jspx_th_lego_005fcombobox_005f0_reused = false;
                        try {
                          _jspx_th_lego_005fcombobox_005f0.setPageContext(_jspx_page_context);
                          _jspx_th_lego_005fcombobox_005f0.setParent(_jspx_th_lego_005fform_005f0);
                          _jspx_th_lego_005fcombobox_005f0.setId("packet_task_type");
                          _jspx_th_lego_005fcombobox_005f0.setName("packet_task_type_name");
                          // The chosen key is posted as addPacketTaskForm.pcapType. valueField is
                          // label and displayField is value, so an option's label field is the key
                          // that gets posted and its value field is the text shown.
                          _jspx_th_lego_005fcombobox_005f0.setCombName("addPacketTaskForm.pcapType");
                          _jspx_th_lego_005fcombobox_005f0.setValueField("label");
                          _jspx_th_lego_005fcombobox_005f0.setDisplayField("value");
                          // Options come from the action's pcapTypeData.
                          _jspx_th_lego_005fcombobox_005f0.setSimpleData("%{pcapTypeData}");
                          _jspx_th_lego_005fcombobox_005f0.setCssClass("cmb");
                          _jspx_th_lego_005fcombobox_005f0.setReadonly("true");
                          _jspx_th_lego_005fcombobox_005f0.setCssStyle("width:145;");
                          // The box starts on key 1 with the ACL-type text. This matches the first
                          // layout, in which the ACL section and forwarding checkbox are visible
                          // and the zone and NE sections are hidden.
                          _jspx_th_lego_005fcombobox_005f0.setValue("%{getText('atic.bis.pcap.task.type.acl')}");
                          _jspx_th_lego_005fcombobox_005f0.setCombValue(String.valueOf(1));
                          // Every selection runs selPcapType, which empties both device grids and
                          // re-lays out the form for the new type.
                          _jspx_th_lego_005fcombobox_005f0.setOncmbselect("selPcapType()");
                          int _jspx_eval_lego_005fcombobox_005f0 = _jspx_th_lego_005fcombobox_005f0.doStartTag();
                          if (_jspx_eval_lego_005fcombobox_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_005fcombobox_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcombobox_005f0);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t\t\t");
                            } while (_jspx_th_lego_005fcombobox_005f0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                            // popBody restores the enclosing writer, and only when a buffer was
                            // pushed above.
                            if (_jspx_eval_lego_005fcombobox_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          // A SKIP_PAGE answer from doEndTag ends the page. The return skips
                          // reuse, so the flag stays false for releaseTag.
                          if (_jspx_th_lego_005fcombobox_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                            return;
                          // Normal end: the handler goes back to its pool and the flag is set, so
                          // releaseTag treats it as pooled.
                          _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalueField_005fvalue_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fdisplayField_005fcssStyle_005fcssClass_005fcombValue_005fcombName.reuse(_jspx_th_lego_005fcombobox_005f0);
                          _jspx_th_lego_005fcombobox_005f0_reused = true;
                        } finally {
                          // Runs on every exit from the try, including exceptions thrown by the
                          // tag.
                          JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcombobox_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fcombobox_005f0_reused);
                        }
                        // Second row: sampling ratio on the left, pcap number with its unit and
                        // help icon on the right.
                        out.write("\n\t\t\t\t\t\t\t\t</td>\n\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f35(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f36(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t");
                        //  lego:combobox
                        ComboBoxTag _jspx_th_lego_005fcombobox_005f1 = (ComboBoxTag) _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalue_005fsimpleData_005frequired_005freadonly_005fname_005fitemsHeight_005fid_005fcssStyle_005fcssClass_005fcombValue_005fcombName.get(ComboBoxTag.class);
                        // The sampling combobox uses the pool variant that has required and
                        // itemsHeight.
                        boolean _jspx_th_lego_005fcombobox_005f1_reused = false;
                        try {
                          _jspx_th_lego_005fcombobox_005f1.setPageContext(_jspx_page_context);
                          _jspx_th_lego_005fcombobox_005f1.setParent(_jspx_th_lego_005fform_005f0);
                          _jspx_th_lego_005fcombobox_005f1.setId("packet_task_samplingpercent");
                          _jspx_th_lego_005fcombobox_005f1.setName("packet_task_samplingpercent");
                          // Posted as addPacketTaskForm.samplingPercent. The options are the
                          // string form of BisConstants.COMB_PACKET_TASK_SAMPLING.
                          _jspx_th_lego_005fcombobox_005f1.setCombName("addPacketTaskForm.samplingPercent");
                          _jspx_th_lego_005fcombobox_005f1.setSimpleData(BisConstants.COMB_PACKET_TASK_SAMPLING.toString());
                          _jspx_th_lego_005fcombobox_005f1.setCssClass("cmb");
                          _jspx_th_lego_005fcombobox_005f1.setReadonly("true");
                          _jspx_th_lego_005fcombobox_005f1.setCssStyle("width:145;");
                          // Shows "1024:1" with key "10" until the user picks another option.
                          // itemsHeight 3 and required true are passed as strings.
                          _jspx_th_lego_005fcombobox_005f1.setValue("1024:1");
                          _jspx_th_lego_005fcombobox_005f1.setCombValue("10");
                          _jspx_th_lego_005fcombobox_005f1.setItemsHeight("3");
                          _jspx_th_lego_005fcombobox_005f1.setRequired("true");
                          int _jspx_eval_lego_005fcombobox_005f1 = _jspx_th_lego_005fcombobox_005f1.doStartTag();
                          if (_jspx_eval_lego_005fcombobox_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_005fcombobox_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcombobox_005f1);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t\t\t");
                            } while (_jspx_th_lego_005fcombobox_005f1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                            if (_jspx_eval_lego_005fcombobox_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_005fcombobox_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                            return;
                          _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalue_005fsimpleData_005frequired_005freadonly_005fname_005fitemsHeight_005fid_005fcssStyle_005fcssClass_005fcombValue_005fcombName.reuse(_jspx_th_lego_005fcombobox_005f1);
                          _jspx_th_lego_005fcombobox_005f1_reused = true;
                        } finally {
                          JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcombobox_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fcombobox_005f1_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f37(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f38(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        // The pcap number field, its unit text and its help icon sit in a small
                        // nested table so they stay on one line.
                        out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t<table>\n\t\t\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_lego_005fnumberfield_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f39(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t\t\t<img align=\"bottom\"\n\t\t\t\t\t\t\t\t\t\t\t\t\ttitle=\"");
                        if (_jspx_meth_s_005ftext_005f40(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\"\n\t\t\t\t\t\t\t\t\t\t\t\t\tsrc=\"");
                        if (_jspx_meth_s_005furl_005f1(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        // This row carries the id tr_packet_task_pcap_time because selPcapType
                        // shows, hides and clears it by that id.
                        out.write("\" />\n\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t<tr id=\"tr_packet_task_pcap_time\">\n\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f41(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f42(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t<table>\n\t\t\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_lego_005fnumberfield_005f1(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f43(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t\t\t<img align=\"bottom\"\n\t\t\t\t\t\t\t\t\t\t\t\t\t title=\"");
                        if (_jspx_meth_s_005ftext_005f44(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\"\n\t\t\t\t\t\t\t\t\t\t\t\t\t src=\"");
                        if (_jspx_meth_s_005furl_005f2(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\" />\n\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t");
                        // The create-and-start checkbox row appears only when the permission test
                        // in this helper passes.
                        if (_jspx_meth_s_005fif_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t");
                        // Forwarding checkbox. Its id forwardingflow is also what selPcapType and
                        // back() show or hide, and what addNE and addPacketTask read.
                        if (_jspx_meth_lego_005fcheckbox_005f1(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        // A second table inside the form holds the finger-filter rows, all hidden
                        // at first. selPcapType and changeFingerFilter reveal them by id.
                        out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t<table cellpadding=\"0\" cellspacing=\"0\" class=\"tag-form-table\"\n\t\t\t\t\t\t\t\twidth=\"100%\">\n\t\t\t\t\t\t\t\t<tr height=\"4px\">\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t<tr id=\"filterTr\" style=\"display: none\">\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\" width=\"98px\">\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f45(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f46(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td colspan=\"2\">\n\t\t\t\t\t\t\t\t\t\t");
                        // Radio group whose key 1 turns on the four finger-filter detail rows.
                        if (_jspx_meth_lego_005fradiogroup_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        // Hit-chance row: label, the 1-100 field and its remark.
                        out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t<tr height=\"6px\">\n\t\t\t\t\t\t\t\t\t<td colspan=\"3\">\n\t\t\t\t\t\t\t\t<tr id=\"filterHitChance\" style=\"display: none\">\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f47(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f48(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_lego_005fnumberfield_005f2(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f49(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        // Finger-length row, which comes after the hit-chance row.
                        out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t<tr id=\"filterLength\" style=\"display: none\">\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f50(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f51(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_lego_005fnumberfield_005f3(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f52(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        // Keyword row: an optional text field and its remark.
                        out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\n\t\t\t\t\t\t\t\t<tr id=\"filterKeyword\" style=\"display: none\">\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f53(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f54(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_lego_005ftextfield_005f1(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f55(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        // A single remark row spanning all three columns, and then both tables
                        // close.
                        out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t<tr id=\"filterRemark\" style=\"display: none\">\n\t\t\t\t\t\t\t\t\t<td colspan=\"3\" class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f56(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t");
                      } while (_jspx_th_lego_005fform_005f0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                      if (_jspx_eval_lego_005fform_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                      }
                    }
                    if (_jspx_th_lego_005fform_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                      return;
                    _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus.reuse(_jspx_th_lego_005fform_005f0);
                    _jspx_th_lego_005fform_005f0_reused = true;
                  } finally {
                    JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fform_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fform_005f0_reused);
                  }
                  out.write("\n\t\t\t\t");
                } while (_jspx_th_lego_005fpanel_005f0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                if (_jspx_eval_lego_005fpanel_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              if (_jspx_th_lego_005fpanel_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return;
              _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fcssStyle.reuse(_jspx_th_lego_005fpanel_005f0);
              _jspx_th_lego_005fpanel_005f0_reused = true;
            } finally {
              JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fpanel_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fpanel_005f0_reused);
            }
            // The ACL section is visible at first, so type 1 starts on its first page with the
            // rule grid under the basic fields.
            out.write("\n\t\t\t</div>\n\n\t\t\t<div id=\"div_acl\" style=\"display: block\">\n\t\t\t\t");
            // The window handler is passed as parent, although the helper names that parameter
            // after the form.
            if (_jspx_meth_lego_005fpanel_005f1(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t</div>\n\n\t\t\t<div id=\"div_zone\" style=\"display: none\">\n\t\t\t\t");
            // The zone panel starts hidden and is shown by next() only for types above 1.
            if (_jspx_meth_lego_005fpanel_005f2(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t</div>\n\n\t\t\t<div id=\"div_ne\" style=\"display: none\">\n\t\t\t\t");
            // The NE panel starts hidden and is the last page for every type.
            if (_jspx_meth_lego_005fpanel_005f3(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t</div>\n\n\n\t\t\t");
            // The Back/Next/Close row sits outside the switchable sections, so it stays visible on
            // every step.
            if (_jspx_meth_lego_005fbuttonArea_005f0(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write('\n');
            out.write('\t');
            out.write('\t');
          } while (_jspx_th_lego_005fwindow_005f0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
          if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        // The same SKIP_PAGE check as the inner tags, here for the outermost one.
        if (_jspx_th_lego_005fwindow_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
        _005fjspx_005ftagPool_005flego_005fwindow.reuse(_jspx_th_lego_005fwindow_005f0);
        _jspx_th_lego_005fwindow_005f0_reused = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fwindow_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fwindow_005f0_reused);
      }
      // Closes the body and the document after the window tag has written its end.
      out.write("\n\t</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException is a normal early stop, so it is swallowed. Any other throwable is
      // reported.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A zero-size buffer cannot be cleared, hence the size check. If part of the response is
        // already committed the rest is flushed; otherwise the partial page is discarded so the
        // error output starts clean.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // The page-exception handler receives the original throwable. If the page context was
        // never created, the throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Returns the page context to the factory on every path, including early returns.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  
  /**
   * Runs the lego head tag, which has no attributes and no body, at the top of the head element.
   * Whatever it writes comes before the script include. Like every helper below, it borrows a
   * pooled handler, calls doStartTag and doEndTag, and returns true only when doEndTag answers
   * SKIP_PAGE, leaving the handler out of the pool.
   */
  private boolean _jspx_meth_lego_005fhead_005f0(PageContext _jspx_page_context)
      throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    SwebHeadTag _jspx_th_lego_005fhead_005f0 = (SwebHeadTag) _005fjspx_005ftagPool_005flego_005fhead_005fnobody.get(SwebHeadTag.class);
    boolean _jspx_th_lego_005fhead_005f0_reused = false;
    try {
      _jspx_th_lego_005fhead_005f0.setPageContext(_jspx_page_context);

      _jspx_th_lego_005fhead_005f0.setParent(null);
      _jspx_th_lego_005fhead_005f0.doStartTag();
      if (_jspx_th_lego_005fhead_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fhead_005fnobody.reuse(_jspx_th_lego_005fhead_005f0);
      _jspx_th_lego_005fhead_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fhead_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fhead_005f0_reused);
    }
    return false;
  }

  
  /**
   * Writes the localized text for atic.bis.pcap.task.acl.add into the single-quoted ADD variable,
   * the title of the window addAcl opens. There is no parent tag because this sits outside every
   * custom tag.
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

  
  /**
   * Writes the text for atic.bis.pcap.task.acl.edit into EDIT, the title of the rule-editing
   * window that editAcl opens.
   */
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

  
  /**
   * Writes the zone-selection title into VIEW, which addZone passes as the title of the zone
   * picker window.
   */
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

  
  /**
   * Writes the text for atic.bis.defend.group.device into VIEWNE. Both device-listing windows
   * opened by addNE, with and without zones, use it as their title.
   */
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
   * Prints the value-stack property start into PAGE_START. When the property is missing the tag
   * writes nothing, and PAGE_START becomes an empty string.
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
   * Prints the value-stack property pageSize into PAGE_SIZE. refreshPacketListData uses it
   * together with PAGE_START to rebuild the list URL.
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

  
  /**
   * Writes the maximum-count message into MAX_LIST. addPacketTask shows it when the response is
   * 574002.
   */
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

  
  /**
   * Writes the title for the per-device VPN picker. It is written inside selectDeviceVpn, so the
   * variable is set each time that function runs.
   */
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

  
  /**
   * Writes the no-VPN text used as the cell title when updataDeviceAndGroupRow gets '-1'.
   */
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

  
  /**
   * Same key as the previous helper, asked for again because the text has to land in a second
   * string literal, the link label.
   */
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

  
  /**
   * Writes the alert title used by addNE when a zone-based type has no zone selected.
   */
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

  
  /**
   * Writes the no-zone message shown with that title in addNE.
   */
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

  
  /**
   * Writes the confirm title for delAcl.
   */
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

  
  /**
   * Writes the delete-confirmation text for delAcl, which LegoTag.Msg.confirm shows before it
   * removes the selected ACL rows.
   */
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

  
  /**
   * Writes the confirm title for delZone, the same key as delAcl uses.
   */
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

  
  /**
   * Writes the delete-confirmation text for delZone.
   */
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

  
  /**
   * Writes the confirm title for delNE.
   */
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

  
  /**
   * Writes the delete-confirmation text for delNE.
   */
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

  
  /**
   * Writes the alert title addRow uses when it rejects a duplicate rule.
   */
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

  
  /**
   * Writes the duplicate-rule message that addRow shows before it returns without adding.
   */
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

  
  /**
   * Writes the alert title addNEs uses when the NE grid already has 100 rows.
   */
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

  
  /**
   * Writes the NE limit message that addNEs shows when the grid length equals 100.
   */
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

  
  /**
   * Writes the alert title addZones uses at the same 100-row limit.
   */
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

  
  /**
   * Writes the zone limit message shown by addZones.
   */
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

  
  /**
   * Writes TIP_INFO for addPacketTask. It titles every alert there and is also passed to
   * validFormResult.
   */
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

  /**
   * Writes START_RESLULT, the title of the batch result window opened after a failure response.
   * The start result is kept in a local, but only doEndTag decides the outcome for this body-less
   * tag.
   */
  private boolean _jspx_meth_s_005ftext_005f23(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_s_text_23 = (TextTag) this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
            .get(TextTag.class);
    boolean _jspx_th_s_text_23_reused = false;
    try {
      _jspx_th_s_text_23.setPageContext(_jspx_page_context);
      _jspx_th_s_text_23.setParent(null);
      _jspx_th_s_text_23.setName("atic.packet.task.start.result");
      int _jspx_eval_s_text_23 = _jspx_th_s_text_23.doStartTag();
      if (_jspx_th_s_text_23.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_23);
      _jspx_th_s_text_23_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_23,
              this._jsp_getInstanceManager(), _jspx_th_s_text_23_reused);
    }
    return false;
  }

  /**
   * Builds the context-relative URL for batchPacketOper.do. includeParams none keeps the current
   * request's parameters out of it. The result is written into batchUrl inside addPacketTask.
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

  /**
   * Writes the message addPacketTask shows when type 1 is submitted with an empty ACL grid.
   */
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

  /**
   * Writes the message addPacketTask shows when type 2 or 3 is submitted with no zone. The key is
   * the same one addNE uses.
   */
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

  /**
   * Writes the message addPacketTask shows when the NE grid is empty, which is checked for every
   * type.
   */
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

  /**
   * Writes the text of the wait box shown while a create-and-start request is running. It lands
   * inside LegoTag.Msg.wait('...').
   */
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

  /**
   * Writes ACL_DEVICE_ERROR, shown when the response is 575003.
   */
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

  /**
   * Writes finishDisplay, the label next() puts on the Next button on the last page.
   */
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

  /**
   * Writes nextDisplay, the label back() puts back on the button.
   */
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
   * Writes the Struts hidden input named submitToken with id packetTaskToken inside the form, so
   * it is posted with the other fields. Its body is only whitespace. The body path follows the
   * same SKIP_BODY, include and buffered rules as the inline tags in _jspService.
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
      if (_jspx_eval_s_hidden_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_s_hidden_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_hidden_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t");
        } while (_jspx_th_s_hidden_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_s_hidden_0 != Tag.EVAL_BODY_INCLUDE) {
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
   * Task-name label. The parameter is named after a column, but the caller passes the form
   * handler, which becomes the parent.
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
   * Appends the colon text after the task-name label. Every form label is followed by this key.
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
   * Task-name field, posted as addPacketTaskForm.pcapTaskName. It is required, allows at most 64
   * characters and is checked against the pattern below, with blankText and regexText as the
   * messages. Its id packetTaskName is the form's focus target.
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
      _jspx_th_legoui_textfield_0.setMaxlength("64");
      _jspx_th_legoui_textfield_0
              .setBlankText("%{getText('atic.bis.pcap.task.name.required')}");
      _jspx_th_legoui_textfield_0.setRequired("true");
      // The pattern rejects a value that is just "null", optionally preceded by whitespace.
      // Otherwise it allows one or more characters from a fixed set: the CJK range given, ASCII
      // letters and digits, and a few listed symbols.
      _jspx_th_legoui_textfield_0.setRegex("/^(?!\\s*null$)[\\u4E00-\\u9FA5|a-zA-Z0-9!@$\\-\\_\\]\\[\\.]+$/im");
      _jspx_th_legoui_textfield_0.setRegexText("%{getText('atic.file.name.regex.text.white.pacp.task.name')}");
      int _jspx_eval_legoui_textfield_0 = _jspx_th_legoui_textfield_0
              .doStartTag();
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
   * Task-type label, followed by a colon from the next helper.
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

  /**
   * Colon after the task-type label.
   */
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
   * Sampling label for the second-row combobox.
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

  /**
   * Colon after the sampling label.
   */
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
   * Pcap-number label.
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

  /**
   * Colon after the pcap-number label.
   */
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
   * Pcap-number field, posted as addPacketTaskForm.pcapNumber. It is required, accepts 1 to 100000
   * and defaults to 1000. maxlength 6 is the number of digits in 100000, so the upper bound can be
   * typed.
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
      _jspx_th_legoui_numberfield_0.setMinValue("1");
      _jspx_th_legoui_numberfield_0.setMaxValue("100000");
      _jspx_th_legoui_numberfield_0.setNumErrText("%{getText('atic.bis.pcap.task.number.regex')}");
      _jspx_th_legoui_numberfield_0
              .setBlankText("%{getText('atic.bis.pcap.task.number.require')}");
      _jspx_th_legoui_numberfield_0.setRequired("true");
      _jspx_th_legoui_numberfield_0.setValue("1000");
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
   * Unit text written to the right of the pcap-number field.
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

  /**
   * Tooltip for the help icon next to the pcap number. It lands inside the img title attribute.
   */
  private boolean _jspx_meth_s_005ftext_005f40(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_40 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_text_40_reused = false;
    try {
      _jspx_th_s_text_40.setPageContext(_jspx_page_context);
      _jspx_th_s_text_40.setParent((Tag) _jspx_parent);
      _jspx_th_s_text_40.setName("atic.bis.pcap.task.remark");
      _jspx_th_s_text_40.doStartTag();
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

  /**
   * Image source for that help icon. includeParams none keeps request parameters out of the URL.
   */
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

  /**
   * Label of the pcap time row that selPcapType shows only for types 0 and 1.
   */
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

  /**
   * Colon after the pcap time label.
   */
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

  /**
   * Pcap time field, posted as addPacketTaskForm.pcapTime. It accepts 5 to 3600, has no required
   * flag and starts empty. maxlength 4 fits 3600. addPacketTask validates first and then replaces
   * a blank with 0, so an empty field passes and is sent as 0.
   */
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
      _jspx_th_lego_numberfield_1.setId("packet_task_pcap_time");
      _jspx_th_lego_numberfield_1.setName("addPacketTaskForm.pcapTime");
      _jspx_th_lego_numberfield_1.setMinValue("5");
      _jspx_th_lego_numberfield_1.setMaxValue("3600");
      _jspx_th_lego_numberfield_1.setNumErrText("%{getText('atic.bis.pcap.task.pcap.time.range.regx')}");
      _jspx_th_lego_numberfield_1.setValue("");
      _jspx_th_lego_numberfield_1.setMaxlength("4");
      int _jspx_eval_lego_numberfield_1 = _jspx_th_lego_numberfield_1.doStartTag();
      if (_jspx_eval_lego_numberfield_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_numberfield_1 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_numberfield_1);
        }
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
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberfield_1, _jsp_getInstanceManager(), _jspx_th_lego_numberfield_1_reused);
    }
    return false;
  }

  /**
   * Range text written beside the pcap time field.
   */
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

  /**
   * Tooltip for the help icon in the pcap time row.
   */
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

  /**
   * Image source for the second help icon, the same image as the first.
   */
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

  /**
   * Evaluates isAuthority for the enable key against the value stack. The body, a table row with
   * the create-and-start checkbox, is written only when the test is true. addPacketTask checks for
   * null before reading that checkbox, so the page works without the row.
   */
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
      // The test string is an OGNL expression evaluated by the if tag, not a literal.
      _jspx_th_s_if_0.setTest("isAuthority('atic.bis.pcapCapture.task.enable')");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t");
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

  /**
   * Create-and-start checkbox with id createIsStart, nested in the s:if. Whether it is checked
   * decides creatStart in addPacketTask, and with it the wait box and the creatStart query value.
   */
  private boolean _jspx_meth_lego_005fcheckbox_005f0(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:checkbox
    ExtCheckboxTag _jspx_th_lego_checkbox_0 = (ExtCheckboxTag) _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005flabel_005fid_005fnobody.get(ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_0_reused = false;
    try {
      _jspx_th_lego_checkbox_0.setPageContext(_jspx_page_context);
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

  /**
   * Forwarding checkbox with id forwardingflow. Only when the type is 1 and this box is ticked do
   * addNE and addPacketTask send forwardStatus 1.
   */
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

  /**
   * Finger-filter label in the filterTr row.
   */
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

  /**
   * Colon after the finger-filter label.
   */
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

  /**
   * Finger-filter choice. Options come from the action's fingerFilterCombData, using its key and
   * label fields, two to a row, and the selection starts from fingerFilterValue. Each click runs
   * changeFingerFilter, and addPacketTask checks whether key 1 is selected.
   */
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
      _jspx_th_lego_radiogroup_0.setName("fingerFilter");
      _jspx_th_lego_radiogroup_0.setValue("%{fingerFilterValue}");
      _jspx_th_lego_radiogroup_0.setId("fingerFilter");
      _jspx_th_lego_radiogroup_0.setColumnNum("2");
      _jspx_th_lego_radiogroup_0.setListValue("label");
      _jspx_th_lego_radiogroup_0.setListKey("key");
      _jspx_th_lego_radiogroup_0.setList("fingerFilterCombData");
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

  /**
   * Hit-chance label.
   */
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

  /**
   * Colon after the hit-chance label.
   */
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

  /**
   * Hit-chance field, posted as addPacketTaskForm.fingerHitChance. It is required, accepts 1 to
   * 100 and defaults to 90. maxlength 3 fits 100.
   */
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
      _jspx_th_lego_numberfield_2.setId("packet_Task_finger_hit_chance");
      _jspx_th_lego_numberfield_2.setName("addPacketTaskForm.fingerHitChance");
      _jspx_th_lego_numberfield_2.setMinValue("1");
      _jspx_th_lego_numberfield_2.setMaxValue("100");
      _jspx_th_lego_numberfield_2.setNumErrText("%{getText('atic.bis.pcap.task.hitchance.number.regex')}");
      _jspx_th_lego_numberfield_2.setBlankText("%{getText('atic.bis.pcap.task.hitchance.number.require')}");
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

  /**
   * Remark written beside the hit-chance field.
   */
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

  /**
   * Finger-length label.
   */
  private boolean _jspx_meth_s_005ftext_005f50(JspTag _jspx_th_s_005fform_005f0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f50 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f50_reused = false;
    try {
      _jspx_th_s_005ftext_005f50.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f50.setParent((Tag) _jspx_th_s_005fform_005f0);
      _jspx_th_s_005ftext_005f50.setName("atic.bis.pcap.task.finger.length");
      int _jspx_eval_s_005ftext_005f50 = _jspx_th_s_005ftext_005f50.doStartTag();
      if (_jspx_th_s_005ftext_005f50.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f50);
      _jspx_th_s_005ftext_005f50_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f50, _jsp_getInstanceManager(),
          _jspx_th_s_005ftext_005f50_reused);
    }
    return false;
  }

  /**
   * Colon after the finger-length label.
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
   * Finger-length field, posted as addPacketTaskForm.fingerLength. It is required, accepts 8 to 32
   * and defaults to 8. maxlength 2 fits 32.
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
      _jspx_th_lego_005fnumberfield_005f3.setMinValue("8");
      _jspx_th_lego_005fnumberfield_005f3.setMaxValue("32");
      _jspx_th_lego_005fnumberfield_005f3
          .setNumErrText("%{getText('atic.bis.pcap.task.finger.length.number.regex')}");
      _jspx_th_lego_005fnumberfield_005f3
          .setBlankText("%{getText('atic.bis.pcap.task.finger.length.number.require')}");
      _jspx_th_lego_005fnumberfield_005f3.setRequired("true");
      _jspx_th_lego_005fnumberfield_005f3.setValue("8");
      _jspx_th_lego_005fnumberfield_005f3.setMaxlength("2");
      int _jspx_eval_lego_005fnumberfield_005f3 = _jspx_th_lego_005fnumberfield_005f3.doStartTag();
      if (_jspx_eval_lego_005fnumberfield_005f3 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fnumberfield_005f3 != Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_005fnumberfield_005f3);
        }
        do {
          out.write("\n");
          out.write("\t\t\t\t\t\t\t\t\t\t");
          // The same loop as the do-while elsewhere: keep writing the body while doAfterBody
          // answers EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_lego_005fnumberfield_005f3.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fnumberfield_005f3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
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
   * Remark written beside the finger-length field.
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
   * Label for the keyword field.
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
   * Colon after the keyword label.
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
   * Keyword field, posted as addPacketTaskForm.fingerKeyword. It is optional and allows at most
   * 255 characters.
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
      _jspx_th_lego_005ftextfield_005f1.setRequired("false");
      _jspx_th_lego_005ftextfield_005f1.setMaxlength("255");
      // The pattern accepts an empty value or a run of letters, digits, commas and dots followed
      // by word characters.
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
   * Remark written beside the keyword field.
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
   * Text of the full-width remark row at the bottom of the filter table.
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
   * ACL panel with id panelAcl: a toolbar and then the rule grid. The caller passes the window
   * handler as parent, despite the parameter name.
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
      _jspx_th_lego_005fpanel_005f1.setRefresh("false");
      _jspx_th_lego_005fpanel_005f1.setCssStyle("width:100%");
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
   * Toolbar above the ACL grid. It lays out add, modify and delete in one table row, and the last
   * cell takes the remaining width.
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
   * Add-rule button, enabled from the start, which runs addAcl.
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
   * Modify button with id acl_btnEdit. It starts disabled, and btnShow enables it only when
   * exactly one rule is selected.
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
   * Delete button with id acl_btnDel. It starts disabled and is enabled by btnShow for one or more
   * selected rules.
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
   * ACL rule grid aclRuleList, with checkbox selection and rows from
   * addPacketTaskForm.listAclGrid. btnShow runs on selection. The column order (id, ruleNo, IP
   * type, ACL type, source, source port, destination, destination port) is the slot order that
   * addRow and modifyRow use for record[0..7].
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

  /**
   * Hidden id column of the ACL grid. The body, the row's id, is captured into the tag's body
   * content.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_table_0, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ps_column_0 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ps_column_0_reused = false;
    try {
      _jspx_th_ps_column_0.setPageContext(_jspx_page_context);
      _jspx_th_ps_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_table_0);
      _jspx_th_ps_column_0.setName("id");
      _jspx_th_ps_column_0.setHidden("true");
      int _jspx_eval_ps_column_0 = _jspx_th_ps_column_0.doStartTag();
      if (_jspx_eval_ps_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ps_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody, setBodyContent and doInitBody are the same steps that startBufferedBody
          // performs in the other helpers.
          out = _jspx_page_context.pushBody();
          _jspx_th_ps_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ps_column_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f2(_jspx_th_ps_column_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ps_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ps_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_ps_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden.reuse(_jspx_th_ps_column_0);
      _jspx_th_ps_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_column_0, _jsp_getInstanceManager(), _jspx_th_ps_column_0_reused);
    }
    return false;
  }

  /**
   * Prints the current row's id into the column body.
   */
  private boolean _jspx_meth_s_005fproperty_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_column_0, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ps_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_ps_property_0_reused = false;
    try {
      _jspx_th_ps_property_0.setPageContext(_jspx_page_context);
      _jspx_th_ps_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_column_0);
      _jspx_th_ps_property_0.setValue("id");
      int _jspx_eval_ps_property_0 = _jspx_th_ps_property_0.doStartTag();
      if (_jspx_th_ps_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_ps_property_0);
      _jspx_th_ps_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_property_0, _jsp_getInstanceManager(), _jspx_th_ps_property_0_reused);
    }
    return false;
  }

  /**
   * Hidden ruleNo column with a header. addRow and modifyRow read and set this value.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_table_0, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ps_column_1 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ps_column_1_reused = false;
    try {
      _jspx_th_ps_column_1.setPageContext(_jspx_page_context);
      _jspx_th_ps_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_table_0);
      _jspx_th_ps_column_1.setName("ruleNo");
      _jspx_th_ps_column_1.setHidden("true");
      _jspx_th_ps_column_1.setHead("%{getText('atic.bis.pcap.task.acl.no')}");
      int _jspx_eval_ps_column_1 = _jspx_th_ps_column_1.doStartTag();
      if (_jspx_eval_ps_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ps_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ps_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ps_column_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f3(_jspx_th_ps_column_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ps_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ps_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_ps_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden_005fhead.reuse(_jspx_th_ps_column_1);
      _jspx_th_ps_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_column_1, _jsp_getInstanceManager(), _jspx_th_ps_column_1_reused);
    }
    return false;
  }

  /**
   * Prints the row's ruleNo into the column body.
   */
  private boolean _jspx_meth_s_005fproperty_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_column_1, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ps_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_ps_property_1_reused = false;
    try {
      _jspx_th_ps_property_1.setPageContext(_jspx_page_context);
      _jspx_th_ps_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_column_1);
      _jspx_th_ps_property_1.setValue("ruleNo");
      int _jspx_eval_ps_property_1 = _jspx_th_ps_property_1.doStartTag();
      if (_jspx_th_ps_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_ps_property_1);
      _jspx_th_ps_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_property_1, _jsp_getInstanceManager(), _jspx_th_ps_property_1_reused);
    }
    return false;
  }

  /**
   * IP-type column, 12% wide. The six visible widths add up to 12+12+25+13+25+13 = 100%.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_table_0, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ps_column_2 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ps_column_2_reused = false;
    try {
      _jspx_th_ps_column_2.setPageContext(_jspx_page_context);
      _jspx_th_ps_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_table_0);
      _jspx_th_ps_column_2.setName("aclRuleIpType");
      _jspx_th_ps_column_2.setWidth("12%");
      _jspx_th_ps_column_2.setHead("%{getText('atic.bis.pcap.task.acl.iptype')}");
      int _jspx_eval_ps_column_2 = _jspx_th_ps_column_2.doStartTag();
      if (_jspx_eval_ps_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ps_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ps_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ps_column_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f4(_jspx_th_ps_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ps_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ps_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_ps_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.reuse(_jspx_th_ps_column_2);
      _jspx_th_ps_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_column_2, _jsp_getInstanceManager(), _jspx_th_ps_column_2_reused);
    }
    return false;
  }

  /**
   * Prints aclRuleIpType into the column body.
   */
  private boolean _jspx_meth_s_005fproperty_005f4(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_column_2, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ps_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_ps_property_2_reused = false;
    try {
      _jspx_th_ps_property_2.setPageContext(_jspx_page_context);
      _jspx_th_ps_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_column_2);
      _jspx_th_ps_property_2.setValue("aclRuleIpType");
      int _jspx_eval_ps_property_2 = _jspx_th_ps_property_2.doStartTag();
      if (_jspx_th_ps_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_ps_property_2);
      _jspx_th_ps_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_property_2, _jsp_getInstanceManager(), _jspx_th_ps_property_2_reused);
    }
    return false;
  }

  /**
   * ACL-type column, 12% wide.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_table_0, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ps_column_3 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ps_column_3_reused = false;
    try {
      _jspx_th_ps_column_3.setPageContext(_jspx_page_context);
      _jspx_th_ps_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_table_0);
      _jspx_th_ps_column_3.setName("aclType");
      _jspx_th_ps_column_3.setWidth("12%");
      _jspx_th_ps_column_3.setHead("%{getText('atic.bis.pcap.task.acl.type')}");
      int _jspx_eval_ps_column_3 = _jspx_th_ps_column_3.doStartTag();
      if (_jspx_eval_ps_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ps_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ps_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ps_column_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f5(_jspx_th_ps_column_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ps_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ps_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_ps_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.reuse(_jspx_th_ps_column_3);
      _jspx_th_ps_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_column_3, _jsp_getInstanceManager(), _jspx_th_ps_column_3_reused);
    }
    return false;
  }

  /**
   * Prints aclType into the column body.
   */
  private boolean _jspx_meth_s_005fproperty_005f5(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_column_3, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ps_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_ps_property_3_reused = false;
    try {
      _jspx_th_ps_property_3.setPageContext(_jspx_page_context);
      _jspx_th_ps_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_column_3);
      _jspx_th_ps_property_3.setValue("aclType");
      int _jspx_eval_ps_property_3 = _jspx_th_ps_property_3.doStartTag();
      if (_jspx_th_ps_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_ps_property_3);
      _jspx_th_ps_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_property_3, _jsp_getInstanceManager(), _jspx_th_ps_property_3_reused);
    }
    return false;
  }

  /**
   * Source address and mask column, 25% wide.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f4(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_table_0, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ps_column_4 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ps_column_4_reused = false;
    try {
      _jspx_th_ps_column_4.setPageContext(_jspx_page_context);
      _jspx_th_ps_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_table_0);
      _jspx_th_ps_column_4.setName("aclSourceIpAndMask");
      _jspx_th_ps_column_4.setWidth("25%");
      _jspx_th_ps_column_4.setHead("%{getText('atic.bis.pcap.task.acl.sourceip')}");
      int _jspx_eval_ps_column_4 = _jspx_th_ps_column_4.doStartTag();
      if (_jspx_eval_ps_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ps_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ps_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ps_column_4.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f6(_jspx_th_ps_column_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ps_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ps_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_ps_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.reuse(_jspx_th_ps_column_4);
      _jspx_th_ps_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_column_4, _jsp_getInstanceManager(), _jspx_th_ps_column_4_reused);
    }
    return false;
  }

  /**
   * Prints aclSourceIpAndMask into the column body.
   */
  private boolean _jspx_meth_s_005fproperty_005f6(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_column_4, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ps_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_ps_property_4_reused = false;
    try {
      _jspx_th_ps_property_4.setPageContext(_jspx_page_context);
      _jspx_th_ps_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_column_4);
      _jspx_th_ps_property_4.setValue("aclSourceIpAndMask");
      int _jspx_eval_ps_property_4 = _jspx_th_ps_property_4.doStartTag();
      if (_jspx_th_ps_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_ps_property_4);
      _jspx_th_ps_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_property_4, _jsp_getInstanceManager(), _jspx_th_ps_property_4_reused);
    }
    return false;
  }

  /**
   * Source port column, 13% wide.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f5(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_table_0, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ps_column_5 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ps_column_5_reused = false;
    try {
      _jspx_th_ps_column_5.setPageContext(_jspx_page_context);
      _jspx_th_ps_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_table_0);
      _jspx_th_ps_column_5.setName("aclSourcePort");
      _jspx_th_ps_column_5.setWidth("13%");
      _jspx_th_ps_column_5.setHead("%{getText('atic.bis.pcap.task.acl.sourceport')}");
      int _jspx_eval_ps_column_5 = _jspx_th_ps_column_5.doStartTag();
      if (_jspx_eval_ps_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ps_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ps_column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ps_column_5.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f7(_jspx_th_ps_column_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ps_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ps_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_ps_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.reuse(_jspx_th_ps_column_5);
      _jspx_th_ps_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_column_5, _jsp_getInstanceManager(), _jspx_th_ps_column_5_reused);
    }
    return false;
  }

  /**
   * Prints aclSourcePort into the column body.
   */
  private boolean _jspx_meth_s_005fproperty_005f7(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_column_5, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ps_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_ps_property_5_reused = false;
    try {
      _jspx_th_ps_property_5.setPageContext(_jspx_page_context);
      _jspx_th_ps_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_column_5);
      _jspx_th_ps_property_5.setValue("aclSourcePort");
      int _jspx_eval_ps_property_5 = _jspx_th_ps_property_5.doStartTag();
      if (_jspx_th_ps_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_ps_property_5);
      _jspx_th_ps_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_property_5, _jsp_getInstanceManager(), _jspx_th_ps_property_5_reused);
    }
    return false;
  }

  /**
   * Destination address and mask column, 25% wide.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f6(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_table_0, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ps_column_6 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ps_column_6_reused = false;
    try {
      _jspx_th_ps_column_6.setPageContext(_jspx_page_context);
      _jspx_th_ps_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_table_0);
      _jspx_th_ps_column_6.setName("aclDestIpAndMask");
      _jspx_th_ps_column_6.setWidth("25%");
      _jspx_th_ps_column_6.setHead("%{getText('atic.bis.pcap.task.acl.destip')}");
      int _jspx_eval_ps_column_6 = _jspx_th_ps_column_6.doStartTag();
      if (_jspx_eval_ps_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ps_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ps_column_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ps_column_6.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f8(_jspx_th_ps_column_6, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ps_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ps_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_ps_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.reuse(_jspx_th_ps_column_6);
      _jspx_th_ps_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_column_6, _jsp_getInstanceManager(), _jspx_th_ps_column_6_reused);
    }
    return false;
  }

  /**
   * Prints aclDestIpAndMask into the column body.
   */
  private boolean _jspx_meth_s_005fproperty_005f8(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_column_6, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ps_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_ps_property_6_reused = false;
    try {
      _jspx_th_ps_property_6.setPageContext(_jspx_page_context);
      _jspx_th_ps_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_column_6);
      _jspx_th_ps_property_6.setValue("aclDestIpAndMask");
      int _jspx_eval_ps_property_6 = _jspx_th_ps_property_6.doStartTag();
      if (_jspx_th_ps_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_ps_property_6);
      _jspx_th_ps_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_property_6, _jsp_getInstanceManager(), _jspx_th_ps_property_6_reused);
    }
    return false;
  }

  /**
   * Destination port column, 13% wide, the last ACL column.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f7(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_table_0, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ps_column_7 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ps_column_7_reused = false;
    try {
      _jspx_th_ps_column_7.setPageContext(_jspx_page_context);
      _jspx_th_ps_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_table_0);
      _jspx_th_ps_column_7.setName("aclDestPort");
      _jspx_th_ps_column_7.setWidth("13%");
      _jspx_th_ps_column_7.setHead("%{getText('atic.bis.pcap.task.acl.destport')}");
      int _jspx_eval_ps_column_7 = _jspx_th_ps_column_7.doStartTag();
      if (_jspx_eval_ps_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ps_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ps_column_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ps_column_7.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f9(_jspx_th_ps_column_7, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ps_column_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ps_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_ps_column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.reuse(_jspx_th_ps_column_7);
      _jspx_th_ps_column_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_column_7, _jsp_getInstanceManager(), _jspx_th_ps_column_7_reused);
    }
    return false;
  }

  /**
   * Prints aclDestPort into the column body.
   */
  private boolean _jspx_meth_s_005fproperty_005f9(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_column_7, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ps_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_ps_property_7_reused = false;
    try {
      _jspx_th_ps_property_7.setPageContext(_jspx_page_context);
      _jspx_th_ps_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_column_7);
      _jspx_th_ps_property_7.setValue("aclDestPort");
      int _jspx_eval_ps_property_7 = _jspx_th_ps_property_7.doStartTag();
      if (_jspx_th_ps_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_ps_property_7);
      _jspx_th_ps_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_property_7, _jsp_getInstanceManager(), _jspx_th_ps_property_7_reused);
    }
    return false;
  }

  
  /**
   * Zone panel with id panelZone, a toolbar over the zone grid. The caller passes the window
   * handler as parent. This helper and those up to the NE panel compare against raw numbers that
   * match the Tag constants: 0 SKIP_BODY, 1 EVAL_BODY_INCLUDE, 2 EVAL_BODY_AGAIN, 5 SKIP_PAGE.
   */
  private boolean _jspx_meth_lego_005fpanel_005f2(JspTag _jspx_th_lego_005fpanel_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    PanelTag _jspx_th_lego_005fpanel_005f2 = (PanelTag)this._005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fid_005fcssStyle.get(PanelTag.class);
    // Plays the role of the reused flag: it is true only after reuse, and releaseTag receives it.
    boolean _jspx_special_exception_handler = false;
    try
    {
      _jspx_th_lego_005fpanel_005f2.setPageContext(pageContext);
      _jspx_th_lego_005fpanel_005f2.setParent((Tag)_jspx_th_lego_005fpanel_005f0);
      
      _jspx_th_lego_005fpanel_005f2.setId("panelZone");
      
      _jspx_th_lego_005fpanel_005f2.setRefresh("false");
      
      _jspx_th_lego_005fpanel_005f2.setCssStyle("width:100%");
      
      _jspx_th_lego_005fpanel_005f2.setTitle("%{getText('atic.bis.pcap.task.zone')}");
      int doStartTag = _jspx_th_lego_005fpanel_005f2.doStartTag();
      // 0 is SKIP_BODY and 1 is EVAL_BODY_INCLUDE, so any other start result buffers the body.
      if (doStartTag != 0) {
        if (doStartTag != 1)
        {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fpanel_005f2);
        }
        do
        {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_005ftoolbar_005f1(_jspx_th_lego_005fpanel_005f2, _jspx_page_context)) {
            return true;
          }
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_005fgrid_005f1(_jspx_th_lego_005fpanel_005f2, _jspx_page_context)) {
            return true;
          }
          out.write("\n\t\t\t\t");
        } while (_jspx_th_lego_005fpanel_005f2.doAfterBody() == 2);
        if (doStartTag != 1) {
          _jspx_page_context.popBody();
        }
      }
      // 5 is SKIP_PAGE. Returning true makes every caller up the chain stop.
      if (_jspx_th_lego_005fpanel_005f2.doEndTag() == 5)
      {
        boolean bool1 = true;return bool1;
      }
      this._005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fid_005fcssStyle.reuse(_jspx_th_lego_005fpanel_005f2);
      _jspx_special_exception_handler = true;
      return false;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fpanel_005f2, _jsp_getInstanceManager(), _jspx_special_exception_handler);
    }
  }

  
  /**
   * Toolbar above the zone grid with add and delete buttons, followed by a stretching cell.
   */
  private boolean _jspx_meth_lego_005ftoolbar_005f1(JspTag _jspx_th_lego_005fpanel_005f2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    ToolBarTag _jspx_th_lego_005ftoolbar_005f1 = (ToolBarTag)this._005fjspx_005ftagPool_005flego_005ftoolbar.get(ToolBarTag.class);
    boolean _jspx_special_exception_handler = false;
    try
    {
      _jspx_th_lego_005ftoolbar_005f1.setPageContext(pageContext);
      _jspx_th_lego_005ftoolbar_005f1.setParent((Tag)_jspx_th_lego_005fpanel_005f2);
      int doStartTag = _jspx_th_lego_005ftoolbar_005f1.doStartTag();
      if (doStartTag != 0) {
        if (doStartTag != 1)
        {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005ftoolbar_005f1);
        }
        do
        {
          out.write("\n\t\t\t\t\t\t<table>\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f3(_jspx_th_lego_005ftoolbar_005f1, _jspx_page_context)) {
            return true;
          }
          out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f4(_jspx_th_lego_005ftoolbar_005f1, _jspx_page_context)) {
            return true;
          }
          out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td width=\"100%\">\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t");
        } while (_jspx_th_lego_005ftoolbar_005f1.doAfterBody() == 2);
        if (doStartTag != 1) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005ftoolbar_005f1.doEndTag() == 5)
      {
        boolean bool1 = true;return bool1;
      }
      this._005fjspx_005ftagPool_005flego_005ftoolbar.reuse(_jspx_th_lego_005ftoolbar_005f1);
      _jspx_special_exception_handler = true;
      return false;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftoolbar_005f1, _jsp_getInstanceManager(), _jspx_special_exception_handler);
    }
  }

  
  /**
   * Add-zone button, enabled from the start, which runs addZone to open the zone picker.
   */
  private boolean _jspx_meth_lego_005fbutton_005f3(JspTag _jspx_th_lego_005ftoolbar_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    
    ButtonTag _jspx_th_lego_005fbutton_005f3 = (ButtonTag)this._005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody.get(ButtonTag.class);
    boolean _jspx_special_exception_handler = false;
    try
    {
      _jspx_th_lego_005fbutton_005f3.setPageContext(pageContext);
      _jspx_th_lego_005fbutton_005f3.setParent((Tag)_jspx_th_lego_005ftoolbar_005f1);
      
      _jspx_th_lego_005fbutton_005f3.setValue("%{getText('atic.public.button.increase')}");
      
      _jspx_th_lego_005fbutton_005f3.setOnclick("addZone()");
      
      _jspx_th_lego_005fbutton_005f3.setIconCls("x-tbar-add");
      
      _jspx_th_lego_005fbutton_005f3.setId("btn_addZone_add");
      _jspx_th_lego_005fbutton_005f3.doStartTag();
      if (_jspx_th_lego_005fbutton_005f3.doEndTag() == 5)
      {
        boolean bool1 = true;return bool1;
      }
      this._005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody.reuse(_jspx_th_lego_005fbutton_005f3);
      _jspx_special_exception_handler = true;
      return false;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f3, _jsp_getInstanceManager(), _jspx_special_exception_handler);
    }
  }

  
  /**
   * Zone delete button with id zone_btnDel. It starts disabled, and zoneBtnShow enables it when a
   * zone is selected.
   */
  private boolean _jspx_meth_lego_005fbutton_005f4(JspTag _jspx_th_lego_005ftoolbar_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    
    ButtonTag _jspx_th_lego_005fbutton_005f4 = (ButtonTag)this._005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody.get(ButtonTag.class);
    boolean _jspx_special_exception_handler = false;
    try
    {
      _jspx_th_lego_005fbutton_005f4.setPageContext(pageContext);
      _jspx_th_lego_005fbutton_005f4.setParent((Tag)_jspx_th_lego_005ftoolbar_005f1);
      
      _jspx_th_lego_005fbutton_005f4.setValue("%{getText('atic.public.button.del')}");
      
      _jspx_th_lego_005fbutton_005f4.setOnclick("delZone()");
      
      _jspx_th_lego_005fbutton_005f4.setId("zone_btnDel");
      
      _jspx_th_lego_005fbutton_005f4.setIconCls("x-tbar-del");
      
      _jspx_th_lego_005fbutton_005f4.setDisabled("true");
      _jspx_th_lego_005fbutton_005f4.doStartTag();
      if (_jspx_th_lego_005fbutton_005f4.doEndTag() == 5)
      {
        boolean bool1 = true;return bool1;
      }
      this._005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody.reuse(_jspx_th_lego_005fbutton_005f4);
      _jspx_special_exception_handler = true;
      return false;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f4, _jsp_getInstanceManager(), _jspx_special_exception_handler);
    }
  }

  
  /**
   * Zone grid zoneList, with checkbox selection and rows from addPacketTaskForm.listZone.
   * zoneBtnShow runs on selection. Its columns (id, zoneDesc, zoneName) are record slots 0, 1 and
   * 2 in addZones.
   */
  private boolean _jspx_meth_lego_005fgrid_005f1(JspTag _jspx_th_lego_005fpanel_005f2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    GridTag _jspx_th_lego_005fgrid_005f1 = (GridTag)this._005fjspx_005ftagPool_005flego_005fgrid_0026_005fonselect_005flist_005fid_005fcheckbox.get(GridTag.class);
    boolean _jspx_special_exception_handler = false;
    try
    {
      _jspx_th_lego_005fgrid_005f1.setPageContext(pageContext);
      _jspx_th_lego_005fgrid_005f1.setParent((Tag)_jspx_th_lego_005fpanel_005f2);
      
      _jspx_th_lego_005fgrid_005f1.setCheckbox("checkbox");
      
      _jspx_th_lego_005fgrid_005f1.setId("zoneList");
      
      _jspx_th_lego_005fgrid_005f1.setList("addPacketTaskForm.listZone");
      
      _jspx_th_lego_005fgrid_005f1.setOnselect("zoneBtnShow()");
      int doStartTag = _jspx_th_lego_005fgrid_005f1.doStartTag();
      if (doStartTag != 0) {
        if (doStartTag != 1)
        {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fgrid_005f1);
        }
        do
        {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f8(_jspx_th_lego_005fgrid_005f1, _jspx_page_context)) {
            return true;
          }
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f9(_jspx_th_lego_005fgrid_005f1, _jspx_page_context)) {
            return true;
          }
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f10(_jspx_th_lego_005fgrid_005f1, _jspx_page_context)) {
            return true;
          }
          out.write("\n\t\t\t\t\t");
        } while (_jspx_th_lego_005fgrid_005f1.doAfterBody() == 2);
        if (doStartTag != 1) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fgrid_005f1.doEndTag() == 5)
      {
        boolean bool1 = true;return bool1;
      }
      this._005fjspx_005ftagPool_005flego_005fgrid_0026_005fonselect_005flist_005fid_005fcheckbox.reuse(_jspx_th_lego_005fgrid_005f1);
      _jspx_special_exception_handler = true;
      return false;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fgrid_005f1, _jsp_getInstanceManager(), _jspx_special_exception_handler);
    }
  }

  
  /**
   * Hidden id column of the zone grid. addNE and addPacketTask join these ids with commas.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f8(JspTag _jspx_th_lego_005fgrid_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    ColumnTag _jspx_th_lego_005fcolumn_005f8 = (ColumnTag)this._005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden.get(ColumnTag.class);
    boolean _jspx_special_exception_handler = false;
    try
    {
      _jspx_th_lego_005fcolumn_005f8.setPageContext(pageContext);
      _jspx_th_lego_005fcolumn_005f8.setParent((Tag)_jspx_th_lego_005fgrid_005f1);
      
      _jspx_th_lego_005fcolumn_005f8.setName("id");
      
      _jspx_th_lego_005fcolumn_005f8.setHidden("true");
      int doStartTag = _jspx_th_lego_005fcolumn_005f8.doStartTag();
      if (doStartTag != 0) {
        if (doStartTag != 1)
        {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f8);
        }
        do
        {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f10(_jspx_th_lego_005fcolumn_005f8, _jspx_page_context)) {
            return true;
          }
          out.write("\n\t\t\t\t\t\t");
        } while (_jspx_th_lego_005fcolumn_005f8.doAfterBody() == 2);
        if (doStartTag != 1) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f8.doEndTag() == 5)
      {
        boolean bool1 = true;return bool1;
      }
      this._005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden.reuse(_jspx_th_lego_005fcolumn_005f8);
      _jspx_special_exception_handler = true;
      return false;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f8, _jsp_getInstanceManager(), _jspx_special_exception_handler);
    }
  }

  
  /**
   * Prints the zone id into the column body.
   */
  private boolean _jspx_meth_s_005fproperty_005f10(JspTag _jspx_th_lego_005fcolumn_005f8, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    
    PropertyTag _jspx_th_s_005fproperty_005f10 = (PropertyTag)this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(PropertyTag.class);
    boolean _jspx_special_exception_handler = false;
    try
    {
      _jspx_th_s_005fproperty_005f10.setPageContext(pageContext);
      _jspx_th_s_005fproperty_005f10.setParent((Tag)_jspx_th_lego_005fcolumn_005f8);
      
      _jspx_th_s_005fproperty_005f10.setValue("id");
      _jspx_th_s_005fproperty_005f10.doStartTag();
      if (_jspx_th_s_005fproperty_005f10.doEndTag() == 5)
      {
        boolean bool1 = true;return bool1;
      }
      this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f10);
      _jspx_special_exception_handler = true;
      return false;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f10, _jsp_getInstanceManager(), _jspx_special_exception_handler);
    }
  }

  
  /**
   * Zone description column.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f9(JspTag _jspx_th_lego_005fgrid_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    ColumnTag _jspx_th_lego_005fcolumn_005f9 = (ColumnTag)this._005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.get(ColumnTag.class);
    boolean _jspx_special_exception_handler = false;
    try
    {
      _jspx_th_lego_005fcolumn_005f9.setPageContext(pageContext);
      _jspx_th_lego_005fcolumn_005f9.setParent((Tag)_jspx_th_lego_005fgrid_005f1);
      
      _jspx_th_lego_005fcolumn_005f9.setName("zoneDesc");
      
      _jspx_th_lego_005fcolumn_005f9.setHead("%{getText('atic.bis.pcap.task.zone.desc')}");
      int doStartTag = _jspx_th_lego_005fcolumn_005f9.doStartTag();
      if (doStartTag != 0) {
        if (doStartTag != 1)
        {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f9);
        }
        do
        {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f11(_jspx_th_lego_005fcolumn_005f9, _jspx_page_context)) {
            return true;
          }
          out.write("\n\t\t\t\t\t\t");
        } while (_jspx_th_lego_005fcolumn_005f9.doAfterBody() == 2);
        if (doStartTag != 1) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f9.doEndTag() == 5)
      {
        boolean bool1 = true;return bool1;
      }
      this._005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f9);
      _jspx_special_exception_handler = true;
      return false;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f9, _jsp_getInstanceManager(), _jspx_special_exception_handler);
    }
  }

  
  /**
   * Prints zoneDesc into the column body.
   */
  private boolean _jspx_meth_s_005fproperty_005f11(JspTag _jspx_th_lego_005fcolumn_005f9, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    
    PropertyTag _jspx_th_s_005fproperty_005f11 = (PropertyTag)this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(PropertyTag.class);
    boolean _jspx_special_exception_handler = false;
    try
    {
      _jspx_th_s_005fproperty_005f11.setPageContext(pageContext);
      _jspx_th_s_005fproperty_005f11.setParent((Tag)_jspx_th_lego_005fcolumn_005f9);
      
      _jspx_th_s_005fproperty_005f11.setValue("zoneDesc");
      _jspx_th_s_005fproperty_005f11.doStartTag();
      if (_jspx_th_s_005fproperty_005f11.doEndTag() == 5)
      {
        boolean bool1 = true;return bool1;
      }
      this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f11);
      _jspx_special_exception_handler = true;
      return false;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f11, _jsp_getInstanceManager(), _jspx_special_exception_handler);
    }
  }

  
  /**
   * Zone name column.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f10(JspTag _jspx_th_lego_005fgrid_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    ColumnTag _jspx_th_lego_005fcolumn_005f10 = (ColumnTag)this._005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.get(ColumnTag.class);
    boolean _jspx_special_exception_handler = false;
    try
    {
      _jspx_th_lego_005fcolumn_005f10.setPageContext(pageContext);
      _jspx_th_lego_005fcolumn_005f10.setParent((Tag)_jspx_th_lego_005fgrid_005f1);
      
      _jspx_th_lego_005fcolumn_005f10.setName("zoneName");
      
      _jspx_th_lego_005fcolumn_005f10.setHead("%{getText('atic.bis.pcap.task.zone.name')}");
      int doStartTag = _jspx_th_lego_005fcolumn_005f10.doStartTag();
      if (doStartTag != 0) {
        if (doStartTag != 1)
        {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f10);
        }
        do
        {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f12(_jspx_th_lego_005fcolumn_005f10, _jspx_page_context)) {
            return true;
          }
          out.write("\n\t\t\t\t\t\t");
        } while (_jspx_th_lego_005fcolumn_005f10.doAfterBody() == 2);
        if (doStartTag != 1) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f10.doEndTag() == 5)
      {
        boolean bool1 = true;return bool1;
      }
      this._005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f10);
      _jspx_special_exception_handler = true;
      return false;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f10, _jsp_getInstanceManager(), _jspx_special_exception_handler);
    }
  }

  
  /**
   * Prints zoneName into the column body.
   */
  private boolean _jspx_meth_s_005fproperty_005f12(JspTag _jspx_th_lego_005fcolumn_005f10, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    
    PropertyTag _jspx_th_s_005fproperty_005f12 = (PropertyTag)this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(PropertyTag.class);
    boolean _jspx_special_exception_handler = false;
    try
    {
      _jspx_th_s_005fproperty_005f12.setPageContext(pageContext);
      _jspx_th_s_005fproperty_005f12.setParent((Tag)_jspx_th_lego_005fcolumn_005f10);
      
      _jspx_th_s_005fproperty_005f12.setValue("zoneName");
      _jspx_th_s_005fproperty_005f12.doStartTag();
      if (_jspx_th_s_005fproperty_005f12.doEndTag() == 5)
      {
        boolean bool1 = true;return bool1;
      }
      this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f12);
      _jspx_special_exception_handler = true;
      return false;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f12, _jsp_getInstanceManager(), _jspx_special_exception_handler);
    }
  }

  
  /**
   * NE panel with id panelNe, a toolbar over the NE grid. It is the last page for every task type.
   */
  private boolean _jspx_meth_lego_005fpanel_005f3(JspTag _jspx_th_lego_005fpanel_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    PanelTag _jspx_th_lego_005fpanel_005f3 = (PanelTag)this._005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fid_005fcssStyle.get(PanelTag.class);
    boolean _jspx_special_exception_handler = false;
    try
    {
      _jspx_th_lego_005fpanel_005f3.setPageContext(pageContext);
      _jspx_th_lego_005fpanel_005f3.setParent((Tag)_jspx_th_lego_005fpanel_005f0);
      
      _jspx_th_lego_005fpanel_005f3.setId("panelNe");
      
      _jspx_th_lego_005fpanel_005f3.setRefresh("false");
      
      _jspx_th_lego_005fpanel_005f3.setCssStyle("width:100%");
      
      _jspx_th_lego_005fpanel_005f3.setTitle("%{getText('atic.bis.pcap.task.ne')}");
      int doStartTag = _jspx_th_lego_005fpanel_005f3.doStartTag();
      if (doStartTag != 0) {
        if (doStartTag != 1)
        {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fpanel_005f3);
        }
        do
        {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_005ftoolbar_005f2(_jspx_th_lego_005fpanel_005f3, _jspx_page_context)) {
            return true;
          }
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_005fgrid_005f2(_jspx_th_lego_005fpanel_005f3, _jspx_page_context)) {
            return true;
          }
          out.write("\n\t\t\t\t");
        } while (_jspx_th_lego_005fpanel_005f3.doAfterBody() == 2);
        if (doStartTag != 1) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fpanel_005f3.doEndTag() == 5)
      {
        boolean bool1 = true;return bool1;
      }
      this._005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fid_005fcssStyle.reuse(_jspx_th_lego_005fpanel_005f3);
      _jspx_special_exception_handler = true;
      return false;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fpanel_005f3, _jsp_getInstanceManager(), _jspx_special_exception_handler);
    }
  }

  
  /**
   * Toolbar above the NE grid with add and delete buttons.
   */
  private boolean _jspx_meth_lego_005ftoolbar_005f2(JspTag _jspx_th_lego_005fpanel_005f3, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    ToolBarTag _jspx_th_lego_005ftoolbar_005f2 = (ToolBarTag)this._005fjspx_005ftagPool_005flego_005ftoolbar.get(ToolBarTag.class);
    boolean _jspx_special_exception_handler = false;
    try
    {
      _jspx_th_lego_005ftoolbar_005f2.setPageContext(pageContext);
      _jspx_th_lego_005ftoolbar_005f2.setParent((Tag)_jspx_th_lego_005fpanel_005f3);
      int doStartTag = _jspx_th_lego_005ftoolbar_005f2.doStartTag();
      if (doStartTag != 0) {
        if (doStartTag != 1)
        {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005ftoolbar_005f2);
        }
        do
        {
          out.write("\n\t\t\t\t\t\t<table>\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f5(_jspx_th_lego_005ftoolbar_005f2, _jspx_page_context)) {
            return true;
          }
          out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f6(_jspx_th_lego_005ftoolbar_005f2, _jspx_page_context)) {
            return true;
          }
          out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td width=\"100%\">\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t");
        } while (_jspx_th_lego_005ftoolbar_005f2.doAfterBody() == 2);
        if (doStartTag != 1) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005ftoolbar_005f2.doEndTag() == 5)
      {
        boolean bool1 = true;return bool1;
      }
      this._005fjspx_005ftagPool_005flego_005ftoolbar.reuse(_jspx_th_lego_005ftoolbar_005f2);
      _jspx_special_exception_handler = true;
      return false;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftoolbar_005f2, _jsp_getInstanceManager(), _jspx_special_exception_handler);
    }
  }

  
  /**
   * Add-NE button, enabled from the start, which runs addNE.
   */
  private boolean _jspx_meth_lego_005fbutton_005f5(JspTag _jspx_th_lego_005ftoolbar_005f2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    
    ButtonTag _jspx_th_lego_005fbutton_005f5 = (ButtonTag)this._005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody.get(ButtonTag.class);
    boolean _jspx_special_exception_handler = false;
    try
    {
      _jspx_th_lego_005fbutton_005f5.setPageContext(pageContext);
      _jspx_th_lego_005fbutton_005f5.setParent((Tag)_jspx_th_lego_005ftoolbar_005f2);
      
      _jspx_th_lego_005fbutton_005f5.setValue("%{getText('atic.public.button.increase')}");
      
      _jspx_th_lego_005fbutton_005f5.setOnclick("addNE()");
      
      _jspx_th_lego_005fbutton_005f5.setIconCls("x-tbar-add");
      
      _jspx_th_lego_005fbutton_005f5.setId("btn_addNE_add");
      _jspx_th_lego_005fbutton_005f5.doStartTag();
      if (_jspx_th_lego_005fbutton_005f5.doEndTag() == 5)
      {
        boolean bool1 = true;return bool1;
      }
      this._005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody.reuse(_jspx_th_lego_005fbutton_005f5);
      _jspx_special_exception_handler = true;
      return false;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f5, _jsp_getInstanceManager(), _jspx_special_exception_handler);
    }
  }

  /**
   * NE delete button with id ne_btnDel. It starts disabled, and neBtnShow enables it when at least
   * one NE is selected.
   */
  private boolean _jspx_meth_lego_005fbutton_005f6(javax.servlet.jsp.tagext.JspTag _jspx_th_parent, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f6 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f6_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f6.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_parent);
      _jspx_th_lego_005fbutton_005f6.setValue("%{getText('atic.public.button.del')}");
      _jspx_th_lego_005fbutton_005f6.setOnclick("delNE()");
      _jspx_th_lego_005fbutton_005f6.setId("ne_btnDel");
      _jspx_th_lego_005fbutton_005f6.setIconCls("x-tbar-del");
      _jspx_th_lego_005fbutton_005f6.setDisabled("true");
      _jspx_th_lego_005fbutton_005f6.doStartTag();
      if (_jspx_th_lego_005fbutton_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody.reuse(_jspx_th_lego_005fbutton_005f6);
      _jspx_th_lego_005fbutton_005f6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f6, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f6_reused);
    }
    return false;
  }

  /**
   * NE grid neList, with checkbox selection and rows from addPacketTaskForm.listNe. neBtnShow runs
   * on selection. The script treats its rows as having moId, name, ipAddress and vpnName fields.
   */
  private boolean _jspx_meth_lego_005fgrid_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_parent, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_005fgrid_005f2 = (com.hs.lego.tags.tag.GridTag) _005fjspx_005ftagPool_005flego_005fgrid_0026_005fonselect_005flist_005fid_005fcheckbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_005fgrid_005f2_reused = false;
    try {
      _jspx_th_lego_005fgrid_005f2.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fgrid_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_parent);
      _jspx_th_lego_005fgrid_005f2.setCheckbox("checkbox");
      _jspx_th_lego_005fgrid_005f2.setId("neList");
      _jspx_th_lego_005fgrid_005f2.setList("addPacketTaskForm.listNe");
      _jspx_th_lego_005fgrid_005f2.setOnselect("neBtnShow()");
      int _jspx_eval_lego_005fgrid_005f2 = _jspx_th_lego_005fgrid_005f2.doStartTag();
      if (_jspx_eval_lego_005fgrid_005f2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fgrid_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fgrid_005f2);
        }
        do {
          out.write("\n" +
                  "\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f11(_jspx_th_lego_005fgrid_005f2, _jspx_page_context))
            return true;
          out.write("\n" +
                  "\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f12(_jspx_th_lego_005fgrid_005f2, _jspx_page_context))
            return true;
          out.write("\n" +
                  "\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f13(_jspx_th_lego_005fgrid_005f2, _jspx_page_context))
            return true;
          out.write("\n" +
                  "\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f14(_jspx_th_lego_005fgrid_005f2, _jspx_page_context))
            return true;
          out.write("\n" +
                  "\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fgrid_005f2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fgrid_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fgrid_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fgrid_0026_005fonselect_005flist_005fid_005fcheckbox.reuse(_jspx_th_lego_005fgrid_005f2);
      _jspx_th_lego_005fgrid_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fgrid_005f2, _jsp_getInstanceManager(), _jspx_th_lego_005fgrid_005f2_reused);
    }
    return false;
  }

  /**
   * Hidden id column of the NE grid.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f11(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f11 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f11_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f11.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f2);
      _jspx_th_lego_005fcolumn_005f11.setName("id");
      _jspx_th_lego_005fcolumn_005f11.setHidden("true");
      int _jspx_eval_lego_005fcolumn_005f11 = _jspx_th_lego_005fcolumn_005f11.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fcolumn_005f11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f11);
        }
        do {
          out.write("\n" +
                  "\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f13(_jspx_th_lego_005fcolumn_005f11, _jspx_page_context))
            return true;
          out.write("\n" +
                  "\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f11.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden.reuse(_jspx_th_lego_005fcolumn_005f11);
      _jspx_th_lego_005fcolumn_005f11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f11, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f11_reused);
    }
    return false;
  }

  /**
   * Prints the row's id into the column body.
   */
  private boolean _jspx_meth_s_005fproperty_005f13(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f11, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f13 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f13_reused = false;
    try {
      _jspx_th_s_005fproperty_005f13.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f11);
      _jspx_th_s_005fproperty_005f13.setValue("id");
      _jspx_th_s_005fproperty_005f13.doStartTag();
      if (_jspx_th_s_005fproperty_005f13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f13);
      _jspx_th_s_005fproperty_005f13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f13, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f13_reused);
    }
    return false;
  }

  /**
   * NE name column.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f12(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f12 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f12_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f12.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f2);
      _jspx_th_lego_005fcolumn_005f12.setName("neName");
      _jspx_th_lego_005fcolumn_005f12.setHead("%{getText('atic.bis.pcap.task.ne.name')}");
      int _jspx_eval_lego_005fcolumn_005f12 = _jspx_th_lego_005fcolumn_005f12.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fcolumn_005f12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f12);
        }
        do {
          out.write("\n" +
                  "\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f14(_jspx_th_lego_005fcolumn_005f12, _jspx_page_context))
            return true;
          out.write("\n" +
                  "\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f12.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f12);
      _jspx_th_lego_005fcolumn_005f12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f12, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f12_reused);
    }
    return false;
  }

  /**
   * Prints neName into the column body.
   */
  private boolean _jspx_meth_s_005fproperty_005f14(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f12, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f14 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f14_reused = false;
    try {
      _jspx_th_s_005fproperty_005f14.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f12);
      _jspx_th_s_005fproperty_005f14.setValue("neName");
      _jspx_th_s_005fproperty_005f14.doStartTag();
      if (_jspx_th_s_005fproperty_005f14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f14);
      _jspx_th_s_005fproperty_005f14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f14, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f14_reused);
    }
    return false;
  }

  /**
   * NE address column, named neIP.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f13(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f13 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f13_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f13.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f2);
      _jspx_th_lego_005fcolumn_005f13.setName("neIP");
      _jspx_th_lego_005fcolumn_005f13.setHead("%{getText('atic.bis.pcap.task.ne.ip')}");
      int _jspx_eval_lego_005fcolumn_005f13 = _jspx_th_lego_005fcolumn_005f13.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fcolumn_005f13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f13);
        }
        do {
          out.write("\n" +
                  "\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f15(_jspx_th_lego_005fcolumn_005f13, _jspx_page_context))
            return true;
          out.write("\n" +
                  "\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f13.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f13);
      _jspx_th_lego_005fcolumn_005f13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f13, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f13_reused);
    }
    return false;
  }

  /**
   * Prints the value-stack property neIp into the column body.
   */
  private boolean _jspx_meth_s_005fproperty_005f15(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f13, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f15 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f15_reused = false;
    try {
      _jspx_th_s_005fproperty_005f15.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f13);
      _jspx_th_s_005fproperty_005f15.setValue("neIp");
      _jspx_th_s_005fproperty_005f15.doStartTag();
      if (_jspx_th_s_005fproperty_005f15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f15);
      _jspx_th_s_005fproperty_005f15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f15, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f15_reused);
    }
    return false;
  }

  /**
   * VPN column. Its header text comes from the key vpn.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f14(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f14 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f14_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f14.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f2);
      _jspx_th_lego_005fcolumn_005f14.setName("vpnName");
      _jspx_th_lego_005fcolumn_005f14.setHead("%{getText('vpn')}");
      int _jspx_eval_lego_005fcolumn_005f14 = _jspx_th_lego_005fcolumn_005f14.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f14 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fcolumn_005f14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f14);
        }
        do {
          out.write("\n" +
                  "\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f16(_jspx_th_lego_005fcolumn_005f14, _jspx_page_context))
            return true;
          out.write("\n" +
                  "\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f14.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f14);
      _jspx_th_lego_005fcolumn_005f14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f14, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f14_reused);
    }
    return false;
  }

  /**
   * Prints the property vpn into the column body.
   */
  private boolean _jspx_meth_s_005fproperty_005f16(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f14, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f16 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f16_reused = false;
    try {
      _jspx_th_s_005fproperty_005f16.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f14);
      _jspx_th_s_005fproperty_005f16.setValue("vpn");
      _jspx_th_s_005fproperty_005f16.doStartTag();
      if (_jspx_th_s_005fproperty_005f16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f16);
      _jspx_th_s_005fproperty_005f16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f16, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f16_reused);
    }
    return false;
  }

  /**
   * Button area at the bottom of the window holding Back, Next and Close in that order.
   */
  private boolean _jspx_meth_lego_005fbuttonArea_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_parent, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_005fbuttonArea_005f0 = (com.hs.lego.ui.tag.ButtonAreaTag) _005fjspx_005ftagPool_005flego_005fbuttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_lego_005fbuttonArea_005f0_reused = false;
    try {
      _jspx_th_lego_005fbuttonArea_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbuttonArea_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_parent);
      int _jspx_eval_lego_005fbuttonArea_005f0 = _jspx_th_lego_005fbuttonArea_005f0.doStartTag();
      if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fbuttonArea_005f0);
        }
        do {
          out.write("\n" +
                  "\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f7(_jspx_th_lego_005fbuttonArea_005f0, _jspx_page_context))
            return true;
          out.write("\n" +
                  "\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f8(_jspx_th_lego_005fbuttonArea_005f0, _jspx_page_context))
            return true;
          out.write("\n" +
                  "\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f9(_jspx_th_lego_005fbuttonArea_005f0, _jspx_page_context))
            return true;
          out.write("\n" +
                  "\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fbuttonArea_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fbuttonArea_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbuttonArea.reuse(_jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbuttonArea_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbuttonArea_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fbuttonArea_005f0_reused);
    }
    return false;
  }

  /**
   * Back button. It starts disabled because the wizard opens at step 1. next() enables it and
   * back() disables it again on reaching step 1.
   */
  private boolean _jspx_meth_lego_005fbutton_005f7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fbuttonArea_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f7 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fdisabled_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f7_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f7.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbutton_005f7.setValue("%{getText('atic.public.button.back')}");
      _jspx_th_lego_005fbutton_005f7.setOnclick("back()");
      _jspx_th_lego_005fbutton_005f7.setId("btn_back_packet_task");
      _jspx_th_lego_005fbutton_005f7.setDisabled("true");
      _jspx_th_lego_005fbutton_005f7.doStartTag();
      if (_jspx_th_lego_005fbutton_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fdisabled_005fnobody.reuse(_jspx_th_lego_005fbutton_005f7);
      _jspx_th_lego_005fbutton_005f7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f7, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f7_reused);
    }
    return false;
  }

  /**
   * Next button, which runs next(). The script switches its label between the next and finish
   * texts as the step changes.
   */
  private boolean _jspx_meth_lego_005fbutton_005f8(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fbuttonArea_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f8 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f8_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f8.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbutton_005f8.setValue("%{getText('atic.public.button.next')}");
      _jspx_th_lego_005fbutton_005f8.setOnclick("next()");
      _jspx_th_lego_005fbutton_005f8.setId("btn_next_packet_task");
      _jspx_th_lego_005fbutton_005f8.doStartTag();
      if (_jspx_th_lego_005fbutton_005f8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_lego_005fbutton_005f8);
      _jspx_th_lego_005fbutton_005f8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f8, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f8_reused);
    }
    return false;
  }

  /**
   * Close button. It closes this window through LegoTag without submitting anything.
   */
  private boolean _jspx_meth_lego_005fbutton_005f9(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fbuttonArea_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f9 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f9_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f9.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbutton_005f9.setValue("%{getText('atic.public.button.close')}");
      _jspx_th_lego_005fbutton_005f9.setOnclick("LegoTag.getSelfWindow().close();");
      _jspx_th_lego_005fbutton_005f9.setId("btn_add_packet_task_cancel");
      _jspx_th_lego_005fbutton_005f9.doStartTag();
      if (_jspx_th_lego_005fbutton_005f9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_lego_005fbutton_005f9);
      _jspx_th_lego_005fbutton_005f9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f9, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f9_reused);
    }
    return false;
  }
}
