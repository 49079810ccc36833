<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- toExportZoneTemplate.do: the name under which a zone service's policies are kept as a template,
     posted to exportZoneTemplate.do with the service's form (as the service page posted it here:
     its device, protocol and policies, without the service's ids) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Keep as template</title></head>
<body>
<form method="post" action="exportZoneTemplate.do">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="deviceId" value="<s:if test="deviceId != null"><s:property value="deviceId"/></s:if><s:else><s:property value="#parameters['zoneTemplateForm.deviceId']"/></s:else>"/>
<input type="hidden" name="zoneTemplateForm.protocol" value="<s:property value="zoneTemplateForm.protocol"/>"/>
<s:iterator value="{'tcpDefendEnable','synfloodAlertRate','tcpNewSrctipRate','tcpSrctipNum','ackFloodEnable','ackSessionCheckEnable','ackFloodAlertRate','tcpAbnormalEnable','tcpAbnormalAlertRate'}" var="f"><input type="hidden" name="zoneTemplateForm.tcpDefendPolicyForm.<s:property/>" value="<s:property value="zoneTemplateForm.tcpDefendPolicyForm[#f]"/>"/></s:iterator>
<s:iterator value="{'udpDefendEnable','alertSpeed','udpAbnormalEnable','udpAbnormalAlertRate','udpLimitEnable','udpMaxSpeedEnable','udpMaxSpeed'}" var="f"><input type="hidden" name="zoneTemplateForm.udpDefendPolicyForm.<s:property/>" value="<s:property value="zoneTemplateForm.udpDefendPolicyForm[#f]"/>"/></s:iterator>
<s:iterator value="{'httpDefendEnable','httpDestQpsAlertRate','httpIllegalSessionCheckEnable','httpIllegalSessionNum','httpIllegalSessionInterval','destIpConnNumEnable','destIpConnNum'}" var="f"><input type="hidden" name="zoneTemplateForm.httpDefendPolicyForm.<s:property/>" value="<s:property value="zoneTemplateForm.httpDefendPolicyForm[#f]"/>"/></s:iterator>
<s:iterator value="{'dnsDefendEnable','dnsFloodEnable','alertRate','defendMode'}" var="f"><input type="hidden" name="zoneTemplateForm.dnsDefendPolicyForm.<s:property/>" value="<s:property value="zoneTemplateForm.dnsDefendPolicyForm[#f]"/>"/></s:iterator>
<s:iterator value="{'sipDefendEnable','sipSrcOtherLimitEnable','sipSrcOtherAlertRate','sipSrcIpLimitEnable'}" var="f"><input type="hidden" name="zoneTemplateForm.sipDefendPolicyForm.<s:property/>" value="<s:property value="zoneTemplateForm.sipDefendPolicyForm[#f]"/>"/></s:iterator>
<s:iterator value="dnsDomainCacheArray"><input type="hidden" name="dnsDomainCacheArray" value="<s:property/>"/></s:iterator>
<s:iterator value="sipSrcIpLimitArray"><input type="hidden" name="sipSrcIpLimitArray" value="<s:property/>"/></s:iterator>
<p>Template name: <input type="text" name="templateName"/></p>
<input type="submit" value="Save"/>
</form>
</body>
</html>
