<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- NorthNmsAction.addPreSaveNms / getEditNorthNms: the form of a north NMS, new or the one of the id,
     saved by saveNorthNms.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>North NMS</title></head>
<body>
<form method="post" action="<s:url value='/core/system/saveNorthNms.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <s:if test="northNms.id != null"><input type="hidden" name="northNms.id" value="<s:property value='northNms.id'/>"></s:if>
  northIp <input type="text" name="northNms.northIp" value="<s:property value='northNms.northIp'/>">
  port <input type="text" name="northNms.port" value="<s:property value='northNms.port'/>">
  version <select name="northNms.version">
    <option value="0" <s:if test="northNms.version == 0">selected</s:if>>v1</option>
    <option value="1" <s:if test="northNms.version == 1">selected</s:if>>v2c</option>
    <option value="3" <s:if test="northNms.version == 3">selected</s:if>>v3</option>
  </select>
  retries <input type="text" name="northNms.retries" value="<s:property value='northNms.retries'/>">
  timeout <input type="text" name="northNms.timeout" value="<s:property value='northNms.timeout'/>">
  securityName <input type="text" name="northNms.securityName" value="<s:property value='northNms.securityName'/>">
  contextName <input type="text" name="northNms.contextName" value="<s:property value='northNms.contextName'/>">
  encryptProtocol <input type="text" name="northNms.encryptProtocol" value="<s:property value='northNms.encryptProtocol'/>">
  <input type="submit" value="save">
</form>
</body>
</html>
