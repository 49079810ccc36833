<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- selectExportContentByDevice.do: what to export of a device's policies (selectExportContentByDeviceList);
     the form posts exportByDevice.do, which writes the file (its progress under progressBarId, a new one each
     time the page is shown); exportByDeviceGetFileName.do answers its name, downloadNameFile.do downloads it --%>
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
<s:iterator value="selectExportContentByDeviceList"><input type="checkbox" name="exportContentStr" value="<s:property value="label"/>" checked="checked"/><s:property value="value"/> </s:iterator>
<input type="submit" value="Export"/>
</form>
<p><a href="exportByDeviceGetFileName.do?deviceIp=<s:property value="deviceIp"/>">File name</a></p>
<form method="get" action="downloadNameFile.do">
file <input type="text" name="downFileName"/>
<input type="submit" value="download"/>
</form>
</body>
</html>
