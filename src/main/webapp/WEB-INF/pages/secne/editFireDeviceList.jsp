<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- ManageProtocalAction.editFireDeviceList: the devices that can join a cluster --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Devices to choose</title></head>
<body>
<h1>Devices to choose</h1>
<table id="devices">
  <s:iterator value="fireDeviceList"><tr><td><s:property value="moId"/></td><td><s:property value="name"/></td><td><s:property value="ipAddress"/></td></tr></s:iterator>
</table>
</body>
</html>
