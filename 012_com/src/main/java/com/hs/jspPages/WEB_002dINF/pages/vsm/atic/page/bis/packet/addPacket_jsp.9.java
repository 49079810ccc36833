package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.packet;

/**
 * Page fragment with a grid of network elements (four columns), a delete button, and a button area
 * holding back, next and close buttons. Every render method returns true only when some tag's
 * doEndTag returned SKIP_PAGE; callers must then stop writing and return true themselves.
 */
public final class addPacket_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Pool shared by the four s:property handlers. Each handler goes back into the pool after
   * doEndTag, so one instance can serve all four columns in turn.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody;
  /**
   * Only button 6 takes handlers from this pool. A pooled handler must get the same attribute set
   * on every use, so a button that also sets iconCls cannot share the pool used by buttons 7 to 9.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fgrid_0026_005fonselect_005flist_005fid_005fcheckbox;
  /**
   * Used only by the hidden id column. The visible columns set head instead of hidden and draw
   * from the next pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbuttonArea;
  /**
   * Only button 7 uses this pool; it sets disabled but not iconCls.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fdisabled_005fnobody;
  /**
   * Buttons 8 and 9 share this pool because they set exactly value, onclick and id.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody;


  /**
   * Renders the delete button, which starts disabled. It has no body, so doStartTag's result is
   * ignored and only doEndTag can end the page.
   */
  private boolean _jspx_meth_lego_005fbutton_005f6(javax.servlet.jsp.tagext.JspTag _jspx_th_parent, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f6 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    // Stays false unless the handler went back into its pool. With false, releaseTag in the
    // finally block releases the handler instead, which covers both the SKIP_PAGE return and any
    // exception.
    boolean _jspx_th_lego_005fbutton_005f6_reused = false;
    try {
      // Page context and parent must be set before any attribute or doStartTag, as the tag
      // lifecycle requires. A handler from the pool may still hold the previous request's context
      // until this runs.
      _jspx_th_lego_005fbutton_005f6.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_parent);
      // The value is passed through as a %{...} expression string, not as resolved text.
      _jspx_th_lego_005fbutton_005f6.setValue("%{getText('atic.public.button.del')}");
      _jspx_th_lego_005fbutton_005f6.setOnclick("delNE()");
      _jspx_th_lego_005fbutton_005f6.setId("ne_btnDel");
      _jspx_th_lego_005fbutton_005f6.setIconCls("x-tbar-del");
      _jspx_th_lego_005fbutton_005f6.setDisabled("true");
      _jspx_th_lego_005fbutton_005f6.doStartTag();
      // SKIP_PAGE returns before reuse, so this handler is released rather than pooled. The true
      // result travels up through every enclosing render method.
      if (_jspx_th_lego_005fbutton_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returns the handler only after a normal end. Nothing may touch it after this point because
      // another use may take it out of the pool.
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005ficonCls_005fdisabled_005fnobody.reuse(_jspx_th_lego_005fbutton_005f6);
      _jspx_th_lego_005fbutton_005f6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f6, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f6_reused);
    }
    return false;
  }

  /**
   * Renders the neList grid and its four column bodies in the order id, neName, neIP, vpnName.
   * Changing the call order changes the order of the columns in the body.
   */
  private boolean _jspx_meth_lego_005fgrid_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_parent, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_005fgrid_005f2 = (com.hs.lego.tags.tag.GridTag) _005fjspx_005ftagPool_005flego_005fgrid_0026_005fonselect_005flist_005fid_005fcheckbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_005fgrid_005f2_reused = false;
    try {
      _jspx_th_lego_005fgrid_005f2.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fgrid_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_parent);
      _jspx_th_lego_005fgrid_005f2.setCheckbox("checkbox");
      _jspx_th_lego_005fgrid_005f2.setId("neList");
      // The list is given as an expression string naming the rows' source. This method never
      // evaluates it.
      _jspx_th_lego_005fgrid_005f2.setList("addPacketTaskForm.listNe");
      // The grid's onselect handler is client script and does not run on the server.
      _jspx_th_lego_005fgrid_005f2.setOnselect("neBtnShow()");
      int _jspx_eval_lego_005fgrid_005f2 = _jspx_th_lego_005fgrid_005f2.doStartTag();
      // SKIP_BODY leaves out the columns entirely and goes straight to doEndTag.
      if (_jspx_eval_lego_005fgrid_005f2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Any result other than EVAL_BODY_INCLUDE asks for a buffered body. Out is then swapped
        // for a new body writer, and it must be popped again below so later output reaches the
        // right writer.
        if (_jspx_eval_lego_005fgrid_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fgrid_005f2);
        }
        // The body runs at least once and repeats only while doAfterBody returns EVAL_BODY_AGAIN.
        do {
          // These literals only carry whitespace for the output layout. Changing them changes no
          // behaviour.
          out.write("\n" +
                  "\t\t\t\t\t\t");
          // A true result from a column means the page was cut short. Returning at once skips
          // doAfterBody, popBody and pooling for this grid.
          if (_jspx_meth_lego_005fcolumn_005f11(_jspx_th_lego_005fgrid_005f2, _jspx_page_context))
            return true;
          out.write("\n" +
                  "\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f12(_jspx_th_lego_005fgrid_005f2, _jspx_page_context))
            return true;
          out.write("\n" +
                  "\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f13(_jspx_th_lego_005fgrid_005f2, _jspx_page_context))
            return true;
          out.write("\n" +
                  "\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcolumn_005f14(_jspx_th_lego_005fgrid_005f2, _jspx_page_context))
            return true;
          out.write("\n" +
                  "\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fgrid_005f2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Mirrors the check above, so a body writer is popped only when one was pushed. Popping
        // without a push would discard the enclosing writer.
        if (_jspx_eval_lego_005fgrid_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // doEndTag runs only after the body writer is popped, so the tag's closing output goes to
      // the writer that was current before the body.
      if (_jspx_th_lego_005fgrid_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fgrid_0026_005fonselect_005flist_005fid_005fcheckbox.reuse(_jspx_th_lego_005fgrid_005f2);
      _jspx_th_lego_005fgrid_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fgrid_005f2, _jsp_getInstanceManager(), _jspx_th_lego_005fgrid_005f2_reused);
    }
    return false;
  }

  /**
   * Hidden id column. Its body prints the row's id through s:property.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f11(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f11 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f11_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f11.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f2);
      // The column name and the property printed in the body are set separately, so renaming one
      // does not rename the other.
      _jspx_th_lego_005fcolumn_005f11.setName("id");
      _jspx_th_lego_005fcolumn_005f11.setHidden("true");
      int _jspx_eval_lego_005fcolumn_005f11 = _jspx_th_lego_005fcolumn_005f11.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fcolumn_005f11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f11);
        }
        do {
          out.write("\n" +
                  "\t\t\t\t\t\t\t");
          // The column handler is passed as parent so the nested property tag can find its
          // enclosing tag.
          if (_jspx_meth_s_005fproperty_005f13(_jspx_th_lego_005fcolumn_005f11, _jspx_page_context))
            return true;
          out.write("\n" +
                  "\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f11.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhidden.reuse(_jspx_th_lego_005fcolumn_005f11);
      _jspx_th_lego_005fcolumn_005f11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f11, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f11_reused);
    }
    return false;
  }

  /**
   * Prints the id property. It has no body, so doStartTag's result is not checked.
   */
  private boolean _jspx_meth_s_005fproperty_005f13(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f11, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f13 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f13_reused = false;
    try {
      _jspx_th_s_005fproperty_005f13.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f11);
      // Struts resolves this value as an expression against its value stack. The name must match a
      // property of whatever object is on top of the stack while the column body runs.
      _jspx_th_s_005fproperty_005f13.setValue("id");
      _jspx_th_s_005fproperty_005f13.doStartTag();
      if (_jspx_th_s_005fproperty_005f13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f13);
      _jspx_th_s_005fproperty_005f13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f13, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f13_reused);
    }
    return false;
  }

  /**
   * Visible column named neName with a localised header. Its body prints neName.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f12(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f12 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f12_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f12.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f2);
      _jspx_th_lego_005fcolumn_005f12.setName("neName");
      // The header is an expression string calling getText with a message key; the key must exist
      // in the resource bundles.
      _jspx_th_lego_005fcolumn_005f12.setHead("%{getText('atic.bis.pcap.task.ne.name')}");
      int _jspx_eval_lego_005fcolumn_005f12 = _jspx_th_lego_005fcolumn_005f12.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fcolumn_005f12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f12);
        }
        do {
          out.write("\n" +
                  "\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f14(_jspx_th_lego_005fcolumn_005f12, _jspx_page_context))
            return true;
          out.write("\n" +
                  "\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f12.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f12);
      _jspx_th_lego_005fcolumn_005f12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f12, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f12_reused);
    }
    return false;
  }

  /**
   * Prints neName from the value stack for the column above.
   */
  private boolean _jspx_meth_s_005fproperty_005f14(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f12, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f14 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f14_reused = false;
    try {
      _jspx_th_s_005fproperty_005f14.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f12);
      _jspx_th_s_005fproperty_005f14.setValue("neName");
      _jspx_th_s_005fproperty_005f14.doStartTag();
      if (_jspx_th_s_005fproperty_005f14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f14);
      _jspx_th_s_005fproperty_005f14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f14, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f14_reused);
    }
    return false;
  }

  /**
   * Visible column named neIP. Its body prints the property neIp, and the two strings differ in
   * case.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f13(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f13 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f13_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f13.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f2);
      _jspx_th_lego_005fcolumn_005f13.setName("neIP");
      _jspx_th_lego_005fcolumn_005f13.setHead("%{getText('atic.bis.pcap.task.ne.ip')}");
      int _jspx_eval_lego_005fcolumn_005f13 = _jspx_th_lego_005fcolumn_005f13.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fcolumn_005f13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f13);
        }
        do {
          out.write("\n" +
                  "\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f15(_jspx_th_lego_005fcolumn_005f13, _jspx_page_context))
            return true;
          out.write("\n" +
                  "\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f13.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f13);
      _jspx_th_lego_005fcolumn_005f13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f13, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f13_reused);
    }
    return false;
  }

  /**
   * Prints neIp. Struts property lookup is case-sensitive, so this string cannot be aligned with
   * the column name without renaming the property too.
   */
  private boolean _jspx_meth_s_005fproperty_005f15(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f13, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f15 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f15_reused = false;
    try {
      _jspx_th_s_005fproperty_005f15.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f13);
      _jspx_th_s_005fproperty_005f15.setValue("neIp");
      _jspx_th_s_005fproperty_005f15.doStartTag();
      if (_jspx_th_s_005fproperty_005f15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f15);
      _jspx_th_s_005fproperty_005f15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f15, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f15_reused);
    }
    return false;
  }

  /**
   * Visible column named vpnName whose body prints the property vpn. The header key is vpn.
   */
  private boolean _jspx_meth_lego_005fcolumn_005f14(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fgrid_005f2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_005fcolumn_005f14 = (com.hs.lego.tags.tag.ColumnTag) _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_005fcolumn_005f14_reused = false;
    try {
      _jspx_th_lego_005fcolumn_005f14.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcolumn_005f14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fgrid_005f2);
      _jspx_th_lego_005fcolumn_005f14.setName("vpnName");
      _jspx_th_lego_005fcolumn_005f14.setHead("%{getText('vpn')}");
      int _jspx_eval_lego_005fcolumn_005f14 = _jspx_th_lego_005fcolumn_005f14.doStartTag();
      if (_jspx_eval_lego_005fcolumn_005f14 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fcolumn_005f14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcolumn_005f14);
        }
        do {
          out.write("\n" +
                  "\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005fproperty_005f16(_jspx_th_lego_005fcolumn_005f14, _jspx_page_context))
            return true;
          out.write("\n" +
                  "\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fcolumn_005f14.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fcolumn_005f14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fcolumn_005f14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcolumn_0026_005fname_005fhead.reuse(_jspx_th_lego_005fcolumn_005f14);
      _jspx_th_lego_005fcolumn_005f14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcolumn_005f14, _jsp_getInstanceManager(), _jspx_th_lego_005fcolumn_005f14_reused);
    }
    return false;
  }

  /**
   * Prints vpn from the value stack for the vpnName column.
   */
  private boolean _jspx_meth_s_005fproperty_005f16(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fcolumn_005f14, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f16 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f16_reused = false;
    try {
      _jspx_th_s_005fproperty_005f16.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fcolumn_005f14);
      _jspx_th_s_005fproperty_005f16.setValue("vpn");
      _jspx_th_s_005fproperty_005f16.doStartTag();
      if (_jspx_th_s_005fproperty_005f16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f16);
      _jspx_th_s_005fproperty_005f16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f16, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f16_reused);
    }
    return false;
  }

  /**
   * Renders the button area holding back, next and close, in that order. Uses the same
   * body-buffering and SKIP_PAGE rules as the grid.
   */
  private boolean _jspx_meth_lego_005fbuttonArea_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_parent, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_005fbuttonArea_005f0 = (com.hs.lego.ui.tag.ButtonAreaTag) _005fjspx_005ftagPool_005flego_005fbuttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_lego_005fbuttonArea_005f0_reused = false;
    try {
      _jspx_th_lego_005fbuttonArea_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbuttonArea_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_parent);
      int _jspx_eval_lego_005fbuttonArea_005f0 = _jspx_th_lego_005fbuttonArea_005f0.doStartTag();
      if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fbuttonArea_005f0);
        }
        do {
          out.write("\n" +
                  "\t\t\t\t");
          // Each button receives this area as its parent. A true result from any button stops the
          // remaining ones from rendering.
          if (_jspx_meth_lego_005fbutton_005f7(_jspx_th_lego_005fbuttonArea_005f0, _jspx_page_context))
            return true;
          out.write("\n" +
                  "\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f8(_jspx_th_lego_005fbuttonArea_005f0, _jspx_page_context))
            return true;
          out.write("\n" +
                  "\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f9(_jspx_th_lego_005fbuttonArea_005f0, _jspx_page_context))
            return true;
          out.write("\n" +
                  "\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fbuttonArea_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fbuttonArea_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbuttonArea.reuse(_jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbuttonArea_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbuttonArea_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fbuttonArea_005f0_reused);
    }
    return false;
  }

  /**
   * Back button; it starts disabled and calls back() on click.
   */
  private boolean _jspx_meth_lego_005fbutton_005f7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fbuttonArea_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f7 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fdisabled_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f7_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f7.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbutton_005f7.setValue("%{getText('atic.public.button.back')}");
      _jspx_th_lego_005fbutton_005f7.setOnclick("back()");
      _jspx_th_lego_005fbutton_005f7.setId("btn_back_packet_task");
      // Disabled is passed as the string "true", not a boolean, because the setter takes a String.
      _jspx_th_lego_005fbutton_005f7.setDisabled("true");
      _jspx_th_lego_005fbutton_005f7.doStartTag();
      if (_jspx_th_lego_005fbutton_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fdisabled_005fnobody.reuse(_jspx_th_lego_005fbutton_005f7);
      _jspx_th_lego_005fbutton_005f7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f7, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f7_reused);
    }
    return false;
  }

  /**
   * Next button. It sets no disabled attribute, which is why it uses a different pool from the
   * back button.
   */
  private boolean _jspx_meth_lego_005fbutton_005f8(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fbuttonArea_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f8 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f8_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f8.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbutton_005f8.setValue("%{getText('atic.public.button.next')}");
      _jspx_th_lego_005fbutton_005f8.setOnclick("next()");
      _jspx_th_lego_005fbutton_005f8.setId("btn_next_packet_task");
      _jspx_th_lego_005fbutton_005f8.doStartTag();
      if (_jspx_th_lego_005fbutton_005f8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_lego_005fbutton_005f8);
      _jspx_th_lego_005fbutton_005f8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f8, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f8_reused);
    }
    return false;
  }

  /**
   * Close button. Its onclick closes the window holding the page through LegoTag instead of
   * calling a named page function.
   */
  private boolean _jspx_meth_lego_005fbutton_005f9(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fbuttonArea_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f9 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f9_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f9.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbutton_005f9.setValue("%{getText('atic.public.button.close')}");
      _jspx_th_lego_005fbutton_005f9.setOnclick("LegoTag.getSelfWindow().close();");
      // Ids must stay unique within the page, because they are written to the client as element
      // ids for the buttons.
      _jspx_th_lego_005fbutton_005f9.setId("btn_add_packet_task_cancel");
      _jspx_th_lego_005fbutton_005f9.doStartTag();
      if (_jspx_th_lego_005fbutton_005f9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_lego_005fbutton_005f9);
      _jspx_th_lego_005fbutton_005f9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f9, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f9_reused);
    }
    return false;
  }
}
