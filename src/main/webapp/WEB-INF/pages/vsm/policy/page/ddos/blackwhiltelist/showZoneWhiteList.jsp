<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- showZoneWhiteList.do: a page of a zone's white list (the entries added on this page, kept until the
     zone's policy is saved, come first) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Zone white list</title></head>
<body>
<p>Total: <span id="total"><s:property value="total"/></span></p>
<table id="zoneWhiteList">
<tr><th>Id</th><th>IP</th><th>Mask</th><th>Deploy state</th></tr>
<s:iterator value="zoneBlackWhitelistIpFormsList">
<tr><td><s:property value="pkid"/></td><td><s:property value="ipAddress"/></td><td><s:property value="mask"/></td><td><s:property value="deployState"/></td></tr>
</s:iterator>
</table>
</body>
</html>
