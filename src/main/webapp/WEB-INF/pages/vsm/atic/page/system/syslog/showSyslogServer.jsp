<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- showSyslogServer.do: the syslog servers that logs and alarms go to (at most maxNumber), to edit
     (editSyslogServer.do) or delete (deleteSyslogServer.do, the ids each followed by a comma: required, as its check
     refuses none) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Syslog servers</title></head>
<body>
<p>Servers <s:property value="total"/> of at most <s:property value="maxNumber"/> <a href="editSyslogServer.do?id=0">New</a></p>
<form id="syslogServers" action="deleteSyslogServer.do" method="post">
<input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
<table id="syslogServerList">
<tr><th></th><th>Address</th><th>Port</th><th>Protocol</th><th>Sent</th><th>Certificate</th></tr>
<s:iterator value="syslogServerList">
<tr><td><a href="editSyslogServer.do?id=<s:property value="id"/>"><s:property value="id"/></a></td>
<td><s:property value="serverIp"/></td><td><s:property value="serverPort"/></td>
<td><s:if test="transferProtocol == 1">TCP</s:if><s:else>UDP</s:else></td>
<td><s:property value="showTransmitType"/></td><td><s:property value="certificateName"/></td></tr>
</s:iterator>
</table>
<p>Delete (ids, each followed by a comma) <input name="serverIds" required> <input type="submit" value="Delete"></p>
</form>
</body>
</html>
