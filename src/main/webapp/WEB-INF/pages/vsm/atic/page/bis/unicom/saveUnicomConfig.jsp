<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- UnicomConfigAction.saveUnicomConfig / testUnicomConfig: the result (success or failed of the save;
     success, certfailed or failedcommon of the test) and, for a test that failed, the address that did --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>unicomConfig</title></head>
<body>
<table id="unicomConfigResult">
  <tr><th>result</th><td id="result"><s:property value="result"/></td></tr>
  <tr><th>url</th><td id="url"><s:if test="url != null"><s:property value="getText(url)"/></s:if></td></tr>
</table>
<a href="<s:url value='/atic/business/soc/config/queryUnicomConfig.do'/>">queryUnicomConfig</a>
</body>
</html>
