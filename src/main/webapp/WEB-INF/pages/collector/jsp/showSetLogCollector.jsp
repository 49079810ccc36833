<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- SysLogCollectorAction.showAddLogCollector/showSetLogCollector: the collector form (posts addOrSetCollector.do; a stored collector's name setCollector.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Collector</title></head>
<body>
<h1>Collector</h1>
<s:if test="isAdd == 'true'">
<form method="post" action="${pageContext.request.contextPath}/common/addOrSetCollector.do">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="isAdd" value="<s:property value="isAdd"/>"/>
  <label>Name <input type="text" name="collInfo.name"/></label><br/>
  <label>IP <input type="text" name="collInfo.ipAddress"/></label><br/>
  <label>Packet key <input type="password" name="collInfo.encrypKey"/></label><br/>
  <input type="submit" value="OK"/>
</form>
</s:if>
<s:else>
<form method="post" action="${pageContext.request.contextPath}/common/setCollector.do">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="colId" value="<s:property value="collInfo.id"/>"/>
  <label>Name <input type="text" name="colName" value="<s:property value="collInfo.name"/>"/></label><br/>
  <p>IP <s:property value="collInfo.ipAddress"/></p>
  <input type="submit" value="OK"/>
</form>
</s:else>
</body>
</html>
