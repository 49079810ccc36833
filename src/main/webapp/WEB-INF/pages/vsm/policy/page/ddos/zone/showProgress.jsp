<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- showProgress.do: the progress of the zones' import --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Import progress</title></head>
<body>
<p>Progress id: <span id="progressId"><s:property value="progressId"/></span></p>
</body>
</html>
