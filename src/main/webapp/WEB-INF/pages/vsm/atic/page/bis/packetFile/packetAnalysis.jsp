<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- PacketFileAction.packetAnalysis: the analysis of a capture file by protocol (hasData, and each part shown
     unless its *LimitDisplay is true): IP and DNS here, the HTTP, TCP and UDP parts in their own pages; the
     fingerprints found deployed to the file's zone (deployZoneFinger.do) or one taken into a manual
     fingerprint (analyzeSelFinger.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>packetAnalysis</title></head>
<body>
<s:push value="packetAnalysisForm">
<p>file <span id="fileName"><s:property value="fileName"/></span> collector <s:property value="collectorIp"/>
  device <s:property value="deviceIp"/> zone <s:property value="zoneId"/> protocol <span id="protocol"><s:property value="protocol"/></span></p>
</s:push>
<p>hasData <span id="hasData"><s:property value="#request.hasData"/></span></p>
<s:if test="#request.ipLimitDisplay == 'false'">
<table id="ipPacketInfoForNum">
  <tr><th>ipNum</th><th>ipPerecnt</th></tr>
  <s:iterator value="ipPacketInfoForNum"><tr><td><s:property value="ipNum"/></td><td><s:property value="ipPerecnt"/></td></tr></s:iterator>
</table>
<table id="ipPacketInfoList">
  <tr><th>srcIpAddress</th><th>srcIpNum</th><th>srcIpPercent</th></tr>
  <s:iterator value="ipPacketInfoList"><tr><td><s:property value="srcIpAddress"/></td><td><s:property value="srcIpNum"/></td><td><s:property value="srcIpPercent"/></td></tr></s:iterator>
</table>
<table id="ipPacketLengthList">
  <tr><th>ipLength</th><th>ipLengthNum</th><th>ipLengthPercent</th></tr>
  <s:iterator value="ipPacketLengthList"><tr><td><s:property value="ipLength"/></td><td><s:property value="ipLengthNum"/></td><td><s:property value="ipLengthPercent"/></td></tr></s:iterator>
</table>
</s:if>
<s:if test="#request.dnsLimitDisplay == 'false'">
<table id="dnsPacketInfoForNum">
  <tr><th>dnsNum</th><th>dnsPerecnt</th></tr>
  <s:iterator value="dnsPacketInfoForNum"><tr><td><s:property value="dnsNum"/></td><td><s:property value="dnsPerecnt"/></td></tr></s:iterator>
</table>
<table id="dnsDomainList">
  <tr><th>domainName</th><th>num</th><th>percent</th></tr>
  <s:iterator value="dnsPacketFirstInfoList"><tr><td><s:property value="firstLevelDomainName"/></td><td><s:property value="firstLevelDomainNameNum"/></td><td><s:property value="firstLevelDomainNamePercent"/></td></tr></s:iterator>
  <s:iterator value="dnsPacketSecondInfoList"><tr><td><s:property value="secondLevelDomainName"/></td><td><s:property value="secondLevelDomainNameNum"/></td><td><s:property value="secondLevelDomainNamePercent"/></td></tr></s:iterator>
  <s:iterator value="dnsPacketThirdInfoList"><tr><td><s:property value="threeLevelDomainName"/></td><td><s:property value="threeLevelDomainNameNum"/></td><td><s:property value="threeLevelDomainNamePercent"/></td></tr></s:iterator>
  <s:iterator value="dnsPacketForthInfoList"><tr><td><s:property value="fourLevelDomainName"/></td><td><s:property value="fourLevelDomainNameNum"/></td><td><s:property value="fourLevelDomainNamePercent"/></td></tr></s:iterator>
</table>
</s:if>
<s:if test="#request.httpLimitDisplay == 'false'"><jsp:include page="httpPacketInfo.jsp"/></s:if>
<s:if test="#request.tcpLimitDisplay == 'false'"><jsp:include page="tcpPacketInfo.jsp"/></s:if>
<s:if test="#request.udpLimitDisplay == 'false'"><jsp:include page="udpPacketInfo.jsp"/></s:if>
<form method="post" action="<s:url value='/atic/business/deployZoneFinger.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="zoneId" value="<s:property value='packetAnalysisForm.zoneId'/>">
  <input type="hidden" name="deviceIp" value="<s:property value='packetAnalysisForm.deviceIp'/>">
  <input type="hidden" name="protocol" value="<s:property value='packetAnalysisForm.protocol'/>">
  <input type="hidden" name="pcapName" value="<s:property value='packetAnalysisForm.fileName'/>">
  fingerName <input type="text" name="fingerName">
  content <input type="text" name="contents"> offset <input type="text" name="offsets">
  <input type="submit" value="deployZoneFinger">
</form>
<form method="post" action="<s:url value='/atic/business/analyzeSelFinger.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="zoneId" value="<s:property value='packetAnalysisForm.zoneId'/>">
  <input type="hidden" name="deviceIp" value="<s:property value='packetAnalysisForm.deviceIp'/>">
  deviceVersion <input type="text" name="deviceVersion">
  content <input type="text" name="content"> offset <input type="text" name="offset">
  <input type="submit" value="analyzeSelFinger">
</form>
</body>
</html>
