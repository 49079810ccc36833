<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- ManageProtocalAction.editFtpFra: the device's file transfer settings (posts saveFtp.do; testFtpProtocol.do tests them): the settings with the
     stored password (the save's check refuses an empty password, so that form sends none), and a new password with the settings as stored --%>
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
  <input type="submit" value="OK"/>
</form>
<h2>New password</h2>
<form id="password" method="post" action="${pageContext.request.contextPath}/secne/NEProtocol/saveFtp.do">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="moid" value="<s:property value="moid"/>"/>
  <input type="hidden" name="ipAddress" value="<s:property value="ipAddress"/>"/>
  <input type="hidden" name="ftpTemplate.protocolType" value="<s:property value="ftpTemplate.protocolType"/>"/>
  <input type="hidden" name="ftpTemplate.port" value="<s:property value="ftpTemplate.port"/>"/>
  <input type="hidden" name="ftpTemplate.loginUser" value="<s:property value="ftpTemplate.loginUser"/>"/>
  <label>Password <input type="password" name="ftpTemplate.loginPwd"/></label><br/>
  <input type="submit" value="Set"/>
</form>
</body>
</html>
