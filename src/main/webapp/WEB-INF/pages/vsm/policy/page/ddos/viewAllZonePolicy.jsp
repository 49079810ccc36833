<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- viewAllZonePolicy.do (viewAllZonePolicys.do): a page of the zones with their defence policies' states; a zone's policy opens at viewServZonePolicy.do, its failed deploys at viewDeployFailedReason.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Zone policies</title></head>
<body>
<form method="get" action="viewAllZonePolicy.do">
Name: <input type="text" name="zoneName" value="<s:property value="zoneName"/>"/>
IP: <input type="text" name="zoneIp" value="<s:property value="zoneIp"/>"/>
Deploy state: <select name="zoneDeployState"><s:iterator value="deployStateList"><option value="<s:property value="value"/>"<s:if test="value == zoneDeployState"> selected="selected"</s:if>><s:property value="label"/></option></s:iterator></select>
<input type="submit" value="Query"/>
</form>
<p>Total: <span id="total"><s:property value="total"/></span></p>
<table id="zonePolicies">
<tr><th>Id</th><th>Name</th><th>Devices</th><th>Deploy state</th><th>Abnormal state</th><th>Baseline</th><th>Service learning</th><th>Diversion</th></tr>
<s:iterator value="zoneDdosPolicy">
<tr><td><s:property value="zoneId"/></td><td><a href="viewServZonePolicy.do?zoneId=<s:property value="zoneId"/>"><s:property value="zoneName"/></a></td><td><s:property value="deviceNames"/></td><td><a href="viewDeployFailedReason.do?zoneId=<s:property value="zoneId"/>"><s:property value="deployState"/></a></td><td><s:property value="abnormalState"/></td><td><s:property value="baseLineState"/></td><td><s:property value="serviceLearnState"/></td><td><s:property value="divertState"/></td></tr>
</s:iterator>
</table>
</body>
</html>
