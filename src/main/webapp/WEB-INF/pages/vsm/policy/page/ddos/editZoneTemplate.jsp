<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- addZoneTemplate.do, editZoneTemplate.do, selectTemplateServiceType.do: a zone template with its
     defence policies, posted to saveTemplate.do; it is applied to zones picked from selectZones.do by
     saveTemplateForZone.do; an edit saves each policy under its id --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Zone template</title></head>
<body>
<form method="post" action="saveTemplate.do">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="zoneTemplateForm.pkid" value="<s:property value="zoneTemplateForm.pkid"/>"/>
<table>
<tr><td>Name</td><td><input type="text" name="zoneTemplateForm.templateName" value="<s:property value="zoneTemplateForm.templateName"/>"/></td></tr>
<tr><td>Description</td><td><input type="text" name="zoneTemplateForm.templateDesc" value="<s:property value="zoneTemplateForm.templateDesc"/>"/></td></tr>
<tr><td>Device type</td><td><select name="zoneTemplateForm.deviceType">
<s:iterator value="devTypeList"><option value="<s:property value="label"/>"<s:if test="label == zoneTemplateForm.deviceType"> selected="selected"</s:if>><s:property value="value"/></option></s:iterator>
</select></td></tr>
<tr><td>Direction</td><td><select name="zoneTemplateForm.direction">
<s:iterator value="directionList"><option value="<s:property value="label"/>"><s:property value="value"/></option></s:iterator>
</select></td></tr>
<tr><td>Protocol</td><td><select name="zoneTemplateForm.protocol">
<s:iterator value="protocolTypeList"><option value="<s:property value="value"/>"<s:if test="value == zoneTemplateForm.protocol"> selected="selected"</s:if>><s:property value="label"/></option></s:iterator>
</select></td></tr>
<tr><td>SYN flood alert rate</td><td><input type="hidden" name="zoneTemplateForm.tcpDefendPolicyForm.id" value="<s:property value="zoneTemplateForm.tcpDefendPolicyForm.id"/>"/><input type="text" name="zoneTemplateForm.tcpDefendPolicyForm.synfloodAlertRate" value="<s:property value="zoneTemplateForm.tcpDefendPolicyForm.synfloodAlertRate"/>"/></td></tr>
<tr><td>UDP alert speed</td><td><input type="hidden" name="zoneTemplateForm.udpDefendPolicyForm.id" value="<s:property value="zoneTemplateForm.udpDefendPolicyForm.id"/>"/><input type="text" name="zoneTemplateForm.udpDefendPolicyForm.alertSpeed" value="<s:property value="zoneTemplateForm.udpDefendPolicyForm.alertSpeed"/>"/></td></tr>
<tr><td>HTTP destination QPS alert rate</td><td><input type="hidden" name="zoneTemplateForm.httpDefendPolicyForm.id" value="<s:property value="zoneTemplateForm.httpDefendPolicyForm.id"/>"/><input type="text" name="zoneTemplateForm.httpDefendPolicyForm.httpDestQpsAlertRate" value="<s:property value="zoneTemplateForm.httpDefendPolicyForm.httpDestQpsAlertRate"/>"/></td></tr>
<s:if test="tabDisplay.containsKey('dnsTab')">
<tr><td>DNS limit rate</td><td><input type="hidden" name="zoneTemplateForm.dnsDefendPolicyForm.id" value="<s:property value="zoneTemplateForm.dnsDefendPolicyForm.id"/>"/><input type="text" name="zoneTemplateForm.dnsDefendPolicyForm.dnsLimitRate" value="<s:property value="zoneTemplateForm.dnsDefendPolicyForm.dnsLimitRate"/>"/></td></tr>
<tr><td>DNS domain cache (domain;IP;TTL)</td><td><s:iterator value="zoneTemplateForm.dnsDefendPolicyForm.dnsDomainCacheForms"><input type="text" name="dnsDomainCacheArray" value="<s:property value="domain"/>;<s:property value="ipAddress"/>;<s:property value="dnsCacheTtl"/>"/></s:iterator><input type="text" name="dnsDomainCacheArray" value=""/></td></tr>
</s:if>
<s:if test="tabDisplay.containsKey('sipTab')">
<tr><td>SIP alert rate</td><td><input type="hidden" name="zoneTemplateForm.sipDefendPolicyForm.id" value="<s:property value="zoneTemplateForm.sipDefendPolicyForm.id"/>"/><input type="text" name="zoneTemplateForm.sipDefendPolicyForm.sipAlertRate" value="<s:property value="zoneTemplateForm.sipDefendPolicyForm.sipAlertRate"/>"/></td></tr>
</s:if>
</table>
<input type="submit" value="Save"/>
</form>
</body>
</html>
