/*
 * Stores and reads scheduled report tasks across three tables, IREPORT_TASK,
 * IREPORT_TASK_CONDITION and IREPORT_TASK_LOG, through the static DBConnPool helpers. It also
 * keeps the in-memory scheduler IRTimeTaskMgr in step with the rows: starting a task registers it,
 * and deleting or stopping one unregisters it. Each task SELECT lists the same thirteen columns in
 * the same order, so createTimeTask can turn any of their rows into a TimeTask. Insert methods
 * find the new key afterwards by reading MAX(PKID) for the inserted name. Many methods catch
 * SQLException, log it, and report failure through their return value (0, false, "error", "fail"
 * or an OperateResult) instead of throwing.
 */
package com.security.ireport.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.util.CollectionUtil;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.PluginManager;
import com.security.ireport.model.vo.OperateResult;
import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.model.vo.TaskCondition;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.service.IHandleResultSet;
import com.security.ireport.service.ReportTemplateService;
import com.security.ireport.task.IRTimeTaskMgr;
import com.security.ireport.util.DBConnPool;
import com.security.ireport.util.DBSpecialCharHandleUtil;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.LocaleUtil;
import com.security.ireport.util.ProductFaceUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * 定时任务实现类
 */
public class TimeTaskServiceImpl extends AbstractTimeService {
    
    /**
     * log
     */
    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    
    /**
     * <p>从数据库中查询满足条件的任务</p>
     * 
     * @param page 分页参数
     * @param queryVO 查询条件对象
     * @return PageInfo 任务列表
     */
    @Override
    public PageInfo queryTask(ParamPage page, TimeTask queryVO) {
        // The where clause starts with the always-true (1=1), so each optional filter below can be
        // appended as " AND ..." without checking whether it is the first one. Each filter adds
        // its value to params in the same order its placeholder is appended, so the count query
        // and the page query can share one params array.
        String whereSql = " WHERE (1=1) ";
        List<Object> params = new ArrayList<Object>();
        if (queryVO.getTaskName() != null && queryVO.getTaskName().length() != 0) {
            whereSql += " AND TASK_NAME LIKE ? ";
            // The name is escaped by DBSpecialCharHandleUtil and wrapped in % for a substring
            // match. The escape clause from getEscape is appended directly after this LIKE so that
            // it applies to it.
            params.add("%" + DBSpecialCharHandleUtil.changeSpecialCharByEscape(queryVO.getTaskName()) + "%");
            whereSql += DBSpecialCharHandleUtil.getEscape();
        }
        if (queryVO.getState() != null) {
            whereSql += " AND STATE = ?";
            params.add(queryVO.getState());
        }
        if (queryVO.getSchedule() != null) {
            whereSql += " AND SCHEDULE = ?";
            params.add(queryVO.getSchedule());
        }
        // The user filter applies only when a user name is given and it is not "admin" in any
        // letter case. An admin therefore sees every user's tasks, while other users see only
        // their own.
        if (!IReportConfCheckUtil.isStringEmpty(queryVO.getUserName()) && !"admin".equalsIgnoreCase(queryVO.getUserName())) {
            whereSql += " AND USERNAME = ? ";
            params.add(queryVO.getUserName());
        }
        
        
        // Unlike the user filter, the AuthId filter applies to every caller, admin included,
        // whenever an AuthId is given.
        if (!IReportConfCheckUtil.isStringEmpty(queryVO.getAuthId()) ) {
            whereSql += " AND AUTH_ID = ? ";
            params.add(queryVO.getAuthId());
        }
        
        // The count query takes the where clause before ORDER BY is appended, so only the page
        // query is sorted. Both queries receive the same parameter values.
        String countSQL = "SELECT COUNT(0) FROM IREPORT_TASK ";
        countSQL += whereSql;
        /*排序显示最新创建的任务*/
        String orderSql = " ORDER BY PKID DESC ";
        whereSql += orderSql; 

        // totalNum is used twice: to clamp the page size below and as the total passed to
        // PageInfo.
        int totalNum = DBConnPool.findCount(countSQL, params.toArray());

        String fromSql =
        "SELECT PKID,LOCALE,RESULT_TYPE,START_DATE,END_DATE,TASK_DESC,RUN_TIMING,TASK_NAME,SCHEDULE,STATE,"
        + "STATISTIC_TIME,USERNAME,AUTH_ID FROM IREPORT_TASK ";
        
        fromSql += whereSql;
        List<TimeTask> list = new ArrayList<TimeTask>();


        int limit = page.getLimit();

        // Clamps the page size to the rows left, so the LIMIT never asks past the total. Example:
        // totalNum 23, start 20, limit 10 gives limit 3. If start is already at or past totalNum,
        // the limit is 0.
        if (totalNum < (page.getStart() + limit)) {
            limit = Math.max(0, totalNum - page.getStart());
        }
        // Offset and row count are written into the SQL as plain numbers. For example, start 20
        // and a clamped limit of 3 give " limit 20,3".
        fromSql += " limit " + page.getStart() + "," + limit;
        
        List<Object[]> resultList =  DBConnPool.find(fromSql, params.toArray());
        // When no rows match, the list stays empty and PageInfo still carries the total and the
        // page.
        if (!resultList.isEmpty()) {
            for (Object[] objs: resultList) {
                list.add(createTimeTask(objs));
            }
        }
        // PageInfo gets the caller's page object, not the clamped local limit.
        PageInfo returnPageInfo = new PageInfo(list, page, totalNum);
        
        return returnPageInfo;
    }
    
    /**
     * 将数据库中的结果转换为TimeTask
     * @param item 定时任务项
     * @return TimeTask 解析结果
     */
    private TimeTask createTimeTask(Object[] item) {
        // Reads the row by position in the SELECT's column order, from PKID at index 0 through
        // AUTH_ID at index 12. Any query whose rows feed this method must list its columns in
        // exactly that order.
        TimeTask timeTaskVO = new TimeTask();
        // i is incremented after each read, so the order of the setter lines must match the column
        // order.
        int i = 0;
        timeTaskVO.setTaskId(IReportUtil.tranToInteger(item[i++]));
        timeTaskVO.setLocale(IReportConfCheckUtil.getObjectStr(item[i++]));
        timeTaskVO.setResultType(IReportConfCheckUtil.getObjectStr(item[i++]));
        // The start and end dates are parsed with Long.valueOf on the column's text. A null
        // START_DATE or END_DATE raises NullPointerException, and non-numeric text raises
        // NumberFormatException.
        timeTaskVO.setStartDate(Long.valueOf(item[i++].toString()));
        timeTaskVO.setEndDate(Long.valueOf(item[i++].toString()));
        timeTaskVO.setTaskDesc(IReportConfCheckUtil.getObjectStr(item[i++]));
        timeTaskVO.setRunTime(IReportConfCheckUtil.getObjectStr(item[i++]));
        timeTaskVO.setTaskName(IReportConfCheckUtil.getObjectStr(item[i++]));
        timeTaskVO.setSchedule(IReportUtil.tranToInteger(item[i++]));
        timeTaskVO.setState(IReportUtil.tranToInteger(item[i++]));
        timeTaskVO.setStatisticTime(IReportConfCheckUtil.getObjectStr(item[i++]));
        timeTaskVO.setUserName(IReportConfCheckUtil.getObjectStr(item[i++]));
        timeTaskVO.setAuthId(IReportConfCheckUtil.getObjectStr(item[i++]));
        return timeTaskVO;
    }
    

    /**
     * 查询所有的任务
     * @param name 任务名称
     * @param state 状态，1表示已启动，0表示未启动
     * @param schedule 任务执行周期
     * @return 任务列表
     */
    public List<TimeTask> queryTask(String name, Integer state, Integer schedule) {
        // Unpaged, unsorted variant that returns every matching row. Each filter is optional: a
        // null argument leaves that column unrestricted.
        String sql = " WHERE (1=1) ";
        List<Object> params = new ArrayList<Object>();
        if (name != null) {
            sql += " AND TASK_NAME LIKE ?0 ";
            // Here the name is wrapped in % without going through DBSpecialCharHandleUtil, so %
            // and _ inside the name keep their LIKE wildcard meaning.
            params.add("%" + name + "%");

        }
        if (state != null) {
            // State and schedule are Integers written directly into the SQL text. For example,
            // state 1 appends " AND STATE = 1". Only the name pattern goes through params.
            sql += " AND STATE = " + state;
        }
        if (schedule != null) {
            sql += " AND SCHEDULE = " + schedule;
        }

        String fromSql = "SELECT PKID,LOCALE,RESULT_TYPE,START_DATE,END_DATE,TASK_DESC,RUN_TIMING,"
                             + "TASK_NAME,SCHEDULE,STATE,STATISTIC_TIME,USERNAME,AUTH_ID FROM IREPORT_TASK ";
        fromSql += sql;

        List<TimeTask> list = new ArrayList<TimeTask>();
        List<Object[]> resultList = DBConnPool.find(fromSql, params.toArray());
        if (!resultList.isEmpty()) {
            for (Object[] objs: resultList) {
                list.add(createTimeTask(objs));
            }
        }
        return list;
    }

    /**
     * 查询定时任务ID是否存在
     * @param taskIdList 任务ID列表
     * @return 任务数量
     */
    @Override
    public int queryTaskNumInId(List<Integer> taskIdList) {
        // Counts how many of the given ids exist as PKIDs in IREPORT_TASK.
        List<Object> params = new ArrayList<Object>();

        StringBuffer ids = new StringBuffer();
        String sql = "select count(*) from IREPORT_TASK where pkid in (%s)";
        // Builds one "?" per id, for example [3,7] gives "?,?". Each id is bound to its own
        // placeholder.
        for (Integer taskId : CollectionUtil.emptyIfNull(taskIdList)) {
            // StringUtils.isBlank on the buffer is true only until the first "?" is added. That is
            // how the first id gets "?" and every later one gets ",?".
            if (!StringUtils.isBlank(ids)) {
                ids.append(",?");
            } else {
                ids.append("?");
            }
            params.add(taskId);
        }
        // A null or empty list returns 0 without querying, so no "in ()" with no values is ever
        // sent.
        if (params.isEmpty()) {
            return 0;
        }
        // String.format places the placeholders into the %s, for example "...pkid in (?,?)". IN
        // matches a row once however often its id repeats, so [3,3] counts at most 1.
        return DBConnPool.findCount(String.format(sql, ids), params.toArray());
    }

    /**
     * <p>删除定时任务。可以删除任务列表中的所有任务。该方法删除3张表。</p>
     * <p>&nbsp;</p>
     * <p>根据任务id删除IREPORT_TASK表，配置开启时同时删除任务的运行日志</p>
     * <p>删除IREPORT_TASK_LOG表</p>
     * <p>删除TASK_CONDITION表</p>
     * 
     * @param taskIdList 任务ID
     * @return 删除结果
     */
    @Override
    public List<OperateResult> delTimeTask(List<Integer> taskIdList) {
        // Stays empty when every statement succeeds. After a SQLException it holds one
        // OperateResult covering all the ids.
        List<OperateResult> result = new ArrayList<OperateResult>();
        
        
        
        StringBuffer delIdStr = new StringBuffer();
        // taskIdList must be non-null and hold no null elements, since the loop dereferences both.
        // Each id is removed from IRTimeTaskMgr before any SQL runs, so the scheduler drops the
        // tasks even if the deletes fail later. The quoted id list built here is used only for the
        // error report.
        for (Integer id : taskIdList) {
            delIdStr.append('\'').append(id.toString()).append('\'').append(',');
            IRTimeTaskMgr.getInstance().delTimeTask(id);
        }
        
        OperateResult opResult = null;
        try {
            // One array serves up to three statements. Each statement gets exactly
            // taskIdList.size() placeholders: the "?" already in its literal plus one ",?" per
            // further id. For example, three ids give "(?,?,?)".
            Object[] psSqlArgs = taskIdList.toArray();
            /*
             * 配置开启时删除定时任务的日志记录
             */
            if (Boolean.TRUE.toString().equalsIgnoreCase(
                    IReportConfigUtil.getInstance().getConfig("ireport.timetask.delete"))) {
                /*日志表*/
                StringBuffer sqlLog = new StringBuffer("DELETE FROM IREPORT_TASK_LOG WHERE TASK_ID IN (?");

                // The loop starts at 1 because the SQL literal already holds the first "?".
                for (int i = 1; i < taskIdList.size(); i++) {
                    sqlLog.append(",?");

                }
                sqlLog.append(")");
                // Logs are deleted only when the config value "ireport.timetask.delete" equals
                // "true" in any letter case. A missing value is null, and equalsIgnoreCase(null)
                // is false, so logs are kept in that case.
                DBConnPool.executeUpdate(sqlLog.toString(), psSqlArgs);
            }

            /*定时任务表*/
            StringBuffer sqlTask = new StringBuffer("DELETE FROM IREPORT_TASK WHERE PKID IN (?");
            /*条件表*/
            StringBuffer sqlCondition = new StringBuffer("DELETE FROM IREPORT_TASK_CONDITION WHERE TASK_ID IN (?");

            for (int i = 1; i < taskIdList.size(); i++) {
                sqlTask.append(",?");
                sqlCondition.append(",?");
            }
            sqlTask.append(")");
            sqlCondition.append(")");

            // The task rows are deleted first and the condition rows second, each as a separate
            // executeUpdate call with the same id array.
            DBConnPool.executeUpdate(sqlTask.toString(), psSqlArgs);

            DBConnPool.executeUpdate(sqlCondition.toString(), psSqlArgs);
      
        } catch (SQLException e) {
            // The object id is the quoted id list minus its trailing comma. For example, ids [3,7]
            // give "'3','7'".
            LOGGER.error("delTimeTask failed SQLException");
            opResult = new OperateResult();
            opResult.setObjId(delIdStr.substring(0, delIdStr.length() - 1));
            opResult.setResult(false);
            opResult.setResultInfo("SQL ERROR");
        }
        if (opResult != null) {
            result.add(opResult);
        }
        
        return result;
    }
    
    
    /**
     * 删除定时任务
     * @param taskId 任务ID
     * @return OperateResult 删除结果
     */
    @Override
    public OperateResult delTimeTask(Integer taskId) {
        // Returns null for a null id and also on success. It returns a non-null OperateResult only
        // when a SQLException occurs.
        OperateResult result = null;
        if (taskId != null) {
            Object[] psSqlArgs = {taskId };
            try {
                String sql = "";
                /*
                 * 配置开启时删除定时任务的日志记录
                 */
                if (Boolean.TRUE.toString().equalsIgnoreCase(
                        IReportConfigUtil.getInstance().getConfig("ireport.timetask.delete"))) {
                    /*日志表*/
                    sql = "DELETE FROM IREPORT_TASK_LOG WHERE TASK_ID = ?";
                    // This uses the same config switch as the batch delete: logs go only when
                    // "ireport.timetask.delete" is "true".
                    DBConnPool.delete(sql, psSqlArgs);
                }

                /*任务表*/
                sql = "DELETE FROM IREPORT_TASK WHERE PKID=?";
                DBConnPool.delete(sql, psSqlArgs);

                /*条件表*/
                sql = "DELETE FROM IREPORT_TASK_CONDITION WHERE TASK_ID=?";
                DBConnPool.delete(sql, psSqlArgs);
          

                // Unlike the batch version, this unregisters the task from the scheduler only
                // after all deletes succeed. A SQLException skips this line and the task stays
                // scheduled.
                IRTimeTaskMgr.getInstance().delTimeTask(taskId);

            } catch (SQLException e) {
                LOGGER.error("delTimeTask failed SQLException");
                // The task name is looked up after the failure. If the task row was already
                // deleted, getTimeTask returns null, and the result carries only the id.
                TimeTask timeTask = getTimeTask(taskId);
                result = new OperateResult();
                result.setObjId(taskId.toString());
                if (null == timeTask) {
                    LOGGER.error("timeTask is null.");
                } else {
                    result.setObjName(timeTask.getTaskName());
                }
                
                result.setResult(false);
                result.setResultInfo("SQL ERROR");

            }
            
        }
        return result;
    }

    /**
     * 根据任务id拿到该任务运行后的日志
     * @param taskId 任务ID
     * @return 任务运行日志
     */
    @Override
    public List<TaskLogVO> getLogInfo(Integer taskId) {
        
        // Returns the task's log entries newest first. ResultReportServiceImpl.createTaskLogVO
        // does the mapping, so it must expect exactly this column order.
        String fromSql =
                         
                "SELECT PKID,REPORT_NAME,RESULT_INFO,END_TIME,RUN_TIME,RESULT_FILE,TASK_ID,AUTH_ID,USERNAME,CONDITION_ID,SCHEDULE  "
                                              + "FROM IREPORT_TASK_LOG  WHERE TASK_ID=? ORDER BY PKID DESC ";
        List<TaskLogVO> list = new ArrayList<TaskLogVO>();
        List<Object[]> resultList = DBConnPool.find(
                fromSql, new Object[] {taskId });
        if (!resultList.isEmpty()) {
            for (Object[] objs: resultList) {
                list.add(ResultReportServiceImpl.createTaskLogVO(objs));
            }
        }
        return list;
    }
   
    
    /**
     * 切换任务的启动状态
     * @param taskId 定时任务ID
     * @return String 状态码
     */
    @Override
    public String changeState(Integer taskId) { 
        // Return codes: "error" when the start update hit no row, and "fail" on a SQLException.
        // "success" also covers a task that does not exist and any state other than 0 or 1, such
        // as the 2 written by updateTaskState; in those cases nothing changes.
        String result = "success";
        TimeTask timeTask = getTimeTask(taskId);
        if (timeTask != null) {
            if (0 == timeTask.getState()) {
                try {
                
                    /*当状态值为0时，将该任务的状态值改为1*/
                    String sql = "UPDATE IREPORT_TASK SET STATE=? WHERE PKID=?";
                    Object[] psSqlArgs = {1, taskId };
                    // An update count of 0 means the row vanished between getTimeTask and this
                    // update.
                    int i = DBConnPool.update(sql, psSqlArgs);
                    if (0 != i) {
                        /*告诉引擎开始任务*/
                        timeTask.setState(1);
                        IRTimeTaskMgr.getInstance().addTimeTask(timeTask);
                       
                    } else {/*没有结果，说明已经被删除了*/
                        result = "error";
                    }
                } catch (SQLException e) {
                    LOGGER.error("changeState updateTask failed");
                    result = "fail";
                }
            } else if (1 == timeTask.getState()) {
                try {
                    /*当状态值为1时，将该任务的状态值改为0*/
                    String sql = "UPDATE IREPORT_TASK SET STATE=? WHERE PKID=?";
                    Object[] psSqlArgs = {0, taskId };
                    // The stop path ignores the update count and unregisters the task whenever no
                    // SQLException was thrown.
                    DBConnPool.update(sql, psSqlArgs);                    
                 
                    /*告诉引擎删掉任务*/
                    IRTimeTaskMgr.getInstance().delTimeTask(taskId);

                } catch (SQLException e) {
                    LOGGER.error("updateTask failed");
                    result = "fail";
                }
            }
        }
        return result;
    }

    

    /**
     * 向数据库中插入定时任务
     * @param taskAdd 定时任务
     * @return 返回表中最大的那个id，重名时返回0
     */
    @Override
    public Integer addTimeTask(TimeTask taskAdd) {
        // Returns 0 for a duplicate name or a SQLException. Otherwise it returns the new PKID.
        Integer maxID = 0;
        try {
            // checkName matches the exact name across all users, so two users cannot create tasks
            // with the same name through this method.
            if (checkName(taskAdd.getTaskName())) {/*重名*/
                return 0;
            } else {
                String authId = taskAdd.getAuthId();
                StringBuffer sqlInsert = new StringBuffer();
                sqlInsert.append(
                "INSERT INTO IREPORT_TASK(START_DATE,END_DATE,TASK_DESC,RUN_TIMING,TASK_NAME,SCHEDULE,"
                        + "STATE,STATISTIC_TIME,USERNAME,RESULT_TYPE,LOCALE,AUTH_ID) ");
                sqlInsert.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");
                Long startDate = taskAdd.getStartDate();
                Long endDate = taskAdd.getEndDate();
                Integer schedule = taskAdd.getSchedule();
                Integer state = taskAdd.getState();
                String resultType = taskAdd.getResultType();
                String locale = taskAdd.getLocale();
                // The argument order must match the INSERT column list. AUTH_ID comes from the
                // task object here, while addExeTimeTask takes it from the current user.
                Object[] psSqlArgs =
                new Object[] {startDate, endDate, taskAdd.getTaskDesc(), taskAdd.getRunTime(),
                        taskAdd.getTaskName(), schedule, state, taskAdd.getStatisticTime(), taskAdd.getUserName(),
                        resultType, locale, authId};
                DBConnPool.save(sqlInsert.toString(), psSqlArgs);

                // Because duplicate names were rejected above, the largest PKID with this name is
                // the row just inserted. findCount is used to read that single integer.
                maxID = DBConnPool.findCount(" SELECT MAX(PKID) FROM IREPORT_TASK WHERE TASK_NAME=?",
                        new Object[] {taskAdd.getTaskName()});
            }
        } catch (SQLException e) {
            LOGGER.error("addTimeTask failed SQLException");
        }
        return maxID;
    }
    
    /**
     * Inserts a task without any name check, then renames it to its name plus "_" and its PKID,
     * for example "daily" with PKID 42 becomes "daily_42". AUTH_ID is the current user's area id
     * from ProductFaceUtil. Returns the new PKID, or 0 when a SQLException occurs.
     */
    @Override
    public Integer addExeTimeTask(TimeTask taskAdd) {
        Integer maxID = 0;
        
        try {
           
            //用户不会有重名的任务名
            String authId = ProductFaceUtil.getInstance().getUserInfo().getAreaId();
            StringBuffer sqlInsert = new StringBuffer();
            sqlInsert.append(
                     "INSERT INTO IREPORT_TASK(START_DATE,END_DATE,TASK_DESC,RUN_TIMING,TASK_NAME,SCHEDULE,"
                                              + "STATE,STATISTIC_TIME,USERNAME,RESULT_TYPE,LOCALE,AUTH_ID) ");
            sqlInsert.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");
            Long startDate = taskAdd.getStartDate();
            Long endDate = taskAdd.getEndDate();
            Integer schedule = taskAdd.getSchedule();
            Integer state = taskAdd.getState();
            String resultType = taskAdd.getResultType();
            String locale = taskAdd.getLocale();
            Object[] psSqlArgs =
            new Object[]
            {startDate, endDate, taskAdd.getTaskDesc(), taskAdd.getRunTime(), taskAdd.getTaskName(), schedule, state,
                    taskAdd.getStatisticTime(), taskAdd.getUserName(), resultType, locale, authId};
            DBConnPool.save(sqlInsert.toString(), psSqlArgs);
            // Names are not unique before the rename, so the lookup narrows by both name and user
            // to pick this user's newest row.
            maxID = DBConnPool.findCount(" SELECT MAX(PKID) FROM IREPORT_TASK WHERE TASK_NAME=? AND USERNAME=?",
                                                   new Object[] {taskAdd.getTaskName(), taskAdd.getUserName()});
            
            //更新任务名
            updateExeTimeTaskName(maxID);
            
        } catch (SQLException e) {
            LOGGER.error("addExeTimeTask failed SQLException");
        }
        return maxID;
    }

    /**
     * 在任务名后追加"_"和任务ID
     * @param pkid 任务ID
     * @return 是否更新成功
     */
    private boolean updateExeTimeTaskName(Integer pkid) {
        boolean flag = false;
        // The database builds the new name with CONCAT from the row's own values, so no name is
        // passed in. For example, TASK_NAME "daily" and PKID 42 become "daily_42".
        String sql = "UPDATE IREPORT_TASK set TASK_NAME =CONCAT(TASK_NAME,'_',PKID) WHERE PKID=?";
        
        try {
            Object[] psSqlArgs = {pkid };
            int result =
                    DBConnPool.update(sql, psSqlArgs);
            // True when at least one row changed. It is false when no row has that PKID or when a
            // SQLException occurs.
            if (result > 0) {
                flag = true;
            }
        } catch (SQLException e) {
            LOGGER.error("updateExeTimeTaskName failed SQLException");
        }
        return flag;
        
        
    }

    /**
     * <p>向IREPORT_TASK_CONDITION表中保存任务条件</p>
     * 
     * @param taskCondtionList taskCondition列表
     * @return 新增条件的ID，以逗号分隔
     */
    @Override
    public String addTaskCondition(List<TaskCondition> taskCondtionList) {
        // On success, returns the new condition ids joined by commas, for example "10,11" for two
        // conditions.
        String result = "";
        int maxID = 0;
        boolean failed = false;
        /*循环遍历任务里面多个报表*/
        for (TaskCondition item: taskCondtionList) {
            try {
                String sql =
                             "INSERT INTO IREPORT_TASK_CONDITION(TASK_ID,TEMPLATE_ID,REPORT_ID,"
                                                  + "REPORT_CONDITION) VALUES(?,?,?,?)";
                Object[] psSqlArgs = {item.getTaskId(), item.getTemplateId(),
                        item.getReportId(), item.getReportCondition() };
                DBConnPool.save(sql, psSqlArgs);
                // Each id is read back as the largest condition PKID for that condition's task id,
                // taken as the row inserted just before.
                maxID =
                DBConnPool
                        .findCount(
                                " SELECT MAX(PKID) FROM IREPORT_TASK_CONDITION WHERE TASK_ID=?",
                                new Object[] {item.getTaskId()});
                result += maxID + ",";
            } catch (SQLException e) {
            	LOGGER.error("addTaskCondition failed SQLException");
                // After an error the call returns "error" once the loop ends; later conditions are
                // still saved.
                result = "error";
                failed = true;
            }
        }
        if (failed) {
            return "error";
        }
        // Drops the trailing comma.
        result = result.substring(0, result.length() - 1);
        return result;
    }

    /**
     * <p>查询指定任务id的任务信息</p>
     * <p>通过IREPORT_TASK表查询</p>
     * 
     * @param taskId 任务ID
     * @return 任务
     */
    @Override
    public TimeTask getTimeTask(Integer taskId) {
        // Returns null when no row has this PKID. Otherwise it maps the first row returned.
        TimeTask timeTask = null;
        String fromSql =
               
                         "SELECT PKID,LOCALE,RESULT_TYPE,START_DATE,END_DATE,TASK_DESC,RUN_TIMING,TASK_NAME,"
                                              + "SCHEDULE,STATE,STATISTIC_TIME,USERNAME,AUTH_ID "
                                              + "FROM IREPORT_TASK WHERE PKID =? ORDER BY PKID DESC ";

        List<Object[]> resultList = DBConnPool.find(fromSql, new Object[] {taskId });

        if (!resultList.isEmpty()) {
            Object[] objs = resultList.get(0);
            timeTask = createTimeTask(objs);

        }
        return timeTask;
    }

    /**
     * <p>根据批量的taskIds查询该批量对象</p>
     * <p>根据taskIds查询IREPORT_TASK表</p>
     * 
     * @param batchTaskId 以逗号分隔的任务ID
     * @return TimeTask TimeTask列表
     */
    @Override
    public List<TimeTask> getTimeTasks(String batchTaskId) {
         
         List<TimeTask> list = new ArrayList<TimeTask>();
         // A null or empty string gives an empty list. Each comma-separated piece is trimmed and
         // parsed, so "3, 7" becomes [3,7], while a non-numeric piece throws
         // NumberFormatException.
         if (null != batchTaskId && !batchTaskId.isEmpty()) {
            String[] taskIds = batchTaskId.split(",");
            Integer[] taskIdList = new Integer[taskIds.length];
            for (int i = 0; i < taskIdList.length; i++) {
                 taskIdList[i] = Integer.valueOf(taskIds[i].trim());
            }
            // The IN list text comes from DBConnPool.createInParameters for the Integer array, and
            // the same array is passed as the query values. There is no ORDER BY, so the row order
            // is whatever the database returns.
            String params =   DBConnPool.createInParameters(taskIdList);
            String fromSql = "SELECT PKID,LOCALE,RESULT_TYPE,START_DATE,END_DATE,TASK_DESC,RUN_TIMING,TASK_NAME,"
                 + "SCHEDULE,STATE,STATISTIC_TIME,USERNAME,AUTH_ID FROM IREPORT_TASK "  
                 + " WHERE PKID IN(" + params + ")";

           List<Object[]> resultList =  DBConnPool.find(
                   fromSql, taskIdList);
 
           
           if (!resultList.isEmpty()) {
              for (Object[] objs: resultList) {
                   list.add(createTimeTask(objs));
              }
           }
        } 
       return list;
   } 
    
/**
 * <p>根据任务ID查询IREPORT_TASK_CONDITION表中对应的任务进行查询</p>
 * <p>根据taskID查询IREPORT_TASK_CONDITION表</p>
 * 
 * @param taskId 任务ID
 * @return 任务的条件列表
 * @throws SQLException SQL查询异常
 */
    @Override
    public List<TaskCondition> getTaskCondition(Integer taskId) throws SQLException {
        // Although the method declares SQLException, it catches it itself. After an error, the
        // conditions mapped before the failure are returned.
        List<Object[]> resultList = null;
        List<TaskCondition> result = new ArrayList<TaskCondition>();
        try {
            String queryString =
                                 "SELECT PKID,TASK_ID,TEMPLATE_ID,REPORT_ID,REPORT_CONDITION "
                                                      + "FROM IREPORT_TASK_CONDITION WHERE TASK_ID =? ORDER BY TEMPLATE_ID ";
            resultList = DBConnPool.find(queryString, new Object[] {taskId });
            for (Object[] item: resultList) {
            	TaskCondition taskCondition = new TaskCondition();
                int i = 0;
                // The current user's locale is used to resolve the report's display name through
                // IReportUtil.getProperty.
                Locale locale = LocaleUtil.getCurrentUserLocale();
                
                taskCondition.setPkId(IReportConfCheckUtil.getInteger(item[i++]));
                taskCondition.setTaskId(IReportConfCheckUtil.getInteger(item[i++]));
                taskCondition.setTemplateId(IReportConfCheckUtil.getInteger(item[i++]));
                // REPORT_ID and REPORT_CONDITION are read with toString, so a null in either
                // column raises NullPointerException.
                taskCondition.setReportId(item[i++].toString());
                taskCondition.setReportCondition(item[i++].toString());
                
                // The report name is filled only when PluginManager has a plugin for the report
                // id. Otherwise reportName stays unset.
                if (PluginManager.getInstance().getReportPlugin(taskCondition.getReportId()) != null ) {
                	taskCondition.setReportName(
                    		IReportUtil.getProperty(PluginManager.getInstance().getReportPlugin(
                             taskCondition.getReportId()).getName(), taskCondition.getReportId(), locale));
                } 
                // A template id of 0 means the condition has no template, so no name is looked up.
                // A new ReportTemplateServiceImpl is created for each condition that has a
                // template.
                if (taskCondition.getTemplateId() != 0 ) {
                   ReportTemplateService reportTemplateService =  new ReportTemplateServiceImpl();
                   String templateName = reportTemplateService.getTemNameByTemId(taskCondition.getTemplateId());
                   taskCondition.setTemplateName(templateName);
                }
                result.add(taskCondition);
            }
            
        } catch (SQLException e) {
        	LOGGER.error("getTaskCondition failed SQLException");
        }
        return result;
     
    }

    /**
     * <p>根据任务ID更新任务</p>
     * <p>根据pkId更新IREPORT_TASK表</p>
     * 
     * @param timeTask 定时任务
     * @param taskId 任务ID
     * @return 是否更新成功
     */
    @Override
    public String updateTimeTask(TimeTask timeTask, Integer taskId) {
        // Returns "error" for a duplicate name reported by checkNameWithId or for a SQLException.
        // "success" is returned even when no row has this taskId, since the update count is not
        // checked. AUTH_ID is not among the updated columns.
        String result = "success";
        try {
            if (checkNameWithId(taskId, timeTask.getTaskName())) {/*重名*/
                return "error";
            } else {
                /*检查没有重名的时候执行更新操作*/
                StringBuffer sbUpdateSql = new StringBuffer();
                sbUpdateSql.append("UPDATE IREPORT_TASK ");
                sbUpdateSql
                        .append(
                               " SET START_DATE=?,END_DATE=?,TASK_DESC=?,RUN_TIMING=?,TASK_NAME=?,SCHEDULE=?,STATISTIC_TIME=?,USERNAME=?,RESULT_TYPE=?,LOCALE=?,STATE=? ");
                sbUpdateSql.append(" WHERE PKID=?");

                Long startDate = timeTask.getStartDate();
                Long endDate = timeTask.getEndDate();
                String taskDesc = timeTask.getTaskDesc();
                String runTime = timeTask.getRunTime();
                String taskName = timeTask.getTaskName();
                Integer schedule = timeTask.getSchedule();
                String statisticTime = timeTask.getStatisticTime();
                String userName = timeTask.getUserName();
                String resultType = timeTask.getResultType();
                String locale = timeTask.getLocale();
                Integer state = timeTask.getState();
                // The argument order follows the SET list, and taskId comes last for the WHERE
                // clause.
                Object[] psSqlArgs = {startDate, endDate, taskDesc, runTime, taskName, schedule,
                        statisticTime, userName, resultType, locale, state, taskId };
                DBConnPool.update(sbUpdateSql.toString(), psSqlArgs);
            
            }
        } catch (SQLException e) {
        	LOGGER.error("updateTimeTask failed SQLException");
            result = "error";
        }
        return result;
    }

    /**
     * <p>从数据库中查询所有满足状态的定时任务</p>
     * <p>根据状态state查询IREPORT_TASK表</p>
     * 
     * @param state 状态 
     * @return 满足状态的定时任务列表
     */
      @Override
    public List<TimeTask> getTaskByState(Integer state) {
          // Uses the unpaged query with only the state filter, so the name and schedule filters
          // stay open.
          return queryTask(null, state, null);
     }

    /**
     * <p>删除任务中的多个 ReportCondition</p>
     * <p>循环删除taskIdList中每个taskID对应的ReportCondition</p>
     * 
     * @param taskIdList TaskIdList
     * @return 删除失败的结果，无失败时为null
     */
    @Override
    public List<OperateResult> delTaskCondition(List<Integer> taskIdList) {
        // Returns null for a null list and when every delete succeeds. Each id is removed from the
        // scheduler only after its condition rows are deleted, and its IREPORT_TASK row is left in
        // place.
        List<OperateResult> resultList = null;
        if (taskIdList != null) {
            String sql = "DELETE FROM IREPORT_TASK_CONDITION WHERE TASK_ID=?";

            for (Integer item: taskIdList) {
                try {
                    Object[] psSqlArgs = {item };
                    DBConnPool.delete(sql, psSqlArgs);
                    
                    IRTimeTaskMgr.getInstance().delTimeTask(item);
                } catch (SQLException e) {
                    resultList = new ArrayList<OperateResult>();
                    LOGGER.error("delTaskCondition failed SQLException");
                    // The task name for the failure report is looked up. If the task row no longer
                    // exists, no entry is added for that id.
                    TimeTask timeTask = getTimeTask(item);
                    if (null != timeTask) {

                        OperateResult result = new OperateResult();
                        result.setObjId(item.toString());
                        result.setObjName(timeTask.getTaskName());
                        result.setResult(false);
                        result.setResultInfo("delete condition error");
                        resultList.add(result);

                    }
                }
            }
        }
        return resultList;
    }

    /**
     * <p>根据报表删除TaskCondition</p>
     * <p>根据reportId删除IREPORT_TASK_CONDITION表</p>
     * 
     * @param reportId 报表ID
     * @return 始终为null
     */
    @Override
    public List<OperateResult> delTaskConditionByReportId(String reportId) {
        // Always returns null. A failure is only logged.
        List<OperateResult> resultList = null;
        try {

            String sql = "DELETE FROM IREPORT_TASK_CONDITION WHERE REPORT_ID=?";
            Object[] psSqlArgs = {reportId };
            DBConnPool.delete(sql, psSqlArgs);
        } catch (SQLException e) {
        	LOGGER.error("delTaskConditionByReportId failed SQLException");
        }
        return resultList;
    }
    
    /**
     * 根据报表删除任务及其日志
     * @param reportId 报表ID
     */
    @Override
    public void delTaskAndLogByReportId(String reportId) {
       
        try {           
           // Tasks are deleted before logs, and both subqueries read IREPORT_TASK_CONDITION, which
           // this method leaves untouched. The log delete therefore still finds the same task ids
           // after the task rows are gone. Condition rows and scheduler entries stay as they are.
           String delSql = "DELETE FROM IREPORT_TASK WHERE PKID IN ( SELECT TASK_ID FROM IREPORT_TASK_CONDITION WHERE REPORT_ID=?)";
           Object[] psSqlArgs = {reportId };
           DBConnPool.delete(delSql, psSqlArgs);

           delSql = "DELETE FROM IREPORT_TASK_LOG WHERE TASK_ID IN ( SELECT TASK_ID FROM IREPORT_TASK_CONDITION WHERE REPORT_ID=?)";     
           
           DBConnPool.delete(delSql, psSqlArgs);
        } catch (SQLException e) {
           LOGGER.error("delTaskAndLogByReportId failed SQLException");
        }
     }
    
    
    
    /**
     * <p>根据模板删除任务中的ReportCondition</p>
     * <p>根据templateId找到IREPORT_TASK_CONDITION表中的对应的元组进行删除</p>
     * 
     * @param templateId 模板ID
     * @return 始终为null
     */
    @Override
    public List<OperateResult> delTaskConditionByTemId(String templateId) {

        List<OperateResult> resultList = null;
        try {
            // IN with a single placeholder matches exactly one template id, given as a String. The
            // delete runs through DBConnPool.update, and the method always returns null.
            String sql = "DELETE FROM IREPORT_TASK_CONDITION WHERE TEMPLATE_ID IN ( ? )";
            Object[] psSqlArgs = {templateId };
            DBConnPool.update(sql, psSqlArgs);
        } catch (SQLException e) {
        	LOGGER.error("delTaskConditionByTemId failed SQLException");
        }
        return resultList;
    }
    
    /**
     * <p>更新task的状态值，将2写入IREPORT_TASK表</p>
     * 
     * @param taskId 任务id
     * @return 是否更新成功
     */
    @Override
    public boolean updateTaskState(int taskId) {
        // Returns true whenever no SQLException occurs, even when no row has this PKID.
        // changeState leaves tasks in state 2 unchanged.
        boolean blOk = false;
        try {
            String sql = "UPDATE IREPORT_TASK SET STATE =?  WHERE PKID=?";
            Object[] psSqlArgs = {2, taskId };
            DBConnPool.update(sql, psSqlArgs);
            blOk = true;
            
        } catch (SQLException e) {
        	LOGGER.error("Update time task state value to table failed");
        }
        return blOk;
    }
    

    
    /**
     * <p>检查任务名称是否存在</p>
     * <p>根据名称查询</p>
     * 
     * @param taskName 任务名称
     * @return 名称已存在返回true
     */
    @Override
    public boolean checkName(String taskName) {
        // Exact, case-as-stored match on the name across all users. It is true when at least one
        // row exists.
        boolean flag = false;
        String sql = "SELECT COUNT(0) FROM IREPORT_TASK WHERE TASK_NAME=?";
        Object[] psSqlArgs = {taskName };
        int countNum =  DBConnPool.findCount(sql, psSqlArgs);

        if (countNum != 0)
        {
            flag = true;
            
        }
        return flag;
    }
    

    
    /**
     * <p>查找定时任务退出时对应要删除的文件列表</p>
     * <p>查询IREPORT_TASK_LOG表中RESULT_INFO = '0' 的查询结果</p>
     * 
     * @param tasksDel 定时任务ID列表
     * @return 结果文件路径列表
     */
    @Override
    public List<String> getLogPathInfo(List<Integer> tasksDel) {

        // The ids are Integers joined straight into the SQL text, so [3,7] gives "in (3,7)", and
        // an empty parameter array is passed. Only logs with RESULT_INFO '0' and a non-null
        // RESULT_FILE are returned.
        StringBuffer delIdStr = new StringBuffer();
        for (Integer id : tasksDel) {
            delIdStr.append(id.toString()).append(',');
        }

        String querySql = "select RESULT_FILE from ireport_task_log where TASK_ID in ("
                          + delIdStr.substring(0, delIdStr.length() - 1)
                          + ") and RESULT_INFO='0' and RESULT_FILE is not null ";

        List<String> resultPaths = new ArrayList<String>();
        try {
            // InnerClass adds to this same list, so the paths collected by the callback are what
            // the method returns. A SQLException is logged, and the paths collected up to that
            // point are still returned.
            DBConnPool.executeQueryByIHandle(querySql, new InnerClass(resultPaths), new Object[0]);
        } catch (SQLException e) {
            LOGGER.error("getLogPathInfo failed");
        }
        return resultPaths;
    }

    /**
     * 数据处理类
     */
    private static class InnerClass implements IHandleResultSet {

        private List<String> resultPaths;

        public InnerClass(List<String> resultPaths) {
            this.resultPaths = resultPaths;
        }

        /**
         * 从结果集中获取信息
         * @param resultSet 结果集
         * @throws SQLException SQL异常
         */
        @Override
        public void handleResultSet(ResultSet resultSet) throws SQLException {
            // Adds every remaining row's RESULT_FILE until next() returns false. A SQLException
            // propagates to executeQueryByIHandle's caller.
            while (resultSet.next()) {
                resultPaths.add(resultSet.getString("RESULT_FILE"));
            }
        }
    }
    
    
}
