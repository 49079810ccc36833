/*
 * Renders a search-condition control with four three-character text boxes separated by dots, then
 * writes a script that copies the condition's settings into a JavaScript object and passes it to
 * ConditionMgr. _jspService writes the markup in order and calls one private helper for each tag.
 * Each helper borrows a handler from its pool, runs it against the shared PageContext, and returns
 * true when the tag asks to skip the rest of the page; _jspService then returns at once. The pools
 * are created in _jspInit and released in _jspDestroy, so requests depend on init having run. The
 * cdtInfo value, read through EL and OGNL, supplies the id prefix of every element, the label and
 * the configuration entries.
 */
package com.hs.jspPages.WEB_002dINF.pages.iReport.searchui.component;

import java.io.IOException;
import java.util.HashMap;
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
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.ProtectedFunctionMapper;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.IteratorTag;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.taglibs.standard.functions.Functions;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.rt.core.WhenTag;
import org.apache.tomcat.InstanceManager;

public final class ipAddress_jsp
  extends HttpJspBase
  implements JspSourceDependent
{
  /**
   * Resolves fn:escapeXml only for the two early writes of cdtInfo.id and cdtInfo.label that pass
   * this map. Later escapes go through functionMap, which maps the same function.
   */
  private static ProtectedFunctionMapper escapeXmlMap = ProtectedFunctionMapper.getMapForFunction("fn:escapeXml", Functions.class, "escapeXml", new Class[] { String.class });
  /**
   * Resolves fn:length for the label-length test in whenLabelLong.
   */
  private static ProtectedFunctionMapper lengthMap = ProtectedFunctionMapper.getMapForFunction("fn:length", Functions.class, "length", new Class[] { Object.class });
  /**
   * Filled in the static block with both fn:substring and fn:escapeXml, because the
   * truncated-label expression calls both functions inside one expression.
   */
  private static ProtectedFunctionMapper functionMap;
  private static final JspFactory _jspxFactory;
  /**
   * Maps the included configParams page to its modification stamp and is returned by
   * getDependants, so the container can notice when that included file changes.
   */
  private static Map<String, Long> _jspx_dependants;
  /**
   * One pool per tag shape. All three property helpers share this pool, so a handler handed back
   * by one of them can be given to another.
   */
  private TagHandlerPool propertyValueNobodyPool;
  private TagHandlerPool choosePool;
  private TagHandlerPool whenTestPool;
  private TagHandlerPool otherwisePool;
  private TagHandlerPool textNameNobodyPool;
  private TagHandlerPool iteratorVarValuePool;
  /**
   * Built lazily with double-checked locking. The volatile field makes the fully built object
   * visible to other request threads once it is set.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  private volatile InstanceManager _jsp_instancemanager;
  
  public Map<String, Long> getDependants()
  {
    return _jspx_dependants;
  }
  
  public ExpressionFactory _jsp_getExpressionFactory()
  {
    // The unlocked check keeps the common path free of locking; the second check inside the lock
    // stops two threads from both creating the factory.
    if (this._el_expressionfactory == null) {
      synchronized (this)
      {
        if (this._el_expressionfactory == null) {
          this._el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return this._el_expressionfactory;
  }
  
  public InstanceManager _jsp_getInstanceManager()
  {
    // Uses the same double-checked pattern as the expression factory. Every helper's finally block
    // calls this method, so the first release of a tag may be the call that creates the manager.
    if (this._jsp_instancemanager == null) {
      synchronized (this)
      {
        if (this._jsp_instancemanager == null) {
          this._jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return this._jsp_instancemanager;
  }
  
  /**
   * Each pool must exist before the first request, because every helper calls get on its pool
   * without checking for null.
   */
  public void _jspInit()
  {
    this.propertyValueNobodyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.choosePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.whenTestPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.otherwisePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.textNameNobodyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.iteratorVarValuePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }
  
  /**
   * Hands back the handlers each pool still holds so that their release hooks run.
   */
  public void _jspDestroy()
  {
    this.propertyValueNobodyPool.release();
    this.choosePool.release();
    this.whenTestPool.release();
    this.otherwisePool.release();
    this.textNameNobodyPool.release();
    this.iteratorVarValuePool.release();
  }
  
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    Object page = this;Object _jspx_page = null;
    ipAddress_jsp thisPage = this;
    JspWriter _jspx_out = null;
    PageContext pageContext = null;
    try
    {
      // The type is set before any output so that the UTF-8 charset applies to the writer the page
      // context obtains.
      response.setContentType("text/html; charset=UTF-8");
      PageContext pageContext1;
      // The arguments give no error page, a session, an 8192-character buffer and autoflush. The
      // buffer lets the catch block discard partial output if nothing has been committed yet.
      pageContext1 = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);pageContext = pageContext1;
      
      pageContext1.getServletContext();
      pageContext1.getServletConfig();
      pageContext1.getSession();JspWriter out = pageContext1.getOut();
      _jspx_out = out;
      
      out.write("\n\n\n\n\n<table class=\"ireport-ui-table\" id=\"");
      // cdtInfo.id is escaped before it goes into the id attribute. The label's id below gets the
      // same value through the Struts property tag instead.
      out.write((String)PageContextImpl.proprietaryEvaluate("${fn:escapeXml(cdtInfo.id)}", String.class, pageContext1, escapeXmlMap));
      out.write("_condition_wrap\" cellspacing=\"0\" align=\"center\">\n\t<tbody>\n\t\t<tr>\n\t\t\t<td class=\"ireport-vsmui-controlto-title\" nowrap>\n            <span style=\"cursor: pointer;\">\n            <label id=\"");
      // Each helper returns true only when its tag's doEndTag asked to skip the page. Returning
      // here leaves the markup cut off at this point, and the finally block still releases the
      // page context.
      if (propertyCdtId(pageContext1)) {
        return;
      }
      out.write("_label\" class=\"ireport-ui-control-title-text\" title=\"");
      out.write((String)PageContextImpl.proprietaryEvaluate("${fn:escapeXml(cdtInfo.label)}", String.class, pageContext1, escapeXmlMap));
      out.write("\">\n\t        \t");
      // Writes either the shortened label or the full label, as chooseLabel decides.
      if (chooseLabel(pageContext1)) {
        return;
      }
      out.write("\n            </label>\n            <br>\n            <a style=\"display:none;cursor:pointer;\" id=\"");
      out.write((String)PageContextImpl.proprietaryEvaluate("${fn:escapeXml(cdtInfo.id)}", String.class, pageContext1, functionMap));
      out.write("_add_link\">[");
      if (textAddLink(pageContext1)) {
        return;
      }
      out.write("]</a>\n            </span>\n\t\t\t</td>\n\t\t\t<td class=\"ireport-ui-control-content\" style=\"padding:5px 20px 5px 5px;\">\n\t\t\t\t<div id=\"");
      out.write((String)PageContextImpl.proprietaryEvaluate("${fn:escapeXml(cdtInfo.id)}", String.class, pageContext1, functionMap));
      out.write("_wrap\" class=\"ireport-ui-text-ip-wrap\">\n\t\t\t\t\t<div class=\"ireport-ui-text-ip-panel\">\n\t\t\t\t\t\t<ul class=\"ireport-ui-text-ip\" id=\"");
      out.write((String)PageContextImpl.proprietaryEvaluate("${fn:escapeXml(cdtInfo.id)}", String.class, pageContext1, functionMap));
      // The four inputs share the id prefix and end in _1 to _4. For an id of "src" they are src_1
      // through src_4, each limited to three characters, with a dot between each pair.
      out.write("_ul_ip\">\n\t\t\t\t\t\t\t<li class=\"ireport-ui-text-ip-field\">\n\t\t\t\t\t\t\t\t<input type=\"text\" id=\"");
      out.write((String)PageContextImpl.proprietaryEvaluate("${fn:escapeXml(cdtInfo.id)}", String.class, pageContext1, functionMap));
      out.write("_1\"\n\t\t\t\t\t\t\t\t\tclass=\"ireport-ui-text-ip-input\" maxlength=\"3\"/>\n\t\t\t\t\t\t\t</li>\n\t\t\t\t\t\t\t<li class=\"ireport-ui-text-ip-splitter\">\n\t\t\t\t\t\t\t\t.\n\t\t\t\t\t\t\t</li>\n\t\t\t\t\t\t\t<li class=\"ireport-ui-text-ip-field\">\n\t\t\t\t\t\t\t\t<input type=\"text\" id=\"");
      out.write((String)PageContextImpl.proprietaryEvaluate("${fn:escapeXml(cdtInfo.id)}", String.class, pageContext1, functionMap));
      out.write("_2\"\n\t\t\t\t\t\t\t\t\tclass=\"ireport-ui-text-ip-input\" maxlength=\"3\"/>\n\t\t\t\t\t\t\t</li>\n\t\t\t\t\t\t\t<li class=\"ireport-ui-text-ip-splitter\">\n\t\t\t\t\t\t\t\t.\n\t\t\t\t\t\t\t</li>\n\t\t\t\t\t\t\t<li class=\"ireport-ui-text-ip-field\">\n\t\t\t\t\t\t\t\t<input type=\"text\" id=\"");
      out.write((String)PageContextImpl.proprietaryEvaluate("${fn:escapeXml(cdtInfo.id)}", String.class, pageContext1, functionMap));
      out.write("_3\"\n\t\t\t\t\t\t\t\t\tclass=\"ireport-ui-text-ip-input\" maxlength=\"3\"/> \n\t\t\t\t\t\t\t</li>\n\t\t\t\t\t\t\t<li class=\"ireport-ui-text-ip-splitter\">\n\t\t\t\t\t\t\t\t.\n\t\t\t\t\t\t\t</li>\n\t\t\t\t\t\t\t<li class=\"ireport-ui-text-ip-field\">\n\t\t\t\t\t\t\t\t<input type=\"text\" id=\"");
      out.write((String)PageContextImpl.proprietaryEvaluate("${fn:escapeXml(cdtInfo.id)}", String.class, pageContext1, functionMap));
      out.write("_4\"\n\t\t\t\t\t\t\t\t\tclass=\"ireport-ui-text-ip-input\" maxlength=\"3\" />\n\t\t\t\t\t\t\t</li>\n\t\t\t\t\t\t\t</ul>\n\t\t\t\t\t</div>\n\t\t\t\t</div>\n\t\t\t</td>\n\t\t</tr>\n\t</tbody>\n</table>\n\n<script language=\"javascript\">\nComponent._PATH_ = \"/iReport/searchui/\";\n</script>\n\n");
      
      // Opens a function that runs at once, so configParams stays local to it.
      // iteratorConfigParams fills the object. The trailing script registers a trigger only when
      // triggerID was among the entries, then calls the ConditionMgr function named by the type
      // entry.
      out.write("\n\n<script type=\"text/javascript\">\n(function()\n{\n    var configParams = new Object();\n    ");
      if (iteratorConfigParams(pageContext1)) {
        return;
      }
      out.write("     \n    \n    if (configParams.triggerID){\n    \tConditionMgr.addTriggerConfig(configParams.triggerID, configParams.id);\n    }\n    ConditionMgr.functions[configParams.type](configParams);\n})();\n</script>\n");
      out.write("\n\n");
    }
    catch (Throwable t)
    {
      // SkipPageException means a tag ended the page on purpose, so it is swallowed rather than
      // reported.
      if (!(t instanceof SkipPageException))
      {
        JspWriter out = _jspx_out;
        // A buffer size of 0 means the writer is unbuffered and there is nothing to flush or
        // clear.
        if ((out != null) && (out.getBufferSize() != 0)) {
          try
          {
            // Once the response is committed the headers are already sent, so the buffered part is
            // flushed. Otherwise the buffer is cleared so the error output starts from an empty
            // page.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          }
          catch (IOException localIOException) {}
        }
        // The page context routes the exception to error handling. Without one, the throwable is
        // wrapped and rethrown.
        if (pageContext != null) {
          pageContext.handlePageException(t);
        } else {
          throw new ServletException(t);
        }
      }
    }
    finally
    {
      // Runs on every path, including the early returns after a skipped page.
      _jspxFactory.releasePageContext(pageContext);
    }
  }
  
  /**
   * Writes the OGNL value #cdtInfo.id into the label's id attribute. The parent is null because
   * the tag is not nested.
   */
  private boolean propertyCdtId(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    

    PropertyTag _jspx_th_s_property_0 = (PropertyTag)this.propertyValueNobodyPool.get(PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try
    {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      

      _jspx_th_s_property_0.setParent(null);
      

      _jspx_th_s_property_0.setValue("#cdtInfo.id");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      // 5 is Tag.SKIP_PAGE. On that path the handler is not handed back to the pool, and the
      // reused flag stays false.
      if (_jspx_th_s_property_0.doEndTag() == 5) {
        return true;
      }
      // The flag is set only after reuse succeeds. If reuse throws, releaseTag still sees false
      // and disposes of the handler.
      this.propertyValueNobodyPool.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    }
    finally
    {
      // Disposes of the handler through the instance manager when it was not handed back to the
      // pool.
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }
  
  /**
   * Runs the when and otherwise helpers in that order inside one choose tag. Only the first branch
   * that applies writes output, so exactly one form of the label appears.
   */
  private boolean chooseLabel(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    

    ChooseTag _jspx_th_c_choose_0 = (ChooseTag)this.choosePool.get(ChooseTag.class);
    boolean _jspx_th_c_choose_0_reused = false;
    try
    {
      _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
      

      _jspx_th_c_choose_0.setParent(null);
      int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
      // A nonzero start result means the body is evaluated. The loop repeats while doAfterBody
      // returns 2, the value of EVAL_BODY_AGAIN.
      if (_jspx_eval_c_choose_0 != 0) {
        do
        {
          out.write("\n\t            \t");
          if (whenLabelLong(_jspx_th_c_choose_0, _jspx_page_context)) {
            return true;
          }
          out.write("\n\t            \t");
          if (otherwiseLabel(_jspx_th_c_choose_0, _jspx_page_context)) {
            return true;
          }
          out.write("\n\t            ");
        } while (_jspx_th_c_choose_0.doAfterBody() == 2);
      }
      if (_jspx_th_c_choose_0.doEndTag() == 5) {
        return true;
      }
      this.choosePool.reuse(_jspx_th_c_choose_0);
      _jspx_th_c_choose_0_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_choose_0, _jsp_getInstanceManager(), _jspx_th_c_choose_0_reused);
    }
    return false;
  }
  
  private boolean whenLabelLong(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    

    WhenTag _jspx_th_c_when_0 = (WhenTag)this.whenTestPool.get(WhenTag.class);
    boolean _jspx_th_c_when_0_reused = false;
    try
    {
      _jspx_th_c_when_0.setPageContext(_jspx_page_context);
      

      // The when and otherwise tags reach their enclosing choose through this parent to agree on
      // which branch runs, so the parent must be set before doStartTag.
      _jspx_th_c_when_0.setParent((Tag)_jspx_th_c_choose_0);
      

      // The test compares the length of the raw label with the _IREPORT_LABEL_CUTLENGTH_ value.
      // For a 30-character label and a cut length of 20 the test is true, and the output is the
      // first 20 characters of the escaped label followed by "...". A label of exactly 20
      // characters falls through to otherwiseLabel.
      _jspx_th_c_when_0.setTest(
        ((Boolean)PageContextImpl.proprietaryEvaluate("${fn:length(cdtInfo.label) > _IREPORT_LABEL_CUTLENGTH_}", Boolean.class, (PageContext)_jspx_page_context, lengthMap)).booleanValue());
      
      int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
      if (_jspx_eval_c_when_0 != 0) {
        do
        {
          out.write("\n\t            \t\t");
          // The cut is counted on the escaped text, so an entity such as &amp; counts as several
          // characters toward the limit.
          out.write((String)PageContextImpl.proprietaryEvaluate("${fn:substring(fn:escapeXml(cdtInfo.label), 0, _IREPORT_LABEL_CUTLENGTH_) }", String.class, (PageContext)_jspx_page_context, functionMap));
          out.write("...\n\t            \t");
        } while (_jspx_th_c_when_0.doAfterBody() == 2);
      }
      if (_jspx_th_c_when_0.doEndTag() == 5) {
        return true;
      }
      this.whenTestPool.reuse(_jspx_th_c_when_0);
      _jspx_th_c_when_0_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_when_0, _jsp_getInstanceManager(), _jspx_th_c_when_0_reused);
    }
    return false;
  }
  
  /**
   * Writes the full escaped label. The choose parent allows this only when whenLabelLong did not
   * match.
   */
  private boolean otherwiseLabel(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    

    OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag)this.otherwisePool.get(OtherwiseTag.class);
    boolean _jspx_th_c_otherwise_0_reused = false;
    try
    {
      _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
      

      _jspx_th_c_otherwise_0.setParent((Tag)_jspx_th_c_choose_0);
      int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
      if (_jspx_eval_c_otherwise_0 != 0) {
        do
        {
          out.write("\n\t            \t\t");
          out.write((String)PageContextImpl.proprietaryEvaluate("${fn:escapeXml(cdtInfo.label)}", String.class, (PageContext)_jspx_page_context, functionMap));
          out.write("\n\t            \t");
        } while (_jspx_th_c_otherwise_0.doAfterBody() == 2);
      }
      if (_jspx_th_c_otherwise_0.doEndTag() == 5) {
        return true;
      }
      this.otherwisePool.reuse(_jspx_th_c_otherwise_0);
      _jspx_th_c_otherwise_0_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_otherwise_0, _jsp_getInstanceManager(), _jspx_th_c_otherwise_0_reused);
    }
    return false;
  }
  
  /**
   * The Struts text tag looks up the message key ipaddress.add and writes the text between the
   * brackets of the add link.
   */
  private boolean textAddLink(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    

    TextTag _jspx_th_s_text_0 = (TextTag)this.textNameNobodyPool.get(TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try
    {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      

      _jspx_th_s_text_0.setParent(null);
      

      _jspx_th_s_text_0.setName("ipaddress.add");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == 5) {
        return true;
      }
      this.textNameNobodyPool.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }
  
  /**
   * Iterates #cdtInfo and exposes each element as info. For each entry it writes one assignment,
   * so an entry with key k and value v becomes configParams['k'] ="v". If the collection is empty,
   * no assignments are written and configParams stays empty for the script that follows.
   */
  private boolean iteratorConfigParams(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    

    IteratorTag _jspx_th_s_iterator_0 = (IteratorTag)this.iteratorVarValuePool.get(IteratorTag.class);
    boolean _jspx_th_s_iterator_0_reused = false;
    try
    {
      _jspx_th_s_iterator_0.setPageContext(_jspx_page_context);
      

      _jspx_th_s_iterator_0.setParent(null);
      

      _jspx_th_s_iterator_0.setValue("#cdtInfo");
      

      _jspx_th_s_iterator_0.setVar("info");
      int _jspx_eval_s_iterator_0 = _jspx_th_s_iterator_0.doStartTag();
      if (_jspx_eval_s_iterator_0 != 0)
      {
        // 1 is EVAL_BODY_INCLUDE, which writes straight to the page. Any other nonzero result asks
        // for a buffered body, so a body writer is pushed here.
        if (_jspx_eval_s_iterator_0 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_iterator_0);
        }
        do
        {
          out.write("\n         configParams['");
          // Both property helpers get the iterator as parent and read #info, which the iterator
          // sets to the current element on each pass.
          if (propertyInfoKey(_jspx_th_s_iterator_0, _jspx_page_context)) {
            return true;
          }
          out.write("'] =\"");
          if (propertyInfoValue(_jspx_th_s_iterator_0, _jspx_page_context)) {
            return true;
          }
          out.write("\";\n    ");
        } while (_jspx_th_s_iterator_0.doAfterBody() == 2);
        // Pops the body writer pushed above. Without this, later page output would stay in the
        // iterator's buffer.
        if (_jspx_eval_s_iterator_0 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_iterator_0.doEndTag() == 5) {
        return true;
      }
      this.iteratorVarValuePool.reuse(_jspx_th_s_iterator_0);
      _jspx_th_s_iterator_0_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_iterator_0, _jsp_getInstanceManager(), _jspx_th_s_iterator_0_reused);
    }
    return false;
  }
  
  /**
   * Writes the current entry's key inside the single-quoted JavaScript property name.
   */
  private boolean propertyInfoKey(JspTag _jspx_th_s_iterator_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    // The tag writes through the page context's current writer. While the iterator buffers its
    // body, the key therefore goes into that buffer.
    JspWriter out = _jspx_page_context.getOut();
    

    PropertyTag _jspx_th_s_property_1 = (PropertyTag)this.propertyValueNobodyPool.get(PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try
    {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      

      _jspx_th_s_property_1.setParent((Tag)_jspx_th_s_iterator_0);
      

      _jspx_th_s_property_1.setValue("#info.key");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == 5) {
        return true;
      }
      this.propertyValueNobodyPool.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }
  
  /**
   * Writes the current entry's value between the double quotes of the JavaScript assignment.
   */
  private boolean propertyInfoValue(JspTag _jspx_th_s_iterator_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    

    PropertyTag _jspx_th_s_property_2 = (PropertyTag)this.propertyValueNobodyPool.get(PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try
    {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      

      _jspx_th_s_property_2.setParent((Tag)_jspx_th_s_iterator_0);
      

      _jspx_th_s_property_2.setValue("#info.value");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == 5) {
        return true;
      }
      this.propertyValueNobodyPool.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }
  
  /**
   * Runs once per class, before any instance serves a request, so the function maps, the factory
   * and the dependants are ready for _jspService.
   */
  static
  {
    functionMap = ProtectedFunctionMapper.getInstance();
    functionMap.mapFunction("fn:substring", Functions.class, "substring", new Class[] { String.class, Integer.TYPE, Integer.TYPE });
    functionMap.mapFunction("fn:escapeXml", Functions.class, "escapeXml", new Class[] { String.class });
    
    // The default factory supplies the page contexts and the application context used by
    // _jsp_getExpressionFactory.
    _jspxFactory = JspFactory.getDefaultFactory();
    
    // Sized for its one entry, the included configParams page.
    _jspx_dependants = new HashMap(1);
    _jspx_dependants.put("/WEB-INF/pages/iReport/searchui/component/inc/configParams.jsp", Long.valueOf(1603523940000L));
  }
}
