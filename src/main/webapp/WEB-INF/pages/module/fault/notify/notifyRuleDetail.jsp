<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- notifyRuleDetail.do: a notification rule, the fields its messages carry and its addresses (masked) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Notification rule</title></head>
<body>
<table id="rule">
<tr><th>Name</th><td><s:property value="remoteNotifyRulePO.ruleName"/></td></tr>
<tr><th>Enabled</th><td><s:property value="remoteNotifyRulePO.isUseEnable"/></td></tr>
<tr><th>Start</th><td><s:property value="remoteNotifyRulePO.startTimeStr"/></td></tr>
<tr><th>End</th><td><s:property value="remoteNotifyRulePO.endTimeStr"/></td></tr>
<tr><th>Language</th><td><s:property value="remoteNotifyRulePO.language"/></td></tr>
<tr><th>Description</th><td><s:property value="remoteNotifyRulePO.description"/></td></tr>
</table>
<p id="sendContentList"><s:iterator value="sendContentList"><s:property value="label"/>; </s:iterator></p>
<table id="phoneListGrid"><s:iterator value="phoneListGrid"><tr><td><s:property value="optionName"/></td><td><s:property value="optionNameRemark"/></td></tr></s:iterator></table>
<table id="emailListGrid"><s:iterator value="emailListGrid"><tr><td><s:property value="optionName"/></td><td><s:property value="optionNameRemark"/></td></tr></s:iterator></table>
</body>
</html>
