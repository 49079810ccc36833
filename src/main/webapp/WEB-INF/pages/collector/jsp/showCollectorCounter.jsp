<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- SysLogCollectorAction.showCollectorCounter: the counters the collector reports --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Collector counters</title></head>
<body>
<h1>Collector counters</h1>
<table>
  <tr><th>colName</th><td id="colName"><s:property value="colName"/></td></tr>
  <tr><th>collectorIp</th><td id="collectorIp"><s:property value="collectorIp"/></td></tr>
</table>
<table id="counters">
  <s:iterator value="probeList"><tr><td><s:property value="label"/></td><td><s:property value="value"/></td></tr></s:iterator>
</table>
</body>
</html>
