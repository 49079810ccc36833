<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- PacketTaskAction.viewPacketTask (viewPacketTask.do, and viewPCAP.do from a report's capture files): a
     capture task, its type and sampling as shown, its device's capture length settings and its ACL rules --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>viewPacketTask</title></head>
<body>
<s:push value="packetTaskForm">
<table id="packetTask">
  <tr><th>id</th><td><s:property value="id"/></td></tr>
  <tr><th>pcapTaskName</th><td><s:property value="pcapTaskName"/></td></tr>
  <tr><th>pcapDeviceName</th><td><s:property value="pcapDeviceName"/></td></tr>
  <tr><th>zoneName</th><td><s:property value="zoneName"/></td></tr>
  <tr><th>vpnName</th><td><s:property value="vpnName"/></td></tr>
  <tr><th>pcapTaskState</th><td><s:property value="pcapTaskState"/></td></tr>
  <tr><th>pcapNumber</th><td><s:property value="pcapNumber"/></td></tr>
  <tr><th>pcapTime</th><td><s:property value="pcapTime"/></td></tr>
  <tr><th>startTime</th><td><s:property value="startTimeString"/></td></tr>
  <tr><th>stopTime</th><td><s:property value="stopTimeString"/></td></tr>
  <tr><th>forwardStatus</th><td><s:property value="forwardStatus"/></td></tr>
  <tr><th>fingerHitChance</th><td><s:property value="fingerHitChance"/></td></tr>
  <tr><th>fingerLength</th><td><s:property value="fingerLength"/></td></tr>
  <tr><th>fingerKeyword</th><td><s:property value="fingerKeyword"/></td></tr>
</table>
<table id="aclRuleList">
  <tr><th>aclRuleId</th><th>aclRuleType</th><th>sourceIpAndMask</th><th>sourcePort</th><th>destIpAndMask</th><th>destPort</th><th>aclRuleIpType</th></tr>
  <s:iterator value="listAclRuleForm">
  <tr><td><s:property value="aclRuleId"/></td><td><s:property value="aclRuleType"/></td><td><s:property value="sourceIpAndMask"/></td>
    <td><s:property value="sourcePort"/></td><td><s:property value="destIpAndMask"/></td><td><s:property value="destPort"/></td>
    <td><s:property value="aclRuleIpType"/></td></tr>
  </s:iterator>
</table>
</s:push>
<table id="display">
  <tr><th>combTypeDisplay</th><td><s:property value="combTypeDisplay"/></td></tr>
  <tr><th>combPercentDisplay</th><td><s:property value="combPercentDisplay"/></td></tr>
  <tr><th>fingerFilterValue</th><td><s:property value="fingerFilterValue"/></td></tr>
  <tr><th>captureModeValue</th><td><s:property value="captureModeValue"/></td></tr>
  <tr><th>pcapLength</th><td><s:property value="pcapLength"/></td></tr>
</table>
</body>
</html>
