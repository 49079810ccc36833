<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- switchState.do: starts or stops the IP location statistics of devices (selectedDeviceIds: moids separated
     by ';'); the result per device: viewSwitchResult.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>IP location</title></head>
<body>
<form action="startIpLocation.do" method="post">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
Devices <input type="text" name="selectedDeviceIds" value="<s:property value="selectedDeviceIds"/>"/>
<input type="submit" value="Start"/>
</form>
<form action="stopIpLocation.do" method="post">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
Devices <input type="text" name="selectedDeviceIds" value="<s:property value="selectedDeviceIds"/>"/>
<input type="submit" value="Stop"/>
</form>
<p><a href="viewSwitchResult.do">Result</a></p>
</body>
</html>
