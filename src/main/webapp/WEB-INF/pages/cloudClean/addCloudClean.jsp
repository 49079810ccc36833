<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- CloudCleanAction.addCloudClean and editCloudClean: the form of a static policy (pageType create or
     edit) under the provider of the settings (cloudSp its name, cloudCleanForm.serviceProvider its value):
     the address and mask, the defence action (HW) or scope (CTCC); a new one is saved by
     saveCloudClean.do, a changed one (cloudCleanId) by saveEditCloudClean.do; both write their result --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title><s:property value="pageType"/>CloudClean</title></head>
<body>
<s:if test="pageType == 'edit'"><s:url var="saveUrl" value="/atic/business/saveEditCloudClean.do"/></s:if>
<s:else><s:url var="saveUrl" value="/atic/business/saveCloudClean.do"/></s:else>
<form method="post" action="<s:property value='#saveUrl'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="cloudCleanId" value="<s:property value='cloudCleanForm.id'/>">
  <input type="hidden" name="cloudSp" value="<s:property value='cloudCleanForm.serviceProvider'/>">
  <table id="cloudClean">
    <tr><th>serviceProvider</th><td id="cloudSp"><s:property value="cloudSp"/></td></tr>
    <tr><th>ipMask</th><td><input type="text" name="ipMask" value="<s:property value='cloudCleanForm.ipMask'/>"></td></tr>
    <tr><th>defendAction</th><td><select name="defendAction">
      <s:iterator value="defendActionList">
      <option value="<s:property value='value'/>"<s:if test="value == cloudCleanForm.defendAction"> selected</s:if>><s:property value='label'/></option>
      </s:iterator>
    </select></td></tr>
    <tr><th>defendScope</th><td><select name="defendScope">
      <s:iterator value="defendScopeList">
      <option value="<s:property value='value'/>"<s:if test="value == cloudCleanForm.defendScope.toString()"> selected</s:if>><s:property value='label'/></option>
      </s:iterator>
    </select> <s:property value="cloudCleanDefendScopeDef"/></td></tr>
  </table>
  <input type="submit" value="save">
</form>
</body>
</html>
