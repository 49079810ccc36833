<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- DdosDeviceAction.addDdosDevice: the add form (posts saveDdosDevice.do), its device types (built LangPair(text, id)), sample modes and certificates
     (the stored ones only, none sends none: the add's check refuses an empty certificate over HTTPS, the REST type's default) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Add a device</title></head>
<body>
<h1>Add a device</h1>
<form method="post" action="${pageContext.request.contextPath}/saveDdosDevice.do">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <label>Name <input type="text" name="deviceName"/></label><br/>
  <label>IP <input type="text" name="devIp"/></label><br/>
  <label>Addresses (start,end;...) <input type="text" name="ipList"/></label><br/>
  <label>Log IP <input type="text" name="logIp"/></label>
  <label>log password <input type="password" name="logPwd"/></label><br/>
  <label>Type <select name="deviceType"><s:iterator value="deviceTypeList"><option value="<s:property value="label"/>"><s:property value="value"/></option></s:iterator></select></label><br/>
  <input type="hidden" name="snmpTempate.name" value=""/>
  <label>SNMP version <input type="text" name="snmpTempate.version" value="1"/></label>
  <label>port <input type="text" name="snmpTempate.port" value="161"/></label>
  <label>read community <input type="password" name="snmpTempate.readComm"/></label>
  <label>timeout <input type="text" name="snmpTempate.timeout" value="5"/></label>
  <label>retries <input type="text" name="snmpTempate.retries" value="1"/></label><br/>
  <label>Telnet (0) or SSH (1) <input type="text" name="telnetTemplate.prototolType" value="1"/></label>
  <label>authentication mode <input type="text" name="telnetTemplate.authMode" value="0"/></label>
  <label>port <input type="text" name="telnetTemplate.port" value="22"/></label>
  <label>user <input type="text" name="telnetTemplate.loginUser"/></label>
  <label>password <input type="password" name="telnetTemplate.loginPwd"/></label>
  <label>login timeout <input type="text" name="telnetTemplate.loginTimeout" value="5"/></label>
  <label>response timeout <input type="text" name="telnetTemplate.responseTimeout" value="15"/></label>
  <label>SSH host key <input type="text" name="sshPublicKey"/></label><br/>
  <label>REST <input type="checkbox" name="restfulDdosTemplate.restfulEnable" value="true"/></label>
  <label>HTTPS (0) or HTTP (1) <input type="text" name="restfulDdosTemplate.restfulType" value="0"/></label>
  <label>IP <input type="text" name="restfulDdosTemplate.restfulIp"/></label>
  <label>port <input type="text" name="restfulDdosTemplate.restfulPort" value="8447"/></label>
  <label>user <input type="text" name="restfulDdosTemplate.restfulUser"/></label>
  <label>password <input type="password" name="restfulDdosTemplate.restfulPassword"/></label>
  <label>Certificate <select name="restfulDdosTemplate.restfulCertAlias"><s:iterator value="certList"><option value="<s:property value="value"/>"><s:property value="label"/></option></s:iterator></select></label><br/>
  <label>Flow sources (router ids) <input type="text" name="flowIdList"/></label><br/>
  <label>Router: flow source IP <input type="text" name="flowSrcIp"/></label>
  <label>port <input type="text" name="flowDstPort"/></label>
  <label>sampling <select name="sampleMode"><s:iterator value="sampleModeList"><option value="<s:property value="label"/>"><s:property value="value"/></option></s:iterator></select></label>
  <label>sample ratio <input type="text" name="sampleRatio"/></label>
  <label>aging time <input type="text" name="ageTime"/></label>
  <label>CPU OID <input type="text" name="cpuOid"/></label>
  <label>memory OID <input type="text" name="memeryOid"/></label><br/>
  <label>Cluster: password <input type="password" name="clusterPwd"/></label>
  <label>devices (ids) <input type="text" name="neIds"/></label>
  <label>outbound <input type="checkbox" name="clusterOutbound" value="true"/></label><br/>
  <input type="submit" value="OK"/>
</form>
</body>
</html>
