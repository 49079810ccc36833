<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- selectExportContentByDevice.do: what to export of a device's policies (selectExportContentByDeviceList);
     the export runs on the progress page showProgressExportPolicy.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Export by device</title></head>
<body>
<form action="showProgressExportPolicy.do" method="get">
<input type="hidden" name="idStr" value="<s:property value="idStr"/>"/>
<input type="hidden" name="deviceIp" value="<s:property value="deviceIp"/>"/>
<input type="hidden" name="dimension" value="device"/>
<s:iterator value="selectExportContentByDeviceList"><input type="checkbox" name="exportContentStr" value="<s:property value="label"/>"/><s:property value="value"/> </s:iterator>
<input type="submit" value="Export"/>
</form>
</body>
</html>
