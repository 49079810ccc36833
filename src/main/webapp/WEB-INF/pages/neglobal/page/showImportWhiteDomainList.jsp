<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- showImportWhiteDomainList.do: imports a device's domain white list from a CSV file (its template:
     downLoadTemplate.do); posts importDomainWhiteList.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Import the domain white list</title></head>
<body>
<form action="importDomainWhiteList.do" method="post" enctype="multipart/form-data">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="deviceId" value="<s:property value="deviceId"/>"/>
File <input type="file" name="domainFileName"/> its name <input type="text" name="domainListFileName"/>
<input type="submit" value="Import"/>
</form>
<p><a href="downLoadTemplate.do?downFileName=domainWhite.xls">Template</a></p>
</body>
</html>
