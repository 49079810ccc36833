<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- viewDeployFailedReason.do: why a device's last deploy failed (deployFailedDataList) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Deploy failures</title></head>
<body>
<table id="deployFailedDataList">
<tr><th>Device</th><th>Reason</th></tr>
<s:iterator value="deployFailedDataList">
<tr><td><s:property value="deviceName"/></td><td><s:property value="errorMsgKey"/></td></tr>
</s:iterator>
</table>
</body>
</html>
