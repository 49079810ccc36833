<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- notifyBaseInfo.do: a rule's base information and the fields its messages carry, to change them with
     modifyNotifyBaseInfo.do; its addresses are changed on the detail page (modifyNotifyObj.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Notification rule</title></head>
<body>
<form id="baseInfo" action="modifyNotifyBaseInfo.do" method="post">
<input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
<input type="hidden" name="remoteNotifyRulePO.id" value="<s:property value="remoteNotifyRulePO.id"/>">
<input type="hidden" name="ruleName" value="<s:property value="remoteNotifyRulePO.ruleName"/>">
<p>Name <s:property value="remoteNotifyRulePO.ruleName"/></p>
<p><s:iterator value="radioGroupList"><label><input type="radio" name="remoteNotifyRulePO.isUseEnable" value="<s:property value="value"/>"
  <s:if test="value == remoteNotifyRulePO.isUseEnable.toString()">checked</s:if>><s:property value="label"/></label></s:iterator></p>
<p>Start <input name="remoteNotifyRulePO.startTimeStr" value="<s:property value="remoteNotifyRulePO.startTimeStr"/>">
End <input name="remoteNotifyRulePO.endTimeStr" value="<s:property value="remoteNotifyRulePO.endTimeStr"/>"></p>
<p>Description <input name="remoteNotifyRulePO.description" value="<s:property value="remoteNotifyRulePO.description"/>">
Language <select name="remoteNotifyRulePO.language"><option value="1" <s:if test="remoteNotifyRulePO.language == 1">selected</s:if>>zh_CN</option>
  <option value="2" <s:if test="remoteNotifyRulePO.language != 1">selected</s:if>>en</option></select></p>
<p id="sendContent">
<label><input type="checkbox" name="notifyRuleVO.isLevel" value="true" <s:if test="notifyRuleVO.isLevel">checked</s:if>>severity</label>
<label><input type="checkbox" name="notifyRuleVO.isName" value="true" <s:if test="notifyRuleVO.isName">checked</s:if>>alarmName</label>
<label><input type="checkbox" name="notifyRuleVO.isWaningType" value="true" <s:if test="notifyRuleVO.isWaningType">checked</s:if>>alarmType</label>
<label><input type="checkbox" name="notifyRuleVO.isSource" value="true" <s:if test="notifyRuleVO.isSource">checked</s:if>>source</label>
<label><input type="checkbox" name="notifyRuleVO.isCreateTime" value="true" <s:if test="notifyRuleVO.isCreateTime">checked</s:if>>createTime</label>
<label><input type="checkbox" name="notifyRuleVO.isClrStatus" value="true" <s:if test="notifyRuleVO.isClrStatus">checked</s:if>>clearStatus</label>
<label><input type="checkbox" name="notifyRuleVO.isDescription" value="true" <s:if test="notifyRuleVO.isDescription">checked</s:if>>alarmDesc</label>
<label><input type="checkbox" name="notifyRuleVO.isLocation" value="true" <s:if test="notifyRuleVO.isLocation">checked</s:if>>location</label>
</p>
<input type="submit" value="Save">
</form>
<table id="emailListGrid"><s:iterator value="emailListGrid"><tr><td><s:property value="optionName"/></td><td><s:property value="optionNameRemark"/></td></tr></s:iterator></table>
<table id="phoneListGrid"><s:iterator value="phoneListGrid"><tr><td><s:property value="optionName"/></td><td><s:property value="optionNameRemark"/></td></tr></s:iterator></table>
</body>
</html>
