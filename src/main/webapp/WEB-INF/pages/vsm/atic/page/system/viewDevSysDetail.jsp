<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- DevSyslogAction.viewDevSysDetail: the whole syslog line of a device's log (devSysDetail) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Device syslog detail</title></head>
<body>
<h1>Device syslog detail</h1>
<pre id="devSysDetail"><s:property value="devSysDetail"/></pre>
</body>
</html>
