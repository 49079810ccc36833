<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- selectAlarmName.do: the alarm ids of fault-define.xml to pick one for the query; selAlarmNameNum marks
     the row of the one chosen before --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Alarm names</title></head>
<body>
<p id="selAlarmNameNum"><s:property value="selAlarmNameNum"/></p>
<table id="listAlarmNames">
<s:iterator value="listAlarmNames"><tr><td><s:property value="faultDefineId"/></td></tr></s:iterator>
</table>
</body>
</html>
