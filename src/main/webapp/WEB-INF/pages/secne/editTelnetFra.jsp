<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- ManageProtocalAction.editTelnetFra: the device's command-line settings (posts saveTelnet.do; testTelnetProtocol.do tests them): the settings
     with the stored password (the save's check refuses an empty password, so that form sends none), and a new password with the settings as stored --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Telnet/SSH</title></head>
<body>
<h1>Telnet/SSH</h1>
<form method="post" action="${pageContext.request.contextPath}/secne/NEProtocol/saveTelnet.do">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="moid" value="<s:property value="moid"/>"/>
  <input type="hidden" name="ipAddress" value="<s:property value="ipAddress"/>"/>
  <label>Telnet (0) or SSH (1) <input type="text" name="telnetTemplate.prototolType" value="<s:property value="telnetTemplate.prototolType"/>"/></label><br/>
  <label>Authentication mode <input type="text" name="telnetTemplate.authMode" value="<s:property value="telnetTemplate.authMode"/>"/></label><br/>
  <label>SSH authentication mode (0 password, 1 RSA) <input type="text" name="sauthMode" value="<s:property value="sauthMode"/>"/></label><br/>
  <label>Port <input type="text" name="telnetTemplate.port" value="<s:property value="telnetTemplate.port"/>"/></label><br/>
  <label>User <input type="text" name="telnetTemplate.loginUser" value="<s:property value="telnetTemplate.loginUser"/>"/></label><br/>
  <label>Login timeout <input type="text" name="telnetTemplate.loginTimeout" value="<s:property value="telnetTemplate.loginTimeout"/>"/></label><br/>
  <label>Response timeout <input type="text" name="telnetTemplate.responseTimeout" value="<s:property value="telnetTemplate.responseTimeout"/>"/></label><br/>
  <label>SSH host key <input type="text" name="sshPublicKey" value="<s:property value="sshPublicKey"/>"/></label><br/>
  <input type="submit" value="OK"/>
</form>
<h2>New password</h2>
<form id="password" method="post" action="${pageContext.request.contextPath}/secne/NEProtocol/saveTelnet.do">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="moid" value="<s:property value="moid"/>"/>
  <input type="hidden" name="ipAddress" value="<s:property value="ipAddress"/>"/>
  <input type="hidden" name="telnetTemplate.prototolType" value="<s:property value="telnetTemplate.prototolType"/>"/>
  <input type="hidden" name="telnetTemplate.authMode" value="<s:property value="telnetTemplate.authMode"/>"/>
  <input type="hidden" name="sauthMode" value="<s:property value="sauthMode"/>"/>
  <input type="hidden" name="telnetTemplate.port" value="<s:property value="telnetTemplate.port"/>"/>
  <input type="hidden" name="telnetTemplate.loginUser" value="<s:property value="telnetTemplate.loginUser"/>"/>
  <input type="hidden" name="telnetTemplate.loginTimeout" value="<s:property value="telnetTemplate.loginTimeout"/>"/>
  <input type="hidden" name="telnetTemplate.responseTimeout" value="<s:property value="telnetTemplate.responseTimeout"/>"/>
  <input type="hidden" name="sshPublicKey" value="<s:property value="sshPublicKey"/>"/>
  <label>Password <input type="password" name="telnetTemplate.loginPwd"/></label><br/>
  <input type="submit" value="Set"/>
</form>
</body>
</html>
