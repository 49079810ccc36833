<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- reportState.do: saves the configuration of devices (selectedDeviceIds: moids separated by ';'); the result
     per device: viewSaveResult.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Save configuration</title></head>
<body>
<form action="doSaveConfig.do" method="post">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
Devices <input type="text" name="selectedDeviceIds" value="<s:property value="selectedDeviceIds"/>"/>
<input type="submit" value="Save"/>
</form>
<p><a href="viewSaveResult.do">Result</a></p>
</body>
</html>
