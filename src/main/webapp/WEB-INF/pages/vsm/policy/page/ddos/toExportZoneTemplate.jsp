<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- toExportZoneTemplate.do: the name under which a zone service's policies are kept as a template,
     posted to exportZoneTemplate.do with the service's form --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Keep as template</title></head>
<body>
<form method="post" action="exportZoneTemplate.do">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="deviceId" value="<s:property value="deviceId"/>"/>
<p>Template name: <input type="text" name="templateName"/></p>
<input type="submit" value="Save"/>
</form>
</body>
</html>
