<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- showImportZone.do: the zones' import. The exported file (policy-zone.xml) is uploaded by the global
     policies' uploadFileImportPolicy.do (002_com), then importZonePolicy.do imports it under a progress id
     made here as zoneGenerateProgressBarId.do makes it (showProgress.do shows it); uploadFile.do keeps a zone sheet --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Import zones</title></head>
<body>
<jsp:useBean id="now" class="java.util.Date"/>
<form method="post" action="${pageContext.request.contextPath}/neglobalconf/business/uploadFileImportPolicy.do" enctype="multipart/form-data">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="importType" value="zone"/>
<p>Zones file: <input type="file" name="fileNameImportZonePolicy"/> <input type="submit" value="Upload"/></p>
</form>
<form method="post" action="importZonePolicy.do">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<p>Uploaded file: <input type="text" name="importFilePath" value="policy-zone.xml"/>
Progress id: <input type="text" name="progressId" value="${now.time}"/> <input type="submit" value="Import"/></p>
</form>
<form method="post" action="uploadFile.do" enctype="multipart/form-data">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<p>Zone sheet: <input type="file" name="fileName"/> <input type="submit" value="Upload"/></p>
</form>
<p>Help: <s:property value="helpLanguage"/></p>
</body>
</html>
