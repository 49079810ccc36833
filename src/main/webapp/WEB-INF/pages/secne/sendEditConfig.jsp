<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- ManageProtocalAction.sendEditConfig: the device whose protocols are edited --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Device protocols</title></head>
<body>
<h1>Device protocols</h1>
<table>
  <tr><th>moid</th><td id="moid"><s:property value="moid"/></td></tr>
  <tr><th>deviceName</th><td id="deviceName"><s:property value="deviceName"/></td></tr>
  <tr><th>ipAddress</th><td id="ipAddress"><s:property value="ipAddress"/></td></tr>
  <tr><th>deviceType</th><td id="deviceType"><s:property value="deviceType"/></td></tr>
  <tr><th>hasTel</th><td id="hasTel"><s:property value="hasTel"/></td></tr>
</table>
</body>
</html>
