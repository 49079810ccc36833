<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- addDevice.do: the devices a filter of a device type may go to, less those it has (deviceIdList) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Devices</title></head>
<body>
<form method="get" action="addDevice.do">
<input type="hidden" name="deviceType" value="<s:property value="deviceType"/>"/>
<input type="hidden" name="deviceIdList" value="<s:property value="deviceIdList"/>"/>
Name or IP: <input type="text" name="neName" value="<s:property value="neName"/>"/>
<input type="submit" value="Query"/>
</form>
<table id="devices">
<tr><th>Id</th><th>Name</th><th>IP</th><th>State</th></tr>
<s:iterator value="deviceList">
<tr><td><s:property value="moId"/></td><td><s:property value="name"/></td><td><s:property value="ipAddress"/></td><td><s:property value="deviceStateVal"/></td></tr>
</s:iterator>
</table>
</body>
</html>
