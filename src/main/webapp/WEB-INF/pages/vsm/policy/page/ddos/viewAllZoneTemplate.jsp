<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- viewAllZoneTemplate.do: a page of the zone templates; deleteZoneTemplate.do deletes one --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Zone templates</title></head>
<body>
<form method="get" action="viewAllZoneTemplate.do">
Name: <input type="text" name="templateName" value="<s:property value="templateName"/>"/>
<input type="submit" value="Query"/>
</form>
<p>Total: <span id="total"><s:property value="total"/></span></p>
<table id="zoneTemplates">
<tr><th>Id</th><th>Name</th><th>Protocol</th><th>Device type</th><th>Direction</th><th>Added</th><th>Description</th><th></th></tr>
<s:iterator value="zoneTemplates">
<tr><td><s:property value="pkid"/></td><td><s:property value="templateName"/></td><td><s:property value="protocol"/></td><td><s:property value="deviceType"/></td><td><s:property value="direction"/></td><td><s:property value="addTimeStr"/></td><td><s:property value="templateDesc"/></td>
<td><form method="post" action="deleteZoneTemplate.do"><input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/><input type="hidden" name="deleteIds" value="<s:property value="pkid"/>"/><input type="hidden" name="deleteServiceNames" value="<s:property value="templateName"/>"/><input type="submit" value="Delete"/></form></td></tr>
</s:iterator>
</table>
</body>
</html>
