<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- showProgressImportPolicy.do: the progress of an import (getZoneProgressResult.do answers the percentage),
     its cancel (cancelImport.do) and its result (showImportResult.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Import progress</title></head>
<body>
<p><a href="getZoneProgressResult.do?progressBarId=<s:property value="progressBarId"/>">Progress</a>
<a href="showImportResult.do">Result</a></p>
<form action="cancelImport.do" method="post">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="progressBarId" value="<s:property value="progressBarId"/>"/>
<input type="hidden" name="importType" value="device"/>
<input type="submit" value="Cancel"/>
</form>
</body>
</html>
