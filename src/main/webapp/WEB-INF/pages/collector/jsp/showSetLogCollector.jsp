<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- SysLogCollectorAction.showAddLogCollector/showSetLogCollector: the collector form (posts addOrSetCollector.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Collector</title></head>
<body>
<h1>Collector</h1>
<form method="post" action="${pageContext.request.contextPath}/common/addOrSetCollector.do">
  <input type="hidden" name="colId" value="<s:property value="colId"/>"/>
  <input type="hidden" name="isAdd" value="<s:property value="isAdd"/>"/>
  <label>Name <input type="text" name="collectorVo.name" value="<s:property value="collectorVo.name"/>"/></label><br/>
  <label>IP <input type="text" name="collectorVo.ipAddress" value="<s:property value="collectorVo.ipAddress"/>"/></label><br/>
  <label>Packet key <input type="text" name="collectorVo.encrypKey" value="<s:property value="collectorVo.encrypKey"/>"/></label><br/>
  <label>Remark <input type="text" name="collectorVo.remark" value="<s:property value="collectorVo.remark"/>"/></label><br/>
  <input type="submit" value="OK"/>
</form>
</body>
</html>
