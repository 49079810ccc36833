/*
 * Serves an HTML dialog for setting a cluster key password on one managed object, identified by
 * the "moid" value. _jspService writes the static markup and script in document order and calls
 * one private helper per custom tag. Each helper takes a handler from its pool, sets its
 * attributes, runs the start and end calls and returns true if the tag asked to skip the rest of
 * the page; every caller then returns at once. The pools are created in _jspInit and released in
 * _jspDestroy, so _jspInit must run before any request. In the browser, save() first sends the
 * object id to an existence-check URL, and only on success submits the form to the save URL,
 * showing a success or failure message based on the reply text.
 */
package com.hs.jspPages.WEB_002dINF.pages.secne;

import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.SecoPasswordTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.WindowTag;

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
import javax.servlet.jsp.tagext.IterationTag;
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
import org.apache.struts2.views.jsp.ui.HiddenTag;
import org.apache.tomcat.InstanceManager;

public final class SecNEEditClusterKey_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Shared factory that hands out and takes back page contexts and gives access to the application
   * context used for the expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Maps each included file path to a last-modified stamp; getDependants returns it so the runtime
   * can tell whether the included header has changed. It is filled once by the static block below.
   */
  private static Map<String, Long> _jspx_dependants;

  static {
    // Capacity 1 fits the single entry that follows.
    _jspx_dependants = new HashMap<String, Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", 1603523941000L);
  }

  /**
   * One pool per tag class and attribute set; handlers with the same set share a pool, so text_1
   * through text_6 all draw from the text pool and both buttons draw from the button pool. Every
   * pool stays null until _jspInit runs.
   */
  private TagHandlerPool _jspx_tagPool_swebhead_extend;
  private TagHandlerPool _jspx_tagPool_text_name_nobody;
  private TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private TagHandlerPool _jspx_tagPool_s_url_value_includeParams_nobody;
  private TagHandlerPool _jspx_tagPool_window;
  private TagHandlerPool _jspx_tagPool_form_name_id_focus_onEnter;
  private TagHandlerPool _jspx_tagPool_s_hidden_name_id_nobody;
  private TagHandlerPool _jspx_tagPool_secopassword_validator_required_name_minlength_minLengthText_maxlength_id_disabled_blankText;
  private TagHandlerPool _jspx_tagPool_buttonArea;
  private TagHandlerPool _jspx_tagPool_button_value_id_onclick_nobody;

  /**
   * Both lazy fields are volatile so that the double-checked locking below publishes a fully built
   * object to threads that read it without the lock.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  private volatile InstanceManager _jsp_instancemanager;

  public Map<String, Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * The first caller builds the factory under the lock; later callers see a non-null value and
   * skip locking. The second null check stops two racing threads from each building one.
   */
  public ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Built lazily in the same way; every tag helper's finally block calls this to hand its handler
   * to releaseTag.
   */
  public InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Must complete before any call to _jspService, because each helper calls get() on these pools;
   * the order in which they are created does not matter.
   */
  public void _jspInit() {
    _jspx_tagPool_swebhead_extend = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_text_name_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_window = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_form_name_id_focus_onEnter = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_secopassword_validator_required_name_minlength_minLengthText_maxlength_id_disabled_blankText = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_buttonArea = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_button_value_id_onclick_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by each pool; no helper may run after this, since the pools are not
   * recreated.
   */
  public void _jspDestroy() {
    _jspx_tagPool_swebhead_extend.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_text_name_nobody.release();
    _jspx_tagPool_s_url_value_includeParams_nobody.release();
    _jspx_tagPool_window.release();
    _jspx_tagPool_form_name_id_focus_onEnter.release();
    _jspx_tagPool_s_hidden_name_id_nobody.release();
    _jspx_tagPool_secopassword_validator_required_name_minlength_minLengthText_maxlength_id_disabled_blankText.release();
    _jspx_tagPool_buttonArea.release();
    _jspx_tagPool_button_value_id_onclick_nobody.release();
  }

  /**
   * Writes the whole page into the buffered page writer, stopping early if any tag helper reports
   * a skip-page request.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    final PageContext pageContext;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Set before any output so the UTF-8 charset applies to the response writer.
      response.setContentType("text/html;charset=UTF-8");
      // No error page URL, a session is requested, an 8192-byte buffer and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n\t<head>\n\t\t");
      // Each helper returns true only when its tag's doEndTag returned SKIP_PAGE; returning here
      // ends output, and the finally block still releases the page context.
      if (_jspx_meth_swebhead_0(_jspx_page_context))
        return;
      // The moid value is written inside a JavaScript string literal, so the script's moId is
      // whatever text the property tag outputs.
      out.write("\n\t\t<script type=\"text/javascript\">\n            \n            var moId = \"");
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      out.write("\";\n            var SAVE_LOGIP_SUCCESS = \"");
      // The two messages are stored in script variables so the Ajax callbacks below can show them
      // later without another server call.
      if (_jspx_meth_text_1(_jspx_page_context))
        return;
      out.write("\";\n            var SAVE_LOGIP_FAILURE = \"");
      if (_jspx_meth_text_2(_jspx_page_context))
        return;
      // save() stops without sending anything when form validation returns a message; otherwise it
      // requests the URL written by s_url_0, passing moId.
      out.write("\";\n\t\t\t\n            function save()\n            {\n            \tvar form = document.getElementById(\"logIpForm\");\n                var retMessage = LegoTag.validFormResult(form, true, true);\n                if (retMessage) \n                {\n\t                 return false;\n                }\n                \n                var url = '");
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      // The save request runs only inside the first request's success callback, so the form is
      // posted together with moid only after the check succeeds. A reply containing "success"
      // shows the success text; otherwise one containing "failure" shows the failure text, and a
      // reply with neither shows nothing.
      out.write("';\n                LegoTag.Ajax.request( \n                {\n                    url : url,\n                    params : {\n\t\t\t\t\t\tmoId : moId\n\t\t\t\t\t},\n                    success : function(response) \n                    {\n                        var form = document.getElementById(\"logIpForm\");\n                        var saveUrl = WEB_ROOT_ABS_PATH + \"/secne/NEProtocol/saveClusterKey.do\";\n                        LegoTag.Ajax.request( \n                        {\n                            url : saveUrl,\n                            form : form,\n                            params : {\n                            \tmoid : moId\n                            \t},\n                            success : function(response)\n                            {\n                                var info = response.responseText;\n                                \n                                if (info.indexOf(\"success\") > -1 ) \n                                {\n                                    LegoTag.Msg.succeed(SAVE_LOGIP_SUCCESS);\n                                }else if (info.indexOf(\"failure\")> -1)\n");
      out.write("                                {\n                               \t \tLegoTag.Msg.failed(SAVE_LOGIP_FAILURE);\n                                }\n                            }\n                        });\n                    }\n                });\n            }\n            function setKeyFocus(){\n\t\t\t\ttry{\n\t\t\t\t\tdocument.getElementById(\"logIpForm\").focus();\n\t\t\t\t}catch(e){\n\t\t\t\t\tsetTimeout(setKeyFocus,100);\n\t\t\t\t}\n\t\t\t}\n            \n            function closeWindow()\n            {\n                parent.LegoTag.getSelfWindow().close()\n            }\n            \n            function pwdConfirm2(obj) {\n                var val = obj.value;\n                var reg=new RegExp(\"[a-zA-Z]+\",\"ig\");\n                var reg1=new RegExp(\"[0-9]+\",\"ig\");\n\t\t\t\tvar reg2=new RegExp(\"[=|\\-|_|!|@|#|$|%|\\*|\\^|||:|;|\\,|\\.|/|\\'|\\+|\\}|\\{|&]+\",\"ig\");\n\t\t\t\tvar reg3=/^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|/|'|+|}|{|&]+$/g;\n                var deviceType= LegoTag.getCombValue(\"deviceTypeCombobox\");\n                if(deviceType = 7 && val == \"\")\n");
      out.write("                {\n                \treturn true;\t\n                }\n                if(val.indexOf(\" \")>=0)\n                {\n                    var ts = '");
      // This message is returned from pwdConfirm2 when the value contains a space; a string result
      // tells the validator the check failed.
      if (_jspx_meth_text_3(_jspx_page_context))
        return;
      out.write("';\n                    return ts;\n                }\n\t\t\t\tif(!reg.test(val) || !reg1.test(val) || !reg2.test(val) || !reg3.test(val))\n                {\n                \tvar ts = '");
      // This message is returned when any of the four patterns fails to match. For example,
      // "Abc123" has letters and digits but no listed special character, so reg2 fails and this
      // text is returned; "Abc123!" passes all four and the function returns true.
      if (_jspx_meth_text_4(_jspx_page_context))
        return;
      out.write("';\n                    return ts;\n                }\n                return true;\n\t\t\t}\n\t\t</script>\n\t</head>\n\n\t<body>\n\t\t");
      // The window tag encloses the form and the button area, which are rendered inside its body.
      if (_jspx_meth_window_0(_jspx_page_context))
        return;
      out.write("\n\t</body>\n</html>\n");
    } catch (Throwable t) {
      // A SkipPageException means a tag ended the page on purpose, so it is dropped without error
      // handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // If the response is already committed, buffered output can only be flushed; otherwise
        // partial output is discarded so error handling starts from an empty buffer. IOExceptions
        // from this step are ignored so the original throwable is still handled.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (IOException e) {}
        // The page context routes the throwable to the container's error handling; if the context
        // was never obtained, the throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on normal completion, early return and exceptions alike, so the page context is
      // always returned to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the page head block with extend "all". The reused flag becomes true only after the
   * handler ends normally and goes back to its pool; on SKIP_PAGE or an exception it stays false,
   * so releaseTag disposes of the handler instead of keeping it. Every helper below follows the
   * same pattern.
   */
  private boolean _jspx_meth_swebhead_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    SwebHeadTag _jspx_th_swebhead_0 = (SwebHeadTag) _jspx_tagPool_swebhead_extend.get(SwebHeadTag.class);
      boolean __jspx_th_swebhead_0_reused = false;
      try {
        _jspx_th_swebhead_0.setPageContext(_jspx_page_context);
        _jspx_th_swebhead_0.setParent(null);
        _jspx_th_swebhead_0.setExtend("all");
        _jspx_th_swebhead_0.doStartTag();
        if (_jspx_th_swebhead_0.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_swebhead_extend.reuse(_jspx_th_swebhead_0);
        __jspx_th_swebhead_0_reused = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_swebhead_0, _jsp_getInstanceManager(), __jspx_th_swebhead_0_reused);
      }
    return false;
  }

  /**
   * Outputs the value of the "moid" expression, which lands inside the moId script variable.
   */
  private boolean _jspx_meth_s_property_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    PropertyTag _jspx_th_s_property_0 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
      boolean __jspx_th_s_property_0_reused = false;
      try {
        _jspx_th_s_property_0.setPageContext(_jspx_page_context);
        _jspx_th_s_property_0.setParent(null);
        _jspx_th_s_property_0.setValue("moid");
        _jspx_th_s_property_0.doStartTag();
        if (_jspx_th_s_property_0.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
        __jspx_th_s_property_0_reused = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), __jspx_th_s_property_0_reused);
      }
    return false;
  }

  /**
   * Outputs the localized text for the save-success key, stored in SAVE_LOGIP_SUCCESS.
   */
  private boolean _jspx_meth_text_1(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_1 = (TextTag) _jspx_tagPool_text_name_nobody.get(TextTag.class);
      boolean __jspx_th_text_1_reused = false;
      try {
        _jspx_th_text_1.setPageContext(_jspx_page_context);
        _jspx_th_text_1.setParent(null);
        _jspx_th_text_1.setName("vsm.secne.ddos.device.clusterPwd.save.success");
        _jspx_th_text_1.doStartTag();
        if (_jspx_th_text_1.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_1);
        __jspx_th_text_1_reused = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_text_1, _jsp_getInstanceManager(), __jspx_th_text_1_reused);
      }
    return false;
  }

  /**
   * Outputs the localized text for the save-failure key, stored in SAVE_LOGIP_FAILURE.
   */
  private boolean _jspx_meth_text_2(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_2 = (TextTag) _jspx_tagPool_text_name_nobody.get(TextTag.class);
      boolean __jspx_th_text_2_reused = false;
      try {
        _jspx_th_text_2.setPageContext(_jspx_page_context);
        _jspx_th_text_2.setParent(null);
        _jspx_th_text_2.setName("vsm.secne.ddos.device.clusterPwd.save.failure");
        _jspx_th_text_2.doStartTag();
        if (_jspx_th_text_2.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_2);
        __jspx_th_text_2_reused = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_text_2, _jsp_getInstanceManager(), __jspx_th_text_2_reused);
      }
    return false;
  }

  /**
   * Builds the existence-check URL that save() requests first; includeParams "none" keeps the
   * current request's parameters out of the generated URL.
   */
  private boolean _jspx_meth_s_url_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    URLTag _jspx_th_s_url_0 = (URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(URLTag.class);
      boolean __jspx_th_s_url_0_reused = false;
      try {
        _jspx_th_s_url_0.setPageContext(_jspx_page_context);
        _jspx_th_s_url_0.setParent(null);
        _jspx_th_s_url_0.setValue("/VSM-SecNE-UI/isNEExist.do");
        _jspx_th_s_url_0.setIncludeParams("none");
        _jspx_th_s_url_0.doStartTag();
        if (_jspx_th_s_url_0.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_0);
        __jspx_th_s_url_0_reused = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), __jspx_th_s_url_0_reused);
      }
    return false;
  }

  /**
   * Outputs the no-space message that pwdConfirm2 returns for values containing a space.
   */
  private boolean _jspx_meth_text_3(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_3 = (TextTag) _jspx_tagPool_text_name_nobody.get(TextTag.class);
      boolean __jspx_th_text_3_reused = false;
      try {
        _jspx_th_text_3.setPageContext(_jspx_page_context);
        _jspx_th_text_3.setParent(null);
        _jspx_th_text_3.setName("lego.ver.usr.notspace");
        _jspx_th_text_3.doStartTag();
        if (_jspx_th_text_3.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_3);
        __jspx_th_text_3_reused = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_text_3, _jsp_getInstanceManager(), __jspx_th_text_3_reused);
      }
    return false;
  }

  /**
   * Outputs the complexity message that pwdConfirm2 returns when a pattern check fails.
   */
  private boolean _jspx_meth_text_4(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_4 = (TextTag) _jspx_tagPool_text_name_nobody.get(TextTag.class);
      boolean __jspx_th_text_4_reused = false;
      try {
        _jspx_th_text_4.setPageContext(_jspx_page_context);
        _jspx_th_text_4.setParent(null);
        _jspx_th_text_4.setName("vsm.secne.ddos.community.complexity");
        _jspx_th_text_4.doStartTag();
        if (_jspx_th_text_4.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_4);
        __jspx_th_text_4_reused = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_text_4, _jsp_getInstanceManager(), __jspx_th_text_4_reused);
      }
    return false;
  }

  /**
   * Renders the window and, inside its body, the form and the button area. If doStartTag returns
   * neither SKIP_BODY nor EVAL_BODY_INCLUDE, output goes to a body buffer owned by the tag, and
   * the loop repeats the body while doAfterBody asks for it again.
   */
  private boolean _jspx_meth_window_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    WindowTag _jspx_th_window_0 = (WindowTag) _jspx_tagPool_window.get(WindowTag.class);
      boolean __jspx_th_window_0_reused = false;
      try {
        _jspx_th_window_0.setPageContext(_jspx_page_context);
        _jspx_th_window_0.setParent(null);
        int _jspx_eval_window_0 = _jspx_th_window_0.doStartTag();
        if (_jspx_eval_window_0 != Tag.SKIP_BODY) {
          if (_jspx_eval_window_0 != Tag.EVAL_BODY_INCLUDE) {
            // From here writes go into the tag's body content, not the page; the popBody below
            // must pair with this push to restore the enclosing writer.
            out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_window_0);
          }
          do {
            out.write("\n\t\t");
            // Children receive the window handler as their parent so they can find their enclosing
            // tag.
            if (_jspx_meth_form_0(_jspx_th_window_0, _jspx_page_context))
              return true;
            out.write("\n\t\t");
            if (_jspx_meth_buttonArea_0(_jspx_th_window_0, _jspx_page_context))
              return true;
            out.write("\n\t\t");
          } while (_jspx_th_window_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          if (_jspx_eval_window_0 != Tag.EVAL_BODY_INCLUDE) {
            pageContext.popBody();
          }
        }
        if (_jspx_th_window_0.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_window.reuse(_jspx_th_window_0);
        __jspx_th_window_0_reused = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_window_0, _jsp_getInstanceManager(), __jspx_th_window_0_reused);
      }
    return false;
  }

  /**
   * Renders the form named and identified "logIpForm", the id that save() and setKeyFocus look up.
   * Pressing Enter in the form calls save(), and the focus attribute names "clusterKeyPVer".
   */
  private boolean _jspx_meth_form_0(JspTag _jspx_th_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    FormTag _jspx_th_form_0 = (FormTag) _jspx_tagPool_form_name_id_focus_onEnter.get(FormTag.class);
      boolean __jspx_th_form_0_reused = false;
      try {
        _jspx_th_form_0.setPageContext(_jspx_page_context);
        _jspx_th_form_0.setParent((Tag) _jspx_th_window_0);
        _jspx_th_form_0.setName("logIpForm");
        _jspx_th_form_0.setId("logIpForm");
        _jspx_th_form_0.setFocus("clusterKeyPVer");
        _jspx_th_form_0.setOnEnter("save()");
        int _jspx_eval_form_0 = _jspx_th_form_0.doStartTag();
        if (_jspx_eval_form_0 != Tag.SKIP_BODY) {
          if (_jspx_eval_form_0 != Tag.EVAL_BODY_INCLUDE) {
            out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_form_0);
          }
          do {
            out.write("\n\t\t");
            if (_jspx_meth_hidden_0(_jspx_th_form_0, _jspx_page_context))
              return true;
            // The first table row has empty cells that fix the column widths; the second row holds
            // the label and the password input.
            out.write("\n\t\t\t<table class=\"tag-win-table\" id=\"tabs\">\n\t\t\t\t<tr>\n\t\t\t\t\t<th width=\"15%\"></th>\n\t\t\t\t\t<td width=\"30%\"></td>\n\t\t\t\t\t<th width=\"25%\"></th>\n\t\t\t\t\t<td width=\"35%\"></td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t  <th width=\"15%\" id=\"logPwd_label\">\n                       ");
            if (_jspx_meth_text_5(_jspx_th_form_0, _jspx_page_context))
              return true;
            out.write("\n                             ");
            if (_jspx_meth_text_6(_jspx_th_form_0, _jspx_page_context))
              return true;
            out.write("\n                  </th>\n                  <td width=\"35%\" id=\"logPasswordtxt\">\n\t\t\t\t\t");
            // Places the password input in the second cell of the labelled row.
            if (_jspx_meth_secopassword_0(_jspx_th_form_0, _jspx_page_context))
              return true;
            out.write("\n                  </td>\n\t\t       </tr>\n\t\t\t</table>\n\t\t");
          } while (_jspx_th_form_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          if (_jspx_eval_form_0 != Tag.EVAL_BODY_INCLUDE) {
            pageContext.popBody();
          }
        }
        if (_jspx_th_form_0.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_form_name_id_focus_onEnter.reuse(_jspx_th_form_0);
        __jspx_th_form_0_reused = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_form_0, _jsp_getInstanceManager(), __jspx_th_form_0_reused);
      }
    return false;
  }

  /**
   * Adds a hidden field named and identified "deviceType", which is submitted with the form
   * fields.
   */
  private boolean _jspx_meth_hidden_0(JspTag _jspx_th_form_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    HiddenTag _jspx_th_hidden_0 = (HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(HiddenTag.class);
      boolean __jspx_th_hidden_0_reused = false;
      try {
        _jspx_th_hidden_0.setPageContext(_jspx_page_context);
        _jspx_th_hidden_0.setParent((Tag) _jspx_th_form_0);
        _jspx_th_hidden_0.setName("deviceType");
        _jspx_th_hidden_0.setId("deviceType");
        _jspx_th_hidden_0.doStartTag();
        if (_jspx_th_hidden_0.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_hidden_0);
        __jspx_th_hidden_0_reused = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_hidden_0, _jsp_getInstanceManager(), __jspx_th_hidden_0_reused);
      }
    return false;
  }

  /**
   * The label is built from two outputs: the cluster password text here and a colon from text_6.
   */
  private boolean _jspx_meth_text_5(JspTag _jspx_th_form_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_5 = (TextTag) _jspx_tagPool_text_name_nobody.get(TextTag.class);
      boolean __jspx_th_text_5_reused = false;
      try {
        _jspx_th_text_5.setPageContext(_jspx_page_context);
        _jspx_th_text_5.setParent((Tag) _jspx_th_form_0);
        _jspx_th_text_5.setName("vsm.secne.ddos.device.clusterPwd");
        _jspx_th_text_5.doStartTag();
        if (_jspx_th_text_5.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_5);
        __jspx_th_text_5_reused = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_text_5, _jsp_getInstanceManager(), __jspx_th_text_5_reused);
      }
    return false;
  }

  /**
   * Outputs the localized colon that ends the label.
   */
  private boolean _jspx_meth_text_6(JspTag _jspx_th_form_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_6 = (TextTag) _jspx_tagPool_text_name_nobody.get(TextTag.class);
      boolean __jspx_th_text_6_reused = false;
      try {
        _jspx_th_text_6.setPageContext(_jspx_page_context);
        _jspx_th_text_6.setParent((Tag) _jspx_th_form_0);
        _jspx_th_text_6.setName("lego.lab.com.colon");
        _jspx_th_text_6.doStartTag();
        if (_jspx_th_text_6.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_text_name_nobody.reuse(_jspx_th_text_6);
        __jspx_th_text_6_reused = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_text_6, _jsp_getInstanceManager(), __jspx_th_text_6_reused);
      }
    return false;
  }

  /**
   * Renders the password input named "logPwd", the parameter the form carries to the save URL. It
   * is optional, with lengths from 6 to 64, and its messages come from getText expressions. The
   * validator calls pwdConfirm2 from the head script, so the client check depends on that function
   * being defined on the page.
   */
  private boolean _jspx_meth_secopassword_0(JspTag _jspx_th_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    SecoPasswordTag _jspx_th_secopassword_0 = (SecoPasswordTag) _jspx_tagPool_secopassword_validator_required_name_minlength_minLengthText_maxlength_id_disabled_blankText.get(SecoPasswordTag.class);
      boolean __jspx_th_secopassword_0_reused = false;
      try {
        _jspx_th_secopassword_0.setPageContext(_jspx_page_context);
        _jspx_th_secopassword_0.setParent((Tag) _jspx_th_form_0);
        _jspx_th_secopassword_0.setRequired("false");
        _jspx_th_secopassword_0.setName("logPwd");
        _jspx_th_secopassword_0.setMinlength("6");
        _jspx_th_secopassword_0.setMinLengthText("%{getText('vsm.secne.ddos.community.log.complex')}");
        _jspx_th_secopassword_0.setMaxlength("64");
        _jspx_th_secopassword_0.setId("logPwd");
        _jspx_th_secopassword_0.setDisabled("false");
        _jspx_th_secopassword_0.setBlankText("%{getText('lego.ver.com.required')}");
        _jspx_th_secopassword_0.setValidator("pwdConfirm2()");
        int _jspx_eval_secopassword_0 = _jspx_th_secopassword_0.doStartTag();
        if (_jspx_eval_secopassword_0 != Tag.SKIP_BODY) {
          if (_jspx_eval_secopassword_0 != Tag.EVAL_BODY_INCLUDE) {
            out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_secopassword_0);
          }
          do {
            // The body holds only whitespace, yet it is still written into the tag's body each
            // time the loop runs.
            out.write("\n\t\t\t\t   ");
          } while (_jspx_th_secopassword_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          if (_jspx_eval_secopassword_0 != Tag.EVAL_BODY_INCLUDE) {
            pageContext.popBody();
          }
        }
        if (_jspx_th_secopassword_0.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_secopassword_validator_required_name_minlength_minLengthText_maxlength_id_disabled_blankText.reuse(_jspx_th_secopassword_0);
        __jspx_th_secopassword_0_reused = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_secopassword_0, _jsp_getInstanceManager(), __jspx_th_secopassword_0_reused);
      }
    return false;
  }

  /**
   * Renders the button area holding the save and close buttons, with the same body handling as the
   * window tag.
   */
  private boolean _jspx_meth_buttonArea_0(JspTag _jspx_th_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ButtonAreaTag _jspx_th_buttonArea_0 = (ButtonAreaTag) _jspx_tagPool_buttonArea.get(ButtonAreaTag.class);
      boolean __jspx_th_buttonArea_0_reused = false;
      try {
        _jspx_th_buttonArea_0.setPageContext(_jspx_page_context);
        _jspx_th_buttonArea_0.setParent((Tag) _jspx_th_window_0);
        int _jspx_eval_buttonArea_0 = _jspx_th_buttonArea_0.doStartTag();
        if (_jspx_eval_buttonArea_0 != Tag.SKIP_BODY) {
          if (_jspx_eval_buttonArea_0 != Tag.EVAL_BODY_INCLUDE) {
            out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_buttonArea_0);
          }
          do {
            out.write("\n\t\t\t\t");
            if (_jspx_meth_button_0(_jspx_th_buttonArea_0, _jspx_page_context))
              return true;
            out.write("\n\t\t\t\t");
            if (_jspx_meth_button_1(_jspx_th_buttonArea_0, _jspx_page_context))
              return true;
            out.write("\n\t\t\t");
          } while (_jspx_th_buttonArea_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          if (_jspx_eval_buttonArea_0 != Tag.EVAL_BODY_INCLUDE) {
            pageContext.popBody();
          }
        }
        if (_jspx_th_buttonArea_0.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_buttonArea.reuse(_jspx_th_buttonArea_0);
        __jspx_th_buttonArea_0_reused = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_buttonArea_0, _jsp_getInstanceManager(), __jspx_th_buttonArea_0_reused);
      }
    return false;
  }

  /**
   * The save button calls save(), the same function the form runs on Enter, so both paths go
   * through the same validation and the same two-step request.
   */
  private boolean _jspx_meth_button_0(JspTag _jspx_th_buttonArea_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    ButtonTag _jspx_th_button_0 = (ButtonTag) _jspx_tagPool_button_value_id_onclick_nobody.get(ButtonTag.class);
      boolean __jspx_th_button_0_reused = false;
      try {
        _jspx_th_button_0.setPageContext(_jspx_page_context);
        _jspx_th_button_0.setParent((Tag) _jspx_th_buttonArea_0);
        _jspx_th_button_0.setValue("%{getText('vsm.secne.ddos.device.clusterPwd.save')}");
        _jspx_th_button_0.setId("btnConfirm");
        _jspx_th_button_0.setOnclick("save()");
        _jspx_th_button_0.doStartTag();
        if (_jspx_th_button_0.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_button_value_id_onclick_nobody.reuse(_jspx_th_button_0);
        __jspx_th_button_0_reused = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_button_0, _jsp_getInstanceManager(), __jspx_th_button_0_reused);
      }
    return false;
  }

  /**
   * The close button calls closeWindow(), which closes the enclosing window through the parent
   * frame's LegoTag object without sending anything.
   */
  private boolean _jspx_meth_button_1(JspTag _jspx_th_buttonArea_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    ButtonTag _jspx_th_button_1 = (ButtonTag) _jspx_tagPool_button_value_id_onclick_nobody.get(ButtonTag.class);
      boolean __jspx_th_button_1_reused = false;
      try {
        _jspx_th_button_1.setPageContext(_jspx_page_context);
        _jspx_th_button_1.setParent((Tag) _jspx_th_buttonArea_0);
        _jspx_th_button_1.setValue("%{getText('lego.lab.com.close')}");
        _jspx_th_button_1.setId("btnCancel");
        _jspx_th_button_1.setOnclick("closeWindow()");
        _jspx_th_button_1.doStartTag();
        if (_jspx_th_button_1.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_button_value_id_onclick_nobody.reuse(_jspx_th_button_1);
        __jspx_th_button_1_reused = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_button_1, _jsp_getInstanceManager(), __jspx_th_button_1_reused);
      }
    return false;
  }
}
