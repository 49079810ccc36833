<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- viewFilterTab.do: the filters' tabs: the filters (/vsm/policy/ddos/viewAllFilterTemplate.do) and the NP filters (viewNpFilterTemplate.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Filters</title></head>
<body>
<p><a href="../ddos/viewAllFilterTemplate.do">Filters</a> <a href="viewNpFilterTemplate.do">NP filters</a></p>
</body>
</html>
