<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- editAbnormalDefence.do: a device's abnormal defence settings (levelList, the capture, black hole and IP
     reputation settings); the form posts saveAbnormalDefence.do. levelListCheck names the enabled defences
     as KEY:value, comma-separated (- for a defence without a value; LARGE_ICMP's value: the largest packet, 28 to 65535) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Abnormal defence settings</title></head>
<body>
<table id="levelList">
<tr><th>Defence</th><th>Enabled</th><th>Value</th><th>Range</th></tr>
<s:iterator value="levelList">
<tr><td><s:property value="key"/> <s:property value="label"/></td><td><s:property value="checked"/></td>
<td><s:property value="params"/> <s:property value="prmslab"/></td><td><s:property value="min"/>-<s:property value="max"/></td></tr>
</s:iterator>
</table>
<form action="saveAbnormalDefence.do" method="post" style="<s:property value="strViewPage"/>">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="id" value="<s:property value="id"/>"/>
Enabled defences <input type="text" name="levelListCheck" size="80"
 value="<s:iterator value="levelList"><s:if test="checked"><s:property value="key"/>:<s:property value="params" default="-"/>,</s:if></s:iterator>"/><br/>
Packet capture <s:iterator value="captureLengthCombData"><input type="radio" name="captureModeValue" value="<s:property value="key"/>"
 <s:if test="key == captureModeValue">checked="checked"</s:if>/><s:property value="label"/> </s:iterator>
length <input type="text" name="pcapLength" value="<s:property value="pcapLength"/>"/><br/>
Black hole <s:iterator value="blackholeModeDefCombData"><input type="radio" name="blackholeModeDefValue" value="<s:property value="key"/>"
 <s:if test="key == blackholeModeDefValue">checked="checked"</s:if>/><s:property value="label"/> </s:iterator><br/>
IP reputation <s:iterator value="ipRepuationEnableComb"><input type="radio" name="abnormalMsg.ipRepuationEnable" value="<s:property value="key"/>"
 <s:if test="key == abnormalMsg.ipRepuationEnable">checked="checked"</s:if>/><s:property value="label"/> </s:iterator>
gray threshold <input type="text" name="abnormalMsg.grayThreshold" value="<s:property value="abnormalMsg.grayThreshold"/>"/>
black threshold <input type="text" name="abnormalMsg.blackThreshold" value="<s:property value="abnormalMsg.blackThreshold"/>"/><br/>
Statistics feedback <s:iterator value="ipRepuationStatistics"><input type="radio" name="abnormalMsg.statisticsFeedback" value="<s:property value="key"/>"
 <s:if test="key == abnormalMsg.statisticsFeedback">checked="checked"</s:if>/><s:property value="label"/> </s:iterator>
sample rate <select name="abnormalMsg.sampleRate"><s:iterator value="ipRepuationStatisticsSmplieRate"><option value="<s:property value="key"/>"
 <s:if test="key == abnormalMsg.sampleRate">selected="selected"</s:if>><s:property value="label"/></option></s:iterator></select><br/>
<input type="submit" value="Save"/>
</form>
</body>
</html>
