<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- addFilterKey.do: an item of the filter being edited, posted to saveFilterKey.do --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Filter item</title></head>
<body>
<form method="post" action="saveFilterKey.do">
<input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}"/>
Key: <input type="text" name="filterKeyVlue"/>
Content: <input type="text" name="filterContent"/>
<input type="submit" value="Add"/>
</form>
</body>
</html>
