<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- DefendGroupAction.configDefendGroup: the detection and cleaning modes of the groups (posts saveConfigDefendGroup.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Group modes</title></head>
<body>
<h1>Group modes</h1>
<form method="post" action="${pageContext.request.contextPath}/atic/business/saveConfigDefendGroup.do">
  <input type="hidden" name="configIds" value="<s:property value="configIds"/>"/>
  <label>Detection mode <input type="text" name="detectModeValue" value="<s:property value="detectModeValue"/>"/></label><br/>
  <label>Cleaning mode <input type="text" name="cleanModeValue" value="<s:property value="cleanModeValue"/>"/></label><br/>
  <input type="submit" value="OK"/>
</form>
</body>
</html>
