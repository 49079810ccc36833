/*
 * Renders an HTML fragment for editing the ordered list of filters bound to a zone: a block of
 * browser script, then a panel holding a toolbar of four buttons and a checkbox grid of filters.
 * _jspService writes the script, filling three localized messages into it, then hands off to a
 * chain of private methods. Each of these methods configures one pooled tag handler, runs its
 * start, body and end phases, and gives it back. A method returns true when its tag asks to skip
 * the rest of the page, and every caller then returns true at once, so output stops. The pools are
 * created in _jspInit and released in _jspDestroy.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos;

import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.ToolBarTag;

import java.io.IOException;
import java.util.Map;

import javax.el.ExpressionFactory;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;
import org.apache.tomcat.InstanceManager;

/**
 * The container calls _jspInit once before serving requests, _jspService once per request
 * (possibly on several threads at once), and _jspDestroy at the end. All per-request state lives
 * in locals and the PageContext. Instance fields hold only the tag handler pools and two lazily
 * built helpers, which is why the lazy getters synchronize.
 */
public final class editFilterDefend_jsp extends HttpJspBase implements JspSourceDependent {
    /**
     * Shared by every instance; it hands out each request's PageContext and takes it back in the
     * finally block of _jspService, and it also supplies the application context from which the
     * expression factory is read.
     */
    private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    private static Map<String, Long> _jspx_dependants;
    /**
     * Volatile so that the double-checked locking in _jsp_getExpressionFactory is sound: a thread
     * that reads a non-null value here also sees the fully built factory, not a partly published
     * one.
     */
    private volatile ExpressionFactory _el_expressionfactory;
    /**
     * Volatile for the same double-checked locking reason as the expression factory. The finally
     * block of every tag method reads this field through _jsp_getInstanceManager when it releases
     * its handler.
     */
    private volatile InstanceManager _jsp_instancemanager;
    /**
     * Each pool hands out handlers of one tag class used with one set of attributes. A method
     * takes a handler with get, sets it up, and gives it back with reuse only after a normal end.
     * This pool serves all four message lookups: three inside the script and one for the title of
     * the delete icon.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fhs_005ftext_0026_005fname_005fnobody;
    private TagHandlerPool _005fjspx_005ftagPool_005fui_005fpanel_0026_005fid;
    private TagHandlerPool _005fjspx_005ftagPool_005fui_005ftoolBar;
    private TagHandlerPool _005fjspx_005ftagPool_005fui_005fform;
    /**
     * The add button draws from this pool, and the three initially disabled buttons draw from the
     * next one. Both pools hold ButtonTag handlers, but a different attribute set keeps them
     * apart.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fui_005fbutton;
    private TagHandlerPool _005fjspx_005ftagPool_005fui_005fdisabledButton;
    private TagHandlerPool _005fjspx_005ftagPool_005ftags_005fgrid;
    /**
     * Shared by the two hidden columns, pkid and direction, because both set only a name and the
     * hidden flag.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005ftags_005fcolumn_0026_005fhidden;
    /**
     * Serves all six property lookups in the grid, one in each column body except the
     * permission-checked column's image parts.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue;
    /**
     * Shared by the three visible data columns (filter name, device type, filter type), which each
     * set a head, a name and a title.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005ftags_005fcolumn_0026_005fname_005ftitle_005fhead;
    private TagHandlerPool _005fjspx_005ftagPool_005ftags_005fcolumn_0026_005fneedAuth;
    /**
     * Serves the single URL tag that builds the delete icon's image path.
     */
    private TagHandlerPool _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams;

    public Map<String, Long> getDependants() {
        return _jspx_dependants;
    }

    /**
     * The first call fetches the factory under a lock on this instance. The outer null check
     * avoids taking the lock once the field is set. The inner check keeps two threads that both
     * saw null from fetching the factory twice.
     */
    public ExpressionFactory _jsp_getExpressionFactory() {
        if (this._el_expressionfactory == null) {
            synchronized (this) {
                if (this._el_expressionfactory == null) {
                    this._el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
                }
            }
        }
        return this._el_expressionfactory;
    }

    /**
     * The instance manager is looked up lazily with the same double-checked pattern. The first tag
     * handler release in any request triggers the lookup, and every later release reuses the
     * stored value.
     */
    public InstanceManager _jsp_getInstanceManager() {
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
     * Creates one pool per tag and attribute combination from the servlet config. This must run
     * before any request: the tag methods call get on these fields with no null check, so a
     * request served before init would fail with a NullPointerException.
     */
    public void _jspInit() {
        this._005fjspx_005ftagPool_005fhs_005ftext_0026_005fname_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
        this._005fjspx_005ftagPool_005fui_005fpanel_0026_005fid = TagHandlerPool.getTagHandlerPool(getServletConfig());
        this._005fjspx_005ftagPool_005fui_005ftoolBar = TagHandlerPool.getTagHandlerPool(getServletConfig());
        this._005fjspx_005ftagPool_005fui_005fform = TagHandlerPool.getTagHandlerPool(getServletConfig());
        this._005fjspx_005ftagPool_005fui_005fbutton = TagHandlerPool.getTagHandlerPool(getServletConfig());
        this._005fjspx_005ftagPool_005fui_005fdisabledButton = TagHandlerPool.getTagHandlerPool(getServletConfig());
        this._005fjspx_005ftagPool_005ftags_005fgrid = TagHandlerPool.getTagHandlerPool(getServletConfig());
        this._005fjspx_005ftagPool_005ftags_005fcolumn_0026_005fhidden = TagHandlerPool.getTagHandlerPool(getServletConfig());
        this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue = TagHandlerPool.getTagHandlerPool(getServletConfig());
        this._005fjspx_005ftagPool_005ftags_005fcolumn_0026_005fname_005ftitle_005fhead = TagHandlerPool.getTagHandlerPool(getServletConfig());
        this._005fjspx_005ftagPool_005ftags_005fcolumn_0026_005fneedAuth = TagHandlerPool.getTagHandlerPool(getServletConfig());
        this._005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases every pool created in _jspInit, and must list the same fields. A pool field added
     * to one method but not the other is either left null, so tag methods fail, or never released.
     */
    public void _jspDestroy() {
        this._005fjspx_005ftagPool_005fhs_005ftext_0026_005fname_005fnobody.release();
        this._005fjspx_005ftagPool_005fui_005fpanel_0026_005fid.release();
        this._005fjspx_005ftagPool_005fui_005ftoolBar.release();
        this._005fjspx_005ftagPool_005fui_005fform.release();
        this._005fjspx_005ftagPool_005fui_005fbutton.release();
        this._005fjspx_005ftagPool_005fui_005fdisabledButton.release();
        this._005fjspx_005ftagPool_005ftags_005fgrid.release();
        this._005fjspx_005ftagPool_005ftags_005fcolumn_0026_005fhidden.release();
        this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue.release();
        this._005fjspx_005ftagPool_005ftags_005fcolumn_0026_005fname_005ftitle_005fhead.release();
        this._005fjspx_005ftagPool_005ftags_005fcolumn_0026_005fneedAuth.release();
        this._005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams.release();
    }

    /**
     * Writes the fragment top to bottom in one pass. The script comes first, with message text
     * spliced into JavaScript string literals, then the panel tree. Any early return caused by a
     * skip-page signal still passes through the finally block, so the page context is always
     * handed back.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        PageContext pageContext;
        Object page = this;
        JspWriter _jspx_out = null;
        PageContext pageContext2 = null;
        try {
            // Set before any output is produced, because the servlet API ignores a charset set
            // after the response writer has been obtained.
            response.setContentType("text/html;charset=UTF-8");
            // Arguments: no error page URL, a session is required, an 8192-character buffer, and
            // autoflush on. Output past 8192 characters is flushed, which commits the response;
            // the catch block checks for that state.
            pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            // Stays null until the context is obtained, so the catch and finally blocks can tell
            // whether there is a context to report through and release.
            pageContext2 = pageContext;
            pageContext.getServletContext();
            pageContext.getServletConfig();
            pageContext.getSession();
            JspWriter out = pageContext.getOut();
            // Kept in a variable declared outside the try block so the catch block can still reach
            // the buffered writer and clear or flush it.
            _jspx_out = out;
            // Starts selectFilterList. The text tag's output lands between the single quotes, so
            // TIP_INFO becomes a JavaScript string holding the localized alert title.
            out.write("\n\n\n\n<script type=\"text/javascript\">\n    function selectFilterList()\n    {\n    \tvar TIP_INFO = '");
            // A true result means the message tag asked to skip the page; nothing more is written
            // and only the finally block runs. Each later tag call follows the same rule.
            if (_jspx_meth_hs_005ftext_005f0(pageContext)) {
                return;
            }
            // isDevice receives the message shown when the zone check does not answer success.
            out.write("';\n    \tvar isDevice = '");
            if (_jspx_meth_hs_005ftext_005f1(pageContext)) {
                return;
            }
            // zoneId is read from the element with id "zoneId" in the document that hosts this
            // fragment. selectAllZoneForFilter receives the selection window's title.
            out.write("';\n        var url = WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/viewAllFilterForZone.do\"; \n        var zoneId = document.getElementById(\"zoneId\").value;\n        var selectAllZoneForFilter = '");
            if (_jspx_meth_hs_005ftext_005f2(pageContext)) {
                return;
            }
            // selectFilterList builds filterId by appending each grid row's pkid and a comma. For
            // example, rows with pkid 3 and 7 give "3,7,", and an empty grid gives "". The loop
            // stops at the first falsy entry. The zone id is posted to isBindDevice.do. Only a
            // response text of exactly "success" opens viewAllFilterForZone.do in a 650x550 frame
            // window with filterId and zoneId appended; any other text shows an alert.
            // deleteFilterForZone begins here and removes only the first row whose pkid matches.
            out.write("';\n        var grid = LegoTag.getGridAllData(\"filterForZoneList\");\n        var filterId = '';\n        \n        if (grid.length > 0)\n        {\n            for (var i=0; grid[i]; i++)\n            {\n                filterId += grid[i].pkid + \",\";\n            }\n        }\n        LegoTag.Ajax.request({\n\t\t\t\t\t\ttimeout:2400000,\n\t\t\t\t\t\turl:WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/isBindDevice.do\",\n\t\t\t\t\t\tmethod:\"post\", \n\t\t\t\t\t\tparams:{ zoneId : zoneId}, \n\t\t\t\t\t\tsuccess:function (response, options) \n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tLegoTag.Msg.hide();\n\t\t\t\t\t\t\tvar info = response.responseText;\n\t\t\t\t\t\t\tif (info == \"success\")\n\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\tLegoTag.frameWindow(url+\"?filterId=\"+filterId+\"&zoneId=\"+zoneId ,\"selectAllFilterForZone\", \"title = \"+selectAllZoneForFilter+\", height=550, width=650\", false);\n\t\t\t\t\t\t\t}\n\t\t\t\t\t\t\telse\n\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, isDevice);\n\t\t\t\t\t\t\t}\n\t\t\t\t\t\t}\n\t\t\t\t\t});\n        \n    }\n    \n    function deleteFilterForZone(pkid)\n    {\n        var grid = LegoTag.getGridAllData(\"filterForZoneList\");\n        \n        for (var i=0; grid[i]; i++)\n");
            // After removing one row, deleteFilterForZone refreshes the buttons and returns, so a
            // duplicate pkid would leave its twin in place. The comparison is loose (==), so the
            // string '5' matches the number 5. setDeleteButton enables the delete button when one
            // or more rows are selected. setMoveButton works only when exactly one row is selected
            // and reads its position with getIndex.
            out.write("        {\n            if (pkid == grid[i].pkid)\n            {\n                LegoTag.delGridItemForIndex(\"filterForZoneList\", i);\n                filterForZoneListOnselect();\n                return;\n            }\n        }\n    }\n    \n    function getAllFilterForZone()\n    {\n        var grid = LegoTag.getGridAllData(\"filterForZoneList\");\n        return grid;\n    }\n    \n    function filterForZoneListOnselect()\n    {\n        setDeleteButton();\n        setMoveButton();\n    }\n    \n    function setDeleteButton()\n    {\n    \tvar selectedData = LegoTag.getGridSelectedData(\"filterForZoneList\");\n        if (selectedData.length < 1)\n        {\n            LegoTag.setDisabled(\"deleteFilterForZoneButton\",true);\n        }\n        else\n        {\n            LegoTag.setDisabled(\"deleteFilterForZoneButton\",false);\n        }\n    }\n    \n    function setMoveButton()\n    {\n    \tvar selectedData = LegoTag.getGridSelectedData(\"filterForZoneList\");\n        if (selectedData.length == 1)\n        {\n            var index  = getIndex();\n            var length = getLength();\n");
            // Move rules, traced for three rows: selecting index 0 disables up and enables down;
            // selecting index 2 enables up and disables down. With a single row, index 0 equals
            // length-1, so both stay disabled. Zero or several selected rows disable both.
            // deleteFilter removes each selected row by pkid, then refreshes the buttons once at
            // the end.
            out.write("            if (index == 0)\n            {\n                LegoTag.setDisabled(\"moveUp\",true);\n            }\n            else\n            {\n                LegoTag.setDisabled(\"moveUp\",false);\n            }\n            if (index == length - 1)\n            {\n                LegoTag.setDisabled(\"moveDown\",true);\n            }\n            else\n            {\n                LegoTag.setDisabled(\"moveDown\",false);\n            }\n        }\n        else\n        {\n            LegoTag.setDisabled(\"moveUp\",true);\n            LegoTag.setDisabled(\"moveDown\",true);\n        }\n    }\n    \n    function deleteFilter()\n    {\n        var GridList = LegoTag.getGridSelectedData(\"filterForZoneList\");\n    \n        if (GridList.length > 0)\n        {\n            for (var i = 0; GridList[i]; i++)\n            {\n                deleteFilterForZone(GridList[i].pkid);\n            }\n        }\n        \n        filterForZoneListOnselect();\n    }\n    \n    function addFilterForZoneList(row)\n    {\n        LegoTag.addGridItem('filterForZoneList',row);\n");
            // The move functions read table rows at index+1 because the table's first row is not
            // counted in the grid data. The row is moved with insertBefore before its previous
            // sibling (up) or has its next sibling placed before it (down), and then the buttons
            // are recomputed. getIndex returns -1 when nothing matches and keeps the last match.
            // It reads selectedData[0], so it needs at least one selected row; its callers reach
            // it only while the move buttons are enabled for exactly one selection.
            out.write("    }\n    \n    function moveUp()\n    {\n        var index = getIndex();\n        var currentRow = document.getElementById(\"filterForZoneList\").rows[index+1];\n        var previousRow = currentRow.previousSibling;\n        var parent = currentRow.parentNode;\n        parent.insertBefore(currentRow,previousRow);\n        setMoveButton();\n    }\n    \n    function moveDown()\n    {\n    \tvar index = getIndex();\n    \tvar currentRow = document.getElementById(\"filterForZoneList\").rows[index+1];\n    \tvar nextRow = currentRow.nextSibling;\n    \tvar parent = currentRow.parentNode;\n    \tparent.insertBefore(nextRow, currentRow);\n    \tsetMoveButton();\n    }\n    \n    function getIndex()\n    {\n    \tvar allData = LegoTag.getGridAllData(\"filterForZoneList\");\n    \tvar selectedData = LegoTag.getGridSelectedData(\"filterForZoneList\");\n        var index = -1;\n        for (var i=0; i<allData.length; i++)\n        {\n            if (allData[i].pkid == selectedData[0].pkid)\n            {\n                index = i;\n            }\n        }\n        return index;\n");
            // getLength counts every grid row, selected or not. setMoveButton compares it with the
            // selected index to decide whether moving down is allowed.
            out.write("    }\n    \n    function getLength()\n    {\n    \treturn LegoTag.getGridAllData(\"filterForZoneList\").length;\n    }\n    \n    \n</script>\n    ");
            // The panel method writes all remaining markup: the toolbar, the buttons, and the grid
            // whose element ids the script above relies on.
            if (_jspx_meth_ui_005fpanel_005f0(pageContext)) {
                return;
            }
            // Writes character code 10, a single newline, after the panel.
            out.write(10);
        } catch (Throwable t) {
            // A SkipPageException means a tag chose to end the page normally. It is swallowed
            // here, so only the finally block runs.
            if (!(t instanceof SkipPageException)) {
                JspWriter out3 = _jspx_out;
                // A writer with buffer size zero holds nothing to clear or flush, so it is
                // skipped.
                if (out3 != null && out3.getBufferSize() != 0) {
                    try {
                        // Once the response is committed, part of it has already been sent and
                        // cannot be discarded, so the rest is flushed. Otherwise the partial
                        // output is cleared so that error reporting starts from an empty body. An
                        // IOException here is ignored so that the original throwable is still
                        // reported.
                        if (response.isCommitted()) {
                            out3.flush();
                        } else {
                            out3.clearBuffer();
                        }
                    } catch (IOException e) {
                    }
                }
                // The page context takes over reporting of the throwable. getPageContext was given
                // no error page URL, so no custom error page is named for this fragment.
                if (pageContext2 != null) {
                    pageContext2.handlePageException(t);
                    return;
                }
                // Reached only when getPageContext itself failed, which leaves no context to
                // report through, so the throwable is wrapped and rethrown.
                throw new ServletException(t);
            }
        } finally {
            // Runs on every path, including the early returns on a skip-page signal and after
            // error handling, so the request's page context is always given back to the factory.
            _jspxFactory.releasePageContext(pageContext2);
        }
    }

    /**
     * Writes one localized message into the script. The pattern below is the same in every tag
     * method: a doEndTag result of 5 (Tag.SKIP_PAGE) returns true so callers stop. After a normal
     * end the handler goes back to the pool and the reused flag becomes true. If an exception
     * occurs or the page is skipped, the flag stays false and releaseTag releases the handler
     * through the instance manager instead of pooling it.
     */
    private boolean _jspx_meth_hs_005ftext_005f0(PageContext _jspx_page_context) throws Throwable {
        _jspx_page_context.getOut();
        TextTag _jspx_th_hs_005ftext_005f0 = (TextTag) this._005fjspx_005ftagPool_005fhs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
        boolean _jspx_th_hs_005ftext_005f0_reused = false;
        try {
            _jspx_th_hs_005ftext_005f0.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f0.setParent(null);
            // The message key for the alert title, which the script stores in TIP_INFO.
            _jspx_th_hs_005ftext_005f0.setName("atic.public.window.title.info");
            _jspx_th_hs_005ftext_005f0.doStartTag();
            if (_jspx_th_hs_005ftext_005f0.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005fhs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_hs_005ftext_005f0);
            _jspx_th_hs_005ftext_005f0_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f0, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f0_reused);
        }
    }

    /**
     * Writes the message that the script shows in its alert when isBindDevice.do answers anything
     * other than "success".
     */
    private boolean _jspx_meth_hs_005ftext_005f1(PageContext _jspx_page_context) throws Throwable {
        _jspx_page_context.getOut();
        TextTag _jspx_th_hs_005ftext_005f1 = (TextTag) this._005fjspx_005ftagPool_005fhs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
        boolean _jspx_th_hs_005ftext_005f1_reused = false;
        try {
            _jspx_th_hs_005ftext_005f1.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f1.setParent(null);
            _jspx_th_hs_005ftext_005f1.setName("com.hs.vsm.secservice.ddos.filter.zone.device.tip");
            _jspx_th_hs_005ftext_005f1.doStartTag();
            if (_jspx_th_hs_005ftext_005f1.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005fhs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_hs_005ftext_005f1);
            _jspx_th_hs_005ftext_005f1_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f1, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f1_reused);
        }
    }

    /**
     * Writes the title of the filter selection window. The add button's label uses the same key,
     * so the button and the window it opens carry matching text.
     */
    private boolean _jspx_meth_hs_005ftext_005f2(PageContext _jspx_page_context) throws Throwable {
        _jspx_page_context.getOut();
        TextTag _jspx_th_hs_005ftext_005f2 = (TextTag) this._005fjspx_005ftagPool_005fhs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
        boolean _jspx_th_hs_005ftext_005f2_reused = false;
        try {
            _jspx_th_hs_005ftext_005f2.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f2.setParent(null);
            _jspx_th_hs_005ftext_005f2.setName("com.hs.vsm.secservice.ddos.filter.defend");
            _jspx_th_hs_005ftext_005f2.doStartTag();
            if (_jspx_th_hs_005ftext_005f2.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005fhs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_hs_005ftext_005f2);
            _jspx_th_hs_005ftext_005f2_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f2, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f2_reused);
        }
    }

    /**
     * Builds the outer panel. The result of doStartTag picks the body mode: 0 (SKIP_BODY) omits
     * the body, 1 (EVAL_BODY_INCLUDE) writes straight to the current writer, and any other value
     * buffers the body in a BodyContent pushed onto the page context. Each doAfterBody result of 2
     * (EVAL_BODY_AGAIN) writes the body once more.
     */
    private boolean _jspx_meth_ui_005fpanel_005f0(PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        PanelTag _jspx_th_ui_005fpanel_005f0 = (PanelTag) this._005fjspx_005ftagPool_005fui_005fpanel_0026_005fid.get(PanelTag.class);
        boolean _jspx_th_ui_005fpanel_005f0_reused = false;
        try {
            _jspx_th_ui_005fpanel_005f0.setPageContext(_jspx_page_context);
            _jspx_th_ui_005fpanel_005f0.setParent(null);
            // The panel's id; nothing in the script on this page refers to it.
            _jspx_th_ui_005fpanel_005f0.setId("destinationZoneDefend");
            int _jspx_eval_ui_005fpanel_005f0 = _jspx_th_ui_005fpanel_005f0.doStartTag();
            if (_jspx_eval_ui_005fpanel_005f0 != 0) {
                if (_jspx_eval_ui_005fpanel_005f0 != 1) {
                    // out is swapped for the buffered body. Nested tag methods fetch the writer
                    // from the page context themselves, so their output also goes into this
                    // buffer.
                    out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_ui_005fpanel_005f0);
                }
                do {
                    out.write("\n        ");
                    if (_jspx_meth_ui_005ftoolBar_005f0(_jspx_th_ui_005fpanel_005f0, _jspx_page_context)) {
                        return true;
                    }
                    // A fixed-height box of 385px with vertical scrolling wraps the grid, so a
                    // long filter list scrolls inside the panel instead of growing it.
                    out.write("\n        <div style='height:385px;overflow-y:auto;'>\n\t        ");
                    if (_jspx_meth_tags_005fgrid_005f0(_jspx_th_ui_005fpanel_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n        </div>\n    ");
                } while (_jspx_th_ui_005fpanel_005f0.doAfterBody() == 2);
                // Pops only when startBufferedBody pushed a body, restoring the enclosing writer.
                // Popping in include mode would unbalance the writer stack.
                if (_jspx_eval_ui_005fpanel_005f0 != 1) {
                    _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_ui_005fpanel_005f0.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005fui_005fpanel_0026_005fid.reuse(_jspx_th_ui_005fpanel_005f0);
            _jspx_th_ui_005fpanel_005f0_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_ui_005fpanel_005f0, _jsp_getInstanceManager(), _jspx_th_ui_005fpanel_005f0_reused);
        }
    }

    /**
     * Builds the toolbar inside the panel. The parent is set to the panel handler so the toolbar
     * tag can find its enclosing tag. Its body holds only the form with the buttons.
     */
    private boolean _jspx_meth_ui_005ftoolBar_005f0(JspTag _jspx_th_ui_005fpanel_005f0, PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        ToolBarTag _jspx_th_ui_005ftoolBar_005f0 = (ToolBarTag) this._005fjspx_005ftagPool_005fui_005ftoolBar.get(ToolBarTag.class);
        boolean _jspx_th_ui_005ftoolBar_005f0_reused = false;
        try {
            _jspx_th_ui_005ftoolBar_005f0.setPageContext(_jspx_page_context);
            // Without this link, the toolbar tag could not reach the panel through getParent or
            // findAncestorWithClass.
            _jspx_th_ui_005ftoolBar_005f0.setParent((Tag) _jspx_th_ui_005fpanel_005f0);
            int _jspx_eval_ui_005ftoolBar_005f0 = _jspx_th_ui_005ftoolBar_005f0.doStartTag();
            if (_jspx_eval_ui_005ftoolBar_005f0 != 0) {
                if (_jspx_eval_ui_005ftoolBar_005f0 != 1) {
                    out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_ui_005ftoolBar_005f0);
                }
                do {
                    out.write("\n            ");
                    if (_jspx_meth_ui_005fform_005f0(_jspx_th_ui_005ftoolBar_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n        ");
                } while (_jspx_th_ui_005ftoolBar_005f0.doAfterBody() == 2);
                if (_jspx_eval_ui_005ftoolBar_005f0 != 1) {
                    _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_ui_005ftoolBar_005f0.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005fui_005ftoolBar.reuse(_jspx_th_ui_005ftoolBar_005f0);
            _jspx_th_ui_005ftoolBar_005f0_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_ui_005ftoolBar_005f0, _jsp_getInstanceManager(), _jspx_th_ui_005ftoolBar_005f0_reused);
        }
    }

    /**
     * Builds the form that lays out the four buttons in a one-row table, in this order: add,
     * delete, move up, move down. Their ids must match the strings used in the script's
     * setDisabled calls.
     */
    private boolean _jspx_meth_ui_005fform_005f0(JspTag _jspx_th_ui_005ftoolBar_005f0, PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        FormTag _jspx_th_ui_005fform_005f0 = (FormTag) this._005fjspx_005ftagPool_005fui_005fform.get(FormTag.class);
        boolean _jspx_th_ui_005fform_005f0_reused = false;
        try {
            _jspx_th_ui_005fform_005f0.setPageContext(_jspx_page_context);
            _jspx_th_ui_005fform_005f0.setParent((Tag) _jspx_th_ui_005ftoolBar_005f0);
            int _jspx_eval_ui_005fform_005f0 = _jspx_th_ui_005fform_005f0.doStartTag();
            if (_jspx_eval_ui_005fform_005f0 != 0) {
                if (_jspx_eval_ui_005fform_005f0 != 1) {
                    out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_ui_005fform_005f0);
                }
                do {
                    out.write("\n                <table>\n                    <tr>\n                        <td>\n                            ");
                    if (_jspx_meth_ui_005fbutton_005f0(_jspx_th_ui_005fform_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n                        </td>\n                        <td>\n                            ");
                    if (_jspx_meth_ui_005fdisabledButton_005f0(_jspx_th_ui_005fform_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n                        </td>\n                        <td>\n                            ");
                    if (_jspx_meth_ui_005fdisabledButton_005f1(_jspx_th_ui_005fform_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n                        </td>\n                        <td>\n                            ");
                    if (_jspx_meth_ui_005fdisabledButton_005f2(_jspx_th_ui_005fform_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n                        </td>\n                    </tr>\n                </table>\n            ");
                } while (_jspx_th_ui_005fform_005f0.doAfterBody() == 2);
                if (_jspx_eval_ui_005fform_005f0 != 1) {
                    _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_ui_005fform_005f0.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005fui_005fform.reuse(_jspx_th_ui_005fform_005f0);
            _jspx_th_ui_005fform_005f0_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_ui_005fform_005f0, _jsp_getInstanceManager(), _jspx_th_ui_005fform_005f0_reused);
        }
    }

    /**
     * The add button is the only one rendered enabled; clicking it runs selectFilterList. The
     * value is a %{...} expression, so the label is the localized text for the key, not the
     * literal string.
     */
    private boolean _jspx_meth_ui_005fbutton_005f0(JspTag _jspx_th_ui_005fform_005f0, PageContext _jspx_page_context) throws Throwable {
        _jspx_page_context.getOut();
        ButtonTag _jspx_th_ui_005fbutton_005f0 = (ButtonTag) this._005fjspx_005ftagPool_005fui_005fbutton.get(ButtonTag.class);
        boolean _jspx_th_ui_005fbutton_005f0_reused = false;
        try {
            _jspx_th_ui_005fbutton_005f0.setPageContext(_jspx_page_context);
            _jspx_th_ui_005fbutton_005f0.setParent((Tag) _jspx_th_ui_005fform_005f0);
            _jspx_th_ui_005fbutton_005f0.setIconCls("x-tbar-add");
            _jspx_th_ui_005fbutton_005f0.setId("addFilterForZoneButton");
            _jspx_th_ui_005fbutton_005f0.setOnclick("selectFilterList()");
            _jspx_th_ui_005fbutton_005f0.setValue("%{getText('com.hs.vsm.secservice.ddos.filter.defend')}");
            _jspx_th_ui_005fbutton_005f0.doStartTag();
            if (_jspx_th_ui_005fbutton_005f0.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005fui_005fbutton.reuse(_jspx_th_ui_005fbutton_005f0);
            _jspx_th_ui_005fbutton_005f0_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_ui_005fbutton_005f0, _jsp_getInstanceManager(), _jspx_th_ui_005fbutton_005f0_reused);
        }
    }

    /**
     * Rendered disabled. setDeleteButton enables it once the grid has a selection, via the grid's
     * onselect handler. Its id must stay "deleteFilterForZoneButton" for that lookup to work.
     */
    private boolean _jspx_meth_ui_005fdisabledButton_005f0(JspTag _jspx_th_ui_005fform_005f0, PageContext _jspx_page_context) throws Throwable {
        _jspx_page_context.getOut();
        ButtonTag _jspx_th_ui_005fdisabledButton_005f0 = (ButtonTag) this._005fjspx_005ftagPool_005fui_005fdisabledButton.get(ButtonTag.class);
        boolean _jspx_th_ui_005fdisabledButton_005f0_reused = false;
        try {
            _jspx_th_ui_005fdisabledButton_005f0.setPageContext(_jspx_page_context);
            _jspx_th_ui_005fdisabledButton_005f0.setParent((Tag) _jspx_th_ui_005fform_005f0);
            _jspx_th_ui_005fdisabledButton_005f0.setIconCls("x-tbar-del");
            _jspx_th_ui_005fdisabledButton_005f0.setId("deleteFilterForZoneButton");
            // deleteFilter removes rows from the grid in the browser only; nothing in the shown
            // script sends the deletion to the server.
            _jspx_th_ui_005fdisabledButton_005f0.setOnclick("deleteFilter()");
            _jspx_th_ui_005fdisabledButton_005f0.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.delete')}");
            _jspx_th_ui_005fdisabledButton_005f0.setDisabled("true");
            _jspx_th_ui_005fdisabledButton_005f0.doStartTag();
            if (_jspx_th_ui_005fdisabledButton_005f0.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005fui_005fdisabledButton.reuse(_jspx_th_ui_005fdisabledButton_005f0);
            _jspx_th_ui_005fdisabledButton_005f0_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_ui_005fdisabledButton_005f0, _jsp_getInstanceManager(), _jspx_th_ui_005fdisabledButton_005f0_reused);
        }
    }

    /**
     * Rendered disabled. setMoveButton enables it only when exactly one row is selected and that
     * row is not the first.
     */
    private boolean _jspx_meth_ui_005fdisabledButton_005f1(JspTag _jspx_th_ui_005fform_005f0, PageContext _jspx_page_context) throws Throwable {
        _jspx_page_context.getOut();
        ButtonTag _jspx_th_ui_005fdisabledButton_005f1 = (ButtonTag) this._005fjspx_005ftagPool_005fui_005fdisabledButton.get(ButtonTag.class);
        boolean _jspx_th_ui_005fdisabledButton_005f1_reused = false;
        try {
            _jspx_th_ui_005fdisabledButton_005f1.setPageContext(_jspx_page_context);
            _jspx_th_ui_005fdisabledButton_005f1.setParent((Tag) _jspx_th_ui_005fform_005f0);
            _jspx_th_ui_005fdisabledButton_005f1.setIconCls("x-tbar-moveup");
            _jspx_th_ui_005fdisabledButton_005f1.setId("moveUp");
            _jspx_th_ui_005fdisabledButton_005f1.setOnclick("moveUp()");
            _jspx_th_ui_005fdisabledButton_005f1.setValue("%{getText('com.hs.vsm.secservice.ddos.filter.moveup')}");
            _jspx_th_ui_005fdisabledButton_005f1.setDisabled("true");
            _jspx_th_ui_005fdisabledButton_005f1.doStartTag();
            if (_jspx_th_ui_005fdisabledButton_005f1.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005fui_005fdisabledButton.reuse(_jspx_th_ui_005fdisabledButton_005f1);
            _jspx_th_ui_005fdisabledButton_005f1_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_ui_005fdisabledButton_005f1, _jsp_getInstanceManager(), _jspx_th_ui_005fdisabledButton_005f1_reused);
        }
    }

    /**
     * Rendered disabled. setMoveButton enables it only when exactly one row is selected and that
     * row is not the last.
     */
    private boolean _jspx_meth_ui_005fdisabledButton_005f2(JspTag _jspx_th_ui_005fform_005f0, PageContext _jspx_page_context) throws Throwable {
        _jspx_page_context.getOut();
        ButtonTag _jspx_th_ui_005fdisabledButton_005f2 = (ButtonTag) this._005fjspx_005ftagPool_005fui_005fdisabledButton.get(ButtonTag.class);
        boolean _jspx_th_ui_005fdisabledButton_005f2_reused = false;
        try {
            _jspx_th_ui_005fdisabledButton_005f2.setPageContext(_jspx_page_context);
            _jspx_th_ui_005fdisabledButton_005f2.setParent((Tag) _jspx_th_ui_005fform_005f0);
            _jspx_th_ui_005fdisabledButton_005f2.setIconCls("x-tbar-movedown");
            _jspx_th_ui_005fdisabledButton_005f2.setId("moveDown");
            _jspx_th_ui_005fdisabledButton_005f2.setOnclick("moveDown()");
            _jspx_th_ui_005fdisabledButton_005f2.setValue("%{getText('com.hs.vsm.secservice.ddos.filter.movedown')}");
            _jspx_th_ui_005fdisabledButton_005f2.setDisabled("true");
            _jspx_th_ui_005fdisabledButton_005f2.doStartTag();
            if (_jspx_th_ui_005fdisabledButton_005f2.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005fui_005fdisabledButton.reuse(_jspx_th_ui_005fdisabledButton_005f2);
            _jspx_th_ui_005fdisabledButton_005f2_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_ui_005fdisabledButton_005f2, _jsp_getInstanceManager(), _jspx_th_ui_005fdisabledButton_005f2_reused);
        }
    }

    /**
     * Builds the grid of filters. Its id "filterForZoneList" is the name every script function
     * passes to LegoTag, and onselect calls filterForZoneListOnselect so the button states follow
     * the selection. Column bodies read row properties such as pkid by their bare names. The order
     * of the column calls below sets the order of the columns.
     */
    private boolean _jspx_meth_tags_005fgrid_005f0(JspTag _jspx_th_ui_005fpanel_005f0, PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        GridTag _jspx_th_tags_005fgrid_005f0 = (GridTag) this._005fjspx_005ftagPool_005ftags_005fgrid.get(GridTag.class);
        boolean _jspx_th_tags_005fgrid_005f0_reused = false;
        try {
            _jspx_th_tags_005fgrid_005f0.setPageContext(_jspx_page_context);
            _jspx_th_tags_005fgrid_005f0.setParent((Tag) _jspx_th_ui_005fpanel_005f0);
            // Names the list that supplies the grid's rows.
            _jspx_th_tags_005fgrid_005f0.setList("filterFormList");
            // Adds a selection checkbox to each row. The script's getGridSelectedData calls depend
            // on this to return the checked rows.
            _jspx_th_tags_005fgrid_005f0.setCheckbox("checkbox");
            _jspx_th_tags_005fgrid_005f0.setId("filterForZoneList");
            _jspx_th_tags_005fgrid_005f0.setOnselect("filterForZoneListOnselect()");
            int _jspx_eval_tags_005fgrid_005f0 = _jspx_th_tags_005fgrid_005f0.doStartTag();
            if (_jspx_eval_tags_005fgrid_005f0 != 0) {
                if (_jspx_eval_tags_005fgrid_005f0 != 1) {
                    out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_tags_005fgrid_005f0);
                }
                do {
                    out.write("\n\t            ");
                    if (_jspx_meth_tags_005fcolumn_005f0(_jspx_th_tags_005fgrid_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n\t            ");
                    if (_jspx_meth_tags_005fcolumn_005f2(_jspx_th_tags_005fgrid_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n\t            ");
                    if (_jspx_meth_tags_005fcolumn_005f3(_jspx_th_tags_005fgrid_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n\t            ");
                    if (_jspx_meth_tags_005fcolumn_005f4(_jspx_th_tags_005fgrid_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n\t             ");
                    if (_jspx_meth_tags_005fcolumn_005f5(_jspx_th_tags_005fgrid_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n\t            ");
                    if (_jspx_meth_tags_005fcolumn_005f6(_jspx_th_tags_005fgrid_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n\t        ");
                } while (_jspx_th_tags_005fgrid_005f0.doAfterBody() == 2);
                if (_jspx_eval_tags_005fgrid_005f0 != 1) {
                    _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_tags_005fgrid_005f0.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005ftags_005fgrid.reuse(_jspx_th_tags_005fgrid_005f0);
            _jspx_th_tags_005fgrid_005f0_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_tags_005fgrid_005f0, _jsp_getInstanceManager(), _jspx_th_tags_005fgrid_005f0_reused);
        }
    }

    /**
     * A hidden pkid column. The script needs every row to carry pkid to build filterId, to match
     * rows in deleteFilterForZone, and to find the selected position in getIndex. Removing this
     * column breaks all three.
     */
    private boolean _jspx_meth_tags_005fcolumn_005f0(JspTag _jspx_th_tags_005fgrid_005f0, PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        ColumnTag _jspx_th_tags_005fcolumn_005f0 = (ColumnTag) this._005fjspx_005ftagPool_005ftags_005fcolumn_0026_005fhidden.get(ColumnTag.class);
        boolean _jspx_th_tags_005fcolumn_005f0_reused = false;
        try {
            _jspx_th_tags_005fcolumn_005f0.setPageContext(_jspx_page_context);
            _jspx_th_tags_005fcolumn_005f0.setParent((Tag) _jspx_th_tags_005fgrid_005f0);
            _jspx_th_tags_005fcolumn_005f0.setName("pkid");
            _jspx_th_tags_005fcolumn_005f0.setHidden("true");
            int _jspx_eval_tags_005fcolumn_005f0 = _jspx_th_tags_005fcolumn_005f0.doStartTag();
            if (_jspx_eval_tags_005fcolumn_005f0 != 0) {
                if (_jspx_eval_tags_005fcolumn_005f0 != 1) {
                    out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_tags_005fcolumn_005f0);
                }
                do {
                    out.write("\n\t                ");
                    if (_jspx_meth_s_005fproperty_005f0(_jspx_th_tags_005fcolumn_005f0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n\t            ");
                } while (_jspx_th_tags_005fcolumn_005f0.doAfterBody() == 2);
                if (_jspx_eval_tags_005fcolumn_005f0 != 1) {
                    _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_tags_005fcolumn_005f0.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005ftags_005fcolumn_0026_005fhidden.reuse(_jspx_th_tags_005fcolumn_005f0);
            _jspx_th_tags_005fcolumn_005f0_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_tags_005fcolumn_005f0, _jsp_getInstanceManager(), _jspx_th_tags_005fcolumn_005f0_reused);
        }
    }

    /**
     * Prints the current row's pkid as the hidden column's content.
     */
    private boolean _jspx_meth_s_005fproperty_005f0(JspTag _jspx_th_tags_005fcolumn_005f0, PageContext _jspx_page_context) throws Throwable {
        _jspx_page_context.getOut();
        PropertyTag _jspx_th_s_005fproperty_005f0 = (PropertyTag) this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue.get(PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f0_reused = false;
        try {
            _jspx_th_s_005fproperty_005f0.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f0.setParent((Tag) _jspx_th_tags_005fcolumn_005f0);
            _jspx_th_s_005fproperty_005f0.setValue("pkid");
            _jspx_th_s_005fproperty_005f0.doStartTag();
            if (_jspx_th_s_005fproperty_005f0.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue.reuse(_jspx_th_s_005fproperty_005f0);
            _jspx_th_s_005fproperty_005f0_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f0_reused);
        }
    }

    /**
     * The filter name column. The head is resolved to localized text, and the title expression
     * %{filterName} makes the row's own name the hover text. The body prints the same value.
     */
    private boolean _jspx_meth_tags_005fcolumn_005f2(JspTag _jspx_th_tags_005fgrid_005f0, PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        ColumnTag _jspx_th_tags_005fcolumn_005f2 = (ColumnTag) this._005fjspx_005ftagPool_005ftags_005fcolumn_0026_005fname_005ftitle_005fhead.get(ColumnTag.class);
        boolean _jspx_th_tags_005fcolumn_005f2_reused = false;
        try {
            _jspx_th_tags_005fcolumn_005f2.setPageContext(_jspx_page_context);
            _jspx_th_tags_005fcolumn_005f2.setParent((Tag) _jspx_th_tags_005fgrid_005f0);
            _jspx_th_tags_005fcolumn_005f2.setHead("%{getText('com.hs.vsm.secservice.ddos.filter.name')}");
            _jspx_th_tags_005fcolumn_005f2.setName("filterName");
            _jspx_th_tags_005fcolumn_005f2.setTitle("%{filterName}");
            int _jspx_eval_tags_005fcolumn_005f2 = _jspx_th_tags_005fcolumn_005f2.doStartTag();
            if (_jspx_eval_tags_005fcolumn_005f2 != 0) {
                if (_jspx_eval_tags_005fcolumn_005f2 != 1) {
                    out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_tags_005fcolumn_005f2);
                }
                do {
                    out.write("\n\t                ");
                    if (_jspx_meth_s_005fproperty_005f1(_jspx_th_tags_005fcolumn_005f2, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n\t            ");
                } while (_jspx_th_tags_005fcolumn_005f2.doAfterBody() == 2);
                if (_jspx_eval_tags_005fcolumn_005f2 != 1) {
                    _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_tags_005fcolumn_005f2.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005ftags_005fcolumn_0026_005fname_005ftitle_005fhead.reuse(_jspx_th_tags_005fcolumn_005f2);
            _jspx_th_tags_005fcolumn_005f2_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_tags_005fcolumn_005f2, _jsp_getInstanceManager(), _jspx_th_tags_005fcolumn_005f2_reused);
        }
    }

    /**
     * Prints the row's filterName into the visible cell.
     */
    private boolean _jspx_meth_s_005fproperty_005f1(JspTag _jspx_th_tags_005fcolumn_005f2, PageContext _jspx_page_context) throws Throwable {
        _jspx_page_context.getOut();
        PropertyTag _jspx_th_s_005fproperty_005f1 = (PropertyTag) this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue.get(PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f1_reused = false;
        try {
            _jspx_th_s_005fproperty_005f1.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f1.setParent((Tag) _jspx_th_tags_005fcolumn_005f2);
            _jspx_th_s_005fproperty_005f1.setValue("filterName");
            _jspx_th_s_005fproperty_005f1.doStartTag();
            if (_jspx_th_s_005fproperty_005f1.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue.reuse(_jspx_th_s_005fproperty_005f1);
            _jspx_th_s_005fproperty_005f1_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f1_reused);
        }
    }

    /**
     * The device type column. It is built the same way as the name column, with a localized head
     * and the row value used both as title and as content.
     */
    private boolean _jspx_meth_tags_005fcolumn_005f3(JspTag _jspx_th_tags_005fgrid_005f0, PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        ColumnTag _jspx_th_tags_005fcolumn_005f3 = (ColumnTag) this._005fjspx_005ftagPool_005ftags_005fcolumn_0026_005fname_005ftitle_005fhead.get(ColumnTag.class);
        boolean _jspx_th_tags_005fcolumn_005f3_reused = false;
        try {
            _jspx_th_tags_005fcolumn_005f3.setPageContext(_jspx_page_context);
            _jspx_th_tags_005fcolumn_005f3.setParent((Tag) _jspx_th_tags_005fgrid_005f0);
            _jspx_th_tags_005fcolumn_005f3.setHead("%{getText('com.hs.vsm.secservice.ddos.filter.deviceType')}");
            _jspx_th_tags_005fcolumn_005f3.setName("deviceType");
            _jspx_th_tags_005fcolumn_005f3.setTitle("%{deviceType}");
            int _jspx_eval_tags_005fcolumn_005f3 = _jspx_th_tags_005fcolumn_005f3.doStartTag();
            if (_jspx_eval_tags_005fcolumn_005f3 != 0) {
                if (_jspx_eval_tags_005fcolumn_005f3 != 1) {
                    out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_tags_005fcolumn_005f3);
                }
                do {
                    out.write("\n\t                ");
                    if (_jspx_meth_s_005fproperty_005f2(_jspx_th_tags_005fcolumn_005f3, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n\t            ");
                } while (_jspx_th_tags_005fcolumn_005f3.doAfterBody() == 2);
                if (_jspx_eval_tags_005fcolumn_005f3 != 1) {
                    _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_tags_005fcolumn_005f3.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005ftags_005fcolumn_0026_005fname_005ftitle_005fhead.reuse(_jspx_th_tags_005fcolumn_005f3);
            _jspx_th_tags_005fcolumn_005f3_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_tags_005fcolumn_005f3, _jsp_getInstanceManager(), _jspx_th_tags_005fcolumn_005f3_reused);
        }
    }

    /**
     * Prints the row's deviceType into the cell.
     */
    private boolean _jspx_meth_s_005fproperty_005f2(JspTag _jspx_th_tags_005fcolumn_005f3, PageContext _jspx_page_context) throws Throwable {
        _jspx_page_context.getOut();
        PropertyTag _jspx_th_s_005fproperty_005f2 = (PropertyTag) this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue.get(PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f2_reused = false;
        try {
            _jspx_th_s_005fproperty_005f2.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f2.setParent((Tag) _jspx_th_tags_005fcolumn_005f3);
            _jspx_th_s_005fproperty_005f2.setValue("deviceType");
            _jspx_th_s_005fproperty_005f2.doStartTag();
            if (_jspx_th_s_005fproperty_005f2.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue.reuse(_jspx_th_s_005fproperty_005f2);
            _jspx_th_s_005fproperty_005f2_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f2, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f2_reused);
        }
    }

    /**
     * The filter type column, with a localized head and the row's filterType used as both title
     * and content.
     */
    private boolean _jspx_meth_tags_005fcolumn_005f4(JspTag _jspx_th_tags_005fgrid_005f0, PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        ColumnTag _jspx_th_tags_005fcolumn_005f4 = (ColumnTag) this._005fjspx_005ftagPool_005ftags_005fcolumn_0026_005fname_005ftitle_005fhead.get(ColumnTag.class);
        boolean _jspx_th_tags_005fcolumn_005f4_reused = false;
        try {
            _jspx_th_tags_005fcolumn_005f4.setPageContext(_jspx_page_context);
            _jspx_th_tags_005fcolumn_005f4.setParent((Tag) _jspx_th_tags_005fgrid_005f0);
            _jspx_th_tags_005fcolumn_005f4.setHead("%{getText('com.hs.vsm.secservice.ddos.filter.type')}");
            _jspx_th_tags_005fcolumn_005f4.setName("filterType");
            _jspx_th_tags_005fcolumn_005f4.setTitle("%{filterType}");
            int _jspx_eval_tags_005fcolumn_005f4 = _jspx_th_tags_005fcolumn_005f4.doStartTag();
            if (_jspx_eval_tags_005fcolumn_005f4 != 0) {
                if (_jspx_eval_tags_005fcolumn_005f4 != 1) {
                    out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_tags_005fcolumn_005f4);
                }
                do {
                    out.write("\n\t                ");
                    if (_jspx_meth_s_005fproperty_005f3(_jspx_th_tags_005fcolumn_005f4, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n\t            ");
                } while (_jspx_th_tags_005fcolumn_005f4.doAfterBody() == 2);
                if (_jspx_eval_tags_005fcolumn_005f4 != 1) {
                    _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_tags_005fcolumn_005f4.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005ftags_005fcolumn_0026_005fname_005ftitle_005fhead.reuse(_jspx_th_tags_005fcolumn_005f4);
            _jspx_th_tags_005fcolumn_005f4_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_tags_005fcolumn_005f4, _jsp_getInstanceManager(), _jspx_th_tags_005fcolumn_005f4_reused);
        }
    }

    /**
     * Prints the row's filterType into the cell.
     */
    private boolean _jspx_meth_s_005fproperty_005f3(JspTag _jspx_th_tags_005fcolumn_005f4, PageContext _jspx_page_context) throws Throwable {
        _jspx_page_context.getOut();
        PropertyTag _jspx_th_s_005fproperty_005f3 = (PropertyTag) this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue.get(PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f3_reused = false;
        try {
            _jspx_th_s_005fproperty_005f3.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f3.setParent((Tag) _jspx_th_tags_005fcolumn_005f4);
            _jspx_th_s_005fproperty_005f3.setValue("filterType");
            _jspx_th_s_005fproperty_005f3.doStartTag();
            if (_jspx_th_s_005fproperty_005f3.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue.reuse(_jspx_th_s_005fproperty_005f3);
            _jspx_th_s_005fproperty_005f3_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f3, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f3_reused);
        }
    }

    /**
     * A hidden direction column that shares the hidden-column pool with pkid.
     */
    private boolean _jspx_meth_tags_005fcolumn_005f5(JspTag _jspx_th_tags_005fgrid_005f0, PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        ColumnTag _jspx_th_tags_005fcolumn_005f5 = (ColumnTag) this._005fjspx_005ftagPool_005ftags_005fcolumn_0026_005fhidden.get(ColumnTag.class);
        boolean _jspx_th_tags_005fcolumn_005f5_reused = false;
        try {
            _jspx_th_tags_005fcolumn_005f5.setPageContext(_jspx_page_context);
            _jspx_th_tags_005fcolumn_005f5.setParent((Tag) _jspx_th_tags_005fgrid_005f0);
            _jspx_th_tags_005fcolumn_005f5.setName("direction");
            _jspx_th_tags_005fcolumn_005f5.setHidden("true");
            int _jspx_eval_tags_005fcolumn_005f5 = _jspx_th_tags_005fcolumn_005f5.doStartTag();
            if (_jspx_eval_tags_005fcolumn_005f5 != 0) {
                if (_jspx_eval_tags_005fcolumn_005f5 != 1) {
                    out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_tags_005fcolumn_005f5);
                }
                do {
                    out.write("\n\t                ");
                    if (_jspx_meth_s_005fproperty_005f4(_jspx_th_tags_005fcolumn_005f5, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n\t            ");
                } while (_jspx_th_tags_005fcolumn_005f5.doAfterBody() == 2);
                if (_jspx_eval_tags_005fcolumn_005f5 != 1) {
                    _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_tags_005fcolumn_005f5.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005ftags_005fcolumn_0026_005fhidden.reuse(_jspx_th_tags_005fcolumn_005f5);
            _jspx_th_tags_005fcolumn_005f5_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_tags_005fcolumn_005f5, _jsp_getInstanceManager(), _jspx_th_tags_005fcolumn_005f5_reused);
        }
    }

    private boolean _jspx_meth_s_005fproperty_005f4(JspTag _jspx_th_tags_005fcolumn_005f5, PageContext _jspx_page_context) throws Throwable {
        _jspx_page_context.getOut();
        PropertyTag _jspx_th_s_005fproperty_005f4 = (PropertyTag) this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue.get(PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f4_reused = false;
        try {
            _jspx_th_s_005fproperty_005f4.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f4.setParent((Tag) _jspx_th_tags_005fcolumn_005f5);
            // The value is the expression 1, not a property name, so every row gets the same
            // direction, 1, whatever the row data holds.
            _jspx_th_s_005fproperty_005f4.setValue("1");
            _jspx_th_s_005fproperty_005f4.doStartTag();
            if (_jspx_th_s_005fproperty_005f4.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue.reuse(_jspx_th_s_005fproperty_005f4);
            _jspx_th_s_005fproperty_005f4_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f4, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f4_reused);
        }
    }

    /**
     * The operation column. The tag is given a permission key through needAuth. Its body writes a
     * link that calls deleteFilterForZone with the row's pkid, wrapping an image whose title is
     * the localized delete text and whose source is the icon URL.
     */
    private boolean _jspx_meth_tags_005fcolumn_005f6(JspTag _jspx_th_tags_005fgrid_005f0, PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        ColumnTag _jspx_th_tags_005fcolumn_005f6 = (ColumnTag) this._005fjspx_005ftagPool_005ftags_005fcolumn_0026_005fneedAuth.get(ColumnTag.class);
        boolean _jspx_th_tags_005fcolumn_005f6_reused = false;
        try {
            _jspx_th_tags_005fcolumn_005f6.setPageContext(_jspx_page_context);
            _jspx_th_tags_005fcolumn_005f6.setParent((Tag) _jspx_th_tags_005fgrid_005f0);
            _jspx_th_tags_005fcolumn_005f6.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.operate')}");
            _jspx_th_tags_005fcolumn_005f6.setNeedAuth("atic.bis.filter.modify");
            int _jspx_eval_tags_005fcolumn_005f6 = _jspx_th_tags_005fcolumn_005f6.doStartTag();
            if (_jspx_eval_tags_005fcolumn_005f6 != 0) {
                if (_jspx_eval_tags_005fcolumn_005f6 != 1) {
                    out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_tags_005fcolumn_005f6);
                }
                do {
                    // The pkid lands inside the quotes of the script call, so a row with pkid 42
                    // yields javascript:deleteFilterForZone('42'). The loose comparison in that
                    // function still matches a numeric 42.
                    out.write("\n\t                <a href=\"javascript:deleteFilterForZone('");
                    if (_jspx_meth_s_005fproperty_005f5(_jspx_th_tags_005fcolumn_005f6, _jspx_page_context)) {
                        return true;
                    }
                    out.write("')\"><img title='");
                    if (_jspx_meth_hs_005ftext_005f3(_jspx_th_tags_005fcolumn_005f6, _jspx_page_context)) {
                        return true;
                    }
                    out.write("' src=\"");
                    if (_jspx_meth_s_005furl_005f0(_jspx_th_tags_005fcolumn_005f6, _jspx_page_context)) {
                        return true;
                    }
                    out.write(" \" />\n\t                </a>&nbsp;\n\t            ");
                } while (_jspx_th_tags_005fcolumn_005f6.doAfterBody() == 2);
                if (_jspx_eval_tags_005fcolumn_005f6 != 1) {
                    _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_tags_005fcolumn_005f6.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005ftags_005fcolumn_0026_005fneedAuth.reuse(_jspx_th_tags_005fcolumn_005f6);
            _jspx_th_tags_005fcolumn_005f6_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_tags_005fcolumn_005f6, _jsp_getInstanceManager(), _jspx_th_tags_005fcolumn_005f6_reused);
        }
    }

    /**
     * Prints the current row's pkid as the argument of the delete link.
     */
    private boolean _jspx_meth_s_005fproperty_005f5(JspTag _jspx_th_tags_005fcolumn_005f6, PageContext _jspx_page_context) throws Throwable {
        _jspx_page_context.getOut();
        PropertyTag _jspx_th_s_005fproperty_005f5 = (PropertyTag) this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue.get(PropertyTag.class);
        boolean _jspx_th_s_005fproperty_005f5_reused = false;
        try {
            _jspx_th_s_005fproperty_005f5.setPageContext(_jspx_page_context);
            _jspx_th_s_005fproperty_005f5.setParent((Tag) _jspx_th_tags_005fcolumn_005f6);
            _jspx_th_s_005fproperty_005f5.setValue("pkid");
            _jspx_th_s_005fproperty_005f5.doStartTag();
            if (_jspx_th_s_005fproperty_005f5.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue.reuse(_jspx_th_s_005fproperty_005f5);
            _jspx_th_s_005fproperty_005f5_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f5, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f5_reused);
        }
    }

    /**
     * Writes the localized tooltip text for the delete icon into the image's title attribute.
     */
    private boolean _jspx_meth_hs_005ftext_005f3(JspTag _jspx_th_tags_005fcolumn_005f6, PageContext _jspx_page_context) throws Throwable {
        _jspx_page_context.getOut();
        TextTag _jspx_th_hs_005ftext_005f3 = (TextTag) this._005fjspx_005ftagPool_005fhs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
        boolean _jspx_th_hs_005ftext_005f3_reused = false;
        try {
            _jspx_th_hs_005ftext_005f3.setPageContext(_jspx_page_context);
            _jspx_th_hs_005ftext_005f3.setParent((Tag) _jspx_th_tags_005fcolumn_005f6);
            _jspx_th_hs_005ftext_005f3.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.delete");
            _jspx_th_hs_005ftext_005f3.doStartTag();
            if (_jspx_th_hs_005ftext_005f3.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005fhs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_hs_005ftext_005f3);
            _jspx_th_hs_005ftext_005f3_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_hs_005ftext_005f3, _jsp_getInstanceManager(), _jspx_th_hs_005ftext_005f3_reused);
        }
    }

    /**
     * Builds the image path for the delete icon. With includeParams set to none, no request
     * parameters are appended to the URL.
     */
    private boolean _jspx_meth_s_005furl_005f0(JspTag _jspx_th_tags_005fcolumn_005f6, PageContext _jspx_page_context) throws Throwable {
        _jspx_page_context.getOut();
        URLTag _jspx_th_s_005furl_005f0 = (URLTag) this._005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams.get(URLTag.class);
        boolean _jspx_th_s_005furl_005f0_reused = false;
        try {
            _jspx_th_s_005furl_005f0.setPageContext(_jspx_page_context);
            _jspx_th_s_005furl_005f0.setParent((Tag) _jspx_th_tags_005fcolumn_005f6);
            _jspx_th_s_005furl_005f0.setValue("/vsm/policy/resource/skins/images/delete-image.gif");
            _jspx_th_s_005furl_005f0.setIncludeParams("none");
            _jspx_th_s_005furl_005f0.doStartTag();
            if (_jspx_th_s_005furl_005f0.doEndTag() == 5) {
                return true;
            }
            this._005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams.reuse(_jspx_th_s_005furl_005f0);
            _jspx_th_s_005furl_005f0_reused = true;
            return false;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f0, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f0_reused);
        }
    }
}
