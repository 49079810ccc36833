/*
 * Contract for the back-task store that BackTaskServiceImpl fulfils over the IREPORT_BACK_TASK
 * table: adding returns the new key, deletes take comma-separated ids or a report id, and lookups
 * return one record or a page.
 */
package com.security.ireport.service;

import com.security.ireport.model.vo.BackTask;
import com.security.ireport.model.vo.OperateResult;
import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

public interface BackTaskService {

    List<OperateResult> delBackTask(String backTaskId);

    PageInfo queryBackTask(ParamPage param_page, BackTask param_queryVO, Locale locale);

    /**
     * In the implementation, an END_DATE value is given in milliseconds and stored in seconds.
     */
    void changeFieldValue(long backTaskId, String fieldName, String value) throws SQLException;

    long addBackTask(BackTask param_backTask) throws SQLException;

    BackTask getBackTask(String param_backTaskId);
    void delBackTaskByReportId(String param_reportId);

}
