<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- PacketFileAction.listPacketFile: a page of the capture files of a device's collector (the query of the
     device, type, state, names and times), why a list is empty (collectorStatus), each file's attack sources,
     decoded packets, analysis and download, and its delete (the file's name with its collector) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>listPacketFile</title></head>
<body>
<form method="post" action="<s:url value='/atic/business/listPacketFile.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  device <select name="packetQueryBean.queryDeviceIp">
    <s:iterator value="strListDeviceSearchComb"><option value="<s:property value='value'/>"><s:property value="label"/></option></s:iterator>
  </select>
  type <select name="packetQueryBean.pcapType">
    <s:iterator value="pcapTypeData"><option value="<s:property value='value'/>"><s:property value="label"/></option></s:iterator>
  </select>
  state <select name="packetQueryBean.fileState">
    <option value=""><s:property value="allQueryDisplay"/></option>
    <s:iterator value="fileStatusData"><option value="<s:property value='value'/>"><s:property value="label"/></option></s:iterator>
  </select>
  taskName <input type="text" name="packetQueryBean.taskName" value="<s:property value='packetQueryBean.taskName'/>">
  fileName <input type="text" name="packetQueryBean.fileName" value="<s:property value='packetQueryBean.fileName'/>">
  packetIp <input type="text" name="packetQueryBean.queryPacketIp" value="<s:property value='packetQueryBean.queryPacketIp'/>">
  beginTime <input type="text" name="packetQueryBean.beginTime" value="<s:property value='packetQueryBean.beginTime'/>">
  endTime <input type="text" name="packetQueryBean.endTime" value="<s:property value='packetQueryBean.endTime'/>">
  start <input type="text" name="start" value="<s:property value='start'/>">
  pageSize <input type="text" name="pageSize" value="<s:property value='pageSize'/>">
  <input type="submit" value="query">
</form>
<p>device <span id="deviceDisplay"><s:property value="deviceDisplay"/></span>
  collectorStatus <span id="collectorStatus"><s:property value="collectorStatus"/></span>
  total <span id="total"><s:property value="total"/></span></p>
<table id="packetFileList">
    <tr><th>fileName</th><th>pcapName</th><th>deviceName</th><th>deviceIp</th><th>ftpAddress</th><th>pcapTypeStr</th>
      <th>attackTypeName</th><th>status</th><th>pcapNumber</th><th>fileSize</th><th>startTime</th><th>endTime</th><th></th></tr>
    <s:iterator value="packetFileFormList">
    <tr>
      <td><s:property value="fileName"/></td>
      <td><s:property value="pcapName"/></td>
      <td><s:property value="deviceName"/></td>
      <td><s:property value="deviceIp"/></td>
      <td><s:property value="ftpAddress"/></td>
      <td><s:property value="pcapTypeStr"/></td>
      <td><s:property value="attackTypeName"/></td>
      <td><s:property value="status"/></td>
      <td><s:property value="pcapNumber"/></td>
      <td><s:property value="fileSize"/></td>
      <td><s:property value="startTimeStr"/></td>
      <td><s:property value="endTimeStr"/></td>
      <td>
        <a href="<s:url value='/atic/business/findPacketAttackSource.do'><s:param name='packetFileForm.fileName' value='fileName'/><s:param name='packetFileForm.ftpAddress' value='ftpAddress'/><s:param name='packetFileForm.zoneId' value='zoneId'/><s:param name='packetFileForm.pcapType' value='pcapType'/><s:param name='packetFileForm.attackType' value='attackType'/></s:url>">findPacketAttackSource</a>
        <a href="<s:url value='/atic/business/packetPcapResolution.do'><s:param name='packetFileForm.fileName' value='fileName'/><s:param name='packetFileForm.ftpAddress' value='ftpAddress'/><s:param name='packetFileForm.deviceIp' value='deviceIp'/></s:url>">packetPcapResolution</a>
        <a href="<s:url value='/atic/business/packetAnalysis.do'><s:param name='packetAnalysisForm.fileName' value='fileName'/><s:param name='packetAnalysisForm.collectorIp' value='ftpAddress'/><s:param name='packetAnalysisForm.deviceIp' value='deviceIp'/><s:param name='packetAnalysisForm.zoneId' value='zoneId'/><s:param name='packetAnalysisForm.attackType' value='attackType'/><s:param name='packetAnalysisForm.protocol' value='protocol'/><s:param name='packetAnalysisForm.pcapType' value='pcapType'/></s:url>">packetAnalysis</a>
        <a href="<s:url value='/atic/business/pcapFileDownload.do'><s:param name='fileName' value='fileName'/><s:param name='collectorAddress' value='ftpAddress'/></s:url>">pcapFileDownload</a>
        <form method="post" action="<s:url value='/atic/business/delPacketFiles.do'/>">
          <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
          <input type="hidden" name="zonePacketFileNames" value="<s:property value='fileName'/>">
          <input type="hidden" name="collectorIps" value="<s:property value='ftpAddress'/>">
          <input type="submit" value="delPacketFiles">
        </form>
      </td>
    </tr>
    </s:iterator>
</table>
</body>
</html>
