<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- LibraryFileAction.showListSyncLibFile: the result of the last synchronization from the signature
     server, one row a library kind --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>showListSyncLibFile</title></head>
<body>
<table id="syncLibFileList">
  <tr><th>libFileType</th><th>currentLibFileName</th><th>remoteLibFileName</th><th>remoteLibFileStatus</th><th>status</th></tr>
  <s:iterator value="syncLibFileList">
  <tr>
    <td><s:property value="libFileType"/></td>
    <td><s:property value="currentLibFileName"/></td>
    <td><s:property value="remoteLibFileName"/></td>
    <td><s:property value="remoteLibFileStatus"/></td>
    <td><s:property value="remoteLibFileStatus4Jsp"/></td>
  </tr>
  </s:iterator>
</table>
</body>
</html>
