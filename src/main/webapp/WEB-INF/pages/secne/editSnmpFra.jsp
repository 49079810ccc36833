<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- ManageProtocalAction.editSnmpFra/editSnmpRouterFra: the device's SNMP settings (posts saveSnmp.do, a router's with its OIDs saveRouterSnmp.do; testSNMPProtocol.do tests them) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>SNMP</title></head>
<body>
<h1>SNMP</h1>
<form method="post" action="${pageContext.request.contextPath}/secne/NEProtocol/<s:if test="aticDeviceRouter != null">saveRouterSnmp</s:if><s:else>saveSnmp</s:else>.do">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="moid" value="<s:property value="moid"/>"/>
  <input type="hidden" name="ipAddress" value="<s:property value="ipAddress"/>"/>
  <label>Version <input type="text" name="snmpTemplate.version" value="<s:property value="snmpTemplate.version"/>"/></label><br/>
  <label>Port <input type="text" name="snmpTemplate.port" value="<s:property value="snmpTemplate.port"/>"/></label><br/>
  <label>Timeout <input type="text" name="snmpTemplate.timeout" value="<s:property value="snmpTemplate.timeout"/>"/></label><br/>
  <label>Retries <input type="text" name="snmpTemplate.retries" value="<s:property value="snmpTemplate.retries"/>"/></label><br/>
  <label>Read community (empty keeps it) <input type="password" name="snmpTemplate.readComm"/></label><br/>
  <label>Security name <input type="text" name="snmpTemplate.securityName" value="<s:property value="snmpTemplate.securityName"/>"/></label><br/>
  <s:if test="aticDeviceRouter != null">
  <input type="hidden" name="aticDeviceRouter.moId" value="<s:property value="aticDeviceRouter.moId"/>"/>
  <label>CPU OID <input type="text" name="aticDeviceRouter.cpuOid" value="<s:property value="aticDeviceRouter.cpuOid"/>"/></label><br/>
  <label>Memory OID <input type="text" name="aticDeviceRouter.memeryOid" value="<s:property value="aticDeviceRouter.memeryOid"/>"/></label><br/>
  </s:if>
  <input type="submit" value="OK"/>
</form>
</body>
</html>
