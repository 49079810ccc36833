<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- blackHoleDivertList.do, simpleQuery.do (by the black-hole IP ip) of BlackHoleDivertAction: a page of the
     black-hole diversions, the link to the create page and, on each row, the forms that enable, disable and
     delete it (ids, with its names "deviceId:..;deviceName:..;blackIP:..;serviceProvider:..;blackMask:..",
     "--" where a value is missing) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>blackHoleDivertList</title></head>
<body>
<form method="post" action="<s:url value='/atic/business/simpleQuery.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  IP <input type="text" name="ip" value="<s:property value='ip'/>">
  start <input type="text" name="start" value="<s:property value='start'/>">
  pageSize <input type="text" name="pageSize" value="<s:property value='pageSize'/>">
  <input type="submit" value="query">
</form>
<p><a href="<s:url value='/atic/business/showCteatePage.do'/>">create</a></p>
<p>total <span id="total"><s:property value="total"/></span></p>
<table id="blackHoleList">
  <tr><th>id</th><th>device</th><th>device IP</th><th>VPN</th><th>IP</th><th>mask</th><th>next hop</th>
    <th>mode</th><th>service provider</th><th>status</th><th></th></tr>
  <s:iterator value="blackHoleList">
  <tr>
    <td><s:property value="id"/></td>
    <td><s:property value="deviceName"/></td>
    <td><s:property value="deviceIP"/></td>
    <td><s:property value="vpn"/></td>
    <td><s:property value="blackIP"/></td>
    <td><s:property value="blackMask"/></td>
    <td><s:property value="nexthopIP"/></td>
    <td><s:property value="blackholeMode"/></td>
    <td><s:property value="serviceProvider"/></td>
    <td><s:property value="enableStatus"/></td>
    <td><s:set var="row" value="top"/><s:iterator value="{'enableBlackholeDivert', 'disableBlackholeDivert', 'deleteBlackholeDivert'}" var="op">
      <form method="post" action="<s:url value='/atic/business/%{#op}.do'/>">
        <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
        <input type="hidden" name="ids" value="<s:property value='#row.id'/>">
        <input type="hidden" name="names" value="deviceId:<s:property value='#row.deviceId' default='--'/>;deviceName:<s:property value="#row.deviceName == null || #row.deviceName.length() == 0 ? '--' : #row.deviceName"/>;blackIP:<s:property value='#row.blackIP'/>;serviceProvider:<s:property value="#row.serviceProvider == null || #row.serviceProvider.length() == 0 ? '--' : #row.serviceProvider"/>;blackMask:<s:property value='#row.blackMask'/>">
        <input type="submit" value="<s:property value='#op'/>">
      </form></s:iterator></td>
  </tr>
  </s:iterator>
</table>
</body>
</html>
