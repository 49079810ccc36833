<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- addBlackList.do: adds an address block to a device's black list (an address and its mask, or a range,
     as maskTypeList offers, the address and its mask ticked at first); posts saveBlackListIp.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Add to the black list</title></head>
<body>
<form action="saveBlackListIp.do" method="post">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
<input type="hidden" name="deviceId" value="<s:property value="deviceId"/>"/>
<s:iterator value="maskTypeList"><input type="radio" name="gloBlackListIpForm.maskType" value="<s:property value="key"/>"<s:if test="key == 0"> checked="checked"</s:if>/><s:property value="label"/> </s:iterator><br/>
IP address <input type="text" name="gloBlackListIpForm.blacklistIp"/> mask <input type="text" name="gloBlackListIpForm.intMask"/><br/>
Start IP <input type="text" name="gloBlackListIpForm.startIp"/> end IP <input type="text" name="gloBlackListIpForm.endIp"/><br/>
<input type="submit" value="Add"/>
</form>
</body>
</html>
