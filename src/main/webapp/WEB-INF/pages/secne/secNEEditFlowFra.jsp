<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- ManageProtocalAction.secNEEditFlowFra/editFlowRouterFra: the routers whose flows the device analyses (posts saveFlow.do), a router's own flow settings (posts saveRouterFlow.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Flow sources</title></head>
<body>
<h1>Flow sources</h1>
<s:if test="aticDeviceRouter != null">
<form method="post" action="${pageContext.request.contextPath}/secne/NEProtocol/saveRouterFlow.do">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="moid" value="<s:property value="moid"/>"/>
  <input type="hidden" name="aticDeviceRouter.moId" value="<s:property value="aticDeviceRouter.moId"/>"/>
  <label>Flow source IP <input type="text" name="aticDeviceRouter.flowSrcIp" value="<s:property value="aticDeviceRouter.flowSrcIp"/>"/></label><br/>
  <label>Port <input type="text" name="aticDeviceRouter.flowDstPort" value="<s:property value="aticDeviceRouter.flowDstPort"/>"/></label><br/>
  <label>Sampling <select name="aticDeviceRouter.sampleMode"><s:iterator value="sampleModeList"><option value="<s:property value="label"/>"><s:property value="value"/></option></s:iterator></select></label><br/>
  <label>Sample ratio <input type="text" name="aticDeviceRouter.sampleRatio" value="<s:property value="aticDeviceRouter.sampleRatio"/>"/></label><br/>
  <label>Aging time <input type="text" name="aticDeviceRouter.ageTime" value="<s:property value="aticDeviceRouter.ageTime"/>"/></label><br/>
  <label>Inbound interfaces <textarea name="aticDeviceRouter.inbound"><s:property value="aticDeviceRouter.inbound"/></textarea></label><br/>
  <label>Outbound interfaces <textarea name="aticDeviceRouter.outbound"><s:property value="aticDeviceRouter.outbound"/></textarea></label><br/>
  <input type="hidden" name="aticDeviceRouter.cpuOid" value="<s:property value="aticDeviceRouter.cpuOid"/>"/>
  <input type="hidden" name="aticDeviceRouter.memeryOid" value="<s:property value="aticDeviceRouter.memeryOid"/>"/>
  <input type="submit" value="OK"/>
</form>
</s:if>
<s:else>
<table id="flows">
  <tr><th>Router</th><th>Flow source IP</th><th>Port</th><th>Sample ratio</th></tr>
  <s:iterator value="existList"><tr><td><s:property value="name"/></td><td><s:property value="flowSrcIp"/></td><td><s:property value="flowDstPort"/></td><td><s:property value="sampleRatio"/></td></tr></s:iterator>
</table>
<form method="post" action="${pageContext.request.contextPath}/secne/NEProtocol/saveFlow.do">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="moid" value="<s:property value="moid"/>"/>
  <label>Routers (ids) <input type="text" name="flowIdList" value="<s:iterator value="existList" status="st"><s:if test="!#st.first">,</s:if><s:property value="moId"/></s:iterator>"/></label><br/>
  <input type="submit" value="OK"/>
</form>
</s:else>
</body>
</html>
