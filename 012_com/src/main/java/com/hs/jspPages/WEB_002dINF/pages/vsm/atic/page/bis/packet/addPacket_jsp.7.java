package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.packet;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * Helper methods that write the table column tags and their nested property tags
 * for the add packet page.
 */
public final class addPacket_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Each pool holds handlers of one tag class, set up with one fixed set of attributes; the field
   * name lists that set. A handler must go back to the pool it came from, because a pooled handler
   * keeps its old attribute values and only the setters of its own set are called again.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody;
  /**
   * Used by the id column, which sets name and hidden but neither head nor width.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden;
  /**
   * Used by the ruleNo column, which sets name, hidden and head.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden_005fhead;
  /**
   * Shared by the six columns that set width, name and head and leave hidden unset.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead;

  /**
   * Writes the hidden "id" column, with the id property as its body. Returns true when a tag
   * returned SKIP_PAGE. The caller must then stop writing the page, which is why every nested call
   * below checks the result and returns at once.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_table_0, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ps_column_0 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    // Stays false until the handler is back in its pool. It is still false after an exception or a
    // SKIP_PAGE return, so the finally block can tell that the handler was not pooled.
    boolean _jspx_th_ps_column_0_reused = false;
    try {
      // The tag contract requires the page context and the parent before any attribute setter and
      // before doStartTag. The parent set here is how a nested tag finds its enclosing table.
      _jspx_th_ps_column_0.setPageContext(_jspx_page_context);
      _jspx_th_ps_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_table_0);
      _jspx_th_ps_column_0.setName("id");
      // The attribute is passed as the string "true", not as a boolean.
      _jspx_th_ps_column_0.setHidden("true");
      // SKIP_BODY drops the body, and EVAL_BODY_INCLUDE writes it straight to the current writer.
      // Any other value buffers the body for the column.
      int _jspx_eval_ps_column_0 = _jspx_th_ps_column_0.doStartTag();
      if (_jspx_eval_ps_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ps_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // From here on, writes go into a BodyContent buffer that the column can read, not to the
          // page. out must be replaced so the body lands in that buffer.
          out = _jspx_page_context.pushBody();
          _jspx_th_ps_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          // Called only in the buffered case, once, before the first pass over the body.
          _jspx_th_ps_column_0.doInitBody();
        }
        // The body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN. A single
        // pass gives leading whitespace, the property value, then trailing whitespace.
        do {
          // Template whitespace, kept so the markup keeps the page's indentation.
          out.write("\n\t\t\t\t\t\t\t");
          // A SKIP_PAGE from the nested property ends this column and the page as well.
          if (_jspx_meth_s_005fproperty_005f2(_jspx_th_ps_column_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ps_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pairs with the pushBody above and restores the enclosing writer. Without it, later
        // output would keep going into this column's buffer.
        if (_jspx_eval_ps_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // doEndTag runs whether or not the body was evaluated.
      if (_jspx_th_ps_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Reached only on a normal end. A handler that ended in SKIP_PAGE or an exception is never
      // put back into the pool.
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden.reuse(_jspx_th_ps_column_0);
      _jspx_th_ps_column_0_reused = true;
    } finally {
      // Runs on every path, early returns included. The reused flag tells it whether the handler
      // is already back in its pool.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_column_0, _jsp_getInstanceManager(), _jspx_th_ps_column_0_reused);
    }
    return false;
  }

  /**
   * Writes the "id" value into the column body. The tag takes no body, so the doStartTag result is
   * kept but never tested.
   */
  private boolean _jspx_meth_s_005fproperty_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_column_0, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ps_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_ps_property_0_reused = false;
    try {
      _jspx_th_ps_property_0.setPageContext(_jspx_page_context);
      // The parent is the column passed in, so the value is written into that column's body.
      _jspx_th_ps_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_column_0);
      // Matches the column name "id"; change both together.
      _jspx_th_ps_property_0.setValue("id");
      int _jspx_eval_ps_property_0 = _jspx_th_ps_property_0.doStartTag();
      if (_jspx_th_ps_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_ps_property_0);
      _jspx_th_ps_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_property_0, _jsp_getInstanceManager(), _jspx_th_ps_property_0_reused);
    }
    return false;
  }

  /**
   * Writes the hidden "ruleNo" column with a header and the ruleNo property as its body. The
   * return value has the same meaning as for the id column.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_table_0, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ps_column_1 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ps_column_1_reused = false;
    try {
      _jspx_th_ps_column_1.setPageContext(_jspx_page_context);
      _jspx_th_ps_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_table_0);
      _jspx_th_ps_column_1.setName("ruleNo");
      _jspx_th_ps_column_1.setHidden("true");
      // The header is a %{getText(...)} expression holding a message key, not literal header text.
      _jspx_th_ps_column_1.setHead("%{getText('atic.bis.pcap.task.acl.no')}");
      int _jspx_eval_ps_column_1 = _jspx_th_ps_column_1.doStartTag();
      if (_jspx_eval_ps_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ps_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ps_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ps_column_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f3(_jspx_th_ps_column_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ps_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ps_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_ps_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden_005fhead.reuse(_jspx_th_ps_column_1);
      _jspx_th_ps_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_column_1, _jsp_getInstanceManager(), _jspx_th_ps_column_1_reused);
    }
    return false;
  }

  /**
   * Writes the "ruleNo" value into the ruleNo column body.
   */
  private boolean _jspx_meth_s_005fproperty_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_column_1, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ps_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_ps_property_1_reused = false;
    try {
      _jspx_th_ps_property_1.setPageContext(_jspx_page_context);
      _jspx_th_ps_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_column_1);
      // Matches the column name "ruleNo".
      _jspx_th_ps_property_1.setValue("ruleNo");
      int _jspx_eval_ps_property_1 = _jspx_th_ps_property_1.doStartTag();
      if (_jspx_th_ps_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_ps_property_1);
      _jspx_th_ps_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_property_1, _jsp_getInstanceManager(), _jspx_th_ps_property_1_reused);
    }
    return false;
  }

  /**
   * Writes the visible "aclRuleIpType" column with a width, a header and the property as its body.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_table_0, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ps_column_2 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ps_column_2_reused = false;
    try {
      _jspx_th_ps_column_2.setPageContext(_jspx_page_context);
      _jspx_th_ps_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_table_0);
      _jspx_th_ps_column_2.setName("aclRuleIpType");
      // The visible widths add up to 100%: 12 + 12 + 25 + 13 + 25 + 13 = 100. Changing one means
      // changing another to keep the total.
      _jspx_th_ps_column_2.setWidth("12%");
      // Header text comes from the message key in this expression.
      _jspx_th_ps_column_2.setHead("%{getText('atic.bis.pcap.task.acl.iptype')}");
      int _jspx_eval_ps_column_2 = _jspx_th_ps_column_2.doStartTag();
      if (_jspx_eval_ps_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ps_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ps_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ps_column_2.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f4(_jspx_th_ps_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ps_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ps_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_ps_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.reuse(_jspx_th_ps_column_2);
      _jspx_th_ps_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_column_2, _jsp_getInstanceManager(), _jspx_th_ps_column_2_reused);
    }
    return false;
  }

  /**
   * Writes the "aclRuleIpType" value into its column body.
   */
  private boolean _jspx_meth_s_005fproperty_005f4(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_column_2, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ps_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_ps_property_2_reused = false;
    try {
      _jspx_th_ps_property_2.setPageContext(_jspx_page_context);
      _jspx_th_ps_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_column_2);
      // Matches the column name "aclRuleIpType".
      _jspx_th_ps_property_2.setValue("aclRuleIpType");
      int _jspx_eval_ps_property_2 = _jspx_th_ps_property_2.doStartTag();
      if (_jspx_th_ps_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_ps_property_2);
      _jspx_th_ps_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_property_2, _jsp_getInstanceManager(), _jspx_th_ps_property_2_reused);
    }
    return false;
  }

  /**
   * Writes the visible "aclType" column, 12% wide, with the aclType property as its body.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_table_0, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ps_column_3 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ps_column_3_reused = false;
    try {
      _jspx_th_ps_column_3.setPageContext(_jspx_page_context);
      _jspx_th_ps_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_table_0);
      _jspx_th_ps_column_3.setName("aclType");
      // One of the six widths that make up 100%.
      _jspx_th_ps_column_3.setWidth("12%");
      _jspx_th_ps_column_3.setHead("%{getText('atic.bis.pcap.task.acl.type')}");
      int _jspx_eval_ps_column_3 = _jspx_th_ps_column_3.doStartTag();
      if (_jspx_eval_ps_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ps_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ps_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ps_column_3.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f5(_jspx_th_ps_column_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ps_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ps_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_ps_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.reuse(_jspx_th_ps_column_3);
      _jspx_th_ps_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_column_3, _jsp_getInstanceManager(), _jspx_th_ps_column_3_reused);
    }
    return false;
  }

  /**
   * Writes the "aclType" value into its column body.
   */
  private boolean _jspx_meth_s_005fproperty_005f5(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_column_3, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ps_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_ps_property_3_reused = false;
    try {
      _jspx_th_ps_property_3.setPageContext(_jspx_page_context);
      _jspx_th_ps_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_column_3);
      // Matches the column name "aclType".
      _jspx_th_ps_property_3.setValue("aclType");
      int _jspx_eval_ps_property_3 = _jspx_th_ps_property_3.doStartTag();
      if (_jspx_th_ps_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_ps_property_3);
      _jspx_th_ps_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_property_3, _jsp_getInstanceManager(), _jspx_th_ps_property_3_reused);
    }
    return false;
  }

  /**
   * Writes the visible "aclSourceIpAndMask" column, 25% wide, with that property as its body.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f4(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_table_0, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ps_column_4 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ps_column_4_reused = false;
    try {
      _jspx_th_ps_column_4.setPageContext(_jspx_page_context);
      _jspx_th_ps_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_table_0);
      _jspx_th_ps_column_4.setName("aclSourceIpAndMask");
      // This column and the destination address column take the widest share: 25 + 25 = 50 of the
      // 100%.
      _jspx_th_ps_column_4.setWidth("25%");
      _jspx_th_ps_column_4.setHead("%{getText('atic.bis.pcap.task.acl.sourceip')}");
      int _jspx_eval_ps_column_4 = _jspx_th_ps_column_4.doStartTag();
      if (_jspx_eval_ps_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ps_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ps_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ps_column_4.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f6(_jspx_th_ps_column_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ps_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ps_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_ps_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.reuse(_jspx_th_ps_column_4);
      _jspx_th_ps_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_column_4, _jsp_getInstanceManager(), _jspx_th_ps_column_4_reused);
    }
    return false;
  }

  /**
   * Writes the "aclSourceIpAndMask" value into its column body.
   */
  private boolean _jspx_meth_s_005fproperty_005f6(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_column_4, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ps_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_ps_property_4_reused = false;
    try {
      _jspx_th_ps_property_4.setPageContext(_jspx_page_context);
      _jspx_th_ps_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_column_4);
      // Matches the column name "aclSourceIpAndMask".
      _jspx_th_ps_property_4.setValue("aclSourceIpAndMask");
      int _jspx_eval_ps_property_4 = _jspx_th_ps_property_4.doStartTag();
      if (_jspx_th_ps_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_ps_property_4);
      _jspx_th_ps_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_property_4, _jsp_getInstanceManager(), _jspx_th_ps_property_4_reused);
    }
    return false;
  }

  /**
   * Writes the visible "aclSourcePort" column, 13% wide, with that property as its body.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f5(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_table_0, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ps_column_5 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ps_column_5_reused = false;
    try {
      _jspx_th_ps_column_5.setPageContext(_jspx_page_context);
      _jspx_th_ps_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_table_0);
      _jspx_th_ps_column_5.setName("aclSourcePort");
      // The two port columns take 13 + 13 = 26 of the 100%.
      _jspx_th_ps_column_5.setWidth("13%");
      _jspx_th_ps_column_5.setHead("%{getText('atic.bis.pcap.task.acl.sourceport')}");
      int _jspx_eval_ps_column_5 = _jspx_th_ps_column_5.doStartTag();
      if (_jspx_eval_ps_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ps_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ps_column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ps_column_5.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f7(_jspx_th_ps_column_5, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ps_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ps_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_ps_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.reuse(_jspx_th_ps_column_5);
      _jspx_th_ps_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_column_5, _jsp_getInstanceManager(), _jspx_th_ps_column_5_reused);
    }
    return false;
  }

  /**
   * Writes the "aclSourcePort" value into its column body.
   */
  private boolean _jspx_meth_s_005fproperty_005f7(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_column_5, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ps_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_ps_property_5_reused = false;
    try {
      _jspx_th_ps_property_5.setPageContext(_jspx_page_context);
      _jspx_th_ps_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_column_5);
      // Matches the column name "aclSourcePort".
      _jspx_th_ps_property_5.setValue("aclSourcePort");
      int _jspx_eval_ps_property_5 = _jspx_th_ps_property_5.doStartTag();
      if (_jspx_th_ps_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_ps_property_5);
      _jspx_th_ps_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_property_5, _jsp_getInstanceManager(), _jspx_th_ps_property_5_reused);
    }
    return false;
  }

  /**
   * Writes the visible "aclDestIpAndMask" column, 25% wide, with that property as its body.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f6(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_table_0, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ps_column_6 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ps_column_6_reused = false;
    try {
      _jspx_th_ps_column_6.setPageContext(_jspx_page_context);
      _jspx_th_ps_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_table_0);
      _jspx_th_ps_column_6.setName("aclDestIpAndMask");
      // Same 25% as the source address column.
      _jspx_th_ps_column_6.setWidth("25%");
      _jspx_th_ps_column_6.setHead("%{getText('atic.bis.pcap.task.acl.destip')}");
      int _jspx_eval_ps_column_6 = _jspx_th_ps_column_6.doStartTag();
      if (_jspx_eval_ps_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ps_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ps_column_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ps_column_6.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f8(_jspx_th_ps_column_6, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ps_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ps_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_ps_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.reuse(_jspx_th_ps_column_6);
      _jspx_th_ps_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_column_6, _jsp_getInstanceManager(), _jspx_th_ps_column_6_reused);
    }
    return false;
  }

  /**
   * Writes the "aclDestIpAndMask" value into its column body.
   */
  private boolean _jspx_meth_s_005fproperty_005f8(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_column_6, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ps_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_ps_property_6_reused = false;
    try {
      _jspx_th_ps_property_6.setPageContext(_jspx_page_context);
      _jspx_th_ps_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_column_6);
      // Matches the column name "aclDestIpAndMask".
      _jspx_th_ps_property_6.setValue("aclDestIpAndMask");
      int _jspx_eval_ps_property_6 = _jspx_th_ps_property_6.doStartTag();
      if (_jspx_th_ps_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_ps_property_6);
      _jspx_th_ps_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_property_6, _jsp_getInstanceManager(), _jspx_th_ps_property_6_reused);
    }
    return false;
  }

  /**
   * Writes the visible "aclDestPort" column, 13% wide, with that property as its body.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f7(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_table_0, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ps_column_7 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ps_column_7_reused = false;
    try {
      _jspx_th_ps_column_7.setPageContext(_jspx_page_context);
      _jspx_th_ps_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_table_0);
      _jspx_th_ps_column_7.setName("aclDestPort");
      // Same 13% as the source port column.
      _jspx_th_ps_column_7.setWidth("13%");
      _jspx_th_ps_column_7.setHead("%{getText('atic.bis.pcap.task.acl.destport')}");
      int _jspx_eval_ps_column_7 = _jspx_th_ps_column_7.doStartTag();
      if (_jspx_eval_ps_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ps_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ps_column_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ps_column_7.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f9(_jspx_th_ps_column_7, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ps_column_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ps_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_ps_column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fwidth_005fname_005fhead.reuse(_jspx_th_ps_column_7);
      _jspx_th_ps_column_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_column_7, _jsp_getInstanceManager(), _jspx_th_ps_column_7_reused);
    }
    return false;
  }

  /**
   * Writes the "aclDestPort" value into its column body.
   */
  private boolean _jspx_meth_s_005fproperty_005f9(javax.servlet.jsp.tagext.JspTag _jspx_th_ps_column_7, PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_ps_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_ps_property_7_reused = false;
    try {
      _jspx_th_ps_property_7.setPageContext(_jspx_page_context);
      _jspx_th_ps_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ps_column_7);
      // Matches the column name "aclDestPort".
      _jspx_th_ps_property_7.setValue("aclDestPort");
      int _jspx_eval_ps_property_7 = _jspx_th_ps_property_7.doStartTag();
      if (_jspx_th_ps_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_ps_property_7);
      _jspx_th_ps_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ps_property_7, _jsp_getInstanceManager(), _jspx_th_ps_property_7_reused);
    }
    return false;
  }
}
