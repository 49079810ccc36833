<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- viewAllFilterForZone.do: the filters a zone may take (its devices' types), less those it has (filterId) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Filters for a zone</title></head>
<body>
<form method="get" action="viewAllFilterForZone.do">
<input type="hidden" name="zoneId" value="<s:property value="zoneId"/>"/>
<input type="hidden" name="filterId" value="<s:property value="filterId"/>"/>
Name: <input type="text" name="filterName" value="<s:property value="filterName"/>"/>
<input type="submit" value="Query"/>
</form>
<p>Total: <span id="total"><s:property value="total"/></span></p>
<table id="filters">
<tr><th>Id</th><th>Name</th><th>Device type</th><th>Type</th></tr>
<s:iterator value="filterFormList">
<tr><td><s:property value="pkid"/></td><td><s:property value="filterName"/></td><td><s:property value="deviceType"/></td><td><s:property value="filterType"/></td></tr>
</s:iterator>
</table>
</body>
</html>
