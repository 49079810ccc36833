<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- CertManagementAction.preAddCert: the form of a certificate to add to the third-party trust store
     (an X.509 file under an alias, of one of the types), saved by saveCert.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>preAddCert</title></head>
<body>
<form method="post" enctype="multipart/form-data" action="<s:url value='/atic/system/saveCert.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  alias <input type="text" name="certManagementForm.alias">
  certType <select name="certManagementForm.certType">
    <s:iterator value="classifications">
    <option value="<s:property value='id'/>"><s:property value='name'/></option>
    </s:iterator>
  </select>
  certFile <input type="text" name="certManagementForm.certFile">
  cert <input type="file" name="cert">
  <input type="submit" value="save">
</form>
</body>
</html>
