<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- getNotifyRuleList.do (by rule name) and getNotifyQueryList.do (by rule or object name): one page of
     the notification rules the user may see --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Notification rules</title></head>
<body>
<p id="total"><s:property value="total"/></p>
<table id="remoteNotifyRuleList">
<tr><th>Id</th><th>Name</th><th>Enabled</th><th>In force</th><th>Expired</th><th>Start</th><th>End</th><th>Description</th><th>User</th></tr>
<s:iterator value="remoteNotifyRuleList">
<tr><td><s:property value="id"/></td><td><s:property value="ruleName"/></td><td><s:property value="isUseEnable"/></td>
<td><s:property value="validStatus"/></td><td><s:property value="expiredStatus"/></td>
<td><s:property value="startTimeStr"/></td><td><s:property value="endTimeStr"/></td>
<td><s:property value="description"/></td><td><s:property value="userName"/></td></tr>
</s:iterator>
</table>
</body>
</html>
