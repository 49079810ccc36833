<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- ManageProtocalAction.editClusterDevices: the devices of the cluster --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Cluster devices</title></head>
<body>
<h1>Cluster devices</h1>
<table id="devices">
  <s:iterator value="existList"><tr><td><s:property value="moId"/></td><td><s:property value="name"/></td><td><s:property value="ipAddress"/></td></tr></s:iterator>
</table>
</body>
</html>
