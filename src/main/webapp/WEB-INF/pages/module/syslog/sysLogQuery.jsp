<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- LogAction.sysLogQuery: the operation log's query screen (its choices: oprResultTypeList, oprLevelListComb;
     viewAllOptLog: may the user see every user's operations); the queries go to sysLogQueryList.do, the
     simple one (result, level) and the advanced one (time, result, levels, users and modules, ";" between) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Operation log</title></head>
<body>
<h1>Operation log</h1>
<p id="viewAllOptLog">View all users' operations: <s:property value="viewAllOptLog"/></p>
<form method="get" action="<s:url value='/core/system/sysLogQueryList.do'/>">
  <input type="hidden" name="isComp" value="false"/>
  <label>Result <select name="cmbResult1">
    <s:iterator value="oprResultTypeList"><option value="<s:property value='value'/>"><s:property value="label"/></option></s:iterator>
  </select></label>
  <label>Level <select name="oprLevel">
    <s:iterator value="oprLevelListComb"><option value="<s:property value='value'/>"><s:property value="label"/></option></s:iterator>
  </select></label>
  <input type="submit" value="Query"/>
</form>
<form method="get" action="<s:url value='/core/system/sysLogQueryList.do'/>">
  <input type="hidden" name="isComp" value="true"/>
  <label>From <input type="text" name="dataFrom" placeholder="yyyy-MM-dd HH:mm:ss"/></label>
  <label>To <input type="text" name="dataTo" placeholder="yyyy-MM-dd HH:mm:ss"/></label>
  <label>Result <select name="cmbResult">
    <s:iterator value="oprResultTypeList"><option value="<s:property value='value'/>"><s:property value="label"/></option></s:iterator>
  </select></label>
  <label>Levels <select name="dangerlevelExp">
    <option value="">all</option>
    <s:iterator value="oprLevelList"><option value="<s:property value='value'/>"><s:property value="label"/></option></s:iterator>
  </select></label>
  <label>Users <input type="text" name="selUsers"/></label>
  <label>Modules <input type="text" name="selModules"/></label>
  <input type="submit" value="Query"/>
</form>
</body>
</html>
