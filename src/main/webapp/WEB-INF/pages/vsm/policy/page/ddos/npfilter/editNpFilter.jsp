<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- openCreateNpFilter.do, openEnditNpFilter.do: an NP filter with its rule and devices (deviceIdList "id,id,"), posted to saveNpFilter.do; its devices with their deploy states --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>NP filter</title></head>
<body>
<h1>NP filter <s:property value="npFilterForm.filterName"/></h1>
<form method="post" action="saveNpFilter.do">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="npFilterForm.id" value="<s:property value="npFilterForm.id"/>"/>
<input type="hidden" name="npFilterForm.npFilterRuleForm.id" value="<s:property value="npFilterForm.npFilterRuleForm.id"/>"/>
<table>
<tr><td>Name</td><td><input type="text" name="npFilterForm.filterName" value="<s:property value="npFilterForm.filterName"/>"/></td></tr>
<tr><td>Index</td><td><input type="text" name="npFilterForm.filterIndex" value="<s:property value="npFilterForm.filterIndex"/>"/></td></tr>
<tr><td>IP type</td><td><input type="text" name="npFilterForm.ipType" value="<s:property value="npFilterForm.ipType"/>"/></td></tr>
<tr><td>Protocol</td><td><select name="npFilterForm.protocolType"><s:iterator value="protocolPairList"><option value="<s:property value="value"/>"<s:if test="value == npFilterForm.protocolType or value == protocolLable"> selected="selected"</s:if>><s:property value="label"/></option></s:iterator></select>
number <input type="text" name="npFilterForm.protocolNumber" value="<s:property value="npFilterForm.protocolNumber"/>"/></td></tr>
<tr><td>Action</td><td><select name="npFilterForm.filterAction"><s:iterator value="actionPairList"><option value="<s:property value="value"/>"<s:if test="value == npFilterForm.filterAction"> selected="selected"</s:if>><s:property value="label"/></option></s:iterator></select>
alert <input type="text" name="npFilterForm.filterAlert" value="<s:property value="npFilterForm.filterAlert"/>"/></td></tr>
<tr><td>Source IP</td><td><input type="text" name="npFilterForm.npFilterRuleForm.sourceIp" value="<s:property value="npFilterForm.npFilterRuleForm.sourceIp"/>"/></td></tr>
<tr><td>Source port</td><td><input type="text" name="npFilterForm.npFilterRuleForm.sourcePort" value="<s:property value="npFilterForm.npFilterRuleForm.sourcePort"/>"/></td></tr>
<tr><td>Destination IP</td><td><input type="text" name="npFilterForm.npFilterRuleForm.destinationIp" value="<s:property value="npFilterForm.npFilterRuleForm.destinationIp"/>"/></td></tr>
<tr><td>Destination port</td><td><input type="text" name="npFilterForm.npFilterRuleForm.destinationPort" value="<s:property value="npFilterForm.npFilterRuleForm.destinationPort"/>"/></td></tr>
<tr><td>Packet length</td><td><input type="text" name="npFilterForm.npFilterRuleForm.packetStartLength" value="<s:property value="npFilterForm.npFilterRuleForm.packetStartLength"/>"/> to <input type="text" name="npFilterForm.npFilterRuleForm.packetEndLength" value="<s:property value="npFilterForm.npFilterRuleForm.packetEndLength"/>"/></td></tr>
<tr><td>TCP flag</td><td><input type="text" name="npFilterForm.npFilterRuleForm.tcpFlag" value="<s:property value="npFilterForm.npFilterRuleForm.tcpFlag"/>"/></td></tr>
<tr><td>Fragment</td><td><input type="text" name="npFilterForm.npFilterRuleForm.fragmentType" value="<s:property value="npFilterForm.npFilterRuleForm.fragmentType"/>"/></td></tr>
<tr><td>Devices</td><td><input type="text" name="deviceIdList" value="<s:iterator value="npFilterForm.npFilterDeviceFormList"><s:property value="deviceId"/>,</s:iterator>"/></td></tr>
</table>
<input type="submit" value="Save"/>
</form>
<table>
<tr><th>Device</th><th>Deploy state</th><th>Error</th></tr>
<s:iterator value="ddosDeviceList"><tr><td><s:property value="deviceName"/></td><td><s:property value="deployState"/></td><td><s:property value="errorCode"/></td></tr></s:iterator>
</table>
</body>
</html>
