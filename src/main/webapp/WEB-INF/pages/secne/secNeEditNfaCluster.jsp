<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- ManageProtocalAction.secNeEditNfaCluster: the cluster (neIDs) and its devices, as editClusterDevices.do lists them (posts saveNfaCluster.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Cluster</title></head>
<body>
<h1>Cluster</h1>
<s:action name="editClusterDevices" namespace="/secne/NEProtocol" var="cluster"><s:param name="moid" value="#request.neIDs"/></s:action>
<table id="devices">
  <s:iterator value="#cluster.fireDeviceList"><tr><td><s:property value="moId"/></td><td><s:property value="name"/></td><td><s:property value="ipAddress"/></td></tr></s:iterator>
</table>
<form method="post" action="${pageContext.request.contextPath}/secne/NEProtocol/saveNfaCluster.do">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="moid" value="<s:property value="#request.neIDs"/>"/>
  <label>Devices (ids) <input type="text" name="deviceIdList" value="<s:iterator value="#cluster.fireDeviceList" status="st"><s:if test="!#st.first">,</s:if><s:property value="moId"/></s:iterator>"/></label><br/>
  <label>Outbound <input type="checkbox" name="clusterOutbound" value="true"/></label><br/>
  <input type="submit" value="OK"/>
</form>
</body>
</html>
