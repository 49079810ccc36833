<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- LogAction.sysLogDetail: the detail of an operation log entry (logDetail) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Operation log detail</title></head>
<body>
<pre id="logDetail"><s:property value="logDetail"/></pre>
</body>
</html>
