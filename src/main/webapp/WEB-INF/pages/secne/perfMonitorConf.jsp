<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- DevPerfMonitorAction.perfMonitorConf: the device, time range and the CPUs and interfaces to chart (getCpuMemData.do, getDevIfTrafficData.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Performance</title></head>
<body>
<h1>Performance</h1>
<table>
  <tr><th>name</th><td id="name"><s:property value="name"/></td></tr>
  <tr><th>deviceType</th><td id="deviceType"><s:property value="deviceType"/></td></tr>
  <tr><th>startTime</th><td id="startTime"><s:property value="startTime"/></td></tr>
  <tr><th>endTime</th><td id="endTime"><s:property value="endTime"/></td></tr>
  <tr><th>timeTypeValue</th><td id="timeTypeValue"><s:property value="timeTypeValue"/></td></tr>
</table>
<h2>CPUs</h2>
<ul id="cpus"><s:iterator value="cpuIndexList"><li><s:property value="value"/> <s:property value="label"/></li></s:iterator></ul>
<h2>Interfaces</h2>
<ul id="interfaces"><s:iterator value="ifIndexList"><li><s:property value="value"/> <s:property value="label"/></li></s:iterator></ul>
</body>
</html>
