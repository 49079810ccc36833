<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- splitIp.do, addZoneDivert.do: the diversion IPs of the zone being added ("ip,mask", one a line
     field), posted to saveZoneSplitedIp.do; getZoneSplitedIp.do lists them, getZoneDivertIpList.do the
     zone's IPs they are taken from --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Diversion IPs</title></head>
<body>
<form method="post" action="saveZoneSplitedIp.do">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<p>IP,mask: <input type="text" name="divertList"/></p>
<input type="submit" value="Add"/>
</form>
</body>
</html>
