<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- SyslogServerAction.showSyslogReceiveConf: the syslog receiving settings (syslogReceiveConfEntity) and
     their form, which setSyslogReceiveConf.do saves (checkboxParams: TCP on or off, UDP on or off, as 1 or 0; the
     stored choice selected) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Syslog receiving</title></head>
<body>
<h1>Syslog receiving</h1>
<table>
  <tr><th>TCP</th><td id="enableTcpReceive"><s:property value="syslogReceiveConfEntity.enableTcpReceive"/></td>
    <td id="tcpReceivePort"><s:property value="syslogReceiveConfEntity.tcpReceivePort"/></td></tr>
  <tr><th>UDP</th><td id="enableUdpReceive"><s:property value="syslogReceiveConfEntity.enableUdpReceive"/></td>
    <td id="udpReceivePort"><s:property value="syslogReceiveConfEntity.udpReceivePort"/></td></tr>
</table>
<form method="post" action="<s:url value='/atic/system/setSyslogReceiveConf.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value='#session.CFNMAE_S'/>"/>
  <label>Receive <select name="checkboxParams">
    <s:set var="tcp" value="syslogReceiveConfEntity.enableTcpReceive"/><s:set var="udp" value="syslogReceiveConfEntity.enableUdpReceive"/>
    <option value="1,0"<s:if test="#tcp && !#udp"> selected="selected"</s:if>>TCP</option>
    <option value="0,1"<s:if test="!#tcp && #udp"> selected="selected"</s:if>>UDP</option>
    <option value="1,1"<s:if test="#tcp && #udp"> selected="selected"</s:if>>TCP and UDP</option>
    <option value="0,0"<s:if test="!#tcp && !#udp"> selected="selected"</s:if>>none</option>
  </select></label>
  <label>TCP port <input type="text" name="syslogReceiveConfEntity.tcpReceivePort"
    value="<s:property value='syslogReceiveConfEntity.tcpReceivePort'/>"/></label>
  <label>UDP port <input type="text" name="syslogReceiveConfEntity.udpReceivePort"
    value="<s:property value='syslogReceiveConfEntity.udpReceivePort'/>"/></label>
  <input type="submit" value="Save"/>
</form>
</body>
</html>
