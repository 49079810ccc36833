<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- SyslogOptTypeAction.moduleSelList: the choice of the operation log's modules, which moduleList.do lists
     with the ones chosen so far (selmod: the modules' names, ";" between) marked --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Modules</title></head>
<body>
<form method="get" action="<s:url value='/core/system/moduleList.do'/>">
  <label>Chosen modules <input type="text" name="selmod" value="<s:property value='selmod'/>"/></label>
  <input type="submit" value="List"/>
</form>
</body>
</html>
