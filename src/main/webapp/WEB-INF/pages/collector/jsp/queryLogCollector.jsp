<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- SysLogCollectorAction.queryLogCollector: the collectors, their state and load --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Collectors</title></head>
<body>
<h1>Collectors</h1>
<table id="collectors">
  <tr><th>Id</th><th>Name</th><th>IP</th><th>Status</th><th>CPU</th><th>Memory</th></tr>
  <s:iterator value="pageList"><tr><td><s:property value="id"/></td><td><s:property value="name"/></td><td><s:property value="ipAddress"/></td><td><s:property value="status"/></td><td><s:property value="cpuUsed"/></td><td><s:property value="memoryUsed"/></td></tr></s:iterator>
</table>
</body>
</html>
