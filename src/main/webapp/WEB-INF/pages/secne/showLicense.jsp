<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- LicenseAction.showLicense: the defence licences synchronized from the devices --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Device licences</title></head>
<body>
<h1>Device licences</h1>
<table id="licenses">
  <tr><th>Licence</th><th>Bandwidth</th><th>Expires</th><th>Switches left</th></tr>
  <s:iterator value="list"><tr><td><s:property value="licenseNumber"/></td><td><s:property value="defenseBindwidth"/></td><td><s:property value="expirationDate"/></td><td><s:property value="remainingNumber"/></td></tr></s:iterator>
</table>
</body>
</html>
