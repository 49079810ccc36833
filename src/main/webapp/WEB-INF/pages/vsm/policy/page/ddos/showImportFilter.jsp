<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- showImportFilter.do: a filters' file (the template of downLoadTemplateFilter.do) uploaded to importFilter.do,
     which adds its items to the session's items of the filter being edited: the filter's type, device type
     and id come with the opening URL (filterType, filterDeviceTypeValue, filterId) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Import filters</title></head>
<body>
<form method="post" action="importFilter.do" enctype="multipart/form-data">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="filterType" value="<s:property value="filterType"/>"/>
<input type="hidden" name="deviceType" value="<s:property value="filterDeviceTypeValue"/>"/>
<input type="hidden" name="filterId" value="<s:property value="filterId"/>"/>
File: <input type="file" name="filterFile"/> File name: <input type="text" name="filterFileName"/>
<input type="submit" value="Import"/>
</form>
</body>
</html>
