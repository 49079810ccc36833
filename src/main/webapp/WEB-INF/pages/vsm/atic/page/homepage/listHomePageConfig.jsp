<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- HomepageAction.listHomePageConfig: a page of the current user's home page contents (each one's type, its
     parameters), each one's delete (deleteHomePageEntity.do: ids, flowTypes, deviceIps, ifNames, zoneIds), and
     the add page --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>listHomePageConfig</title></head>
<body>
<form method="post" action="<s:url value='/atic/homepage/listHomePageConfig.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  start <input type="text" name="start" value="<s:property value='start'/>">
  pageSize <input type="text" name="pageSize" value="<s:property value='pageSize'/>">
  <input type="submit" value="query">
</form>
<a href="<s:url value='/atic/homepage/addHomePageEntityInit.do'/>">addHomePageEntityInit</a>
<p>total <span id="total"><s:property value="total"/></span></p>
<table id="homePageList">
  <tr><th>id</th><th>flowType</th><th>homePageContent</th><th>parameter</th><th>deviceIp</th><th>ifName</th><th>zoneId</th><th></th></tr>
  <s:iterator value="homePageList">
  <tr>
    <td><s:property value="id"/></td>
    <td><s:property value="flowType"/></td>
    <td><s:property value="homePageContent"/></td>
    <td><s:property value="parameter"/></td>
    <td><s:property value="deviceIp"/></td>
    <td><s:property value="ifName"/></td>
    <td><s:property value="zoneId"/></td>
    <td>
      <form method="post" action="<s:url value='/atic/homepage/deleteHomePageEntity.do'/>">
        <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
        <input type="hidden" name="ids" value="<s:property value='id'/>">
        <input type="hidden" name="flowTypes" value="<s:property value='flowType'/>">
        <input type="hidden" name="deviceIps" value="<s:property value='deviceIp'/>">
        <input type="hidden" name="ifNames" value="<s:property value='ifName'/>">
        <input type="hidden" name="zoneIds" value="<s:property value='zoneId'/>">
        <input type="submit" value="deleteHomePageEntity">
      </form>
    </td>
  </tr>
  </s:iterator>
</table>
</body>
</html>
