package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.packet;
import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.ToolBarTag;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.PropertyTag;

// JSP-generated helpers that build the zone and NE panels of the packet page,
// with their toolbars, buttons, grids and columns.
public final class addPacket_jsp
  extends HttpJspBase
  implements JspSourceDependent
{
  /**
   * Each pool holds handlers for one tag with one fixed set of attributes, as spelled out in the
   * field name. A handler taken from a pool always gets that same set of setters called, so no
   * value from an earlier use survives. Setting a new attribute on a tag means using a pool for
   * that new set.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fid_005fcssStyle;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005ftoolbar;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody;
  /**
   * This pool differs from the one above only by "disabled". Mixing the two would let a reused
   * button keep or lose the disabled state of its last use.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fgrid_0026_005fonselect_005flist_005fid_005fcheckbox;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead;
  
  /**
   * Renders the zone panel inside the panel passed in: a toolbar with add and delete buttons, then
   * the zone grid. It returns true when a nested tag asked to skip the rest of the page, and every
   * caller must then stop writing and return true itself.
   */
  private boolean _jspx_meth_lego_005fpanel_005f2(JspTag _jspx_th_lego_005fpanel_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    PanelTag _jspx_th_lego_005fpanel_005f2 = (PanelTag)this._005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fid_005fcssStyle.get(PanelTag.class);
    boolean _jspx_special_exception_handler = false;
    try
    {
      // The Tag contract needs the page context and parent set before doStartTag. The parent lets
      // nested tags find this panel as their ancestor.
      _jspx_th_lego_005fpanel_005f2.setPageContext(pageContext);
      _jspx_th_lego_005fpanel_005f2.setParent((Tag)_jspx_th_lego_005fpanel_005f0);
      
      _jspx_th_lego_005fpanel_005f2.setId("panelZone");
      
      _jspx_th_lego_005fpanel_005f2.setRefresh("false");
      
      _jspx_th_lego_005fpanel_005f2.setCssStyle("width:100%");
      
      // The title is a %{getText(...)} expression naming a message key, not literal text.
      _jspx_th_lego_005fpanel_005f2.setTitle("%{getText('atic.bis.pcap.task.zone')}");
      // By the JSP tag constants, 0 is SKIP_BODY, 1 is EVAL_BODY_INCLUDE, and any other value here
      // asks for a buffered body.
      int doStartTag = _jspx_th_lego_005fpanel_005f2.doStartTag();
      if (doStartTag != 0) {
        if (doStartTag != 1)
        {
          // Output now goes to a BodyContent owned by the tag, so body text reaches the tag
          // instead of the page. It must be matched by popBody below.
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fpanel_005f2);
        }
        // doAfterBody returning 2 (EVAL_BODY_AGAIN) repeats the body. Every write and child call
        // inside is then emitted once per pass.
        do
        {
          out.write("\n\t\t\t\t\t");
          // A true result means a descendant returned SKIP_PAGE. This method stops at once and
          // skips doEndTag and reuse, so the finally block releases the handler instead of pooling
          // it.
          if (_jspx_meth_lego_005ftoolbar_005f1(_jspx_th_lego_005fpanel_005f2, _jspx_page_context)) {
            return true;
          }
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_005fgrid_005f1(_jspx_th_lego_005fpanel_005f2, _jspx_page_context)) {
            return true;
          }
          out.write("\n\t\t\t\t");
        } while (_jspx_th_lego_005fpanel_005f2.doAfterBody() == 2);
        // Only pop when a body was pushed above. Popping after EVAL_BODY_INCLUDE would unwind a
        // writer this tag does not own.
        if (doStartTag != 1) {
          _jspx_page_context.popBody();
        }
      }
      // 5 is SKIP_PAGE. The handler is then not returned to the pool, and the flag stays false.
      if (_jspx_th_lego_005fpanel_005f2.doEndTag() == 5)
      {
        boolean bool1 = true;return bool1;
      }
      this._005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fid_005fcssStyle.reuse(_jspx_th_lego_005fpanel_005f2);
      // Set only after reuse succeeded. If anything threw or returned early before this point,
      // releaseTag sees false and releases the handler rather than treating it as pooled.
      _jspx_special_exception_handler = true;
      return false;
    }
    finally
    {
      // Runs on every exit path, including exceptions and early returns, so each handler taken
      // from a pool is either reused or released exactly once.
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fpanel_005f2, _jsp_getInstanceManager(), _jspx_special_exception_handler);
    }
  }
  
  /**
   * Renders the zone toolbar: the add and delete buttons, each in its own table cell. It follows
   * the same true-means-skip-page rule as its caller.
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
          // The toolbar body is a one-row HTML table. The button tags write into its cells between
          // these literal fragments, so the fragments and calls must stay in this order.
          out.write("\n\t\t\t\t\t\t<table>\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f3(_jspx_th_lego_005ftoolbar_005f1, _jspx_page_context)) {
            return true;
          }
          out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f4(_jspx_th_lego_005ftoolbar_005f1, _jspx_page_context)) {
            return true;
          }
          // The last empty cell takes width 100%, which pushes the buttons to the left edge of the
          // row.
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
   * Zone add button, calling addZone() on click. It has no body, so only the start and end tags
   * run.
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
      // The doStartTag result is not checked because this tag is used without a body.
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
  
  private boolean _jspx_meth_lego_005fbutton_005f4(JspTag _jspx_th_lego_005ftoolbar_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    
    // Taken from the disabled-attribute pool because this button sets "disabled"; see the pool
    // fields.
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
      
      // The delete button is rendered disabled.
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
   * Zone grid listing the rows of addPacketTaskForm.listZone with a checkbox per row. Its three
   * columns are rendered in the order id, zoneDesc, zoneName.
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
      
      // zoneBtnShow() is the client handler bound to row selection. Its id, zoneList, and the
      // button id zone_btnDel above are the names client script can use to reach these elements.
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
          // Column order here sets the column order in the grid. Changing it also changes which
          // column is first.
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
   * Hidden column holding each row's "id". The value travels with the row without being shown.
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
   * Writes the "id" property for the enclosing hidden column. It has no body, so the doStartTag
   * result is ignored.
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
      
      // The property name matches the column name "id" set on the parent column.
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
   * Visible description column with a localized header, filled from the row's "zoneDesc".
   */
  private boolean _jspx_meth_lego_005fcolumn_005f9(JspTag _jspx_th_lego_005fgrid_005f1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    // Shares the name-and-head pool with the zone name column, since both set exactly name and
    // head.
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
   * Writes "zoneDesc" for the description column. Same pattern as the id property above.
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
   * Visible name column with a localized header, filled from the row's "zoneName".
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
   * Writes "zoneName" for the name column.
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
   * NE panel, built like the zone panel but with id panelNe and its own toolbar and grid. It
   * shares the panel pool with the zone panel because both set the same four attributes.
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
      
      // Ids must stay distinct from the zone panel's, since both panels live under the same
      // parent.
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
   * NE toolbar, with the same table layout as the zone toolbar: two button cells and a 100% filler
   * cell.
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
          // Same literal table fragments as the zone toolbar. The button calls must stay between
          // them.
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
   * NE add button, calling addNE() on click. It uses the same pool as the zone add button, since
   * both set value, onclick, iconCls and id.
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
      
      // The id btn_addNE_add must differ from btn_addZone_add, because both buttons end up on the
      // same page.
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
}
