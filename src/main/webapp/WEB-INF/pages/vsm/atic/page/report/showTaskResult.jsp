<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- ReportTaskAction.showTaskResult: the runs of a report task (its reports, when each ran, how long it
     took, state 0 done, 1 failed, 2 running, and the failure's text) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>showTaskResult</title></head>
<body>
<p>taskName <span id="taskName"><s:property value="taskName"/></span></p>
<table id="taskLog">
  <tr><th>pkId</th><th>reportName</th><th>runTime</th><th>costTime</th><th>state</th><th>resultInfo</th></tr>
  <s:iterator value="taskLog">
  <tr><td><s:property value="pkId"/></td><td><s:property value="reportName"/></td><td><s:property value="runTime"/></td>
    <td><s:property value="costTime"/></td><td><s:property value="state"/></td><td><s:property value="resultInfo"/></td></tr>
  </s:iterator>
</table>
</body>
</html>
