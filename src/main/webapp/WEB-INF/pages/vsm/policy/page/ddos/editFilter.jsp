<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- createFilter.do, editFilter.do: a filter with its devices, posted to saveFilterForm.do; its items stand in the session (addFilterKey.do, saveFilterKey.do, deleteFilterKey.do, pagingfilterKey.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Filter</title></head>
<body>
<h1>Filter <s:property value="filterForm.filterName"/></h1>
<form method="post" action="saveFilterForm.do">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="filterForm.pkid" value="<s:property value="filterForm.pkid"/>"/>
<table>
<tr><td>Name</td><td><input type="text" name="filterForm.filterName" value="<s:property value="filterForm.filterName"/>"/></td></tr>
<tr><td>Filter id</td><td><input type="text" name="filterIdValue" value="<s:property value="filterForm.filterId"/>"/></td></tr>
<tr><td>Device type</td><td><select name="deviceType"><s:iterator value="filterDeviceTypeList"><option value="<s:property value="value"/>"<s:if test="value == filterForm.deviceType"> selected="selected"</s:if>><s:property value="label"/></option></s:iterator></select></td></tr>
<tr><td>Type</td><td><select name="filterForm.filterType"><s:iterator value="filterTypeList"><option value="<s:property value="value"/>"<s:if test="value == filterForm.filterType"> selected="selected"</s:if>><s:property value="label"/></option></s:iterator></select></td></tr>
<tr><td>Action</td><td><select name="filterAction"><s:iterator value="filterActionList"><option value="<s:property value="label"/>"<s:if test="label == filterActionValue"> selected="selected"</s:if>><s:property value="value"/></option></s:iterator></select>
alert <input type="text" name="httpFilterAlert" value="<s:property value="filterForm.filterAlert"/>"/></td></tr>
<tr><td>Devices</td><td><input type="text" name="deviceIds" value="<s:iterator value="deviceList"><s:property value="moId"/>,</s:iterator>"/>
<s:iterator value="deviceList"><s:property value="name"/> (<s:property value="filterDefineState"/>) </s:iterator></td></tr>
</table>
<input type="submit" value="Save"/>
</form>
</body>
</html>
