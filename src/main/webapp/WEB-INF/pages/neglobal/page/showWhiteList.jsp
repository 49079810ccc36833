<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- showWhiteList.do: a device's white list, as address blocks (whitelistIpForms, result listNew) or, on the
     devices before V5R1C20, as addresses (gloWhiteListFormList, result list); total; the list's jobs (an address
     block's delete in its row) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>White list</title></head>
<body>
<form action="showWhiteList.do" method="get">
<input type="hidden" name="deviceId" value="<s:property value="deviceId"/>"/>
IP address <input type="text" name="whitelistIp" value="<s:property value="whitelistIp"/>"/>
<input type="submit" value="Search"/>
</form>
<p>Entries: <s:property value="total"/></p>
<s:set var="device" value="deviceId"/>
<table id="whitelist">
<tr><th>Id</th><th>IP address</th><th>Mask</th><th>Start IP</th><th>End IP</th><th>Deploy state</th><th></th></tr>
<s:iterator value="whitelistIpForms">
<tr><td><s:property value="pkid"/></td><td><s:property value="whitelistIp"/></td><td><s:property value="intMask"/></td>
<td><s:property value="startIp"/></td><td><s:property value="endIp"/></td><td></td>
<td><form action="deleteBathWhiteListIp.do" method="post"><input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="deviceId" value="<s:property value="#device"/>"/><input type="hidden" name="pkids" value="<s:property value="pkid"/>"/>
<input type="submit" value="Delete"/></form></td></tr>
</s:iterator>
<s:iterator value="gloWhiteListFormList">
<tr><td><s:property value="wid"/></td><td><s:property value="whitelistIp"/></td><td><s:property value="mask"/></td>
<td><s:property value="startIp"/></td><td><s:property value="endIp"/></td><td><s:property value="deployState"/></td></tr>
</s:iterator>
</table>
<p><a href="addWhiteList.do?deviceId=<s:property value="deviceId"/>">Add</a>
<a href="showImportWhiteList.do?deviceId=<s:property value="deviceId"/>">Import</a>
<a href="exportWhiteList.do?deviceId=<s:property value="deviceId"/>">Export</a></p>
<form action="deleteAllWhiteListIp.do" method="post">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="deviceId" value="<s:property value="deviceId"/>"/>
<input type="submit" value="Delete all"/>
</form>
</body>
</html>
