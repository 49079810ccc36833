<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- HaMonitorAction.getHAInfo: whether the HA service answers, runs and can switch over, its monitors,
     and its start, stop and switch-over (each writes success or error) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>getHAInfo</title></head>
<body>
<table id="haState">
  <tr><th>isServiceNull</th><td id="isServiceNull"><s:property value="isServiceNull"/></td></tr>
  <tr><th>isHARunning</th><td id="isHARunning"><s:property value="isHARunning"/></td></tr>
  <tr><th>isAbleToSwitch</th><td id="isAbleToSwitch"><s:property value="isAbleToSwitch"/></td></tr>
</table>
<table id="monitorInfoList">
  <tr><th>name</th><th>localConfig</th><th>localStatus</th><th>localDetail</th><th>remoteConfig</th><th>remoteStatus</th><th>remoteDetail</th><th>time</th></tr>
  <s:iterator value="monitorInfoList">
  <tr>
    <td><s:property value="name"/></td>
    <td><s:property value="localConfig"/></td>
    <td><s:property value="localStatus"/></td>
    <td><s:property value="localDetail"/></td>
    <td><s:property value="remoteConfig"/></td>
    <td><s:property value="remoteStatus"/></td>
    <td><s:property value="remoteDetail"/></td>
    <td><s:property value="time"/></td>
  </tr>
  </s:iterator>
</table>
<form method="post" action="<s:url value='/atic/system/startHA.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="submit" value="startHA">
</form>
<form method="post" action="<s:url value='/atic/system/stopHA.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="submit" value="stopHA">
</form>
<form method="post" action="<s:url value='/atic/system/switchHA.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="submit" value="switchHA">
</form>
</body>
</html>
