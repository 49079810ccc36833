<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- MissFaultDefenseAction.configMissFaultDefenseItem: the measures of the mode (0 missed attacks, 1 false
     alarms) and the form of the rule's condition items, posting to saveMissFaultDefenseItem. An item is
     "measureId,operator(0 >=, 1 <=),target,groupId", items of a group joined by ";AND;" or ";OR;", groups
     by "!"; the groups' logic "AND,groupId;OR,groupId" --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>configMissFaultDefenseItem</title></head>
<body>
<table id="measureNameList">
  <tr><th>id</th><th>measure</th></tr>
  <s:iterator value="measureNameList">
  <tr><td><s:property value="value"/></td><td><s:property value="label"/></td></tr>
  </s:iterator>
</table>
<form method="post" action="<s:url value='/atic/business/saveMissFaultDefenseItem.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="mode" value="<s:property value='mode'/>">
  itemData <input type="text" name="itemData">
  itemGgroupData <input type="text" name="itemGgroupData">
  <input type="submit" value="save">
</form>
</body>
</html>
