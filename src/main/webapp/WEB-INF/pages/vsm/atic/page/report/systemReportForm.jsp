<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- SystemReportAction.showSystemReport: the system report's form (a device or all of them, the time or the
     period, the sub-reports and their TopN, the file's type), posting to generalSystemReport4SelectInte.do,
     whose answer names the file that ajaxReportExportStatus.do and downloadFile.do then serve; the mail
     of the report and the company name and logo of the reports --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>systemReportForm</title></head>
<body>
<p>isTask <span id="isTask"><s:property value="#request.isTask"/></span>
  isIps <span id="isIps"><s:property value="#request.isIps"/></span></p>
<form method="post" action="<s:url value='/atic/report/generalSystemReport4SelectInte.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="synthesisReportType" value="system">
  systemDeviceId <select name="systemDeviceId">
    <s:iterator value="initDeviceList"><option value="<s:property value='systemDeviceId'/>"<s:if test="systemDeviceId == defaultDeviceId"> selected</s:if>><s:property value="systemDeviceName"/></option></s:iterator>
  </select>
  systemDeviceName <input type="text" name="systemDeviceName" value="<s:property value='defaultDevice'/>">
  directionSystem <input type="text" name="directionSystem" value="Inbound">
  isSchedule <s:iterator value="scheduleTypeList"><input type="radio" name="isSchedule" value="<s:property value='key'/>"<s:if test="key == isSchedule"> checked</s:if>><s:property value="label"/></s:iterator>
  startTime <input type="text" name="startTime" value="<s:property value='startTime'/>">
  endTime <input type="text" name="endTime" value="<s:property value='endTime'/>">
  taskScheduleForm.schedule <select name="taskScheduleForm.schedule">
    <s:iterator value="taskScheduleList"><option value="<s:property value='schedule'/>"><s:property value="name"/></option></s:iterator>
  </select>
  scheduleTime <input type="text" name="scheduleTime" value="<s:property value='scheduleTime'/>">
  selectYear.selectValue <select name="selectYear.selectValue">
    <s:iterator value="selectYearList"><option value="<s:property value='selectValue'/>"><s:property value="selectName"/></option></s:iterator>
  </select>
  selectMonth.selectValue <input type="text" name="selectMonth.selectValue" value="<s:property value='selectMonth.selectValue'/>">
  reportIds <input type="text" name="reportIds" value="<s:property value='reportIds'/>">
  topNValues <input type="text" name="topNValues" value="<s:property value='topNValues'/>">
  formTypeInteger <s:iterator value="reportFileTypeList"><input type="radio" name="formTypeInteger" value="<s:property value='key'/>"<s:if test="key == formTypeInteger"> checked</s:if>><s:property value="label"/></s:iterator>
  <input type="submit" value="export">
</form>
<a href="<s:url value='/atic/report/sendEmail4ReportFileInit.do'><s:param name='reportType' value='"system"'/></s:url>">sendEmail4ReportFileInit</a>
<a href="<s:url value='/atic/report/showReportConfig.do'/>">showReportConfig</a>
</body>
</html>
