<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- LogAction.sysLogQueryList: a page of the operation log (listOptLog, total); an entry with a detail links
     to sysLogDetail.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Operation log</title></head>
<body>
<p>Total: <span id="total"><s:property value="total"/></span></p>
<table id="listOptLog">
<tr><th>Operation</th><th>Level</th><th>Operator</th><th>Time</th><th>Module</th><th>Result</th><th>Terminal</th>
  <th>Target</th><th>Detail</th></tr>
<s:iterator value="listOptLog">
<tr><td><s:property value="operation"/></td><td><s:property value="level"/></td><td><s:property value="operator"/></td>
  <td><s:date name="date" format="yyyy-MM-dd HH:mm:ss"/></td><td><s:property value="module"/></td>
  <td><s:property value="result"/></td><td><s:property value="terminalIp"/></td><td><s:property value="target"/></td>
  <td><s:property value="detail"/><s:if test="hasDetail == 1">
    <a href="<s:url value='/core/system/sysLogDetail.do'><s:param name='id' value='id'/></s:url>">more</a></s:if></td></tr>
</s:iterator>
</table>
</body>
</html>
