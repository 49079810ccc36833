<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- showServiceLearning.do: a zone's service learning task and what its devices' collectors learnt, started with startupServiceLearning.do, stopped with stopServiceLearning.do, its results confirmed with confirmServiceLearning.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Service learning</title></head>
<body>
<h1>Service learning of zone <s:property value="serviceLearningParamForm.zoneName"/></h1>
<p>Running: <span id="taskStatus"><s:property value="serviceLearningParamForm.taskStatus"/></span>, page disabled: <span id="pageDisabled"><s:property value="pageDisabled"/></span></p>
<form method="post" action="startupServiceLearning.do">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="zoneId" value="<s:property value="zoneId"/>"/>
<input type="hidden" name="serviceLearningParamForm.zoneId" value="<s:property value="zoneId"/>"/>
<table>
<tr><td>Start</td><td><input type="text" name="serviceLearningParamForm.startupTime" value="<s:property value="serviceLearningParamForm.startupTime"/>"/></td></tr>
<tr><td>Stop</td><td><input type="text" name="serviceLearningParamForm.stopTime" value="<s:property value="serviceLearningParamForm.stopTime"/>" required="required"/></td></tr>
<tr><td>Alert rate</td><td><input type="text" name="serviceLearningParamForm.alertRate" value="<s:property value="serviceLearningParamForm.alertRate"/>"/></td></tr>
<tr><td>Confirm</td><td><select name="serviceLearningParamForm.confirmType"><s:iterator value="confirmTypeList"><option value="<s:property value="key"/>"<s:if test="key == serviceLearningParamForm.confirmType"> selected="selected"</s:if>><s:property value="label"/></option></s:iterator></select></td></tr>
<tr><td>Top</td><td><select name="serviceLearningParamForm.topObj"><s:iterator value="topObjList"><option value="<s:property value="value"/>"<s:if test="value == serviceLearningParamForm.topObj"> selected="selected"</s:if>><s:property value="label"/></option></s:iterator></select></td></tr>
</table>
<input type="submit" value="Start"/>
</form>
<p>Total: <span id="total"><s:property value="total"/></span></p>
<table id="learnt">
<tr><th>Device</th><th>Service</th><th>Protocol</th><th>Port</th><th>Flow</th><th>State</th></tr>
<s:iterator value="serviceLearningDatas">
<tr><td><s:property value="deviceName"/></td><td><s:property value="serviceName"/></td><td><s:property value="protocol"/></td><td><s:property value="port"/></td><td><s:property value="flow"/></td><td><s:property value="state"/></td></tr>
</s:iterator>
</table>
</body>
</html>
