<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- ReportTaskAction.addReportTaskInit and editReportTaskInit (and its 4Inte and 4SelectInte variants): a
     report task's form, empty or with the task's values, posting to addReportTask4SelectInte.do or, with
     its taskId, to editReportTask4SelectInte.do. The system report of a device (systemReportIds and
     their TopN), the zone report of a zone (zoneReportIds and their TopN), their mail addresses. On add, the
     zone form asks addReportTaskInit.do for the devices of the zone (zoneDeviceList). On edit (the list's
     editReportTaskInit.do runs editReportTaskInit4SelectInte), the stored report ids and TopN are those of
     the *ReportIdTopNs lists, each followed by "," as the checks of the sub-reports read them, and the
     stored direction (1 in, 2 out) is given as the action compares it (Inbound or not). --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>reportTaskForm</title></head>
<body>
<s:if test="taskId == null"><s:set var="formAction" value="'/atic/report/addReportTask4SelectInte.do'"/></s:if>
<s:else><s:set var="formAction" value="'/atic/report/editReportTask4SelectInte.do'"/></s:else>
<p>isTask <span id="isTask"><s:property value="#request.isTask"/></span>
  isSupportOutbound <span id="isSupportOutbound"><s:property value="#session.isSupportOutbound"/></span></p>
<s:if test="taskId == null"><form id="zone" method="get" action="addReportTaskInit.do">
  zoneId <input type="text" name="zoneId" value="<s:property value='zoneId'/>">
  zoneName <input type="text" name="zoneName" value="<s:property value='zoneName'/>">
  <input type="submit" value="its devices">
</form></s:if>
<form method="post" action="<s:url value='%{#formAction}'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <s:if test="taskId != null"><input type="hidden" name="taskId" value="<s:property value='taskId'/>"></s:if>
  taskName <input type="text" name="taskName" value="<s:property value='taskName'/>">
  taskDesc <input type="text" name="taskDesc" value="<s:property value='taskDesc'/>">
  schedule <select name="schedule">
    <s:iterator value="taskScheduleList"><option value="<s:property value='schedule'/>"<s:if test="schedule == taskScheduleForm.schedule"> selected</s:if>><s:property value="name"/></option></s:iterator>
  </select>
  runTime <input type="text" name="runTime" value="<s:property value='runTime'/>">
  (week <s:iterator value="taskWeekList"><s:property value="week"/>=<s:property value="name"/> </s:iterator>)
  taskStartTime <input type="text" name="taskStartTime" value="<s:property value='taskStartTime'/>">
  taskEndTime <input type="text" name="taskEndTime" value="<s:property value='taskEndTime'/>">
  reportForm <select name="reportForm">
    <s:iterator value="reportFileTypeList"><option value="<s:property value='exportTypeValue'/>"<s:if test="exportTypeValue == reportForm"> selected</s:if>><s:property value="exportTypeName"/></option></s:iterator>
  </select>
  <fieldset><legend>system report</legend>
  systemDeviceId <select name="systemDeviceId">
    <s:iterator value="initDeviceList"><option value="<s:property value='systemDeviceId'/>"<s:if test="systemDeviceId == defaultDeviceId"> selected</s:if>><s:property value="systemDeviceName"/></option></s:iterator>
  </select>
  systemDeviceName <input type="text" name="systemDeviceName" value="<s:property value='defaultDevice'/>">
  directionSystem <select name="directionSystem"><option value="Inbound">Inbound</option><option value="Outbound"<s:if test='directionSystem == "2"'> selected</s:if>>Outbound</option></select>
  systemReportIds <input type="text" name="systemReportIds" value="<s:property value="systemReportIdTopNs.replaceAll('.,.topN.:.[0-9]*.|reportId|[^a-zA-Z0-9,]', '').replaceAll('(.)$', '$1,')"/>">
  systemTopNValues <input type="text" name="systemTopNValues" value="<s:property value="systemReportIdTopNs.replaceAll('reportId.:.[a-zA-Z0-9]*.,|[^0-9,]', '').replaceAll('(.)$', '$1,')"/>">
  systemReportIdTopNs <span id="systemReportIdTopNs"><s:property value="systemReportIdTopNs"/></span>
  systemEmailInfo <input type="text" name="systemEmailInfo" value="<s:property value='systemEmailInfo'/>">
  </fieldset>
  <fieldset><legend>zone report</legend>
  zoneId <input type="text" name="zoneId" value="<s:property value='zoneId'/>">
  zoneName <input type="text" name="zoneName" value="<s:property value='zoneName'/>">
  zoneDeviceId <select name="zoneDeviceId">
    <s:if test="deviceListForm != null"><option value="<s:property value='deviceListForm.zoneDeviceId'/>" selected><s:property value="deviceListForm.zoneDeviceName"/></option></s:if>
    <s:iterator value="zoneDeviceList"><option value="<s:property value='zoneDeviceId'/>"><s:property value="zoneDeviceName"/></option></s:iterator>
  </select>
  zoneDeviceName <input type="text" name="zoneDeviceName" value="<s:property value='zoneDeviceName'/>">
  directionZone <select name="directionZone"><option value="Inbound">Inbound</option><option value="Outbound"<s:if test='directionZone == "2"'> selected</s:if>>Outbound</option></select>
  zoneReportIds <input type="text" name="zoneReportIds" value="<s:property value="zoneReportIdTopNs.replaceAll('.,.topN.:.[0-9]*.|reportId|[^a-zA-Z0-9,]', '').replaceAll('(.)$', '$1,')"/>">
  zoneTopNValues <input type="text" name="zoneTopNValues" value="<s:property value="zoneReportIdTopNs.replaceAll('reportId.:.[a-zA-Z0-9]*.,|[^0-9,]', '').replaceAll('(.)$', '$1,')"/>">
  zoneReportIdTopNs <span id="zoneReportIdTopNs"><s:property value="zoneReportIdTopNs"/></span>
  checkZoneEmail <input type="text" name="checkZoneEmail" value="<s:property value='checkZoneEmail'/>">
  checkOtherEmail <input type="text" name="checkOtherEmail" value="<s:property value='checkOtherEmail'/>">
  otherEmailInfo <input type="text" name="otherEmailInfo" value="<s:property value='otherEmailInfo'/>">
  </fieldset>
  <input type="submit" value="save">
</form>
</body>
</html>
