<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- showAttackPoliceInfos.do: the frame of a zone's attack data, which showAttackDatas.do lists --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Attack data</title></head>
<body>
<p><a href="showAttackDatas.do?zoneId=<s:property value="zoneId"/>">Attack data of zone <s:property value="zoneId"/></a></p>
</body>
</html>
