<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- PacketTaskAction.listPacketTask: a page of the capture tasks (the query of the device, state, type and
     name), each one's view and its start, stop (forceStop) and delete (forceDelete), and the add page --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>listPacketTask</title></head>
<body>
<form method="post" action="<s:url value='/atic/business/listPacketTask.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  device <select name="packetTaskForm.pcapDeviceId">
    <s:iterator value="strListDeviceSearchComb"><option value="<s:property value='value'/>"><s:property value="label"/></option></s:iterator>
  </select>
  state <select name="packetTaskForm.pcapTaskState">
    <option value=""><s:property value="allQueryDisplay"/></option>
    <s:iterator value="packetTaskStateData"><option value="<s:property value='value'/>"><s:property value="label"/></option></s:iterator>
  </select>
  type <select name="packetTaskForm.pcapType">
    <s:iterator value="pcapTypeData"><option value="<s:property value='value'/>"><s:property value="label"/></option></s:iterator>
  </select>
  name <input type="text" name="packetTaskForm.pcapTaskName" value="<s:property value='packetTaskForm.pcapTaskName'/>">
  start <input type="text" name="start" value="<s:property value='start'/>">
  pageSize <input type="text" name="pageSize" value="<s:property value='pageSize'/>">
  <input type="submit" value="query">
</form>
<a href="<s:url value='/atic/business/addPacketTask.do'/>">addPacketTask</a>
<p>total <span id="total"><s:property value="total"/></span></p>
<table id="packetTaskList">
  <tr><th>id</th><th>pcapTaskName</th><th>pcapDeviceName</th><th>zoneName</th><th>pcapType</th><th>pcapTaskState</th>
    <th>samplingPercent</th><th>pcapNumber</th><th>pcapTime</th><th>startTime</th><th>stopTime</th><th>forwardStatus</th><th></th></tr>
  <s:iterator value="packetTaskFormList">
  <tr>
    <td><a href="<s:url value='/atic/business/viewPacketTask.do'><s:param name='id' value='id'/></s:url>"><s:property value="id"/></a></td>
    <td><s:property value="pcapTaskName"/></td>
    <td><s:property value="pcapDeviceName"/></td>
    <td><s:property value="zoneName"/></td>
    <td><s:property value="pcapType"/></td>
    <td><s:property value="pcapTaskState"/></td>
    <td><s:property value="samplingPercent"/></td>
    <td><s:property value="pcapNumber"/></td>
    <td><s:property value="pcapTime"/></td>
    <td><s:property value="startTimeString"/></td>
    <td><s:property value="stopTimeString"/></td>
    <td><s:property value="forwardStatus"/></td>
    <td>
      <form method="post" action="<s:url value='/atic/business/startPacketTask.do'/>">
        <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
        <input type="hidden" name="ids" value="<s:property value='id'/>">
        <input type="hidden" name="names" value="<s:property value='pcapTaskName'/>">
        <input type="submit" value="startPacketTask">
      </form>
      <form method="post" action="<s:url value='/atic/business/stopPacketTask.do'/>">
        <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
        <input type="hidden" name="ids" value="<s:property value='id'/>">
        <input type="hidden" name="names" value="<s:property value='pcapTaskName'/>">
        <input type="hidden" name="forceStop" value="no">
        <input type="submit" value="stopPacketTask">
      </form>
      <form method="post" action="<s:url value='/atic/business/deletePacketTask.do'/>">
        <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
        <input type="hidden" name="ids" value="<s:property value='id'/>">
        <input type="hidden" name="names" value="<s:property value='pcapTaskName'/>">
        <input type="hidden" name="forceDelete" value="no">
        <input type="submit" value="deletePacketTask">
      </form>
    </td>
  </tr>
  </s:iterator>
</table>
</body>
</html>
