<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- selectExportContentByDevice.do: what to export of a device's policies (selectExportContentByDeviceList):
     their names in one field, separated by commas (all of them at first), as exportByDevice.do's check reads
     them; the form posts exportByDevice.do, which writes the file (its progress under progressBarId, a new one
     each time the page is shown); exportByDeviceGetFileName.do answers its name, downloadNameFile.do downloads it --%>
<jsp:useBean id="now" class="java.util.Date"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Export by device</title></head>
<body>
<form action="exportByDevice.do" method="post">
<input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
<input type="hidden" name="deviceId" value="<s:property value="idStr"/>"/>
<input type="hidden" name="deviceIp" value="<s:property value="deviceIp"/>"/>
<input type="hidden" name="dimension" value="device"/>
<input type="hidden" name="progressBarId" value="${now.time}"/>
<s:iterator value="selectExportContentByDeviceList"><s:property value="label"/>: <s:property value="value"/> </s:iterator><br/>
Contents <input type="text" name="exportContentStr" value="<s:iterator value="selectExportContentByDeviceList" status="st"><s:property value="label"/><s:if test="!#st.last">,</s:if></s:iterator>"/>
<input type="submit" value="Export"/>
</form>
<p><a href="exportByDeviceGetFileName.do?deviceIp=<s:property value="deviceIp"/>">File name</a></p>
<form method="get" action="downloadNameFile.do">
file <input type="text" name="downFileName"/>
<input type="submit" value="download"/>
</form>
</body>
</html>
