<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- domainAuditTab.do: the domain tab of a device: its domain white list --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Domain white list</title></head>
<body>
<iframe src="showWhiteDomainList.do?deviceId=<s:property value="deviceId"/>" width="100%" height="400"></iframe>
</body>
</html>
