<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- listDivertTacticsLog.do (DivertTacticsLogAction): a page of the inbound diversions' log, the form that
     queries it and the link to its export --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>listDivertTacticsLog</title></head>
<body>
<form method="post" action="<s:url value='/atic/business/listDivertTacticsLog.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  zone <input type="text" name="queryBean.zoneId" value="<s:property value='queryBean.zoneId'/>">
  device <input type="text" name="queryBean.deviceId" value="<s:property value='queryBean.deviceId'/>">
  IP <input type="text" name="queryBean.divertIp" value="<s:property value='queryBean.divertIp'/>">
  level <select name="queryBean.level"><s:iterator value="logLevelCombData"><option value="<s:property value='value'/>"><s:property value="label"/></option></s:iterator></select>
  start <input type="text" name="start" value="<s:property value='start'/>">
  pageSize <input type="text" name="pageSize" value="<s:property value='pageSize'/>">
  <input type="submit" value="query">
</form>
<p><a href="<s:url value='/atic/business/showExportDivertTacticsLog.do'/>">export</a></p>
<p>total <span id="total"><s:property value="total"/></span></p>
<table id="divertTacticsLogList">
  <tr><th>id</th><th>time</th><th>device</th><th>zone</th><th>IP</th><th>mask</th><th>operator</th><th>client</th>
    <th>operation</th><th>result</th><th>level</th><th>remark</th></tr>
  <s:iterator value="divertTacticsLogFormList">
  <tr>
    <td><s:property value="id"/></td>
    <td><s:property value="logTime"/></td>
    <td><s:property value="deviceName"/></td>
    <td><s:property value="zoneDesc"/></td>
    <td><s:property value="divertIp"/></td>
    <td><s:property value="mask"/></td>
    <td><s:property value="operator"/></td>
    <td><s:property value="clientIp"/></td>
    <td><s:property value="operType"/></td>
    <td><s:property value="result"/></td>
    <td><s:property value="level"/></td>
    <td><s:property value="remark"/></td>
  </tr>
  </s:iterator>
</table>
</body>
</html>
