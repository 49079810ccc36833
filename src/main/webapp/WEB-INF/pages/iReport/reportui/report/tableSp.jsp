<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- The table of the report view (included by reportViewSp.jsp): the asked page of the report's table
     (tableObj) and its paging bar (pagesp.jsp, whose links ask queryReport.do for another page) --%>
<div id="divQueryFrame">
<table id="reportTable">
<tr><s:iterator value="tableObj.columnList"><th><s:property value="header"/></th></s:iterator></tr>
<s:iterator value="tableObj.cellOjbListMap" var="group"><s:iterator value="#group.value" var="row"><tr><s:iterator value="#row"><td><s:property value="dataText"/></td></s:iterator></tr></s:iterator></s:iterator>
</table>
<p id="totalNum"><s:property value="tableObj.totalNum"/></p>
<jsp:include page="pagesp.jsp"/>
</div>
