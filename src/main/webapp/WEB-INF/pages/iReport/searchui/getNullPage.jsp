<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%-- getNullPage.do: the empty page of a report frame before its report is chosen --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Report</title></head>
<body></body>
</html>
