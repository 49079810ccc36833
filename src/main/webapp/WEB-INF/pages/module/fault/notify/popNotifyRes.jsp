<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- popNotifyRes.do: add objects to a rule (addResource.do); each object is moId###name###subType###mainType[###IP],
     picked from the device lists (refreshInsDeviceList.do); the rule's objects are in the session's selectedMo --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Objects of a notification rule</title></head>
<body>
<p id="selectedMo"><s:property value="#session.selectedMo"/></p>
<form id="addResource" action="addResource.do" method="post">
<input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
<input type="hidden" name="ruleId" value="<s:property value="#request.ruleId"/>">
<input type="hidden" name="queryName" value="<s:property value="queryName"/>">
Object <input name="deviceList">
<input type="submit" value="Add">
</form>
</body>
</html>
