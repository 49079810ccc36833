<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- CloudCleanAction.configReInjectDev4Ip: the protected addresses (ipReInjectDeviceList, total of them,
     ipToal in the table) with the names of their re-injection devices; the add form (addProtectIp.do)
     and each one's delete (deleteProtectIp.do, its batchCloudCleanId, which the delete's check requires;
     writes its result) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>configReInjectDev4Ip</title></head>
<body>
<p>total <span id="total"><s:property value="total"/></span>, ipToal <span id="ipToal"><s:property value="ipToal"/></span></p>
<table id="protectIpList">
  <tr><th></th><th>protectIp</th><th>reInjectDeviceName</th></tr>
  <s:iterator value="ipReInjectDeviceList">
  <tr><td><form method="post" action="<s:url value='/atic/business/deleteProtectIp.do'/>">
      <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
      <input type="hidden" name="batchCloudCleanId" value="<s:property value='id'/>">
      <input type="submit" value="delete"></form></td>
      <td><s:property value="protectIp"/>/<s:property value="mask"/></td>
      <td><s:property value="reInjectDeviceName"/></td></tr>
  </s:iterator>
</table>
<a href="<s:url value='/atic/business/addProtectIp.do'/>">add</a>
</body>
</html>
