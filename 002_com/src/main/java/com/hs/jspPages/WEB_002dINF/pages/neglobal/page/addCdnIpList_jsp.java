/*
 * Serves the dialog page for adding one entry to a CDN IP list. The page's head holds localized
 * messages copied into JavaScript variables, plus client-side checks and an AJAX submit. Its body
 * is a window tag containing a form and an OK/Cancel button area. _jspService writes the page top
 * to bottom and calls one private helper per custom tag. Each helper borrows a handler from a
 * TagHandlerPool field, sets its attributes, runs doStartTag/doEndTag, and returns true when the
 * tag asks to skip the rest of the page, which every caller turns into an immediate return. The
 * pools are created in _jspInit and released in _jspDestroy, so requests depend on _jspInit having
 * run first.
 */
package com.hs.jspPages.WEB_002dINF.pages.neglobal.page;

import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.NumberFieldTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.TextFieldTag;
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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;
import org.apache.tomcat.InstanceManager;

/**
 * HttpJspBase gives the container entry points: _jspInit once, _jspService for each request, and
 * _jspDestroy at shutdown. JspSourceDependent lets the container ask getDependants which other
 * page sources this one includes.
 */
public final class addCdnIpList_jsp
  extends HttpJspBase
  implements JspSourceDependent
{
  /**
   * Shared by all requests. It hands out and takes back the PageContext for each call of
   * _jspService, and it supplies the application context from which the EL expression factory is
   * read.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();
  /**
   * Maps each included page path to a Long value. It is filled once in the static block below and
   * returned unchanged by getDependants.
   */
  private static Map<String, Long> _jspx_dependants;
  /**
   * Each pool keeps reusable handler instances for one tag name with one exact set of attributes.
   * Tags share a pool only when both the tag and the attribute set match. This pool serves the
   * single lego head tag, which takes no attributes and has no body.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fhead_005fnobody;
  /**
   * All thirty s:text helpers borrow from this one pool, because each sets only the name attribute
   * and has no body. Head helpers and form helpers alike take their TextTag from here.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;
  /**
   * Holds the lego window handler that wraps the whole body of the page.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fwindow;
  /**
   * Holds the form handler configured with id, name, focus and onEnter.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fname_005fid_005ffocus;
  /**
   * Used by the deviceId hidden field, which sets name and id but no value. It is a separate pool
   * from the next one because the attribute sets differ.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody;
  /**
   * Used by the maskType hidden field, which also sets an explicit value of "0".
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody;
  /**
   * Serves only the ipAddress text field, the one text field that sets maxlength and does not set
   * disabled.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005frequired_005fname_005fmaxlength_005fid_005fnobody;
  /**
   * Serves the mask number field, whose attribute set includes minValue, maxValue and maxlength.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005frequired_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fnobody;
  /**
   * The startIp and endIp fields share this pool because both set width, required, name, id and
   * disabled.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005frequired_005fname_005fid_005fdisabled_005fnobody;
  /**
   * Holds the button area handler that groups the two dialog buttons.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fbuttonArea;
  /**
   * The OK and Cancel buttons share this pool because each sets exactly value, onclick and id.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody;
  /**
   * Filled lazily by _jsp_getExpressionFactory. The field is volatile so that a thread reading it
   * outside the lock sees a fully set reference.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  /**
   * Filled lazily by _jsp_getInstanceManager. Every helper's finally block reads it through that
   * accessor to release or destroy tag handlers.
   */
  private volatile InstanceManager _jsp_instancemanager;
  
  /**
   * Runs once when the class loads, before any instance can answer getDependants.
   */
  static
  {
    // Initial capacity 1, because exactly one dependency is recorded.
    _jspx_dependants = new HashMap(1);
    
    // Records the included header page so the container can tell that this page depends on it.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603719050000L));
  }
  
  /**
   * Returns the static map itself rather than a copy, so every caller and every instance sees the
   * same object.
   */
  public Map<String, Long> getDependants()
  {
    return _jspx_dependants;
  }
  
  /**
   * Uses double-checked locking. The unlocked null test keeps later calls cheap, and the second
   * test inside the lock stops two threads from both building the factory. It needs
   * getServletConfig to be available, so it works only after the servlet has been initialized.
   */
  public ExpressionFactory _jsp_getExpressionFactory()
  {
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
  
  /**
   * Uses the same double-checked pattern as the expression factory. The returned InstanceManager
   * is passed to JspRuntimeLibrary.releaseTag by every tag helper, so the first helper to finish
   * triggers its creation.
   */
  public InstanceManager _jsp_getInstanceManager()
  {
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
   * Creates the eleven pools, one per field, all from the same servlet config. A helper that runs
   * before this would call get on a null pool and fail, so the container must call _jspInit before
   * the first _jspService.
   */
  public void _jspInit()
  {
    this._005fjspx_005ftagPool_005flego_005fhead_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005flego_005fwindow = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fname_005fid_005ffocus = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005frequired_005fname_005fmaxlength_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005flego_005fnumberfield_0026_005frequired_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005frequired_005fname_005fid_005fdisabled_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005flego_005fbuttonArea = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }
  
  /**
   * Releases all eleven pools, which lets them release the handlers they still hold. No request
   * may use the pools after this.
   */
  public void _jspDestroy()
  {
    this._005fjspx_005ftagPool_005flego_005fhead_005fnobody.release();
    this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.release();
    this._005fjspx_005ftagPool_005flego_005fwindow.release();
    this._005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fname_005fid_005ffocus.release();
    this._005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.release();
    this._005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody.release();
    this._005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005frequired_005fname_005fmaxlength_005fid_005fnobody.release();
    this._005fjspx_005ftagPool_005flego_005fnumberfield_0026_005frequired_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fnobody.release();
    this._005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005frequired_005fname_005fid_005fdisabled_005fnobody.release();
    this._005fjspx_005ftagPool_005flego_005fbuttonArea.release();
    this._005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.release();
  }
  
  /**
   * Writes the whole response in document order: the head tag, twenty-one message strings spliced
   * into script variables, the static script functions, and then the window tag. Any helper that
   * returns true means a tag asked to skip the page, so the method returns at once. The finally
   * block still releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    Object page = this;
    JspWriter out = null;
    PageContext pageContext = null;
    try
    {
      // The content type and charset are set before the page context and writer are obtained, so
      // the writer encodes the output as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, no session (false), an 8192-byte output buffer, and
      // auto-flush when that buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      
      // These two calls have their results discarded; they have no effect on the output.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();
      
      // The character code 10 is a newline, so these three calls emit blank lines before the
      // markup.
      out.write(10);
      out.write(10);
      out.write(10);
      out.write("\n");
      out.write("<html>\n");
      out.write("\t<head>\n");
      out.write("\t\t");
      // The lego head tag writes its own head content before the script block that follows.
      if (_jspx_meth_lego_005fhead_005f0(pageContext)) {
        return;
      }
      out.write("\n");
      out.write("\t\t<script type=\"text/javascript\"\n");
      out.write("\t\t\tsrc=\"/struts/ext/resources/js/legotag-action.js\"></script>\n");
      out.write("\t\t<script type=\"text/javascript\">\n");
      // Each variable below follows the same pattern. The text up to the opening quote is written,
      // the matching s:text helper writes the localized message, and then the closing quote and
      // semicolon are written. Helper numbers 0 to 20 follow the order of the variables.
      out.write("\t\tvar TIP_INFO = '");
      if (_jspx_meth_s_005ftext_005f0(pageContext)) {
        return;
      }
      out.write("';\n");
      out.write("\t     var IP_FIRST_BYTE_INVLID_INFO = '");
      if (_jspx_meth_s_005ftext_005f1(pageContext)) {
        return;
      }
      out.write("';\n");
      out.write("\t    var NET_MASK_INVALID_INFO = '");
      if (_jspx_meth_s_005ftext_005f2(pageContext)) {
        return;
      }
      out.write("';\n");
      out.write("\t    var CREATE_FAILES='");
      if (_jspx_meth_s_005ftext_005f3(pageContext)) {
        return;
      }
      out.write("';\n");
      out.write("\t\t\n");
      out.write("\t\tvar IPSHOWSTYLE_SINGLE_IP = '");
      if (_jspx_meth_s_005ftext_005f4(pageContext)) {
        return;
      }
      out.write("';\n");
      out.write("\t\tvar IPSHOWSTYLE_SINGLE_MASK = '");
      if (_jspx_meth_s_005ftext_005f5(pageContext)) {
        return;
      }
      out.write("';\n");
      out.write("\t\tvar IPSHOWSTYLE_SCROP_STARTIP = '");
      if (_jspx_meth_s_005ftext_005f6(pageContext)) {
        return;
      }
      out.write("';\n");
      out.write("\t\tvar IPSHOWSTYLE_SCROP_ENDIP = '");
      if (_jspx_meth_s_005ftext_005f7(pageContext)) {
        return;
      }
      out.write("';\n");
      out.write("\t\t//ip及掩码格式错误\n");
      out.write("\t\tvar IPADDRESS_ERROR='");
      if (_jspx_meth_s_005ftext_005f8(pageContext)) {
        return;
      }
      out.write("';\n");
      out.write("\t\tvar IP_MASK_ERROR='");
      if (_jspx_meth_s_005ftext_005f9(pageContext)) {
        return;
      }
      out.write("';\n");
      out.write("\t\tvar STARTIP_OVER_ENDIP='");
      if (_jspx_meth_s_005ftext_005f10(pageContext)) {
        return;
      }
      out.write("';\n");
      out.write("\t\tvar IP_RANGE_LARGER='");
      if (_jspx_meth_s_005ftext_005f11(pageContext)) {
        return;
      }
      out.write("';\n");
      out.write("\t\t// IP段重复\n");
      out.write("\t\tvar IP_REGULAR_EXIST = '");
      if (_jspx_meth_s_005ftext_005f12(pageContext)) {
        return;
      }
      out.write("';\n");
      out.write("\t\tvar IP_STARTIPOVERENDIP = '");
      if (_jspx_meth_s_005ftext_005f13(pageContext)) {
        return;
      }
      out.write("';\n");
      out.write("\t\tvar IS_OPERING = '");
      if (_jspx_meth_s_005ftext_005f14(pageContext)) {
        return;
      }
      out.write("';\n");
      out.write("\t\tvar IP_REPEAT = '");
      if (_jspx_meth_s_005ftext_005f15(pageContext)) {
        return;
      }
      out.write("';\n");
      out.write("\t\t\n");
      out.write("\t\tvar IS_MASK_INVALID_IPV4 = '");
      if (_jspx_meth_s_005ftext_005f16(pageContext)) {
        return;
      }
      out.write("';\n");
      out.write("\t\tvar IS_MASK_INVALID_IPV6 = '");
      if (_jspx_meth_s_005ftext_005f17(pageContext)) {
        return;
      }
      out.write("';\n");
      out.write("\t\tvar IS_IP_TYPE_ERROR = '");
      if (_jspx_meth_s_005ftext_005f18(pageContext)) {
        return;
      }
      out.write("';\n");
      out.write("\t\tvar PROXYIP_CONFLICT = '");
      if (_jspx_meth_s_005ftext_005f19(pageContext)) {
        return;
      }
      out.write("';\n");
      out.write("\t\t\n");
      out.write("\t\tvar NUM_MAX_VALUE_OUT_OF_RANGE='");
      if (_jspx_meth_s_005ftext_005f20(pageContext)) {
        return;
      }
      out.write("';\n");
      // Runs when OK is clicked or Enter is pressed in the form. It reads five fields by id, stops
      // if validateIpInfo rejects them, and then posts the whole form, including the hidden
      // deviceId, to saveAddCdnIpList.do. The server's plain-text reply decides the outcome.
      out.write("\t\tfunction addCdnIpList(deviceId) {\n");
      out.write("\t\t\n");
      out.write("\t\t\tvar form = document.getElementById(\"addCdnIpListForm\");\n");
      out.write("\t\t\tvar ipAddress = document.getElementById(\"ipAddress\").value; \n");
      out.write("\t\t\tvar mask = document.getElementById(\"mask\").value;  \n");
      out.write("\t\t\tvar startIp = document.getElementById(\"startIp\").value;   \n");
      out.write("\t\t\tvar endIp = document.getElementById(\"endIp\").value;  \n");
      out.write("\t\t\tvar maskType = document.getElementById(\"maskType\").value; \n");
      // The AJAX request is sent only when this returns true. Every rejection path has already
      // shown its own alert, so the function just returns silently.
      out.write("\t\t\tvar isValidIpInfoPass = validateIpInfo(ipAddress, mask, startIp, endIp, maskType);\n");
      out.write("\t\t\tif (!isValidIpInfoPass)\n");
      out.write("\t\t\t{\n");
      out.write("\t\t\t\treturn;\n");
      out.write("\t\t\t}\n");
      // WEB_ROOT_ABS_PATH must be defined by script the page loads elsewhere, for example through
      // the head tag or legotag-action.js.
      out.write("\t\t\tvar addUrl = WEB_ROOT_ABS_PATH + \"/neglobalconf/business/saveAddCdnIpList.do\";\n");
      out.write("\t\t\tLegoTag.Ajax.request({\n");
      out.write("\t\t\t\turl : addUrl, \n");
      out.write("\t\t\t\tform : form, \n");
      out.write("\t\t\t\tsuccess : function (action) {\n");
      out.write("\t\t\t\t\tvar info = action.responseText;\n");
      // An exact reply of "success" refreshes the list frame by assigning its current href back to
      // itself, and then closes this dialog window.
      out.write("\t\t\t\t    if (info == \"success\") {\n");
      out.write("\t\t\t\t\t\tLegoTag.getDocument('funcFrm').location.href=LegoTag.getDocument('funcFrm').location.href;\n");
      out.write("\t\t\t\t\t\tLegoTag.getSelfWindow().close();\n");
      out.write("\t\t\t\t    }\n");
      // The reply "existInCdnIpList" shows PROXYIP_CONFLICT. The reply "toMuch" shows
      // NUM_MAX_VALUE_OUT_OF_RANGE.
      out.write("\t\t\t\t    else if(info == \"existInCdnIpList\")\n");
      out.write("\t\t\t\t    {\n");
      out.write("\t\t\t\t      LegoTag.Msg.alert(TIP_INFO,PROXYIP_CONFLICT);\n");
      out.write("\t\t\t\t    }\n");
      out.write("\t\t\t\t    else if(info == \"toMuch\")\n");
      out.write("\t\t\t\t    {\n");
      out.write("\t\t\t\t      LegoTag.Msg.alert(TIP_INFO,NUM_MAX_VALUE_OUT_OF_RANGE);\n");
      out.write("\t\t\t\t    }\n");
      // Any other reply text is shown as the alert body exactly as received, so server error
      // messages reach the user unchanged.
      out.write("\t\t\t\t    else \n");
      out.write("\t\t\t\t    {\n");
      out.write("\t\t\t\t     LegoTag.Msg.alert(TIP_INFO,info);\n");
      out.write("\t\t\t\t    }\n");
      out.write("\t\t\t\t}\n");
      out.write("\t\t\t});\n");
      out.write("\t}\t\n");
      out.write("\t\n");
      // Returns true only when every check for the chosen mode passes. On failure it shows one
      // alert, for the first failed check, and returns false. Mode "0" checks a single address
      // with a prefix length. Any other maskType value checks a start/end range.
      out.write("\t\tfunction validateIpInfo(ipAddress, mask, startIp, endIp, maskType)\n");
      out.write("\t\t{\n");
      // As rendered, the hidden maskType field holds "0", so the single-address branch is the one
      // that runs.
      out.write("\t\t\tif (maskType == \"0\")\n");
      out.write("\t\t\t{\n");
      out.write("\t\t\t\tif (mask.indexOf(\".\")!=-1)\n");
      out.write("\t\t\t\t{\n");
      out.write("\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO,IP_MASK_ERROR);\n");
      out.write("\t\t\t\t\treturn false;\n");
      out.write("\t\t\t\t}\n");
      // An empty address is rejected before LegoTag.checkIpv4 is asked to parse it.
      out.write("\t\t\t\tif (''==ipAddress)\n");
      out.write("\t\t\t\t{\n");
      out.write("\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, IPADDRESS_ERROR);\n");
      out.write("\t\t\t\t\treturn false;\n");
      out.write("\t\t\t\t}\n");
      // Only an address that LegoTag.checkIpv4 accepts goes on to the mask range check. Anything
      // else, including an IPv6 address, gets IPADDRESS_ERROR.
      out.write("\t\t\t\tif (LegoTag.checkIpv4(ipAddress))\n");
      out.write("\t\t\t\t{\n");
      // The mask value is a string, and JavaScript turns it into a number for the comparison. "24"
      // passes. "7" and "33" fail. An empty mask becomes 0 and fails because 0 < 8. This mirrors
      // the number field's 8 to 32 limits.
      out.write("\t\t\t\t\tif (mask < 8 || mask > 32)\n");
      out.write("\t\t\t\t\t{\n");
      out.write("\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO,IP_MASK_ERROR);\n");
      out.write("\t\t\t\t\t\treturn false;\n");
      out.write("\t\t\t\t\t}\n");
      out.write("\t\t\t\t}\n");
      out.write("\t\t\t\telse\n");
      out.write("\t\t\t\t{\n");
      out.write("\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, IPADDRESS_ERROR);\n");
      out.write("\t\t\t\t\treturn false;\n");
      out.write("\t\t\t\t}\n");
      out.write("\t\t\t}\n");
      out.write("\t\t\telse \n");
      out.write("\t\t\t{\n");
      // In range mode, both ends must be filled in before either one is parsed.
      out.write("\t\t\t\tif(''==startIp || '' == endIp)\n");
      out.write("\t\t\t\t{\n");
      out.write("\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, IPADDRESS_ERROR);\n");
      out.write("\t\t\t\t\treturn false;\n");
      out.write("\t\t\t\t}\n");
      // Both ends must pass LegoTag.checkIpv4. A mix such as one IPv6 end fails here with
      // IPADDRESS_ERROR.
      out.write("\t\t\t\tif(!LegoTag.checkIpv4(startIp) || !LegoTag.checkIpv4(endIp)){\n");
      out.write("\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, IPADDRESS_ERROR);\n");
      out.write("\t\t\t\t\treturn false;\n");
      out.write("\t\t\t\t}\n");
      // Only a LegoTag.compareTo result of exactly 1 for start against end rejects the range.
      // Other results, including equal ends, let it through.
      out.write("\t\t\t\tif (LegoTag.compareTo(startIp, endIp) == 1)\n");
      out.write("\t\t\t\t{\n");
      out.write("\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, IP_STARTIPOVERENDIP);\n");
      out.write("\t\t\t\t\treturn false;\n");
      out.write("\t\t\t\t}\n");
      out.write("\t\t\t}\n");
      out.write("\t\t\treturn true;\n");
      out.write("\t\t}\n");
      out.write("\t\t\n");
      // Checks the new entry against the rows of the ipNewBlackListGrid grid in the first frame of
      // the window with the extended id editBlackAndWhite. It alerts and returns true at the first
      // overlapping row, and returns false when no row overlaps.
      out.write("\t\tfunction isIpExist(ipAddress, mask, startIp, endIp, maskType)\n");
      out.write("\t\t{\n");
      out.write("\t\t\tif (maskType == \"0\")\n");
      out.write("\t\t\t{\n");
      // In single mode the address and prefix are first turned into a range through
      // LegoTag.getSubnetRange. Element 0 is used as the start and element 1 as the end, so the
      // range comparison below treats both modes the same way.
      out.write("\t\t\t\tvar subnetRange = LegoTag.getSubnetRange(ipAddress, mask)\n");
      out.write("\t\t\t\tstartIp = subnetRange[0];\n");
      out.write("\t\t\t\tendIp = subnetRange[1];\n");
      out.write("\t\t\t}\n");
      // Reaches into another window's frame. That window and grid must be open, or this line
      // throws before any comparison is made.
      out.write("\t\t\tvar ipGridData = LegoTag.getWindowForExtId(\"editBlackAndWhite\").frames[0].LegoTag.getGridAllData(\"ipNewBlackListGrid\");\n");
      // The loop stops at the first missing or falsy row, not at a length. An empty grid returns
      // false straight away.
      out.write("\t\t\tfor (var i = 0; ipGridData[i]; i++) \n");
      out.write("\t\t\t{\n");
      out.write("\t\t\t\tvar gridStartIp = ipGridData[i].startIp;\n");
      out.write("\t\t\t\tvar gridEndIp = ipGridData[i].endIp;\n");
      // Only rows of the same address family are compared. An IPv4 entry is never tested against
      // an IPv6 row, and the reverse is also true.
      out.write("\t\t\t\tif (LegoTag.checkIpv4(startIp) && LegoTag.checkIpv4(gridStartIp) || LegoTag.checkIpv6(startIp) && LegoTag.checkIpv6(gridStartIp))\n");
      out.write("\t\t\t\t{\n");
      out.write("\t\t\t\t\tif ((LegoTag.compareTo(endIp, gridStartIp) >= 0) && (LegoTag.compareTo(gridEndIp, startIp) >= 0))\n");
      out.write("\t\t\t\t\t{\n");
      // The values are passed through htmlEncode before being joined into the alert text. The
      // single-mode message shows address/mask, and the range message shows start-end.
      out.write("\t\t\t\t\t\tipAddress = htmlEncode(ipAddress);\n");
      out.write("\t\t\t\t\t\tmask = htmlEncode(mask);\t\t\t\n");
      out.write("\t\t\t\t\t\tendIp = htmlEncode(endIp);\t\n");
      out.write("\t\t\t\t\t\tif(maskType == \"0\")\n");
      out.write("\t\t\t\t\t\t{\n");
      out.write("\t\t\t\t\t    \tLegoTag.Msg.alert(TIP_INFO,IP_REGULAR_EXIST + ipAddress +\"/\" + mask + IP_REPEAT);\n");
      out.write("\t\t\t\t\t    }\n");
      out.write("\t\t\t\t\t    else\n");
      out.write("\t\t\t\t\t    {\n");
      out.write("\t\t\t\t\t        LegoTag.Msg.alert(TIP_INFO,IP_REGULAR_EXIST + startIp + \"-\" + endIp + IP_REPEAT);\n");
      out.write("\t\t\t\t\t    }\n");
      // Returns at the first overlap, so at most one alert is shown per call.
      out.write("\t\t\t\t\t\treturn true;\n");
      out.write("\t\t\t\t\t}\n");
      out.write("\t\t\t\t}\n");
      out.write("\t\t\t}\n");
      out.write("\t\t\treturn false;\n");
      out.write("\t\t} \n");
      out.write("\t\t\n");
      // Switches the form between single-address and range input, based on the checked radio value
      // read through LegoTag.getRdiCheckedValue for maskType. Any value other than "0" or "1"
      // leaves the rows and fields as they are.
      out.write("\t\tfunction setDiscoverMethod()\n");
      out.write("\t\t{\n");
      out.write("\t\t\tvar value  = LegoTag.getRdiCheckedValue(\"maskType\").value;\n");
      // Value "0" shows the singleIp, singleMask and maskTip rows, hides the two range rows, and
      // enables ipAddress and mask.
      out.write("\t\t\tif(value ==\"0\")\n");
      out.write("\t\t\t{\n");
      out.write("\t\t\t\tdocument.getElementById(\"singleIp\").style.display=  \"\" ;                       \n");
      out.write("\t\t\t\tdocument.getElementById(\"singleMask\").style.display=  \"\" ;   \n");
      out.write("\t\t\t\tdocument.getElementById(\"maskTip\").style.display=  \"\" ;   \n");
      out.write("\t\t\t\tdocument.getElementById(\"scorpStartIp\").style.display=  \"none\" ;  \n");
      out.write("\t\t\t\tdocument.getElementById(\"scorpEndIp\").style.display=  \"none\" ;  \n");
      out.write("\t\t\t\tLegoTag.setDisabled(\"ipAddress\",false);    \n");
      out.write("\t\t\t\tLegoTag.setDisabled(\"mask\",false);  \n");
      out.write("\t\t\t\tLegoTag.setDisabled(\"startIp\",true);  \n");
      out.write("\t\t\t\tLegoTag.setDisabled(\"startIp\",true);              \n");
      out.write("\t\t\t}\n");
      // Value "1" does the reverse. It hides the single-address rows and the tip, shows the range
      // rows, and disables ipAddress and mask.
      out.write("\t\t\tif(value ==\"1\")\n");
      out.write("\t\t\t{\n");
      out.write("\t\t\t\tdocument.getElementById(\"singleIp\").style.display=  \"none\" ;                       \n");
      out.write("\t\t\t\tdocument.getElementById(\"singleMask\").style.display=  \"none\" ;   \n");
      out.write("\t\t\t\tdocument.getElementById(\"maskTip\").style.display=  \"none\" ;   \n");
      out.write("\t\t\t\tdocument.getElementById(\"scorpStartIp\").style.display=  \"\" ;  \n");
      out.write("\t\t\t\tdocument.getElementById(\"scorpEndIp\").style.display=  \"\" ;  \n");
      out.write("\t\t\t\tLegoTag.setDisabled(\"ipAddress\",true);    \n");
      out.write("\t\t\t\tLegoTag.setDisabled(\"mask\",true);  \n");
      out.write("\t\t\t\tLegoTag.setDisabled(\"startIp\",false);  \n");
      out.write("\t\t\t\tLegoTag.setDisabled(\"startIp\",false);    \n");
      out.write("\t\t\t} \n");
      out.write("\t\t}\t\n");
      // The row ids toggled above (singleIp, singleMask, maskTip, scorpStartIp, scorpEndIp) are
      // the ones the form helper writes into the table, so renaming one side breaks the toggle.
      out.write("\t\t</script>\n");
      out.write("\t</head>\n");
      out.write("\t<body>\n");
      out.write("\t\t");
      // The window tag writes the whole visible body, meaning the form and the buttons, through
      // its nested helpers.
      if (_jspx_meth_lego_005fwindow_005f0(pageContext)) {
        return;
      }
      out.write("\n");
      out.write("\t</body>\n");
      out.write("</html>\n");
    }
    catch (Throwable t)
    {
      // A SkipPageException means a tag asked for the page to stop, so it is dropped without error
      // handling. Every other throwable goes on to error handling.
      if (!(t instanceof SkipPageException))
      {
        // Output already buffered is flushed if the response is committed, because it can no
        // longer be taken back. Otherwise the buffer is cleared so the error page does not start
        // with a half-written dialog. An IOException during this step is ignored so that the
        // original error is the one reported.
        if ((out != null) && (out.getBufferSize() != 0)) {
          try
          {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          }
          catch (IOException localIOException) {}
        }
        // When getPageContext itself failed there is no page context to handle the error, so the
        // throwable is wrapped in a ServletException instead.
        if (pageContext != null) {
          pageContext.handlePageException(t);
        } else {
          throw new ServletException(t);
        }
      }
    }
    finally
    {
      // Runs on every path, including the early returns after a skip signal, so the page context
      // always goes back to the factory.
      _jspxFactory.releasePageContext(pageContext);
    }
  }
  
  /**
   * Renders the lego head tag, which has no attributes and no body. Like every helper here, it
   * returns true only when doEndTag returns Tag.SKIP_PAGE (5), which tells _jspService to stop
   * writing.
   */
  private boolean _jspx_meth_lego_005fhead_005f0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    // The handler is borrowed from its pool. The reused flag below records whether it went back to
    // the pool.
    SwebHeadTag _jspx_th_lego_005fhead_005f0 = (SwebHeadTag)this._005fjspx_005ftagPool_005flego_005fhead_005fnobody.get(SwebHeadTag.class);
    boolean _jspx_th_lego_005fhead_005f0_reused = false;
    try
    {
      _jspx_th_lego_005fhead_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fhead_005f0.setParent(null);
      int _jspx_eval_lego_005fhead_005f0 = _jspx_th_lego_005fhead_005f0.doStartTag();
      // The value 5 is Tag.SKIP_PAGE. The helper returns before the handler is handed back to the
      // pool, so the finally block deals with it.
      if (_jspx_th_lego_005fhead_005f0.doEndTag() == 5) {
        return true;
      }
      // The handler goes back to the pool only after a normal finish, and the flag is then set to
      // true.
      this._005fjspx_005ftagPool_005flego_005fhead_005fnobody.reuse(_jspx_th_lego_005fhead_005f0);
      _jspx_th_lego_005fhead_005f0_reused = true;
    }
    finally
    {
      // If the flag is still false because of an exception or the SKIP_PAGE return, releaseTag
      // releases the handler through the instance manager instead of leaving it pooled.
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fhead_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fhead_005f0_reused);
    }
    return false;
  }
  
  /**
   * Writes the text for atic.public.window.title.info into TIP_INFO, the title passed to every
   * alert in the page's script. Its parent is null because it sits directly in the head, outside
   * any custom tag.
   */
  private boolean _jspx_meth_s_005ftext_005f0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f0 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f0_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f0.setParent(null);
      
      _jspx_th_s_005ftext_005f0.setName("atic.public.window.title.info");
      int _jspx_eval_s_005ftext_005f0 = _jspx_th_s_005ftext_005f0.doStartTag();
      if (_jspx_th_s_005ftext_005f0.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f0);
      _jspx_th_s_005ftext_005f0_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f0, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f0_reused);
    }
    return false;
  }
  
  /**
   * Writes the text for atic.user.sub.ip.first.invalid into IP_FIRST_BYTE_INVLID_INFO, using the
   * same borrow, run and return steps as the other text helpers.
   */
  private boolean _jspx_meth_s_005ftext_005f1(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f1 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f1_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f1.setParent(null);
      
      _jspx_th_s_005ftext_005f1.setName("atic.user.sub.ip.first.invalid");
      int _jspx_eval_s_005ftext_005f1 = _jspx_th_s_005ftext_005f1.doStartTag();
      if (_jspx_th_s_005ftext_005f1.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f1);
      _jspx_th_s_005ftext_005f1_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f1, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f1_reused);
    }
    return false;
  }
  
  /**
   * Writes the text for atic.user.sub.mask.not.valid into NET_MASK_INVALID_INFO.
   */
  private boolean _jspx_meth_s_005ftext_005f2(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f2 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f2_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f2.setParent(null);
      
      _jspx_th_s_005ftext_005f2.setName("atic.user.sub.mask.not.valid");
      int _jspx_eval_s_005ftext_005f2 = _jspx_th_s_005ftext_005f2.doStartTag();
      if (_jspx_th_s_005ftext_005f2.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f2);
      _jspx_th_s_005ftext_005f2_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f2, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f2_reused);
    }
    return false;
  }
  
  /**
   * Writes the text for the blacklist/whitelist create.faile key into CREATE_FAILES. The key
   * string is passed to setName exactly as written.
   */
  private boolean _jspx_meth_s_005ftext_005f3(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f3 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f3_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f3.setParent(null);
      
      _jspx_th_s_005ftext_005f3.setName("com.hs.vsm.secservice.neglobal.blacklist.whitelist.create.faile");
      int _jspx_eval_s_005ftext_005f3 = _jspx_th_s_005ftext_005f3.doStartTag();
      if (_jspx_th_s_005ftext_005f3.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f3);
      _jspx_th_s_005ftext_005f3_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f3, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f3_reused);
    }
    return false;
  }
  
  /**
   * Writes the text for atic.user.sub.ip into IPSHOWSTYLE_SINGLE_IP. The same key is used again
   * later as the label of the single address row.
   */
  private boolean _jspx_meth_s_005ftext_005f4(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f4 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f4_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f4.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f4.setParent(null);
      
      _jspx_th_s_005ftext_005f4.setName("atic.user.sub.ip");
      int _jspx_eval_s_005ftext_005f4 = _jspx_th_s_005ftext_005f4.doStartTag();
      if (_jspx_th_s_005ftext_005f4.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f4);
      _jspx_th_s_005ftext_005f4_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f4, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f4_reused);
    }
    return false;
  }
  
  /**
   * Writes the text for atic.user.sub.mask into IPSHOWSTYLE_SINGLE_MASK. The mask row label
   * resolves the same key.
   */
  private boolean _jspx_meth_s_005ftext_005f5(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f5 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f5_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f5.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f5.setParent(null);
      
      _jspx_th_s_005ftext_005f5.setName("atic.user.sub.mask");
      int _jspx_eval_s_005ftext_005f5 = _jspx_th_s_005ftext_005f5.doStartTag();
      if (_jspx_th_s_005ftext_005f5.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f5);
      _jspx_th_s_005ftext_005f5_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f5, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f5_reused);
    }
    return false;
  }
  
  /**
   * Writes the text for atic.user.ip.startIp into IPSHOWSTYLE_SCROP_STARTIP. It matches the label
   * shown on the start address row.
   */
  private boolean _jspx_meth_s_005ftext_005f6(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f6 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f6_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f6.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f6.setParent(null);
      
      _jspx_th_s_005ftext_005f6.setName("atic.user.ip.startIp");
      int _jspx_eval_s_005ftext_005f6 = _jspx_th_s_005ftext_005f6.doStartTag();
      if (_jspx_th_s_005ftext_005f6.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f6);
      _jspx_th_s_005ftext_005f6_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f6, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f6_reused);
    }
    return false;
  }
  
  /**
   * Writes the text for atic.user.ip.endIp into IPSHOWSTYLE_SCROP_ENDIP. It matches the label
   * shown on the end address row.
   */
  private boolean _jspx_meth_s_005ftext_005f7(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f7 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f7_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f7.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f7.setParent(null);
      
      _jspx_th_s_005ftext_005f7.setName("atic.user.ip.endIp");
      int _jspx_eval_s_005ftext_005f7 = _jspx_th_s_005ftext_005f7.doStartTag();
      if (_jspx_th_s_005ftext_005f7.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f7);
      _jspx_th_s_005ftext_005f7_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f7, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f7_reused);
    }
    return false;
  }
  
  /**
   * Writes the text for atic.user.ip.number.invalid into IPADDRESS_ERROR. validateIpInfo shows it
   * for an empty, non-IPv4 or partly missing address.
   */
  private boolean _jspx_meth_s_005ftext_005f8(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f8 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f8_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f8.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f8.setParent(null);
      
      _jspx_th_s_005ftext_005f8.setName("atic.user.ip.number.invalid");
      int _jspx_eval_s_005ftext_005f8 = _jspx_th_s_005ftext_005f8.doStartTag();
      if (_jspx_th_s_005ftext_005f8.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f8);
      _jspx_th_s_005ftext_005f8_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f8, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f8_reused);
    }
    return false;
  }
  
  /**
   * Writes the text for atic.user.sub.wildmask.not.valid into IP_MASK_ERROR. validateIpInfo shows
   * it for a dotted mask or a prefix outside 8 to 32.
   */
  private boolean _jspx_meth_s_005ftext_005f9(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f9 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f9_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f9.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f9.setParent(null);
      
      _jspx_th_s_005ftext_005f9.setName("atic.user.sub.wildmask.not.valid");
      int _jspx_eval_s_005ftext_005f9 = _jspx_th_s_005ftext_005f9.doStartTag();
      if (_jspx_th_s_005ftext_005f9.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f9);
      _jspx_th_s_005ftext_005f9_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f9, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f9_reused);
    }
    return false;
  }
  
  /**
   * Writes the text for atic.user.ip.startIpOverEndIp into STARTIP_OVER_ENDIP.
   */
  private boolean _jspx_meth_s_005ftext_005f10(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f10 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f10_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f10.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f10.setParent(null);
      
      _jspx_th_s_005ftext_005f10.setName("atic.user.ip.startIpOverEndIp");
      int _jspx_eval_s_005ftext_005f10 = _jspx_th_s_005ftext_005f10.doStartTag();
      if (_jspx_th_s_005ftext_005f10.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f10);
      _jspx_th_s_005ftext_005f10_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f10, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f10_reused);
    }
    return false;
  }
  
  /**
   * Writes the text for atic.user.ip.mask.is.too.large into IP_RANGE_LARGER.
   */
  private boolean _jspx_meth_s_005ftext_005f11(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f11 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f11_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f11.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f11.setParent(null);
      
      _jspx_th_s_005ftext_005f11.setName("atic.user.ip.mask.is.too.large");
      int _jspx_eval_s_005ftext_005f11 = _jspx_th_s_005ftext_005f11.doStartTag();
      if (_jspx_th_s_005ftext_005f11.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f11);
      _jspx_th_s_005ftext_005f11_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f11, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f11_reused);
    }
    return false;
  }
  
  /**
   * Writes the text for the newAdd.exist key into IP_REGULAR_EXIST. isIpExist puts this text in
   * front of the overlapping address in its alert.
   */
  private boolean _jspx_meth_s_005ftext_005f12(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f12 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f12_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f12.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f12.setParent(null);
      
      _jspx_th_s_005ftext_005f12.setName("com.hs.vsm.secservice.neglobal.blacklist.newAdd.exist");
      int _jspx_eval_s_005ftext_005f12 = _jspx_th_s_005ftext_005f12.doStartTag();
      if (_jspx_th_s_005ftext_005f12.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f12);
      _jspx_th_s_005ftext_005f12_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f12, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f12_reused);
    }
    return false;
  }
  
  /**
   * Resolves the same atic.user.ip.startIpOverEndIp key as helper 10, so STARTIP_OVER_ENDIP and
   * IP_STARTIPOVERENDIP hold the same text. validateIpInfo uses the second one when the start is
   * after the end.
   */
  private boolean _jspx_meth_s_005ftext_005f13(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f13 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f13_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f13.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f13.setParent(null);
      
      _jspx_th_s_005ftext_005f13.setName("atic.user.ip.startIpOverEndIp");
      int _jspx_eval_s_005ftext_005f13 = _jspx_th_s_005ftext_005f13.doStartTag();
      if (_jspx_th_s_005ftext_005f13.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f13);
      _jspx_th_s_005ftext_005f13_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f13, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f13_reused);
    }
    return false;
  }
  
  /**
   * Writes the text for atic.user.isOperIng into IS_OPERING.
   */
  private boolean _jspx_meth_s_005ftext_005f14(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f14 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f14_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f14.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f14.setParent(null);
      
      _jspx_th_s_005ftext_005f14.setName("atic.user.isOperIng");
      int _jspx_eval_s_005ftext_005f14 = _jspx_th_s_005ftext_005f14.doStartTag();
      if (_jspx_th_s_005ftext_005f14.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f14);
      _jspx_th_s_005ftext_005f14_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f14, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f14_reused);
    }
    return false;
  }
  
  /**
   * Writes the text for the newAdd.exist.repeat key into IP_REPEAT. isIpExist appends it after the
   * address or range in its overlap alert.
   */
  private boolean _jspx_meth_s_005ftext_005f15(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f15 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f15_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f15.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f15.setParent(null);
      
      _jspx_th_s_005ftext_005f15.setName("com.hs.vsm.secservice.neglobal.blacklist.newAdd.exist.repeat");
      int _jspx_eval_s_005ftext_005f15 = _jspx_th_s_005ftext_005f15.doStartTag();
      if (_jspx_th_s_005ftext_005f15.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f15);
      _jspx_th_s_005ftext_005f15_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f15, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f15_reused);
    }
    return false;
  }
  
  /**
   * Writes the text for atic.user.mask.number.invalid.ipv4 into IS_MASK_INVALID_IPV4.
   */
  private boolean _jspx_meth_s_005ftext_005f16(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f16 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f16_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f16.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f16.setParent(null);
      
      _jspx_th_s_005ftext_005f16.setName("atic.user.mask.number.invalid.ipv4");
      int _jspx_eval_s_005ftext_005f16 = _jspx_th_s_005ftext_005f16.doStartTag();
      if (_jspx_th_s_005ftext_005f16.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f16);
      _jspx_th_s_005ftext_005f16_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f16, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f16_reused);
    }
    return false;
  }
  
  /**
   * Writes the text for atic.user.mask.number.invalid.ipv6 into IS_MASK_INVALID_IPV6.
   */
  private boolean _jspx_meth_s_005ftext_005f17(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f17 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f17_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f17.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f17.setParent(null);
      
      _jspx_th_s_005ftext_005f17.setName("atic.user.mask.number.invalid.ipv6");
      int _jspx_eval_s_005ftext_005f17 = _jspx_th_s_005ftext_005f17.doStartTag();
      if (_jspx_th_s_005ftext_005f17.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f17);
      _jspx_th_s_005ftext_005f17_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f17, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f17_reused);
    }
    return false;
  }
  
  /**
   * Writes the text for atic.user.ip.startIpEndIpTypeError into IS_IP_TYPE_ERROR.
   */
  private boolean _jspx_meth_s_005ftext_005f18(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f18 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f18_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f18.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f18.setParent(null);
      
      _jspx_th_s_005ftext_005f18.setName("atic.user.ip.startIpEndIpTypeError");
      int _jspx_eval_s_005ftext_005f18 = _jspx_th_s_005ftext_005f18.doStartTag();
      if (_jspx_th_s_005ftext_005f18.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f18);
      _jspx_th_s_005ftext_005f18_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f18, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f18_reused);
    }
    return false;
  }
  
  /**
   * Writes the text for the proxyIp.conflict key into PROXYIP_CONFLICT. addCdnIpList shows it when
   * the save action replies "existInCdnIpList".
   */
  private boolean _jspx_meth_s_005ftext_005f19(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f19 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f19_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f19.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f19.setParent(null);
      
      _jspx_th_s_005ftext_005f19.setName("com.hs.vsm.secservice.neglobal.proxyIpList.proxyIp.conflict");
      int _jspx_eval_s_005ftext_005f19 = _jspx_th_s_005ftext_005f19.doStartTag();
      if (_jspx_th_s_005ftext_005f19.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f19);
      _jspx_th_s_005ftext_005f19_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f19, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f19_reused);
    }
    return false;
  }
  
  /**
   * Writes the text for the import.all.num.max.value key into NUM_MAX_VALUE_OUT_OF_RANGE.
   * addCdnIpList shows it when the save action replies "toMuch".
   */
  private boolean _jspx_meth_s_005ftext_005f20(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f20 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f20_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f20.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f20.setParent(null);
      
      _jspx_th_s_005ftext_005f20.setName("com.hs.vsm.secservice.neglobal.proxyIpList.import.all.num.max.value");
      int _jspx_eval_s_005ftext_005f20 = _jspx_th_s_005ftext_005f20.doStartTag();
      if (_jspx_th_s_005ftext_005f20.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f20);
      _jspx_th_s_005ftext_005f20_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f20, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f20_reused);
    }
    return false;
  }
  
  /**
   * Renders the window tag around the form helper and the button area helper, passing itself to
   * both as their parent. It follows the standard body protocol. A doStartTag result of 0
   * (SKIP_BODY) skips the body, 1 (EVAL_BODY_INCLUDE) writes the body straight out, and any other
   * value buffers the body.
   */
  private boolean _jspx_meth_lego_005fwindow_005f0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    WindowTag _jspx_th_lego_005fwindow_005f0 = (WindowTag)this._005fjspx_005ftagPool_005flego_005fwindow.get(WindowTag.class);
    boolean _jspx_th_lego_005fwindow_005f0_reused = false;
    try
    {
      _jspx_th_lego_005fwindow_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fwindow_005f0.setParent(null);
      int _jspx_eval_lego_005fwindow_005f0 = _jspx_th_lego_005fwindow_005f0.doStartTag();
      if (_jspx_eval_lego_005fwindow_005f0 != 0)
      {
        if (_jspx_eval_lego_005fwindow_005f0 != 1) {
          // For a buffered body, out is switched to a new BodyContent, so the nested helpers'
          // output goes to the tag instead of the response.
          out = JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_005fwindow_005f0);
        }
        do
        {
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_005fform_005f0(_jspx_th_lego_005fwindow_005f0, pageContext)) {
            return true;
          }
          out.write("\n");
          out.write("\t\t\t");
          if (_jspx_meth_lego_005fbuttonArea_005f0(_jspx_th_lego_005fwindow_005f0, pageContext)) {
            return true;
          }
          // These character codes are a newline and two tabs, written as the body's trailing
          // whitespace.
          out.write(10);
          out.write(9);
          out.write(9);
          // The value 2 is EVAL_BODY_AGAIN, which repeats the body. Any other value ends the loop.
          int evalDoAfterBody = _jspx_th_lego_005fwindow_005f0.doAfterBody();
          if (evalDoAfterBody != 2) {
            break;
          }
        } while (true);
        // Restores the writer that was in place before startBufferedBody. This only happens on the
        // buffered path, which is the only one that pushed a body.
        if (_jspx_eval_lego_005fwindow_005f0 != 1) {
          pageContext.popBody();
        }
      }
      if (_jspx_th_lego_005fwindow_005f0.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005flego_005fwindow.reuse(_jspx_th_lego_005fwindow_005f0);
      _jspx_th_lego_005fwindow_005f0_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fwindow_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fwindow_005f0_reused);
    }
    return false;
  }
  
  /**
   * Renders the form whose id and name, addCdnIpListForm, are the ones addCdnIpList looks up and
   * posts. Its body holds the two hidden fields and the five rows of the input table. Every nested
   * helper receives this form as its parent.
   */
  private boolean _jspx_meth_lego_005fform_005f0(JspTag _jspx_th_lego_005fwindow_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    FormTag _jspx_th_lego_005fform_005f0 = (FormTag)this._005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fname_005fid_005ffocus.get(FormTag.class);
    boolean _jspx_th_lego_005fform_005f0_reused = false;
    try
    {
      _jspx_th_lego_005fform_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fform_005f0.setParent((Tag)_jspx_th_lego_005fwindow_005f0);
      
      _jspx_th_lego_005fform_005f0.setId("addCdnIpListForm");
      
      _jspx_th_lego_005fform_005f0.setName("addCdnIpListForm");
      
      // Initial focus goes to the ipAddress text field, which is on the row that is visible by
      // default.
      _jspx_th_lego_005fform_005f0.setFocus("ipAddress");
      
      // Pressing Enter calls the same addCdnIpList function as the OK button, so both ways of
      // submitting go through the same validation and AJAX path.
      _jspx_th_lego_005fform_005f0.setOnEnter("addCdnIpList('%{deviceId}')");
      int _jspx_eval_lego_005fform_005f0 = _jspx_th_lego_005fform_005f0.doStartTag();
      if (_jspx_eval_lego_005fform_005f0 != 0)
      {
        if (_jspx_eval_lego_005fform_005f0 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_005fform_005f0);
        }
        do
        {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_005fhidden_005f0(_jspx_th_lego_005fform_005f0, pageContext)) {
            return true;
          }
          out.write("\n\t\t\t\t");
          if (_jspx_meth_s_005fhidden_005f1(_jspx_th_lego_005fform_005f0, pageContext)) {
            return true;
          }
          out.write("\n");
          // The singleIp, singleMask and maskTip rows are visible at first. The scorpStartIp and
          // scorpEndIp rows start with display set to none, which matches the single-address mode
          // that the hidden maskType value selects.
          out.write("\t\t\t\t<table width=\"100%\" height=\"80px\" class=\"tag-form-table\">\n");
          out.write("\t\t\t\t\t<tr><td height=\"8px\"></td></tr>\n");
          out.write("\t\t\t\t\t<tr id=\"singleIp\">\n");
          out.write("\t\t\t\t\t\t<td class=\"t-f-label\" width=\"115px\">\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f21(_jspx_th_lego_005fform_005f0, pageContext)) {
            return true;
          }
          out.write("\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f22(_jspx_th_lego_005fform_005f0, pageContext)) {
            return true;
          }
          out.write("\n");
          out.write("\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t<td class=\"t-f-comp\">\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005ftextfield_005f0(_jspx_th_lego_005fform_005f0, pageContext)) {
            return true;
          }
          out.write("\n");
          out.write("\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t</tr>\n");
          out.write("\t\t\t\t\t<tr id=\"singleMask\">\n");
          out.write("\t\t\t\t\t\t<td class=\"t-f-label\" width=\"115px\">\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f23(_jspx_th_lego_005fform_005f0, pageContext)) {
            return true;
          }
          out.write("\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f24(_jspx_th_lego_005fform_005f0, pageContext)) {
            return true;
          }
          out.write("\n");
          out.write("\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t<td class=\"t-f-comp\">\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fnumberfield_005f0(_jspx_th_lego_005fform_005f0, pageContext)) {
            return true;
          }
          out.write("\n");
          out.write("\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t</tr>\n");
          out.write("\t\t\t\t\t<tr id=\"maskTip\">\n");
          out.write("\t\t\t\t\t\t<td>\n");
          out.write("\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t<td>\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f25(_jspx_th_lego_005fform_005f0, pageContext)) {
            return true;
          }
          out.write("\n");
          out.write("\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t</tr>\n");
          out.write("\t\t\t\t\t<tr id=\"scorpStartIp\" style=\"display: none\">\n");
          out.write("\t\t\t\t\t\t<td class=\"t-f-label\" width=\"115px\">\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f26(_jspx_th_lego_005fform_005f0, pageContext)) {
            return true;
          }
          out.write("\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f27(_jspx_th_lego_005fform_005f0, pageContext)) {
            return true;
          }
          out.write("\n");
          out.write("\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t<td class=\"t-f-comp\">\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005ftextfield_005f1(_jspx_th_lego_005fform_005f0, pageContext)) {
            return true;
          }
          out.write("\n");
          out.write("\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t</tr>\n");
          out.write("\t\t\t\t\t<tr id=\"scorpEndIp\" style=\"display: none\">\n");
          out.write("\t\t\t\t\t\t<td class=\"t-f-label\" width=\"115px\">\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f28(_jspx_th_lego_005fform_005f0, pageContext)) {
            return true;
          }
          out.write("\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f29(_jspx_th_lego_005fform_005f0, pageContext)) {
            return true;
          }
          out.write("\n");
          out.write("\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t\t<td class=\"t-f-comp\">\n");
          out.write("\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005ftextfield_005f2(_jspx_th_lego_005fform_005f0, pageContext)) {
            return true;
          }
          out.write("\n");
          out.write("\t\t\t\t\t\t</td>\n");
          out.write("\t\t\t\t\t</tr>\n");
          out.write("\t\t\t\t</table>\n");
          out.write("\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fform_005f0.doAfterBody();
          if (evalDoAfterBody != 2) {
            break;
          }
        } while (true);
        if (_jspx_eval_lego_005fform_005f0 != 1) {
          pageContext.popBody();
        }
      }
      if (_jspx_th_lego_005fform_005f0.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fname_005fid_005ffocus.reuse(_jspx_th_lego_005fform_005f0);
      _jspx_th_lego_005fform_005f0_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fform_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fform_005f0_reused);
    }
    return false;
  }
  
  /**
   * Writes the hidden deviceId field with no explicit value. The Struts hidden tag looks up the
   * value by the field's name, and the field goes to the save action with the rest of the form.
   */
  private boolean _jspx_meth_s_005fhidden_005f0(JspTag _jspx_th_lego_005fform_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    HiddenTag _jspx_th_s_005fhidden_005f0 = (HiddenTag)this._005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(HiddenTag.class);
    boolean _jspx_th_s_005fhidden_005f0_reused = false;
    try
    {
      _jspx_th_s_005fhidden_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f0.setParent((Tag)_jspx_th_lego_005fform_005f0);
      
      _jspx_th_s_005fhidden_005f0.setName("deviceId");
      
      _jspx_th_s_005fhidden_005f0.setId("deviceId");
      int _jspx_eval_s_005fhidden_005f0 = _jspx_th_s_005fhidden_005f0.doStartTag();
      if (_jspx_th_s_005fhidden_005f0.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_005fhidden_005f0);
      _jspx_th_s_005fhidden_005f0_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f0_reused);
    }
    return false;
  }
  
  /**
   * Writes the hidden maskType field with the value "0". validateIpInfo reads it by id, so the
   * rendered page checks input in single-address mode.
   */
  private boolean _jspx_meth_s_005fhidden_005f1(JspTag _jspx_th_lego_005fform_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    HiddenTag _jspx_th_s_005fhidden_005f1 = (HiddenTag)this._005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody.get(HiddenTag.class);
    boolean _jspx_th_s_005fhidden_005f1_reused = false;
    try
    {
      _jspx_th_s_005fhidden_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f1.setParent((Tag)_jspx_th_lego_005fform_005f0);
      
      _jspx_th_s_005fhidden_005f1.setName("addCdnIpListForm.maskType");
      
      _jspx_th_s_005fhidden_005f1.setId("maskType");
      
      _jspx_th_s_005fhidden_005f1.setValue("0");
      int _jspx_eval_s_005fhidden_005f1 = _jspx_th_s_005fhidden_005f1.doStartTag();
      if (_jspx_th_s_005fhidden_005f1.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005fhidden_0026_005fvalue_005fname_005fid_005fnobody.reuse(_jspx_th_s_005fhidden_005f1);
      _jspx_th_s_005fhidden_005f1_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f1_reused);
    }
    return false;
  }
  
  /**
   * Label text for the single address row, from atic.user.sub.ip. From here on the text helpers
   * get the form as their parent, not null.
   */
  private boolean _jspx_meth_s_005ftext_005f21(JspTag _jspx_th_lego_005fform_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f21 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f21_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f21.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f21.setParent((Tag)_jspx_th_lego_005fform_005f0);
      
      _jspx_th_s_005ftext_005f21.setName("atic.user.sub.ip");
      int _jspx_eval_s_005ftext_005f21 = _jspx_th_s_005ftext_005f21.doStartTag();
      if (_jspx_th_s_005ftext_005f21.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f21);
      _jspx_th_s_005ftext_005f21_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f21, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f21_reused);
    }
    return false;
  }
  
  /**
   * Writes the atic.public.punctuation.colon text after the address label. The same key follows
   * every row label in the table.
   */
  private boolean _jspx_meth_s_005ftext_005f22(JspTag _jspx_th_lego_005fform_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f22 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f22_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f22.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f22.setParent((Tag)_jspx_th_lego_005fform_005f0);
      
      _jspx_th_s_005ftext_005f22.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_005ftext_005f22 = _jspx_th_s_005ftext_005f22.doStartTag();
      if (_jspx_th_s_005ftext_005f22.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f22);
      _jspx_th_s_005ftext_005f22_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f22, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f22_reused);
    }
    return false;
  }
  
  /**
   * The address input. Its id ipAddress matches the form's focus target and the lookups in the
   * script. Input is limited to 128 characters, and the field is marked required.
   */
  private boolean _jspx_meth_lego_005ftextfield_005f0(JspTag _jspx_th_lego_005fform_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextFieldTag _jspx_th_lego_005ftextfield_005f0 = (TextFieldTag)this._005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005frequired_005fname_005fmaxlength_005fid_005fnobody.get(TextFieldTag.class);
    boolean _jspx_th_lego_005ftextfield_005f0_reused = false;
    try
    {
      _jspx_th_lego_005ftextfield_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005ftextfield_005f0.setParent((Tag)_jspx_th_lego_005fform_005f0);
      
      _jspx_th_lego_005ftextfield_005f0.setId("ipAddress");
      
      _jspx_th_lego_005ftextfield_005f0.setName("addCdnIpListForm.ipAddress");
      
      _jspx_th_lego_005ftextfield_005f0.setWidth("145px");
      
      _jspx_th_lego_005ftextfield_005f0.setMaxlength("128");
      
      _jspx_th_lego_005ftextfield_005f0.setRequired("true");
      int _jspx_eval_lego_005ftextfield_005f0 = _jspx_th_lego_005ftextfield_005f0.doStartTag();
      if (_jspx_th_lego_005ftextfield_005f0.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005frequired_005fname_005fmaxlength_005fid_005fnobody.reuse(_jspx_th_lego_005ftextfield_005f0);
      _jspx_th_lego_005ftextfield_005f0_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftextfield_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005ftextfield_005f0_reused);
    }
    return false;
  }
  
  /**
   * Label text for the mask row, from atic.user.sub.mask.
   */
  private boolean _jspx_meth_s_005ftext_005f23(JspTag _jspx_th_lego_005fform_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f23 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f23_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f23.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f23.setParent((Tag)_jspx_th_lego_005fform_005f0);
      
      _jspx_th_s_005ftext_005f23.setName("atic.user.sub.mask");
      int _jspx_eval_s_005ftext_005f23 = _jspx_th_s_005ftext_005f23.doStartTag();
      if (_jspx_th_s_005ftext_005f23.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f23);
      _jspx_th_s_005ftext_005f23_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f23, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f23_reused);
    }
    return false;
  }
  
  /**
   * Writes the colon text after the mask label.
   */
  private boolean _jspx_meth_s_005ftext_005f24(JspTag _jspx_th_lego_005fform_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f24 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f24_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f24.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f24.setParent((Tag)_jspx_th_lego_005fform_005f0);
      
      _jspx_th_s_005ftext_005f24.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_005ftext_005f24 = _jspx_th_s_005ftext_005f24.doStartTag();
      if (_jspx_th_s_005ftext_005f24.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f24);
      _jspx_th_s_005ftext_005f24_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f24, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f24_reused);
    }
    return false;
  }
  
  /**
   * The prefix-length input, limited to 2 characters with a minimum of 8 and a maximum of 32.
   * These match the mask < 8 || mask > 32 check in validateIpInfo, and two digits are enough for
   * 32.
   */
  private boolean _jspx_meth_lego_005fnumberfield_005f0(JspTag _jspx_th_lego_005fform_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    NumberFieldTag _jspx_th_lego_005fnumberfield_005f0 = (NumberFieldTag)this._005fjspx_005ftagPool_005flego_005fnumberfield_0026_005frequired_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fnobody.get(NumberFieldTag.class);
    boolean _jspx_th_lego_005fnumberfield_005f0_reused = false;
    try
    {
      _jspx_th_lego_005fnumberfield_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fnumberfield_005f0.setParent((Tag)_jspx_th_lego_005fform_005f0);
      
      _jspx_th_lego_005fnumberfield_005f0.setId("mask");
      
      _jspx_th_lego_005fnumberfield_005f0.setName("addCdnIpListForm.mask");
      
      _jspx_th_lego_005fnumberfield_005f0.setMaxlength("2");
      
      _jspx_th_lego_005fnumberfield_005f0.setRequired("true");
      
      _jspx_th_lego_005fnumberfield_005f0.setMinValue("8");
      
      _jspx_th_lego_005fnumberfield_005f0.setMaxValue("32");
      int _jspx_eval_lego_005fnumberfield_005f0 = _jspx_th_lego_005fnumberfield_005f0.doStartTag();
      if (_jspx_th_lego_005fnumberfield_005f0.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005flego_005fnumberfield_0026_005frequired_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fnobody.reuse(_jspx_th_lego_005fnumberfield_005f0);
      _jspx_th_lego_005fnumberfield_005f0_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fnumberfield_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fnumberfield_005f0_reused);
    }
    return false;
  }
  
  /**
   * Writes the atic.mask.help.name text into the maskTip row. setDiscoverMethod shows or hides
   * this row together with the mask row.
   */
  private boolean _jspx_meth_s_005ftext_005f25(JspTag _jspx_th_lego_005fform_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f25 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f25_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f25.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f25.setParent((Tag)_jspx_th_lego_005fform_005f0);
      
      _jspx_th_s_005ftext_005f25.setName("atic.mask.help.name");
      int _jspx_eval_s_005ftext_005f25 = _jspx_th_s_005ftext_005f25.doStartTag();
      if (_jspx_th_s_005ftext_005f25.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f25);
      _jspx_th_s_005ftext_005f25_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f25, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f25_reused);
    }
    return false;
  }
  
  /**
   * Label text for the start address row, from atic.user.ip.startIp.
   */
  private boolean _jspx_meth_s_005ftext_005f26(JspTag _jspx_th_lego_005fform_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f26 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f26_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f26.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f26.setParent((Tag)_jspx_th_lego_005fform_005f0);
      
      _jspx_th_s_005ftext_005f26.setName("atic.user.ip.startIp");
      int _jspx_eval_s_005ftext_005f26 = _jspx_th_s_005ftext_005f26.doStartTag();
      if (_jspx_th_s_005ftext_005f26.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f26);
      _jspx_th_s_005ftext_005f26_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f26, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f26_reused);
    }
    return false;
  }
  
  /**
   * Writes the colon text after the start address label.
   */
  private boolean _jspx_meth_s_005ftext_005f27(JspTag _jspx_th_lego_005fform_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f27 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f27_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f27.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f27.setParent((Tag)_jspx_th_lego_005fform_005f0);
      
      _jspx_th_s_005ftext_005f27.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_005ftext_005f27 = _jspx_th_s_005ftext_005f27.doStartTag();
      if (_jspx_th_s_005ftext_005f27.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f27);
      _jspx_th_s_005ftext_005f27_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f27, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f27_reused);
    }
    return false;
  }
  
  /**
   * The start address input. Unlike ipAddress it sets disabled and no maxlength, which is why it
   * comes from a different pool. Its id startIp is read by addCdnIpList and toggled by
   * setDiscoverMethod.
   */
  private boolean _jspx_meth_lego_005ftextfield_005f1(JspTag _jspx_th_lego_005fform_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextFieldTag _jspx_th_lego_005ftextfield_005f1 = (TextFieldTag)this._005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005frequired_005fname_005fid_005fdisabled_005fnobody.get(TextFieldTag.class);
    boolean _jspx_th_lego_005ftextfield_005f1_reused = false;
    try
    {
      _jspx_th_lego_005ftextfield_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005ftextfield_005f1.setParent((Tag)_jspx_th_lego_005fform_005f0);
      
      _jspx_th_lego_005ftextfield_005f1.setId("startIp");
      
      _jspx_th_lego_005ftextfield_005f1.setName("addCdnIpListForm.startIp");
      
      _jspx_th_lego_005ftextfield_005f1.setDisabled("false");
      
      _jspx_th_lego_005ftextfield_005f1.setWidth("145px");
      
      _jspx_th_lego_005ftextfield_005f1.setRequired("true");
      int _jspx_eval_lego_005ftextfield_005f1 = _jspx_th_lego_005ftextfield_005f1.doStartTag();
      if (_jspx_th_lego_005ftextfield_005f1.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005frequired_005fname_005fid_005fdisabled_005fnobody.reuse(_jspx_th_lego_005ftextfield_005f1);
      _jspx_th_lego_005ftextfield_005f1_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftextfield_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005ftextfield_005f1_reused);
    }
    return false;
  }
  
  /**
   * Label text for the end address row, from atic.user.ip.endIp.
   */
  private boolean _jspx_meth_s_005ftext_005f28(JspTag _jspx_th_lego_005fform_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f28 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f28_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f28.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f28.setParent((Tag)_jspx_th_lego_005fform_005f0);
      
      _jspx_th_s_005ftext_005f28.setName("atic.user.ip.endIp");
      int _jspx_eval_s_005ftext_005f28 = _jspx_th_s_005ftext_005f28.doStartTag();
      if (_jspx_th_s_005ftext_005f28.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f28);
      _jspx_th_s_005ftext_005f28_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f28, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f28_reused);
    }
    return false;
  }
  
  /**
   * Writes the colon text after the end address label.
   */
  private boolean _jspx_meth_s_005ftext_005f29(JspTag _jspx_th_lego_005fform_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextTag _jspx_th_s_005ftext_005f29 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f29_reused = false;
    try
    {
      _jspx_th_s_005ftext_005f29.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f29.setParent((Tag)_jspx_th_lego_005fform_005f0);
      
      _jspx_th_s_005ftext_005f29.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_005ftext_005f29 = _jspx_th_s_005ftext_005f29.doStartTag();
      if (_jspx_th_s_005ftext_005f29.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f29);
      _jspx_th_s_005ftext_005f29_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f29, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f29_reused);
    }
    return false;
  }
  
  /**
   * The end address input, configured like startIp and taken from the same pool. In range mode,
   * validateIpInfo requires it to be a non-empty IPv4 address.
   */
  private boolean _jspx_meth_lego_005ftextfield_005f2(JspTag _jspx_th_lego_005fform_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    TextFieldTag _jspx_th_lego_005ftextfield_005f2 = (TextFieldTag)this._005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005frequired_005fname_005fid_005fdisabled_005fnobody.get(TextFieldTag.class);
    boolean _jspx_th_lego_005ftextfield_005f2_reused = false;
    try
    {
      _jspx_th_lego_005ftextfield_005f2.setPageContext(_jspx_page_context);
      _jspx_th_lego_005ftextfield_005f2.setParent((Tag)_jspx_th_lego_005fform_005f0);
      
      _jspx_th_lego_005ftextfield_005f2.setId("endIp");
      
      _jspx_th_lego_005ftextfield_005f2.setName("addCdnIpListForm.endIp");
      
      _jspx_th_lego_005ftextfield_005f2.setDisabled("false");
      
      _jspx_th_lego_005ftextfield_005f2.setWidth("145px");
      
      _jspx_th_lego_005ftextfield_005f2.setRequired("true");
      int _jspx_eval_lego_005ftextfield_005f2 = _jspx_th_lego_005ftextfield_005f2.doStartTag();
      if (_jspx_th_lego_005ftextfield_005f2.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005frequired_005fname_005fid_005fdisabled_005fnobody.reuse(_jspx_th_lego_005ftextfield_005f2);
      _jspx_th_lego_005ftextfield_005f2_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftextfield_005f2, _jsp_getInstanceManager(), _jspx_th_lego_005ftextfield_005f2_reused);
    }
    return false;
  }
  
  /**
   * Renders the button area inside the window, using the same skip, include or buffered body steps
   * as the window tag. Its two nested helpers each get this area as their parent.
   */
  private boolean _jspx_meth_lego_005fbuttonArea_005f0(JspTag _jspx_th_lego_005fwindow_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    ButtonAreaTag _jspx_th_lego_005fbuttonArea_005f0 = (ButtonAreaTag)this._005fjspx_005ftagPool_005flego_005fbuttonArea.get(ButtonAreaTag.class);
    boolean _jspx_th_lego_005fbuttonArea_005f0_reused = false;
    try
    {
      _jspx_th_lego_005fbuttonArea_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbuttonArea_005f0.setParent((Tag)_jspx_th_lego_005fwindow_005f0);
      int _jspx_eval_lego_005fbuttonArea_005f0 = _jspx_th_lego_005fbuttonArea_005f0.doStartTag();
      if (_jspx_eval_lego_005fbuttonArea_005f0 != 0)
      {
        if (_jspx_eval_lego_005fbuttonArea_005f0 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_lego_005fbuttonArea_005f0);
        }
        do
        {
          out.write("\n");
          out.write("\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f0(_jspx_th_lego_005fbuttonArea_005f0, pageContext)) {
            return true;
          }
          out.write("\n");
          out.write("\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f1(_jspx_th_lego_005fbuttonArea_005f0, pageContext)) {
            return true;
          }
          out.write("\n");
          out.write("\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fbuttonArea_005f0.doAfterBody();
          if (evalDoAfterBody != 2) {
            break;
          }
        } while (true);
        if (_jspx_eval_lego_005fbuttonArea_005f0 != 1) {
          pageContext.popBody();
        }
      }
      if (_jspx_th_lego_005fbuttonArea_005f0.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005flego_005fbuttonArea.reuse(_jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbuttonArea_005f0_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbuttonArea_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fbuttonArea_005f0_reused);
    }
    return false;
  }
  
  /**
   * The OK button. Its label comes from a getText expression for the neglobal.ok key, and clicking
   * it runs addCdnIpList, which validates and then posts the form.
   */
  private boolean _jspx_meth_lego_005fbutton_005f0(JspTag _jspx_th_lego_005fbuttonArea_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    ButtonTag _jspx_th_lego_005fbutton_005f0 = (ButtonTag)this._005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.get(ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f0_reused = false;
    try
    {
      _jspx_th_lego_005fbutton_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f0.setParent((Tag)_jspx_th_lego_005fbuttonArea_005f0);
      
      _jspx_th_lego_005fbutton_005f0.setValue("%{getText('com.hs.vsm.secservice.neglobal.ok')}");
      
      _jspx_th_lego_005fbutton_005f0.setOnclick("javascript:addCdnIpList('%{deviceId}')");
      
      _jspx_th_lego_005fbutton_005f0.setId("btn_add_cdniplist");
      int _jspx_eval_lego_005fbutton_005f0 = _jspx_th_lego_005fbutton_005f0.doStartTag();
      if (_jspx_th_lego_005fbutton_005f0.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_lego_005fbutton_005f0);
      _jspx_th_lego_005fbutton_005f0_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f0_reused);
    }
    return false;
  }
  
  /**
   * The Cancel button closes its own dialog window through LegoTag.getSelfWindow without sending
   * anything to the server.
   */
  private boolean _jspx_meth_lego_005fbutton_005f1(JspTag _jspx_th_lego_005fbuttonArea_005f0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    ButtonTag _jspx_th_lego_005fbutton_005f1 = (ButtonTag)this._005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.get(ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f1_reused = false;
    try
    {
      _jspx_th_lego_005fbutton_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f1.setParent((Tag)_jspx_th_lego_005fbuttonArea_005f0);
      
      _jspx_th_lego_005fbutton_005f1.setValue("%{getText('com.hs.vsm.secservice.neglobal.cancel')}");
      
      _jspx_th_lego_005fbutton_005f1.setOnclick("LegoTag.getSelfWindow().close();");
      
      _jspx_th_lego_005fbutton_005f1.setId("btn_add_cdniplist_cancel");
      int _jspx_eval_lego_005fbutton_005f1 = _jspx_th_lego_005fbutton_005f1.doStartTag();
      if (_jspx_th_lego_005fbutton_005f1.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_lego_005fbutton_005f1);
      _jspx_th_lego_005fbutton_005f1_reused = true;
    }
    finally
    {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f1_reused);
    }
    return false;
  }
}
