<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- pagingIncludeVpn.do, pagingExcludeVpn.do: a page of a zone's VPNs of its devices (vpnType 1
     included, synced from the devices by syncIncludeVpn.do; 2 excluded, added by saveExcludeVpn.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Zone VPNs</title></head>
<body>
<p>Total: <span id="total"><s:property value="total"/></span></p>
<table id="vpns">
<tr><th>Id</th><th>Device</th><th>VPN</th><th>IP/mask</th><th>Type</th></tr>
<s:iterator value="includeVpnList != null ? includeVpnList : excludeVpnList">
<tr><td><s:property value="id"/></td><td><s:property value="deviceName"/></td><td><s:property value="vpnName"/></td><td><s:property value="ipMask"/></td><td><s:property value="vpnType"/></td></tr>
</s:iterator>
</table>
</body>
</html>
