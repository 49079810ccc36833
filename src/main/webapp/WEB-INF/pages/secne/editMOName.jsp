<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- SecNEListAction.editMOName: the device name form (posts saveMOName.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Device name</title></head>
<body>
<h1>Device name</h1>
<form method="post" action="${pageContext.request.contextPath}/saveMOName.do">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="moId" value="<s:property value="moId"/>"/>
  <label>Name <input type="text" name="name" value="<s:property value="name"/>"/></label><br/>
  <input type="submit" value="OK"/>
</form>
</body>
</html>
