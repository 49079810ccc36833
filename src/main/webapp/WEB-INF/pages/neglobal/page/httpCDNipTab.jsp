<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- httpCDNipTab.do: the proxy IP tab of a device: its proxy (CDN) IP list --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Proxy IP list</title></head>
<body>
<iframe src="showCdnIpList.do?deviceId=<s:property value="deviceId"/>" width="100%" height="400"></iframe>
</body>
</html>
