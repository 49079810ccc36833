<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- PacketTaskAction.getZone: a page of the deployed zones that the add page's zone window offers (by name),
     and the rows of those already chosen (listZoneSel) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>getZone</title></head>
<body>
<form method="post" action="<s:url value='/atic/business/getZone.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  zoneName <input type="text" name="zoneInfoForm.zoneName" value="<s:property value='zoneInfoForm.zoneName'/>">
  selectZoneId <input type="text" name="selectZoneId" value="<s:property value='selectZoneId'/>">
  start <input type="text" name="start" value="<s:property value='start'/>">
  pageSize <input type="text" name="pageSize" value="<s:property value='pageSize'/>">
  <input type="submit" value="query">
</form>
<p>total <span id="total"><s:property value="total"/></span> listZoneSel <span id="listZoneSel"><s:property value="listZoneSel"/></span></p>
<table id="zoneList">
  <tr><th>zoneId</th><th>zoneName</th><th>zoneDesc</th></tr>
  <s:iterator value="queryZoneFormList">
  <tr><td><s:property value="zoneId"/></td><td><s:property value="zoneName"/></td><td><s:property value="zoneDesc"/></td></tr>
  </s:iterator>
</table>
</body>
</html>
