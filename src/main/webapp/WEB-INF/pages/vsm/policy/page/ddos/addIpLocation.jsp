<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- addIpLocation.do: the IP locations a zone can still take (their tree as JSON) and the action on them,
     posted to saveIpLocation.do; modifyIpLocation.do: one chosen location's action, posted to
     editIpLocation.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>IP location</title></head>
<body>
<s:if test="zoneIpLocationForm != null && zoneIpLocationForm.locationId != null">
<form method="post" action="editIpLocation.do">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="locationId" value="<s:property value="zoneIpLocationForm.locationId"/>"/>
<input type="hidden" name="zoneIpLocationForm.locationId" value="<s:property value="zoneIpLocationForm.locationId"/>"/>
<input type="hidden" name="zoneIpLocationForm.locationNameEn" value="<s:property value="zoneIpLocationForm.locationNameEn"/>"/>
<input type="hidden" name="zoneIpLocationForm.locationNameZh" value="<s:property value="zoneIpLocationForm.locationNameZh"/>"/>
<p>Location: <s:property value="zoneIpLocationForm.locationNameEn"/></p>
<p>Action: <select name="zoneIpLocationForm.locationAction">
<s:iterator value="locationActionList"><option value="<s:property value="label"/>"<s:if test="label == locationActionValue"> selected="selected"</s:if>><s:property value="value"/></option></s:iterator>
</select> Limit: <input type="text" name="locationLimit" value="<s:property value="zoneIpLocationForm.locationLimit"/>"/></p>
<input type="submit" value="Save"/>
</form>
</s:if>
<s:else>
<pre id="locations"><s:property value="#request.json"/></pre>
<form method="post" action="saveIpLocation.do">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<p>Locations (names from the tree): <input type="text" name="selectedNodeNames"/></p>
<p>Action: <select name="locationAction">
<s:iterator value="locationActionList"><option value="<s:property value="label"/>"<s:if test="label == locationActionValue"> selected="selected"</s:if>><s:property value="value"/></option></s:iterator>
</select> Limit: <input type="text" name="locationLimit"/></p>
<input type="submit" value="Add"/>
</form>
</s:else>
</body>
</html>
