<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- popRuleComplexInfo.do: the rule's object type and the severities to pick --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Notification rule</title></head>
<body>
<p id="moType"><s:property value="moMainType"/> <s:property value="moSubType"/></p>
<p id="checkboxList"><s:iterator value="checkboxList"><s:property value="label"/> </s:iterator></p>
</body>
</html>
