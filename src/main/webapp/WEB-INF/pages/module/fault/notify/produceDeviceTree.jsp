<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- produceDeviceTree.do: the device types of the create wizard's tree, as the XML the action leaves --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Device types</title></head>
<body>
<pre id="xmlResult"><s:property value="#request.xmlResult"/></pre>
</body>
</html>
