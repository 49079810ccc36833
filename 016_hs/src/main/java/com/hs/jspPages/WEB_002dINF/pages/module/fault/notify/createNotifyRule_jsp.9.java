package com.hs.jspPages.WEB_002dINF.pages.module.fault.notify;

import com.hs.lego.ui.tag.CheckboxGroupTag;
import com.hs.lego.ui.tag.ExtCheckboxTag;
import com.hs.lego.ui.tag.TextFieldTag;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Server-side renderer for the create-notify-rule page. Each private helper renders exactly one
 * tag and returns true only when that tag's doEndTag answered SKIP_PAGE; every caller must then
 * return true at once, so nothing more is written for the request.
 */
public final class createNotifyRule_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One handler pool per distinct combination of tag class and attribute set, as spelled out in
   * each field name. A pooled handler only ever goes back to the pool it came from, so every
   * handler in a pool has had the same setters called on it.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fhead;
  /**
   * Column 3 sets hidden and column 2 does not, so they use separate pools. Drawing column 2 from
   * this pool could hand it a handler that still carries hidden="true" from an earlier use,
   * because no setter here clears it.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fhidden_005fhead;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fpage_0026_005ftotal_005fstart_005fpageSize_005fonpageclick_005flist_005fid_005fborder_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fonclick_005flabel_005fid_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fcheckboxgroup_0026_005fvalue_005ftableLayout_005fonkeydown_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fminlength_005fmaxlength_005fmaxLengthText_005fid_005fnobody;
  /**
   * Renders the "name" property inside column 0. It follows the same get, configure, start, end,
   * reuse or release cycle as every helper below.
   */
  private boolean _jspx_meth_s_005fproperty_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    // Stays false until the handler has been handed back with reuse(). The finally block reads it
    // to choose between keeping and disposing of the handler.
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      // The parent must be a classic Tag; any other JspTag passed in fails this cast with a
      // ClassCastException before anything is written.
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
      _jspx_th_s_property_1.setValue("name");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      // On SKIP_PAGE the method returns before reuse(), so the flag is still false when the
      // finally block runs.
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Reuse must come before the flag is set. If reuse() throws, the flag stays false and the
      // handler is disposed of rather than counted as pooled.
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      // Runs on every exit path: normal return, SKIP_PAGE and exceptions. With the flag false
      // (SKIP_PAGE or an exception), releaseTag releases and destroys the handler, so a half-used
      // handler never goes back to the pool.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Renders the main-type column of grid 1. The column's body is the localized main type, written
   * by property tag 2.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_2 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_2_reused = false;
    try {
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_1);
      // head takes a fixed message key for the column header. title and the cell body both
      // evaluate getText(mainType), so the tooltip and the cell show the same localized text.
      _jspx_th_lego_column_2.setHead("%{getText('lego.lab.res.devmaintype')}");
      _jspx_th_lego_column_2.setTitle("%{getText(mainType)}");
      int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      // SKIP_BODY skips the body completely, but doEndTag is still called below.
      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // EVAL_BODY_INCLUDE writes the body straight to the page. Any other start result swaps out
        // for a buffered body, and that buffer has to be popped after the loop.
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_2);
        // Repeats the body for as long as the column asks for it with EVAL_BODY_AGAIN. A single
        // pass is the normal case.
        do {
          // The newlines and tabs reproduce the page's template whitespace around the nested tag.
          out.write("\n\t\t\t\t");
          // A SKIP_PAGE from the nested property tag ends this method too, passing true up to the
          // caller.
          if (_jspx_meth_s_005fproperty_005f2(_jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops only when a body was pushed above. An unmatched popBody would restore the wrong
        // writer for everything rendered after this column.
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fhead.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * Writes the localized main type as the body of column 2.
   */
  private boolean _jspx_meth_s_005fproperty_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
      _jspx_th_s_property_2.setValue("%{getText(mainType)}");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Renders the sub-type column of grid 1. The column is marked hidden, but its body is still
   * rendered through property tag 3.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_3 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fhidden_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_3_reused = false;
    try {
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_1);
      _jspx_th_lego_column_3.setHead("%{getText('lego.lab.res.devsubtype')}");
      _jspx_th_lego_column_3.setTitle("%{getText(subType)}");
      // Hidden is passed as the string "true", like every other attribute value in this class.
      _jspx_th_lego_column_3.setHidden("true");
      int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_3);
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f3(_jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fhidden_005fhead.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  /**
   * Writes the localized sub type as the body of column 3.
   */
  private boolean _jspx_meth_s_005fproperty_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_property_3.setValue("%{getText(subType)}");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Renders the pager for grid 1. It has no body, so only start and end are called.
   */
  private boolean _jspx_meth_lego_005fpage_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_lego_page_0 = (com.hs.lego.ui.tag.PageTag) _005fjspx_005ftagPool_005flego_005fpage_0026_005ftotal_005fstart_005fpageSize_005fonpageclick_005flist_005fid_005fborder_005fnobody.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_lego_page_0_reused = false;
    try {
      _jspx_th_lego_page_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_1);
      _jspx_th_lego_page_0.setId("page1");
      _jspx_th_lego_page_0.setStart("start");
      // The pager takes topoObjectList, start, pageSize and total as value names. Clicking a page
      // calls the pageQuery() script.
      _jspx_th_lego_page_0.setList("topoObjectList");
      _jspx_th_lego_page_0.setOnpageclick("pageQuery()");
      _jspx_th_lego_page_0.setPageSize("pageSize");
      _jspx_th_lego_page_0.setTotal("total");
      _jspx_th_lego_page_0.setBorder("false");
      int _jspx_eval_lego_page_0 = _jspx_th_lego_page_0.doStartTag();
      if (_jspx_th_lego_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fpage_0026_005ftotal_005fstart_005fpageSize_005fonpageclick_005flist_005fid_005fborder_005fnobody.reuse(_jspx_th_lego_page_0);
      _jspx_th_lego_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_page_0, _jsp_getInstanceManager(), _jspx_th_lego_page_0_reused);
    }
    return false;
  }

  /**
   * Hidden field with id deviceId. The three hidden helpers differ only in that id.
   */
  private boolean _jspx_meth_s_005fhidden_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_2_reused = false;
    try {
      _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_hidden_2.setValue("");
      _jspx_th_s_hidden_2.setName("");
      _jspx_th_s_hidden_2.setId("deviceId");
      int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
      if (_jspx_th_s_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody.reuse(_jspx_th_s_hidden_2);
      _jspx_th_s_hidden_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_2, _jsp_getInstanceManager(), _jspx_th_s_hidden_2_reused);
    }
    return false;
  }

  /**
   * Hidden field with id moMainType.
   */
  private boolean _jspx_meth_s_005fhidden_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_3 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_3_reused = false;
    try {
      _jspx_th_s_hidden_3.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_hidden_3.setValue("");
      _jspx_th_s_hidden_3.setName("");
      _jspx_th_s_hidden_3.setId("moMainType");
      int _jspx_eval_s_hidden_3 = _jspx_th_s_hidden_3.doStartTag();
      if (_jspx_th_s_hidden_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody.reuse(_jspx_th_s_hidden_3);
      _jspx_th_s_hidden_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_3, _jsp_getInstanceManager(), _jspx_th_s_hidden_3_reused);
    }
    return false;
  }

  /**
   * Hidden field with id moSubType.
   */
  private boolean _jspx_meth_s_005fhidden_005f4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_4 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_4_reused = false;
    try {
      _jspx_th_s_hidden_4.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_hidden_4.setValue("");
      _jspx_th_s_hidden_4.setName("");
      _jspx_th_s_hidden_4.setId("moSubType");
      int _jspx_eval_s_hidden_4 = _jspx_th_s_hidden_4.doStartTag();
      if (_jspx_th_s_hidden_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody.reuse(_jspx_th_s_hidden_4);
      _jspx_th_s_hidden_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_4, _jsp_getInstanceManager(), _jspx_th_s_hidden_4_reused);
    }
    return false;
  }

  /**
   * Checkbox for the custom level. Clicking it runs filterUndefined().
   */
  private boolean _jspx_meth_lego_005fcheckbox_005f7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_fieldset_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    ExtCheckboxTag _jspx_th_lego_checkbox_7 = (ExtCheckboxTag) _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fonclick_005flabel_005fid_005fnobody.get(ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_7_reused = false;
    try {
      _jspx_th_lego_checkbox_7.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_fieldset_0);
      _jspx_th_lego_checkbox_7.setLabel("%{getText('lego.lab.fault.customlevel')}");
      _jspx_th_lego_checkbox_7.setOnclick("filterUndefined()");
      _jspx_th_lego_checkbox_7.setId("labelCustomed");
      int _jspx_eval_lego_checkbox_7 = _jspx_th_lego_checkbox_7.doStartTag();
      if (_jspx_th_lego_checkbox_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fonclick_005flabel_005fid_005fnobody.reuse(_jspx_th_lego_checkbox_7);
      _jspx_th_lego_checkbox_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_7, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_7_reused);
    }
    return false;
  }

  /**
   * Label text for the alarm level row.
   */
  private boolean _jspx_meth_s_005ftext_005f88(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_88 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_88_reused = false;
    try {
      _jspx_th_s_text_88.setPageContext(_jspx_page_context);
      _jspx_th_s_text_88.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_text_88.setName("lego.lab.fault.alarmLevel");
      int _jspx_eval_s_text_88 = _jspx_th_s_text_88.doStartTag();
      if (_jspx_th_s_text_88.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_88);
      _jspx_th_s_text_88_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_88, _jsp_getInstanceManager(), _jspx_th_s_text_88_reused);
    }
    return false;
  }

  /**
   * The colon is its own message key and is written after the label. It is rendered by this
   * separate helper, not as part of the label text.
   */
  private boolean _jspx_meth_s_005ftext_005f89(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_89 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_89_reused = false;
    try {
      _jspx_th_s_text_89.setPageContext(_jspx_page_context);
      _jspx_th_s_text_89.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_text_89.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_89 = _jspx_th_s_text_89.doStartTag();
      if (_jspx_th_s_text_89.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_89);
      _jspx_th_s_text_89_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_89, _jsp_getInstanceManager(), _jspx_th_s_text_89_reused);
    }
    return false;
  }

  /**
   * Alarm-level checkbox group. Items come from checkboxList: each entry's "value" property is the
   * key and its "label" property is the shown text.
   */
  private boolean _jspx_meth_lego_005fcheckboxgroup_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_fieldset_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkboxgroup
    CheckboxGroupTag _jspx_th_lego_checkboxgroup_0 = (CheckboxGroupTag) _005fjspx_005ftagPool_005flego_005fcheckboxgroup_0026_005fvalue_005ftableLayout_005fonkeydown_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fnobody.get(CheckboxGroupTag.class);
    boolean _jspx_th_lego_checkboxgroup_0_reused = false;
    try {
      _jspx_th_lego_checkboxgroup_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkboxgroup_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_fieldset_0);
      _jspx_th_lego_checkboxgroup_0.setListValue("label");
      _jspx_th_lego_checkboxgroup_0.setList("checkboxList");
      // A comma-separated list of four keys, matched against the item keys from checkboxList.
      _jspx_th_lego_checkboxgroup_0.setValue("1,2,3,4");
      _jspx_th_lego_checkboxgroup_0.setName("alarmLevel");
      _jspx_th_lego_checkboxgroup_0.setListKey("value");
      _jspx_th_lego_checkboxgroup_0.setId("alarmLevel");
      _jspx_th_lego_checkboxgroup_0.setTableLayout("true");
      // Both keyboard and mouse input run levelFilter(), so toggling a box from the keyboard
      // filters the same way a click does.
      _jspx_th_lego_checkboxgroup_0.setOnkeydown("levelFilter()");
      _jspx_th_lego_checkboxgroup_0.setOnclick("levelFilter()");
      int _jspx_eval_lego_checkboxgroup_0 = _jspx_th_lego_checkboxgroup_0.doStartTag();
      if (_jspx_th_lego_checkboxgroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckboxgroup_0026_005fvalue_005ftableLayout_005fonkeydown_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fnobody.reuse(_jspx_th_lego_checkboxgroup_0);
      _jspx_th_lego_checkboxgroup_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkboxgroup_0, _jsp_getInstanceManager(), _jspx_th_lego_checkboxgroup_0_reused);
    }
    return false;
  }

  /**
   * Label text for the phone field of form 2.
   */
  private boolean _jspx_meth_s_005ftext_005f90(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_90 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_90_reused = false;
    try {
      _jspx_th_s_text_90.setPageContext(_jspx_page_context);
      _jspx_th_s_text_90.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_2);
      _jspx_th_s_text_90.setName("lego.lab.fault.notify.phone");
      int _jspx_eval_s_text_90 = _jspx_th_s_text_90.doStartTag();
      if (_jspx_th_s_text_90.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_90);
      _jspx_th_s_text_90_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_90, _jsp_getInstanceManager(), _jspx_th_s_text_90_reused);
    }
    return false;
  }

  /**
   * Colon written after the phone label.
   */
  private boolean _jspx_meth_s_005ftext_005f91(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_91 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_91_reused = false;
    try {
      _jspx_th_s_text_91.setPageContext(_jspx_page_context);
      _jspx_th_s_text_91.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_2);
      _jspx_th_s_text_91.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_91 = _jspx_th_s_text_91.doStartTag();
      if (_jspx_th_s_text_91.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_91);
      _jspx_th_s_text_91_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_91, _jsp_getInstanceManager(), _jspx_th_s_text_91_reused);
    }
    return false;
  }

  /**
   * Phone-number text field in fieldset 1. It is not required; length and pattern rules are passed
   * to the tag.
   */
  private boolean _jspx_meth_lego_005ftextfield_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_fieldset_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    TextFieldTag _jspx_th_lego_textfield_2 = (TextFieldTag) _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fminlength_005fmaxlength_005fmaxLengthText_005fid_005fnobody.get(TextFieldTag.class);
    boolean _jspx_th_lego_textfield_2_reused = false;
    try {
      _jspx_th_lego_textfield_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_fieldset_1);
      _jspx_th_lego_textfield_2.setName("");
      _jspx_th_lego_textfield_2.setId("phone");
      // Lengths are given as strings: at least 8 and at most 32 characters. For example, "1234567"
      // is one character short.
      _jspx_th_lego_textfield_2.setMaxlength("32");
      _jspx_th_lego_textfield_2.setMinlength("8");
      _jspx_th_lego_textfield_2.setRequired("false");
      // The Java escapes "\\+" and "\\d" become \+ and \d, so the pattern allows one optional
      // leading plus followed only by digits. "+12345678" matches, while "12-345678" and
      // "++12345678" do not.
      _jspx_th_lego_textfield_2.setRegex("/^[\\+]{0,1}\\d+$/");
      // The regexText message is shown when the pattern fails. maxLengthText, on the next line, is
      // a separate message for the length rule.
      _jspx_th_lego_textfield_2.setRegexText("%{getText('lego.ver.fault.phonenotnumber')}");
      _jspx_th_lego_textfield_2.setMaxLengthText("%{getText('lego.ver.fault.phonenotnumber.state')}");
      int _jspx_eval_lego_textfield_2 = _jspx_th_lego_textfield_2.doStartTag();
      if (_jspx_th_lego_textfield_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fminlength_005fmaxlength_005fmaxLengthText_005fid_005fnobody.reuse(_jspx_th_lego_textfield_2);
      _jspx_th_lego_textfield_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_2, _jsp_getInstanceManager(), _jspx_th_lego_textfield_2_reused);
    }
    return false;
  }

  /**
   * Remark text shown with the phone field.
   */
  private boolean _jspx_meth_s_005ftext_005f92(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_92 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_92_reused = false;
    try {
      _jspx_th_s_text_92.setPageContext(_jspx_page_context);
      _jspx_th_s_text_92.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_2);
      _jspx_th_s_text_92.setName("lego.lab.fault.notify.phoneremark");
      int _jspx_eval_s_text_92 = _jspx_th_s_text_92.doStartTag();
      if (_jspx_th_s_text_92.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_92);
      _jspx_th_s_text_92_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_92, _jsp_getInstanceManager(), _jspx_th_s_text_92_reused);
    }
    return false;
  }

  /**
   * Colon written after the phone remark.
   */
  private boolean _jspx_meth_s_005ftext_005f93(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_93 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_93_reused = false;
    try {
      _jspx_th_s_text_93.setPageContext(_jspx_page_context);
      _jspx_th_s_text_93.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_2);
      _jspx_th_s_text_93.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_93 = _jspx_th_s_text_93.doStartTag();
      if (_jspx_th_s_text_93.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_93);
      _jspx_th_s_text_93_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_93, _jsp_getInstanceManager(), _jspx_th_s_text_93_reused);
    }
    return false;
  }

}
