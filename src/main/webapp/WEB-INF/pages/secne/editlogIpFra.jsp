<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- ManageProtocalAction.editlogIpFra: the address the device sends its logs from (posts savelogIp.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Log IP</title></head>
<body>
<h1>Log IP</h1>
<form method="post" action="${pageContext.request.contextPath}/secne/NEProtocol/savelogIp.do">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="moid" value="<s:property value="moid"/>"/>
  <input type="hidden" name="ipAddress" value="<s:property value="ipAddress"/>"/>
  <label>Log IP <input type="text" name="logIp" value="<s:property value="logIp"/>"/></label><br/>
  <label>Log password (empty keeps it) <input type="password" name="logPwd"/></label><br/>
  <label>Log encryption <input type="checkbox" name="encryptType" value="true"<s:if test="encryptType"> checked</s:if>/></label><br/>
  <input type="submit" value="OK"/>
</form>
</body>
</html>
