<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- addZone.do: a new zone's form, posted to saveZone.do. Its IPs are added by addZoneIp.do (listed by
     pagingZoneIp.do), its port mappings by addZonePortMapping.do (pagingZonePortMapping.do), its diversion
     IPs by splitIp.do; its devices are picked from addZoneDevice.do (deviceIds: device ids, "|", group ids) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Add zone</title></head>
<body>
<h1>Add zone</h1>
<p>Type: <s:property value="combTypeDisplay"/></p>
<form id="zoneForm" method="post" action="saveZone.do">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="submitToken" value="<s:property value="submitToken"/>"/>
<input type="hidden" name="zoneInfoForm.zoneType" value="<s:property value="customeType"/>"/>
<table>
<tr><td>Name</td><td><input type="text" name="zoneInfoForm.zoneName"/></td></tr>
<tr><td>Description</td><td><input type="text" name="zoneInfoForm.zoneDesc"/></td></tr>
<tr><td>Industry</td><td><select name="zoneInfoForm.industry">
<s:iterator value="industryList"><option value="<s:property value="label"/>"><s:property value="value"/></option></s:iterator>
</select></td></tr>
<tr><td>Contact</td><td><input type="text" name="zoneInfoForm.contact"/></td></tr>
<tr><td>Telephone</td><td><input type="text" name="zoneInfoForm.telephone"/></td></tr>
<tr><td>Mobile</td><td><input type="text" name="zoneInfoForm.mobile"/></td></tr>
<tr><td>Email</td><td><input type="text" name="zoneInfoForm.email"/></td></tr>
<tr><td>Post code</td><td><input type="text" name="zoneInfoForm.post"/></td></tr>
<tr><td>Address</td><td><input type="text" name="zoneInfoForm.address"/></td></tr>
<tr><td>Remark</td><td><textarea name="zoneInfoForm.remark"></textarea></td></tr>
<tr><td>Devices</td><td><input type="text" name="deviceIds"/> VPNs: <input type="text" name="argDeviceVpn"/></td></tr>
<tr><td>Template</td><td><select name="templateId">
<s:iterator value="zoneTemplateFormList"><option value="<s:property value="pkid"/>"><s:property value="templateName"/></option></s:iterator>
</select></td></tr>
<tr><td>Bandwidth limit</td><td><input type="checkbox" name="zoneLimitEnable" value="true"/> <input type="text" name="bandWidth" value="0"/></td></tr>
<tr><td>Attack capture</td><td><select name="zoneAttackPcapEnable"><option value="false">no</option><option value="true">yes</option></select></td></tr>
<tr><td>Deploy</td><td><select name="deployFlag"><option value="false">no</option><option value="true">yes</option></select></td></tr>
<tr><td>Missed-fault rules</td><td><input type="text" name="ruleIds"/></td></tr>
</table>
<input type="submit" value="Save"/>
</form>
</body>
</html>
