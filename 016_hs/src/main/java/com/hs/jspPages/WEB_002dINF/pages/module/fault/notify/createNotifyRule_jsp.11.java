package com.hs.jspPages.WEB_002dINF.pages.module.fault.notify;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * Servlet for the create-notify-rule page. Each private method drives one custom tag through its
 * start, body and end calls. It returns true when that tag asked for the rest of the page to be
 * skipped.
 */
public final class createNotifyRule_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


  /**
   * Handler pools, one per tag class and exact attribute set, as the field names spell out. If a
   * tag's attributes change, it must draw from the pool for its new set.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fgrid_0026_005flist_005fid;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbuttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fdisabled_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody;


  /**
   * Renders the grid bound to the list named emailList, with client id emailGrid. Its three
   * columns come in this order: email, remark, operation. Returns true only when the rest of the
   * page must be skipped. The parent passed in must implement Tag, or the cast in setParent fails.
   */
  private boolean _jspx_meth_lego_005fgrid_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_fieldset_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lg_grid_0 = (com.hs.lego.tags.tag.GridTag) _005fjspx_005ftagPool_005flego_005fgrid_0026_005flist_005fid
        .get(com.hs.lego.tags.tag.GridTag.class);
    // Stays false until the handler is back in its pool. On an exception or a SKIP_PAGE return,
    // the finally block hands releaseTag a false flag, so a handler that stopped midway never
    // returns to the pool for a later request.
    boolean _jspx_th_lg_grid_0_reused = false;
    try {
      _jspx_th_lg_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lg_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_fieldset_0);
      _jspx_th_lg_grid_0.setList("emailList");
      _jspx_th_lg_grid_0.setId("emailGrid");
      int _jspx_eval_lg_grid_0 = _jspx_th_lg_grid_0.doStartTag();
      if (_jspx_eval_lg_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lg_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Any start result other than SKIP_BODY or EVAL_BODY_INCLUDE means the tag asked for a
          // buffered body. The local out is swapped for a body writer that the grid reads back, so
          // every write in the loop must go through this local out, not the page writer.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lg_grid_0);
        }
        // The body is written at least once. It repeats only while doAfterBody returns
        // EVAL_BODY_AGAIN, which lets the grid emit its column template more than once.
        do {
          out.write("\n" + "\t\t\t\t\t\t\t");
          // A true result means a nested tag's doEndTag returned SKIP_PAGE. It is passed straight
          // up, so no caller writes anything further.
          if (_jspx_meth_lego_005fcolumn_005f7((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_grid_0, _jspx_page_context))
            return true;
          out.write("\n" + "\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f8((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_grid_0, _jspx_page_context))
            return true;
          out.write("\n" + "\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f9((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_grid_0, _jspx_page_context))
            return true;
          out.write("\t\n" + "\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lg_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lg_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the enclosing writer pushed by startBufferedBody. The push and this pop must
          // stay paired under the same condition, or later page output lands in the grid's buffer.
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE ends rendering here. The reuse call below is then not reached, so the handler
      // leaves through releaseTag as not reused.
      if (_jspx_th_lg_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // The handler came from this pool because this pool is keyed on list and id. Putting it back
      // in a different pool would hand it to a tag with another attribute set.
      _005fjspx_005ftagPool_005flego_005fgrid_0026_005flist_005fid.reuse(_jspx_th_lg_grid_0);
      _jspx_th_lg_grid_0_reused = true;
    } finally {
      // Runs on every exit path, including exceptions and early returns, so each handler taken
      // from a pool is either reused or released exactly once.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_grid_0, _jsp_getInstanceManager(),
              _jspx_th_lg_grid_0_reused);
    }
    return false;
  }

  /**
   * Email column: name, value and title all read optionName from the current row. The header text
   * comes from a resource key.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f7(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lg_column_0 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lg_column_0_reused = false;
    try {
      _jspx_th_lg_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lg_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_grid_0);
      _jspx_th_lg_column_0.setName("optionName");
      // The %{...} form is an OGNL expression evaluated against the value stack for each row,
      // unlike the plain name set just above.
      _jspx_th_lg_column_0.setValue("%{optionName}");
      _jspx_th_lg_column_0.setTitle("%{optionName}");
      _jspx_th_lg_column_0.setHead("%{getText('lego.lab.fault.notify.email')}");
      int _jspx_eval_lg_column_0 = _jspx_th_lg_column_0.doStartTag();
      if (_jspx_eval_lg_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lg_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lg_column_0);
        }
        do {
          out.write("\n" + "\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f7((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_column_0, _jspx_page_context))
            return true;
          out.write("\n" + "\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lg_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lg_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lg_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.reuse(_jspx_th_lg_column_0);
      _jspx_th_lg_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_column_0, _jsp_getInstanceManager(),
              _jspx_th_lg_column_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005fproperty_005f7(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_column_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_column_0);
      // A plain name is still looked up on the value stack, so this prints the current row's
      // optionName as the column body.
      _jspx_th_s_property_0.setValue("optionName");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      // This tag has no body, so only the end call decides whether the page continues.
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(),
              _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Remark column, same shape as the email column but bound to optionNameRemark and its own header
   * key.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f8(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lg_column_1 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lg_column_1_reused = false;
    try {
      _jspx_th_lg_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lg_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_grid_0);
      _jspx_th_lg_column_1.setName("optionNameRemark");
      _jspx_th_lg_column_1.setValue("%{optionNameRemark}");
      _jspx_th_lg_column_1.setTitle("%{optionNameRemark}");
      _jspx_th_lg_column_1.setHead("%{getText('lego.lab.fault.notify.emailremark')}");
      int _jspx_eval_lg_column_1 = _jspx_th_lg_column_1.doStartTag();
      if (_jspx_eval_lg_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lg_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lg_column_1);
        }
        do {
          out.write("\n" + "\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f8((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_column_1, _jspx_page_context))
            return true;
          out.write("\n" + "\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lg_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lg_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lg_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.reuse(_jspx_th_lg_column_1);
      _jspx_th_lg_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_column_1, _jsp_getInstanceManager(),
              _jspx_th_lg_column_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005fproperty_005f8(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_column_1);
      _jspx_th_s_property_1.setValue("optionNameRemark");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(),
              _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Operation column. It sets a width and no value or title, so it uses the pool keyed on width,
   * name and head rather than the one the other two columns share.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f9(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lg_column_2 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lg_column_2_reused = false;
    try {
      _jspx_th_lg_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lg_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_grid_0);
      _jspx_th_lg_column_2.setName("operation");
      // Tag attributes are passed as strings, so the width is given as the text "100".
      _jspx_th_lg_column_2.setWidth("100");
      _jspx_th_lg_column_2.setHead("%{getText('lego.lab.nms.operation')}");
      int _jspx_eval_lg_column_2 = _jspx_th_lg_column_2.doStartTag();
      if (_jspx_eval_lg_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lg_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lg_column_2);
        }
        do {
          out.write("\n" + "\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f9((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_column_2, _jspx_page_context))
            return true;
          out.write("\n" + "\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lg_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lg_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lg_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.reuse(_jspx_th_lg_column_2);
      _jspx_th_lg_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_column_2, _jsp_getInstanceManager(),
              _jspx_th_lg_column_2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005fproperty_005f9(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_column_2);
      // Prints the current row's operation property as the cell content of this column.
      _jspx_th_s_property_2.setValue("operation");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(),
              _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Writes the localized message for the key lego.lab.msg.fault.deleteEmail at this point of the
   * parent tag's body.
   */
  private boolean _jspx_meth_s_005ftext_005f100(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_fieldset_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_fieldset_0);
      _jspx_th_s_text_0.setName("lego.lab.msg.fault.deleteEmail");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized message for the key lego.ver.delbatchdelemail.succeed, with the same
   * pooling and skip rules as the other text tags.
   */
  private boolean _jspx_meth_s_005ftext_005f101(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_fieldset_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_fieldset_0);
      _jspx_th_s_text_1.setName("lego.ver.delbatchdelemail.succeed");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the localized message for the key lego.lab.msg.fault.deletephone.
   */
  private boolean _jspx_meth_s_005ftext_005f102(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_fieldset_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_fieldset_0);
      _jspx_th_s_text_2.setName("lego.lab.msg.fault.deletephone");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the localized message for the key lego.ver.delbatchdelphone.succeed.
   */
  private boolean _jspx_meth_s_005ftext_005f103(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_fieldset_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_fieldset_0);
      _jspx_th_s_text_3.setName("lego.ver.delbatchdelphone.succeed");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Button row holding the previous, next and cancel buttons, written in that order. Returns true
   * if any button or the area itself ends the page.
   */
  private boolean _jspx_meth_lego_005fbuttonArea_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_parent, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_ui_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _005fjspx_005ftagPool_005flego_005fbuttonArea
        .get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_ui_buttonArea_0_reused = false;
    try {
      _jspx_th_ui_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_parent);
      int _jspx_eval_ui_buttonArea_0 = _jspx_th_ui_buttonArea_0.doStartTag();
      // With SKIP_BODY none of the three buttons is written, but doEndTag still runs for the area.
      if (_jspx_eval_ui_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_ui_buttonArea_0);
        }
        do {
          out.write("\n" + "\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f1((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n" + "\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f2((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n" + "\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f3((javax.servlet.jsp.tagext.JspTag) _jspx_th_ui_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n" + "\t\t\t");
          int evalDoAfterBody = _jspx_th_ui_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ui_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ui_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fbuttonArea.reuse(_jspx_th_ui_buttonArea_0);
      _jspx_th_ui_buttonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_buttonArea_0, _jsp_getInstanceManager(),
              _jspx_th_ui_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Previous button. It is the only button drawn from the pool that includes the disabled
   * attribute, because it alone sets disabled.
   */
  private boolean _jspx_meth_lego_005fbutton_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_buttonArea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_0 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fdisabled_005fnobody
        .get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ui_button_0_reused = false;
    try {
      _jspx_th_ui_button_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_buttonArea_0);
      _jspx_th_ui_button_0.setId("prevBtn");
      _jspx_th_ui_button_0.setValue("%{getText('lego.lab.task.cretetask.btn.priv')}");
      _jspx_th_ui_button_0.setOnclick("prevBtnClick()");
      // The string "true" marks the button as disabled when first rendered, so prevBtnClick()
      // cannot fire from the initial page.
      _jspx_th_ui_button_0.setDisabled("true");
      int _jspx_eval_ui_button_0 = _jspx_th_ui_button_0.doStartTag();
      if (_jspx_th_ui_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fdisabled_005fnobody.reuse(_jspx_th_ui_button_0);
      _jspx_th_ui_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_button_0, _jsp_getInstanceManager(),
              _jspx_th_ui_button_0_reused);
    }
    return false;
  }

  /**
   * Next button; pressing it calls nextBtnClick() in the browser.
   */
  private boolean _jspx_meth_lego_005fbutton_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_buttonArea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_1 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody
        .get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ui_button_1_reused = false;
    try {
      _jspx_th_ui_button_1.setPageContext(_jspx_page_context);
      _jspx_th_ui_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_buttonArea_0);
      _jspx_th_ui_button_1.setId("nextBtn");
      _jspx_th_ui_button_1.setValue("%{getText('lego.lab.task.cretetask.btn.next')}");
      _jspx_th_ui_button_1.setOnclick("nextBtnClick()");
      int _jspx_eval_ui_button_1 = _jspx_th_ui_button_1.doStartTag();
      if (_jspx_th_ui_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_ui_button_1);
      _jspx_th_ui_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_button_1, _jsp_getInstanceManager(),
              _jspx_th_ui_button_1_reused);
    }
    return false;
  }

  /**
   * Cancel button. Its onclick closes, on the client, the window returned by
   * LegoTag.getSelfWindow().
   */
  private boolean _jspx_meth_lego_005fbutton_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_buttonArea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_2 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody
        .get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ui_button_2_reused = false;
    try {
      _jspx_th_ui_button_2.setPageContext(_jspx_page_context);
      _jspx_th_ui_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_buttonArea_0);
      // Page script that looks this button up must use this exact id.
      _jspx_th_ui_button_2.setId("cacelBtn");
      _jspx_th_ui_button_2.setValue("%{getText('lego.lab.com.cancel')}");
      _jspx_th_ui_button_2.setOnclick("LegoTag.getSelfWindow().close();");
      int _jspx_eval_ui_button_2 = _jspx_th_ui_button_2.doStartTag();
      if (_jspx_th_ui_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_ui_button_2);
      _jspx_th_ui_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_button_2, _jsp_getInstanceManager(),
              _jspx_th_ui_button_2_reused);
    }
    return false;
  }
}
