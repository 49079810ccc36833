<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- editSyslogServer.do: one syslog server (id 0: a new one), saved by setSyslogServer.do. checkboxParams
     are the 16 values 0/1 of the logs sent (Atic operation logs, device syslogs, third-party syslogs, flow,
     outbound flow, per-second IP flow, alarms, abnormity, attack, refresh, detail logs, their outbound
     four) and last the protocol (0 UDP, 1 TCP); a TCP server's certificate is imported into the third-party
     trust store with that store's password --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Syslog server</title></head>
<body>
<form id="syslogServer" action="setSyslogServer.do" method="post" enctype="multipart/form-data">
<input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
<input type="hidden" name="syslogServerEntity.id" value="<s:property value="syslogServerEntity.id"/>">
<p>Address <input name="syslogServerEntity.serverIp" value="<s:property value="syslogServerEntity.serverIp"/>">
Port <input name="syslogServerEntity.serverPort" value="<s:property value="syslogServerEntity.serverPort"/>"></p>
<p>Protocol <s:iterator value="protocolList"><label><input type="radio" name="syslogServerEntity.transferProtocol" value="<s:property value="key"/>"
  <s:if test="key == syslogServerEntity.transferProtocol">checked</s:if>><s:property value="label"/></label></s:iterator></p>
<p>Default zone <s:iterator value="defaultZoneList"><label><input type="radio" name="syslogServerEntity.defaultZoneSyslog" value="<s:property value="key"/>"
  <s:if test="key == syslogServerEntity.defaultZoneSyslog">checked</s:if>><s:property value="label"/></label></s:iterator></p>
<p>Lowest alarm severity (<s:property value="alarmMinLevelData"/>) <input name="syslogServerEntity.alarmMinLevel" value="<s:property value="syslogServerEntity.alarmMinLevel"/>"></p>
<p>Logs sent <input name="checkboxParams" value="<s:property value="syslogServerEntity.aticOptlog"/>,<s:property value="syslogServerEntity.deviceSyslog"/>,<s:property value="syslogServerEntity.thirdSyslog"/>,<s:property value="syslogServerEntity.flowSyslog"/>,<s:property value="syslogServerEntity.flowSyslogOutbound"/>,<s:property value="syslogServerEntity.ipFlowSecondsSyslog"/>,<s:property value="syslogServerEntity.alarmSyslog"/>,<s:property value="syslogServerEntity.alarmAbnormityLog"/>,<s:property value="syslogServerEntity.alarmAttackLog"/>,<s:property value="syslogServerEntity.alarmRefreshLog"/>,<s:property value="syslogServerEntity.alarmDetailLog"/>,<s:property value="syslogServerEntity.alarmAbnormityLogOutbound"/>,<s:property value="syslogServerEntity.alarmAttackLogOutbound"/>,<s:property value="syslogServerEntity.alarmRefreshLogOutbound"/>,<s:property value="syslogServerEntity.alarmDetailLogOutbound"/>,<s:property value="syslogServerEntity.transferProtocol"/>"></p>
<p>Certificate <input type="file" name="syslogServerKeystore"> Trust store password <input type="password" name="syslogServerEntity.cerStorePwd"></p>
<input type="submit" value="Save">
</form>
<p><a href="showKeystoreDetail.do">Trust store</a> <a href="downloadThirdTruststore.do">Download the trust store</a></p>
</body>
</html>
