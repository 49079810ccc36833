<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- CloudCleanAction.viewDetail: a device (deviceId, deviceName, deviceIp), its current inflow and its
     threshold from the settings, and its top addresses by flow as its collector reports them
     (deviceIpTopNList) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>viewDetail</title></head>
<body>
<table id="device">
  <tr><th>deviceId</th><td><s:property value="deviceId"/></td></tr>
  <tr><th>deviceName</th><td><s:property value="deviceName"/></td></tr>
  <tr><th>deviceIp</th><td><s:property value="deviceIp"/></td></tr>
  <tr><th>inflow</th><td><s:property value="inflow"/></td></tr>
  <tr><th>threshold</th><td><s:property value="threshold"/></td></tr>
</table>
<table id="deviceIpTopNList">
  <tr><th>index</th><th>ipAddr</th><th>inFlow</th></tr>
  <s:iterator value="deviceIpTopNList">
  <tr><td><s:property value="index"/></td><td><s:property value="ipAddr"/></td><td><s:property value="inFlow"/></td></tr>
  </s:iterator>
</table>
</body>
</html>
