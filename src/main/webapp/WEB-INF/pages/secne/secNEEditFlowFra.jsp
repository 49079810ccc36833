<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- ManageProtocalAction.secNEEditFlowFra/editFlowRouterFra: the routers whose flows the device analyses (posts saveFlow.do or saveRouterFlow.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Flow sources</title></head>
<body>
<h1>Flow sources</h1>
<table id="flows">
  <tr><th>Router</th><th>Flow source IP</th><th>Port</th><th>Sample ratio</th></tr>
  <s:iterator value="flowFormList"><tr><td><s:property value="name"/></td><td><s:property value="flowSrcIp"/></td><td><s:property value="flowDstPort"/></td><td><s:property value="sampleRatio"/></td></tr></s:iterator>
</table>
<form method="post" action="${pageContext.request.contextPath}/secne/NEProtocol/saveFlow.do">
  <input type="hidden" name="moid" value="<s:property value="moid"/>"/>
  <label>Routers (ids) <input type="text" name="flowIdList" value="<s:property value="flowIdList"/>"/></label><br/>
  <input type="submit" value="OK"/>
</form>
</body>
</html>
