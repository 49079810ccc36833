package com.hs.jspPages.WEB_002dINF.pages.module.fault.notify;
import com.hs.lego.ui.tag.RadioGroupTag;
import com.hs.lego.ui.tag.TextFieldTag;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;

/**
 * Servlet for the createNotifyRule page. Each private method renders one custom tag and returns
 * true only when that tag's doEndTag asked to skip the rest of the page, in which case the caller
 * must stop writing output.
 */
public final class createNotifyRule_jsp extends HttpJspBase
    implements JspSourceDependent {

	
  /**
   * Handler pools, one per tag class and exact attribute set. The JSP tag rules allow a pooled
   * handler to be reused only with the same attributes set, so a tag that gains or loses an
   * attribute needs its own pool rather than one of these.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText;
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fname_005flistValue_005flistKey_005flist_005fid_005fnobody;

  

  /**
   * Writes the localized message "atic.remarks.description.regexText" as a top-level tag. It
   * shares its pool with the other s:text tags that set name, escapeHtml and escapeXml.
   */
  private boolean _jspx_meth_s_005ftext_005f61(PageContext _jspx_page_context)
          throws Throwable {
      PageContext pageContext = _jspx_page_context;
      JspWriter out = _jspx_page_context.getOut();
      //  s:text
      TextTag _jspx_th_s_text_61 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
      // Stays false until the handler has finished normally and gone back to the pool. If an
      // exception is thrown or SKIP_PAGE returns early, the finally block sees false and releases
      // the handler instead of leaving it pooled.
      boolean _jspx_th_s_text_61_reused = false;
      try {
        _jspx_th_s_text_61.setPageContext(_jspx_page_context);
        // A null parent marks this tag as not nested inside another custom tag, so findAncestor
        // lookups from it find nothing.
        _jspx_th_s_text_61.setParent(null);
        _jspx_th_s_text_61.setName("atic.remarks.description.regexText");
        // HTML escaping is off and XML escaping is on for the message text. Every tag drawn from
        // this pool sets both flags, so a reused handler never carries values left over from an
        // earlier use.
        _jspx_th_s_text_61.setEscapeHtml(false);
        _jspx_th_s_text_61.setEscapeXml(true);
        int _jspx_eval_s_text_61 = _jspx_th_s_text_61.doStartTag();
        // The body is never evaluated here, so the doStartTag result is ignored. Only the doEndTag
        // result matters, and SKIP_PAGE propagates up as true.
        if (_jspx_th_s_text_61.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        // The handler goes back to the pool only after a clean doEndTag. Reusing it before that
        // point could hand out a handler still in use.
        _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_61);
        _jspx_th_s_text_61_reused = true;
      } finally {
        // Runs on every exit path. The reused flag decides whether the handler stays pooled or is
        // released, so the flag must be set only after reuse succeeds.
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_61, _jsp_getInstanceManager(), _jspx_th_s_text_61_reused);
      }
      return false;
    }

    /**
     * Same lifecycle as the "regexText" message above, with the key "legotag.valid.phoneRemark".
     */
    private boolean _jspx_meth_s_005ftext_005f62(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_62 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_62_reused = false;
        try {
          _jspx_th_s_text_62.setPageContext(_jspx_page_context);
          _jspx_th_s_text_62.setParent(null);
          _jspx_th_s_text_62.setName("legotag.valid.phoneRemark");
          _jspx_th_s_text_62.setEscapeHtml(false);
          _jspx_th_s_text_62.setEscapeXml(true);
          int _jspx_eval_s_text_62 = _jspx_th_s_text_62.doStartTag();
          if (_jspx_th_s_text_62.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
          _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_62);
          _jspx_th_s_text_62_reused = true;
        } finally {
          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_62, _jsp_getInstanceManager(), _jspx_th_s_text_62_reused);
        }
        return false;
      }

      /**
       * The first of the s:text tags nested in the tabbed panel passed in by the caller. Messages
       * 63 to 70 all go through this same shape, differing only in key.
       */
      private boolean _jspx_meth_s_005ftext_005f63(JspTag _jspx_th_sj_tabbedpanel_56, PageContext _jspx_page_context)
          throws Throwable {
      PageContext pageContext = _jspx_page_context;
      JspWriter out = _jspx_page_context.getOut();
      //  s:text
      TextTag _jspx_th_s_text_63 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
      boolean _jspx_th_s_text_63_reused = false;
      try {
        _jspx_th_s_text_63.setPageContext(_jspx_page_context);
        // The cast requires the enclosing panel handler to be a classic Tag. A SimpleTag parent
        // would fail here with ClassCastException.
        _jspx_th_s_text_63.setParent((Tag) _jspx_th_sj_tabbedpanel_56);
        _jspx_th_s_text_63.setName("lego.lab.task.cretenotifyrule.btn.first");
        _jspx_th_s_text_63.setEscapeHtml(false);
        _jspx_th_s_text_63.setEscapeXml(true);
        int _jspx_eval_s_text_63 = _jspx_th_s_text_63.doStartTag();
        if (_jspx_th_s_text_63.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return true;
        _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_63);
        _jspx_th_s_text_63_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_63, _jsp_getInstanceManager(), _jspx_th_s_text_63_reused);
      }
      return false;
    }

    private boolean _jspx_meth_s_005ftext_005f64(JspTag _jspx_th_sj_tabbedpanel_56, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  s:text
        TextTag _jspx_th_s_text_64 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
        boolean _jspx_th_s_text_64_reused = false;
        try {
          _jspx_th_s_text_64.setPageContext(_jspx_page_context);
          _jspx_th_s_text_64.setParent((Tag) _jspx_th_sj_tabbedpanel_56);
          _jspx_th_s_text_64.setName("lego.lab.fault.description.first");
          _jspx_th_s_text_64.setEscapeHtml(false);
          _jspx_th_s_text_64.setEscapeXml(true);
          int _jspx_eval_s_text_64 = _jspx_th_s_text_64.doStartTag();
          if (_jspx_th_s_text_64.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
            return true;
          _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_64);
          _jspx_th_s_text_64_reused = true;
        } finally {
          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_64, _jsp_getInstanceManager(), _jspx_th_s_text_64_reused);
        }
        return false;
      }

      private boolean _jspx_meth_s_005ftext_005f65(JspTag _jspx_th_sj_tabbedpanel_56, PageContext _jspx_page_context)
              throws Throwable {
          PageContext pageContext = _jspx_page_context;
          JspWriter out = _jspx_page_context.getOut();
          //  s:text
          TextTag _jspx_th_s_text_65 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
          boolean _jspx_th_s_text_65_reused = false;
          try {
            _jspx_th_s_text_65.setPageContext(_jspx_page_context);
            _jspx_th_s_text_65.setParent((Tag) _jspx_th_sj_tabbedpanel_56);
            _jspx_th_s_text_65.setName("lego.lab.task.cretenotifyrule.btn.second");
            _jspx_th_s_text_65.setEscapeHtml(false);
            _jspx_th_s_text_65.setEscapeXml(true);
            int _jspx_eval_s_text_65 = _jspx_th_s_text_65.doStartTag();
            if (_jspx_th_s_text_65.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
              return true;
            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_65);
            _jspx_th_s_text_65_reused = true;
          } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_65, _jsp_getInstanceManager(), _jspx_th_s_text_65_reused);
          }
          return false;
        }

        private boolean _jspx_meth_s_005ftext_005f66(JspTag _jspx_th_sj_tabbedpanel_56, PageContext _jspx_page_context)
                throws Throwable {
            PageContext pageContext = _jspx_page_context;
            JspWriter out = _jspx_page_context.getOut();
            //  s:text
            TextTag _jspx_th_s_text_66 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
            boolean _jspx_th_s_text_66_reused = false;
            try {
              _jspx_th_s_text_66.setPageContext(_jspx_page_context);
              _jspx_th_s_text_66.setParent((Tag) _jspx_th_sj_tabbedpanel_56);
              _jspx_th_s_text_66.setName("lego.lab.fault.notifydescription.second");
              _jspx_th_s_text_66.setEscapeHtml(false);
              _jspx_th_s_text_66.setEscapeXml(true);
              int _jspx_eval_s_text_66 = _jspx_th_s_text_66.doStartTag();
              if (_jspx_th_s_text_66.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
              _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_66);
              _jspx_th_s_text_66_reused = true;
            } finally {
              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_66, _jsp_getInstanceManager(), _jspx_th_s_text_66_reused);
            }
            return false;
          }

          private boolean _jspx_meth_s_005ftext_005f67(JspTag _jspx_th_sj_tabbedpanel_56, PageContext _jspx_page_context)
                  throws Throwable {
              PageContext pageContext = _jspx_page_context;
              JspWriter out = _jspx_page_context.getOut();
              //  s:text
              TextTag _jspx_th_s_text_67 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
              boolean _jspx_th_s_text_67_reused = false;
              try {
                _jspx_th_s_text_67.setPageContext(_jspx_page_context);
                _jspx_th_s_text_67.setParent((Tag) _jspx_th_sj_tabbedpanel_56);
                _jspx_th_s_text_67.setName("lego.lab.task.cretenotifyrule.btn.third");
                _jspx_th_s_text_67.setEscapeHtml(false);
                _jspx_th_s_text_67.setEscapeXml(true);
                int _jspx_eval_s_text_67 = _jspx_th_s_text_67.doStartTag();
                if (_jspx_th_s_text_67.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                  return true;
                _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_67);
                _jspx_th_s_text_67_reused = true;
              } finally {
                org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_67, _jsp_getInstanceManager(), _jspx_th_s_text_67_reused);
              }
              return false;
            }

            private boolean _jspx_meth_s_005ftext_005f68(JspTag _jspx_th_sj_tabbedpanel_56, PageContext _jspx_page_context)
                    throws Throwable {
                PageContext pageContext = _jspx_page_context;
                JspWriter out = _jspx_page_context.getOut();
                //  s:text
                TextTag _jspx_th_s_text_68 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
                boolean _jspx_th_s_text_68_reused = false;
                try {
                  _jspx_th_s_text_68.setPageContext(_jspx_page_context);
                  _jspx_th_s_text_68.setParent((Tag) _jspx_th_sj_tabbedpanel_56);
                  _jspx_th_s_text_68.setName("lego.lab.fault.notifydescription.third");
                  _jspx_th_s_text_68.setEscapeHtml(false);
                  _jspx_th_s_text_68.setEscapeXml(true);
                  int _jspx_eval_s_text_68 = _jspx_th_s_text_68.doStartTag();
                  if (_jspx_th_s_text_68.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return true;
                  _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_68);
                  _jspx_th_s_text_68_reused = true;
                } finally {
                  org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_68, _jsp_getInstanceManager(), _jspx_th_s_text_68_reused);
                }
                return false;
              }

              private boolean _jspx_meth_s_005ftext_005f69(JspTag _jspx_th_sj_tabbedpanel_56, PageContext _jspx_page_context)
                      throws Throwable {
                  PageContext pageContext = _jspx_page_context;
                  JspWriter out = _jspx_page_context.getOut();
                  //  s:text
                  TextTag _jspx_th_s_text_69 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
                  boolean _jspx_th_s_text_69_reused = false;
                  try {
                    _jspx_th_s_text_69.setPageContext(_jspx_page_context);
                    _jspx_th_s_text_69.setParent((Tag) _jspx_th_sj_tabbedpanel_56);
                    _jspx_th_s_text_69.setName("lego.lab.task.cretenotifyrule.btn.fourth");
                    _jspx_th_s_text_69.setEscapeHtml(false);
                    _jspx_th_s_text_69.setEscapeXml(true);
                    int _jspx_eval_s_text_69 = _jspx_th_s_text_69.doStartTag();
                    if (_jspx_th_s_text_69.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                      return true;
                    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_69);
                    _jspx_th_s_text_69_reused = true;
                  } finally {
                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_69, _jsp_getInstanceManager(), _jspx_th_s_text_69_reused);
                  }
                  return false;
                }

                private boolean _jspx_meth_s_005ftext_005f70(JspTag _jspx_th_sj_tabbedpanel_56, PageContext _jspx_page_context)
                        throws Throwable {
                    PageContext pageContext = _jspx_page_context;
                    JspWriter out = _jspx_page_context.getOut();
                    //  s:text
                    TextTag _jspx_th_s_text_70 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.get(TextTag.class);
                    boolean _jspx_th_s_text_70_reused = false;
                    try {
                      _jspx_th_s_text_70.setPageContext(_jspx_page_context);
                      _jspx_th_s_text_70.setParent((Tag) _jspx_th_sj_tabbedpanel_56);
                      _jspx_th_s_text_70.setName("lego.lab.fault.description.five");
                      _jspx_th_s_text_70.setEscapeHtml(false);
                      _jspx_th_s_text_70.setEscapeXml(true);
                      int _jspx_eval_s_text_70 = _jspx_th_s_text_70.doStartTag();
                      if (_jspx_th_s_text_70.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                        return true;
                      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fescapeXml_005fescapeHtml_005fnobody.reuse(_jspx_th_s_text_70);
                      _jspx_th_s_text_70_reused = true;
                    } finally {
                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_70, _jsp_getInstanceManager(), _jspx_th_s_text_70_reused);
                    }
                    return false;
                  }

                  /**
                   * Hidden field "selectedMo". The name and the id are both set so the value is
                   * posted under that parameter and scripts can also reach it by element id.
                   */
                  private boolean _jspx_meth_s_005fhidden_005f0(JspTag _jspx_th_s_form_2, PageContext _jspx_page_context)
                          throws Throwable {
                      PageContext pageContext = _jspx_page_context;
                      JspWriter out = _jspx_page_context.getOut();
                      //  s:hidden
                      HiddenTag _jspx_th_s_hidden_0 = (HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody.get(HiddenTag.class);
                      boolean _jspx_th_s_hidden_0_reused = false;
                      try {
                        _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
                        _jspx_th_s_hidden_0.setParent((Tag) _jspx_th_s_form_2);
                        _jspx_th_s_hidden_0.setName("selectedMo");
                        _jspx_th_s_hidden_0.setId("selectedMo");
                        // The %{...} form makes Struts evaluate this as OGNL. #request.selectedMo
                        // reads the request attribute of that name, not a request parameter.
                        _jspx_th_s_hidden_0.setValue("%{#request.selectedMo}");
                        int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
                        if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                          return true;
                        _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody.reuse(_jspx_th_s_hidden_0);
                        _jspx_th_s_hidden_0_reused = true;
                      } finally {
                        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
                      }
                      return false;
                    }

                    /**
                     * Uses the pool for s:text tags that set only a name. Because these handlers
                     * never receive setEscapeHtml or setEscapeXml from this page, they keep the
                     * tag's own defaults. That is why they must not be drawn from the
                     * escape-setting pool.
                     */
                    private boolean _jspx_meth_s_005ftext_005f71(JspTag _jspx_th_s_form_3, PageContext _jspx_page_context)
                            throws Throwable {
                        PageContext pageContext = _jspx_page_context;
                        JspWriter out = _jspx_page_context.getOut();
                        //  s:text
                        TextTag _jspx_th_s_text_71 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
                        boolean _jspx_th_s_text_71_reused = false;
                        try {
                          _jspx_th_s_text_71.setPageContext(_jspx_page_context);
                          _jspx_th_s_text_71.setParent((Tag) _jspx_th_s_form_3);
                          _jspx_th_s_text_71.setName("lego.lab.fault.name");
                          int _jspx_eval_s_text_71 = _jspx_th_s_text_71.doStartTag();
                          if (_jspx_th_s_text_71.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                            return true;
                          _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_71);
                          _jspx_th_s_text_71_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_71, _jsp_getInstanceManager(), _jspx_th_s_text_71_reused);
                        }
                        return false;
                      }

                      private boolean _jspx_meth_s_005ftext_005f72(JspTag _jspx_th_s_form_3, PageContext _jspx_page_context)
                              throws Throwable {
                          PageContext pageContext = _jspx_page_context;
                          JspWriter out = _jspx_page_context.getOut();
                          //  s:text
                          TextTag _jspx_th_s_text_72 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
                          boolean _jspx_th_s_text_72_reused = false;
                          try {
                            _jspx_th_s_text_72.setPageContext(_jspx_page_context);
                            _jspx_th_s_text_72.setParent((Tag) _jspx_th_s_form_3);
                            // The colon separator comes from the resource bundle rather than being
                            // written literally, so its form can differ per locale. The same key
                            // is used after each label in these forms.
                            _jspx_th_s_text_72.setName("lego.lab.com.colon");
                            int _jspx_eval_s_text_72 = _jspx_th_s_text_72.doStartTag();
                            if (_jspx_th_s_text_72.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                              return true;
                            _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_72);
                            _jspx_th_s_text_72_reused = true;
                          } finally {
                            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_72, _jsp_getInstanceManager(), _jspx_th_s_text_72_reused);
                          }
                          return false;
                        }

                        /**
                         * Rule name input bound to remoteNotifyRulePO.ruleName. It carries the
                         * required, length and pattern checks that the lego textfield tag applies.
                         */
                        private boolean _jspx_meth_lego_005ftextfield_005f0(JspTag _jspx_th_s_form_3, PageContext _jspx_page_context)
                                throws Throwable {
                            PageContext pageContext = _jspx_page_context;
                            JspWriter out = _jspx_page_context.getOut();
                            //  lego:textfield
                            TextFieldTag _jspx_th_lego_textfield_0 = (TextFieldTag) _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText.get(TextFieldTag.class);
                            boolean _jspx_th_lego_textfield_0_reused = false;
                            try {
                              _jspx_th_lego_textfield_0.setPageContext(_jspx_page_context);
                              _jspx_th_lego_textfield_0.setParent((Tag) _jspx_th_s_form_3);
                              _jspx_th_lego_textfield_0.setName("remoteNotifyRulePO.ruleName");
                              _jspx_th_lego_textfield_0.setId("rulename");
                              // Tag attributes are passed as strings. "32" caps the input at 32
                              // characters.
                              _jspx_th_lego_textfield_0.setMaxlength("32");
                              // With required set, an empty value gets the "lego.ver.com.required"
                              // message from the next line.
                              _jspx_th_lego_textfield_0.setRequired("true");
                              _jspx_th_lego_textfield_0.setBlankText("%{getText('lego.ver.com.required')}");
                              _jspx_th_lego_textfield_0.setRegex("/^[a-zA-Z_\\u4e00-\\u9fa5]{1}[\\u4e00-\\u9fa5\\w-]*$/");
                              // Message shown when the value fails the pattern, as opposed to the
                              // blank message, which covers an empty field.
                              _jspx_th_lego_textfield_0.setRegexText("%{getText('lego.ver.template.stepname')}");
                              int _jspx_eval_lego_textfield_0 = _jspx_th_lego_textfield_0.doStartTag();
                              // Unlike the bodyless tags, this one has a body. SKIP_BODY from
                              // doStartTag skips straight to doEndTag.
                              if (_jspx_eval_lego_textfield_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                if (_jspx_eval_lego_textfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                  // For EVAL_BODY_BUFFERED, body output is captured in a pushed
                                  // BodyContent, and out is switched to it so the writes below go
                                  // to the tag rather than the page.
                                  out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_textfield_0);
                                }
                                do {
                                  // The body is only whitespace. It is written again on each
                                  // iteration for which doAfterBody returns EVAL_BODY_AGAIN.
                                  out.write("\n\t\t\t");
                                  int evalDoAfterBody = _jspx_th_lego_textfield_0.doAfterBody();
                                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                    break;
                                } while (true);
                                // Pops the BodyContent pushed above, restoring the page writer.
                                // The push and the pop must stay under the same condition, or the
                                // writer stack goes out of balance for the rest of the page.
                                if (_jspx_eval_lego_textfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                                  _jspx_page_context.popBody();
                              }
                              // This runs whether or not the body was evaluated, and it comes
                              // after popBody so that doEndTag can read the captured body content.
                              if (_jspx_th_lego_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return true;
                              _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText.reuse(_jspx_th_lego_textfield_0);
                              _jspx_th_lego_textfield_0_reused = true;
                            } finally {
                              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_0, _jsp_getInstanceManager(), _jspx_th_lego_textfield_0_reused);
                            }
                            return false;
                          }

                          private boolean _jspx_meth_s_005ftext_005f73(JspTag _jspx_th_s_form_3, PageContext _jspx_page_context)
                                  throws Throwable {
                              PageContext pageContext = _jspx_page_context;
                              JspWriter out = _jspx_page_context.getOut();
                              //  s:text
                              TextTag _jspx_th_s_text_73 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
                              boolean _jspx_th_s_text_73_reused = false;
                              try {
                                _jspx_th_s_text_73.setPageContext(_jspx_page_context);
                                _jspx_th_s_text_73.setParent((Tag) _jspx_th_s_form_3);
                                _jspx_th_s_text_73.setName("lego.lab.fault.status");
                                int _jspx_eval_s_text_73 = _jspx_th_s_text_73.doStartTag();
                                if (_jspx_th_s_text_73.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                  return true;
                                _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_73);
                                _jspx_th_s_text_73_reused = true;
                              } finally {
                                org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_73, _jsp_getInstanceManager(), _jspx_th_s_text_73_reused);
                              }
                              return false;
                            }

                            private boolean _jspx_meth_s_005ftext_005f74(JspTag _jspx_th_s_form_3, PageContext _jspx_page_context)
                                    throws Throwable {
                                PageContext pageContext = _jspx_page_context;
                                JspWriter out = _jspx_page_context.getOut();
                                //  s:text
                                TextTag _jspx_th_s_text_74 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
                                boolean _jspx_th_s_text_74_reused = false;
                                try {
                                  _jspx_th_s_text_74.setPageContext(_jspx_page_context);
                                  _jspx_th_s_text_74.setParent((Tag) _jspx_th_s_form_3);
                                  _jspx_th_s_text_74.setName("lego.lab.com.colon");
                                  int _jspx_eval_s_text_74 = _jspx_th_s_text_74.doStartTag();
                                  if (_jspx_th_s_text_74.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                    return true;
                                  _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_74);
                                  _jspx_th_s_text_74_reused = true;
                                } finally {
                                  org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_74, _jsp_getInstanceManager(), _jspx_th_s_text_74_reused);
                                }
                                return false;
                              }

                              /**
                               * Radio buttons for remoteNotifyRulePO.isUseEnable, laid out as a
                               * table.
                               */
                              private boolean _jspx_meth_lego_005fradiogroup_005f0(JspTag _jspx_th_s_form_3, PageContext _jspx_page_context)
                                      throws Throwable {
                                  PageContext pageContext = _jspx_page_context;
                                  JspWriter out = _jspx_page_context.getOut();
                                  //  lego:radiogroup
                                  RadioGroupTag _jspx_th_lego_radiogroup_0 = (RadioGroupTag) _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fname_005flistValue_005flistKey_005flist_005fid_005fnobody.get(RadioGroupTag.class);
                                  boolean _jspx_th_lego_radiogroup_0_reused = false;
                                  try {
                                    _jspx_th_lego_radiogroup_0.setPageContext(_jspx_page_context);
                                    _jspx_th_lego_radiogroup_0.setParent((Tag) _jspx_th_s_form_3);
                                    _jspx_th_lego_radiogroup_0.setId("isUseEnable");
                                    // The options come from "radioGroupList". Each entry's "value"
                                    // property becomes the submitted key, and its "label" property
                                    // becomes the text shown.
                                    _jspx_th_lego_radiogroup_0.setListValue("label");
                                    _jspx_th_lego_radiogroup_0.setList("radioGroupList");
                                    _jspx_th_lego_radiogroup_0.setListKey("value");
                                    // Preselects the option whose key equals "true", so a new rule
                                    // starts enabled unless the user changes it.
                                    _jspx_th_lego_radiogroup_0.setValue("true");
                                    _jspx_th_lego_radiogroup_0.setName("remoteNotifyRulePO.isUseEnable");
                                    _jspx_th_lego_radiogroup_0.setTableLayout("true");
                                    int _jspx_eval_lego_radiogroup_0 = _jspx_th_lego_radiogroup_0.doStartTag();
                                    if (_jspx_th_lego_radiogroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                      return true;
                                    _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fname_005flistValue_005flistKey_005flist_005fid_005fnobody.reuse(_jspx_th_lego_radiogroup_0);
                                    _jspx_th_lego_radiogroup_0_reused = true;
                                  } finally {
                                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_radiogroup_0, _jsp_getInstanceManager(), _jspx_th_lego_radiogroup_0_reused);
                                  }
                                  return false;
                                }

                                /**
                                 * Labels in the fourth form use the same name-only s:text pool as
                                 * the third form. Only the parent tag differs.
                                 */
                                private boolean _jspx_meth_s_005ftext_005f75(JspTag _jspx_th_s_form_4, PageContext _jspx_page_context)
                                        throws Throwable {
                                    PageContext pageContext = _jspx_page_context;
                                    JspWriter out = _jspx_page_context.getOut();
                                    //  s:text
                                    TextTag _jspx_th_s_text_75 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
                                    boolean _jspx_th_s_text_75_reused = false;
                                    try {
                                      _jspx_th_s_text_75.setPageContext(_jspx_page_context);
                                      _jspx_th_s_text_75.setParent((Tag) _jspx_th_s_form_4);
                                      _jspx_th_s_text_75.setName("lego.lab.fault.timestr");
                                      int _jspx_eval_s_text_75 = _jspx_th_s_text_75.doStartTag();
                                      if (_jspx_th_s_text_75.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                        return true;
                                      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_75);
                                      _jspx_th_s_text_75_reused = true;
                                    } finally {
                                      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_75, _jsp_getInstanceManager(), _jspx_th_s_text_75_reused);
                                    }
                                    return false;
                                  }

                                  private boolean _jspx_meth_s_005ftext_005f76(JspTag _jspx_th_s_form_4, PageContext _jspx_page_context)
                                          throws Throwable {
                                      PageContext pageContext = _jspx_page_context;
                                      JspWriter out = _jspx_page_context.getOut();
                                      //  s:text
                                      TextTag _jspx_th_s_text_76 = (TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
                                      boolean _jspx_th_s_text_76_reused = false;
                                      try {
                                        _jspx_th_s_text_76.setPageContext(_jspx_page_context);
                                        _jspx_th_s_text_76.setParent((Tag) _jspx_th_s_form_4);
                                        _jspx_th_s_text_76.setName("lego.lab.com.colon");
                                        int _jspx_eval_s_text_76 = _jspx_th_s_text_76.doStartTag();
                                        if (_jspx_th_s_text_76.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                          return true;
                                        _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_76);
                                        _jspx_th_s_text_76_reused = true;
                                      } finally {
                                        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_76, _jsp_getInstanceManager(), _jspx_th_s_text_76_reused);
                                      }
                                      return false;
                                    }
}
