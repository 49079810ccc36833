<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- queryAlarm.do: one page of a rule's alarms (of one severity, level, or all) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Alarms of a notification rule</title></head>
<body>
<p id="total"><s:property value="total"/></p>
<table id="alarmList">
<s:iterator value="alarmList"><tr><td><s:property value="id"/></td><td><s:property value="alarmId"/></td><td><s:property value="alarmName"/></td>
<td><s:property value="alarmLevel"/></td></tr></s:iterator>
</table>
</body>
</html>
