<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- editZoneAlarmRule.do: a zone's alarm rules of each severity, posted to saveFaultSeverityRule.do (the diversion actions as diversionAction "critical,major,minor,warning", the rules' switches as ruleCheckStatus, five a severity) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Zone alarm rules</title></head>
<body>
<h1>Alarm rules of zone <s:property value="zoneInfoForm.zoneName"/></h1>
<form method="post" action="saveFaultSeverityRule.do">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="zoneId" value="<s:property value="zoneId"/>"/>
<input type="hidden" name="direction" value="<s:property value="direction"/>"/>
<table id="rules">
<tr><th>Severity</th><th>Inbound Mbps</th><th>Inbound pps</th><th>Current connections</th><th>New connections</th><th>Duration</th><th>Diversion</th></tr>
<s:iterator value="#{'critical':faultSeverityRuleForm.criticalRule,'major':faultSeverityRuleForm.majorRule,'minor':faultSeverityRuleForm.minorRule,'warning':faultSeverityRuleForm.warningRule}">
<tr><td><s:property value="key"/></td>
<td><input type="hidden" name="faultSeverityRuleForm.<s:property value="key"/>Rule.id" value="<s:property value="value.id"/>"/><input type="hidden" name="faultSeverityRuleForm.<s:property value="key"/>Rule.direction" value="<s:property value="value.direction"/>"/><input type="text" name="faultSeverityRuleForm.<s:property value="key"/>Rule.inTrafficMbps" value="<s:property value="value.inTrafficMbps"/>"/></td>
<td><input type="text" name="faultSeverityRuleForm.<s:property value="key"/>Rule.inTrafficpps" value="<s:property value="value.inTrafficpps"/>"/></td>
<td><input type="text" name="faultSeverityRuleForm.<s:property value="key"/>Rule.currentConn" value="<s:property value="value.currentConn"/>"/></td>
<td><input type="text" name="faultSeverityRuleForm.<s:property value="key"/>Rule.newConn" value="<s:property value="value.newConn"/>"/></td>
<td><input type="text" name="faultSeverityRuleForm.<s:property value="key"/>Rule.duration" value="<s:property value="value.duration"/>"/></td>
<td><s:property value="value.diversionAction"/></td></tr>
</s:iterator>
</table>
<p>Diversion actions: <input type="text" name="diversionAction" value="<s:property value="faultSeverityRuleForm.criticalRule.diversionAction"/>,<s:property value="faultSeverityRuleForm.majorRule.diversionAction"/>,<s:property value="faultSeverityRuleForm.minorRule.diversionAction"/>,<s:property value="faultSeverityRuleForm.warningRule.diversionAction"/>"/></p>
<p>Switches: <input type="text" name="ruleCheckStatus" value="<s:property value="faultSeverityRuleForm.criticalRule.inTrafficMbpsStatus"/>,<s:property value="faultSeverityRuleForm.criticalRule.inTrafficppsStatus"/>,<s:property value="faultSeverityRuleForm.criticalRule.currentConnStatus"/>,<s:property value="faultSeverityRuleForm.criticalRule.newConnStatus"/>,<s:property value="faultSeverityRuleForm.criticalRule.durationStatus"/>,<s:property value="faultSeverityRuleForm.majorRule.inTrafficMbpsStatus"/>,<s:property value="faultSeverityRuleForm.majorRule.inTrafficppsStatus"/>,<s:property value="faultSeverityRuleForm.majorRule.currentConnStatus"/>,<s:property value="faultSeverityRuleForm.majorRule.newConnStatus"/>,<s:property value="faultSeverityRuleForm.majorRule.durationStatus"/>,<s:property value="faultSeverityRuleForm.minorRule.inTrafficMbpsStatus"/>,<s:property value="faultSeverityRuleForm.minorRule.inTrafficppsStatus"/>,<s:property value="faultSeverityRuleForm.minorRule.currentConnStatus"/>,<s:property value="faultSeverityRuleForm.minorRule.newConnStatus"/>,<s:property value="faultSeverityRuleForm.minorRule.durationStatus"/>,<s:property value="faultSeverityRuleForm.warningRule.inTrafficMbpsStatus"/>,<s:property value="faultSeverityRuleForm.warningRule.inTrafficppsStatus"/>,<s:property value="faultSeverityRuleForm.warningRule.currentConnStatus"/>,<s:property value="faultSeverityRuleForm.warningRule.newConnStatus"/>,<s:property value="faultSeverityRuleForm.warningRule.durationStatus"/>"/></p>
<input type="submit" value="Save"/>
</form>
</body>
</html>
