<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- selectExportContent.do (by zone) and selectExportContentByDevice.do (by device): what to export;
     the zones' export job exportByZone.do takes the contents as one comma-separated string
     (exportContentStr), the devices as ids each followed by a comma (deviceIdStr, empty for all) and
     a progress id made here (the time in milliseconds); it writes export/policy-zone.xml, which
     downloadNameFile.do?downFileName= that name downloads (once) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Export content</title></head>
<body>
<jsp:useBean id="now" class="java.util.Date"/>
<form method="post" action="exportByZone.do">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="idStr" value="<s:property value="idStr"/>"/>
<input type="hidden" name="dimension" value="<s:property value="dimension"/>"/>
<input type="hidden" name="exportTag" value="export"/>
<input type="hidden" name="progressBarId" value="${now.time}"/>
<ul id="contents">
<s:iterator value="selectExportContentList != null ? selectExportContentList : selectExportContentByDeviceList">
<li><s:property value="label"/>: <s:property value="value"/></li>
</s:iterator>
</ul>
<p>Contents: <input type="text" name="exportContentStr" value="<s:iterator value="selectExportContentList != null ? selectExportContentList : selectExportContentByDeviceList" status="st"><s:if test="!#st.first">,</s:if><s:property value="label"/></s:iterator>"/></p>
<table id="devices">
<tr><th>Id</th><th>Device</th><th>IP</th><th>Group</th></tr>
<s:iterator value="devicesAndGroups">
<tr><td><s:property value="id"/></td><td><s:property value="deviceName"/></td><td><s:property value="ipAddress"/></td><td><s:property value="defGroupName"/></td></tr>
</s:iterator>
</table>
<p>Devices: <input type="text" name="deviceIdStr" value="<s:iterator value="devicesAndGroups"><s:property value="id"/>,</s:iterator>"/></p>
<input type="submit" value="Export"/>
</form>
<form method="get" action="downloadNameFile.do">
file <input type="text" name="downFileName" value="policy-zone.xml"/>
<input type="submit" value="download"/>
</form>
</body>
</html>
