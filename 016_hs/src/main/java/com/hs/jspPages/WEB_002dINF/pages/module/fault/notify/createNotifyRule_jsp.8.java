package com.hs.jspPages.WEB_002dINF.pages.module.fault.notify;

/**
 * Generated page for creating a fault notify rule. Holds the tag helper
 * methods that build the description area, the condition toolbar, the device
 * grid and its columns.
 */
public final class createNotifyRule_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextarea_0026_005fwidth_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fheight_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005ftoolbar;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalue_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fcssStyle_005fcombValue_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fipfield_0026_005fnumErrText_005fname_005fid_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fgrid_0026_005flist_005fid_005fcheckbox;
  /**
   * Handlers are pooled per tag type and per exact attribute set. A column with a value and a
   * column without one use different pools, so adding or removing an attribute moves a tag to
   * another pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fname_005fhead;

  /**
   * Renders the description text area. Returns true only when the tag ends the page, which tells
   * the caller to stop writing further output.
   */
  private boolean _jspx_meth_lego_005ftextarea_005f0(javax.servlet.jsp.tagext.JspTag _jspx_parent_tag, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textarea
    com.hs.lego.ui.tag.TextAreaTag _jspx_th_lego_005ftextarea_005f0 = (com.hs.lego.ui.tag.TextAreaTag) _005fjspx_005ftagPool_005flego_005ftextarea_0026_005fwidth_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fheight_005fnobody.get(com.hs.lego.ui.tag.TextAreaTag.class);
    boolean _jspx_th_lego_005ftextarea_005f0_reused = false;
    try {
      // The page context and parent are set before any attribute and before doStartTag, because
      // the tag may read them while it renders.
      _jspx_th_lego_005ftextarea_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005ftextarea_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent_tag);
      _jspx_th_lego_005ftextarea_005f0.setName("remoteNotifyRulePO.description");
      _jspx_th_lego_005ftextarea_005f0.setId("description");
      // The four negative lookaheads reject text that is "null" alone, ends in whitespace plus
      // "null", starts with "null" and one whitespace, or has "null" between whitespace. With the
      // i flag, "NULL" is rejected as well. For example, "a null b" fails and "nullable" passes.
      // Because the character class ends in *, an empty description is accepted.
      _jspx_th_lego_005ftextarea_005f0.setRegex("/^(?!\\s*null$)(?![\\s\\S]*[\\s]+null$)(?!\\s*null\\s{1}[\\s\\S]*$)(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\\u4E00-\\u9FA5\u3002\uff0c\uff1a\uff1b\uff01\uff1f\u3001\u300a\u300b\u201c\u201d\u2018\u2019\uffe5\uff08\uff09\u3010\u3011\u2026\\w\\s!@#$%^*_+\\-=\\[\\]{};\\\\:\\|,.\\/?\\r\\n]*$/ig");
      _jspx_th_lego_005ftextarea_005f0.setRegexText("%{getText('atic.field.description.lineBreaks.regexText')}");
      // The length limit is 128 characters. Width and height are passed as CSS strings with units,
      // unlike the unitless text field width.
      _jspx_th_lego_005ftextarea_005f0.setMaxlength("128");
      _jspx_th_lego_005ftextarea_005f0.setWidth("680px");
      _jspx_th_lego_005ftextarea_005f0.setHeight("130px");
      int _jspx_eval_lego_005ftextarea_005f0 = _jspx_th_lego_005ftextarea_005f0.doStartTag();
      int evalDoAfterBody = _jspx_th_lego_005ftextarea_005f0.doEndTag();
      // On SKIP_PAGE the method returns without reuse. The reuse flag stays false, so the finally
      // block releases this handler instead of pooling it.
      if (evalDoAfterBody == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005ftextarea_0026_005fwidth_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fheight_005fnobody.reuse(_jspx_th_lego_005ftextarea_005f0);
      // The flag is set only after reuse, so releaseTag leaves a pooled handler alone and releases
      // it only after SKIP_PAGE or an exception.
      _jspx_th_lego_005ftextarea_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftextarea_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005ftextarea_005f0_reused);
    }
    return false;
  }

  /**
   * Uses the same message key as the combo box's first entry and the name column header. Changing
   * the key in one place leaves the others showing the old text.
   */
  private boolean _jspx_meth_s_005ftext_005f85(javax.servlet.jsp.tagext.JspTag _jspx_parent_tag, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f85 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f85_reused = false;
    try {
      _jspx_th_s_005ftext_005f85.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f85.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent_tag);
      _jspx_th_s_005ftext_005f85.setName("lego.lab.fault.name");
      int _jspx_eval_s_005ftext_005f85 = _jspx_th_s_005ftext_005f85.doStartTag();
      int evalDoAfterBody = _jspx_th_s_005ftext_005f85.doEndTag();
      if (evalDoAfterBody == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f85);
      _jspx_th_s_005ftext_005f85_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f85, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f85_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005ftext_005f86(javax.servlet.jsp.tagext.JspTag _jspx_parent_tag, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f86 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f86_reused = false;
    try {
      _jspx_th_s_005ftext_005f86.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f86.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent_tag);
      _jspx_th_s_005ftext_005f86.setName("lego.lab.fault.name");
      int _jspx_eval_s_005ftext_005f86 = _jspx_th_s_005ftext_005f86.doStartTag();
      int evalDoAfterBody = _jspx_th_s_005ftext_005f86.doEndTag();
      if (evalDoAfterBody == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f86);
      _jspx_th_s_005ftext_005f86_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f86, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f86_reused);
    }
    return false;
  }

  /**
   * Renders the search toolbar: a condition type combo box, three value spans of which one is
   * shown at a time, and the search button. Returns true as soon as any nested tag ends the page.
   */
  private boolean _jspx_meth_lego_005ftoolbar_005f0(javax.servlet.jsp.tagext.JspTag _jspx_parent_tag, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_lego_005ftoolbar_005f0 = (com.hs.lego.ui.tag.ToolBarTag) _005fjspx_005ftagPool_005flego_005ftoolbar.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_lego_005ftoolbar_005f0_reused = false;
    try {
      _jspx_th_lego_005ftoolbar_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005ftoolbar_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent_tag);
      int _jspx_eval_lego_005ftoolbar_005f0 = _jspx_th_lego_005ftoolbar_005f0.doStartTag();
      // With SKIP_BODY, the table markup and the nested tags are not written at all, and only
      // doEndTag runs.
      if (_jspx_eval_lego_005ftoolbar_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005ftoolbar_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // When the tag asks for a buffered body, output is redirected into a body buffer. The
          // popBody below runs under the same condition so the writer stack stays balanced.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005ftoolbar_005f0);
        }
        do {
          out.write("\n\t\t\t\t<table>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcombobox_005f1(_jspx_th_lego_005ftoolbar_005f0, _jspx_page_context))
            return true;
          // The key code is compared with the string '13' using ==, which JavaScript coerces, so
          // Enter in this cell runs the same search as the button's onclick.
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td  onkeydown=\"if(event.keyCode=='13'){selectBySingleCondition(this,event);}\">\n\t\t\t\t\t\t<span id=\"conditionValue_label\" style=\"display:none\">");
          if (_jspx_meth_s_005ftext_005f87(_jspx_th_lego_005ftoolbar_005f0, _jspx_page_context))
            return true;
          out.write("</span>\n\t\t\t\t\t\t<span id=\"conditionValueText\">\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_005ftextfield_005f1(_jspx_th_lego_005ftoolbar_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</span>\n\t\t\t\t\t\t<span id=\"conditionValueIpfield\" style=\"display:none\">");
          if (_jspx_meth_lego_005fipfield_005f0(_jspx_th_lego_005ftoolbar_005f0, _jspx_page_context))
            return true;
          out.write("</span>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f0(_jspx_th_lego_005ftoolbar_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t");
          // The body is written again for as long as the tag returns EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_lego_005ftoolbar_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005ftoolbar_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the enclosing writer. It must pair with startBufferedBody, otherwise later
          // output would land in this tag's buffer.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005ftoolbar_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005ftoolbar.reuse(_jspx_th_lego_005ftoolbar_005f0);
      _jspx_th_lego_005ftoolbar_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftoolbar_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005ftoolbar_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the read-only condition type selector. Selecting an entry calls changeConditionComp on
   * the client.
   */
  private boolean _jspx_meth_lego_005fcombobox_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005ftoolbar_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_lego_005fcombobox_005f1 = (com.hs.lego.ui.tag.ComboBoxTag) _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalue_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fcssStyle_005fcombValue_005fnobody.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_lego_005fcombobox_005f1_reused = false;
    try {
      _jspx_th_lego_005fcombobox_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcombobox_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftoolbar_005f0);
      _jspx_th_lego_005fcombobox_005f1.setReadonly("true");
      _jspx_th_lego_005fcombobox_005f1.setId("conditionType");
      _jspx_th_lego_005fcombobox_005f1.setValue("%{getText('lego.lab.fault.name')}");
      _jspx_th_lego_005fcombobox_005f1.setName("conditionType");
      // The entry keys are 1 and 2. combValue picks key 1, and setValue shows the same text as
      // entry 1, so text and key agree on first render only while both point at the same entry.
      _jspx_th_lego_005fcombobox_005f1.setSimpleData("[[1,'%{getText('lego.lab.fault.name')}'],[2,'%{getText('lego.lab.com.ipaddres')}']]");
      _jspx_th_lego_005fcombobox_005f1.setOncmbselect("changeConditionComp");
      _jspx_th_lego_005fcombobox_005f1.setCssStyle("align:left;width:100px");
      _jspx_th_lego_005fcombobox_005f1.setCombValue("1");
      int _jspx_eval_lego_005fcombobox_005f1 = _jspx_th_lego_005fcombobox_005f1.doStartTag();
      int evalDoAfterBody = _jspx_th_lego_005fcombobox_005f1.doEndTag();
      if (evalDoAfterBody == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalue_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fcssStyle_005fcombValue_005fnobody.reuse(_jspx_th_lego_005fcombobox_005f1);
      _jspx_th_lego_005fcombobox_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcombobox_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fcombobox_005f1_reused);
    }
    return false;
  }

  /**
   * Fills the hidden label span in the toolbar, using the same message key as the default combo
   * entry.
   */
  private boolean _jspx_meth_s_005ftext_005f87(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005ftoolbar_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f87 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f87_reused = false;
    try {
      _jspx_th_s_005ftext_005f87.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f87.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftoolbar_005f0);
      _jspx_th_s_005ftext_005f87.setName("lego.lab.fault.name");
      int _jspx_eval_s_005ftext_005f87 = _jspx_th_s_005ftext_005f87.doStartTag();
      int evalDoAfterBody = _jspx_th_s_005ftext_005f87.doEndTag();
      if (evalDoAfterBody == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f87);
      _jspx_th_s_005ftext_005f87_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f87, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f87_reused);
    }
    return false;
  }

  /**
   * Renders the free-text condition value. Input is limited to 32 characters, and an empty value
   * passes the pattern.
   */
  private boolean _jspx_meth_lego_005ftextfield_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005ftoolbar_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_005ftextfield_005f1 = (com.hs.lego.ui.tag.TextFieldTag) _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_lego_005ftextfield_005f1_reused = false;
    try {
      _jspx_th_lego_005ftextfield_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005ftextfield_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftoolbar_005f0);
      _jspx_th_lego_005ftextfield_005f1.setWidth("145");
      _jspx_th_lego_005ftextfield_005f1.setName("conditionValueTextCmp");
      _jspx_th_lego_005ftextfield_005f1.setId("conditionValue");
      // Allows ideographs, word characters, hyphen, dot and space. For example, "core-sw.01"
      // passes and "a/b" fails.
      _jspx_th_lego_005ftextfield_005f1.setRegex("/^[\\u4E00-\\u9FA5\\w\\-\\. ]*$/");
      _jspx_th_lego_005ftextfield_005f1.setRegexText("%{getText('lego.ver.template.stepname')}");
      _jspx_th_lego_005ftextfield_005f1.setMaxlength("32");
      int _jspx_eval_lego_005ftextfield_005f1 = _jspx_th_lego_005ftextfield_005f1.doStartTag();
      int evalDoAfterBody = _jspx_th_lego_005ftextfield_005f1.doEndTag();
      if (evalDoAfterBody == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fnobody.reuse(_jspx_th_lego_005ftextfield_005f1);
      _jspx_th_lego_005ftextfield_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftextfield_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005ftextfield_005f1_reused);
    }
    return false;
  }

  /**
   * Renders the IP condition value inside the initially hidden span. Its id differs from the text
   * field's id, so the two inputs can be addressed separately.
   */
  private boolean _jspx_meth_lego_005fipfield_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005ftoolbar_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:ipfield
    com.hs.lego.ui.tag.IpFieldTag _jspx_th_lego_005fipfield_005f0 = (com.hs.lego.ui.tag.IpFieldTag) _005fjspx_005ftagPool_005flego_005fipfield_0026_005fnumErrText_005fname_005fid_005fnobody.get(com.hs.lego.ui.tag.IpFieldTag.class);
    boolean _jspx_th_lego_005fipfield_005f0_reused = false;
    try {
      _jspx_th_lego_005fipfield_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fipfield_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftoolbar_005f0);
      _jspx_th_lego_005fipfield_005f0.setId("conditionValueTmp");
      _jspx_th_lego_005fipfield_005f0.setName("conditionValueIpfieldCmp");
      _jspx_th_lego_005fipfield_005f0.setNumErrText("%{getText('lego.ver.discovery.IP')}");
      int _jspx_eval_lego_005fipfield_005f0 = _jspx_th_lego_005fipfield_005f0.doStartTag();
      int evalDoAfterBody = _jspx_th_lego_005fipfield_005f0.doEndTag();
      if (evalDoAfterBody == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fipfield_0026_005fnumErrText_005fname_005fid_005fnobody.reuse(_jspx_th_lego_005fipfield_005f0);
      _jspx_th_lego_005fipfield_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fipfield_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fipfield_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the search button, which calls the same client function as the Enter key handler in
   * the value cell.
   */
  private boolean _jspx_meth_lego_005fbutton_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005ftoolbar_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f0 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f0_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005ftoolbar_005f0);
      _jspx_th_lego_005fbutton_005f0.setValue("%{getText('lego.lab.com.search')}");
      _jspx_th_lego_005fbutton_005f0.setId("btnQuery");
      _jspx_th_lego_005fbutton_005f0.setOnclick("selectBySingleCondition(this,event)");
      _jspx_th_lego_005fbutton_005f0.setIconCls("x-tbar-search");
      int _jspx_eval_lego_005fbutton_005f0 = _jspx_th_lego_005fbutton_005f0.doStartTag();
      int evalDoAfterBody = _jspx_th_lego_005fbutton_005f0.doEndTag();
      if (evalDoAfterBody == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fnobody.reuse(_jspx_th_lego_005fbutton_005f0);
      _jspx_th_lego_005fbutton_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the device grid over topoObjectList with radio selection. The four columns are written
   * in order inside the grid body, so reordering the calls reorders the columns.
   */
  private boolean _jspx_meth_lego_005fgrid_005f0(javax.servlet.jsp.tagext.JspTag _jspx_parent_tag, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_005fgrid_005f0 = (com.hs.lego.tags.tag.GridTag) _005fjspx_005ftagPool_005flego_005fgrid_0026_005flist_005fid_005fcheckbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_005fgrid_005f0_reused = false;
    try {
      _jspx_th_lego_005fgrid_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fgrid_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_parent_tag);
      _jspx_th_lego_005fgrid_005f0.setId("deviceList");
      _jspx_th_lego_005fgrid_005f0.setList("topoObjectList");
      _jspx_th_lego_005fgrid_005f0.setCheckbox("radio");
      int _jspx_eval_lego_005fgrid_005f0 = _jspx_th_lego_005fgrid_005f0.doStartTag();
      if (_jspx_eval_lego_005fgrid_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fgrid_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fgrid_005f0);
        }
        do {
          out.write("\n\t\t\t");
          // Any column that ends the page makes this method return at once, and the remaining
          // columns are skipped.
          if (_jspx_meth_lego_005fcolumn_005f0(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f1(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f2(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f3(_jspx_th_lego_005fgrid_005f0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_lego_005fgrid_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fgrid_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fgrid_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fgrid_0026_005flist_005fid_005fcheckbox.reuse(_jspx_th_lego_005fgrid_005f0);
      _jspx_th_lego_005fgrid_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fgrid_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fgrid_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the IP address column, whose body writes the row's ipAddress.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f0 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f0_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
      // This column submits the uuid, while the visible cell text (from the nested property tag)
      // and the tooltip both show ipAddress under the IP address header.
      _jspx_th_lego_005fcolumn_005f0.setName("uuid");
      _jspx_th_lego_005fcolumn_005f0.setValue("%{uuid}");
      _jspx_th_lego_005fcolumn_005f0.setHead("%{getText('lego.lab.com.ipaddres')}");
      _jspx_th_lego_005fcolumn_005f0.setTitle("%{ipAddress}");
      int _jspx_eval_lego_005fcolumn_005f0 = _jspx_th_lego_005fcolumn_005f0.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fcolumn_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f0);
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f0(_jspx_th_lego_005fcolumn_005f0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fvalue_005ftitle_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f0);
      _jspx_th_lego_005fcolumn_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the current row's ipAddress as the cell text of the uuid column.
   */
  private boolean _jspx_meth_s_005fproperty_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f0 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f0_reused = false;
    try {
      _jspx_th_s_005fproperty_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f0);
      // The value is an expression resolved against the current row, so each row prints its own
      // address.
      _jspx_th_s_005fproperty_005f0.setValue("ipAddress");
      int _jspx_eval_s_005fproperty_005f0 = _jspx_th_s_005fproperty_005f0.doStartTag();
      int evalDoAfterBody = _jspx_th_s_005fproperty_005f0.doEndTag();
      if (evalDoAfterBody == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f0);
      _jspx_th_s_005fproperty_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the name column, with the row name as the tooltip and the property tag as the body.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f1 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f1_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f0);
      // No value is set for this column, which is why it is taken from the pool for columns
      // without a value.
      _jspx_th_lego_005fcolumn_005f1.setName("name");
      _jspx_th_lego_005fcolumn_005f1.setHead("%{getText('lego.lab.fault.name')}");
      _jspx_th_lego_005fcolumn_005f1.setTitle("%{name}");
      int _jspx_eval_lego_005fcolumn_005f1 = _jspx_th_lego_005fcolumn_005f1.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fcolumn_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f1);
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f1(_jspx_th_lego_005fcolumn_005f1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005ftitle_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f1);
      // This handler returns to the pool for columns without a value, not the pool used by the
      // uuid column.
      _jspx_th_lego_005fcolumn_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f1_reused);
    }
    return false;
  }

}
