/*
 * Renders the zone report form as an HTML page: an inline script block, a table for zone, device
 * and time choices, a table of report-type checkboxes and, for tasks, an e-mail table. _jspService
 * writes fixed markup in document order and calls one private helper per tag. Each helper borrows
 * a handler from a TagHandlerPool built in _jspInit, configures and runs it, then returns it to
 * the pool. A true result from any helper makes _jspService return at once. The request attribute
 * isTask and the session attribute isSupportOutbound choose which rows are written, and the inline
 * script relies on ids and names the tags emit.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.report;

import com.hs.lego.ui.tag.ComboBoxTag;
import com.hs.lego.ui.tag.ComboButtonTag;
import com.hs.lego.ui.tag.DateFieldTag;
import com.hs.lego.ui.tag.LabelTag;
import com.hs.lego.ui.tag.NumberFieldTag;
import com.hs.lego.ui.tag.RadioGroupTag;
import com.hs.lego.ui.tag.TextFieldTag;

import java.io.IOException;
import java.util.Map;

import javax.el.ExpressionFactory;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.ElseTag;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;
import org.apache.tomcat.InstanceManager;

/**
 * Servlet for the page. HttpJspBase routes container init, destroy and each request to _jspInit,
 * _jspDestroy and _jspService, and JspSourceDependent lets the container ask for getDependants.
 * One instance serves concurrent requests, so per-request state lives in locals and the
 * PageContext. The fields hold only the tag pools and two lazily built shared helpers.
 */
public final class zoneReportFormCommon_jsp
  extends HttpJspBase
  implements JspSourceDependent
{
  /**
   * Shared by all instances. It supplies and reclaims the PageContext for each request in
   * _jspService, and it gives access to the JSP application context from which the expression
   * factory is taken.
   */
  private static final JspFactory _jspxFactory =
          JspFactory.getDefaultFactory();

  /**
   * Map reported to the container through getDependants. Under the JspSourceDependent contract the
   * keys are dependency paths and the values are their timestamps.
   */
  private static Map<String,Long> _jspx_dependants;

  /**
   * There is one pool per tag kind and attribute set, and handlers that receive the same setter
   * calls share a pool. Every TextTag comes from _jspx_tagPool_text_name, the three date fields
   * share _jspx_tagPool_dtf_calender, and the four number fields share _jspx_tagPool_numberfield.
   * Pools are created in _jspInit and released in _jspDestroy, so a pool added here needs a line
   * in both methods.
   */
  private TagHandlerPool _jspx_tagPool_url_value;
  private TagHandlerPool _jspx_tagPool_text_name;
  /**
   * ComboBoxTag handlers are spread over five pools (valueSimpleData, blankText, combName,
   * cssStyle, month) because each of the five combo boxes sets a different mix of attributes. A
   * pooled handler therefore only goes back to a call site with the same configuration.
   */
  private TagHandlerPool _jspx_tagPool_cmb_valueSimpleData;
  private TagHandlerPool _jspx_tagPool_cmb_button;
  private TagHandlerPool _jspx_tagPool_hidden;
  private TagHandlerPool _jspx_tagPool_cmb_blankText;
  private TagHandlerPool _jspx_tagPool_rdi_group;
  private TagHandlerPool _jspx_tagPool_dtf_calender;
  private TagHandlerPool _jspx_tagPool_cmb_combName;
  private TagHandlerPool _jspx_tagPool_cmb_cssStyle;
  private TagHandlerPool _jspx_tagPool_cmb_month;
  private TagHandlerPool _jspx_tagPool_lbl_label;
  /**
   * Kept apart from _jspx_tagPool_rdi_group because the schedule radio group also sets onkeydown
   * and onclick, while the report-format group does not.
   */
  private TagHandlerPool _jspx_tagPool_rdi_group_list;
  private TagHandlerPool _jspx_tagPool_numberfield;
  /**
   * IfTag and ElseTag handlers have separate pools. Each pool serves the two e-mail checkbox pairs
   * in turn.
   */
  private TagHandlerPool _jspx_tagPool_s_if_test;
  private TagHandlerPool _jspx_tagPool_s_else;
  private TagHandlerPool _jspx_tagPool_textfield;

  /**
   * Both helpers are built lazily on first use. volatile makes the double-checked locking in the
   * getters publish a fully built object to other request threads; without it, a thread could see
   * a non-null reference to an object that is not fully constructed.
   */
  private volatile ExpressionFactory _jsp_el_expressionfactory;
  private volatile InstanceManager _jsp_instanceManager;

  /**
   * Returns the static dependency map as it stands.
   */
  public Map<String,Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Double-checked lazy initialisation. The unlocked test avoids taking the monitor once the
   * factory exists, and the second test inside synchronized(this) stops two racing threads from
   * both building it. The factory comes from the JSP application context of this servlet's
   * ServletContext, so getServletConfig must already return the config set at init.
   */
  public ExpressionFactory _jsp_getExpressionFactory() {
    if (_jsp_el_expressionfactory == null) {
      synchronized (this) {
        if (_jsp_el_expressionfactory == null) {
          _jsp_el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _jsp_el_expressionfactory;
  }

  /**
   * Uses the same double-checked pattern as _jsp_getExpressionFactory.
   * JspRuntimeLibrary.releaseTag uses this instance manager for handlers that are not returned to
   * a pool, which is why every helper calls this getter in its finally block.
   */
  public InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instanceManager == null) {
      synchronized (this) {
        if (_jsp_instanceManager == null) {
          _jsp_instanceManager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instanceManager;
  }

  /**
   * Runs once before the first request. Every pool field must be set here, because the helpers use
   * their pool without a null check and _jspDestroy releases all of them. A pool left out would
   * fail with a NullPointerException on first use.
   */
  public void _jspInit() {
    _jspx_tagPool_url_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_text_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_cmb_valueSimpleData = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_cmb_button = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hidden = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_cmb_blankText = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_rdi_group = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_dtf_calender = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_cmb_combName = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_cmb_cssStyle = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_cmb_month = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lbl_label = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_rdi_group_list = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_numberfield = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_textfield = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers still held in each pool. It assumes _jspInit ran, because each field is
   * dereferenced without a check.
   */
  public void _jspDestroy() {
    _jspx_tagPool_url_value.release();
    _jspx_tagPool_text_name.release();
    _jspx_tagPool_cmb_valueSimpleData.release();
    _jspx_tagPool_cmb_button.release();
    _jspx_tagPool_hidden.release();
    _jspx_tagPool_cmb_blankText.release();
    _jspx_tagPool_rdi_group.release();
    _jspx_tagPool_dtf_calender.release();
    _jspx_tagPool_cmb_combName.release();
    _jspx_tagPool_cmb_cssStyle.release();
    _jspx_tagPool_cmb_month.release();
    _jspx_tagPool_lbl_label.release();
    _jspx_tagPool_rdi_group_list.release();
    _jspx_tagPool_numberfield.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_else.release();
    _jspx_tagPool_textfield.release();
  }

  /**
   * Writes the whole page in document order, interleaving fixed markup with helper calls. The
   * order matters for two reasons: the inline script and the tags share element ids, and each
   * Struts else tag reads the result of the if tag just before it. Any Throwable ends in the catch
   * block, including a NullPointerException from a missing isTask or isSupportOutbound attribute.
   * The finally block hands the page context back in every case.
   */
  public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
        throws IOException, ServletException {

    final PageContext pageContext;
    HttpSession session = null;
    final ServletContext application;
    final ServletConfig config;
    JspWriter out = null;
    final Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Set before the page context and writer exist, so the content type and UTF-8 charset apply
      // to everything written afterwards.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments are: no error page URL, session participation on, an 8192-character buffer,
      // and auto-flush on. The buffer size matters to the catch block, which only flushes or
      // clears when getBufferSize() is not zero.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // _jspx_out keeps the top-level page writer. The catch block then reaches that writer even
      // if a helper had pushed a body buffer when the failure happened.
      _jspx_out = out;

      // The script src value is produced by _jspx_meth_url_0 between two string writes. The
      // opening quote written here and the closing quote in the next write bracket the URL.
      out.write("\n\n\n\n<html>\n    <head>\n    <script type=\"text/javascript\"\n\t\t\tsrc=\"");
      // A true result means a tag's doEndTag returned SKIP_PAGE. Returning here stops all further
      // output and still runs the finally block that releases the page context. Every later helper
      // call repeats this check.
      if (_jspx_meth_url_0(_jspx_page_context))
        return;
      // Emits setScheduleType and toClickSchedule. setScheduleType shows the scheduleTypeTr row
      // and hides startAndEndTime when the isSchedule radio value is "1", and does the reverse for
      // "0". toClickSchedule reads the first element named taskScheduleForm.schedule, which is the
      // combName given to the schedule combo in _jspx_meth_cmb_2. A value of 1 or 2 shows only
      // day_div, 3 shows month_div and year_div, and 4 shows only year_div. Any other value leaves
      // the three divs unchanged.
      out.write("\" ></script>\n\t<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n\t<title></title>\n\t<script type=\"text/javascript\">\n\t\t\n\t\tfunction setScheduleType(){\n\t\t    var value  = LegoTag.getRdiCheckedValue(\"isSchedule\").value;\n\t\t    if(value ==\"0\")\n\t\t    {\n\t\t       document.getElementById(\"scheduleTypeTr\").style.display=  \"none\" ;  \n\t\t       document.getElementById(\"startAndEndTime\").style.display=  \"\" ;   \n\t\t    }if(value ==\"1\"){\n\t\t       document.getElementById(\"scheduleTypeTr\").style.display=  \"\" ;  \n\t\t       document.getElementById(\"startAndEndTime\").style.display=  \"none\" ;  \n\t\t    } \n\t\t}\n\t\tfunction toClickSchedule(scheduleValue)\n\t\t{\n\t\t\tscheduleValue = document.getElementsByName('taskScheduleForm.schedule')[0].value;\n\t\t\tif (scheduleValue == 1 || scheduleValue == 2)\n\t\t\t{\n\t\t\t\tdocument.getElementById(\"month_div\").style.display = \"none\";\n\t\t\t\tdocument.getElementById(\"year_div\").style.display = \"none\";\n\t\t\t\tdocument.getElementById(\"day_div\").style.display = \"block\";\n\t\t\t}\n\t\t\telse if (scheduleValue == 3)\n\t\t\t{\n");
      // Opens the VIEW string literal. _jspx_meth_text_0 writes the localized text between its
      // single quotes, and selZone uses VIEW as the title of the zone window.
      out.write("\t\t\t\tdocument.getElementById(\"month_div\").style.display = \"block\";\n\t\t\t\tdocument.getElementById(\"year_div\").style.display = \"block\";\n\t\t\t\tdocument.getElementById(\"day_div\").style.display = \"none\";\n\t\t\t}\n\t\t\telse if (scheduleValue == 4)\n\t\t\t{\n\t\t\t\tdocument.getElementById(\"month_div\").style.display = \"none\";\n\t\t\t\tdocument.getElementById(\"year_div\").style.display = \"block\";\n\t\t\t\tdocument.getElementById(\"day_div\").style.display = \"none\";\n\t\t\t}\n\t\t}\n\t\tvar VIEW = '");
      if (_jspx_meth_text_0(_jspx_page_context))
        return;
      // selZone reads the hidden zoneId field written by _jspx_meth_hidden_0 and substitutes 0
      // when the field is null or empty. It then builds a getZoneByDevId.do URL with deviceId=0
      // and that zone as selectZoneId. The source parameter is chosen by the isTask branch that
      // follows.
      out.write("';\n   \t\tfunction selZone()\n\t\t{\n\t\t\tvar zoneId = document.getElementById(\"zoneId\").value;\n\t\t\tif(zoneId == null || zoneId ==\"\")\n\t\t\t{\n\t\t\t\tzoneId = 0;\n\t\t\t}\n\t\t\tvar url;\n\t\t\t");
      // isTask must be present as a request attribute, because equals is called on the returned
      // object; a missing attribute throws a NullPointerException here. Only the String "0"
      // selects source=zoneReport. Every other value, including "1" or an Integer 0, falls through
      // to zoneTaskReport.
      if (request.getAttribute("isTask").equals("0")) {
        out.write("\n\t\t\t\n\t\t\t\turl = WEB_ROOT_ABS_PATH + \"/atic/report/getZoneByDevId.do?deviceId=0&source=zoneReport&selectZoneId=\"+zoneId;\n\t\t\t ");
      } else {
        out.write("\n\t\t\t \turl = WEB_ROOT_ABS_PATH + \"/atic/report/getZoneByDevId.do?deviceId=0&source=zoneTaskReport&selectZoneId=\"+zoneId;\n\t\t\t ");
      }
      // selZone ends by opening the URL in a 700 by 550 frame window titled with VIEW.
      // validateZone, named as the zone button's validator, accepts every value. preZoneId starts
      // empty, so the first non-empty zone id passed to selectDeviceByZoneId triggers a request.
      // ALL_DEVICE is opened here and filled by _jspx_meth_text_1.
      out.write("\n\t\t\t LegoTag.frameWindow(url,\"getZoneByDevId\", \"title = \"+VIEW+\", height=550, width=700\", false);\n\t\t}\n\t\tfunction validateZone()\n\t\t{\n\t\t\treturn true;\n\t\t}\n\tvar preZoneId = \"\";\n    var ALL_DEVICE = '");
      if (_jspx_meth_text_1(_jspx_page_context))
        return;
      // selectDeviceByZoneId returns early when the zone equals the last one fetched; otherwise it
      // requests the device list for that zone. If the reply contains '[', it is read as [value,
      // text] pairs. The pairs in the combo's current simpleData attribute are removed, the new
      // pairs are added, and the first new pair becomes the selection. The reply is then stored
      // back in simpleData so the next call removes exactly these items. For example, a reply
      // [['7','dev-a'],['9','dev-b']] selects 7, shown as dev-a.
      out.write("';\t\n\n\tfunction selectDeviceByZoneId(zoneId)\n\t{\n\t\tif(preZoneId == zoneId)\n\t\t{\n\t\t\treturn;\n\t\t}\n\t\tpreZoneId = zoneId;\n\t\tvar url = WEB_ROOT_ABS_PATH + \"/atic/report/getDeviceListByZoneId.do?zoneId=\" + zoneId;\n\t\tLegoTag.Ajax.request({\n\t\t\turl : url,\n\t\t\tsuccess : function(response, opts) \n\t\t\t{\n\t\t\t\tvar info = response.responseText;\n\t\t\t\tif(info.indexOf(\"[\")!=-1)\n\t\t\t\t{\n\t\t\t\t\tvar oldArr=eval(Ext.get(\"zoneDeviceName\").dom.getAttribute(\"simpleData\"));\n\t\t\t\t\tif(oldArr != null)\n\t\t\t\t\t{\n\t\t\t\t\t\tfor(var i=0;i<oldArr.length;i++)\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tLegoTag.delCombItem(\"zoneDeviceName\",oldArr[i][0],oldArr[i][1]);\n\t\t\t\t\t\t}\n\t\t\t\t\t}\n\t\t\t\t\tExt.get(\"zoneDeviceName\").dom.setAttribute(\"simpleData\",\"\"); \n\t\t\t\t\tvar newArr= eval(info);\n\t\t\t\t\tfor(var i=0;i<newArr.length;i++)\n\t\t\t\t\t{\n\t\t\t\t\t\tLegoTag.addCombItem(\"zoneDeviceName\",newArr[i][0],newArr[i][1]);\n\t\t\t\t\t}\n\t\t\t\t\tLegoTag.setCombValue(\"zoneDeviceName\",newArr[0][0]);\n\t\t\t\t\tLegoTag.setCombDisplay(\"zoneDeviceName\",newArr[0][1]);\n\t\t\t\t\tExt.get(\"zoneDeviceName\").dom.setAttribute(\"simpleData\",info);\n\t\t\t\t}\n\t\t\t\telse\n");
      out.write("\t\t\t\t{\n\t\t\t\t\tLegoTag.setCombValue(\"zoneDeviceName\",\"\");\n\t\t\t\t\tLegoTag.setCombDisplay(\"zoneDeviceName\",\"\");\n\t\t\t\t\tvar oldArr=eval(Ext.get(\"zoneDeviceName\").dom.getAttribute(\"simpleData\"));\n\t\t\t\t\tif(oldArr != null)\n\t\t\t\t\t{\n\t\t\t\t\t\tfor(var i=0;i<oldArr.length;i++)\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\tLegoTag.delCombItem(\"zoneDeviceName\",oldArr[i][0],oldArr[i][1]);\n\t\t\t\t\t\t}\n\t\t\t\t\t}\n\t\t\t\t\tExt.get(\"zoneDeviceName\").dom.setAttribute(\"simpleData\",\"\");\n\t\t\t\t}\n\t\t\t\tsetZoneDisplayByValue();\n\t\t\t}\n\t\t});\n\t}\n\tfunction checkOtherEmailInfo()\n\t{\n        var email = jQuery(\"#otherEmailInfo\");      \n        var emailRegex = /^\\w+([-\\.]\\w+)*@\\w+([-\\.]\\w+)*\\.\\w+([-\\.]\\w+)*$/;\n   \t\tvar emailArray = new Array(); \n        if(email.val().trim() != \"\")\n        {\n\t       \temailArray = email.val().trim().split(\";\"); \n\t   \t\tfor (i=0; i < emailArray.length; i++ )   \n\t   \t    {   \n\t   \t\t\tif(!emailRegex.test(emailArray[i])) \n\t   \t\t\t{\n\t   \t\t\t\tvar ts = \"");
      // _jspx_meth_text_2 writes the e-mail error message between double quotes, forming the ts
      // literal that checkOtherEmailInfo returns for the first invalid address.
      if (_jspx_meth_text_2(_jspx_page_context))
        return;
      // selReportTypeByDirection runs when the direction combo changes. It reads the field named
      // directionZone. In both the Inbound branch and the other branch it unchecks zoneAll and
      // every report checkbox, and it disables the four count fields zoneAttackTrendCountNum,
      // zoneAttackEventTopNNum, zoneFlowTopNNum and zoneIpLocationTopNNum. A change of direction
      // therefore always starts from an empty report selection. The IP location checkbox is
      // addressed by the id zoneAIpLocationTopN, which matches the id written further down.
      out.write("\";\n\t\t\t\t\t\treturn ts;\n\t   \t        }\n\t   \t    }\n        }\n \t\treturn true;\n\t}\n\tfunction selReportTypeByDirection()\n\t{\n\t\tvar direction = document.getElementsByName(\"directionZone\")[0].value;\n\t\tif (direction == \"Inbound\")\n\t\t{\n\t\t\tExt.getDom('zoneAll').checked = false; \n\t\t\t\n\t\t\tExt.getDom('zoneAttackTypeDistribute').checked = false;\n\t\t\tExt.getDom('zoneFlowCompare').checked = false;\n\t\t\tExt.getDom('zoneAttackTrend').checked = false;\n\t\t\tExt.getDom('zoneAttackTrendCount').checked = false;\n\t\t\tExt.getDom('zoneAttackTrendCountNum').disabled = true;\n\t\t\tExt.getDom('zoneAttackEventTopN').checked = false;\n\t\t\tExt.getDom('zoneAttackEventTopNNum').disabled = true;\n\t\t\tExt.getDom('zoneFlowTopN').checked = false;\n\t\t\tExt.getDom('zoneFlowTopNNum').disabled = true;\t\t\t\n\t\t\tExt.getDom('zoneConnCompare').checked = false;\n\t\t\tExt.getDom('zoneAIpLocationTopN').checked = false;\n\t\t\tExt.getDom('zoneIpLocationTopNNum').disabled = true;\n\t\t}\n\t\telse\n\t\t{\n\t\t\tExt.getDom('zoneAll').checked = false; \n\t\t\t\n\t\t\tExt.getDom('zoneAttackTypeDistribute').checked = false;\n");
      out.write("\t\t\tExt.getDom('zoneFlowCompare').checked = false;\n\t\t\tExt.getDom('zoneAttackTrend').checked = false;\n\t\t\tExt.getDom('zoneAttackTrendCount').checked = false;\n\t\t\tExt.getDom('zoneAttackTrendCountNum').disabled = true;\n\t\t\tExt.getDom('zoneAttackEventTopN').checked = false;\n\t\t\tExt.getDom('zoneAttackEventTopNNum').disabled = true;\n\t\t\tExt.getDom('zoneFlowTopN').checked = false;\n\t\t\tExt.getDom('zoneFlowTopNNum').disabled = true;\t\t\t\n\t\t\tExt.getDom('zoneConnCompare').checked = false;\n\t\t\tExt.getDom('zoneAIpLocationTopN').checked = false;\n\t\t\tExt.getDom('zoneIpLocationTopNNum').disabled = true;\n\t\t}\n\t}\n\t\n\t\n\t</script>\n   \t</head>\n<body >\n\t    <table class=\"tag-form-table\">\n\t  \t     ");
      // Only a Boolean true in the session attribute isSupportOutbound shows the direction row.
      // equals(true) compares against Boolean.TRUE, so the String "true" does not match, and a
      // missing attribute throws a NullPointerException.
      if (request.getSession().getAttribute("isSupportOutbound").equals(true)) {
        out.write("\n\t  \t     <tr>\n\t            <td width=\"95px\" height=\"25px\" class=\"t-f-label\">\n\t            \t");
        if (_jspx_meth_text_3(_jspx_page_context))
          return;
        out.write("\n\t            \t");
        if (_jspx_meth_text_4(_jspx_page_context))
          return;
        out.write("\n\t            </td>\n\t            <td colspan=\"3\">\n\t            \t");
        // The direction combo writes a body, so its helper includes the body loop. Its choices and
        // script hook are set in _jspx_meth_cmb_0.
        if (_jspx_meth_cmb_0(_jspx_page_context))
          return;
        out.write(" \n\t            </td>\n\t\t\t</tr>\n\t\t\t");
      }
      // The zone row is written in every mode. It holds a read-only combo button that opens the
      // zone picker and the hidden zoneId field that selZone reads back.
      out.write("\n\t        <tr>\n\t            <td width=\"95px\" height=\"25px\" class=\"t-f-label\">\n\t            \t");
      if (_jspx_meth_text_5(_jspx_page_context))
        return;
      out.write("\n\t            \t");
      if (_jspx_meth_text_6(_jspx_page_context))
        return;
      out.write("\n\t            </td>\n\t            <td colspan=\"3\">\n\t            \t");
      if (_jspx_meth_cmb_button_0(_jspx_page_context))
        return;
      out.write(" \n\n\t\t\t\t\t");
      // Written right after the combo button, so the hidden zoneId sits in the same cell. selZone
      // needs an element with id zoneId to exist.
      if (_jspx_meth_hidden_0(_jspx_page_context))
        return;
      out.write("\n\t            </td>\n\t\t\t</tr>\n\t        <tr>\n\t            <td width=\"95px\" height=\"25px\" class=\"t-f-label\">\n\t            \t");
      if (_jspx_meth_text_7(_jspx_page_context))
        return;
      out.write("\n\t            \t");
      if (_jspx_meth_text_8(_jspx_page_context))
        return;
      out.write("\n\t            </td>\n\t            <td colspan=\"3\">\n\t            \t");
      // Device combo whose items the inline script replaces each time a zone is chosen.
      if (_jspx_meth_cmb_1(_jspx_page_context))
        return;
      out.write("\n\t            </td>\n\t\t\t</tr>\n\t\t\t");
      // Second isTask check, which also needs the attribute to be present. With "0" it writes the
      // schedule choice, start/end time, schedule type and report-format rows. With "1" it skips
      // them and the e-mail table is written further down. Any other non-null value writes neither
      // block.
      if (request.getAttribute("isTask").equals("0")) {
        out.write("\n\t        <tr id=\"scheduleSelectTr\" style=\"display:none\">\n\t\t\t\t<td height=\"25px\" class=\"t-f-label\">\n\t\t\t\t\t");
        if (_jspx_meth_text_9(_jspx_page_context))
          return;
        out.write("\n\t\t\t\t\t");
        if (_jspx_meth_text_10(_jspx_page_context))
          return;
        out.write("\n\t\t\t\t\t<span class=\"rendar-star\" style=\"margin-left:0px;font-weight:normal;\">*</span>\n\t\t\t\t</td>\n\t\t\t\t<td colspan=\"3\">\n\t\t\t\t\t\t");
        // Radio group whose value drives setScheduleType. The scheduleSelectTr row around it is
        // written with display:none.
        if (_jspx_meth_rdi_group_0(_jspx_page_context))
          return;
        out.write("\n\t\t\t\t</td>\n\t\t\t</tr>\n\t        <tr id=\"startAndEndTime\">\n\t        \t<td height=\"25px\" width=\"95px\" class=\"t-f-label\">\n\t            \t");
        if (_jspx_meth_text_11(_jspx_page_context))
          return;
        out.write("\n\t               \t");
        if (_jspx_meth_text_12(_jspx_page_context))
          return;
        out.write("\n\t            </td>\n\t            <td width=\"160px\">\n\t                ");
        // The start and end date-time fields sit in the startAndEndTime row, which setScheduleType
        // hides when scheduling is chosen. _jspx_meth_text_13 writes the text between the two
        // fields.
        if (_jspx_meth_dtf_calender_0(_jspx_page_context))
          return;
        out.write("\n\t            </td>\n\t            <td width=\"20px\">\n\t            \t");
        if (_jspx_meth_text_13(_jspx_page_context))
          return;
        out.write("\n\t            </td>\n\t            <td>\n\t                 ");
        if (_jspx_meth_dtf_calender_1(_jspx_page_context))
          return;
        out.write("\n\t            </td>\n\t\t\t</tr>\n\t\t\t<tr id=\"scheduleTypeTr\" style=\"display:none\">\n\t\t\t\t<td height=\"25px\" class=\"t-f-label\">\n\t\t\t\t\t");
        if (_jspx_meth_text_14(_jspx_page_context))
          return;
        out.write("\n\t\t\t\t\t");
        if (_jspx_meth_text_15(_jspx_page_context))
          return;
        out.write("\n\t\t\t\t</td>\n\t\t\t\t<td width=\"160px\">\n\t\t\t\t\t");
        // Schedule combo in scheduleTypeTr, which is written hidden. Selecting an entry calls
        // toClickSchedule, which switches among the three divs written next.
        if (_jspx_meth_cmb_2(_jspx_page_context))
          return;
        // day_div starts visible while year_div and month_div start hidden. This matches what
        // toClickSchedule shows for schedule values 1 and 2.
        out.write("\n\t\t\t\t</td>\n\t\t\t\t<td width=\"20px\">\n\t            \t\n\t            </td>\n\t\t\t\t<td>\n\t                 <div id=\"day_div\" style=\"float: left;\">\n\t\t\t\t\t\t\t<table cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t                 ");
        if (_jspx_meth_dtf_calender_2(_jspx_page_context))
          return;
        out.write("\n\t\t\t\t\t\t            </td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t</table>\n\t\t\t\t\t</div>\n\t\t\t\t\t<div id=\"year_div\" style=\"float: left; display: none\">\n\t\t\t\t\t\t\t<table cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td>\n\t                 \t\t\t\t");
        // Year combo inside year_div, shown by toClickSchedule for schedule values 3 and 4.
        if (_jspx_meth_cmb_3(_jspx_page_context))
          return;
        out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t</table>\n\t\t\t\t\t</div>\n\t\t\t\t\t<div id=\"month_div\" style=\"float: left; display: none\">\n\t\t\t\t\t\t\t<table cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t");
        // Month combo and its label inside month_div, shown only for schedule value 3.
        if (_jspx_meth_cmb_4(_jspx_page_context))
          return;
        out.write("\n\t\t\t    \t\t\t\t</td>\n\t\t\t    \t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t");
        if (_jspx_meth_lbl_0(_jspx_page_context))
          return;
        out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t</table>\n\t\t\t\t\t</div>\n\t            </td>\n\t\t\t</tr>\n\t        <tr>\n\t        \t<td height=\"25px\" class=\"t-f-label\" >      \t\n\t        \t\t");
        // Label for the report file format row. The star written after it marks the row as
        // required.
        if (_jspx_meth_text_16(_jspx_page_context))
          return;
        out.write("\n\t        \t\t");
        if (_jspx_meth_text_17(_jspx_page_context))
          return;
        out.write("\n\t        \t\t<span class=\"rendar-star\" style=\"margin-left:0px;font-weight:normal;\">*</span>\n\t        \t</td>\n\t           \t<td colspan=\"3\">\n\t\t\t\t\t");
        // Report file format radio group, the last row written only in the "0" mode.
        if (_jspx_meth_rdi_group_1(_jspx_page_context))
          return;
        out.write("\n\t           \t</td>\n\t        </tr>\n\t        ");
      }
      out.write("\n\t    </table>\n\t    <table class=\"tag-form-table\">\n\t        <tr>\n\t        \t<td class=\"t-f-label\" style=\"width:95px;vertical-align:top\" rowspan=\"10\">\n\t               ");
      if (_jspx_meth_text_18(_jspx_page_context))
        return;
      out.write("\n\t               ");
      if (_jspx_meth_text_19(_jspx_page_context))
        return;
      // zoneAll has its own name rather than zoneReportIds, so it is not submitted as a report id.
      // selReportTypeByDirection unchecks it along with the others.
      out.write("\n\t               <span class=\"rendar-star\" style=\"margin-left:0px;font-weight:normal;\">*</span>\n\t            </td>\n\t            <td>\n\t            \t<table>\n\t                \t<tr>\n\t                    \t<td colspan=\"2\" style=\"height:20px\">\n\t                            <input type=\"checkbox\" id=\"zoneAll\" name=\"zoneAll\" onclick=\"checkZoneAll()\">\n\t                            ");
      if (_jspx_meth_text_20(_jspx_page_context))
        return;
      // Every report checkbox shares the name zoneReportIds and carries a distinct value:
      // AttackDisCount, FluxCompareBPS, AttackTrend, AbnormalOrAttackTopN, AttackEventTopN,
      // FlowTopN, ConnCompare and IpLocationTopN. A submit therefore carries one parameter value
      // per checked box. Their ids are the ones selReportTypeByDirection resets.
      out.write("\n\t                        </td>\n\t                    </tr>\n\t                    <tr>\n\t                        <td style=\"height:20px\">\n\t                            <input type=\"checkbox\" id=\"zoneAttackTypeDistribute\" name=\"zoneReportIds\" value=\"AttackDisCount\"\n\t                            \tonclick=\"zoneAttackTypeDistributeClick(this)\">\n\t                            ");
      if (_jspx_meth_text_21(_jspx_page_context))
        return;
      out.write("\n\t                        </td>\n\t                    </tr>\n\t                    <tr>\n\t                    \t<td width=\"235px\" style=\"height:20px\">\n\t                            <input type=\"checkbox\" id=\"zoneFlowCompare\" name=\"zoneReportIds\" value=\"FluxCompareBPS\" \n\t                            \tonclick=\"zoneFlowCompareClick(this)\">\n\t                            ");
      if (_jspx_meth_text_22(_jspx_page_context))
        return;
      // The attack trend checkbox is wrapped in a div written with display:none. The attack event
      // Top N checkbox and its count field below are hidden the same way, while
      // zoneConnCompareDisplay is written visible.
      out.write("\n\t                        </td>\t\t\t\t\t\t                                      \n\t                        <td></td>\n\t                    </tr>\n\t                    <tr>\n\t                        <td>\n\t                        \t<div id=\"zoneAttackTrendDisplay\" style=\"display:none;height:20px\">\n\t                            <input type=\"checkbox\" id=\"zoneAttackTrend\" name=\"zoneReportIds\" value=\"AttackTrend\"\n\t                            \tonclick=\"zoneAttackTrendClick(this)\">\n\t                            ");
      if (_jspx_meth_text_23(_jspx_page_context))
        return;
      out.write("\n\t                            </div>\n\t                        </td>\n\t                    </tr>\n\t                    <tr>\n\t                        <td style=\"height:20px\">\n\t                            <input type=\"checkbox\" id=\"zoneAttackTrendCount\" name=\"zoneReportIds\" value=\"AbnormalOrAttackTopN\"\n\t                            \tonclick=\"zoneAttackTrendCountClick(this)\">\n\t                            ");
      if (_jspx_meth_text_24(_jspx_page_context))
        return;
      out.write("\n\t                        </td>                 \n\t                        <td >\n\t                        \t");
      if (_jspx_meth_text_25(_jspx_page_context))
        return;
      out.write("\n\t                            ");
      // Count field of the attack trend count row. The " (1-50)" written after it matches the
      // limits set in _jspx_meth_numberfield_0.
      if (_jspx_meth_numberfield_0(_jspx_page_context))
        return;
      out.write(" (1-50)\n\t                        </td>\n\t                    </tr>\n\t                    <tr>\t\n\t                        <td> \n\t                        \t<div id=\"zoneAttackEventTopNDisplay\" style=\"display:none;height:20px\"> \n\t\t                            <input type=\"checkbox\" id=\"zoneAttackEventTopN\" name=\"zoneReportIds\" value=\"AttackEventTopN\"\n\t\t                            \tonclick=\"zoneAttackEventTopNClick(this)\"> \n\t\t                            ");
      if (_jspx_meth_text_26(_jspx_page_context))
        return;
      out.write(" \n\t\t                        </div>                          \t                        \n\t                        </td>\n\t                        <td>\n\t                        \t<div id=\"zoneAttackEventTopNNumDisplay\" style=\"display:none;\"> \n\t\t                        \t");
      if (_jspx_meth_text_27(_jspx_page_context))
        return;
      out.write("\n\t\t                            ");
      if (_jspx_meth_numberfield_1(_jspx_page_context))
        return;
      out.write(" (1-50)\n\t                            </div> \n\t                        </td>\n\t                    </tr>\n\t                    <tr>\n\t                        <td style=\"height:20px\">\n\t                            <input type=\"checkbox\" id=\"zoneFlowTopN\" name=\"zoneReportIds\" value=\"FlowTopN\"\n\t                            \tonclick=\"zoneFlowTopNClick(this)\">\n\t                            ");
      if (_jspx_meth_text_28(_jspx_page_context))
        return;
      out.write("\n\t                        </td>\t              \n\t                        <td >\n\t                        \t");
      if (_jspx_meth_text_29(_jspx_page_context))
        return;
      out.write("\n\t                            ");
      if (_jspx_meth_numberfield_2(_jspx_page_context))
        return;
      out.write(" (1-50)\n\t                        </td>   \n\t                    </tr> \n\t                     <tr>\n\t                        <td >\n\t                        \t<div id=\"zoneConnCompareDisplay\" style=\"height:20px\">\n\t                            <input type=\"checkbox\" id=\"zoneConnCompare\" name=\"zoneReportIds\" value=\"ConnCompare\"\n\t                            \tonclick=\"zoneConnCompareClick(this)\">\n\t                            ");
      if (_jspx_meth_text_30(_jspx_page_context))
        return;
      out.write("\n\t                            </div>\n\t                        </td>\n\t                        <td></td>\n\t                    </tr>\n\t                    <tr>\n\t                        <td style=\"height:20px\">\n\t                            <input type=\"checkbox\" id=\"zoneAIpLocationTopN\" name=\"zoneReportIds\" value=\"IpLocationTopN\"\n\t                            \tonclick=\"zoneIpLocationTopNClick(this)\">\n\t                            ");
      if (_jspx_meth_text_31(_jspx_page_context))
        return;
      out.write("\n\t                        </td>\n\t                        <td >\n\t                        \t");
      if (_jspx_meth_text_32(_jspx_page_context))
        return;
      out.write("\n\t                            ");
      if (_jspx_meth_numberfield_3(_jspx_page_context))
        return;
      out.write(" (1-50)\n\t                        </td>\n\t                    </tr>\n\t                </table>\n\t            </td>\n\t        </tr>\n\t    </table>\n\t    ");
      // Third isTask check. Only the exact String "1" writes the e-mail table, so "0" yields the
      // schedule rows without it and "1" yields it without them.
      if (request.getAttribute("isTask").equals("1")) {
        out.write("\n\t    <table class=\"tag-form-table\">\n\t        <tr>\n\t            <td width=\"95px\" height=\"25px\" class=\"t-f-label\">\n\t            \tEmail&nbsp;&nbsp;");
        if (_jspx_meth_text_33(_jspx_page_context))
          return;
        out.write("\n\t            </td>\n\t            <td colspan=\"3\">\n\t            \t");
        // The if and else helpers must stay adjacent and in this order. The else tag renders its
        // checkbox only when the if tag just before it found checkZoneEmail not equal to 1, so
        // exactly one checkZoneEmail checkbox is written.
        if (_jspx_meth_s_if_0(_jspx_page_context))
          return;
        out.write("\n\t            \t");
        if (_jspx_meth_s_else_0(_jspx_page_context))
          return;
        out.write("\n                    ");
        if (_jspx_meth_text_34(_jspx_page_context))
          return;
        out.write(" \n                </td>\n           \t</tr>\n           \t<tr>\n           \t    <td width=\"95px\" height=\"25px\" class=\"t-f-label\">\n           \t    </td>\n                <td colspan=\"3\">\n                    ");
        // Same if/else pairing for checkOtherEmail, which again yields exactly one checkbox with
        // that id.
        if (_jspx_meth_s_if_1(_jspx_page_context))
          return;
        out.write("\n                    ");
        if (_jspx_meth_s_else_1(_jspx_page_context))
          return;
        out.write("\n                    ");
        if (_jspx_meth_text_35(_jspx_page_context))
          return;
        out.write(" \n                </td>\n           \t</tr>\n           \t<tr>\n\t            <td width=\"95px\" height=\"25px\" class=\"t-f-label\">\n\t            </td>\n\t            <td colspan=\"3\">\n                    ");
        // Free-text list of extra addresses, separated by ';', with checkOtherEmailInfo from the
        // inline script as its validator.
        if (_jspx_meth_textfield_0(_jspx_page_context))
          return;
        out.write("\n                </td>\n            </tr>\n            <tr>\n\t           <td width=\"95px\" height=\"25px\" class=\"t-f-label\">\n\t            </td>\n\t            <td colspan=\"3\">\n                    ");
        if (_jspx_meth_text_36(_jspx_page_context))
          return;
        out.write("\n                </td>\n           \t</tr>\n\t    </table>\n\t    ");
      }
      // Closes body and html. This is reached only when no helper returned true.
      out.write(" \n</body>\n</html>\n");
    } catch (Throwable t) {
      // SkipPageException is how a tag ends the page on purpose, so it is swallowed without error
      // handling. For any other Throwable, the buffered output is dealt with first.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Nothing needs doing when the writer is missing or unbuffered. An IOException from
        // flushing or clearing is ignored, so the original Throwable is the one passed on.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Output already sent cannot be withdrawn, so a committed response is flushed. An
            // uncommitted buffer is cleared instead, so error handling starts from empty output.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (IOException e) {}
        // With a page context, the Throwable goes to handlePageException, which applies the page's
        // error handling. If getPageContext itself failed, the context is still null and the
        // Throwable is wrapped in a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs after normal completion, after every early return following SKIP_PAGE, and after
      // errors. When getPageContext failed, the argument is null.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the URL of the page's script file into the src attribute. Every helper repeats the same
   * shape: borrow a handler, set the page context and a null parent, set attributes, run
   * doStartTag and doEndTag, and return true only when doEndTag returns SKIP_PAGE.
   */
  private boolean _jspx_meth_url_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // get hands out a pooled handler of this class, or a new one when the pool holds none.
    URLTag _jspx_th_url_0 = (URLTag) _jspx_tagPool_url_value.get(URLTag.class);
    boolean _jspx_th_url_0_reused = false;
    try {
      _jspx_th_url_0.setPageContext(_jspx_page_context);
      // The parent is null because the tag sits directly in the page, not inside another custom
      // tag.
      _jspx_th_url_0.setParent(null);
      // Context-relative path; the Struts url tag prefixes the web application's context path
      // before writing it.
      _jspx_th_url_0.setValue("/vsm/atic/resource/libs/report/zoneReportFormCommon.js");
      int _jspx_eval_url_0 = _jspx_th_url_0.doStartTag();
      // On SKIP_PAGE the helper returns true without pooling the handler. The finally block then
      // sees the reused flag still false.
      if (_jspx_th_url_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      // Only a handler that finished normally goes back to the pool. The flag is set after reuse,
      // so the finally block knows the handler is already pooled.
      _jspx_tagPool_url_value.reuse(_jspx_th_url_0);
      _jspx_th_url_0_reused = true;
    } finally {
      // With reused false, after an exception or SKIP_PAGE, releaseTag releases the handler
      // through the instance manager instead of keeping it. With true, the pooled handler is left
      // alone.
      JspRuntimeLibrary.releaseTag(_jspx_th_url_0, _jsp_getInstanceManager(), _jspx_th_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for the zone window title key, which _jspService places inside the
   * VIEW string literal.
   */
  private boolean _jspx_meth_text_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_0 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_0_reused = false;
    try {
      _jspx_th_text_0.setPageContext(_jspx_page_context);
      _jspx_th_text_0.setParent(null);
      _jspx_th_text_0.setName("atic.public.window.title.select.zone");
      int _jspx_eval_text_0 = _jspx_th_text_0.doStartTag();
      if (_jspx_th_text_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_0);
      _jspx_th_text_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_0, _jsp_getInstanceManager(), _jspx_th_text_0_reused);
    }
    return false;
  }

  /**
   * Text for the all-devices key, written into the ALL_DEVICE script variable.
   */
  private boolean _jspx_meth_text_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_1 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_1_reused = false;
    try {
      _jspx_th_text_1.setPageContext(_jspx_page_context);
      _jspx_th_text_1.setParent(null);
      _jspx_th_text_1.setName("ips.analysis.common.netdevice.all");
      int _jspx_eval_text_1 = _jspx_th_text_1.doStartTag();
      if (_jspx_th_text_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_1);
      _jspx_th_text_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_1, _jsp_getInstanceManager(), _jspx_th_text_1_reused);
    }
    return false;
  }

  /**
   * E-mail error message, written into the ts literal inside checkOtherEmailInfo.
   */
  private boolean _jspx_meth_text_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_2 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_2_reused = false;
    try {
      _jspx_th_text_2.setPageContext(_jspx_page_context);
      _jspx_th_text_2.setParent(null);
      _jspx_th_text_2.setName("atic.report.system.email.value.errortext");
      int _jspx_eval_text_2 = _jspx_th_text_2.doStartTag();
      if (_jspx_th_text_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_2);
      _jspx_th_text_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_2, _jsp_getInstanceManager(), _jspx_th_text_2_reused);
    }
    return false;
  }

  /**
   * Label text for the direction row, followed by the colon from _jspx_meth_text_4.
   */
  private boolean _jspx_meth_text_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_3 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_3_reused = false;
    try {
      _jspx_th_text_3.setPageContext(_jspx_page_context);
      _jspx_th_text_3.setParent(null);
      _jspx_th_text_3.setName("atic.homepage.common.direction");
      int _jspx_eval_text_3 = _jspx_th_text_3.doStartTag();
      if (_jspx_th_text_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_3);
      _jspx_th_text_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_3, _jsp_getInstanceManager(), _jspx_th_text_3_reused);
    }
    return false;
  }

  /**
   * The separator comes from its own message key rather than fixed text. The same colon key
   * follows every form label in this page.
   */
  private boolean _jspx_meth_text_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_4 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_4_reused = false;
    try {
      _jspx_th_text_4.setPageContext(_jspx_page_context);
      _jspx_th_text_4.setParent(null);
      _jspx_th_text_4.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_4 = _jspx_th_text_4.doStartTag();
      if (_jspx_th_text_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_4);
      _jspx_th_text_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_4, _jsp_getInstanceManager(), _jspx_th_text_4_reused);
    }
    return false;
  }

  /**
   * Direction combo box, written only when outbound support is on. Unlike most tags here it has a
   * body, which the loop below handles.
   */
  private boolean _jspx_meth_cmb_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ComboBoxTag _jspx_th_cmb_0 = (ComboBoxTag) _jspx_tagPool_cmb_valueSimpleData.get(ComboBoxTag.class);
    boolean _jspx_th_cmb_0_reused = false;
    try {
      _jspx_th_cmb_0.setPageContext(_jspx_page_context);
      _jspx_th_cmb_0.setParent(null);
      _jspx_th_cmb_0.setId("directionZone");
      _jspx_th_cmb_0.setReadonly("true");
      _jspx_th_cmb_0.setName("directionZone");
      // value holds the display text for inbound and is paired with combValue "1", so the box
      // starts on inbound. simpleData lists the two choices as [value, text] pairs: 1 for inbound
      // and 2 for outbound.
      _jspx_th_cmb_0.setValue("%{getText('atic.homepage.common.directionType.inbound')}");
      _jspx_th_cmb_0.setCombValue("1");
      // Choosing an entry calls selReportTypeByDirection, which clears the report checkbox
      // selection.
      _jspx_th_cmb_0.setOncmbselect("selReportTypeByDirection()");
      _jspx_th_cmb_0.setSimpleData("[['1','%{getText('atic.homepage.common.directionType.inbound')}'],['2','%{getText('atic.homepage.common.directionType.outbound')}']]");
      _jspx_th_cmb_0.setRequired("true");
      int _jspx_eval_cmb_0 = _jspx_th_cmb_0.doStartTag();
      // Body handling follows the JSP tag protocol. SKIP_BODY (0) leaves out the body and
      // EVAL_BODY_INCLUDE (1) writes it straight to the current writer. Any other result,
      // EVAL_BODY_BUFFERED (2), gets a pushed BodyContent so the tag can read its body.
      if (_jspx_eval_cmb_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_cmb_0 != Tag.EVAL_BODY_INCLUDE) {
          // startBufferedBody pushes a BodyContent onto the page context and hands it to the tag,
          // and out now points to that buffer.
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_cmb_0);
        }
        // The body is only the whitespace between the tags. It is written once per pass, and the
        // loop repeats only while doAfterBody returns EVAL_BODY_AGAIN.
        do {
          out.write("\n\t\t\t\t    ");
          int evalDoAfterBody = _jspx_th_cmb_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody must match the push above so that later output goes to the page writer again.
        // Without it, the rest of the page would land in the tag's buffer.
        if (_jspx_eval_cmb_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // doEndTag runs after the body. SKIP_PAGE here ends the page the same way as it does for
      // tags without a body.
      if (_jspx_th_cmb_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_cmb_valueSimpleData.reuse(_jspx_th_cmb_0);
      _jspx_th_cmb_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_cmb_0, _jsp_getInstanceManager(), _jspx_th_cmb_0_reused);
    }
    return false;
  }

  /**
   * Label for the zone name row.
   */
  private boolean _jspx_meth_text_5(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_5 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_5_reused = false;
    try {
      _jspx_th_text_5.setPageContext(_jspx_page_context);
      _jspx_th_text_5.setParent(null);
      _jspx_th_text_5.setName("atic.report.zone.zonename");
      int _jspx_eval_text_5 = _jspx_th_text_5.doStartTag();
      if (_jspx_th_text_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_5);
      _jspx_th_text_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_5, _jsp_getInstanceManager(), _jspx_th_text_5_reused);
    }
    return false;
  }

  private boolean _jspx_meth_text_6(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_6 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_6_reused = false;
    try {
      _jspx_th_text_6.setPageContext(_jspx_page_context);
      _jspx_th_text_6.setParent(null);
      _jspx_th_text_6.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_6 = _jspx_th_text_6.doStartTag();
      if (_jspx_th_text_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_6);
      _jspx_th_text_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_6, _jsp_getInstanceManager(), _jspx_th_text_6_reused);
    }
    return false;
  }

  /**
   * Read-only combo button named zoneName. A click opens the zone picker through selZone, and
   * validateZone is given as its validator.
   */
  private boolean _jspx_meth_cmb_button_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ComboButtonTag _jspx_th_cmb_button_0 = (ComboButtonTag) _jspx_tagPool_cmb_button.get(ComboButtonTag.class);
    boolean _jspx_th_cmb_button_0_reused = false;
    try {
      _jspx_th_cmb_button_0.setPageContext(_jspx_page_context);
      _jspx_th_cmb_button_0.setParent(null);
      _jspx_th_cmb_button_0.setId("zoneName");
      _jspx_th_cmb_button_0.setReadonly("true");
      _jspx_th_cmb_button_0.setName("zoneName");
      _jspx_th_cmb_button_0.setOnclick("javascript:selZone()");
      _jspx_th_cmb_button_0.setValidator("validateZone()");
      _jspx_th_cmb_button_0.setRequired("true");
      int _jspx_eval_cmb_button_0 = _jspx_th_cmb_button_0.doStartTag();
      if (_jspx_th_cmb_button_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_cmb_button.reuse(_jspx_th_cmb_button_0);
      _jspx_th_cmb_button_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_cmb_button_0, _jsp_getInstanceManager(), _jspx_th_cmb_button_0_reused);
    }
    return false;
  }

  /**
   * Hidden field holding the chosen zone id. Its name and id are both zoneId, so the script's
   * getElementById and form submission address the same element.
   */
  private boolean _jspx_meth_hidden_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    HiddenTag _jspx_th_hidden_0 = (HiddenTag) _jspx_tagPool_hidden.get(HiddenTag.class);
    boolean _jspx_th_hidden_0_reused = false;
    try {
      _jspx_th_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_hidden_0.setParent(null);
      _jspx_th_hidden_0.setName("zoneId");
      _jspx_th_hidden_0.setId("zoneId");
      int _jspx_eval_hidden_0 = _jspx_th_hidden_0.doStartTag();
      if (_jspx_th_hidden_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_hidden.reuse(_jspx_th_hidden_0);
      _jspx_th_hidden_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_hidden_0, _jsp_getInstanceManager(), _jspx_th_hidden_0_reused);
    }
    return false;
  }

  /**
   * Label text for the device combo row.
   */
  private boolean _jspx_meth_text_7(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_7 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_7_reused = false;
    try {
      _jspx_th_text_7.setPageContext(_jspx_page_context);
      _jspx_th_text_7.setParent(null);
      _jspx_th_text_7.setName("atic.report.system.nodeName");
      int _jspx_eval_text_7 = _jspx_th_text_7.doStartTag();
      if (_jspx_th_text_7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_7);
      _jspx_th_text_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_7, _jsp_getInstanceManager(), _jspx_th_text_7_reused);
    }
    return false;
  }

  private boolean _jspx_meth_text_8(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_8 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_8_reused = false;
    try {
      _jspx_th_text_8.setPageContext(_jspx_page_context);
      _jspx_th_text_8.setParent(null);
      _jspx_th_text_8.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_8 = _jspx_th_text_8.doStartTag();
      if (_jspx_th_text_8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_8);
      _jspx_th_text_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_8, _jsp_getInstanceManager(), _jspx_th_text_8_reused);
    }
    return false;
  }

  /**
   * Device combo box. name and combName follow the same split as displayField and valueField:
   * zoneDeviceName carries the shown text and zoneDeviceId the value. Its id zoneDeviceName is the
   * element whose items and simpleData attribute the script rewrites.
   */
  private boolean _jspx_meth_cmb_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ComboBoxTag _jspx_th_cmb_1 = (ComboBoxTag) _jspx_tagPool_cmb_blankText.get(ComboBoxTag.class);
    boolean _jspx_th_cmb_1_reused = false;
    try {
      _jspx_th_cmb_1.setPageContext(_jspx_page_context);
      _jspx_th_cmb_1.setParent(null);
      _jspx_th_cmb_1.setName("deviceListForm.zoneDeviceName");
      _jspx_th_cmb_1.setId("zoneDeviceName");
      _jspx_th_cmb_1.setRequired("true");
      _jspx_th_cmb_1.setCombName("deviceListForm.zoneDeviceId");
      _jspx_th_cmb_1.setReadonly("true");
      _jspx_th_cmb_1.setItemsHeight("10");
      _jspx_th_cmb_1.setDisplayField("zoneDeviceName");
      _jspx_th_cmb_1.setValueField("zoneDeviceId");
      // Selecting a device calls setZoneDisplayByValue, the same function selectDeviceByZoneId
      // calls after rebuilding the list.
      _jspx_th_cmb_1.setOncmbselect("setZoneDisplayByValue()");
      // simpleData here is the name zoneDeviceList, unlike the direction combo's literal pair
      // list.
      _jspx_th_cmb_1.setSimpleData("zoneDeviceList");
      _jspx_th_cmb_1.setBlankText("%{getText('atic.analysis.common.netdevice.blank')}");
      int _jspx_eval_cmb_1 = _jspx_th_cmb_1.doStartTag();
      if (_jspx_eval_cmb_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_cmb_1 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_cmb_1);
        }
        do {
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_cmb_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_cmb_1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_cmb_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_cmb_blankText.reuse(_jspx_th_cmb_1);
      _jspx_th_cmb_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_cmb_1, _jsp_getInstanceManager(), _jspx_th_cmb_1_reused);
    }
    return false;
  }

  /**
   * Label for the schedule choice row, which carries the required star.
   */
  private boolean _jspx_meth_text_9(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_9 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_9_reused = false;
    try {
      _jspx_th_text_9.setPageContext(_jspx_page_context);
      _jspx_th_text_9.setParent(null);
      _jspx_th_text_9.setName("atic.analysis.common.schedulecompare");
      int _jspx_eval_text_9 = _jspx_th_text_9.doStartTag();
      if (_jspx_th_text_9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_9);
      _jspx_th_text_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_9, _jsp_getInstanceManager(), _jspx_th_text_9_reused);
    }
    return false;
  }

  private boolean _jspx_meth_text_10(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_10 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_10_reused = false;
    try {
      _jspx_th_text_10.setPageContext(_jspx_page_context);
      _jspx_th_text_10.setParent(null);
      _jspx_th_text_10.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_10 = _jspx_th_text_10.doStartTag();
      if (_jspx_th_text_10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_10);
      _jspx_th_text_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_10, _jsp_getInstanceManager(), _jspx_th_text_10_reused);
    }
    return false;
  }

  /**
   * Schedule choice radio group, written only when isTask is "0". Its id and name are both
   * isSchedule, which setScheduleType reads through LegoTag.getRdiCheckedValue.
   */
  private boolean _jspx_meth_rdi_group_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    RadioGroupTag _jspx_th_rdi_group_0 = (RadioGroupTag) _jspx_tagPool_rdi_group.get(RadioGroupTag.class);
    boolean _jspx_th_rdi_group_0_reused = false;
    try {
      _jspx_th_rdi_group_0.setPageContext(_jspx_page_context);
      _jspx_th_rdi_group_0.setParent(null);
      _jspx_th_rdi_group_0.setId("isSchedule");
      _jspx_th_rdi_group_0.setName("isSchedule");
      // Both the keydown and click events call setScheduleType, so the visible rows follow the
      // choice whether it is made by keyboard or by mouse.
      _jspx_th_rdi_group_0.setOnkeydown("setScheduleType();");
      _jspx_th_rdi_group_0.setOnclick("setScheduleType();");
      // The checked entry is given as %{isSchedule}. Entries come from scheduleTypeList, with key
      // supplying each value and label each text.
      _jspx_th_rdi_group_0.setValue("%{isSchedule}");
      _jspx_th_rdi_group_0.setList("scheduleTypeList");
      _jspx_th_rdi_group_0.setListKey("key");
      _jspx_th_rdi_group_0.setListValue("label");
      _jspx_th_rdi_group_0.setTableLayout("true");
      int _jspx_eval_rdi_group_0 = _jspx_th_rdi_group_0.doStartTag();
      if (_jspx_th_rdi_group_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_rdi_group.reuse(_jspx_th_rdi_group_0);
      _jspx_th_rdi_group_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_rdi_group_0, _jsp_getInstanceManager(), _jspx_th_rdi_group_0_reused);
    }
    return false;
  }

  /**
   * Label for the start and end time row.
   */
  private boolean _jspx_meth_text_11(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_11 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_11_reused = false;
    try {
      _jspx_th_text_11.setPageContext(_jspx_page_context);
      _jspx_th_text_11.setParent(null);
      _jspx_th_text_11.setName("atic.report.system.settime");
      int _jspx_eval_text_11 = _jspx_th_text_11.doStartTag();
      if (_jspx_th_text_11.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_11);
      _jspx_th_text_11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_11, _jsp_getInstanceManager(), _jspx_th_text_11_reused);
    }
    return false;
  }

  private boolean _jspx_meth_text_12(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_12 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_12_reused = false;
    try {
      _jspx_th_text_12.setPageContext(_jspx_page_context);
      _jspx_th_text_12.setParent(null);
      _jspx_th_text_12.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_12 = _jspx_th_text_12.doStartTag();
      if (_jspx_th_text_12.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_12);
      _jspx_th_text_12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_12, _jsp_getInstanceManager(), _jspx_th_text_12_reused);
    }
    return false;
  }

  /**
   * Required start date-time field in the startAndEndTime row, using the yyyy-MM-dd HH:mm:ss
   * format with time enabled. validateStartDate is named as its validator. It shares the calendar
   * pool with the end and schedule date fields.
   */
  private boolean _jspx_meth_dtf_calender_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    DateFieldTag _jspx_th_dtf_calender_0 = (DateFieldTag) _jspx_tagPool_dtf_calender.get(DateFieldTag.class);
    boolean _jspx_th_dtf_calender_0_reused = false;
    try {
      _jspx_th_dtf_calender_0.setPageContext(_jspx_page_context);
      _jspx_th_dtf_calender_0.setParent(null);
      _jspx_th_dtf_calender_0.setId("startTime");
      _jspx_th_dtf_calender_0.setValidator("validateStartDate");
      _jspx_th_dtf_calender_0.setName("startTime");
      _jspx_th_dtf_calender_0.setRequired("true");
      _jspx_th_dtf_calender_0.setBlankText("%{getText('atic.report.system.starttime.nullpointer')}");
      _jspx_th_dtf_calender_0.setDateFormat("yyyy-MM-dd HH:mm:ss");
      _jspx_th_dtf_calender_0.setHasTime("true");
      int _jspx_eval_dtf_calender_0 = _jspx_th_dtf_calender_0.doStartTag();
      // Same body protocol as in _jspx_meth_cmb_0; the body is whitespace only.
      if (_jspx_eval_dtf_calender_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_dtf_calender_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_dtf_calender_0);
        }
        do {
          out.write("\n\t                ");
          int evalDoAfterBody = _jspx_th_dtf_calender_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_dtf_calender_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_dtf_calender_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_dtf_calender.reuse(_jspx_th_dtf_calender_0);
      _jspx_th_dtf_calender_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_dtf_calender_0, _jsp_getInstanceManager(), _jspx_th_dtf_calender_0_reused);
    }
    return false;
  }

  /**
   * Text placed between the start and end date fields.
   */
  private boolean _jspx_meth_text_13(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_13 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_13_reused = false;
    try {
      _jspx_th_text_13.setPageContext(_jspx_page_context);
      _jspx_th_text_13.setParent(null);
      _jspx_th_text_13.setName("atic.report.zone.come");
      int _jspx_eval_text_13 = _jspx_th_text_13.doStartTag();
      if (_jspx_th_text_13.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_13);
      _jspx_th_text_13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_13, _jsp_getInstanceManager(), _jspx_th_text_13_reused);
    }
    return false;
  }

  /**
   * Required end date-time field, with the same format and pool as the start field. It has
   * validateEndDate as its validator and its own blank-text key.
   */
  private boolean _jspx_meth_dtf_calender_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    DateFieldTag _jspx_th_dtf_calender_1 = (DateFieldTag) _jspx_tagPool_dtf_calender.get(DateFieldTag.class);
    boolean _jspx_th_dtf_calender_1_reused = false;
    try {
      _jspx_th_dtf_calender_1.setPageContext(_jspx_page_context);
      _jspx_th_dtf_calender_1.setParent(null);
      _jspx_th_dtf_calender_1.setId("endTime");
      _jspx_th_dtf_calender_1.setName("endTime");
      _jspx_th_dtf_calender_1.setValidator("validateEndDate");
      _jspx_th_dtf_calender_1.setRequired("true");
      _jspx_th_dtf_calender_1.setBlankText("%{getText('atic.report.system.endtime.nullpointer')}");
      _jspx_th_dtf_calender_1.setDateFormat("yyyy-MM-dd HH:mm:ss");
      _jspx_th_dtf_calender_1.setHasTime("true");
      int _jspx_eval_dtf_calender_1 = _jspx_th_dtf_calender_1.doStartTag();
      if (_jspx_eval_dtf_calender_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_dtf_calender_1 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_dtf_calender_1);
        }
        do {
          out.write("\n\t                 ");
          int evalDoAfterBody = _jspx_th_dtf_calender_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_dtf_calender_1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_dtf_calender_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_dtf_calender.reuse(_jspx_th_dtf_calender_1);
      _jspx_th_dtf_calender_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_dtf_calender_1, _jsp_getInstanceManager(), _jspx_th_dtf_calender_1_reused);
    }
    return false;
  }

  /**
   * Label for the schedule type row.
   */
  private boolean _jspx_meth_text_14(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_14 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_14_reused = false;
    try {
      _jspx_th_text_14.setPageContext(_jspx_page_context);
      _jspx_th_text_14.setParent(null);
      _jspx_th_text_14.setName("atic.analysis.common.scheduleType");
      int _jspx_eval_text_14 = _jspx_th_text_14.doStartTag();
      if (_jspx_th_text_14.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_14);
      _jspx_th_text_14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_14, _jsp_getInstanceManager(), _jspx_th_text_14_reused);
    }
    return false;
  }

  private boolean _jspx_meth_text_15(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_15 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_15_reused = false;
    try {
      _jspx_th_text_15.setPageContext(_jspx_page_context);
      _jspx_th_text_15.setParent(null);
      _jspx_th_text_15.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_15 = _jspx_th_text_15.doStartTag();
      if (_jspx_th_text_15.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_15);
      _jspx_th_text_15_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_15, _jsp_getInstanceManager(), _jspx_th_text_15_reused);
    }
    return false;
  }

  /**
   * Schedule combo in the hidden scheduleTypeTr row. Entries come from taskScheduleList, showing
   * name and storing schedule.
   */
  private boolean _jspx_meth_cmb_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ComboBoxTag _jspx_th_cmb_2 = (ComboBoxTag) _jspx_tagPool_cmb_combName.get(ComboBoxTag.class);
    boolean _jspx_th_cmb_2_reused = false;
    try {
      _jspx_th_cmb_2.setPageContext(_jspx_page_context);
      _jspx_th_cmb_2.setParent(null);
      _jspx_th_cmb_2.setName("taskScheduleForm.name");
      _jspx_th_cmb_2.setId("scheduleId");
      _jspx_th_cmb_2.setRequired("true");
      // taskScheduleForm.schedule is the element name toClickSchedule reads. Renaming it would
      // stop the day, month and year divs from switching.
      _jspx_th_cmb_2.setCombName("taskScheduleForm.schedule");
      _jspx_th_cmb_2.setReadonly("true");
      _jspx_th_cmb_2.setItemsHeight("8");
      _jspx_th_cmb_2.setDisplayField("name");
      _jspx_th_cmb_2.setValueField("schedule");
      // The handler receives this, but toClickSchedule overwrites its parameter with the value it
      // reads by name.
      _jspx_th_cmb_2.setOncmbselect("toClickSchedule(this)");
      _jspx_th_cmb_2.setSimpleData("taskScheduleList");
      int _jspx_eval_cmb_2 = _jspx_th_cmb_2.doStartTag();
      if (_jspx_eval_cmb_2 != Tag.SKIP_BODY) {
        if (_jspx_eval_cmb_2 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_cmb_2);
        }
        do {
          out.write("\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_cmb_2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_cmb_2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_cmb_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_cmb_combName.reuse(_jspx_th_cmb_2);
      _jspx_th_cmb_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_cmb_2, _jsp_getInstanceManager(), _jspx_th_cmb_2_reused);
    }
    return false;
  }

  /**
   * Required date field inside day_div, using the date-only yyyy-MM-dd format. Its validator is
   * set to an empty string, and its blank text reuses the end-time message key.
   */
  private boolean _jspx_meth_dtf_calender_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    DateFieldTag _jspx_th_dtf_calender_2 = (DateFieldTag) _jspx_tagPool_dtf_calender.get(DateFieldTag.class);
    boolean _jspx_th_dtf_calender_2_reused = false;
    try {
      _jspx_th_dtf_calender_2.setPageContext(_jspx_page_context);
      _jspx_th_dtf_calender_2.setParent(null);
      _jspx_th_dtf_calender_2.setId("scheduleTime");
      _jspx_th_dtf_calender_2.setName("scheduleTime");
      _jspx_th_dtf_calender_2.setValidator("");
      _jspx_th_dtf_calender_2.setRequired("true");
      _jspx_th_dtf_calender_2.setBlankText("%{getText('atic.report.system.endtime.nullpointer')}");
      _jspx_th_dtf_calender_2.setDateFormat("yyyy-MM-dd");
      _jspx_th_dtf_calender_2.setHasTime("true");
      int _jspx_eval_dtf_calender_2 = _jspx_th_dtf_calender_2.doStartTag();
      if (_jspx_eval_dtf_calender_2 != Tag.SKIP_BODY) {
        if (_jspx_eval_dtf_calender_2 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_dtf_calender_2);
        }
        do {
          out.write("\n\t\t\t\t\t\t                 ");
          int evalDoAfterBody = _jspx_th_dtf_calender_2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_dtf_calender_2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_dtf_calender_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_dtf_calender.reuse(_jspx_th_dtf_calender_2);
      _jspx_th_dtf_calender_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_dtf_calender_2, _jsp_getInstanceManager(), _jspx_th_dtf_calender_2_reused);
    }
    return false;
  }

  /**
   * Year combo in year_div, 70 wide. Values come from selectYearList, with selectName shown and
   * selectValue stored. The empty oncmbselect means no script runs on selection.
   */
  private boolean _jspx_meth_cmb_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ComboBoxTag _jspx_th_cmb_3 = (ComboBoxTag) _jspx_tagPool_cmb_cssStyle.get(ComboBoxTag.class);
    boolean _jspx_th_cmb_3_reused = false;
    try {
      _jspx_th_cmb_3.setPageContext(_jspx_page_context);
      _jspx_th_cmb_3.setParent(null);
      _jspx_th_cmb_3.setName("selectYear.selectName");
      _jspx_th_cmb_3.setId("yearId");
      _jspx_th_cmb_3.setRequired("true");
      _jspx_th_cmb_3.setCombName("selectYear.selectValue");
      _jspx_th_cmb_3.setReadonly("true");
      _jspx_th_cmb_3.setItemsHeight("8");
      _jspx_th_cmb_3.setDisplayField("selectName");
      _jspx_th_cmb_3.setValueField("selectValue");
      _jspx_th_cmb_3.setOncmbselect("");
      _jspx_th_cmb_3.setSimpleData("selectYearList");
      _jspx_th_cmb_3.setCssStyle("width:70;");
      int _jspx_eval_cmb_3 = _jspx_th_cmb_3.doStartTag();
      if (_jspx_eval_cmb_3 != Tag.SKIP_BODY) {
        if (_jspx_eval_cmb_3 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_cmb_3);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_cmb_3.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_cmb_3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_cmb_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_cmb_cssStyle.reuse(_jspx_th_cmb_3);
      _jspx_th_cmb_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_cmb_3, _jsp_getInstanceManager(), _jspx_th_cmb_3_reused);
    }
    return false;
  }

  /**
   * Month combo in month_div. It writes no body, so this helper has no body loop. Unlike the other
   * combos it sets neither required nor oncmbselect.
   */
  private boolean _jspx_meth_cmb_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ComboBoxTag _jspx_th_cmb_4 = (ComboBoxTag) _jspx_tagPool_cmb_month.get(ComboBoxTag.class);
    boolean _jspx_th_cmb_4_reused = false;
    try {
      _jspx_th_cmb_4.setPageContext(_jspx_page_context);
      _jspx_th_cmb_4.setParent(null);
      _jspx_th_cmb_4.setName("selectMonth.selectName");
      _jspx_th_cmb_4.setCombName("selectMonth.selectValue");
      _jspx_th_cmb_4.setId("yearMonthId");
      _jspx_th_cmb_4.setDisplayField("selectName");
      _jspx_th_cmb_4.setValueField("selectValue");
      _jspx_th_cmb_4.setItemsHeight("8");
      _jspx_th_cmb_4.setReadonly("true");
      _jspx_th_cmb_4.setCssStyle("width:50;");
      // Twelve [value, text] pairs from 1 to 12, where each value and its text are the same
      // number.
      _jspx_th_cmb_4.setSimpleData("[['1','1'],['2','2'],['3','3'],['4','4'],['5','5'],['6','6'],['7','7'],['8','8'],['9','9'],['10','10'],['11','11'],['12','12']]");
      int _jspx_eval_cmb_4 = _jspx_th_cmb_4.doStartTag();
      if (_jspx_th_cmb_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_cmb_month.reuse(_jspx_th_cmb_4);
      _jspx_th_cmb_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_cmb_4, _jsp_getInstanceManager(), _jspx_th_cmb_4_reused);
    }
    return false;
  }

  /**
   * Label written after the month combo, using the month key.
   */
  private boolean _jspx_meth_lbl_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    LabelTag _jspx_th_lbl_0 = (LabelTag) _jspx_tagPool_lbl_label.get(LabelTag.class);
    boolean _jspx_th_lbl_0_reused = false;
    try {
      _jspx_th_lbl_0.setPageContext(_jspx_page_context);
      _jspx_th_lbl_0.setParent(null);
      _jspx_th_lbl_0.setValue("%{getText('atic.report.task.month')}");
      int _jspx_eval_lbl_0 = _jspx_th_lbl_0.doStartTag();
      if (_jspx_th_lbl_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lbl_label.reuse(_jspx_th_lbl_0);
      _jspx_th_lbl_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lbl_0, _jsp_getInstanceManager(), _jspx_th_lbl_0_reused);
    }
    return false;
  }

  /**
   * Label for the report file format row.
   */
  private boolean _jspx_meth_text_16(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_16 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_16_reused = false;
    try {
      _jspx_th_text_16.setPageContext(_jspx_page_context);
      _jspx_th_text_16.setParent(null);
      _jspx_th_text_16.setName("atic.report.system.reportform");
      int _jspx_eval_text_16 = _jspx_th_text_16.doStartTag();
      if (_jspx_th_text_16.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_16);
      _jspx_th_text_16_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_16, _jsp_getInstanceManager(), _jspx_th_text_16_reused);
    }
    return false;
  }

  private boolean _jspx_meth_text_17(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_17 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_17_reused = false;
    try {
      _jspx_th_text_17.setPageContext(_jspx_page_context);
      _jspx_th_text_17.setParent(null);
      _jspx_th_text_17.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_17 = _jspx_th_text_17.doStartTag();
      if (_jspx_th_text_17.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_17);
      _jspx_th_text_17_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_17, _jsp_getInstanceManager(), _jspx_th_text_17_reused);
    }
    return false;
  }

  /**
   * Report file format radio group, written only when isTask is "0". Entries come from
   * reportFileTypeList, and the checked entry from %{formTypeInteger}. It lacks the event handlers
   * of the schedule group, so it draws from its own pool.
   */
  private boolean _jspx_meth_rdi_group_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    RadioGroupTag _jspx_th_rdi_group_1 = (RadioGroupTag) _jspx_tagPool_rdi_group_list.get(RadioGroupTag.class);
    boolean _jspx_th_rdi_group_1_reused = false;
    try {
      _jspx_th_rdi_group_1.setPageContext(_jspx_page_context);
      _jspx_th_rdi_group_1.setParent(null);
      _jspx_th_rdi_group_1.setId("formTypeInteger");
      _jspx_th_rdi_group_1.setName("formTypeInteger");
      _jspx_th_rdi_group_1.setValue("%{formTypeInteger}");
      _jspx_th_rdi_group_1.setList("reportFileTypeList");
      _jspx_th_rdi_group_1.setListKey("key");
      _jspx_th_rdi_group_1.setListValue("label");
      _jspx_th_rdi_group_1.setTableLayout("true");
      int _jspx_eval_rdi_group_1 = _jspx_th_rdi_group_1.doStartTag();
      if (_jspx_th_rdi_group_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_rdi_group_list.reuse(_jspx_th_rdi_group_1);
      _jspx_th_rdi_group_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_rdi_group_1, _jsp_getInstanceManager(), _jspx_th_rdi_group_1_reused);
    }
    return false;
  }

  /**
   * Label for the report type block, whose cell carries the required star.
   */
  private boolean _jspx_meth_text_18(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_18 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_18_reused = false;
    try {
      _jspx_th_text_18.setPageContext(_jspx_page_context);
      _jspx_th_text_18.setParent(null);
      _jspx_th_text_18.setName("atic.report.system.reporttype");
      int _jspx_eval_text_18 = _jspx_th_text_18.doStartTag();
      if (_jspx_th_text_18.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_18);
      _jspx_th_text_18_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_18, _jsp_getInstanceManager(), _jspx_th_text_18_reused);
    }
    return false;
  }

  private boolean _jspx_meth_text_19(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_19 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_19_reused = false;
    try {
      _jspx_th_text_19.setPageContext(_jspx_page_context);
      _jspx_th_text_19.setParent(null);
      _jspx_th_text_19.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_19 = _jspx_th_text_19.doStartTag();
      if (_jspx_th_text_19.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_19);
      _jspx_th_text_19_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_19, _jsp_getInstanceManager(), _jspx_th_text_19_reused);
    }
    return false;
  }

  /**
   * Text beside the zoneAll checkbox.
   */
  private boolean _jspx_meth_text_20(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_20 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_20_reused = false;
    try {
      _jspx_th_text_20.setPageContext(_jspx_page_context);
      _jspx_th_text_20.setParent(null);
      _jspx_th_text_20.setName("atic.analysis.common.all");
      int _jspx_eval_text_20 = _jspx_th_text_20.doStartTag();
      if (_jspx_th_text_20.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_20);
      _jspx_th_text_20_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_20, _jsp_getInstanceManager(), _jspx_th_text_20_reused);
    }
    return false;
  }

  /**
   * Label for the AttackDisCount checkbox.
   */
  private boolean _jspx_meth_text_21(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_21 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_21_reused = false;
    try {
      _jspx_th_text_21.setPageContext(_jspx_page_context);
      _jspx_th_text_21.setParent(null);
      _jspx_th_text_21.setName("report.cleanAndDetect.attackAndAbnormal");
      int _jspx_eval_text_21 = _jspx_th_text_21.doStartTag();
      if (_jspx_th_text_21.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_21);
      _jspx_th_text_21_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_21, _jsp_getInstanceManager(), _jspx_th_text_21_reused);
    }
    return false;
  }

  /**
   * Label for the FluxCompareBPS checkbox.
   */
  private boolean _jspx_meth_text_22(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_22 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_22_reused = false;
    try {
      _jspx_th_text_22.setPageContext(_jspx_page_context);
      _jspx_th_text_22.setParent(null);
      _jspx_th_text_22.setName("report.cleanAndDetect.flowCompare");
      int _jspx_eval_text_22 = _jspx_th_text_22.doStartTag();
      if (_jspx_th_text_22.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_22);
      _jspx_th_text_22_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_22, _jsp_getInstanceManager(), _jspx_th_text_22_reused);
    }
    return false;
  }

  /**
   * Label for the AttackTrend checkbox, inside the div written hidden.
   */
  private boolean _jspx_meth_text_23(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_23 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_23_reused = false;
    try {
      _jspx_th_text_23.setPageContext(_jspx_page_context);
      _jspx_th_text_23.setParent(null);
      _jspx_th_text_23.setName("report.clean.attackTrend");
      int _jspx_eval_text_23 = _jspx_th_text_23.doStartTag();
      if (_jspx_th_text_23.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_23);
      _jspx_th_text_23_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_23, _jsp_getInstanceManager(), _jspx_th_text_23_reused);
    }
    return false;
  }

  /**
   * Label for the AbnormalOrAttackTopN checkbox.
   */
  private boolean _jspx_meth_text_24(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_24 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_24_reused = false;
    try {
      _jspx_th_text_24.setPageContext(_jspx_page_context);
      _jspx_th_text_24.setParent(null);
      _jspx_th_text_24.setName("report.cleanAndDetect.abnormalOrAttackTopN");
      int _jspx_eval_text_24 = _jspx_th_text_24.doStartTag();
      if (_jspx_th_text_24.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_24);
      _jspx_th_text_24_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_24, _jsp_getInstanceManager(), _jspx_th_text_24_reused);
    }
    return false;
  }

  /**
   * Top N caption before the first count field. The same key is written before each of the four
   * count fields.
   */
  private boolean _jspx_meth_text_25(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_25 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_25_reused = false;
    try {
      _jspx_th_text_25.setPageContext(_jspx_page_context);
      _jspx_th_text_25.setParent(null);
      _jspx_th_text_25.setName("atic.report.system.topn");
      int _jspx_eval_text_25 = _jspx_th_text_25.doStartTag();
      if (_jspx_th_text_25.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_25);
      _jspx_th_text_25_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_25, _jsp_getInstanceManager(), _jspx_th_text_25_reused);
    }
    return false;
  }

  /**
   * Count for the attack trend count report. It starts at 10, with limits 1 to 50 and at most two
   * characters. For example, 75 fits the two-character limit but lies above 50; the numErrText key
   * supplies the message for such input. selReportTypeByDirection disables this field by its id.
   */
  private boolean _jspx_meth_numberfield_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    NumberFieldTag _jspx_th_numberfield_0 = (NumberFieldTag) _jspx_tagPool_numberfield.get(NumberFieldTag.class);
    boolean _jspx_th_numberfield_0_reused = false;
    try {
      _jspx_th_numberfield_0.setPageContext(_jspx_page_context);
      _jspx_th_numberfield_0.setParent(null);
      _jspx_th_numberfield_0.setId("zoneAttackTrendCountNum");
      _jspx_th_numberfield_0.setName("zoneAttackTrendCountNum");
      _jspx_th_numberfield_0.setValue("10");
      _jspx_th_numberfield_0.setMinValue("1");
      _jspx_th_numberfield_0.setMaxValue("50");
      _jspx_th_numberfield_0.setMaxlength("2");
      _jspx_th_numberfield_0.setNumErrText("%{getText('atic.report.system.topn.value.errortext')}");
      int _jspx_eval_numberfield_0 = _jspx_th_numberfield_0.doStartTag();
      if (_jspx_th_numberfield_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_numberfield.reuse(_jspx_th_numberfield_0);
      _jspx_th_numberfield_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_numberfield_0, _jsp_getInstanceManager(), _jspx_th_numberfield_0_reused);
    }
    return false;
  }

  /**
   * Label for the AttackEventTopN checkbox, inside the div written hidden.
   */
  private boolean _jspx_meth_text_26(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_26 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_26_reused = false;
    try {
      _jspx_th_text_26.setPageContext(_jspx_page_context);
      _jspx_th_text_26.setParent(null);
      _jspx_th_text_26.setName("report.cleanAndDetect.attackEventTopN");
      int _jspx_eval_text_26 = _jspx_th_text_26.doStartTag();
      if (_jspx_th_text_26.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_26);
      _jspx_th_text_26_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_26, _jsp_getInstanceManager(), _jspx_th_text_26_reused);
    }
    return false;
  }

  /**
   * Top N caption for the attack event count, inside a hidden div.
   */
  private boolean _jspx_meth_text_27(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_27 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_27_reused = false;
    try {
      _jspx_th_text_27.setPageContext(_jspx_page_context);
      _jspx_th_text_27.setParent(null);
      _jspx_th_text_27.setName("atic.report.system.topn");
      int _jspx_eval_text_27 = _jspx_th_text_27.doStartTag();
      if (_jspx_th_text_27.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_27);
      _jspx_th_text_27_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_27, _jsp_getInstanceManager(), _jspx_th_text_27_reused);
    }
    return false;
  }

  /**
   * Count for the attack event Top N report, with the same default and limits as
   * _jspx_meth_numberfield_0. It sits in zoneAttackEventTopNNumDisplay, which is written hidden.
   */
  private boolean _jspx_meth_numberfield_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    NumberFieldTag _jspx_th_numberfield_1 = (NumberFieldTag) _jspx_tagPool_numberfield.get(NumberFieldTag.class);
    boolean _jspx_th_numberfield_1_reused = false;
    try {
      _jspx_th_numberfield_1.setPageContext(_jspx_page_context);
      _jspx_th_numberfield_1.setParent(null);
      _jspx_th_numberfield_1.setId("zoneAttackEventTopNNum");
      _jspx_th_numberfield_1.setName("zoneAttackEventTopNNum");
      _jspx_th_numberfield_1.setValue("10");
      _jspx_th_numberfield_1.setMinValue("1");
      _jspx_th_numberfield_1.setMaxValue("50");
      _jspx_th_numberfield_1.setMaxlength("2");
      _jspx_th_numberfield_1.setNumErrText("%{getText('atic.report.system.topn.value.errortext')}");
      int _jspx_eval_numberfield_1 = _jspx_th_numberfield_1.doStartTag();
      if (_jspx_th_numberfield_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_numberfield.reuse(_jspx_th_numberfield_1);
      _jspx_th_numberfield_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_numberfield_1, _jsp_getInstanceManager(), _jspx_th_numberfield_1_reused);
    }
    return false;
  }

  /**
   * Label for the FlowTopN checkbox.
   */
  private boolean _jspx_meth_text_28(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_28 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_28_reused = false;
    try {
      _jspx_th_text_28.setPageContext(_jspx_page_context);
      _jspx_th_text_28.setParent(null);
      _jspx_th_text_28.setName("report.cleanAndDetect.flowTopN");
      int _jspx_eval_text_28 = _jspx_th_text_28.doStartTag();
      if (_jspx_th_text_28.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_28);
      _jspx_th_text_28_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_28, _jsp_getInstanceManager(), _jspx_th_text_28_reused);
    }
    return false;
  }

  /**
   * Top N caption for the flow count field.
   */
  private boolean _jspx_meth_text_29(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_29 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_29_reused = false;
    try {
      _jspx_th_text_29.setPageContext(_jspx_page_context);
      _jspx_th_text_29.setParent(null);
      _jspx_th_text_29.setName("atic.report.system.topn");
      int _jspx_eval_text_29 = _jspx_th_text_29.doStartTag();
      if (_jspx_th_text_29.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_29);
      _jspx_th_text_29_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_29, _jsp_getInstanceManager(), _jspx_th_text_29_reused);
    }
    return false;
  }

  /**
   * Count for the flow Top N report, with the same settings. The id zoneFlowTopNNum is the one
   * selReportTypeByDirection disables.
   */
  private boolean _jspx_meth_numberfield_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    NumberFieldTag _jspx_th_numberfield_2 = (NumberFieldTag) _jspx_tagPool_numberfield.get(NumberFieldTag.class);
    boolean _jspx_th_numberfield_2_reused = false;
    try {
      _jspx_th_numberfield_2.setPageContext(_jspx_page_context);
      _jspx_th_numberfield_2.setParent(null);
      _jspx_th_numberfield_2.setId("zoneFlowTopNNum");
      _jspx_th_numberfield_2.setName("zoneFlowTopNNum");
      _jspx_th_numberfield_2.setValue("10");
      _jspx_th_numberfield_2.setMinValue("1");
      _jspx_th_numberfield_2.setMaxValue("50");
      _jspx_th_numberfield_2.setMaxlength("2");
      _jspx_th_numberfield_2.setNumErrText("%{getText('atic.report.system.topn.value.errortext')}");
      int _jspx_eval_numberfield_2 = _jspx_th_numberfield_2.doStartTag();
      if (_jspx_th_numberfield_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_numberfield.reuse(_jspx_th_numberfield_2);
      _jspx_th_numberfield_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_numberfield_2, _jsp_getInstanceManager(), _jspx_th_numberfield_2_reused);
    }
    return false;
  }

  /**
   * Label for the ConnCompare checkbox.
   */
  private boolean _jspx_meth_text_30(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_30 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_30_reused = false;
    try {
      _jspx_th_text_30.setPageContext(_jspx_page_context);
      _jspx_th_text_30.setParent(null);
      _jspx_th_text_30.setName("report.clean.connCompare");
      int _jspx_eval_text_30 = _jspx_th_text_30.doStartTag();
      if (_jspx_th_text_30.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_30);
      _jspx_th_text_30_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_30, _jsp_getInstanceManager(), _jspx_th_text_30_reused);
    }
    return false;
  }

  /**
   * Label for the IpLocationTopN checkbox.
   */
  private boolean _jspx_meth_text_31(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_31 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_31_reused = false;
    try {
      _jspx_th_text_31.setPageContext(_jspx_page_context);
      _jspx_th_text_31.setParent(null);
      _jspx_th_text_31.setName("report.cleanAndDetect.ipLocationTopN");
      int _jspx_eval_text_31 = _jspx_th_text_31.doStartTag();
      if (_jspx_th_text_31.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_31);
      _jspx_th_text_31_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_31, _jsp_getInstanceManager(), _jspx_th_text_31_reused);
    }
    return false;
  }

  /**
   * Top N caption for the IP location count field.
   */
  private boolean _jspx_meth_text_32(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_32 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_32_reused = false;
    try {
      _jspx_th_text_32.setPageContext(_jspx_page_context);
      _jspx_th_text_32.setParent(null);
      _jspx_th_text_32.setName("atic.report.system.topn");
      int _jspx_eval_text_32 = _jspx_th_text_32.doStartTag();
      if (_jspx_th_text_32.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_32);
      _jspx_th_text_32_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_32, _jsp_getInstanceManager(), _jspx_th_text_32_reused);
    }
    return false;
  }

  /**
   * Count for the IP location Top N report, id zoneIpLocationTopNNum, with the same default and
   * limits.
   */
  private boolean _jspx_meth_numberfield_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    NumberFieldTag _jspx_th_numberfield_3 = (NumberFieldTag) _jspx_tagPool_numberfield.get(NumberFieldTag.class);
    boolean _jspx_th_numberfield_3_reused = false;
    try {
      _jspx_th_numberfield_3.setPageContext(_jspx_page_context);
      _jspx_th_numberfield_3.setParent(null);
      _jspx_th_numberfield_3.setId("zoneIpLocationTopNNum");
      _jspx_th_numberfield_3.setName("zoneIpLocationTopNNum");
      _jspx_th_numberfield_3.setValue("10");
      _jspx_th_numberfield_3.setMinValue("1");
      _jspx_th_numberfield_3.setMaxValue("50");
      _jspx_th_numberfield_3.setMaxlength("2");
      _jspx_th_numberfield_3.setNumErrText("%{getText('atic.report.system.topn.value.errortext')}");
      int _jspx_eval_numberfield_3 = _jspx_th_numberfield_3.doStartTag();
      if (_jspx_th_numberfield_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_numberfield.reuse(_jspx_th_numberfield_3);
      _jspx_th_numberfield_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_numberfield_3, _jsp_getInstanceManager(), _jspx_th_numberfield_3_reused);
    }
    return false;
  }

  /**
   * Colon after the fixed Email label of the e-mail table.
   */
  private boolean _jspx_meth_text_33(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_33 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_33_reused = false;
    try {
      _jspx_th_text_33.setPageContext(_jspx_page_context);
      _jspx_th_text_33.setParent(null);
      _jspx_th_text_33.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_33 = _jspx_th_text_33.doStartTag();
      if (_jspx_th_text_33.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_33);
      _jspx_th_text_33_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_33, _jsp_getInstanceManager(), _jspx_th_text_33_reused);
    }
    return false;
  }

  /**
   * Writes the checked checkZoneEmail checkbox, value 1, when checkZoneEmail equals 1.
   */
  private boolean _jspx_meth_s_if_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    IfTag _jspx_th_s_if_0 = (IfTag) _jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent(null);
      // The test is an OGNL expression evaluated against the Struts value stack. Its result is
      // kept for the else tag written next.
      _jspx_th_s_if_0.setTest("checkZoneEmail == 1");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_0);
        }
        do {
          out.write("\n\t            \t\t<input type=\"checkbox\" id=\"checkZoneEmail\" name=\"checkZoneEmail\" value=\"1\" checked=\"checked\" onclick=\"clickZoneEmail(this)\">\n\t            \t");
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    return false;
  }

  /**
   * Writes the unchecked checkZoneEmail checkbox, value 0. ElseTag has no test of its own and
   * renders its body only when the preceding IfTag's test failed, so _jspx_meth_s_if_0 must run
   * immediately before it.
   */
  private boolean _jspx_meth_s_else_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ElseTag _jspx_th_s_else_0 = (ElseTag) _jspx_tagPool_s_else.get(ElseTag.class);
    boolean _jspx_th_s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      _jspx_th_s_else_0.setParent(null);
      int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_else_0);
        }
        do {
          out.write("\n\t            \t\t<input type=\"checkbox\" id=\"checkZoneEmail\" name=\"checkZoneEmail\" value=\"0\" onclick=\"clickZoneEmail(this)\">\n\t            \t");
          int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
      _jspx_th_s_else_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_else_0, _jsp_getInstanceManager(), _jspx_th_s_else_0_reused);
    }
    return false;
  }

  /**
   * Caption after the zone e-mail checkbox.
   */
  private boolean _jspx_meth_text_34(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_34 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_34_reused = false;
    try {
      _jspx_th_text_34.setPageContext(_jspx_page_context);
      _jspx_th_text_34.setParent(null);
      _jspx_th_text_34.setName("report.zone.email");
      int _jspx_eval_text_34 = _jspx_th_text_34.doStartTag();
      if (_jspx_th_text_34.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_34);
      _jspx_th_text_34_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_34, _jsp_getInstanceManager(), _jspx_th_text_34_reused);
    }
    return false;
  }

  /**
   * Same pattern for checkOtherEmail: the checkbox is written checked, value 1, when
   * checkOtherEmail == 1.
   */
  private boolean _jspx_meth_s_if_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    IfTag _jspx_th_s_if_1 = (IfTag) _jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent(null);
      _jspx_th_s_if_1.setTest("checkOtherEmail == 1");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_1 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_1);
        }
        do {
          out.write("\n                        <input type=\"checkbox\" id=\"checkOtherEmail\" name=\"checkOtherEmail\" value=\"1\" checked=\"checked\" onclick=\"clickOtherEmail(this)\">\n                    ");
          int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
      _jspx_th_s_if_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_1, _jsp_getInstanceManager(), _jspx_th_s_if_1_reused);
    }
    return false;
  }

  /**
   * Unchecked checkOtherEmail checkbox, value 0, paired with _jspx_meth_s_if_1 just before it.
   */
  private boolean _jspx_meth_s_else_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ElseTag _jspx_th_s_else_1 = (ElseTag) _jspx_tagPool_s_else.get(ElseTag.class);
    boolean _jspx_th_s_else_1_reused = false;
    try {
      _jspx_th_s_else_1.setPageContext(_jspx_page_context);
      _jspx_th_s_else_1.setParent(null);
      int _jspx_eval_s_else_1 = _jspx_th_s_else_1.doStartTag();
      if (_jspx_eval_s_else_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_1 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_else_1);
        }
        do {
          out.write("\n                        <input type=\"checkbox\" id=\"checkOtherEmail\" name=\"checkOtherEmail\" value=\"0\" onclick=\"clickOtherEmail(this)\">\n                    ");
          int evalDoAfterBody = _jspx_th_s_else_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_1);
      _jspx_th_s_else_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_else_1, _jsp_getInstanceManager(), _jspx_th_s_else_1_reused);
    }
    return false;
  }

  /**
   * Caption after the other e-mail checkbox.
   */
  private boolean _jspx_meth_text_35(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_35 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_35_reused = false;
    try {
      _jspx_th_text_35.setPageContext(_jspx_page_context);
      _jspx_th_text_35.setParent(null);
      _jspx_th_text_35.setName("report.other.email");
      int _jspx_eval_text_35 = _jspx_th_text_35.doStartTag();
      if (_jspx_th_text_35.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_35);
      _jspx_th_text_35_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_35, _jsp_getInstanceManager(), _jspx_th_text_35_reused);
    }
    return false;
  }

  /**
   * Text field for extra addresses, 470 wide, holding at most 1024 characters. A dedicated message
   * key covers input that is too long.
   */
  private boolean _jspx_meth_textfield_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextFieldTag _jspx_th_textfield_0 = (TextFieldTag) _jspx_tagPool_textfield.get(TextFieldTag.class);
    boolean _jspx_th_textfield_0_reused = false;
    try {
      _jspx_th_textfield_0.setPageContext(_jspx_page_context);
      _jspx_th_textfield_0.setParent(null);
      _jspx_th_textfield_0.setId("otherEmailInfo");
      _jspx_th_textfield_0.setName("otherEmailInfo");
      _jspx_th_textfield_0.setWidth("470");
      // checkOtherEmailInfo returns either true or the localized error string. It reads this field
      // through the id otherEmailInfo, so the id must not change.
      _jspx_th_textfield_0.setValidator("checkOtherEmailInfo()");
      _jspx_th_textfield_0.setMaxlength("1024");
      _jspx_th_textfield_0.setMaxLengthText("%{getText('common.collector.name.email.maxlength')}");
      int _jspx_eval_textfield_0 = _jspx_th_textfield_0.doStartTag();
      if (_jspx_th_textfield_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_textfield.reuse(_jspx_th_textfield_0);
      _jspx_th_textfield_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_textfield_0, _jsp_getInstanceManager(), _jspx_th_textfield_0_reused);
    }
    return false;
  }

  /**
   * Mail information note in the last row of the e-mail table.
   */
  private boolean _jspx_meth_text_36(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    TextTag _jspx_th_text_36 = (TextTag) _jspx_tagPool_text_name.get(TextTag.class);
    boolean _jspx_th_text_36_reused = false;
    try {
      _jspx_th_text_36.setPageContext(_jspx_page_context);
      _jspx_th_text_36.setParent(null);
      _jspx_th_text_36.setName("report.mail.info");
      int _jspx_eval_text_36 = _jspx_th_text_36.doStartTag();
      if (_jspx_th_text_36.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text_name.reuse(_jspx_th_text_36);
      _jspx_th_text_36_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_text_36, _jsp_getInstanceManager(), _jspx_th_text_36_reused);
    }
    return false;
  }
}
