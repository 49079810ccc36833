<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- addWhiteDomainList.do: adds a domain to a device's domain white list; posts saveAddWhiteDomainList.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Add to the domain white list</title></head>
<body>
<form action="saveAddWhiteDomainList.do" method="post">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="deviceId" value="<s:property value="deviceId"/>"/>
Domain <input type="text" name="addDomainWhiteListForm.domainWhite"/>
<input type="submit" value="Add"/>
</form>
</body>
</html>
