<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- StorageAction.queryTaskResult: a page of the results of a storage task, and the form that pages them --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>queryTaskResults</title></head>
<body>
<form method="post" action="<s:url value='/core/system/queryTaskResults.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  taskId <input type="text" name="taskId" value="<s:property value='taskId'/>">
  start <input type="text" name="start" value="<s:property value='start'/>">
  pageSize <input type="text" name="pageSize" value="<s:property value='pageSize'/>">
  <input type="submit" value="query">
</form>
<p>total <span id="total"><s:property value="total"/></span></p>
<table id="taskRecordTable">
  <tr><th>resultId</th><th>startTime</th><th>endTime</th><th>result</th><th>resultLink</th></tr>
  <s:iterator value="taskRecordList">
  <tr>
    <td><s:property value="resultId"/></td>
    <td><s:date name="startTime" format="yyyy-MM-dd HH:mm:ss"/></td>
    <td><s:date name="endTime" format="yyyy-MM-dd HH:mm:ss"/></td>
    <td><s:property value="result"/></td>
    <td><s:property value="resultLink"/></td>
  </tr>
  </s:iterator>
</table>
</body>
</html>
