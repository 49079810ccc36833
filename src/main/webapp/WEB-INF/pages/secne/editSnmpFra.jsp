<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- ManageProtocalAction.editSnmpFra/editSnmpRouterFra: the device's SNMP settings (posts saveSnmp.do; testSNMPProtocol.do tests them) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>SNMP</title></head>
<body>
<h1>SNMP</h1>
<form method="post" action="${pageContext.request.contextPath}/secne/NEProtocol/saveSnmp.do">
  <input type="hidden" name="moid" value="<s:property value="moid"/>"/>
  <input type="hidden" name="ipAddress" value="<s:property value="ipAddress"/>"/>
  <label>Version <input type="text" name="snmpTemplate.version" value="<s:property value="snmpTemplate.version"/>"/></label><br/>
  <label>Port <input type="text" name="snmpTemplate.port" value="<s:property value="snmpTemplate.port"/>"/></label><br/>
  <label>Timeout <input type="text" name="snmpTemplate.timeout" value="<s:property value="snmpTemplate.timeout"/>"/></label><br/>
  <label>Retries <input type="text" name="snmpTemplate.retries" value="<s:property value="snmpTemplate.retries"/>"/></label><br/>
  <label>Read community <input type="text" name="snmpTemplate.readComm" value="<s:property value="snmpTemplate.readComm"/>"/></label><br/>
  <label>Security name <input type="text" name="snmpTemplate.securityName" value="<s:property value="snmpTemplate.securityName"/>"/></label><br/>
  <input type="submit" value="OK"/>
</form>
</body>
</html>
