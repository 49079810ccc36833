/*
 * Renders the page for linking zones to a template: a head with browser script, four hidden
 * inputs, and a window that holds a toolbar, a checkbox grid of zones and OK/Cancel buttons.
 * _jspService writes the static markup in page order and calls one private method per custom tag.
 * Each of those methods takes a handler from its pool, sets the attributes, runs the tag life
 * cycle and calls the methods for its child tags. A method returns true when its tag asks to skip
 * the rest of the page, and every caller then returns at once. The pools are built in _jspInit and
 * released in _jspDestroy. The browser script reads the hidden inputs and grid rows, posts
 * comma-joined zone ids to the server, and keeps the delete button's state in step with the grid
 * selection.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos;

import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.ToolBarTag;
import com.hs.lego.ui.tag.WindowTag;

import java.io.IOException;
import java.util.Map;

import javax.el.ExpressionFactory;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.ElseIfTag;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;
import org.apache.tomcat.InstanceManager;

public final class templateRelatedZones_jsp extends HttpJspBase
  implements JspSourceDependent
{
  /**
   * One factory shared by all instances: _jspService gets and releases each request's PageContext
   * through it, and _jsp_getExpressionFactory reaches the application context through it.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();
  /**
   * Nothing in this class assigns this map, so it stays null.
   */
  private static Map<String, Long> _jspx_dependants;
  /**
   * Tag handler pools, one per tag kind and attribute set. A pooled handler is only handed to tags
   * that set the same attributes, which is why buttons and columns each use more than one pool.
   * Every pool is null until _jspInit runs, so a tag method called before then would fail on its
   * first get.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fheadTag;
  /**
   * Shared by all seven text tags, including the ones nested in the zone type column and the
   * operations column.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005ftextTag;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005furlTag;
  /**
   * Shared by the four hidden inputs written at the top of the body.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fhidden;
  private TagHandlerPool _005fjspx_005ftagPool_005fl_005fwindow;
  private TagHandlerPool _005fjspx_005ftagPool_005fl_005fpanel;
  private TagHandlerPool _005fjspx_005ftagPool_005fl_005ftoolbar;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fform;
  /**
   * Used only by the add button, which sets an icon class but no disabled flag.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody;
  /**
   * Used only by the delete button, whose extra disabled attribute keeps it out of the add
   * button's pool.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody;
  /**
   * Used by the single grid that lists the related zones.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fl_005fgrid_0026_005flist_005fid_005fcheckbox_005fonselect;
  /**
   * Used by the two hidden columns, moId and zoneId.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fl_005fcolumn_0026_005fname_005fhidden_005fnobody;
  /**
   * Shared by the four property tags that print a row value inside a column body.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody;
  /**
   * Used by the zone description and zone type columns, which both set a head, a name and a title.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fl_005fcolumn_0026_005ftitle_005fhead_005fname_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fif_0026_005ftest;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005felseif_0026_005ftest;
  /**
   * Used only by the operations column.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fl_005fcolumn_0026_005fneedAuth_005fhead_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fl_005fbuttonarea;
  /**
   * Used by the OK and Cancel buttons in the button area, which set no icon.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fl_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody;
  /**
   * Set lazily by _jsp_getExpressionFactory. It is volatile, so a thread that sees a non-null
   * value also sees a fully built object under the double-checked lock.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  /**
   * Set lazily by _jsp_getInstanceManager and read in every tag method's finally block. Volatile
   * for the same double-checked locking reason as the expression factory.
   */
  private volatile InstanceManager _jsp_instancemanager;

  /**
   * Part of JspSourceDependent. It returns the shared static map, so every instance reports the
   * same value.
   */
  public Map<String, Long> getDependants()
  {
    return _jspx_dependants;
  }

  /**
   * Looks up the EL ExpressionFactory from the JSP application context of this servlet's
   * ServletContext. Double-checked locking on this instance means the lookup runs at most once per
   * instance, even when two requests arrive together.
   */
  public ExpressionFactory _jsp_getExpressionFactory()
  {
    // Lock-free fast path once the field is set.
    if (this._el_expressionfactory == null) {
      synchronized (this) {
        // Tested again under the lock, because another thread may have set the field between the
        // first test and entering the monitor.
        if (this._el_expressionfactory == null) {
          this._el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }

    return this._el_expressionfactory;
  }

  /**
   * Uses the same lazy, double-checked pattern for the InstanceManager that every tag method
   * passes to JspRuntimeLibrary.releaseTag. The finally block of the first tag method on the first
   * request triggers the lookup.
   */
  public InstanceManager _jsp_getInstanceManager()
  {
    if (this._jsp_instancemanager == null) {
      synchronized (this) {
        if (this._jsp_instancemanager == null) {
          this._jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }

    return this._jsp_instancemanager;
  }

  /**
   * Builds every tag handler pool from this servlet's config. The container calls this once before
   * serving requests, and each tag method depends on its pool being set here.
   */
  public void _jspInit() {
    this._005fjspx_005ftagPool_005fs_005fheadTag = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fs_005ftextTag = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fs_005furlTag = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fs_005fhidden = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fl_005fwindow = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fl_005fpanel = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fl_005ftoolbar = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fs_005fform = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fl_005fgrid_0026_005flist_005fid_005fcheckbox_005fonselect = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fl_005fcolumn_0026_005fname_005fhidden_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fl_005fcolumn_0026_005ftitle_005fhead_005fname_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fs_005fif_0026_005ftest = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fs_005felseif_0026_005ftest = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fl_005fcolumn_0026_005fneedAuth_005fhead_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fl_005fbuttonarea = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fl_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool in the order it was created, letting each pool release the handlers it
   * still holds. After this, no tag method may run on this instance.
   */
  public void _jspDestroy() {
    this._005fjspx_005ftagPool_005fs_005fheadTag.release();
    this._005fjspx_005ftagPool_005fs_005ftextTag.release();
    this._005fjspx_005ftagPool_005fs_005furlTag.release();
    this._005fjspx_005ftagPool_005fs_005fhidden.release();
    this._005fjspx_005ftagPool_005fl_005fwindow.release();
    this._005fjspx_005ftagPool_005fl_005fpanel.release();
    this._005fjspx_005ftagPool_005fl_005ftoolbar.release();
    this._005fjspx_005ftagPool_005fs_005fform.release();
    this._005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody.release();
    this._005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody.release();
    this._005fjspx_005ftagPool_005fl_005fgrid_0026_005flist_005fid_005fcheckbox_005fonselect.release();
    this._005fjspx_005ftagPool_005fl_005fcolumn_0026_005fname_005fhidden_005fnobody.release();
    this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.release();
    this._005fjspx_005ftagPool_005fl_005fcolumn_0026_005ftitle_005fhead_005fname_005fnobody.release();
    this._005fjspx_005ftagPool_005fs_005fif_0026_005ftest.release();
    this._005fjspx_005ftagPool_005fs_005felseif_0026_005ftest.release();
    this._005fjspx_005ftagPool_005fl_005fcolumn_0026_005fneedAuth_005fhead_005fnobody.release();
    this._005fjspx_005ftagPool_005fl_005fbuttonarea.release();
    this._005fjspx_005ftagPool_005fl_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.release();
  }

  /**
   * Handles one request: it sets the content type, obtains a PageContext, writes the page from top
   * to bottom, and turns any failure into the container's error handling. Static text and tag
   * output share one writer in document order, so moving a write call moves that text in the page.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    try {
      // Set before any output is written so the UTF-8 charset applies to the response writer.
      response.setContentType("text/html;charset=UTF-8");
      // Passes no error page URL, asks for a session, an 8192 buffer and auto-flush. Output beyond
      // the buffer is flushed to the client, and the response is then committed.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);

      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Kept so the catch block can reach the page's base writer.
      _jspx_out = out;

      // Opens the document and head. The head tag's output follows right after the tab characters.
      out.write("\n\n\n<html>\n<head>\n\t\t");
      // A tag call returns true only when the tag ended with SKIP_PAGE. In that case nothing more
      // is written, but the finally block still releases the page context.
      if (_jspx_meth_s_005fhead_005f0(pageContext)) return;
      // Starts the inline script. selectZoneList reads templateId, protocol and deviceType from
      // the hidden inputs written later, and builds the selectZones.do URL from them. The script
      // text stops inside a single-quoted JavaScript string so the next tag can write the
      // localized window title into it.
      out.write("\n\t<script type=\"text/javascript\">\n\tfunction selectZoneList()\n\t{\n\t\tvar templateId = document.getElementById(\"templateId\").value;\n\t\tvar protocol = document.getElementById(\"protocol\").value;\n\t\tvar deviceType = document.getElementById(\"deviceType\").value;\n\t\tvar url = WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/selectZones.do?templateId=\"+templateId+\"&protocol=\"+protocol+\"&deviceType=\"+deviceType; \n\t\tvar zoneIdsUrl = WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/preSelectZones.do\";\n\t\tvar selectZones = '");
      // Writes the localized title text for the selection window into the open string literal.
      if (_jspx_meth_s_005ftext_005f1(pageContext)) return;
      // Closes the string and goes on. Every grid row's zoneId is joined with a trailing comma
      // each: rows with ids 7 and 9 give "7,9,", and an empty grid gives an empty string. The list
      // is posted to preSelectZones.do as selectedzoneIds. The 650 by 550 selection window then
      // opens right after the request is sent, without waiting for the empty success callback.
      // Also defines batchDeleteRelatedZone, which removes checked rows; deleteRelatedZone, which
      // removes only the first row whose zoneId matches and stops; and getzoneInfoFormGrid, which
      // returns all rows.
      out.write("';\n\t\tvar grid = LegoTag.getGridAllData(\"templateRelatedZoneList\");\n\t\tvar zoneIds = '';\n\t\t\n\t\tif (grid.length > 0)\n\t\t{\n\t\t\tfor (var i=0; grid[i]; i++)\n\t\t\t{\n\t\t\t\tzoneIds += grid[i].zoneId + \",\";\n\t\t\t}\n\t\t}\n\t\tLegoTag.Ajax.request({\n\t\t\turl :  zoneIdsUrl,\n\t\t\tparams : {\n\t\t\t\tselectedzoneIds : zoneIds\n\t\t\t\t\t},\t\t\t\t\t\n\t\t\tsuccess : function() {\n\t\t\t}\n    \t});\n\t\tLegoTag.frameWindow(url,\"selectZones\", \"title = \"+selectZones+\", height=550, width=650\", false);\n\t}\n\t\n\tfunction batchDeleteRelatedZone()\n\t{\n\t\tLegoTag.delGridSelect(\"templateRelatedZoneList\");\n\t\ttemplateRelatedZoneListOnselect()\n\t}\n\t\n\tfunction deleteRelatedZone(zoneId)\n\t{\n\t\tvar grid = LegoTag.getGridAllData(\"templateRelatedZoneList\");\n\t\t\n\t\tfor (var i=0; grid[i]; i++)\n\t\t{\n\t\t\tif (zoneId == grid[i].zoneId)\n\t\t\t{\n\t\t\t\tLegoTag.delGridItemForIndex(\"templateRelatedZoneList\", i);\n\t\t\t\ttemplateRelatedZoneListOnselect();\n\t\t\t\treturn;\n\t\t\t}\n\t\t}\n\t}\n\t\n\tfunction getzoneInfoFormGrid()\n\t{\n\t\tvar grid = LegoTag.getGridAllData(\"templateRelatedZoneList\");\n\t\treturn grid;\n\t}\n\t\n\tfunction templateRelatedZoneListOnselect()\n");
      // templateRelatedZoneListOnselect disables deleteZoneButton when no row is checked and
      // enables it otherwise. For example, 0 checked rows disables it and 2 enables it. Both
      // delete functions call it after removing rows, because removal changes the selection.
      // saveTemplateForZone shows a wait box, joins every row's zoneId with the same
      // trailing-comma rule, reads templateId, and then opens a string for the save URL.
      out.write("\t{\n\t\tvar grid = LegoTag.getGridSelectedData(\"templateRelatedZoneList\");\n\t\t\n\t\tif (grid.length < 1)\n\t\t{\n\t\t\tLegoTag.setDisabled('deleteZoneButton',true)\n\t\t}\n\t\telse\n\t\t{\n\t\t\tLegoTag.setDisabled('deleteZoneButton',false)\n\t\t}\n\t}\n\t\n\tfunction addtemplateRelatedZoneList(row)\n\t{\n\t\tLegoTag.addGridItem('templateRelatedZoneList',row);\n\t}\n\t\n\tfunction saveTemplateForZone() {\n\t\tLegoTag.Msg.wait();\n\t\tvar records = getzoneInfoFormGrid();\n\t\tvar zoneIds = \"\";\n\t\tfor(var i=0;i<records.length;i++) {\n\t\t\tzoneIds += records[i].zoneId+\",\";\n\t\t}\n\t\tvar templateId = document.getElementById(\"templateId\").value;\n\t\tvar actionUrl =  '");
      // Writes the save action's address into the actionUrl literal.
      if (_jspx_meth_s_005furl_005f0(pageContext)) return;
      out.write("';\n\t\tvar INFO = '");
      // Writes the localized text assigned to the INFO variable.
      if (_jspx_meth_s_005ftext_005f2(pageContext)) return;
      out.write("';\n\t\tvar EXECUTE_SUCCESS = '");
      // Writes the localized success message, which is shown only when the save answer is exactly
      // the text success.
      if (_jspx_meth_s_005ftext_005f3(pageContext)) return;
      // Posts selectedzoneIds and templateId with a timeout of 1000*60*60*2 = 7,200,000 ms, which
      // is two hours. On success the wait box is hidden, and the message and window close happen
      // only if the response body equals success; any other body leaves the window open with no
      // message. On failure the wait box is hidden and the window closes. The head then ends and
      // the body opens.
      out.write("';\n\t\t\t\tLegoTag.Ajax.request({\n\t\t\t\t\ttimeout : 1000*60*60*2,\n\t\t\t\t\turl :  actionUrl,\n\t\t\t\t\tparams : {\n\t\t\t\t\t\tselectedzoneIds : zoneIds,\n\t\t\t\t\t\ttemplateId : templateId},\t\t\t\t\t\n\t\t\t\t\tsuccess : function(response, options) {\n\t\t\t\t\tLegoTag.Msg.hide();\n\t\t\t\t\t\tif(response.responseText == 'success') {\n\t\t\t\t\t   \t\tLegoTag.Msg.succeed(EXECUTE_SUCCESS);\n\t\t\t\t\t   \t\tLegoTag.getSelfWindow().close();\n\t\t\t\t\t   \t}\n\t\t\t\t\t},\n\t\t\t\t\tfailure : function(action) {LegoTag.Msg.hide();LegoTag.getSelfWindow().close();}\t\t\t\t\t\n\t\t    \t});\n\t}\n</script>\n</head>\n<body>\n");
      // The script looks up templateId, protocol and deviceType by id with
      // document.getElementById, so these inputs must render ids matching those names.
      if (_jspx_meth_s_005fhidden_005f0(pageContext)) return;
      // Writes character 10, a newline, between the inputs.
      out.write(10);
      if (_jspx_meth_s_005fhidden_005f1(pageContext)) return;
      out.write(10);
      if (_jspx_meth_s_005fhidden_005f2(pageContext)) return;
      out.write(10);
      if (_jspx_meth_s_005fhidden_005f3(pageContext)) return;
      out.write(10);
      // The window holds the whole visible interface: the panel with the toolbar and grid, then
      // the OK/Cancel area.
      if (_jspx_meth_l_005fwindow_005f0(pageContext)) return;
      out.write("\n</body>\n</html>");
    } catch (Throwable t) {
      // SkipPageException means a tag has already chosen to stop the page, so it is swallowed and
      // the page simply ends.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        // Only a buffered writer can hold pending output that needs handling.
        if ((out != null) && (out.getBufferSize() != 0))
          try {
            // Once output has reached the client the page cannot be replaced, so the buffer is
            // flushed. Otherwise the partial page is discarded so error output starts clean.
            if (response.isCommitted())
              out.flush();
            else
              out.clearBuffer();
          }
          catch (IOException localIOException)
          {
          }
        // Hands the error to the page context for error handling. If there is no page context, for
        // example because getPageContext itself failed, the error is wrapped in a
        // ServletException.
        if (pageContext != null) pageContext.handlePageException(t); else
          throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE, and gives the page
      // context back to the factory. It is also reached while pageContext is still null.
      _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Writes the head tag's output; the tag takes no attributes and has no body. Like every tag
   * method here, it returns true only if doEndTag gave 5 (Tag.SKIP_PAGE).
   */
  private boolean _jspx_meth_s_005fhead_005f0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    // The pool may hand back a handler used by an earlier request, so every attribute this tag
    // needs is set again below.
    SwebHeadTag _jspx_th_s_005fhead_005f0 = (SwebHeadTag)this._005fjspx_005ftagPool_005fs_005fheadTag.get(SwebHeadTag.class);

    // Stays false until the handler is back in its pool. If a life-cycle call throws, releaseTag
    // gets false and releases the handler instead of treating it as pooled.
    boolean _jspx_th_s_005fhead_005f0_reused = false;
    try {
      _jspx_th_s_005fhead_005f0.setPageContext(_jspx_page_context);
      // Top-level tag, so it has no enclosing tag as parent.
      _jspx_th_s_005fhead_005f0.setParent(null);
      // The start result is not checked, because this tag has no body to evaluate.
      int _jspx_eval_s_005fhead_005f0 = _jspx_th_s_005fhead_005f0.doStartTag();
      // 5 is Tag.SKIP_PAGE. Returning here skips the reuse below, so the flag stays false.
      if (_jspx_th_s_005fhead_005f0.doEndTag() == 5)
        return true;
      // The handler goes back to the pool only after a normal end, so every pooled handler has
      // finished its life cycle.
      this._005fjspx_005ftagPool_005fs_005fheadTag.reuse(_jspx_th_s_005fhead_005f0);
      _jspx_th_s_005fhead_005f0_reused = true;
      return false;
    } finally {
      // Runs on every exit, and the flag tells releaseTag whether the handler is already pooled.
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhead_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fhead_005f0_reused);
    }
  }

  /**
   * Writes the localized title for the zone selection window, and its output lands inside a
   * single-quoted script literal. It shares the text pool with the six other text tags, since all
   * of them set only a name.
   */
  private boolean _jspx_meth_s_005ftext_005f1(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_005ftext_005f1 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftextTag.get(TextTag.class);

    boolean _jspx_th_s_005ftext_005f1_reused = false;
    try {
      _jspx_th_s_005ftext_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f1.setParent(null);

      // Message key resolved by the text tag, which prints the resulting text.
      _jspx_th_s_005ftext_005f1.setName("com.hs.vsm.secservice.ddos.filter.select.zone");
      int _jspx_eval_s_005ftext_005f1 = _jspx_th_s_005ftext_005f1.doStartTag();
      // SKIP_PAGE from this tag stops the page partway through the script block.
      if (_jspx_th_s_005ftext_005f1.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fs_005ftextTag.reuse(_jspx_th_s_005ftext_005f1);
      _jspx_th_s_005ftext_005f1_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f1, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f1_reused);
    }
  }

  /**
   * Writes the save action's address into the actionUrl literal of saveTemplateForZone.
   */
  private boolean _jspx_meth_s_005furl_005f0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    URLTag _jspx_th_s_005furl_005f0 = (URLTag)this._005fjspx_005ftagPool_005fs_005furlTag.get(URLTag.class);

    boolean _jspx_th_s_005furl_005f0_reused = false;
    try {
      _jspx_th_s_005furl_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f0.setParent(null);

      // Path given relative to the web application, which the URL tag turns into a full address.
      _jspx_th_s_005furl_005f0.setValue("/vsm/policy/ddos/saveTemplateForZone.do");

      // With none, the current request's parameters are not added to the address.
      _jspx_th_s_005furl_005f0.setIncludeParams("none");
      int _jspx_eval_s_005furl_005f0 = _jspx_th_s_005furl_005f0.doStartTag();
      if (_jspx_th_s_005furl_005f0.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fs_005furlTag.reuse(_jspx_th_s_005furl_005f0);
      _jspx_th_s_005furl_005f0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f0, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f0_reused);
    }
  }

  /**
   * Writes the localized text for the INFO variable in the script.
   */
  private boolean _jspx_meth_s_005ftext_005f2(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_005ftext_005f2 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftextTag.get(TextTag.class);

    boolean _jspx_th_s_005ftext_005f2_reused = false;
    try {
      _jspx_th_s_005ftext_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f2.setParent(null);

      // Message key for the INFO text.
      _jspx_th_s_005ftext_005f2.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval_s_005ftext_005f2 = _jspx_th_s_005ftext_005f2.doStartTag();
      if (_jspx_th_s_005ftext_005f2.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fs_005ftextTag.reuse(_jspx_th_s_005ftext_005f2);
      _jspx_th_s_005ftext_005f2_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f2, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f2_reused);
    }
  }

  /**
   * Writes the localized success message that the save callback shows.
   */
  private boolean _jspx_meth_s_005ftext_005f3(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_005ftext_005f3 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftextTag.get(TextTag.class);

    boolean _jspx_th_s_005ftext_005f3_reused = false;
    try {
      _jspx_th_s_005ftext_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f3.setParent(null);

      // Message key for the EXECUTE_SUCCESS text.
      _jspx_th_s_005ftext_005f3.setName("com.hs.vsm.secservice.ddos.filter.progressbar.execute.success");
      int _jspx_eval_s_005ftext_005f3 = _jspx_th_s_005ftext_005f3.doStartTag();
      if (_jspx_th_s_005ftext_005f3.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fs_005ftextTag.reuse(_jspx_th_s_005ftext_005f3);
      _jspx_th_s_005ftext_005f3_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f3, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f3_reused);
    }
  }

  /**
   * Renders the templateId hidden input, which both selectZoneList and saveTemplateForZone read.
   */
  private boolean _jspx_meth_s_005fhidden_005f0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    HiddenTag _jspx_th_s_005fhidden_005f0 = (HiddenTag)this._005fjspx_005ftagPool_005fs_005fhidden.get(HiddenTag.class);

    boolean _jspx_th_s_005fhidden_005f0_reused = false;
    try {
      _jspx_th_s_005fhidden_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f0.setParent(null);

      // No value attribute is set, so any value the input carries comes from the tag's own
      // resolution of this name.
      _jspx_th_s_005fhidden_005f0.setName("templateId");
      int _jspx_eval_s_005fhidden_005f0 = _jspx_th_s_005fhidden_005f0.doStartTag();
      if (_jspx_th_s_005fhidden_005f0.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fs_005fhidden.reuse(_jspx_th_s_005fhidden_005f0);
      _jspx_th_s_005fhidden_005f0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f0_reused);
    }
  }

  /**
   * Renders the protocol hidden input, which selectZoneList adds to the selection URL.
   */
  private boolean _jspx_meth_s_005fhidden_005f1(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    HiddenTag _jspx_th_s_005fhidden_005f1 = (HiddenTag)this._005fjspx_005ftagPool_005fs_005fhidden.get(HiddenTag.class);

    boolean _jspx_th_s_005fhidden_005f1_reused = false;
    try {
      _jspx_th_s_005fhidden_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f1.setParent(null);

      // The name must stay protocol, the id the script looks up.
      _jspx_th_s_005fhidden_005f1.setName("protocol");
      int _jspx_eval_s_005fhidden_005f1 = _jspx_th_s_005fhidden_005f1.doStartTag();
      if (_jspx_th_s_005fhidden_005f1.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fs_005fhidden.reuse(_jspx_th_s_005fhidden_005f1);
      _jspx_th_s_005fhidden_005f1_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f1_reused);
    }
  }

  /**
   * Renders the deviceType hidden input, which selectZoneList adds to the selection URL.
   */
  private boolean _jspx_meth_s_005fhidden_005f2(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    HiddenTag _jspx_th_s_005fhidden_005f2 = (HiddenTag)this._005fjspx_005ftagPool_005fs_005fhidden.get(HiddenTag.class);

    boolean _jspx_th_s_005fhidden_005f2_reused = false;
    try {
      _jspx_th_s_005fhidden_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f2.setParent(null);

      // The name must stay deviceType, the id the script looks up.
      _jspx_th_s_005fhidden_005f2.setName("deviceType");
      int _jspx_eval_s_005fhidden_005f2 = _jspx_th_s_005fhidden_005f2.doStartTag();
      if (_jspx_th_s_005fhidden_005f2.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fs_005fhidden.reuse(_jspx_th_s_005fhidden_005f2);
      _jspx_th_s_005fhidden_005f2_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f2, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f2_reused);
    }
  }

  /**
   * Renders the fourth hidden input, named direction. As with the others, no value is set here.
   */
  private boolean _jspx_meth_s_005fhidden_005f3(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    HiddenTag _jspx_th_s_005fhidden_005f3 = (HiddenTag)this._005fjspx_005ftagPool_005fs_005fhidden.get(HiddenTag.class);

    boolean _jspx_th_s_005fhidden_005f3_reused = false;
    try {
      _jspx_th_s_005fhidden_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f3.setParent(null);

      _jspx_th_s_005fhidden_005f3.setName("direction");
      int _jspx_eval_s_005fhidden_005f3 = _jspx_th_s_005fhidden_005f3.doStartTag();
      if (_jspx_th_s_005fhidden_005f3.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fs_005fhidden.reuse(_jspx_th_s_005fhidden_005f3);
      _jspx_th_s_005fhidden_005f3_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f3, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f3_reused);
    }
  }

  /**
   * Runs the window tag and its body, which writes the panel and then the button area. The
   * body-handling pattern here repeats in every tag below that has content.
   */
  private boolean _jspx_meth_l_005fwindow_005f0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    // Taken from the window pool, which only this tag uses.
    WindowTag _jspx_th_l_005fwindow_005f0 = (WindowTag)this._005fjspx_005ftagPool_005fl_005fwindow.get(WindowTag.class);

    boolean _jspx_th_l_005fwindow_005f0_reused = false;
    try {
      _jspx_th_l_005fwindow_005f0.setPageContext(_jspx_page_context);
      // Outermost container tag, so it has no parent.
      _jspx_th_l_005fwindow_005f0.setParent(null);
      int _jspx_eval_l_005fwindow_005f0 = _jspx_th_l_005fwindow_005f0.doStartTag();
      // 0 is SKIP_BODY. In that case the body is not written at all, and only doEndTag runs.
      if (_jspx_eval_l_005fwindow_005f0 != 0) {
        // A start result other than 1 (EVAL_BODY_INCLUDE) means buffered evaluation: the body is
        // written into a new BodyContent pushed on the page context, and the tag reads it later.
        if (_jspx_eval_l_005fwindow_005f0 != 1) {
          // From here on, getOut returns this buffer, so the child tag methods also write into it.
          out = _jspx_page_context.pushBody();
          _jspx_th_l_005fwindow_005f0.setBodyContent((BodyContent)out);
          _jspx_th_l_005fwindow_005f0.doInitBody();
        }
        // The body is written once, and again for as long as doAfterBody returns 2
        // (EVAL_BODY_AGAIN).
        do {
          out.write("\n\t");
          // If a child hit SKIP_PAGE, this tag ends at once and its end tag is not run.
          if (_jspx_meth_l_005fpanel_005f0(_jspx_th_l_005fwindow_005f0, _jspx_page_context))
            return true;
          out.write("\n\t");
          if (_jspx_meth_l_005fbuttonarea_005f0(_jspx_th_l_005fwindow_005f0, _jspx_page_context))
            return true;
          out.write("\n");
          int evalDoAfterBody = _jspx_th_l_005fwindow_005f0.doAfterBody();
          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        // Restores the enclosing writer, matching the pushBody above.
        if (_jspx_eval_l_005fwindow_005f0 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      // The end tag runs after the body, whether or not the body was written.
      if (_jspx_th_l_005fwindow_005f0.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fl_005fwindow.reuse(_jspx_th_l_005fwindow_005f0);
      _jspx_th_l_005fwindow_005f0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_l_005fwindow_005f0, _jsp_getInstanceManager(), _jspx_th_l_005fwindow_005f0_reused);
    }
  }

  /**
   * Runs the panel with id templateRelatedZonesPanel inside the window. Its body holds the toolbar
   * and then the grid, so the buttons appear above the rows.
   */
  private boolean _jspx_meth_l_005fpanel_005f0(JspTag _jspx_th_l_005fwindow_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PanelTag _jspx_th_l_005fpanel_005f0 = (PanelTag)this._005fjspx_005ftagPool_005fl_005fpanel.get(PanelTag.class);

    boolean _jspx_th_l_005fpanel_005f0_reused = false;
    try {
      _jspx_th_l_005fpanel_005f0.setPageContext(_jspx_page_context);
      // The window is set as parent so the panel tag can find its enclosing tag.
      _jspx_th_l_005fpanel_005f0.setParent((Tag)_jspx_th_l_005fwindow_005f0);

      // Panel id written on the page.
      _jspx_th_l_005fpanel_005f0.setId("templateRelatedZonesPanel");
      int _jspx_eval_l_005fpanel_005f0 = _jspx_th_l_005fpanel_005f0.doStartTag();
      // Same skip, buffer and repeat handling as the window tag.
      if (_jspx_eval_l_005fpanel_005f0 != 0) {
        if (_jspx_eval_l_005fpanel_005f0 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_l_005fpanel_005f0.setBodyContent((BodyContent)out);
          _jspx_th_l_005fpanel_005f0.doInitBody();
        }
        do {
          out.write("\n\t\t");
          if (_jspx_meth_l_005ftoolbar_005f0(_jspx_th_l_005fpanel_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          if (_jspx_meth_l_005fgrid_005f0(_jspx_th_l_005fpanel_005f0, _jspx_page_context))
            return true;
          out.write("\n\t");
          int evalDoAfterBody = _jspx_th_l_005fpanel_005f0.doAfterBody();
          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_l_005fpanel_005f0 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_l_005fpanel_005f0.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fl_005fpanel.reuse(_jspx_th_l_005fpanel_005f0);
      _jspx_th_l_005fpanel_005f0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_l_005fpanel_005f0, _jsp_getInstanceManager(), _jspx_th_l_005fpanel_005f0_reused);
    }
  }

  /**
   * Runs the toolbar tag inside the panel. Its only content is the form that holds the add and
   * delete buttons.
   */
  private boolean _jspx_meth_l_005ftoolbar_005f0(JspTag _jspx_th_l_005fpanel_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ToolBarTag _jspx_th_l_005ftoolbar_005f0 = (ToolBarTag)this._005fjspx_005ftagPool_005fl_005ftoolbar.get(ToolBarTag.class);

    boolean _jspx_th_l_005ftoolbar_005f0_reused = false;
    try {
      _jspx_th_l_005ftoolbar_005f0.setPageContext(_jspx_page_context);
      // The panel is set as parent so the toolbar can find its container.
      _jspx_th_l_005ftoolbar_005f0.setParent((Tag)_jspx_th_l_005fpanel_005f0);
      int _jspx_eval_l_005ftoolbar_005f0 = _jspx_th_l_005ftoolbar_005f0.doStartTag();
      if (_jspx_eval_l_005ftoolbar_005f0 != 0) {
        if (_jspx_eval_l_005ftoolbar_005f0 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_l_005ftoolbar_005f0.setBodyContent((BodyContent)out);
          _jspx_th_l_005ftoolbar_005f0.doInitBody();
        }
        do {
          out.write("\n\t\t\t");
          // A SKIP_PAGE from the form, or from a button inside it, stops the page here.
          if (_jspx_meth_l_005fform_005f0(_jspx_th_l_005ftoolbar_005f0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_l_005ftoolbar_005f0.doAfterBody();
          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_l_005ftoolbar_005f0 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_l_005ftoolbar_005f0.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fl_005ftoolbar.reuse(_jspx_th_l_005ftoolbar_005f0);
      _jspx_th_l_005ftoolbar_005f0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_l_005ftoolbar_005f0, _jsp_getInstanceManager(), _jspx_th_l_005ftoolbar_005f0_reused);
    }
  }

  /**
   * Runs the form tag inside the toolbar. Its body is a one-row table with the add button in the
   * first cell and the delete button in the second.
   */
  private boolean _jspx_meth_l_005fform_005f0(JspTag _jspx_th_l_005ftoolbar_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    FormTag _jspx_th_l_005fform_005f0 = (FormTag)this._005fjspx_005ftagPool_005fs_005fform.get(FormTag.class);

    boolean _jspx_th_l_005fform_005f0_reused = false;
    try {
      _jspx_th_l_005fform_005f0.setPageContext(_jspx_page_context);
      // The toolbar is set as parent so the form can find its container.
      _jspx_th_l_005fform_005f0.setParent((Tag)_jspx_th_l_005ftoolbar_005f0);
      int _jspx_eval_l_005fform_005f0 = _jspx_th_l_005fform_005f0.doStartTag();
      if (_jspx_eval_l_005fform_005f0 != 0) {
        if (_jspx_eval_l_005fform_005f0 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_l_005fform_005f0.setBodyContent((BodyContent)out);
          _jspx_th_l_005fform_005f0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t<table>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t");
          // The add button must come before delete because the table cells are written in this
          // order.
          if (_jspx_meth_l_005fbutton_005f0(_jspx_th_l_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t");
          if (_jspx_meth_l_005fbutton_005f1(_jspx_th_l_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t");
          int evalDoAfterBody = _jspx_th_l_005fform_005f0.doAfterBody();
          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_l_005fform_005f0 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_l_005fform_005f0.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fs_005fform.reuse(_jspx_th_l_005fform_005f0);
      _jspx_th_l_005fform_005f0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_l_005fform_005f0, _jsp_getInstanceManager(), _jspx_th_l_005fform_005f0_reused);
    }
  }

  /**
   * Renders the add button, whose click runs selectZoneList to post the current ids and open the
   * selection window.
   */
  private boolean _jspx_meth_l_005fbutton_005f0(JspTag _jspx_th_l_005fform_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    // Uses the pool for buttons with an icon and no disabled flag.
    ButtonTag _jspx_th_l_005fbutton_005f0 = (ButtonTag)this._005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody.get(ButtonTag.class);

    boolean _jspx_th_l_005fbutton_005f0_reused = false;
    try {
      _jspx_th_l_005fbutton_005f0.setPageContext(_jspx_page_context);
      _jspx_th_l_005fbutton_005f0.setParent((Tag)_jspx_th_l_005fform_005f0);

      _jspx_th_l_005fbutton_005f0.setIconCls("x-tbar-add");

      // Rendered with this id; the script does not refer to it.
      _jspx_th_l_005fbutton_005f0.setId("addZoneButton");

      // Calls the script function defined in the head, so that function's name must match this
      // text.
      _jspx_th_l_005fbutton_005f0.setOnclick("selectZoneList()");

      // Label given as an expression naming a localized message key.
      _jspx_th_l_005fbutton_005f0.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zonetemplate.associateZone')}");
      int _jspx_eval_l_005fbutton_005f0 = _jspx_th_l_005fbutton_005f0.doStartTag();
      if (_jspx_th_l_005fbutton_005f0.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody.reuse(_jspx_th_l_005fbutton_005f0);
      _jspx_th_l_005fbutton_005f0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_l_005fbutton_005f0, _jsp_getInstanceManager(), _jspx_th_l_005fbutton_005f0_reused);
    }
  }

  /**
   * Renders the delete button, which starts disabled and removes every checked row when clicked.
   */
  private boolean _jspx_meth_l_005fbutton_005f1(JspTag _jspx_th_l_005fform_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ButtonTag _jspx_th_l_005fbutton_005f1 = (ButtonTag)this._005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody.get(ButtonTag.class);

    boolean _jspx_th_l_005fbutton_005f1_reused = false;
    try {
      _jspx_th_l_005fbutton_005f1.setPageContext(_jspx_page_context);
      _jspx_th_l_005fbutton_005f1.setParent((Tag)_jspx_th_l_005fform_005f0);

      _jspx_th_l_005fbutton_005f1.setIconCls("x-tbar-del");

      // The script enables and disables the button through this exact id in
      // templateRelatedZoneListOnselect.
      _jspx_th_l_005fbutton_005f1.setId("deleteZoneButton");

      // batchDeleteRelatedZone removes the checked rows and then refreshes this button's state.
      _jspx_th_l_005fbutton_005f1.setOnclick("batchDeleteRelatedZone()");

      _jspx_th_l_005fbutton_005f1.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.delete')}");

      // Disabled at load because nothing is checked yet. templateRelatedZoneListOnselect changes
      // this afterwards.
      _jspx_th_l_005fbutton_005f1.setDisabled("true");
      int _jspx_eval_l_005fbutton_005f1 = _jspx_th_l_005fbutton_005f1.doStartTag();
      if (_jspx_th_l_005fbutton_005f1.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody.reuse(_jspx_th_l_005fbutton_005f1);
      _jspx_th_l_005fbutton_005f1_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_l_005fbutton_005f1, _jsp_getInstanceManager(), _jspx_th_l_005fbutton_005f1_reused);
    }
  }

  /**
   * Runs the zone grid inside the panel. It is bound to the list named templateRelatedZoneList,
   * with checkboxes, and its body defines five columns in order.
   */
  private boolean _jspx_meth_l_005fgrid_005f0(JspTag _jspx_th_l_005fpanel_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    GridTag _jspx_th_l_005fgrid_005f0 = (GridTag)this._005fjspx_005ftagPool_005fl_005fgrid_0026_005flist_005fid_005fcheckbox_005fonselect.get(GridTag.class);

    boolean _jspx_th_l_005fgrid_005f0_reused = false;
    try {
      _jspx_th_l_005fgrid_005f0.setPageContext(_jspx_page_context);
      _jspx_th_l_005fgrid_005f0.setParent((Tag)_jspx_th_l_005fpanel_005f0);

      // Source list of the rows to show.
      _jspx_th_l_005fgrid_005f0.setList("templateRelatedZoneList");
      // Turns on the row checkboxes that the delete button and onselect handler work with.
      _jspx_th_l_005fgrid_005f0.setCheckbox("checkbox");
      // Every grid call in the script passes this exact id, so changing it breaks add, delete,
      // selection and save.
      _jspx_th_l_005fgrid_005f0.setId("templateRelatedZoneList");

      // Called on each selection change to keep the delete button in step.
      _jspx_th_l_005fgrid_005f0.setOnselect("templateRelatedZoneListOnselect()");
      int _jspx_eval_l_005fgrid_005f0 = _jspx_th_l_005fgrid_005f0.doStartTag();
      if (_jspx_eval_l_005fgrid_005f0 != 0) {
        if (_jspx_eval_l_005fgrid_005f0 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_l_005fgrid_005f0.setBodyContent((BodyContent)out);
          _jspx_th_l_005fgrid_005f0.doInitBody();
        }
        do {
          out.write("\n\t\t\t");
          // Columns are written in display order: moId, zoneId, zone description, zone type,
          // operations.
          if (_jspx_meth_l_005fcolumn_005f0(_jspx_th_l_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_l_005fcolumn_005f1(_jspx_th_l_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_l_005fcolumn_005f2(_jspx_th_l_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_l_005fcolumn_005f3(_jspx_th_l_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_l_005fcolumn_005f4(_jspx_th_l_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t");
          int evalDoAfterBody = _jspx_th_l_005fgrid_005f0.doAfterBody();
          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_l_005fgrid_005f0 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_l_005fgrid_005f0.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fl_005fgrid_0026_005flist_005fid_005fcheckbox_005fonselect.reuse(_jspx_th_l_005fgrid_005f0);
      _jspx_th_l_005fgrid_005f0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_l_005fgrid_005f0, _jsp_getInstanceManager(), _jspx_th_l_005fgrid_005f0_reused);
    }
  }

  /**
   * Hidden moId column. Its body prints each row's moId property.
   */
  private boolean _jspx_meth_l_005fcolumn_005f0(JspTag _jspx_th_l_005fgrid_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_l_005fcolumn_005f0 = (ColumnTag)this._005fjspx_005ftagPool_005fl_005fcolumn_0026_005fname_005fhidden_005fnobody.get(ColumnTag.class);

    boolean _jspx_th_l_005fcolumn_005f0_reused = false;
    try {
      _jspx_th_l_005fcolumn_005f0.setPageContext(_jspx_page_context);
      _jspx_th_l_005fcolumn_005f0.setParent((Tag)_jspx_th_l_005fgrid_005f0);

      // Column name under which the row value is held.
      _jspx_th_l_005fcolumn_005f0.setName("moId");

      // Hidden, so the value is carried in the row but not shown.
      _jspx_th_l_005fcolumn_005f0.setHidden("true");
      int _jspx_eval_l_005fcolumn_005f0 = _jspx_th_l_005fcolumn_005f0.doStartTag();
      if (_jspx_eval_l_005fcolumn_005f0 != 0) {
        if (_jspx_eval_l_005fcolumn_005f0 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_l_005fcolumn_005f0.setBodyContent((BodyContent)out);
          _jspx_th_l_005fcolumn_005f0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          // The property tag's output becomes this column's body.
          if (_jspx_meth_s_005fproperty_005f0(_jspx_th_l_005fcolumn_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_l_005fcolumn_005f0.doAfterBody();
          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_l_005fcolumn_005f0 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_l_005fcolumn_005f0.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fl_005fcolumn_0026_005fname_005fhidden_005fnobody.reuse(_jspx_th_l_005fcolumn_005f0);
      _jspx_th_l_005fcolumn_005f0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_l_005fcolumn_005f0, _jsp_getInstanceManager(), _jspx_th_l_005fcolumn_005f0_reused);
    }
  }

  /**
   * Prints the moId value for the column body. The column tag is its parent, so the value is
   * written into the column's buffer.
   */
  private boolean _jspx_meth_s_005fproperty_005f0(JspTag _jspx_th_l_005fcolumn_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_005fproperty_005f0 = (PropertyTag)this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(PropertyTag.class);

    boolean _jspx_th_s_005fproperty_005f0_reused = false;
    try {
      _jspx_th_s_005fproperty_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f0.setParent((Tag)_jspx_th_l_005fcolumn_005f0);

      // Name of the property to print.
      _jspx_th_s_005fproperty_005f0.setValue("moId");
      int _jspx_eval_s_005fproperty_005f0 = _jspx_th_s_005fproperty_005f0.doStartTag();
      if (_jspx_th_s_005fproperty_005f0.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f0);
      _jspx_th_s_005fproperty_005f0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f0_reused);
    }
  }

  /**
   * Hidden zoneId column. The script reads each row's zoneId field to build the id lists it posts,
   * and to find the row to delete.
   */
  private boolean _jspx_meth_l_005fcolumn_005f1(JspTag _jspx_th_l_005fgrid_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_l_005fcolumn_005f1 = (ColumnTag)this._005fjspx_005ftagPool_005fl_005fcolumn_0026_005fname_005fhidden_005fnobody.get(ColumnTag.class);

    boolean _jspx_th_l_005fcolumn_005f1_reused = false;
    try {
      _jspx_th_l_005fcolumn_005f1.setPageContext(_jspx_page_context);
      _jspx_th_l_005fcolumn_005f1.setParent((Tag)_jspx_th_l_005fgrid_005f0);

      // Must stay zoneId, the field name the script reads from grid rows.
      _jspx_th_l_005fcolumn_005f1.setName("zoneId");

      _jspx_th_l_005fcolumn_005f1.setHidden("true");
      int _jspx_eval_l_005fcolumn_005f1 = _jspx_th_l_005fcolumn_005f1.doStartTag();
      if (_jspx_eval_l_005fcolumn_005f1 != 0) {
        if (_jspx_eval_l_005fcolumn_005f1 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_l_005fcolumn_005f1.setBodyContent((BodyContent)out);
          _jspx_th_l_005fcolumn_005f1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f1(_jspx_th_l_005fcolumn_005f1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_l_005fcolumn_005f1.doAfterBody();
          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_l_005fcolumn_005f1 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_l_005fcolumn_005f1.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fl_005fcolumn_0026_005fname_005fhidden_005fnobody.reuse(_jspx_th_l_005fcolumn_005f1);
      _jspx_th_l_005fcolumn_005f1_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_l_005fcolumn_005f1, _jsp_getInstanceManager(), _jspx_th_l_005fcolumn_005f1_reused);
    }
  }

  /**
   * Prints the zoneId value for the hidden column's body.
   */
  private boolean _jspx_meth_s_005fproperty_005f1(JspTag _jspx_th_l_005fcolumn_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_005fproperty_005f1 = (PropertyTag)this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(PropertyTag.class);

    boolean _jspx_th_s_005fproperty_005f1_reused = false;
    try {
      _jspx_th_s_005fproperty_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f1.setParent((Tag)_jspx_th_l_005fcolumn_005f1);

      // Same property as the operations link uses, so each row's link and stored id agree.
      _jspx_th_s_005fproperty_005f1.setValue("zoneId");
      int _jspx_eval_s_005fproperty_005f1 = _jspx_th_s_005fproperty_005f1.doStartTag();
      if (_jspx_th_s_005fproperty_005f1.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f1);
      _jspx_th_s_005fproperty_005f1_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f1_reused);
    }
  }

  /**
   * Zone column: the header is the localized zone text, the body prints zoneDesc, and the title is
   * given as %{zoneDesc}.
   */
  private boolean _jspx_meth_l_005fcolumn_005f2(JspTag _jspx_th_l_005fgrid_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_l_005fcolumn_005f2 = (ColumnTag)this._005fjspx_005ftagPool_005fl_005fcolumn_0026_005ftitle_005fhead_005fname_005fnobody.get(ColumnTag.class);

    boolean _jspx_th_l_005fcolumn_005f2_reused = false;
    try {
      _jspx_th_l_005fcolumn_005f2.setPageContext(_jspx_page_context);
      _jspx_th_l_005fcolumn_005f2.setParent((Tag)_jspx_th_l_005fgrid_005f0);

      // Header expression naming the localized message key.
      _jspx_th_l_005fcolumn_005f2.setHead("%{getText(\"com.hs.vsm.secservice.ddos.policy.zone\")}");

      _jspx_th_l_005fcolumn_005f2.setName("zoneDesc");

      // Title given as an expression over the row's zoneDesc.
      _jspx_th_l_005fcolumn_005f2.setTitle("%{zoneDesc}");
      int _jspx_eval_l_005fcolumn_005f2 = _jspx_th_l_005fcolumn_005f2.doStartTag();
      if (_jspx_eval_l_005fcolumn_005f2 != 0) {
        if (_jspx_eval_l_005fcolumn_005f2 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_l_005fcolumn_005f2.setBodyContent((BodyContent)out);
          _jspx_th_l_005fcolumn_005f2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f2(_jspx_th_l_005fcolumn_005f2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_l_005fcolumn_005f2.doAfterBody();
          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_l_005fcolumn_005f2 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_l_005fcolumn_005f2.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fl_005fcolumn_0026_005ftitle_005fhead_005fname_005fnobody.reuse(_jspx_th_l_005fcolumn_005f2);
      _jspx_th_l_005fcolumn_005f2_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_l_005fcolumn_005f2, _jsp_getInstanceManager(), _jspx_th_l_005fcolumn_005f2_reused);
    }
  }

  /**
   * Prints the row's zoneDesc for the zone column's body.
   */
  private boolean _jspx_meth_s_005fproperty_005f2(JspTag _jspx_th_l_005fcolumn_005f2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_005fproperty_005f2 = (PropertyTag)this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(PropertyTag.class);

    boolean _jspx_th_s_005fproperty_005f2_reused = false;
    try {
      _jspx_th_s_005fproperty_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f2.setParent((Tag)_jspx_th_l_005fcolumn_005f2);

      _jspx_th_s_005fproperty_005f2.setValue("zoneDesc");
      int _jspx_eval_s_005fproperty_005f2 = _jspx_th_s_005fproperty_005f2.doStartTag();
      if (_jspx_th_s_005fproperty_005f2.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f2);
      _jspx_th_s_005fproperty_005f2_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f2, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f2_reused);
    }
  }

  /**
   * Type column. The title maps zoneType 1 to the default text, 2 to the custom text, and any
   * other value to the sig text. The body prints the sig text only for 3, so a row with 4 gets an
   * empty body while the title still names the sig key.
   */
  private boolean _jspx_meth_l_005fcolumn_005f3(JspTag _jspx_th_l_005fgrid_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_l_005fcolumn_005f3 = (ColumnTag)this._005fjspx_005ftagPool_005fl_005fcolumn_0026_005ftitle_005fhead_005fname_005fnobody.get(ColumnTag.class);

    boolean _jspx_th_l_005fcolumn_005f3_reused = false;
    try {
      _jspx_th_l_005fcolumn_005f3.setPageContext(_jspx_page_context);
      _jspx_th_l_005fcolumn_005f3.setParent((Tag)_jspx_th_l_005fgrid_005f0);

      _jspx_th_l_005fcolumn_005f3.setName("zoneType");

      _jspx_th_l_005fcolumn_005f3.setHead("%{getText('atic.user.type')}");

      // The nested conditional chooses among three message keys by the row's zoneType, with sig as
      // the fallback.
      _jspx_th_l_005fcolumn_005f3.setTitle("%{zoneType == 1 ? getText('atic.user.type.default') : (zoneType == 2 ? getText('atic.user.type.custome') : getText('atic.user.type.sig'))}");
      int _jspx_eval_l_005fcolumn_005f3 = _jspx_th_l_005fcolumn_005f3.doStartTag();
      if (_jspx_eval_l_005fcolumn_005f3 != 0) {
        if (_jspx_eval_l_005fcolumn_005f3 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_l_005fcolumn_005f3.setBodyContent((BodyContent)out);
          _jspx_th_l_005fcolumn_005f3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          // The if tag and the two elseif tags are siblings under the column. Struts ties each
          // elseif to the tests before it, so at most one of the three texts is printed for a row.
          if (_jspx_meth_s_005fif_005f0(_jspx_th_l_005fcolumn_005f3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_005felseif_005f0(_jspx_th_l_005fcolumn_005f3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_s_005felseif_005f1(_jspx_th_l_005fcolumn_005f3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_l_005fcolumn_005f3.doAfterBody();
          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_l_005fcolumn_005f3 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_l_005fcolumn_005f3.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fl_005fcolumn_0026_005ftitle_005fhead_005fname_005fnobody.reuse(_jspx_th_l_005fcolumn_005f3);
      _jspx_th_l_005fcolumn_005f3_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_l_005fcolumn_005f3, _jsp_getInstanceManager(), _jspx_th_l_005fcolumn_005f3_reused);
    }
  }

  /**
   * Runs the first branch of the type chain and prints the default text when zoneType is 1.
   */
  private boolean _jspx_meth_s_005fif_005f0(JspTag _jspx_th_l_005fcolumn_005f3, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_005fif_005f0 = (IfTag)this._005fjspx_005ftagPool_005fs_005fif_0026_005ftest.get(IfTag.class);

    boolean _jspx_th_s_005fif_005f0_reused = false;
    try {
      _jspx_th_s_005fif_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fif_005f0.setParent((Tag)_jspx_th_l_005fcolumn_005f3);

      // OGNL test evaluated against the current row.
      _jspx_th_s_005fif_005f0.setTest("zoneType==1");
      int _jspx_eval_s_005fif_005f0 = _jspx_th_s_005fif_005f0.doStartTag();
      // When the test is false, doStartTag gives SKIP_BODY and nothing is written.
      if (_jspx_eval_s_005fif_005f0 != 0) {
        if (_jspx_eval_s_005fif_005f0 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_005fif_005f0.setBodyContent((BodyContent)out);
          _jspx_th_s_005fif_005f0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f4(_jspx_th_s_005fif_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_005fif_005f0.doAfterBody();
          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_s_005fif_005f0 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_005fif_005f0.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fs_005fif_0026_005ftest.reuse(_jspx_th_s_005fif_005f0);
      _jspx_th_s_005fif_005f0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fif_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fif_005f0_reused);
    }
  }

  /**
   * Prints the localized default text inside the first branch.
   */
  private boolean _jspx_meth_s_005ftext_005f4(JspTag _jspx_th_s_005fif_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_005ftext_005f4 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftextTag.get(TextTag.class);

    boolean _jspx_th_s_005ftext_005f4_reused = false;
    try {
      _jspx_th_s_005ftext_005f4.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f4.setParent((Tag)_jspx_th_s_005fif_005f0);

      _jspx_th_s_005ftext_005f4.setName("atic.user.type.default");
      int _jspx_eval_s_005ftext_005f4 = _jspx_th_s_005ftext_005f4.doStartTag();
      if (_jspx_th_s_005ftext_005f4.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fs_005ftextTag.reuse(_jspx_th_s_005ftext_005f4);
      _jspx_th_s_005ftext_005f4_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f4, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f4_reused);
    }
  }

  /**
   * Second branch of the type chain: prints the custom text when zoneType is 2 and no earlier test
   * matched.
   */
  private boolean _jspx_meth_s_005felseif_005f0(JspTag _jspx_th_l_005fcolumn_005f3, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ElseIfTag _jspx_th_s_005felseif_005f0 = (ElseIfTag)this._005fjspx_005ftagPool_005fs_005felseif_0026_005ftest.get(ElseIfTag.class);

    boolean _jspx_th_s_005felseif_005f0_reused = false;
    try {
      _jspx_th_s_005felseif_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005felseif_005f0.setParent((Tag)_jspx_th_l_005fcolumn_005f3);

      // Checked only after the if tag above.
      _jspx_th_s_005felseif_005f0.setTest("zoneType==2");
      int _jspx_eval_s_005felseif_005f0 = _jspx_th_s_005felseif_005f0.doStartTag();
      if (_jspx_eval_s_005felseif_005f0 != 0) {
        if (_jspx_eval_s_005felseif_005f0 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_005felseif_005f0.setBodyContent((BodyContent)out);
          _jspx_th_s_005felseif_005f0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f5(_jspx_th_s_005felseif_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_005felseif_005f0.doAfterBody();
          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_s_005felseif_005f0 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_005felseif_005f0.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fs_005felseif_0026_005ftest.reuse(_jspx_th_s_005felseif_005f0);
      _jspx_th_s_005felseif_005f0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005felseif_005f0, _jsp_getInstanceManager(), _jspx_th_s_005felseif_005f0_reused);
    }
  }

  /**
   * Prints the localized custom text inside the second branch.
   */
  private boolean _jspx_meth_s_005ftext_005f5(JspTag _jspx_th_s_005felseif_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_005ftext_005f5 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftextTag.get(TextTag.class);

    boolean _jspx_th_s_005ftext_005f5_reused = false;
    try {
      _jspx_th_s_005ftext_005f5.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f5.setParent((Tag)_jspx_th_s_005felseif_005f0);

      _jspx_th_s_005ftext_005f5.setName("atic.user.type.custome");
      int _jspx_eval_s_005ftext_005f5 = _jspx_th_s_005ftext_005f5.doStartTag();
      if (_jspx_th_s_005ftext_005f5.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fs_005ftextTag.reuse(_jspx_th_s_005ftext_005f5);
      _jspx_th_s_005ftext_005f5_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f5, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f5_reused);
    }
  }

  /**
   * Third branch of the type chain: prints the sig text when zoneType is 3 and neither earlier
   * test matched.
   */
  private boolean _jspx_meth_s_005felseif_005f1(JspTag _jspx_th_l_005fcolumn_005f3, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ElseIfTag _jspx_th_s_005felseif_005f1 = (ElseIfTag)this._005fjspx_005ftagPool_005fs_005felseif_0026_005ftest.get(ElseIfTag.class);

    boolean _jspx_th_s_005felseif_005f1_reused = false;
    try {
      _jspx_th_s_005felseif_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005felseif_005f1.setParent((Tag)_jspx_th_l_005fcolumn_005f3);

      // Only 3 matches here, so values outside 1 to 3 print nothing in the cell body.
      _jspx_th_s_005felseif_005f1.setTest("zoneType==3");
      int _jspx_eval_s_005felseif_005f1 = _jspx_th_s_005felseif_005f1.doStartTag();
      if (_jspx_eval_s_005felseif_005f1 != 0) {
        if (_jspx_eval_s_005felseif_005f1 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_005felseif_005f1.setBodyContent((BodyContent)out);
          _jspx_th_s_005felseif_005f1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f6(_jspx_th_s_005felseif_005f1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_005felseif_005f1.doAfterBody();
          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_s_005felseif_005f1 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_005felseif_005f1.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fs_005felseif_0026_005ftest.reuse(_jspx_th_s_005felseif_005f1);
      _jspx_th_s_005felseif_005f1_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005felseif_005f1, _jsp_getInstanceManager(), _jspx_th_s_005felseif_005f1_reused);
    }
  }

  /**
   * Prints the localized sig text inside the third branch.
   */
  private boolean _jspx_meth_s_005ftext_005f6(JspTag _jspx_th_s_005felseif_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_005ftext_005f6 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftextTag.get(TextTag.class);

    boolean _jspx_th_s_005ftext_005f6_reused = false;
    try {
      _jspx_th_s_005ftext_005f6.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f6.setParent((Tag)_jspx_th_s_005felseif_005f1);

      _jspx_th_s_005ftext_005f6.setName("atic.user.type.sig");
      int _jspx_eval_s_005ftext_005f6 = _jspx_th_s_005ftext_005f6.doStartTag();
      if (_jspx_th_s_005ftext_005f6.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fs_005ftextTag.reuse(_jspx_th_s_005ftext_005f6);
      _jspx_th_s_005ftext_005f6_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f6, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f6_reused);
    }
  }

  /**
   * Operations column. Each row gets a link that calls deleteRelatedZone with that row's zoneId,
   * showing the delete image with a localized title.
   */
  private boolean _jspx_meth_l_005fcolumn_005f4(JspTag _jspx_th_l_005fgrid_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_l_005fcolumn_005f4 = (ColumnTag)this._005fjspx_005ftagPool_005fl_005fcolumn_0026_005fneedAuth_005fhead_005fnobody.get(ColumnTag.class);

    boolean _jspx_th_l_005fcolumn_005f4_reused = false;
    try {
      _jspx_th_l_005fcolumn_005f4.setPageContext(_jspx_page_context);
      _jspx_th_l_005fcolumn_005f4.setParent((Tag)_jspx_th_l_005fgrid_005f0);

      // Header expression naming the localized message key.
      _jspx_th_l_005fcolumn_005f4.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.operate')}");

      // needAuth is passed as an empty string.
      _jspx_th_l_005fcolumn_005f4.setNeedAuth("");
      int _jspx_eval_l_005fcolumn_005f4 = _jspx_th_l_005fcolumn_005f4.doStartTag();
      if (_jspx_eval_l_005fcolumn_005f4 != 0) {
        if (_jspx_eval_l_005fcolumn_005f4 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_l_005fcolumn_005f4.setBodyContent((BodyContent)out);
          _jspx_th_l_005fcolumn_005f4.doInitBody();
        }
        do {
          // The zoneId is written between single quotes, so deleteRelatedZone receives a string.
          // Its loose == comparison still matches a numeric zoneId in the row, for example '12' ==
          // 12.
          out.write("\n\t\t\t\t<a href=\"javascript:deleteRelatedZone('");
          if (_jspx_meth_s_005fproperty_005f3(_jspx_th_l_005fcolumn_005f4, _jspx_page_context))
            return true;
          out.write("')\"><img\n\t\t\t\t\t\ttitle='");
          // The localized delete text goes into the image's single-quoted title attribute.
          if (_jspx_meth_s_005ftext_005f7(_jspx_th_l_005fcolumn_005f4, _jspx_page_context))
            return true;
          out.write("'\n\t\t\t\t\t\tsrc=\"");
          // The image address is written into the src attribute.
          if (_jspx_meth_s_005furl_005f1(_jspx_th_l_005fcolumn_005f4, _jspx_page_context))
            return true;
          out.write(" \" />\n\t\t\t\t</a>&nbsp;\n\t\t\t");
          int evalDoAfterBody = _jspx_th_l_005fcolumn_005f4.doAfterBody();
          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_l_005fcolumn_005f4 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_l_005fcolumn_005f4.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fl_005fcolumn_0026_005fneedAuth_005fhead_005fnobody.reuse(_jspx_th_l_005fcolumn_005f4);
      _jspx_th_l_005fcolumn_005f4_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_l_005fcolumn_005f4, _jsp_getInstanceManager(), _jspx_th_l_005fcolumn_005f4_reused);
    }
  }

  /**
   * Prints the row's zoneId inside the javascript: link of the operations column.
   */
  private boolean _jspx_meth_s_005fproperty_005f3(JspTag _jspx_th_l_005fcolumn_005f4, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_005fproperty_005f3 = (PropertyTag)this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(PropertyTag.class);

    boolean _jspx_th_s_005fproperty_005f3_reused = false;
    try {
      _jspx_th_s_005fproperty_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f3.setParent((Tag)_jspx_th_l_005fcolumn_005f4);

      _jspx_th_s_005fproperty_005f3.setValue("zoneId");
      int _jspx_eval_s_005fproperty_005f3 = _jspx_th_s_005fproperty_005f3.doStartTag();
      if (_jspx_th_s_005fproperty_005f3.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f3);
      _jspx_th_s_005fproperty_005f3_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f3, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f3_reused);
    }
  }

  /**
   * Prints the localized delete text used as the image title.
   */
  private boolean _jspx_meth_s_005ftext_005f7(JspTag _jspx_th_l_005fcolumn_005f4, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_005ftext_005f7 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftextTag.get(TextTag.class);

    boolean _jspx_th_s_005ftext_005f7_reused = false;
    try {
      _jspx_th_s_005ftext_005f7.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f7.setParent((Tag)_jspx_th_l_005fcolumn_005f4);

      _jspx_th_s_005ftext_005f7.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.delete");
      int _jspx_eval_s_005ftext_005f7 = _jspx_th_s_005ftext_005f7.doStartTag();
      if (_jspx_th_s_005ftext_005f7.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fs_005ftextTag.reuse(_jspx_th_s_005ftext_005f7);
      _jspx_th_s_005ftext_005f7_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f7, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f7_reused);
    }
  }

  /**
   * Writes the address of the delete image used in every operations cell.
   */
  private boolean _jspx_meth_s_005furl_005f1(JspTag _jspx_th_l_005fcolumn_005f4, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    URLTag _jspx_th_s_005furl_005f1 = (URLTag)this._005fjspx_005ftagPool_005fs_005furlTag.get(URLTag.class);

    boolean _jspx_th_s_005furl_005f1_reused = false;
    try {
      _jspx_th_s_005furl_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f1.setParent((Tag)_jspx_th_l_005fcolumn_005f4);

      // Image path relative to the web application.
      _jspx_th_s_005furl_005f1.setValue("/vsm/policy/resource/skins/images/delete-image.gif");

      // Keeps the current request's parameters out of the image address.
      _jspx_th_s_005furl_005f1.setIncludeParams("none");
      int _jspx_eval_s_005furl_005f1 = _jspx_th_s_005furl_005f1.doStartTag();
      if (_jspx_th_s_005furl_005f1.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fs_005furlTag.reuse(_jspx_th_s_005furl_005f1);
      _jspx_th_s_005furl_005f1_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f1, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f1_reused);
    }
  }

  /**
   * Runs the button area inside the window, below the panel. It holds OK and then Cancel.
   */
  private boolean _jspx_meth_l_005fbuttonarea_005f0(JspTag _jspx_th_l_005fwindow_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ButtonAreaTag _jspx_th_l_005fbuttonarea_005f0 = (ButtonAreaTag)this._005fjspx_005ftagPool_005fl_005fbuttonarea.get(ButtonAreaTag.class);

    boolean _jspx_th_l_005fbuttonarea_005f0_reused = false;
    try {
      _jspx_th_l_005fbuttonarea_005f0.setPageContext(_jspx_page_context);
      // Parent is the window, not the panel, so these buttons sit outside the grid panel.
      _jspx_th_l_005fbuttonarea_005f0.setParent((Tag)_jspx_th_l_005fwindow_005f0);
      int _jspx_eval_l_005fbuttonarea_005f0 = _jspx_th_l_005fbuttonarea_005f0.doStartTag();
      if (_jspx_eval_l_005fbuttonarea_005f0 != 0) {
        if (_jspx_eval_l_005fbuttonarea_005f0 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_l_005fbuttonarea_005f0.setBodyContent((BodyContent)out);
          _jspx_th_l_005fbuttonarea_005f0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_l_005fbutton_005f2(_jspx_th_l_005fbuttonarea_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_l_005fbutton_005f3(_jspx_th_l_005fbuttonarea_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_l_005fbuttonarea_005f0.doAfterBody();
          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_l_005fbuttonarea_005f0 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_l_005fbuttonarea_005f0.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fl_005fbuttonarea.reuse(_jspx_th_l_005fbuttonarea_005f0);
      _jspx_th_l_005fbuttonarea_005f0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_l_005fbuttonarea_005f0, _jsp_getInstanceManager(), _jspx_th_l_005fbuttonarea_005f0_reused);
    }
  }

  /**
   * OK button. saveTemplateForZone posts the grid's zone ids with the template id, and closes the
   * window on a success answer or on failure.
   */
  private boolean _jspx_meth_l_005fbutton_005f2(JspTag _jspx_th_l_005fbuttonarea_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ButtonTag _jspx_th_l_005fbutton_005f2 = (ButtonTag)this._005fjspx_005ftagPool_005fl_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.get(ButtonTag.class);

    boolean _jspx_th_l_005fbutton_005f2_reused = false;
    try {
      _jspx_th_l_005fbutton_005f2.setPageContext(_jspx_page_context);
      _jspx_th_l_005fbutton_005f2.setParent((Tag)_jspx_th_l_005fbuttonarea_005f0);

      // Rendered with this id, which the script does not refer to.
      _jspx_th_l_005fbutton_005f2.setId("btn_confirm_templateRelatedZone");

      _jspx_th_l_005fbutton_005f2.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.ok')}");

      // Calls the save function defined in the head.
      _jspx_th_l_005fbutton_005f2.setOnclick("saveTemplateForZone()");
      int _jspx_eval_l_005fbutton_005f2 = _jspx_th_l_005fbutton_005f2.doStartTag();
      if (_jspx_th_l_005fbutton_005f2.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fl_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_l_005fbutton_005f2);
      _jspx_th_l_005fbutton_005f2_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_l_005fbutton_005f2, _jsp_getInstanceManager(), _jspx_th_l_005fbutton_005f2_reused);
    }
  }

  /**
   * Cancel button. It closes the window without saving, so grid rows added or removed are sent to
   * the server only by OK.
   */
  private boolean _jspx_meth_l_005fbutton_005f3(JspTag _jspx_th_l_005fbuttonarea_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ButtonTag _jspx_th_l_005fbutton_005f3 = (ButtonTag)this._005fjspx_005ftagPool_005fl_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.get(ButtonTag.class);

    boolean _jspx_th_l_005fbutton_005f3_reused = false;
    try {
      _jspx_th_l_005fbutton_005f3.setPageContext(_jspx_page_context);
      _jspx_th_l_005fbutton_005f3.setParent((Tag)_jspx_th_l_005fbuttonarea_005f0);

      _jspx_th_l_005fbutton_005f3.setId("btn_close_templateRelatedZone");

      _jspx_th_l_005fbutton_005f3.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.cancel')}");

      // Inline script run on click, calling the client library directly rather than a page
      // function.
      _jspx_th_l_005fbutton_005f3.setOnclick("LegoTag.getSelfWindow().close();");
      int _jspx_eval_l_005fbutton_005f3 = _jspx_th_l_005fbutton_005f3.doStartTag();
      if (_jspx_th_l_005fbutton_005f3.doEndTag() == 5)
        return true;
      this._005fjspx_005ftagPool_005fl_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_l_005fbutton_005f3);
      _jspx_th_l_005fbutton_005f3_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_l_005fbutton_005f3, _jsp_getInstanceManager(), _jspx_th_l_005fbutton_005f3_reused);
    }
  }
}
