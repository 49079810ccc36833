<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- PacketTaskAction.selectDeviceVpn: the VPNs of a device, the one chosen (deviceVpn) marked --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>selectDeviceVpn</title></head>
<body>
<p>deviceId <s:property value="deviceId"/> total <span id="total"><s:property value="total"/></span></p>
<table id="vpnList">
  <tr><th>id</th><th>vname</th><th>isSelect</th></tr>
  <s:iterator value="vpnForms">
  <tr><td><s:property value="id"/></td><td><s:property value="vname"/></td><td><s:property value="isSelect"/></td></tr>
  </s:iterator>
</table>
</body>
</html>
