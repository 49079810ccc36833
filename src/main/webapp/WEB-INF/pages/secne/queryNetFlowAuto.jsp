<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- DevPerfMonitorAction.queryNetFlowAuto: the device's run time, interfaces, disk and flow counts --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Device state</title></head>
<body>
<h1>Device state</h1>
<table>
  <tr><th>deviceName</th><td id="deviceName"><s:property value="deviceName"/></td></tr>
  <tr><th>sysRunTime</th><td id="sysRunTime"><s:property value="sysRunTime"/></td></tr>
  <tr><th>interStatus</th><td id="interStatus"><s:property value="interStatus"/></td></tr>
  <tr><th>totalDiskValue</th><td id="totalDiskValue"><s:property value="totalDiskValue"/></td></tr>
  <tr><th>diskUtilization</th><td id="diskUtilization"><s:property value="diskUtilization"/></td></tr>
  <tr><th>recentDetectTime</th><td id="recentDetectTime"><s:property value="recentDetectTime"/></td></tr>
  <tr><th>netflowCount</th><td id="netflowCount"><s:property value="netflowCount"/></td></tr>
</table>
</body>
</html>
