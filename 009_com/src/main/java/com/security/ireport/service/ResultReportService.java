/*
 * Declares operations on task result records: saving a TaskLog, deleting by an array of task ids
 * with one combined OperateResult, paged queries, lookups by one or more report ids, report-file
 * deletion that returns an int, and a per-user download check.
 */
package com.security.ireport.service;

import com.security.ireport.model.vo.OperateResult;
import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.model.vo.TaskLog;
import com.security.ireport.model.vo.TaskLogVO;

import java.util.List;

public interface ResultReportService {

    boolean saveLogToDBFile(TaskLog taskLog);

    OperateResult delResultReport(String[] taskId);

    void updateResultReportByTaskId(List<Integer> param_taskId);

    PageInfo queryTask(ParamPage paramPage, TaskLogVO resultReportVO);

    List<TaskLogVO> resultInfo(String reportId);

    List<TaskLogVO> getResults(String[] reportIds);

    TaskLogVO getResult(String reportId);

    int deleteReportFile(long param_logId, long param_status, int flag);

    boolean hasDownloadPrivilege(String userId, String logId);
}
