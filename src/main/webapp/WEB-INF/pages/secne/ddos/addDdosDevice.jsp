<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- DdosDeviceAction.addDdosDevice: the add form (posts saveDdosDevice.do), its device types and certificates --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Add a device</title></head>
<body>
<h1>Add a device</h1>
<form method="post" action="${pageContext.request.contextPath}/saveDdosDevice.do">
  <label>Name <input type="text" name="deviceName"/></label><br/>
  <label>IP <input type="text" name="devIp"/></label><br/>
  <label>Addresses (start,end;...) <input type="text" name="ipList"/></label><br/>
  <label>Log IP <input type="text" name="logIp"/></label><br/>
  <label>Type <select name="deviceType"><s:iterator value="deviceTypeList"><option value="<s:property value="value"/>"><s:property value="label"/></option></s:iterator></select></label><br/>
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
  <label>response timeout <input type="text" name="telnetTemplate.responseTimeout" value="15"/></label><br/>
  <label>Certificate <select name="restfulDdosTemplate.restfulCertAlias"><option value=""></option><s:iterator value="certList"><option value="<s:property value="value"/>"><s:property value="label"/></option></s:iterator></select></label><br/>
  <input type="submit" value="OK"/>
</form>
</body>
</html>
