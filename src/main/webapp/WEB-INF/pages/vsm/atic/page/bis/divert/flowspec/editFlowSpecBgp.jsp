<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- editFlowSpecBgp.do (OutboundDivertTacticsAction): the local BGP settings of FlowSpec, posted to
     saveFlowSpecBgp.do; the link to the BGP peers --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>editFlowSpecBgp</title></head>
<body>
<form method="post" action="<s:url value='/atic/business/saveFlowSpecBgp.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  router id <input type="text" name="flowSpecBGP.bgpRouterId" value="<s:property value='flowSpecBGP.bgpRouterId'/>">
  local address <input type="text" name="flowSpecBGP.localAddress" value="<s:property value='flowSpecBGP.localAddress'/>">
  local AS <input type="text" name="flowSpecBGP.localAs" value="<s:property value='flowSpecBGP.localAs'/>">
  <input type="submit" value="save">
</form>
<p><a href="<s:url value='/atic/business/editBGPPeer.do'/>">BGP peers</a></p>
</body>
</html>
