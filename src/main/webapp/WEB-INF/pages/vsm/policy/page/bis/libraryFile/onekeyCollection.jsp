<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- OnekeyCollectionAction.onekeyCollection and informationCollectionTab (its tab of the devices'
     information): the user's first Anti-DDoS device as the default, and the forms of the collection
     (display commands, a zone's configuration, the user's commands, the devices' logs, the rule issued to the
     devices), whose progress fetchCollectProgress answers and whose zip downloadCollectZip gives --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>onekeyCollection</title></head>
<body>
<p>device <span id="defaultDeviceName"><s:property value="defaultDeviceName"/></span>
   <span id="defaultDeviceValue"><s:property value="defaultDeviceValue"/></span>
   <span id="startTime"><s:property value="startTime"/></span> <span id="endTime"><s:property value="endTime"/></span></p>
<form method="post" action="<s:url value='/device/collect/sendCommand.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  deviceId <input type="text" name="collectModel.deviceId" value="<s:property value='defaultDeviceValue'/>">
  <input type="hidden" name="collectModel.collectParam['interfaceAcceleration'].sourceIp" value="">
  <input type="hidden" name="collectModel.collectParam['tableResources'].sourceIp" value="">
  destIPMonitoring <input type="text" name="collectModel.collectParam['destIPMonitoring'].destIp">
  sourceIPMonitoring <input type="text" name="collectModel.collectParam['sourceIPMonitoring'].sourceIp">
  <input type="submit" value="collect">
</form>
<form method="post" action="<s:url value='/device/collect/sendCommand.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  deviceId <input type="text" name="collectModel.deviceId" value="<s:property value='defaultDeviceValue'/>">
  zoneConfig <input type="text" name="collectModel.collectParam['zoneConfig'].zoneName">
  <input type="submit" value="collect zone">
</form>
<form method="post" action="<s:url value='/device/collect/sendUserCommand.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  deviceId <input type="text" name="collectModel.deviceId" value="<s:property value='defaultDeviceValue'/>">
  userCommand <input type="text" name="userCommand">
  <input type="submit" value="run">
</form>
<form method="post" action="<s:url value='/device/collect/sendCommand4Log.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  deviceId <input type="text" name="collectModel.deviceId" value="<s:property value='defaultDeviceValue'/>">
  <input type="submit" value="logs">
</form>
<form method="post" action="<s:url value='/device/collect/issuedCommand.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  deviceId <input type="text" name="collectModel.deviceId" value="<s:property value='defaultDeviceValue'/>">
  sourceIp <input type="text" name="collectModel.collectParam['aclIssuedCommand'].sourceIp">
  destIp <input type="text" name="collectModel.collectParam['aclIssuedCommand'].destIp">
  <input type="submit" value="issue">
</form>
<form method="post" action="<s:url value='/device/collect/downloadCollectZip.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  progressId <input type="text" name="progressId">
  <input type="submit" value="download">
</form>
</body>
</html>
