<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- DefendGroupAction.configDefendGroup: the cleaning mode and the upstream group (of groupCombData; the name of the
     one first selected, which the check and the operation log read) of the groups configGroupId (posts
     saveConfigDefendGroup.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Group modes</title></head>
<body>
<h1>Group modes</h1>
<form method="post" action="${pageContext.request.contextPath}/atic/business/saveConfigDefendGroup.do">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="configGroupId" value="<s:property value="configGroupId"/>"/>
  Cleaning mode <s:iterator value="cleanModeCombData"><label><input type="radio" name="defendGroupForm.cleanMode" value="<s:property value="key"/>"<s:if test="key == defendGroupForm.cleanMode"> checked</s:if>/><s:property value="label"/></label> </s:iterator><br/>
  <label>Upstream group <select name="defendGroupForm.upstreamGroupId"><s:iterator value="groupCombData">
    <option value="<s:property value="value"/>"<s:if test="value == defendGroupForm.upstreamGroupId"> selected</s:if>><s:property value="label"/></option></s:iterator>
  </select></label><br/>
  <input type="hidden" name="defendGroupForm.upstreamGroupName" value="<s:property value="defendGroupForm.upstreamGroupName == null ? groupName : defendGroupForm.upstreamGroupName"/>"/>
  <input type="submit" value="OK"/>
</form>
</body>
</html>
