/*
 * Renders an HTML page that shows three grids of TCP packet data, each wrapped in a fieldset and
 * placed in a two-row table inside a 485-pixel-high scrolling div. _jspService writes the static
 * markup and calls the three fieldset methods in document order. Each fieldset method drives one
 * GridTag, each grid method drives its ColumnTag methods in a fixed order, and each column method
 * drives one Struts PropertyTag that prints a value. Every tag handler is taken from a
 * TagHandlerPool created in _jspInit and is returned to that pool only after a normal finish. A
 * true result from any tag method means some tag returned SKIP_PAGE, and that result unwinds the
 * whole chain back to _jspService.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.packetFile;

import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.FieldSetTag;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.JspTag;

import org.apache.struts2.views.jsp.PropertyTag;

/**
 * Page servlet whose lifecycle is driven by HttpJspBase: _jspInit runs once before any request,
 * _jspService runs for each request, possibly on several threads at once, and _jspDestroy runs at
 * shutdown. The instance fields hold only helpers shared by all requests (pools and lazily built
 * factories). Everything specific to one request lives in locals and in the PageContext, which
 * every tag method receives as a parameter.
 */
public final class tcpPacketInfo_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared JspFactory that hands out a PageContext at the start of each request, takes it back in
   * the finally block, and gives access to the application context that supplies the expression
   * factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Static map from a dependency path to a Long value, returned as-is by getDependants.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool holds handlers for one tag type with one exact attribute set. The two ColumnTag
   * pools are kept apart because columns 0 and 1 set no width while columns 2 to 7 do, and a
   * pooled handler is handed back only to tags that set the same attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_fieldSet;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_title_name_head;
  /**
   * Pool for the body-less Struts property tags; all eight of them set only a value, so they share
   * it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_width_title_name_head;

  /**
   * Both lazily created helpers are volatile so that the double-checked locking in their getters
   * never lets another thread see a reference before the object is fully published.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the EL expression factory on the first call, from this servlet's application context,
   * and caches it. The outer null check keeps later calls free of locking. The second check inside
   * synchronized(this) stops two threads that both saw null from each creating one.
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
   * Same lazy, double-checked pattern for the Tomcat InstanceManager. Every tag method passes it
   * to releaseTag in its finally block, so the first tag to finish creates it if nothing earlier
   * did.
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
   * Creates the five handler pools from the servlet configuration. It must run before the first
   * request, because every tag method calls get on one of these fields and would throw
   * NullPointerException on a pool that was never created.
   */
  public void _jspInit() {
    _jspx_tagPool_ui_fieldSet = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool created in _jspInit, so the handlers still held in them are given up at
   * shutdown.
   */
  public void _jspDestroy() {
    _jspx_tagPool_ui_fieldSet.release();
    _jspx_tagPool_lego_grid.release();
    _jspx_tagPool_lego_column_title_name_head.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_lego_column_width_title_name_head.release();
  }

  /**
   * Handles one request. It opens a PageContext and writes the page skeleton around the three
   * fieldsets in document order. On any failure it either reports the error through the
   * PageContext or wraps it in ServletException. A true result from a fieldset method ends
   * rendering early, without the closing markup.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type and charset are set before any writer is obtained, so the characters
      // written below are encoded as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments are: no error page URL; a session is required, so getSession below returns
      // one; an 8192-character output buffer; and auto-flush on, so a full buffer is sent to the
      // client instead of raising an overflow error. Once a first 8192 characters have gone out,
      // the response is committed and can no longer be cleared.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // The page-level writer is kept separately so that the error path below works with it,
      // whatever nested tags did to the page context's current writer.
      _jspx_out = out;

      // Opens the scrolling container and the first table row. The fieldset rendered next fills
      // the left cell, and the right cell of that row is left empty.
      out.write("\n\n\n\n<script type=\"text/javascript\">\n\t\n</script>\n<html>\n\t<body>\n\t\t<div style='height:485px;overflow-y:auto;'>\n\t\t\t<table>\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=\"50%\">\n\t\t\t\t\t\t");
      // Each fieldset method returns true when some tag beneath it returned SKIP_PAGE. Returning
      // here skips the rest of the markup, while the finally block still releases the page
      // context.
      if (_jspx_meth_ui_fieldSet_0(_jspx_page_context))
        return;
      out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr valign=\"top\">\n\t\t\t\t\t<td>\n\t\t\t\t\t\t");
      // Second row, aligned to the top: the fieldset holding the port grid goes in the left cell.
      if (_jspx_meth_ui_fieldSet_1(_jspx_page_context))
        return;
      out.write("\n\t\t\t\t\t</td>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t");
      // The fieldset holding the flag grid fills the right cell of the second row.
      if (_jspx_meth_ui_fieldSet_2(_jspx_page_context))
        return;
      // This closing markup is written only when all three fieldsets completed without a skip.
      out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</div>\n\t</body>\n</html>\n");
    } catch (final java.lang.Throwable t) {
      // SkipPageException is the normal way to stop a page silently, so it gets no error handling
      // here.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // When a buffer exists, there are two cases. If part of the page has already reached the
        // client, it cannot be taken back, so what remains is flushed. Otherwise the partial page
        // is discarded, so the error response starts from an empty buffer. An IOException here is
        // ignored so that the original Throwable is the one reported.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (final java.io.IOException e) {}
        // handlePageException passes the error to the page's error handling. If creating the page
        // context itself failed, there is no context to use, so the Throwable is wrapped in
        // ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns and exceptions, and gives the PageContext back
      // to the factory. If getPageContext threw, the argument here is null.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the first fieldset, whose body is the grid bound to tcpPacketInfoForNum. It returns
   * true only if the grid, or the fieldset's own doEndTag, asked to skip the rest of the page. It
   * returns false after a normal finish.
   */
  private boolean _jspx_meth_ui_fieldSet_0(final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    final FieldSetTag _jspx_th_ui_fieldSet_0 = (FieldSetTag) _jspx_tagPool_ui_fieldSet.get(FieldSetTag.class);
    // Stays false until the handler has been handed back to its pool. The finally block uses it to
    // decide whether the handler must be released instead.
    boolean _jspx_th_ui_fieldSet_0_reused = false;
    try {
      _jspx_th_ui_fieldSet_0.setPageContext(_jspx_page_context);
      // A top-level tag: there is no enclosing tag, so the parent is null and parent lookups
      // starting below stop at this fieldset.
      _jspx_th_ui_fieldSet_0.setParent(null);
      final int _jspx_eval_ui_fieldSet_0 = _jspx_th_ui_fieldSet_0.doStartTag();
      // SKIP_BODY goes straight to doEndTag, without writing the body or touching the writer
      // stack.
      if (_jspx_eval_ui_fieldSet_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_ui_fieldSet_0 = out;
        // EVAL_BODY_INCLUDE writes the body straight into the enclosing writer. Any other start
        // result means buffering: startBufferedBody pushes a new BodyContent on the page context
        // and gives it to the tag, and the body text is collected there for the tag to use.
        if (_jspx_eval_ui_fieldSet_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_ui_fieldSet_0 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_ui_fieldSet_0);
        }
        // The body is written once, and repeated only while doAfterBody returns EVAL_BODY_AGAIN.
        // Any other value leaves the loop after the current pass.
        do {
          out_ui_fieldSet_0.write("\n\t\t\t\t\t\t\t");
          // A true result from the nested grid is passed straight up. The handler is then not
          // marked reused, so the finally block releases it instead of pooling it.
          if (_jspx_meth_lego_grid_0(_jspx_th_ui_fieldSet_0, _jspx_page_context))
            return true;
          out_ui_fieldSet_0.write("\n\t\t\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_ui_fieldSet_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops only when a BodyContent was pushed above, so the page context's writer is back to
        // the enclosing one before doEndTag runs. Popping without a push would remove a writer
        // that belongs to an outer level.
        if (_jspx_eval_ui_fieldSet_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          pageContext.popBody();
        }
      }
      final int tagendEvalRet = _jspx_th_ui_fieldSet_0.doEndTag();
      // SKIP_PAGE from doEndTag ends the whole page, and the handler is not returned to the pool
      // on this path.
      if (tagendEvalRet == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Only a tag that finished normally goes back to its pool. The flag is set right after, so
      // the finally block does not also release the same handler.
      _jspx_tagPool_ui_fieldSet.reuse(_jspx_th_ui_fieldSet_0);
      _jspx_th_ui_fieldSet_0_reused = true;
    } finally {
      // Runs on every exit, including exceptions thrown by the tag. With reused still false,
      // releaseTag releases the handler through the instance manager rather than keeping it for
      // later requests.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_fieldSet_0, _jsp_getInstanceManager(), _jspx_th_ui_fieldSet_0_reused);
    }
    return false;
  }

  /**
   * Renders grid 0 inside the first fieldset, with the columns tcpNum and tcpPerecnt. It follows
   * the same start, loop and end handling as the fieldset that calls it, and returns true on the
   * first SKIP_PAGE from any tag it drives.
   */
  private boolean _jspx_meth_lego_grid_0(final JspTag _jspx_th_ui_fieldSet_0, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    final GridTag _jspx_th_lego_grid_0 = (GridTag) _jspx_tagPool_lego_grid.get(GridTag.class);
    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      // The parent arrives typed as JspTag and is cast to Tag because setParent takes a classic
      // Tag. The fieldset handler passed in is such a tag, which links the grid to its enclosing
      // fieldset.
      _jspx_th_lego_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_fieldSet_0);
      // The id and the list are separate names. This grid's id is tcpPacketInfoList while its list
      // is tcpPacketInfoForNum, and grid 1 uses tcpPacketInfoList as its list, not as its id.
      // Edits must keep the two attributes apart.
      _jspx_th_lego_grid_0.setId("tcpPacketInfoList");
      _jspx_th_lego_grid_0.setList("tcpPacketInfoForNum");
      // Fills the whole width of its fieldset, which sits in a table cell declared 50% wide in the
      // page markup.
      _jspx_th_lego_grid_0.setWidth("100%");
      final int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_grid_0 = out;
        // As with the fieldset, a start result other than SKIP_BODY or EVAL_BODY_INCLUDE makes the
        // grid collect its column output in a pushed BodyContent.
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_lego_grid_0 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_grid_0);
        }
        do {
          out_lego_grid_0.write("\n\t\t\t\t\t\t\t\t");
          // Columns are emitted in a fixed order, tcpNum before tcpPerecnt, and a true result from
          // either stops the grid at once.
          if (_jspx_meth_lego_column_0(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out_lego_grid_0.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_1(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out_lego_grid_0.write("\n\t\t\t\t\t\t\t");
          // Whether the columns are written more than once is up to GridTag. Each EVAL_BODY_AGAIN
          // from doAfterBody runs both column methods again, and each of them takes a fresh
          // handler from its pool.
          final int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the fieldset's writer before the grid's doEndTag, matching the push done at
        // start.
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          pageContext.popBody();
        }
      }
      final int tagendEvalRet = _jspx_th_lego_grid_0.doEndTag();
      if (tagendEvalRet == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Goes back to the grid pool, which all three grids share because each sets the same id,
      // list and width attributes.
      _jspx_tagPool_lego_grid.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * Renders the first column of grid 0. The cell value comes from the nested property tag, and the
   * header text comes from a message key. It returns true only when the property tag, or this
   * column's doEndTag, returns SKIP_PAGE.
   */
  private boolean _jspx_meth_lego_column_0(final JspTag _jspx_th_lego_grid_0, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final ColumnTag _jspx_th_lego_column_0 = (ColumnTag) _jspx_tagPool_lego_column_title_name_head.get(ColumnTag.class);
    boolean _jspx_th_lego_column_0_reused = false;
    try {
      _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_0.setName("tcpNum");
      // Title and head are %{...} strings handed to ColumnTag unchanged. Head wraps a Struts
      // getText call on a message key, which resolves to localized text when evaluated.
      _jspx_th_lego_column_0.setTitle("%{tcpNum}");
      _jspx_th_lego_column_0.setHead("%{getText('atic.bis.pcap.file.analysis.tcp.reportNum')}");
      final int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
      if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_column_0 = out;
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // A buffered column collects the property output in its own BodyContent, so the printed
          // value lands there rather than in the grid's writer.
          out_lego_column_0 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_column_0);
        }
        do {
          out_lego_column_0.write("\n\t\t\t\t\t\t\t\t\t");
          // The single property tag is the whole cell body, and its true result is passed up to
          // the grid.
          if (_jspx_meth_s_property_0(_jspx_th_lego_column_0, _jspx_page_context))
            return true;
          out_lego_column_0.write("\n\t\t\t\t\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
          // The property is printed again only while the column returns EVAL_BODY_AGAIN from
          // doAfterBody.
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          pageContext.popBody();
        }
      }
      final int tagendEvalRet = _jspx_th_lego_column_0.doEndTag();
      if (tagendEvalRet == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returned to the pool for columns without a width, ready for column 1 or a later request.
      _jspx_tagPool_lego_column_title_name_head.reuse(_jspx_th_lego_column_0);
      _jspx_th_lego_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
    }
    return false;
  }

  /**
   * Prints tcpNum inside column 0. The tag has no body, so there is no body loop or writer push.
   * Only the result of doEndTag matters, and a SKIP_PAGE there is reported as true.
   */
  private boolean _jspx_meth_s_property_0(final JspTag _jspx_th_lego_column_0, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final PropertyTag _jspx_th_s_property_0 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      // The parent is the column handler. Output goes to the page context's current writer, which
      // is the column's BodyContent when the column buffers.
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
      // Struts resolves tcpNum against its value stack when the tag runs and writes the result.
      // The name must match a property reachable from the value stack at that moment.
      _jspx_th_s_property_0.setValue("tcpNum");
      // The start result is not checked. doEndTag is called right after it, as for any tag with an
      // empty body.
      final int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Goes back into the property pool shared by all eight property tags, which differ only in
      // their value.
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Second column of grid 0, bound to tcpPerecnt with the hitRatio header key. It has the same
   * lifecycle and return rule as column 0.
   */
  private boolean _jspx_meth_lego_column_1(final JspTag _jspx_th_lego_grid_0, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final ColumnTag _jspx_th_lego_column_1 = (ColumnTag) _jspx_tagPool_lego_column_title_name_head.get(ColumnTag.class);
    boolean _jspx_th_lego_column_1_reused = false;
    try {
      _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      // The spelling tcpPerecnt appears in the name, the title and the nested property value.
      // Changing it in one place alone makes them refer to different properties.
      _jspx_th_lego_column_1.setName("tcpPerecnt");
      _jspx_th_lego_column_1.setTitle("%{tcpPerecnt}");
      // The hitRatio key is shared with columns 4 and 7, so rewording that message changes all
      // three headers.
      _jspx_th_lego_column_1.setHead("%{getText('atic.bis.pcap.file.analysis.hitRatio')}");
      final int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
      if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_column_1 = out;
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_lego_column_1 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_column_1);
        }
        do {
          out_lego_column_1.write("\n\t\t\t\t\t\t\t\t\t");
          // Prints the cell value through the tcpPerecnt property tag, and a true result from it
          // ends the grid.
          if (_jspx_meth_s_property_1(_jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out_lego_column_1.write("\n\t\t\t\t\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          pageContext.popBody();
        }
      }
      final int tagendEvalRet = _jspx_th_lego_column_1.doEndTag();
      if (tagendEvalRet == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Both columns without a width share this pool because they set exactly the same attributes.
      _jspx_tagPool_lego_column_title_name_head.reuse(_jspx_th_lego_column_1);
      _jspx_th_lego_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
    }
    return false;
  }

  /**
   * Prints tcpPerecnt for column 1. Like property 0 it has no body, and only a SKIP_PAGE from
   * doEndTag yields true.
   */
  private boolean _jspx_meth_s_property_1(final JspTag _jspx_th_lego_column_1, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final PropertyTag _jspx_th_s_property_1 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
      _jspx_th_s_property_1.setValue("tcpPerecnt");
      final int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      // Only the end-tag result is checked; SKIP_PAGE here unwinds through column 1, grid 0 and
      // fieldset 0 to _jspService.
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Renders the left fieldset of the second row, around the port grid. It has the same lifecycle
   * as the first fieldset, with its own handler taken from the same fieldset pool.
   */
  private boolean _jspx_meth_ui_fieldSet_1(final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    final FieldSetTag _jspx_th_ui_fieldSet_1 = (FieldSetTag) _jspx_tagPool_ui_fieldSet.get(FieldSetTag.class);
    boolean _jspx_th_ui_fieldSet_1_reused = false;
    try {
      _jspx_th_ui_fieldSet_1.setPageContext(_jspx_page_context);
      // Also top-level, so its parent is null.
      _jspx_th_ui_fieldSet_1.setParent(null);
      final int _jspx_eval_ui_fieldSet_1 = _jspx_th_ui_fieldSet_1.doStartTag();
      if (_jspx_eval_ui_fieldSet_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_ui_fieldSet_1 = out;
        if (_jspx_eval_ui_fieldSet_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_ui_fieldSet_1 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_ui_fieldSet_1);
        }
        do {
          out_ui_fieldSet_1.write("\n\t\t\t\t\t\t\t");
          // The only body content is grid 1, and a true result from it is passed up to
          // _jspService.
          if (_jspx_meth_lego_grid_1(_jspx_th_ui_fieldSet_1, _jspx_page_context))
            return true;
          out_ui_fieldSet_1.write("\n\t\t\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_ui_fieldSet_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ui_fieldSet_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          pageContext.popBody();
        }
      }
      final int tagendEvalRet = _jspx_th_ui_fieldSet_1.doEndTag();
      if (tagendEvalRet == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // None of the three fieldsets sets an attribute, so one pool serves them all.
      _jspx_tagPool_ui_fieldSet.reuse(_jspx_th_ui_fieldSet_1);
      _jspx_th_ui_fieldSet_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_fieldSet_1, _jsp_getInstanceManager(), _jspx_th_ui_fieldSet_1_reused);
    }
    return false;
  }

  /**
   * Renders the port grid bound to tcpPacketInfoList, with the columns tcpPort, tcpPortNum and
   * tcpPortPercent in that order. It returns true on the first SKIP_PAGE from any of them or from
   * the grid's own doEndTag.
   */
  private boolean _jspx_meth_lego_grid_1(final JspTag _jspx_th_ui_fieldSet_1, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    final GridTag _jspx_th_lego_grid_1 = (GridTag) _jspx_tagPool_lego_grid.get(GridTag.class);
    boolean _jspx_th_lego_grid_1_reused = false;
    try {
      _jspx_th_lego_grid_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_fieldSet_1);
      // The id tcpPacketInfoList2 names this grid, while its list attribute reuses the string that
      // grid 0 carries as its id.
      _jspx_th_lego_grid_1.setId("tcpPacketInfoList2");
      _jspx_th_lego_grid_1.setList("tcpPacketInfoList");
      _jspx_th_lego_grid_1.setWidth("100%");
      final int _jspx_eval_lego_grid_1 = _jspx_th_lego_grid_1.doStartTag();
      if (_jspx_eval_lego_grid_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_grid_1 = out;
        if (_jspx_eval_lego_grid_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_lego_grid_1 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_grid_1);
        }
        do {
          out_lego_grid_1.write("\n\t\t\t\t\t\t\t\t");
          // The call order fixes the left-to-right column order. The declared widths, 50%, 25% and
          // 25%, add up to the grid's 100%.
          if (_jspx_meth_lego_column_2(_jspx_th_lego_grid_1, _jspx_page_context))
            return true;
          out_lego_grid_1.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_3(_jspx_th_lego_grid_1, _jspx_page_context))
            return true;
          out_lego_grid_1.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_4(_jspx_th_lego_grid_1, _jspx_page_context))
            return true;
          out_lego_grid_1.write("\n\t\t\t\t\t\t\t");
          // A repeat pass runs all three column methods again, in the same order.
          final int evalDoAfterBody = _jspx_th_lego_grid_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_grid_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the fieldset's writer before the grid ends, matching the push at start.
          pageContext.popBody();
        }
      }
      final int tagendEvalRet = _jspx_th_lego_grid_1.doEndTag();
      if (tagendEvalRet == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_grid.reuse(_jspx_th_lego_grid_1);
      _jspx_th_lego_grid_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_1, _jsp_getInstanceManager(), _jspx_th_lego_grid_1_reused);
    }
    return false;
  }

  /**
   * Port column of grid 1: half the grid width, with its header taken from the tcp.port message
   * key.
   */
  private boolean _jspx_meth_lego_column_2(final JspTag _jspx_th_lego_grid_1, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final ColumnTag _jspx_th_lego_column_2 = (ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(ColumnTag.class);
    boolean _jspx_th_lego_column_2_reused = false;
    try {
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_1);
      _jspx_th_lego_column_2.setName("tcpPort");
      _jspx_th_lego_column_2.setTitle("%{tcpPort}");
      // 50% here plus 25% in each of the other two columns makes 100%. Changing one width without
      // the others leaves the row wider or narrower than the grid.
      _jspx_th_lego_column_2.setWidth("50%");
      _jspx_th_lego_column_2.setHead("%{getText('atic.bis.pcap.file.analysis.tcp.port')}");
      final int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_column_2 = out;
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_lego_column_2 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_column_2);
        }
        do {
          out_lego_column_2.write("\n\t\t\t\t\t\t\t\t\t");
          // The cell value comes from the tcpPort property tag, and a true result from it ends
          // grid 1.
          if (_jspx_meth_s_property_2(_jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out_lego_column_2.write("\n\t\t\t\t\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          pageContext.popBody();
        }
      }
      final int tagendEvalRet = _jspx_th_lego_column_2.doEndTag();
      if (tagendEvalRet == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * Prints tcpPort within column 2. It has no body, so doEndTag alone decides whether the page
   * continues.
   */
  private boolean _jspx_meth_s_property_2(final JspTag _jspx_th_lego_column_2, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final PropertyTag _jspx_th_s_property_2 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
      // The value must match the column's name, tcpPort, for the printed value and the column name
      // to refer to the same property.
      _jspx_th_s_property_2.setValue("tcpPort");
      final int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Middle column of grid 1, bound to tcpPortNum and 25% wide. Its header key ending in num is
   * also used by column 6.
   */
  private boolean _jspx_meth_lego_column_3(final JspTag _jspx_th_lego_grid_1, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final ColumnTag _jspx_th_lego_column_3 = (ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(ColumnTag.class);
    boolean _jspx_th_lego_column_3_reused = false;
    try {
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_1);
      _jspx_th_lego_column_3.setName("tcpPortNum");
      _jspx_th_lego_column_3.setTitle("%{tcpPortNum}");
      _jspx_th_lego_column_3.setWidth("25%");
      _jspx_th_lego_column_3.setHead("%{getText('atic.bis.pcap.file.analysis.num')}");
      final int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_column_3 = out;
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_lego_column_3 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_column_3);
        }
        do {
          out_lego_column_3.write("\n\t\t\t\t\t\t\t\t\t");
          // The cell value comes from the tcpPortNum property tag, and a true result from it stops
          // grid 1.
          if (_jspx_meth_s_property_3(_jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out_lego_column_3.write("\n\t\t\t\t\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          pageContext.popBody();
        }
      }
      final int tagendEvalRet = _jspx_th_lego_column_3.doEndTag();
      if (tagendEvalRet == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  /**
   * Prints tcpPortNum inside column 3. The start result is discarded and the end result is checked
   * for SKIP_PAGE.
   */
  private boolean _jspx_meth_s_property_3(final JspTag _jspx_th_lego_column_3, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final PropertyTag _jspx_th_s_property_3 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_property_3.setValue("tcpPortNum");
      final int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Last column of grid 1, bound to tcpPortPercent and 25% wide. It uses the hitRatio header key,
   * which columns 1 and 7 also use.
   */
  private boolean _jspx_meth_lego_column_4(final JspTag _jspx_th_lego_grid_1, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final ColumnTag _jspx_th_lego_column_4 = (ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(ColumnTag.class);
    boolean _jspx_th_lego_column_4_reused = false;
    try {
      _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_1);
      _jspx_th_lego_column_4.setName("tcpPortPercent");
      _jspx_th_lego_column_4.setTitle("%{tcpPortPercent}");
      _jspx_th_lego_column_4.setWidth("25%");
      _jspx_th_lego_column_4.setHead("%{getText('atic.bis.pcap.file.analysis.hitRatio')}");
      final int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
      if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_column_4 = out;
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_lego_column_4 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_column_4);
        }
        do {
          out_lego_column_4.write("\n\t\t\t\t\t\t\t\t\t");
          // The cell value comes from the tcpPortPercent property tag.
          if (_jspx_meth_s_property_4(_jspx_th_lego_column_4, _jspx_page_context))
            return true;
          out_lego_column_4.write("\n\t\t\t\t\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_lego_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          pageContext.popBody();
        }
      }
      final int tagendEvalRet = _jspx_th_lego_column_4.doEndTag();
      if (tagendEvalRet == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returned to the pool for columns with a width, shared with columns 2, 3, 5, 6 and 7.
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_4);
      _jspx_th_lego_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_4, _jsp_getInstanceManager(), _jspx_th_lego_column_4_reused);
    }
    return false;
  }

  /**
   * Prints tcpPortPercent inside column 4. Only a SKIP_PAGE from doEndTag makes it return true.
   */
  private boolean _jspx_meth_s_property_4(final JspTag _jspx_th_lego_column_4, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final PropertyTag _jspx_th_s_property_4 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_4);
      _jspx_th_s_property_4.setValue("tcpPortPercent");
      final int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * Renders the right fieldset of the second row, holding the flag grid. It uses the same skip and
   * pool handling as the other two fieldsets.
   */
  private boolean _jspx_meth_ui_fieldSet_2(final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    final FieldSetTag _jspx_th_ui_fieldSet_2 = (FieldSetTag) _jspx_tagPool_ui_fieldSet.get(FieldSetTag.class);
    boolean _jspx_th_ui_fieldSet_2_reused = false;
    try {
      _jspx_th_ui_fieldSet_2.setPageContext(_jspx_page_context);
      _jspx_th_ui_fieldSet_2.setParent(null);
      final int _jspx_eval_ui_fieldSet_2 = _jspx_th_ui_fieldSet_2.doStartTag();
      if (_jspx_eval_ui_fieldSet_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_ui_fieldSet_2 = out;
        if (_jspx_eval_ui_fieldSet_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_ui_fieldSet_2 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_ui_fieldSet_2);
        }
        do {
          out_ui_fieldSet_2.write("\n\t\t\t\t\t\t\t");
          // Grid 2 is the only body content, and its true result stops the page.
          if (_jspx_meth_lego_grid_2(_jspx_th_ui_fieldSet_2, _jspx_page_context))
            return true;
          out_ui_fieldSet_2.write("\n\t\t\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_ui_fieldSet_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ui_fieldSet_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          pageContext.popBody();
        }
      }
      final int tagendEvalRet = _jspx_th_ui_fieldSet_2.doEndTag();
      if (tagendEvalRet == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ui_fieldSet.reuse(_jspx_th_ui_fieldSet_2);
      _jspx_th_ui_fieldSet_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_fieldSet_2, _jsp_getInstanceManager(), _jspx_th_ui_fieldSet_2_reused);
    }
    return false;
  }

  /**
   * Renders the flag grid bound to tcpPacketFlagList, with the columns tcpFlag, tcpFlagNum and
   * tcpFlagPercent at 50%, 25% and 25%. It returns true on the first SKIP_PAGE.
   */
  private boolean _jspx_meth_lego_grid_2(final JspTag _jspx_th_ui_fieldSet_2, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    final GridTag _jspx_th_lego_grid_2 = (GridTag) _jspx_tagPool_lego_grid.get(GridTag.class);
    boolean _jspx_th_lego_grid_2_reused = false;
    try {
      _jspx_th_lego_grid_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_fieldSet_2);
      // Each grid carries a distinct id (tcpPacketInfoList, tcpPacketInfoList2,
      // tcpPacketInfoList3), so the ids stay unique across the page even though two fieldsets
      // share a row.
      _jspx_th_lego_grid_2.setId("tcpPacketInfoList3");
      _jspx_th_lego_grid_2.setList("tcpPacketFlagList");
      _jspx_th_lego_grid_2.setWidth("100%");
      final int _jspx_eval_lego_grid_2 = _jspx_th_lego_grid_2.doStartTag();
      if (_jspx_eval_lego_grid_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_grid_2 = out;
        if (_jspx_eval_lego_grid_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_lego_grid_2 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_grid_2);
        }
        do {
          out_lego_grid_2.write("\n\t\t\t\t\t\t\t\t");
          // Columns run left to right in call order, and any true result ends the grid
          // immediately.
          if (_jspx_meth_lego_column_5(_jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out_lego_grid_2.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_6(_jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out_lego_grid_2.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_7(_jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out_lego_grid_2.write("\n\t\t\t\t\t\t\t");
          // As with the other grids, GridTag decides through doAfterBody whether the three columns
          // are written again.
          final int evalDoAfterBody = _jspx_th_lego_grid_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_grid_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          pageContext.popBody();
        }
      }
      final int tagendEvalRet = _jspx_th_lego_grid_2.doEndTag();
      if (tagendEvalRet == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returned to the grid pool only after a normal end; a skip leaves it to be released in the
      // finally block.
      _jspx_tagPool_lego_grid.reuse(_jspx_th_lego_grid_2);
      _jspx_th_lego_grid_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_2, _jsp_getInstanceManager(), _jspx_th_lego_grid_2_reused);
    }
    return false;
  }

  /**
   * Flag column of grid 2, 50% wide, with its header from the tcp.tcpflg message key.
   */
  private boolean _jspx_meth_lego_column_5(final JspTag _jspx_th_lego_grid_2, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final ColumnTag _jspx_th_lego_column_5 = (ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(ColumnTag.class);
    boolean _jspx_th_lego_column_5_reused = false;
    try {
      _jspx_th_lego_column_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
      _jspx_th_lego_column_5.setName("tcpFlag");
      _jspx_th_lego_column_5.setTitle("%{tcpFlag}");
      _jspx_th_lego_column_5.setWidth("50%");
      // As with the other columns, the header label is a getText expression rather than literal
      // text.
      _jspx_th_lego_column_5.setHead("%{getText('atic.bis.pcap.file.analysis.tcp.tcpflg')}");
      final int _jspx_eval_lego_column_5 = _jspx_th_lego_column_5.doStartTag();
      if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_column_5 = out;
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_lego_column_5 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_column_5);
        }
        do {
          out_lego_column_5.write("\n\t\t\t\t\t\t\t\t\t");
          // The cell value comes from the tcpFlag property tag.
          if (_jspx_meth_s_property_5(_jspx_th_lego_column_5, _jspx_page_context))
            return true;
          out_lego_column_5.write("\n\t\t\t\t\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_lego_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          pageContext.popBody();
        }
      }
      final int tagendEvalRet = _jspx_th_lego_column_5.doEndTag();
      if (tagendEvalRet == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_5);
      _jspx_th_lego_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_5, _jsp_getInstanceManager(), _jspx_th_lego_column_5_reused);
    }
    return false;
  }

  /**
   * Prints tcpFlag within column 5. It has no body, so only the end-tag result is checked.
   */
  private boolean _jspx_meth_s_property_5(final JspTag _jspx_th_lego_column_5, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final PropertyTag _jspx_th_s_property_5 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_5);
      _jspx_th_s_property_5.setValue("tcpFlag");
      final int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  /**
   * Middle column of grid 2, bound to tcpFlagNum and 25% wide, sharing its header key with column
   * 3.
   */
  private boolean _jspx_meth_lego_column_6(final JspTag _jspx_th_lego_grid_2, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final ColumnTag _jspx_th_lego_column_6 = (ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(ColumnTag.class);
    boolean _jspx_th_lego_column_6_reused = false;
    try {
      _jspx_th_lego_column_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
      _jspx_th_lego_column_6.setName("tcpFlagNum");
      _jspx_th_lego_column_6.setTitle("%{tcpFlagNum}");
      _jspx_th_lego_column_6.setWidth("25%");
      _jspx_th_lego_column_6.setHead("%{getText('atic.bis.pcap.file.analysis.num')}");
      final int _jspx_eval_lego_column_6 = _jspx_th_lego_column_6.doStartTag();
      if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_column_6 = out;
        if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_lego_column_6 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_column_6);
        }
        do {
          out_lego_column_6.write("\n\t\t\t\t\t\t\t\t\t");
          // The cell value comes from the tcpFlagNum property tag, and a true result from it stops
          // grid 2.
          if (_jspx_meth_s_property_6(_jspx_th_lego_column_6, _jspx_page_context))
            return true;
          out_lego_column_6.write("\n\t\t\t\t\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_lego_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          pageContext.popBody();
        }
      }
      final int tagendEvalRet = _jspx_th_lego_column_6.doEndTag();
      if (tagendEvalRet == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_6);
      _jspx_th_lego_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_6, _jsp_getInstanceManager(), _jspx_th_lego_column_6_reused);
    }
    return false;
  }

  /**
   * Prints tcpFlagNum inside column 6. A SKIP_PAGE from doEndTag is reported as true and unwinds
   * to _jspService.
   */
  private boolean _jspx_meth_s_property_6(final JspTag _jspx_th_lego_column_6, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final PropertyTag _jspx_th_s_property_6 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_6);
      _jspx_th_s_property_6.setValue("tcpFlagNum");
      final int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
    return false;
  }

  /**
   * Last column of grid 2, bound to tcpFlagPercent and 25% wide, using the hitRatio header key
   * shared with columns 1 and 4.
   */
  private boolean _jspx_meth_lego_column_7(final JspTag _jspx_th_lego_grid_2, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final ColumnTag _jspx_th_lego_column_7 = (ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(ColumnTag.class);
    boolean _jspx_th_lego_column_7_reused = false;
    try {
      _jspx_th_lego_column_7.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
      _jspx_th_lego_column_7.setName("tcpFlagPercent");
      _jspx_th_lego_column_7.setTitle("%{tcpFlagPercent}");
      _jspx_th_lego_column_7.setWidth("25%");
      _jspx_th_lego_column_7.setHead("%{getText('atic.bis.pcap.file.analysis.hitRatio')}");
      final int _jspx_eval_lego_column_7 = _jspx_th_lego_column_7.doStartTag();
      if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        JspWriter out_lego_column_7 = out;
        if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out_lego_column_7 = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_column_7);
        }
        do {
          out_lego_column_7.write("\n\t\t\t\t\t\t\t\t\t");
          // The cell value comes from the tcpFlagPercent property tag.
          if (_jspx_meth_s_property_7(_jspx_th_lego_column_7, _jspx_page_context))
            return true;
          out_lego_column_7.write("\n\t\t\t\t\t\t\t\t");
          final int evalDoAfterBody = _jspx_th_lego_column_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          pageContext.popBody();
        }
      }
      final int tagendEvalRet = _jspx_th_lego_column_7.doEndTag();
      if (tagendEvalRet == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Goes back to the pool for columns with a width, where the next request's columns 2 to 7
      // can draw it.
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_7);
      _jspx_th_lego_column_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_7, _jsp_getInstanceManager(), _jspx_th_lego_column_7_reused);
    }
    return false;
  }

  /**
   * Prints tcpFlagPercent inside column 7, the last tag on the page. Only a SKIP_PAGE from
   * doEndTag makes it return true.
   */
  private boolean _jspx_meth_s_property_7(final JspTag _jspx_th_lego_column_7, final PageContext _jspx_page_context)
          throws Throwable {
    final PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final PropertyTag _jspx_th_s_property_7 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_7);
      _jspx_th_s_property_7.setValue("tcpFlagPercent");
      final int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Pooled again after a normal end, like every other property tag.
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_7);
      _jspx_th_s_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
    }
    return false;
  }
}
