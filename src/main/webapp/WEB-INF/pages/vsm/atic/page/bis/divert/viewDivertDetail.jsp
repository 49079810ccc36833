<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- viewDivertDetail.do (OutboundDivertTacticsAction): the detail of the anomaly (nfaId) that a diversion came from --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>viewDivertDetail</title></head>
<body>
<p>nfaId <s:property value="nfaId"/></p>
<pre id="divertDetail"><s:property value="divertDetail"/></pre>
</body>
</html>
