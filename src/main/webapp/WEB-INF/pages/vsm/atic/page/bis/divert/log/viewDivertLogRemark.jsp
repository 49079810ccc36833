<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- viewDivertLogRemark.do, viewOutboundDivertLogRemark.do: the remark of a divert log (logId) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>viewDivertLogRemark</title></head>
<body>
<p>log <s:property value="logId"/></p>
<pre id="divertLogRemark"><s:property value="divertLogRemark"/></pre>
</body>
</html>
