<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- UnicomConfigAction.queryUnicomConfig: the SOC settings (the addresses that the clean logs, the clean
     alarms and the clean tasks' results are sent to, the alias of the SOC's certificate in the third-party
     trust store, none when empty), saved by saveUnicomConfig.do or tested by testUnicomConfig.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>queryUnicomConfig</title></head>
<body>
<p>open <span id="open"><s:property value="unicomConfigInfoForm.open"/></span></p>
<form method="post" action="<s:url value='/atic/business/soc/config/saveUnicomConfig.do'/>">
  <input type="hidden" name="cfNameHF" value="<s:property value="#session.CFNMAE_S"/>">
  <input type="hidden" name="unicomConfigInfoForm.pkid" value="<s:property value='unicomConfigInfoForm.pkid'/>">
  cleanlog <input type="text" name="unicomConfigInfoForm.cleanlog" value="<s:property value='unicomConfigInfoForm.cleanlog'/>">
  cleanAlarm <input type="text" name="unicomConfigInfoForm.cleanAlarm" value="<s:property value='unicomConfigInfoForm.cleanAlarm'/>">
  cleanTaskStartUri <input type="text" name="unicomConfigInfoForm.cleanTaskStartUri" value="<s:property value='unicomConfigInfoForm.cleanTaskStartUri'/>">
  cleanTaskStopUri <input type="text" name="unicomConfigInfoForm.cleanTaskStopUri" value="<s:property value='unicomConfigInfoForm.cleanTaskStopUri'/>">
  certAlias <select name="unicomConfigInfoForm.certAlias">
    <option value=""></option>
    <s:iterator value="allCertList">
    <option value="<s:property value='alias'/>"<s:if test="alias == unicomConfigInfoForm.certAlias"> selected</s:if>><s:property value="alias"/></option>
    </s:iterator>
  </select>
  <input type="submit" value="save">
  <input type="submit" value="test" formaction="<s:url value='/atic/business/soc/config/testUnicomConfig.do'/>">
</form>
</body>
</html>
