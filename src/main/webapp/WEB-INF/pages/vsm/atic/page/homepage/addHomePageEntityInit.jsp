<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- HomepageAction.addHomePageEntityInit: the add page of a home page content, one form a content type
     (flowTypeValue) with the fields addHomePageEntity.do reads for it, and the devices to choose from: the
     firewalls and their interfaces to monitor (getDeviceInterfaceList4Ajax.do lists another device's), the
     devices of the top N (getDeviceList4AjaxTopnType.do by type) and of a zone (getFireWall4AjaxZoneFlowCompare.do),
     the Anti-DDoS devices of the device monitor and of the IP's second report. Direction 1 is inbound, 2 outbound
     (with isSupportOutbound), 3 both --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>addHomePageEntityInit</title></head>
<body>
<p>isSupportOutbound <span id="isSupportOutbound"><s:property value="#session.isSupportOutbound"/></span></p>
<p>firewalls (default <span id="defDeviceId"><s:property value="defDeviceId"/></span> <s:property value="defDeviceName"/>)</p>
<ul id="ifDeviceList"><s:iterator value="ifDeviceList"><li><s:property value="value"/> <s:property value="label"/></li></s:iterator></ul>
<ul id="ifList"><s:iterator value="ifList"><li><s:property value="value"/> <s:property value="label"/></li></s:iterator></ul>
<ul id="topnDeviceList"><s:iterator value="topnDeviceList"><li><s:property value="value"/> <s:property value="label"/></li></s:iterator></ul>
<p>device monitor (default <span id="defDevId4DevMonitor"><s:property value="defDevId4DevMonitor"/></span> <s:property value="defDevName4DevMonitor"/>)</p>
<ul id="devList4DevMonitor"><s:iterator value="devList4DevMonitor"><li><s:property value="value"/> <s:property value="label"/></li></s:iterator></ul>
<ul id="ddosList4SecReport"><s:iterator value="DDoSList4SecReport"><li><s:property value="value"/> <s:property value="label"/></li></s:iterator></ul>

<form id="interface" method="post" action="<s:url value='/atic/homepage/addHomePageEntity.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="flowTypeValue" value="1"><input type="hidden" name="directionValue" value="1">
  deviceId <input type="text" name="deviceId" value="<s:property value='defDeviceId'/>">
  ifIndex <input type="text" name="ifIndex" value="-1"> ifName <input type="text" name="ifName" value="All">
  flowUnitValue <input type="text" name="flowUnitValue" value="1">
  <input type="submit" value="addHomePageEntity">
</form>
<form id="zoneFlowCompare" method="post" action="<s:url value='/atic/homepage/addHomePageEntity.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="flowTypeValue" value="2">
  directionValue <input type="text" name="directionValue" value="1">
  zoneId <input type="text" name="zoneId"> zoneDeviceId <input type="text" name="zoneDeviceId">
  zoneIp <input type="text" name="zoneIp"> flowUnitValue <input type="text" name="flowUnitValue" value="1">
  statisticTypeValue <input type="text" name="statisticTypeValue" value="1"> protocolValue <input type="text" name="protocolValue" value="0">
  <input type="submit" value="addHomePageEntity">
</form>
<form id="alarm" method="post" action="<s:url value='/atic/homepage/addHomePageEntity.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="flowTypeValue" value="3"><input type="hidden" name="directionValue" value="1">
  alarmType <input type="text" name="alarmType" value="0"> alarmZoneId <input type="text" name="alarmZoneId" value="0">
  severity <input type="text" name="severity" value="1">
  <input type="submit" value="addHomePageEntity">
</form>
<form id="zoneFlowDis" method="post" action="<s:url value='/atic/homepage/addHomePageEntity.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="flowTypeValue" value="4">
  directionValue <input type="text" name="directionValue" value="1">
  zoneId <input type="text" name="zoneId"> zoneDeviceId <input type="text" name="zoneDeviceId">
  zoneIp <input type="text" name="zoneIp"> flowUnitValue <input type="text" name="flowUnitValue" value="1">
  statisticTypeValue <input type="text" name="statisticTypeValue" value="1"> inOrDropValue <input type="text" name="inOrDropValue" value="1">
  <input type="submit" value="addHomePageEntity">
</form>
<form id="flowTopn" method="post" action="<s:url value='/atic/homepage/addHomePageEntity.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="flowTypeValue" value="5">
  directionValue <input type="text" name="directionValue" value="1">
  topnTypeValue <input type="text" name="topnTypeValue" value="1"> topnZoneId <input type="text" name="topnZoneId" value="0">
  topnDeviceId <input type="text" name="topnDeviceId"> zoneIp <input type="text" name="zoneIp">
  flowUnitValue <input type="text" name="flowUnitValue" value="1"> statisticTypeValue <input type="text" name="statisticTypeValue" value="1">
  inOrDropValue <input type="text" name="inOrDropValue" value="1"> newOrCurConnValue <input type="text" name="newOrCurConnValue" value="3">
  statisticalDimensionTypeValue <input type="text" name="statisticalDimensionTypeValue"> topnNum <input type="text" name="topnNum" value="10">
  <input type="submit" value="addHomePageEntity">
</form>
<form id="deviceMonitor" method="post" action="<s:url value='/atic/homepage/addHomePageEntity.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="flowTypeValue" value="7"><input type="hidden" name="directionValue" value="1">
  devId4DevMonitor <input type="text" name="devId4DevMonitor" value="<s:property value='defDevId4DevMonitor'/>">
  <input type="hidden" name="ifName" value="All">
  <input type="submit" value="addHomePageEntity">
</form>
<form id="ipFlowSecReport" method="post" action="<s:url value='/atic/homepage/addHomePageEntity.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="flowTypeValue" value="8"><input type="hidden" name="directionValue" value="1">
  devId4SecReport <input type="text" name="devId4SecReport"> secReportIp <input type="text" name="secReportIp">
  flowUnitValue <input type="text" name="flowUnitValue" value="1">
  <input type="submit" value="addHomePageEntity">
</form>
</body>
</html>
