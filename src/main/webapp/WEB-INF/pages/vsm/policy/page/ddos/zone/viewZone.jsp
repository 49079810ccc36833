<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- viewZone.do: a zone (its contact fields masked), its IPs and port mappings --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Zone</title></head>
<body>
<h1>Zone <s:property value="zoneInfoForm.zoneName"/></h1>
<table id="zoneInfo">
<tr><td>Id</td><td><s:property value="zoneInfoForm.zoneId"/></td></tr>
<tr><td>Description</td><td><s:property value="zoneInfoForm.zoneDesc"/></td></tr>
<tr><td>Type</td><td><s:property value="combTypeDisplay"/></td></tr>
<tr><td>Industry</td><td><s:property value="industryDisplay"/></td></tr>
<tr><td>Contact</td><td><s:property value="zoneInfoForm.contact"/></td></tr>
<tr><td>Telephone</td><td><s:property value="zoneInfoForm.telephone"/></td></tr>
<tr><td>Mobile</td><td><s:property value="zoneInfoForm.mobile"/></td></tr>
<tr><td>Email</td><td><s:property value="zoneInfoForm.email"/></td></tr>
<tr><td>Post code</td><td><s:property value="zoneInfoForm.post"/></td></tr>
<tr><td>Address</td><td><s:property value="zoneInfoForm.address"/></td></tr>
<tr><td>Remark</td><td><s:property value="zoneInfoForm.remark" escapeHtml="false"/></td></tr>
</table>
<h2>IPs</h2>
<table id="zoneIps">
<tr><th>IP</th><th>Mask</th><th>Start</th><th>End</th><th>Excluded</th></tr>
<s:iterator value="zoneInfoForm.zoneListIpFormList">
<tr><td><s:property value="zoneIp"/></td><td><s:property value="intMask"/></td><td><s:property value="startIp"/></td><td><s:property value="endIp"/></td><td><s:property value="ipType"/></td></tr>
</s:iterator>
</table>
<h2>Port mappings</h2>
<table id="zonePortMaps">
<tr><th>IP</th><th>Port</th><th>Protocol</th></tr>
<s:iterator value="zoneInfoForm.zonePortMapFormList">
<tr><td><s:property value="ipAddress"/></td><td><s:property value="ipPort"/></td><td><s:property value="protocol"/></td></tr>
</s:iterator>
</table>
</body>
</html>
