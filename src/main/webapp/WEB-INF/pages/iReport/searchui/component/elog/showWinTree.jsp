<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%-- showWinTree.do: the window of a tree condition of the search page; its nodes come from the condition's
     data (getAjaxData.do) --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Choose</title></head>
<body><div id="tree"></div></body>
</html>
