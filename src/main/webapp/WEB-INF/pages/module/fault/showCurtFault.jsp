<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- showCurtFault.do and showHisFault.do: one alarm with its parameters (advice in paramShaCode, as the
     action leaves it) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Alarm</title></head>
<body>
<table id="fault">
<tr><th>Id</th><td><s:property value="fault.id"/></td></tr>
<tr><th>Alarm</th><td><s:property value="fault.faultDefineId"/></td></tr>
<tr><th>Severity</th><td><s:property value="fault.severity"/></td></tr>
<tr><th>Source</th><td><s:property value="fault.source"/></td></tr>
<tr><th>Count</th><td><s:property value="fault.count"/></td></tr>
<tr><th>First</th><td><s:property value="fault.createTime"/></td></tr>
<tr><th>Last</th><td><s:property value="fault.modTime"/></td></tr>
<tr><th>Confirmed</th><td><s:property value="fault.confirmStatus"/> <s:property value="fault.confirmUser"/> <s:property value="fault.confirmTime"/></td></tr>
<tr><th>Cleared</th><td><s:property value="fault.clearStatus"/> <s:property value="fault.clearUser"/> <s:property value="fault.clearTime"/></td></tr>
<tr><th>Advice</th><td><s:property value="fault.paramShaCode"/></td></tr>
<tr><th>Description</th><td><s:property value="faultDescForAbnormalAlarm"/> <s:property value="faultAdviceForIntelligentDefend"/></td></tr>
</table>
<ol id="faultParams"><s:iterator value="faultParams"><li><s:property/></li></s:iterator></ol>
</body>
</html>
