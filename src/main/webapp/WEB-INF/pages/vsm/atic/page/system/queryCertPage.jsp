<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- CertManagementAction.queryCertPage: a page of the certificates of the third-party trust store, the
     form that pages them and the delete of the checked ones --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>queryCertPage</title></head>
<body>
<form method="post" action="<s:url value='/atic/system/queryCertPage.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  start <input type="text" name="start" value="<s:property value='start'/>">
  pageSize <input type="text" name="pageSize" value="<s:property value='pageSize'/>">
  <input type="submit" value="query">
</form>
<a href="<s:url value='/atic/system/preAddCert.do'/>">preAddCert</a>
<p>total <span id="total"><s:property value="total"/></span></p>
<form method="post" action="<s:url value='/atic/system/deleteCert.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <table id="certList">
    <tr><th>pkid</th><th>alias</th><th>certType</th><th>certFile</th><th>dname</th><th>validityPeriod</th></tr>
    <s:iterator value="certList">
    <tr>
      <td><input type="checkbox" name="certManagementForm.pkids" value="<s:property value='pkid'/>"><s:property value="pkid"/></td>
      <td><s:property value="alias"/></td>
      <td><s:property value="certType"/></td>
      <td><s:property value="certFile"/></td>
      <td><s:property value="dname"/></td>
      <td><s:property value="validityPeriod"/></td>
    </tr>
    </s:iterator>
  </table>
  <input type="submit" value="delete">
</form>
</body>
</html>
