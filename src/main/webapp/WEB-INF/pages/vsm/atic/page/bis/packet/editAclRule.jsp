<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- PacketTaskAction.addAclRule and editAclRule: the window of one ACL rule of a capture task (submitType add
     or edit, filled from the rule edited). Its fields make up a rule of the add page's aclRuleInfo, which
     deployPacketTask.do reads: number, source IP/mask, source port, destination IP/mask, destination port,
     type, IP type --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>editAclRule</title></head>
<body>
<p>submitType <span id="submitType"><s:property value="submitType"/></span> hasRule <s:property value="hasRule"/></p>
<form id="aclRuleForm">
  aclRuleId <input type="text" name="aclRuleForm.aclRuleId" value="<s:property value='aclRuleForm.aclRuleId'/>">
  sourceIpAndMask <input type="text" name="aclRuleForm.sourceIpAndMask" value="<s:property value='aclRuleForm.sourceIpAndMask'/>">
  sourcePort <input type="text" name="aclRuleForm.sourcePort" value="<s:property value='aclRuleForm.sourcePort'/>">
  destIpAndMask <input type="text" name="aclRuleForm.destIpAndMask" value="<s:property value='aclRuleForm.destIpAndMask'/>">
  destPort <input type="text" name="aclRuleForm.destPort" value="<s:property value='aclRuleForm.destPort'/>">
  aclRuleType <input type="text" name="aclRuleForm.aclRuleType" value="<s:property value='aclRuleTypeDisplay'/>">
  aclRuleIpType <input type="text" name="aclRuleForm.aclRuleIpType" value="<s:property value='aclRuleIpTypeDisplay'/>">
</form>
</body>
</html>
