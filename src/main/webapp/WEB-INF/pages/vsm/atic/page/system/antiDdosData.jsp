<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- LogHoldTimeAction.antiDdosData: how long the logs, reports and captures are kept, and the system
     values saved with them, in the form that saveLogHoldTime.do saves (it writes true, or false when a
     collector could not be sent the rule) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>antiDdosData</title></head>
<body>
<form method="post" action="<s:url value='/atic/system/saveLogHoldTime.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <table id="logHoldTime">
    <tr><th>holdTime</th><td><input type="text" name="logHoldTime.holdTime" value="<s:property value='logHoldTime.holdTime'/>"></td></tr>
    <tr><th>holdOriginal</th><td><input type="text" name="logHoldTime.holdOriginal" value="<s:property value='logHoldTime.holdOriginal'/>"></td></tr>
    <tr><th>holdHour</th><td><input type="text" name="logHoldTime.holdHour" value="<s:property value='logHoldTime.holdHour'/>"></td></tr>
    <tr><th>holdDay</th><td><input type="text" name="logHoldTime.holdDay" value="<s:property value='logHoldTime.holdDay'/>"></td></tr>
    <tr><th>tacticsLogTime</th><td><input type="text" name="logHoldTime.tacticsLogTime" value="<s:property value='logHoldTime.tacticsLogTime'/>"></td></tr>
    <tr><th>devSyslogTime</th><td><input type="text" name="logHoldTime.devSyslogTime" value="<s:property value='logHoldTime.devSyslogTime'/>"></td></tr>
    <tr><th>dayReportTime</th><td><input type="text" name="logHoldTime.dayReportTime" value="<s:property value='logHoldTime.dayReportTime'/>"></td></tr>
    <tr><th>weekReportTime</th><td><input type="text" name="logHoldTime.weekReportTime" value="<s:property value='logHoldTime.weekReportTime'/>"></td></tr>
    <tr><th>monthReportTime</th><td><input type="text" name="logHoldTime.monthReportTime" value="<s:property value='logHoldTime.monthReportTime'/>"></td></tr>
    <tr><th>yearReportTime</th><td><input type="text" name="logHoldTime.yearReportTime" value="<s:property value='logHoldTime.yearReportTime'/>"></td></tr>
    <tr><th>divertDelayTime</th><td><input type="text" name="logHoldTime.divertDelayTime" value="<s:property value='logHoldTime.divertDelayTime'/>"></td></tr>
    <tr><th>pageSizeNum</th><td><input type="text" name="logHoldTime.pageSizeNum" value="<s:property value='logHoldTime.pageSizeNum'/>"></td></tr>
    <tr><th>notifyTime</th><td><input type="text" name="notifyTime" value="<s:property value='notifyTime'/>"></td></tr>
    <tr><th>blackHoleDelayTime</th><td><input type="text" name="blackHoleDelayTime" value="<s:property value='blackHoleDelayTime'/>"></td></tr>
    <tr><th>blackHoleWhiteTime</th><td><input type="text" name="blackHoleWhiteTime" value="<s:property value='blackHoleWhiteTime'/>"></td></tr>
    <tr><th>packetFileDelayTime</th><td><input type="text" name="packetFileDelayTime" value="<s:property value='packetFileDelayTime'/>"></td></tr>
  </table>
  <input type="submit" value="save">
</form>
</body>
</html>
