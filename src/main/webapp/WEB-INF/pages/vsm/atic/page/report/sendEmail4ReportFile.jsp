<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- SystemReportAction.sendEmail4ReportFileInit: the mail of a system or zone report (its subject proposed,
     the addresses, the text) with the report's conditions as the report's form gives them, posting to
     sendEmail4ReportFile.do, which makes the report and mails it --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>sendEmail4ReportFile</title></head>
<body>
<form method="post" action="<s:url value='/atic/report/sendEmail4ReportFile.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="synthesisReportType" value="<s:property value='reportType'/>">
  emailTheme <input type="text" name="emailTheme" value="<s:property value='emailTheme'/>">
  mainAddressees <input type="text" name="mainAddressees" value="<s:property value='mainAddressees'/>">
  ccAddressee <input type="text" name="ccAddressee" value="<s:property value='ccAddressee'/>">
  content <textarea name="content"><s:property value="content"/></textarea>
  systemDeviceId <input type="text" name="systemDeviceId" value="<s:property value='systemDeviceId'/>">
  systemDeviceName <input type="text" name="systemDeviceName" value="<s:property value='systemDeviceName'/>">
  zoneId <input type="text" name="zoneId" value="<s:property value='zoneId'/>">
  zoneName <input type="text" name="zoneName" value="<s:property value='zoneName'/>">
  zoneDeviceId <input type="text" name="zoneDeviceId" value="<s:property value='zoneDeviceId'/>">
  zoneDeviceName <input type="text" name="zoneDeviceName" value="<s:property value='zoneDeviceName'/>">
  isSchedule <input type="text" name="isSchedule" value="<s:property value='isSchedule'/>">
  startTime <input type="text" name="startTime" value="<s:property value='startTime'/>">
  endTime <input type="text" name="endTime" value="<s:property value='endTime'/>">
  reportIds <input type="text" name="reportIds" value="<s:property value='reportIds'/>">
  topNValues <input type="text" name="topNValues" value="<s:property value='topNValues'/>">
  formTypeInteger <input type="text" name="formTypeInteger" value="<s:property value='formTypeInteger'/>">
  <input type="submit" value="send">
</form>
</body>
</html>
