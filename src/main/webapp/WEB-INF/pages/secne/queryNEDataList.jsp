<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- SecNEListAction.queryNEDataList: a page of the devices (search by simpleSystemName) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Devices</title></head>
<body>
<h1>Devices</h1>
<p>Total: <span id="total"><s:property value="total"/></span></p>
<table id="devices">
  <tr><th>Id</th><th>Name</th><th>IP</th><th>Model</th><th>Version</th><th>Status</th></tr>
  <s:iterator value="list"><tr><td><s:property value="moId"/></td><td><s:property value="name"/></td><td><s:property value="ipAddress"/></td><td><s:property value="deviceModel"/></td><td><s:property value="version"/></td><td><s:property value="status"/></td></tr></s:iterator>
</table>
</body>
</html>
