<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- selectExportContent.do (by zone) and selectExportContentByDevice.do (by device): what to export;
     the zones' export goes to showProgressExportPolicy.do, whose page calls exportByZone.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Export content</title></head>
<body>
<form method="post" action="showProgressExportPolicy.do">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="idStr" value="<s:property value="idStr"/>"/>
<input type="hidden" name="dimension" value="<s:property value="dimension"/>"/>
<ul id="contents">
<s:iterator value="selectExportContentList != null ? selectExportContentList : selectExportContentByDeviceList">
<li><input type="checkbox" name="exportContentStr" value="<s:property value="label"/>" checked="checked"/> <s:property value="value"/></li>
</s:iterator>
</ul>
<table id="devices">
<tr><th></th><th>Device</th><th>IP</th><th>Group</th></tr>
<s:iterator value="devicesAndGroups">
<tr><td><input type="checkbox" name="deviceIdStr" value="<s:property value="id"/>"/></td><td><s:property value="deviceName"/></td><td><s:property value="ipAddress"/></td><td><s:property value="defGroupName"/></td></tr>
</s:iterator>
</table>
<input type="submit" value="Export"/>
</form>
</body>
</html>
