<%@ page contentType="text/plain; charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true"%>
<%-- the answer of ReportTaskAction's saves and deletes whose result is "success" (reportTaskList.jsp reads
     the answer's text) --%>
success
