<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- DefenseConfigAction.preAddDefenseConfig and preEditDefenseConfig: the form of an address protected by
     the high defence (a new one, or the one of the id), posting to addDefenseConfig or editDefenseConfig;
     the user's licensed devices, the regions, lines and switch modes to choose from --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>defenseConfig</title></head>
<body>
<s:if test="defenseConfigForm == null"><s:url var="save" value="/vsm/policy/high/defense/domain/addDefenseConfig.do"/></s:if>
<s:else><s:url var="save" value="/vsm/policy/high/defense/domain/editDefenseConfig.do"/></s:else>
<form method="post" action="<s:property value='#save'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="defenseConfigForm.id" value="<s:property value='defenseConfigForm.id'/>">
  <input type="hidden" name="defenseConfigForm.zoneId" value="<s:property value='defenseConfigForm.zoneId'/>">
  domainName <input type="text" name="defenseConfigForm.domainName" value="<s:property value='defenseConfigForm.domainName'/>">
  zoneIp <input type="text" name="defenseConfigForm.zoneIp" value="<s:property value='defenseConfigForm.zoneIp'/>">
  backIp <input type="text" name="defenseConfigForm.backIp" value="<s:property value='defenseConfigForm.backIp'/>">
  device <select name="defenseConfigForm.deviceId">
    <option value="0">-</option>
    <s:iterator value="deviceList"><option value="<s:property value='moId'/>"<s:if test="moId == defenseConfigForm.deviceId"> selected</s:if>><s:property value="name"/></option></s:iterator>
  </select>
  region <select name="defenseConfigForm.deviceArea">
    <s:iterator value="regions"><option value="<s:property value='id'/>"<s:if test="id == defenseConfigForm.deviceArea"> selected</s:if>><s:property value="name"/></option></s:iterator>
  </select>
  line <select name="defenseConfigForm.deviceLine">
    <s:iterator value="lines"><option value="<s:property value='id'/>"<s:if test="id == defenseConfigForm.deviceLine"> selected</s:if>><s:property value="name"/></option></s:iterator>
  </select>
  tcpPort <input type="text" name="defenseConfigForm.tcpPort" value="<s:property value='defenseConfigForm.tcpPort'/>">
  udpPort <input type="text" name="defenseConfigForm.udpPort" value="<s:property value='defenseConfigForm.udpPort'/>">
  companyName <input type="text" name="defenseConfigForm.companyName" value="<s:property value='defenseConfigForm.companyName'/>">
  expirationDate <input type="text" name="defenseConfigForm.expirationDateString" value="<s:property value='defenseConfigForm.expirationDateString'/>">
  switchBandwidth <input type="text" name="defenseConfigForm.switchBandwidth" value="<s:if test="defenseConfigForm == null"><s:property value='switchBandwidth'/></s:if><s:else><s:property value='defenseConfigForm.switchBandwidth'/></s:else>">
  switchToOnline <input type="text" name="defenseConfigForm.switchToOnline" value="<s:property value='defenseConfigForm.switchToOnline'/>">
  switchToOffline <input type="text" name="defenseConfigForm.switchToOffline" value="<s:property value='defenseConfigForm.switchToOffline'/>">
  switchToDNSRefresh <input type="text" name="defenseConfigForm.switchToDNSRefresh" value="<s:property value='defenseConfigForm.switchToDNSRefresh'/>">
  <input type="submit" value="save">
</form>
<p>independent account <span id="display"><s:property value="display"/></span></p>
</body>
</html>
