<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<%-- reportPage.do: the search page of a report (a frame of the analysis screens): its conditions, with the
     choices of their lists, and the query of the report (queryReport.do) with the conditions as JSON,
     e.g. [{"id":"startTime","value":{"value":"1700000000"}},{"id":"endTime","value":{"value":"1700086400"}}] --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Report <s:property value="reportId"/></title></head>
<body>
<table id="conditions">
<c:forEach items="${requestScope.elogConditionGroup}" var="group">
<c:forEach items="${group.subConditions}" var="cdt">
<tr id="condition_${cdt.id}"><td><c:out value="${cdt.label}"/></td><td><c:out value="${cdt.id}"/></td><td><c:out value="${cdt.type}"/></td>
<td><c:forEach items="${cdt.data}" var="choice"><span class="choice"><c:out value="${choice.key}"/>=<c:out value="${choice.value}"/></span> </c:forEach></td></tr>
</c:forEach>
</c:forEach>
</table>
<form id="query" method="post" action="${pageContext.request.contextPath}/atic/ireport/queryReport.do">
<input type="hidden" name="reportId" value="<s:property value="reportId"/>"/>
<input type="hidden" name="cfNameHF" value="<c:out value="${sessionScope.CFNMAE_S}"/>"/>
<textarea name="conditionStr" rows="4" cols="80"></textarea>
<input type="submit" value="Query"/>
</form>
</body>
</html>
