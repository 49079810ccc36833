<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- ManageProtocalAction.editFtpFra: the device's file transfer settings (posts saveFtp.do; testFtpProtocol.do tests them) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>FTP/SFTP</title></head>
<body>
<h1>FTP/SFTP</h1>
<form method="post" action="${pageContext.request.contextPath}/secne/NEProtocol/saveFtp.do">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="moid" value="<s:property value="moid"/>"/>
  <input type="hidden" name="ipAddress" value="<s:property value="ipAddress"/>"/>
  <label>FTP (0) or SFTP (1) <input type="text" name="ftpTemplate.protocolType" value="<s:property value="ftpTemplate.protocolType"/>"/></label><br/>
  <label>Port <input type="text" name="ftpTemplate.port" value="<s:property value="ftpTemplate.port"/>"/></label><br/>
  <label>User <input type="text" name="ftpTemplate.loginUser" value="<s:property value="ftpTemplate.loginUser"/>"/></label><br/>
  <label>Password (empty keeps it) <input type="password" name="ftpTemplate.loginPwd"/></label><br/>
  <input type="submit" value="OK"/>
</form>
</body>
</html>
