<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- GetReportZoneAction.getAllAttackType: a page of the attack types the attack screen's window offers
     (by name): the device's own types, the filters and the NP filters --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>getAllAttackType</title></head>
<body>
<form method="post" action="<s:url value='/atic/analysis/getAllAttackType.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  attackTypeName <input type="text" name="attackTypeName" value="<s:property value='attackTypeName'/>">
  start <input type="text" name="start" value="<s:property value='start'/>">
  pageSize <input type="text" name="pageSize" value="<s:property value='pageSize'/>">
  <input type="submit" value="query">
</form>
<p>total <span id="total"><s:property value="total"/></span></p>
<table id="attackTypeList">
  <tr><th>filterId</th><th>filterName</th></tr>
  <s:iterator value="attackTypeList">
  <tr><td><s:property value="filterId"/></td><td><s:property value="filterName"/></td></tr>
  </s:iterator>
</table>
</body>
</html>
