package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.packet;

import com.hs.atic.bis.util.BisConstants;
import com.hs.lego.ui.tag.ComboBoxTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.WindowTag;

import javax.servlet.ServletException;

import org.apache.jasper.runtime.JspRuntimeLibrary;

/**
 * Serves the add-packet-task dialog. It writes an HTML page whose inline script runs a step wizard
 * (basic info, ACL rules, zones, devices) and posts the task through an Ajax request. The server
 * side only emits markup and resolves tags and localized texts.
 */
public final class addPacket_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by all requests. It hands out and takes back the per-request PageContext used in
   * _jspService.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Pools of tag handlers, one per combination of attributes set on a tag. A handler taken from a
   * pool must go back through reuse() or be released by releaseTag in the finally blocks below.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fwindow;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fcssStyle;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalueField_005fvalue_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fdisplayField_005fcssStyle_005fcssClass_005fcombValue_005fcombName;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalue_005fsimpleData_005frequired_005freadonly_005fname_005fitemsHeight_005fid_005fcssStyle_005fcssClass_005fcombValue_005fcombName;

  /**
   * Renders the whole page for one request. Each _jspx_meth_* helper returns true when its tag
   * asked to skip the rest of the page. The caller then returns at once, so nothing after that
   * point is written.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    // Everything runs inside this try so that any Throwable goes to the page-exception handling at
    // the end, and the PageContext is always released in the finally block.
    try {
      response.setContentType("text/html;charset=UTF-8");
      // Session access is on, the buffer is 8192 characters and autoflush is on. Output beyond the
      // buffer is flushed to the client, and after that the response can no longer be cleared on
      // error.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      // The localized texts and properties below are written straight inside single or double
      // quotes in the script. A text containing the same quote character would break the script.
      out.write("\n\n<html>\n\t<head>\n\t\t");
      if (_jspx_meth_lego_005fhead_005f0(_jspx_page_context))
        return;
      out.write("\n\t\t<script type=\"text/javascript\"\n\t\t\tsrc=\"/struts/ext/resources/js/legotag-action.js\"></script>\n\t\t<script type=\"text/javascript\">\n\t\tvar ADD = '");
      if (_jspx_meth_s_005ftext_005f0(_jspx_page_context))
        return;
      out.write("';\n\t\t\n\t\tvar EDIT = '");
      if (_jspx_meth_s_005ftext_005f1(_jspx_page_context))
        return;
      out.write("';\n\t\tvar VIEW = '");
      if (_jspx_meth_s_005ftext_005f2(_jspx_page_context))
        return;
      out.write("';\n\t\t\n\t\tvar VIEWNE = '");
      if (_jspx_meth_s_005ftext_005f3(_jspx_page_context))
        return;
      // PAGE_START and PAGE_SIZE carry the list page's paging position. refreshPacketListData uses
      // them to reload the list where the user was.
      out.write("';\n\t\tvar PAGE_START = \"");
      if (_jspx_meth_s_005fproperty_005f0(_jspx_page_context))
        return;
      out.write("\";\n\t\tvar PAGE_SIZE = \"");
      if (_jspx_meth_s_005fproperty_005f1(_jspx_page_context))
        return;
      out.write("\";\t\n\t\t\n\t\tvar MAX_LIST = '");
      if (_jspx_meth_s_005ftext_005f4(_jspx_page_context))
        return;
      // The VPN name is HTML-encoded before it goes into the child window's URL. The device id is
      // appended as given.
      out.write("';\n\t\t\n\t\t\t\t// 点击VPN列事件，弹出窗口，显示这个设备可选择的VPN数据\n\t\tfunction selectDeviceVpn(moid,vpnName)\n\t\t{\n\t\t\tvpnName = htmlEncode(vpnName);\n\t\t\tvar SELECT_DEVICE_VPN = '");
      if (_jspx_meth_s_005ftext_005f5(_jspx_page_context))
        return;
      // Called back by the VPN selection window. It finds the row of neList whose moId equals
      // deviceId; when none matches, row stays 0 and the first row is rewritten. The loop stops at
      // the first empty entry. A vpnName of '-1' gets a localized text as its title and link label
      // instead of a name.
      out.write("';\n\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/selectDeviceVpn.do?deviceId=\"+moid+\"&deviceVpn=\"+vpnName, \"selectDeviceVpn1\", \"title=\" + SELECT_DEVICE_VPN + \",height=550, width=600\", false);\n\t\t}\n\t\t\n\t\t// 添加一条网元数据，子窗口调用\n\t\tfunction updataDeviceAndGroupRow(vpnName,deviceId)\n\t\t{\n\t\t\tvpnName = htmlEncode(vpnName);\n\t\t\tvar row = 0;\n\t\t\tvar selectedDevice = LegoTag.getGridAllData(\"neList\");\n\t\t\tfor (var i=0;selectedDevice[i]; i++)\n\t\t\t{\n\t\t\t//alert(selectedDevice[i].id);\n\t\t\t\tif (selectedDevice[i].moId == deviceId)\n\t\t\t\t{\n\t\t\t\t\trow = i;\n\t\t\t\t}\n\t\t\t}\n\t\t\tvar vpnNametitle;\n\t\t\tvar Url;\n\t\t\tif (vpnName != '-1')\n\t\t\t{\n\t\t\t\tvpnNametitle = vpnName;\n\t\t\t\tUrl=\"<a href='#' onclick='javascript:selectDeviceVpn(\" +\"\\\"\"+ deviceId+ \"\\\"\" + \",\"+\"\\\"\"+ vpnName+ \"\\\"\" + \")'>\"+ vpnName +\"</a>\";\n\t\t\t}\n\t\t\telse\n\t\t\t{\n\t\t\t\tvpnNametitle = '");
      if (_jspx_meth_s_005ftext_005f6(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\tUrl=\"<a href='#' onclick='javascript:selectDeviceVpn(\" +\"\\\"\"+ deviceId+ \"\\\"\" + \",\"+\"\\\"\"+ vpnName+ \"\\\"\" + \")'>\"+ \"");
      if (_jspx_meth_s_005ftext_005f7(_jspx_page_context))
        return;
      // updateGridItem takes a 1-based row number, hence row+1. selPcapType empties both the zone
      // and device grids first, because devices chosen under one task type must be picked again
      // for another. Type "1" shows the forwarding-flow box and the ACL section. Type "3" shows
      // the filter rows only while the fingerFilter checkbox is ticked. Every other type hides all
      // of them.
      out.write("\" +\"</a>\";\n\t\t\t}\n\t\t\tvar rows=[{ \n\t\t\t\tname : \"moId\",\n\t\t\t\thidden : true,\n\t\t\t\tvalue : selectedDevice[row].moId,\n\t\t\t\tbody : \"<div>\"+selectedDevice[row].moId+\"</div>\"\n\t\t\t},{\n\t\t\t\tname : \"name\",\n\t\t\t\tvalue : selectedDevice[row].name,\n\t\t\t\ttitle : selectedDevice[row].name,\n\t\t\t\tbody : \"<div>\"+htmlEncode(selectedDevice[row].name)+\"</div>\"\n\t\t\t},{\n\t\t\t\tname : \"ipAddress\",\n\t\t\t\tvalue : selectedDevice[row].ipAddress,\n\t\t\t\ttitle : selectedDevice[row].ipAddress,\n\t\t\t\tbody : \"<div>\"+htmlEncode(selectedDevice[row].ipAddress)+\"</div>\"\n\t\t\t},{\n\t\t\t\tname : \"vpnName\",\n\t\t\t\tvalue : vpnName,\n\t\t\t\ttitle : vpnNametitle,\n\t\t\t\tbody : \"<div>\"+Url+\"</div>\"\n\t\t\t}];\n\t\t\t\t\n\t\t\tLegoTag.updateGridItem('neList',row+1,rows);\n\t\t}\n\t\t\n\t\tfunction selPcapType(label, value) {\n\t\t\tLegoTag.delAllGridItem('zoneList');\n\t\t\tLegoTag.delAllGridItem('neList');\n\t\t\tif(value == \"1\" )\n\t\t\t{\n\t\t\t\tdocument.getElementById(\"forwardingflow\").style.display=\"block\";\n\t\t\t    document.getElementById(\"div_acl\").style.display=\"block\";\n\t\t\t    document.getElementById(\"filterTr\").style.display=\"none\";\n");
      out.write("\t\t\t    document.getElementById(\"filterLength\").style.display=\"none\";\n\t        \tdocument.getElementById(\"filterKeyword\").style.display=\"none\";\n\t        \tdocument.getElementById(\"filterHitChance\").style.display=\"none\";\n\t        \tdocument.getElementById(\"filterRemark\").style.display=\"none\";\n\t\t\t}\n\t\t\telse if(value == \"3\")\n\t\t\t{\n\t\t\t\tdocument.getElementById(\"filterTr\").style.display=\"none\";\n\t\t\t\tdocument.getElementById(\"div_acl\").style.display=\"none\";\n\t\t\t\tdocument.getElementById(\"forwardingflow\").style.display=\"none\";\n\t\t\t\tif(LegoTag.getCheckedOfKey(\"fingerFilter\",1))\n\t\t\t\t{\n\t\t\t\t\tdocument.getElementById(\"filterLength\").style.display=\"\";\n\t\t        \tdocument.getElementById(\"filterKeyword\").style.display=\"\";\n\t\t        \tdocument.getElementById(\"filterHitChance\").style.display=\"\";\n\t\t        \tdocument.getElementById(\"filterRemark\").style.display=\"\";\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t\tdocument.getElementById(\"filterLength\").style.display=\"none\";\n\t\t        \tdocument.getElementById(\"filterKeyword\").style.display=\"none\";\n\t\t        \tdocument.getElementById(\"filterHitChance\").style.display=\"none\";\n");
      // The hidden zone and device fields are cleared inside try/catch, so a page without them
      // still reaches the capture-time handling. Only types "0" and "1" show the capture-time row;
      // it is emptied on every type change.
      out.write("\t\t        \tdocument.getElementById(\"filterRemark\").style.display=\"none\";\n\t\t\t\t}\n\t\t\t}\n\t\t\telse\n\t\t\t{\n\t\t\t\tdocument.getElementById(\"forwardingflow\").style.display=\"none\";\n\t\t\t    document.getElementById(\"div_acl\").style.display=\"none\";\n\t\t\t\tdocument.getElementById(\"filterTr\").style.display=\"none\";\n\t\t\t\tdocument.getElementById(\"filterLength\").style.display=\"none\";\n\t\t        document.getElementById(\"filterKeyword\").style.display=\"none\";\n\t\t        document.getElementById(\"filterHitChance\").style.display=\"none\";\n\t\t        document.getElementById(\"filterRemark\").style.display=\"none\";\n\t\t\t}\n\n\t\t\ttry\n\t\t\t{\n\t\t\t\tdocument.getElementById(\"packet_task_zone_id\").value =\"\";\n\t\t\t\tdocument.getElementById(\"packet_task_zone_name\").value =\"\";\n\t\t\t\tdocument.getElementById(\"packet_task_device_id\").value =\"\";\n\t\t\t\tdocument.getElementById(\"packet_task_device_name\").value =\"\";\n\t\t\t}\n\t\t\tcatch (e)\n\t\t\t{\n\t\t\t\tconsole.log(e);\n\t\t\t}\n\n\t\t\tif(value == \"1\" || value == \"0\")\n\t\t\t{\n\t\t\t\tdocument.getElementById(\"tr_packet_task_pcap_time\").style.display=\"\";\n\t\t\t\tdocument.getElementById(\"packet_task_pcap_time\").value =\"\";\n");
      // changeFingerFilter keeps the four filter rows in step with the fingerFilter checkbox.
      // addNE builds deviceIdList with a trailing comma after every id, e.g. ids a and b give
      // "a,b,".
      out.write("\t\t\t}\n\t\t\telse\n\t\t\t{\n\t\t\t\tdocument.getElementById(\"tr_packet_task_pcap_time\").style.display=\"none\";\n\t\t\t\tdocument.getElementById(\"packet_task_pcap_time\").value =\"\";\n\t\t\t}\n        }\n        \n        function changeFingerFilter()\n        {\n\t        if(LegoTag.getCheckedOfKey(\"fingerFilter\",1))\n\t        {\n\t        \tdocument.getElementById(\"filterLength\").style.display=\"\";\n\t        \tdocument.getElementById(\"filterKeyword\").style.display=\"\";\n\t        \tdocument.getElementById(\"filterHitChance\").style.display=\"\";\n\t        \tdocument.getElementById(\"filterRemark\").style.display=\"\";\n\t        }\n\t        else\n\t        {\n\t        \tdocument.getElementById(\"filterLength\").style.display=\"none\";\n\t        \tdocument.getElementById(\"filterKeyword\").style.display=\"none\";\n\t        \tdocument.getElementById(\"filterHitChance\").style.display=\"none\";\n\t        \tdocument.getElementById(\"filterRemark\").style.display=\"none\";\n\t        }\n        }\n        \n        function addNE()\n        {\n        \tvar deviceList = LegoTag.getGridAllData(\"neList\");\n");
      // For types 2 and 3 the device picker is scoped to the chosen zones. With no zone in
      // zoneList it shows an alert instead of opening the picker. Zone ids are joined without a
      // trailing comma, e.g. "z1,z2".
      out.write("    \t\tvar deviceIdList = '';\n    \t\tfor (var i=0; i<deviceList.length; i++)\n    \t\t{\n    \t\t\tdeviceIdList += deviceList[i].moId+\",\";\n    \t\t}\n        \t\n        \tvar taskType=document.getElementById(\"comb_packet_task_type\").value;\n        \tvar datas= LegoTag.getGridAllData('zoneList');\n        \t\n        \tvar zoneId = \"\";\n        \t\n          \tfor(var i=0;datas[i];i++)\n          \t{\n          \t\tif(i==0)\n          \t\t{\n          \t\t\tzoneId = datas[i].id;\n          \t\t}\n          \t\telse\n          \t\t{\n          \t\t\tzoneId = zoneId + \",\" + datas[i].id;\n          \t\t}\n          \t}\n          \n\t\t\tif(2 == taskType || 3 == taskType)\n\t\t\t{\n\t\t\t\tif(null != zoneId && \"\" != zoneId){\n\t\t\t\tvar url = WEB_ROOT_ABS_PATH + \"/atic/business/loadDeviceByPcapType.do?deviceIdList=\" + deviceIdList + \"&pcapType=\"+taskType+\"&zoneId=\"+zoneId;\n\t\t\t\tLegoTag.frameWindow(url,\"getDevList\", \"title = \"+ VIEWNE +\", height=500, width=600\", false);\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t\tvar TIP_INFO = '");
      if (_jspx_meth_s_005ftext_005f8(_jspx_page_context))
        return;
      out.write("';\n\t\t\t\t\tvar NONE_ZONE_ERROR = '");
      if (_jspx_meth_s_005ftext_005f9(_jspx_page_context))
        return;
      // For the other types, forwardStatus is 1 only when the type is 1 and the forwarding-flow
      // box is checked. addAcl passes the IP type of the first existing rule, or 'IPV4' when the
      // grid is empty, along with whether any rule exists.
      out.write("';\n                  \tLegoTag.Msg.alert(TIP_INFO ,NONE_ZONE_ERROR);\n\t\t\t\t}\n\t\t\t}else{\n\t\t\t\tvar forwardFlow = LegoTag.getCheckedOfIndex(\"forwardingflow\",0);\n\t\t\t\tvar forwardStatus = 0;\n\t\t\t\tif(document.getElementById(\"comb_packet_task_type\").value==1 && forwardFlow)\n\t\t\t\t{\n\t\t\t\t\tforwardStatus = 1;\n\t\t\t\t}\n\t\t\t\tvar url = WEB_ROOT_ABS_PATH + \"/atic/business/loadDeviceByPcapType.do?deviceIdList=\" + deviceIdList + \"&pcapType=\"+taskType+\"&forwardStatus=\"+forwardStatus;\t\t\n\t\t\t\tLegoTag.frameWindow(url,\"getDevList\", \"title = \"+ VIEWNE +\", height=500, width=600\", false);\n\t\t\t}\n        }\n        function addAcl()\n        {\n        \tvar datas= LegoTag.getGridAllData('aclRuleList');\n        \tvar iptype = 'IPV4';\n        \tvar hasRule = 'false';\n        \tif(0 != datas.length)\n          \t{\n              var iptype = datas[0].aclIpType;\n              hasRule = 'true';\n          \t}\n          \tvar url = WEB_ROOT_ABS_PATH +\"/atic/business/addAclRule.do?aclRuleIpTypeDisplay=\"+iptype + \"&hasRule=\"+hasRule;\n            LegoTag.frameWindow(url, \"addAclRule\", \"title=\"+ADD+\",height=240,width=800\", false);\n");
      // editAcl only reads the first selected row; the edit button is enabled only when exactly
      // one row is selected (see btnShow). Empty address and port fields become '/' so the
      // comma-joined record keeps seven fields in the order ruleNo, aclType, source, source port,
      // destination, destination port, IP type.
      out.write("        }\n       \t\n        function editAcl()\n        {\n        \tvar record = LegoTag.getGridSelectedData(\"aclRuleList\");\n            if(record[0].aclSourceIpAndMask == null || record[0].aclSourceIpAndMask == \"\")\n            {\n                record[0].aclSourceIpAndMask = '/';\n            }\n            if(record[0].aclSourcePort == null || record[0].aclSourcePort == \"\")\n            {\n                record[0].aclSourcePort = '/';\n            }\n            if(record[0].aclDestIpAndMask == null || record[0].aclDestIpAndMask == \"\")\n            {\n                record[0].aclDestIpAndMask = '/';\n            }\n            if(record[0].aclDestPort == null || record[0].aclDestPort == \"\")\n            {\n                record[0].aclDestPort = '/';\n            }\n            var strRecord = record[0].ruleNo + ','+record[0].aclType + ',' +record[0].aclSourceIpAndMask\n            + ',' +record[0].aclSourcePort+ ',' +record[0].aclDestIpAndMask + ',' +record[0].aclDestPort + ',' +record[0].aclIpType;\n            LegoTag.frameWindow(WEB_ROOT_ABS_PATH +\"/atic/business/editAclRule.do?record=\" + strRecord, \"editAclRule\", \"title=\"+EDIT+\",height=240,width=800\", false);\n");
      out.write("        }\n        function delAcl()\n        {\n\t\t    var CONFIRM = '");
      if (_jspx_meth_s_005ftext_005f10(_jspx_page_context))
        return;
      out.write("';\n\t\t    var CONFIRM_DEL = '");
      if (_jspx_meth_s_005ftext_005f11(_jspx_page_context))
        return;
      // After a confirmed delete, nothing is selected any more, so the buttons that need a
      // selection are disabled again.
      out.write("';\n\t\t    \n            LegoTag.Msg.confirm(CONFIRM, CONFIRM_DEL, function(btn) {\n\t\t\t\tif (btn == 'yes') {\n\t\t\t\t\tLegoTag.delGridSelect(\"aclRuleList\");\n\t\t\t\t\tLegoTag.setDisableds(['acl_btnDel'],true);\n\t\t\t\t\tLegoTag.setDisableds(['acl_btnEdit'],true);\n\t\t\t\t}\n\t        });\n        }\n        \n        function delZone()\n        {\n\t\t    var CONFIRM = '");
      if (_jspx_meth_s_005ftext_005f12(_jspx_page_context))
        return;
      out.write("';\n\t\t    var CONFIRM_DEL = '");
      if (_jspx_meth_s_005ftext_005f13(_jspx_page_context))
        return;
      out.write("';\n\t\t    \n            LegoTag.Msg.confirm(CONFIRM, CONFIRM_DEL, function(btn) {\n\t\t\t\tif (btn == 'yes') {\n\t\t\t\t\tLegoTag.delGridSelect(\"zoneList\");\n\t\t\t\t\tLegoTag.setDisableds(['zone_btnDel'],true);\n\t\t\t\t}\n\t        });\n        }\n        \n        function delNE()\n        {\n\t\t    var CONFIRM = '");
      if (_jspx_meth_s_005ftext_005f14(_jspx_page_context))
        return;
      out.write("';\n\t\t    var CONFIRM_DEL = '");
      if (_jspx_meth_s_005ftext_005f15(_jspx_page_context))
        return;
      // addRow rejects a rule whose type, addresses, ports and IP type all equal an existing row;
      // empty values on the incoming record compare as null. record[1] is the rule-number cell.
      out.write("';\n\t\t    \n            LegoTag.Msg.confirm(CONFIRM, CONFIRM_DEL, function(btn) {\n\t\t\t\tif (btn == 'yes') {\n\t\t\t\t\tLegoTag.delGridSelect(\"neList\");\n\t\t\t\t\tLegoTag.setDisableds(['ne_btnDel'],true);\n\t\t\t\t}\n\t        });\n        }\n        \n        window.addRow=function(record)\n        {\n          var ACL_STEP_ADD_NO = new Number(5);\n          var ruleNo =new Number(0);\n          var datas= LegoTag.getGridAllData('aclRuleList');\n          for(var i=0;datas[i];i++)\n          {\n              if(datas[i].aclType == (record[3].body || null) && datas[i].aclSourceIpAndMask == (record[4].body || null) &&\n              datas[i].aclSourcePort == (record[5].body || null) &&\n              datas[i].aclDestIpAndMask == (record[6].body || null) &&\n              datas[i].aclDestPort == (record[7].body || null) && \n              datas[i].aclIpType == (record[2].body || null))\n              {\n                  var TIP_INFO = '");
      if (_jspx_meth_s_005ftext_005f16(_jspx_page_context))
        return;
      out.write("';\n                  var ACL_SAME_ERROR = '");
      if (_jspx_meth_s_005ftext_005f17(_jspx_page_context))
        return;
      // A new rule number is the last row's number plus 5, not the largest one. For rows numbered
      // 0, 5 and 10 the next is 15. An empty grid starts at 0. modifyRow keeps the selected row's
      // rule number and writes the edited record back to the 1-based row holding that number. If
      // none is found it writes row 1.
      out.write("';\n                  LegoTag.Msg.alert(TIP_INFO ,ACL_SAME_ERROR);\n                  return;\n              }\n          }\n          if(0 != datas.length)\n          {\n          \t\n              ruleNo = ACL_STEP_ADD_NO + new Number(datas[datas.length-1].ruleNo);\n          }\n           record[1].value=ruleNo;\n           record[1].body=ruleNo;\n           record[1].title=ruleNo;\n           LegoTag.addGridItem('aclRuleList',record);\n        }\n        window.modifyRow=function(record)\n        {\n        \tvar datas= LegoTag.getGridAllData('aclRuleList');\n        \tvar row = 1;\n        \trecord[1].value=LegoTag.getGridSelectedData('aclRuleList')[0].ruleNo;\n        \trecord[1].body=LegoTag.getGridSelectedData('aclRuleList')[0].ruleNo;\n        \trecord[1].title=LegoTag.getGridSelectedData('aclRuleList')[0].ruleNo;\n        \tfor(var i=0;datas[i];i++)\n        \t{\n        \t    if(datas[i].ruleNo == record[1].body)\n        \t    {\n        \t    \trow= i+1;\n        \t        break;\n        \t    }\n        \t}\n        \t\n        \tLegoTag.updateGridItem(\"aclRuleList\",row,record);\n");
      // The device grid takes at most 100 entries. At exactly 100 the add is refused with an
      // alert.
      out.write("        }\n        \n        window.addNEs=function(record)\n        {\n          var datas= LegoTag.getGridAllData('neList');\n          if(datas.length == 100)\n          {\n          \t  var TIP_INFO = '");
      if (_jspx_meth_s_005ftext_005f18(_jspx_page_context))
        return;
      out.write("';\n              var SAME_ERROR = '");
      if (_jspx_meth_s_005ftext_005f19(_jspx_page_context))
        return;
      // A device already present with the same moId, name and IP is skipped silently. Zones follow
      // the same 100-entry cap and the same silent skip, keyed on id, name and description.
      out.write("';\n              LegoTag.Msg.alert(TIP_INFO ,SAME_ERROR);\n              return;\n          }\n          for(var i=0;datas[i];i++)\n          {\n              if(datas[i].moId == (record[0].value || null) && datas[i].name == (record[1].body || null) &&\n              datas[i].ipAddress == (record[2].body || null))\n              {\n                  return;\n              }\n          }\n\n           LegoTag.addGridItem('neList',record);\n        }\n        \n        window.addZones=function(record)\n        {\n          var datas= LegoTag.getGridAllData('zoneList');\n          \n          if(datas.length == 100)\n          {\n          \t  var TIP_INFO = '");
      if (_jspx_meth_s_005ftext_005f20(_jspx_page_context))
        return;
      out.write("';\n              var SAME_ERROR = '");
      if (_jspx_meth_s_005ftext_005f21(_jspx_page_context))
        return;
      // One selected ACL row enables edit and delete, several enable delete only, and none
      // disables both.
      out.write("';\n              LegoTag.Msg.alert(TIP_INFO ,SAME_ERROR);\n              return;\n          }\n          \n          for(var i=0;datas[i];i++)\n          {\n              if(datas[i].id == (record[0].value || null) && datas[i].zoneName == (record[2].body || null) &&\n              datas[i].zonedesc == (record[1].body || null))\n              {\n                  return;\n              }\n          }\n          \n           LegoTag.addGridItem('zoneList',record);\n        }\n        \n        function btnShow(){\n\t\t\t\tvar gridSelLen = LegoTag.getGridSelectedData(\"aclRuleList\").length;\n\t\t\t\tvar multiBtns = ['acl_btnDel','acl_btnEdit'];\n\t\t\t\tif(gridSelLen == 1)\n\t\t\t\t{\n\t\t\t\t    LegoTag.setDisableds(multiBtns,!gridSelLen);\n\t\t\t\t}\n\t\t\t\telse if (gridSelLen > 1)\n\t\t\t\t{\n\t\t\t\t    LegoTag.setDisableds(['acl_btnDel'],false);\n\t\t\t\t    LegoTag.setDisableds(['acl_btnEdit'],true);\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t    LegoTag.setDisableds(['acl_btnDel'],true);\n\t\t\t\t    LegoTag.setDisableds(['acl_btnEdit'],true);\n\t\t\t\t}\n\t\t\t\t\n\t\t}\n\t\t\n\t\t\n\t\tfunction neBtnShow(){\n\t\t\t\tvar gridSelLen = LegoTag.getGridSelectedData(\"neList\").length;\n");
      // Runs when the wizard moves past its last step. The Back button path never calls it.
      out.write("\t\t\t\tif (gridSelLen > 0)\n\t\t\t\t{\n\t\t\t\t    LegoTag.setDisableds(['ne_btnDel'],false);\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t    LegoTag.setDisableds(['ne_btnDel'],true);\n\t\t\t\t}\n\t\t}\n\t\t\n\t\tfunction zoneBtnShow(){\n\t\t\t\tvar gridSelLen = LegoTag.getGridSelectedData(\"zoneList\").length;\n\t\t\t\tif (gridSelLen > 0)\n\t\t\t\t{\n\t\t\t\t    LegoTag.setDisableds(['zone_btnDel'],false);\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t    LegoTag.setDisableds(['zone_btnDel'],true);\n\t\t\t\t}\n\t\t}\n\n\t\tfunction addPacketTask()\n\t\t{\n\n\t\t\tvar forwardFlow = LegoTag.getCheckedOfIndex(\"forwardingflow\", 0);\n\t\t\tvar forwardStatus = 0;\n\t\t\tvar TIP_INFO = '");
      if (_jspx_meth_s_005ftext_005f22(_jspx_page_context))
        return;
      out.write("';\n\t\t\tvar START_RESLULT = '");
      if (_jspx_meth_s_005ftext_005f23(_jspx_page_context))
        return;
      // createIsStart decides whether the task starts right away. It goes into the query string as
      // true or false, and when true a wait box is shown until the response arrives.
      out.write("';\n\t\t\tvar creatStart = false;\n\t\t\tif (null != LegoTag.getCheckedOfIndex(\"createIsStart\", 0))\n\t\t\t{\n\t\t\t\tcreatStart = LegoTag.getCheckedOfIndex(\"createIsStart\", 0);\n\t\t\t}\n\t\t\tvar addUrl = WEB_ROOT_ABS_PATH + \"/atic/business/deployPacketTask.do?creatStart=\" + creatStart;\n\t\t\tvar batchUrl = \"");
      if (_jspx_meth_s_005furl_005f0(_jspx_page_context))
        return;
      // Form validation returns a truthy value on failure and the submit stops there. Type 1 needs
      // at least one ACL rule.
      out.write("\";\n\t\t\tvar form = document.getElementById(\"addPacketTaskForm\");\n\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\n            if (validInfo)\n            {\n                return;\n            }\n\t\t\tvar record = LegoTag.getGridAllData(\"aclRuleList\");\n\t\t\tif(1 == document.getElementById(\"comb_packet_task_type\").value && 0 == record.length)\n\t\t\t{\n\t\t\t    var ACL_ERROR_NULL = '");
      if (_jspx_meth_s_005ftext_005f24(_jspx_page_context))
        return;
      // ACL rules go to the server as one string: rules separated by ';', fields by ','. The field
      // order is ruleNo, source, source port, destination, destination port, aclType, IP type,
      // which differs from the order editAcl sends. Empty address and port fields become '/' so
      // each rule keeps seven fields.
      out.write("';\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO ,ACL_ERROR_NULL);\n\t\t\t\treturn;\n\t\t\t}\n\t\t\tvar aclRuleInfo = \"\";\n\t\t\tfor (var i = 0; record[i]; i++) {\n\t\t\t    if(record[i].aclSourceIpAndMask == null || record[i].aclSourceIpAndMask == \"\")\n\t            {\n\t                record[i].aclSourceIpAndMask = '/';\n\t            }\n\t            if(record[i].aclSourcePort == null || record[i].aclSourcePort == \"\")\n\t            {\n\t                record[i].aclSourcePort = '/';\n\t            }\n\t            if(record[i].aclDestIpAndMask == null || record[i].aclDestIpAndMask == \"\")\n\t            {\n\t                record[i].aclDestIpAndMask = '/';\n\t            }\n\t            if(record[i].aclDestPort == null || record[i].aclDestPort == \"\")\n\t            {\n\t                record[i].aclDestPort = '/';\n\t            }\n\t            \n\t\t\t    if (i != 0) {\n\t\t\t        aclRuleInfo += (\";\" + record[i].ruleNo + \",\" + record[i].aclSourceIpAndMask\n\t\t\t        + \",\" + record[i].aclSourcePort + \",\" + record[i].aclDestIpAndMask\n\t\t\t        + \",\" + record[i].aclDestPort + \",\" + record[i].aclType + \",\" + record[i].aclIpType);\n");
      // Zones are only sent, and only required, for types 2 and 3. For other types zoneIds stays
      // empty.
      out.write("\t\t\t    } else {\n\t\t\t        aclRuleInfo += (record[i].ruleNo + \",\" + record[i].aclSourceIpAndMask + \",\" +\n\t\t\t        record[i].aclSourcePort + \",\" + record[i].aclDestIpAndMask + \",\" + \n\t\t\t        record[i].aclDestPort + \",\" + record[i].aclType + \",\" + record[i].aclIpType);\n\t\t\t    }\n\t\t\t}\n\t\t\t\n\t\t\tvar zoneIds = \"\";\n\t\t\tif(2 == document.getElementById(\"comb_packet_task_type\").value || 3 == document.getElementById(\"comb_packet_task_type\").value)\n\t\t\t{\n\t\t\t\tvar zones = LegoTag.getGridAllData(\"zoneList\");\n\t\t\t\t\n\t\t\t\tif(zones.length == 0)\n\t\t\t\t{\n\t\t\t\t\tvar ZONE_ERROR_NULL = '");
      if (_jspx_meth_s_005ftext_005f25(_jspx_page_context))
        return;
      // At least one device is required for every type. neIds holds "moId;vpnName" pairs joined by
      // ','. neIps holds the IPs in the same order, so the two lists line up by position.
      out.write("';\n\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO ,ZONE_ERROR_NULL);\n\t\t\t\t\treturn;\n\t\t\t\t}\n\t\t\t\t\n\t\t\t\tfor (var i = 0; zones[i]; i++) \n\t\t\t\t{\n\t\t\t\t\tif(i == 0)\n\t\t\t\t\t{\n\t\t\t\t\t\tzoneIds = zones[i].id;\n\t\t\t\t\t}\n\t\t\t\t\telse\n\t\t\t\t\t{\n\t\t\t\t\t\tzoneIds = zoneIds + \",\" + zones[i].id;\n\t\t\t\t\t}\n\t\t\t\t}\n\t\t\t}\n\t\t\t\n\t\t\tvar neIds = \"\";\n\t\t\tvar nes = LegoTag.getGridAllData(\"neList\");\n\t\t\tvar neIps = \"\";\n\t\t\t\n\t\t\tif(nes.length == 0)\n\t\t\t{\n\t\t\t\tvar NE_ERROR_NULL = '");
      if (_jspx_meth_s_005ftext_005f26(_jspx_page_context))
        return;
      // The fingerprint filter is sent as 1 only for type 3 with the checkbox ticked. A hidden but
      // ticked box on another type still sends 0.
      out.write("';\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO ,NE_ERROR_NULL);\n\t\t\t\treturn;\n\t\t\t}\n\t\t\tfor (var i = 0; nes[i]; i++) \n\t\t\t{\n\t\t\t\tif(i == 0)\n\t\t\t\t{\n\t\t\t\t\tneIds = nes[i].moId+\";\"+nes[i].vpnName;\n\t\t\t\t\tneIps = nes[i].ipAddress;\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t\tneIds = neIds + \",\" + nes[i].moId+\";\"+nes[i].vpnName;\n\t\t\t\t\tneIps = neIps + \",\" + nes[i].ipAddress;\n\t\t\t\t}\n\t\t\t}\n\t\t\t\n\t\t\tvar fingerFilterValue = 0;\n\t\t\tif(LegoTag.getCheckedOfKey(\"fingerFilter\",1) && 3 == document.getElementById(\"comb_packet_task_type\").value )\n\t\t\t{\n\t\t\t\tfingerFilterValue = 1;\n\t\t\t}\n\t\t\tif(creatStart)\n\t\t\t{\n\t\t\t\tLegoTag.Msg.wait('");
      if (_jspx_meth_s_005ftext_005f27(_jspx_page_context))
        return;
      // A blank capture time is sent as 0 because the field is optional. The timeout of 7200000 ms
      // is two hours. "success" reloads the list and closes this window. "574002" shows the
      // MAX_LIST text.
      out.write("');\n\t\t\t}\n\t\t\t\n\t\t\tif(document.getElementById(\"comb_packet_task_type\").value==1 && forwardFlow)\n\t\t\t{\n\t\t\t\tforwardStatus = 1;\n\t\t\t}\n\n\t\t\t//抓包时长是非必须项，如果用户未输入，可以提交， 数据置为0\n\t\t\tvar _pcaptime = form.packet_task_pcap_time;\n\t\t\tif(_pcaptime)\n\t\t\t{\n\t\t\t\tif(_pcaptime.value == null || _pcaptime.value == \"\")\n\t\t\t\t{\n\t\t\t\t\tform.packet_task_pcap_time.value = 0;\n\t\t\t\t}\n\t\t\t}\n\t\t    LegoTag.Ajax.request({\n\t\t\t\t\turl :  addUrl,\n\t\t\t\t\tform : form,\n\t\t\t\t\ttimeout : 7200000,\n\t\t\t\t\tparams : {\"aclRuleInfo\" : aclRuleInfo,\"zoneIds\":zoneIds,\"neIds\":neIds,\"fingerFilterValue\":fingerFilterValue,\"forwardStatus\":forwardStatus,\"neIps\":neIps},\n\t\t\t\t\tsuccess : function(action) {\n\t\t\t\t\t\tif(LegoTag.Msg.isVisible())\n\t\t\t\t\t\t{\n\t\t\t\t\t\t   LegoTag.Msg.hide();\n\t\t\t\t\t\t}\n\t\t\t\t\t    if (action.responseText == \"success\") \n\t\t\t\t\t    {\n\t\t\t\t\t    \trefreshPacketListData();\n\t\t\t\t\t\t    LegoTag.getSelfWindow().close();\n\t\t\t\t\t    }else if(action.responseText == \"574002\") {\n\t\t\t\t\t    \tif(LegoTag.Msg.isVisible()) {\n\t\t\t\t\t\t\t\tLegoTag.Msg.hide();\n\t\t\t\t\t\t \t} \n\t\t\t\t\t    \tLegoTag.Msg.alert(TIP_INFO, MAX_LIST);\n");
      out.write("\t\t\t\t\t    }\n\t\t\t\t\t    else if (action.responseText == \"575003\")\n\t\t\t\t\t    {\n\t\t\t\t\t    \tvar ACL_DEVICE_ERROR = '");
      if (_jspx_meth_s_005ftext_005f28(_jspx_page_context))
        return;
      // "575003" shows a device-related ACL error. "failure" still reloads the list and opens the
      // start-result window at batchUrl. Any other text is shown as is. When the response carries
      // the exception-page marker, the callback replaces the token field's value with its
      // characters in reverse order. The request is asynchronous, so the lines after it run at
      // once. They put the capture time back to empty wherever the 0 default was filled in.
      out.write("'\n\t\t\t\t\t    \tLegoTag.Msg.alert(TIP_INFO, ACL_DEVICE_ERROR);\n\t\t\t\t\t\t}\n\t\t\t\t\t    else if (action.responseText == \"failure\")\n\t\t\t\t\t    {\n\t\t\t\t\t\t\trefreshPacketListData();\n\t\t\t\t\t\t\tLegoTag.frameWindow(batchUrl,\"startPCAPResult\", \"title = \"+START_RESLULT+\", height=500, width=650\", false);\n\t\t\t\t\t\t}\n\t\t\t\t\t    else \n\t\t\t\t\t    {\n\t\t\t\t\t        LegoTag.Msg.alert(TIP_INFO ,action.responseText);\n\t\t\t\t\t    }\n\t\t\t\t\t},\n\t\t\t\t\tcallback : function() {\n\t\t\t\t\t\tif (arguments[2].responseText.indexOf(\"--exceptionpage,showexception--\") >= 0){\n\t\t\t\t\t\t\tdocument.getElementById(\"packetTaskToken\").value = document.getElementById(\"packetTaskToken\").value.split(\"\").reverse().join(\"\");\n\t\t\t\t\t\t}\n\t\t\t\t\t}\n\t\t    });\n\t\t\t// 点击完成之后，抓包时长 会在JS校验之后添加默认值0; 再次点击完成校验(5-3600)不通过, 需要重新置为空\n\t\t\tvar type = document.getElementById(\"comb_packet_task_type\").value;\n\t\t\tif(type == \"0\" || type == \"1\")\n\t\t\t{\n\t\t\t\tvar pcapTime = document.getElementById(\"packet_task_pcap_time\").value;\n\t\t\t\tif(pcapTime == \"0\")\n\t\t\t\t{\n\t\t\t\t\tdocument.getElementById(\"packet_task_pcap_time\").value =\"\";\n\t\t\t\t}\n\t\t\t}\n\t\t\telse\n");
      // refreshPacketListData reloads the list in the frame window 'showFrameWindow'. If that
      // lookup throws, it loads the list into the first frame of funcFrm instead. step counts the
      // wizard page, starting at 1.
      out.write("\t\t\t{\n\t\t\t\tdocument.getElementById(\"packet_task_pcap_time\").value =\"\";\n\t\t\t}\n\t\t}\n\t\tfunction refreshPacketListData()\n\t\t{\n\t\t\ttry \n\t    \t{\n\t    \t\tLegoTag.getWindowForExtId('showFrameWindow').location = WEB_ROOT_ABS_PATH + \"/atic/business/listPacketTask.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\n\t    \t}\n\t    \tcatch (e) \n\t    \t{ \n\t    \t\tparent.funcFrm.frames[0].location = WEB_ROOT_ABS_PATH + \"/atic/business/listPacketTask.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\t\t\t\t\t\n\t    \t} \n\t\t}\n\t\tvar step = 1;\n\t\tvar finishDisplay = '");
      if (_jspx_meth_s_005ftext_005f29(_jspx_page_context))
        return;
      out.write("';\n\t\tvar nextDisplay = '");
      if (_jspx_meth_s_005ftext_005f30(_jspx_page_context))
        return;
      // back() steps the wizard back one page. Page 1 disables Back and shows the basic-info
      // section, plus ACL and forwarding flow for type 1 only. For types above 1 page 2 is the
      // zone list; otherwise page 2 is the device list.
      out.write("';\n\t\t\n\t\tfunction back()\n\t\t{\n\t\t\tstep--;\n\t\t\tdocument.getElementById(\"btn_next_packet_task_input\").innerHTML = nextDisplay;\n\t\t\t\n\t\t\tvar type = document.getElementById(\"comb_packet_task_type\").value;\n\t\t\tif(step == 1)\n\t\t\t{\n\t\t\t\tLegoTag.setDisableds(['btn_back_packet_task'],true);\n\t\t\t\tdocument.getElementById(\"task_basic\").style.display=\"block\";\n\t\t\t\tif(type == 1)\n\t\t\t\t{\n\t\t\t\t    document.getElementById(\"div_acl\").style.display=\"block\";\n\t\t\t\t    document.getElementById(\"forwardingflow\").style.display=\"block\";\n\t\t\t\t}\n\t\t\t\telse\n\t\t\t\t{\n\t\t\t\t    document.getElementById(\"div_acl\").style.display=\"none\";\n\t\t\t\t    document.getElementById(\"forwardingflow\").style.display=\"none\";\n\t\t\t\t}\n\t\t    \t\n\t\t    \tdocument.getElementById(\"div_zone\").style.display=\"none\";\n\t\t    \tdocument.getElementById(\"div_ne\").style.display=\"none\";\n\t\t\t\t\n\t\t\t}\n\t\t\telse\n\t\t\t{\n\t\t        if(type > 1)\n\t\t        {\n\t\t    \t\tdocument.getElementById(\"task_basic\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"div_acl\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"forwardingflow\").style.display=\"none\";\n");
      // next() uses the page flow: types 0 and 1 have two pages (basic, devices) and types 2 and 3
      // have three (basic, zones, devices). On the last page the Next button reads as Finish.
      out.write("\t\t    \t    document.getElementById(\"div_zone\").style.display=\"block\";\n\t\t    \t    document.getElementById(\"div_ne\").style.display=\"none\";\n\t\t        }\n\t\t        else\n\t\t        {\n\t\t        \tdocument.getElementById(\"task_basic\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"div_acl\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"forwardingflow\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"div_zone\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"div_ne\").style.display=\"block\";\n\t\t        }\n\t\t\t}\n\t\t}\n\t\t\n\t\t\n\t\tfunction next()\n\t\t{\n\t\t\tvar type = document.getElementById(\"comb_packet_task_type\").value;\n\t\t    step++;\n\t\t    LegoTag.setDisableds(['btn_back_packet_task'],false);\n\t\t    if(step == 2)\n\t\t    {\n\t\t        if(type > 1)\n\t\t        {\n\t\t    \t\tdocument.getElementById(\"task_basic\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"div_acl\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"forwardingflow\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"div_zone\").style.display=\"block\";\n");
      out.write("\t\t    \t    document.getElementById(\"div_ne\").style.display=\"none\";\n\t\t        }\n\t\t        else\n\t\t        {\n\t\t        \tdocument.getElementById(\"task_basic\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"div_acl\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"forwardingflow\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"div_zone\").style.display=\"none\";\n\t\t    \t    document.getElementById(\"div_ne\").style.display=\"block\";\n\t\t    \t    document.getElementById(\"btn_next_packet_task_input\").innerHTML = finishDisplay;\n\t\t        }\n\t\t    }\n\t\t    else if(step == 3)\n\t\t    {\n\t\t\t    if(type > 1)\n\t\t\t    {\n\t\t\t    \tdocument.getElementById(\"task_basic\").style.display=\"none\";\n\t\t\t    \tdocument.getElementById(\"div_acl\").style.display=\"none\";\n\t\t\t    \tdocument.getElementById(\"forwardingflow\").style.display=\"none\";\n\t\t\t    \tdocument.getElementById(\"div_zone\").style.display=\"none\";\n\t\t\t    \tdocument.getElementById(\"div_ne\").style.display=\"block\";\n\t\t\t    \tdocument.getElementById(\"btn_next_packet_task_input\").innerHTML = finishDisplay;\n");
      // Pressing Finish puts step back so a refused or failed submit leaves the wizard on the same
      // page. On load the 'range_pcap' component is disabled.
      out.write("\t\t\t    }\n\t\t\t    else\n\t\t\t    {\n\t\t\t    \tstep--;\n\t\t\t    \taddPacketTask();\n\t\t\t    }\n\t\t    }\n\t\t    else if(step > 3)\n\t\t    {\n\t\t    \tstep--;\n\t\t    \taddPacketTask();\n\t\t    }\n\t\t}\n\t\t\n\t\t\n\t\tfunction addZone()\n\t\t{\n\t\t\tvar url = WEB_ROOT_ABS_PATH + \"/atic/business/getZone.do\"; \t\t\n\t\t\tLegoTag.frameWindow(url,\"getZoneByDevId\", \"title = \"+VIEW+\", height=550, width=700\", false);\n\t\t}\n\t\t\n\t\tfunction validationForm()\n\t\t{\n\t\t\tLegoTag.validEvent(\"packet_task_zone_name\");\n\t\t}\n\t\t\n\t\t window.onload = function() {\n\t\t \t LegoTag.setDisabled('range_pcap',true);\n\t\t }\n\t\t</script>\n\t</head>\n\t<body>\n\t\t");
      //  lego:window
      WindowTag _jspx_th_lego_005fwindow_005f0 = (WindowTag) _005fjspx_005ftagPool_005flego_005fwindow.get(WindowTag.class);
      // Becomes true only after the handler has gone back to its pool. Until then the finally
      // block passes false to releaseTag, which releases the handler instead.
      boolean _jspx_th_lego_005fwindow_005f0_reused = false;
      try {
        _jspx_th_lego_005fwindow_005f0.setPageContext(_jspx_page_context);
        _jspx_th_lego_005fwindow_005f0.setParent(null);
        // SKIP_BODY leaves out the body. EVAL_BODY_INCLUDE writes it straight to the current
        // writer. Any other result redirects output into a buffered body that the tag reads, and
        // popBody below must restore the writer.
        int _jspx_eval_lego_005fwindow_005f0 = _jspx_th_lego_005fwindow_005f0.doStartTag();
        if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fwindow_005f0);
          }
          // The body is written again for as long as doAfterBody asks for EVAL_BODY_AGAIN.
          do {
            out.write("\n\t\t\t<div id=\"task_basic\" style=\"display: block\">\n\t\t\t\t");
            //  lego:panel
            PanelTag _jspx_th_lego_005fpanel_005f0 = (PanelTag) _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fcssStyle.get(PanelTag.class);
            boolean _jspx_th_lego_005fpanel_005f0_reused = false;
            try {
              _jspx_th_lego_005fpanel_005f0.setPageContext(_jspx_page_context);
              _jspx_th_lego_005fpanel_005f0.setParent(_jspx_th_lego_005fwindow_005f0);
              _jspx_th_lego_005fpanel_005f0.setTitle("%{getText('atic.bis.packet.task.basicinfo')}");
              _jspx_th_lego_005fpanel_005f0.setRefresh("false");
              _jspx_th_lego_005fpanel_005f0.setCssStyle("width:100%");
              int _jspx_eval_lego_005fpanel_005f0 = _jspx_th_lego_005fpanel_005f0.doStartTag();
              if (_jspx_eval_lego_005fpanel_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_005fpanel_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fpanel_005f0);
                }
                do {
                  out.write("\n\t\t\t\t\t");
                  //  lego:form
                  FormTag _jspx_th_lego_005fform_005f0 = (FormTag) _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus.get(FormTag.class);
                  boolean _jspx_th_lego_005fform_005f0_reused = false;
                  try {
                    _jspx_th_lego_005fform_005f0.setPageContext(_jspx_page_context);
                    _jspx_th_lego_005fform_005f0.setParent(_jspx_th_lego_005fpanel_005f0);
                    _jspx_th_lego_005fform_005f0.setName("addPacketTaskForm");
                    _jspx_th_lego_005fform_005f0.setId("addPacketTaskForm");
                    _jspx_th_lego_005fform_005f0.setFocus("packetTaskName");
                    int _jspx_eval_lego_005fform_005f0 = _jspx_th_lego_005fform_005f0.doStartTag();
                    if (_jspx_eval_lego_005fform_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                      if (_jspx_eval_lego_005fform_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fform_005f0);
                      }
                      do {
                        out.write("\n\t\t\t\t\t\t");
                        if (_jspx_meth_s_005fhidden_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t<table width=\"100%\" height=\"70px\" class=\"tag-form-table\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f31(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f32(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_lego_005ftextfield_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f33(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f34(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t");
                        //  lego:combobox
                        ComboBoxTag _jspx_th_lego_005fcombobox_005f0 = (ComboBoxTag) _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalueField_005fvalue_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fdisplayField_005fcssStyle_005fcssClass_005fcombValue_005fcombName.get(ComboBoxTag.class);
                        boolean _jspx_th_lego_005fcombobox_005f0_reused = false;
                        try {
                          _jspx_th_lego_005fcombobox_005f0.setPageContext(_jspx_page_context);
                          _jspx_th_lego_005fcombobox_005f0.setParent(_jspx_th_lego_005fform_005f0);
                          // Type selector. The body starts with 'div_acl' shown, which matches the
                          // default type value 1 set below.
                          _jspx_th_lego_005fcombobox_005f0.setId("packet_task_type");
                          _jspx_th_lego_005fcombobox_005f0.setName("packet_task_type_name");
                          _jspx_th_lego_005fcombobox_005f0.setCombName("addPacketTaskForm.pcapType");
                          _jspx_th_lego_005fcombobox_005f0.setValueField("label");
                          _jspx_th_lego_005fcombobox_005f0.setDisplayField("value");
                          _jspx_th_lego_005fcombobox_005f0.setSimpleData("%{pcapTypeData}");
                          _jspx_th_lego_005fcombobox_005f0.setCssClass("cmb");
                          _jspx_th_lego_005fcombobox_005f0.setReadonly("true");
                          _jspx_th_lego_005fcombobox_005f0.setCssStyle("width:145;");
                          _jspx_th_lego_005fcombobox_005f0.setValue("%{getText('atic.bis.pcap.task.type.acl')}");
                          _jspx_th_lego_005fcombobox_005f0.setCombValue(String.valueOf(1));
                          _jspx_th_lego_005fcombobox_005f0.setOncmbselect("selPcapType()");
                          int _jspx_eval_lego_005fcombobox_005f0 = _jspx_th_lego_005fcombobox_005f0.doStartTag();
                          if (_jspx_eval_lego_005fcombobox_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_005fcombobox_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcombobox_005f0);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t\t\t");
                            } while (_jspx_th_lego_005fcombobox_005f0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                            if (_jspx_eval_lego_005fcombobox_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_005fcombobox_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                            return;
                          _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalueField_005fvalue_005fsimpleData_005freadonly_005foncmbselect_005fname_005fid_005fdisplayField_005fcssStyle_005fcssClass_005fcombValue_005fcombName.reuse(_jspx_th_lego_005fcombobox_005f0);
                          _jspx_th_lego_005fcombobox_005f0_reused = true;
                        } finally {
                          JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcombobox_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fcombobox_005f0_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t\t</td>\n\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f35(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f36(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t");
                        //  lego:combobox
                        ComboBoxTag _jspx_th_lego_005fcombobox_005f1 = (ComboBoxTag) _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalue_005fsimpleData_005frequired_005freadonly_005fname_005fitemsHeight_005fid_005fcssStyle_005fcssClass_005fcombValue_005fcombName.get(ComboBoxTag.class);
                        boolean _jspx_th_lego_005fcombobox_005f1_reused = false;
                        try {
                          _jspx_th_lego_005fcombobox_005f1.setPageContext(_jspx_page_context);
                          _jspx_th_lego_005fcombobox_005f1.setParent(_jspx_th_lego_005fform_005f0);
                          _jspx_th_lego_005fcombobox_005f1.setId("packet_task_samplingpercent");
                          _jspx_th_lego_005fcombobox_005f1.setName("packet_task_samplingpercent");
                          _jspx_th_lego_005fcombobox_005f1.setCombName("addPacketTaskForm.samplingPercent");
                          // Sampling choices come from BisConstants. The preset shows "1024:1"
                          // with the stored value "10".
                          _jspx_th_lego_005fcombobox_005f1.setSimpleData(BisConstants.COMB_PACKET_TASK_SAMPLING.toString());
                          _jspx_th_lego_005fcombobox_005f1.setCssClass("cmb");
                          _jspx_th_lego_005fcombobox_005f1.setReadonly("true");
                          _jspx_th_lego_005fcombobox_005f1.setCssStyle("width:145;");
                          // The shown text and the submitted value are set separately, so the two
                          // must be changed together.
                          _jspx_th_lego_005fcombobox_005f1.setValue("1024:1");
                          _jspx_th_lego_005fcombobox_005f1.setCombValue("10");
                          _jspx_th_lego_005fcombobox_005f1.setItemsHeight("3");
                          _jspx_th_lego_005fcombobox_005f1.setRequired("true");
                          int _jspx_eval_lego_005fcombobox_005f1 = _jspx_th_lego_005fcombobox_005f1.doStartTag();
                          if (_jspx_eval_lego_005fcombobox_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_005fcombobox_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fcombobox_005f1);
                            }
                            do {
                              out.write("\n\t\t\t\t\t\t\t\t\t");
                            } while (_jspx_th_lego_005fcombobox_005f1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                            if (_jspx_eval_lego_005fcombobox_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                            }
                          }
                          if (_jspx_th_lego_005fcombobox_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                            return;
                          _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fvalue_005fsimpleData_005frequired_005freadonly_005fname_005fitemsHeight_005fid_005fcssStyle_005fcssClass_005fcombValue_005fcombName.reuse(_jspx_th_lego_005fcombobox_005f1);
                          _jspx_th_lego_005fcombobox_005f1_reused = true;
                        } finally {
                          JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcombobox_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fcombobox_005f1_reused);
                        }
                        out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f37(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f38(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t<table>\n\t\t\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_lego_005fnumberfield_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f39(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t\t\t<img align=\"bottom\"\n\t\t\t\t\t\t\t\t\t\t\t\t\ttitle=\"");
                        if (_jspx_meth_s_005ftext_005f40(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\"\n\t\t\t\t\t\t\t\t\t\t\t\t\tsrc=\"");
                        if (_jspx_meth_s_005furl_005f1(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\" />\n\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t<tr id=\"tr_packet_task_pcap_time\">\n\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f41(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f42(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t\t<table>\n\t\t\t\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_lego_005fnumberfield_005f1(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f43(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t\t\t<img align=\"bottom\"\n\t\t\t\t\t\t\t\t\t\t\t\t\t title=\"");
                        if (_jspx_meth_s_005ftext_005f44(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\"\n\t\t\t\t\t\t\t\t\t\t\t\t\t src=\"");
                        if (_jspx_meth_s_005furl_005f2(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\" />\n\t\t\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t");
                        // The s:if helper decides here whether an extra row is written. Like the
                        // others, its true result ends the page.
                        if (_jspx_meth_s_005fif_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_lego_005fcheckbox_005f1(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t<table cellpadding=\"0\" cellspacing=\"0\" class=\"tag-form-table\"\n\t\t\t\t\t\t\t\twidth=\"100%\">\n\t\t\t\t\t\t\t\t<tr height=\"4px\">\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t<tr id=\"filterTr\" style=\"display: none\">\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\" width=\"98px\">\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f45(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f46(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td colspan=\"2\">\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_lego_005fradiogroup_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t<tr height=\"6px\">\n\t\t\t\t\t\t\t\t\t<td colspan=\"3\">\n\t\t\t\t\t\t\t\t<tr id=\"filterHitChance\" style=\"display: none\">\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f47(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f48(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_lego_005fnumberfield_005f2(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f49(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t<tr id=\"filterLength\" style=\"display: none\">\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f50(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f51(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_lego_005fnumberfield_005f3(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f52(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\n\t\t\t\t\t\t\t\t<tr id=\"filterKeyword\" style=\"display: none\">\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f53(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f54(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_lego_005ftextfield_005f1(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f55(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t\t<tr id=\"filterRemark\" style=\"display: none\">\n\t\t\t\t\t\t\t\t\t<td colspan=\"3\" class=\"t-f-label\">\n\t\t\t\t\t\t\t\t\t\t");
                        if (_jspx_meth_s_005ftext_005f56(_jspx_th_lego_005fform_005f0, _jspx_page_context))
                          return;
                        out.write("\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t");
                      } while (_jspx_th_lego_005fform_005f0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                      if (_jspx_eval_lego_005fform_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                      }
                    }
                    if (_jspx_th_lego_005fform_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                      return;
                    _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus.reuse(_jspx_th_lego_005fform_005f0);
                    _jspx_th_lego_005fform_005f0_reused = true;
                  } finally {
                    JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fform_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fform_005f0_reused);
                  }
                  out.write("\n\t\t\t\t");
                } while (_jspx_th_lego_005fpanel_005f0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
                if (_jspx_eval_lego_005fpanel_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              if (_jspx_th_lego_005fpanel_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return;
              _005fjspx_005ftagPool_005flego_005fpanel_0026_005ftitle_005frefresh_005fcssStyle.reuse(_jspx_th_lego_005fpanel_005f0);
              _jspx_th_lego_005fpanel_005f0_reused = true;
            } finally {
              JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fpanel_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fpanel_005f0_reused);
            }
            // The ACL section starts visible and the zone and device sections hidden, matching
            // step 1 with the default type 1.
            out.write("\n\t\t\t</div>\n\n\t\t\t<div id=\"div_acl\" style=\"display: block\">\n\t\t\t\t");
            if (_jspx_meth_lego_005fpanel_005f1(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t</div>\n\n\t\t\t<div id=\"div_zone\" style=\"display: none\">\n\t\t\t\t");
            if (_jspx_meth_lego_005fpanel_005f2(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t</div>\n\n\t\t\t<div id=\"div_ne\" style=\"display: none\">\n\t\t\t\t");
            if (_jspx_meth_lego_005fpanel_005f3(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write("\n\t\t\t</div>\n\n\n\t\t\t");
            // The button area holds the Back and Next buttons that the wizard script enables,
            // disables and relabels.
            if (_jspx_meth_lego_005fbuttonArea_005f0(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
              return;
            out.write('\n');
            out.write('\t');
            out.write('\t');
          } while (_jspx_th_lego_005fwindow_005f0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
          if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        // SKIP_PAGE from any end tag stops the page. The finally blocks still release the handler
        // and the PageContext.
        if (_jspx_th_lego_005fwindow_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
        _005fjspx_005ftagPool_005flego_005fwindow.reuse(_jspx_th_lego_005fwindow_005f0);
        _jspx_th_lego_005fwindow_005f0_reused = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fwindow_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fwindow_005f0_reused);
      }
      out.write("\n\t</body>\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException only marks a deliberate stop, so it is not reported. Everything else
      // goes to the error handling below.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            // A response that is already committed cannot be cleared, so the buffered rest is
            // flushed. Otherwise the buffer is discarded so the error output starts clean.
            // IOExceptions here are ignored so the original Throwable is still handled.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // Without a PageContext there is no error page to forward to, so the Throwable is wrapped
        // in a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns, so the PageContext always goes back to
      // the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

}
