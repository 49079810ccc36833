<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- addZonePortMapping.do: a port mapping of the zone being added or edited, posted to saveZonePortMapping.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Add port mapping</title></head>
<body>
<form method="post" action="saveZonePortMapping.do">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<table>
<tr><td>IP</td><td><input type="text" name="ipAddress"/></td></tr>
<tr><td>Port</td><td><input type="text" name="ipPort"/></td></tr>
<tr><td>Protocol</td><td><select name="protocol">
<s:iterator value="protocolTypeList"><option value="<s:property value="value"/>"<s:if test="value == protocol"> selected="selected"</s:if>><s:property value="label"/></option></s:iterator>
</select></td></tr>
</table>
<input type="submit" value="Save"/>
</form>
</body>
</html>
