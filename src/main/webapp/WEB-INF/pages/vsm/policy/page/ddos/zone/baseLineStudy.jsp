<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- baseLineStudy.do: the baseline learning of the selected zones, posted to startBaselineTaskBatch.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Baseline learning</title></head>
<body>
<p>Zones selected: <s:property value="baseLineStudyFormBatch.zoneSelectedNum"/>, learning already:
<span id="started"><s:property value="baseLineStudyFormBatch.startedBaselineZoneNum"/></span></p>
<form method="post" action="startBaselineTaskBatch.do">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="zoneIds" value="<s:property value="baseLineStudyFormBatch.zoneIds"/>"/>
<table>
<tr><td>Start</td><td><input type="text" name="baseLineStudyFormBatch.startTime" value="<s:property value="baseLineStudyFormBatch.startTime"/>"/></td></tr>
<tr><td>End</td><td><input type="text" name="newEndTime"/></td></tr>
<tr><td>Cycle (days)</td><td><input type="text" name="baseLineStudyFormBatch.cyc" value="<s:property value="baseLineStudyFormBatch.cyc"/>"/></td></tr>
<tr><td>History factor</td><td><input type="text" name="baseLineStudyFormBatch.historyHeft" value="<s:property value="baseLineStudyFormBatch.historyHeft"/>"/></td></tr>
<tr><td>Apply by itself</td><td><select name="baseLineStudyFormBatch.autoInure"><option value="false">no</option><option value="true">yes</option></select></td></tr>
<tr><td>Effect</td><td><select name="baseLineStudyFormBatch.effectMode">
<s:iterator value="effectModeList"><option value="<s:property value="key"/>"><s:property value="label"/></option></s:iterator>
</select></td></tr>
</table>
<input type="submit" value="Start"/>
</form>
</body>
</html>
