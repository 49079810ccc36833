<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- DefenseConfigAction.queryDefensePage: a page of the addresses protected by the high defence that the
     user may see, and the form that searches them (address, domain, state, company) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>queryDefensePage</title></head>
<body>
<form method="post" action="<s:url value='/vsm/policy/high/defense/domain/queryDefensePage.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  zoneIp <input type="text" name="defenseConfigForm.zoneIp" value="<s:property value='defenseConfigForm.zoneIp'/>">
  groupName <input type="text" name="defenseConfigForm.groupName" value="<s:property value='defenseConfigForm.groupName'/>">
  companyName <input type="text" name="defenseConfigForm.companyName" value="<s:property value='defenseConfigForm.companyName'/>">
  state <select name="defenseState">
    <s:iterator value="defenseStateData"><option value="<s:property value='value'/>"><s:property value="label"/></option></s:iterator>
  </select>
  start <input type="text" name="start" value="<s:property value='start'/>">
  pageSize <input type="text" name="pageSize" value="<s:property value='pageSize'/>">
  <input type="submit" value="query">
</form>
<p>total <span id="total"><s:property value="total"/></span> independent account <span id="display"><s:property value="display"/></span></p>
<table id="defenseConfigFormList">
  <tr><th>id</th><th>domainName</th><th>zoneIp</th><th>backIp</th><th>deviceName</th><th>groupId</th><th>cname</th><th>state</th><th>licenseNumber</th><th>companyName</th></tr>
  <s:iterator value="defenseConfigFormList">
  <tr>
    <td><s:property value="id"/></td>
    <td><s:property value="domainName"/></td>
    <td><s:property value="zoneIp"/></td>
    <td><s:property value="backIp"/></td>
    <td><s:property value="deviceName"/></td>
    <td><s:property value="groupId"/></td>
    <td><s:property value="cname"/></td>
    <td><s:property value="state"/></td>
    <td><s:property value="licenseNumber"/></td>
    <td><s:property value="companyName"/></td>
  </tr>
  </s:iterator>
</table>
</body>
</html>
