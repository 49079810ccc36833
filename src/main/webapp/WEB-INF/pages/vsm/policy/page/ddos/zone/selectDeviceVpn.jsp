<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- zoneSelectDeviceVpn.do: the VPNs of a device (the one the zone uses is selected) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Device VPNs</title></head>
<body>
<p>Total: <span id="total"><s:property value="total"/></span></p>
<table id="vpns">
<tr><th>Name</th><th>Selected</th></tr>
<s:iterator value="vpnForms">
<tr><td><s:property value="vname"/></td><td><s:property value="isSelect"/></td></tr>
</s:iterator>
</table>
</body>
</html>
