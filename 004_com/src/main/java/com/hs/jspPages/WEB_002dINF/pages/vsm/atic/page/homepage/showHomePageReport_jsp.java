/*
 * Renders a home-page report panel: the servlet writes script includes, localized labels and a
 * large block of browser script, then a lego window holding alarm, IP top-N and attack grids, and
 * finally hidden inputs carrying action properties such as flowType4Interval, portalNum and
 * sortField. _jspInit creates the tag handler pools that each tag block in _jspService borrows
 * from and returns to, and _jspDestroy releases them, so the pools exist only between those two
 * calls. In the browser, a DOM-ready callback reads the hidden inputs, shows the area for the
 * chosen view, posts to getHomePageReportData.do and passes the text reply to cbFunction,
 * alarmList, attackList or ipFlowList, which draw a Flot chart or fill a grid. A timer then keeps
 * re-posting every 10 or 70 seconds while the parent page's refreshButton element holds 1.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.homepage;

import javax.servlet.ServletException;

/**
 * HttpJspBase routes servlet init, service and destroy to _jspInit, _jspService and _jspDestroy;
 * JspSourceDependent adds only getDependants.
 */
public final class showHomePageReport_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory shared by all instances; it supplies the page context at the start of each
   * request, takes it back in the final block, and gives access to the application context that
   * the expression factory is read from.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Dependency map returned by getDependants; no code in this class assigns it, so getDependants
   * returns null.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool caches handlers for one tag with one fixed attribute set, so tag blocks that set the
   * same attributes share a pool. The pools are created in _jspInit and released in _jspDestroy,
   * and a handler taken with get must either go back through reuse or be released by releaseTag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jsp_tagPool_lego_head_nobody;
  /**
   * Shared by the nine s:url blocks: the five script sources in the head and the four severity
   * images written into the alarm script.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jsp_tagPool_s_url_value_nobody;
  /**
   * Shared by the two s:text blocks that write the divert and packet-capture window titles into
   * script variables.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jsp_tagPool_s_text_name_escapeXml_escapeHtml_nobody;
  /**
   * Shared by the four s:if blocks: three that decide which fields enter the attack rows in the
   * script, and one that picks the wide attack grid.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jsp_tagPool_s_if_test;
  private org.apache.jasper.runtime.TagHandlerPool _jsp_tagPool_lego_window;
  /**
   * Shared by the four lego:grid blocks; at most three of them render per request, because the two
   * attackList grids sit in opposite s:if and s:else branches.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jsp_tagPool_lego_grid_width_list_id;
  /**
   * Columns that set width, name, head and align: severityStr and alarmTimeStr, the three IP top-N
   * columns, and the zoneIp and zoneName columns of both attack grids.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jsp_tagPool_lego_column_width_name_head_align;
  /**
   * Used only by the alarm desc column, which sets a title instead of a width and an alignment.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jsp_tagPool_lego_column_title_name_head;
  /**
   * Columns with width and title but no sort or permission key: deviceName, status, direction,
   * attackType, attackTime and the kbps column of the narrow attack grid.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jsp_tagPool_lego_column_width_title_name_head;
  /**
   * Sortable columns of the wide attack grid: the six counter columns and duration.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jsp_tagPool_lego_column_width_title_sortField_name_head;
  /**
   * The divert and pcap columns of both attack grids, each carrying a needAuth permission key.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jsp_tagPool_lego_column_width_title_needAuth_name_head;
  /**
   * Used by the single s:else, which writes the narrow attack grid.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jsp_tagPool_s_else;
  /**
   * Shared by the ten s:property blocks that fill the hidden inputs at the end of the body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jsp_tagPool_s_property_value_nobody;
  /**
   * Set lazily by _jsp_getExpressionFactory; volatile, so a thread that reads a non-null reference
   * outside the lock also sees a fully built object.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Set lazily by _jsp_getInstanceManager under the same volatile double-check rule; every
   * releaseTag call in _jspService goes through that getter.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static dependency map unchanged.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  private static java.lang.String escapeJsString(java.lang.Object value) {
    // String.valueOf on a null reference gives the text null, so a missing session attribute is
    // emitted as the four letters null instead of failing.
    java.lang.String s = java.lang.String.valueOf(value);
    // Sixteen spare characters leave room for a few escapes before the builder has to grow; it
    // grows as needed, so the result is complete for any length.
    java.lang.StringBuilder sb = new java.lang.StringBuilder(s.length() + 16);
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '\\': sb.append("\\\\"); break;
        case '"': sb.append("\\\""); break;
        case '\'': sb.append("\\'"); break;
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        // Escaping '/' and '<' keeps a value containing </script> from closing the surrounding
        // script element; '>' and '&' are escaped the same way, so no HTML markup survives in the
        // emitted text.
        case '/': sb.append("\\/"); break;
        case '<': sb.append("\\u003C"); break;
        case '>': sb.append("\\u003E"); break;
        case '&': sb.append("\\u0026"); break;
        // U+2028 and U+2029 count as line terminators inside a JavaScript string literal in older
        // engines, so they are written as escapes to keep the literal on one line.
        case '\u2028': sb.append("\\u2028"); break;
        case '\u2029': sb.append("\\u2029"); break;
        default:
          if (c < 0x20) {
            sb.append(java.lang.String.format("\\u%04X", (int) c));
          } else {
            sb.append(c);
          }
      }
    }
    return sb.toString();
  }

  /**
   * Returns the EL expression factory of this web application, fetched on the first call through
   * the JSP application context. The outer null test skips the lock once the field is set; the
   * second test inside the lock stops two threads that both saw null from fetching it twice.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // getServletConfig needs the servlet to be initialized, so this getter works only after
          // init.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Returns the instance manager, built on the first call from the servlet config with the same
   * double-checked locking as the expression factory. releaseTag in every tag block's finally uses
   * it to dispose of handlers that were not returned to their pool.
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
   * Creates one handler pool per tag-and-attribute combination from the servlet config; it runs
   * once at servlet init, before any _jspService call uses the pools.
   */
  public void _jspInit() {
    _jsp_tagPool_lego_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_s_url_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_s_text_name_escapeXml_escapeHtml_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_lego_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_lego_grid_width_list_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_lego_column_width_name_head_align = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_lego_column_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_lego_column_width_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_lego_column_width_title_sortField_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_lego_column_width_title_needAuth_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit, so the pooled handlers can be discarded when the
   * servlet is taken out of service; the pools must not be used after this.
   */
  public void _jspDestroy() {
    _jsp_tagPool_lego_head_nobody.release();
    _jsp_tagPool_s_url_value_nobody.release();
    _jsp_tagPool_s_text_name_escapeXml_escapeHtml_nobody.release();
    _jsp_tagPool_s_if_test.release();
    _jsp_tagPool_lego_window.release();
    _jsp_tagPool_lego_grid_width_list_id.release();
    _jsp_tagPool_lego_column_width_name_head_align.release();
    _jsp_tagPool_lego_column_title_name_head.release();
    _jsp_tagPool_lego_column_width_title_name_head.release();
    _jsp_tagPool_lego_column_width_title_sortField_name_head.release();
    _jsp_tagPool_lego_column_width_title_needAuth_name_head.release();
    _jsp_tagPool_s_else.release();
    _jsp_tagPool_s_property_value_nobody.release();
  }

  /**
   * Writes the whole page for one request through the page context's writer. Each tag block
   * borrows a handler from its pool, sets page context, parent and attributes, runs the tag life
   * cycle, and returns or releases the handler in a finally block. Body tags switch out to a
   * buffered writer while their body runs and switch back afterwards. A SKIP_PAGE result from any
   * doEndTag ends the method early, and any other failure is passed to the page context's error
   * handling.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

final javax.servlet.jsp.PageContext pageContext;
javax.servlet.http.HttpSession session = null;
final javax.servlet.ServletContext application;
final javax.servlet.ServletConfig config;
javax.servlet.jsp.JspWriter out = null;
// page is this servlet instance, exposed as the JSP implicit object.
final java.lang.Object page = this;
javax.servlet.jsp.JspWriter _jspx_out = null;
// Stays null until the page context exists, so the catch and finally blocks can tell whether
// set-up got that far.
javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type and UTF-8 charset are set before the page context creates its writer, so
      // that writer encodes in UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, a session is needed, an 8192-character buffer, and
      // auto-flush on, so a full buffer is sent to the client instead of raising an overflow.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      // Assigned as soon as it exists, so the catch and finally blocks can reach the page context
      // even if a later step fails.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // The page context was created with a session requested, so a session is available; the
      // script section later reads one of its attributes through request.getSession().
      session = pageContext.getSession();
      out = pageContext.getOut();
      // _jspx_out keeps the top-level writer. Body tags replace out with a buffered body writer,
      // and the catch block must return to this one to flush or clear it.
      _jspx_out = out;

      // Starts the document and head; the lego head tag writes its output right after the empty
      // title element.
      out.write("\n\n\n\n\n<html>\n    <head>\n    <title></title>\n    ");
      //  lego:head
      com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jsp_tagPool_lego_head_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
      // The reused flag records whether the handler went back to its pool. It turns true only
      // after reuse, so if doStartTag or doEndTag throws, or the method returns on SKIP_PAGE, the
      // finally block sees false and releaseTag disposes of the handler through the instance
      // manager instead of pooling it.
      boolean _jspx_th_lego_head_0_reused = false;
      try {
        // The page context goes in first so the tag can reach the request, session and writer
        // during doStartTag.
        _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
        // A null parent marks a top-level tag; nested tags further down are given their enclosing
        // handler instead.
        _jspx_th_lego_head_0.setParent(null);
        // The head tag takes no body, so its doStartTag result is not checked.
        _jspx_th_lego_head_0.doStartTag();
        // SKIP_PAGE means the tag asks that the rest of the page not be written; the return still
        // passes through both finally blocks, so the handler and the page context are released.
        if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        // reuse puts the handler back into its pool for the next request that renders this tag.
        _jsp_tagPool_lego_head_nobody.reuse(_jspx_th_lego_head_0);
        _jspx_th_lego_head_0_reused = true;
      } finally {
        // Runs on every exit path; with reused true the handler is already pooled, otherwise it is
        // released here.
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
      }
      // Each script element is split around an s:url tag: the write before it opens the src
      // attribute and the write after it closes the quote, so the tag's output becomes the
      // attribute value.
      out.write("\n    <script language=\"javascript\" type=\"text/javascript\" src=\"");
      //  s:url
      org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jsp_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
      boolean _jspx_th_s_url_0_reused = false;
      try {
        _jspx_th_s_url_0.setPageContext(_jspx_page_context);
        _jspx_th_s_url_0.setParent(null);
        // excanvas provides the canvas element in browsers that lack one, so it is loaded ahead of
        // jQuery and the Flot files that draw on a canvas.
        _jspx_th_s_url_0.setValue("/vsm/atic/resource/libs/homepage/excanvas.min.js");
        _jspx_th_s_url_0.doStartTag();
        if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        // The same pooled URL handler can be handed to the next s:url block in this request, since
        // it is returned before that block calls get.
        _jsp_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_0);
        _jspx_th_s_url_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
      }
      out.write("\"></script>\n    <script language=\"javascript\" type=\"text/javascript\" src=\"");
      //  s:url
      org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jsp_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
      boolean _jspx_th_s_url_1_reused = false;
      try {
        _jspx_th_s_url_1.setPageContext(_jspx_page_context);
        _jspx_th_s_url_1.setParent(null);
        // jQuery must load before jquery.flot.js, because Flot attaches $.plot to the jQuery
        // object.
        _jspx_th_s_url_1.setValue("/vsm/atic/resource/libs/homepage/jquery.min.js");
        _jspx_th_s_url_1.doStartTag();
        if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jsp_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_1);
        _jspx_th_s_url_1_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
      }
      out.write("\"></script>\n    <script language=\"javascript\" type=\"text/javascript\" src=\"");
      //  s:url
      org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jsp_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
      boolean _jspx_th_s_url_2_reused = false;
      try {
        _jspx_th_s_url_2.setPageContext(_jspx_page_context);
        _jspx_th_s_url_2.setParent(null);
        // Flot core defines $.plot and its plugin list, so it has to come before the time and
        // stack plugins that register on it.
        _jspx_th_s_url_2.setValue("/vsm/atic/resource/libs/homepage/jquery.flot.js");
        _jspx_th_s_url_2.doStartTag();
        if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jsp_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_2);
        _jspx_th_s_url_2_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
      }
      out.write("\"></script>\n    <script language=\"javascript\" type=\"text/javascript\" src=\"");
      //  s:url
      org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) _jsp_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
      boolean _jspx_th_s_url_3_reused = false;
      try {
        _jspx_th_s_url_3.setPageContext(_jspx_page_context);
        _jspx_th_s_url_3.setParent(null);
        // The time plugin supplies the xaxis mode "time" with timeformat "%H:%M" used by the line
        // chart options in the script.
        _jspx_th_s_url_3.setValue("/vsm/atic/resource/libs/homepage/jquery.flot.time.js");
        _jspx_th_s_url_3.doStartTag();
        if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jsp_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_3);
        _jspx_th_s_url_3_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
      }
      out.write("\"></script>\n\t<script language=\"javascript\" type=\"text/javascript\" src=\"");
      //  s:url
      org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_4 = (org.apache.struts2.views.jsp.URLTag) _jsp_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
      boolean _jspx_th_s_url_4_reused = false;
      try {
        _jspx_th_s_url_4.setPageContext(_jspx_page_context);
        _jspx_th_s_url_4.setParent(null);
        // The stack plugin handles series.stack: true, which only the options built for
        // flowType4Interval '4' use.
        _jspx_th_s_url_4.setValue("/vsm/atic/resource/libs/homepage/jquery.flot.stack.js");
        _jspx_th_s_url_4.doStartTag();
        if (_jspx_th_s_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jsp_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_4);
        _jspx_th_s_url_4_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_4, _jsp_getInstanceManager(), _jspx_th_s_url_4_reused);
      }
      // Opens the inline script; DIVERT_LIST gets a localized string between single quotes and
      // serves as the frame title when a divert link is opened.
      out.write("\"></script>\n    <script type=\"text/javascript\">\n    \tvar DIVERT_LIST = '");
      //  s:text
      org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jsp_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
      // The s:text tags take no body; their output goes straight into the script text between the
      // surrounding quote marks.
      boolean _jspx_th_s_text_0_reused = false;
      try {
        _jspx_th_s_text_0.setPageContext(_jspx_page_context);
        _jspx_th_s_text_0.setParent(null);
        // Message key for the divert window title.
        _jspx_th_s_text_0.setName("atic.bis.divert.tactics.list");
        // With escapeHtml off and escapeXml on, the message is written with XML escaping directly
        // into the single-quoted script string.
        _jspx_th_s_text_0.setEscapeHtml(false);
        _jspx_th_s_text_0.setEscapeXml(true);
        _jspx_th_s_text_0.doStartTag();
        if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jsp_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_0);
        _jspx_th_s_text_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
      }
      // Closes DIVERT_LIST and opens PCAP_LIST, the title for the packet-capture window.
      out.write("';\n    \tvar PCAP_LIST = '");
      //  s:text
      org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jsp_tagPool_s_text_name_escapeXml_escapeHtml_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
      boolean _jspx_th_s_text_1_reused = false;
      try {
        _jspx_th_s_text_1.setPageContext(_jspx_page_context);
        _jspx_th_s_text_1.setParent(null);
        // Message key for the packet-capture window title.
        _jspx_th_s_text_1.setName("atic.pcap.tab.packet.task");
        _jspx_th_s_text_1.setEscapeHtml(false);
        _jspx_th_s_text_1.setEscapeXml(true);
        _jspx_th_s_text_1.doStartTag();
        if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jsp_tagPool_s_text_name_escapeXml_escapeHtml_nobody.reuse(_jspx_th_s_text_1);
        _jspx_th_s_text_1_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
      }
      // openFrameWindow opens a 950 by 500 frame window at WEB_ROOT_ABS_PATH plus the given url,
      // titled PCAP_LIST when pageType is '1' and DIVERT_LIST otherwise. The $(function ...)
      // callback runs once the DOM is ready, which is what lets it read the hidden inputs written
      // at the end of the body. ticks is 5, or 3 when portalNum is above 4. For flowType4Interval
      // '4', options describes stacked, filled time lines whose y labels pass through
      // numberFormat.
      out.write("';\n    \tvar timerPage ; \n    \tvar switchValue = 0;\n    \tfunction openFrameWindow(url,pageType)\n\t\t{\n\t\t\tvar pageTitle = DIVERT_LIST;\n\t\t\tif(pageType == '1')\n\t\t\t{\n\t\t\t\tpageTitle = PCAP_LIST;\n\t\t\t}\n\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + url, \"showFrameWindow\", \"title=\" + pageTitle + \",height=500, width=950,scrollbars=auto\", false);\n\t\t}\n    \t$(function () \n\t\t{\n\t\t   var flowType4Interval = $(\"#flowType4Interval\").val();\n\t\t   var portalNum = $(\"#portalNum\").val();\n\t\t   var ticks = 5;\n\t\t   if(portalNum > 4)\n\t\t   {\n\t\t   \t\tticks = 3;\n\t\t   }\n\t\t   if(flowType4Interval == '4')\n\t\t   {\n\t\t\t    options = \n\t\t\t    {\n\t\t\t        series: {stack: true,lines: {show: true,fill: true}},\n\t\t\t        xaxis: { mode: \"time\", timezone: \"browser\", show: true, tickDecimals: 0,ticks:ticks, timeformat: \"%H:%M\", color: \"rgb(50,50,50)\"},\n\t\t\t        yaxis: { color: \"rgb(50,50,50)\",min:0,tickDecimals:0,\n\t\t\t        \t\t  tickFormatter:function(v)\n\t\t\t        \t\t  {\n\t\t                           return numberFormat(v);\n\t                \t   \t  }\n\t\t\t\t\t\t   },\n");
      // For flowType4Interval '1', '2', '7' or '8' the options are the same time-axis lines
      // without stacking. Other types leave options unset here, and type '5' gets its bar options
      // later from setFlowTopN. Both line option sets send the legend into the showChartLegend div
      // with up to five legend columns.
      out.write("\t\t\t\t\tlines: { show: true , lineWidth: 2},\n\t\t\t        points: { show: false },\n\t\t\t        grid: { hoverable: true, clickable: true, tickColor:'rgb(200,200,200)', borderColor:'#000',borderWidth:1},\n\t\t\t        legend: {zIndex:-1,show: true, position: \"ne\",noColumns: 5,backgroundColor: \"rgb(255,255,255)\", backgroundOpacity:0, container: $(\"#showChartLegend\")}\n\t\t\t    };\n\t\t\t}\n\t\t\telse if(flowType4Interval =='1' || flowType4Interval=='2' || flowType4Interval=='7' || flowType4Interval=='8')\n\t\t\t{\n\t\t\t    options = \n\t\t\t    {\n\t\t\t        xaxis: { mode: \"time\", timezone: \"browser\", show: true, tickDecimals: 0,ticks:ticks, timeformat: \"%H:%M\", color: \"rgb(50,50,50)\"},\n\t\t\t        yaxis: { color: \"rgb(50,50,50)\",min:0,tickDecimals:0,\n\t\t\t        \t\t  tickFormatter:function(v)\n\t\t\t        \t\t  {\n\t\t                \t       return numberFormat(v);\n\t                \t   \t  }\n\t\t\t\t\t\t   },\n\t\t\t        lines: { show: true , lineWidth: 2},\n\t\t\t        points: { show: false },\n\t\t\t        grid: { hoverable: true, clickable: true, tickColor:'rgb(200,200,200)', borderColor:'#000',borderWidth:1},\n");
      // numberFormat groups the integer part in threes: it splits on '.', repeatedly replaces the
      // regex (-?\d+)(\d{3}) with $1,$2 until no run of four digits is left, then appends the
      // remaining parts with dots. Example: 1234567.89 becomes 1234,567 after one pass, then
      // 1,234,567, and the result is 1,234,567.89. numberFormatForTopXaxis begins with the same
      // grouping.
      out.write("\t\t\t        legend: { zIndex:-1,show: true, position: \"ne\",noColumns: 5, backgroundColor: \"rgb(255,255,255)\", backgroundOpacity:0, container: $(\"#showChartLegend\")}\n\t\t\t    };\n\t\t   }\n\t\t   \tfunction numberFormat(v)\n\t\t\t{\n\t\t\t\tv = v +'';\n                var array=new Array();\n                array=v.split(\".\");\n                var re=/(-?\\d+)(\\d{3})/;\n                while(re.test(array[0])){\n                   array[0]=array[0].replace(re,\"$1,$2\")\n                }\n                var returnV=array[0];\n                for(var i=1;i<array.length;i++){\n                    returnV+=\".\"+array[i];\n                }\n                return returnV;\n\t\t\t}\n\t\t\tfunction numberFormatForTopXaxis(v,unit4Topn,nodata)\n\t\t\t{\n\t\t\t\tv = v +'';\n                var array=new Array();\n                array=v.split(\".\");\n                var re=/(-?\\d+)(\\d{3})/;\n                while(re.test(array[0])){\n                   array[0]=array[0].replace(re,\"$1,$2\")\n                }\n                var returnV=array[0];\n                for(var i=1;i<array.length;i++){\n");
      // numberFormatForTopXaxis appends unit4Topn after a space unless nodata is true, and wraps
      // the text in an anchor whose title repeats it. The script then reads the entity id and
      // passcode from hidden inputs and opens the cfNameHF string literal.
      out.write("                    returnV+=\".\"+array[i];\n                }\n                var yShow = returnV + \" \" + unit4Topn;\n                if(nodata)\n                {\n                \tyShow = returnV;\n                }\n                return \"<a title='\"+ yShow +\"'>\" + yShow + \"</a>\";\n\t\t\t}\n\t\t    var homePageEntityId = $(\"#homePageEntityId\").val();\n\t\t    var passcode = $(\"#currentPassCode\").val();\n\t\t    var cfNameHF =\"");
      // The session attribute goes through escapeJsString, so quotes, backslashes, line breaks or
      // markup in it cannot end the double-quoted script literal opened just before.
      out.print( escapeJsString(request.getSession().getAttribute("CFNMAE_S")) );
      // sortField and sortType come from hidden inputs. Visibility: types '1', '2' and '4' show
      // flowGraph and hide topNGraph, attackDiv and alarmDiv; '5' shows topNGraph; '3' shows
      // alarmDiv. Types '7' and '8' change nothing, so flowGraph stays visible and the grid areas
      // stay hidden by their inline styles.
      out.write("\";\n\t\t    var sortField=$(\"#sortField\").val();\n\t\t    var sortType=$(\"#sortType\").val();\n\t\t    if(flowType4Interval =='1' || flowType4Interval=='2' || flowType4Interval=='4')\n\t\t    {\n\t\t    \t document.getElementById(\"flowGraph\").style.display = \"\";\n\t\t    \t \n\t\t    \t document.getElementById(\"topNGraph\").style.display = \"none\";\n\t\t    \t document.getElementById(\"attackDiv\").style.display = \"none\";\n\t\t         document.getElementById(\"alarmDiv\").style.display = \"none\";\n\t\t    }\n\t\t    else if(flowType4Interval=='5')\n\t\t    {\n\t\t    \tdocument.getElementById(\"topNGraph\").style.display = \"\";\n\t\t    \t\n\t\t    \tdocument.getElementById(\"flowGraph\").style.display = \"none\";\n\t\t    \tdocument.getElementById(\"attackDiv\").style.display = \"none\";\n\t\t        document.getElementById(\"alarmDiv\").style.display = \"none\";\n\t\t    }\n\t\t    else if(flowType4Interval =='3')\n\t\t    {\n\t\t    \tdocument.getElementById(\"flowGraph\").style.display = \"none\";\n\t\t    \tdocument.getElementById(\"attackDiv\").style.display = \"none\";\n\t\t    \tdocument.getElementById(\"topNGraph\").style.display = \"none\";\n");
      // Type '6' shows attackDiv. The first data request is sent here, once, without waiting for
      // the refresh switch; each request posts homePageEntityId, passcode and cfNameHF as form
      // fields and asks for plain text. Chart types '1', '2', '4', '7' and '8' go to cbFunction,
      // and for '5' a topnTypeValue other than 2 also goes to cbFunction.
      out.write("\t\t    \t\n\t\t    \tdocument.getElementById(\"alarmDiv\").style.display = \"\";\n\t\t    }\n\t\t    else if(flowType4Interval =='6')\n\t\t    {\n\t\t    \tdocument.getElementById(\"flowGraph\").style.display = \"none\";\n\t\t    \tdocument.getElementById(\"alarmDiv\").style.display = \"none\";\n\t\t    \tdocument.getElementById(\"topNGraph\").style.display = \"none\";\n\t\t    \t\n\t\t    \tdocument.getElementById(\"attackDiv\").style.display = \"\";\n\t\t    }\n\t\t    if(flowType4Interval =='1' || flowType4Interval=='2'|| flowType4Interval=='4' || flowType4Interval=='7' || flowType4Interval=='8')\n\t       \t{\n\t       \t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF}, cbFunction, \"text\");\n\t       \t}\n\t\t    else if(flowType4Interval=='5')\n       \t\t{\n\t\t    \tvar topnTypeValue = $(\"#topnTypeValue\").val();\n\t       \t\tif(2 != topnTypeValue)\n       \t\t\t{\n\t       \t\t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF}, cbFunction, \"text\");\n       \t\t\t}\n\t       \t\telse\n       \t\t\t{\n");
      // When topnTypeValue is 2 the view depends on topnNum: below 11 the bar chart is shown and
      // cbFunction draws it; from 11 up the chart is hidden, ipTopnDiv is shown and ipFlowList
      // fills the grid. Example: topnNum 10 gives the chart, 20 gives the list. Alarm type '3'
      // goes to alarmList and attack type '6' to attackList, the only request that carries
      // sortField and sortType.
      out.write("\t       \t\t\tvar topNum = $(\"#topnNum\").val();\n       \t\t\t\tif (topNum < 11)\n     \t\t\t\t{\n       \t\t\t\t\tdocument.getElementById(\"topNGraph\").style.display = \"\";\n       \t\t    \t \tdocument.getElementById(\"ipTopnDiv\").style.display = \"none\";\n       \t\t\t\t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF}, cbFunction, \"text\");\n     \t\t\t\t}\n       \t\t\t\telse\n       \t\t\t\t{\n       \t\t\t\t\tdocument.getElementById(\"topNGraph\").style.display = \"none\";\n       \t\t    \t \tdocument.getElementById(\"ipTopnDiv\").style.display = \"\";\n       \t\t\t\t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF}, ipFlowList, \"text\");\n       \t\t\t\t}\n       \t\t\t}\n       \t\t}\n\t       \telse if(flowType4Interval =='3')\n\t       \t{\n\t       \t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF}, alarmList, \"text\");\n\t       \t}\n\t       \telse if(flowType4Interval =='6')\n\t       \t{\n\t       \t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF,sortField:sortField,sortType:sortType}, attackList, \"text\");\n");
      // refresh repeats the same request dispatch as the first load, reading topnTypeValue and
      // topnNum again on each call, and ends by scheduling itself. flag records whether a refresh
      // chain is running and is shared with refreshButton.
      out.write("\t       \t}\n\t\t    var flag = true;\n\t\t    function refresh()\n\t\t    {\n\t\t       \tif(flowType4Interval =='1' || flowType4Interval=='2' || flowType4Interval=='4' || flowType4Interval=='7' || flowType4Interval=='8')\n\t\t       \t{\n\t\t       \t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF}, cbFunction, \"text\");\n\t\t       \t}\n\t\t       \telse if(flowType4Interval=='5')\n\t       \t\t{\n\t\t       \t\tvar topnTypeValue = $(\"#topnTypeValue\").val();\n\t\t       \t\tif(2 != topnTypeValue)\n\t       \t\t\t{\n\t\t       \t\t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF}, cbFunction, \"text\");\n\t       \t\t\t}\n\t\t       \t\telse\n\t       \t\t\t{\n\t       \t\t\t\tvar topNum = $(\"#topnNum\").val();\n\t       \t\t\t\tif (topNum < 11)\n\t     \t\t\t\t{\n\t       \t\t\t\t\tdocument.getElementById(\"topNGraph\").style.display = \"\";\n\t       \t\t    \t \tdocument.getElementById(\"ipTopnDiv\").style.display = \"none\";\n\t       \t\t\t\t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF}, cbFunction, \"text\");\n");
      // After each request, refresh re-arms timerPage: 70000 ms for types '2', '4', '5' and '6'
      // and 10000 ms for any other type, so a type '1' chart updates every 10 seconds and an
      // attack list every 70.
      out.write("\t     \t\t\t\t}\n\t       \t\t\t\telse\n\t       \t\t\t\t{\n\t       \t\t\t\t\tdocument.getElementById(\"topNGraph\").style.display = \"none\";\n\t       \t\t    \t \tdocument.getElementById(\"ipTopnDiv\").style.display = \"\";\n\t       \t\t\t\t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF}, ipFlowList, \"text\");\n\t       \t\t\t\t}\n\t       \t\t\t}\n\t       \t\t}\n\t\t       \telse if(flowType4Interval =='3')\n\t\t       \t{\n\t\t       \t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF}, alarmList, \"text\");\n\t\t       \t}\n\t\t       \telse if(flowType4Interval =='6')\n\t\t       \t{\n\t\t       \t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF,sortField:sortField,sortType:sortType}, attackList, \"text\");\n\t\t       \t}\n\t\t        if(flowType4Interval=='2' || flowType4Interval=='4'|| flowType4Interval=='5'|| flowType4Interval =='6')\n\t\t        {\n\t\t        \ttimerPage = setTimeout(refresh, 70000);\n\t\t        }\n\t\t        else\n");
      // refresh also calls addTitle each cycle. refreshButton is polled every 10000 ms: when the
      // parent document's refreshButton value is 1 and flag is true, it calls refresh once and
      // sets flag false, so later polls start no second chain; any other value cancels the pending
      // timeout and sets flag true, so the next poll that sees 1 starts a new chain. cbFunction
      // splits the reply into series on the ￥ character; for type '5' the part before @@ holds the
      // series and the part after it the unit.
      out.write("\t\t        {\n\t\t        \ttimerPage = setTimeout(refresh, 10000);\n\t\t        }\n\t\t    \taddTitle();\n\t\t    }\n\t\t    setInterval(refreshButton, 10000);\n\t\t    function refreshButton()\n\t\t    {\t\t    \t\n\t\t    \t if(parent.document.getElementById(\"refreshButton\").value == 1)\n\t\t\t\t {\n\t\t\t\t    if(flag)\n\t\t\t\t    {\n\t\t\t\t      refresh();\n\t\t\t\t      flag = false;\n\t\t\t\t    }\n\t\t\t\t }\n\t\t    \t else\n\t\t    \t {\n\t\t    \t\t window.clearTimeout(timerPage); \n\t\t    \t\t flag = true;\n\t\t         }\n\t\t    }\n\t\t    function cbFunction(data)\n\t\t\t{\n\t\t\t\tvar unit4Topn = \"\";\n\t\t\t\tif(flowType4Interval=='5')\n\t\t\t\t{\n\t\t    \t\tvar series = data.split(\"@@\")[0].split(\"￥\");\n\t\t    \t\tunit4Topn = data.split(\"@@\")[1];\n\t\t    \t}\n\t\t    \telse\n\t\t    \t{\n\t\t\t\t\tvar series = data.split(\"￥\");\n\t\t\t\t}\n\t\t\t\tif (series.length > 5)\n\t\t\t\t{\n\t\t\t\t\t document.getElementById('flowGraph').style.height=\"75%\";\n\t\t\t\t}\n\t\t\t\tvar seriesArray = [];\n\t\t\t\tfor (var i=0; i<series.length; i++)\n\t\t\t\t{\n\t\t\t\t\tif (series[i].length > 1)\n\t\t\t\t\t{\n\t\t\t\t    \tvar jsonSeries = eval(\"(\" + series[i] + \")\");\n\t\t\t\t    \tif(flowType4Interval=='5')\n");
      // Each part longer than one character is evaluated as an object literal in parentheses and
      // pushed as one series; more than five split parts shrink flowGraph to 75% height. For type
      // '5' each series first passes its ticks to setFlowTopN, which rebuilds options, so the bar
      // options exist before the plot is made. The plot is created empty with those options, then
      // given the data, its axes recomputed and drawn. Tooltips: type '4' shows time=value, other
      // line types add the label, bars show label=value.
      out.write("\t\t\t\t\t\t{\n\t\t\t\t    \t\tsetFlowTopN(jsonSeries.ticks,unit4Topn);\n\t\t\t\t    \t}\n\t\t\t\t\t\tseriesArray.push(jsonSeries);\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t\tvar plot;\n\t\t\t\tif(flowType4Interval=='5')\n\t\t\t\t{\n\t\t\t\t\tvar plot = $.plot($(\"#topNGraph\"), [], options);\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t\tvar plot = $.plot($(\"#flowGraph\"), [], options);\n\t\t\t\t}\n\t\t\t\tplot.setData(seriesArray);\n\t\t\t\tplot.setupGrid();\n\t\t\t    plot.draw();\n\t\t\t    if(flowType4Interval=='5')\n\t\t\t\t{\n\t\t\t\t\t $(\"#topNGraph\").UseTooltip(); \n\t\t\t\t}\n\t\t\t    else if(flowType4Interval=='4')\n\t\t    \t{\n\t\t\t    \t $(\"#flowGraph\").UseTooltip(true, true);\n\t\t    \t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t\t $(\"#flowGraph\").UseTooltip(true); \n\t\t\t\t}\n\t\t\t};\n\t\t\tfunction setFlowTopN(ticksJson,unit4Topn)\n\t\t\t{\n\t\t\t\tvar series = ticksJson.toString().split(\",\");\n\t\t\t\tvar nodata = false;\n\t\t\t\tif(\"\" == series)\n\t\t\t\t{\n\t\t\t\t\tdocument.getElementById('topNGraph').style.height=\"94%\";\n\t\t\t\t\tnodata = true;\n\t\t\t\t\tdocument.getElementById('showChartLegend').innerHTML = \"\"\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t\tdocument.getElementById('topNGraph').style.height=\"78%\";\n\t\t\t\t\tvar array = [];\n");
      // setFlowTopN reads the ticks as a comma-separated list; an empty list means no data, sets
      // topNGraph to 94% and clears the legend. Otherwise the graph is 78% high and the list is
      // paired into [label, value] entries. Legend layout: five columns and a 16-unit label cut;
      // with portalNum above 4 it is four columns, with a 12-unit cut for topnTypeValue 1 or 3,
      // and otherwise the graph grows to 84%. The options then draw centred vertical bars 0.8
      // wide, x axis hidden, y labels from numberFormatForTopXaxis.
      out.write("\t\t\t\t\tfor(var i = 0; i< series.length/2;i++)\n\t\t\t\t\t{\n\t\t\t\t\t\tarray[i] = [series[2*i], series[2*i+1]];\n\t\t\t\t    }\n\t\t\t\t    var columns = 5;\n\t\t\t\t    var cutStrLength = 16;\n\t\t\t\t   \tvar topnTypeValue = $(\"#topnTypeValue\").val();\n\t\t\t\t   \tif(portalNum > 4)\n\t\t\t\t   \t{\n\t\t\t\t   \t\tcolumns = 4;\n\t\t\t\t   \t\tif(1 == topnTypeValue || 3 == topnTypeValue)\n\t\t\t    \t\t{\n\t\t\t\t   \t\t\tcutStrLength = 12;\n\t\t\t\t   \t\t}\n\t\t\t\t   \t}\n\t\t\t\t   \telse\n\t\t\t\t   \t{\n\t\t\t\t   \t\tdocument.getElementById('topNGraph').style.height=\"84%\";\n\t\t\t\t   \t}\n\t\t\t   \t}\n\t\t   \t\toptions = \n\t\t   \t\t{     \n\t\t\t\t\t\n\t\t\t\t\tbars: {show: true ,align: \"center\", barWidth: 0.8,horizontal: false },     \n\t\t\t\t\txaxis : {show: false},   \n\t\t\t\t\tyaxis: {color: \"rgb(50,50,50)\",min:0,tickDecimals:0,\n\t\t        \t\t  tickFormatter:function(v)\n\t\t        \t\t  {\n\t                \t       return numberFormatForTopXaxis(v,unit4Topn,nodata);\n\t               \t   \t  }\n\t                }, \n\t                grid: { hoverable: true, clickable: true, tickColor:'rgb(200,200,200)', borderColor:'#000',borderWidth:1},\n\t\t\t\t\tlegend: { zIndex:-1, show: true, position: \"ne\",noColumns: columns,backgroundColor: \"rgb(255,255,255)\", backgroundOpacity:0,\n");
      // The legend labelFormatter returns an empty string when there is no data; otherwise it
      // wraps the label in an anchor whose title holds the full text and shortens the shown text
      // with cutString when getStrLength exceeds the cut. getStrLength counts characters with
      // codes 0 to 128 as one unit and any other as two; "aé", for example, counts 1 + 2 = 3.
      out.write("\t\t\t\t\t\t\tlabelFormatter:function(v)\n\t\t\t        \t\t{\n\t\t                \t    if(nodata)\n\t                \t    \t{\n\t                \t    \t\treturn \"\";\n\t                \t    \t}\n\t\t\t\t\t\t\t\tif(getStrLength(v) > cutStrLength)\n               \t      \t\t\t{\n               \t      \t\t\t\treturn \"<a title='\"+v+\"'>\" + cutString(v,cutStrLength) + \"</a>\";\n               \t      \t\t\t}\n               \t      \t\t\telse\n               \t      \t\t\t{\n               \t      \t\t\t\treturn \"<a title='\"+v+\"'>\" + v + \"</a>\";\n               \t      \t\t\t}\n\t                \t   \t}, container: $(\"#showChartLegend\")}\n\t\t\t\t}; \n\t\t\t}\n\t\t\tfunction getStrLength(str) \n\t\t\t{   \n        \t\tvar realLength = 0, len = str.length, charCode = -1;\n        \t\tfor (var i = 0; i < len; i++) \n        \t\t{\n            \t\tcharCode = str.charCodeAt(i);\n            \t\tif (charCode >= 0 && charCode <= 128) \n            \t\t{\n            \t\t\trealLength += 1;\n            \t\t}\n            \t\telse \n            \t\t{\n            \t\t\trealLength += 2;\n            \t\t}\n        \t\t}\n        \t\treturn realLength;\n\t\t\t} \n");
      // cutString adds one unit per character and a second one when escape gives more than four
      // characters, so code points above 255 count double, and stops once the count reaches len:
      // it returns the prefix alone if that is the whole string, or the prefix plus "..."
      // otherwise. Example: a 17-letter ASCII string with len 16 gives its first 16 letters
      // followed by "...". attackList then empties the attackList grid and splits the reply into
      // records on a doubled ￥ and into fields on a single ￥.
      out.write("    \t\tfunction cutString(str, len) \n    \t\t{\n\t\t        var str_length = 0;\n\t\t        var str_len = 0;\n\t\t        str_cut = new String();\n\t\t        str_len = str.length;\n\t\t        for (var i = 0; i < str_len; i++) \n\t\t        {\n\t\t            a = str.charAt(i);\n\t\t            str_length++;\n\t\t            if (escape(a).length > 4) \n\t\t            {\n\t\t                str_length++;\n\t\t            }\n\t\t            str_cut = str_cut.concat(a);\n\t\t            if (str_length >= len ) \n\t\t            {\n\t\t                if(str_cut==str)\n\t\t                {\n\t\t                \treturn str_cut;\n\t\t                }\n\t\t                else\n\t\t                {\n\t\t                \tstr_cut = str_cut.concat(\"...\");\n\t\t               \t\treturn str_cut;\n\t\t                }\n\t\t            }\n\t\t        }\n\t\t        if (str_length < len) \n\t\t        {\n\t\t            return str;\n\t\t        }\n\t\t    }\n\t\t\tfunction attackList(data)\n\t\t\t{\n\t\t\t\tLegoTag.delAllGridItem(\"attackList\");\n\t\t\t\tvar attacks = data.split(\"￥￥\");\n\t\t\t\tfor (var i=0; i<attacks.length; i++)\n\t\t\t\t{\n");
      // A record must split into exactly 19 fields; any other count returns from attackList at
      // once, so records after it are not added. Field 8 is appended to WEB_ROOT_ABS_PATH for a
      // link opened with window.open; fields 9 and 10 are passed to openFrameWindow with pageType
      // 0 and 1, and '--' in either drops that link. Fields 0, 1 and 2 are HTML-encoded before
      // they become cell text.
      out.write("\t\t\t\t\tif (attacks[i].length > 1)\n\t\t\t\t\t{\n\t\t\t\t    \tvar columes = attacks[i].split(\"￥\");\n\t\t\t\t    \tif(columes.length != 19)\n\t\t\t\t    \t{\n\t\t\t\t    \t\treturn;\n\t\t\t\t    \t}\n\t\t\t\t    \t\n\t\t\t\t    \tvar reportUrl='<a href=\"javascript:window.open(\\'' + WEB_ROOT_ABS_PATH + columes[8] + '\\');void(0);\">';\n\t\t\t\t    \tvar divertUrl ='<a href=\"javascript:openFrameWindow(\\''+columes[9]+'\\',0)\">';\n\t\t\t\t    \tif('--' == columes[9])\n\t\t\t\t    \t{\n\t\t\t\t    \t\tdivertUrl = \"\";\n\t\t\t\t    \t}\n\t\t\t\t    \tvar pcapUrl ='<a href=\"javascript:openFrameWindow(\\''+columes[10]+'\\',1)\">';\n\t\t\t\t    \tif('--' == columes[10])\n\t\t\t\t    \t{\n\t\t\t\t    \t\tpcapUrl = \"\";\n\t\t\t\t    \t}\n\t\t\t\t    \tcolumes[1] = htmlEncode(columes[1]);\n\t\t\t\t    \tcolumes[2] = htmlEncode(columes[2]);\n\t\t\t\t    \tcolumes[0] = htmlEncode(columes[0]);\n\t\t\t\t\t\tvar rows=[\n\t                    {\n\t                        name:\"zoneIp\",\n\t                        value:columes[0],\n\t                        title:columes[0],\n\t                        body: reportUrl+columes[0]\n\t                    },{\n\t                        name:\"zoneName\",\n");
      // Each row object pairs a grid column name with value, title and body; zoneIp's body is
      // prefixed with the window.open link. The server-side s:if that follows decides whether a
      // direction object is written into this array.
      out.write("\t                        value:columes[1],\n\t                        title:columes[1],\n\t                        body:columes[1]\n\t                    },{\n\t                        name:\"deviceName\",\n\t                        value:columes[2],\n\t                        title:columes[2],\n\t                        body:columes[2]\n\t                    }\n\t                    ,{\n\t                        name:\"status\",\n\t                        value:columes[3],\n\t                        title:columes[3],\n\t                        body:columes[3]\n\t                    }\n\t                    ");
      //  s:if
      org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jsp_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
      boolean _jspx_th_s_if_0_reused = false;
      try {
        _jspx_th_s_if_0.setPageContext(_jspx_page_context);
        _jspx_th_s_if_0.setParent(null);
        // Evaluated on the server against isSupportOutboundStr: when it equals 'true' the
        // direction object, taken from field 11, is written into the script, matching the
        // direction column that only the wide attack grid declares.
        _jspx_th_s_if_0.setTest("isSupportOutboundStr== 'true'");
        // For body tags, doStartTag chooses how the body runs: SKIP_BODY skips it,
        // EVAL_BODY_INCLUDE writes it straight to the current writer, and any other result makes
        // it go into a BodyContent pushed on the page context.
        int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            // startBufferedBody pushes a BodyContent and hands it to the tag; out points at it
            // until popBody below.
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_0);
          }
          do {
            out.write("\n\t                    ,{\n\t                        name:\"direction\",\n\t                        value:columes[11],\n\t                        title:columes[11],\n\t                        body:columes[11]\n\t                    }\n\t                    ");
            // doAfterBody returning EVAL_BODY_AGAIN would write the body once more; any other
            // value ends the loop, so the body is written at least once when it is entered.
            int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            // popBody restores the enclosing writer before doEndTag, so the tag can use its
            // buffered content and later output goes to the right place.
            out = _jspx_page_context.popBody();
          }
        }
        // doEndTag runs whether or not the body was written; SKIP_PAGE ends the page as for the
        // head tag.
        if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        // The handler goes back to the shared s:if pool, from which the following s:if blocks in
        // this request take their handlers.
        _jsp_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
        _jspx_th_s_if_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
      }
      // Fixed row objects follow: fields 4 and 5 for ipInPeakKbps and ipInPeakPps, 12 and 13 for
      // ipAttackPeakKbps and ipAttackPeakPps, 14 and 15 for tcpNewConnNum and tcpCurConnNum, then
      // 16 to 18 for attackType, attackTime and duration. These names match the columns of the
      // wide attack grid.
      out.write("\n\t                    ,{\n\t                        name:\"ipInPeakKbps\",\n\t                        value:columes[4],\n\t                        title:columes[4],\n\t                        body:columes[4]\n\t                    }\n\t                    ,{\n\t                        name:\"ipInPeakPps\",\n\t                        value:columes[5],\n\t                        title:columes[5],\n\t                        body:columes[5]\n\t                    }\n\t                    ,{\n\t                        name:\"ipAttackPeakKbps\",\n\t                        value:columes[12],\n\t                        title:columes[12],\n\t                        body:columes[12]\n\t                    },\n\t                    {\n\t                        name:\"ipAttackPeakPps\",\n\t                        value:columes[13],\n\t                        title:columes[13],\n\t                        body:columes[13]\n\t                    },\n\t                    {\n\t                        name:\"tcpNewConnNum\",\n\t                        value:columes[14],\n\t                        title:columes[14],\n");
      out.write("\t                        body:columes[14]\n\t                    },{\n\t                        name:\"tcpCurConnNum\",\n\t                        value:columes[15],\n\t                        title:columes[15],\n\t                        body:columes[15]\n\t                    },{\n\t                        name:\"attackType\",\n\t                        value:columes[16],\n\t                        title:columes[16],\n\t                        body:columes[16]\n\t                    },{\n\t                        name:\"attackTime\",\n\t                        value:columes[17],\n\t                        title:columes[17],\n\t                        body:columes[17]\n\t                    },{\n\t                        name:\"duration\",\n\t                        value:columes[18],\n\t                        title:columes[18],\n\t                        body:columes[18]\n\t                    }\n\t                    ");
      //  s:if
      org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jsp_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
      boolean _jspx_th_s_if_1_reused = false;
      try {
        _jspx_th_s_if_1.setPageContext(_jspx_page_context);
        _jspx_th_s_if_1.setParent(null);
        // The divert cell enters the row only when isAuthority grants the permission key
        // atic.bis.trafficDivert.search, the same key as the needAuth of the divert column in both
        // attack grids.
        _jspx_th_s_if_1.setTest("isAuthority('atic.bis.trafficDivert.search')");
        int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_1);
          }
          do {
            // The divert cell shows field 6 prefixed with divertUrl, which is empty when field 9
            // is '--'.
            out.write("\n\t                    ,{\n\t                        name:\"divert\",\n\t                        value:columes[6],\n\t                        title:columes[6],\n\t                        body:divertUrl + columes[6]\n\t                    }\n\t                    ");
            int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        if (_jspx_th_s_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jsp_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
        _jspx_th_s_if_1_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_1, _jsp_getInstanceManager(), _jspx_th_s_if_1_reused);
      }
      out.write("\n\t                    ");
      //  s:if
      org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_2 = (org.apache.struts2.views.jsp.IfTag) _jsp_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
      boolean _jspx_th_s_if_2_reused = false;
      try {
        _jspx_th_s_if_2.setPageContext(_jspx_page_context);
        _jspx_th_s_if_2.setParent(null);
        // Same rule for the pcap cell with the permission key atic.bis.pcapCapture.task.search,
        // matching the needAuth of both pcap columns.
        _jspx_th_s_if_2.setTest("isAuthority('atic.bis.pcapCapture.task.search')");
        int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_2);
          }
          do {
            // The pcap cell shows field 7 prefixed with pcapUrl, which is empty when field 10 is
            // '--'.
            out.write("\n\t                    ,{\n\t                        name:\"pcap\",\n\t                        value:columes[7],\n\t                        title:columes[7],\n\t                        body:pcapUrl + columes[7]\n\t                    }\n\t                    ");
            int evalDoAfterBody = _jspx_th_s_if_2.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        if (_jspx_th_s_if_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jsp_tagPool_s_if_test.reuse(_jspx_th_s_if_2);
        _jspx_th_s_if_2_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_2, _jsp_getInstanceManager(), _jspx_th_s_if_2_reused);
      }
      // Closes the row array and adds it to the attackList grid. UseTooltip binds a plothover
      // handler to a plot area; previousPoint and previousLabel, shared by all plots on the page,
      // let it skip redrawing while the pointer stays on the same point of the same series. Both
      // coordinates are HTML-encoded first; with showTime and showLegend the tooltip reads
      // time=value without the series label.
      out.write("\n\t                    ];\n\t\t                LegoTag.addGridItem(\"attackList\", rows);\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t}\n\t\t\tvar previousPoint = null, previousLabel = null;\n\t\t\t$.fn.UseTooltip = function (showTime, showLegend) \n\t\t\t{     \n\t\t\t\t$(this).bind(\"plothover\", function (event, pos, item) \n\t\t\t\t{         \n\t\t\t\t\tif (item) \n\t\t\t\t\t{             \n\t\t\t\t\t\tif ((previousLabel != item.series.label) || (previousPoint != item.dataIndex)) \n\t\t\t\t\t\t{                 \n\t\t\t\t\t\t\tpreviousPoint = item.dataIndex;                 \n\t\t\t\t\t\t\tpreviousLabel = item.series.label;                 \n\t\t\t\t\t\t\t$(\"#tooltip\").remove();                   \n\t\t\t\t\t\t\tvar x = htmlEncode(item.datapoint[0]);  \n\t\t\t\t\t\t\tvar y = htmlEncode(item.datapoint[1]);                   \n\t\t\t\t\t\t\tvar color = item.series.color;                   \n\t\t\t\t\t\t\tif(showTime)\n\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\tif(showLegend)\n\t\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\t\tshowTooltip(item.pageX,         \n\t\t\t\t\t\t\t\t\t\t\titem.pageY,                         \n\t\t\t\t\t\t\t\t\t\t\tcolor,                         \n\t\t\t\t\t\t\t\t\t\t\t\"<strong>\"+ dataFormat(x) + \"</strong>=<strong>\" + numberFormat(y) + \"</strong> \");\n");
      // With showTime alone the label comes first, as label: time=value; without showTime only
      // label=value is shown, and only for a non-blank label. Leaving every point removes the
      // tooltip and resets previousPoint. dataFormat turns a millisecond time into local HH:MM by
      // prefixing "0" and dropping it again when that yields three characters: 9 becomes "09",
      // while 14 becomes "014" and then "14".
      out.write("\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\telse\n\t\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\t\tshowTooltip(item.pageX,         \n\t\t\t\t\t\t\t\t\t\t\titem.pageY,                         \n\t\t\t\t\t\t\t\t\t\t\tcolor,                         \n\t\t\t\t\t\t\t\t\t\t\t\"<strong>\" + item.series.label + \": \" + dataFormat(x) + \"</strong>=<strong>\" + numberFormat(y) + \"</strong> \");\n\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\telse\n\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\tif(item.series.label.trim() != \"\")\n\t\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\t\tshowTooltip(item.pageX,         \n\t\t\t\t\t\t\t\t\t\t\titem.pageY,                         \n\t\t\t\t\t\t\t\t\t\t\tcolor,                         \n\t\t\t\t\t\t\t\t\t\t\t\"<strong>\" + item.series.label + \"</strong>=<strong>\" + numberFormat(y) + \"</strong> \");\n\t\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t}\n\t\t\t\t\t\t}         \n\t\t\t\t\t} \n\t\t\t\t\telse \n\t\t\t\t\t{             \n\t\t\t\t\t\t$(\"#tooltip\").remove();             \n\t\t\t\t\t\tpreviousPoint = null;         \n\t\t\t\t\t}    \n\t\t\t\t}); \n\t\t\t}; \n\t\t\tfunction dataFormat(time)\n\t\t\t{\n\t\t\t\tvar d= new Date();\n\t\t\t\td.setTime(time);\n\t\t\t\tvar hours =\"0\" + d.getHours();\n\t\t\t\tvar minutes =\"0\" + d.getMinutes();\n\t\t\t\tif(hours.length > 2)\n\t\t\t\t{\n\t\t\t\t\thours = hours.substring(1,hours.length);\n");
      // showTooltip places the box to the right of the pointer (left = x + 10) when x lies in the
      // left half of the Flot overlay, and otherwise anchors its right edge at overlay width − x +
      // 20, keeping it left of the pointer. Example: width 600 and x 400 give right 220. The box
      // starts hidden and fades in over 200 ms.
      out.write("\t\t\t\t}\n\t\t\t\tif(minutes.length > 2)\n\t\t\t\t{\n\t\t\t\t\tminutes = minutes.substring(1,minutes.length);\n\t\t\t\t}\n\t\t\t\treturn hours + \":\" + minutes;\n\t\t\t}\n\t\t\tfunction showTooltip(x, y, color, contents) \n\t\t\t{    \n\t\t\t\tif(x<$('.flot-overlay').width()/2){\n\t\t\t\t\t$('<div id=\"tooltip\">' + contents + '</div>').css({         \n\t\t\t\t\t\tposition: 'absolute',         \n\t\t\t\t\t\tdisplay: 'none',         \n\t\t\t\t\t\ttop: y,         \n\t\t\t\t\t\tleft: x + 10,         \n\t\t\t\t\t\tpadding: '3px',         \n\t\t\t\t\t\t'font-size': '10px',         \n\t\t\t\t\t\t'border-radius': '5px',         \n\t\t\t\t\t\t'background-color': '#fff',         \n\t\t\t\t\t\t'font-family': 'arial,宋体',         \n\t\t\t\t\t\topacity: 0.9\n\t\t\t\t\t}).appendTo(\"body\").fadeIn(200); \n\t\t\t\t}else{\n\t\t\t\t\t$('<div id=\"tooltip\">' + contents + '</div>').css({         \n\t\t\t\t\t\tposition: 'absolute',         \n\t\t\t\t\t\tdisplay: 'none',         \n\t\t\t\t\t\ttop: y,         \n\t\t\t\t\t\tright:$('.flot-overlay').width()-x+20,\n\t\t\t\t\t\tpadding: '3px',         \n\t\t\t\t\t\t'font-size': '10px',         \n\t\t\t\t\t\t'border-radius': '5px',         \n\t\t\t\t\t\t'background-color': '#fff',         \n");
      // alarmList empties the alarmList grid and splits records the same way as attackList, but
      // each record needs exactly four fields, or the function returns. picUrl starts as the
      // Critical image, and field 0 may pick another below.
      out.write("\t\t\t\t\t\t'font-family': 'arial,宋体',         \n\t\t\t\t\t\topacity: 0.9\n\t\t\t\t\t}).appendTo(\"body\").fadeIn(200);\n\t\t\t\t}\n\t\t\t}\n\t\t\tfunction alarmList(data)\n\t\t\t{\n\t\t\t\tLegoTag.delAllGridItem(\"alarmList\");\n\t\t\t\tvar alarms = data.split(\"￥￥\");\n\t\t\t\tfor (var i=0; i<alarms.length; i++)\n\t\t\t\t{\n\t\t\t\t\tif (alarms[i].length > 1)\n\t\t\t\t\t{\n\t\t\t\t    \tvar columes = alarms[i].split(\"￥\");\n\t\t\t\t    \tif(columes.length != 4)\n\t\t\t\t    \t{\n\t\t\t\t    \t\treturn;\n\t\t\t\t    \t}\n\t\t\t\t    \tvar picUrl = '<img align=\"top\" src=\"");
      //  s:url
      org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_5 = (org.apache.struts2.views.jsp.URLTag) _jsp_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
      boolean _jspx_th_s_url_5_reused = false;
      try {
        _jspx_th_s_url_5.setPageContext(_jspx_page_context);
        _jspx_th_s_url_5.setParent(null);
        // Critical.gif stays in place for any field 0 other than "1", "2" or "3".
        _jspx_th_s_url_5.setValue("/vsm/atic/resource/skins/images/Critical.gif");
        _jspx_th_s_url_5.doStartTag();
        if (_jspx_th_s_url_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jsp_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_5);
        _jspx_th_s_url_5_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_5, _jsp_getInstanceManager(), _jspx_th_s_url_5_reused);
      }
      // Field 0 equal to "1" selects the Info image.
      out.write("\" />';\n\t\t\t\t    \tif(columes[0] == \"1\")\n\t\t\t\t    \t{\n\t\t\t\t    \t\tpicUrl = '<img align=\"top\"  src=\"");
      //  s:url
      org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_6 = (org.apache.struts2.views.jsp.URLTag) _jsp_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
      boolean _jspx_th_s_url_6_reused = false;
      try {
        _jspx_th_s_url_6.setPageContext(_jspx_page_context);
        _jspx_th_s_url_6.setParent(null);
        // Each image URL is built on the server by its own s:url block and written inside the
        // script's quoted HTML.
        _jspx_th_s_url_6.setValue("/vsm/atic/resource/skins/images/Info.gif");
        _jspx_th_s_url_6.doStartTag();
        if (_jspx_th_s_url_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jsp_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_6);
        _jspx_th_s_url_6_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_6, _jsp_getInstanceManager(), _jspx_th_s_url_6_reused);
      }
      // Field 0 equal to "2" selects the Warning image.
      out.write("\" />';\n\t\t\t\t    \t}\n\t\t\t\t    \telse if(columes[0] == \"2\")\n\t\t\t\t    \t{\n\t\t\t\t    \t\tpicUrl = '<img align=\"top\" src=\"");
      //  s:url
      org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_7 = (org.apache.struts2.views.jsp.URLTag) _jsp_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
      boolean _jspx_th_s_url_7_reused = false;
      try {
        _jspx_th_s_url_7.setPageContext(_jspx_page_context);
        _jspx_th_s_url_7.setParent(null);
        _jspx_th_s_url_7.setValue("/vsm/atic/resource/skins/images/Warning.gif");
        _jspx_th_s_url_7.doStartTag();
        if (_jspx_th_s_url_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jsp_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_7);
        _jspx_th_s_url_7_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_7, _jsp_getInstanceManager(), _jspx_th_s_url_7_reused);
      }
      // Field 0 equal to "3" selects the Major image.
      out.write("\" />';\n\t\t\t\t    \t}\n\t\t\t\t    \telse if(columes[0] == \"3\")\n\t\t\t\t    \t{\n\t\t\t\t    \t\tpicUrl = '<img align=\"top\" src=\"");
      //  s:url
      org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_8 = (org.apache.struts2.views.jsp.URLTag) _jsp_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
      boolean _jspx_th_s_url_8_reused = false;
      try {
        _jspx_th_s_url_8.setPageContext(_jspx_page_context);
        _jspx_th_s_url_8.setParent(null);
        _jspx_th_s_url_8.setValue("/vsm/atic/resource/skins/images/Major.gif");
        _jspx_th_s_url_8.doStartTag();
        if (_jspx_th_s_url_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jsp_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_8);
        _jspx_th_s_url_8_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_8, _jsp_getInstanceManager(), _jspx_th_s_url_8_reused);
      }
      // Field 3, the description, is HTML-encoded; the row shows the image before field 1 in
      // severityStr, then field 2 in alarmTimeStr. ipFlowList clears its grid and needs exactly
      // three fields per record, or it returns.
      out.write("\" />';\n\t\t\t\t    \t}\n\t\t\t\t    \tcolumes[3] = htmlEncode(columes[3]);\n\t\t\t\t\t\tvar rows=[\n\t                    {\n\t                        name:\"severityStr\",\n\t                        value:columes[1],\n\t                        title:columes[1],\n\t                        body: picUrl+columes[1]\n\t                    },{\n\t                        name:\"alarmTimeStr\",\n\t                        value:columes[2],\n\t                        title:columes[2],\n\t                        body:columes[2]\n\t                    },{\n\t                        name:\"desc\",\n\t                        value:columes[3],\n\t                        title:columes[3],\n\t                        body:columes[3]\n\t                    }];\n\t\t                LegoTag.addGridItem(\"alarmList\", rows);\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t}\n\t\t\tfunction ipFlowList(data)\n\t\t\t{\n\t\t\t\tLegoTag.delAllGridItem(\"ipFlowList\");\n\t\t\t\tvar ipFlow = data.split(\"￥￥\");\n\t\t\t\tfor (var i=0; i<ipFlow.length; i++)\n\t\t\t\t{\n\t\t\t\t\tif (ipFlow[i].length > 1)\n\t\t\t\t\t{\n\t\t\t\t    \tvar columes = ipFlow[i].split(\"￥\");\n\t\t\t\t    \tif(columes.length != 3)\n");
      // ipFlowList maps the three fields to topNum, zoneIp and flow and adds one row per record;
      // the DOM-ready callback closes after it. addTitle gets the document of the frame funcFrm
      // through LegoTag and copies each panel header's text into its title attribute, so the full
      // header text shows on hover.
      out.write("\t\t\t\t    \t{\n\t\t\t\t    \t\treturn;\n\t\t\t\t    \t}\n\t\t\t\t\t\tvar rows=[\n\t                    {\n\t                        name:\"topNum\",\n\t                        value:columes[0],\n\t                        title:columes[0],\n\t                        body: columes[0]\n\t                    },{\n\t                        name:\"zoneIp\",\n\t                        value:columes[1],\n\t                        title:columes[1],\n\t                        body:columes[1]\n\t                    },{\n\t                        name:\"flow\",\n\t                        value:columes[2],\n\t                        title:columes[2],\n\t                        body:columes[2]\n\t                    }];\n\t\t                LegoTag.addGridItem(\"ipFlowList\", rows);\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t}\n\t\t});\n    \tfunction addTitle(){\n    \t\tvar document = LegoTag.getDocument('funcFrm');\n    \t\tvar domArray = document.getElementsByClassName('x-panel-header-text');\n    \t\tfor(var i = 0;i<domArray.length;i++)\n    \t\t{\n    \t\t\tdomArray[i].setAttribute('title',domArray[i].textContent);\n    \t\t}\n    \t}\n");
      // addTitle runs once while the head is parsed and again each refresh cycle. The body starts
      // with flowGraph (visible, 91% high) and topNGraph (hidden, 78%), the two chart targets, and
      // the showChartLegend container that every options object names.
      out.write("    \taddTitle();\n\t</script>\n    </head>\n\t<body>\n\t\t<div id=\"flowGraph\" align=\"left\" style=\"margin-top:1px;width:98%;height:91%;\"></div>\n\t\t<div id=\"topNGraph\" align=\"left\" style=\"margin-top:1px;width:98%;height:78%;display:none;\"></div>\n\t\t<div id=\"showChartLegend\" align=\"left\"></div>\n\t\t");
      //  lego:window
      com.hs.lego.ui.tag.WindowTag _jspx_th_lego_window_0 = (com.hs.lego.ui.tag.WindowTag) _jsp_tagPool_lego_window.get(com.hs.lego.ui.tag.WindowTag.class);
      boolean _jspx_th_lego_window_0_reused = false;
      try {
        _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_window_0.setParent(null);
        // The lego window wraps the three grid areas; its doStartTag result decides, as for s:if,
        // whether the body is skipped, written directly or buffered.
        int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_window_0);
          }
          do {
            // alarmDiv starts hidden; the script shows it only for type '3'.
            out.write("\n\t\t<div id=\"alarmDiv\" align=\"center\"  style=\"width:100%;height:98%;display:none\">\n\t\t\t\t\t");
            //  lego:grid
            com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_0 = (com.hs.lego.tags.tag.GridTag) _jsp_tagPool_lego_grid_width_list_id.get(com.hs.lego.tags.tag.GridTag.class);
            boolean _jspx_th_lego_grid_0_reused = false;
            try {
              _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
              // Nested handlers get the enclosing handler as parent, which lets a child tag reach
              // its container through the tag parent chain.
              _jspx_th_lego_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
              // id and list are both alarmList, the name the script passes to
              // LegoTag.delAllGridItem and LegoTag.addGridItem; renaming one side breaks the
              // refresh.
              _jspx_th_lego_grid_0.setId("alarmList");
              _jspx_th_lego_grid_0.setList("alarmList");
              _jspx_th_lego_grid_0.setWidth("100%");
              int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
              if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_grid_0);
                }
                do {
                  out.write("\n\t\t\t\t\t\t\t");
                  //  lego:column
                  com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
                  boolean _jspx_th_lego_column_0_reused = false;
                  try {
                    _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
                    _jspx_th_lego_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
                    // Column names match the name keys of the row objects built in alarmList:
                    // severityStr, alarmTimeStr and desc.
                    _jspx_th_lego_column_0.setName("severityStr");
                    _jspx_th_lego_column_0.setAlign("center");
                    _jspx_th_lego_column_0.setWidth("70px");
                    // Heads are OGNL expressions in %{...} that call getText, so the header text
                    // comes from the message resources for the current locale.
                    _jspx_th_lego_column_0.setHead("%{getText('atic.homepage.common.alarm.table.severity')}");
                    int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
                    if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                      if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_0);
                      }
                      do {
                        // The column body is only whitespace; each column is defined by its
                        // attributes alone.
                        out.write("\n\t\t\t\t\t\t\t");
                        int evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                      if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                      }
                    }
                    if (_jspx_th_lego_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                      return;
                    }
                    // Column handlers are returned to the shared column pool in order, so the next
                    // column block can take the same handler.
                    _jsp_tagPool_lego_column_width_name_head_align.reuse(_jspx_th_lego_column_0);
                    _jspx_th_lego_column_0_reused = true;
                  } finally {
                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
                  }
                  out.write("\n\t\t\t\t\t\t\t");
                  //  lego:column
                  com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
                  boolean _jspx_th_lego_column_1_reused = false;
                  try {
                    _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
                    _jspx_th_lego_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
                    _jspx_th_lego_column_1.setName("alarmTimeStr");
                    _jspx_th_lego_column_1.setAlign("center");
                    _jspx_th_lego_column_1.setWidth("95px");
                    _jspx_th_lego_column_1.setHead("%{getText('atic.homepage.common.alarm.table.time')}");
                    int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
                    if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                      if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_1);
                      }
                      do {
                        out.write("\n\t\t\t\t\t\t\t");
                        int evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                      if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                      }
                    }
                    if (_jspx_th_lego_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                      return;
                    }
                    _jsp_tagPool_lego_column_width_name_head_align.reuse(_jspx_th_lego_column_1);
                    _jspx_th_lego_column_1_reused = true;
                  } finally {
                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
                  }
                  out.write("\n\t\t\t\t\t\t\t");
                  //  lego:column
                  com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
                  boolean _jspx_th_lego_column_2_reused = false;
                  try {
                    _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
                    _jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
                    _jspx_th_lego_column_2.setName("desc");
                    // The desc column sets a title expression, %{desc}, and no width or alignment.
                    _jspx_th_lego_column_2.setTitle("%{desc}");
                    _jspx_th_lego_column_2.setHead("%{getText('atic.homepage.common.alarm.table.desc')}");
                    int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
                    if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_2);
                      }
                      do {
                        out.write("\n\t\t\t\t\t\t\t");
                        int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                      }
                    }
                    if (_jspx_th_lego_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                      return;
                    }
                    _jsp_tagPool_lego_column_title_name_head.reuse(_jspx_th_lego_column_2);
                    _jspx_th_lego_column_2_reused = true;
                  } finally {
                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
                  }
                  out.write("\n\t\t\t       \t ");
                  // The grid's own doAfterBody ends its body loop after all three columns have
                  // run.
                  int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              if (_jspx_th_lego_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
              }
              _jsp_tagPool_lego_grid_width_list_id.reuse(_jspx_th_lego_grid_0);
              _jspx_th_lego_grid_0_reused = true;
            } finally {
              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
            }
            // ipTopnDiv is shown only for type '5' with topnTypeValue 2 and topnNum of 11 or more.
            out.write("\n\t\t</div>\n\t\t<div id=\"ipTopnDiv\" align=\"center\"  style=\"width:100%;height:98%;display:none\">\n\t\t\t\t\t");
            //  lego:grid
            com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_1 = (com.hs.lego.tags.tag.GridTag) _jsp_tagPool_lego_grid_width_list_id.get(com.hs.lego.tags.tag.GridTag.class);
            boolean _jspx_th_lego_grid_1_reused = false;
            try {
              _jspx_th_lego_grid_1.setPageContext(_jspx_page_context);
              _jspx_th_lego_grid_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
              // Named ipFlowList to match the grid name that the ipFlowList script function clears
              // and fills.
              _jspx_th_lego_grid_1.setId("ipFlowList");
              _jspx_th_lego_grid_1.setList("ipFlowList");
              _jspx_th_lego_grid_1.setWidth("100%");
              int _jspx_eval_lego_grid_1 = _jspx_th_lego_grid_1.doStartTag();
              if (_jspx_eval_lego_grid_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_grid_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_grid_1);
                }
                do {
                  out.write("\n\t\t\t\t\t\t\t");
                  //  lego:column
                  com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
                  boolean _jspx_th_lego_column_3_reused = false;
                  try {
                    _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
                    _jspx_th_lego_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_1);
                    _jspx_th_lego_column_3.setName("topNum");
                    _jspx_th_lego_column_3.setAlign("center");
                    // Widths of 10%, 50% and 40% fill the grid width exactly; topNum has an empty
                    // head.
                    _jspx_th_lego_column_3.setWidth("10%");
                    _jspx_th_lego_column_3.setHead("");
                    int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
                    if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_3);
                      }
                      do {
                        out.write("\n\t\t\t\t\t\t\t");
                        int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                      }
                    }
                    if (_jspx_th_lego_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                      return;
                    }
                    _jsp_tagPool_lego_column_width_name_head_align.reuse(_jspx_th_lego_column_3);
                    _jspx_th_lego_column_3_reused = true;
                  } finally {
                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
                  }
                  out.write("\n\t\t\t\t\t\t\t");
                  //  lego:column
                  com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
                  boolean _jspx_th_lego_column_4_reused = false;
                  try {
                    _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
                    _jspx_th_lego_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_1);
                    _jspx_th_lego_column_4.setName("zoneIp");
                    _jspx_th_lego_column_4.setAlign("center");
                    _jspx_th_lego_column_4.setWidth("50%");
                    _jspx_th_lego_column_4.setHead("%{getText('atic.bis.locationCustom.ipAddress')}");
                    int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
                    if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                      if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_4);
                      }
                      do {
                        out.write("\n\t\t\t\t\t\t\t");
                        int evalDoAfterBody = _jspx_th_lego_column_4.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                      if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                      }
                    }
                    if (_jspx_th_lego_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                      return;
                    }
                    _jsp_tagPool_lego_column_width_name_head_align.reuse(_jspx_th_lego_column_4);
                    _jspx_th_lego_column_4_reused = true;
                  } finally {
                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_4, _jsp_getInstanceManager(), _jspx_th_lego_column_4_reused);
                  }
                  out.write("\n\t\t\t\t\t\t\t");
                  //  lego:column
                  com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
                  boolean _jspx_th_lego_column_5_reused = false;
                  try {
                    _jspx_th_lego_column_5.setPageContext(_jspx_page_context);
                    _jspx_th_lego_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_1);
                    _jspx_th_lego_column_5.setName("flow");
                    _jspx_th_lego_column_5.setAlign("center");
                    _jspx_th_lego_column_5.setWidth("40%");
                    // The flow head is chosen on the server: statisticType4IpTopn equal to 1
                    // selects the avg message, any other value the max message.
                    _jspx_th_lego_column_5.setHead("%{statisticType4IpTopn==1 ? getText('atic.analysis.common.flux.avg') : getText('atic.analysis.common.flux.max')}");
                    int _jspx_eval_lego_column_5 = _jspx_th_lego_column_5.doStartTag();
                    if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                      if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_5);
                      }
                      do {
                        out.write("\n\t\t\t\t\t\t\t");
                        int evalDoAfterBody = _jspx_th_lego_column_5.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                      if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                      }
                    }
                    if (_jspx_th_lego_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                      return;
                    }
                    _jsp_tagPool_lego_column_width_name_head_align.reuse(_jspx_th_lego_column_5);
                    _jspx_th_lego_column_5_reused = true;
                  } finally {
                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_5, _jsp_getInstanceManager(), _jspx_th_lego_column_5_reused);
                  }
                  out.write("\n\t\t\t       \t ");
                  int evalDoAfterBody = _jspx_th_lego_grid_1.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_lego_grid_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              if (_jspx_th_lego_grid_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
              }
              _jsp_tagPool_lego_grid_width_list_id.reuse(_jspx_th_lego_grid_1);
              _jspx_th_lego_grid_1_reused = true;
            } finally {
              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_1, _jsp_getInstanceManager(), _jspx_th_lego_grid_1_reused);
            }
            // attackDiv is shown only for type '6'; inside it one of two attackList grids is
            // written, depending on isSupportOutboundStr.
            out.write("\n\t\t</div>\n\t\t<div id=\"attackDiv\" align=\"center\"  style=\"width:100%;height:98%;display:none\">\n\t\t\t\t");
            //  s:if
            org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_3 = (org.apache.struts2.views.jsp.IfTag) _jsp_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
            boolean _jspx_th_s_if_3_reused = false;
            try {
              _jspx_th_s_if_3.setPageContext(_jspx_page_context);
              _jspx_th_s_if_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
              // Same test as the one that adds the direction field to the script rows, so the grid
              // with a direction column is written exactly when the rows carry a direction entry;
              // when the test is false, the s:else below writes the narrow grid instead.
              _jspx_th_s_if_3.setTest("isSupportOutboundStr=='true'");
              int _jspx_eval_s_if_3 = _jspx_th_s_if_3.doStartTag();
              if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_3);
                }
                do {
                  out.write("\n\t\t\t\t\t");
                  //  lego:grid
                  com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_2 = (com.hs.lego.tags.tag.GridTag) _jsp_tagPool_lego_grid_width_list_id.get(com.hs.lego.tags.tag.GridTag.class);
                  boolean _jspx_th_lego_grid_2_reused = false;
                  try {
                    _jspx_th_lego_grid_2.setPageContext(_jspx_page_context);
                    // The grid's parent is the s:if handler, not the window, because it is nested
                    // in the if body.
                    _jspx_th_lego_grid_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
                    // Both attack grids use id and list attackList, so the attackList script
                    // function works with either one.
                    _jspx_th_lego_grid_2.setId("attackList");
                    _jspx_th_lego_grid_2.setList("attackList");
                    _jspx_th_lego_grid_2.setWidth("100%");
                    int _jspx_eval_lego_grid_2 = _jspx_th_lego_grid_2.doStartTag();
                    if (_jspx_eval_lego_grid_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                      if (_jspx_eval_lego_grid_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_grid_2);
                      }
                      do {
                        out.write("\n\t\t\t\t\t\t\t");
                        //  lego:column
                        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_6 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
                        boolean _jspx_th_lego_column_6_reused = false;
                        try {
                          _jspx_th_lego_column_6.setPageContext(_jspx_page_context);
                          _jspx_th_lego_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
                          _jspx_th_lego_column_6.setName("zoneIp");
                          _jspx_th_lego_column_6.setAlign("center");
                          // Widths in this grid sum to 100% when all sixteen columns show:
                          // 6+9+6+4+4 for the first five, eight columns at 7%, then 5, 4 and 6,
                          // that is 29 + 56 + 15.
                          _jspx_th_lego_column_6.setWidth("6%");
                          _jspx_th_lego_column_6.setHead("%{getText('atic.homepage.common.ip')}");
                          int _jspx_eval_lego_column_6 = _jspx_th_lego_column_6.doStartTag();
                          if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_6);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_column_6.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _jsp_tagPool_lego_column_width_name_head_align.reuse(_jspx_th_lego_column_6);
                          _jspx_th_lego_column_6_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_6, _jsp_getInstanceManager(), _jspx_th_lego_column_6_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t");
                        //  lego:column
                        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_7 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
                        boolean _jspx_th_lego_column_7_reused = false;
                        try {
                          _jspx_th_lego_column_7.setPageContext(_jspx_page_context);
                          _jspx_th_lego_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
                          _jspx_th_lego_column_7.setName("zoneName");
                          _jspx_th_lego_column_7.setAlign("center");
                          _jspx_th_lego_column_7.setWidth("9%");
                          _jspx_th_lego_column_7.setHead("%{getText('atic.report.zone.zonename')}");
                          int _jspx_eval_lego_column_7 = _jspx_th_lego_column_7.doStartTag();
                          if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_7);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_column_7.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _jsp_tagPool_lego_column_width_name_head_align.reuse(_jspx_th_lego_column_7);
                          _jspx_th_lego_column_7_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_7, _jsp_getInstanceManager(), _jspx_th_lego_column_7_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t");
                        //  lego:column
                        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_8 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
                        boolean _jspx_th_lego_column_8_reused = false;
                        try {
                          _jspx_th_lego_column_8.setPageContext(_jspx_page_context);
                          _jspx_th_lego_column_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
                          _jspx_th_lego_column_8.setName("deviceName");
                          // Columns from here on set a title expression naming their own field
                          // instead of an alignment.
                          _jspx_th_lego_column_8.setTitle("%{deviceName}");
                          _jspx_th_lego_column_8.setWidth("6%");
                          _jspx_th_lego_column_8.setHead("%{getText('atic.homepage.common.attack.table.dev')}");
                          int _jspx_eval_lego_column_8 = _jspx_th_lego_column_8.doStartTag();
                          if (_jspx_eval_lego_column_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_column_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_8);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_column_8.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_column_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_column_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _jsp_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_8);
                          _jspx_th_lego_column_8_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_8, _jsp_getInstanceManager(), _jspx_th_lego_column_8_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t");
                        //  lego:column
                        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_9 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
                        boolean _jspx_th_lego_column_9_reused = false;
                        try {
                          _jspx_th_lego_column_9.setPageContext(_jspx_page_context);
                          _jspx_th_lego_column_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
                          _jspx_th_lego_column_9.setName("status");
                          _jspx_th_lego_column_9.setTitle("%{status}");
                          _jspx_th_lego_column_9.setWidth("4%");
                          _jspx_th_lego_column_9.setHead("%{getText('atic.homepage.common.attack.table.status')}");
                          int _jspx_eval_lego_column_9 = _jspx_th_lego_column_9.doStartTag();
                          if (_jspx_eval_lego_column_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_column_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_9);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_column_9.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_column_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_column_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _jsp_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_9);
                          _jspx_th_lego_column_9_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_9, _jsp_getInstanceManager(), _jspx_th_lego_column_9_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t");
                        //  lego:column
                        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_10 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
                        boolean _jspx_th_lego_column_10_reused = false;
                        try {
                          _jspx_th_lego_column_10.setPageContext(_jspx_page_context);
                          _jspx_th_lego_column_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
                          // direction exists only in this grid, matching the optional direction
                          // row object in the script.
                          _jspx_th_lego_column_10.setName("direction");
                          _jspx_th_lego_column_10.setTitle("%{direction}");
                          _jspx_th_lego_column_10.setWidth("4%");
                          _jspx_th_lego_column_10.setHead("%{getText('atic.homepage.common.direction')}");
                          int _jspx_eval_lego_column_10 = _jspx_th_lego_column_10.doStartTag();
                          if (_jspx_eval_lego_column_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_column_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_10);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_column_10.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_column_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_column_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _jsp_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_10);
                          _jspx_th_lego_column_10_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_10, _jsp_getInstanceManager(), _jspx_th_lego_column_10_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t");
                        //  lego:column
                        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_11 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_title_sortField_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
                        boolean _jspx_th_lego_column_11_reused = false;
                        try {
                          _jspx_th_lego_column_11.setPageContext(_jspx_page_context);
                          _jspx_th_lego_column_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
                          _jspx_th_lego_column_11.setName("ipInPeakKbps");
                          _jspx_th_lego_column_11.setTitle("%{ipInPeakKbps}");
                          // sortField gives this column a sort key; the attack request itself
                          // sends the values of the sortField and sortType hidden inputs.
                          _jspx_th_lego_column_11.setSortField("ipInPeakKbps");
                          _jspx_th_lego_column_11.setWidth("7%");
                          _jspx_th_lego_column_11.setHead("%{getText('atic.homepage.common.attack.table.kbps')}");
                          int _jspx_eval_lego_column_11 = _jspx_th_lego_column_11.doStartTag();
                          if (_jspx_eval_lego_column_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_column_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_11);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_column_11.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_column_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_column_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _jsp_tagPool_lego_column_width_title_sortField_name_head.reuse(_jspx_th_lego_column_11);
                          _jspx_th_lego_column_11_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_11, _jsp_getInstanceManager(), _jspx_th_lego_column_11_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t");
                        //  lego:column
                        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_12 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_title_sortField_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
                        boolean _jspx_th_lego_column_12_reused = false;
                        try {
                          _jspx_th_lego_column_12.setPageContext(_jspx_page_context);
                          _jspx_th_lego_column_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
                          _jspx_th_lego_column_12.setName("ipInPeakPps");
                          _jspx_th_lego_column_12.setTitle("%{ipInPeakPps}");
                          _jspx_th_lego_column_12.setSortField("ipInPeakPps");
                          _jspx_th_lego_column_12.setWidth("7%");
                          _jspx_th_lego_column_12.setHead("%{getText('atic.homepage.common.attack.table.pps')}");
                          int _jspx_eval_lego_column_12 = _jspx_th_lego_column_12.doStartTag();
                          if (_jspx_eval_lego_column_12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_column_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_12);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_column_12.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_column_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_column_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _jsp_tagPool_lego_column_width_title_sortField_name_head.reuse(_jspx_th_lego_column_12);
                          _jspx_th_lego_column_12_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_12, _jsp_getInstanceManager(), _jspx_th_lego_column_12_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t");
                        //  lego:column
                        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_13 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_title_sortField_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
                        boolean _jspx_th_lego_column_13_reused = false;
                        try {
                          _jspx_th_lego_column_13.setPageContext(_jspx_page_context);
                          _jspx_th_lego_column_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
                          _jspx_th_lego_column_13.setName("ipAttackPeakKbps");
                          _jspx_th_lego_column_13.setTitle("%{ipAttackPeakKbps}");
                          _jspx_th_lego_column_13.setSortField("ipAttackPeakKbps");
                          _jspx_th_lego_column_13.setWidth("7%");
                          _jspx_th_lego_column_13.setHead("%{getText('atic.homepage.common.attack.table.drop.kbps')}");
                          int _jspx_eval_lego_column_13 = _jspx_th_lego_column_13.doStartTag();
                          if (_jspx_eval_lego_column_13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_column_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_13);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_column_13.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_column_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_column_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _jsp_tagPool_lego_column_width_title_sortField_name_head.reuse(_jspx_th_lego_column_13);
                          _jspx_th_lego_column_13_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_13, _jsp_getInstanceManager(), _jspx_th_lego_column_13_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t");
                        //  lego:column
                        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_14 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_title_sortField_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
                        boolean _jspx_th_lego_column_14_reused = false;
                        try {
                          _jspx_th_lego_column_14.setPageContext(_jspx_page_context);
                          _jspx_th_lego_column_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
                          _jspx_th_lego_column_14.setName("ipAttackPeakPps");
                          _jspx_th_lego_column_14.setTitle("%{ipAttackPeakPps}");
                          _jspx_th_lego_column_14.setSortField("ipAttackPeakPps");
                          _jspx_th_lego_column_14.setWidth("7%");
                          _jspx_th_lego_column_14.setHead("%{getText('atic.homepage.common.attack.table.drop.pps')}");
                          int _jspx_eval_lego_column_14 = _jspx_th_lego_column_14.doStartTag();
                          if (_jspx_eval_lego_column_14 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_column_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_14);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_column_14.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_column_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_column_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _jsp_tagPool_lego_column_width_title_sortField_name_head.reuse(_jspx_th_lego_column_14);
                          _jspx_th_lego_column_14_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_14, _jsp_getInstanceManager(), _jspx_th_lego_column_14_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t");
                        //  lego:column
                        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_15 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_title_sortField_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
                        boolean _jspx_th_lego_column_15_reused = false;
                        try {
                          _jspx_th_lego_column_15.setPageContext(_jspx_page_context);
                          _jspx_th_lego_column_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
                          _jspx_th_lego_column_15.setName("tcpNewConnNum");
                          _jspx_th_lego_column_15.setTitle("%{tcpNewConnNum}");
                          _jspx_th_lego_column_15.setSortField("tcpNewConnNum");
                          _jspx_th_lego_column_15.setWidth("7%");
                          _jspx_th_lego_column_15.setHead("%{getText('atic.homepage.common.attack.table.tcpnewconnections')}");
                          int _jspx_eval_lego_column_15 = _jspx_th_lego_column_15.doStartTag();
                          if (_jspx_eval_lego_column_15 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_column_15 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_15);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_column_15.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_column_15 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_column_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _jsp_tagPool_lego_column_width_title_sortField_name_head.reuse(_jspx_th_lego_column_15);
                          _jspx_th_lego_column_15_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_15, _jsp_getInstanceManager(), _jspx_th_lego_column_15_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t");
                        //  lego:column
                        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_16 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_title_sortField_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
                        boolean _jspx_th_lego_column_16_reused = false;
                        try {
                          _jspx_th_lego_column_16.setPageContext(_jspx_page_context);
                          _jspx_th_lego_column_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
                          _jspx_th_lego_column_16.setName("tcpCurConnNum");
                          _jspx_th_lego_column_16.setTitle("%{tcpCurConnNum}");
                          _jspx_th_lego_column_16.setSortField("tcpCurConnNum");
                          _jspx_th_lego_column_16.setWidth("7%");
                          _jspx_th_lego_column_16.setHead("%{getText('atic.homepage.common.attack.table.tcpconcurrentconnections')}");
                          int _jspx_eval_lego_column_16 = _jspx_th_lego_column_16.doStartTag();
                          if (_jspx_eval_lego_column_16 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_column_16 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_16);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_column_16.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_column_16 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_column_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _jsp_tagPool_lego_column_width_title_sortField_name_head.reuse(_jspx_th_lego_column_16);
                          _jspx_th_lego_column_16_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_16, _jsp_getInstanceManager(), _jspx_th_lego_column_16_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t");
                        //  lego:column
                        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_17 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
                        boolean _jspx_th_lego_column_17_reused = false;
                        try {
                          _jspx_th_lego_column_17.setPageContext(_jspx_page_context);
                          _jspx_th_lego_column_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
                          _jspx_th_lego_column_17.setName("attackType");
                          _jspx_th_lego_column_17.setTitle("%{attackType}");
                          _jspx_th_lego_column_17.setWidth("7%");
                          _jspx_th_lego_column_17.setHead("%{getText('atic.homepage.common.attack.table.attacktype')}");
                          int _jspx_eval_lego_column_17 = _jspx_th_lego_column_17.doStartTag();
                          if (_jspx_eval_lego_column_17 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_column_17 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_17);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_column_17.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_column_17 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_column_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _jsp_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_17);
                          _jspx_th_lego_column_17_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_17, _jsp_getInstanceManager(), _jspx_th_lego_column_17_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t");
                        //  lego:column
                        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_18 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
                        boolean _jspx_th_lego_column_18_reused = false;
                        try {
                          _jspx_th_lego_column_18.setPageContext(_jspx_page_context);
                          _jspx_th_lego_column_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
                          _jspx_th_lego_column_18.setName("attackTime");
                          _jspx_th_lego_column_18.setTitle("%{attackTime}");
                          _jspx_th_lego_column_18.setWidth("7%");
                          _jspx_th_lego_column_18.setHead("%{getText('atic.homepage.common.attack.table.starttimeattack')}");
                          int _jspx_eval_lego_column_18 = _jspx_th_lego_column_18.doStartTag();
                          if (_jspx_eval_lego_column_18 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_column_18 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_18);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_column_18.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_column_18 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_column_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _jsp_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_18);
                          _jspx_th_lego_column_18_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_18, _jsp_getInstanceManager(), _jspx_th_lego_column_18_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t");
                        //  lego:column
                        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_19 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_title_sortField_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
                        boolean _jspx_th_lego_column_19_reused = false;
                        try {
                          _jspx_th_lego_column_19.setPageContext(_jspx_page_context);
                          _jspx_th_lego_column_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
                          _jspx_th_lego_column_19.setName("duration");
                          // Named duration, but titled and sorted by durationCompare, a separate
                          // property.
                          _jspx_th_lego_column_19.setTitle("%{durationCompare}");
                          _jspx_th_lego_column_19.setSortField("durationCompare");
                          _jspx_th_lego_column_19.setWidth("5%");
                          _jspx_th_lego_column_19.setHead("%{getText('atic.homepage.common.attack.table.continuedtime')}");
                          int _jspx_eval_lego_column_19 = _jspx_th_lego_column_19.doStartTag();
                          if (_jspx_eval_lego_column_19 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_column_19 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_19);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_column_19.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_column_19 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_column_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _jsp_tagPool_lego_column_width_title_sortField_name_head.reuse(_jspx_th_lego_column_19);
                          _jspx_th_lego_column_19_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_19, _jsp_getInstanceManager(), _jspx_th_lego_column_19_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t");
                        //  lego:column
                        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_20 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_title_needAuth_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
                        boolean _jspx_th_lego_column_20_reused = false;
                        try {
                          _jspx_th_lego_column_20.setPageContext(_jspx_page_context);
                          _jspx_th_lego_column_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
                          // needAuth holds the permission key atic.bis.trafficDivert.search, the
                          // same one the script checks with isAuthority before adding the divert
                          // cell.
                          _jspx_th_lego_column_20.setNeedAuth("atic.bis.trafficDivert.search");
                          _jspx_th_lego_column_20.setName("divert");
                          _jspx_th_lego_column_20.setTitle("%{divert}");
                          _jspx_th_lego_column_20.setWidth("4%");
                          _jspx_th_lego_column_20.setHead("%{getText('atic.homepage.common.attack.table.divert')}");
                          int _jspx_eval_lego_column_20 = _jspx_th_lego_column_20.doStartTag();
                          if (_jspx_eval_lego_column_20 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_column_20 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_20);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_column_20.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_column_20 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_column_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _jsp_tagPool_lego_column_width_title_needAuth_name_head.reuse(_jspx_th_lego_column_20);
                          _jspx_th_lego_column_20_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_20, _jsp_getInstanceManager(), _jspx_th_lego_column_20_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t");
                        //  lego:column
                        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_21 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_title_needAuth_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
                        boolean _jspx_th_lego_column_21_reused = false;
                        try {
                          _jspx_th_lego_column_21.setPageContext(_jspx_page_context);
                          _jspx_th_lego_column_21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
                          // The pcap column uses the key atic.bis.pcapCapture.task.search, as does
                          // the script check for the pcap cell.
                          _jspx_th_lego_column_21.setNeedAuth("atic.bis.pcapCapture.task.search");
                          _jspx_th_lego_column_21.setName("pcap");
                          _jspx_th_lego_column_21.setTitle("%{pcap}");
                          _jspx_th_lego_column_21.setWidth("6%");
                          _jspx_th_lego_column_21.setHead("%{getText('atic.homepage.common.attack.table.pcap')}");
                          int _jspx_eval_lego_column_21 = _jspx_th_lego_column_21.doStartTag();
                          if (_jspx_eval_lego_column_21 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_column_21 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_21);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_column_21.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_column_21 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_column_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _jsp_tagPool_lego_column_width_title_needAuth_name_head.reuse(_jspx_th_lego_column_21);
                          _jspx_th_lego_column_21_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_21, _jsp_getInstanceManager(), _jspx_th_lego_column_21_reused);
                        }
                        out.write("\t\t\t\t\t\t\n\t\t\t       \t ");
                        int evalDoAfterBody = _jspx_th_lego_grid_2.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                      if (_jspx_eval_lego_grid_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                      }
                    }
                    // The grid's doEndTag runs after its body is popped; SKIP_PAGE would end the
                    // page here too.
                    if (_jspx_th_lego_grid_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                      return;
                    }
                    _jsp_tagPool_lego_grid_width_list_id.reuse(_jspx_th_lego_grid_2);
                    _jspx_th_lego_grid_2_reused = true;
                  } finally {
                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_2, _jsp_getInstanceManager(), _jspx_th_lego_grid_2_reused);
                  }
                  out.write("\n\t\t\t\t");
                  // s:if's doAfterBody ends its loop after a single pass.
                  int evalDoAfterBody = _jspx_th_s_if_3.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              if (_jspx_th_s_if_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
              }
              // Returned to the shared s:if pool, which the three script-side s:if blocks also
              // used earlier in this request.
              _jsp_tagPool_s_if_test.reuse(_jspx_th_s_if_3);
              _jspx_th_s_if_3_reused = true;
            } finally {
              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_3, _jsp_getInstanceManager(), _jspx_th_s_if_3_reused);
            }
            out.write("\n\t\t\t\t");
            //  s:else
            org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jsp_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
            boolean _jspx_th_s_else_0_reused = false;
            try {
              _jspx_th_s_else_0.setPageContext(_jspx_page_context);
              // s:else has the window as parent, like the s:if before it, and renders its body
              // only when that s:if test was false.
              _jspx_th_s_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
              int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
              if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_else_0);
                }
                do {
                  out.write("\n\t\t\t\t\t");
                  //  lego:grid
                  com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_3 = (com.hs.lego.tags.tag.GridTag) _jsp_tagPool_lego_grid_width_list_id.get(com.hs.lego.tags.tag.GridTag.class);
                  boolean _jspx_th_lego_grid_3_reused = false;
                  try {
                    _jspx_th_lego_grid_3.setPageContext(_jspx_page_context);
                    // This grid hangs under the s:else handler.
                    _jspx_th_lego_grid_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
                    _jspx_th_lego_grid_3.setId("attackList");
                    _jspx_th_lego_grid_3.setList("attackList");
                    _jspx_th_lego_grid_3.setWidth("100%");
                    int _jspx_eval_lego_grid_3 = _jspx_th_lego_grid_3.doStartTag();
                    if (_jspx_eval_lego_grid_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                      if (_jspx_eval_lego_grid_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_grid_3);
                      }
                      do {
                        out.write("\n\t\t\t\t\t\t\t");
                        //  lego:column
                        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_22 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
                        boolean _jspx_th_lego_column_22_reused = false;
                        try {
                          _jspx_th_lego_column_22.setPageContext(_jspx_page_context);
                          _jspx_th_lego_column_22.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_3);
                          _jspx_th_lego_column_22.setName("zoneIp");
                          _jspx_th_lego_column_22.setAlign("center");
                          // The narrow grid has seven columns whose widths add to 91%: 17, 15, 15,
                          // 11, 10, 13 and 10.
                          _jspx_th_lego_column_22.setWidth("17%");
                          _jspx_th_lego_column_22.setHead("%{getText('atic.homepage.common.ip')}");
                          int _jspx_eval_lego_column_22 = _jspx_th_lego_column_22.doStartTag();
                          if (_jspx_eval_lego_column_22 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_column_22 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_22);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_column_22.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_column_22 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_column_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _jsp_tagPool_lego_column_width_name_head_align.reuse(_jspx_th_lego_column_22);
                          _jspx_th_lego_column_22_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_22, _jsp_getInstanceManager(), _jspx_th_lego_column_22_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t");
                        //  lego:column
                        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_23 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
                        boolean _jspx_th_lego_column_23_reused = false;
                        try {
                          _jspx_th_lego_column_23.setPageContext(_jspx_page_context);
                          _jspx_th_lego_column_23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_3);
                          _jspx_th_lego_column_23.setName("zoneName");
                          _jspx_th_lego_column_23.setAlign("center");
                          _jspx_th_lego_column_23.setWidth("15%");
                          _jspx_th_lego_column_23.setHead("%{getText('atic.report.zone.zonename')}");
                          int _jspx_eval_lego_column_23 = _jspx_th_lego_column_23.doStartTag();
                          if (_jspx_eval_lego_column_23 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_column_23 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_23);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_column_23.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_column_23 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_column_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _jsp_tagPool_lego_column_width_name_head_align.reuse(_jspx_th_lego_column_23);
                          _jspx_th_lego_column_23_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_23, _jsp_getInstanceManager(), _jspx_th_lego_column_23_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t");
                        //  lego:column
                        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_24 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
                        boolean _jspx_th_lego_column_24_reused = false;
                        try {
                          _jspx_th_lego_column_24.setPageContext(_jspx_page_context);
                          _jspx_th_lego_column_24.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_3);
                          _jspx_th_lego_column_24.setName("deviceName");
                          _jspx_th_lego_column_24.setTitle("%{deviceName}");
                          _jspx_th_lego_column_24.setWidth("15%");
                          _jspx_th_lego_column_24.setHead("%{getText('atic.homepage.common.attack.table.dev')}");
                          int _jspx_eval_lego_column_24 = _jspx_th_lego_column_24.doStartTag();
                          if (_jspx_eval_lego_column_24 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_column_24 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_24);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_column_24.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_column_24 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_column_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _jsp_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_24);
                          _jspx_th_lego_column_24_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_24, _jsp_getInstanceManager(), _jspx_th_lego_column_24_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t");
                        //  lego:column
                        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_25 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
                        boolean _jspx_th_lego_column_25_reused = false;
                        try {
                          _jspx_th_lego_column_25.setPageContext(_jspx_page_context);
                          _jspx_th_lego_column_25.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_3);
                          _jspx_th_lego_column_25.setName("status");
                          _jspx_th_lego_column_25.setTitle("%{status}");
                          _jspx_th_lego_column_25.setWidth("11%");
                          _jspx_th_lego_column_25.setHead("%{getText('atic.homepage.common.attack.table.status')}");
                          int _jspx_eval_lego_column_25 = _jspx_th_lego_column_25.doStartTag();
                          if (_jspx_eval_lego_column_25 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_column_25 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_25);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_column_25.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_column_25 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_column_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _jsp_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_25);
                          _jspx_th_lego_column_25_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_25, _jsp_getInstanceManager(), _jspx_th_lego_column_25_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t");
                        //  lego:column
                        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_26 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
                        boolean _jspx_th_lego_column_26_reused = false;
                        try {
                          _jspx_th_lego_column_26.setPageContext(_jspx_page_context);
                          _jspx_th_lego_column_26.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_3);
                          // This column is named kbps, with the title expression %{kbps}.
                          _jspx_th_lego_column_26.setName("kbps");
                          _jspx_th_lego_column_26.setTitle("%{kbps}");
                          _jspx_th_lego_column_26.setWidth("10%");
                          _jspx_th_lego_column_26.setHead("%{getText('atic.homepage.common.attack.table.kbps')}");
                          int _jspx_eval_lego_column_26 = _jspx_th_lego_column_26.doStartTag();
                          if (_jspx_eval_lego_column_26 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_column_26 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_26);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_column_26.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_column_26 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_column_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _jsp_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_26);
                          _jspx_th_lego_column_26_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_26, _jsp_getInstanceManager(), _jspx_th_lego_column_26_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t");
                        //  lego:column
                        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_27 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_title_needAuth_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
                        boolean _jspx_th_lego_column_27_reused = false;
                        try {
                          _jspx_th_lego_column_27.setPageContext(_jspx_page_context);
                          _jspx_th_lego_column_27.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_3);
                          // Same permission key and name as the wide grid's divert column, here at
                          // 13% width.
                          _jspx_th_lego_column_27.setNeedAuth("atic.bis.trafficDivert.search");
                          _jspx_th_lego_column_27.setName("divert");
                          _jspx_th_lego_column_27.setTitle("%{divert}");
                          _jspx_th_lego_column_27.setWidth("13%");
                          _jspx_th_lego_column_27.setHead("%{getText('atic.homepage.common.attack.table.divert')}");
                          int _jspx_eval_lego_column_27 = _jspx_th_lego_column_27.doStartTag();
                          if (_jspx_eval_lego_column_27 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_column_27 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_27);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_column_27.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_column_27 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_column_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _jsp_tagPool_lego_column_width_title_needAuth_name_head.reuse(_jspx_th_lego_column_27);
                          _jspx_th_lego_column_27_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_27, _jsp_getInstanceManager(), _jspx_th_lego_column_27_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t");
                        //  lego:column
                        com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_28 = (com.hs.lego.tags.tag.ColumnTag) _jsp_tagPool_lego_column_width_title_needAuth_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
                        boolean _jspx_th_lego_column_28_reused = false;
                        try {
                          _jspx_th_lego_column_28.setPageContext(_jspx_page_context);
                          _jspx_th_lego_column_28.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_3);
                          // Same permission key and name as the wide grid's pcap column, here at
                          // 10% width.
                          _jspx_th_lego_column_28.setNeedAuth("atic.bis.pcapCapture.task.search");
                          _jspx_th_lego_column_28.setName("pcap");
                          _jspx_th_lego_column_28.setTitle("%{pcap}");
                          _jspx_th_lego_column_28.setWidth("10%");
                          _jspx_th_lego_column_28.setHead("%{getText('atic.homepage.common.attack.table.pcap')}");
                          int _jspx_eval_lego_column_28 = _jspx_th_lego_column_28.doStartTag();
                          if (_jspx_eval_lego_column_28 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_column_28 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_28);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_column_28.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_column_28 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_column_28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                            return;
                          }
                          _jsp_tagPool_lego_column_width_title_needAuth_name_head.reuse(_jspx_th_lego_column_28);
                          _jspx_th_lego_column_28_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_28, _jsp_getInstanceManager(), _jspx_th_lego_column_28_reused);
                        }
                        out.write("\n\t\t\t       \t ");
                        int evalDoAfterBody = _jspx_th_lego_grid_3.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                      if (_jspx_eval_lego_grid_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                      }
                    }
                    if (_jspx_th_lego_grid_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                      return;
                    }
                    _jsp_tagPool_lego_grid_width_list_id.reuse(_jspx_th_lego_grid_3);
                    _jspx_th_lego_grid_3_reused = true;
                  } finally {
                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_3, _jsp_getInstanceManager(), _jspx_th_lego_grid_3_reused);
                  }
                  out.write("\n\t\t\t\t");
                  int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              if (_jspx_th_s_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
              }
              _jsp_tagPool_s_else.reuse(_jspx_th_s_else_0);
              _jspx_th_s_else_0_reused = true;
            } finally {
              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_0, _jsp_getInstanceManager(), _jspx_th_s_else_0_reused);
            }
            // Closes attackDiv; the window's doAfterBody then ends its body loop.
            out.write("\n\t\t</div>\n\t\t");
            int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            // Restores the page writer if the window buffered its body, before its doEndTag.
            out = _jspx_page_context.popBody();
          }
        }
        if (_jspx_th_lego_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jsp_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
        _jspx_th_lego_window_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_window_0, _jsp_getInstanceManager(), _jspx_th_lego_window_0_reused);
      }
      // The hidden inputs carry action properties to the script; they are written after the script
      // but read only inside the DOM-ready callback, by which time they exist.
      out.write("\n\t\t<input id=\"flowType4Interval\" type=\"hidden\" value=\"");
      //  s:property
      org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jsp_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
      boolean _jspx_th_s_property_0_reused = false;
      try {
        _jspx_th_s_property_0.setPageContext(_jspx_page_context);
        _jspx_th_s_property_0.setParent(null);
        // flowType4Interval selects the view: '1', '2', '4', '7' and '8' are line charts, '5' the
        // top-N view, '3' alarms and '6' attacks.
        _jspx_th_s_property_0.setValue("flowType4Interval");
        _jspx_th_s_property_0.doStartTag();
        if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        // Like every s:property block here, the handler has no body and is returned to the one
        // property pool before the next input is written.
        _jsp_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
        _jspx_th_s_property_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
      }
      out.write("\"/>\n\t\t<input id=\"statisticType4IpTopn\" type=\"hidden\" value=\"");
      //  s:property
      org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jsp_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
      boolean _jspx_th_s_property_1_reused = false;
      try {
        _jspx_th_s_property_1.setPageContext(_jspx_page_context);
        _jspx_th_s_property_1.setParent(null);
        // The same property decides the flow column head of the IP top-N grid on the server.
        _jspx_th_s_property_1.setValue("statisticType4IpTopn");
        _jspx_th_s_property_1.doStartTag();
        if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jsp_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
        _jspx_th_s_property_1_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
      }
      out.write("\"/>\n\t\t<input id=\"topnNum\" type=\"hidden\" value=\"");
      //  s:property
      org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jsp_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
      boolean _jspx_th_s_property_2_reused = false;
      try {
        _jspx_th_s_property_2.setPageContext(_jspx_page_context);
        _jspx_th_s_property_2.setParent(null);
        // topnNum picks chart or list when topnTypeValue is 2, with 11 the first value that
        // selects the list.
        _jspx_th_s_property_2.setValue("topnNum");
        _jspx_th_s_property_2.doStartTag();
        if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jsp_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
        _jspx_th_s_property_2_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
      }
      out.write("\"/>\n\t\t<input id=\"homePageEntityId\" type=\"hidden\" value=\"");
      //  s:property
      org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jsp_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
      boolean _jspx_th_s_property_3_reused = false;
      try {
        _jspx_th_s_property_3.setPageContext(_jspx_page_context);
        _jspx_th_s_property_3.setParent(null);
        // Sent as homePageEntityId with every data request.
        _jspx_th_s_property_3.setValue("homePageEntityId");
        _jspx_th_s_property_3.doStartTag();
        if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jsp_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
        _jspx_th_s_property_3_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
      }
      out.write("\"/>\n\t\t<input id=\"portalNum\" type=\"hidden\" value=\"");
      //  s:property
      org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jsp_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
      boolean _jspx_th_s_property_4_reused = false;
      try {
        _jspx_th_s_property_4.setPageContext(_jspx_page_context);
        _jspx_th_s_property_4.setParent(null);
        // Values above 4 give 3 time ticks instead of 5 and four legend columns in the top-N
        // chart.
        _jspx_th_s_property_4.setValue("portalNum");
        _jspx_th_s_property_4.doStartTag();
        if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jsp_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_4);
        _jspx_th_s_property_4_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
      }
      out.write("\"/>\n\t\t<input id=\"topnTypeValue\" type=\"hidden\" value=\"");
      //  s:property
      org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jsp_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
      boolean _jspx_th_s_property_5_reused = false;
      try {
        _jspx_th_s_property_5.setPageContext(_jspx_page_context);
        _jspx_th_s_property_5.setParent(null);
        // topnTypeValue 2 enables the list-or-chart choice; 1 and 3 get the shorter 12-unit label
        // cut when portalNum is above 4.
        _jspx_th_s_property_5.setValue("topnTypeValue");
        _jspx_th_s_property_5.doStartTag();
        if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jsp_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_5);
        _jspx_th_s_property_5_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
      }
      out.write("\"/>\n\t\t<input id=\"currentPassCode\" type=\"hidden\" value=\"");
      //  s:property
      org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jsp_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
      boolean _jspx_th_s_property_6_reused = false;
      try {
        _jspx_th_s_property_6.setPageContext(_jspx_page_context);
        _jspx_th_s_property_6.setParent(null);
        // Sent as passcode with every data request.
        _jspx_th_s_property_6.setValue("currentPassCode");
        _jspx_th_s_property_6.doStartTag();
        if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jsp_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_6);
        _jspx_th_s_property_6_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
      }
      out.write("\"/>\n\t\t<input id=\"isSupportOutboundStr\" type=\"hidden\" value=\"");
      //  s:property
      org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jsp_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
      boolean _jspx_th_s_property_7_reused = false;
      try {
        _jspx_th_s_property_7.setPageContext(_jspx_page_context);
        _jspx_th_s_property_7.setParent(null);
        // The same property is tested on the server by two s:if tags that choose the direction
        // field and the wide grid.
        _jspx_th_s_property_7.setValue("isSupportOutboundStr");
        _jspx_th_s_property_7.doStartTag();
        if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jsp_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_7);
        _jspx_th_s_property_7_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
      }
      out.write("\"/>\n\t\t<input id=\"sortField\" type=\"hidden\" value=\"");
      //  s:property
      org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_8 = (org.apache.struts2.views.jsp.PropertyTag) _jsp_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
      boolean _jspx_th_s_property_8_reused = false;
      try {
        _jspx_th_s_property_8.setPageContext(_jspx_page_context);
        _jspx_th_s_property_8.setParent(null);
        // sortField and sortType are posted only with the type '6' attack request.
        _jspx_th_s_property_8.setValue("sortField");
        _jspx_th_s_property_8.doStartTag();
        if (_jspx_th_s_property_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jsp_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_8);
        _jspx_th_s_property_8_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_8, _jsp_getInstanceManager(), _jspx_th_s_property_8_reused);
      }
      out.write("\"/>\n\t\t<input id=\"sortType\" type=\"hidden\" value=\"");
      //  s:property
      org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_9 = (org.apache.struts2.views.jsp.PropertyTag) _jsp_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
      boolean _jspx_th_s_property_9_reused = false;
      try {
        _jspx_th_s_property_9.setPageContext(_jspx_page_context);
        _jspx_th_s_property_9.setParent(null);
        _jspx_th_s_property_9.setValue("sortType");
        _jspx_th_s_property_9.doStartTag();
        if (_jspx_th_s_property_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jsp_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_9);
        _jspx_th_s_property_9_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_9, _jsp_getInstanceManager(), _jspx_th_s_property_9_reused);
      }
      // Closes the body and the document.
      out.write("\"/>\n\t</body>\n</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException is a normal way to stop a page and is ignored; any other throwable goes
      // to the page's error handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // Returns to the top-level writer, since out may still point at a tag's body buffer when
        // the exception hit.
        out = _jspx_out;
        // With a zero-size buffer nothing is held back, so there is nothing to flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, part of the page has already gone out and the rest
            // is flushed; before that, clearing the buffer drops the partial page so the error
            // output starts clean.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // handlePageException routes the throwable to the page's error handling; without a page
        // context it is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Returns the page context to the factory on every exit, including the early SKIP_PAGE
      // returns.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
