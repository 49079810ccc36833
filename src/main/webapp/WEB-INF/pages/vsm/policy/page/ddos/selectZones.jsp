<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- selectZones.do: a page of the zones a template can be applied to (those with devices of its type,
     less the ones picked before, preSelectZones.do); saveTemplateForZone.do applies it to the zones whose
     ids are typed, separated by commas --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Select zones</title></head>
<body>
<p>Total: <span id="total"><s:property value="total"/></span></p>
<form method="post" action="saveTemplateForZone.do">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="templateId" value="<s:property value="templateId"/>"/>
<table id="zones">
<tr><th>Id</th><th>Name</th><th>Description</th></tr>
<s:iterator value="zoneInfoFormList">
<tr><td><s:property value="zoneId"/></td><td><s:property value="zoneName"/></td><td><s:property value="zoneDesc"/></td></tr>
</s:iterator>
</table>
<p>Zones (ids separated by commas): <input type="text" name="selectedzoneIds"/></p>
<input type="submit" value="Apply"/>
</form>
</body>
</html>
