<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- LocationCustomAction.listLocationCustom: a page of the custom locations with their deployment states,
     and the form that pages them --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>listLocationCustom</title></head>
<body>
<form method="post" action="<s:url value='/atic/business/listLocationCustom.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  start <input type="text" name="start" value="<s:property value='start'/>">
  pageSize <input type="text" name="pageSize" value="<s:property value='pageSize'/>">
  <input type="submit" value="query">
</form>
<p>total <span id="total"><s:property value="total"/></span></p>
<table id="locCustomList">
  <tr><th>pkId</th><th>locationName</th><th>description</th><th>deployStatus</th><th>deployTime</th></tr>
  <s:iterator value="locCustomList">
  <tr>
    <td><s:property value="pkId"/></td>
    <td><s:property value="locationName"/></td>
    <td><s:property value="description"/></td>
    <td><s:property value="deployStatus"/></td>
    <td><s:property value="deployTime4Jsp"/></td>
  </tr>
  </s:iterator>
</table>
</body>
</html>
