<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- addDdosDevice.do: the online Anti-DDoS devices an NP filter may go to, less those it has (deviceIdList) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Devices</title></head>
<body>
<table id="devices">
<tr><th>Id</th><th>Name</th><th>IP</th></tr>
<s:iterator value="aticDdosDeviceList">
<tr><td><s:property value="moId"/></td><td><s:property value="name"/></td><td><s:property value="ipAddress"/></td></tr>
</s:iterator>
</table>
</body>
</html>
