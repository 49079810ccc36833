<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- showAttackDatas.do: a zone's attack data that its devices' collectors keep (deviceNameCmb picks a
     device, "all" every one); the selected data are defended by doDefence.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Attack data</title></head>
<body>
<p>Defence mode: <span id="defendMode"><s:property value="zoneDefendMode"/></span>,
collector connected: <span id="collectorConnected"><s:property value="collectorConnected"/></span>,
online: <span id="collectorOnline"><s:property value="collectorOnline"/></span></p>
<form method="get" action="showAttackDatas.do">
<input type="hidden" name="zoneId" value="<s:property value="zoneId"/>"/>
<select name="deviceNameCmb">
<s:iterator value="deviceNameList"><option value="<s:property value="value"/>"><s:property value="label"/></option></s:iterator>
</select>
<select name="directionCmb">
<s:iterator value="directionList"><option value="<s:property value="value"/>"><s:property value="label"/></option></s:iterator>
</select>
<input type="submit" value="Query"/>
</form>
<p>Total: <span id="total"><s:property value="total"/></span></p>
<table id="attackDatas">
<tr><th>Device</th><th>Zone IP</th><th>Attack</th><th>Port</th><th>First alert</th><th>Attack traffic</th><th>Defence</th></tr>
<s:iterator value="attackDatas">
<tr><td><s:property value="deviceNameValue"/></td><td><s:property value="zoneIp"/></td><td><s:property value="attackTypeStr"/></td><td><s:property value="port"/></td><td><s:property value="earlyAlertTimeStr"/></td><td><s:property value="attackBytesDisplay"/></td><td><s:property value="interActiveStr"/></td></tr>
</s:iterator>
</table>
</body>
</html>
