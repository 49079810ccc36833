<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- PacketTaskAction.addAclRule and editAclRule: the window of one ACL rule of a capture task (submitType add
     or edit, filled from the rule edited). The form opens the add page (addPacketTask.do) with the rule, which
     the page carries as its aclRuleInfo for deployPacketTask.do: number, source IP/mask, source port,
     destination IP/mask, destination port, type, IP type --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>editAclRule</title></head>
<body>
<p>submitType <span id="submitType"><s:property value="submitType"/></span> hasRule <s:property value="hasRule"/></p>
<form id="aclRuleForm" method="get" action="<s:url value='/atic/business/addPacketTask.do'/>">
  aclRuleId <input type="text" name="aclRuleForm.aclRuleId" value="<s:property value='aclRuleForm.aclRuleId'/>">
  sourceIpAndMask <input type="text" name="aclRuleForm.sourceIpAndMask" value="<s:property value='aclRuleForm.sourceIpAndMask'/>">
  sourcePort <input type="text" name="aclRuleForm.sourcePort" value="<s:property value='aclRuleForm.sourcePort'/>">
  destIpAndMask <input type="text" name="aclRuleForm.destIpAndMask" value="<s:property value='aclRuleForm.destIpAndMask'/>">
  destPort <input type="text" name="aclRuleForm.destPort" value="<s:property value='aclRuleForm.destPort'/>">
  aclRuleType <select name="aclRuleForm.aclRuleType"><s:iterator value="{'IP', 'TCP', 'UDP', 'ICMP'}">
    <option value="<s:property/>"<s:if test="top == aclRuleTypeDisplay"> selected</s:if>><s:property/></option></s:iterator></select>
  aclRuleIpType <select name="aclRuleForm.aclRuleIpType"><s:iterator value="{'IPV4', 'IPV6'}">
    <option value="<s:property/>"<s:if test="top == aclRuleIpTypeDisplay"> selected</s:if>><s:property/></option></s:iterator></select>
  <input type="submit" value="OK">
</form>
</body>
</html>
