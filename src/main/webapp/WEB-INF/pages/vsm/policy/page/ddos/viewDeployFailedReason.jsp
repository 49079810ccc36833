<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- viewDeployFailedReason.do: why a zone's deploy failed on its devices --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Deploy failures</title></head>
<body>
<table id="deployFailures">
<tr><th>Device</th><th>IP</th><th>Reason</th></tr>
<s:iterator value="deployFailedDataList">
<tr><td><s:property value="deviceName"/></td><td><s:property value="deviceIp"/></td><td><s:property value="errorMsgKey"/></td></tr>
</s:iterator>
</table>
</body>
</html>
