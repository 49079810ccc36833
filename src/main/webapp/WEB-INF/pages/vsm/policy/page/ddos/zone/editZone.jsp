<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- editZone.do: a zone's form, posted to updateZone.do (its name and type stay); its IPs and port
     mappings are edited in the session by addZoneIp.do / deleteZoneIp.do and addZonePortMapping.do /
     deleteZonePortMapping.do; its devices and templates are listed --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Edit zone</title></head>
<body>
<h1>Edit zone <s:property value="zoneInfoForm.zoneName"/></h1>
<p>Type: <s:property value="combTypeDisplay"/>, industry: <s:property value="industryDisplay"/></p>
<form id="zoneForm" method="post" action="updateZone.do">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="zoneId" value="<s:property value="zoneInfoForm.zoneId"/>"/>
<input type="hidden" name="zoneInfoForm.zoneId" value="<s:property value="zoneInfoForm.zoneId"/>"/>
<input type="hidden" name="zoneInfoForm.moId" value="<s:property value="zoneInfoForm.moId"/>"/>
<input type="hidden" name="zoneInfoForm.zoneName" value="<s:property value="zoneInfoForm.zoneName"/>"/>
<input type="hidden" name="zoneInfoForm.zoneType" value="<s:property value="zoneInfoForm.zoneType"/>"/>
<table>
<tr><td>Description</td><td><input type="text" name="zoneInfoForm.zoneDesc" value="<s:property value="zoneInfoForm.zoneDesc"/>"/></td></tr>
<tr><td>Industry</td><td><select name="zoneInfoForm.industry">
<s:iterator value="industryList"><option value="<s:property value="label"/>"<s:if test="label == zoneInfoForm.industry"> selected="selected"</s:if>><s:property value="value"/></option></s:iterator>
</select></td></tr>
<tr><td>Contact</td><td><input type="text" name="zoneInfoForm.contact" value="<s:property value="zoneInfoForm.contact"/>"/></td></tr>
<tr><td>Telephone</td><td><input type="text" name="zoneInfoForm.telephone" value="<s:property value="zoneInfoForm.telephone"/>"/></td></tr>
<tr><td>Mobile</td><td><input type="text" name="zoneInfoForm.mobile" value="<s:property value="zoneInfoForm.mobile"/>"/></td></tr>
<tr><td>Email</td><td><input type="text" name="zoneInfoForm.email" value="<s:property value="zoneInfoForm.email"/>"/></td></tr>
<tr><td>Post code</td><td><input type="text" name="zoneInfoForm.post" value="<s:property value="zoneInfoForm.post"/>"/></td></tr>
<tr><td>Address</td><td><input type="text" name="zoneInfoForm.address" value="<s:property value="zoneInfoForm.address"/>"/></td></tr>
<tr><td>Remark</td><td><textarea name="zoneInfoForm.remark"><s:property value="zoneInfoForm.remark"/></textarea></td></tr>
<tr><td>Devices</td><td><input type="text" name="deviceIds" value="<s:iterator value="devicesAndGroups" status="st"><s:if test="#st.index > 0">,</s:if><s:property value="id"/></s:iterator>"/> VPNs: <input type="text" name="argDeviceVpn" value="<s:iterator value="devicesAndGroups" status="st"><s:if test="#st.index > 0">,</s:if><s:property value="deviceVpn"/></s:iterator>"/></td></tr>
<tr><td>Deploy</td><td><select name="deployFlag"><option value="false">no</option><option value="true">yes</option></select></td></tr>
<tr><td>Missed-fault rules</td><td><input type="text" name="ruleIds" value="<s:iterator value="missFaultRuleForZoneList" status="st"><s:if test="#st.index > 0">,</s:if><s:property value="id"/></s:iterator>"/></td></tr>
</table>
<input type="submit" value="Save"/>
</form>
<h2>IPs</h2>
<table id="zoneIps">
<tr><th>IP</th><th>Mask</th><th>Start</th><th>End</th><th>Excluded</th></tr>
<s:iterator value="zoneInfoForm.zoneListIpFormList">
<tr><td><s:property value="zoneIp"/></td><td><s:property value="intMask"/></td><td><s:property value="startIp"/></td><td><s:property value="endIp"/></td><td><s:property value="ipType"/></td></tr>
</s:iterator>
</table>
<h2>Port mappings</h2>
<table id="zonePortMaps">
<tr><th>IP</th><th>Port</th><th>Protocol</th></tr>
<s:iterator value="zoneInfoForm.zonePortMapFormList">
<tr><td><s:property value="ipAddress"/></td><td><s:property value="ipPort"/></td><td><s:property value="protocol"/></td></tr>
</s:iterator>
</table>
<h2>Devices</h2>
<table id="zoneDevices">
<tr><th>Id</th><th>Name</th><th>IP</th><th>State</th><th>Group</th><th>VPN</th></tr>
<s:iterator value="devicesAndGroups">
<tr><td><s:property value="id"/></td><td><s:property value="deviceName"/></td><td><s:property value="ipAddress"/></td><td><s:property value="deviceStateVal"/></td><td><s:property value="defGroupName"/></td><td><s:property value="deviceVpn"/></td></tr>
</s:iterator>
</table>
<h2>Templates</h2>
<ul>
<s:iterator value="zoneTemplateFormList"><li><s:property value="pkid"/> <s:property value="templateName"/></li></s:iterator>
</ul>
</body>
</html>
