<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- getServer.do / getEditServerInfo.do: the mail server (setEmailServer.do, testEmailServer.do) and the
     short-message gateway (setSmsUnicomServer.do, testConSmsUnicomServer.do, resetUnicomServer.do) of the
     notifications; a password left empty keeps the stored one. getServer.do shows the settings as it masks
     them, with no form (their masks are not to be saved); getEditServerInfo.do gives the forms --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Notification servers</title></head>
<body>
<s:if test="#request['struts.actionMapping'].name == 'getServer'">
<p id="emailServer">Mail server <s:property value="remoteNotifyServerPO.server"/>:<s:property value="remoteNotifyServerPO.port"/> (<s:property value="transMode"/>),
from <s:property value="remoteNotifyServerPO.emailFrom"/>, test address <s:property value="remoteNotifyServerPO.testEmail"/>, user <s:property value="remoteNotifyServerPO.userName"/></p>
<p id="unicomServer">Gateway <s:property value="uniPo.unicomIp"/>:<s:property value="uniPo.unicomPort"/>, login <s:property value="uniPo.loginName"/>, test phone <s:property value="uniPo.testPhone"/></p>
<p><a href="getEditServerInfo.do">Edit</a></p>
</s:if><s:else>
<form id="emailServer" action="setEmailServer.do" method="post">
<input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
<p>Server <input name="remoteNotifyServerPO.server" value="<s:property value="remoteNotifyServerPO.server"/>">
Port <input name="remoteNotifyServerPO.port" value="<s:property value="remoteNotifyServerPO.port"/>"></p>
<p>Transfer mode (now <s:property value="transMode"/>) <select name="remoteNotifyServerPO.transMode">
<s:iterator value="transModeList"><option value="<s:property value="value"/>" <s:if test="value == remoteNotifyServerPO.transMode.toString()">selected</s:if>><s:property value="label"/></option></s:iterator>
</select></p>
<p>From <input name="remoteNotifyServerPO.emailFrom" value="<s:property value="remoteNotifyServerPO.emailFrom"/>">
Test address <input name="remoteNotifyServerPO.testEmail" value="<s:property value="remoteNotifyServerPO.testEmail"/>"></p>
<p><label><input type="checkbox" name="remoteNotifyServerPO.isValidateEnable" value="true" <s:if test="remoteNotifyServerPO.isValidateEnable">checked</s:if>>SMTP authentication</label>
User <input name="remoteNotifyServerPO.userName" value="<s:property value="remoteNotifyServerPO.userName"/>">
Password <input type="password" name="remoteNotifyServerPO.password"></p>
<p><label><input type="checkbox" name="remoteNotifyServerPO.isProxyEnable" value="true" <s:if test="remoteNotifyServerPO.isProxyEnable">checked</s:if>>SOCKS proxy</label>
<input name="remoteNotifyServerPO.proxyServer" value="<s:property value="remoteNotifyServerPO.proxyServer"/>">
Port <input name="remoteNotifyServerPO.proxyPort" value="<s:property value="remoteNotifyServerPO.proxyPort"/>"></p>
<p>Signature <input name="remoteNotifyServerPO.emailSignature" value="<s:property value="remoteNotifyServerPO.emailSignature"/>"></p>
<input type="submit" value="Save"> <input type="submit" formaction="testEmailServer.do" value="Send a test mail">
</form>
<form id="unicomServer" action="setSmsUnicomServer.do" method="post">
<input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
<p>Gateway <input name="uniPo.unicomIp" value="<s:property value="uniPo.unicomIp"/>">
Port <input name="uniPo.unicomPort" value="<s:property value="uniPo.unicomPort"/>">
Local address <input name="uniPo.localIp" value="<s:property value="uniPo.localIp"/>">
Node <input name="uniPo.nodeId" value="<s:property value="uniPo.nodeId"/>"></p>
<p>Login <input name="uniPo.loginName" value="<s:property value="uniPo.loginName"/>">
Password <input type="password" name="uniPo.loginPassword"></p>
<p>Service type <input name="uniPo.serviceType" value="<s:property value="uniPo.serviceType"/>">
Charge number <input name="uniPo.chargeNumber" value="<s:property value="uniPo.chargeNumber"/>">
Corporation <input name="uniPo.corpId" value="<s:property value="uniPo.corpId"/>">
SP number <input name="uniPo.spNumber" value="<s:property value="uniPo.spNumber"/>"></p>
<p>Test phone <input name="uniPo.testPhone" value="<s:property value="uniPo.testPhone"/>"></p>
<input type="submit" value="Save"> <input type="submit" formaction="testConSmsUnicomServer.do" value="Send a test message">
<input type="submit" formaction="resetUnicomServer.do" value="Reset">
</form>
</s:else>
</body>
</html>
