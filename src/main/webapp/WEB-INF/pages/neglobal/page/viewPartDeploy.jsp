<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- viewPartDeploy.do: what changed on a device since its last deploy (deployPartDataList) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Changes not deployed</title></head>
<body>
<table id="deployPartDataList">
<tr><th>Device</th><th>Item</th><th>Change</th></tr>
<s:iterator value="deployPartDataList">
<tr><td><s:property value="deviceName"/></td><td><s:property value="itemName"/></td><td><s:property value="modifyDetail"/></td></tr>
</s:iterator>
</table>
</body>
</html>
