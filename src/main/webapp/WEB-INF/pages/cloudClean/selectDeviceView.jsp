<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- CloudCleanConfigAction.selectDeviceView and addDevFlowConfig: the user's Anti-DDoS devices
     (deviceList) that the settings' flow thresholds can be given for (showConfigCloudClean.do's
     selectedJsonItems names them by deviceId) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>selectDeviceView</title></head>
<body>
<table id="deviceList">
  <tr><th>deviceId</th><th>name</th><th>ipAddress</th></tr>
  <s:iterator value="deviceList">
  <tr><td><s:property value="moId"/></td><td><s:property value="name"/></td><td><s:property value="ipAddress"/></td></tr>
  </s:iterator>
</table>
</body>
</html>
