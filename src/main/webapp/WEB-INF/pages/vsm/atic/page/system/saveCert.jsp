<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- CertManagementAction.saveCert / deleteCert: the certificate's alias and the result (empty when it
     succeeded; failed, diskSpace, repeat or notx509 when it did not) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Certificate</title></head>
<body>
<table id="certResult">
  <tr><th>alias</th><td id="alias"><s:property value="certManagementForm.alias"/></td></tr>
  <tr><th>result</th><td id="result"><s:if test="result == null">success</s:if><s:else><s:property value="result"/></s:else></td></tr>
</table>
<a href="<s:url value='/atic/system/queryCertPage.do'/>">queryCertPage</a>
</body>
</html>
