<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- showCdnIpList.do: a device's proxy (CDN) IP list (cdnIpListForms, total) and its jobs; a row's delete
     names the entry by its first address (blacklistIps, an address as the delete's check reads it) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Proxy IP list</title></head>
<body>
<form action="showCdnIpList.do" method="get">
<input type="hidden" name="deviceId" value="<s:property value="deviceId"/>"/>
IP address <input type="text" name="ipAddress" value="<s:property value="ipAddress"/>"/>
<input type="submit" value="Search"/>
</form>
<p>Entries: <s:property value="total"/></p>
<table id="cdnIpListForms">
<tr><th>Id</th><th>IP address</th><th>Mask</th><th>Start IP</th><th>End IP</th><th>Deploy state</th><th></th></tr>
<s:iterator value="cdnIpListForms">
<tr><td><s:property value="pkid"/></td><td><s:property value="ipAddress"/></td><td><s:property value="mask"/></td>
<td><s:property value="startIp"/></td><td><s:property value="endIp"/></td><td><s:property value="deployState"/></td>
<td><form action="batchDeleteCdnIp.do" method="post"><input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="deviceId" value="<s:property value="deviceId"/>"/><input type="hidden" name="ids" value="<s:property value="pkid"/>"/>
<input type="hidden" name="blacklistIps" value="<s:property value="startIp"/>"/><input type="submit" value="Delete"/></form></td></tr>
</s:iterator>
</table>
<p><a href="addCdnIpList.do?deviceId=<s:property value="deviceId"/>">Add</a>
<a href="showImportCdnIpList.do?deviceId=<s:property value="deviceId"/>">Import</a>
<a href="exportCdnIpList.do?deviceId=<s:property value="deviceId"/>">Export</a></p>
<form action="deleteAllCdnIpList.do" method="post">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="deviceId" value="<s:property value="deviceId"/>"/>
<input type="submit" value="Delete all"/>
</form>
</body>
</html>
