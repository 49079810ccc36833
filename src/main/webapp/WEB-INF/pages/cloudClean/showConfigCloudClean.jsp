<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- CloudCleanConfigAction.showConfigCloudClean: the settings of the cloud cleaning (configForm, the
     choices of serviceProviderList, defaultPolicyList, modeList, ipStatusList, defendActionList, the
     certificates of allCertList), the user's devices' flow thresholds (configForm.cloudCleanConfigDevFlows)
     and the white list (ipWhite, one entry a line). The form is saved by saveCloudCleanConfig.do: the
     keys are sent as typed (the stored ones are not shown; left blank, they are kept); an unblock delay not set shows as 0
     (the save's check takes digits only); the thresholds shown are sent back as they
     are, unless selectedJsonItems replaces them, e.g. [{'deviceId':5,'devFlowValue':'10'}] (devEdit hands them to the traffic monitor).
     testCloudCleanConfig.do asks the provider for its account with the test form's fields (the key
     ******** means the stored one). Both write success or the error. --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>showConfigCloudClean</title></head>
<body>
<form method="post" action="<s:url value='/atic/business/saveCloudCleanConfig.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="configForm.id" value="<s:property value='configForm.id'/>">
  <table id="config">
    <tr><th>serviceProvider</th><td><select name="serviceProvider">
      <s:iterator value="serviceProviderList">
      <option value="<s:property value='value'/>"<s:if test="value == configForm.serviceProvider"> selected</s:if>><s:property value='label'/></option>
      </s:iterator>
    </select></td></tr>
    <tr><th>defaultPolicy</th><td><select name="defaultPolicy">
      <s:iterator value="defaultPolicyList">
      <option value="<s:property value='value'/>"<s:if test="value == configForm.defaultPolicy"> selected</s:if>><s:property value='label'/></option>
      </s:iterator>
    </select></td></tr>
    <tr><th>mode</th><td><s:iterator value="modeList">
      <input type="radio" name="configForm.mode" value="<s:property value='value'/>"<s:if test="value == configForm.mode"> checked</s:if>><s:property value='label'/>
    </s:iterator></td></tr>
    <tr><th>ipStatus</th><td><s:iterator value="ipStatusList">
      <input type="radio" name="configForm.ipStatus" value="<s:property value='value'/>"<s:if test="value == configForm.ipStatus"> checked</s:if>><s:property value='label'/>
    </s:iterator></td></tr>
    <tr><th>ipFlowValue</th><td><input type="text" name="configForm.ipFlowValue" value="<s:property value='configForm.ipFlowValue'/>"></td></tr>
    <tr><th>ipFlowTopn</th><td><input type="text" name="configForm.ipFlowTopn" value="<s:property value='configForm.ipFlowTopn'/>"></td></tr>
    <tr><th>defendAction</th><td><s:iterator value="defendActionList">
      <input type="radio" name="configForm.defendAction" value="<s:property value='value'/>"<s:if test="value == configForm.defendAction"> checked</s:if>><s:property value='label'/>
    </s:iterator></td></tr>
    <tr><th>unblockTime</th><td><input type="text" name="configForm.unblockTime" value="<s:property value="configForm.unblockTime == null || configForm.unblockTime.length() == 0 ? 0 : configForm.unblockTime"/>"></td></tr>
    <tr><th>url</th><td><input type="text" name="configForm.url" value="<s:property value='configForm.url'/>"></td></tr>
    <tr><th>publicKey</th><td><input type="password" name="configForm.publicKey"></td></tr>
    <tr><th>privateKey</th><td><input type="password" name="configForm.privateKey"></td></tr>
    <tr><th>certAlias</th><td><select name="configForm.certAlias">
      <s:iterator value="allCertList">
      <option value="<s:property value='alias'/>"<s:if test="alias == configForm.certAlias"> selected</s:if>><s:property value='alias'/></option>
      </s:iterator>
    </select></td></tr>
    <tr><th>ipWhite</th><td><textarea name="ipWhite"><s:property value="ipWhite"/></textarea></td></tr>
    <tr><th>selectedJsonItems</th><td><input type="text" name="selectedJsonItems">
      <input type="checkbox" name="devEdit" value="true">devEdit
      <input type="checkbox" name="isChangeFlowValue" value="true">isChangeFlowValue</td></tr>
  </table>
  <table id="devFlows">
    <tr><th>deviceId</th><th>deviceName</th><th>deviceIp</th><th>devFlowValue</th><th>curFlowValue</th></tr>
    <s:iterator value="configForm.cloudCleanConfigDevFlows" status="flow">
    <tr><td><s:property value="deviceId"/></td><td><s:property value="deviceName"/></td><td><s:property value="deviceIp"/></td>
      <td><s:property value="devFlowValue"/></td><td><s:property value="curFlowValue"/>
    <input type="hidden" name="configForm.cloudCleanConfigDevFlows[<s:property value='#flow.index'/>].deviceId" value="<s:property value='deviceId'/>">
    <input type="hidden" name="configForm.cloudCleanConfigDevFlows[<s:property value='#flow.index'/>].deviceName" value="<s:property value='deviceName'/>">
    <input type="hidden" name="configForm.cloudCleanConfigDevFlows[<s:property value='#flow.index'/>].deviceIp" value="<s:property value='deviceIp'/>">
    <input type="hidden" name="configForm.cloudCleanConfigDevFlows[<s:property value='#flow.index'/>].devFlowValue" value="<s:property value='devFlowValue'/>">
    <input type="hidden" name="configForm.cloudCleanConfigDevFlows[<s:property value='#flow.index'/>].curFlowValue" value="<s:property value='curFlowValue'/>"></td></tr>
    </s:iterator>
  </table>
  <input type="submit" value="save">
</form>
<a href="<s:url value='/atic/business/addDevFlowConfig.do'/>">devices</a>
<form method="post" action="<s:url value='/atic/business/testCloudCleanConfig.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="serviceProvider" value="<s:property value='configForm.serviceProvider'/>">
  url <input type="text" name="url" value="<s:property value='configForm.url'/>">
  publicKey <input type="password" name="publicKey" value="********">
  privateKey <input type="password" name="privateKey" value="********">
  alias <input type="text" name="alias" value="<s:property value='configForm.certAlias'/>">
  <input type="submit" value="test">
</form>
</body>
</html>
