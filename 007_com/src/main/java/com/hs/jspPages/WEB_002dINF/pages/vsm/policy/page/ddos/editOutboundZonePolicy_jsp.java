/*
 * Serves the dialog for editing one outbound zone policy. It writes HTML and browser scripts to
 * the response, and Struts and lego tag handlers fill in the messages, input fields, the filter
 * grid and an iframe. _jspInit creates one handler pool per tag and attribute set, _jspService
 * borrows handlers from those pools for each request and hands them back, and _jspDestroy releases
 * the pools, so init must come before the first request and destroy after the last. The expression
 * factory and instance manager are built lazily and shared by all requests. In the browser, the OK
 * button posts the policy form together with the grid's filter IDs and their preferences.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos;

import javax.servlet.ServletException;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Runs as a servlet through HttpJspBase, which sends each request to _jspService.
 * JspSourceDependent lets the container call getDependants to learn which included page files this
 * class depends on. One instance serves concurrent requests, so the instance fields hold only the
 * pools and the lazily built helpers and never any request data; everything tied to a request
 * lives in locals of _jspService.
 */
public final class editOutboundZonePolicy_jsp extends HttpJspBase implements JspSourceDependent {

  /**
   * Static factory used to obtain and release the PageContext of every request, and to reach the
   * application's JSP context when the expression factory is built. It is shared by every instance
   * of this class and fetched once, when the class loads.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included page path to a stamp value that the container reads through getDependants.
   * The initial capacity of 2 matches the two entries that the static block puts in. The map is
   * static, so all instances share it.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(2);

  static {
    // Paths are relative to the web application root, and both entries carry the same stamp value.
    // A path added or renamed here changes which files the container treats as parts of this page.
    _jspx_dependants.put("/WEB-INF/pages/vsm/policy/page/ddos/editOutboundFilterDefend.jsp", 1603780078000L);
    _jspx_dependants.put("/WEB-INF/pages/vsm/policy/page/ddos/editOutboundBasicPolicyInfo.jsp", 1603780078000L);
  }

  /**
   * Each TagHandlerPool field holds reusable handlers for one tag used with one fixed set of
   * attributes, so every handler taken from a pool receives the same setters before use. Fields,
   * creation in _jspInit and release in _jspDestroy line up one to one: there are twenty-seven of
   * each.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fhead_0026_005fextend_005fnobody;
  /**
   * The text pool serves every localized message on the page: the JavaScript message strings, the
   * field captions, colons, tooltips and the delete icon title. Handlers go back with reuse before
   * the next get, so a small number of handlers can serve all of these lookups in turn.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;
  /**
   * Serves every URL tag: the divert task URL in the save script, the four help icon sources and
   * the delete icon source in the grid. All of them set only value and includeParams.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fwindow;
  /**
   * Used only for the main form, zonePolicyForm, which has both an id and an Enter handler. The
   * form inside the toolbar has no attributes, so it draws from the separate plain form pool
   * instead.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fid;
  /**
   * Three hidden-field pools exist because the hidden fields use three different attribute sets:
   * name only, id with value, and id with name. A handler from one pool is never used with another
   * pool's attribute set.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fid_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005ftabpanel_0026_005fonActiveTab_005fid_005fcssStyle_005factiveTab;
  /**
   * One pool serves all three tab items, since each sets only headerText. They are used one after
   * another and each handler is returned before the next tab starts.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005ftabitem_0026_005fheaderText;
  /**
   * Shared by the basic policy panel and the filter panel. Both set only an id, so a handler
   * returned after the first panel can serve the second.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fpanel_0026_005fid;
  /**
   * Serves the four labels: pps, the threshold range, Mbps and the limit range. Each sets only
   * value and id.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody;
  /**
   * One pool serves both number fields, the drop threshold and the filter limit, because both use
   * the same nine attributes: name, id, minimum, maximum length, maximum, required, width and the
   * two message texts.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fwidth_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText;
  /**
   * Serves the two param tags that pass default values into the number fields.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fparam_0026_005fvalue_005fname_005fnobody;
  /**
   * Used once, for the filter action combo box, whose ten attributes make up this pool's key.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalueField_005fvalue_005fsimpleData_005frequired_005freadonly_005foncmbselect_005fname_005fid_005fdisplayField_005fcombValue_005fcombName;
  /**
   * Used once, for the next-hop field in the redirect row.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fipv6_0026_005fwidth_005frequired_005fnumErrText_005fname_005fid_005fblankText_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005ftoolbar;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fform;
  /**
   * For buttons without a disabled attribute; only the add button in the filter toolbar draws from
   * it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody;
  /**
   * For buttons with a disabled attribute: the delete, move-up and move-down buttons, which all
   * start disabled.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fgrid_0026_005fonselect_005flist_005fid_005fcheckbox;
  /**
   * Serves the two hidden grid columns, pkid and direction, which set only name and hidden.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden;
  /**
   * Serves every property tag: the grid cell values, the pkid in each delete link, and the zoneId
   * and strViewPage in the iframe URL.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody;
  /**
   * Serves the three visible grid columns, filter name, device type and filter type, each with a
   * head, a name and a title.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fname_005fhead;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fneedAuth_005fhead;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbuttonArea;
  /**
   * For the OK and Cancel buttons in the button area, which set no icon and no disabled state.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody;
  /**
   * Volatile so that the double-checked locking in _jsp_getExpressionFactory hands other request
   * threads a fully built factory and not a half-set reference. It stays null until first
   * requested.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Volatile for the same reason as the expression factory field. Every finally block in
   * _jspService reads it through _jsp_getInstanceManager, so the first request that renders any
   * tag creates it.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static map itself, so callers see exactly the two entries registered in the static
   * block. Anything a caller put into the result would also change what later callers get.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the EL expression factory on first use from the application's JspApplicationContext and
   * caches it in the volatile field, so later calls return the same object without locking.
   * _jspService never calls it; it exists for the container or tags that ask for it.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    // The first check runs without the lock, so the common case, where the factory already exists,
    // costs only a volatile read.
    if (_el_expressionfactory == null) {
      synchronized (this) {
        // The second check under the lock stops two threads that both saw null from each building
        // a factory; the second thread finds the first one's result and returns it.
        if (_el_expressionfactory == null) {
          // getServletConfig is only valid after the servlet has been initialised, so this must
          // not run before the container has called init.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked pattern as the expression factory, yielding the InstanceManager that
   * releaseTag uses to dispose of handlers that were not returned to their pool. Locking on this
   * instance means the expression factory and the instance manager are never built at the same
   * moment by different threads.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // InstanceManagerFactory looks up the manager that belongs to this servlet's
          // configuration. The result is cached, so the lookup runs at most once per instance
          // unless two threads race past the first check and then meet at the lock.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Called once before requests are served. It creates each pool from the servlet config, which
   * supplies the pool's settings. A pool left null here would make the first _jspService statement
   * that draws from it throw NullPointerException, and that throwable would go to the page's error
   * handling.
   */
  public void _jspInit() {
    // The head tag pool is the first one drawn from in _jspService, ahead of any script output.
    _005fjspx_005ftagPool_005flego_005fhead_0026_005fextend_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fwindow = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fid = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fid_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftabpanel_0026_005fonActiveTab_005fid_005fcssStyle_005factiveTab = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftabitem_0026_005fheaderText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fpanel_0026_005fid = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    // Created once even though two number fields use it. During one request they draw from it one
    // after the other, never at the same time.
    _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fwidth_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fparam_0026_005fvalue_005fname_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalueField_005fvalue_005fsimpleData_005frequired_005freadonly_005foncmbselect_005fname_005fid_005fdisplayField_005fcombValue_005fcombName = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fipv6_0026_005fwidth_005frequired_005fnumErrText_005fname_005fid_005fblankText_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftoolbar = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fform = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    // This single pool supplies three buttons rendered in a row; each one is returned with reuse
    // before the next is taken.
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fgrid_0026_005fonselect_005flist_005fid_005fcheckbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fname_005fhead = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fneedAuth_005fhead = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbuttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    // Last pool created; its fields mirror the final pool released in _jspDestroy.
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool, which releases the handlers still held in it. The container calls it once
   * when taking the servlet out of service, after which no request may draw from the pools again.
   */
  public void _jspDestroy() {
    // Release order does not matter here, because the pools share no state with each other.
    _005fjspx_005ftagPool_005flego_005fhead_0026_005fextend_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fwindow.release();
    _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fid.release();
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005ftabpanel_0026_005fonActiveTab_005fid_005fcssStyle_005factiveTab.release();
    _005fjspx_005ftagPool_005flego_005ftabitem_0026_005fheaderText.release();
    _005fjspx_005ftagPool_005flego_005fpanel_0026_005fid.release();
    _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fwidth_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText.release();
    _005fjspx_005ftagPool_005fs_005fparam_0026_005fvalue_005fname_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalueField_005fvalue_005fsimpleData_005frequired_005freadonly_005foncmbselect_005fname_005fid_005fdisplayField_005fcombValue_005fcombName.release();
    _005fjspx_005ftagPool_005flego_005fipv6_0026_005fwidth_005frequired_005fnumErrText_005fname_005fid_005fblankText_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005ftoolbar.release();
    _005fjspx_005ftagPool_005flego_005fform.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fgrid_0026_005fonselect_005flist_005fid_005fcheckbox.release();
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden.release();
    _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fname_005fhead.release();
    _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fneedAuth_005fhead.release();
    _005fjspx_005ftagPool_005flego_005fbuttonArea.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.release();
  }

  /**
   * Handles one request. It obtains a PageContext, writes the dialog's markup and scripts in
   * document order, and renders each tag by borrowing a handler from its pool, wiring it to its
   * parent, setting attributes and running its start and end callbacks. If any doEndTag returns
   * SKIP_PAGE the method returns at once; the finally blocks still release that handler and the
   * page context.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    // Declared final and assigned exactly once inside the try. The catch and finally blocks use
    // _jspx_page_context instead, because this variable may still be unassigned there.
    final javax.servlet.jsp.PageContext pageContext;
    // out changes as body tags push and pop buffers, so _jspx_out keeps the page's root writer for
    // the error path.
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    // Stays null if getPageContext throws. The catch block tests it to choose between
    // handlePageException and wrapping the throwable in a ServletException.
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type, including UTF-8, is set before the page context and its writer exist, so
      // the writer created later encodes all output as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments in order: this servlet, the request and response, no error page URL, a session
      // required, a buffer of 8192 and auto flush on. Because of the buffer, the early part of the
      // page is held back rather than sent, so the response is still uncommitted when the zoneId
      // check below may redirect.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      // These three calls discard their results, and nothing later in the method uses them.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      // From here on, template text goes through out, which is swapped for a BodyContent buffer
      // whenever a body tag asks for buffering and swapped back when that tag finishes.
      out = pageContext.getOut();
      _jspx_out = out;

      // Opens the document: the head comes first, then a script block that holds the save, close
      // and refresh functions.
      out.write("\n\n\n");
      out.write("<html>\n");
      out.write("    <head>\n");
      out.write("    \t");
      //  lego:head
      com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_005fhead_005f0 = (com.hs.lego.ui.tag.SwebHeadTag) _005fjspx_005ftagPool_005flego_005fhead_0026_005fextend_005fnobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
      // Stays false unless the handler is handed back to its pool. The finally block passes it to
      // releaseTag, which disposes of the handler instead of pooling it whenever the flag is still
      // false, for example after an exception or a SKIP_PAGE return.
      boolean _jspx_th_lego_005fhead_005f0_reused = false;
      try {
        // setPageContext and setParent come before any attribute setter and before doStartTag, as
        // the tag contract requires. The parent is null because no custom tag encloses the head
        // tag.
        _jspx_th_lego_005fhead_005f0.setPageContext(_jspx_page_context);
        _jspx_th_lego_005fhead_005f0.setParent(null);
        // The value "all" is passed to extend unchanged. Being a bodiless tag, it runs only
        // doStartTag and doEndTag, and the start result is ignored.
        _jspx_th_lego_005fhead_005f0.setExtend("all");
        _jspx_th_lego_005fhead_005f0.doStartTag();
        // SKIP_PAGE from doEndTag asks for the rest of the page to be dropped. Returning here
        // still runs the finally blocks, so the handler is released and the page context freed.
        if (_jspx_th_lego_005fhead_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        // Giving the handler back before setting the flag keeps the two in step: if reuse threw,
        // the flag would still be false and the finally block would dispose of the handler rather
        // than leave it half-pooled.
        _005fjspx_005ftagPool_005flego_005fhead_0026_005fextend_005fnobody.reuse(_jspx_th_lego_005fhead_005f0);
        _jspx_th_lego_005fhead_005f0_reused = true;
      } finally {
        // With reused true, releaseTag leaves the handler alone, since the pool already owns it
        // again. With false, the handler is released and handed to the instance manager.
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fhead_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fhead_005f0_reused);
      }
      out.write("\n");
      out.write("    </head>\n");
      out.write("    <script type=\"text/javascript\">\n");
      out.write("    ");

    // Stays empty when the request has no zoneId parameter, in which case no parsing and no
    // redirect happen.
    String zoneId = "";
    // a zone id below 1 sends the user to the timeout page
    if (request.getParameter("zoneId") != null)
    {
        // Long.parseLong throws NumberFormatException for text such as "abc" or an empty value;
        // the outer catch then passes it to handlePageException. Traced: zoneId=0 or zoneId=-3
        // redirects, zoneId=42 is kept.
        if(Long.parseLong(request.getParameter("zoneId")) < 1)
        {
        	// The target is built from the context path, so with a context of /app the browser is
        	// sent to /app/pages/common/exception.jsp?timeout=true. The response must not be
        	// committed yet for the redirect to work.
        	response.sendRedirect(request.getContextPath()+ "/pages/common/exception.jsp?timeout=true");
        }
        else
        {
            // The parameter is read again instead of reusing the parsed long, so the kept value is
            // the exact request text: "007" stays "007" and does not become "7".
            zoneId = request.getParameter("zoneId");
        }
    }

      out.write("\n");
      out.write("    \n");
      out.write("    \n");
      // saveBasicPolicyInfo is the browser-side save run by the OK button. Its message variables
      // are filled in on the server before the page is sent, and the save logic runs only in the
      // browser.
      out.write("    function saveBasicPolicyInfo() \n");
      out.write("    {\n");
      // Each text tag below prints a localized message into the single-quoted JavaScript string
      // that the preceding write opens and the following write closes. The printed text therefore
      // becomes the string's content, and it must stay on one line to remain valid script.
      out.write("      var INFO = '");
      //  s:text
      org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f0 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
      // All seven message lookups before the URL draw from the same text pool in turn. Each
      // handler goes back through reuse before the next get, so one pooled handler can serve them
      // all.
      boolean _jspx_th_s_005ftext_005f0_reused = false;
      try {
        _jspx_th_s_005ftext_005f0.setPageContext(_jspx_page_context);
        _jspx_th_s_005ftext_005f0.setParent(null);
        // INFO is the title passed to the form validation call and to the forbidden-change alert
        // in this function.
        _jspx_th_s_005ftext_005f0.setName("com.hs.vsm.secservice.ddos.policy.info");
        _jspx_th_s_005ftext_005f0.doStartTag();
        if (_jspx_th_s_005ftext_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f0);
        _jspx_th_s_005ftext_005f0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f0, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f0_reused);
      }
      out.write("';\n");
      out.write("      var WARN = '");
      //  s:text
      org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f1 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
      // Same borrow, render and return sequence as the INFO lookup, only with another message key.
      boolean _jspx_th_s_005ftext_005f1_reused = false;
      try {
        _jspx_th_s_005ftext_005f1.setPageContext(_jspx_page_context);
        _jspx_th_s_005ftext_005f1.setParent(null);
        _jspx_th_s_005ftext_005f1.setName("com.hs.vsm.secservice.ddos.policy.warn");
        _jspx_th_s_005ftext_005f1.doStartTag();
        if (_jspx_th_s_005ftext_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f1);
        _jspx_th_s_005ftext_005f1_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f1, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f1_reused);
      }
      out.write("';\n");
      out.write("      var DEVICE_SERVICE = '");
      //  s:text
      org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f2 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
      // setParent(null) again, because these text tags sit directly in the page script and not
      // inside a custom tag. Tags nested inside the window later get their enclosing handler as
      // parent instead.
      boolean _jspx_th_s_005ftext_005f2_reused = false;
      try {
        _jspx_th_s_005ftext_005f2.setPageContext(_jspx_page_context);
        _jspx_th_s_005ftext_005f2.setParent(null);
        _jspx_th_s_005ftext_005f2.setName("com.hs.vsm.secservice.ddos.policy.delete.device.service");
        _jspx_th_s_005ftext_005f2.doStartTag();
        if (_jspx_th_s_005ftext_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f2);
        _jspx_th_s_005ftext_005f2_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f2, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f2_reused);
      }
      out.write("';\n");
      out.write("      var DEVICE_PART_SUCCESS='");
      //  s:text
      org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f3 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
      // doStartTag's result is ignored for these bodiless tags; only doEndTag can change the flow,
      // through SKIP_PAGE.
      boolean _jspx_th_s_005ftext_005f3_reused = false;
      try {
        _jspx_th_s_005ftext_005f3.setPageContext(_jspx_page_context);
        _jspx_th_s_005ftext_005f3.setParent(null);
        _jspx_th_s_005ftext_005f3.setName("com.hs.vsm.secservice.ddos.policy.device.delete.part.success");
        _jspx_th_s_005ftext_005f3.doStartTag();
        if (_jspx_th_s_005ftext_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f3);
        _jspx_th_s_005ftext_005f3_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f3, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f3_reused);
      }
      out.write("';\n");
      out.write("      var DEVICE = '");
      //  s:text
      org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f4 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
      boolean _jspx_th_s_005ftext_005f4_reused = false;
      try {
        _jspx_th_s_005ftext_005f4.setPageContext(_jspx_page_context);
        _jspx_th_s_005ftext_005f4.setParent(null);
        // The related-type device message fills DEVICE, and the next lookup uses the related-type
        // defend group key for DEFENDGROUP.
        _jspx_th_s_005ftext_005f4.setName("com.hs.vsm.secservice.ddos.policy.relateNeType.Ne");
        _jspx_th_s_005ftext_005f4.doStartTag();
        if (_jspx_th_s_005ftext_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f4);
        _jspx_th_s_005ftext_005f4_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f4, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f4_reused);
      }
      out.write("';\n");
      out.write("      var DEFENDGROUP = '");
      //  s:text
      org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f5 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
      boolean _jspx_th_s_005ftext_005f5_reused = false;
      try {
        _jspx_th_s_005ftext_005f5.setPageContext(_jspx_page_context);
        _jspx_th_s_005ftext_005f5.setParent(null);
        _jspx_th_s_005ftext_005f5.setName("com.hs.vsm.secservice.ddos.policy.relateNeType.defendGroup");
        _jspx_th_s_005ftext_005f5.doStartTag();
        if (_jspx_th_s_005ftext_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f5);
        _jspx_th_s_005ftext_005f5_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f5, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f5_reused);
      }
      out.write("';\n");
      out.write("      var UNDEPLOYFAILED = '");
      //  s:text
      org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f6 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
      boolean _jspx_th_s_005ftext_005f6_reused = false;
      try {
        _jspx_th_s_005ftext_005f6.setPageContext(_jspx_page_context);
        _jspx_th_s_005ftext_005f6.setParent(null);
        // The undeploy failure message is the last of the strings declared ahead of the URLs and
        // the save logic.
        _jspx_th_s_005ftext_005f6.setName("com.hs.vsm.secservice.ddos.policy.associated.device.undeployfailed");
        _jspx_th_s_005ftext_005f6.doStartTag();
        if (_jspx_th_s_005ftext_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f6);
        _jspx_th_s_005ftext_005f6_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f6, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f6_reused);
      }
      out.write("';\n");
      // argIds and different start as null and false and are declared inside the function, so each
      // call starts from these values.
      out.write("      var argIds=null;\n");
      out.write("      var different = false;\n");
      out.write("      var compareUrl = 'compareServiceByDevice.do';\n");
      // addUrl is the Ajax target of the save request further down; being relative, it resolves
      // against this page's own URL.
      out.write("      var addUrl = 'saveOutboundZonePolicy.do';\n");
      // Unlike the relative save URL, this one comes from the URL tag, so it includes the web
      // context prefix before /vsm/policy/ddos/modifyDivertTask.do.
      out.write("      var modifyDivertTaskUrl = '");
      //  s:url
      org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f0 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
      boolean _jspx_th_s_005furl_005f0_reused = false;
      try {
        _jspx_th_s_005furl_005f0.setPageContext(_jspx_page_context);
        _jspx_th_s_005furl_005f0.setParent(null);
        _jspx_th_s_005furl_005f0.setValue("/vsm/policy/ddos/modifyDivertTask.do");
        // includeParams "none" keeps the current request's query parameters, such as zoneId, out
        // of the generated URL.
        _jspx_th_s_005furl_005f0.setIncludeParams("none");
        _jspx_th_s_005furl_005f0.doStartTag();
        if (_jspx_th_s_005furl_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f0);
        _jspx_th_s_005furl_005f0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f0, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f0_reused);
      }
      out.write("';\n");
      // Reads the hidden field with id zoneId that is written inside the filter tab's toolbar
      // form. That field must stay on the page with this id, or the value read here throws on a
      // null element.
      out.write("      var zoneId = document.getElementById(\"zoneId\").value;\n");
      out.write("      \n");
      // zonePolicyForm is the main form's id and the form that the request below validates and
      // submits.
      out.write("      var zonePolicyForm = document.getElementById(\"zonePolicyForm\");\n");
      out.write("      var form = document.getElementById(\"outBoundBasicPolicyForm\");\n");
      out.write("      \n");
      out.write("      //前台\n");
      // Collects the filter grid's rows in their current order; that order decides each filter's
      // preference below.
      out.write("      var filterGrid = LegoTag.getGridAllData(\"filterForZoneList\");\n");
      out.write("      var filterIds = new Array(filterGrid.length);\n");
      out.write("      var filterPreferences = new Array(filterGrid.length);\n");
      // Preferences start above 255 and rise by one per row: a grid of three filters gives [256,
      // 257, 258], so the first row gets the lowest number.
      out.write("      var preference = 255;\n");
      // The loop stops at the first missing or falsy entry rather than at a length, so all rows
      // are counted only if the grid data has no gaps; the arrays are sized to the full length
      // either way.
      out.write("      for(var i=0; filterGrid[i]; i++)\n");
      out.write("      {\n");
      out.write("          preference += 1;\n");
      // pkid is the hidden first column of the grid, so each ID sent is the row's key and not its
      // display name.
      out.write("          filterIds[i] = filterGrid[i].pkid;\n");
      out.write("          filterPreferences[i] = preference;\n");
      out.write("      }\n");
      // validFormResult returns a truthy value when the form fails validation. The function then
      // returns false without showing the wait box or sending anything.
      out.write("      var validInfo = LegoTag.validFormResult(zonePolicyForm, true, true, INFO);\n");
      out.write("\t  if (validInfo) {\n");
      out.write("\t    return false;\n");
      out.write("\t  }\n");
      // The wait box appears only once validation has passed, and the success callback hides it
      // before anything else.
      out.write("      LegoTag.Msg.wait();\n");
      // The request submits the whole zonePolicyForm plus two parallel arrays, where filterIds[i]
      // pairs with filterPreferences[i]; reordering the grid changes which ID gets which number.
      out.write("      LegoTag.Ajax.request({\n");
      out.write("          url :  addUrl,\n");
      out.write("          form : zonePolicyForm,\n");
      out.write("          timeout : 1200000,\n");
      // Both arrays go in params alongside the form fields, so the server receives the grid order
      // without any hidden field.
      out.write("          params :  {\"filterIds\" : filterIds, \"filterPreferences\" : filterPreferences},\n");
      out.write("          success : function(action) {\n");
      // The wait box is hidden first; the dialog shown next depends on the server's answer.
      out.write("                  LegoTag.Msg.hide();\n");
      out.write("                  \n");
      // Only two replies are handled: exactly "success" and exactly "forbidModeify". Any other
      // text leaves the window open with the wait box hidden and no message shown.
      out.write("                 if (action.responseText == \"success\")\n");
      out.write("                 {\n");
      out.write("                     var SUCCESS_SAVE_BASICPOLICY = '");
      //  s:text
      org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f7 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
      boolean _jspx_th_s_005ftext_005f7_reused = false;
      try {
        _jspx_th_s_005ftext_005f7.setPageContext(_jspx_page_context);
        _jspx_th_s_005ftext_005f7.setParent(null);
        _jspx_th_s_005ftext_005f7.setName("com.hs.vsm.secservice.ddos.policy.save.basicpolicy.success");
        _jspx_th_s_005ftext_005f7.doStartTag();
        if (_jspx_th_s_005ftext_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f7);
        _jspx_th_s_005ftext_005f7_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f7, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f7_reused);
      }
      out.write("';\n");
      // The parent list is refreshed before the success box appears, so it already reflects the
      // save; the window closes only when the user dismisses that box.
      out.write("                     refreshParentPage();\n");
      // The callback passed to succeed runs when the box is confirmed, which is what closes this
      // window.
      out.write("                     LegoTag.Msg.succeed(SUCCESS_SAVE_BASICPOLICY, function()\n");
      out.write("                     {\n");
      out.write("                         LegoTag.getSelfWindow().close();\n");
      out.write("                     });\n");
      // The reply is compared exactly, with its spelling "forbidModeify", so the server must send
      // that precise text to get this branch.
      out.write("                 } else if ((action.responseText == \"forbidModeify\")){\n");
      out.write("                \t var FAILURE_SAVE_BASICPOLICY = '");
      //  s:text
      org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f8 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
      boolean _jspx_th_s_005ftext_005f8_reused = false;
      try {
        _jspx_th_s_005ftext_005f8.setPageContext(_jspx_page_context);
        _jspx_th_s_005ftext_005f8.setParent(null);
        // The alert text comes from the outbound divert tactic forbid-modify key and is shown
        // under the INFO title. The window stays open so the user can change the input.
        _jspx_th_s_005ftext_005f8.setName("com.hs.vsm.secservice.ddos.policy.outbound.divertTactic.auto.forbidModify");
        _jspx_th_s_005ftext_005f8.doStartTag();
        if (_jspx_th_s_005ftext_005f8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f8);
        _jspx_th_s_005ftext_005f8_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f8, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f8_reused);
      }
      out.write("';\n");
      out.write("                     LegoTag.Msg.alert(INFO,FAILURE_SAVE_BASICPOLICY)\n");
      out.write("                 }\n");
      out.write("          }\n");
      out.write("      });\n");
      out.write("\n");
      out.write("   }\n");
      out.write("     \n");
      // Cancel handler: hides any open message box first so that none is left on screen, then
      // closes the window this page runs in. Nothing is saved.
      out.write("     function closeEditZonePolicy()\n");
      out.write("     {\n");
      out.write("    \t LegoTag.Msg.hide();\n");
      out.write("         LegoTag.getSelfWindow().close();\n");
      out.write("     }\n");
      out.write("     \n");
      out.write("     \n");
      // Reloads the parent list by resubmitting whichever search form is active in the frame named
      // funcFrm. That frame's document must contain viewAdvanceSearch, searchPolicyForm and
      // advanceSearchPolicyForm, or the lookups fail.
      out.write("\t function refreshParentPage()\n");
      out.write("\t {\n");
      out.write("\t\tvar AdvanceQuery = LegoTag.getDocument(\"funcFrm\").getElementById(\"viewAdvanceSearch\").value;\n");
      // The field holds a style string. Exactly "display:none" means the advanced search is
      // hidden, so the simple form is resubmitted; any other value, including "", selects the
      // advanced form.
      out.write("\t\tif (\"display:none\" == AdvanceQuery)\n");
      out.write("   \t\t{\n");
      // An empty action makes the form submit to its own document's URL under HTML form rules, so
      // the list page reloads with the current search values.
      out.write("\t   \t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"searchPolicyForm\").action =\"\";\n");
      out.write("\t\t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"searchPolicyForm\").submit();\n");
      out.write("   \t\t}\n");
      out.write("   \t\telse\n");
      out.write("   \t\t{\n");
      // Same reset and submit as the simple branch, applied to the advanced search form.
      out.write("   \t\t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"advanceSearchPolicyForm\").action =\"\";\n");
      out.write("\t\t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"advanceSearchPolicyForm\").submit();\n");
      out.write("   \t\t}\n");
      out.write("\t }\n");
      out.write("       \n");
      out.write("     function changeTab(tabIndex) \n");
      out.write("     {\n");
      out.write("\n");
      out.write("     }\n");
      out.write("     </script>\n");
      out.write("    <body>\n");
      out.write("        ");
      //  lego:window
      com.hs.lego.ui.tag.WindowTag _jspx_th_lego_005fwindow_005f0 = (com.hs.lego.ui.tag.WindowTag) _005fjspx_005ftagPool_005flego_005fwindow.get(com.hs.lego.ui.tag.WindowTag.class);
      // The window tag wraps the main form and the button area. Its parent is null because it is
      // the outermost custom tag in the body.
      boolean _jspx_th_lego_005fwindow_005f0_reused = false;
      try {
        _jspx_th_lego_005fwindow_005f0.setPageContext(_jspx_page_context);
        _jspx_th_lego_005fwindow_005f0.setParent(null);
        // doStartTag decides how the body is handled: SKIP_BODY skips it, EVAL_BODY_INCLUDE writes
        // it straight to the current out, and any other value, such as EVAL_BODY_BUFFERED, gets a
        // fresh BodyContent buffer.
        int _jspx_eval_lego_005fwindow_005f0 = _jspx_th_lego_005fwindow_005f0.doStartTag();
        if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
            // pushBody swaps out for a buffer that the tag reads later. Every write up to the
            // matching popBody lands in that buffer, so the pop must happen before any markup
            // belonging outside this tag is written.
            out = _jspx_page_context.pushBody();
            _jspx_th_lego_005fwindow_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            // doInitBody runs only in the buffered case, once, before the first pass over the
            // body.
            _jspx_th_lego_005fwindow_005f0.doInitBody();
          }
          // Each pass writes the whole body again; the loop ends as soon as doAfterBody returns
          // anything other than EVAL_BODY_AGAIN.
          do {
            out.write("\n            ");
            //  lego:form
            com.hs.lego.ui.tag.FormTag _jspx_th_lego_005fform_005f0 = (com.hs.lego.ui.tag.FormTag) _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fid.get(com.hs.lego.ui.tag.FormTag.class);
            boolean _jspx_th_lego_005fform_005f0_reused = false;
            try {
              _jspx_th_lego_005fform_005f0.setPageContext(_jspx_page_context);
              // The parent is the window handler cast to Tag, which is how nested tags find their
              // enclosing tag. Every nested tag below follows the same rule with its own enclosing
              // handler.
              _jspx_th_lego_005fform_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
              // saveBasicPolicyInfo looks up zonePolicyForm by this id for validation and
              // submission, so renaming it breaks saving.
              _jspx_th_lego_005fform_005f0.setId("zonePolicyForm");
              _jspx_th_lego_005fform_005f0.setOnEnter("onEnter=saveBasicPolicyInfo()");
              int _jspx_eval_lego_005fform_005f0 = _jspx_th_lego_005fform_005f0.doStartTag();
              if (_jspx_eval_lego_005fform_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_005fform_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_lego_005fform_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_lego_005fform_005f0.doInitBody();
                }
                do {
                  out.write("\n            ");
                  //  s:hidden
                  org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_005fhidden_005f0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
                  boolean _jspx_th_s_005fhidden_005f0_reused = false;
                  try {
                    _jspx_th_s_005fhidden_005f0.setPageContext(_jspx_page_context);
                    _jspx_th_s_005fhidden_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
                    // The hidden strViewPage field sets only a name, so the hidden tag fills its
                    // value from the value stack property of that name. The same property is sent
                    // again in the iframe URL of the third tab.
                    _jspx_th_s_005fhidden_005f0.setName("strViewPage");
                    _jspx_th_s_005fhidden_005f0.doStartTag();
                    if (_jspx_th_s_005fhidden_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                      return;
                    }
                    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fnobody.reuse(_jspx_th_s_005fhidden_005f0);
                    _jspx_th_s_005fhidden_005f0_reused = true;
                  } finally {
                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f0_reused);
                  }
                  out.write("\n            ");
                  //  s:hidden
                  org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_005fhidden_005f1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
                  boolean _jspx_th_s_005fhidden_005f1_reused = false;
                  try {
                    _jspx_th_s_005fhidden_005f1.setPageContext(_jspx_page_context);
                    _jspx_th_s_005fhidden_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
                    // formerTab starts at "0", the same index the tab panel below is given as its
                    // active tab.
                    _jspx_th_s_005fhidden_005f1.setId("formerTab");
                    _jspx_th_s_005fhidden_005f1.setValue("0");
                    _jspx_th_s_005fhidden_005f1.doStartTag();
                    if (_jspx_th_s_005fhidden_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                      return;
                    }
                    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fid_005fnobody.reuse(_jspx_th_s_005fhidden_005f1);
                    _jspx_th_s_005fhidden_005f1_reused = true;
                  } finally {
                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f1_reused);
                  }
                  out.write("\n            ");
                  //  s:hidden
                  org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_005fhidden_005f2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
                  boolean _jspx_th_s_005fhidden_005f2_reused = false;
                  try {
                    _jspx_th_s_005fhidden_005f2.setPageContext(_jspx_page_context);
                    _jspx_th_s_005fhidden_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
                    _jspx_th_s_005fhidden_005f2.setId("direction");
                    _jspx_th_s_005fhidden_005f2.setName("2");
                    _jspx_th_s_005fhidden_005f2.doStartTag();
                    if (_jspx_th_s_005fhidden_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                      return;
                    }
                    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_005fhidden_005f2);
                    _jspx_th_s_005fhidden_005f2_reused = true;
                  } finally {
                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f2, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f2_reused);
                  }
                  out.write("\n            ");
                  //  lego:tabpanel
                  com.hs.lego.ui.tag.TabPanelTag _jspx_th_lego_005ftabPanel_005f0 = (com.hs.lego.ui.tag.TabPanelTag) _005fjspx_005ftagPool_005flego_005ftabpanel_0026_005fonActiveTab_005fid_005fcssStyle_005factiveTab.get(com.hs.lego.ui.tag.TabPanelTag.class);
                  boolean _jspx_th_lego_005ftabPanel_005f0_reused = false;
                  try {
                    _jspx_th_lego_005ftabPanel_005f0.setPageContext(_jspx_page_context);
                    _jspx_th_lego_005ftabPanel_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
                    // The tab panel id is fixed; the three tab items written inside it make up its
                    // tabs.
                    _jspx_th_lego_005ftabPanel_005f0.setId("editOutboundZonePolicyTabId");
                    // Active tab 0 matches the formerTab hidden value of "0" set above.
                    _jspx_th_lego_005ftabPanel_005f0.setActiveTab(0);
                    _jspx_th_lego_005ftabPanel_005f0.setCssStyle("width:100%;height:100%");
                    _jspx_th_lego_005ftabPanel_005f0.setOnActiveTab("changeTab(0)");
                    int _jspx_eval_lego_005ftabPanel_005f0 = _jspx_th_lego_005ftabPanel_005f0.doStartTag();
                    if (_jspx_eval_lego_005ftabPanel_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                      if (_jspx_eval_lego_005ftabPanel_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_th_lego_005ftabPanel_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                        _jspx_th_lego_005ftabPanel_005f0.doInitBody();
                      }
                      do {
                        out.write("\n                ");
                        //  lego:tabitem
                        com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_005ftabItem_005f0 = (com.hs.lego.ui.tag.TabItemTag) _005fjspx_005ftagPool_005flego_005ftabitem_0026_005fheaderText.get(com.hs.lego.ui.tag.TabItemTag.class);
                        boolean _jspx_th_lego_005ftabItem_005f0_reused = false;
                        try {
                          _jspx_th_lego_005ftabItem_005f0.setPageContext(_jspx_page_context);
                          _jspx_th_lego_005ftabItem_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftabPanel_005f0);
                          // The header is an OGNL expression that getText resolves to the outbound
                          // basic policy caption at render time.
                          _jspx_th_lego_005ftabItem_005f0.setHeaderText("%{getText('com.hs.vsm.secservice.ddos.policy.basicpolicy.outbound')}");
                          int _jspx_eval_lego_005ftabItem_005f0 = _jspx_th_lego_005ftabItem_005f0.doStartTag();
                          if (_jspx_eval_lego_005ftabItem_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_005ftabItem_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.pushBody();
                              _jspx_th_lego_005ftabItem_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                              _jspx_th_lego_005ftabItem_005f0.doInitBody();
                            }
                            do {
                              out.write("\n                        ");
                              out.write("\n\n\n\n");
                              out.write("<script type=\"text/javascript\">\n");
                              // Page-level holders for the markup of the limit and next-hop rows.
                              // They are captured once at load, so the rows can be emptied and
                              // later refilled with that markup.
                              out.write("var outboundLimit=\"\";\n");
                              out.write("var outbnoundNexthop=\"\";\n");
                              // window.onload runs after the whole document exists, including both
                              // rows written later in this tab. Reading innerHTML any earlier
                              // would find no such elements.
                              out.write("window.onload = function()\n");
                              out.write("{\n");
                              out.write("\toutboundLimit=document.getElementById(\"outboundLimit\").innerHTML;\n");
                              out.write("\toutbnoundNexthop=document.getElementById(\"outbnoundNexthop\").innerHTML;\n");
                              // Calling displayFilterAction right after the capture applies the
                              // combo's starting value, so an action of 2 or 3 shows its row as
                              // soon as the dialog opens.
                              out.write("\tdisplayFilterAction();\n");
                              out.write("}\n");
                              out.write("\n");
                              // Shows at most one of the two dependent rows, according to the
                              // filter action combo: 2 shows the limit row, 3 shows the next-hop
                              // row, and anything else empties both.
                              out.write("function displayFilterAction()\n");
                              out.write("{\n");
                              // The combo is read through getCombValue by its id,
                              // outBoundFilterActionList, which gives the value field and not the
                              // displayed label.
                              out.write("    var filterAction = LegoTag.getCombValue(\"outBoundFilterActionList\");\n");
                              out.write("    if (filterAction == 2 )\n");
                              out.write("    {\n");
                              // Emptying the other row's innerHTML removes its inputs from the
                              // document, so they are no longer part of the form at all.
                              out.write("        document.getElementById(\"outbnoundNexthop\").innerHTML=\"\";\n");
                              // Refilling uses the markup captured at load, so anything typed into
                              // this row before it was emptied is gone; the row comes back as it
                              // was when the page loaded.
                              out.write("        document.getElementById(\"outboundLimit\").innerHTML=outboundLimit;\n");
                              out.write("\t\tdocument.getElementById(\"outboundLimit\").style.display = \"\";\n");
                              // The required flags are switched together with the rows, so
                              // validation expects a value only in the row that currently has
                              // content.
                              out.write("        LegoTag.setRequired(\"outboundLimit\",true);\n");
                              out.write("        LegoTag.setRequired(\"outbnoundNexthop\",false);\n");
                              out.write("    }\n");
                              out.write("    else if (filterAction == 3 )\n");
                              out.write("    {\n");
                              // The mirror of the action 2 case: the limit row is emptied and the
                              // next-hop markup is restored and shown.
                              out.write("        document.getElementById(\"outboundLimit\").innerHTML=\"\";\n");
                              out.write("        document.getElementById(\"outbnoundNexthop\").innerHTML=outbnoundNexthop;\n");
                              out.write("\t\tdocument.getElementById(\"outbnoundNexthop\").style.display = \"\";\n");
                              out.write("\t\tLegoTag.setRequired(\"outboundLimit\",false);\n");
                              out.write("        LegoTag.setRequired(\"outbnoundNexthop\",true);\n");
                              out.write("    }\n");
                              out.write("    else\n");
                              out.write("    {\n");
                              // For any action other than 2 or 3, both rows are emptied and
                              // neither is required; their display style is left as it was.
                              out.write("        document.getElementById(\"outbnoundNexthop\").innerHTML=\"\";\n");
                              out.write("        document.getElementById(\"outboundLimit\").innerHTML=\"\";\n");
                              out.write("        LegoTag.setRequired(\"outboundLimit\",false);\n");
                              out.write("        LegoTag.setRequired(\"outbnoundNexthop\",false);\n");
                              out.write("    }\n");
                              out.write("}\n");
                              out.write("\t\n");
                              out.write("</script>\n");
                              //  s:hidden
                              org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_005fhidden_005f3 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
                              boolean _jspx_th_s_005fhidden_005f3_reused = false;
                              try {
                                _jspx_th_s_005fhidden_005f3.setPageContext(_jspx_page_context);
                                _jspx_th_s_005fhidden_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftabItem_005f0);
                                // Carries the zone id inside the form data under the
                                // zonePolicyApplyForm prefix, taking its value from the property
                                // of the same name.
                                _jspx_th_s_005fhidden_005f3.setName("zonePolicyApplyForm.zoneId");
                                _jspx_th_s_005fhidden_005f3.doStartTag();
                                if (_jspx_th_s_005fhidden_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                  return;
                                }
                                _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fnobody.reuse(_jspx_th_s_005fhidden_005f3);
                                _jspx_th_s_005fhidden_005f3_reused = true;
                              } finally {
                                org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f3, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f3_reused);
                              }
                              out.write('\n');
                              //  lego:panel
                              com.hs.lego.ui.tag.PanelTag _jspx_th_lego_005fpanel_005f0 = (com.hs.lego.ui.tag.PanelTag) _005fjspx_005ftagPool_005flego_005fpanel_0026_005fid.get(com.hs.lego.ui.tag.PanelTag.class);
                              boolean _jspx_th_lego_005fpanel_005f0_reused = false;
                              try {
                                _jspx_th_lego_005fpanel_005f0.setPageContext(_jspx_page_context);
                                _jspx_th_lego_005fpanel_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftabItem_005f0);
                                // saveBasicPolicyInfo looks up outBoundBasicPolicyForm by this id
                                // as its form variable.
                                _jspx_th_lego_005fpanel_005f0.setId("outBoundBasicPolicyForm");
                                int _jspx_eval_lego_005fpanel_005f0 = _jspx_th_lego_005fpanel_005f0.doStartTag();
                                if (_jspx_eval_lego_005fpanel_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                  if (_jspx_eval_lego_005fpanel_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                                    out = _jspx_page_context.pushBody();
                                    _jspx_th_lego_005fpanel_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                    _jspx_th_lego_005fpanel_005f0.doInitBody();
                                  }
                                  do {
                                    out.write("\n");
                                    out.write("\t\t<table class=\"tag-form-table\" width=\"100%\" align=\"left\" cellspacing=\"0\" cellpadding=\"0\" border=\"0\">\n");
                                    out.write("\t\t <tr>\n");
                                    out.write("\t\t\t<td class=\"t-f-label\" width=\"10%\">\n\t\t\t\t");
                                    //  s:text
                                    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f9 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
                                    boolean _jspx_th_s_005ftext_005f9_reused = false;
                                    try {
                                      _jspx_th_s_005ftext_005f9.setPageContext(_jspx_page_context);
                                      _jspx_th_s_005ftext_005f9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      _jspx_th_s_005ftext_005f9.setName("com.hs.vsm.secservice.ddos.policy.ip.filterDrop.threshold");
                                      _jspx_th_s_005ftext_005f9.doStartTag();
                                      if (_jspx_th_s_005ftext_005f9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f9);
                                      _jspx_th_s_005ftext_005f9_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f9, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f9_reused);
                                    }
                                    out.write("\n\t\t\t\t");
                                    //  lego:label
                                    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_005flabel_005f0 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody.get(com.hs.lego.ui.tag.LabelTag.class);
                                    boolean _jspx_th_lego_005flabel_005f0_reused = false;
                                    try {
                                      _jspx_th_lego_005flabel_005f0.setPageContext(_jspx_page_context);
                                      _jspx_th_lego_005flabel_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      // "(pps)" is printed next to the threshold caption as the
                                      // unit label; the range label after the field uses the same
                                      // label pool.
                                      _jspx_th_lego_005flabel_005f0.setValue("(pps)");
                                      _jspx_th_lego_005flabel_005f0.setId("filterDropPps");
                                      _jspx_th_lego_005flabel_005f0.doStartTag();
                                      if (_jspx_th_lego_005flabel_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody.reuse(_jspx_th_lego_005flabel_005f0);
                                      _jspx_th_lego_005flabel_005f0_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005flabel_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005flabel_005f0_reused);
                                    }
                                    out.write("\n\t\t\t\t");
                                    //  s:text
                                    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f10 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
                                    boolean _jspx_th_s_005ftext_005f10_reused = false;
                                    try {
                                      _jspx_th_s_005ftext_005f10.setPageContext(_jspx_page_context);
                                      _jspx_th_s_005ftext_005f10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      _jspx_th_s_005ftext_005f10.setName("com.hs.vsm.secservice.ddos.policy.colon");
                                      _jspx_th_s_005ftext_005f10.doStartTag();
                                      if (_jspx_th_s_005ftext_005f10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f10);
                                      _jspx_th_s_005ftext_005f10_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f10, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f10_reused);
                                    }
                                    out.write("\n\t\t\t</td>\n");
                                    out.write("\t\t\t<td class=\"t-f-comp\" style=\"padding-left: 10px\">\n");
                                    out.write("\t\t\t\t<table  class=\"tag-form-table\" align=\"left\">\n");
                                    out.write("\t\t\t\t\t<tr>\n");
                                    out.write("\t\t\t\t\t\t<td>\n");
                                    out.write("\t\t\t\t\t\t\t");
                                    //  lego:numberfield
                                    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_005fnumberField_005f0 = (com.hs.lego.ui.tag.NumberFieldTag) _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fwidth_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText.get(com.hs.lego.ui.tag.NumberFieldTag.class);
                                    boolean _jspx_th_lego_005fnumberField_005f0_reused = false;
                                    try {
                                      _jspx_th_lego_005fnumberField_005f0.setPageContext(_jspx_page_context);
                                      _jspx_th_lego_005fnumberField_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      // The field is submitted as
                                      // zonePolicyApplyForm.outBoundFilterDropThreshold; the id is
                                      // a separate handle for lookups in the page.
                                      _jspx_th_lego_005fnumberField_005f0.setName("zonePolicyApplyForm.outBoundFilterDropThreshold");
                                      _jspx_th_lego_005fnumberField_005f0.setId("outBoundFilterDropThreshold");
                                      // The accepted range is 1 to 80000000, and maxlength 8
                                      // equals the digit count of 80000000, so the largest value
                                      // fits and nothing longer can be typed.
                                      _jspx_th_lego_005fnumberField_005f0.setMinValue("1");
                                      _jspx_th_lego_005fnumberField_005f0.setMaxlength("8");
                                      _jspx_th_lego_005fnumberField_005f0.setMaxValue("80000000");
                                      _jspx_th_lego_005fnumberField_005f0.setRequired("true");
                                      _jspx_th_lego_005fnumberField_005f0.setWidth("70px");
                                      // Both messages are getText expressions, resolved to
                                      // localized text before the field shows them.
                                      _jspx_th_lego_005fnumberField_005f0.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.ip.filterDrop.threshold.error')}");
                                      _jspx_th_lego_005fnumberField_005f0.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.ip.filterDrop.threshold.blank')}");
                                      int _jspx_eval_lego_005fnumberField_005f0 = _jspx_th_lego_005fnumberField_005f0.doStartTag();
                                      if (_jspx_eval_lego_005fnumberField_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        if (_jspx_eval_lego_005fnumberField_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                                          out = _jspx_page_context.pushBody();
                                          _jspx_th_lego_005fnumberField_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                          _jspx_th_lego_005fnumberField_005f0.doInitBody();
                                        }
                                        do {
                                          out.write("\n\t\t\t\t\t\t\t\t");
                                          //  s:param
                                          org.apache.struts2.views.jsp.ParamTag _jspx_th_s_005fparam_005f0 = (org.apache.struts2.views.jsp.ParamTag) _005fjspx_005ftagPool_005fs_005fparam_0026_005fvalue_005fname_005fnobody.get(org.apache.struts2.views.jsp.ParamTag.class);
                                          boolean _jspx_th_s_005fparam_005f0_reused = false;
                                          try {
                                            _jspx_th_s_005fparam_005f0.setPageContext(_jspx_page_context);
                                            _jspx_th_s_005fparam_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fnumberField_005f0);
                                            _jspx_th_s_005fparam_005f0.setName("value");
                                            // The default of 100 applies when either the form
                                            // object or its stored threshold is null: with a saved
                                            // threshold of 5000 the field starts at 5000, and with
                                            // none it starts at 100.
                                            _jspx_th_s_005fparam_005f0.setValue("%{(zonePolicyApplyForm==null || zonePolicyApplyForm.outBoundFilterDropThreshold==null) ? 100 : zonePolicyApplyForm.outBoundFilterDropThreshold}");
                                            _jspx_th_s_005fparam_005f0.doStartTag();
                                            if (_jspx_th_s_005fparam_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                              return;
                                            }
                                            _005fjspx_005ftagPool_005fs_005fparam_0026_005fvalue_005fname_005fnobody.reuse(_jspx_th_s_005fparam_005f0);
                                            _jspx_th_s_005fparam_005f0_reused = true;
                                          } finally {
                                            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fparam_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fparam_005f0_reused);
                                          }
                                          out.write("\n\t\t\t\t\t\t\t");
                                          // The number field's body holds only the param tag, so a
                                          // single pass is expected unless the tag asks to repeat
                                          // it.
                                          int evalDoAfterBody = _jspx_th_lego_005fnumberField_005f0.doAfterBody();
                                          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                            break;
                                        } while (true);
                                        // popBody gives back the writer from before pushBody. It
                                        // runs only in the buffered case, exactly mirroring the
                                        // push above.
                                        if (_jspx_eval_lego_005fnumberField_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                          out = _jspx_page_context.popBody();
                                        }
                                      }
                                      if (_jspx_th_lego_005fnumberField_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fwidth_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText.reuse(_jspx_th_lego_005fnumberField_005f0);
                                      _jspx_th_lego_005fnumberField_005f0_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fnumberField_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fnumberField_005f0_reused);
                                    }
                                    out.write("\n\t\t\t\t\t\t\t");
                                    //  lego:label
                                    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_005flabel_005f1 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody.get(com.hs.lego.ui.tag.LabelTag.class);
                                    boolean _jspx_th_lego_005flabel_005f1_reused = false;
                                    try {
                                      _jspx_th_lego_005flabel_005f1.setPageContext(_jspx_page_context);
                                      _jspx_th_lego_005flabel_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      // The "(1-80000000)" label repeats the bounds set on the
                                      // field above; changing one means changing the other to
                                      // match.
                                      _jspx_th_lego_005flabel_005f1.setValue("(1-80000000)");
                                      _jspx_th_lego_005flabel_005f1.setId("filterDropValue");
                                      _jspx_th_lego_005flabel_005f1.doStartTag();
                                      if (_jspx_th_lego_005flabel_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody.reuse(_jspx_th_lego_005flabel_005f1);
                                      _jspx_th_lego_005flabel_005f1_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005flabel_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005flabel_005f1_reused);
                                    }
                                    out.write("\n");
                                    out.write("\t\t\t\t\t\t</td>\n");
                                    out.write("\t\t\t\t\t</tr>\n");
                                    out.write("\t\t\t\t</table>\n");
                                    out.write("\t\t\t</td>\n");
                                    // The help icon cell is styled display:none, so its tooltip
                                    // and image are written into the page but not shown.
                                    out.write("\t\t    <td class=\"t-f-comp\" style=\"display:none\">\n");
                                    out.write("\t\t\t\t<img title=\"");
                                    //  s:text
                                    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f11 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
                                    boolean _jspx_th_s_005ftext_005f11_reused = false;
                                    try {
                                      _jspx_th_s_005ftext_005f11.setPageContext(_jspx_page_context);
                                      _jspx_th_s_005ftext_005f11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      _jspx_th_s_005ftext_005f11.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.filterDropThreshold.help");
                                      _jspx_th_s_005ftext_005f11.doStartTag();
                                      if (_jspx_th_s_005ftext_005f11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f11);
                                      _jspx_th_s_005ftext_005f11_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f11, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f11_reused);
                                    }
                                    out.write("\"\n");
                                    out.write("\t\t\t\t src=\"");
                                    //  s:url
                                    org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f1 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
                                    boolean _jspx_th_s_005furl_005f1_reused = false;
                                    try {
                                      _jspx_th_s_005furl_005f1.setPageContext(_jspx_page_context);
                                      _jspx_th_s_005furl_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      // The URL tag adds the context path to the image path, and
                                      // includeParams "none" keeps request parameters off the
                                      // image URL.
                                      _jspx_th_s_005furl_005f1.setValue("/vsm/policy/resource/skins/images/help_in.gif");
                                      _jspx_th_s_005furl_005f1.setIncludeParams("none");
                                      _jspx_th_s_005furl_005f1.doStartTag();
                                      if (_jspx_th_s_005furl_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f1);
                                      _jspx_th_s_005furl_005f1_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f1, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f1_reused);
                                    }
                                    out.write("\" />\n");
                                    out.write("\t\t    </td>\n");
                                    out.write("\t\t</tr>\n");
                                    out.write("\t\t<tr>\n");
                                    out.write("\t\t\t<td class=\"t-f-label\" width=\"10%\">\n");
                                    out.write("\t\t\t  ");
                                    //  s:text
                                    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f12 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
                                    boolean _jspx_th_s_005ftext_005f12_reused = false;
                                    try {
                                      _jspx_th_s_005ftext_005f12.setPageContext(_jspx_page_context);
                                      _jspx_th_s_005ftext_005f12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      _jspx_th_s_005ftext_005f12.setName("com.hs.vsm.secservice.ddos.policy.outbound.filterAction");
                                      _jspx_th_s_005ftext_005f12.doStartTag();
                                      if (_jspx_th_s_005ftext_005f12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f12);
                                      _jspx_th_s_005ftext_005f12_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f12, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f12_reused);
                                    }
                                    out.write("\n");
                                    out.write("\t\t\t  ");
                                    //  s:text
                                    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f13 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
                                    boolean _jspx_th_s_005ftext_005f13_reused = false;
                                    try {
                                      _jspx_th_s_005ftext_005f13.setPageContext(_jspx_page_context);
                                      _jspx_th_s_005ftext_005f13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      _jspx_th_s_005ftext_005f13.setName("com.hs.vsm.secservice.ddos.policy.colon");
                                      _jspx_th_s_005ftext_005f13.doStartTag();
                                      if (_jspx_th_s_005ftext_005f13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f13);
                                      _jspx_th_s_005ftext_005f13_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f13, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f13_reused);
                                    }
                                    out.write("\n");
                                    out.write("\t\t\t</td>\n");
                                    out.write("\t\t\t<td class=\"t-f-comp\" style=\"padding-left: 5px\">\n");
                                    out.write("\t\t\t\t<table class=\"tag-form-table\" align=\"left\">\n");
                                    out.write("\t\t\t\t\t<tr>\n");
                                    out.write("\t\t\t\t\t\t<td class=\"t-f-comp\">");
                                    //  lego:combobox
                                    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_lego_005fcomboBox_005f0 = (com.hs.lego.ui.tag.ComboBoxTag) _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalueField_005fvalue_005fsimpleData_005frequired_005freadonly_005foncmbselect_005fname_005fid_005fdisplayField_005fcombValue_005fcombName.get(com.hs.lego.ui.tag.ComboBoxTag.class);
                                    boolean _jspx_th_lego_005fcomboBox_005f0_reused = false;
                                    try {
                                      _jspx_th_lego_005fcomboBox_005f0.setPageContext(_jspx_page_context);
                                      _jspx_th_lego_005fcomboBox_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      // displayFilterAction reads the combo by the id
                                      // outBoundFilterActionList, so changing it breaks the row
                                      // switching.
                                      _jspx_th_lego_005fcomboBox_005f0.setId("outBoundFilterActionList");
                                      // simpleData names the option list with the same string, and
                                      // each option shows its label field while carrying its value
                                      // field.
                                      _jspx_th_lego_005fcomboBox_005f0.setSimpleData("outBoundFilterActionList");
                                      _jspx_th_lego_005fcomboBox_005f0.setRequired("true");
                                      _jspx_th_lego_005fcomboBox_005f0.setReadonly("true");
                                      _jspx_th_lego_005fcomboBox_005f0.setDisplayField("label");
                                      _jspx_th_lego_005fcomboBox_005f0.setValueField("value");
                                      // combName and name are separate names, one for the chosen
                                      // value and one for the label, paired with combValue and
                                      // value below.
                                      _jspx_th_lego_005fcomboBox_005f0.setCombName("zonePolicyApplyForm.outBoundFilterAction");
                                      _jspx_th_lego_005fcomboBox_005f0.setName("outBoundFilterActionLabel");
                                      _jspx_th_lego_005fcomboBox_005f0.setValue("%{outBoundFilterActionLabel}");
                                      _jspx_th_lego_005fcomboBox_005f0.setCombValue("%{outBoundFilterActionValue}");
                                      // Every selection reruns displayFilterAction, so the limit
                                      // and next-hop rows change at once.
                                      _jspx_th_lego_005fcomboBox_005f0.setOncmbselect("displayFilterAction()");
                                      int _jspx_eval_lego_005fcomboBox_005f0 = _jspx_th_lego_005fcomboBox_005f0.doStartTag();
                                      if (_jspx_eval_lego_005fcomboBox_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        if (_jspx_eval_lego_005fcomboBox_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                                          out = _jspx_page_context.pushBody();
                                          _jspx_th_lego_005fcomboBox_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                          _jspx_th_lego_005fcomboBox_005f0.doInitBody();
                                        }
                                        do {
                                          out.write("\n");
                                          out.write("\t\t\t\t\t\t\t");
                                          int evalDoAfterBody = _jspx_th_lego_005fcomboBox_005f0.doAfterBody();
                                          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                            break;
                                        } while (true);
                                        if (_jspx_eval_lego_005fcomboBox_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                          out = _jspx_page_context.popBody();
                                        }
                                      }
                                      if (_jspx_th_lego_005fcomboBox_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalueField_005fvalue_005fsimpleData_005frequired_005freadonly_005foncmbselect_005fname_005fid_005fdisplayField_005fcombValue_005fcombName.reuse(_jspx_th_lego_005fcomboBox_005f0);
                                      _jspx_th_lego_005fcomboBox_005f0_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcomboBox_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fcomboBox_005f0_reused);
                                    }
                                    out.write("</td>\n");
                                    out.write("\t\t\t\t\t</tr>\n");
                                    out.write("\t\t\t\t</table>\n");
                                    out.write("\t\t\t</td>\n");
                                    out.write("\t\t\t<td class=\"t-f-comp\" style=\"display:none\">\n");
                                    out.write("\t\t\t\t\t<img title=\"");
                                    //  s:text
                                    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f14 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
                                    boolean _jspx_th_s_005ftext_005f14_reused = false;
                                    try {
                                      _jspx_th_s_005ftext_005f14.setPageContext(_jspx_page_context);
                                      _jspx_th_s_005ftext_005f14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      _jspx_th_s_005ftext_005f14.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.ipReputation.help");
                                      _jspx_th_s_005ftext_005f14.doStartTag();
                                      if (_jspx_th_s_005ftext_005f14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f14);
                                      _jspx_th_s_005ftext_005f14_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f14, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f14_reused);
                                    }
                                    out.write("\"\n");
                                    out.write("\t\t\t\t\t src=\"");
                                    //  s:url
                                    org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f2 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
                                    boolean _jspx_th_s_005furl_005f2_reused = false;
                                    try {
                                      _jspx_th_s_005furl_005f2.setPageContext(_jspx_page_context);
                                      _jspx_th_s_005furl_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      _jspx_th_s_005furl_005f2.setValue("/vsm/policy/resource/skins/images/help_in.gif");
                                      _jspx_th_s_005furl_005f2.setIncludeParams("none");
                                      _jspx_th_s_005furl_005f2.doStartTag();
                                      if (_jspx_th_s_005furl_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f2);
                                      _jspx_th_s_005furl_005f2_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f2, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f2_reused);
                                    }
                                    out.write("\" />\n");
                                    out.write("\t\t\t </td>\n");
                                    out.write("\t\t</tr>\n");
                                    // The load script captures and empties this row by the id
                                    // outboundLimit. It starts hidden and becomes visible only
                                    // when action 2 is chosen.
                                    out.write("\t\t<tr style=\"display:none\" id=\"outboundLimit\">\n");
                                    out.write("\t\t\t<td class=\"t-f-label\" width=\"10%\">\n");
                                    out.write("\t\t\t  ");
                                    //  s:text
                                    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f15 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
                                    boolean _jspx_th_s_005ftext_005f15_reused = false;
                                    try {
                                      _jspx_th_s_005ftext_005f15.setPageContext(_jspx_page_context);
                                      _jspx_th_s_005ftext_005f15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      _jspx_th_s_005ftext_005f15.setName("com.hs.vsm.secservice.ddos.policy.outbound.filterAction.limit.threshold");
                                      _jspx_th_s_005ftext_005f15.doStartTag();
                                      if (_jspx_th_s_005ftext_005f15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f15);
                                      _jspx_th_s_005ftext_005f15_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f15, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f15_reused);
                                    }
                                    out.write("\n");
                                    out.write("\t\t\t  ");
                                    //  lego:label
                                    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_005flabel_005f2 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody.get(com.hs.lego.ui.tag.LabelTag.class);
                                    boolean _jspx_th_lego_005flabel_005f2_reused = false;
                                    try {
                                      _jspx_th_lego_005flabel_005f2.setPageContext(_jspx_page_context);
                                      _jspx_th_lego_005flabel_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      // "(Mbps)" is the unit label of the limit row, alongside its
                                      // caption.
                                      _jspx_th_lego_005flabel_005f2.setValue("(Mbps)");
                                      _jspx_th_lego_005flabel_005f2.setId("outboundLimitUnit");
                                      _jspx_th_lego_005flabel_005f2.doStartTag();
                                      if (_jspx_th_lego_005flabel_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody.reuse(_jspx_th_lego_005flabel_005f2);
                                      _jspx_th_lego_005flabel_005f2_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005flabel_005f2, _jsp_getInstanceManager(), _jspx_th_lego_005flabel_005f2_reused);
                                    }
                                    out.write("\n");
                                    out.write("\t\t\t  ");
                                    //  s:text
                                    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f16 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
                                    boolean _jspx_th_s_005ftext_005f16_reused = false;
                                    try {
                                      _jspx_th_s_005ftext_005f16.setPageContext(_jspx_page_context);
                                      _jspx_th_s_005ftext_005f16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      _jspx_th_s_005ftext_005f16.setName("com.hs.vsm.secservice.ddos.policy.colon");
                                      _jspx_th_s_005ftext_005f16.doStartTag();
                                      if (_jspx_th_s_005ftext_005f16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f16);
                                      _jspx_th_s_005ftext_005f16_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f16, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f16_reused);
                                    }
                                    out.write("\n");
                                    out.write("\t\t\t</td>\n");
                                    out.write("\t\t\t<td class=\"t-f-comp\" style=\"padding-left: 10px\">\n");
                                    out.write("\t\t\t\t<table class=\"tag-form-table\" align=\"left\">\n");
                                    out.write("\t\t\t\t\t<tr>\n");
                                    out.write("\t\t\t\t\t\t");
                                    //  lego:numberfield
                                    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_005fnumberField_005f1 = (com.hs.lego.ui.tag.NumberFieldTag) _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fwidth_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText.get(com.hs.lego.ui.tag.NumberFieldTag.class);
                                    boolean _jspx_th_lego_005fnumberField_005f1_reused = false;
                                    try {
                                      _jspx_th_lego_005fnumberField_005f1.setPageContext(_jspx_page_context);
                                      _jspx_th_lego_005fnumberField_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      // Submitted as zonePolicyApplyForm.outBoundFilterLimit, and
                                      // drawn from the same number field pool as the threshold.
                                      _jspx_th_lego_005fnumberField_005f1.setName("zonePolicyApplyForm.outBoundFilterLimit");
                                      _jspx_th_lego_005fnumberField_005f1.setId("outBoundFilterLimit");
                                      // The limit accepts 1 to 1000, and maxlength 4 matches the
                                      // four digits of 1000.
                                      _jspx_th_lego_005fnumberField_005f1.setMinValue("1");
                                      _jspx_th_lego_005fnumberField_005f1.setMaxlength("4");
                                      _jspx_th_lego_005fnumberField_005f1.setMaxValue("1000");
                                      _jspx_th_lego_005fnumberField_005f1.setRequired("true");
                                      _jspx_th_lego_005fnumberField_005f1.setWidth("70px");
                                      _jspx_th_lego_005fnumberField_005f1.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.outbound.filterAction.limit.threshold.error')}");
                                      _jspx_th_lego_005fnumberField_005f1.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.outbound.filterAction.limit.threshold.blank')}");
                                      int _jspx_eval_lego_005fnumberField_005f1 = _jspx_th_lego_005fnumberField_005f1.doStartTag();
                                      if (_jspx_eval_lego_005fnumberField_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        if (_jspx_eval_lego_005fnumberField_005f1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                                          out = _jspx_page_context.pushBody();
                                          _jspx_th_lego_005fnumberField_005f1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                          _jspx_th_lego_005fnumberField_005f1.doInitBody();
                                        }
                                        do {
                                          out.write("\n\t\t\t\t\t\t\t\t");
                                          //  s:param
                                          org.apache.struts2.views.jsp.ParamTag _jspx_th_s_005fparam_005f1 = (org.apache.struts2.views.jsp.ParamTag) _005fjspx_005ftagPool_005fs_005fparam_0026_005fvalue_005fname_005fnobody.get(org.apache.struts2.views.jsp.ParamTag.class);
                                          boolean _jspx_th_s_005fparam_005f1_reused = false;
                                          try {
                                            _jspx_th_s_005fparam_005f1.setPageContext(_jspx_page_context);
                                            _jspx_th_s_005fparam_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fnumberField_005f1);
                                            _jspx_th_s_005fparam_005f1.setName("value");
                                            // Defaults to 100 when the form or its stored limit is
                                            // null, following the same rule as the threshold.
                                            _jspx_th_s_005fparam_005f1.setValue("%{(zonePolicyApplyForm==null || zonePolicyApplyForm.outBoundFilterLimit==null) ? 100 : zonePolicyApplyForm.outBoundFilterLimit}");
                                            _jspx_th_s_005fparam_005f1.doStartTag();
                                            if (_jspx_th_s_005fparam_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                              return;
                                            }
                                            _005fjspx_005ftagPool_005fs_005fparam_0026_005fvalue_005fname_005fnobody.reuse(_jspx_th_s_005fparam_005f1);
                                            _jspx_th_s_005fparam_005f1_reused = true;
                                          } finally {
                                            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fparam_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fparam_005f1_reused);
                                          }
                                          out.write("\n\t\t\t\t\t\t");
                                          int evalDoAfterBody = _jspx_th_lego_005fnumberField_005f1.doAfterBody();
                                          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                            break;
                                        } while (true);
                                        if (_jspx_eval_lego_005fnumberField_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                          out = _jspx_page_context.popBody();
                                        }
                                      }
                                      if (_jspx_th_lego_005fnumberField_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fwidth_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fblankText.reuse(_jspx_th_lego_005fnumberField_005f1);
                                      _jspx_th_lego_005fnumberField_005f1_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fnumberField_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fnumberField_005f1_reused);
                                    }
                                    out.write("\n");
                                    out.write("\t\t\t\t\t\t");
                                    //  lego:label
                                    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_005flabel_005f3 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody.get(com.hs.lego.ui.tag.LabelTag.class);
                                    boolean _jspx_th_lego_005flabel_005f3_reused = false;
                                    try {
                                      _jspx_th_lego_005flabel_005f3.setPageContext(_jspx_page_context);
                                      _jspx_th_lego_005flabel_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      _jspx_th_lego_005flabel_005f3.setValue("(1-1000)");
                                      _jspx_th_lego_005flabel_005f3.setId("outBoundFilterLimitValue");
                                      _jspx_th_lego_005flabel_005f3.doStartTag();
                                      if (_jspx_th_lego_005flabel_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody.reuse(_jspx_th_lego_005flabel_005f3);
                                      _jspx_th_lego_005flabel_005f3_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005flabel_005f3, _jsp_getInstanceManager(), _jspx_th_lego_005flabel_005f3_reused);
                                    }
                                    out.write("\n");
                                    out.write("\t\t\t\t\t</tr>\n");
                                    out.write("\t\t\t\t</table>\n");
                                    out.write("\t\t\t</td>\n");
                                    out.write("\t\t\t<td class=\"t-f-comp\" style=\"display:none\">\n");
                                    out.write("\t\t\t\t\t<img title=\"");
                                    //  s:text
                                    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f17 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
                                    boolean _jspx_th_s_005ftext_005f17_reused = false;
                                    try {
                                      _jspx_th_s_005ftext_005f17.setPageContext(_jspx_page_context);
                                      _jspx_th_s_005ftext_005f17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      // This help tooltip uses the IP reputation help key, the
                                      // same key as the filter action row's tooltip.
                                      _jspx_th_s_005ftext_005f17.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.ipReputation.help");
                                      _jspx_th_s_005ftext_005f17.doStartTag();
                                      if (_jspx_th_s_005ftext_005f17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f17);
                                      _jspx_th_s_005ftext_005f17_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f17, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f17_reused);
                                    }
                                    out.write("\"\n");
                                    out.write("\t\t\t\t\t src=\"");
                                    //  s:url
                                    org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f3 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
                                    boolean _jspx_th_s_005furl_005f3_reused = false;
                                    try {
                                      _jspx_th_s_005furl_005f3.setPageContext(_jspx_page_context);
                                      _jspx_th_s_005furl_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      _jspx_th_s_005furl_005f3.setValue("/vsm/policy/resource/skins/images/help_in.gif");
                                      _jspx_th_s_005furl_005f3.setIncludeParams("none");
                                      _jspx_th_s_005furl_005f3.doStartTag();
                                      if (_jspx_th_s_005furl_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f3);
                                      _jspx_th_s_005furl_005f3_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f3, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f3_reused);
                                    }
                                    out.write("\" />\n");
                                    out.write("\t\t\t </td>\n");
                                    out.write("\t\t</tr>\n");
                                    // The load script matches this row by the id outbnoundNexthop,
                                    // spelt exactly as here. The row is shown only for action 3.
                                    out.write("\t\t<tr style=\"display:none\" id=\"outbnoundNexthop\">\n");
                                    out.write("\t\t\t<td class=\"t-f-label\" width=\"10%\">\n");
                                    out.write("\t\t\t  ");
                                    //  s:text
                                    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f18 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
                                    boolean _jspx_th_s_005ftext_005f18_reused = false;
                                    try {
                                      _jspx_th_s_005ftext_005f18.setPageContext(_jspx_page_context);
                                      _jspx_th_s_005ftext_005f18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      _jspx_th_s_005ftext_005f18.setName("com.hs.vsm.secservice.ddos.policy.outbound.filterAction.redirect.nexthop");
                                      _jspx_th_s_005ftext_005f18.doStartTag();
                                      if (_jspx_th_s_005ftext_005f18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f18);
                                      _jspx_th_s_005ftext_005f18_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f18, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f18_reused);
                                    }
                                    out.write("\n");
                                    out.write("\t\t\t  ");
                                    //  s:text
                                    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f19 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
                                    boolean _jspx_th_s_005ftext_005f19_reused = false;
                                    try {
                                      _jspx_th_s_005ftext_005f19.setPageContext(_jspx_page_context);
                                      _jspx_th_s_005ftext_005f19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      _jspx_th_s_005ftext_005f19.setName("com.hs.vsm.secservice.ddos.policy.colon");
                                      _jspx_th_s_005ftext_005f19.doStartTag();
                                      if (_jspx_th_s_005ftext_005f19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f19);
                                      _jspx_th_s_005ftext_005f19_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f19, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f19_reused);
                                    }
                                    out.write("\n");
                                    out.write("\t\t\t</td>\n");
                                    out.write("\t\t\t<td class=\"t-f-comp\" style=\"padding-left: 10px\">\n");
                                    out.write("\t\t\t\t<table class=\"tag-form-table\" align=\"left\">\n");
                                    out.write("\t\t\t\t\t<tr>\n");
                                    out.write("\t\t\t\t\t\t ");
                                    //  lego:ipv6
                                    com.hs.lego.ui.tag.Ipv6Tag _jspx_th_lego_005fipv6_005f0 = (com.hs.lego.ui.tag.Ipv6Tag) _005fjspx_005ftagPool_005flego_005fipv6_0026_005fwidth_005frequired_005fnumErrText_005fname_005fid_005fblankText_005fnobody.get(com.hs.lego.ui.tag.Ipv6Tag.class);
                                    boolean _jspx_th_lego_005fipv6_005f0_reused = false;
                                    try {
                                      _jspx_th_lego_005fipv6_005f0.setPageContext(_jspx_page_context);
                                      _jspx_th_lego_005fipv6_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      // The next-hop field is an IPv6 tag submitted as
                                      // zonePolicyApplyForm.outBoundNextHop.
                                      _jspx_th_lego_005fipv6_005f0.setId("blacklistIp");
                                      _jspx_th_lego_005fipv6_005f0.setName("zonePolicyApplyForm.outBoundNextHop");
                                      _jspx_th_lego_005fipv6_005f0.setWidth("250px;");
                                      _jspx_th_lego_005fipv6_005f0.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.outbound.filterAction.redirect.nexthop.invalid')}");
                                      _jspx_th_lego_005fipv6_005f0.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.outbound.filterAction.redirect.nexthop.blank')}");
                                      // Marked required in the markup; displayFilterAction turns
                                      // that flag off whenever the row is emptied.
                                      _jspx_th_lego_005fipv6_005f0.setRequired("true");
                                      _jspx_th_lego_005fipv6_005f0.doStartTag();
                                      if (_jspx_th_lego_005fipv6_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005flego_005fipv6_0026_005fwidth_005frequired_005fnumErrText_005fname_005fid_005fblankText_005fnobody.reuse(_jspx_th_lego_005fipv6_005f0);
                                      _jspx_th_lego_005fipv6_005f0_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fipv6_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fipv6_005f0_reused);
                                    }
                                    out.write("\n");
                                    out.write("\t\t\t\t\t\t</td>\n");
                                    out.write("\t\t\t\t\t</tr>\n");
                                    out.write("\t\t\t\t</table>\n");
                                    out.write("\t\t\t</td>\n");
                                    out.write("\t\t\t<td class=\"t-f-comp\" style=\"display:none\">\n");
                                    out.write("\t\t\t\t\t<img title=\"");
                                    //  s:text
                                    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f20 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
                                    boolean _jspx_th_s_005ftext_005f20_reused = false;
                                    try {
                                      _jspx_th_s_005ftext_005f20.setPageContext(_jspx_page_context);
                                      _jspx_th_s_005ftext_005f20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      _jspx_th_s_005ftext_005f20.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.ipReputation.help");
                                      _jspx_th_s_005ftext_005f20.doStartTag();
                                      if (_jspx_th_s_005ftext_005f20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f20);
                                      _jspx_th_s_005ftext_005f20_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f20, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f20_reused);
                                    }
                                    out.write("\"\n");
                                    out.write("\t\t\t\t\t src=\"");
                                    //  s:url
                                    org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f4 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
                                    boolean _jspx_th_s_005furl_005f4_reused = false;
                                    try {
                                      _jspx_th_s_005furl_005f4.setPageContext(_jspx_page_context);
                                      _jspx_th_s_005furl_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f0);
                                      _jspx_th_s_005furl_005f4.setValue("/vsm/policy/resource/skins/images/help_in.gif");
                                      _jspx_th_s_005furl_005f4.setIncludeParams("none");
                                      _jspx_th_s_005furl_005f4.doStartTag();
                                      if (_jspx_th_s_005furl_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f4);
                                      _jspx_th_s_005furl_005f4_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f4, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f4_reused);
                                    }
                                    out.write("\" />\n");
                                    out.write("\t\t\t </td>\n");
                                    out.write("\t\t</tr>\n");
                                    out.write("\t</table>\n");
                                    // The panel body holds the three-row table, written once
                                    // unless the panel asks to repeat it.
                                    int evalDoAfterBody = _jspx_th_lego_005fpanel_005f0.doAfterBody();
                                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                      break;
                                  } while (true);
                                  if (_jspx_eval_lego_005fpanel_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                    out = _jspx_page_context.popBody();
                                  }
                                }
                                if (_jspx_th_lego_005fpanel_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                  return;
                                }
                                _005fjspx_005ftagPool_005flego_005fpanel_0026_005fid.reuse(_jspx_th_lego_005fpanel_005f0);
                                _jspx_th_lego_005fpanel_005f0_reused = true;
                              } finally {
                                org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fpanel_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fpanel_005f0_reused);
                              }
                              out.write('\n');
                              out.write("\n                ");
                              int evalDoAfterBody = _jspx_th_lego_005ftabItem_005f0.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_005ftabItem_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_005ftabItem_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _005fjspx_005ftagPool_005flego_005ftabitem_0026_005fheaderText.reuse(_jspx_th_lego_005ftabItem_005f0);
                          _jspx_th_lego_005ftabItem_005f0_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftabItem_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005ftabItem_005f0_reused);
                        }
                        out.write(" \n");
                        out.write("                ");
                        //  lego:tabitem
                        com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_005ftabItem_005f1 = (com.hs.lego.ui.tag.TabItemTag) _005fjspx_005ftagPool_005flego_005ftabitem_0026_005fheaderText.get(com.hs.lego.ui.tag.TabItemTag.class);
                        boolean _jspx_th_lego_005ftabItem_005f1_reused = false;
                        try {
                          _jspx_th_lego_005ftabItem_005f1.setPageContext(_jspx_page_context);
                          _jspx_th_lego_005ftabItem_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftabPanel_005f0);
                          // The second tab's header resolves the filter caption through getText.
                          _jspx_th_lego_005ftabItem_005f1.setHeaderText("%{getText('com.hs.vsm.secservice.ddos.filter')}");
                          int _jspx_eval_lego_005ftabItem_005f1 = _jspx_th_lego_005ftabItem_005f1.doStartTag();
                          if (_jspx_eval_lego_005ftabItem_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_005ftabItem_005f1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.pushBody();
                              _jspx_th_lego_005ftabItem_005f1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                              _jspx_th_lego_005ftabItem_005f1.doInitBody();
                            }
                            do {
                              out.write("\n                    ");
                              out.write("\n\n\n\n");
                              out.write("<script type=\"text/javascript\">\n");
                              // Opens the filter picker only after the server confirms the zone is
                              // bound to a device, and passes the current grid's pkids in the
                              // picker URL.
                              out.write("function selectFilterList()\n");
                              out.write("{\n");
                              out.write("\tvar TIP_INFO = '");
                              //  s:text
                              org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f21 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
                              boolean _jspx_th_s_005ftext_005f21_reused = false;
                              try {
                                _jspx_th_s_005ftext_005f21.setPageContext(_jspx_page_context);
                                _jspx_th_s_005ftext_005f21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftabItem_005f1);
                                // TIP_INFO uses the shared window title key and serves as the
                                // title of the device alert below.
                                _jspx_th_s_005ftext_005f21.setName("atic.public.window.title.info");
                                _jspx_th_s_005ftext_005f21.doStartTag();
                                if (_jspx_th_s_005ftext_005f21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                  return;
                                }
                                _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f21);
                                _jspx_th_s_005ftext_005f21_reused = true;
                              } finally {
                                org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f21, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f21_reused);
                              }
                              out.write("';\n");
                              out.write("\tvar isDevice = '");
                              //  s:text
                              org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f22 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
                              boolean _jspx_th_s_005ftext_005f22_reused = false;
                              try {
                                _jspx_th_s_005ftext_005f22.setPageContext(_jspx_page_context);
                                _jspx_th_s_005ftext_005f22.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftabItem_005f1);
                                _jspx_th_s_005ftext_005f22.setName("com.hs.vsm.secservice.ddos.filter.zone.device.tip");
                                _jspx_th_s_005ftext_005f22.doStartTag();
                                if (_jspx_th_s_005ftext_005f22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                  return;
                                }
                                _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f22);
                                _jspx_th_s_005ftext_005f22_reused = true;
                              } finally {
                                org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f22, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f22_reused);
                              }
                              out.write("';\n");
                              // The picker URL is built from WEB_ROOT_ABS_PATH, so it is absolute,
                              // unlike the relative save URL.
                              out.write("    var url = WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/viewAllOutboundFilterForZone.do\"; \n");
                              // The zone id comes from the same hidden field that
                              // saveBasicPolicyInfo reads.
                              out.write("    var zoneId = document.getElementById(\"zoneId\").value;\n");
                              out.write("    var selectAllZoneForFilter = '");
                              //  s:text
                              org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f23 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
                              boolean _jspx_th_s_005ftext_005f23_reused = false;
                              try {
                                _jspx_th_s_005ftext_005f23.setPageContext(_jspx_page_context);
                                _jspx_th_s_005ftext_005f23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftabItem_005f1);
                                _jspx_th_s_005ftext_005f23.setName("com.hs.vsm.secservice.ddos.filter.defend");
                                _jspx_th_s_005ftext_005f23.doStartTag();
                                if (_jspx_th_s_005ftext_005f23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                  return;
                                }
                                _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f23);
                                _jspx_th_s_005ftext_005f23_reused = true;
                              } finally {
                                org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f23, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f23_reused);
                              }
                              out.write("';\n");
                              out.write("    var grid = LegoTag.getGridAllData(\"filterForZoneList\");\n");
                              out.write("    var filterId = '';\n");
                              out.write("    \n");
                              // Builds a comma list with a trailing comma: pkids 7 and 9 give
                              // "7,9,", and an empty grid leaves "".
                              out.write("    if (grid.length > 0)\n");
                              out.write("    {\n");
                              out.write("        for (var i=0; grid[i]; i++)\n");
                              out.write("        {\n");
                              out.write("            filterId += grid[i].pkid + \",\";\n");
                              out.write("        }\n");
                              out.write("    }\n");
                              out.write("    LegoTag.Ajax.request({\n");
                              out.write("\t\t\t\t\ttimeout:2400000,\n");
                              // isBindDevice.do is posted with only the zone id. A reply of
                              // exactly "success" opens the picker; any other text shows the
                              // device tip.
                              out.write("\t\t\t\t\turl:WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/isBindDevice.do\",\n");
                              out.write("\t\t\t\t\tmethod:\"post\", \n");
                              out.write("\t\t\t\t\tparams:{ zoneId : zoneId}, \n");
                              out.write("\t\t\t\t\tsuccess:function (response, options) \n");
                              out.write("\t\t\t\t\t{\n");
                              out.write("\t\t\t\t\t\tLegoTag.Msg.hide();\n");
                              out.write("\t\t\t\t\t\tvar info = response.responseText;\n");
                              out.write("\t\t\t\t\t\tif (info == \"success\")\n");
                              out.write("\t\t\t\t\t\t{\n");
                              // The picker opens as a frame window named
                              // selectAllOutboundFilterForZone, 650 wide and 550 high, with a URL
                              // such as ...?filterId=7,9,&zoneId=42.
                              out.write("\t\t\t\t\t\t\tLegoTag.frameWindow(url+\"?filterId=\"+filterId+\"&zoneId=\"+zoneId ,\"selectAllOutboundFilterForZone\", \"title = \"+selectAllZoneForFilter+\", height=550, width=650\", false);\n");
                              out.write("\t\t\t\t\t\t}\n");
                              out.write("\t\t\t\t\t\telse\n");
                              out.write("\t\t\t\t\t\t{\n");
                              // Any reply other than "success", including an empty one, lands
                              // here, and no picker opens.
                              out.write("\t\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, isDevice);\n");
                              out.write("\t\t\t\t\t\t}\n");
                              out.write("\t\t\t\t\t}\n");
                              out.write("\t\t\t\t});\n");
                              out.write("    \n");
                              out.write("}\n");
                              out.write("\n");
                              out.write("    \n");
                              // Removes the first grid row whose pkid equals the argument, then
                              // refreshes the toolbar buttons. If no row matches, nothing changes
                              // and the buttons are not refreshed.
                              out.write("    function deleteFilterForZone(pkid)\n");
                              out.write("    {\n");
                              out.write("        var grid = LegoTag.getGridAllData(\"filterForZoneList\");\n");
                              out.write("        \n");
                              out.write("        for (var i=0; grid[i]; i++)\n");
                              out.write("        {\n");
                              // Loose equality lets a string pkid from a delete link, such as '7',
                              // match a numeric pkid of 7.
                              out.write("            if (pkid == grid[i].pkid)\n");
                              out.write("            {\n");
                              out.write("                LegoTag.delGridItemForIndex(\"filterForZoneList\", i);\n");
                              out.write("                filterForZoneListOnselect();\n");
                              out.write("                return;\n");
                              out.write("            }\n");
                              out.write("        }\n");
                              out.write("    }\n");
                              out.write("    \n");
                              // Returns the grid's row data exactly as LegoTag.getGridAllData
                              // gives it.
                              out.write("    function getAllFilterForZone()\n");
                              out.write("    {\n");
                              out.write("        var grid = LegoTag.getGridAllData(\"filterForZoneList\");\n");
                              out.write("        return grid;\n");
                              out.write("    }\n");
                              out.write("    \n");
                              // Grid selection callback: recomputes the delete button and the move
                              // buttons from the current selection.
                              out.write("    function filterForZoneListOnselect()\n");
                              out.write("    {\n");
                              out.write("        setDeleteButton();\n");
                              out.write("        setMoveButton();\n");
                              out.write("    }\n");
                              out.write("    \n");
                              // Delete is enabled whenever at least one row is selected, because
                              // deleteFilter can remove several rows at once.
                              out.write("    function setDeleteButton()\n");
                              out.write("    {\n");
                              out.write("    \tvar selectedData = LegoTag.getGridSelectedData(\"filterForZoneList\");\n");
                              out.write("        if (selectedData.length < 1)\n");
                              out.write("        {\n");
                              out.write("            LegoTag.setDisabled(\"deleteFilterForZoneButton\",true);\n");
                              out.write("        }\n");
                              out.write("        else\n");
                              out.write("        {\n");
                              out.write("            LegoTag.setDisabled(\"deleteFilterForZoneButton\",false);\n");
                              out.write("        }\n");
                              out.write("    }\n");
                              out.write("    \n");
                              // Moving needs exactly one selected row. With four rows, selecting
                              // row 0 disables up and enables down, row 3 does the reverse, and
                              // selecting two rows disables both.
                              out.write("    function setMoveButton()\n");
                              out.write("    {\n");
                              out.write("    \tvar selectedData = LegoTag.getGridSelectedData(\"filterForZoneList\");\n");
                              // Exactly one selected row is the condition under which getIndex,
                              // which reads the first selected entry, is called here.
                              out.write("        if (selectedData.length == 1)\n");
                              out.write("        {\n");
                              out.write("            var index  = getIndex();\n");
                              out.write("            var length = getLength();\n");
                              out.write("            if (index == 0)\n");
                              out.write("            {\n");
                              out.write("                LegoTag.setDisabled(\"moveUp\",true);\n");
                              out.write("            }\n");
                              out.write("            else\n");
                              out.write("            {\n");
                              out.write("                LegoTag.setDisabled(\"moveUp\",false);\n");
                              out.write("            }\n");
                              // With a single row, index 0 equals length minus 1, so both move
                              // buttons end up disabled.
                              out.write("            if (index == length - 1)\n");
                              out.write("            {\n");
                              out.write("                LegoTag.setDisabled(\"moveDown\",true);\n");
                              out.write("            }\n");
                              out.write("            else\n");
                              out.write("            {\n");
                              out.write("                LegoTag.setDisabled(\"moveDown\",false);\n");
                              out.write("            }\n");
                              out.write("        }\n");
                              out.write("        else\n");
                              out.write("        {\n");
                              out.write("            LegoTag.setDisabled(\"moveUp\",true);\n");
                              out.write("            LegoTag.setDisabled(\"moveDown\",true);\n");
                              out.write("        }\n");
                              out.write("    }\n");
                              out.write("    \n");
                              // The selection is read once before deleting, and each deletion
                              // looks its row up again by pkid, so earlier removals cannot shift
                              // the later targets.
                              out.write("    function deleteFilter()\n");
                              out.write("    {\n");
                              out.write("        var GridList = LegoTag.getGridSelectedData(\"filterForZoneList\");\n");
                              out.write("    \n");
                              out.write("        if (GridList.length > 0)\n");
                              out.write("        {\n");
                              // The loop stops at the first falsy entry, just like the other grid
                              // loops.
                              out.write("            for (var i = 0; GridList[i]; i++)\n");
                              out.write("            {\n");
                              out.write("                deleteFilterForZone(GridList[i].pkid);\n");
                              out.write("            }\n");
                              out.write("        }\n");
                              out.write("        \n");
                              // The buttons are refreshed after the loop even when nothing was
                              // selected.
                              out.write("        filterForZoneListOnselect();\n");
                              out.write("    }\n");
                              out.write("    \n");
                              // Appends one row object to the end of the grid, after the rows
                              // already there.
                              out.write("    function addFilterForZoneList(row)\n");
                              out.write("    {\n");
                              out.write("        LegoTag.addGridItem('filterForZoneList',row);\n");
                              out.write("    }\n");
                              out.write("    \n");
                              // Swaps the selected row with the one above it by moving its table
                              // row in the document.
                              out.write("    function moveUp()\n");
                              out.write("    {\n");
                              out.write("        var index = getIndex();\n");
                              // rows[index+1] treats the table's first row as a non-data row, so
                              // data index 0 is table row 1.
                              out.write("        var currentRow = document.getElementById(\"filterForZoneList\").rows[index+1];\n");
                              out.write("        var previousRow = currentRow.previousSibling;\n");
                              out.write("        var parent = currentRow.parentNode;\n");
                              out.write("        parent.insertBefore(currentRow,previousRow);\n");
                              out.write("        setMoveButton();\n");
                              out.write("    }\n");
                              out.write("    \n");
                              // Moves the selected row down by one by placing the next row before
                              // it.
                              out.write("    function moveDown()\n");
                              out.write("    {\n");
                              out.write("    \tvar index = getIndex();\n");
                              out.write("    \tvar currentRow = document.getElementById(\"filterForZoneList\").rows[index+1];\n");
                              out.write("    \tvar nextRow = currentRow.nextSibling;\n");
                              out.write("    \tvar parent = currentRow.parentNode;\n");
                              // insertBefore(nextRow, currentRow) puts the following row above the
                              // selected one, which amounts to moving the selection down.
                              out.write("    \tparent.insertBefore(nextRow, currentRow);\n");
                              out.write("    \tsetMoveButton();\n");
                              out.write("    }\n");
                              out.write("    \n");
                              // Linear search for the first selected row's pkid. It returns -1
                              // when no row matches and needs a selection, since it reads
                              // selectedData[0].
                              out.write("    function getIndex()\n");
                              out.write("    {\n");
                              out.write("    \tvar allData = LegoTag.getGridAllData(\"filterForZoneList\");\n");
                              out.write("    \tvar selectedData = LegoTag.getGridSelectedData(\"filterForZoneList\");\n");
                              out.write("        var index = -1;\n");
                              out.write("        for (var i=0; i<allData.length; i++)\n");
                              out.write("        {\n");
                              // The loop does not stop at a match, so if two rows shared a pkid
                              // the later index would be returned.
                              out.write("            if (allData[i].pkid == selectedData[0].pkid)\n");
                              out.write("            {\n");
                              out.write("                index = i;\n");
                              out.write("            }\n");
                              out.write("        }\n");
                              out.write("        return index;\n");
                              out.write("    }\n");
                              out.write("    \n");
                              // Counts all rows; setMoveButton uses this count to find the last
                              // position.
                              out.write("    function getLength()\n");
                              out.write("    {\n");
                              out.write("    \treturn LegoTag.getGridAllData(\"filterForZoneList\").length;\n");
                              out.write("    }\n");
                              out.write("    \n");
                              out.write("    \n");
                              out.write("</script>\n");
                              out.write("    ");
                              //  lego:panel
                              com.hs.lego.ui.tag.PanelTag _jspx_th_lego_005fpanel_005f1 = (com.hs.lego.ui.tag.PanelTag) _005fjspx_005ftagPool_005flego_005fpanel_0026_005fid.get(com.hs.lego.ui.tag.PanelTag.class);
                              boolean _jspx_th_lego_005fpanel_005f1_reused = false;
                              try {
                                _jspx_th_lego_005fpanel_005f1.setPageContext(_jspx_page_context);
                                _jspx_th_lego_005fpanel_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftabItem_005f1);
                                // Panel holding the filter toolbar and the scrolling grid of the
                                // second tab.
                                _jspx_th_lego_005fpanel_005f1.setId("destinationZoneDefend");
                                int _jspx_eval_lego_005fpanel_005f1 = _jspx_th_lego_005fpanel_005f1.doStartTag();
                                if (_jspx_eval_lego_005fpanel_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                  if (_jspx_eval_lego_005fpanel_005f1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                                    out = _jspx_page_context.pushBody();
                                    _jspx_th_lego_005fpanel_005f1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                    _jspx_th_lego_005fpanel_005f1.doInitBody();
                                  }
                                  do {
                                    out.write("\n        ");
                                    //  lego:toolbar
                                    com.hs.lego.ui.tag.ToolBarTag _jspx_th_lego_005ftoolBar_005f0 = (com.hs.lego.ui.tag.ToolBarTag) _005fjspx_005ftagPool_005flego_005ftoolbar.get(com.hs.lego.ui.tag.ToolBarTag.class);
                                    boolean _jspx_th_lego_005ftoolBar_005f0_reused = false;
                                    try {
                                      _jspx_th_lego_005ftoolBar_005f0.setPageContext(_jspx_page_context);
                                      _jspx_th_lego_005ftoolBar_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f1);
                                      // Same start, body and end sequence as the other body tags,
                                      // this time for the toolbar.
                                      int _jspx_eval_lego_005ftoolBar_005f0 = _jspx_th_lego_005ftoolBar_005f0.doStartTag();
                                      if (_jspx_eval_lego_005ftoolBar_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        if (_jspx_eval_lego_005ftoolBar_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                                          out = _jspx_page_context.pushBody();
                                          _jspx_th_lego_005ftoolBar_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                          _jspx_th_lego_005ftoolBar_005f0.doInitBody();
                                        }
                                        do {
                                          out.write("\n            ");
                                          //  lego:form
                                          com.hs.lego.ui.tag.FormTag _jspx_th_lego_005fform_005f1 = (com.hs.lego.ui.tag.FormTag) _005fjspx_005ftagPool_005flego_005fform.get(com.hs.lego.ui.tag.FormTag.class);
                                          boolean _jspx_th_lego_005fform_005f1_reused = false;
                                          try {
                                            _jspx_th_lego_005fform_005f1.setPageContext(_jspx_page_context);
                                            // The toolbar's form has no attributes, so it comes
                                            // from the plain form pool.
                                            _jspx_th_lego_005fform_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftoolBar_005f0);
                                            int _jspx_eval_lego_005fform_005f1 = _jspx_th_lego_005fform_005f1.doStartTag();
                                            if (_jspx_eval_lego_005fform_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                              if (_jspx_eval_lego_005fform_005f1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                                                out = _jspx_page_context.pushBody();
                                                _jspx_th_lego_005fform_005f1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                                _jspx_th_lego_005fform_005f1.doInitBody();
                                              }
                                              do {
                                                out.write("\n            ");
                                                //  s:hidden
                                                org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_005fhidden_005f4 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
                                                boolean _jspx_th_s_005fhidden_005f4_reused = false;
                                                try {
                                                  _jspx_th_s_005fhidden_005f4.setPageContext(_jspx_page_context);
                                                  _jspx_th_s_005fhidden_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f1);
                                                  // The hidden field with id zoneId is the one both
                                                  // saveBasicPolicyInfo and selectFilterList read; its
                                                  // value comes from the zoneId property.
                                                  _jspx_th_s_005fhidden_005f4.setName("zoneId");
                                                  _jspx_th_s_005fhidden_005f4.setId("zoneId");
                                                  _jspx_th_s_005fhidden_005f4.doStartTag();
                                                  if (_jspx_th_s_005fhidden_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                    return;
                                                  }
                                                  _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_005fhidden_005f4);
                                                  _jspx_th_s_005fhidden_005f4_reused = true;
                                                } finally {
                                                  org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f4, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f4_reused);
                                                }
                                                out.write("\n");
                                                out.write("            ");
                                                //  s:hidden
                                                org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_005fhidden_005f5 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
                                                boolean _jspx_th_s_005fhidden_005f5_reused = false;
                                                try {
                                                  _jspx_th_s_005fhidden_005f5.setPageContext(_jspx_page_context);
                                                  _jspx_th_s_005fhidden_005f5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f1);
                                                  _jspx_th_s_005fhidden_005f5.setName("direction");
                                                  _jspx_th_s_005fhidden_005f5.setId("direction");
                                                  _jspx_th_s_005fhidden_005f5.doStartTag();
                                                  if (_jspx_th_s_005fhidden_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                    return;
                                                  }
                                                  _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_005fhidden_005f5);
                                                  _jspx_th_s_005fhidden_005f5_reused = true;
                                                } finally {
                                                  org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f5, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f5_reused);
                                                }
                                                out.write("\n");
                                                out.write("                <table>\n");
                                                out.write("                    <tr>\n");
                                                out.write("                        <td>\n");
                                                out.write("                            ");
                                                //  lego:button
                                                com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f0 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
                                                boolean _jspx_th_lego_005fbutton_005f0_reused = false;
                                                try {
                                                  _jspx_th_lego_005fbutton_005f0.setPageContext(_jspx_page_context);
                                                  _jspx_th_lego_005fbutton_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f1);
                                                  // The add button calls selectFilterList. It sets no
                                                  // disabled attribute, unlike the other three toolbar
                                                  // buttons.
                                                  _jspx_th_lego_005fbutton_005f0.setIconCls("x-tbar-add");
                                                  _jspx_th_lego_005fbutton_005f0.setId("addFilterForZoneButton");
                                                  _jspx_th_lego_005fbutton_005f0.setOnclick("selectFilterList()");
                                                  _jspx_th_lego_005fbutton_005f0.setValue("%{getText('com.hs.vsm.secservice.ddos.filter.defend')}");
                                                  _jspx_th_lego_005fbutton_005f0.doStartTag();
                                                  if (_jspx_th_lego_005fbutton_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                    return;
                                                  }
                                                  _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody.reuse(_jspx_th_lego_005fbutton_005f0);
                                                  _jspx_th_lego_005fbutton_005f0_reused = true;
                                                } finally {
                                                  org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f0_reused);
                                                }
                                                out.write("\n");
                                                out.write("                        </td>\n");
                                                out.write("                        <td>\n");
                                                out.write("                            ");
                                                //  lego:button
                                                com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f1 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
                                                boolean _jspx_th_lego_005fbutton_005f1_reused = false;
                                                try {
                                                  _jspx_th_lego_005fbutton_005f1.setPageContext(_jspx_page_context);
                                                  _jspx_th_lego_005fbutton_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f1);
                                                  _jspx_th_lego_005fbutton_005f1.setIconCls("x-tbar-del");
                                                  _jspx_th_lego_005fbutton_005f1.setId("deleteFilterForZoneButton");
                                                  _jspx_th_lego_005fbutton_005f1.setOnclick("deleteFilter()");
                                                  _jspx_th_lego_005fbutton_005f1.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.delete')}");
                                                  // Delete starts disabled because no row is selected
                                                  // when the page loads; setDeleteButton enables it.
                                                  _jspx_th_lego_005fbutton_005f1.setDisabled("true");
                                                  _jspx_th_lego_005fbutton_005f1.doStartTag();
                                                  if (_jspx_th_lego_005fbutton_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                    return;
                                                  }
                                                  _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody.reuse(_jspx_th_lego_005fbutton_005f1);
                                                  _jspx_th_lego_005fbutton_005f1_reused = true;
                                                } finally {
                                                  org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f1_reused);
                                                }
                                                out.write("\n");
                                                out.write("                        </td>\n");
                                                out.write("                        <td>\n");
                                                out.write("                            ");
                                                //  lego:button
                                                com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f2 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
                                                boolean _jspx_th_lego_005fbutton_005f2_reused = false;
                                                try {
                                                  _jspx_th_lego_005fbutton_005f2.setPageContext(_jspx_page_context);
                                                  _jspx_th_lego_005fbutton_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f1);
                                                  _jspx_th_lego_005fbutton_005f2.setIconCls("x-tbar-moveup");
                                                  _jspx_th_lego_005fbutton_005f2.setId("moveUp");
                                                  // Move-up starts disabled, and setMoveButton enables
                                                  // it only for a single selected row that is not
                                                  // first.
                                                  _jspx_th_lego_005fbutton_005f2.setOnclick("moveUp()");
                                                  _jspx_th_lego_005fbutton_005f2.setValue("%{getText('com.hs.vsm.secservice.ddos.filter.moveup')}");
                                                  _jspx_th_lego_005fbutton_005f2.setDisabled("true");
                                                  _jspx_th_lego_005fbutton_005f2.doStartTag();
                                                  if (_jspx_th_lego_005fbutton_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                    return;
                                                  }
                                                  _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody.reuse(_jspx_th_lego_005fbutton_005f2);
                                                  _jspx_th_lego_005fbutton_005f2_reused = true;
                                                } finally {
                                                  org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f2, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f2_reused);
                                                }
                                                out.write("\n");
                                                out.write("                        </td>\n");
                                                out.write("                        <td>\n");
                                                out.write("                            ");
                                                //  lego:button
                                                com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f3 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
                                                boolean _jspx_th_lego_005fbutton_005f3_reused = false;
                                                try {
                                                  _jspx_th_lego_005fbutton_005f3.setPageContext(_jspx_page_context);
                                                  _jspx_th_lego_005fbutton_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f1);
                                                  _jspx_th_lego_005fbutton_005f3.setIconCls("x-tbar-movedown");
                                                  _jspx_th_lego_005fbutton_005f3.setId("moveDown");
                                                  // Move-down starts disabled, and setMoveButton
                                                  // enables it only for a single selected row that is
                                                  // not last.
                                                  _jspx_th_lego_005fbutton_005f3.setOnclick("moveDown()");
                                                  _jspx_th_lego_005fbutton_005f3.setValue("%{getText('com.hs.vsm.secservice.ddos.filter.movedown')}");
                                                  _jspx_th_lego_005fbutton_005f3.setDisabled("true");
                                                  _jspx_th_lego_005fbutton_005f3.doStartTag();
                                                  if (_jspx_th_lego_005fbutton_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                    return;
                                                  }
                                                  _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody.reuse(_jspx_th_lego_005fbutton_005f3);
                                                  _jspx_th_lego_005fbutton_005f3_reused = true;
                                                } finally {
                                                  org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f3, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f3_reused);
                                                }
                                                out.write("\n");
                                                out.write("                        </td>\n");
                                                out.write("                    </tr>\n");
                                                out.write("                </table>\n");
                                                out.write("            ");
                                                int evalDoAfterBody = _jspx_th_lego_005fform_005f1.doAfterBody();
                                                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                                  break;
                                              } while (true);
                                              if (_jspx_eval_lego_005fform_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                out = _jspx_page_context.popBody();
                                              }
                                            }
                                            if (_jspx_th_lego_005fform_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                              return;
                                            }
                                            _005fjspx_005ftagPool_005flego_005fform.reuse(_jspx_th_lego_005fform_005f1);
                                            _jspx_th_lego_005fform_005f1_reused = true;
                                          } finally {
                                            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fform_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fform_005f1_reused);
                                          }
                                          out.write("\n");
                                          out.write("        ");
                                          int evalDoAfterBody = _jspx_th_lego_005ftoolBar_005f0.doAfterBody();
                                          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                            break;
                                        } while (true);
                                        if (_jspx_eval_lego_005ftoolBar_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                          out = _jspx_page_context.popBody();
                                        }
                                      }
                                      if (_jspx_th_lego_005ftoolBar_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005flego_005ftoolbar.reuse(_jspx_th_lego_005ftoolBar_005f0);
                                      _jspx_th_lego_005ftoolBar_005f0_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftoolBar_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005ftoolBar_005f0_reused);
                                    }
                                    out.write("\n");
                                    // Fixed height with vertical scrolling, so a long filter list
                                    // scrolls inside the tab.
                                    out.write("        <div style='height:385px;overflow-y:auto;'>\n");
                                    out.write("\t        ");
                                    //  lego:grid
                                    com.hs.lego.tags.tag.GridTag _jspx_th_lego_005fgrid_005f0 = (com.hs.lego.tags.tag.GridTag) _005fjspx_005ftagPool_005flego_005fgrid_0026_005fonselect_005flist_005fid_005fcheckbox.get(com.hs.lego.tags.tag.GridTag.class);
                                    boolean _jspx_th_lego_005fgrid_005f0_reused = false;
                                    try {
                                      _jspx_th_lego_005fgrid_005f0.setPageContext(_jspx_page_context);
                                      _jspx_th_lego_005fgrid_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fpanel_005f1);
                                      // Rows come from the filterFormList property, and each
                                      // column below is evaluated against the current row's
                                      // object.
                                      _jspx_th_lego_005fgrid_005f0.setList("filterFormList");
                                      // The checkbox column is what produces the selection read by
                                      // getGridSelectedData.
                                      _jspx_th_lego_005fgrid_005f0.setCheckbox("checkbox");
                                      _jspx_th_lego_005fgrid_005f0.setId("filterForZoneList");
                                      // Every selection change calls filterForZoneListOnselect,
                                      // which keeps the toolbar buttons in step with the
                                      // selection.
                                      _jspx_th_lego_005fgrid_005f0.setOnselect("filterForZoneListOnselect()");
                                      int _jspx_eval_lego_005fgrid_005f0 = _jspx_th_lego_005fgrid_005f0.doStartTag();
                                      if (_jspx_eval_lego_005fgrid_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                        if (_jspx_eval_lego_005fgrid_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                                          out = _jspx_page_context.pushBody();
                                          _jspx_th_lego_005fgrid_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                          _jspx_th_lego_005fgrid_005f0.doInitBody();
                                        }
                                        do {
                                          out.write("\n\t            ");
                                          //  lego:column
                                          com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f0 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden.get(com.hs.lego.tags.tag.ColumnTag.class);
                                          boolean _jspx_th_lego_005fcolumn_005f0_reused = false;
                                          try {
                                            _jspx_th_lego_005fcolumn_005f0.setPageContext(_jspx_page_context);
                                            _jspx_th_lego_005fcolumn_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
                                            // The hidden pkid column gives each row the key that
                                            // deleting, moving and saving all match on.
                                            _jspx_th_lego_005fcolumn_005f0.setName("pkid");
                                            _jspx_th_lego_005fcolumn_005f0.setHidden("true");
                                            int _jspx_eval_lego_005fcolumn_005f0 = _jspx_th_lego_005fcolumn_005f0.doStartTag();
                                            if (_jspx_eval_lego_005fcolumn_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                              if (_jspx_eval_lego_005fcolumn_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                                                out = _jspx_page_context.pushBody();
                                                _jspx_th_lego_005fcolumn_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                                _jspx_th_lego_005fcolumn_005f0.doInitBody();
                                              }
                                              do {
                                                out.write("\n\t                ");
                                                //  s:property
                                                org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f0 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
                                                boolean _jspx_th_s_005fproperty_005f0_reused = false;
                                                try {
                                                  _jspx_th_s_005fproperty_005f0.setPageContext(_jspx_page_context);
                                                  _jspx_th_s_005fproperty_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f0);
                                                  _jspx_th_s_005fproperty_005f0.setValue("pkid");
                                                  _jspx_th_s_005fproperty_005f0.doStartTag();
                                                  if (_jspx_th_s_005fproperty_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                    return;
                                                  }
                                                  _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f0);
                                                  _jspx_th_s_005fproperty_005f0_reused = true;
                                                } finally {
                                                  org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f0_reused);
                                                }
                                                out.write("\n");
                                                out.write("\t            ");
                                                int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f0.doAfterBody();
                                                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                                  break;
                                              } while (true);
                                              if (_jspx_eval_lego_005fcolumn_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                out = _jspx_page_context.popBody();
                                              }
                                            }
                                            if (_jspx_th_lego_005fcolumn_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                              return;
                                            }
                                            _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden.reuse(_jspx_th_lego_005fcolumn_005f0);
                                            _jspx_th_lego_005fcolumn_005f0_reused = true;
                                          } finally {
                                            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f0_reused);
                                          }
                                          out.write("\n");
                                          out.write("\t            ");
                                          //  lego:column
                                          com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f1 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
                                          boolean _jspx_th_lego_005fcolumn_005f1_reused = false;
                                          try {
                                            _jspx_th_lego_005fcolumn_005f1.setPageContext(_jspx_page_context);
                                            _jspx_th_lego_005fcolumn_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
                                            _jspx_th_lego_005fcolumn_005f1.setHead("%{getText('com.hs.vsm.secservice.ddos.filter.name')}");
                                            _jspx_th_lego_005fcolumn_005f1.setName("filterName");
                                            // The cell title uses the same filterName property as
                                            // the cell text, so a truncated name can still be read
                                            // in full.
                                            _jspx_th_lego_005fcolumn_005f1.setTitle("%{filterName}");
                                            int _jspx_eval_lego_005fcolumn_005f1 = _jspx_th_lego_005fcolumn_005f1.doStartTag();
                                            if (_jspx_eval_lego_005fcolumn_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                              if (_jspx_eval_lego_005fcolumn_005f1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                                                out = _jspx_page_context.pushBody();
                                                _jspx_th_lego_005fcolumn_005f1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                                _jspx_th_lego_005fcolumn_005f1.doInitBody();
                                              }
                                              do {
                                                out.write("\n\t                ");
                                                //  s:property
                                                org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f1 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
                                                boolean _jspx_th_s_005fproperty_005f1_reused = false;
                                                try {
                                                  _jspx_th_s_005fproperty_005f1.setPageContext(_jspx_page_context);
                                                  _jspx_th_s_005fproperty_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f1);
                                                  _jspx_th_s_005fproperty_005f1.setValue("filterName");
                                                  _jspx_th_s_005fproperty_005f1.doStartTag();
                                                  if (_jspx_th_s_005fproperty_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                    return;
                                                  }
                                                  _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f1);
                                                  _jspx_th_s_005fproperty_005f1_reused = true;
                                                } finally {
                                                  org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f1_reused);
                                                }
                                                out.write("\n");
                                                out.write("\t            ");
                                                int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f1.doAfterBody();
                                                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                                  break;
                                              } while (true);
                                              if (_jspx_eval_lego_005fcolumn_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                out = _jspx_page_context.popBody();
                                              }
                                            }
                                            if (_jspx_th_lego_005fcolumn_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                              return;
                                            }
                                            _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f1);
                                            _jspx_th_lego_005fcolumn_005f1_reused = true;
                                          } finally {
                                            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f1_reused);
                                          }
                                          out.write("\n");
                                          out.write("\t            ");
                                          //  lego:column
                                          com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f2 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
                                          boolean _jspx_th_lego_005fcolumn_005f2_reused = false;
                                          try {
                                            _jspx_th_lego_005fcolumn_005f2.setPageContext(_jspx_page_context);
                                            _jspx_th_lego_005fcolumn_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
                                            _jspx_th_lego_005fcolumn_005f2.setHead("%{getText('com.hs.vsm.secservice.ddos.filter.deviceType')}");
                                            // The device type column follows the same pattern: its
                                            // head comes from getText, and its title and text come
                                            // from deviceType.
                                            _jspx_th_lego_005fcolumn_005f2.setName("deviceType");
                                            _jspx_th_lego_005fcolumn_005f2.setTitle("%{deviceType}");
                                            int _jspx_eval_lego_005fcolumn_005f2 = _jspx_th_lego_005fcolumn_005f2.doStartTag();
                                            if (_jspx_eval_lego_005fcolumn_005f2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                              if (_jspx_eval_lego_005fcolumn_005f2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                                                out = _jspx_page_context.pushBody();
                                                _jspx_th_lego_005fcolumn_005f2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                                _jspx_th_lego_005fcolumn_005f2.doInitBody();
                                              }
                                              do {
                                                out.write("\n\t                ");
                                                //  s:property
                                                org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f2 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
                                                boolean _jspx_th_s_005fproperty_005f2_reused = false;
                                                try {
                                                  _jspx_th_s_005fproperty_005f2.setPageContext(_jspx_page_context);
                                                  _jspx_th_s_005fproperty_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f2);
                                                  _jspx_th_s_005fproperty_005f2.setValue("deviceType");
                                                  _jspx_th_s_005fproperty_005f2.doStartTag();
                                                  if (_jspx_th_s_005fproperty_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                    return;
                                                  }
                                                  _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f2);
                                                  _jspx_th_s_005fproperty_005f2_reused = true;
                                                } finally {
                                                  org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f2, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f2_reused);
                                                }
                                                out.write("\n");
                                                out.write("\t            ");
                                                int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f2.doAfterBody();
                                                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                                  break;
                                              } while (true);
                                              if (_jspx_eval_lego_005fcolumn_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                out = _jspx_page_context.popBody();
                                              }
                                            }
                                            if (_jspx_th_lego_005fcolumn_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                              return;
                                            }
                                            _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f2);
                                            _jspx_th_lego_005fcolumn_005f2_reused = true;
                                          } finally {
                                            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f2, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f2_reused);
                                          }
                                          out.write("\n");
                                          out.write("\t            ");
                                          //  lego:column
                                          com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f3 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
                                          boolean _jspx_th_lego_005fcolumn_005f3_reused = false;
                                          try {
                                            _jspx_th_lego_005fcolumn_005f3.setPageContext(_jspx_page_context);
                                            _jspx_th_lego_005fcolumn_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
                                            _jspx_th_lego_005fcolumn_005f3.setHead("%{getText('com.hs.vsm.secservice.ddos.filter.type')}");
                                            // The filter type column uses the same pattern, keyed
                                            // by filterType.
                                            _jspx_th_lego_005fcolumn_005f3.setName("filterType");
                                            _jspx_th_lego_005fcolumn_005f3.setTitle("%{filterType}");
                                            int _jspx_eval_lego_005fcolumn_005f3 = _jspx_th_lego_005fcolumn_005f3.doStartTag();
                                            if (_jspx_eval_lego_005fcolumn_005f3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                              if (_jspx_eval_lego_005fcolumn_005f3 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                                                out = _jspx_page_context.pushBody();
                                                _jspx_th_lego_005fcolumn_005f3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                                _jspx_th_lego_005fcolumn_005f3.doInitBody();
                                              }
                                              do {
                                                out.write("\n\t                ");
                                                //  s:property
                                                org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f3 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
                                                boolean _jspx_th_s_005fproperty_005f3_reused = false;
                                                try {
                                                  _jspx_th_s_005fproperty_005f3.setPageContext(_jspx_page_context);
                                                  _jspx_th_s_005fproperty_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f3);
                                                  _jspx_th_s_005fproperty_005f3.setValue("filterType");
                                                  _jspx_th_s_005fproperty_005f3.doStartTag();
                                                  if (_jspx_th_s_005fproperty_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                    return;
                                                  }
                                                  _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f3);
                                                  _jspx_th_s_005fproperty_005f3_reused = true;
                                                } finally {
                                                  org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f3, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f3_reused);
                                                }
                                                out.write("\n");
                                                out.write("\t            ");
                                                int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f3.doAfterBody();
                                                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                                  break;
                                              } while (true);
                                              if (_jspx_eval_lego_005fcolumn_005f3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                out = _jspx_page_context.popBody();
                                              }
                                            }
                                            if (_jspx_th_lego_005fcolumn_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                              return;
                                            }
                                            _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f3);
                                            _jspx_th_lego_005fcolumn_005f3_reused = true;
                                          } finally {
                                            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f3, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f3_reused);
                                          }
                                          out.write("\n");
                                          out.write("\t             ");
                                          //  lego:column
                                          com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f4 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden.get(com.hs.lego.tags.tag.ColumnTag.class);
                                          boolean _jspx_th_lego_005fcolumn_005f4_reused = false;
                                          try {
                                            _jspx_th_lego_005fcolumn_005f4.setPageContext(_jspx_page_context);
                                            _jspx_th_lego_005fcolumn_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
                                            // The hidden direction column travels with each row's
                                            // data.
                                            _jspx_th_lego_005fcolumn_005f4.setName("direction");
                                            _jspx_th_lego_005fcolumn_005f4.setHidden("true");
                                            int _jspx_eval_lego_005fcolumn_005f4 = _jspx_th_lego_005fcolumn_005f4.doStartTag();
                                            if (_jspx_eval_lego_005fcolumn_005f4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                              if (_jspx_eval_lego_005fcolumn_005f4 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                                                out = _jspx_page_context.pushBody();
                                                _jspx_th_lego_005fcolumn_005f4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                                _jspx_th_lego_005fcolumn_005f4.doInitBody();
                                              }
                                              do {
                                                out.write("\n\t                ");
                                                //  s:property
                                                org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f4 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
                                                boolean _jspx_th_s_005fproperty_005f4_reused = false;
                                                try {
                                                  _jspx_th_s_005fproperty_005f4.setPageContext(_jspx_page_context);
                                                  _jspx_th_s_005fproperty_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f4);
                                                  // Prints the literal 2 in every row, since "2" is a
                                                  // constant expression and not a row field.
                                                  _jspx_th_s_005fproperty_005f4.setValue("2");
                                                  _jspx_th_s_005fproperty_005f4.doStartTag();
                                                  if (_jspx_th_s_005fproperty_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                    return;
                                                  }
                                                  _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f4);
                                                  _jspx_th_s_005fproperty_005f4_reused = true;
                                                } finally {
                                                  org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f4, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f4_reused);
                                                }
                                                out.write("\n");
                                                out.write("\t            ");
                                                int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f4.doAfterBody();
                                                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                                  break;
                                              } while (true);
                                              if (_jspx_eval_lego_005fcolumn_005f4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                out = _jspx_page_context.popBody();
                                              }
                                            }
                                            if (_jspx_th_lego_005fcolumn_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                              return;
                                            }
                                            _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden.reuse(_jspx_th_lego_005fcolumn_005f4);
                                            _jspx_th_lego_005fcolumn_005f4_reused = true;
                                          } finally {
                                            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f4, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f4_reused);
                                          }
                                          out.write("\n");
                                          out.write("\t            ");
                                          //  lego:column
                                          com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f5 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fneedAuth_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
                                          boolean _jspx_th_lego_005fcolumn_005f5_reused = false;
                                          try {
                                            _jspx_th_lego_005fcolumn_005f5.setPageContext(_jspx_page_context);
                                            _jspx_th_lego_005fcolumn_005f5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
                                            _jspx_th_lego_005fcolumn_005f5.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.operate')}");
                                            // The operate column carries the permission string
                                            // given here as needAuth.
                                            _jspx_th_lego_005fcolumn_005f5.setNeedAuth("atic.bis.filter.modify");
                                            int _jspx_eval_lego_005fcolumn_005f5 = _jspx_th_lego_005fcolumn_005f5.doStartTag();
                                            if (_jspx_eval_lego_005fcolumn_005f5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                              if (_jspx_eval_lego_005fcolumn_005f5 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                                                out = _jspx_page_context.pushBody();
                                                _jspx_th_lego_005fcolumn_005f5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                                _jspx_th_lego_005fcolumn_005f5.doInitBody();
                                              }
                                              do {
                                                // Each row gets a delete link that calls
                                                // deleteFilterForZone with its pkid in single
                                                // quotes, for example deleteFilterForZone('7').
                                                out.write("\n\t                <a href=\"javascript:deleteFilterForZone('");
                                                //  s:property
                                                org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f5 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
                                                boolean _jspx_th_s_005fproperty_005f5_reused = false;
                                                try {
                                                  _jspx_th_s_005fproperty_005f5.setPageContext(_jspx_page_context);
                                                  _jspx_th_s_005fproperty_005f5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f5);
                                                  _jspx_th_s_005fproperty_005f5.setValue("pkid");
                                                  _jspx_th_s_005fproperty_005f5.doStartTag();
                                                  if (_jspx_th_s_005fproperty_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                    return;
                                                  }
                                                  _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f5);
                                                  _jspx_th_s_005fproperty_005f5_reused = true;
                                                } finally {
                                                  org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f5, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f5_reused);
                                                }
                                                out.write("')\"");
                                                out.write("><img title='");
                                                //  s:text
                                                org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f24 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
                                                boolean _jspx_th_s_005ftext_005f24_reused = false;
                                                try {
                                                  _jspx_th_s_005ftext_005f24.setPageContext(_jspx_page_context);
                                                  _jspx_th_s_005ftext_005f24.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f5);
                                                  _jspx_th_s_005ftext_005f24.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.delete");
                                                  _jspx_th_s_005ftext_005f24.doStartTag();
                                                  if (_jspx_th_s_005ftext_005f24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                    return;
                                                  }
                                                  _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f24);
                                                  _jspx_th_s_005ftext_005f24_reused = true;
                                                } finally {
                                                  org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f24, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f24_reused);
                                                }
                                                out.write("' src=\"");
                                                //  s:url
                                                org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f5 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
                                                boolean _jspx_th_s_005furl_005f5_reused = false;
                                                try {
                                                  _jspx_th_s_005furl_005f5.setPageContext(_jspx_page_context);
                                                  _jspx_th_s_005furl_005f5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f5);
                                                  // The delete icon is resolved through the URL tag
                                                  // with the context path, and request parameters are
                                                  // left out.
                                                  _jspx_th_s_005furl_005f5.setValue("/vsm/policy/resource/skins/images/delete-image.gif");
                                                  _jspx_th_s_005furl_005f5.setIncludeParams("none");
                                                  _jspx_th_s_005furl_005f5.doStartTag();
                                                  if (_jspx_th_s_005furl_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                    return;
                                                  }
                                                  _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f5);
                                                  _jspx_th_s_005furl_005f5_reused = true;
                                                } finally {
                                                  org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f5, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f5_reused);
                                                }
                                                out.write(" \" />\n");
                                                out.write("\t                </a>&nbsp;\n");
                                                out.write("\t            ");
                                                int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f5.doAfterBody();
                                                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                                  break;
                                              } while (true);
                                              if (_jspx_eval_lego_005fcolumn_005f5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                out = _jspx_page_context.popBody();
                                              }
                                            }
                                            if (_jspx_th_lego_005fcolumn_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                              return;
                                            }
                                            _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fneedAuth_005fhead.reuse(_jspx_th_lego_005fcolumn_005f5);
                                            _jspx_th_lego_005fcolumn_005f5_reused = true;
                                          } finally {
                                            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f5, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f5_reused);
                                          }
                                          out.write("\n");
                                          out.write("\t        ");
                                          int evalDoAfterBody = _jspx_th_lego_005fgrid_005f0.doAfterBody();
                                          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                            break;
                                        } while (true);
                                        if (_jspx_eval_lego_005fgrid_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                          out = _jspx_page_context.popBody();
                                        }
                                      }
                                      if (_jspx_th_lego_005fgrid_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                        return;
                                      }
                                      _005fjspx_005ftagPool_005flego_005fgrid_0026_005fonselect_005flist_005fid_005fcheckbox.reuse(_jspx_th_lego_005fgrid_005f0);
                                      _jspx_th_lego_005fgrid_005f0_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fgrid_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fgrid_005f0_reused);
                                    }
                                    out.write("\n");
                                    out.write("        </div>\n");
                                    out.write("    ");
                                    int evalDoAfterBody = _jspx_th_lego_005fpanel_005f1.doAfterBody();
                                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                      break;
                                  } while (true);
                                  if (_jspx_eval_lego_005fpanel_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                    out = _jspx_page_context.popBody();
                                  }
                                }
                                if (_jspx_th_lego_005fpanel_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                  return;
                                }
                                _005fjspx_005ftagPool_005flego_005fpanel_0026_005fid.reuse(_jspx_th_lego_005fpanel_005f1);
                                _jspx_th_lego_005fpanel_005f1_reused = true;
                              } finally {
                                org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fpanel_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fpanel_005f1_reused);
                              }
                              out.write('\n');
                              out.write("\n                ");
                              int evalDoAfterBody = _jspx_th_lego_005ftabItem_005f1.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_005ftabItem_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_005ftabItem_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _005fjspx_005ftagPool_005flego_005ftabitem_0026_005fheaderText.reuse(_jspx_th_lego_005ftabItem_005f1);
                          _jspx_th_lego_005ftabItem_005f1_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftabItem_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005ftabItem_005f1_reused);
                        }
                        out.write("    ");
                        out.write("\n");
                        out.write("                ");
                        //  lego:tabitem
                        com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_005ftabItem_005f2 = (com.hs.lego.ui.tag.TabItemTag) _005fjspx_005ftagPool_005flego_005ftabitem_0026_005fheaderText.get(com.hs.lego.ui.tag.TabItemTag.class);
                        boolean _jspx_th_lego_005ftabItem_005f2_reused = false;
                        try {
                          _jspx_th_lego_005ftabItem_005f2.setPageContext(_jspx_page_context);
                          _jspx_th_lego_005ftabItem_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftabPanel_005f0);
                          // The third tab's header comes from the outbound zone service key.
                          _jspx_th_lego_005ftabItem_005f2.setHeaderText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.outbound')}");
                          int _jspx_eval_lego_005ftabItem_005f2 = _jspx_th_lego_005ftabItem_005f2.doStartTag();
                          if (_jspx_eval_lego_005ftabItem_005f2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_005ftabItem_005f2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.pushBody();
                              _jspx_th_lego_005ftabItem_005f2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                              _jspx_th_lego_005ftabItem_005f2.doInitBody();
                            }
                            do {
                              // The third tab embeds the zone services view in an iframe. Its
                              // relative URL, such as
                              // viewOutboundZoneServices.do?zoneId=42&strViewPage=..., resolves
                              // against this page.
                              out.write("\n                    <iframe\n");
                              out.write("                        src=\"viewOutboundZoneServices.do?zoneId=");
                              //  s:property
                              org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f6 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
                              boolean _jspx_th_s_005fproperty_005f6_reused = false;
                              try {
                                _jspx_th_s_005fproperty_005f6.setPageContext(_jspx_page_context);
                                _jspx_th_s_005fproperty_005f6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftabItem_005f2);
                                // zoneId comes from the value stack and not from the request
                                // parameter checked at the top.
                                _jspx_th_s_005fproperty_005f6.setValue("zoneId");
                                _jspx_th_s_005fproperty_005f6.doStartTag();
                                if (_jspx_th_s_005fproperty_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                  return;
                                }
                                _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f6);
                                _jspx_th_s_005fproperty_005f6_reused = true;
                              } finally {
                                org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f6, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f6_reused);
                              }
                              out.write("&strViewPage=");
                              //  s:property
                              org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f7 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
                              boolean _jspx_th_s_005fproperty_005f7_reused = false;
                              try {
                                _jspx_th_s_005fproperty_005f7.setPageContext(_jspx_page_context);
                                _jspx_th_s_005fproperty_005f7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftabItem_005f2);
                                // strViewPage repeats the value held in the hidden field of the
                                // main form.
                                _jspx_th_s_005fproperty_005f7.setValue("strViewPage");
                                _jspx_th_s_005fproperty_005f7.doStartTag();
                                if (_jspx_th_s_005fproperty_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                  return;
                                }
                                _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f7);
                                _jspx_th_s_005fproperty_005f7_reused = true;
                              } finally {
                                org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f7, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f7_reused);
                              }
                              out.write("\"\n");
                              // The iframe's id and name are both outBoundServiceFrame, with a
                              // fixed height of 420px.
                              out.write("                        id=\"outBoundServiceFrame\" name=\"outBoundServiceFrame\" width=\"100%\" height=\"420px\"\n");
                              out.write("                         frameborder=\"0\"></iframe>\n");
                              out.write("                ");
                              int evalDoAfterBody = _jspx_th_lego_005ftabItem_005f2.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_005ftabItem_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_005ftabItem_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _005fjspx_005ftagPool_005flego_005ftabitem_0026_005fheaderText.reuse(_jspx_th_lego_005ftabItem_005f2);
                          _jspx_th_lego_005ftabItem_005f2_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftabItem_005f2, _jsp_getInstanceManager(), _jspx_th_lego_005ftabItem_005f2_reused);
                        }
                        out.write("\n");
                        out.write("            ");
                        // All three tabs have been written, and the tab panel decides whether to
                        // repeat its body.
                        int evalDoAfterBody = _jspx_th_lego_005ftabPanel_005f0.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                      if (_jspx_eval_lego_005ftabPanel_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                      }
                    }
                    if (_jspx_th_lego_005ftabPanel_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                      return;
                    }
                    _005fjspx_005ftagPool_005flego_005ftabpanel_0026_005fonActiveTab_005fid_005fcssStyle_005factiveTab.reuse(_jspx_th_lego_005ftabPanel_005f0);
                    _jspx_th_lego_005ftabPanel_005f0_reused = true;
                  } finally {
                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftabPanel_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005ftabPanel_005f0_reused);
                  }
                  out.write("\n");
                  out.write("          ");
                  // The end of the main form's body; the button area that follows sits outside it.
                  int evalDoAfterBody = _jspx_th_lego_005fform_005f0.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_lego_005fform_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              if (_jspx_th_lego_005fform_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
              }
              // The main form's handler goes back to the pool that serves forms with an id and an
              // Enter handler.
              _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fid.reuse(_jspx_th_lego_005fform_005f0);
              _jspx_th_lego_005fform_005f0_reused = true;
            } finally {
              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fform_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fform_005f0_reused);
            }
            out.write("\n");
            out.write("                ");
            //  lego:buttonArea
            com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_005fbuttonArea_005f0 = (com.hs.lego.ui.tag.ButtonAreaTag) _005fjspx_005ftagPool_005flego_005fbuttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
            boolean _jspx_th_lego_005fbuttonArea_005f0_reused = false;
            try {
              _jspx_th_lego_005fbuttonArea_005f0.setPageContext(_jspx_page_context);
              // The button area's parent is the window and not the form, so the OK and Cancel
              // buttons sit outside zonePolicyForm.
              _jspx_th_lego_005fbuttonArea_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
              int _jspx_eval_lego_005fbuttonArea_005f0 = _jspx_th_lego_005fbuttonArea_005f0.doStartTag();
              if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_lego_005fbuttonArea_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_lego_005fbuttonArea_005f0.doInitBody();
                }
                do {
                  out.write("\n                    ");
                  //  lego:button
                  com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f4 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
                  boolean _jspx_th_lego_005fbutton_005f4_reused = false;
                  try {
                    _jspx_th_lego_005fbutton_005f4.setPageContext(_jspx_page_context);
                    _jspx_th_lego_005fbutton_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fbuttonArea_005f0);
                    _jspx_th_lego_005fbutton_005f4.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.ok')}");
                    _jspx_th_lego_005fbutton_005f4.setId("btnOk");
                    // OK runs saveBasicPolicyInfo, which validates and saves and closes the window
                    // only on a "success" reply.
                    _jspx_th_lego_005fbutton_005f4.setOnclick("saveBasicPolicyInfo()");
                    _jspx_th_lego_005fbutton_005f4.doStartTag();
                    if (_jspx_th_lego_005fbutton_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                      return;
                    }
                    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_lego_005fbutton_005f4);
                    _jspx_th_lego_005fbutton_005f4_reused = true;
                  } finally {
                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f4, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f4_reused);
                  }
                  out.write("\n");
                  out.write("                    ");
                  //  lego:button
                  com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f5 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
                  boolean _jspx_th_lego_005fbutton_005f5_reused = false;
                  try {
                    _jspx_th_lego_005fbutton_005f5.setPageContext(_jspx_page_context);
                    _jspx_th_lego_005fbutton_005f5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fbuttonArea_005f0);
                    _jspx_th_lego_005fbutton_005f5.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.cancel')}");
                    _jspx_th_lego_005fbutton_005f5.setId("btnCancel");
                    // Cancel runs closeEditZonePolicy, which closes the window without saving.
                    _jspx_th_lego_005fbutton_005f5.setOnclick("closeEditZonePolicy()");
                    _jspx_th_lego_005fbutton_005f5.doStartTag();
                    if (_jspx_th_lego_005fbutton_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                      return;
                    }
                    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_lego_005fbutton_005f5);
                    _jspx_th_lego_005fbutton_005f5_reused = true;
                  } finally {
                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f5, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f5_reused);
                  }
                  out.write("\n                ");
                  int evalDoAfterBody = _jspx_th_lego_005fbuttonArea_005f0.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              if (_jspx_th_lego_005fbuttonArea_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
              }
              _005fjspx_005ftagPool_005flego_005fbuttonArea.reuse(_jspx_th_lego_005fbuttonArea_005f0);
              _jspx_th_lego_005fbuttonArea_005f0_reused = true;
            } finally {
              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbuttonArea_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fbuttonArea_005f0_reused);
            }
            out.write("\n");
            out.write("        ");
            // Last pass over the window body; the button area has been written into it.
            int evalDoAfterBody = _jspx_th_lego_005fwindow_005f0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        // A SKIP_PAGE from the window's end still releases the handler and the page context
        // through the finally blocks.
        if (_jspx_th_lego_005fwindow_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _005fjspx_005ftagPool_005flego_005fwindow.reuse(_jspx_th_lego_005fwindow_005f0);
        _jspx_th_lego_005fwindow_005f0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fwindow_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fwindow_005f0_reused);
      }
      // Closes body and html after the window tag has written its content.
      out.write("\n");
      out.write("    </body>\n");
      out.write("</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException means a tag asked to stop the page, so it gets no error handling here.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // Resets out to the root writer, because at the point of failure out may still be a pushed
        // BodyContent buffer.
        out = _jspx_out;
        // If the response is already committed the buffered output is flushed; otherwise it is
        // cleared, so that error handling can start from an empty buffer.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // handlePageException processes the throwable through the page context. If the page
        // context was never created, the throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit path, including the SKIP_PAGE returns, and gives the page context and
      // its writers back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
