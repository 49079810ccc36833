<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- SysMonitorAction.getMonitorPage / getMonitorChartPage: the system monitor's frame, which leaves no
     data; its chart page and its thresholds --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Monitor</title></head>
<body>
<a href="<s:url value='/core/system/perforView.do'/>">perforView</a>
<a href="<s:url value='/core/system/preSysMonitorRuleSet.do'/>">preSysMonitorRuleSet</a>
</body>
</html>
