<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- queryAbnormalDefence.do, abnormalConfig.do: the devices' global policies (abnormalMsgList, total), with
     the jobs of each device --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Abnormal defence</title></head>
<body>
<form action="queryAbnormalDefence.do" method="get">
Device name <input type="text" name="deviceName" value="<s:property value="deviceName"/>"/>
<input type="submit" value="Search"/>
</form>
<p>Devices: <s:property value="total"/></p>
<table id="abnormalMsgList">
<tr><th>Device</th><th>IP address</th><th>Enabled defences</th><th>Abnormal defence</th><th>Black list</th>
<th>White list</th><th>Proxy IP list</th><th>Domain white list</th><th>Filter</th><th>Last saved</th><th></th></tr>
<s:iterator value="abnormalMsgList">
<tr><td><s:property value="deviceName"/></td><td><s:property value="deviceIP"/></td><td><s:property value="params"/></td>
<td><s:property value="deployState"/></td><td><s:property value="blackDepState"/></td><td><s:property value="bypassDepState"/></td>
<td><s:property value="proxyIpDepState"/></td><td><s:property value="domainDeployState"/></td><td><s:property value="filterDepState"/></td>
<td><s:property value="recentSaveTime"/></td>
<td><a href="editAbnormalDefence.do?selectedDeviceIds=<s:property value="deviceId"/>">Edit</a>
<a href="blackAndWhiteTab.do?deviceId=<s:property value="deviceId"/>">Black and white lists</a>
<a href="domainAuditTab.do?deviceId=<s:property value="deviceId"/>">Domain white list</a>
<a href="httpCDNipTab.do?deviceId=<s:property value="deviceId"/>">Proxy IP list</a>
<a href="viewPartDeploy.do?deviceId=<s:property value="deviceId"/>">Changes</a>
<a href="viewDeployFailedReason.do?deviceId=<s:property value="deviceId"/>">Failures</a>
<a href="selectExportContentByDevice.do?idStr=<s:property value="deviceId"/>&amp;deviceIp=<s:property value="deviceIP"/>">Export</a>
<form action="doDeploy1.do" method="post"><input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="deviceId" value="<s:property value="deviceId"/>"/>
<input type="hidden" name="adminId" value="${sessionScope.currentUser.userID}"/><input type="submit" value="Deploy"/></form></td></tr>
</s:iterator>
</table>
<p><a href="showImportZoneByDev.do">Import by device</a> <a href="switchState.do">IP location</a>
<a href="reportState.do">Save configuration</a></p>
</body>
</html>
