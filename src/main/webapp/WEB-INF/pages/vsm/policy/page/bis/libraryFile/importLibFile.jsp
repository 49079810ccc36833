<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- LibraryFileAction.importLibFile: the import form of a signature library file (the file and its name;
     for an IPS library the device model it is for, from libraryFile.xml), posting to uploadLibFile --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>importLibFile</title></head>
<body>
<form method="post" enctype="multipart/form-data" action="<s:url value='/atic/business/uploadLibFile.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  libFile <input type="file" name="libFile">
  libName <input type="text" name="libName">
  libDDoSVersion <select name="libDDoSVersion">
    <s:iterator value="deviceVersionList">
    <option value="<s:property value='label'/>"<s:if test="label == defDeviceVersion"> selected</s:if>><s:property value="label"/></option>
    </s:iterator>
  </select>
  <input type="submit" value="import">
</form>
</body>
</html>
