<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- showImportBlackList.do: imports a device's black list from a CSV file (its template: downLoadTemplate.do);
     posts importBlackList.do, which answers "success" or "failure" (the failures: batchOper.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Import the black list</title></head>
<body>
<form action="importBlackList.do" method="post" enctype="multipart/form-data">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="deviceId" value="<s:property value="deviceId"/>"/>
File <input type="file" name="fileName"/> its name <input type="text" name="iplistFileName"/>
<input type="submit" value="Import"/>
</form>
<p><a href="downLoadTemplate.do?downFileName=newIpBlacklist.xls">Template</a></p>
</body>
</html>
