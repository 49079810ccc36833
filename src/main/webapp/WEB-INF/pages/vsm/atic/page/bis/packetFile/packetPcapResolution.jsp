<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- PacketFileAction.packetPcapResolution: a page of the decoded packets of a capture file (its device's
     version), each packet's protocol tree and bytes from packetPcapResolutionData.do?num= --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>packetPcapResolution</title></head>
<body>
<p>file <s:property value="packetFileForm.fileName"/> deviceVersion <span id="deviceVersion"><s:property value="deviceVersion"/></span>
  total <span id="total"><s:property value="total"/></span></p>
<table id="pcapResolutionList">
  <tr><th>id</th><th>time</th><th>sourceIp</th><th>destinationIp</th><th>protocolName</th><th>description</th></tr>
  <s:iterator value="pcapResolutionDataList">
  <tr>
    <td><a href="<s:url value='/atic/business/packetPcapResolutionData.do'><s:param name='num' value='id'/></s:url>"><s:property value="id"/></a></td>
    <td><s:property value="time"/></td><td><s:property value="sourceIp"/></td><td><s:property value="destinationIp"/></td>
    <td><s:property value="protocolName"/></td><td><s:property value="description"/></td>
  </tr>
  </s:iterator>
</table>
</body>
</html>
