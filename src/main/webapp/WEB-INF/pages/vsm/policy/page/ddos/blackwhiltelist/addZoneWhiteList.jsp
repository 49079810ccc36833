<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- addZoneWhiteList.do: an entry of a zone's white list, posted to saveZoneWhiteList.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Add white list entry</title></head>
<body>
<form method="post" action="saveZoneWhiteList.do">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="zoneId" value="<s:property value="zoneId"/>"/>
<input type="hidden" name="zoneBlackWhitePageId" value="<s:property value="zoneBlackWhitePageId"/>"/>
<table>
<tr><td>IP</td><td><input type="text" name="addZoneWhiteListForm.ipAddress"/></td></tr>
<tr><td>Mask</td><td><input type="text" name="addZoneWhiteListForm.mask"/></td></tr>
</table>
<input type="submit" value="Save"/>
</form>
</body>
</html>
