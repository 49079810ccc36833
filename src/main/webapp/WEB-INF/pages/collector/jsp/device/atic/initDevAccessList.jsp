<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- SysDeviceAccessAction.initDevAccessList: the devices whose logs the collector takes (add: showUnAccessDeviceSysDeviceAccess.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Devices of the collector</title></head>
<body>
<h1>Devices of the collector</h1>
<table>
  <tr><th>colId</th><td id="colId"><s:property value="colId"/></td></tr>
</table>
<table id="devices">
  <tr><th>Id</th><th>Name</th><th>IP</th></tr>
  <s:iterator value="devAccesList"><tr><td><s:property value="moId"/></td><td><s:property value="name"/></td><td><s:property value="ipAddress"/></td></tr></s:iterator>
</table>
</body>
</html>
