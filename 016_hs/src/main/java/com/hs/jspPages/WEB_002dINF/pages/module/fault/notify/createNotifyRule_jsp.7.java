package com.hs.jspPages.WEB_002dINF.pages.module.fault.notify;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

// This file is one excerpt of the generated JSP servlet class for the notify rule
// create page. It holds the tag-handling methods for the begin and end time fields,
// the language selector, the alarm level, name, warning type, source, create time,
// clear status and description checkboxes, and the related text labels. Each method
// sets up a tag from its pool, runs it, and returns the handler to the pool.
//
// Members used here but declared in other parts of the class:
//   public InstanceManager _jsp_getInstanceManager()
public final class createNotifyRule_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Handlers in a pool are grouped by the exact set of attributes the page sets on them, as each
   * field name spells out. Text tags here set only name, so every label method shares this one
   * pool, including the four that print the same colon key.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;

  /**
   * The begin-time date field also sets value, so it draws from this pool and the end-time field
   * draws from the next one. A handler taken back from a pool keeps its old attributes until they
   * are set again. Keeping one pool per attribute set means every attribute a handler carries is
   * overwritten on each use. If an attribute is added to or removed from a tag, move that tag to
   * the pool whose name matches the new set.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fdatefield_0026_005fvalue_005frequired_005fregexText_005fregex_005freadonly_005fname_005fid_005fhasTime_005fblankText_005fnobody;
  /**
   * Same attribute set as above but without value. Only the end-time field uses it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fdatefield_0026_005frequired_005fregexText_005fregex_005freadonly_005fname_005fid_005fhasTime_005fblankText_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fcombName_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody;

  /**
   * Renders the required begin-time field inside the enclosing s:iterator. The parent arrives as a
   * JspTag and is cast to Tag, so it must implement Tag. Returns true only when the tag's end
   * asked to skip the rest of the page; the caller must then stop writing output as well. Every
   * method below follows the same contract.
   */
  private boolean _jspx_meth_lego_005fdatefield_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    com.hs.lego.ui.tag.DateFieldTag _jspx_th_lc_date_field_0 = (com.hs.lego.ui.tag.DateFieldTag) _005fjspx_005ftagPool_005flego_005fdatefield_0026_005fvalue_005frequired_005fregexText_005fregex_005freadonly_005fname_005fid_005fhasTime_005fblankText_005fnobody.get(com.hs.lego.ui.tag.DateFieldTag.class);
    // Starts false, so any early exit leaves the handler out of the pool.
    boolean _jspx_th_lc_date_field_0_reused = false;
    try {
      _jspx_th_lc_date_field_0.setPageContext(_jspx_page_context);
      _jspx_th_lc_date_field_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      _jspx_th_lc_date_field_0.setHasTime("true");
      _jspx_th_lc_date_field_0.setName("remoteNotifyRulePO.startTimeStr");
      _jspx_th_lc_date_field_0.setRequired("true");
      // Prefills the field from startTimeStr through the %{...} expression. The end-time field has
      // no matching call, so it starts empty.
      _jspx_th_lc_date_field_0.setValue("%{startTimeStr}");
      // This is a slash-delimited script pattern, not a Java one. The doubled backslashes are Java
      // string escapes, so the tag receives \d and \s. It accepts only the shape "dddd-dd-dd
      // dd:dd:dd" with exactly one whitespace character between the date and the time. That is 19
      // characters: 4+1+2+1+2 for the date, 1 for the space, and 2+1+2+1+2 for the time. Only the
      // shape is checked, so a two-digit month such as 13 still matches.
      _jspx_th_lc_date_field_0.setRegex("/^\\d{4}-\\d{2}-\\d{2}\\s{1}\\d{2}:\\d{2}:\\d{2}$/");
      _jspx_th_lc_date_field_0.setRegexText("%{getText('lego.ver.com.datefieldRegx')}");
      _jspx_th_lc_date_field_0.setBlankText("%{getText('lego.ver.com.required')}");
      _jspx_th_lc_date_field_0.setId("beginTime");
      _jspx_th_lc_date_field_0.setReadonly("false");
      int _jspx_eval_lc_date_field_0 = _jspx_th_lc_date_field_0.doStartTag();
      // On SKIP_PAGE the method returns before the reuse step. The flag stays false, and the
      // finally block releases the handler instead of pooling it.
      if (_jspx_th_lc_date_field_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after a normal end. An exception from any setter,
      // doStartTag or doEndTag skips this line.
      _005fjspx_005ftagPool_005flego_005fdatefield_0026_005fvalue_005frequired_005fregexText_005fregex_005freadonly_005fname_005fid_005fhasTime_005fblankText_005fnobody.reuse(_jspx_th_lc_date_field_0);
      _jspx_th_lc_date_field_0_reused = true;
    } finally {
      // This runs on every path. When reused is false, the handler is released and destroyed
      // through the instance manager rather than returned to the pool, so a handler stopped
      // partway through is never handed out again.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lc_date_field_0, _jsp_getInstanceManager(), _jspx_th_lc_date_field_0_reused);
    }
    return false;
  }

  /**
   * Prints the end-time label from its resource key. The parent is the same s:iterator handler
   * that encloses the date fields.
   */
  private boolean _jspx_meth_s_005ftext_005f77(javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      _jspx_th_s_text_0.setName("lego.lab.com.endtimestr");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Each occurrence of the colon label on the page gets its own method and its own pooled handler,
   * even though the key is the same.
   */
  private boolean _jspx_meth_s_005ftext_005f78(javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      _jspx_th_s_text_1.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Renders the required end-time field. It uses the same pattern and message keys as the
   * begin-time field, but it has no value attribute and therefore starts empty. The script side
   * reaches it by the id endTime.
   */
  private boolean _jspx_meth_lego_005fdatefield_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    com.hs.lego.ui.tag.DateFieldTag _jspx_th_lc_date_field_1 = (com.hs.lego.ui.tag.DateFieldTag) _005fjspx_005ftagPool_005flego_005fdatefield_0026_005frequired_005fregexText_005fregex_005freadonly_005fname_005fid_005fhasTime_005fblankText_005fnobody.get(com.hs.lego.ui.tag.DateFieldTag.class);
    boolean _jspx_th_lc_date_field_1_reused = false;
    try {
      _jspx_th_lc_date_field_1.setPageContext(_jspx_page_context);
      _jspx_th_lc_date_field_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      _jspx_th_lc_date_field_1.setHasTime("true");
      _jspx_th_lc_date_field_1.setName("remoteNotifyRulePO.endTimeStr");
      _jspx_th_lc_date_field_1.setRequired("true");
      // Same pattern as the begin-time field. Change both together, or the two fields will accept
      // different formats.
      _jspx_th_lc_date_field_1.setRegex("/^\\d{4}-\\d{2}-\\d{2}\\s{1}\\d{2}:\\d{2}:\\d{2}$/");
      _jspx_th_lc_date_field_1.setRegexText("%{getText('lego.ver.com.datefieldRegx')}");
      _jspx_th_lc_date_field_1.setBlankText("%{getText('lego.ver.com.required')}");
      _jspx_th_lc_date_field_1.setId("endTime");
      _jspx_th_lc_date_field_1.setReadonly("false");
      int _jspx_eval_lc_date_field_1 = _jspx_th_lc_date_field_1.doStartTag();
      if (_jspx_th_lc_date_field_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fdatefield_0026_005frequired_005fregexText_005fregex_005freadonly_005fname_005fid_005fhasTime_005fblankText_005fnobody.reuse(_jspx_th_lc_date_field_1);
      _jspx_th_lc_date_field_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lc_date_field_1, _jsp_getInstanceManager(), _jspx_th_lc_date_field_1_reused);
    }
    return false;
  }

  /**
   * Label for the language selector below.
   */
  private boolean _jspx_meth_s_005ftext_005f79(javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      _jspx_th_s_text_2.setName("lego.lab.fault.notify.language");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_005ftext_005f80(javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      _jspx_th_s_text_3.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Renders the language selector. simpleData is an array literal of [value, label] pairs: value 1
   * carries the label from the lang.zh key and value 2 the label from the lang.en key, and each
   * label is placed between single quotes. Readonly means the user can only pick from the list.
   * oncmbselect names the script function changeLanguage, which is called on a pick.
   */
  private boolean _jspx_meth_lego_005fcombobox_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_lc_combo_box_0 = (com.hs.lego.ui.tag.ComboBoxTag) _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fcombName_005fnobody.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_lc_combo_box_0_reused = false;
    try {
      _jspx_th_lc_combo_box_0.setPageContext(_jspx_page_context);
      _jspx_th_lc_combo_box_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      _jspx_th_lc_combo_box_0.setReadonly("true");
      _jspx_th_lc_combo_box_0.setId("languageCl");
      // Neither langLabel nor langValue lies under remoteNotifyRulePO. The field named under the
      // rule bean is the hidden field rendered next.
      _jspx_th_lc_combo_box_0.setName("langLabel");
      _jspx_th_lc_combo_box_0.setCombName("langValue");
      _jspx_th_lc_combo_box_0.setSimpleData("[[1,'%{getText('lego.lab.com.lang.zh')}'],[2,'%{getText('lego.lab.com.lang.en')}']]");
      _jspx_th_lc_combo_box_0.setOncmbselect("changeLanguage");
      int _jspx_eval_lc_combo_box_0 = _jspx_th_lc_combo_box_0.doStartTag();
      if (_jspx_th_lc_combo_box_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fcombName_005fnobody.reuse(_jspx_th_lc_combo_box_0);
      _jspx_th_lc_combo_box_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lc_combo_box_0, _jsp_getInstanceManager(), _jspx_th_lc_combo_box_0_reused);
    }
    return false;
  }

  /**
   * Hidden input named remoteNotifyRulePO.language, with the id langHidden for page script. No
   * value is set here, so Struts fills it from the named property on the value stack.
   */
  private boolean _jspx_meth_s_005fhidden_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      _jspx_th_s_hidden_0.setId("langHidden");
      _jspx_th_s_hidden_0.setName("remoteNotifyRulePO.language");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * From here on, the parent is the enclosing s:set handler rather than the iterator. This method
   * prints the heading for the group of send-field checkboxes.
   */
  private boolean _jspx_meth_s_005ftext_005f81(javax.servlet.jsp.tagext.JspTag _jspx_th_s_set_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_0);
      _jspx_th_s_text_4.setName("lego.lab.fault.notify.sendField");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Colon after the send-field heading.
   */
  private boolean _jspx_meth_s_005ftext_005f82(javax.servlet.jsp.tagext.JspTag _jspx_th_s_set_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_0);
      _jspx_th_s_text_5.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * First of seven checkboxes in the send-field group. Each one uses the same string for id and
   * name, and none is prefixed with remoteNotifyRulePO. Both are matched as exact strings, so
   * renaming one here means renaming it wherever the page or action reads it. The label is
   * resolved through getText from a resource key.
   */
  private boolean _jspx_meth_lego_005fcheckbox_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_set_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lc_ext_checkbox_0 = (com.hs.lego.ui.tag.ExtCheckboxTag) _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lc_ext_checkbox_0_reused = false;
    try {
      _jspx_th_lc_ext_checkbox_0.setPageContext(_jspx_page_context);
      _jspx_th_lc_ext_checkbox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_0);
      _jspx_th_lc_ext_checkbox_0.setId("isLevel");
      _jspx_th_lc_ext_checkbox_0.setName("isLevel");
      _jspx_th_lc_ext_checkbox_0.setLabel("%{getText('lego.lab.fault.alarmLevel')}");
      int _jspx_eval_lc_ext_checkbox_0 = _jspx_th_lc_ext_checkbox_0.doStartTag();
      if (_jspx_th_lc_ext_checkbox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.reuse(_jspx_th_lc_ext_checkbox_0);
      _jspx_th_lc_ext_checkbox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lc_ext_checkbox_0, _jsp_getInstanceManager(), _jspx_th_lc_ext_checkbox_0_reused);
    }
    return false;
  }

  /**
   * Checkbox for the name field. It follows the same id and name rule as the first checkbox.
   */
  private boolean _jspx_meth_lego_005fcheckbox_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_set_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lc_ext_checkbox_1 = (com.hs.lego.ui.tag.ExtCheckboxTag) _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lc_ext_checkbox_1_reused = false;
    try {
      _jspx_th_lc_ext_checkbox_1.setPageContext(_jspx_page_context);
      _jspx_th_lc_ext_checkbox_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_0);
      _jspx_th_lc_ext_checkbox_1.setId("isName");
      _jspx_th_lc_ext_checkbox_1.setName("isName");
      _jspx_th_lc_ext_checkbox_1.setLabel("%{getText('lego.lab.fault.saveAlarm.name')}");
      int _jspx_eval_lc_ext_checkbox_1 = _jspx_th_lc_ext_checkbox_1.doStartTag();
      if (_jspx_th_lc_ext_checkbox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.reuse(_jspx_th_lc_ext_checkbox_1);
      _jspx_th_lc_ext_checkbox_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lc_ext_checkbox_1, _jsp_getInstanceManager(), _jspx_th_lc_ext_checkbox_1_reused);
    }
    return false;
  }

  /**
   * Checkbox for the warning type field. The id and name string must stay exactly as written here.
   */
  private boolean _jspx_meth_lego_005fcheckbox_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_set_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lc_ext_checkbox_2 = (com.hs.lego.ui.tag.ExtCheckboxTag) _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lc_ext_checkbox_2_reused = false;
    try {
      _jspx_th_lc_ext_checkbox_2.setPageContext(_jspx_page_context);
      _jspx_th_lc_ext_checkbox_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_0);
      _jspx_th_lc_ext_checkbox_2.setId("isWaningType");
      _jspx_th_lc_ext_checkbox_2.setName("isWaningType");
      _jspx_th_lc_ext_checkbox_2.setLabel("%{getText('lego.dic.warningtype')}");
      int _jspx_eval_lc_ext_checkbox_2 = _jspx_th_lc_ext_checkbox_2.doStartTag();
      if (_jspx_th_lc_ext_checkbox_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.reuse(_jspx_th_lc_ext_checkbox_2);
      _jspx_th_lc_ext_checkbox_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lc_ext_checkbox_2, _jsp_getInstanceManager(), _jspx_th_lc_ext_checkbox_2_reused);
    }
    return false;
  }

  /**
   * Checkbox for the alarm source field.
   */
  private boolean _jspx_meth_lego_005fcheckbox_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_set_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lc_ext_checkbox_3 = (com.hs.lego.ui.tag.ExtCheckboxTag) _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lc_ext_checkbox_3_reused = false;
    try {
      _jspx_th_lc_ext_checkbox_3.setPageContext(_jspx_page_context);
      _jspx_th_lc_ext_checkbox_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_0);
      _jspx_th_lc_ext_checkbox_3.setId("isSource");
      _jspx_th_lc_ext_checkbox_3.setName("isSource");
      _jspx_th_lc_ext_checkbox_3.setLabel("%{getText('lego.lab.fault.saveAlarm.alarmSource')}");
      int _jspx_eval_lc_ext_checkbox_3 = _jspx_th_lc_ext_checkbox_3.doStartTag();
      if (_jspx_th_lc_ext_checkbox_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.reuse(_jspx_th_lc_ext_checkbox_3);
      _jspx_th_lc_ext_checkbox_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lc_ext_checkbox_3, _jsp_getInstanceManager(), _jspx_th_lc_ext_checkbox_3_reused);
    }
    return false;
  }

  /**
   * Checkbox for the create time field.
   */
  private boolean _jspx_meth_lego_005fcheckbox_005f4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_set_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lc_ext_checkbox_4 = (com.hs.lego.ui.tag.ExtCheckboxTag) _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lc_ext_checkbox_4_reused = false;
    try {
      _jspx_th_lc_ext_checkbox_4.setPageContext(_jspx_page_context);
      _jspx_th_lc_ext_checkbox_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_0);
      _jspx_th_lc_ext_checkbox_4.setId("isCreateTime");
      _jspx_th_lc_ext_checkbox_4.setName("isCreateTime");
      _jspx_th_lc_ext_checkbox_4.setLabel("%{getText('lego.lab.fault.createTime')}");
      int _jspx_eval_lc_ext_checkbox_4 = _jspx_th_lc_ext_checkbox_4.doStartTag();
      if (_jspx_th_lc_ext_checkbox_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.reuse(_jspx_th_lc_ext_checkbox_4);
      _jspx_th_lc_ext_checkbox_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lc_ext_checkbox_4, _jsp_getInstanceManager(), _jspx_th_lc_ext_checkbox_4_reused);
    }
    return false;
  }

  /**
   * Checkbox for the clear status field.
   */
  private boolean _jspx_meth_lego_005fcheckbox_005f5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_set_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lc_ext_checkbox_5 = (com.hs.lego.ui.tag.ExtCheckboxTag) _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lc_ext_checkbox_5_reused = false;
    try {
      _jspx_th_lc_ext_checkbox_5.setPageContext(_jspx_page_context);
      _jspx_th_lc_ext_checkbox_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_0);
      _jspx_th_lc_ext_checkbox_5.setId("isClrStatus");
      _jspx_th_lc_ext_checkbox_5.setName("isClrStatus");
      _jspx_th_lc_ext_checkbox_5.setLabel("%{getText('lego.dic.clearstatus')}");
      int _jspx_eval_lc_ext_checkbox_5 = _jspx_th_lc_ext_checkbox_5.doStartTag();
      if (_jspx_th_lc_ext_checkbox_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.reuse(_jspx_th_lc_ext_checkbox_5);
      _jspx_th_lc_ext_checkbox_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lc_ext_checkbox_5, _jsp_getInstanceManager(), _jspx_th_lc_ext_checkbox_5_reused);
    }
    return false;
  }

  /**
   * Last checkbox in the group, for the description field. Its label key lies under lego.lab.com.
   * The description label printed next uses a different key, under lego.lab.fault.
   */
  private boolean _jspx_meth_lego_005fcheckbox_005f6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_set_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lc_ext_checkbox_6 = (com.hs.lego.ui.tag.ExtCheckboxTag) _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lc_ext_checkbox_6_reused = false;
    try {
      _jspx_th_lc_ext_checkbox_6.setPageContext(_jspx_page_context);
      _jspx_th_lc_ext_checkbox_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_0);
      _jspx_th_lc_ext_checkbox_6.setId("isDescription");
      _jspx_th_lc_ext_checkbox_6.setName("isDescription");
      _jspx_th_lc_ext_checkbox_6.setLabel("%{getText('lego.lab.com.description')}");
      int _jspx_eval_lc_ext_checkbox_6 = _jspx_th_lc_ext_checkbox_6.doStartTag();
      if (_jspx_th_lc_ext_checkbox_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.reuse(_jspx_th_lc_ext_checkbox_6);
      _jspx_th_lc_ext_checkbox_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lc_ext_checkbox_6, _jsp_getInstanceManager(), _jspx_th_lc_ext_checkbox_6_reused);
    }
    return false;
  }

  /**
   * Label for the description input. Its key differs from the checkbox label just above, so the
   * two texts can differ.
   */
  private boolean _jspx_meth_s_005ftext_005f83(javax.servlet.jsp.tagext.JspTag _jspx_th_s_set_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_0);
      _jspx_th_s_text_6.setName("lego.lab.fault.description");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Colon after the description label, again from the shared text pool.
   */
  private boolean _jspx_meth_s_005ftext_005f84(javax.servlet.jsp.tagext.JspTag _jspx_th_s_set_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_0);
      _jspx_th_s_text_7.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }
}
