<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- SyslogLinkageAction.viewSyslogDetail: the whole syslog line of a device's anomaly log (syslogDetail) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Syslog linkage detail</title></head>
<body>
<h1>Syslog linkage detail</h1>
<pre id="syslogDetail"><s:property value="syslogDetail"/></pre>
</body>
</html>
