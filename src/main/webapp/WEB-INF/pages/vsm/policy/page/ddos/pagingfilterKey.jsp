<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- pagingfilterKey.do: a page of the items of the filter being edited; deleteFilterKey.do takes them as filterKeyList "key content" --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Filter items</title></head>
<body>
<p>Total: <span id="total"><s:property value="total"/></span></p>
<table id="filterKeys">
<tr><th>Key</th><th>Content</th></tr>
<s:iterator value="filterListKeyFormList">
<tr><td><s:property value="filterKey"/></td><td><s:property value="filterContent"/></td></tr>
</s:iterator>
</table>
</body>
</html>
