<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- DefendGroupAction.viewDefendGroup: the group, its modes and its devices --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Defence group</title></head>
<body>
<h1>Defence group</h1>
<table>
  <tr><th>defendGroupForm.groupName</th><td id="defendGroupForm.groupName"><s:property value="defendGroupForm.groupName"/></td></tr>
  <tr><th>detectModeDisplay</th><td id="detectModeDisplay"><s:property value="detectModeDisplay"/></td></tr>
  <tr><th>cleanModeDisplay</th><td id="cleanModeDisplay"><s:property value="cleanModeDisplay"/></td></tr>
  <tr><th>defendGroupForm.remark</th><td id="defendGroupForm.remark"><s:property value="defendGroupForm.remark"/></td></tr>
</table>
<table id="devices">
  <s:iterator value="firewallListBelongMe"><tr><td><s:property value="moId"/></td><td><s:property value="name"/></td><td><s:property value="ipAddress"/></td></tr></s:iterator>
</table>
</body>
</html>
