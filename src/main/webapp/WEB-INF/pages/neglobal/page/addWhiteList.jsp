<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- addWhiteList.do: adds an address block to a device's white list (an address and its mask, or a range,
     as maskTypeList offers, the address and its mask ticked at first); posts saveWhiteListIp.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Add to the white list</title></head>
<body>
<form action="saveWhiteListIp.do" method="post">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="deviceId" value="<s:property value="deviceId"/>"/>
<s:iterator value="maskTypeList"><input type="radio" name="gloWhiteListIpForm.maskType" value="<s:property value="key"/>"<s:if test="key == 0"> checked="checked"</s:if>/><s:property value="label"/> </s:iterator><br/>
IP address <input type="text" name="gloWhiteListIpForm.whitelistIp"/> mask <input type="text" name="gloWhiteListIpForm.intMask"/><br/>
Start IP <input type="text" name="gloWhiteListIpForm.startIp"/> end IP <input type="text" name="gloWhiteListIpForm.endIp"/><br/>
<input type="submit" value="Add"/>
</form>
</body>
</html>
