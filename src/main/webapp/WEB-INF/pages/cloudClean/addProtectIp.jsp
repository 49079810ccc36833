<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- CloudCleanAction.addProtectIp: the form of a protected address (address/mask, a mask of 16 to 24) and
     the ids of its re-injection devices (comma-separated, see selectCleanDeviceView.do), saved by
     saveProtectIp.do (writes success, exist, 574001, error or failed) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>addProtectIp</title></head>
<body>
<form method="post" action="<s:url value='/atic/business/saveProtectIp.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  ipMask <input type="text" name="ipMask">
  reInjectDeviceId <input type="text" name="reInjectDeviceId">
  <input type="submit" value="save">
</form>
<a href="<s:url value='/atic/business/selectCleanDeviceView.do'/>">devices</a>
</body>
</html>
