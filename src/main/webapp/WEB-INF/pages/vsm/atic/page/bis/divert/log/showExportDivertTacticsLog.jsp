<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- showExportDivertTacticsLog.do: the export of the inbound diversions' log as the last list queried it (total),
     posted (without idStr, which names chosen ids) to exportDivertTacticsLog.do, which answers the file's name;
     downloadNameFile.do?downFileName= that name downloads it (once) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>showExportDivertTacticsLog</title></head>
<body>
<p>total <span id="total"><s:property value="total"/></span></p>
<form method="post" action="<s:url value='/atic/business/exportDivertTacticsLog.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="submit" value="export">
</form>
<form method="get" action="<s:url value='/atic/business/downloadNameFile.do'/>">
  file <input type="text" name="downFileName">
  <input type="submit" value="download">
</form>
</body>
</html>
