<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- viewBaselineData.do, viewBaselineDataOutBound.do: what a zone's baseline task learnt on a device of the zone (its collector's data), to apply with confBaselineData.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Baseline data</title></head>
<body>
<p>Task <s:property value="baseLineStudyForm.studyId"/> of zone <s:property value="baseLineStudyForm.zoneId"/>: <s:property value="startTime"/> to <s:property value="stopTime"/></p>
<form method="get" action="viewBaselineData.do">
<input type="hidden" name="baseLineStudyForm.zoneId" value="<s:property value="baseLineStudyForm.zoneId"/>"/>
<input type="hidden" name="baseLineStudyForm.studyId" value="<s:property value="baseLineStudyForm.studyId"/>"/>
<input type="hidden" name="direction" value="<s:property value="direction"/>"/>
Device: <select name="deviceIp"><s:iterator value="deviceList"><option value="<s:property value="value"/>"<s:if test="value == deviceIp"> selected="selected"</s:if>><s:property value="label"/></option></s:iterator></select>
<input type="submit" value="Query"/>
</form>
<table id="baselineData">
<tr><th>Item</th><th>Service</th><th>Current</th><th>Learnt</th><th>Suggested</th><th>Unit</th></tr>
<s:iterator value="gridList">
<tr><td><s:property value="policyItem"/></td><td><s:property value="serviceId"/></td><td><s:property value="nowValue"/></td><td><s:property value="baseValue"/></td><td><s:property value="voteValue"/></td><td><s:property value="paraUnit"/></td></tr>
</s:iterator>
</table>
</body>
</html>
