<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- showCteatePage.do (BlackHoleDivertAction): a new black-hole diversion, posted to createBlackholeDivert.do: on
     a clean device (mode 0, a route to the next hop), at an operator's black-hole API (mode 1, its service
     provider) or on a device's NP card (mode 2), the mode of divertBlackholeForm (route at first) ticked; enabled
     at once with autoAvailble. The device is chosen by its id and by its name (deviceName, which the create's
     check asks in modes 0 and 2) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>showCteatePage</title></head>
<body>
<form method="post" action="<s:url value='/atic/business/createBlackholeDivert.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <s:iterator value="modeList">
  <label><input type="radio" name="blackholeMode" value="<s:property value='key'/>"<s:if test="key == divertBlackholeForm.blackholeMode"> checked</s:if>> <s:property value="label"/></label>
  </s:iterator>
  device <select name="deviceId"><option value="0">--</option><s:iterator value="strListDeviceSearchComb"><option value="<s:property value='label'/>"><s:property value="value"/></option></s:iterator></select>
  device name <select name="deviceName"><option value="">--</option><s:iterator value="strListDeviceSearchComb"><option value="<s:property value='value'/>"><s:property value="value"/></option></s:iterator></select>
  service provider <select name="serviceProvider"><option value="">--</option><s:iterator value="serviceProviderList"><option value="<s:property value='label'/>"><s:property value="value"/></option></s:iterator></select>
  IP <input type="text" name="ip">
  mask <input type="text" name="mask">
  next hop <input type="text" name="nexthopIP">
  VPN <input type="text" name="vpnName">
  <label><input type="checkbox" name="autoAvailble" value="true"> enable</label>
  <input type="submit" value="create">
</form>
</body>
</html>
