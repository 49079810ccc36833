<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- TaskUnicomAction.queryOperateTaskList: a page of the operations of one clean task (taskId): the start
     and stop calls of the SOC and the zone IPs deployed to the clean devices, newest first --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>queryOperateTaskList</title></head>
<body>
<form method="post" action="<s:url value='/atic/business/queryOperateTaskList.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  taskId <input type="text" name="taskId" value="<s:property value='taskId'/>">
  start <input type="text" name="start" value="<s:property value='start'/>">
  pageSize <input type="text" name="pageSize" value="<s:property value='pageSize'/>">
  <input type="submit" value="query">
</form>
<p>total <span id="total"><s:property value="total"/></span></p>
<table id="taskOperateList">
  <tr><th>taskId</th><th>command</th><th>cleanEq</th><th>protectIp</th><th>executTime</th><th>status</th><th>errorCode</th><th>detail</th></tr>
  <s:iterator value="taskOperateList">
  <tr>
    <td><s:property value="taskId"/></td>
    <td><s:property value="command"/></td>
    <td><s:property value="cleanEq"/></td>
    <td><s:property value="protectIp"/></td>
    <td><s:property value="showExecutTime"/></td>
    <td><s:property value="status"/></td>
    <td><s:property value="errorCode"/></td>
    <td><s:property value="detail"/></td>
  </tr>
  </s:iterator>
</table>
<a href="<s:url value='/atic/business/queryTaskList.do'/>">queryTaskList</a>
</body>
</html>
