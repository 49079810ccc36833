<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- refreshAlarmType.do: the alarms that objects of the type raise (fault-define.xml), less those chosen
     already, with the severities to pick --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Alarms of an object type</title></head>
<body>
<p id="checkboxList"><s:iterator value="checkboxList"><label><input type="checkbox" value="<s:property value="value"/>"><s:property value="label"/></label></s:iterator></p>
<table id="alarmTypeList">
<s:iterator value="alarmTypeList"><tr><td><s:property value="faultDefineId"/></td><td><s:property value="severity"/></td><td><s:property value="sourceType"/></td></tr></s:iterator>
</table>
</body>
</html>
