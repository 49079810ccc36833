<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- MissFaultDefenseAction.createMissFaultDefenseConfig and editMissFaultDefenseConfig: a rule's form (a new
     rule, or the rule of the id with its conditions and zones), posting to saveMissFaultDefense; the
     conditions are kept in the session by saveMissFaultDefenseItem --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>missFaultDefenseConfig</title></head>
<body>
<form method="post" action="<s:url value='/atic/business/saveMissFaultDefense.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="streamMonitorRule.id" value="<s:property value='streamMonitorRule.id'/>">
  ruleName <input type="text" name="streamMonitorRule.ruleName" value="<s:property value='streamMonitorRule.ruleName'/>">
  description <input type="text" name="streamMonitorRule.description" value="<s:property value='streamMonitorRule.description'/>">
  zoneIds <input type="text" name="zoneIds" value="<s:iterator value='zonePolicyFormList' status='st'><s:if test='!#st.first'>,</s:if><s:property value='zoneId'/></s:iterator>">
  <input type="submit" value="save">
</form>
<p>total <span id="total"><s:property value="total"/></span></p>
<table id="conditions">
  <tr><th>type</th><th>groupId</th><th>logicOperator</th><th>measureName</th><th>operator</th><th>targetValue</th></tr>
  <s:iterator value="streamMonitorRuleConditionForms">
  <tr>
    <td><s:property value="type"/></td>
    <td><s:property value="groupId"/></td>
    <td><s:property value="logicOperator"/></td>
    <td><s:property value="measureName"/></td>
    <td><s:property value="operatorString"/></td>
    <td><s:property value="targetValue"/></td>
  </tr>
  </s:iterator>
</table>
<table id="zones">
  <tr><th>zoneId</th><th>zoneName</th></tr>
  <s:iterator value="zonePolicyFormList">
  <tr><td><s:property value="zoneId"/></td><td><s:property value="zoneName"/></td></tr>
  </s:iterator>
</table>
</body>
</html>
