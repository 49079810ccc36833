<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- pagingZonePortMapping.do: a page of the port mappings of the zone being added or edited (kept in the session) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Zone port mappings</title></head>
<body>
<p>Total: <span id="total"><s:property value="total"/></span></p>
<table id="zonePortMaps">
<tr><th>IP</th><th>Port</th><th>Protocol</th><th>Deployed</th></tr>
<s:iterator value="zonePortMapFormList">
<tr><td><s:property value="ipAddress"/></td><td><s:property value="ipPort"/></td><td><s:property value="protocol"/></td><td><s:property value="deployState"/></td></tr>
</s:iterator>
</table>
</body>
</html>
