<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- createZoneService.do, createZonePortService.do, editZoneService.do, editZonePortService.do,
     editOutboundZoneService.do, selectServiceType.do, selectDevice.do, importZoneTemplate.do,
     importZoneOutboundTemplate.do: a zone's service on one of its devices with its defence policies,
     posted to saveZoneService.do (saveOutBoundPolicy.do for the outbound ones); the service can be
     kept as a template (toExportZoneTemplate.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Zone service</title></head>
<body>
<h1>Service of zone <s:property value="zoneInfoForm.zoneName"/></h1>
<form method="post" action="saveZoneService.do">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="zoneTemplateForm.pkid" value="<s:property value="zoneTemplateForm.pkid"/>"/>
<input type="hidden" name="zoneTemplateForm.zoneId" value="<s:property value="zoneTemplateForm.zoneId"/>"/>
<input type="hidden" name="zoneTemplateForm.serviceType" value="<s:property value="zoneTemplateForm.serviceType"/>"/>
<table>
<tr><td>Device</td><td><select name="zoneTemplateForm.deviceId">
<s:iterator value="deviceInfoList"><option value="<s:property value="value"/>"<s:if test="value == selectDeviceId"> selected="selected"</s:if>><s:property value="label"/></option></s:iterator>
</select></td></tr>
<tr><td>Name</td><td><input type="text" name="zoneTemplateForm.serviceName" value="<s:property value="zoneTemplateForm.serviceName"/>"/></td></tr>
<tr><td>Protocol</td><td><select name="zoneTemplateForm.protocol">
<s:iterator value="protocolTypeList"><option value="<s:property value="value"/>"<s:if test="value == zoneTemplateForm.protocol"> selected="selected"</s:if>><s:property value="label"/></option></s:iterator>
</select></td></tr>
<tr><td>Ports (start~end)</td><td><s:iterator value="portList"><input type="text" name="portList" value="<s:property/>"/></s:iterator><input type="text" name="portList"/></td></tr>
<tr><td>Description</td><td><input type="text" name="zoneTemplateForm.description" value="<s:property value="zoneTemplateForm.description"/>"/></td></tr>
<tr><td>SYN flood alert rate</td><td><input type="text" name="zoneTemplateForm.tcpDefendPolicyForm.synfloodAlertRate" value="<s:property value="zoneTemplateForm.tcpDefendPolicyForm.synfloodAlertRate"/>"/></td></tr>
<tr><td>TCP new connections per source</td><td><input type="text" name="zoneTemplateForm.tcpDefendPolicyForm.tcpNewSrctipRate" value="<s:property value="zoneTemplateForm.tcpDefendPolicyForm.tcpNewSrctipRate"/>"/></td></tr>
<tr><td>TCP connections per source</td><td><input type="text" name="zoneTemplateForm.tcpDefendPolicyForm.tcpSrctipNum" value="<s:property value="zoneTemplateForm.tcpDefendPolicyForm.tcpSrctipNum"/>"/></td></tr>
<tr><td>UDP alert speed</td><td><input type="text" name="zoneTemplateForm.udpDefendPolicyForm.alertSpeed" value="<s:property value="zoneTemplateForm.udpDefendPolicyForm.alertSpeed"/>"/></td></tr>
<tr><td>HTTP destination QPS alert rate</td><td><input type="text" name="zoneTemplateForm.httpDefendPolicyForm.httpDestQpsAlertRate" value="<s:property value="zoneTemplateForm.httpDefendPolicyForm.httpDestQpsAlertRate"/>"/></td></tr>
</table>
<input type="submit" value="Save"/>
</form>
</body>
</html>
