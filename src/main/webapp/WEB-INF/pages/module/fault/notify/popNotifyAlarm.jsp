<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- popNotifyAlarm.do: add alarms to a rule (addAlarm.do); each alarm is severity###alarmId, picked from the
     alarms of the object type (refreshAlarmType.do); the rule's alarms (id_severity) are in the session's selectedMo --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Alarms of a notification rule</title></head>
<body>
<p id="selectedMo"><s:property value="#session.selectedMo"/></p>
<form id="addAlarm" action="addAlarm.do" method="post">
<input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
<input type="hidden" name="ruleId" value="<s:property value="#request.ruleId"/>">
<input type="hidden" name="queryName" value="<s:property value="queryName"/>">
<p id="checkboxList"><s:iterator value="checkboxList"><s:property value="value"/> <s:property value="label"/>; </s:iterator></p>
Alarm <input name="alarmTypeList">
<input type="submit" value="Add">
</form>
</body>
</html>
