<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- PacketTaskAction.loadDeviceByPcapType: the devices that the add page's device window offers for a capture
     type (less those already chosen, deviceIdList); a device's VPNs are chosen in selectDeviceVpn.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>loadDeviceByPcapType</title></head>
<body>
<table id="deviceList">
  <tr><th>moId</th><th>name</th><th>ipAddress</th><th>deviceModel</th><th>ddosType</th><th>version</th></tr>
  <s:iterator value="firewallList">
  <tr>
    <td><a href="<s:url value='/atic/business/selectDeviceVpn.do'><s:param name='deviceId' value='moId'/></s:url>"><s:property value="moId"/></a></td>
    <td><s:property value="name"/></td><td><s:property value="ipAddress"/></td><td><s:property value="deviceModel"/></td>
    <td><s:property value="ddosType"/></td><td><s:property value="version"/></td>
  </tr>
  </s:iterator>
</table>
</body>
</html>
