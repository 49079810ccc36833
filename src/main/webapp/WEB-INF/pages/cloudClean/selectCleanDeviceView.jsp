<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- CloudCleanConfigAction.selectCleanDeviceView: the user's cleaning devices (cleanDeviceList), which a
     protected address takes as its re-injection devices (addProtectIp.do's reInjectDeviceId) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>selectCleanDeviceView</title></head>
<body>
<table id="cleanDeviceList">
  <tr><th>deviceId</th><th>name</th><th>ipAddress</th></tr>
  <s:iterator value="cleanDeviceList">
  <tr><td><s:property value="moId"/></td><td><s:property value="name"/></td><td><s:property value="ipAddress"/></td></tr>
  </s:iterator>
</table>
</body>
</html>
