<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<%-- sendMailPage.do: the mail that sends the report of the session as a file of the type (sendMail.do);
     the addressees are separated by ";" --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Send the report by mail</title></head>
<body>
<form id="mail" method="post" action="${pageContext.request.contextPath}/atic/ireport/sendMail.do">
<input type="hidden" name="type" value="<s:property value="type"/>"/>
<input type="hidden" name="sessionId" value="<s:property value="sessionId"/>"/>
<input type="hidden" name="cfNameHF" value="<c:out value="${sessionScope.CFNMAE_S}"/>"/>
<input type="text" name="ccAddressee" value=""/>
<input type="text" name="theme" value=""/>
<textarea name="content" rows="4" cols="60"></textarea>
<input type="submit" value="Send"/>
</form>
</body>
</html>
