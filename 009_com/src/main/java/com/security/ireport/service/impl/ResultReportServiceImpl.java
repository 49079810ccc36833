/*
 * Lists, reads, writes and deletes rows of the IREPORT_TASK_LOG table, where each row records one
 * finished report run and the name of the result file it produced. Every query goes through
 * DBConnPool with positional parameters. Selected rows come back as Object arrays in the fixed
 * column order PKID, REPORT_NAME, RESULT_INFO, END_TIME, RUN_TIME, RESULT_FILE, TASK_ID, AUTH_ID,
 * USERNAME, CONDITION_ID, SCHEDULE. createTaskLog and createTaskLogVO read that order by position.
 * The two bulk deletions pair row removal with removal of the result files on disk, each under its
 * own base directory.
 */
package com.security.ireport.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.model.vo.OperateResult;
import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.model.vo.TaskLog;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.service.ResultReportService;
import com.security.ireport.util.DBConnPool;
import com.security.ireport.util.DBSpecialCharHandleUtil;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.IReportUtil;

import java.io.File;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 结果报告管理实现类
 */
public class ResultReportServiceImpl implements ResultReportService {
    /**
     * Shared by every instance; the error messages written through it are fixed strings and carry
     * no exception detail.
     */
    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * 结果报告管理查询接口
     * 
     * @param page 分页对象
     * @param queryVO 查询对象
     * @return PageInfo对象
     */
    @Override
    public PageInfo queryTask(ParamPage page, TaskLogVO queryVO) {
        // Only rows whose RESULT_INFO is '0' are listed, and the count query repeats the same
        // condition so that totalNum and the page describe the same set of rows.
        String selectSql = " WHERE RESULT_INFO = '0' ";
        String orderSql = " ORDER BY PKID DESC ";
        String countSQL = "SELECT COUNT(0) FROM IREPORT_TASK_LOG WHERE RESULT_INFO = '0' ";
        // Filters are collected once here and appended to both the count and the select, so the
        // placeholders in each query line up with the one params list.
        String whereSql = "";

        /*对查询条件进行检查*/
        List<Object> params = new ArrayList<Object>();
        if (null != queryVO) {
            if (!IReportConfCheckUtil.isStringEmpty(queryVO.getReportName())) {
                // The search text is passed through changeSpecialCharByEscape and wrapped in % for
                // a contains match, and the text from getEscape is appended directly after this
                // LIKE clause, so those two steps must stay together.
                whereSql += " AND REPORT_NAME LIKE ? ";
                params.add("%" + DBSpecialCharHandleUtil.changeSpecialCharByEscape(queryVO.getReportName()) + "%");
                whereSql += DBSpecialCharHandleUtil.getEscape();
            }
            // A user name of admin in any letter case, like an empty one, adds no user filter, so
            // that caller sees rows of all users.
            if (!IReportConfCheckUtil.isStringEmpty(queryVO.getUserName())
                    && !"admin".equalsIgnoreCase(queryVO.getUserName())) {
                whereSql += " AND USERNAME = ? ";
                params.add(queryVO.getUserName());
            }
            if (!(IReportConfCheckUtil.isStringEmpty(queryVO.getAuthId()))) {
                whereSql += " AND AUTH_ID = ? ";
                params.add(queryVO.getAuthId());
            }
        }
        selectSql += whereSql;
        countSQL += whereSql;
        selectSql += orderSql;

        // The total is fetched before the page, because it is needed to clip the page size below.
        int totalNum = DBConnPool.findCount(countSQL, params.toArray());
        String fromSql =
                "SELECT PKID,REPORT_NAME,RESULT_INFO,END_TIME,RUN_TIME,RESULT_FILE,TASK_ID,AUTH_ID,USERNAME,CONDITION_ID,SCHEDULE FROM IREPORT_TASK_LOG ";
        fromSql += selectSql;
        List<TaskLogVO> list = new ArrayList<TaskLogVO>();
        // The limit is cut to the rows left after start; for example, with totalNum 25, start 20
        // and limit 10 it becomes 5, and with start 30 it becomes max(0, -5) = 0.
        int limit = page.getLimit();
        if (totalNum < page.getStart() + limit) {
            limit = Math.max(0, totalNum - page.getStart());
        }
        // Start and count are concatenated as numbers into a MySQL-style "limit offset,count"
        // clause rather than bound as parameters.
        fromSql += " limit " + page.getStart() + "," + limit;
        // The same params array is reused because the page query holds exactly the placeholders of
        // the count query.
        List<Object[]> resultList = DBConnPool.find(fromSql, params.toArray());
        if (!resultList.isEmpty()) {
            for (Object[] objs : resultList) {
                list.add(createTaskLogVO(objs));
            }
        }
        return new PageInfo(list, page, totalNum);
    }

    /**
     * 结果报告管理日志查询
     * 
     * @param taskId 任务ID
     * @return TaskLog List
     */
    public List<TaskLog> logInfo(String taskId) {
        // Returns raw TaskLog objects with epoch values, applies no RESULT_INFO filter, and binds
        // taskId as a String, whereas resultInfo binds it as an Integer.
        String fromSql =
                "SELECT PKID,REPORT_NAME,RESULT_INFO,END_TIME,RUN_TIME,RESULT_FILE,TASK_ID,AUTH_ID,USERNAME,CONDITION_ID,SCHEDULE"
                        + " FROM IREPORT_TASK_LOG  WHERE TASK_ID=?";
        List<TaskLog> list = new ArrayList<TaskLog>();
        Object[] psSqlArgs = {taskId};
        List<Object[]> resultList = DBConnPool.find(fromSql, psSqlArgs);
        if (!resultList.isEmpty()) {
            for (Object[] objs : resultList) {
                list.add(createTaskLog(objs));
            }
        }
        return list;
    }

    /**
     * 报表结果管理查询
     * 
     * @param taskId 任务Id
     * @return resultInfo
     */
    @Override
    public List<TaskLogVO> resultInfo(String taskId) {
        String fromSql =
                "SELECT PKID,REPORT_NAME,RESULT_INFO,END_TIME,RUN_TIME,RESULT_FILE,TASK_ID,AUTH_ID,USERNAME,CONDITION_ID,SCHEDULE "
                        + " FROM IREPORT_TASK_LOG  WHERE TASK_ID=?";
        List<TaskLogVO> list = new ArrayList<TaskLogVO>();
        // Integer.valueOf throws NumberFormatException for a non-numeric taskId before any query
        // runs.
        List<Object[]> resultList = DBConnPool.find(fromSql, new Object[] {Integer.valueOf(taskId)});
        if (!resultList.isEmpty()) {
            for (Object[] objs : resultList) {
                list.add(createTaskLogVO(objs));
            }
        }
        return list;
    }

    /**
     * 获取任务名称
     * 
     * @param taskId 任务Id
     * @return IReport Task Name
     */
    public String getTaskName(Integer taskId) {
        List<Object[]> resultState = null;

        String queryString = "SELECT TASK_NAME FROM IREPORT_TASK WHERE PKID= ?";
        resultState = DBConnPool.find(queryString, new Object[] {taskId});
        // Reads the first column of the first row; if the query yields no row, get(0) throws
        // IndexOutOfBoundsException.
        return resultState.get(0)[0].toString();
    }

    /**
     * 批量删除结果报告
     * 
     * @param logId 日志ID
     * @return OperateResult
     */
    @Override
    public OperateResult delResultReport(String[] logId) {

        // Returned unchanged when the deletion succeeds, so success is whatever state a new
        // OperateResult starts in.
        OperateResult delResult = new OperateResult();

        // A null or empty id array returns at once without touching the database or the disk.
        if (null == logId || logId.length == 0) {
            return delResult;
        }
        // The text from createInParameters goes inside IN (...) for both the select and the
        // delete, while the ids themselves are bound separately as iLogIds.
        String params = DBConnPool.createInParameters(logId);

        String resultFilePath = IReportMgrUtil.getExportPath();// 原导出路径

        List<Object[]> resultFileList = null;
        try {
            // A non-numeric id throws NumberFormatException here; it is not a SQLException, so it
            // leaves the method before any query runs.
            Integer[] iLogIds = new Integer[logId.length];
            for (int i = 0; i < iLogIds.length; i++) {
                iLogIds[i] = Integer.valueOf(logId[i]);
            }
            // The file names are read before the rows are deleted, because they cannot be looked
            // up once the rows are gone.
            String queryString = "SELECT RESULT_FILE FROM IREPORT_TASK_LOG WHERE PKID IN (" + params + ")";
            resultFileList = DBConnPool.find(queryString, iLogIds);

            String delSql = "DELETE FROM IREPORT_TASK_LOG WHERE PKID IN (" + params + ")";

            DBConnPool.delete(delSql, iLogIds);

        }
        catch (SQLException e) {
            LOGGER.error("delResultReport failed SQLException");
            // If the select succeeded before the failure, the first file name found is reported as
            // the object id of the failed operation.
            if (resultFileList != null && !resultFileList.isEmpty()) {
                delResult.setObjId(resultFileList.get(0)[0].toString());
            }
            delResult.setResult(false);
            delResult.setResultInfo("DEL ERROR");
        }
        // Runs after the catch, so files found by the select are removed even when the row delete
        // threw.
        if (resultFileList != null && !resultFileList.isEmpty()) {
            for (Object[] item : resultFileList) {
                // Files are resolved under the export directory from IReportMgrUtil, not the
                // customReport directory used by deleteReportFile.
                String filePath = resultFilePath + File.separator + item[0].toString();
                IReportUtil.deleteFile(filePath);
            }
        }
        return delResult;

    }

    /**
     * 解除指定任务与其结果日志的关联
     * 
     * @param taskId 任务ID列表
     */
    @Override
    public void updateResultReportByTaskId(List<Integer> taskId) {
        // Null or empty input is a no-op.
        if (taskId == null || taskId.isEmpty()) {
            return;
        }
        try {
            String delLogStrRes =
                    DBConnPool.createInParameters(taskId.toArray());
            // Clears the task reference rather than deleting, so the log rows and their result
            // files stay in place after the task is gone.
            String sql = "UPDATE IREPORT_TASK_LOG SET TASK_ID=NULL WHERE TASK_ID IN (" + delLogStrRes
                    + ")";
            DBConnPool.update(sql, taskId.toArray());
        }
        catch (SQLException e) {
            // The failure is only logged; the caller gets no signal.
            LOGGER.error("updateResultReportByTaskId failed SQLException");
        }

    }

    /**
     * 获得任务结果
     * 
     * @param logId 日志ID 数组
     * @return TaskLogVO List
     */
    @Override
    public List<TaskLogVO> getResults(String[] logId) {

        List<TaskLogVO> retList = new ArrayList<TaskLogVO>();

        // Unlike delResultReport, this method has no guard for a null or empty array. The rows
        // come back in database order because the query has no ORDER BY.
        String params = DBConnPool.createInParameters(logId);
        String queryString =
                "SELECT PKID,REPORT_NAME,RESULT_INFO,END_TIME,RUN_TIME,RESULT_FILE,TASK_ID,AUTH_ID,USERNAME,CONDITION_ID,SCHEDULE "
                        + " FROM IREPORT_TASK_LOG  WHERE PKID IN (" + params + ")";

        Integer[] iLogIds = new Integer[logId.length];
        for (int i = 0; i < iLogIds.length; i++) {
            iLogIds[i] = Integer.valueOf(logId[i]);
        }
        List<Object[]> resultList = DBConnPool.find(queryString, iLogIds);
        if (!resultList.isEmpty()) {
            for (Object[] objs : resultList) {
                retList.add(createTaskLogVO(objs));
            }
        }
        return retList;
    }

    /**
     * 获得指定任务结果
     * 
     * @param logId 日志ID
     * @return TaskLogVO
     */
    @Override
    public TaskLogVO getResult(String logId) {
        // Stays null when no row has this PKID. A non-numeric logId throws NumberFormatException
        // on the line below.
        TaskLogVO obj = null;
        String fromSql =
                "SELECT PKID,REPORT_NAME,RESULT_INFO,END_TIME,RUN_TIME,RESULT_FILE,TASK_ID,AUTH_ID,USERNAME,CONDITION_ID,SCHEDULE "
                        + " FROM IREPORT_TASK_LOG  WHERE PKID=? ";
        List<TaskLogVO> list = new ArrayList<TaskLogVO>();
        List<Object[]> resultList = DBConnPool.find(fromSql, new Object[] {Integer.valueOf(logId)});
        if (!resultList.isEmpty()) {
            for (Object[] objs : resultList) {
                list.add(createTaskLogVO(objs));
            }
        }
        if (!list.isEmpty()){
            obj = list.get(0);
        }
        return obj;
    }

    /**
     * 保存日志到数据库文件
     * 
     * @param taskLog 日志对象
     * @return boolean类型
     */
    @Override
    public boolean saveLogToDBFile(TaskLog taskLog) {
        // Becomes true only after save returns without a SQLException; other exceptions propagate
        // to the caller.
        boolean blOk = false;
        try {
            String authId = taskLog.getAuthId();
            String saveSQL =
                    "INSERT INTO IREPORT_TASK_LOG(REPORT_NAME, RESULT_INFO, END_TIME, RUN_TIME, RESULT_FILE, TASK_ID, AUTH_ID, USERNAME,CONDITION_ID,SCHEDULE) VALUES(?,?,?,?,?,?,?,?,?,?)";
            // The numeric fields are bound as their String.valueOf text, in the same order as the
            // column list of the INSERT.
            String strEndTime = String.valueOf(taskLog.getEndTime());
            String strRunTime = String.valueOf(taskLog.getRunTime());
            String strTaskId = String.valueOf(taskLog.getTaskId());
            String strConditionId = String.valueOf(taskLog.getConditionId());
            String strSchedule = String.valueOf(taskLog.getSchedule());
            Object[] psSqlArgs = {taskLog.getReportName(), taskLog.getResultInfo(),
                    strEndTime, strRunTime, taskLog.getResultFile(),
                    strTaskId, authId, taskLog.getUserName(),strConditionId,
                    strSchedule};
            DBConnPool.save(saveSQL, psSqlArgs);
            blOk = true;
        }
        catch (SQLException e) {
            LOGGER.error("Write time task log to table failed SQLException");
        }
        return blOk;
    }

    /**
     * 删除指定时间段内，指定周期的文件
     * 
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param schedule 周期
     * @return 整型 size
     */
    @Override
    public int deleteReportFile(long startTime, long endTime, int schedule) {

        // Counts only the files actually removed from disk, not the rows deleted; for example, 3
        // matching rows with one missing file return 2.
        int size = 0;

        // Both time bounds are inclusive and are compared against END_TIME as stored.
        String fromSql =
                "SELECT PKID,REPORT_NAME,RESULT_INFO,END_TIME,RUN_TIME,RESULT_FILE,TASK_ID,AUTH_ID,USERNAME,CONDITION_ID,SCHEDULE "
                        + "FROM IREPORT_TASK_LOG  WHERE END_TIME >= ? AND END_TIME <=? AND SCHEDULE=?";
        List<TaskLog> taskLogList = new ArrayList<TaskLog>();
        Object[] psSqlArgs = {Long.valueOf(startTime), Long.valueOf(endTime),
                Integer.valueOf(schedule)};
        List<Object[]> resultList = DBConnPool.find(fromSql, psSqlArgs);
        if (!resultList.isEmpty()) {
            for (Object[] objs : resultList) {
                taskLogList.add(createTaskLog(objs));
            }
        }
        // 根路径
        String basePath = new StringBuilder().append(IReportUtil.getRealPath())
                .append("/iReport/iReportBiz/customReport").append("/").toString();
        String tempPath = null;
        for (int i = 0; i < taskLogList.size(); i++) {
            tempPath = basePath + taskLogList.get(i).getResultFile();
            File delFile = new File(tempPath);
            // File.delete returns false for a missing or undeletable file; that case is logged and
            // the loop moves on to the next row.
            boolean delResult = delFile.delete();
            if (delResult) {
                size++;
            }
            else {
                LOGGER.error("file del failed, fileName=" + delFile.getName());
            }
        }
        // Rows are deleted with the same bounds whether or not their files were removed, so a row
        // whose file could not be deleted is still gone.
        String delSql =
                "DELETE FROM IREPORT_TASK_LOG  WHERE END_TIME >= ? AND END_TIME <=? AND SCHEDULE=?";
        try {
            psSqlArgs = new Object[] {Long.valueOf(startTime), Long.valueOf(endTime),
                    Integer.valueOf(schedule)};
            DBConnPool.delete(delSql, psSqlArgs);
        }
        catch (SQLException e) {
            // A failed row delete is only logged; the count of removed files is still returned.
            LOGGER.error("deleteReportFile failed");
        }
        return size;
    }

    /**
     * 利用对象数组生成TaskLog对象
     * 
     * @param item 数组
     * @return TaskLog 对象
     */
    private TaskLog createTaskLog(Object[] item) {
        // Reads the row by position, so the field order here must match the SELECT column order
        // used by logInfo and deleteReportFile.
        TaskLog taskLog = new TaskLog();
        int i = 0;
        taskLog.setPkId(IReportConfCheckUtil.getInteger(item[i++]));
        taskLog.setReportName(IReportConfCheckUtil.getObjectStr(item[i++]));
        taskLog.setResultInfo(IReportConfCheckUtil.getObjectStr(item[i++]));
        taskLog.setEndTime(IReportConfCheckUtil.getLong(item[i++]));
        taskLog.setRunTime(IReportConfCheckUtil.getLong(item[i++]));
        taskLog.setResultFile(IReportConfCheckUtil.getObjectStr(item[i++]));
        taskLog.setTaskId(IReportConfCheckUtil.getInteger(item[i++]));
        taskLog.setAuthId(IReportConfCheckUtil.getObjectStr(item[i++]));
        taskLog.setUserName(IReportConfCheckUtil.getObjectStr(item[i++]));
        taskLog.setConditionId(IReportConfCheckUtil.getInteger(item[i++]));
        taskLog.setSchedule(IReportConfCheckUtil.getInteger(item[i++]));
        return taskLog;

    }

    /**
     * 利用Object数组生成TaskLogVO
     * 
     * @param item Object数组
     * @return TaskLogVO 对象
     */
    public static TaskLogVO createTaskLogVO(Object[] item) {
        // Public and static, so callers outside this class can also build view objects from rows
        // in the same eleven-column order.
        TaskLogVO taskLog = new TaskLogVO();
        int i = 0;
        // A new formatter is built on each call rather than shared. It formats in the JVM default
        // time zone.
        SimpleDateFormat smpDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        taskLog.setPkId(IReportConfCheckUtil.getInteger(item[i++]));
        taskLog.setReportName(IReportConfCheckUtil.getObjectStr(item[i++]));
        taskLog.setResultInfo(IReportConfCheckUtil.getObjectStr(item[i++]));
        long endTimeLong = IReportConfCheckUtil.getLong(item[i++]);
        String endTime = "";
        // A stored value of -1 is shown as an empty string instead of a date.
        if (endTimeLong != -1l) {
            // Stored times are epoch seconds, so they are multiplied by 1000 to get milliseconds;
            // 1000 becomes 1,000,000 ms, which is 1970-01-01 00:16:40 UTC.
            endTime = smpDateFormat.format(new Date(endTimeLong * 1000));
        }
        taskLog.setEndTime(endTime);
        long runTimeLong = IReportConfCheckUtil.getLong(item[i++]);
        String runTime = "";
        if (runTimeLong != -1l) {
            runTime = smpDateFormat.format(new Date(runTimeLong * 1000));
        }
        taskLog.setRunTime(runTime);
        taskLog.setResultFile(IReportConfCheckUtil.getObjectStr(item[i++]));
        taskLog.setTaskId(IReportConfCheckUtil.getInteger(item[i++]));
        taskLog.setAuthId(IReportConfCheckUtil.getObjectStr(item[i++]));
        taskLog.setUserName(IReportConfCheckUtil.getObjectStr(item[i++]));
        taskLog.setConditionId(IReportConfCheckUtil.getInteger(item[i++]));
        taskLog.setSchedule(IReportConfCheckUtil.getInteger(item[i++]));
        // The task name is looked up once for every row converted, so a page of n rows makes n
        // extra lookups.
        taskLog.setTaskName(IReportUtil.getTaskName(taskLog.getTaskId()));
        return taskLog;
    }

    /**
     * 判断用户是否有下载权限
     * 
     * @param userName 用户名
     * @param fileName 结果文件名
     * @return 判断用户是否有下载权限
     */
    @Override
    public boolean hasDownloadPrivilege(String userName, String fileName) {
        // Grants download when at least one log row pairs this user with this file name; unlike
        // queryTask, the admin name gets no special case here.
        String fromSql =
                "SELECT *  FROM IREPORT_TASK_LOG WHERE userName=? AND result_file=?";
        Object[] psSqlArgs = {userName, fileName};
        List<Object[]> resultList = DBConnPool.find(fromSql, psSqlArgs);
        if (!resultList.isEmpty()) {
            return true;
        }
        return false;
    }
}
