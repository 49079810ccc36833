<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- showRestfulServer.do: the REST notification settings (saveRestfulConfig.do) and their tests
     (testRestfulCloudServer.do: sign-in at the login URL; testRestfulBlackServer.do: the attack and release
     URLs), with the certificates of the third-party trust store to trust; a password left empty keeps the stored
     one on Save, and "********" the stored one in the login test (each as its action reads it) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>REST notification</title></head>
<body>
<form id="restfulConfig" action="saveRestfulConfig.do" method="post">
<input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
<input type="hidden" name="restfulConfigForm.type" value="1">
<p>Type <s:property value="restfulConfigForm.typeString"/></p>
<p>Attack URL <input name="restfulConfigForm.attackUrl" value="<s:property value="restfulConfigForm.attackUrl"/>">
Release URL <input name="restfulConfigForm.releaseUrl" value="<s:property value="restfulConfigForm.releaseUrl"/>">
Certificate <select name="restfulConfigForm.blackCertAlias"><option value=""></option>
<s:iterator value="certList"><option value="<s:property value="value"/>" <s:if test="value == restfulConfigForm.blackCertAlias">selected</s:if>><s:property value="label"/></option></s:iterator>
</select></p>
<p>Login URL <input name="restfulConfigForm.loginUrl" value="<s:property value="restfulConfigForm.loginUrl"/>">
User <input name="restfulConfigForm.userName" value="<s:property value="restfulConfigForm.userName"/>">
Password <input type="password" name="restfulConfigForm.password">
Domain <input name="restfulConfigForm.domainName" value="<s:property value="restfulConfigForm.domainName"/>">
Project <input name="restfulConfigForm.projectName" value="<s:property value="restfulConfigForm.projectName"/>">
Certificate <select name="restfulConfigForm.cloudCertAlias"><option value=""></option>
<s:iterator value="certList"><option value="<s:property value="value"/>" <s:if test="value == restfulConfigForm.cloudCertAlias">selected</s:if>><s:property value="label"/></option></s:iterator>
</select></p>
<input type="submit" value="Save"> <input type="submit" formaction="testRestfulBlackServer.do" value="Test the attack and release URLs">
</form>
<form id="restfulLoginTest" action="testRestfulCloudServer.do" method="post">
<input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
<p>Login URL <input name="restfulConfigForm.loginUrl" value="<s:property value="restfulConfigForm.loginUrl"/>">
User <input name="restfulConfigForm.userName" value="<s:property value="restfulConfigForm.userName"/>">
Password <input type="password" name="restfulConfigForm.password" value="********">
Domain <input name="restfulConfigForm.domainName" value="<s:property value="restfulConfigForm.domainName"/>">
Project <input name="restfulConfigForm.projectName" value="<s:property value="restfulConfigForm.projectName"/>">
Certificate <select name="restfulConfigForm.cloudCertAlias"><option value=""></option>
<s:iterator value="certList"><option value="<s:property value="value"/>" <s:if test="value == restfulConfigForm.cloudCertAlias">selected</s:if>><s:property value="label"/></option></s:iterator>
</select></p>
<input type="submit" value="Test the login">
</form>
</body>
</html>
