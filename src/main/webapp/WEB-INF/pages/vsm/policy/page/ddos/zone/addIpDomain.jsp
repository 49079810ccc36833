<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- IpDomainAction.addIpDomain: a new address's description, posting to deployIpDomain.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>addIpDomain</title></head>
<body>
<form method="post" action="<s:url value='/vsm/policy/ddos/deployIpDomain.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  destIp <input type="text" name="addIpDomainForm.destIp">
  domain <input type="text" name="addIpDomainForm.domain">
  <input type="submit" value="save">
</form>
</body>
</html>
