<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- showMutliBaseline.do: the baseline tasks of a zone (or of all zones); addBaselineTask.do adds one, viewBaselineTaskConfig.do edits one, startBaselineTask.do, stopBaselineTask.do and deleteBaselineTask.do take them as studyIds --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Baseline tasks</title></head>
<body>
<p>Total: <span id="total"><s:property value="total"/></span></p>
<table id="baselineTasks">
<tr><th>Task</th><th>Zone</th><th>Name</th><th>Status</th><th>Start</th><th>End</th><th>Stopped</th><th>Cycle</th><th>Apply by itself</th></tr>
<s:iterator value="zoneBaseLineStudyFormList">
<tr><td><s:property value="studyId"/></td><td><s:property value="zoneName"/></td><td><s:property value="name"/></td><td><s:property value="status"/></td><td><s:property value="newStartTime"/></td><td><s:property value="newEndTime"/></td><td><s:property value="stopTime"/></td><td><s:property value="cyc"/></td><td><s:property value="autoInure"/></td></tr>
</s:iterator>
</table>
</body>
</html>
