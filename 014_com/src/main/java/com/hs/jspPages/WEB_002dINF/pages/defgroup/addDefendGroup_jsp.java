/*
 * Builds the HTML page for adding a defend group: a form with name, detect mode and remark, a
 * panel holding a device grid with add and delete buttons, confirm and cancel buttons, and inline
 * JavaScript that sends the form plus the grid's device ids by Ajax. _jspService writes the head
 * and script text and then hands the body to _jspx_meth_lego_window_0, which calls the nested tag
 * helpers in document order. Every helper borrows a handler from a TagHandlerPool field created in
 * _jspInit and runs the tag's start/end cycle. A helper returns true when its tag asks to skip the
 * page, and each caller passes that straight up.
 */
package com.hs.jspPages.WEB_002dINF.pages.defgroup;

import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.RadioGroupTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.TextAreaTag;
import com.hs.lego.ui.tag.TextFieldTag;
import com.hs.lego.ui.tag.ToolBarTag;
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.ElseIfTag;
import org.apache.struts2.views.jsp.ElseTag;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;
import org.apache.tomcat.InstanceManager;

/**
 * 添加防御组页面
 */
public final class addDefendGroup_jsp extends HttpJspBase
    implements JspSourceDependent {


	/**
	 * Shared by all instances. It supplies the PageContext for each request in _jspService and the
	 * JSP application context that _jsp_getExpressionFactory reads.
	 */
	private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Maps the path of an included page to a last-modified stamp. getDependants hands the map to the
   * container so that a change to the included header can be detected. It is filled once in the
   * static block below and never changed after that.
   */
  private static Map<String,Long> _jspx_dependants;

  static {
    // Initial capacity 1 matches the single included page recorded here.
    _jspx_dependants = new HashMap<String,Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1603523941000L));
  }

  /**
   * Returns the shared static map itself rather than a copy, so callers must not modify it.
   */
  public Map<String,Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * One pool per distinct tag and attribute-set combination. Helpers that use the same tag with
   * the same attribute names share a pool: all s:text helpers draw from
   * _jspx_tagPool_s_text_name_nobody, and both confirm/cancel buttons draw from
   * _jspx_tagPool_lego_button_value_onclick_id_nobody. Each pool is null until _jspInit runs, so
   * no helper may be called before initialisation.
   */
  private TagHandlerPool _jspx_tagPool_lego_head_nobody;
  private TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private TagHandlerPool _jspx_tagPool_lego_window;
  private TagHandlerPool _jspx_tagPool_s_hidden_name_id_nobody;
  /**
   * The long suffix lists the attributes the pooled TextFieldTag handlers are configured with. A
   * handler taken from this pool is reconfigured with exactly those setters in
   * _jspx_meth_lego_textfield_0.
   */
  private TagHandlerPool _jspx_tagPool_lego_textfield_required_regexText_regex_name_maxlength_id_blankText_nobody;
  private TagHandlerPool _jspx_tagPool_lego_radiogroup_value_onkeydown_onclick_name_listValue_listKey_list_id_nobody;
  private TagHandlerPool _jspx_tagPool_s_url_value_includeParams_nobody;
  private TagHandlerPool _jspx_tagPool_lego_textarea_width_regexText_regex_name_maxlength_id_height_nobody;
  private TagHandlerPool _jspx_tagPool_lego_panel_title_refresh_bodyStyle;
  private TagHandlerPool _jspx_tagPool_lego_toolbar_id_border;
  private TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id_iconCls_nobody;
  private TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_nobody;
  private TagHandlerPool _jspx_tagPool_lego_grid_onselect_list_id_checkbox;
  /**
   * Used by the first grid column only. Its handlers receive just name and hidden, which is why
   * this column does not share a pool with the titled columns.
   */
  private TagHandlerPool _jspx_tagPool_lego_column_name_hidden;
  /**
   * Shared by the device-name column and the IP-address column, because both set name, title, head
   * and width.
   */
  private TagHandlerPool _jspx_tagPool_lego_column_width_title_name_head;
  private TagHandlerPool _jspx_tagPool_lego_column_width_value_name_head;
  private TagHandlerPool _jspx_tagPool_s_if_test;
  private TagHandlerPool _jspx_tagPool_s_elseif_test;
  private TagHandlerPool _jspx_tagPool_s_else;
  private TagHandlerPool _jspx_tagPool_lego_column_value_title_name_head;
  private TagHandlerPool _jspx_tagPool_lego_buttonArea;
  private TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id_nobody;

  /**
   * Lazily created by the accessor below. volatile ensures that a thread which sees the field as
   * non-null also sees a fully built factory, which the double-checked locking pattern depends on.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  private volatile InstanceManager _jsp_instancemanager;

  /**
   * Double-checked lazy initialisation. The unsynchronised first test keeps the common path
   * lock-free. The second test inside the lock stops two threads that both saw null from each
   * fetching and assigning a factory.
   */
  public ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // The factory comes from the JSP application context of this servlet's ServletContext,
          // so getServletConfig must already be available. It is, because this accessor only runs
          // after the servlet is initialised.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked pattern as _jsp_getExpressionFactory. The instance manager it returns is
   * passed to every JspRuntimeLibrary.releaseTag call, so it is first created here when the first
   * tag helper finishes.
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
   * Creates every tag pool before any request is served. Adding a new tag helper means adding a
   * field here, creating it here, and releasing it in _jspDestroy. Otherwise the helper's get call
   * meets a null pool.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_window = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_textfield_required_regexText_regex_name_maxlength_id_blankText_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_radiogroup_value_onkeydown_onclick_name_listValue_listKey_list_id_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_textarea_width_regexText_regex_name_maxlength_id_height_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_panel_title_refresh_bodyStyle = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_toolbar_id_border = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id_iconCls_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_onselect_list_id_checkbox = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_name_hidden = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_title_name_head = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_value_name_head = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseif_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_value_title_name_head = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_buttonArea = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit, so that pooled handlers get their release callback
   * when the page is taken out of service. After this runs, no helper may be called again.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_lego_window.release();
    _jspx_tagPool_s_hidden_name_id_nobody.release();
    _jspx_tagPool_lego_textfield_required_regexText_regex_name_maxlength_id_blankText_nobody.release();
    _jspx_tagPool_lego_radiogroup_value_onkeydown_onclick_name_listValue_listKey_list_id_nobody.release();
    _jspx_tagPool_s_url_value_includeParams_nobody.release();
    _jspx_tagPool_lego_textarea_width_regexText_regex_name_maxlength_id_height_nobody.release();
    _jspx_tagPool_lego_panel_title_refresh_bodyStyle.release();
    _jspx_tagPool_lego_toolbar_id_border.release();
    _jspx_tagPool_lego_button_value_onclick_id_iconCls_nobody.release();
    _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_nobody.release();
    _jspx_tagPool_lego_grid_onselect_list_id_checkbox.release();
    _jspx_tagPool_lego_column_name_hidden.release();
    _jspx_tagPool_lego_column_width_title_name_head.release();
    _jspx_tagPool_lego_column_width_value_name_head.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_elseif_test.release();
    _jspx_tagPool_s_else.release();
    _jspx_tagPool_lego_column_value_title_name_head.release();
    _jspx_tagPool_lego_buttonArea.release();
    _jspx_tagPool_lego_button_value_onclick_id_nobody.release();
  }

  /**
   * Renders one request. It opens a PageContext, streams literal markup with the results of tag
   * helpers spliced between the pieces, and returns early, without the closing tags, if any helper
   * reports a page skip. Throwables are routed to the page-context error handling, and the page
   * context is always given back in the finally block.
   */
  public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
        throws IOException, ServletException {

    final PageContext pageContext;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // The content type and charset must be set before the writer is obtained below, so that the
      // UTF-8 encoding applies to all output, including the CJK-range regex and message texts.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, a session is needed, an 8192-character output buffer, and
      // autoflush on. Because of the buffer, output is not committed until about 8 KB is written,
      // which lets the catch block clear a partial page.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      // _jspx_out keeps the page-level writer even if later code reassigns out, so the catch block
      // can still clear or flush the real response buffer.
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<html>\n\t<head>\n\t\t");
      // Emits the Lego page head before the script block. The script below uses LegoTag, Ext and
      // WEB_ROOT_ABS_PATH, which this page's own markup does not define, so this head output must
      // come first.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // The message text is written inside single-quoted JavaScript literals. TIP_INFO is later
      // passed to LegoTag.validFormResult, and SELECT_FIREWALL becomes the title of the device
      // picker window.
      out.write("\n\t\t<script type=\"text/javascript\">\n\t\tvar TIP_INFO = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\n\t\tvar SELECT_FIREWALL = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\n\t\tfunction addDefendGroup() {\n\t\t\tLegoTag.Msg.wait('");
      // The wait message shown while the add request runs is written directly into the
      // LegoTag.Msg.wait call.
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      // The JavaScript in this literal validates the form and returns early when validInfo is
      // truthy. Otherwise it collects the moId of every grid row, stopping at the first falsy
      // entry: with rows A, B, C it sends three ids under defendGroupForm.devices. The timeout of
      // 1200000 ms allows twenty minutes. Only the exact response text success counts as success:
      // it reloads parent.funcFrm with the list URL and closes this window. Any other text is
      // shown as a failure.
      out.write("');\n\t\t    \n\t\t\tvar addUrl=\tWEB_ROOT_ABS_PATH + \"/atic/business/addDefendGroup.do\";\n\t\t\tvar form = document.getElementById(\"addDefendGroupForm\");\n\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\n\t\t\tif (validInfo) {\n\t\t\t    return;\n\t\t\t}\n\t\t\tvar record = LegoTag.getGridAllData(\"rightGrid\");\n\t\t\tvar deviceIds = [];\n\t\t\tfor (var i = 0; record[i]; i++) {\n\t\t\t    deviceIds.push(record[i].moId);\n\t\t\t}\n\t\t    LegoTag.Ajax.request({\n\t\t            timeout:1200000,\n\t\t\t\t\turl :  addUrl,\n\t\t\t\t\tparams : {\n\t\t\t\t\t\t\"defendGroupForm.devices\" : deviceIds\n\t\t\t\t\t\t},\n\t\t\t\t\tform : form,\n\t\t\t\t\tsuccess : function(action) {\n\t\t\t\t\t    if (action.responseText == \"success\") {\n\t\t\t\t\t    \tif(LegoTag.Msg.isVisible()){\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\n\t\t\t\t\t\t    }\n\t\t\t\t\t        parent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/atic/business/listDefendGroup.do?pageSize=\"+\"");
      // The pageSize value from the value stack is spliced into the reload URL string, so the list
      // page opens with the same page size.
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      // The callback looks for the marker --exceptionpage,showexception-- in the raw response, and
      // when it is present it reverses the characters of the hidden defendGroupSubmitToken value.
      // Example: abc becomes cba. addFirewallList opens the device picker in a 660x500 frame
      // window. window.addRow appends rows to rightGrid until the first falsy entry.
      out.write("\";\n\t\t\t\t\t\t    LegoTag.getSelfWindow().close();\n\t\t\t\t\t    } \n\t\t\t\t\t    else {\n\t\t\t\t\t    \tif(LegoTag.Msg.isVisible()){\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\n\t\t\t\t\t\t    } \n\t\t\t\t\t        LegoTag.Msg.failed(action.responseText);\n\t\t\t\t\t    }\n\t\t\t\t\t}, \n\t\t\t\t\tcallback:function () {\n\t\t                if (arguments[2].responseText.indexOf(\"--exceptionpage,showexception--\") >= 0){\n\t\t\t            document.getElementById(\"defendGroupSubmitToken\").value = document.getElementById(\"defendGroupSubmitToken\").value.split(\"\").reverse().join(\"\");\n\t\t           }\n\t            } \n\t\t    });\n\t\t}\t\t\n\t\t\n\t\tfunction addFirewallList() {\n\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/showAddFirewallList.do?editType=add\", \"addFirewallList\", \"title=\"+SELECT_FIREWALL+\",height=500,width=660\", false);\n\t\t}\n\t\t\n\t\twindow.addRow=function(rows)\n        {        \n        \tfor(var i=0;rows[i];i++)\n        \t{\n        \t\tLegoTag.addGridItem('rightGrid',rows[i]);\n        \t}        \t\n        }\n\t\t\n\t\tfunction btnShow(){\n\t\t\tvar gridSelLen = LegoTag.getGridSelectedData(\"rightGrid\").length;\n");
      // btnShow enables firewall_btnDel when at least one grid row is selected and disables it at
      // zero. For example, selecting 2 rows enables it, and clearing the selection disables it
      // again.
      out.write("\t\t\tif(gridSelLen >= 1)\n\t\t\t{\n\t\t\t    LegoTag.setDisableds(['firewall_btnDel'],false);\n\t\t\t}\t\t\t\t\n\t\t\telse\n\t\t\t{\n\t\t\t    LegoTag.setDisableds(['firewall_btnDel'],true);\n\t\t\t}\t\t\t\n\t\t}\n\t\t\n\t\tfunction delFirewallList() {\n\t\t    var CONFIRM = '");
      // CONFIRM and CONFIRM_DEL hold the confirmation dialog title and question. Both are declared
      // inside delFirewallList, so they exist only while that function runs.
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\n\t\t    var CONFIRM_DEL = '");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      // delFirewallList gathers the moId of each selected row and asks for confirmation. Only the
      // yes answer posts removeIds to the remove action. On the success response it clears the
      // header check-all marker class, deletes the selected rows from the grid and disables the
      // delete button again, because nothing is selected any more.
      out.write("';\n\t\t    var oSrcDevices = LegoTag.getGridSelectedData(\"rightGrid\");\n\t\t    var removeIds = [];\n\t        for(var i=0;oSrcDevices[i];i++)\n\t\t    {\n\t\t    \tremoveIds[i] = oSrcDevices[i].moId;\t    \t\n\t\t    }\n            LegoTag.Msg.confirm(CONFIRM, CONFIRM_DEL, function(btn) {\n\t\t\t\tif (btn == 'yes') {\t\t\t\t\n\t\t\t\t\tvar addUrl = WEB_ROOT_ABS_PATH + \"/atic/business/removeFromFirewallList.do?editType=add\";\n\t\t    \t\tLegoTag.Ajax.request({\n\t\t\t\t\t\turl :  addUrl,\n\t\t\t\t\t\tparams : {removeIds : removeIds},\n\t\t\t\t\t\tsuccess : function(action) {\n\t\t\t\t\t\t\tif (action.responseText == \"success\") {\t\t\n\t\t\t\t\t\t\t\tvar hd = Ext.fly(\"rightGrid\");\n\t\t\t\t\t\t    \tvar item = hd.child(\".x-grid3-hd-checker-on\");\n\t\t\t\t\t\t    \tif(item)\n\t\t\t\t\t\t    \t{\n\t\t\t\t\t\t    \t\titem.removeClass('x-grid3-hd-checker-on');\n\t\t\t\t\t\t    \t}\n    \t\t\t\t\t\t\t\t\t\t\t    \n\t\t\t\t\t\t\t\tLegoTag.delGridSelect(\"rightGrid\");\n\t\t\t\t\t\t\t\tLegoTag.setDisableds(['firewall_btnDel'],true);\n\t\t\t\t\t\t\t}else\n\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\tLegoTag.Msg.failed(action.responseText);\n\t\t\t\t\t\t\t}\t\t\t\t\t\t\t \t\t\t\t\t\t\t\t\t    \n\t\t\t\t\t\t}\t\t\t\t\n\t\t    \t\t});\t\t\t\t\t\t\t\n\t\t\t\t}\n");
      // closeWondow asks the server to clear the list and closes the window only in the success
      // handler, so a failed request leaves the window open. changeDetectMode shows redundancyTd
      // when the checked value equals 0 and balancedTd otherwise. onEnter returns false, so
      // pressing Enter never submits the form by a page post.
      out.write("\t        });\t               \t    \n        }               \t\n        \n        function closeWondow(){\n\t\t\tvar addUrl = WEB_ROOT_ABS_PATH + \"/atic/business/clearFirewallList.do\";\n    \t\tLegoTag.Ajax.request({\n\t\t\t\turl :  addUrl,\n\t\t\t\tsuccess : function(action) {\n\t\t\t\t\tLegoTag.getSelfWindow().close();\t\t\t\t\t\t\t\t\t\t    \n\t\t\t\t}\t\t\t\t\n    \t\t});\t\t\n\t\t}\n\t\t\n\t\tfunction changeDetectMode()\n\t\t{\n\t\t\tvar detect = LegoTag.getRdiCheckedValue(add_detect_mode);\n\t\t\tif (detect.value == 0)\n\t\t\t{\n\t\t\t\tdocument.getElementById(\"balancedTd\").style.display = \"none\";\n\t\t\t\tdocument.getElementById(\"redundancyTd\").style.display = \"\";\n\t\t\t}\n\t\t\telse\n\t\t\t{\n\t\t\t\tdocument.getElementById(\"balancedTd\").style.display = \"\";\n\t\t\t\tdocument.getElementById(\"redundancyTd\").style.display = \"none\";\n\t\t\t}\n\t\t}\n\t\tfunction onEnter()\n        {\n            return false;\n        }\n\t\t</script>\n\t</head>\n\t<body>\n\t\t");
      // All visible page content lives inside the Lego window tag. If it reports a skip, the
      // closing body and html tags below are not written.
      if (_jspx_meth_lego_window_0(_jspx_page_context))
        return;
      out.write("\n\t</body>\n</html>");
    } catch (Throwable t) {
      // SkipPageException is a normal way to stop, so it falls through silently. Any other
      // throwable is reported.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means nothing is held back, so there is nothing to clear or flush.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, the bytes already sent cannot be withdrawn, so the
            // rest is flushed. If it is not committed, the partial page is discarded, leaving the
            // error page a clean buffer.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (IOException e) {}
        // When the page context could not be created, the throwable is wrapped in a
        // ServletException so the container still sees the failure.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns after a page skip, so the PageContext obtained
      // at the start of the request is always returned to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Top-level tag, so its parent is null. Returns true only when doEndTag answers SKIP_PAGE. In
   * that case the handler is not returned to the pool, and releaseTag in the finally block
   * disposes of it instead.
   */
  private boolean _jspx_meth_lego_head_0(PageContext _jspx_page_context)
          throws Throwable {
    //  lego:head
    SwebHeadTag _jspx_th_lego_head_0 = (SwebHeadTag) _jspx_tagPool_lego_head_nobody.get(SwebHeadTag.class);
    // Becomes true only after the handler is back in the pool. It tells releaseTag not to release
    // a handler that another request may already be reusing.
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_head_0.setParent(null);
      _jspx_th_lego_head_0.doStartTag();
      // SKIP_PAGE makes this helper return true, and _jspService then stops writing the rest of
      // the page.
      if (_jspx_th_lego_head_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_head_nobody.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      // With reused still false, for example after an exception or a page skip, the handler is
      // released and handed to the instance manager for disposal rather than pooled.
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws Throwable {
    //  s:text
    TextTag _jspx_th_s_text_0 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      // The name is a resource-bundle key. TextTag writes the localized text for it, and
      // _jspService places that text into TIP_INFO.
      _jspx_th_s_text_0.setName("atic.public.window.title.info");
      _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
          throws Throwable {
    //  s:text
    TextTag _jspx_th_s_text_1 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      // The text for this key is used both as SELECT_FIREWALL, the picker window title, and,
      // through a getText expression in _jspx_meth_lego_panel_0, as the panel title.
      _jspx_th_s_text_1.setName("atic.bis.defend.group.fieldset.device");
      _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)
          throws Throwable {
    //  s:text
    TextTag _jspx_th_s_text_2 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      // Supplies the waiting message that addDefendGroup shows before it validates the form.
      _jspx_th_s_text_2.setName("atic.bis.defend.group.isOperIng");
      _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_0(PageContext _jspx_page_context)
          throws Throwable {
    //  s:property
    PropertyTag _jspx_th_s_property_0 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      // pageSize is looked up on the value stack. Whatever it renders is spliced into a JavaScript
      // string inside the listDefendGroup URL, so an empty value yields pageSize= with nothing
      // after it.
      _jspx_th_s_property_0.setValue("pageSize");
      _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context)
          throws Throwable {
    //  s:text
    TextTag _jspx_th_s_text_3 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      // Becomes the title of the confirmation dialog in delFirewallList.
      _jspx_th_s_text_3.setName("atic.public.window.title.confirm");
      _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context)
          throws Throwable {
    //  s:text
    TextTag _jspx_th_s_text_4 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      // Becomes the question shown in the delete confirmation dialog. Only the yes answer sends
      // the delete request.
      _jspx_th_s_text_4.setName("atic.public.window.content.del.confirm");
      _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Renders the window body: the form, the device panel and the button area, in that order. The
   * grid id rightGrid and the form id addDefendGroupForm written inside this body are the ids that
   * the script functions look up, so renaming them here requires the same change in the script
   * text.
   */
  private boolean _jspx_meth_lego_window_0(PageContext _jspx_page_context)
          throws Throwable {
    // out may be swapped below for a buffered body writer. The local copy keeps the page writer
    // untouched for callers.
    JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    WindowTag _jspx_th_lego_window_0 = (WindowTag) _jspx_tagPool_lego_window.get(WindowTag.class);
    boolean _jspx_th_lego_window_0_reused = false;
    try {
      _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_window_0.setParent(null);
      // The start result decides how the body is handled: SKIP_BODY omits it, EVAL_BODY_INCLUDE
      // writes straight to the page, and anything else means the body is buffered so the tag can
      // process it first.
      int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
      if (_jspx_eval_lego_window_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_window_0 != Tag.EVAL_BODY_INCLUDE) {
          // For a buffered body, startBufferedBody pushes a BodyContent and returns it, so every
          // write in the loop goes to the tag's buffer instead of the page.
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_window_0);
        }
        // The body is written once and written again for as long as doAfterBody returns
        // EVAL_BODY_AGAIN. Each pass calls every nested helper again.
        do {
          out.write("\n\t\t      <form name=\"addDefendGroupForm\" id=\"addDefendGroupForm\" focus=\"add_devgroup_name\" onsubmit=\"return onEnter();\">\n\t\t\t\t");
          // Nested helpers receive this window handler as their parent so they can find enclosing
          // tags. A true result means a skip was requested further down, and it is passed upward
          // at once.
          if (_jspx_meth_s_hidden_0((JspTag) _jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t<table width=\"100%\" height=\"150px\" class=\"tag-form-table\" >\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"115\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_5((JspTag) _jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_6((JspTag) _jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_textfield_0((JspTag) _jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_7((JspTag) _jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_8((JspTag) _jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_radiogroup_0((JspTag) _jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr height=\"100\" >\n\t\t\t\t\t\t<td colspan=\"2\" id=\"balancedTd\">\n\t\t\t\t\t\t\t<img style=\"margin-left:145px\" src=\"");
          // The balanced and redundancy images sit in adjacent cells. Only balancedTd starts
          // visible, and changeDetectMode toggles the two cells by id.
          if (_jspx_meth_s_url_0((JspTag) _jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\" />\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td colspan=\"2\" id=\"redundancyTd\" style=\"display : none\">\n\t\t\t\t\t\t\t<img style=\"margin-left:145px\" src=\"");
          if (_jspx_meth_s_url_1((JspTag) _jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\" />\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td class=\"t-f-label\" valign=\"top\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_9((JspTag) _jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_10((JspTag) _jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_textarea_0((JspTag) _jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t</td>\t\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t</form>\n\t\t\t");
          if (_jspx_meth_lego_panel_0((JspTag) _jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
          if (_jspx_meth_lego_buttonArea_0((JspTag) _jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
        } while (_jspx_th_lego_window_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        // Restores the page writer. It is paired with startBufferedBody and is needed only in the
        // buffered case, which is why the same condition is tested again here.
        if (_jspx_eval_lego_window_0 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      // doEndTag runs after the body whatever the start result was, so a tag that skipped its body
      // can still end the page.
      if (_jspx_th_lego_window_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
      _jspx_th_lego_window_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_window_0, _jsp_getInstanceManager(), _jspx_th_lego_window_0_reused);
    }
    return false;
  }

  /**
   * The hidden field's id, defendGroupSubmitToken, is the element the Ajax callback rewrites. No
   * value is set here, so Struts fills it from the value-stack property named submitToken.
   */
  private boolean _jspx_meth_s_hidden_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    //  s:hidden
    HiddenTag _jspx_th_s_hidden_0 = (HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_hidden_0.setName("submitToken");
      _jspx_th_s_hidden_0.setId("defendGroupSubmitToken");
      _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Label text for the name field. The next helper appends a localized colon, keeping the colon
   * out of the label resource.
   */
  private boolean _jspx_meth_s_text_5(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    //  s:text
    TextTag _jspx_th_s_text_5 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_5.setName("atic.bis.defend.group.name");
      _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Writes the localized colon after the name label. The same key is rendered again by
   * _jspx_meth_s_text_8 and _jspx_meth_s_text_10 for the other labels.
   */
  private boolean _jspx_meth_s_text_6(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    //  s:text
    TextTag _jspx_th_s_text_6 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_6.setName("atic.public.punctuation.colon");
      _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Configures the name field that the form focus attribute and the validation in addDefendGroup
   * act on. It is required, so an empty name fails with the blankText message rather than through
   * the regex.
   */
  private boolean _jspx_meth_lego_textfield_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    //  lego:textfield
    TextFieldTag _jspx_th_lego_textfield_0 = (TextFieldTag) _jspx_tagPool_lego_textfield_required_regexText_regex_name_maxlength_id_blankText_nobody.get(TextFieldTag.class);
    boolean _jspx_th_lego_textfield_0_reused = false;
    try {
      _jspx_th_lego_textfield_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_0.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_textfield_0.setName("defendGroupForm.groupName");
      _jspx_th_lego_textfield_0.setId("add_devgroup_name");
      // At most 64 characters. The regex below limits which characters are allowed but not how
      // many.
      _jspx_th_lego_textfield_0.setMaxlength("64");
      _jspx_th_lego_textfield_0.setRequired("true");
      // The negative lookahead rejects a value that is exactly null, in any case because of the i
      // flag: NULL fails, while nullify passes. The class admits word characters, CJK ideographs
      // in U+4E00 to U+9FA5, and the listed punctuation such as - * ? ! = + @. For example,
      // grp-1@a passes and grp 1 fails, because a space is not in the class.
      _jspx_th_lego_textfield_0.setRegex("/^(?!null$)[\\u4E00-\\u9FA5|\\w|\\-|*|?|!|=|+|@]*$/i");
      // regexText and blankText are OGNL getText expressions, so the validation messages follow
      // the request locale, like the s:text output.
      _jspx_th_lego_textfield_0.setRegexText("%{getText('atic.bis.defend.group.name.regex.text.white')}");
      _jspx_th_lego_textfield_0.setBlankText("%{getText('atic.bis.defend.group.name.required')}");
      _jspx_th_lego_textfield_0.doStartTag();
      if (_jspx_th_lego_textfield_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_textfield_required_regexText_regex_name_maxlength_id_blankText_nobody.reuse(_jspx_th_lego_textfield_0);
      _jspx_th_lego_textfield_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_0, _jsp_getInstanceManager(), _jspx_th_lego_textfield_0_reused);
    }
    return false;
  }

  /**
   * Label for the detect mode radio group. It is followed by the shared colon text from
   * _jspx_meth_s_text_8.
   */
  private boolean _jspx_meth_s_text_7(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    //  s:text
    TextTag _jspx_th_s_text_7 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_7.setName("atic.bis.defend.group.detect.mode");
      _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Repeats the colon key used after the name label, so all three labels end with the same
   * localized punctuation.
   */
  private boolean _jspx_meth_s_text_8(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    //  s:text
    TextTag _jspx_th_s_text_8 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_8.setName("atic.public.punctuation.colon");
      _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Radio group for the detect mode. Its id add_detect_mode is the global that changeDetectMode
   * reads to find the checked value.
   */
  private boolean _jspx_meth_lego_radiogroup_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    //  lego:radiogroup
    RadioGroupTag _jspx_th_lego_radiogroup_0 = (RadioGroupTag) _jspx_tagPool_lego_radiogroup_value_onkeydown_onclick_name_listValue_listKey_list_id_nobody.get(RadioGroupTag.class);
    boolean _jspx_th_lego_radiogroup_0_reused = false;
    try {
      _jspx_th_lego_radiogroup_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_radiogroup_0.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_radiogroup_0.setName("defendGroupForm.detectMode");
      // %{detectModeValue} selects the initially checked entry. The balanced and redundancy images
      // are not set from this value when the page loads; only a click or key press calls
      // changeDetectMode.
      _jspx_th_lego_radiogroup_0.setValue("%{detectModeValue}");
      _jspx_th_lego_radiogroup_0.setId("add_detect_mode");
      _jspx_th_lego_radiogroup_0.setListKey("key");
      // detectModeCombData is read from the value stack, and each entry supplies key as the
      // submitted value and label as the shown text. An entry with key 0 makes changeDetectMode
      // show the redundancy image.
      _jspx_th_lego_radiogroup_0.setList("detectModeCombData");
      _jspx_th_lego_radiogroup_0.setListValue("label");
      // Wired to both onclick and onkeydown, so arrow-key selection also swaps the image.
      // onkeydown fires before the checked state changes, so the script can read the previous
      // choice.
      _jspx_th_lego_radiogroup_0.setOnclick("changeDetectMode()");
      _jspx_th_lego_radiogroup_0.setOnkeydown("changeDetectMode()");
      _jspx_th_lego_radiogroup_0.doStartTag();
      if (_jspx_th_lego_radiogroup_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_radiogroup_value_onkeydown_onclick_name_listValue_listKey_list_id_nobody.reuse(_jspx_th_lego_radiogroup_0);
      _jspx_th_lego_radiogroup_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_radiogroup_0, _jsp_getInstanceManager(), _jspx_th_lego_radiogroup_0_reused);
    }
    return false;
  }

  /**
   * Image URL for the balanced detect mode. includeParams none keeps the current request's
   * parameters out of the generated URL.
   */
  private boolean _jspx_meth_s_url_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    //  s:url
    URLTag _jspx_th_s_url_0 = (URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_url_0.setValue("/vsm/atic/resource/skins/images/balanced.png");
      _jspx_th_s_url_0.setIncludeParams("none");
      _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Image URL for the redundancy mode, shown in redundancyTd, which starts hidden.
   */
  private boolean _jspx_meth_s_url_1(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    //  s:url
    URLTag _jspx_th_s_url_1 = (URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_url_1.setValue("/vsm/atic/resource/skins/images/redundancy.png");
      _jspx_th_s_url_1.setIncludeParams("none");
      _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Label for the remark text area. The shared colon follows from _jspx_meth_s_text_10.
   */
  private boolean _jspx_meth_s_text_9(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    //  s:text
    TextTag _jspx_th_s_text_9 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_9.setName("atic.bis.defend.group.remark");
      _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Third use of the colon key, ending the remark label.
   */
  private boolean _jspx_meth_s_text_10(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    //  s:text
    TextTag _jspx_th_s_text_10 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_s_text_10.setName("atic.public.punctuation.colon");
      _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Remark field. It is optional, since no required flag is set, and an empty remark matches
   * because the character class ends in *.
   */
  private boolean _jspx_meth_lego_textarea_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    //  lego:textarea
    TextAreaTag _jspx_th_lego_textarea_0 = (TextAreaTag) _jspx_tagPool_lego_textarea_width_regexText_regex_name_maxlength_id_height_nobody.get(TextAreaTag.class);
    boolean _jspx_th_lego_textarea_0_reused = false;
    try {
      _jspx_th_lego_textarea_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_textarea_0.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_textarea_0.setId("add_devgroup_remark");
      // At most 255 characters, enforced by the field. The regex does not count length.
      _jspx_th_lego_textarea_0.setMaxlength("255");
      // The lookaheads reject null as a word standing at the start or end, or surrounded by
      // whitespace: null, "  null", "a null", "null b" and "a null b" all fail. Embedded forms
      // pass, such as nullable or a-null. The class allows CJK ideographs, the listed full-width
      // punctuation, word characters, whitespace including CR and LF, and the listed ASCII
      // symbols.
      _jspx_th_lego_textarea_0.setRegex("/^(?!\\s*null$)(?![\\s\\S]*[\\s]+null$)(?!\\s*null\\s{1}[\\s\\S]*$)(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\\u4E00-\\u9FA5。，：；！？、《》“”‘’￥（）【】…\\w\\s!@#$%^*_+\\-=\\[\\]{};\\\\:\\|,.\\/?\\r\\n]*$/ig");
      _jspx_th_lego_textarea_0.setRegexText("%{getText('atic.common.description.lineBreaks.regexText')}");
      // Fixed pixel size: 521 by 50 pixels.
      _jspx_th_lego_textarea_0.setWidth("521px");
      _jspx_th_lego_textarea_0.setHeight("50px");
      _jspx_th_lego_textarea_0.setName("defendGroupForm.remark");
      _jspx_th_lego_textarea_0.doStartTag();
      if (_jspx_th_lego_textarea_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_textarea_width_regexText_regex_name_maxlength_id_height_nobody.reuse(_jspx_th_lego_textarea_0);
      _jspx_th_lego_textarea_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_textarea_0, _jsp_getInstanceManager(), _jspx_th_lego_textarea_0_reused);
    }
    return false;
  }

  /**
   * Wraps the toolbar and the grid that hold the chosen devices. The title is resolved through
   * getText using the same key that SELECT_FIREWALL uses.
   */
  private boolean _jspx_meth_lego_panel_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    PanelTag _jspx_th_lego_panel_0 = (PanelTag) _jspx_tagPool_lego_panel_title_refresh_bodyStyle.get(PanelTag.class);
    boolean _jspx_th_lego_panel_0_reused = false;
    try {
      _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_panel_0.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_panel_0.setTitle("%{getText('atic.bis.defend.group.fieldset.device')}");
      // With refresh set to false the panel gets no refresh control. The grid contents come only
      // from the browser-side calls.
      _jspx_th_lego_panel_0.setRefresh("false");
      _jspx_th_lego_panel_0.setBodyStyle("padding：20px;");
      int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
      if (_jspx_eval_lego_panel_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_panel_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_panel_0);
        }
        do {
          out.write("\n\t\t\t\t");
          // The toolbar is written before the grid so the add and delete buttons appear above the
          // device list. Both receive the panel handler as parent.
          if (_jspx_meth_lego_toolbar_0((JspTag) _jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_grid_0((JspTag) _jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write('\n');
          out.write('\t');
          out.write('\t');
          out.write('\t');
        } while (_jspx_th_lego_panel_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_panel_0 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_panel_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_panel_title_refresh_bodyStyle.reuse(_jspx_th_lego_panel_0);
      _jspx_th_lego_panel_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_0, _jsp_getInstanceManager(), _jspx_th_lego_panel_0_reused);
    }
    return false;
  }

  /**
   * Toolbar with id tb1 holding the add button, a separator cell and the delete button in one
   * table row. The table markup is written into the toolbar body, buffered when the tag asks for
   * that.
   */
  private boolean _jspx_meth_lego_toolbar_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    ToolBarTag _jspx_th_lego_toolbar_0 = (ToolBarTag) _jspx_tagPool_lego_toolbar_id_border.get(ToolBarTag.class);
    boolean _jspx_th_lego_toolbar_0_reused = false;
    try {
      _jspx_th_lego_toolbar_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_toolbar_0.setParent((Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_toolbar_0.setId("tb1");
      // border false renders the toolbar without a border inside the panel.
      _jspx_th_lego_toolbar_0.setBorder("false");
      int _jspx_eval_lego_toolbar_0 = _jspx_th_lego_toolbar_0.doStartTag();
      if (_jspx_eval_lego_toolbar_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_toolbar_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_toolbar_0);
        }
        do {
          out.write("\n\t\t\t\t\t<table>\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_button_0((JspTag) _jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t<span class=\"ytb-sep\"></span>\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_button_1((JspTag) _jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t");
        } while (_jspx_th_lego_toolbar_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_toolbar_0 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_toolbar_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_toolbar_id_border.reuse(_jspx_th_lego_toolbar_0);
      _jspx_th_lego_toolbar_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_toolbar_0, _jsp_getInstanceManager(), _jspx_th_lego_toolbar_0_reused);
    }
    return false;
  }

  /**
   * Add button. Its onclick calls addFirewallList, which opens the device picker window.
   * firewall_btnAdd is not otherwise referenced in this page's script.
   */
  private boolean _jspx_meth_lego_button_0(JspTag _jspx_th_lego_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    //  lego:button
    ButtonTag _jspx_th_lego_button_0 = (ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_iconCls_nobody.get(ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_button_0.setValue("%{getText('atic.public.button.increase')}");
      _jspx_th_lego_button_0.setOnclick("addFirewallList()");
      _jspx_th_lego_button_0.setId("firewall_btnAdd");
      _jspx_th_lego_button_0.setIconCls("x-tbar-add");
      _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_id_iconCls_nobody.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * Delete button, drawn from its own pool because it also sets disabled. btnShow and
   * delFirewallList switch it on and off through the id firewall_btnDel.
   */
  private boolean _jspx_meth_lego_button_1(JspTag _jspx_th_lego_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    //  lego:button
    ButtonTag _jspx_th_lego_button_1 = (ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_nobody.get(ButtonTag.class);
    boolean _jspx_th_lego_button_1_reused = false;
    try {
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_button_1.setValue("%{getText('atic.public.button.del')}");
      _jspx_th_lego_button_1.setOnclick("delFirewallList()");
      _jspx_th_lego_button_1.setId("firewall_btnDel");
      _jspx_th_lego_button_1.setIconCls("x-tbar-del");
      // Starts disabled because the grid starts with no selection. btnShow enables it once a row
      // is checked.
      _jspx_th_lego_button_1.setDisabled("true");
      _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_nobody.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }

  /**
   * Device grid. Its id rightGrid is what addDefendGroup, btnShow and delFirewallList query. The
   * checkbox setting gives each row a selection box, and selecting a row triggers btnShow.
   */
  private boolean _jspx_meth_lego_grid_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    GridTag _jspx_th_lego_grid_0 = (GridTag) _jspx_tagPool_lego_grid_onselect_list_id_checkbox.get(GridTag.class);
    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_0.setParent((Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_grid_0.setId("rightGrid");
      _jspx_th_lego_grid_0.setCheckbox("checkbox");
      // An empty list name, so the server renders no rows. Rows are added in the browser, for
      // example through window.addRow, which calls LegoTag.addGridItem on rightGrid.
      _jspx_th_lego_grid_0.setList("");
      _jspx_th_lego_grid_0.setOnselect("btnShow()");
      int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      if (_jspx_eval_lego_grid_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_grid_0);
        }
        do {
          out.write("\n\t\t\t\t\t");
          // Columns render in this order: hidden moId, name, DDoS type, IP address, status. The
          // JavaScript reads record.moId and oSrcDevices[i].moId, so the moId column's name must
          // stay unchanged.
          if (_jspx_meth_lego_column_0((JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_column_1((JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_column_2((JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_column_3((JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_lego_column_4((JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
        } while (_jspx_th_lego_grid_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_grid_0 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_grid_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_grid_onselect_list_id_checkbox.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * Hidden column holding moId, the identifier that the add and remove requests send. It stays
   * hidden but remains available in the grid data.
   */
  private boolean _jspx_meth_lego_column_0(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_0 = (ColumnTag) _jspx_tagPool_lego_column_name_hidden.get(ColumnTag.class);
    boolean _jspx_th_lego_column_0_reused = false;
    try {
      _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_0.setParent((Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_0.setName("moId");
      _jspx_th_lego_column_0.setHidden("true");
      int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
      if (_jspx_eval_lego_column_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_1((JspTag) _jspx_th_lego_column_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
        } while (_jspx_th_lego_column_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_column_0 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_hidden.reuse(_jspx_th_lego_column_0);
      _jspx_th_lego_column_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
    }
    return false;
  }

  /**
   * Body of the moId column. It renders moId from the current value-stack top, which is the row
   * object when the grid iterates a list.
   */
  private boolean _jspx_meth_s_property_1(JspTag _jspx_th_lego_column_0, PageContext _jspx_page_context)
          throws Throwable {
    //  s:property
    PropertyTag _jspx_th_s_property_1 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((Tag) _jspx_th_lego_column_0);
      _jspx_th_s_property_1.setValue("moId");
      _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Device name column at 25% width. title is %{name}, so hovering shows the full name even when
   * the cell is cut short.
   */
  private boolean _jspx_meth_lego_column_1(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_1 = (ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(ColumnTag.class);
    boolean _jspx_th_lego_column_1_reused = false;
    try {
      _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_1.setParent((Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_1.setName("name");
      // title and head are separate: title is per-row text from the row, while head is the
      // localized column heading shared by all rows.
      _jspx_th_lego_column_1.setTitle("%{name}");
      _jspx_th_lego_column_1.setHead("%{getText('atic.bis.defend.group.add.devicelist.device.name')}");
      _jspx_th_lego_column_1.setWidth("25%");
      int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
      if (_jspx_eval_lego_column_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_1 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_1);
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_2((JspTag) _jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
        } while (_jspx_th_lego_column_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_column_1 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_1);
      _jspx_th_lego_column_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
    }
    return false;
  }

  /**
   * Renders the name property as the cell body of the device name column.
   */
  private boolean _jspx_meth_s_property_2(JspTag _jspx_th_lego_column_1, PageContext _jspx_page_context)
          throws Throwable {
    //  s:property
    PropertyTag _jspx_th_s_property_2 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((Tag) _jspx_th_lego_column_1);
      _jspx_th_s_property_2.setValue("name");
      _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * DDoS type column at 20% width. Both its value expression and its body map 0, 1 and 2 to the
   * clean, detect and detect-and-clean texts, and any other value to unknown. For example,
   * ddosType 5 shows unknown.
   */
  private boolean _jspx_meth_lego_column_2(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_2 = (ColumnTag) _jspx_tagPool_lego_column_width_value_name_head.get(ColumnTag.class);
    boolean _jspx_th_lego_column_2_reused = false;
    try {
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_2.setName("ddosType");
      // The OGNL conditional is nested three levels deep: each test that fails falls through to
      // the next, and the last else is unknown. The line breaks inside the expression are part of
      // the string.
      _jspx_th_lego_column_2.setValue("%{ddosType==0?getText('atic.bis.datastat.flowcompare.device.type.clean'):\n\t\t\t\t\t\t(ddosType==1?getText('atic.bis.datastat.flowcompare.device.type.detect'):\n\t\t\t\t\t\t(ddosType==2?getText('atic.bis.datastat.flowcompare.device.type.detect.and.clean'):\n\t\t\t\t\t\tgetText('atic.bis.defend.group.add.devicelist.device.unknown')))}");
      _jspx_th_lego_column_2.setHead("%{getText('atic.bis.defend.group.add.devicelist.device.ddos.type')}");
      _jspx_th_lego_column_2.setWidth("20%");
      int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      if (_jspx_eval_lego_column_2 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_2 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_2);
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          // The if, elseif, elseif, else chain must be called in this order. Struts evaluates an
          // elseif or else only when no earlier sibling in the chain has matched, so reordering
          // these calls changes which text appears.
          if (_jspx_meth_s_if_0((JspTag) _jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_elseif_0((JspTag) _jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_elseif_1((JspTag) _jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_else_0((JspTag) _jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
        } while (_jspx_th_lego_column_2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_column_2 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_width_value_name_head.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * First branch of the DDoS type chain. When ddosType is 0 it writes the clean-device text.
   * Otherwise its body is skipped, and the following elseif tags are tested.
   */
  private boolean _jspx_meth_s_if_0(JspTag _jspx_th_lego_column_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    IfTag _jspx_th_s_if_0 = (IfTag) _jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((Tag) _jspx_th_lego_column_2);
      // The test is OGNL evaluated on the current row, so ddosType must be a row property. If it
      // is absent, the comparison fails and the chain moves on.
      _jspx_th_s_if_0.setTest("ddosType==0");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_11((JspTag) _jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
        } while (_jspx_th_s_if_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_s_if_0 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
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
   * Writes the clean device type text inside the if branch for ddosType 0.
   */
  private boolean _jspx_meth_s_text_11(JspTag _jspx_th_s_if_0, PageContext _jspx_page_context)
          throws Throwable {
    //  s:text
    TextTag _jspx_th_s_text_11 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent((Tag) _jspx_th_s_if_0);
      _jspx_th_s_text_11.setName("atic.bis.datastat.flowcompare.device.type.clean");
      _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Second branch. It writes the detect text when ddosType is 1 and no earlier branch matched.
   */
  private boolean _jspx_meth_s_elseif_0(JspTag _jspx_th_lego_column_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    ElseIfTag _jspx_th_s_elseif_0 = (ElseIfTag) _jspx_tagPool_s_elseif_test.get(ElseIfTag.class);
    boolean _jspx_th_s_elseif_0_reused = false;
    try {
      _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_0.setParent((Tag) _jspx_th_lego_column_2);
      _jspx_th_s_elseif_0.setTest("ddosType==1");
      int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
      if (_jspx_eval_s_elseif_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_elseif_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_12((JspTag) _jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
        } while (_jspx_th_s_elseif_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_s_elseif_0 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_0);
      _jspx_th_s_elseif_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_0, _jsp_getInstanceManager(), _jspx_th_s_elseif_0_reused);
    }
    return false;
  }

  /**
   * Writes the detect device type text for the ddosType 1 branch.
   */
  private boolean _jspx_meth_s_text_12(JspTag _jspx_th_s_elseif_0, PageContext _jspx_page_context)
          throws Throwable {
    //  s:text
    TextTag _jspx_th_s_text_12 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent((Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_text_12.setName("atic.bis.datastat.flowcompare.device.type.detect");
      _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * Third branch. It writes the detect-and-clean text when ddosType is 2.
   */
  private boolean _jspx_meth_s_elseif_1(JspTag _jspx_th_lego_column_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    ElseIfTag _jspx_th_s_elseif_1 = (ElseIfTag) _jspx_tagPool_s_elseif_test.get(ElseIfTag.class);
    boolean _jspx_th_s_elseif_1_reused = false;
    try {
      _jspx_th_s_elseif_1.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_1.setParent((Tag) _jspx_th_lego_column_2);
      _jspx_th_s_elseif_1.setTest("ddosType==2");
      int _jspx_eval_s_elseif_1 = _jspx_th_s_elseif_1.doStartTag();
      if (_jspx_eval_s_elseif_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_1 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_elseif_1);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_13((JspTag) _jspx_th_s_elseif_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
        } while (_jspx_th_s_elseif_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_s_elseif_1 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_1);
      _jspx_th_s_elseif_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_1, _jsp_getInstanceManager(), _jspx_th_s_elseif_1_reused);
    }
    return false;
  }

  /**
   * Writes the detect-and-clean device type text for the ddosType 2 branch.
   */
  private boolean _jspx_meth_s_text_13(JspTag _jspx_th_s_elseif_1, PageContext _jspx_page_context)
          throws Throwable {
    //  s:text
    TextTag _jspx_th_s_text_13 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent((Tag) _jspx_th_s_elseif_1);
      _jspx_th_s_text_13.setName("atic.bis.datastat.flowcompare.device.type.detect.and.clean");
      _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  /**
   * Catch-all for the DDoS type chain. It runs its body only when none of 0, 1 or 2 matched, for
   * example when ddosType is null or 3.
   */
  private boolean _jspx_meth_s_else_0(JspTag _jspx_th_lego_column_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    ElseTag _jspx_th_s_else_0 = (ElseTag) _jspx_tagPool_s_else.get(ElseTag.class);
    boolean _jspx_th_s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      _jspx_th_s_else_0.setParent((Tag) _jspx_th_lego_column_2);
      // ElseTag takes no attribute. Its decision depends only on whether an earlier sibling in the
      // chain matched.
      int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_else_0);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_14((JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t\t");
        } while (_jspx_th_s_else_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_s_else_0 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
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
   * Writes the unknown text, the same key that the value expression falls back to.
   */
  private boolean _jspx_meth_s_text_14(JspTag _jspx_th_s_else_0, PageContext _jspx_page_context)
          throws Throwable {
    //  s:text
    TextTag _jspx_th_s_text_14 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent((Tag) _jspx_th_s_else_0);
      _jspx_th_s_text_14.setName("atic.bis.defend.group.add.devicelist.device.unknown");
      _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  /**
   * IP address column at 25% width, drawn from the same pool as the name column because it sets
   * the same four attributes. title shows the full address on hover.
   */
  private boolean _jspx_meth_lego_column_3(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_3 = (ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(ColumnTag.class);
    boolean _jspx_th_lego_column_3_reused = false;
    try {
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_3.setName("ipAddress");
      _jspx_th_lego_column_3.setTitle("%{ipAddress}");
      _jspx_th_lego_column_3.setHead("%{getText('atic.bis.defend.group.add.devicelist.device.ip')}");
      _jspx_th_lego_column_3.setWidth("25%");
      int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_3 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_3);
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_3((JspTag) _jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
        } while (_jspx_th_lego_column_3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_column_3 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  /**
   * Renders ipAddress as the cell body of the IP address column.
   */
  private boolean _jspx_meth_s_property_3(JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context)
          throws Throwable {
    //  s:property
    PropertyTag _jspx_th_s_property_3 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((Tag) _jspx_th_lego_column_3);
      _jspx_th_s_property_3.setValue("ipAddress");
      _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Status column with no width set. Its tooltip and body use different mappings: the tooltip
   * gives 0 and 1 both the online text, -1 offline, -2 unsupported and anything else unknown. The
   * body shows an image for 0, -1 and 1, and text for -2 and for everything else.
   */
  private boolean _jspx_meth_lego_column_4(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_4 = (ColumnTag) _jspx_tagPool_lego_column_value_title_name_head.get(ColumnTag.class);
    boolean _jspx_th_lego_column_4_reused = false;
    try {
      _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_4.setParent((Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_4.setName("status");
      // The raw status number is the cell value. The images and texts below are only what is
      // displayed.
      _jspx_th_lego_column_4.setValue("%{status}");
      // Worked cases for the tooltip: status 0 and status 1 both give the online text, -1 gives
      // offline, -2 gives unsupported, and 7 gives unknown.
      _jspx_th_lego_column_4.setTitle("%{status==0 ? getText('atic.bis.defend.group.add.devicelist.device.online') : (status==-1 ? getText('atic.bis.defend.group.add.devicelist.device.offline') : (status==1? getText('atic.bis.defend.group.add.devicelist.device.online'):(status==-2? getText('atic.bis.defend.group.add.devicelist.device.unsupported'):getText('atic.bis.defend.group.add.devicelist.device.unknown'))))}");
      _jspx_th_lego_column_4.setHead("%{getText('atic.bis.defend.group.add.devicelist.device.deviceStatus')}");
      int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
      if (_jspx_eval_lego_column_4 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_4 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_4);
        }
        do {
          out.write("\n\t\t\t\t\t\t");
          // The body chain tests 0, -1, 1 and -2 in turn, then falls to else. The order of these
          // calls must match the order of the Struts if/elseif/else siblings.
          if (_jspx_meth_s_if_1((JspTag) _jspx_th_lego_column_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_elseif_2((JspTag) _jspx_th_lego_column_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_elseif_3((JspTag) _jspx_th_lego_column_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_elseif_4((JspTag) _jspx_th_lego_column_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
          if (_jspx_meth_s_else_1((JspTag) _jspx_th_lego_column_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t");
        } while (_jspx_th_lego_column_4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_column_4 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_value_title_name_head.reuse(_jspx_th_lego_column_4);
      _jspx_th_lego_column_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_4, _jsp_getInstanceManager(), _jspx_th_lego_column_4_reused);
    }
    return false;
  }

  /**
   * Status 0 branch. It writes an img element whose src comes from _jspx_meth_s_url_2, written
   * between the literal src quotes.
   */
  private boolean _jspx_meth_s_if_1(JspTag _jspx_th_lego_column_4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    IfTag _jspx_th_s_if_1 = (IfTag) _jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent((Tag) _jspx_th_lego_column_4);
      _jspx_th_s_if_1.setTest("status==0");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_1 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_1);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t<img\n\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_2((JspTag) _jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("\" />\n\t\t\t\t\t\t");
        } while (_jspx_th_s_if_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_s_if_1 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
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
   * Image shown for status 0. includeParams none keeps request parameters out of the URL.
   */
  private boolean _jspx_meth_s_url_2(JspTag _jspx_th_s_if_1, PageContext _jspx_page_context)
          throws Throwable {
    //  s:url
    URLTag _jspx_th_s_url_2 = (URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent((Tag) _jspx_th_s_if_1);
      _jspx_th_s_url_2.setValue("/vsm/atic/resource/skins/images/online.gif");
      _jspx_th_s_url_2.setIncludeParams("none");
      _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  /**
   * Status -1 branch. It writes an img tag pointing at the offline image.
   */
  private boolean _jspx_meth_s_elseif_2(JspTag _jspx_th_lego_column_4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    ElseIfTag _jspx_th_s_elseif_2 = (ElseIfTag) _jspx_tagPool_s_elseif_test.get(ElseIfTag.class);
    boolean _jspx_th_s_elseif_2_reused = false;
    try {
      _jspx_th_s_elseif_2.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_2.setParent((Tag) _jspx_th_lego_column_4);
      _jspx_th_s_elseif_2.setTest("status==-1");
      int _jspx_eval_s_elseif_2 = _jspx_th_s_elseif_2.doStartTag();
      if (_jspx_eval_s_elseif_2 != Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_2 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_elseif_2);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t<img\n\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_3((JspTag) _jspx_th_s_elseif_2, _jspx_page_context))
            return true;
          out.write("\" />\n\t\t\t\t\t\t");
        } while (_jspx_th_s_elseif_2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_s_elseif_2 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_2);
      _jspx_th_s_elseif_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_2, _jsp_getInstanceManager(), _jspx_th_s_elseif_2_reused);
    }
    return false;
  }

  /**
   * URL of the image shown for status -1.
   */
  private boolean _jspx_meth_s_url_3(JspTag _jspx_th_s_elseif_2, PageContext _jspx_page_context)
          throws Throwable {
    //  s:url
    URLTag _jspx_th_s_url_3 = (URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(URLTag.class);
    boolean _jspx_th_s_url_3_reused = false;
    try {
      _jspx_th_s_url_3.setPageContext(_jspx_page_context);
      _jspx_th_s_url_3.setParent((Tag) _jspx_th_s_elseif_2);
      _jspx_th_s_url_3.setValue("/vsm/atic/resource/skins/images/offline.gif");
      _jspx_th_s_url_3.setIncludeParams("none");
      _jspx_th_s_url_3.doStartTag();
      if (_jspx_th_s_url_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_3);
      _jspx_th_s_url_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
    }
    return false;
  }

  /**
   * Status 1 branch. Unlike status 0, which uses online.gif, this shows normal.gif, even though
   * both get the online tooltip.
   */
  private boolean _jspx_meth_s_elseif_3(JspTag _jspx_th_lego_column_4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    ElseIfTag _jspx_th_s_elseif_3 = (ElseIfTag) _jspx_tagPool_s_elseif_test.get(ElseIfTag.class);
    boolean _jspx_th_s_elseif_3_reused = false;
    try {
      _jspx_th_s_elseif_3.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_3.setParent((Tag) _jspx_th_lego_column_4);
      _jspx_th_s_elseif_3.setTest("status==1");
      int _jspx_eval_s_elseif_3 = _jspx_th_s_elseif_3.doStartTag();
      if (_jspx_eval_s_elseif_3 != Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_3 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_elseif_3);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t<img src=\"");
          if (_jspx_meth_s_url_4((JspTag) _jspx_th_s_elseif_3, _jspx_page_context))
            return true;
          out.write("\" />\n\t\t\t\t\t\t");
        } while (_jspx_th_s_elseif_3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_s_elseif_3 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_3);
      _jspx_th_s_elseif_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_3, _jsp_getInstanceManager(), _jspx_th_s_elseif_3_reused);
    }
    return false;
  }

  /**
   * URL of the image shown for status 1.
   */
  private boolean _jspx_meth_s_url_4(JspTag _jspx_th_s_elseif_3, PageContext _jspx_page_context)
          throws Throwable {
    //  s:url
    URLTag _jspx_th_s_url_4 = (URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(URLTag.class);
    boolean _jspx_th_s_url_4_reused = false;
    try {
      _jspx_th_s_url_4.setPageContext(_jspx_page_context);
      _jspx_th_s_url_4.setParent((Tag) _jspx_th_s_elseif_3);
      _jspx_th_s_url_4.setValue("/vsm/atic/resource/skins/images/normal.gif");
      _jspx_th_s_url_4.setIncludeParams("none");
      _jspx_th_s_url_4.doStartTag();
      if (_jspx_th_s_url_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_4);
      _jspx_th_s_url_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_4, _jsp_getInstanceManager(), _jspx_th_s_url_4_reused);
    }
    return false;
  }

  /**
   * Status -2 branch. It writes text instead of an image, using the unsupported key that the
   * tooltip also uses.
   */
  private boolean _jspx_meth_s_elseif_4(JspTag _jspx_th_lego_column_4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    ElseIfTag _jspx_th_s_elseif_4 = (ElseIfTag) _jspx_tagPool_s_elseif_test.get(ElseIfTag.class);
    boolean _jspx_th_s_elseif_4_reused = false;
    try {
      _jspx_th_s_elseif_4.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_4.setParent((Tag) _jspx_th_lego_column_4);
      _jspx_th_s_elseif_4.setTest("status==-2");
      int _jspx_eval_s_elseif_4 = _jspx_th_s_elseif_4.doStartTag();
      if (_jspx_eval_s_elseif_4 != Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_4 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_elseif_4);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_15((JspTag) _jspx_th_s_elseif_4, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
        } while (_jspx_th_s_elseif_4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_s_elseif_4 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_4);
      _jspx_th_s_elseif_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_4, _jsp_getInstanceManager(), _jspx_th_s_elseif_4_reused);
    }
    return false;
  }

  /**
   * Writes the unsupported status text for the -2 branch.
   */
  private boolean _jspx_meth_s_text_15(JspTag _jspx_th_s_elseif_4, PageContext _jspx_page_context)
          throws Throwable {
    //  s:text
    TextTag _jspx_th_s_text_15 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent((Tag) _jspx_th_s_elseif_4);
      _jspx_th_s_text_15.setName("atic.bis.defend.group.add.devicelist.device.unsupported");
      _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  /**
   * Fallback for any status outside 0, -1, 1 and -2, such as 2 or a missing value.
   */
  private boolean _jspx_meth_s_else_1(JspTag _jspx_th_lego_column_4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    ElseTag _jspx_th_s_else_1 = (ElseTag) _jspx_tagPool_s_else.get(ElseTag.class);
    boolean _jspx_th_s_else_1_reused = false;
    try {
      _jspx_th_s_else_1.setPageContext(_jspx_page_context);
      _jspx_th_s_else_1.setParent((Tag) _jspx_th_lego_column_4);
      int _jspx_eval_s_else_1 = _jspx_th_s_else_1.doStartTag();
      if (_jspx_eval_s_else_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_1 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_else_1);
        }
        do {
          out.write("\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_16((JspTag) _jspx_th_s_else_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t\t\t");
        } while (_jspx_th_s_else_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_s_else_1 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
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
   * Writes the unknown text for the status fallback, the key shared with the DDoS type fallback.
   */
  private boolean _jspx_meth_s_text_16(JspTag _jspx_th_s_else_1, PageContext _jspx_page_context)
          throws Throwable {
    //  s:text
    TextTag _jspx_th_s_text_16 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent((Tag) _jspx_th_s_else_1);
      _jspx_th_s_text_16.setName("atic.bis.defend.group.add.devicelist.device.unknown");
      _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  /**
   * Holds the confirm and cancel buttons at the bottom of the window, rendered after the device
   * panel.
   */
  private boolean _jspx_meth_lego_buttonArea_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    ButtonAreaTag _jspx_th_lego_buttonArea_0 = (ButtonAreaTag) _jspx_tagPool_lego_buttonArea.get(ButtonAreaTag.class);
    boolean _jspx_th_lego_buttonArea_0_reused = false;
    try {
      _jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_buttonArea_0.setParent((Tag) _jspx_th_lego_window_0);
      int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0.doStartTag();
      if (_jspx_eval_lego_buttonArea_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_buttonArea_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_buttonArea_0);
        }
        do {
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_button_2((JspTag) _jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          if (_jspx_meth_lego_button_3((JspTag) _jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t");
        } while (_jspx_th_lego_buttonArea_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_lego_buttonArea_0 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_buttonArea_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_buttonArea.reuse(_jspx_th_lego_buttonArea_0);
      _jspx_th_lego_buttonArea_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_lego_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Confirm button. Its onclick calls addDefendGroup, which validates and sends the form together
   * with the device ids from the grid.
   */
  private boolean _jspx_meth_lego_button_2(JspTag _jspx_th_lego_buttonArea_0, PageContext _jspx_page_context)
          throws Throwable {
    //  lego:button
    ButtonTag _jspx_th_lego_button_2 = (ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_nobody.get(ButtonTag.class);
    boolean _jspx_th_lego_button_2_reused = false;
    try {
      _jspx_th_lego_button_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_2.setParent((Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_2.setId("btnConfirm");
      _jspx_th_lego_button_2.setValue("%{getText('atic.public.button.confirm')}");
      // The trailing return false stops the click from triggering any default submit, leaving the
      // Ajax request as the only submission.
      _jspx_th_lego_button_2.setOnclick("addDefendGroup();return false;");
      _jspx_th_lego_button_2.doStartTag();
      if (_jspx_th_lego_button_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_id_nobody.reuse(_jspx_th_lego_button_2);
      _jspx_th_lego_button_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_2, _jsp_getInstanceManager(), _jspx_th_lego_button_2_reused);
    }
    return false;
  }

  /**
   * Cancel button. It shares the confirm button's pool because both set only id, value and
   * onclick.
   */
  private boolean _jspx_meth_lego_button_3(JspTag _jspx_th_lego_buttonArea_0, PageContext _jspx_page_context)
          throws Throwable {
    //  lego:button
    ButtonTag _jspx_th_lego_button_3 = (ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_nobody.get(ButtonTag.class);
    boolean _jspx_th_lego_button_3_reused = false;
    try {
      _jspx_th_lego_button_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_3.setParent((Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_3.setId("btnCancel");
      _jspx_th_lego_button_3.setValue("%{getText('atic.public.button.cancel')}");
      // closeWondow first asks the server to clear the list and closes the window only after a
      // successful response. return false again blocks the default action.
      _jspx_th_lego_button_3.setOnclick("closeWondow();return false;");
      _jspx_th_lego_button_3.doStartTag();
      if (_jspx_th_lego_button_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_id_nobody.reuse(_jspx_th_lego_button_3);
      _jspx_th_lego_button_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_3, _jsp_getInstanceManager(), _jspx_th_lego_button_3_reused);
    }
    return false;
  }
}
