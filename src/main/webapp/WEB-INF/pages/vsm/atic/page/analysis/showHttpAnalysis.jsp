<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- AnalysisAction.showHttpAnalysisReport: the HTTP analysis screen (the report type it was opened for and
     whether all its reports are shown) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>showHttpAnalysis</title></head>
<body>
<p>reportType <span id="reportType"><s:property value="reportType"/></span>
  allDisplay <span id="allDisplay"><s:property value="allDisplay"/></span></p>
</body>
</html>
