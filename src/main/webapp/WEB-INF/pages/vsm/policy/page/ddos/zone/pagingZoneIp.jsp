<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- pagingZoneIp.do: a page of the IPs of the zone being added or edited (kept in the session) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Zone IPs</title></head>
<body>
<p>Total: <span id="total"><s:property value="total"/></span></p>
<table id="zoneIps">
<tr><th>IP</th><th>Mask</th><th>Start</th><th>End</th><th>Excluded</th><th>Deployed</th></tr>
<s:iterator value="zoneListIpFormList">
<tr><td><s:property value="zoneIp"/></td><td><s:property value="intMask"/></td><td><s:property value="startIp"/></td><td><s:property value="endIp"/></td><td><s:property value="ipType"/></td><td><s:property value="deployState"/></td></tr>
</s:iterator>
</table>
</body>
</html>
