<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- showIpReputationConfirm.do: the user confirms (or not) the IP reputation setting; posts confirmIpReputation.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>IP reputation</title></head>
<body>
<form action="confirmIpReputation.do" method="post">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="deviceName" value="<s:property value="deviceName"/>"/>
<input type="radio" name="confirmTag" value="true"/>Confirm <input type="radio" name="confirmTag" value="false"/>Do not confirm
<input type="submit" value="OK"/>
</form>
</body>
</html>
