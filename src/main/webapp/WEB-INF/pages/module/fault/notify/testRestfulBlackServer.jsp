<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- testRestfulBlackServer.do: the test of the attack and release URLs: success, certfailed (and which
     URL failed) or failedcommon (no certificate chosen) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>REST test</title></head>
<body>
<p id="result"><s:property value="result"/></p>
<p id="url"><s:property value="url"/></p>
</body>
</html>
