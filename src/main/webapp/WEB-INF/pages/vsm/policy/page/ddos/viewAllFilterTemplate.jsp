<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- viewAllFilterTemplate.do: a page of the filters; one opens at editFilter.do, new ones at createFilter.do; startProgressbar.do deletes or deploys them --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Filters</title></head>
<body>
<form method="get" action="viewAllFilterTemplate.do">
Name: <input type="text" name="filterName" value="<s:property value="filterName"/>"/>
<input type="submit" value="Query"/>
</form>
<p>Total: <span id="total"><s:property value="total"/></span></p>
<table id="filters">
<tr><th>Id</th><th>Name</th><th>Device type</th><th>Type</th><th>Action</th><th>Filter id</th><th>Deploy state</th></tr>
<s:iterator value="filterFormList">
<tr><td><s:property value="pkid"/></td><td><a href="editFilter.do?id=<s:property value="pkid"/>"><s:property value="filterName"/></a></td><td><s:property value="deviceType"/></td><td><s:property value="filterType"/></td><td><s:property value="filterAction"/></td><td><s:property value="filterId"/></td><td><s:property value="deployState"/></td></tr>
</s:iterator>
</table>
</body>
</html>
