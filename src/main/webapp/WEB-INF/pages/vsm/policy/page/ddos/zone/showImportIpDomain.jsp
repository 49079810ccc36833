<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- IpDomainAction.showImportIpDomain: the import of the addresses' descriptions from a CSV file (a title
     line, then "address, domain" lines as the template that downLoadTemplateIpDomain.do serves),
     posting to importIpDomain.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>showImportIpDomain</title></head>
<body>
<form method="post" enctype="multipart/form-data" action="<s:url value='/vsm/policy/ddos/importIpDomain.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  fileName <input type="file" name="fileName">
  ipDomainFileName <input type="text" name="ipDomainFileName">
  <input type="submit" value="import">
</form>
<a href="<s:url value='/vsm/policy/ddos/downLoadTemplateIpDomain.do'/>">downLoadTemplateIpDomain</a>
</body>
</html>
