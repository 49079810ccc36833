<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- ManageProtocalAction.editRestfulDddos: the device's REST interface of traffic diversion (posts saveRestfulDdos.do; testRestfulDdos.do tests it) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>REST</title></head>
<body>
<h1>REST</h1>
<form method="post" action="${pageContext.request.contextPath}/secne/NEProtocol/saveRestfulDdos.do">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="moid" value="<s:property value="moid"/>"/>
  <input type="hidden" name="ipAddress" value="<s:property value="ipAddress"/>"/>
  <label>Enabled <input type="text" name="restfulDdosTemplate.restfulEnable" value="<s:property value="restfulDdosTemplate.restfulEnable"/>"/></label><br/>
  <label>HTTPS (0) or HTTP (1) <input type="text" name="restfulDdosTemplate.restfulType" value="<s:property value="restfulDdosTemplate.restfulType"/>"/></label><br/>
  <label>IP <input type="text" name="restfulDdosTemplate.restfulIp" value="<s:property value="restfulDdosTemplate.restfulIp"/>"/></label><br/>
  <label>Port <input type="text" name="restfulDdosTemplate.restfulPort" value="<s:property value="restfulDdosTemplate.restfulPort"/>"/></label><br/>
  <label>User <input type="text" name="restfulDdosTemplate.restfulUser" value="<s:property value="restfulDdosTemplate.restfulUser"/>"/></label><br/>
  <label>Password (empty keeps it) <input type="password" name="restfulDdosTemplate.restfulPassword"/></label><br/>
  <label>Certificate <input type="text" name="restfulDdosTemplate.restfulCertAlias" value="<s:property value="restfulDdosTemplate.restfulCertAlias"/>"/></label><br/>
  <input type="submit" value="OK"/>
</form>
</body>
</html>
