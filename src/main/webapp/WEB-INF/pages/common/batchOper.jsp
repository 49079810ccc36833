<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- batchOper.do: the failed items of the last batch operation (target and detail) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Batch operation</title></head>
<body>
<table id="batchOpeList">
<tr><th>Target</th><th>Detail</th></tr>
<s:iterator value="batchOpeList">
<tr><td><s:property value="value"/></td><td><s:property value="label"/></td></tr>
</s:iterator>
</table>
</body>
</html>
