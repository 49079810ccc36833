/*
 * Renders a dialog page for creating or editing a baseline study task of a zone, as a servlet
 * built on HttpJspBase. _jspService writes the HTML and its inline JavaScript top to bottom, and
 * hands each custom tag to a private helper. Each helper takes a handler from one of the
 * TagHandlerPool fields, configures it, runs it and returns it to its pool. A helper returns true
 * when its tag's doEndTag answers SKIP_PAGE, and every caller then returns at once, so output
 * stops at that tag. _jspInit must run before any request so the pools exist, and _jspDestroy
 * releases them. Request and session attributes are written through the two escaping helpers at
 * the end, while value-stack data is written by the Struts and lego tags themselves.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * HttpJspBase calls _jspInit once, _jspService for every request and _jspDestroy at shutdown. The
 * pool fields and the two lazily built volatile fields are instance state shared by every
 * concurrent request. Everything that belongs to one request lives in locals and in that request's
 * PageContext.
 */
public final class addBaselineTask_jsp extends HttpJspBase implements JspSourceDependent {
  /**
   * Shared factory from the container. It obtains and releases each request's PageContext and, on
   * demand, the JSP application context that yields the EL expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Maps each file pulled into this page before it runs to a recorded modification time in
   * milliseconds. getDependants hands the map to the container so that a change to the included
   * header can be noticed. The map is sized for its single entry.
   */
  private static Map<String,Long> _jspx_dependants = new HashMap<String,Long>(1);

  static {
    // The shared header page is the only dependency recorded. Its long value is only compared by
    // the container and is never read by this class.
    _jspx_dependants.put("/pages/common/header.jsp", 1603780078000L);
  }

  /**
   * There is one pool per distinct tag and attribute-set combination used on the page, because
   * handlers are reused only with the same setters. This pool serves the single lego:head tag,
   * which takes no attributes and has no body.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fhead_0026_005fnobody;

  /**
   * Serves every s:text helper, numbers 0 through 32, thirty-three tags in all. Each of them sets
   * only name and has no body, so one pool can hand the same handler to them in turn.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody;

  /**
   * Serves the four s:property helpers. Each one sets value to zoneId and writes it into a
   * different script literal.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fproperty_0026_005fvalue_005fnobody;

  /**
   * Serves the five s:url helpers, each setting value and includeParams. Three of them build the
   * Ajax action URLs and two build the help-icon image source.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005furl_0026_005fvalue_005fincludeParams_005fnobody;

  /**
   * Holds the handler for the one lego:window tag. Its body contains the whole form and the button
   * area.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fwindow;

  /**
   * Serves the four s:hidden helpers. Each one sets both id and name.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody;

  /**
   * Pool for the single name text field, the one lego:textfield tag in the page.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextField;

  /**
   * Serves the labels that carry only a body: the cycle, weight, start and end labels. Labels that
   * set value and id use the pool two fields below.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005flabel;

  /**
   * Used by the cycle number field, whose tag has a whitespace body. The weight number field sets
   * value and has no body, so it uses its own pool.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fnumberField;

  /**
   * Serves the two static hint labels, (1-90) and the percent sign. Both set value and id and have
   * no body.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody;

  /**
   * Pool for the weight number field, which sets value and has no body.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fnumberField_0026_005fvalue_005fnobody;

  /**
   * Pool for the start-mode radio group, which carries a body and an onclick handler.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fradioGroup;

  /**
   * Pool for the start date field.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fdateField;

  /**
   * Pool for the stop-mode radio group, which has no body.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fradioGroup_0026_005fvalue_005ftableLayout_005flistValue_005flist_005flistKey_005fnobody;

  /**
   * Pool for the end date field.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fdateField_0026_005fvalidator;

  /**
   * Pool for the autoInure checkbox.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fcheckbox;

  /**
   * Pool for the one s:if tag, which decides the initial visibility of the effect-mode cell.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fif_0026_005ftest;

  /**
   * Pool for the effect-mode radio group. It differs from the other radio pools because this tag
   * also sets onkeydown.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fradioGroup_0026_005fvalue_005ftableLayout_005flistValue_005flist_005flistKey_005fonkeydown_005fnobody;

  /**
   * Pool for the lego:buttonArea that wraps the two buttons.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fbuttonArea;

  /**
   * Pool for the confirm button, which sets an id besides value and onclick.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid;

  /**
   * Pool for the cancel button, which sets only value and onclick.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick;

  /**
   * Built on first use by _jsp_getExpressionFactory. The field is volatile so that the
   * double-checked locking there publishes a fully built reference to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;

  /**
   * Built on first use by _jsp_getInstanceManager and then read in the finally block of every tag
   * helper. The field is volatile for the same double-checked publication reason.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static map itself, with its one header entry, not a copy.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Double-checked locking. The unsynchronized null test keeps later calls lock-free. The second
   * test inside synchronized(this) stops two threads that both saw null from each fetching and
   * assigning the factory.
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
   * Uses the same double-checked pattern as the expression factory. Every helper's finally block
   * calls this, so the first tag released on the first request creates the manager from the
   * servlet config.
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
   * Creates all 21 tag pools from the servlet config. This must finish before _jspService runs,
   * because every helper calls get on its pool field with no null check.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005flego_005fhead_0026_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fproperty_0026_005fvalue_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005furl_0026_005fvalue_005fincludeParams_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fwindow = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftextField = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005flabel = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fnumberField = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fnumberField_0026_005fvalue_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fradioGroup = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fdateField = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fradioGroup_0026_005fvalue_005ftableLayout_005flistValue_005flist_005flistKey_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fdateField_0026_005fvalidator = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcheckbox = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fif_0026_005ftest = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fradioGroup_0026_005fvalue_005ftableLayout_005flistValue_005flist_005flistKey_005fonkeydown_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbuttonArea = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each of the 21 pools created in _jspInit, in the same order. Handlers still sitting
   * in a pool are released along with it.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005flego_005fhead_0026_005fnobody.release();
    _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.release();
    _005fjspx_005ftagPool_005fproperty_0026_005fvalue_005fnobody.release();
    _005fjspx_005ftagPool_005furl_0026_005fvalue_005fincludeParams_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fwindow.release();
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005ftextField.release();
    _005fjspx_005ftagPool_005flego_005flabel.release();
    _005fjspx_005ftagPool_005flego_005fnumberField.release();
    _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fnumberField_0026_005fvalue_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fradioGroup.release();
    _005fjspx_005ftagPool_005flego_005fdateField.release();
    _005fjspx_005ftagPool_005flego_005fradioGroup_0026_005fvalue_005ftableLayout_005flistValue_005flist_005flistKey_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fdateField_0026_005fvalidator.release();
    _005fjspx_005ftagPool_005flego_005fcheckbox.release();
    _005fjspx_005ftagPool_005fs_005fif_0026_005ftest.release();
    _005fjspx_005ftagPool_005flego_005fradioGroup_0026_005fvalue_005ftableLayout_005flistValue_005flist_005flistKey_005fonkeydown_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fbuttonArea.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick.release();
  }

  /**
   * Writes the whole page for one request. The sequence is the head tag, then an inline script
   * whose string literals are filled by helper calls (message texts, the zone id and action URLs),
   * then the body with one lego:window tag holding the form and buttons. A helper that returns
   * true stops the method immediately, and nothing after that tag is written. The finally block
   * still releases the page context on every path.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // _jspx_out keeps the top-level writer even while out points at a pushed BodyContent, so the
    // catch block can return to it. _jspx_page_context starts null so the catch and finally blocks
    // can tell whether setup got that far.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before getPageContext so the writer created there encodes UTF-8 and the charset also
      // reaches the browser in the header.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, the page takes part in the session, an 8192-character
      // buffer, and autoflush on. The buffer is what lets the catch block throw away partial
      // output while nothing has been sent yet.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // These line breaks come before the html element in the output. The browser ignores them,
      // but they are still written.
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n\t<head>\n\t\t");
      // lego:head writes the head contents. If it answers SKIP_PAGE, the response ends here with
      // only the opening html and head written.
      if (_jspx_meth_lego_005fhead_005f0(_jspx_page_context))
        return;
      out.write('\n');
      out.write('\t');
      out.write('\t');
      // String.valueOf turns an absent request attribute into the four-letter text null, so
      // PAGE_START then holds "null" rather than an empty string. Any other object is written
      // through its toString.
      final java.lang.String start = java.lang.String.valueOf(request.getAttribute("start"));
      // Same conversion for the page size. In the script, both values are used only by
      // refreshFatherPage's query string.
      final java.lang.String pageSize = java.lang.String.valueOf(request.getAttribute("pageSize"));
      // Opens the inline script. MESSAGE_INFO takes the text written by the next helper, and
      // serves as the alert title for six of the eight server replies that saveBaselineTask
      // recognises.
      out.write("\n\t\t<script type=\"text/javascript\">\n\t\tvar MESSAGE_INFO = \"");
      if (_jspx_meth_text_005f0(_jspx_page_context))
        return;
      // timeErrorMsg holds the message shown when the start time lies after the end time. It is
      // used by the client-side check and again for the server's starttimelessthanend reply.
      out.write("\";\n\t\tvar timeErrorMsg =  \"");
      if (_jspx_meth_text_005f1(_jspx_page_context))
        return;
      // The timeErrorMsg statement ends with a space inside the quotes and no semicolon.
      // JavaScript's automatic semicolon insertion ends it at the newline, so var PAGE_SIZE parses
      // as a new statement.
      out.write(" \"\n\t\tvar PAGE_SIZE = \"");
      out.print(jsStringEscape(pageSize));
      out.write("\";\n\t\tvar PAGE_START = \"");
      out.print(jsStringEscape(start));
      // Writes changeEffectModeRadio, which shows effectModeTd when the autoInure checkbox is
      // ticked and hides it otherwise. Then come the two date validators. Each checks its field
      // only when its own mode radio has value 1, passing the element to commonValidate, and in
      // mode 0 it returns nothing. commonValidate starts here and takes its error text from the
      // next helper.
      out.write("\";\n\t\t\n\t\tfunction changeEffectModeRadio(obj)\n\t\t{\n\t\t    if(LegoTag.getChecked(\"autoInure\"))\n\t\t    {\n\t\t\t    document.getElementById(\"effectModeTd\").style.display = \"\";\n\t\t    }\n\t\t    else\n\t\t    {\n\t\t        document.getElementById(\"effectModeTd\").style.display = \"none\";\n\t\t    }\n\t\t}\n\t\t\n\t    function validateStartDate() {\n\t\t    var startMode = LegoTag.getRdiCheckedValue(\"startMode\").value;\n\t\t    if(startMode == 1) {\n\t\t\t\tvar elDateTime=document.getElementById(\"startupTime\");\n\t\t\t  \treturn commonValidate(elDateTime);\n\t\t\t}\n\t\t}\n\t\n\t\tfunction validateEndDate() {\n\t\t    var stopMode = LegoTag.getRdiCheckedValue(\"stopMode\").value;\n\t\t\tif(stopMode == 1) {\n\t\t\t    var elDateTime=document.getElementById(\"newEndTime\");\n\t\t\t  \treturn commonValidate(elDateTime);\n\t\t\t}\n\t\t}\n\t\n\t\tfunction commonValidate(elDateTime) {\n\t\t    var TIME_INVAIL = '");
      if (_jspx_meth_text_005f2(_jspx_page_context))
        return;
      // commonValidate parses the field with the date format the field declares. It accepts the
      // value only if formatting the parsed date gives back exactly the typed text. A parse
      // failure, or any difference after the round trip, returns the TIME_INVAIL text, which the
      // date tag shows as the error. refreshFatherPage follows and needs the zone id.
      out.write("';\n\t\t\tvar dateVal = elDateTime.value;\n\t\t\tif(dateVal.trim().length<0) {\n\t\t\t\treturn true;\n\t\t\t}\n\t\t  \tvar dateFormat = LegoTag.getDateFormat(Ext.get(elDateTime));\n\t\t    var retDate = Date.parseDate(dateVal, dateFormat);\n\t\t    if(retDate && retDate.format(dateFormat)!=dateVal) {\n\t   \t\t\treturn TIME_INVAIL;\n\t  \t\t}\n\t\t    if(retDate) {\n\t\t    \treturn true;\n\t\t    }\n\t\t    return TIME_INVAIL;\n\t\t}\n\t\t\n\t\tfunction refreshFatherPage(){\n\t\t\tvar zoneId = '");
      if (_jspx_meth_property_005f0(_jspx_page_context))
        return;
      // refreshFatherPage reloads the window with ext id ZONE_LINE_TITLE using
      // showMutliBaseline.do for the same zone and the remembered page size and start. For
      // example, zone 7, size 10 and start 0 give ...?zoneId=7&pageSize=10&start=0. initTimeMode
      // follows. In start mode 0 it clears and disables startupTime and clears its invalid mark.
      // In start mode 1 it asks the server for a start time only when the field is empty.
      out.write("';\n\t\t\tvar showMutliBaseine = LegoTag.getDocumentForExtId('ZONE_LINE_TITLE');\n\t\t\tLegoTag.getWindowForExtId('ZONE_LINE_TITLE').location = WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/showMutliBaseline.do?zoneId=\" +zoneId+ \"&pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\n\t\t}\n\t\t\n\t\tfunction initTimeMode() {\n\t\t\tvar startMode = LegoTag.getRdiCheckedValue(\"startMode\").value;\n\t\t\tvar stopMode = LegoTag.getRdiCheckedValue(\"stopMode\").value;\n\t\t\tif(startMode == 0) {\n\t\t\t\tdocument.getElementById(\"startupTime\").value=\"\";\n\t\t\t\tLegoTag.setDisabled('startupTime',true);\n\t\t\t\tLegoTag.clearInvalid(\"startMode\");\n\t\t\t} else if(startMode == 1) {\n\t\t\t\tvar form = document.getElementById(\"baseLineStudyForm\"); \n\t\t\t\tif(document.getElementById(\"startupTime\").value==\"\"){\n\t\t\t\t\tvar zoneId = '");
      // Assigns the zone to a local variable in the script. The request itself posts the whole
      // form, whose hidden zoneId field carries the zone.
      if (_jspx_meth_property_005f1(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\t\tvar saveUrl = '");
      // URL of setTaskStartTime.do. The reply text is put straight into startupTime, where
      // commonValidate later judges it against the field's yyyy-MM-dd HH:mm:ss format.
      if (_jspx_meth_url_005f0(_jspx_page_context))
        return;
      // The start field is enabled right after the request is sent, before the asynchronous reply
      // fills it. Stop mode 0 mirrors start mode 0. Stop mode 1 always posts for an end time, but
      // writes the reply only if newEndTime is still empty when it arrives, so a value already in
      // the field is kept.
      out.write("';\n\t\t\t\t\tLegoTag.Ajax.request({\n\t\t\t\t\t\turl : saveUrl,\n\t\t\t\t\t\tform : form,\n\t\t\t\t\t\tsuccess : function(action) {\n\t\t\t\t\t\t\tdocument.getElementById(\"startupTime\").value=action.responseText;\n\t\t\t\t\t    }\n\t\t\t\t\t});\n\t\t\t\t}\n\t\t\t   \tLegoTag.setDisabled('startupTime',false);\n\t\t\t}\n\t\t\t\n\t\t\tif(stopMode == 0) {\n\t\t\t\tdocument.getElementById(\"newEndTime\").value=\"\";\n\t\t\t  \tLegoTag.setDisabled('newEndTime',true);\n\t\t\t  \tLegoTag.clearInvalid(\"stopMode\");\n\t\t\t} else if(stopMode == 1) {\n\t\t\t\tvar form = document.getElementById(\"baseLineStudyForm\"); \n\t\t\t\tvar zoneId = '");
      // Zone id for the end-time branch of initTimeMode. It is again only a local, since the
      // posted form carries the zone.
      if (_jspx_meth_property_005f2(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\tvar saveUrl = '");
      // URL of setTaskEndTime.do. It is requested the same way as the start-time URL, posting the
      // whole baseLineStudyForm.
      if (_jspx_meth_url_005f1(_jspx_page_context))
        return;
      // saveBaselineTask begins. INFO goes to LegoTag.validFormResult together with the form. A
      // truthy result means the form-level checks failed, and the function stops before its own
      // checks run.
      out.write("';\n\t\t\t\tLegoTag.Ajax.request({\n\t\t\t\t\turl : saveUrl,\n\t\t\t\t\tform : form,\n\t\t\t\t\tsuccess : function(action) {\n\t\t\t\t\t\tif(document.getElementById(\"newEndTime\").value==\"\"){\n\t\t\t\t\t\t\tdocument.getElementById(\"newEndTime\").value=action.responseText;\n\t\t\t\t\t\t}\n\t\t\t\t    }\n\t\t\t\t\t \n\t\t\t\t});\n\t\t\t  \tLegoTag.setDisabled('newEndTime',false);\n\t\t\t}\n\t\t}\n\t\t\n\t\tfunction saveBaselineTask() {\n\t\t    var INFO = '");
      if (_jspx_meth_text_005f3(_jspx_page_context))
        return;
      // When both modes are 1, the two time strings are compared as text. Both fields use the
      // fixed-width yyyy-MM-dd HH:mm:ss format, so text order equals time order: 09:59:00 sorts
      // before 10:05:00 because '0' < '1'. Equal times pass. The alert title comes from the next
      // helper and the message from timeErrorMsg.
      out.write("';\n\t\t\tvar form = document.getElementById(\"baseLineStudyForm\");\n\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, INFO);\n\t\t\tif (validInfo) {\n\t\t\t    return;\n\t\t\t}\n\t\t\tvar startMode  = LegoTag.getRdiCheckedValue(\"startMode\").value;\n\t\t\tvar stopMode  = LegoTag.getRdiCheckedValue(\"stopMode\").value;\n\t\t\tif(startMode == 1 && stopMode == 1)\n\t\t\t{\n\t\t\t  \tvar startupTime=document.getElementById(\"startupTime\").value;\n\t\t\t    var stopTime=document.getElementById(\"newEndTime\").value;\n\t\t\t    if( startupTime > stopTime)\n\t\t        {\n\t\t          LegoTag.Msg.alert(\"");
      if (_jspx_meth_text_005f4(_jspx_page_context))
        return;
      // The cycle checks start with blank input, null, or the literal text null, any of which is
      // rejected. The title and message come from two helpers joined by the characters written
      // below, producing LegoTag.Msg.alert("title","message").
      out.write("\",timeErrorMsg);\n\t\t          return ;\n\t\t        } \n\t\t\t}\n\t        var checkcyc = document.getElementById(\"checkcyc\").value;\n\t   \t\tvar weightFieldId = document.getElementById(\"weightFieldId\").value;\n\t   \t\tif(checkcyc ==='' || checkcyc == null || checkcyc =='null')\n\t   \t\t{\n\t   \t\t\t  LegoTag.Msg.alert(\"");
      if (_jspx_meth_text_005f5(_jspx_page_context))
        return;
      // These three characters close the first string argument, add the comma and open the second.
      out.write('"');
      out.write(',');
      out.write('"');
      if (_jspx_meth_text_005f6(_jspx_page_context))
        return;
      // The range test relies on JavaScript turning the field text into a number. "0" and "91" are
      // rejected, while "1" and "90" pass. This matches the (1-90) hint label and the number
      // field's own minValue and maxValue.
      out.write("\");\n\t   \t\t\t  return;\n\t   \t\t}\n\t   \t\tif(checkcyc < 1 || checkcyc > 90)\n\t   \t\t{\n\t   \t\t\t  LegoTag.Msg.alert(\"");
      if (_jspx_meth_text_005f7(_jspx_page_context))
        return;
      out.write('"');
      out.write(',');
      out.write('"');
      if (_jspx_meth_text_005f8(_jspx_page_context))
        return;
      // The weight checks repeat the same two-step pattern for weightFieldId, starting with blank
      // input or the text null.
      out.write("\");\n\t   \t\t\t  return;\n\t   \t\t}\n\t   \t\tif(weightFieldId ==='' || weightFieldId == null || weightFieldId =='null')\n\t   \t\t{\n\t   \t\t\t  LegoTag.Msg.alert(\"");
      if (_jspx_meth_text_005f9(_jspx_page_context))
        return;
      out.write('"');
      out.write(',');
      out.write('"');
      if (_jspx_meth_text_005f10(_jspx_page_context))
        return;
      // The weight must lie between 0 and 100 inclusive. "101" and "-1" fail, while "0" and "100"
      // pass, matching the number field's bounds and its percent label.
      out.write("\");\n\t   \t\t\t  return;\n\t   \t\t}\n\t   \t\tif(weightFieldId < 0 || weightFieldId > 100)\n\t   \t\t{\n\t   \t\t\t  LegoTag.Msg.alert(\"");
      if (_jspx_meth_text_005f11(_jspx_page_context))
        return;
      out.write('"');
      out.write(',');
      out.write('"');
      if (_jspx_meth_text_005f12(_jspx_page_context))
        return;
      out.write("\");\n\t   \t\t\t  return;\n\t   \t\t}\n\t\t\tvar zoneId = '");
      // Zone id for the save request, placed in a script local just before the URL. The server
      // receives the zone through the hidden zoneId field of the posted form.
      if (_jspx_meth_property_005f3(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar saveUrl = '");
      // URL of saveBaselineTask.do, the target of the final Ajax post.
      if (_jspx_meth_url_005f2(_jspx_page_context))
        return;
      // The save button is disabled before posting so it cannot send the form again while the
      // request runs. The timeout of 1200000 ms is twenty minutes. A reply of success, or empty
      // text, hides any open message box, reloads the parent list through refreshFatherPage and
      // closes this window. Each known reply code below maps to its own alert, and save is
      // re-enabled after every branch.
      out.write("';\n\t\t\tvar form = document.getElementById(\"baseLineStudyForm\"); \n            LegoTag.setDisabled(\"save\", true);\n\t\t    LegoTag.Ajax.request({\n\t\t            timeout:1200000,\n\t\t\t\t\turl :  saveUrl,\n\t\t\t\t\tform : form,\n\t\t\t\t\tsuccess : function(action) {\n\t\t\t\t\tvar info = action.responseText;\n\t\t\t\t\t    if (info == \"success\" || info === \"\") {\n\t\t\t\t\t    \n\t\t\t\t\t    \tif(LegoTag.Msg.isVisible()){\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\n\t\t\t\t\t\t    }\n\t\t\t\t\t\t    refreshFatherPage();\n\t\t\t\t\t\t\tLegoTag.getSelfWindow().close();\n\t\t\t\t\t    } \n\t\t\t\t\t    else if(info===\"starttimelessthancurrent\")\n\t\t\t\t\t    {\n\t\t\t\t\t    \t var errorMsg = '");
      // The message for the starttimelessthancurrent reply is stored in errorMsg, inside single
      // quotes.
      if (_jspx_meth_text_005f13(_jspx_page_context))
        return;
      out.write("';\n\t\t        \t\t\t LegoTag.Msg.alert(\"");
      // Alert title for the starttimelessthancurrent reply. It uses the same key as the title of
      // the client-side start-after-end alert.
      if (_jspx_meth_text_005f14(_jspx_page_context))
        return;
      out.write("\",errorMsg);\n\t\t\t\t\t    }\n\t\t\t\t\t    else if(info===\"starttimelessthanend\")\n\t\t\t\t\t    {\n\t\t        \t\t\t  LegoTag.Msg.alert(\"");
      // Alert title for the starttimelessthanend reply. The message reuses timeErrorMsg, so client
      // and server report this case with the same text.
      if (_jspx_meth_text_005f15(_jspx_page_context))
        return;
      out.write("\",timeErrorMsg);\n\t\t\t\t\t    }\n\t\t\t\t\t    else if(info===\"endtimegreaterthanstart\")\n\t\t\t\t\t    {\n\t\t        \t\t\t  LegoTag.Msg.alert(MESSAGE_INFO,\"");
      // Message for the endtimegreaterthanstart reply, shown under the MESSAGE_INFO title.
      if (_jspx_meth_text_005f16(_jspx_page_context))
        return;
      out.write("\");\n\t\t\t\t\t    }\n\t\t\t\t\t    else if(info===\"TimeRangeConflict\")\n\t\t\t\t\t    {\n\t\t        \t\t\t   LegoTag.Msg.alert(MESSAGE_INFO,\"");
      // Message for the TimeRangeConflict reply, shown under the MESSAGE_INFO title.
      if (_jspx_meth_text_005f17(_jspx_page_context))
        return;
      out.write("\");\n\t\t\t\t\t    }\n\t\t\t\t\t\telse if(info == \"alreadyOpenTask\")\n\t\t\t\t\t\t{\n\t\t\t\t\t\t     LegoTag.Msg.alert(MESSAGE_INFO,\"");
      // Message for the alreadyOpenTask reply. This branch and the ones after it compare with ==
      // rather than ===, which gives the same result for string replies.
      if (_jspx_meth_text_005f18(_jspx_page_context))
        return;
      out.write("\");\n\t\t\t\t\t\t}\n\t\t\t\t\t\telse if(info == \"less5min\")\n\t\t\t\t\t\t{\n\t\t\t\t\t\t     LegoTag.Msg.alert(MESSAGE_INFO,\"");
      // Message for the less5min reply, from the time.span key.
      if (_jspx_meth_text_005f19(_jspx_page_context))
        return;
      out.write("\");\n\t\t\t\t\t\t}\n\t\t\t\t\t    else if(info == \"alreadyManualStopTask\")\n\t\t\t\t\t\t{\n\t\t\t\t\t\t     LegoTag.Msg.alert(MESSAGE_INFO,\"");
      // Message for the alreadyManualStopTask reply, using the same key as the alreadyOpenTask
      // message.
      if (_jspx_meth_text_005f20(_jspx_page_context))
        return;
      out.write("\");\n\t\t\t\t\t\t}\n\t\t\t\t\t\telse if(info == \"cyclelessthanbegintoend\")\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tLegoTag.Msg.alert(MESSAGE_INFO,\"");
      // Message for the cyclelessthanbegintoend reply, from the cycle.less key.
      if (_jspx_meth_text_005f21(_jspx_page_context))
        return;
      // Any other reply is shown as raw text through LegoTag.Msg.failed. The callback receives the
      // raw response as its third argument. If that response contains the marker
      // --exceptionpage,showexception--, the baselineSubmitToken value is reversed character by
      // character (abc becomes cba) and save is re-enabled. The script then closes, and the body's
      // onload calls initTimeMode so the time fields match the initial radio values.
      out.write("\");\n\t\t\t\t\t\t}\n\t\t\t\t\t    else {\n\t\t\t\t\t    \tif(LegoTag.Msg.isVisible()){\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\n\t\t\t\t\t\t    } \n\t\t\t\t\t        LegoTag.Msg.failed(action.responseText);\n\t\t\t\t\t    }\n\t\t\t            LegoTag.setDisabled(\"save\", false);\n\t\t\t\t\t}, \n\t\t\t\t\tcallback:function () {\n\t\t                if (arguments[2].responseText.indexOf(\"--exceptionpage,showexception--\") >= 0){\n\t\t\t            document.getElementById(\"baselineSubmitToken\").value = document.getElementById(\"baselineSubmitToken\").value.split(\"\").reverse().join(\"\");\n\t\t\t            LegoTag.setDisabled(\"save\", false);\n\t\t           }\n\t            } \n\t\t    });\n\t\t   }\n\t\t</script>\n\t</head>\n\t<body onload=\"initTimeMode()\">\n\t\t");
      //  lego:window
      com.hs.lego.ui.tag.WindowTag _jspx_th_lego_005fwindow_005f0 = (com.hs.lego.ui.tag.WindowTag) _005fjspx_005ftagPool_005flego_005fwindow.get(com.hs.lego.ui.tag.WindowTag.class);
      // Records whether the window handler went back to its pool. The finally block uses it to
      // decide whether releaseTag must dispose of the handler instead.
      boolean _jspx_th_lego_005fwindow_005f0_reused = false;
      try {
        // The page context and a null parent must be set before doStartTag. The window is the
        // page's outermost custom tag, and every form helper below receives it as their parent.
        _jspx_th_lego_005fwindow_005f0.setPageContext(_jspx_page_context);
        _jspx_th_lego_005fwindow_005f0.setParent(null);
        // doStartTag picks the body mode. SKIP_BODY leaves out the form entirely,
        // EVAL_BODY_INCLUDE writes it straight to the page, and any other value buffers it in a
        // BodyContent the tag can process.
        final int _jspx_eval_lego_005fwindow_005f0 = _jspx_th_lego_005fwindow_005f0.doStartTag();
        if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            // pushBody replaces out with a new BodyContent, so all form markup and nested tag
            // output below is captured. The tag receives it before doInitBody.
            out = _jspx_page_context.pushBody();
            _jspx_th_lego_005fwindow_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_lego_005fwindow_005f0.doInitBody();
          }
          // The body is written once per pass. If doAfterBody returned EVAL_BODY_AGAIN, the whole
          // form would be written again.
          do {
            // The form posts with autocomplete off, and its onsubmit runs LegoTag.validationForm.
            // The confirm button instead calls saveBaselineTask, which posts the same form through
            // Ajax.
            out.write("\n\t\t\t<form method=\"post\" autocomplete=\"off\" name=\"baseLineStudyForm\" id=\"baseLineStudyForm\" \n\t\t\t\tonsubmit=\"return LegoTag.validationForm(this,true);\" class=\"lego-form-focus\" focusel=\"add_divert_deviceId\">\n\t\t\t\t<input type=\"hidden\" name=\"cfNameHF\" value=\"");
            // The session attribute CFNMAE_S lands inside a double-quoted value attribute, so it
            // goes through htmlAttributeEscape first. When the attribute is absent, the field
            // value is the text null.
            out.print(htmlAttributeEscape(java.lang.String.valueOf(request.getSession().getAttribute("CFNMAE_S"))));
            out.write("\" />\n\t\t\t\t");
            // Four hidden inputs follow: studyId under id pkId, then zoneId, status and stopTime.
            // Each is named for a form property, so Struts fills its value from the value stack
            // and the form posts it back.
            if (_jspx_meth_s_005fhidden_005f0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t");
            if (_jspx_meth_s_005fhidden_005f1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t");
            if (_jspx_meth_s_005fhidden_005f2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t");
            if (_jspx_meth_s_005fhidden_005f3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t<table width=\"100%\" class=\"tag-form-table\">\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t");
            // Name row: a label text and a colon from two message keys, then the required text
            // field.
            if (_jspx_meth_text_005f22((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t");
            if (_jspx_meth_text_005f23((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
            if (_jspx_meth_lego_005ftextField_005f0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"17%\">\n\t\t\t\t\t\t\t");
            // Cycle row: the label, the number field with id checkcyc (read by saveBaselineTask)
            // and the (1-90) hint.
            if (_jspx_meth_lego_005flabel_005f0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\" width=\"80%\">\n\t\t\t\t\t\t\t");
            if (_jspx_meth_lego_005fnumberField_005f0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t");
            if (_jspx_meth_lego_005flabel_005f1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\" width=\"3%\"></td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"17%\">\n\t\t\t\t\t\t\t");
            // Weight row: the historyHeft field with id weightFieldId (read by saveBaselineTask),
            // a percent label, then a help icon.
            if (_jspx_meth_lego_005flabel_005f2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\" width=\"80%\">\n\t\t\t\t\t\t\t");
            if (_jspx_meth_lego_005fnumberField_005f1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t");
            if (_jspx_meth_lego_005flabel_005f3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t<img style=\"margin-left:10px\"\n\t\t\t\t\t\t\ttitle=\"");
            // Tooltip text for the weight help icon, written inside a double-quoted title
            // attribute.
            if (_jspx_meth_text_005f29((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\"\n\t\t\t\t\t\t\tsrc=\"");
            // Source URL of the help icon. The auto-effect row uses the same image.
            if (_jspx_meth_url_005f3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\" align= \"absmiddle\"/>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\" width=\"3%\"></td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t");
            // Start row: the label, then the mode radios and the date field floated side by side.
            if (_jspx_meth_lego_005flabel_005f4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t<div style=\"float:left\">\n\t\t\t\t\t\t\t");
            if (_jspx_meth_lego_005fradioGroup_005f0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t</div>\n\t\t\t\t\t\t<div style=\"float:left\">\n\t\t\t\t\t\t\t");
            if (_jspx_meth_lego_005fdateField_005f0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t</div>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\" width=\"3%\"></td>\n\t\t\t\t\t</tr> \n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t");
            // End row: built like the start row, with the stop-mode radios and the newEndTime
            // field.
            if (_jspx_meth_lego_005flabel_005f5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t<div style=\"float:left\">\n\t\t\t\t\t\t\t");
            if (_jspx_meth_lego_005fradioGroup_005f1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t</div>\n\t\t\t\t\t\t<div style=\"float:left\">\n\t\t\t\t\t\t\t");
            if (_jspx_meth_lego_005fdateField_005f1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t</div>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\" width=\"3%\"></td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td class=\"t-f-label\" style=\"padding-left: 20px\" >\n\t\t\t\t\t\t\t\t");
            // Auto-effect row: the checkbox with its help icon, and next to it the cell holding
            // the effect-mode radios.
            if (_jspx_meth_lego_005fcheckbox_005f0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t\t<img style=\"margin-left: 10px\"\n\t\t\t\t\t\t\t\t\ttitle=\"");
            if (_jspx_meth_text_005f32((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\"\n\t\t\t\t\t\t\t\t\tsrc=\"");
            if (_jspx_meth_url_005f4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\"\n\t\t\t\t\t\t\t\t\talign=\"absmiddle\" />\t\n\t\t\t\t\t\t   </td>\n\t\t\t\t\t\t\t<td class=\"t-f-comp\" colspan=\"3\" id=\"effectModeTd\" style=\"");
            // The effectModeTd style receives display:none; from the s:if helper when auto-effect
            // is off or the form object is null. The first render therefore matches what
            // changeEffectModeRadio would set.
            if (_jspx_meth_s_005fif_005f0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\" >\n\t\t\t\t\t\t\t\t");
            // Effect-mode radios inside the cell whose visibility the checkbox toggles.
            if (_jspx_meth_lego_005fradioGroup_005f2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t</form>\n\t\t\t");
            // The button area sits after the form element but inside the window body.
            if (_jspx_meth_lego_005fbuttonArea_005f0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t");
            // doAfterBody decides whether the body repeats, and any value other than
            // EVAL_BODY_AGAIN ends the loop.
            int evalDoAfterBody = _jspx_th_lego_005fwindow_005f0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          // Buffered mode only. popBody points out back at the enclosing writer, so the closing
          // markup after the window reaches the page and not the window's BodyContent.
          if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        // SKIP_PAGE from doEndTag ends the response here, without the closing body and html tags.
        // The handler is then not pooled, and the finally block disposes of it.
        if (_jspx_th_lego_005fwindow_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        // Only a handler that finished normally goes back to the pool, and the flag records that.
        _005fjspx_005ftagPool_005flego_005fwindow.reuse(_jspx_th_lego_005fwindow_005f0);
        _jspx_th_lego_005fwindow_005f0_reused = true;
      } finally {
        // Runs on every path, including exceptions and SKIP_PAGE. When the flag is false,
        // releaseTag releases the handler through the instance manager.
        JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fwindow_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fwindow_005f0_reused);
      }
      // Closing markup, reached only when every tag let the page continue.
      out.write("\n\t</body>\n</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException marks a deliberate stop, so it is dropped silently. Any other Throwable
      // is reported.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // Returns to the top-level writer, because out may still point at the window's BodyContent
        // if the failure happened inside its body.
        out = _jspx_out;
        // A buffer size of zero means nothing was held back, so there is nothing to flush or
        // clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, part of the page has already reached the client, so
            // the rest is flushed. Otherwise the partial page is discarded so error output can
            // replace it. An IOException here is ignored so the first Throwable is the one
            // reported.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context, handlePageException reports the failure. If setup never created
        // one, the Throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Returns the page context to the factory on every path, including the early returns caused
      // by SKIP_PAGE.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs lego:head inside the head element. The tag has no attributes and no body, so only
   * doStartTag and doEndTag run and the start result goes unused. Every helper below follows the
   * same sequence: get from the pool, set context and parent, set attributes, run the tag, hand it
   * back to the pool, release in finally.
   */
  private boolean _jspx_meth_lego_005fhead_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_005fhead_005f0 = (com.hs.lego.ui.tag.SwebHeadTag) _005fjspx_005ftagPool_005flego_005fhead_0026_005fnobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_lego_005fhead_005f0_reused = false;
    try {
      _jspx_th_lego_005fhead_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fhead_005f0.setParent(null);
      final int _jspx_eval_lego_005fhead_005f0 = _jspx_th_lego_005fhead_005f0.doStartTag();
      // Returning on SKIP_PAGE skips the reuse call, so the flag stays false and the finally block
      // disposes of the handler instead of pooling it.
      if (_jspx_th_lego_005fhead_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Handing the handler back lets the next tag with this attribute set, on this request or a
      // later one, use it again.
      _005fjspx_005ftagPool_005flego_005fhead_0026_005fnobody.reuse(_jspx_th_lego_005fhead_005f0);
      _jspx_th_lego_005fhead_005f0_reused = true;
    } finally {
      // releaseTag does work only for a handler that was not handed back, as shown by the flag.
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fhead_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fhead_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the text for atic.public.window.title.info into the MESSAGE_INFO literal. The parent is
   * null because the tag sits in the head script, outside any custom tag.
   */
  private boolean _jspx_meth_text_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f0 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f0_reused = false;
    try {
      _jspx_th_text_005f0.setPageContext(_jspx_page_context);
      _jspx_th_text_005f0.setParent(null);
      // Only the key is set, so the TextTag looks up this name through the action's text provider
      // and writes the result, or the key itself when no text exists.
      _jspx_th_text_005f0.setName("atic.public.window.title.info");
      final int _jspx_eval_text_005f0 = _jspx_th_text_005f0.doStartTag();
      if (_jspx_th_text_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f0);
      _jspx_th_text_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f0, _jsp_getInstanceManager(), _jspx_th_text_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the start-after-end message into the timeErrorMsg literal. Its key names the service
   * learning time error.
   */
  private boolean _jspx_meth_text_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f1 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f1_reused = false;
    try {
      _jspx_th_text_005f1.setPageContext(_jspx_page_context);
      _jspx_th_text_005f1.setParent(null);
      _jspx_th_text_005f1.setName("com.hs.vsm.secservice.ddos.policy.serviceLearing.time.error");
      final int _jspx_eval_text_005f1 = _jspx_th_text_005f1.doStartTag();
      if (_jspx_th_text_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f1);
      _jspx_th_text_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f1, _jsp_getInstanceManager(), _jspx_th_text_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the invalid-time message into the single-quoted TIME_INVAIL literal that commonValidate
   * returns on failure.
   */
  private boolean _jspx_meth_text_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f2 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f2_reused = false;
    try {
      _jspx_th_text_005f2.setPageContext(_jspx_page_context);
      _jspx_th_text_005f2.setParent(null);
      _jspx_th_text_005f2.setName("com.hs.vsm.secservice.ddos.report.system.time.invail");
      final int _jspx_eval_text_005f2 = _jspx_th_text_005f2.doStartTag();
      if (_jspx_th_text_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f2);
      _jspx_th_text_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f2, _jsp_getInstanceManager(), _jspx_th_text_005f2_reused);
    }
    return false;
  }

  /**
   * Writes the value-stack property zoneId into refreshFatherPage's single-quoted literal. That
   * value becomes the zoneId parameter of the showMutliBaseline.do URL.
   */
  private boolean _jspx_meth_property_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_005f0 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_005f0_reused = false;
    try {
      _jspx_th_property_005f0.setPageContext(_jspx_page_context);
      _jspx_th_property_005f0.setParent(null);
      _jspx_th_property_005f0.setValue("zoneId");
      final int _jspx_eval_property_005f0 = _jspx_th_property_005f0.doStartTag();
      if (_jspx_th_property_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_property_005f0);
      _jspx_th_property_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_property_005f0, _jsp_getInstanceManager(), _jspx_th_property_005f0_reused);
    }
    return false;
  }

  /**
   * Writes zoneId into the local declared in the start-mode branch of initTimeMode.
   */
  private boolean _jspx_meth_property_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_005f1 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_005f1_reused = false;
    try {
      _jspx_th_property_005f1.setPageContext(_jspx_page_context);
      _jspx_th_property_005f1.setParent(null);
      _jspx_th_property_005f1.setValue("zoneId");
      final int _jspx_eval_property_005f1 = _jspx_th_property_005f1.doStartTag();
      if (_jspx_th_property_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_property_005f1);
      _jspx_th_property_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_property_005f1, _jsp_getInstanceManager(), _jspx_th_property_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the URL of setTaskStartTime.do. includeParams none keeps the current request's
   * parameters out of it, so every request produces the same URL.
   */
  private boolean _jspx_meth_url_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_005f0 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_005f0_reused = false;
    try {
      _jspx_th_url_005f0.setPageContext(_jspx_page_context);
      _jspx_th_url_005f0.setParent(null);
      _jspx_th_url_005f0.setValue("/vsm/policy/ddos/setTaskStartTime.do");
      _jspx_th_url_005f0.setIncludeParams("none");
      final int _jspx_eval_url_005f0 = _jspx_th_url_005f0.doStartTag();
      if (_jspx_th_url_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_url_005f0);
      _jspx_th_url_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_005f0, _jsp_getInstanceManager(), _jspx_th_url_005f0_reused);
    }
    return false;
  }

  /**
   * Writes zoneId into the local declared in the stop-mode branch of initTimeMode.
   */
  private boolean _jspx_meth_property_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_005f2 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_005f2_reused = false;
    try {
      _jspx_th_property_005f2.setPageContext(_jspx_page_context);
      _jspx_th_property_005f2.setParent(null);
      _jspx_th_property_005f2.setValue("zoneId");
      final int _jspx_eval_property_005f2 = _jspx_th_property_005f2.doStartTag();
      if (_jspx_th_property_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_property_005f2);
      _jspx_th_property_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_property_005f2, _jsp_getInstanceManager(), _jspx_th_property_005f2_reused);
    }
    return false;
  }

  /**
   * Writes the URL of setTaskEndTime.do, again with no request parameters carried over.
   */
  private boolean _jspx_meth_url_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_005f1 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_005f1_reused = false;
    try {
      _jspx_th_url_005f1.setPageContext(_jspx_page_context);
      _jspx_th_url_005f1.setParent(null);
      _jspx_th_url_005f1.setValue("/vsm/policy/ddos/setTaskEndTime.do");
      _jspx_th_url_005f1.setIncludeParams("none");
      final int _jspx_eval_url_005f1 = _jspx_th_url_005f1.doStartTag();
      if (_jspx_th_url_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_url_005f1);
      _jspx_th_url_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_005f1, _jsp_getInstanceManager(), _jspx_th_url_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the text for the ddos policy info key into INFO, which validFormResult receives along
   * with the form.
   */
  private boolean _jspx_meth_text_005f3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f3 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f3_reused = false;
    try {
      _jspx_th_text_005f3.setPageContext(_jspx_page_context);
      _jspx_th_text_005f3.setParent(null);
      _jspx_th_text_005f3.setName("com.hs.vsm.secservice.ddos.policy.info");
      final int _jspx_eval_text_005f3 = _jspx_th_text_005f3.doStartTag();
      if (_jspx_th_text_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f3);
      _jspx_th_text_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f3, _jsp_getInstanceManager(), _jspx_th_text_005f3_reused);
    }
    return false;
  }

  /**
   * Writes the alert title used when the start time is after the end time. The same key titles two
   * of the server-reply alerts.
   */
  private boolean _jspx_meth_text_005f4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f4 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f4_reused = false;
    try {
      _jspx_th_text_005f4.setPageContext(_jspx_page_context);
      _jspx_th_text_005f4.setParent(null);
      _jspx_th_text_005f4.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneLine");
      final int _jspx_eval_text_005f4 = _jspx_th_text_005f4.doStartTag();
      if (_jspx_th_text_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f4);
      _jspx_th_text_005f4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f4, _jsp_getInstanceManager(), _jspx_th_text_005f4_reused);
    }
    return false;
  }

  /**
   * Writes the alert title for a blank cycle. The same key is reused as the title of all four
   * field checks.
   */
  private boolean _jspx_meth_text_005f5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f5 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f5_reused = false;
    try {
      _jspx_th_text_005f5.setPageContext(_jspx_page_context);
      _jspx_th_text_005f5.setParent(null);
      _jspx_th_text_005f5.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.link.deploy.title");
      final int _jspx_eval_text_005f5 = _jspx_th_text_005f5.doStartTag();
      if (_jspx_th_text_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f5);
      _jspx_th_text_005f5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f5, _jsp_getInstanceManager(), _jspx_th_text_005f5_reused);
    }
    return false;
  }

  /**
   * Writes the blank-cycle message. Its key is also the cycle field's blankText, so the script and
   * the field show the same words.
   */
  private boolean _jspx_meth_text_005f6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f6 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f6_reused = false;
    try {
      _jspx_th_text_005f6.setPageContext(_jspx_page_context);
      _jspx_th_text_005f6.setParent(null);
      _jspx_th_text_005f6.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.cyc.blank");
      final int _jspx_eval_text_005f6 = _jspx_th_text_005f6.doStartTag();
      if (_jspx_th_text_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f6);
      _jspx_th_text_005f6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f6, _jsp_getInstanceManager(), _jspx_th_text_005f6_reused);
    }
    return false;
  }

  /**
   * Writes the title for the out-of-range cycle alert, using the same key as the blank-cycle
   * title.
   */
  private boolean _jspx_meth_text_005f7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f7 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f7_reused = false;
    try {
      _jspx_th_text_005f7.setPageContext(_jspx_page_context);
      _jspx_th_text_005f7.setParent(null);
      _jspx_th_text_005f7.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.link.deploy.title");
      final int _jspx_eval_text_005f7 = _jspx_th_text_005f7.doStartTag();
      if (_jspx_th_text_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f7);
      _jspx_th_text_005f7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f7, _jsp_getInstanceManager(), _jspx_th_text_005f7_reused);
    }
    return false;
  }

  /**
   * Writes the out-of-range cycle message. Its key is also the cycle field's numErrText.
   */
  private boolean _jspx_meth_text_005f8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f8 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f8_reused = false;
    try {
      _jspx_th_text_005f8.setPageContext(_jspx_page_context);
      _jspx_th_text_005f8.setParent(null);
      _jspx_th_text_005f8.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.cyc.outrange");
      final int _jspx_eval_text_005f8 = _jspx_th_text_005f8.doStartTag();
      if (_jspx_th_text_005f8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f8);
      _jspx_th_text_005f8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f8, _jsp_getInstanceManager(), _jspx_th_text_005f8_reused);
    }
    return false;
  }

  /**
   * Writes the title for the blank weight alert, from the shared deploy title key.
   */
  private boolean _jspx_meth_text_005f9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f9 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f9_reused = false;
    try {
      _jspx_th_text_005f9.setPageContext(_jspx_page_context);
      _jspx_th_text_005f9.setParent(null);
      _jspx_th_text_005f9.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.link.deploy.title");
      final int _jspx_eval_text_005f9 = _jspx_th_text_005f9.doStartTag();
      if (_jspx_th_text_005f9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f9);
      _jspx_th_text_005f9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f9, _jsp_getInstanceManager(), _jspx_th_text_005f9_reused);
    }
    return false;
  }

  /**
   * Writes the blank-weight message. Its key matches the weight field's blankText.
   */
  private boolean _jspx_meth_text_005f10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f10 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f10_reused = false;
    try {
      _jspx_th_text_005f10.setPageContext(_jspx_page_context);
      _jspx_th_text_005f10.setParent(null);
      _jspx_th_text_005f10.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.historyHeft.blank");
      final int _jspx_eval_text_005f10 = _jspx_th_text_005f10.doStartTag();
      if (_jspx_th_text_005f10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f10);
      _jspx_th_text_005f10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f10, _jsp_getInstanceManager(), _jspx_th_text_005f10_reused);
    }
    return false;
  }

  /**
   * Writes the title for the out-of-range weight alert, from the shared deploy title key.
   */
  private boolean _jspx_meth_text_005f11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f11 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f11_reused = false;
    try {
      _jspx_th_text_005f11.setPageContext(_jspx_page_context);
      _jspx_th_text_005f11.setParent(null);
      _jspx_th_text_005f11.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.link.deploy.title");
      final int _jspx_eval_text_005f11 = _jspx_th_text_005f11.doStartTag();
      if (_jspx_th_text_005f11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f11);
      _jspx_th_text_005f11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f11, _jsp_getInstanceManager(), _jspx_th_text_005f11_reused);
    }
    return false;
  }

  /**
   * Writes the out-of-range weight message. Its key matches the weight field's numErrText.
   */
  private boolean _jspx_meth_text_005f12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f12 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f12_reused = false;
    try {
      _jspx_th_text_005f12.setPageContext(_jspx_page_context);
      _jspx_th_text_005f12.setParent(null);
      _jspx_th_text_005f12.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.historyHeft.check");
      final int _jspx_eval_text_005f12 = _jspx_th_text_005f12.doStartTag();
      if (_jspx_th_text_005f12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f12);
      _jspx_th_text_005f12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f12, _jsp_getInstanceManager(), _jspx_th_text_005f12_reused);
    }
    return false;
  }

  /**
   * Writes zoneId into the local that saveBaselineTask declares before its URL.
   */
  private boolean _jspx_meth_property_005f3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_005f3 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_005f3_reused = false;
    try {
      _jspx_th_property_005f3.setPageContext(_jspx_page_context);
      _jspx_th_property_005f3.setParent(null);
      _jspx_th_property_005f3.setValue("zoneId");
      final int _jspx_eval_property_005f3 = _jspx_th_property_005f3.doStartTag();
      if (_jspx_th_property_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_property_005f3);
      _jspx_th_property_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_property_005f3, _jsp_getInstanceManager(), _jspx_th_property_005f3_reused);
    }
    return false;
  }

  /**
   * Writes the URL of saveBaselineTask.do, the action that receives the whole form and answers
   * with one of the reply codes the script tests.
   */
  private boolean _jspx_meth_url_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_005f2 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_005f2_reused = false;
    try {
      _jspx_th_url_005f2.setPageContext(_jspx_page_context);
      _jspx_th_url_005f2.setParent(null);
      _jspx_th_url_005f2.setValue("/vsm/policy/ddos/saveBaselineTask.do");
      _jspx_th_url_005f2.setIncludeParams("none");
      final int _jspx_eval_url_005f2 = _jspx_th_url_005f2.doStartTag();
      if (_jspx_th_url_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_url_005f2);
      _jspx_th_url_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_005f2, _jsp_getInstanceManager(), _jspx_th_url_005f2_reused);
    }
    return false;
  }

  /**
   * Writes the message for the lego.err.630162 key into errorMsg, shown when the server replies
   * starttimelessthancurrent.
   */
  private boolean _jspx_meth_text_005f13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f13 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f13_reused = false;
    try {
      _jspx_th_text_005f13.setPageContext(_jspx_page_context);
      _jspx_th_text_005f13.setParent(null);
      _jspx_th_text_005f13.setName("lego.err.630162");
      final int _jspx_eval_text_005f13 = _jspx_th_text_005f13.doStartTag();
      if (_jspx_th_text_005f13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f13);
      _jspx_th_text_005f13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f13, _jsp_getInstanceManager(), _jspx_th_text_005f13_reused);
    }
    return false;
  }

  /**
   * Writes the zone-line title for the starttimelessthancurrent alert.
   */
  private boolean _jspx_meth_text_005f14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f14 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f14_reused = false;
    try {
      _jspx_th_text_005f14.setPageContext(_jspx_page_context);
      _jspx_th_text_005f14.setParent(null);
      _jspx_th_text_005f14.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneLine");
      final int _jspx_eval_text_005f14 = _jspx_th_text_005f14.doStartTag();
      if (_jspx_th_text_005f14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f14);
      _jspx_th_text_005f14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f14, _jsp_getInstanceManager(), _jspx_th_text_005f14_reused);
    }
    return false;
  }

  /**
   * Writes the zone-line title for the starttimelessthanend alert.
   */
  private boolean _jspx_meth_text_005f15(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f15 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f15_reused = false;
    try {
      _jspx_th_text_005f15.setPageContext(_jspx_page_context);
      _jspx_th_text_005f15.setParent(null);
      _jspx_th_text_005f15.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneLine");
      final int _jspx_eval_text_005f15 = _jspx_th_text_005f15.doStartTag();
      if (_jspx_th_text_005f15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f15);
      _jspx_th_text_005f15_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f15, _jsp_getInstanceManager(), _jspx_th_text_005f15_reused);
    }
    return false;
  }

  /**
   * Writes the message for the endtimegreaterthanstart reply, from the tasktime.overstep key.
   */
  private boolean _jspx_meth_text_005f16(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f16 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f16_reused = false;
    try {
      _jspx_th_text_005f16.setPageContext(_jspx_page_context);
      _jspx_th_text_005f16.setParent(null);
      _jspx_th_text_005f16.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.baseline.tasktime.overstep");
      final int _jspx_eval_text_005f16 = _jspx_th_text_005f16.doStartTag();
      if (_jspx_th_text_005f16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f16);
      _jspx_th_text_005f16_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f16, _jsp_getInstanceManager(), _jspx_th_text_005f16_reused);
    }
    return false;
  }

  /**
   * Writes the message for the TimeRangeConflict reply, from the tasktime.conflict key.
   */
  private boolean _jspx_meth_text_005f17(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f17 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f17_reused = false;
    try {
      _jspx_th_text_005f17.setPageContext(_jspx_page_context);
      _jspx_th_text_005f17.setParent(null);
      _jspx_th_text_005f17.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.baseline.tasktime.conflict");
      final int _jspx_eval_text_005f17 = _jspx_th_text_005f17.doStartTag();
      if (_jspx_th_text_005f17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f17);
      _jspx_th_text_005f17_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f17, _jsp_getInstanceManager(), _jspx_th_text_005f17_reused);
    }
    return false;
  }

  /**
   * Writes the message for the alreadyOpenTask reply, from the start.conflict key.
   */
  private boolean _jspx_meth_text_005f18(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f18 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f18_reused = false;
    try {
      _jspx_th_text_005f18.setPageContext(_jspx_page_context);
      _jspx_th_text_005f18.setParent(null);
      _jspx_th_text_005f18.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.baseline.start.conflict");
      final int _jspx_eval_text_005f18 = _jspx_th_text_005f18.doStartTag();
      if (_jspx_th_text_005f18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f18);
      _jspx_th_text_005f18_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f18, _jsp_getInstanceManager(), _jspx_th_text_005f18_reused);
    }
    return false;
  }

  /**
   * Writes the message for the less5min reply, from the time.span key.
   */
  private boolean _jspx_meth_text_005f19(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f19 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f19_reused = false;
    try {
      _jspx_th_text_005f19.setPageContext(_jspx_page_context);
      _jspx_th_text_005f19.setParent(null);
      _jspx_th_text_005f19.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.baseline.time.span");
      final int _jspx_eval_text_005f19 = _jspx_th_text_005f19.doStartTag();
      if (_jspx_th_text_005f19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f19);
      _jspx_th_text_005f19_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f19, _jsp_getInstanceManager(), _jspx_th_text_005f19_reused);
    }
    return false;
  }

  /**
   * Writes the message for the alreadyManualStopTask reply. The key is the same start.conflict
   * key, so both replies show identical text.
   */
  private boolean _jspx_meth_text_005f20(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f20 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f20_reused = false;
    try {
      _jspx_th_text_005f20.setPageContext(_jspx_page_context);
      _jspx_th_text_005f20.setParent(null);
      _jspx_th_text_005f20.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.baseline.start.conflict");
      final int _jspx_eval_text_005f20 = _jspx_th_text_005f20.doStartTag();
      if (_jspx_th_text_005f20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f20);
      _jspx_th_text_005f20_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f20, _jsp_getInstanceManager(), _jspx_th_text_005f20_reused);
    }
    return false;
  }

  /**
   * Writes the message for the cyclelessthanbegintoend reply, from the cycle.less key.
   */
  private boolean _jspx_meth_text_005f21(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f21 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f21_reused = false;
    try {
      _jspx_th_text_005f21.setPageContext(_jspx_page_context);
      _jspx_th_text_005f21.setParent(null);
      _jspx_th_text_005f21.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.baseline.cycle.less");
      final int _jspx_eval_text_005f21 = _jspx_th_text_005f21.doStartTag();
      if (_jspx_th_text_005f21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f21);
      _jspx_th_text_005f21_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f21, _jsp_getInstanceManager(), _jspx_th_text_005f21_reused);
    }
    return false;
  }

  /**
   * First helper with a parent. The window handler is set as parent so that nested tags can locate
   * it through the standard parent chain. It renders a hidden input with id pkId named
   * baseLineStudyForm.studyId, whose value Struts reads from the value stack, so an existing
   * study's id is posted back with the form.
   */
  private boolean _jspx_meth_s_005fhidden_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_005fhidden_005f0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_005fhidden_005f0_reused = false;
    try {
      _jspx_th_s_005fhidden_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_s_005fhidden_005f0.setId("pkId");
      _jspx_th_s_005fhidden_005f0.setName("baseLineStudyForm.studyId");
      final int _jspx_eval_s_005fhidden_005f0 = _jspx_th_s_005fhidden_005f0.doStartTag();
      if (_jspx_th_s_005fhidden_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_005fhidden_005f0);
      _jspx_th_s_005fhidden_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f0_reused);
    }
    return false;
  }

  /**
   * Hidden input named zoneId, with the same id. The saving action receives the zone through this
   * field, not through the script's zoneId locals.
   */
  private boolean _jspx_meth_s_005fhidden_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_005fhidden_005f1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_005fhidden_005f1_reused = false;
    try {
      _jspx_th_s_005fhidden_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_s_005fhidden_005f1.setId("zoneId");
      _jspx_th_s_005fhidden_005f1.setName("zoneId");
      final int _jspx_eval_s_005fhidden_005f1 = _jspx_th_s_005fhidden_005f1.doStartTag();
      if (_jspx_th_s_005fhidden_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_005fhidden_005f1);
      _jspx_th_s_005fhidden_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f1_reused);
    }
    return false;
  }

  /**
   * Hidden input for baseLineStudyForm.status, with id status. It carries the current status back
   * unchanged on save.
   */
  private boolean _jspx_meth_s_005fhidden_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_005fhidden_005f2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_005fhidden_005f2_reused = false;
    try {
      _jspx_th_s_005fhidden_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_s_005fhidden_005f2.setId("status");
      _jspx_th_s_005fhidden_005f2.setName("baseLineStudyForm.status");
      final int _jspx_eval_s_005fhidden_005f2 = _jspx_th_s_005fhidden_005f2.doStartTag();
      if (_jspx_th_s_005fhidden_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_005fhidden_005f2);
      _jspx_th_s_005fhidden_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f2, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f2_reused);
    }
    return false;
  }

  /**
   * Hidden input for baseLineStudyForm.stopTime, with id stopTime. It is separate from the
   * newEndTime date field that the user edits.
   */
  private boolean _jspx_meth_s_005fhidden_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_005fhidden_005f3 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_005fhidden_005f3_reused = false;
    try {
      _jspx_th_s_005fhidden_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_s_005fhidden_005f3.setId("stopTime");
      _jspx_th_s_005fhidden_005f3.setName("baseLineStudyForm.stopTime");
      final int _jspx_eval_s_005fhidden_005f3 = _jspx_th_s_005fhidden_005f3.doStartTag();
      if (_jspx_th_s_005fhidden_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_005fhidden_005f3);
      _jspx_th_s_005fhidden_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f3, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f3_reused);
    }
    return false;
  }

  /**
   * Writes the name-row label text into the label cell.
   */
  private boolean _jspx_meth_text_005f22(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f22 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f22_reused = false;
    try {
      _jspx_th_text_005f22.setPageContext(_jspx_page_context);
      _jspx_th_text_005f22.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_text_005f22.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.name");
      final int _jspx_eval_text_005f22 = _jspx_th_text_005f22.doStartTag();
      if (_jspx_th_text_005f22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f22);
      _jspx_th_text_005f22_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f22, _jsp_getInstanceManager(), _jspx_th_text_005f22_reused);
    }
    return false;
  }

  /**
   * Writes the colon text after the name label. The same colon key is used after the cycle and
   * weight labels.
   */
  private boolean _jspx_meth_text_005f23(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f23 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f23_reused = false;
    try {
      _jspx_th_text_005f23.setPageContext(_jspx_page_context);
      _jspx_th_text_005f23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_text_005f23.setName("com.hs.vsm.secservice.ddos.policy.colon");
      final int _jspx_eval_text_005f23 = _jspx_th_text_005f23.doStartTag();
      if (_jspx_th_text_005f23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f23);
      _jspx_th_text_005f23_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f23, _jsp_getInstanceManager(), _jspx_th_text_005f23_reused);
    }
    return false;
  }

  /**
   * Required name field, posted as baseLineStudyForm.name. Its whitespace-only body is buffered
   * when the tag asks for it.
   */
  private boolean _jspx_meth_lego_005ftextField_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_005ftextField_005f0 = (com.hs.lego.ui.tag.TextFieldTag) _005fjspx_005ftagPool_005flego_005ftextField.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_lego_005ftextField_005f0_reused = false;
    try {
      _jspx_th_lego_005ftextField_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005ftextField_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_lego_005ftextField_005f0.setId("name");
      // Required, with blank text from an OGNL %{getText(...)} expression that the tag evaluates.
      _jspx_th_lego_005ftextField_005f0.setRequired("true");
      _jspx_th_lego_005ftextField_005f0.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.name.required')}");
      _jspx_th_lego_005ftextField_005f0.setName("baseLineStudyForm.name");
      // Holds at most 32 characters.
      _jspx_th_lego_005ftextField_005f0.setMaxlength("32");
      _jspx_th_lego_005ftextField_005f0.setRegex("/^(?!null$)[\\w|\\u4e00-\\u9fa5|\\-|!|@|#|$|^|.|+|}|{]+$/im");
      _jspx_th_lego_005ftextField_005f0.setRegexText("%{getText('atic.user.name.query.text.white')}");
      final int _jspx_eval_lego_005ftextField_005f0 = _jspx_th_lego_005ftextField_005f0.doStartTag();
      // The field's body holds only whitespace. It is buffered and handed to the tag only when
      // doStartTag asks for buffering.
      if (_jspx_eval_lego_005ftextField_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005ftextField_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // startBufferedBody pushes a BodyContent, gives it to the tag, calls doInitBody and
          // returns the new writer. popBody later restores the enclosing writer, and its result is
          // not kept because nothing is written after it here.
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005ftextField_005f0);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005ftextField_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005ftextField_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005ftextField_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005ftextField.reuse(_jspx_th_lego_005ftextField_005f0);
      _jspx_th_lego_005ftextField_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftextField_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005ftextField_005f0_reused);
    }
    return false;
  }

  /**
   * Cycle-row label. Its body joins three texts (the cycle text, the day unit and a colon), so a
   * buffering label receives all three as one body.
   */
  private boolean _jspx_meth_lego_005flabel_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_005flabel_005f0 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_005flabel_005f0_reused = false;
    try {
      _jspx_th_lego_005flabel_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005flabel_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      final int _jspx_eval_lego_005flabel_005f0 = _jspx_th_lego_005flabel_005f0.doStartTag();
      if (_jspx_eval_lego_005flabel_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005flabel_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005flabel_005f0);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          // A true result from a nested text tag passes SKIP_PAGE up through this helper to
          // _jspService.
          if (_jspx_meth_text_005f24((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005flabel_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_005f25((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005flabel_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_005f26((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005flabel_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005flabel_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005flabel_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005flabel_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005flabel.reuse(_jspx_th_lego_005flabel_005f0);
      _jspx_th_lego_005flabel_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005flabel_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005flabel_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the cycle text. It goes through whatever writer is current at call time, which is the
   * label's BodyContent when the label buffers, so the text lands inside the label.
   */
  private boolean _jspx_meth_text_005f24(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005flabel_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f24 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f24_reused = false;
    try {
      _jspx_th_text_005f24.setPageContext(_jspx_page_context);
      _jspx_th_text_005f24.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005flabel_005f0);
      _jspx_th_text_005f24.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.cyc");
      final int _jspx_eval_text_005f24 = _jspx_th_text_005f24.doStartTag();
      if (_jspx_th_text_005f24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f24);
      _jspx_th_text_005f24_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f24, _jsp_getInstanceManager(), _jspx_th_text_005f24_reused);
    }
    return false;
  }

  /**
   * Writes the day unit shown after the cycle text in the same label body.
   */
  private boolean _jspx_meth_text_005f25(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005flabel_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f25 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f25_reused = false;
    try {
      _jspx_th_text_005f25.setPageContext(_jspx_page_context);
      _jspx_th_text_005f25.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005flabel_005f0);
      _jspx_th_text_005f25.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.cyc.day");
      final int _jspx_eval_text_005f25 = _jspx_th_text_005f25.doStartTag();
      if (_jspx_th_text_005f25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f25);
      _jspx_th_text_005f25_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f25, _jsp_getInstanceManager(), _jspx_th_text_005f25_reused);
    }
    return false;
  }

  /**
   * Writes the colon that ends the cycle label.
   */
  private boolean _jspx_meth_text_005f26(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005flabel_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f26 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f26_reused = false;
    try {
      _jspx_th_text_005f26.setPageContext(_jspx_page_context);
      _jspx_th_text_005f26.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005flabel_005f0);
      _jspx_th_text_005f26.setName("com.hs.vsm.secservice.ddos.policy.colon");
      final int _jspx_eval_text_005f26 = _jspx_th_text_005f26.doStartTag();
      if (_jspx_th_text_005f26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f26);
      _jspx_th_text_005f26_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f26, _jsp_getInstanceManager(), _jspx_th_text_005f26_reused);
    }
    return false;
  }

  /**
   * Cycle field with id checkcyc, posted as baseLineStudyForm.cyc. It is eighty wide and required,
   * with blank and range messages matching the script's own alerts.
   */
  private boolean _jspx_meth_lego_005fnumberField_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_005fnumberField_005f0 = (com.hs.lego.ui.tag.NumberFieldTag) _005fjspx_005ftagPool_005flego_005fnumberField.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_005fnumberField_005f0_reused = false;
    try {
      _jspx_th_lego_005fnumberField_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fnumberField_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_lego_005fnumberField_005f0.setWidth("80");
      _jspx_th_lego_005fnumberField_005f0.setName("baseLineStudyForm.cyc");
      _jspx_th_lego_005fnumberField_005f0.setId("checkcyc");
      // Two digits at most. Together with min 1 and max 90 the field accepts 1 through 90, and
      // saveBaselineTask checks the same range again before posting.
      _jspx_th_lego_005fnumberField_005f0.setMaxlength("2");
      _jspx_th_lego_005fnumberField_005f0.setMinValue("1");
      _jspx_th_lego_005fnumberField_005f0.setMaxValue("90");
      // %{hasStart} is evaluated against the value stack, and when it is true the cycle cannot be
      // edited. The same expression disables the weight field, both mode radio groups, the end
      // date, the checkbox and the effect radio group.
      _jspx_th_lego_005fnumberField_005f0.setDisabled("%{hasStart}");
      _jspx_th_lego_005fnumberField_005f0.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.cyc.blank')}");
      _jspx_th_lego_005fnumberField_005f0.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.cyc.outrange')}");
      _jspx_th_lego_005fnumberField_005f0.setRequired("true");
      final int _jspx_eval_lego_005fnumberField_005f0 = _jspx_th_lego_005fnumberField_005f0.doStartTag();
      if (_jspx_eval_lego_005fnumberField_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fnumberField_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fnumberField_005f0);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fnumberField_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fnumberField_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fnumberField_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fnumberField.reuse(_jspx_th_lego_005fnumberField_005f0);
      _jspx_th_lego_005fnumberField_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fnumberField_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fnumberField_005f0_reused);
    }
    return false;
  }

  /**
   * Static hint (1-90) beside the cycle field, with id cycmask. It has no body, so only value and
   * id are set.
   */
  private boolean _jspx_meth_lego_005flabel_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_005flabel_005f1 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_005flabel_005f1_reused = false;
    try {
      _jspx_th_lego_005flabel_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005flabel_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_lego_005flabel_005f1.setValue("(1-90)");
      _jspx_th_lego_005flabel_005f1.setId("cycmask");
      final int _jspx_eval_lego_005flabel_005f1 = _jspx_th_lego_005flabel_005f1.doStartTag();
      if (_jspx_th_lego_005flabel_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody.reuse(_jspx_th_lego_005flabel_005f1);
      _jspx_th_lego_005flabel_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005flabel_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005flabel_005f1_reused);
    }
    return false;
  }

  /**
   * Weight-row label. Its body joins the historyHeft text and a colon.
   */
  private boolean _jspx_meth_lego_005flabel_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_005flabel_005f2 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_005flabel_005f2_reused = false;
    try {
      _jspx_th_lego_005flabel_005f2.setPageContext(_jspx_page_context);
      _jspx_th_lego_005flabel_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      final int _jspx_eval_lego_005flabel_005f2 = _jspx_th_lego_005flabel_005f2.doStartTag();
      if (_jspx_eval_lego_005flabel_005f2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005flabel_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005flabel_005f2);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_005f27((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005flabel_005f2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_005f28((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005flabel_005f2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005flabel_005f2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005flabel_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005flabel_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005flabel.reuse(_jspx_th_lego_005flabel_005f2);
      _jspx_th_lego_005flabel_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005flabel_005f2, _jsp_getInstanceManager(), _jspx_th_lego_005flabel_005f2_reused);
    }
    return false;
  }

  /**
   * Writes the weight text into the label body when the label buffers.
   */
  private boolean _jspx_meth_text_005f27(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005flabel_005f2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f27 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f27_reused = false;
    try {
      _jspx_th_text_005f27.setPageContext(_jspx_page_context);
      _jspx_th_text_005f27.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005flabel_005f2);
      _jspx_th_text_005f27.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.historyHeft");
      final int _jspx_eval_text_005f27 = _jspx_th_text_005f27.doStartTag();
      if (_jspx_th_text_005f27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f27);
      _jspx_th_text_005f27_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f27, _jsp_getInstanceManager(), _jspx_th_text_005f27_reused);
    }
    return false;
  }

  /**
   * Writes the colon that ends the weight label.
   */
  private boolean _jspx_meth_text_005f28(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005flabel_005f2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f28 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f28_reused = false;
    try {
      _jspx_th_text_005f28.setPageContext(_jspx_page_context);
      _jspx_th_text_005f28.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005flabel_005f2);
      _jspx_th_text_005f28.setName("com.hs.vsm.secservice.ddos.policy.colon");
      final int _jspx_eval_text_005f28 = _jspx_th_text_005f28.doStartTag();
      if (_jspx_th_text_005f28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f28);
      _jspx_th_text_005f28_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f28, _jsp_getInstanceManager(), _jspx_th_text_005f28_reused);
    }
    return false;
  }

  /**
   * Weight field with id weightFieldId, posted as baseLineStudyForm.historyHeft. Its value is read
   * back from the same property through OGNL. It has no body, so doStartTag's result is not used.
   */
  private boolean _jspx_meth_lego_005fnumberField_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_005fnumberField_005f1 = (com.hs.lego.ui.tag.NumberFieldTag) _005fjspx_005ftagPool_005flego_005fnumberField_0026_005fvalue_005fnobody.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_005fnumberField_005f1_reused = false;
    try {
      _jspx_th_lego_005fnumberField_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fnumberField_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_lego_005fnumberField_005f1.setName("baseLineStudyForm.historyHeft");
      _jspx_th_lego_005fnumberField_005f1.setId("weightFieldId");
      _jspx_th_lego_005fnumberField_005f1.setMaxValue("100");
      _jspx_th_lego_005fnumberField_005f1.setMinValue("0");
      // Three characters allow 100, the top of the 0 to 100 range set above.
      _jspx_th_lego_005fnumberField_005f1.setMaxlength("3");
      _jspx_th_lego_005fnumberField_005f1.setDisabled("%{hasStart}");
      _jspx_th_lego_005fnumberField_005f1.setWidth("80");
      _jspx_th_lego_005fnumberField_005f1.setRequired("true");
      _jspx_th_lego_005fnumberField_005f1.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.study.historyHeft.check')}");
      _jspx_th_lego_005fnumberField_005f1.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.study.historyHeft.blank')}");
      _jspx_th_lego_005fnumberField_005f1.setValue("%{baseLineStudyForm.historyHeft}");
      final int _jspx_eval_lego_005fnumberField_005f1 = _jspx_th_lego_005fnumberField_005f1.doStartTag();
      if (_jspx_th_lego_005fnumberField_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fnumberField_0026_005fvalue_005fnobody.reuse(_jspx_th_lego_005fnumberField_005f1);
      _jspx_th_lego_005fnumberField_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fnumberField_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fnumberField_005f1_reused);
    }
    return false;
  }

  /**
   * Static percent sign after the weight field, with id historyHeftmask.
   */
  private boolean _jspx_meth_lego_005flabel_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_005flabel_005f3 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_005flabel_005f3_reused = false;
    try {
      _jspx_th_lego_005flabel_005f3.setPageContext(_jspx_page_context);
      _jspx_th_lego_005flabel_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_lego_005flabel_005f3.setValue("%");
      _jspx_th_lego_005flabel_005f3.setId("historyHeftmask");
      final int _jspx_eval_lego_005flabel_005f3 = _jspx_th_lego_005flabel_005f3.doStartTag();
      if (_jspx_th_lego_005flabel_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody.reuse(_jspx_th_lego_005flabel_005f3);
      _jspx_th_lego_005flabel_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005flabel_005f3, _jsp_getInstanceManager(), _jspx_th_lego_005flabel_005f3_reused);
    }
    return false;
  }

  /**
   * Writes the weight help tooltip inside the icon's double-quoted title attribute.
   */
  private boolean _jspx_meth_text_005f29(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f29 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f29_reused = false;
    try {
      _jspx_th_text_005f29.setPageContext(_jspx_page_context);
      _jspx_th_text_005f29.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_text_005f29.setName("com.hs.vsm.secservice.ddos.policy.zoneline.historyheft.help");
      final int _jspx_eval_text_005f29 = _jspx_th_text_005f29.doStartTag();
      if (_jspx_th_text_005f29.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f29);
      _jspx_th_text_005f29_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f29, _jsp_getInstanceManager(), _jspx_th_text_005f29_reused);
    }
    return false;
  }

  /**
   * Writes the path of the help icon image, with no request parameters added.
   */
  private boolean _jspx_meth_url_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_005f3 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_005f3_reused = false;
    try {
      _jspx_th_url_005f3.setPageContext(_jspx_page_context);
      _jspx_th_url_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_url_005f3.setValue("/vsm/policy/resource/skins/images/help_in.gif");
      _jspx_th_url_005f3.setIncludeParams("none");
      final int _jspx_eval_url_005f3 = _jspx_th_url_005f3.doStartTag();
      if (_jspx_th_url_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_url_005f3);
      _jspx_th_url_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_005f3, _jsp_getInstanceManager(), _jspx_th_url_005f3_reused);
    }
    return false;
  }

  /**
   * Start-row label. The message text and a literal colon are written through the same writer, so
   * both land in the label body.
   */
  private boolean _jspx_meth_lego_005flabel_005f4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_005flabel_005f4 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_005flabel_005f4_reused = false;
    try {
      _jspx_th_lego_005flabel_005f4.setPageContext(_jspx_page_context);
      _jspx_th_lego_005flabel_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      final int _jspx_eval_lego_005flabel_005f4 = _jspx_th_lego_005flabel_005f4.doStartTag();
      if (_jspx_eval_lego_005flabel_005f4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005flabel_005f4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005flabel_005f4);
        }
        do {
          if (_jspx_meth_text_005f30((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005flabel_005f4, _jspx_page_context))
            return true;
          // The colon is written as plain text, not from the colon message key the other labels
          // use.
          out.write(':');
          int evalDoAfterBody = _jspx_th_lego_005flabel_005f4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005flabel_005f4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005flabel_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005flabel.reuse(_jspx_th_lego_005flabel_005f4);
      _jspx_th_lego_005flabel_005f4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005flabel_005f4, _jsp_getInstanceManager(), _jspx_th_lego_005flabel_005f4_reused);
    }
    return false;
  }

  /**
   * Writes the start label text from the study.start key.
   */
  private boolean _jspx_meth_text_005f30(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005flabel_005f4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f30 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f30_reused = false;
    try {
      _jspx_th_text_005f30.setPageContext(_jspx_page_context);
      _jspx_th_text_005f30.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005flabel_005f4);
      _jspx_th_text_005f30.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.start");
      final int _jspx_eval_text_005f30 = _jspx_th_text_005f30.doStartTag();
      if (_jspx_th_text_005f30.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f30);
      _jspx_th_text_005f30_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f30, _jsp_getInstanceManager(), _jspx_th_text_005f30_reused);
    }
    return false;
  }

  /**
   * Start-mode radios built from the startTimeList collection, using each item's key as value and
   * its label as text. The checked value comes from baseLineStudyForm.startMode. A click calls
   * initTimeMode, whose script treats 0 and 1 as the two modes.
   */
  private boolean _jspx_meth_lego_005fradioGroup_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:radiogroup
    com.hs.lego.ui.tag.RadioGroupTag _jspx_th_lego_005fradioGroup_005f0 = (com.hs.lego.ui.tag.RadioGroupTag) _005fjspx_005ftagPool_005flego_005fradioGroup.get(com.hs.lego.ui.tag.RadioGroupTag.class);
    boolean _jspx_th_lego_005fradioGroup_005f0_reused = false;
    try {
      _jspx_th_lego_005fradioGroup_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fradioGroup_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_lego_005fradioGroup_005f0.setId("startMode");
      _jspx_th_lego_005fradioGroup_005f0.setValue("%{baseLineStudyForm.startMode}");
      _jspx_th_lego_005fradioGroup_005f0.setListValue("label");
      _jspx_th_lego_005fradioGroup_005f0.setTableLayout("false");
      _jspx_th_lego_005fradioGroup_005f0.setList("startTimeList");
      _jspx_th_lego_005fradioGroup_005f0.setListKey("key");
      _jspx_th_lego_005fradioGroup_005f0.setOnclick("initTimeMode();");
      _jspx_th_lego_005fradioGroup_005f0.setDisabled("%{hasStart}");
      _jspx_th_lego_005fradioGroup_005f0.setName("baseLineStudyForm.startMode");
      final int _jspx_eval_lego_005fradioGroup_005f0 = _jspx_th_lego_005fradioGroup_005f0.doStartTag();
      if (_jspx_eval_lego_005fradioGroup_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fradioGroup_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fradioGroup_005f0);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fradioGroup_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fradioGroup_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fradioGroup_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fradioGroup.reuse(_jspx_th_lego_005fradioGroup_005f0);
      _jspx_th_lego_005fradioGroup_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fradioGroup_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fradioGroup_005f0_reused);
    }
    return false;
  }

  /**
   * Start date-time field with id startupTime. It is always rendered disabled, and initTimeMode
   * enables it only in start mode 1. The validator named here is the script's validateStartDate.
   */
  private boolean _jspx_meth_lego_005fdateField_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    com.hs.lego.ui.tag.DateFieldTag _jspx_th_lego_005fdateField_005f0 = (com.hs.lego.ui.tag.DateFieldTag) _005fjspx_005ftagPool_005flego_005fdateField.get(com.hs.lego.ui.tag.DateFieldTag.class);
    boolean _jspx_th_lego_005fdateField_005f0_reused = false;
    try {
      _jspx_th_lego_005fdateField_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fdateField_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_lego_005fdateField_005f0.setId("startupTime");
      _jspx_th_lego_005fdateField_005f0.setName("baseLineStudyForm.newStartTime");
      _jspx_th_lego_005fdateField_005f0.setRequired("false");
      _jspx_th_lego_005fdateField_005f0.setDisabled("true");
      _jspx_th_lego_005fdateField_005f0.setReadonly("false");
      _jspx_th_lego_005fdateField_005f0.setValidator("validateStartDate");
      // This format must match what commonValidate round-trips and what setTaskStartTime.do
      // returns. Its fixed-width fields are also what make saveBaselineTask's string comparison
      // order by time.
      _jspx_th_lego_005fdateField_005f0.setDateFormat("yyyy-MM-dd HH:mm:ss");
      // A fixed literal default. initTimeMode clears it in start mode 0. In mode 1 it stays,
      // because the server is asked for a time only when the field is empty.
      _jspx_th_lego_005fdateField_005f0.setValue("2016-08-31 15:38:46");
      _jspx_th_lego_005fdateField_005f0.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.study.start.alert')}");
      _jspx_th_lego_005fdateField_005f0.setHasTime("true");
      final int _jspx_eval_lego_005fdateField_005f0 = _jspx_th_lego_005fdateField_005f0.doStartTag();
      if (_jspx_eval_lego_005fdateField_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fdateField_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fdateField_005f0);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fdateField_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fdateField_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fdateField_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fdateField.reuse(_jspx_th_lego_005fdateField_005f0);
      _jspx_th_lego_005fdateField_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fdateField_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fdateField_005f0_reused);
    }
    return false;
  }

  /**
   * End-row label. The message text and a literal colon go into one label body, just as in the
   * start label.
   */
  private boolean _jspx_meth_lego_005flabel_005f5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_005flabel_005f5 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_005flabel_005f5_reused = false;
    try {
      _jspx_th_lego_005flabel_005f5.setPageContext(_jspx_page_context);
      _jspx_th_lego_005flabel_005f5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      final int _jspx_eval_lego_005flabel_005f5 = _jspx_th_lego_005flabel_005f5.doStartTag();
      if (_jspx_eval_lego_005flabel_005f5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005flabel_005f5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005flabel_005f5);
        }
        do {
          if (_jspx_meth_text_005f31((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005flabel_005f5, _jspx_page_context))
            return true;
          out.write(':');
          int evalDoAfterBody = _jspx_th_lego_005flabel_005f5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005flabel_005f5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005flabel_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005flabel.reuse(_jspx_th_lego_005flabel_005f5);
      _jspx_th_lego_005flabel_005f5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005flabel_005f5, _jsp_getInstanceManager(), _jspx_th_lego_005flabel_005f5_reused);
    }
    return false;
  }

  /**
   * Writes the end label text from the study.end key.
   */
  private boolean _jspx_meth_text_005f31(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005flabel_005f5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f31 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f31_reused = false;
    try {
      _jspx_th_text_005f31.setPageContext(_jspx_page_context);
      _jspx_th_text_005f31.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005flabel_005f5);
      _jspx_th_text_005f31.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.end");
      final int _jspx_eval_text_005f31 = _jspx_th_text_005f31.doStartTag();
      if (_jspx_th_text_005f31.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f31);
      _jspx_th_text_005f31_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f31, _jsp_getInstanceManager(), _jspx_th_text_005f31_reused);
    }
    return false;
  }

  /**
   * Stop-mode radios from endTimeList, with the same key and label mapping and the same
   * initTimeMode click handler as the start group. It has no body, so it uses the pool without
   * one.
   */
  private boolean _jspx_meth_lego_005fradioGroup_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:radiogroup
    com.hs.lego.ui.tag.RadioGroupTag _jspx_th_lego_005fradioGroup_005f1 = (com.hs.lego.ui.tag.RadioGroupTag) _005fjspx_005ftagPool_005flego_005fradioGroup_0026_005fvalue_005ftableLayout_005flistValue_005flist_005flistKey_005fnobody.get(com.hs.lego.ui.tag.RadioGroupTag.class);
    boolean _jspx_th_lego_005fradioGroup_005f1_reused = false;
    try {
      _jspx_th_lego_005fradioGroup_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fradioGroup_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_lego_005fradioGroup_005f1.setId("stopMode");
      _jspx_th_lego_005fradioGroup_005f1.setValue("%{baseLineStudyForm.stopMode}");
      _jspx_th_lego_005fradioGroup_005f1.setListValue("label");
      _jspx_th_lego_005fradioGroup_005f1.setTableLayout("false");
      _jspx_th_lego_005fradioGroup_005f1.setList("endTimeList");
      _jspx_th_lego_005fradioGroup_005f1.setListKey("key");
      _jspx_th_lego_005fradioGroup_005f1.setOnclick("initTimeMode();");
      _jspx_th_lego_005fradioGroup_005f1.setDisabled("%{hasStart}");
      _jspx_th_lego_005fradioGroup_005f1.setName("baseLineStudyForm.stopMode");
      final int _jspx_eval_lego_005fradioGroup_005f1 = _jspx_th_lego_005fradioGroup_005f1.doStartTag();
      if (_jspx_th_lego_005fradioGroup_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fradioGroup_0026_005fvalue_005ftableLayout_005flistValue_005flist_005flistKey_005fnobody.reuse(_jspx_th_lego_005fradioGroup_005f1);
      _jspx_th_lego_005fradioGroup_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fradioGroup_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fradioGroup_005f1_reused);
    }
    return false;
  }

  /**
   * End date-time field with id newEndTime, validated by the script's validateEndDate. Unlike the
   * start field, its disabled state follows %{hasStart} and it has no fixed value. initTimeMode
   * still clears and disables it in stop mode 0.
   */
  private boolean _jspx_meth_lego_005fdateField_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    com.hs.lego.ui.tag.DateFieldTag _jspx_th_lego_005fdateField_005f1 = (com.hs.lego.ui.tag.DateFieldTag) _005fjspx_005ftagPool_005flego_005fdateField_0026_005fvalidator.get(com.hs.lego.ui.tag.DateFieldTag.class);
    boolean _jspx_th_lego_005fdateField_005f1_reused = false;
    try {
      _jspx_th_lego_005fdateField_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fdateField_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_lego_005fdateField_005f1.setId("newEndTime");
      _jspx_th_lego_005fdateField_005f1.setName("baseLineStudyForm.newEndTime");
      _jspx_th_lego_005fdateField_005f1.setRequired("false");
      _jspx_th_lego_005fdateField_005f1.setDisabled("%{hasStart}");
      _jspx_th_lego_005fdateField_005f1.setReadonly("false");
      _jspx_th_lego_005fdateField_005f1.setValidator("validateEndDate");
      _jspx_th_lego_005fdateField_005f1.setDateFormat("yyyy-MM-dd HH:mm:ss");
      _jspx_th_lego_005fdateField_005f1.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.study.end.alert')}");
      _jspx_th_lego_005fdateField_005f1.setHasTime("true");
      final int _jspx_eval_lego_005fdateField_005f1 = _jspx_th_lego_005fdateField_005f1.doStartTag();
      if (_jspx_eval_lego_005fdateField_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fdateField_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fdateField_005f1);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fdateField_005f1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fdateField_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fdateField_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fdateField_0026_005fvalidator.reuse(_jspx_th_lego_005fdateField_005f1);
      _jspx_th_lego_005fdateField_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fdateField_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fdateField_005f1_reused);
    }
    return false;
  }

  /**
   * autoInure checkbox, posted as baseLineStudyForm.autoInure. Its onclick calls
   * changeEffectModeRadio, which finds the box through LegoTag.getChecked("autoInure"), so this id
   * must stay autoInure for the effect row to toggle.
   */
  private boolean _jspx_meth_lego_005fcheckbox_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lego_005fcheckbox_005f0 = (com.hs.lego.ui.tag.ExtCheckboxTag) _005fjspx_005ftagPool_005flego_005fcheckbox.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lego_005fcheckbox_005f0_reused = false;
    try {
      _jspx_th_lego_005fcheckbox_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcheckbox_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_lego_005fcheckbox_005f0.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.study.autoInure')}");
      _jspx_th_lego_005fcheckbox_005f0.setName("baseLineStudyForm.autoInure");
      _jspx_th_lego_005fcheckbox_005f0.setOnclick("changeEffectModeRadio(this);");
      _jspx_th_lego_005fcheckbox_005f0.setId("autoInure");
      _jspx_th_lego_005fcheckbox_005f0.setDisabled("%{hasStart}");
      final int _jspx_eval_lego_005fcheckbox_005f0 = _jspx_th_lego_005fcheckbox_005f0.doStartTag();
      if (_jspx_th_lego_005fcheckbox_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckbox.reuse(_jspx_th_lego_005fcheckbox_005f0);
      _jspx_th_lego_005fcheckbox_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcheckbox_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fcheckbox_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the auto-effect help tooltip inside the icon's title attribute.
   */
  private boolean _jspx_meth_text_005f32(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f32 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f32_reused = false;
    try {
      _jspx_th_text_005f32.setPageContext(_jspx_page_context);
      _jspx_th_text_005f32.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_text_005f32.setName("com.hs.vsm.secservice.ddos.policy.zoneline.autoinure.help");
      final int _jspx_eval_text_005f32 = _jspx_th_text_005f32.doStartTag();
      if (_jspx_th_text_005f32.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f32);
      _jspx_th_text_005f32_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_005f32, _jsp_getInstanceManager(), _jspx_th_text_005f32_reused);
    }
    return false;
  }

  /**
   * Writes the help icon path again for the auto-effect row.
   */
  private boolean _jspx_meth_url_005f4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_005f4 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_005f4_reused = false;
    try {
      _jspx_th_url_005f4.setPageContext(_jspx_page_context);
      _jspx_th_url_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_url_005f4.setValue("/vsm/policy/resource/skins/images/help_in.gif");
      _jspx_th_url_005f4.setIncludeParams("none");
      final int _jspx_eval_url_005f4 = _jspx_th_url_005f4.doStartTag();
      if (_jspx_th_url_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_url_005f4);
      _jspx_th_url_005f4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_005f4, _jsp_getInstanceManager(), _jspx_th_url_005f4_reused);
    }
    return false;
  }

  /**
   * Writes display:none; into effectModeTd's style attribute when the OGNL test holds. With
   * autoInure false the cell starts hidden. With autoInure true nothing is written, so the cell
   * shows until the checkbox is cleared.
   */
  private boolean _jspx_meth_s_005fif_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_005fif_005f0 = (org.apache.struts2.views.jsp.IfTag) _005fjspx_005ftagPool_005fs_005fif_0026_005ftest.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_005fif_005f0_reused = false;
    try {
      _jspx_th_s_005fif_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fif_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      // The test is an OGNL expression evaluated against the value stack, and either condition
      // alone hides the cell.
      _jspx_th_s_005fif_005f0.setTest("baseLineStudyForm.autoInure == false || baseLineStudyForm == null ");
      final int _jspx_eval_s_005fif_005f0 = _jspx_th_s_005fif_005f0.doStartTag();
      if (_jspx_eval_s_005fif_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_005fif_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_005fif_005f0);
        }
        do {
          out.write("display:none;");
          int evalDoAfterBody = _jspx_th_s_005fif_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_005fif_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_005fif_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fif_0026_005ftest.reuse(_jspx_th_s_005fif_005f0);
      _jspx_th_s_005fif_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fif_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fif_005f0_reused);
    }
    return false;
  }

  /**
   * Effect-mode radios inside effectModeTd, with id confirmType, posted as
   * baseLineStudyForm.effectMode and filled from effectModeList. Whether they are visible depends
   * on the enclosing cell, not on this tag.
   */
  private boolean _jspx_meth_lego_005fradioGroup_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:radiogroup
    com.hs.lego.ui.tag.RadioGroupTag _jspx_th_lego_005fradioGroup_005f2 = (com.hs.lego.ui.tag.RadioGroupTag) _005fjspx_005ftagPool_005flego_005fradioGroup_0026_005fvalue_005ftableLayout_005flistValue_005flist_005flistKey_005fonkeydown_005fnobody.get(com.hs.lego.ui.tag.RadioGroupTag.class);
    boolean _jspx_th_lego_005fradioGroup_005f2_reused = false;
    try {
      _jspx_th_lego_005fradioGroup_005f2.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fradioGroup_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_lego_005fradioGroup_005f2.setId("confirmType");
      _jspx_th_lego_005fradioGroup_005f2.setValue("%{baseLineStudyForm.effectMode}");
      _jspx_th_lego_005fradioGroup_005f2.setListValue("label");
      _jspx_th_lego_005fradioGroup_005f2.setTableLayout("false");
      _jspx_th_lego_005fradioGroup_005f2.setList("effectModeList");
      _jspx_th_lego_005fradioGroup_005f2.setListKey("key");
      _jspx_th_lego_005fradioGroup_005f2.setDisabled("%{hasStart}");
      _jspx_th_lego_005fradioGroup_005f2.setOnkeydown("disableOverTime()");
      _jspx_th_lego_005fradioGroup_005f2.setName("baseLineStudyForm.effectMode");
      final int _jspx_eval_lego_005fradioGroup_005f2 = _jspx_th_lego_005fradioGroup_005f2.doStartTag();
      if (_jspx_th_lego_005fradioGroup_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fradioGroup_0026_005fvalue_005ftableLayout_005flistValue_005flist_005flistKey_005fonkeydown_005fnobody.reuse(_jspx_th_lego_005fradioGroup_005f2);
      _jspx_th_lego_005fradioGroup_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fradioGroup_005f2, _jsp_getInstanceManager(), _jspx_th_lego_005fradioGroup_005f2_reused);
    }
    return false;
  }

  /**
   * Button container. Its body holds the confirm and cancel buttons, separated by whitespace, and
   * is buffered when the tag asks.
   */
  private boolean _jspx_meth_lego_005fbuttonArea_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_005fbuttonArea_005f0 = (com.hs.lego.ui.tag.ButtonAreaTag) _005fjspx_005ftagPool_005flego_005fbuttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_lego_005fbuttonArea_005f0_reused = false;
    try {
      _jspx_th_lego_005fbuttonArea_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbuttonArea_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      final int _jspx_eval_lego_005fbuttonArea_005f0 = _jspx_th_lego_005fbuttonArea_005f0.doStartTag();
      if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fbuttonArea_005f0);
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fbuttonArea_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_005fbuttonArea_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fbuttonArea_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fbuttonArea_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbuttonArea.reuse(_jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbuttonArea_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbuttonArea_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fbuttonArea_005f0_reused);
    }
    return false;
  }

  /**
   * Confirm button. The script disables and re-enables it by the id save during the post, so the
   * id must stay save.
   */
  private boolean _jspx_meth_lego_005fbutton_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fbuttonArea_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f0 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f0_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbutton_005f0.setValue("%{getText('atic.public.button.confirm')}");
      _jspx_th_lego_005fbutton_005f0.setOnclick("saveBaselineTask()");
      _jspx_th_lego_005fbutton_005f0.setId("save");
      final int _jspx_eval_lego_005fbutton_005f0 = _jspx_th_lego_005fbutton_005f0.doStartTag();
      if (_jspx_th_lego_005fbutton_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid.reuse(_jspx_th_lego_005fbutton_005f0);
      _jspx_th_lego_005fbutton_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f0_reused);
    }
    return false;
  }

  /**
   * Cancel button. It closes the window without posting the form or reloading the parent list.
   */
  private boolean _jspx_meth_lego_005fbutton_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fbuttonArea_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f1 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f1_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbutton_005f1.setValue("%{getText('atic.public.button.cancel')}");
      _jspx_th_lego_005fbutton_005f1.setOnclick("LegoTag.getSelfWindow().close();");
      final int _jspx_eval_lego_005fbutton_005f1 = _jspx_th_lego_005fbutton_005f1.doStartTag();
      if (_jspx_th_lego_005fbutton_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick.reuse(_jspx_th_lego_005fbutton_005f1);
      _jspx_th_lego_005fbutton_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f1_reused);
    }
    return false;
  }

  private static String jsStringEscape(String s) {
    // The initial capacity equals the input length, and escaped characters grow the builder as
    // needed.
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c < 0x20 || c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>' || c == '&' || c == '/'
          || c == '\u2028' || c == '\u2029') {
        sb.append(String.format("\\u%04x", (int) c));
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Escapes the five HTML-significant characters so a value cannot end a quoted attribute, whether
   * single- or double-quoted. Example: a'b & "c" becomes a&#39;b &amp; &quot;c&quot;. The
   * ampersand is always mapped, so an input that already holds &amp; comes out as &amp;amp;. Null
   * input throws, because s.length() is called first. The one caller passes a String.valueOf
   * result, so a missing attribute arrives as the text "null".
   */
  private static String htmlAttributeEscape(String s) {
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // Each input character is examined once, so an & produced by an earlier replacement is never
      // scanned again and the order of the cases does not matter.
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
