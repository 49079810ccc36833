<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- setAudioSetting.do: the alarm sound setting as saved (-1: the severity sounds no alarm) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Alarm sound</title></head>
<body>
<table id="setting">
<tr><th>On</th><td><s:property value="setting.isEnabled"/></td></tr>
<tr><th>Critical</th><td><s:property value="setting.isEnabledCritical"/></td><td><s:property value="setting.audioCritical"/></td></tr>
<tr><th>Major</th><td><s:property value="setting.isEnabledMajor"/></td><td><s:property value="setting.audioMajor"/></td></tr>
<tr><th>Minor</th><td><s:property value="setting.isEnabledWarn"/></td><td><s:property value="setting.audioWarn"/></td></tr>
<tr><th>Warning</th><td><s:property value="setting.isEnabledInfo"/></td><td><s:property value="setting.audioInfo"/></td></tr>
</table>
</body>
</html>
