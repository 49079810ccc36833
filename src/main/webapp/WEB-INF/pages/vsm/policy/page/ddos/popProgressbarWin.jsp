<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- popProgressbarWin.do: the progress of deploying (doDeploy.do, doDeployAll.do) or undeploying (doUnDeploy.do) the selected zones under a progress id (adminId) made here as generateProgressBarId.do makes it (the time in milliseconds); showProgressbarPage.do answers the percentage, cancelDeployUndeploy.do stops it --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Progress</title></head>
<body>
<jsp:useBean id="now" class="java.util.Date"/>
<p>Zones: <span id="zones"><s:property value="selectedZoneIds"/></span></p>
<form method="post" action="<s:if test="isDeploy == false">doUnDeploy.do</s:if><s:else>doDeploy.do</s:else>">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="selectedZoneIds" value="<s:property value="selectedZoneIds"/>"/>
Progress id: <input type="text" name="adminId" value="${now.time}"/>
<input type="submit" value="Start"/>
</form>
<form method="get" action="showProgressbarPage.do">Progress id: <input type="text" name="adminId" value="${now.time}"/><input type="submit" value="Progress"/></form>
</body>
</html>
