<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- StorageAction.saveSysOptStorage / saveEventOptStorage: the settings saved to the storage task of
     the kind (taskType 1 the operation logs, 2 the events) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title><s:text name="lego.lab.com.savesuccess"/></title></head>
<body>
<table id="savedStorage">
  <tr><th>taskType</th><td id="taskType"><s:property value="taskType"/></td></tr>
  <tr><th>cycleDate</th><td id="cycleDate"><s:property value="cycleDate"/></td></tr>
  <tr><th>reserDate</th><td id="reserDate"><s:property value="reserDate"/></td></tr>
  <tr><th>filestyleValue</th><td id="filestyleValue"><s:property value="filestyleValue"/></td></tr>
  <tr><th>langValue</th><td id="langValue"><s:property value="langValue"/></td></tr>
  <tr><th>time</th><td id="time"><s:property value="time"/></td></tr>
</table>
<s:if test="taskType == 2"><a href="<s:url value='/core/system/eventStorage.do'/>">eventStorage</a></s:if>
<s:else><a href="<s:url value='/core/system/sysOptStorage.do'/>">sysOptStorage</a></s:else>
</body>
</html>
