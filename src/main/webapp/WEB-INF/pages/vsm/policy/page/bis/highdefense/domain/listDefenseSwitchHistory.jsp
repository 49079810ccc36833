<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- DefenseSwitchHistoryAction.listDefenseSwitchHistory: a page of the high defence's switches of the
     protected addresses to the cloud and back, and the form that searches them (address, time range) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>listDefenseSwitchHistory</title></head>
<body>
<form method="post" action="<s:url value='/vsm/policy/high/defense/domain/listDefenseSwitchHistory.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  zoneIp <input type="text" name="zoneIp" value="<s:property value='zoneIp'/>">
  startTime <input type="text" name="startTime" value="<s:property value='startTime'/>">
  endTime <input type="text" name="endTime" value="<s:property value='endTime'/>">
  start <input type="text" name="start" value="<s:property value='start'/>">
  pageSize <input type="text" name="pageSize" value="<s:property value='pageSize'/>">
  <input type="submit" value="query">
</form>
<p>total <span id="total"><s:property value="total"/></span></p>
<table id="defenseSwitchHistoryFormList">
  <tr><th>switchDateTime</th><th>switchIp</th><th>backIp</th><th>deviceName</th><th>switchType</th><th>switchDirection</th><th>state</th><th>detail</th><th>operator</th><th>licenseNumber</th></tr>
  <s:iterator value="defenseSwitchHistoryFormList">
  <tr>
    <td><s:property value="switchDateTime"/></td>
    <td><s:property value="switchIp"/></td>
    <td><s:property value="backIp"/></td>
    <td><s:property value="deviceName"/></td>
    <td><s:property value="switchType"/></td>
    <td><s:property value="switchDirection"/></td>
    <td><s:property value="state"/></td>
    <td><s:property value="detail"/></td>
    <td><s:property value="operator"/></td>
    <td><s:property value="licenseNumber"/></td>
  </tr>
  </s:iterator>
</table>
</body>
</html>
