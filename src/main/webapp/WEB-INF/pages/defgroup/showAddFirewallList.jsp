<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- DefendGroupAction.showAddFirewallList: the devices that can join the group (addToFirewallList.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Devices to add</title></head>
<body>
<h1>Devices to add</h1>
<table id="devices">
  <s:iterator value="firewallList"><tr><td><s:property value="moId"/></td><td><s:property value="name"/></td><td><s:property value="ipAddress"/></td></tr></s:iterator>
</table>
</body>
</html>
