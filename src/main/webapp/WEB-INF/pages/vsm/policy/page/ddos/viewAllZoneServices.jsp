<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- viewAllZoneServices.do (inbound) and viewOutboundZoneServices.do (outbound): a page of a zone's
     services on the devices the user holds, queried again by the action that rendered it;
     deleteZoneServices.do deletes one --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Zone services</title></head>
<body>
<form method="get" action="<s:if test="#request['struts.actionMapping'].name == 'viewOutboundZoneServices'">viewOutboundZoneServices.do</s:if><s:else>viewAllZoneServices.do</s:else>">
<input type="hidden" name="zoneId" value="<s:property value="zoneId"/>"/>
Name: <input type="text" name="queryServiceName" value="<s:property value="queryServiceName"/>"/>
Protocol: <select name="queryProtocolType"><option value="ALL">ALL</option>
<s:iterator value="protocolTypeList"><option value="<s:property value="value"/>"><s:property value="label"/></option></s:iterator>
</select>
<input type="submit" value="Query"/>
</form>
<p>Total: <span id="total"><s:property value="total"/></span></p>
<table id="zoneServices">
<tr><th>Id</th><th>Name</th><th>Protocol</th><th>Ports</th><th>Device</th><th>Description</th><th></th></tr>
<s:iterator value="zoneServices">
<tr><td><s:property value="pkid"/></td><td><s:property value="serviceName"/></td><td><s:property value="protocol"/></td><td><s:property value="portList"/></td><td><s:property value="deviceName"/></td><td><s:property value="description"/></td>
<td><form method="post" action="deleteZoneServices.do"><input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/><input type="hidden" name="zoneId" value="<s:property value="zoneId"/>"/><input type="hidden" name="deleteServiceIds" value="<s:property value="pkid"/>"/><input type="hidden" name="deleteServiceNames" value="<s:property value="serviceName"/>"/><input type="submit" value="Delete"/></form></td></tr>
</s:iterator>
</table>
</body>
</html>
