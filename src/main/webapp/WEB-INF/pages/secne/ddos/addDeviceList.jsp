<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- DdosDeviceAction.addDeviceList: the Anti-DDoS and router devices that can be chosen --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Devices to choose</title></head>
<body>
<h1>Devices to choose</h1>
<table id="devices">
  <tr><th>Name</th><th>IP</th><th>Type</th><th>Status</th></tr>
  <s:iterator value="firewallList"><tr><td><s:property value="name"/></td><td><s:property value="ipAddress"/></td><td><s:property value="deviceType"/></td><td><s:property value="status"/></td></tr></s:iterator>
</table>
</body>
</html>
