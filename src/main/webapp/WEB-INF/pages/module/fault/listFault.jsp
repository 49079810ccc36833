<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- listFault.do (current alarms), listHistoryFault.do and searchListHistoryFault.do (history): one page
     of the user's alarms, newest first, with the query's fields (the action's LangPairs hold the text as
     value and the code as label); the query binds fault, its severities ticked (none: all) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Alarms</title></head>
<body>
<form action="<s:if test="currentFault">listFault.do</s:if><s:else>searchListHistoryFault.do</s:else>" method="post">
<input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
Source <input name="fault.source" value="<s:property value="fault.source"/>">
Severity <s:iterator value="severityCheckboxList"><label><input type="checkbox" name="fault.severity" value="<s:property value="label"/>"<s:if test="null != severityChecked && severityChecked.contains(label + ',')"> checked</s:if>><s:property value="value"/></label> </s:iterator>
From <input name="beginTime" value="<s:property value="beginTime"/>">
To <input name="endTime" value="<s:property value="endTime"/>">
<input type="hidden" name="start" value="0"><input type="hidden" name="pageSize" value="<s:property value="pageSize"/>">
<input type="submit" value="Query">
</form>
<p id="total"><s:property value="total"/></p>
<table id="faultList">
<tr><th>Id</th><th>Alarm</th><th>Severity</th><th>Source type</th><th>Source</th><th>Count</th><th>First</th><th>Last</th><th>Confirmed</th><th>Cleared</th><th>Brief</th></tr>
<s:iterator value="faultList">
<tr><td><s:property value="id"/></td><td><s:property value="faultDefineId"/></td><td><s:property value="severity"/></td>
<td><s:property value="sourceType"/></td><td><s:property value="source"/></td><td><s:property value="count"/></td>
<td><s:property value="createTime"/></td><td><s:property value="modTime"/></td>
<td><s:property value="confirmStatus"/> <s:property value="confirmUser"/></td><td><s:property value="clearStatus"/> <s:property value="clearUser"/></td>
<td><s:property value="briefParam"/></td></tr>
</s:iterator>
</table>
</body>
</html>
