<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- viewServZonePolicy.do: a zone's inbound defence policy with its devices and filters, posted to saveZonePolicy.do (devices as argIds "id,id|groupId,..." with their VPNs in argDeviceVpn; filters as filterIds with filterPreferences) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Zone policy</title></head>
<body>
<h1>Policy of zone <s:property value="zoneInfoForm.zoneName"/></h1>
<p>Deploy state: <span id="deployState"><s:property value="zonePolicyApplyForm.deployState"/></span></p>
<form method="post" action="saveZonePolicy.do">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="zonePolicyApplyForm.zoneId" value="<s:property value="zonePolicyApplyForm.zoneId"/>"/>
<input type="hidden" name="zoneBlackWhitePageId" value="<s:property value="zoneBlackWhitePageId"/>"/>
<table>
<tr><td>Devices</td><td><input type="text" name="argIds" value="<s:property value="deviceIds.replace(';', ',')"/>"/> (<s:property value="zonePolicyApplyForm.deviceNames"/>)</td></tr>
<tr><td>VPNs of the devices</td><td><input type="text" name="argDeviceVpn" value=""/></td></tr>
<tr><td>Defence mode</td><td><select name="zonePolicyApplyForm.defendMode"><s:iterator value="defendModeList"><option value="<s:property value="key"/>"<s:if test="key == zonePolicyApplyForm.defendMode"> selected="selected"</s:if>><s:property value="label"/></option></s:iterator></select></td></tr>
<tr><td>Diversion mode</td><td><select name="zonePolicyApplyForm.divertMode"><s:iterator value="divertModeList"><option value="<s:property value="key"/>"<s:if test="key == zonePolicyApplyForm.divertMode"> selected="selected"</s:if>><s:property value="label"/></option></s:iterator></select></td></tr>
<tr><td>Dynamic black list mode</td><td><select name="zonePolicyApplyForm.dynamicBlackMode"><s:iterator value="dynamicBlackModeList"><option value="<s:property value="key"/>"<s:if test="key == zonePolicyApplyForm.dynamicBlackMode"> selected="selected"</s:if>><s:property value="label"/></option></s:iterator></select>
timeout <input type="text" name="zonePolicyApplyForm.dynamicBlackTimeout" value="<s:property value="zonePolicyApplyForm.dynamicBlackTimeout"/>"/></td></tr>
<tr><td>Source IP limit</td><td><input type="checkbox" name="zonePolicyApplyForm.ipLimitEnable" value="true"<s:if test="zonePolicyApplyForm.ipLimitEnable"> checked="checked"</s:if>/> <input type="text" name="zonePolicyApplyForm.ipLimit" value="<s:property value="zonePolicyApplyForm.ipLimit"/>"/></td></tr>
<tr><td>Zone rate limit</td><td><input type="checkbox" name="zonePolicyApplyForm.zoneLimitEnable" value="true"<s:if test="zonePolicyApplyForm.zoneLimitEnable"> checked="checked"</s:if>/> <input type="text" name="zonePolicyApplyForm.zoneLimitRate" value="<s:property value="zonePolicyApplyForm.zoneLimitRate"/>"/></td></tr>
<tr><td>IP reputation</td><td><input type="checkbox" name="zonePolicyApplyForm.ipReputationEnable" value="true"<s:if test="zonePolicyApplyForm.ipReputationEnable"> checked="checked"</s:if>/> <select name="zonePolicyApplyForm.ipReputationServiceType"><s:iterator value="ipReputationServiceTypeList"><option value="<s:property value="key"/>"<s:if test="key == zonePolicyApplyForm.ipReputationServiceType"> selected="selected"</s:if>><s:property value="label"/></option></s:iterator></select></td></tr>
<tr><td>Black hole</td><td><input type="checkbox" name="zonePolicyApplyForm.blackholeEnable" value="true"<s:if test="zonePolicyApplyForm.blackholeEnable"> checked="checked"</s:if>/> threshold <input type="text" name="zonePolicyApplyForm.blackholeThreshold" value="<s:property value="zonePolicyApplyForm.blackholeThreshold"/>"/>
<select name="zonePolicyApplyForm.blackholeMode"><s:iterator value="blackholeModeList"><option value="<s:property value="key"/>"<s:if test="key == zonePolicyApplyForm.blackholeMode"> selected="selected"</s:if>><s:property value="label"/></option></s:iterator></select>
<select name="zonePolicyApplyForm.blackholeNotifyEnable"><s:iterator value="blackholeNotifyList"><option value="<s:property value="key"/>"<s:if test="key == zonePolicyApplyForm.blackholeNotifyEnable"> selected="selected"</s:if>><s:property value="label"/></option></s:iterator></select></td></tr>
<tr><td>Filter drop threshold</td><td><input type="text" name="zonePolicyApplyForm.filterDropThreshold" value="<s:property value="zonePolicyApplyForm.filterDropThreshold"/>"/></td></tr>
<tr><td>Filters</td><td><table id="filters"><tr><th>Filter</th><th>Type</th><th>Preference</th></tr>
<s:iterator value="filterFormList" status="row"><tr><td><input type="checkbox" name="filterIds" value="<s:property value="pkid"/>" checked="checked"/> <s:property value="filterName"/></td><td><s:property value="filterType"/></td><td><input type="text" name="filterPreferences" value="<s:property value="zonePolicyApplyForm.filterPreferenceList[#row.index]"/>"/></td></tr></s:iterator>
</table></td></tr>
</table>
<input type="submit" value="Save"/>
</form>
</body>
</html>
