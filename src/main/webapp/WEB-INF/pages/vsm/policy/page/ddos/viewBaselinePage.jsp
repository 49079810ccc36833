<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- viewBaselinePage.do: a zone's baseline task: its learnt values inbound (viewBaselineData.do) and, where the licence allows, outbound (viewBaselineDataOutBound.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Baseline</title></head>
<body>
<p>Zone <span id="zoneId">${requestScope.zoneId}</span>, task <span id="studyId">${requestScope.studyId}</span></p>
<p><a href="viewBaselineData.do?baseLineStudyForm.zoneId=${requestScope.zoneId}&amp;baseLineStudyForm.studyId=${requestScope.studyId}&amp;direction=1">Inbound</a>
<s:if test="#request.isSupportOutbound == 'true'"> <a href="viewBaselineDataOutBound.do?baseLineStudyForm.zoneId=${requestScope.zoneId}&amp;baseLineStudyForm.studyId=${requestScope.studyId}&amp;direction=2">Outbound</a></s:if></p>
</body>
</html>
