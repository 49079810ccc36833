<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- SystemReportAction.showReportConfig: the company name and logo of the reports (companyLogoPic is
     "noPic" without one), their forms posting to reportConfig.do, the name alone (the logo kept) or with a
     JPEG logo and its file's name (.jpg, which the check of the logo's name asks), and their delete --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>showReportConfig</title></head>
<body>
<p>companyName <span id="companyName"><s:property value="companyName"/></span>
  companyLogoPic <span id="companyLogoPic"><s:property value="companyLogoPic"/></span></p>
<form id="name" method="post" action="<s:url value='/atic/report/reportConfig.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="companyLogoPic" value="<s:property value='companyLogoPic'/>">
  companyName <input type="text" name="companyName" value="<s:property value='companyName'/>">
  <input type="submit" value="save">
</form>
<form id="logo" method="post" enctype="multipart/form-data" action="<s:url value='/atic/report/reportConfig.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="companyLogoPic" value="<s:property value='companyLogoPic'/>">
  companyName <input type="text" name="companyName" value="<s:property value='companyName'/>">
  companyLogo <input type="file" name="companyLogo">
  companyLogoName <input type="text" name="companyLogoName">
  <input type="submit" value="save">
</form>
<form method="post" action="<s:url value='/atic/report/deleteReportConfig.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="submit" value="delete">
</form>
</body>
</html>
