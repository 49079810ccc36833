<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- showImportFilter.do: a filters' file (the template of downLoadTemplateFilter.do) uploaded to importFilter.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Import filters</title></head>
<body>
<form method="post" action="importFilter.do" enctype="multipart/form-data">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
File: <input type="file" name="uploadFile"/>
<input type="submit" value="Import"/>
</form>
</body>
</html>
