<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- baselineDetail.do: the learnt values of a baseline item over the cycle (the collector's data) against its current and suggested values, as a chart --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Baseline detail</title></head>
<body>
<p>Item <s:property value="fieldName"/> on <s:property value="deviceIp"/>: current <s:property value="currentValue"/>, suggested <s:property value="voteValue"/>, to <s:property value="endTime"/></p>
<s:if test="image != null and image != ''"><img src="<s:property value="image"/>" alt="baseline"/></s:if>
</body>
</html>
