<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- listDivertTactics.do (DivertTacticsAction): a page of the inbound diversions, the form that queries them;
     in a zone's policy (showDivertType=policy) the link that adds the zone's addresses --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>listDivertTactics</title></head>
<body>
<form method="post" action="<s:url value='/atic/business/listDivertTactics.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="showDivertType" value="<s:property value='showDivertType'/>">
  zone <input type="text" name="queryBean.zoneId" value="<s:property value='queryBean.zoneId'/>">
  device <input type="text" name="queryBean.deviceId" value="<s:property value='queryBean.deviceId'/>">
  IP <input type="text" name="queryBean.divertIp" value="<s:property value='queryBean.divertIp'/>">
  mode <select name="queryBean.divertMode"><s:iterator value="modeCombData"><option value="<s:property value='value'/>"><s:property value="label"/></option></s:iterator></select>
  status <select name="queryBean.divertStatus"><s:iterator value="statusCombData"><option value="<s:property value='value'/>"><s:property value="label"/></option></s:iterator></select>
  start <input type="text" name="start" value="<s:property value='start'/>">
  pageSize <input type="text" name="pageSize" value="<s:property value='pageSize'/>">
  <input type="submit" value="query">
</form>
<s:if test="showDivertType == 'policy'">
<p><a href="<s:url value='/atic/business/showAddDivertTactics.do'><s:param name='zoneId' value='zoneId'/></s:url>">add</a></p>
</s:if>
<p>total <span id="total"><s:property value="total"/></span></p>
<table id="divertTacticsList">
  <tr><th>id</th><th>device</th><th>zone</th><th>IP</th><th>mask</th><th>VPN</th><th>mode</th><th>status</th><th>operator</th></tr>
  <s:iterator value="divertTacticsFormList">
  <tr>
    <td><s:property value="id"/></td>
    <td><s:property value="deviceName"/></td>
    <td><s:property value="zoneDesc"/></td>
    <td><s:property value="divertIp"/></td>
    <td><s:property value="mask"/></td>
    <td><s:property value="vpnName"/></td>
    <td><s:property value="divertMode"/></td>
    <td><s:property value="divertStatus"/></td>
    <td><s:property value="operator"/></td>
  </tr>
  </s:iterator>
</table>
</body>
</html>
