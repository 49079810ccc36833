<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- showImportZoneByDev.do: imports the devices' policies from a policy file exported by device: the upload
     (uploadFileImportPolicy.do answers the saved file's name, policy-device.xml), then the import
     (importZonePolicyByDevice.do with a progress bar's id, followed on showProgressImportPolicy.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Import by device</title></head>
<body>
<form action="uploadFileImportPolicy.do" method="post" enctype="multipart/form-data">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="importType" value="device"/>
File <input type="file" name="fileNameImportZonePolicy"/> its name <input type="text" name="importFileName"/>
<input type="submit" value="Upload"/>
</form>
<form action="importZonePolicyByDevice.do" method="post">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="importFilePath" value="policy-device.xml"/>
Progress bar <input type="text" name="progressBarId"/> (a new one: <a href="generateProgressBarId.do">generateProgressBarId.do</a>)
<input type="submit" value="Import"/>
</form>
<p>Help: <s:property value="helpLanguage"/></p>
</body>
</html>
