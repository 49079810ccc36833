<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- viewCopyDefaultService.do: the zone's other devices that a device's default service can be copied
     to, posted to copyDefaultService.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Copy default service</title></head>
<body>
<form method="post" action="copyDefaultService.do">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="zoneId" value="<s:property value="zoneId"/>"/>
<input type="hidden" name="devId" value="<s:property value="devId"/>"/>
<table id="devices">
<tr><th></th><th>Device</th><th>IP</th><th>State</th><th>VPN</th><th>Group</th></tr>
<s:iterator value="devicesAndGroups">
<tr><td><input type="checkbox" name="selDevIps" value="<s:property value="ipAddress"/>"/></td><td><s:property value="deviceName"/></td><td><s:property value="ipAddress"/></td><td><s:property value="deviceStateVal"/></td><td><s:property value="deviceVpn"/></td><td><s:property value="defGroupName"/></td></tr>
</s:iterator>
</table>
<input type="submit" value="Copy"/>
</form>
</body>
</html>
