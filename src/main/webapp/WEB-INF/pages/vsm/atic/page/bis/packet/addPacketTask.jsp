<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- PacketTaskAction.addPacketTask: the add page of a capture task, posting deployPacketTask.do (creatStart, the
     task's fields, its submitToken, the zones zoneIds, the devices neIds "id;VPN" (-1: none) and their addresses
     neIps, the finger filter, forwardStatus) with the ACL rule that the rule window (addAclRule.do, editAclRule.do)
     opened this page with, as aclRuleInfo: number, source IP/mask, source port, destination IP/mask, destination
     port, type, IP type ("/" for none); the device window loadDeviceByPcapType.do lists the devices of a capture type
     (its forwardStatus, its zones for types 2 and 3, less those chosen) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>addPacketTask</title></head>
<body>
<s:set var="rule"><s:if test="aclRuleForm != null"><s:property value="aclRuleForm.aclRuleId"/>,<s:property value="aclRuleForm.sourceIpAndMask == null || aclRuleForm.sourceIpAndMask.length() == 0 ? '/' : aclRuleForm.sourceIpAndMask"/>,<s:property value="aclRuleForm.sourcePort" default="/"/>,<s:property value="aclRuleForm.destIpAndMask == null || aclRuleForm.destIpAndMask.length() == 0 ? '/' : aclRuleForm.destIpAndMask"/>,<s:property value="aclRuleForm.destPort" default="/"/>,<s:property value="aclRuleForm.aclRuleType"/>,<s:property value="aclRuleForm.aclRuleIpType"/></s:if></s:set>
<p>ACL rule <span id="aclRule"><s:property value="#rule"/></span>
  <a href="<s:url value='/atic/business/addAclRule.do'><s:param name='aclRuleIpTypeDisplay' value="'IPV4'"/></s:url>">addAclRule</a>
  zones: <a href="<s:url value='/atic/business/getZone.do'/>">getZone</a></p>
<form method="post" action="<s:url value='/atic/business/deployPacketTask.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="submitToken" value="<s:property value='submitToken'/>">
  <input type="hidden" name="aclRuleInfo" value="<s:property value="#rule"/>">
  pcapTaskName <input type="text" name="addPacketTaskForm.pcapTaskName" value="">
  pcapType <select name="addPacketTaskForm.pcapType">
    <s:iterator value="pcapTypeData"><option value="<s:property value='value'/>"><s:property value="label"/></option></s:iterator>
  </select>
  samplingPercent <select name="addPacketTaskForm.samplingPercent">
    <s:iterator begin="%{@com.hs.lego.ui.plat.common.constants.Constants@PACKET_VERSION_FLAG}" end="15" var="i"><option value="<s:property value='#i'/>"<s:if test="#i == 10"> selected</s:if>><s:property value="1 << #i"/>:1</option></s:iterator>
  </select>
  pcapNumber <input type="text" name="addPacketTaskForm.pcapNumber" value="">
  pcapTime <input type="text" name="addPacketTaskForm.pcapTime" value="0">
  fingerFilter <s:iterator value="fingerFilterCombData"><input type="radio" name="fingerFilterValue" value="<s:property value='key'/>"<s:if test="key == 0"> checked</s:if>><s:property value="label"/> </s:iterator>
  fingerLength <input type="text" name="addPacketTaskForm.fingerLength" value="">
  fingerKeyword <input type="text" name="addPacketTaskForm.fingerKeyword" value="">
  fingerHitChance <input type="text" name="addPacketTaskForm.fingerHitChance" value="">
  forwardStatus <input type="radio" name="forwardStatus" value="0" checked>0 <input type="radio" name="forwardStatus" value="1">1
  zoneIds (comma-separated) <input type="text" name="zoneIds" value="">
  neIds (id;VPN, -1 for none, comma-separated) <input type="text" name="neIds" value="">
  neIps (comma-separated) <input type="text" name="neIps" value="">
  creatStart <input type="checkbox" name="creatStart" value="true">
  <input type="submit" value="deployPacketTask">
</form>
<form method="get" action="<s:url value='/atic/business/loadDeviceByPcapType.do'/>">
  devices of pcapType <select name="pcapType">
    <s:iterator value="pcapTypeData"><option value="<s:property value='value'/>"><s:property value="label"/></option></s:iterator>
  </select>
  forwardStatus <input type="radio" name="forwardStatus" value="0" checked>0 <input type="radio" name="forwardStatus" value="1">1
  zoneId (types 2, 3: comma-separated) <input type="text" name="zoneId" value="">
  deviceIdList (chosen, comma-separated) <input type="text" name="deviceIdList" value="">
  <input type="submit" value="loadDeviceByPcapType">
</form>
</body>
</html>
