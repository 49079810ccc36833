<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- listOutboundDivert.do (OutboundDivertTacticsAction.listOutboundDivertTactics): a page of the outbound
     diversions (FlowSpec rules), the form that queries them, the link to the add page and, on each row, the
     forms that start, stop and delete it (ids, with its name: its source address and mask) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>listOutboundDivert</title></head>
<body>
<form method="post" action="<s:url value='/atic/business/listOutboundDivert.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="showDivertType" value="<s:property value='showDivertType'/>">
  zone <input type="text" name="queryBean.zoneId" value="<s:property value='queryBean.zoneId'/>">
  source IP <input type="text" name="queryBean.sourceIp" value="<s:property value='queryBean.sourceIp'/>">
  mode <select name="queryBean.divertMode"><s:iterator value="modeCombData"><option value="<s:property value='value'/>"><s:property value="label"/></option></s:iterator></select>
  status <select name="queryBean.divertStatus"><s:iterator value="statusCombData"><option value="<s:property value='value'/>"><s:property value="label"/></option></s:iterator></select>
  start <input type="text" name="start" value="<s:property value='start'/>">
  pageSize <input type="text" name="pageSize" value="<s:property value='pageSize'/>">
  <input type="submit" value="query">
</form>
<p><a href="<s:url value='/atic/business/showAddOutboundDivertTactics.do'><s:param name='showDivertType' value='showDivertType'/></s:url>">add</a></p>
<p>total <span id="total"><s:property value="total"/></span></p>
<table id="outboundDivertList">
  <tr><th>id</th><th>zone</th><th>source IP</th><th>source ports</th><th>destination IP</th><th>destination ports</th>
    <th>protocol</th><th>action</th><th>threshold</th><th>next hop</th><th>mode</th><th>status</th><th></th></tr>
  <s:iterator value="outboundDivertTacticsFormList">
  <tr>
    <td><s:property value="id"/></td>
    <td><s:property value="zoneDesc"/></td>
    <td><s:property value="sourceIp"/></td>
    <td><s:property value="sourcePort"/></td>
    <td><s:property value="desIp"/></td>
    <td><s:property value="desPort"/></td>
    <td><s:property value="protocol"/></td>
    <td><s:property value="action"/></td>
    <td><s:property value="threshold"/></td>
    <td><s:property value="nextHop"/></td>
    <td><s:property value="divertMode"/></td>
    <td><s:property value="divertStatus"/></td>
    <td><s:set var="row" value="top"/><s:iterator value="{'startOutboundDivertTactics', 'stopOutboundDivertTactics', 'deleteOutboundDivertTactics'}" var="op">
      <form method="post" action="<s:url value='/atic/business/%{#op}.do'/>">
        <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
        <input type="hidden" name="ids" value="<s:property value='#row.id'/>">
        <input type="hidden" name="names" value="<s:property value='#row.sourceIp'/>">
        <input type="submit" value="<s:property value='#op'/>">
      </form></s:iterator></td>
  </tr>
  </s:iterator>
</table>
<form method="post" action="<s:url value='/atic/business/deleteAllOutboundDivertTactics.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="submit" value="deleteAllOutboundDivertTactics">
</form>
</body>
</html>
