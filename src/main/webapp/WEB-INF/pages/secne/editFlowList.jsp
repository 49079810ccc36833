<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- ManageProtocalAction.editFlowList: the routers that can be flow sources --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Routers to choose</title></head>
<body>
<h1>Routers to choose</h1>
<table id="flows">
  <s:iterator value="flowFormList"><tr><td><s:property value="moId"/></td><td><s:property value="name"/></td><td><s:property value="flowSrcIp"/></td></tr></s:iterator>
</table>
</body>
</html>
