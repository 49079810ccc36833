<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- The shared view of the "error" results and of the exception action: the action's error messages --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Error</title></head>
<body>
<h1>Error</h1>
<s:actionerror/>
<s:fielderror/>
<s:if test="exception != null"><p id="exception"><s:property value="exception.message"/></p></s:if>
</body>
</html>
