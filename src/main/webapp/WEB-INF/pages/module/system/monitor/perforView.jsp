<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- SysMonitorAction.perforView: the system monitor, its thresholds and the chart data (JSON) of the CPU
     and memory history, the disks and the databases --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>perforView</title></head>
<body>
<table id="thresholds">
  <tr><th>cpuPercent</th><td id="cpuPercent"><s:property value="cpuPercent"/></td></tr>
  <tr><th>memPercent</th><td id="memPercent"><s:property value="memPercent"/></td></tr>
  <tr><th>diskPercent</th><td id="diskPercent"><s:property value="diskPercent"/></td></tr>
  <tr><th>installDiskPercent</th><td id="installDiskPercent"><s:property value="installDiskPercent"/></td></tr>
  <tr><th>dbPercent</th><td id="dbPercent"><s:property value="dbPercent"/></td></tr>
  <tr><th>dbSupportHold</th><td id="dbSupportHold"><s:property value="dbSupportHold"/></td></tr>
  <tr><th>displayDB</th><td id="displayDB"><s:property value="displayDB"/></td></tr>
</table>
<s:if test="displayDB == 'true'">
<table id="listDataBase">
  <tr><th>dataBaseName</th><th>version</th><th>total</th><th>used</th><th>remain</th><th>percent</th></tr>
  <s:iterator value="listDataBase">
  <tr>
    <td><s:property value="dataBaseName"/></td>
    <td><s:property value="version"/></td>
    <td><s:property value="total"/></td>
    <td><s:property value="used"/></td>
    <td><s:property value="remain"/></td>
    <td><s:property value="percent"/></td>
  </tr>
  </s:iterator>
</table>
</s:if>
<h2>CPU</h2><pre id="optionResultCpu"><s:property value="optionResultCpu"/></pre>
<h2>Memory</h2><pre id="optionResultMemo"><s:property value="optionResultMemo"/></pre>
<h2>Disk</h2><pre id="optionResultDisk"><s:property value="optionResultDisk"/></pre>
<h2>Database</h2><pre id="optionResultDataBase"><s:property value="optionResultDataBase"/></pre>
<a href="<s:url value='/core/system/preSysMonitorRuleSet.do'/>">preSysMonitorRuleSet</a>
</body>
</html>
