<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- MissFaultDefenseAction.listMissFaultDefense: a page of the missed-fault defence rules, and the form
     that searches them by name --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>listMissFaultDefense</title></head>
<body>
<form method="post" action="<s:url value='/atic/business/listMissFaultDefense.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  ruleName <input type="text" name="ruleName" value="<s:property value='ruleName'/>">
  start <input type="text" name="start" value="<s:property value='start'/>">
  pageSize <input type="text" name="pageSize" value="<s:property value='pageSize'/>">
  <input type="submit" value="query">
</form>
<p>total <span id="total"><s:property value="total"/></span></p>
<table id="missFaultDefenseList">
  <tr><th>id</th><th>ruleName</th><th>description</th></tr>
  <s:iterator value="missFaultDefenseList">
  <tr>
    <td><s:property value="id"/></td>
    <td><s:property value="ruleName"/></td>
    <td><s:property value="description"/></td>
  </tr>
  </s:iterator>
</table>
</body>
</html>
