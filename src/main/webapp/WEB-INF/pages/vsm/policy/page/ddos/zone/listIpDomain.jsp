<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- IpDomainAction.listIpDomain: a page of the addresses' descriptions (the query of an address or a
     domain), each one's edit and delete, the add and import pages, the export of the ones whose ids are
     given (each followed by a comma; the listed ones at first) or of all (no ids); exportIpDomain.do
     answers the file's name, downloaded through downloadNameFile.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>listIpDomain</title></head>
<body>
<form method="post" action="<s:url value='/vsm/policy/ddos/listIpDomain.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  queryIp <input type="text" name="queryIp" value="<s:property value='ipDomainForm.destIp'/>">
  queryDomain <input type="text" name="queryDomain" value="<s:property value='ipDomainForm.domain'/>">
  start <input type="text" name="start" value="<s:property value='start'/>">
  pageSize <input type="text" name="pageSize" value="<s:property value='pageSize'/>">
  <input type="submit" value="query">
</form>
<a href="<s:url value='/vsm/policy/ddos/addIpDomain.do'/>">addIpDomain</a>
<a href="<s:url value='/vsm/policy/ddos/showImportIpDomain.do'/>">showImportIpDomain</a>
<s:if test="ipDomainFormList != null && !ipDomainFormList.isEmpty()">
<form method="post" action="<s:url value='/vsm/policy/ddos/exportIpDomain.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  idStr <input type="text" name="idStr" value="<s:iterator value="ipDomainFormList"><s:property value="id"/>,</s:iterator>">
  <input type="submit" value="exportIpDomain">
</form>
</s:if>
<form method="post" action="<s:url value='/vsm/policy/ddos/exportIpDomain.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="submit" value="exportAllIpDomain">
</form>
<form method="get" action="<s:url value='/vsm/policy/ddos/downloadNameFile.do'/>">
  file <input type="text" name="downFileName">
  <input type="submit" value="download">
</form>
<p>total <span id="total"><s:property value="total"/></span></p>
<table id="ipDomainList">
  <tr><th>id</th><th>destIp</th><th>domain</th><th></th></tr>
  <s:iterator value="ipDomainFormList">
  <tr>
    <td><a href="<s:url value='/vsm/policy/ddos/showEditIpDomain.do'><s:param name='id' value='id'/></s:url>"><s:property value="id"/></a></td>
    <td><s:property value="destIp"/></td>
    <td><s:property value="domain"/></td>
    <td>
      <form method="post" action="<s:url value='/vsm/policy/ddos/deleteIpDomain.do'/>">
        <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
        <input type="hidden" name="ids" value="<s:property value='id'/>">
        <input type="hidden" name="destIps" value="<s:property value='destIp'/>">
        <input type="submit" value="deleteIpDomain">
      </form>
    </td>
  </tr>
  </s:iterator>
</table>
</body>
</html>
