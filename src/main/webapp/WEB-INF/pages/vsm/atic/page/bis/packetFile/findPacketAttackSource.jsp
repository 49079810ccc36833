<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- PacketFileAction.findPacketAttackSource: a page of the attack sources of a capture file (address,
     destination port, protocol), each with the form that adds its black list entry to a zone
     (addBlacklist.do: zoneIdOfBlack, ipsOfBlack, protocolsOfBlack, portsOfBlack) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>findPacketAttackSource</title></head>
<body>
<p>file <s:property value="packetFileForm.fileName"/> type <s:property value="combPcapType"/>
  attackers <span id="attackerNumber"><s:property value="attackerNumber"/></span></p>
<table id="attackerList">
  <tr><th>ip</th><th>protocolName</th><th>destinationPort</th></tr>
  <s:iterator value="attackerCountFormList">
  <tr>
    <td colspan="3"><form method="post" action="<s:url value='/atic/business/addBlacklist.do'/>">
      <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
      <input type="hidden" name="ipsOfBlack" value="<s:property value='ip'/>"><s:property value="ip"/>
      <input type="text" name="protocolsOfBlack" value="<s:property value='protocolName'/>">
      <input type="text" name="portsOfBlack" value="<s:property value='destinationPort'/>">
      zoneIdOfBlack <input type="text" name="zoneIdOfBlack" value="<s:property value='packetFileForm.zoneId'/>">
      <input type="submit" value="addBlacklist">
    </form></td>
  </tr>
  </s:iterator>
</table>
</body>
</html>
