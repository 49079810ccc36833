<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- ManageProtocalAction.secNeEditNfaCluster: the cluster and its devices (posts saveNfaCluster.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Cluster</title></head>
<body>
<h1>Cluster</h1>
<table id="devices">
  <s:iterator value="existList"><tr><td><s:property value="moId"/></td><td><s:property value="name"/></td><td><s:property value="ipAddress"/></td></tr></s:iterator>
</table>
<form method="post" action="${pageContext.request.contextPath}/secne/NEProtocol/saveNfaCluster.do">
  <input type="hidden" name="moid" value="<s:property value="moid"/>"/>
  <label>Devices (ids) <input type="text" name="neIds" value="<s:property value="neIds"/>"/></label><br/>
  <input type="submit" value="OK"/>
</form>
</body>
</html>
