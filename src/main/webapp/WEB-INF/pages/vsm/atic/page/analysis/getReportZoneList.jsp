<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- GetReportZoneAction.getReportZoneList (also the zone report's getZoneByDevId.do) and getIpLocaList: a
     page of the zones of a device that the analysis screens' zone window offers, or of the locations (by
     name), and the rows of those already chosen (listZoneSel) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>getReportZoneList</title></head>
<body>
<form method="post" action="<s:url includeParams='none'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  deviceId <input type="text" name="deviceId" value="<s:property value='deviceId'/>">
  source <input type="text" name="source" value="<s:property value='source'/>">
  zoneName <input type="text" name="zoneInfoBean.zoneName" value="<s:property value='zoneInfoBean.zoneName'/>">
  selectZoneId <input type="text" name="selectZoneId" value="<s:property value='selectZoneId'/>">
  start <input type="text" name="start" value="<s:property value='start'/>">
  pageSize <input type="text" name="pageSize" value="<s:property value='pageSize'/>">
  <input type="submit" value="query">
</form>
<p>total <span id="total"><s:property value="total"/></span> listZoneSel <span id="listZoneSel"><s:property value="listZoneSel"/></span></p>
<table id="zoneList">
  <tr><th>zoneId</th><th>zoneName</th><th>zoneType</th><th>zoneDesc</th></tr>
  <s:iterator value="queryZoneFormList">
  <tr><td><s:property value="zoneId"/></td><td><s:property value="zoneName"/></td><td><s:property value="zoneType"/></td><td><s:property value="zoneDesc"/></td></tr>
  </s:iterator>
</table>
</body>
</html>
