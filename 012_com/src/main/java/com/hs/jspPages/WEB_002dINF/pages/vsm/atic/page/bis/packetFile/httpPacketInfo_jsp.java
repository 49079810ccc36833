/*
 * Renders one HTML report page: a scroll box 485 pixels high holding a table of seven
 * lego:fieldset panels, each wrapping one lego:grid. The grids are bound by name to
 * httpPacketInfoForNum, httpRequestInfoList, httpUriList, httpHostList, httpUserAgentList,
 * httpCookieList and httpRefferList. _jspService writes the static markup and calls the seven
 * fieldset helpers in page order. Each fieldset helper calls its grid helper, each grid helper
 * calls its column helpers, and each column helper calls Struts property, text or if/elseif/else
 * helpers. Every helper borrows a tag handler from a pool field that _jspInit creates and
 * _jspDestroy releases. A helper returns true when a tag ended with SKIP_PAGE, and its caller then
 * stops rendering at once.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.packetFile;

import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.JspTag;

/**
 * Servlet for a single page. HttpJspBase calls _jspInit once before the first request, _jspService
 * for each request, and _jspDestroy on unload. JspSourceDependent lets the container ask
 * getDependants for the files this page depends on.
 */
public final class httpPacketInfo_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory is shared by all instances. Each request obtains its PageContext from it and hands
   * the context back to it, and _jsp_getExpressionFactory reaches the application context through
   * it.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Reported to the container through getDependants as a map from dependency path to timestamp.
   * This class reads the field there and assigns it nowhere.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Handler pool for lego:fieldset with no attributes. All seven fieldset helpers borrow from it,
   * one after another within a request.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_fieldSet;
  /**
   * Pool for lego:grid handlers that receive id, list and width. Grids 0 and 2 through 6 use it.
   * Handlers are pooled by tag and attribute set, so every borrower sets all three attributes
   * again before use.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_grid_id_list_width;
  /**
   * Pool for lego:column with name, title and head but no width. Only column_0 and column_1, the
   * two columns of the first grid, take handlers from here.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_column_name_title_head;
  /**
   * Shared by all twenty s:property helpers, property_0 through property_19. Each sets only value,
   * and the tag has no body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_property_value_nobody;
  /**
   * Pool for a grid given only id and list. Only grid_1 uses it, because that grid is the one
   * declared without a width.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_grid_id_list;
  /**
   * Pool for lego:column with name, title, width and head. Columns 2 through 20 borrow from here,
   * so adding a width to column_0 or column_1 would move them to this pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_column_name_title_width_head;
  /**
   * Pool for s:if with a test attribute. Only if_0, inside the URI column, uses it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  /**
   * Pool for body-less s:text with a name attribute. text_0 to text_4 each print one of the five
   * URI level labels.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  /**
   * Pool for s:elseif with a test attribute. It is shared by the three elseif helpers of the URI
   * column, which run one after another and never at the same time.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_elseif_test;
  /**
   * Pool for s:else with no attributes, used by else_0 as the last branch of the URI chain.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_else;

  /**
   * volatile so that the double-checked lazy set-up in _jsp_getExpressionFactory publishes a fully
   * built factory to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * volatile for the same double-checked pattern. Every helper's finally block reads it through
   * _jsp_getInstanceManager when it releases a tag.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static map as it stands, with no copy and no lazy set-up.
   */
  public Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Lazily fetches the EL ExpressionFactory of this web application. The unsynchronized null check
   * keeps later calls lock-free. The second check, inside the lock, stops two threads that both
   * saw null from each fetching and assigning a factory.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Needs the servlet config, so this may only run after the container has initialised the
          // servlet; before that getServletConfig has nothing to return.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked lazy pattern as the expression factory. The first helper to release a tag
   * triggers the lookup, and later requests reuse the cached manager.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // The manager obtained here is passed to releaseTag in every helper. When a handler
          // cannot go back to its pool, the manager is what disposes of it.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Builds the ten handler pools from the servlet config. The helpers call get and reuse on these
   * fields without null checks, so this must run before the first _jspService.
   */
  public void _jspInit() {
    // The pools are all built the same way, and each stays distinct because Jasper keys pooling on
    // the field, not on the tag class. FieldSetTag and ColumnTag handlers are therefore never
    // handed out from the wrong pool.
    _jspx_tagPool_ui_fieldSet = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_grid_id_list_width = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_name_title_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_grid_id_list = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_name_title_width_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseif_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Empties every pool built in _jspInit, letting the pooled handlers be released. A request still
   * rendering at this point could find its pool emptied.
   */
  public void _jspDestroy() {
    _jspx_tagPool_ui_fieldSet.release();
    _jspx_tagPool_grid_id_list_width.release();
    _jspx_tagPool_column_name_title_head.release();
    _jspx_tagPool_property_value_nobody.release();
    _jspx_tagPool_grid_id_list.release();
    _jspx_tagPool_column_name_title_width_head.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_elseif_test.release();
    _jspx_tagPool_s_else.release();
  }

  /**
   * Handles one request. It sets up the page context and writer, streams the static table markup
   * around seven fieldset helper calls, and on any failure other than a deliberate page skip
   * either resets the buffer and forwards to error handling or wraps the error. The page context
   * is released whatever happens.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    // Starts as null because the catch block needs a value here even when getPageContext throws
    // before the assignment.
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    // Initialised to null for the same reason: the error path checks it before touching the
    // buffer.
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    // This non-final copy exists because pageContext is a final local assigned inside the try. The
    // compiler does not treat it as definitely assigned in catch or finally, so those blocks use
    // this copy instead.
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the writer is obtained. The servlet API applies the charset only to a writer
      // fetched after the content type is set, so moving this below getOut could leave the page in
      // the default encoding.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments are: no error page URL, a session is wanted, an 8192-byte output buffer, and
      // autoflush on, so filling the buffer flushes it instead of raising an overflow.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Returns the session made available by the true session flag above; this page does not read
      // it again.
      session = pageContext.getSession();
      // out is the buffered page writer. Helpers fetch their own writer from the page context, so
      // a pushBody inside a helper never reassigns this variable.
      out = pageContext.getOut();
      // Keeps the top-level writer for the error path, which resets out from this copy before
      // deciding whether to flush or clear.
      _jspx_out = out;

      // Static prefix: an empty script block, then html and body, the scrolling div, the table,
      // and the first cell of the first row, which is 50 percent wide. The first panel goes inside
      // that cell.
      out.write("\n\n\n\n<script type=\"text/javascript\">\n\t\n</script>\n<html>\n\t<body>\n\t\t<div style='height:485px;overflow-y:auto;'>\n\t\t\t<table>\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=\"50%\">\n\t\t\t\t\t\t");
      // true means a tag ended with SKIP_PAGE somewhere in this subtree. The method returns
      // without writing the rest of the markup, and the finally block still releases the page
      // context.
      if (_jspx_meth_ui_fieldSet_0(_jspx_page_context))
        return;
      // Closes the first cell, leaves an empty second cell, then opens a new row whose single cell
      // spans both columns. The second and every later panel get a full-width row of their own.
      out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td colspan=\"2\">\n\t\t\t\t\t\t");
      // The second panel holds the grid bound to httpRequestInfoList.
      if (_jspx_meth_ui_fieldSet_1(_jspx_page_context))
        return;
      out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td colspan=\"2\">\n\t\t\t\t\t\t");
      // The third panel holds the URI grid, the only one whose cell content depends on a
      // condition.
      if (_jspx_meth_ui_fieldSet_2(_jspx_page_context))
        return;
      out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td colspan=\"2\">\n\t\t\t\t\t\t");
      // The fourth panel holds the grid bound to httpHostList.
      if (_jspx_meth_ui_fieldSet_3(_jspx_page_context))
        return;
      out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td colspan=\"2\">\n\t\t\t\t\t\t");
      // The fifth panel holds the grid bound to httpUserAgentList.
      if (_jspx_meth_ui_fieldSet_4(_jspx_page_context))
        return;
      out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td colspan=\"2\">\n\t\t\t\t\t\t");
      // The sixth panel holds the grid bound to httpCookieList.
      if (_jspx_meth_ui_fieldSet_5(_jspx_page_context))
        return;
      out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td colspan=\"2\">\n\t\t\t\t\t\t");
      // The seventh and last panel holds the grid bound to httpRefferList, spelled that way in the
      // list name.
      if (_jspx_meth_ui_fieldSet_6(_jspx_page_context))
        return;
      // Closes the last row and the table, div, body and html elements in that order, matching the
      // prefix written first.
      out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</div>\n\t</body>\n</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException signals a deliberate stop, so it is swallowed here with no error
      // handling and no buffer reset.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means output went straight to the client, and there is nothing to
        // reset. For example, with the 8192-byte buffer still uncommitted, clearBuffer discards
        // the half-written table so an error page can start clean.
        if (out != null && out.getBufferSize() != 0)
          try { 
            // Once the response is committed, headers are already sent and clearing is no longer
            // possible, so the buffered part is flushed instead.
            if (response.isCommitted()) 
	          out.flush(); 
	        else 
	          out.clearBuffer();
          } catch (java.io.IOException e) {}
        // A null context means getPageContext itself failed, so there is no page to forward from
        // and the throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) 
          _jspx_page_context.handlePageException(t);
        else 
          throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a SKIP_PAGE, so the context and its
      // writer are always handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the first panel. It borrows a fieldset handler, runs the standard tag cycle of start,
   * optional buffered body, repeat and end, and calls grid_0 inside the body. It returns true only
   * when a SKIP_PAGE was seen at this level or below.
   */
  private boolean _jspx_meth_ui_fieldSet_0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    // Fetched from the page context, not passed in, so it is whatever writer is current at the
    // moment of the call; at top level that is the page writer.
    JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    com.hs.lego.ui.tag.FieldSetTag _jspx_th_ui_fieldSet_0 = (com.hs.lego.ui.tag.FieldSetTag) _jspx_tagPool_ui_fieldSet.get(com.hs.lego.ui.tag.FieldSetTag.class);
    // Stays false until the handler has been returned to its pool. The finally block passes it to
    // releaseTag, so a handler abandoned by an exception or a SKIP_PAGE return is released rather
    // than pooled again.
    boolean _jspx_th_ui_fieldSet_0_reused = false;
    try {
      _jspx_th_ui_fieldSet_0.setPageContext(_jspx_page_context);
      // A null parent marks this as a top-level tag with no enclosing custom tag. The grid inside
      // receives this handler as its parent.
      _jspx_th_ui_fieldSet_0.setParent(null);
      // The return value decides how the body is treated: SKIP_BODY, EVAL_BODY_INCLUDE or the
      // buffered mode.
      int _jspx_eval_ui_fieldSet_0 = _jspx_th_ui_fieldSet_0.doStartTag();
      if (_jspx_eval_ui_fieldSet_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Any start result other than SKIP_BODY or EVAL_BODY_INCLUDE means buffered evaluation. A
        // BodyContent is pushed, and everything the body writes goes into it for the tag to use
        // instead of straight to the page.
        if (_jspx_eval_ui_fieldSet_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_fieldSet_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          // Called only in buffered mode and after setBodyContent, as the tag protocol requires
          // for body tags.
          _jspx_th_ui_fieldSet_0.doInitBody();
        }
        // A do-while, so a body the tag agreed to evaluate is written at least once. It repeats
        // for as long as doAfterBody returns EVAL_BODY_AGAIN.
        do {
          out.write("\n\t\t\t\t\t\t\t");
          // A true result from the nested grid propagates straight up, ending this method and, in
          // turn, _jspService.
          if (_jspx_meth_grid_0(_jspx_th_ui_fieldSet_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ui_fieldSet_0.doAfterBody();
          // Any answer other than EVAL_BODY_AGAIN, normally SKIP_BODY, ends the loop after one
          // pass.
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_ui_fieldSet_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Pops the BodyContent pushed above and restores the enclosing writer. The push and the
          // pop are guarded by the same condition so that they always pair.
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE from doEndTag stops all further output. Returning true before reuse leaves the
      // reused flag false, so the finally block releases this handler instead of pooling it.
      if (_jspx_th_ui_fieldSet_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // The handler goes back to the pool only after a normal end tag; the next fieldset helper
      // may be handed this same instance.
      _jspx_tagPool_ui_fieldSet.reuse(_jspx_th_ui_fieldSet_0);
      _jspx_th_ui_fieldSet_0_reused = true;
    } finally {
      // releaseTag receives the instance manager and the reused flag, so the outcome depends on
      // whether reuse already returned the handler to its pool.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_fieldSet_0, _jsp_getInstanceManager(), _jspx_th_ui_fieldSet_0_reused);
    }
    // false tells _jspService to keep writing the rest of the page.
    return false;
  }

  /**
   * Renders the grid of the first panel with two columns, report number and ratio. The fieldset
   * handler comes in as a plain JspTag and becomes this grid's parent.
   */
  private boolean _jspx_meth_grid_0(JspTag _jspx_th_ui_fieldSet_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    // If the fieldset pushed a BodyContent, this is that buffer, and the grid's output ends up
    // inside the fieldset's body instead of the page.
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_grid_id_list_width.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_grid_0_reused = false;
    try {
      _jspx_th_grid_0.setPageContext(_jspx_page_context);
      // The cast to Tag is needed because setParent takes a Tag while the helper signature carries
      // the broader JspTag.
      _jspx_th_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_fieldSet_0);
      // Grid ids differ for each panel, from httpPacketInfoList up to httpPacketInfoList7, so ids
      // stay unique within the page.
      _jspx_th_grid_0.setId("httpPacketInfoList");
      // The list name is passed as a plain string. httpPacketInfoForNum is the data behind this
      // first panel.
      _jspx_th_grid_0.setList("httpPacketInfoForNum");
      // Width 100 percent. This grid's columns set no width of their own.
      _jspx_th_grid_0.setWidth("100%");
      int _jspx_eval_grid_0 = _jspx_th_grid_0.doStartTag();
      if (_jspx_eval_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_grid_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          // Column helpers run in source order: the httpNum column first, then httpPerecnt.
          if (_jspx_meth_column_0(_jspx_th_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          // The second column's name is spelled httpPerecnt, and its property helper reads the
          // same spelling, so the two must change together.
          if (_jspx_meth_column_1(_jspx_th_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // Same SKIP_PAGE rule as for the fieldset; a true result here also makes fieldSet_0 return
      // true.
      if (_jspx_th_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Returned to the id, list and width pool; grid_2 and later grids in the same request may
      // draw this instance again.
      _jspx_tagPool_grid_id_list_width.reuse(_jspx_th_grid_0);
      _jspx_th_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_grid_0, _jsp_getInstanceManager(), _jspx_th_grid_0_reused);
    }
    return false;
  }

  /**
   * First column of the first grid. It takes name httpNum, a title expression and a localized
   * head, and its body prints the httpNum value.
   */
  private boolean _jspx_meth_column_0(JspTag _jspx_th_grid_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_title_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_0_reused = false;
    try {
      _jspx_th_column_0.setPageContext(_jspx_page_context);
      // The grid is set as parent, which is how a column tag can find the grid it belongs to.
      _jspx_th_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      _jspx_th_column_0.setName("httpNum");
      // The %{...} form is the Struts way of forcing an expression, so the title is the evaluated
      // httpNum, not the literal text.
      _jspx_th_column_0.setTitle("%{httpNum}");
      // The heading is looked up with getText from the key ...http.reportNum. Unlike most columns
      // it does not use the shared num key.
      _jspx_th_column_0.setHead("%{getText('atic.bis.pcap.file.analysis.http.reportNum')}");
      int _jspx_eval_column_0 = _jspx_th_column_0.doStartTag();
      if (_jspx_eval_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // Body output is the httpNum property, surrounded by the newline and tab text written
          // just before and after.
          if (_jspx_meth_property_0(_jspx_th_column_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // If the column ends with SKIP_PAGE, the true result passes up through grid_0 and fieldSet_0
      // to _jspService.
      if (_jspx_th_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Back to the pool without width. column_1 borrows right after this, so it may well receive
      // this same handler.
      _jspx_tagPool_column_name_title_head.reuse(_jspx_th_column_0);
      _jspx_th_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_0, _jsp_getInstanceManager(), _jspx_th_column_0_reused);
    }
    return false;
  }

  /**
   * Prints the httpNum value through the Struts property tag. The tag has no body, so only start
   * and end tags run and no BodyContent is pushed.
   */
  private boolean _jspx_meth_property_0(JspTag _jspx_th_column_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_0_reused = false;
    try {
      _jspx_th_property_0.setPageContext(_jspx_page_context);
      // The parent is the httpNum column, so the printed value lands in that column's body writer.
      _jspx_th_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_0);
      // value is a Struts expression evaluated against the current value stack. For example, if
      // the top object's httpNum is 42, the text 42 is written.
      _jspx_th_property_0.setValue("httpNum");
      int _jspx_eval_property_0 = _jspx_th_property_0.doStartTag();
      // The result of doStartTag is not branched on, since there is no body to evaluate. Only the
      // end tag's SKIP_PAGE check matters.
      if (_jspx_th_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Returned to the shared property pool; property_1 and every later property helper draw from
      // the same pool.
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_0);
      _jspx_th_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_0, _jsp_getInstanceManager(), _jspx_th_property_0_reused);
    }
    return false;
  }

  /**
   * Second column of the first grid: the hit ratio for httpPerecnt, with head text from the shared
   * hitRatio key.
   */
  private boolean _jspx_meth_column_1(JspTag _jspx_th_grid_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_title_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_1_reused = false;
    try {
      _jspx_th_column_1.setPageContext(_jspx_page_context);
      _jspx_th_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_0);
      // The name keeps the spelling httpPerecnt, matching both the title expression below and
      // property_1.
      _jspx_th_column_1.setName("httpPerecnt");
      _jspx_th_column_1.setTitle("%{httpPerecnt}");
      // The hitRatio key is shared with the ratio columns of the other six grids, so changing its
      // text changes every ratio heading.
      _jspx_th_column_1.setHead("%{getText('atic.bis.pcap.file.analysis.hitRatio')}");
      int _jspx_eval_column_1 = _jspx_th_column_1.doStartTag();
      if (_jspx_eval_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // The body holds one property tag; the layout text around it is what the column receives
          // in buffered mode.
          if (_jspx_meth_property_1(_jspx_th_column_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Returned to the same no-width pool as column_0.
      _jspx_tagPool_column_name_title_head.reuse(_jspx_th_column_1);
      _jspx_th_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_1, _jsp_getInstanceManager(), _jspx_th_column_1_reused);
    }
    return false;
  }

  /**
   * Prints httpPerecnt for the ratio column of the first grid.
   */
  private boolean _jspx_meth_property_1(JspTag _jspx_th_column_1, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_1_reused = false;
    try {
      _jspx_th_property_1.setPageContext(_jspx_page_context);
      _jspx_th_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_1);
      // If the value stack has no such property, the Struts property tag writes nothing instead of
      // failing, so a misspelt name shows up only as an empty cell.
      _jspx_th_property_1.setValue("httpPerecnt");
      int _jspx_eval_property_1 = _jspx_th_property_1.doStartTag();
      // Only a SKIP_PAGE end tag returns true; otherwise the handler is pooled and false lets
      // column_1 finish its body.
      if (_jspx_th_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_1);
      _jspx_th_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_1, _jsp_getInstanceManager(), _jspx_th_property_1_reused);
    }
    return false;
  }

  /**
   * Renders the second panel. It follows the same tag cycle as fieldSet_0, with grid_1 inside, and
   * its handler comes from the same fieldset pool.
   */
  private boolean _jspx_meth_ui_fieldSet_1(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    com.hs.lego.ui.tag.FieldSetTag _jspx_th_ui_fieldSet_1 = (com.hs.lego.ui.tag.FieldSetTag) _jspx_tagPool_ui_fieldSet.get(com.hs.lego.ui.tag.FieldSetTag.class);
    boolean _jspx_th_ui_fieldSet_1_reused = false;
    try {
      _jspx_th_ui_fieldSet_1.setPageContext(_jspx_page_context);
      // Each panel is a separate top-level tag with no enclosing custom tag, even though all seven
      // share one pool.
      _jspx_th_ui_fieldSet_1.setParent(null);
      int _jspx_eval_ui_fieldSet_1 = _jspx_th_ui_fieldSet_1.doStartTag();
      if (_jspx_eval_ui_fieldSet_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_fieldSet_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_fieldSet_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_fieldSet_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          // The only child is grid_1. A true result ends the panel and, through _jspService, the
          // page.
          if (_jspx_meth_grid_1(_jspx_th_ui_fieldSet_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ui_fieldSet_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_ui_fieldSet_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE at the end of this fieldset also stops the remaining five panels from rendering.
      if (_jspx_th_ui_fieldSet_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Pooled again for fieldSet_2, which runs next in the same request.
      _jspx_tagPool_ui_fieldSet.reuse(_jspx_th_ui_fieldSet_1);
      _jspx_th_ui_fieldSet_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_fieldSet_1, _jsp_getInstanceManager(), _jspx_th_ui_fieldSet_1_reused);
    }
    return false;
  }

  /**
   * Grid of the second panel, bound to httpRequestInfoList. It has three columns: request text at
   * 80 percent, count at 10 and ratio at 10, which add up to 100.
   */
  private boolean _jspx_meth_grid_1(JspTag _jspx_th_ui_fieldSet_1, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_grid_1 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_grid_id_list.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_grid_1_reused = false;
    try {
      _jspx_th_grid_1.setPageContext(_jspx_page_context);
      _jspx_th_grid_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_fieldSet_1);
      // The id httpPacketInfoList2 is unique among the seven grids on the page.
      _jspx_th_grid_1.setId("httpPacketInfoList2");
      // The list name httpRequestInfoList is passed as given; the column names below are evaluated
      // for each of its entries.
      _jspx_th_grid_1.setList("httpRequestInfoList");
      int _jspx_eval_grid_1 = _jspx_th_grid_1.doStartTag();
      if (_jspx_eval_grid_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_grid_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_grid_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_grid_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          // Columns are written in the order request, count, ratio.
          if (_jspx_meth_column_2(_jspx_th_grid_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_column_3(_jspx_th_grid_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          // The third column is the ratio; each of the three calls can end the grid early by
          // returning true.
          if (_jspx_meth_column_4(_jspx_th_grid_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_grid_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_grid_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // A SKIP_PAGE end tag returns true before reuse, so the handler is released instead of
      // pooled.
      if (_jspx_th_grid_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // This pool is used by no other grid, so its handler is never shared with grid_0 or the
      // later grids.
      _jspx_tagPool_grid_id_list.reuse(_jspx_th_grid_1);
      _jspx_th_grid_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_grid_1, _jsp_getInstanceManager(), _jspx_th_grid_1_reused);
    }
    return false;
  }

  /**
   * Request column of the second grid. Its width is 80 percent, and its title and body both show
   * httpRequest.
   */
  private boolean _jspx_meth_column_2(JspTag _jspx_th_grid_1, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_title_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_2_reused = false;
    try {
      _jspx_th_column_2.setPageContext(_jspx_page_context);
      _jspx_th_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_1);
      _jspx_th_column_2.setName("httpRequest");
      // The title evaluates httpRequest in the same %{...} form used by the other columns.
      _jspx_th_column_2.setTitle("%{httpRequest}");
      // The 80 percent here plus the 10 percent of each of the next two columns fills the grid's
      // row.
      _jspx_th_column_2.setWidth("80%");
      // Heading key ...http.request; unlike num and hitRatio, it is not shared with other grids.
      _jspx_th_column_2.setHead("%{getText('atic.bis.pcap.file.analysis.http.request')}");
      int _jspx_eval_column_2 = _jspx_th_column_2.doStartTag();
      if (_jspx_eval_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // The property helper writes the httpRequest value into this column's current writer.
          if (_jspx_meth_property_2(_jspx_th_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Pooled for reuse by column_3, which draws from the same pool next.
      _jspx_tagPool_column_name_title_width_head.reuse(_jspx_th_column_2);
      _jspx_th_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_2, _jsp_getInstanceManager(), _jspx_th_column_2_reused);
    }
    return false;
  }

  /**
   * Prints httpRequest inside the request column.
   */
  private boolean _jspx_meth_property_2(JspTag _jspx_th_column_2, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_2_reused = false;
    try {
      _jspx_th_property_2.setPageContext(_jspx_page_context);
      // The parent is column_2, passed in as a JspTag and cast for setParent.
      _jspx_th_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_2);
      // Evaluated per row against the value stack; the entry's httpRequest property supplies the
      // text.
      _jspx_th_property_2.setValue("httpRequest");
      int _jspx_eval_property_2 = _jspx_th_property_2.doStartTag();
      // The start result is stored but not used; there is no body to skip or buffer.
      if (_jspx_th_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_2);
      _jspx_th_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_2, _jsp_getInstanceManager(), _jspx_th_property_2_reused);
    }
    return false;
  }

  /**
   * Count column of the second grid, 10 percent wide, with head text from the shared num key.
   */
  private boolean _jspx_meth_column_3(JspTag _jspx_th_grid_1, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_title_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_3_reused = false;
    try {
      _jspx_th_column_3.setPageContext(_jspx_page_context);
      _jspx_th_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_1);
      // httpRequestNum names the count for this request entry; the body prints the same property.
      _jspx_th_column_3.setName("httpRequestNum");
      _jspx_th_column_3.setTitle("%{httpRequestNum}");
      _jspx_th_column_3.setWidth("10%");
      // The key ...analysis.num is also used for the count headings of the URI, host, user agent,
      // cookie and referrer grids.
      _jspx_th_column_3.setHead("%{getText('atic.bis.pcap.file.analysis.num')}");
      int _jspx_eval_column_3 = _jspx_th_column_3.doStartTag();
      if (_jspx_eval_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // The only child of this column is the httpRequestNum property.
          if (_jspx_meth_property_3(_jspx_th_column_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Returned to the width pool for the next column.
      _jspx_tagPool_column_name_title_width_head.reuse(_jspx_th_column_3);
      _jspx_th_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_3, _jsp_getInstanceManager(), _jspx_th_column_3_reused);
    }
    return false;
  }

  /**
   * Prints httpRequestNum.
   */
  private boolean _jspx_meth_property_3(JspTag _jspx_th_column_3, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_3_reused = false;
    try {
      _jspx_th_property_3.setPageContext(_jspx_page_context);
      _jspx_th_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_3);
      // The value is an expression, not a literal. A row whose httpRequestNum is 7 prints 7.
      _jspx_th_property_3.setValue("httpRequestNum");
      int _jspx_eval_property_3 = _jspx_th_property_3.doStartTag();
      if (_jspx_th_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Pooled again for property_4 and later property helpers.
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_3);
      _jspx_th_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_3, _jsp_getInstanceManager(), _jspx_th_property_3_reused);
    }
    return false;
  }

  /**
   * Ratio column of the second grid, 10 percent wide, showing httpRequestPercent under the shared
   * hitRatio heading.
   */
  private boolean _jspx_meth_column_4(JspTag _jspx_th_grid_1, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_title_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_4_reused = false;
    try {
      _jspx_th_column_4.setPageContext(_jspx_page_context);
      _jspx_th_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_1);
      // The name, the title expression and the property below all use httpRequestPercent, and
      // renaming needs all three kept in step.
      _jspx_th_column_4.setName("httpRequestPercent");
      _jspx_th_column_4.setTitle("%{httpRequestPercent}");
      // Together with 80 and 10 for the other two columns, this 10 completes 100 percent.
      _jspx_th_column_4.setWidth("10%");
      _jspx_th_column_4.setHead("%{getText('atic.bis.pcap.file.analysis.hitRatio')}");
      int _jspx_eval_column_4 = _jspx_th_column_4.doStartTag();
      if (_jspx_eval_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_4.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // A true result from the property propagates up to grid_1 and then to the panel.
          if (_jspx_meth_property_4(_jspx_th_column_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Last column of this grid; its handler goes back to the pool for the URI grid's columns.
      _jspx_tagPool_column_name_title_width_head.reuse(_jspx_th_column_4);
      _jspx_th_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_4, _jsp_getInstanceManager(), _jspx_th_column_4_reused);
    }
    return false;
  }

  /**
   * Prints httpRequestPercent in the ratio column.
   */
  private boolean _jspx_meth_property_4(JspTag _jspx_th_column_4, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_4_reused = false;
    try {
      _jspx_th_property_4.setPageContext(_jspx_page_context);
      _jspx_th_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_4);
      // Whatever formatting the value has comes from the object on the stack; this tag only prints
      // it.
      _jspx_th_property_4.setValue("httpRequestPercent");
      int _jspx_eval_property_4 = _jspx_th_property_4.doStartTag();
      if (_jspx_th_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Handler pooled; the next property use is in the URI grid, after its conditional column.
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_4);
      _jspx_th_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_4, _jsp_getInstanceManager(), _jspx_th_property_4_reused);
    }
    return false;
  }

  /**
   * Renders the third panel around grid_2, the URI breakdown, using the same fieldset cycle as the
   * earlier panels.
   */
  private boolean _jspx_meth_ui_fieldSet_2(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    com.hs.lego.ui.tag.FieldSetTag _jspx_th_ui_fieldSet_2 = (com.hs.lego.ui.tag.FieldSetTag) _jspx_tagPool_ui_fieldSet.get(com.hs.lego.ui.tag.FieldSetTag.class);
    boolean _jspx_th_ui_fieldSet_2_reused = false;
    try {
      _jspx_th_ui_fieldSet_2.setPageContext(_jspx_page_context);
      _jspx_th_ui_fieldSet_2.setParent(null);
      int _jspx_eval_ui_fieldSet_2 = _jspx_th_ui_fieldSet_2.doStartTag();
      if (_jspx_eval_ui_fieldSet_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_fieldSet_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_fieldSet_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_fieldSet_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          // grid_2 is the one grid with a conditional column, so more helpers run below this call
          // than under any other panel.
          if (_jspx_meth_grid_2(_jspx_th_ui_fieldSet_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ui_fieldSet_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_ui_fieldSet_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE here ends the page before the host, user agent, cookie and referrer panels.
      if (_jspx_th_ui_fieldSet_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_fieldSet.reuse(_jspx_th_ui_fieldSet_2);
      _jspx_th_ui_fieldSet_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_fieldSet_2, _jsp_getInstanceManager(), _jspx_th_ui_fieldSet_2_reused);
    }
    return false;
  }

  /**
   * URI grid bound to httpUriList. It has four columns: URI level at 20 percent, URI content at
   * 60, count at 10 and ratio at 10, which add up to 100.
   */
  private boolean _jspx_meth_grid_2(JspTag _jspx_th_ui_fieldSet_2, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_grid_2 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_grid_id_list_width.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_grid_2_reused = false;
    try {
      _jspx_th_grid_2.setPageContext(_jspx_page_context);
      _jspx_th_grid_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_fieldSet_2);
      // id httpPacketInfoList3 keeps the sequence of grid ids unbroken.
      _jspx_th_grid_2.setId("httpPacketInfoList3");
      // httpUriList supplies the entries whose uri, uriContent, uriNum and uriPercent the columns
      // read.
      _jspx_th_grid_2.setList("httpUriList");
      // Full width like most grids; only grid_1 omits this attribute.
      _jspx_th_grid_2.setWidth("100%");
      int _jspx_eval_grid_2 = _jspx_th_grid_2.doStartTag();
      if (_jspx_eval_grid_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_grid_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_grid_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_grid_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          // The conditional URI level column comes first, ahead of the content column.
          if (_jspx_meth_column_5(_jspx_th_grid_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          // uriContent gets the widest share, 60 percent.
          if (_jspx_meth_column_6(_jspx_th_grid_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_column_7(_jspx_th_grid_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          // The fourth column is the ratio; any of the four calls may end the grid with true.
          if (_jspx_meth_column_8(_jspx_th_grid_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_grid_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_grid_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_grid_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Returned to the shared id, list and width pool.
      _jspx_tagPool_grid_id_list_width.reuse(_jspx_th_grid_2);
      _jspx_th_grid_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_grid_2, _jsp_getInstanceManager(), _jspx_th_grid_2_reused);
    }
    return false;
  }

  /**
   * URI level column. The title and the body both turn the uri code into a localized label. The
   * title does it with a nested ternary expression, and the body with an s:if, three s:elseif and
   * an s:else chain. A new URI level must be added to both.
   */
  private boolean _jspx_meth_column_5(JspTag _jspx_th_grid_2, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_title_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_5_reused = false;
    try {
      _jspx_th_column_5.setPageContext(_jspx_page_context);
      _jspx_th_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_2);
      _jspx_th_column_5.setName("uri");
      // The ternary tests the codes in order FIRST, SECOND, THIRD, FOURTH, and anything else gets
      // the fifth label. For example, with uri equal to HTTP_URI_THIRD_SLASH, the first two tests
      // fail and the third matches, giving getText('...uri.third'). A uri of
      // HTTP_URI_SEVENTH_SLASH falls through to ...uri.fifth.
      _jspx_th_column_5.setTitle("%{uri=='HTTP_URI_FIRST_SLASH' ? getText('atic.bis.pcap.file.analysis.http.uri.first')\n" + 
      "\t\t\t\t\t\t\t\t:(uri=='HTTP_URI_SECOND_SLASH' ? getText('atic.bis.pcap.file.analysis.http.uri.second')\n" + 
      "\t\t\t\t\t\t\t\t:(uri=='HTTP_URI_THIRD_SLASH' ? getText('atic.bis.pcap.file.analysis.http.uri.third')\n" + 
      "\t\t\t\t\t\t\t\t:(uri=='HTTP_URI_FOURTH_SLASH' ? getText('atic.bis.pcap.file.analysis.http.uri.fourth')\n" + 
      "\t\t\t\t\t\t\t\t:getText('atic.bis.pcap.file.analysis.http.uri.fifth'))))}");
      // Only 20 percent, since the content column beside it takes 60.
      _jspx_th_column_5.setWidth("20%");
      // Heading key ...http.uri, distinct from the uriContent heading of the next column.
      _jspx_th_column_5.setHead("%{getText('atic.bis.pcap.file.analysis.http.uri')}");
      int _jspx_eval_column_5 = _jspx_th_column_5.doStartTag();
      if (_jspx_eval_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_5.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // The s:if runs first. Struts records the outcome of an s:if, and the following s:elseif
          // and s:else read it, so the calls below must stay in this order under the same column.
          if (_jspx_meth_if_0(_jspx_th_column_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // Tested only when the s:if above did not match; the three elseif calls follow the same
          // order as the ternary in the title.
          if (_jspx_meth_elseif_0(_jspx_th_column_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_elseif_1(_jspx_th_column_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // The last explicit case is HTTP_URI_FOURTH_SLASH; after it only the else branch
          // remains.
          if (_jspx_meth_elseif_2(_jspx_th_column_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // s:else has no test and writes the fifth label when none of the four codes matched,
          // just as the ternary's final fallback does.
          if (_jspx_meth_else_0(_jspx_th_column_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // A true result from any branch helper has already returned from the loop above, so this
      // end-tag check covers the column itself.
      if (_jspx_th_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Pooled for column_6.
      _jspx_tagPool_column_name_title_width_head.reuse(_jspx_th_column_5);
      _jspx_th_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_5, _jsp_getInstanceManager(), _jspx_th_column_5_reused);
    }
    return false;
  }

  /**
   * s:if for the first URI level. Its body prints the label for ...uri.first only when uri equals
   * HTTP_URI_FIRST_SLASH.
   */
  private boolean _jspx_meth_if_0(JspTag _jspx_th_column_5, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_if_0_reused = false;
    try {
      _jspx_th_if_0.setPageContext(_jspx_page_context);
      // The URI column is the parent, and the elseif and else tags of the chain share that same
      // parent.
      _jspx_th_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_5);
      // The test is a Struts expression comparing the row's uri with a string literal. A row with
      // uri HTTP_URI_FIRST_SLASH passes; any other value makes doStartTag return SKIP_BODY.
      _jspx_th_if_0.setTest("uri=='HTTP_URI_FIRST_SLASH'");
      int _jspx_eval_if_0 = _jspx_th_if_0.doStartTag();
      // When the test fails the body is skipped entirely, and text_0 is never called.
      if (_jspx_eval_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_if_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t");
          // Reached only when the test passed; it prints the first-level label.
          if (_jspx_meth_text_0(_jspx_th_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // doEndTag is called whether or not the body ran; this is where a SKIP_PAGE would be
      // noticed.
      if (_jspx_th_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Only this helper uses the s:if pool, so the pool holds at most the one handler returned
      // here.
      _jspx_tagPool_s_if_test.reuse(_jspx_th_if_0);
      _jspx_th_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_if_0, _jsp_getInstanceManager(), _jspx_th_if_0_reused);
    }
    return false;
  }

  /**
   * Prints the localized text for the key ...http.uri.first.
   */
  private boolean _jspx_meth_text_0(JspTag _jspx_th_if_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_0_reused = false;
    try {
      _jspx_th_text_0.setPageContext(_jspx_page_context);
      // The parent is the s:if handler, so this text is written into the if-body's writer and
      // appears only when the test matched.
      _jspx_th_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_if_0);
      // The name is a resource key, not display text; the label shown comes from the Struts text
      // lookup.
      _jspx_th_text_0.setName("atic.bis.pcap.file.analysis.http.uri.first");
      int _jspx_eval_text_0 = _jspx_th_text_0.doStartTag();
      // There is no body, so only the end tag's result is checked.
      if (_jspx_th_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_text_0);
      _jspx_th_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_0, _jsp_getInstanceManager(), _jspx_th_text_0_reused);
    }
    return false;
  }

  /**
   * First s:elseif of the URI chain, for HTTP_URI_SECOND_SLASH. It only gets a chance when the
   * s:if before it did not match.
   */
  private boolean _jspx_meth_elseif_0(JspTag _jspx_th_column_5, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_elseif_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_elseif_0_reused = false;
    try {
      _jspx_th_elseif_0.setPageContext(_jspx_page_context);
      // The parent is the same column as the s:if, which is what keeps these siblings in one
      // chain.
      _jspx_th_elseif_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_5);
      // For example, a row with uri HTTP_URI_SECOND_SLASH fails the s:if test and passes this one,
      // so the second-level label is written. A row that already matched the first level skips
      // this body even though its test would be false anyway.
      _jspx_th_elseif_0.setTest("uri=='HTTP_URI_SECOND_SLASH'");
      int _jspx_eval_elseif_0 = _jspx_th_elseif_0.doStartTag();
      if (_jspx_eval_elseif_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_elseif_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_elseif_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t");
          // Runs only when this branch was chosen, and prints the ...uri.second label.
          if (_jspx_meth_text_1(_jspx_th_elseif_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_elseif_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_elseif_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Returned to the elseif pool; elseif_1 is next and may get this same handler.
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_elseif_0);
      _jspx_th_elseif_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_elseif_0, _jsp_getInstanceManager(), _jspx_th_elseif_0_reused);
    }
    return false;
  }

  /**
   * Prints the localized text for ...http.uri.second.
   */
  private boolean _jspx_meth_text_1(JspTag _jspx_th_elseif_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_1_reused = false;
    try {
      _jspx_th_text_1.setPageContext(_jspx_page_context);
      // Nested under elseif_0, so it is written only when that branch was chosen.
      _jspx_th_text_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_elseif_0);
      // Key for the second URI level; it matches the key used in the second branch of the column
      // title.
      _jspx_th_text_1.setName("atic.bis.pcap.file.analysis.http.uri.second");
      int _jspx_eval_text_1 = _jspx_th_text_1.doStartTag();
      if (_jspx_th_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_text_1);
      _jspx_th_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_1, _jsp_getInstanceManager(), _jspx_th_text_1_reused);
    }
    return false;
  }

  /**
   * Second s:elseif, for HTTP_URI_THIRD_SLASH. It is skipped whenever an earlier branch in the
   * chain matched.
   */
  private boolean _jspx_meth_elseif_1(JspTag _jspx_th_column_5, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_elseif_1 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_elseif_1_reused = false;
    try {
      _jspx_th_elseif_1.setPageContext(_jspx_page_context);
      _jspx_th_elseif_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_5);
      // Matches the third branch of the title ternary. A uri of HTTP_URI_THIRD_SLASH selects this
      // body.
      _jspx_th_elseif_1.setTest("uri=='HTTP_URI_THIRD_SLASH'");
      int _jspx_eval_elseif_1 = _jspx_th_elseif_1.doStartTag();
      if (_jspx_eval_elseif_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_elseif_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_elseif_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t");
          // Prints the ...uri.third label when this branch is taken.
          if (_jspx_meth_text_2(_jspx_th_elseif_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_elseif_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // End tag; SKIP_PAGE here returns before the handler is pooled.
      if (_jspx_th_elseif_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Handler pooled; elseif_2 draws from the same pool right after.
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_elseif_1);
      _jspx_th_elseif_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_elseif_1, _jsp_getInstanceManager(), _jspx_th_elseif_1_reused);
    }
    return false;
  }

  /**
   * Prints the localized text for ...http.uri.third.
   */
  private boolean _jspx_meth_text_2(JspTag _jspx_th_elseif_1, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_2_reused = false;
    try {
      _jspx_th_text_2.setPageContext(_jspx_page_context);
      // The parent is elseif_1, which ties this output to the third branch.
      _jspx_th_text_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_elseif_1);
      // The key must match the one in the column title's third branch, or the title and the cell
      // would disagree.
      _jspx_th_text_2.setName("atic.bis.pcap.file.analysis.http.uri.third");
      int _jspx_eval_text_2 = _jspx_th_text_2.doStartTag();
      if (_jspx_th_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_text_2);
      _jspx_th_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_2, _jsp_getInstanceManager(), _jspx_th_text_2_reused);
    }
    return false;
  }

  /**
   * Third and last s:elseif, for HTTP_URI_FOURTH_SLASH.
   */
  private boolean _jspx_meth_elseif_2(JspTag _jspx_th_column_5, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_elseif_2 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_elseif_2_reused = false;
    try {
      _jspx_th_elseif_2.setPageContext(_jspx_page_context);
      _jspx_th_elseif_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_5);
      // The last explicit test. A uri matching none of the four codes, including a null uri, fails
      // here and leaves the outcome to s:else.
      _jspx_th_elseif_2.setTest("uri=='HTTP_URI_FOURTH_SLASH'");
      int _jspx_eval_elseif_2 = _jspx_th_elseif_2.doStartTag();
      if (_jspx_eval_elseif_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_elseif_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_elseif_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_elseif_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t");
          // Prints the ...uri.fourth label if this branch is taken.
          if (_jspx_meth_text_3(_jspx_th_elseif_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_elseif_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_elseif_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_elseif_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Pooled again; the else helper comes next and uses its own pool.
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_elseif_2);
      _jspx_th_elseif_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_elseif_2, _jsp_getInstanceManager(), _jspx_th_elseif_2_reused);
    }
    return false;
  }

  /**
   * Prints the localized text for ...http.uri.fourth.
   */
  private boolean _jspx_meth_text_3(JspTag _jspx_th_elseif_2, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_3_reused = false;
    try {
      _jspx_th_text_3.setPageContext(_jspx_page_context);
      // The parent is elseif_2, so this text appears only for the fourth URI level.
      _jspx_th_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_elseif_2);
      // Key for the fourth level, matching the title's fourth branch.
      _jspx_th_text_3.setName("atic.bis.pcap.file.analysis.http.uri.fourth");
      int _jspx_eval_text_3 = _jspx_th_text_3.doStartTag();
      if (_jspx_th_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_text_3);
      _jspx_th_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_3, _jsp_getInstanceManager(), _jspx_th_text_3_reused);
    }
    return false;
  }

  /**
   * s:else, the fallback of the URI chain. It writes the fifth-level label for any uri that none
   * of the four tests matched.
   */
  private boolean _jspx_meth_else_0(JspTag _jspx_th_column_5, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_else_0_reused = false;
    try {
      _jspx_th_else_0.setPageContext(_jspx_page_context);
      // Must share the column parent with the s:if and s:elseif tags; placed anywhere else, it
      // would not see the chain's outcome.
      _jspx_th_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_5);
      // The start result is SKIP_BODY when an earlier branch matched. For example, a uri of
      // HTTP_URI_FIRST_SLASH makes this return SKIP_BODY, so no second label is written.
      int _jspx_eval_else_0 = _jspx_th_else_0.doStartTag();
      if (_jspx_eval_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_else_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_else_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t\t");
          // Prints ...uri.fifth when the body is evaluated.
          if (_jspx_meth_text_4(_jspx_th_else_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_else_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // The only handler in the else pool, returned after a normal end tag.
      _jspx_tagPool_s_else.reuse(_jspx_th_else_0);
      _jspx_th_else_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_else_0, _jsp_getInstanceManager(), _jspx_th_else_0_reused);
    }
    return false;
  }

  /**
   * Prints the localized text for ...http.uri.fifth, the label used for every uri outside the four
   * named codes.
   */
  private boolean _jspx_meth_text_4(JspTag _jspx_th_else_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_4_reused = false;
    try {
      _jspx_th_text_4.setPageContext(_jspx_page_context);
      // The parent is else_0, so this text is written only when no test in the chain matched.
      _jspx_th_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_else_0);
      // Same key as the final fallback of the title ternary, which keeps the title and the cell
      // consistent for unknown codes.
      _jspx_th_text_4.setName("atic.bis.pcap.file.analysis.http.uri.fifth");
      int _jspx_eval_text_4 = _jspx_th_text_4.doStartTag();
      if (_jspx_th_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_text_4);
      _jspx_th_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_4, _jsp_getInstanceManager(), _jspx_th_text_4_reused);
    }
    return false;
  }

  /**
   * URI content column, 60 percent wide, printing uriContent under the ...http.uriContent heading.
   */
  private boolean _jspx_meth_column_6(JspTag _jspx_th_grid_2, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_title_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_6_reused = false;
    try {
      _jspx_th_column_6.setPageContext(_jspx_page_context);
      _jspx_th_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_2);
      _jspx_th_column_6.setName("uriContent");
      // A plain property title, unlike the conditional title of the URI level column beside it.
      _jspx_th_column_6.setTitle("%{uriContent}");
      // The widest column of any grid here; 20 + 60 + 10 + 10 = 100 across the four URI columns.
      _jspx_th_column_6.setWidth("60%");
      _jspx_th_column_6.setHead("%{getText('atic.bis.pcap.file.analysis.http.uriContent')}");
      int _jspx_eval_column_6 = _jspx_th_column_6.doStartTag();
      if (_jspx_eval_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_6.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // A single property helper prints the content value.
          if (_jspx_meth_property_5(_jspx_th_column_6, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Returned to the width pool shared by columns 2 to 20.
      _jspx_tagPool_column_name_title_width_head.reuse(_jspx_th_column_6);
      _jspx_th_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_6, _jsp_getInstanceManager(), _jspx_th_column_6_reused);
    }
    return false;
  }

  /**
   * Prints uriContent in the content column.
   */
  private boolean _jspx_meth_property_5(JspTag _jspx_th_column_6, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_5_reused = false;
    try {
      _jspx_th_property_5.setPageContext(_jspx_page_context);
      _jspx_th_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_6);
      // Evaluated per entry of httpUriList against the value stack.
      _jspx_th_property_5.setValue("uriContent");
      int _jspx_eval_property_5 = _jspx_th_property_5.doStartTag();
      if (_jspx_th_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_5);
      _jspx_th_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_5, _jsp_getInstanceManager(), _jspx_th_property_5_reused);
    }
    return false;
  }

  /**
   * Count column of the URI grid, 10 percent wide, with head text from the shared num key.
   */
  private boolean _jspx_meth_column_7(JspTag _jspx_th_grid_2, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_7 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_title_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_7_reused = false;
    try {
      _jspx_th_column_7.setPageContext(_jspx_page_context);
      _jspx_th_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_2);
      // uriNum names the count for this URI entry; the title expression and the body read the same
      // name.
      _jspx_th_column_7.setName("uriNum");
      _jspx_th_column_7.setTitle("%{uriNum}");
      _jspx_th_column_7.setWidth("10%");
      _jspx_th_column_7.setHead("%{getText('atic.bis.pcap.file.analysis.num')}");
      int _jspx_eval_column_7 = _jspx_th_column_7.doStartTag();
      if (_jspx_eval_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_7.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // The body is the uriNum property with layout whitespace around it.
          if (_jspx_meth_property_6(_jspx_th_column_7, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Pooled for column_8.
      _jspx_tagPool_column_name_title_width_head.reuse(_jspx_th_column_7);
      _jspx_th_column_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_7, _jsp_getInstanceManager(), _jspx_th_column_7_reused);
    }
    return false;
  }

  /**
   * Prints uriNum.
   */
  private boolean _jspx_meth_property_6(JspTag _jspx_th_column_7, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_6_reused = false;
    try {
      _jspx_th_property_6.setPageContext(_jspx_page_context);
      _jspx_th_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_7);
      // For a row whose uriNum is 12, this writes 12 into the count column.
      _jspx_th_property_6.setValue("uriNum");
      int _jspx_eval_property_6 = _jspx_th_property_6.doStartTag();
      if (_jspx_th_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_6);
      _jspx_th_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_6, _jsp_getInstanceManager(), _jspx_th_property_6_reused);
    }
    return false;
  }

  /**
   * Ratio column of the URI grid, 10 percent wide, showing uriPercent under the hitRatio heading.
   */
  private boolean _jspx_meth_column_8(JspTag _jspx_th_grid_2, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_8 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_title_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_8_reused = false;
    try {
      _jspx_th_column_8.setPageContext(_jspx_page_context);
      _jspx_th_column_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_2);
      // uriPercent appears in the name, the title and property_7, and all three must be renamed
      // together.
      _jspx_th_column_8.setName("uriPercent");
      _jspx_th_column_8.setTitle("%{uriPercent}");
      _jspx_th_column_8.setWidth("10%");
      // The same hitRatio key as the ratio column of every other grid.
      _jspx_th_column_8.setHead("%{getText('atic.bis.pcap.file.analysis.hitRatio')}");
      int _jspx_eval_column_8 = _jspx_th_column_8.doStartTag();
      if (_jspx_eval_column_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_8.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // A true result ends this column, grid_2, the third panel and then _jspService.
          if (_jspx_meth_property_7(_jspx_th_column_8, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_8.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_column_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // The last URI column; its handler is pooled before the host panel starts.
      _jspx_tagPool_column_name_title_width_head.reuse(_jspx_th_column_8);
      _jspx_th_column_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_8, _jsp_getInstanceManager(), _jspx_th_column_8_reused);
    }
    return false;
  }

  /**
   * Prints uriPercent in the ratio column.
   */
  private boolean _jspx_meth_property_7(JspTag _jspx_th_column_8, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_7_reused = false;
    try {
      _jspx_th_property_7.setPageContext(_jspx_page_context);
      _jspx_th_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_8);
      // Printed as the value stack gives it; any percent sign or rounding comes from the data, not
      // from this tag.
      _jspx_th_property_7.setValue("uriPercent");
      int _jspx_eval_property_7 = _jspx_th_property_7.doStartTag();
      if (_jspx_th_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_7);
      _jspx_th_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_7, _jsp_getInstanceManager(), _jspx_th_property_7_reused);
    }
    return false;
  }

  /**
   * Renders the fourth panel around grid_3, the host breakdown, with the usual fieldset cycle.
   */
  private boolean _jspx_meth_ui_fieldSet_3(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    com.hs.lego.ui.tag.FieldSetTag _jspx_th_ui_fieldSet_3 = (com.hs.lego.ui.tag.FieldSetTag) _jspx_tagPool_ui_fieldSet.get(com.hs.lego.ui.tag.FieldSetTag.class);
    boolean _jspx_th_ui_fieldSet_3_reused = false;
    try {
      _jspx_th_ui_fieldSet_3.setPageContext(_jspx_page_context);
      _jspx_th_ui_fieldSet_3.setParent(null);
      int _jspx_eval_ui_fieldSet_3 = _jspx_th_ui_fieldSet_3.doStartTag();
      if (_jspx_eval_ui_fieldSet_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_fieldSet_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_fieldSet_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_fieldSet_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          // Only grid_3 runs inside this fieldset.
          if (_jspx_meth_grid_3(_jspx_th_ui_fieldSet_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ui_fieldSet_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_ui_fieldSet_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE here stops the user agent, cookie and referrer panels from being written.
      if (_jspx_th_ui_fieldSet_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_fieldSet.reuse(_jspx_th_ui_fieldSet_3);
      _jspx_th_ui_fieldSet_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_fieldSet_3, _jsp_getInstanceManager(), _jspx_th_ui_fieldSet_3_reused);
    }
    return false;
  }

  /**
   * Host grid bound to httpHostList, with three columns: host at 80 percent, count at 10 and ratio
   * at 10.
   */
  private boolean _jspx_meth_grid_3(JspTag _jspx_th_ui_fieldSet_3, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_grid_3 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_grid_id_list_width.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_grid_3_reused = false;
    try {
      _jspx_th_grid_3.setPageContext(_jspx_page_context);
      _jspx_th_grid_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_fieldSet_3);
      // The fourth grid id, httpPacketInfoList4.
      _jspx_th_grid_3.setId("httpPacketInfoList4");
      // Entries of httpHostList provide host, hostNum and hostPercent to the columns.
      _jspx_th_grid_3.setList("httpHostList");
      _jspx_th_grid_3.setWidth("100%");
      int _jspx_eval_grid_3 = _jspx_th_grid_3.doStartTag();
      if (_jspx_eval_grid_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_grid_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_grid_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_grid_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          // Host name first, then count and ratio, the same order as the request, user agent,
          // cookie and referrer grids.
          if (_jspx_meth_column_9(_jspx_th_grid_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_column_10(_jspx_th_grid_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          // The ratio column is called last; any true result before it skips the remaining
          // columns.
          if (_jspx_meth_column_11(_jspx_th_grid_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_grid_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_grid_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_grid_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Back to the id, list and width pool.
      _jspx_tagPool_grid_id_list_width.reuse(_jspx_th_grid_3);
      _jspx_th_grid_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_grid_3, _jsp_getInstanceManager(), _jspx_th_grid_3_reused);
    }
    return false;
  }

  /**
   * Host column of the host grid, 80 percent wide, printing host under the ...http.host heading.
   */
  private boolean _jspx_meth_column_9(JspTag _jspx_th_grid_3, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_9 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_title_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_9_reused = false;
    try {
      _jspx_th_column_9.setPageContext(_jspx_page_context);
      _jspx_th_column_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_3);
      _jspx_th_column_9.setName("host");
      // The title is the evaluated host value, not the literal word host.
      _jspx_th_column_9.setTitle("%{host}");
      _jspx_th_column_9.setWidth("80%");
      _jspx_th_column_9.setHead("%{getText('atic.bis.pcap.file.analysis.http.host')}");
      int _jspx_eval_column_9 = _jspx_th_column_9.doStartTag();
      if (_jspx_eval_column_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_9.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // The property helper prints host in this column's writer.
          if (_jspx_meth_property_8(_jspx_th_column_9, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_9.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_column_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Pooled for column_10.
      _jspx_tagPool_column_name_title_width_head.reuse(_jspx_th_column_9);
      _jspx_th_column_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_9, _jsp_getInstanceManager(), _jspx_th_column_9_reused);
    }
    return false;
  }

  /**
   * Prints the host value.
   */
  private boolean _jspx_meth_property_8(JspTag _jspx_th_column_9, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_8 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_8_reused = false;
    try {
      _jspx_th_property_8.setPageContext(_jspx_page_context);
      _jspx_th_property_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_9);
      // A row whose host property holds a name such as a domain string prints that string as is.
      _jspx_th_property_8.setValue("host");
      int _jspx_eval_property_8 = _jspx_th_property_8.doStartTag();
      if (_jspx_th_property_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_8);
      _jspx_th_property_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_8, _jsp_getInstanceManager(), _jspx_th_property_8_reused);
    }
    return false;
  }

  /**
   * Count column of the host grid, 10 percent wide, under the shared num heading.
   */
  private boolean _jspx_meth_column_10(JspTag _jspx_th_grid_3, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_10 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_title_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_10_reused = false;
    try {
      _jspx_th_column_10.setPageContext(_jspx_page_context);
      _jspx_th_column_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_3);
      // The name, the title and property_9 all use hostNum.
      _jspx_th_column_10.setName("hostNum");
      _jspx_th_column_10.setTitle("%{hostNum}");
      _jspx_th_column_10.setWidth("10%");
      _jspx_th_column_10.setHead("%{getText('atic.bis.pcap.file.analysis.num')}");
      int _jspx_eval_column_10 = _jspx_th_column_10.doStartTag();
      if (_jspx_eval_column_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_10.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_10.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // One property child prints hostNum.
          if (_jspx_meth_property_9(_jspx_th_column_10, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_10.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_column_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Handler returned to the width pool.
      _jspx_tagPool_column_name_title_width_head.reuse(_jspx_th_column_10);
      _jspx_th_column_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_10, _jsp_getInstanceManager(), _jspx_th_column_10_reused);
    }
    return false;
  }

  /**
   * Prints hostNum.
   */
  private boolean _jspx_meth_property_9(JspTag _jspx_th_column_10, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_9 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_9_reused = false;
    try {
      _jspx_th_property_9.setPageContext(_jspx_page_context);
      _jspx_th_property_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_10);
      // For a row with hostNum 3, this prints 3.
      _jspx_th_property_9.setValue("hostNum");
      int _jspx_eval_property_9 = _jspx_th_property_9.doStartTag();
      if (_jspx_th_property_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_9);
      _jspx_th_property_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_9, _jsp_getInstanceManager(), _jspx_th_property_9_reused);
    }
    return false;
  }

  /**
   * Ratio column of the host grid, showing hostPercent under the hitRatio heading.
   */
  private boolean _jspx_meth_column_11(JspTag _jspx_th_grid_3, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_11 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_title_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_11_reused = false;
    try {
      _jspx_th_column_11.setPageContext(_jspx_page_context);
      _jspx_th_column_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_3);
      // hostPercent is kept identical across the name, the title and property_10.
      _jspx_th_column_11.setName("hostPercent");
      _jspx_th_column_11.setTitle("%{hostPercent}");
      _jspx_th_column_11.setWidth("10%");
      // The shared hitRatio key again.
      _jspx_th_column_11.setHead("%{getText('atic.bis.pcap.file.analysis.hitRatio')}");
      int _jspx_eval_column_11 = _jspx_th_column_11.doStartTag();
      if (_jspx_eval_column_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_11.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_11.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // A true result from the property propagates through grid_3 and fieldSet_3.
          if (_jspx_meth_property_10(_jspx_th_column_11, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_11.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_column_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // The last host column; the handler is pooled before the user agent panel.
      _jspx_tagPool_column_name_title_width_head.reuse(_jspx_th_column_11);
      _jspx_th_column_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_11, _jsp_getInstanceManager(), _jspx_th_column_11_reused);
    }
    return false;
  }

  /**
   * Prints hostPercent.
   */
  private boolean _jspx_meth_property_10(JspTag _jspx_th_column_11, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_10 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_10_reused = false;
    try {
      _jspx_th_property_10.setPageContext(_jspx_page_context);
      _jspx_th_property_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_11);
      // Evaluated for each host entry in turn as the grid works through the list.
      _jspx_th_property_10.setValue("hostPercent");
      int _jspx_eval_property_10 = _jspx_th_property_10.doStartTag();
      if (_jspx_th_property_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_10);
      _jspx_th_property_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_10, _jsp_getInstanceManager(), _jspx_th_property_10_reused);
    }
    return false;
  }

  /**
   * Renders the fifth panel around grid_4, the user agent breakdown, with the standard fieldset
   * cycle.
   */
  private boolean _jspx_meth_ui_fieldSet_4(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    com.hs.lego.ui.tag.FieldSetTag _jspx_th_ui_fieldSet_4 = (com.hs.lego.ui.tag.FieldSetTag) _jspx_tagPool_ui_fieldSet.get(com.hs.lego.ui.tag.FieldSetTag.class);
    boolean _jspx_th_ui_fieldSet_4_reused = false;
    try {
      _jspx_th_ui_fieldSet_4.setPageContext(_jspx_page_context);
      _jspx_th_ui_fieldSet_4.setParent(null);
      int _jspx_eval_ui_fieldSet_4 = _jspx_th_ui_fieldSet_4.doStartTag();
      if (_jspx_eval_ui_fieldSet_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_fieldSet_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_fieldSet_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_fieldSet_4.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          // grid_4 is the only child of this panel.
          if (_jspx_meth_grid_4(_jspx_th_ui_fieldSet_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ui_fieldSet_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_ui_fieldSet_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE here leaves the cookie and referrer panels unwritten.
      if (_jspx_th_ui_fieldSet_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_fieldSet.reuse(_jspx_th_ui_fieldSet_4);
      _jspx_th_ui_fieldSet_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_fieldSet_4, _jsp_getInstanceManager(), _jspx_th_ui_fieldSet_4_reused);
    }
    return false;
  }

  /**
   * User agent grid bound to httpUserAgentList, with three columns: user agent at 80 percent,
   * count at 10 and ratio at 10.
   */
  private boolean _jspx_meth_grid_4(JspTag _jspx_th_ui_fieldSet_4, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_grid_4 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_grid_id_list_width.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_grid_4_reused = false;
    try {
      _jspx_th_grid_4.setPageContext(_jspx_page_context);
      _jspx_th_grid_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_fieldSet_4);
      // The fifth grid id, httpPacketInfoList5.
      _jspx_th_grid_4.setId("httpPacketInfoList5");
      // httpUserAgentList entries provide userAgent, userAgentNum and userAgentPercent.
      _jspx_th_grid_4.setList("httpUserAgentList");
      _jspx_th_grid_4.setWidth("100%");
      int _jspx_eval_grid_4 = _jspx_th_grid_4.doStartTag();
      if (_jspx_eval_grid_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_grid_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_grid_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_grid_4.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          // User agent string first, then count and ratio.
          if (_jspx_meth_column_12(_jspx_th_grid_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_column_13(_jspx_th_grid_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          // The ratio is called last; an earlier true result skips it.
          if (_jspx_meth_column_14(_jspx_th_grid_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_grid_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_grid_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_grid_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Returned to the shared grid pool.
      _jspx_tagPool_grid_id_list_width.reuse(_jspx_th_grid_4);
      _jspx_th_grid_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_grid_4, _jsp_getInstanceManager(), _jspx_th_grid_4_reused);
    }
    return false;
  }

  /**
   * User agent column, 80 percent wide, printing userAgent under the ...http.userAgent heading.
   */
  private boolean _jspx_meth_column_12(JspTag _jspx_th_grid_4, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_12 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_title_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_12_reused = false;
    try {
      _jspx_th_column_12.setPageContext(_jspx_page_context);
      _jspx_th_column_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_4);
      _jspx_th_column_12.setName("userAgent");
      // The title evaluates userAgent, so the full string is what the title attribute receives.
      _jspx_th_column_12.setTitle("%{userAgent}");
      _jspx_th_column_12.setWidth("80%");
      _jspx_th_column_12.setHead("%{getText('atic.bis.pcap.file.analysis.http.userAgent')}");
      int _jspx_eval_column_12 = _jspx_th_column_12.doStartTag();
      if (_jspx_eval_column_12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_12.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_12.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // One property child prints userAgent.
          if (_jspx_meth_property_11(_jspx_th_column_12, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_12.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_column_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Pooled for column_13.
      _jspx_tagPool_column_name_title_width_head.reuse(_jspx_th_column_12);
      _jspx_th_column_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_12, _jsp_getInstanceManager(), _jspx_th_column_12_reused);
    }
    return false;
  }

  /**
   * Prints userAgent.
   */
  private boolean _jspx_meth_property_11(JspTag _jspx_th_column_12, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_11 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_11_reused = false;
    try {
      _jspx_th_property_11.setPageContext(_jspx_page_context);
      _jspx_th_property_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_12);
      // The value is printed as the stack supplies it; long user agent strings are not shortened
      // here.
      _jspx_th_property_11.setValue("userAgent");
      int _jspx_eval_property_11 = _jspx_th_property_11.doStartTag();
      if (_jspx_th_property_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_11);
      _jspx_th_property_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_11, _jsp_getInstanceManager(), _jspx_th_property_11_reused);
    }
    return false;
  }

  /**
   * Count column of the user agent grid, 10 percent wide, under the shared num heading.
   */
  private boolean _jspx_meth_column_13(JspTag _jspx_th_grid_4, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_13 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_title_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_13_reused = false;
    try {
      _jspx_th_column_13.setPageContext(_jspx_page_context);
      _jspx_th_column_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_4);
      // userAgentNum is used in the name, the title and property_12.
      _jspx_th_column_13.setName("userAgentNum");
      _jspx_th_column_13.setTitle("%{userAgentNum}");
      _jspx_th_column_13.setWidth("10%");
      _jspx_th_column_13.setHead("%{getText('atic.bis.pcap.file.analysis.num')}");
      int _jspx_eval_column_13 = _jspx_th_column_13.doStartTag();
      if (_jspx_eval_column_13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_13.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_13.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // The body is a single property.
          if (_jspx_meth_property_12(_jspx_th_column_13, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_13.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_column_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Handler pooled again.
      _jspx_tagPool_column_name_title_width_head.reuse(_jspx_th_column_13);
      _jspx_th_column_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_13, _jsp_getInstanceManager(), _jspx_th_column_13_reused);
    }
    return false;
  }

  /**
   * Prints userAgentNum.
   */
  private boolean _jspx_meth_property_12(JspTag _jspx_th_column_13, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_12 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_12_reused = false;
    try {
      _jspx_th_property_12.setPageContext(_jspx_page_context);
      _jspx_th_property_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_13);
      // For an entry seen 5 times, with userAgentNum 5, this prints 5.
      _jspx_th_property_12.setValue("userAgentNum");
      int _jspx_eval_property_12 = _jspx_th_property_12.doStartTag();
      if (_jspx_th_property_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_12);
      _jspx_th_property_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_12, _jsp_getInstanceManager(), _jspx_th_property_12_reused);
    }
    return false;
  }

  /**
   * Ratio column of the user agent grid, showing userAgentPercent under the hitRatio heading.
   */
  private boolean _jspx_meth_column_14(JspTag _jspx_th_grid_4, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_14 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_title_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_14_reused = false;
    try {
      _jspx_th_column_14.setPageContext(_jspx_page_context);
      _jspx_th_column_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_4);
      // userAgentPercent is kept the same across the name, the title and property_13.
      _jspx_th_column_14.setName("userAgentPercent");
      _jspx_th_column_14.setTitle("%{userAgentPercent}");
      _jspx_th_column_14.setWidth("10%");
      _jspx_th_column_14.setHead("%{getText('atic.bis.pcap.file.analysis.hitRatio')}");
      int _jspx_eval_column_14 = _jspx_th_column_14.doStartTag();
      if (_jspx_eval_column_14 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_14.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_14.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // A true result propagates up through grid_4 and fieldSet_4.
          if (_jspx_meth_property_13(_jspx_th_column_14, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_14.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_column_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // The last column of this grid.
      _jspx_tagPool_column_name_title_width_head.reuse(_jspx_th_column_14);
      _jspx_th_column_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_14, _jsp_getInstanceManager(), _jspx_th_column_14_reused);
    }
    return false;
  }

  /**
   * Prints userAgentPercent.
   */
  private boolean _jspx_meth_property_13(JspTag _jspx_th_column_14, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_13 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_13_reused = false;
    try {
      _jspx_th_property_13.setPageContext(_jspx_page_context);
      _jspx_th_property_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_14);
      // Evaluated per entry of httpUserAgentList.
      _jspx_th_property_13.setValue("userAgentPercent");
      int _jspx_eval_property_13 = _jspx_th_property_13.doStartTag();
      if (_jspx_th_property_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_13);
      _jspx_th_property_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_13, _jsp_getInstanceManager(), _jspx_th_property_13_reused);
    }
    return false;
  }

  /**
   * Renders the sixth panel around grid_5, the cookie breakdown, with the standard fieldset cycle.
   */
  private boolean _jspx_meth_ui_fieldSet_5(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    com.hs.lego.ui.tag.FieldSetTag _jspx_th_ui_fieldSet_5 = (com.hs.lego.ui.tag.FieldSetTag) _jspx_tagPool_ui_fieldSet.get(com.hs.lego.ui.tag.FieldSetTag.class);
    boolean _jspx_th_ui_fieldSet_5_reused = false;
    try {
      _jspx_th_ui_fieldSet_5.setPageContext(_jspx_page_context);
      _jspx_th_ui_fieldSet_5.setParent(null);
      int _jspx_eval_ui_fieldSet_5 = _jspx_th_ui_fieldSet_5.doStartTag();
      if (_jspx_eval_ui_fieldSet_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_fieldSet_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_fieldSet_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_fieldSet_5.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          // grid_5 is the only child of this panel.
          if (_jspx_meth_grid_5(_jspx_th_ui_fieldSet_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ui_fieldSet_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_ui_fieldSet_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE here prevents the referrer panel from rendering.
      if (_jspx_th_ui_fieldSet_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_fieldSet.reuse(_jspx_th_ui_fieldSet_5);
      _jspx_th_ui_fieldSet_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_fieldSet_5, _jsp_getInstanceManager(), _jspx_th_ui_fieldSet_5_reused);
    }
    return false;
  }

  /**
   * Cookie grid bound to httpCookieList, with three columns: cookie at 80 percent, count at 10 and
   * ratio at 10.
   */
  private boolean _jspx_meth_grid_5(JspTag _jspx_th_ui_fieldSet_5, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_grid_5 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_grid_id_list_width.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_grid_5_reused = false;
    try {
      _jspx_th_grid_5.setPageContext(_jspx_page_context);
      _jspx_th_grid_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_fieldSet_5);
      // The sixth grid id, httpPacketInfoList6.
      _jspx_th_grid_5.setId("httpPacketInfoList6");
      // httpCookieList entries supply cookie, cookieNum and cookiePercent.
      _jspx_th_grid_5.setList("httpCookieList");
      _jspx_th_grid_5.setWidth("100%");
      int _jspx_eval_grid_5 = _jspx_th_grid_5.doStartTag();
      if (_jspx_eval_grid_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_grid_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_grid_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_grid_5.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          // Cookie value first, then count and ratio.
          if (_jspx_meth_column_15(_jspx_th_grid_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_column_16(_jspx_th_grid_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          // The ratio column is last.
          if (_jspx_meth_column_17(_jspx_th_grid_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_grid_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_grid_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_grid_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Returned to the grid pool for grid_6.
      _jspx_tagPool_grid_id_list_width.reuse(_jspx_th_grid_5);
      _jspx_th_grid_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_grid_5, _jsp_getInstanceManager(), _jspx_th_grid_5_reused);
    }
    return false;
  }

  /**
   * Cookie column, 80 percent wide, printing cookie under the ...http.cookie heading.
   */
  private boolean _jspx_meth_column_15(JspTag _jspx_th_grid_5, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_15 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_title_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_15_reused = false;
    try {
      _jspx_th_column_15.setPageContext(_jspx_page_context);
      _jspx_th_column_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_5);
      _jspx_th_column_15.setName("cookie");
      // The title is the evaluated cookie value.
      _jspx_th_column_15.setTitle("%{cookie}");
      _jspx_th_column_15.setWidth("80%");
      _jspx_th_column_15.setHead("%{getText('atic.bis.pcap.file.analysis.http.cookie')}");
      int _jspx_eval_column_15 = _jspx_th_column_15.doStartTag();
      if (_jspx_eval_column_15 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_15 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_15.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_15.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // One property child prints cookie.
          if (_jspx_meth_property_14(_jspx_th_column_15, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_15.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_column_15 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Pooled for column_16.
      _jspx_tagPool_column_name_title_width_head.reuse(_jspx_th_column_15);
      _jspx_th_column_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_15, _jsp_getInstanceManager(), _jspx_th_column_15_reused);
    }
    return false;
  }

  /**
   * Prints the cookie value.
   */
  private boolean _jspx_meth_property_14(JspTag _jspx_th_column_15, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_14 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_14_reused = false;
    try {
      _jspx_th_property_14.setPageContext(_jspx_page_context);
      _jspx_th_property_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_15);
      // Evaluated against the current cookie entry on the value stack.
      _jspx_th_property_14.setValue("cookie");
      int _jspx_eval_property_14 = _jspx_th_property_14.doStartTag();
      if (_jspx_th_property_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_14);
      _jspx_th_property_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_14, _jsp_getInstanceManager(), _jspx_th_property_14_reused);
    }
    return false;
  }

  /**
   * Count column of the cookie grid, 10 percent wide, under the shared num heading.
   */
  private boolean _jspx_meth_column_16(JspTag _jspx_th_grid_5, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_16 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_title_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_16_reused = false;
    try {
      _jspx_th_column_16.setPageContext(_jspx_page_context);
      _jspx_th_column_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_5);
      // cookieNum is used in the name, the title and property_15.
      _jspx_th_column_16.setName("cookieNum");
      _jspx_th_column_16.setTitle("%{cookieNum}");
      _jspx_th_column_16.setWidth("10%");
      _jspx_th_column_16.setHead("%{getText('atic.bis.pcap.file.analysis.num')}");
      int _jspx_eval_column_16 = _jspx_th_column_16.doStartTag();
      if (_jspx_eval_column_16 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_16 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_16.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_16.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // The body is a single property.
          if (_jspx_meth_property_15(_jspx_th_column_16, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_16.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_column_16 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Handler pooled again.
      _jspx_tagPool_column_name_title_width_head.reuse(_jspx_th_column_16);
      _jspx_th_column_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_16, _jsp_getInstanceManager(), _jspx_th_column_16_reused);
    }
    return false;
  }

  /**
   * Prints cookieNum.
   */
  private boolean _jspx_meth_property_15(JspTag _jspx_th_column_16, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_15 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_15_reused = false;
    try {
      _jspx_th_property_15.setPageContext(_jspx_page_context);
      _jspx_th_property_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_16);
      // For an entry with cookieNum 9, this prints 9.
      _jspx_th_property_15.setValue("cookieNum");
      int _jspx_eval_property_15 = _jspx_th_property_15.doStartTag();
      if (_jspx_th_property_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_15);
      _jspx_th_property_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_15, _jsp_getInstanceManager(), _jspx_th_property_15_reused);
    }
    return false;
  }

  /**
   * Ratio column of the cookie grid, showing cookiePercent under the hitRatio heading.
   */
  private boolean _jspx_meth_column_17(JspTag _jspx_th_grid_5, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_17 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_title_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_17_reused = false;
    try {
      _jspx_th_column_17.setPageContext(_jspx_page_context);
      _jspx_th_column_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_5);
      // cookiePercent must stay identical across the name, the title and property_16.
      _jspx_th_column_17.setName("cookiePercent");
      _jspx_th_column_17.setTitle("%{cookiePercent}");
      _jspx_th_column_17.setWidth("10%");
      _jspx_th_column_17.setHead("%{getText('atic.bis.pcap.file.analysis.hitRatio')}");
      int _jspx_eval_column_17 = _jspx_th_column_17.doStartTag();
      if (_jspx_eval_column_17 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_17 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_17.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_17.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // A true result propagates through grid_5 and fieldSet_5.
          if (_jspx_meth_property_16(_jspx_th_column_17, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_17.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_column_17 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // The last cookie column; its handler is pooled before the final panel.
      _jspx_tagPool_column_name_title_width_head.reuse(_jspx_th_column_17);
      _jspx_th_column_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_17, _jsp_getInstanceManager(), _jspx_th_column_17_reused);
    }
    return false;
  }

  /**
   * Prints cookiePercent.
   */
  private boolean _jspx_meth_property_16(JspTag _jspx_th_column_17, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_16 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_16_reused = false;
    try {
      _jspx_th_property_16.setPageContext(_jspx_page_context);
      _jspx_th_property_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_17);
      // Evaluated per cookie entry.
      _jspx_th_property_16.setValue("cookiePercent");
      int _jspx_eval_property_16 = _jspx_th_property_16.doStartTag();
      if (_jspx_th_property_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_16);
      _jspx_th_property_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_16, _jsp_getInstanceManager(), _jspx_th_property_16_reused);
    }
    return false;
  }

  /**
   * Renders the seventh and last panel around grid_6, the referrer breakdown, with the standard
   * fieldset cycle.
   */
  private boolean _jspx_meth_ui_fieldSet_6(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    com.hs.lego.ui.tag.FieldSetTag _jspx_th_ui_fieldSet_6 = (com.hs.lego.ui.tag.FieldSetTag) _jspx_tagPool_ui_fieldSet.get(com.hs.lego.ui.tag.FieldSetTag.class);
    boolean _jspx_th_ui_fieldSet_6_reused = false;
    try {
      _jspx_th_ui_fieldSet_6.setPageContext(_jspx_page_context);
      _jspx_th_ui_fieldSet_6.setParent(null);
      int _jspx_eval_ui_fieldSet_6 = _jspx_th_ui_fieldSet_6.doStartTag();
      if (_jspx_eval_ui_fieldSet_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_fieldSet_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_fieldSet_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_fieldSet_6.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          // grid_6 is the only child. After it returns, _jspService writes the closing markup.
          if (_jspx_meth_grid_6(_jspx_th_ui_fieldSet_6, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ui_fieldSet_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_ui_fieldSet_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // A SKIP_PAGE at this point suppresses only the closing table, div, body and html tags.
      if (_jspx_th_ui_fieldSet_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_fieldSet.reuse(_jspx_th_ui_fieldSet_6);
      _jspx_th_ui_fieldSet_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_fieldSet_6, _jsp_getInstanceManager(), _jspx_th_ui_fieldSet_6_reused);
    }
    return false;
  }

  /**
   * Referrer grid bound to httpRefferList, with three columns: referrer at 80 percent, count at 10
   * and ratio at 10.
   */
  private boolean _jspx_meth_grid_6(JspTag _jspx_th_ui_fieldSet_6, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_grid_6 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_grid_id_list_width.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_grid_6_reused = false;
    try {
      _jspx_th_grid_6.setPageContext(_jspx_page_context);
      _jspx_th_grid_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_fieldSet_6);
      // The seventh and last grid id, httpPacketInfoList7.
      _jspx_th_grid_6.setId("httpPacketInfoList7");
      // The list name keeps the spelling httpRefferList, while the columns below use refer,
      // referNum and referPercent.
      _jspx_th_grid_6.setList("httpRefferList");
      _jspx_th_grid_6.setWidth("100%");
      int _jspx_eval_grid_6 = _jspx_th_grid_6.doStartTag();
      if (_jspx_eval_grid_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_grid_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_grid_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_grid_6.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          // Referrer value first, then count and ratio.
          if (_jspx_meth_column_18(_jspx_th_grid_6, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_column_19(_jspx_th_grid_6, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          // The ratio column is called last.
          if (_jspx_meth_column_20(_jspx_th_grid_6, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_grid_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_grid_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_grid_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Returned to the grid pool one last time in this request.
      _jspx_tagPool_grid_id_list_width.reuse(_jspx_th_grid_6);
      _jspx_th_grid_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_grid_6, _jsp_getInstanceManager(), _jspx_th_grid_6_reused);
    }
    return false;
  }

  /**
   * Referrer column, 80 percent wide, printing refer under the ...http.refer heading.
   */
  private boolean _jspx_meth_column_18(JspTag _jspx_th_grid_6, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_18 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_title_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_18_reused = false;
    try {
      _jspx_th_column_18.setPageContext(_jspx_page_context);
      _jspx_th_column_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_6);
      _jspx_th_column_18.setName("refer");
      // The title evaluates refer, with a single r in the middle, as used throughout this grid.
      _jspx_th_column_18.setTitle("%{refer}");
      _jspx_th_column_18.setWidth("80%");
      _jspx_th_column_18.setHead("%{getText('atic.bis.pcap.file.analysis.http.refer')}");
      int _jspx_eval_column_18 = _jspx_th_column_18.doStartTag();
      if (_jspx_eval_column_18 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_18 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_18.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_18.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // One property child prints refer.
          if (_jspx_meth_property_17(_jspx_th_column_18, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_18.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_column_18 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Pooled for column_19.
      _jspx_tagPool_column_name_title_width_head.reuse(_jspx_th_column_18);
      _jspx_th_column_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_18, _jsp_getInstanceManager(), _jspx_th_column_18_reused);
    }
    return false;
  }

  /**
   * Prints the refer value.
   */
  private boolean _jspx_meth_property_17(JspTag _jspx_th_column_18, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_17 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_17_reused = false;
    try {
      _jspx_th_property_17.setPageContext(_jspx_page_context);
      _jspx_th_property_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_18);
      // Spelled refer, matching the column name and not the list name httpRefferList.
      _jspx_th_property_17.setValue("refer");
      int _jspx_eval_property_17 = _jspx_th_property_17.doStartTag();
      if (_jspx_th_property_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_17);
      _jspx_th_property_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_17, _jsp_getInstanceManager(), _jspx_th_property_17_reused);
    }
    return false;
  }

  /**
   * Count column of the referrer grid, 10 percent wide, under the shared num heading.
   */
  private boolean _jspx_meth_column_19(JspTag _jspx_th_grid_6, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_19 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_title_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_19_reused = false;
    try {
      _jspx_th_column_19.setPageContext(_jspx_page_context);
      _jspx_th_column_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_6);
      // referNum is used in the name, the title and property_18.
      _jspx_th_column_19.setName("referNum");
      _jspx_th_column_19.setTitle("%{referNum}");
      _jspx_th_column_19.setWidth("10%");
      _jspx_th_column_19.setHead("%{getText('atic.bis.pcap.file.analysis.num')}");
      int _jspx_eval_column_19 = _jspx_th_column_19.doStartTag();
      if (_jspx_eval_column_19 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_19 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_19.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_19.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // The body is a single property.
          if (_jspx_meth_property_18(_jspx_th_column_19, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_19.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_column_19 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Handler pooled again.
      _jspx_tagPool_column_name_title_width_head.reuse(_jspx_th_column_19);
      _jspx_th_column_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_19, _jsp_getInstanceManager(), _jspx_th_column_19_reused);
    }
    return false;
  }

  /**
   * Prints referNum.
   */
  private boolean _jspx_meth_property_18(JspTag _jspx_th_column_19, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_18 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_18_reused = false;
    try {
      _jspx_th_property_18.setPageContext(_jspx_page_context);
      _jspx_th_property_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_19);
      // For an entry with referNum 4, this prints 4.
      _jspx_th_property_18.setValue("referNum");
      int _jspx_eval_property_18 = _jspx_th_property_18.doStartTag();
      if (_jspx_th_property_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_18);
      _jspx_th_property_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_18, _jsp_getInstanceManager(), _jspx_th_property_18_reused);
    }
    return false;
  }

  /**
   * Ratio column of the referrer grid, the last column on the page, showing referPercent under the
   * hitRatio heading.
   */
  private boolean _jspx_meth_column_20(JspTag _jspx_th_grid_6, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_20 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_title_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_20_reused = false;
    try {
      _jspx_th_column_20.setPageContext(_jspx_page_context);
      _jspx_th_column_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_6);
      // referPercent must stay identical across the name, the title and property_19.
      _jspx_th_column_20.setName("referPercent");
      _jspx_th_column_20.setTitle("%{referPercent}");
      _jspx_th_column_20.setWidth("10%");
      _jspx_th_column_20.setHead("%{getText('atic.bis.pcap.file.analysis.hitRatio')}");
      int _jspx_eval_column_20 = _jspx_th_column_20.doStartTag();
      if (_jspx_eval_column_20 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_20 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_20.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_20.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          // A true result here passes up through grid_6 and fieldSet_6 to _jspService.
          if (_jspx_meth_property_19(_jspx_th_column_20, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_20.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
	        break;
        } while (true);
        if (_jspx_eval_column_20 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_column_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // The final column handler of the request, returned to the width pool.
      _jspx_tagPool_column_name_title_width_head.reuse(_jspx_th_column_20);
      _jspx_th_column_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_20, _jsp_getInstanceManager(), _jspx_th_column_20_reused);
    }
    return false;
  }

  /**
   * Prints referPercent, the last dynamic value written on the page.
   */
  private boolean _jspx_meth_property_19(JspTag _jspx_th_column_20, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_19 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_19_reused = false;
    try {
      _jspx_th_property_19.setPageContext(_jspx_page_context);
      _jspx_th_property_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_20);
      // Evaluated per referrer entry against the value stack.
      _jspx_th_property_19.setValue("referPercent");
      int _jspx_eval_property_19 = _jspx_th_property_19.doStartTag();
      if (_jspx_th_property_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // The property pool gets its twentieth handler back; after this, only the closing static
      // markup remains.
      _jspx_tagPool_property_value_nobody.reuse(_jspx_th_property_19);
      _jspx_th_property_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_19, _jsp_getInstanceManager(), _jspx_th_property_19_reused);
    }
    return false;
  }
}
