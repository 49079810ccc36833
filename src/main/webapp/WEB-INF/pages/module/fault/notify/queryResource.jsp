<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- queryResource.do: one page of a rule's objects (the user's own, and the system's) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Objects of a notification rule</title></head>
<body>
<p id="total"><s:property value="total"/></p>
<table id="resourceList">
<s:iterator value="resourceList"><tr><td><s:property value="id"/></td><td><s:property value="alarmSource"/></td><td><s:property value="moName"/></td>
<td><s:property value="moIp"/></td><td><s:property value="moMainType"/></td><td><s:property value="moSubType"/></td></tr></s:iterator>
</table>
</body>
</html>
