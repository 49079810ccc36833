<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- ManageProtocalAction.editlogIpFra: the address the device sends its logs from (posts savelogIp.do): the settings with the stored log password
     (the save's check refuses an empty password, so that form sends none), and a new log password with the settings as stored; both carry the
     device's type and log encryption, which the check reads --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Log IP</title></head>
<body>
<h1>Log IP</h1>
<form method="post" action="${pageContext.request.contextPath}/secne/NEProtocol/savelogIp.do">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="moid" value="<s:property value="moid"/>"/>
  <input type="hidden" name="ipAddress" value="<s:property value="ipAddress"/>"/>
  <input type="hidden" name="deviceType" value="<s:property value="deviceType"/>"/>
  <input type="hidden" name="logSwitchValue" value="<s:property value="logSwitchValue"/>"/>
  <label>Log IP <input type="text" name="logIp" value="<s:property value="logIp"/>"/></label><br/>
  <label>Log encryption <input type="checkbox" name="encryptType" value="true"<s:if test="encryptType"> checked</s:if>/></label><br/>
  <input type="submit" value="OK"/>
</form>
<h2>New log password</h2>
<form id="password" method="post" action="${pageContext.request.contextPath}/secne/NEProtocol/savelogIp.do">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="moid" value="<s:property value="moid"/>"/>
  <input type="hidden" name="ipAddress" value="<s:property value="ipAddress"/>"/>
  <input type="hidden" name="deviceType" value="<s:property value="deviceType"/>"/>
  <input type="hidden" name="logSwitchValue" value="<s:property value="logSwitchValue"/>"/>
  <input type="hidden" name="logIp" value="<s:property value="logIp"/>"/>
  <input type="hidden" name="encryptType" value="<s:property value="encryptType"/>"/>
  <label>Log password <input type="password" name="logPwd"/></label><br/>
  <input type="submit" value="Set"/>
</form>
</body>
</html>
