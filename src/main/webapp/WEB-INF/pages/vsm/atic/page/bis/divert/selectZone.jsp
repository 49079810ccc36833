<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- the zones to choose from: getZoneByDevId.do, queryAllZone.do, queryConnectZoneByDevId.do (by the device
     selDev, source), getZoneForDivertLog.do, getZoneForOutboundDivertLog.do (all the user's zones); a page of
     them (queryZoneFormList, total) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>selectZone</title></head>
<body>
<p>total <span id="total"><s:property value="total"/></span></p>
<table id="zoneList">
  <tr><th>id</th><th>name</th><th>description</th></tr>
  <s:iterator value="queryZoneFormList">
  <tr>
    <td><s:property value="zoneId"/></td>
    <td><s:property value="zoneName"/></td>
    <td><s:property value="zoneDesc"/></td>
  </tr>
  </s:iterator>
</table>
</body>
</html>
