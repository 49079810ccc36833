<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- SecNEListAction.editNexthopIp: the next-hop addresses form (posts saveNexthopIp.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Next hops</title></head>
<body>
<h1>Next hops</h1>
<form method="post" action="${pageContext.request.contextPath}/saveNexthopIp.do">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="moId" value="<s:property value="moId"/>"/>
  <label>Next hop IPv4 <input type="text" name="jyqxIp" value="<s:property value="jyqxIp"/>"/></label><br/>
  <label>Next hop IPv6 <input type="text" name="jyqxIpv6" value="<s:property value="jyqxIpv6"/>"/></label><br/>
  <label>Second next hop IPv4 <input type="text" name="jmdqxIp" value="<s:property value="jmdqxIp"/>"/></label><br/>
  <label>Second next hop IPv6 <input type="text" name="jmdqxIpv6" value="<s:property value="jmdqxIpv6"/>"/></label><br/>
  <input type="submit" value="OK"/>
</form>
</body>
</html>
