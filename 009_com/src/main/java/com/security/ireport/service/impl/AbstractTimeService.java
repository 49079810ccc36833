/*
 * Edits a timed task as one transaction. updateTimeTaskByAction first rejects a name already used
 * by another task. Then, on one ConnWrapper with auto-commit off, it updates the IREPORT_TASK row,
 * deletes the task's IREPORT_TASK_CONDITION rows and inserts the new ones, and commits only after
 * all three steps succeed. Each step runs through the private execute helper, so none of them
 * opens its own connection. Deleting conditions also removes the task from IRTimeTaskMgr, and the
 * rollback path does not add it back.
 */
package com.security.ireport.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.model.vo.TaskCondition;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.service.TimeTaskService;
import com.security.ireport.task.IRTimeTaskMgr;
import com.security.ireport.util.DBConnPool;
import com.security.ireport.util.ProductFaceUtil;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

public abstract class AbstractTimeService implements TimeTaskService {
    private static final transient Log LOGGER = LogFactory
            .getInstance(Module.ATIC_CBB_REPORT);

    /**
     * 修改定时任务
     *
     * @param timeTaskVO
     * @param taskConditionList
     * @return 名称重复时返回"error"，否则返回null
     */
    @Override
    public String updateTimeTaskByAction(final TimeTask timeTaskVO, final List<TaskCondition> taskConditionList)
            throws SQLException {
        //先检查名称
        if (checkNameWithId(timeTaskVO.getTaskId(), timeTaskVO.getTaskName())) {
            // No connection has been taken yet, so nothing needs rolling back on this early
            // return.
            return "error";
        }
        ProductFaceUtil.ConnWrapper connWrapper = ProductFaceUtil.getInstance().getConnWrapper();
        try {
            // With auto-commit off, the three steps below commit as one unit. The old conditions
            // are deleted before the new list is inserted, so the task ends up with exactly the
            // supplied conditions.
            connWrapper.setCommit(false);
            updateTimeTaskTransfer(timeTaskVO, connWrapper);
            delTaskConditionTransfer(timeTaskVO.getTaskId(),connWrapper);
            addTaskConditionTransfer(taskConditionList,connWrapper);
            connWrapper.commit();
            return null;
        } catch (SQLException e) {
            LOGGER.error("updateTimeTaskByAction modified time task fail SQLException");
            // Undoes every step done so far, then rethrows so the caller still sees the original
            // SQLException.
            connWrapper.rollback();
            throw e;
        }finally {
            // Runs on every path, so the connection is closed after a commit and after a rollback
            // alike.
            connWrapper.close();
        }
    }

    /**
     * 根据id检查是否名字重复
     */
    protected boolean checkNameWithId(Integer pkid, String taskName) {
        boolean flag = false;
        // Counts tasks with the same name but a different PKID, so a task may keep its own name.
        // For example, task 5 named "daily" passes when only PKID 5 holds that name, but fails if
        // PKID 8 holds it too.
        String sql = "SELECT COUNT(0) FROM IREPORT_TASK WHERE TASK_NAME=? AND PKID !=?";
        Object[] psSqlArgs = {taskName, pkid};
        int countNum = DBConnPool.findCount(sql, psSqlArgs);
        if(countNum!=0) {
            flag = true;
        }
        return flag;
    }

    /**
     * 修改定时任务数据库操作
     *
     * @param timeTaskVO,各种任务信息
     * @param connWrapper,数据库服务代理类
     */
    @Override
    public String updateTimeTaskTransfer(final TimeTask timeTaskVO, final ProductFaceUtil.ConnWrapper connWrapper)
            throws SQLException {

        String sql = "UPDATE IREPORT_TASK " +
                " SET START_DATE=?," +
                "END_DATE=?,TASK_DESC=?," +
                "RUN_TIMING=?,TASK_NAME=?," +
                "SCHEDULE=?," +
                "STATISTIC_TIME=?," +
                "USERNAME=?," +
                "RESULT_TYPE=?," +
                "STATE=? " +
                "WHERE PKID=?";
        // The arguments follow the SET list, with the task id last for the WHERE clause. A null
        // date or state turns into the text "null", which execute binds as SQL NULL.
        Object[] psSqlArgs = {
                String.valueOf(timeTaskVO.getStartDate()), String.valueOf(timeTaskVO.getEndDate()),
                timeTaskVO.getTaskDesc(), timeTaskVO.getRunTime(),
                timeTaskVO.getTaskName(), timeTaskVO.getSchedule(),
                timeTaskVO.getStatisticTime(), timeTaskVO.getUserName(),
                timeTaskVO.getResultType(), String.valueOf(timeTaskVO.getState()),
                timeTaskVO.getTaskId()
        };
        execute(connWrapper, sql, psSqlArgs);
        return null;
    }

    /**
     * 删除定时任务的条件，注意：sql嵌入到程序中
     *
     * @param taskId,任务id
     * @param connWrapper
     */
    @Override
    public Object delTaskConditionTransfer(final Integer taskId, final ProductFaceUtil.ConnWrapper connWrapper)
            throws SQLException {
        String sql = "DELETE FROM IREPORT_TASK_CONDITION WHERE TASK_ID=?";
        Object[] psSqlArgs = {String.valueOf(taskId)};
        execute(connWrapper, sql, psSqlArgs);
        // This IRTimeTaskMgr change happens before the commit and stays even if the transaction is
        // later rolled back.
        IRTimeTaskMgr.getInstance().delTimeTask(taskId);
        return null;
    }

    /**
     * 新增定时任务的条件，注意：sql嵌入到程序中
     * @param taskCondtionList 任务的具体信息
     * @param connWrapper
     */
    @Override
    public Object addTaskConditionTransfer(final List<TaskCondition> taskCondtionList,
            final ProductFaceUtil.ConnWrapper connWrapper)
            throws SQLException{
        String sql = "INSERT INTO IREPORT_TASK_CONDITION"
                + "(TASK_ID,TEMPLATE_ID,REPORT_ID,REPORT_CONDITION)"
                + " VALUES(?,?,?,?)";
        // An empty list inserts nothing, so after the earlier delete the task is left with no
        // conditions.
        for (TaskCondition item : taskCondtionList) {
            Object[] psSqlArgs = {String.valueOf(item.getTaskId()),
                    String.valueOf(item.getTemplateId()), item.getReportId(),
                    item.getReportCondition()
            };
            execute(connWrapper, sql, psSqlArgs);
        }
        return null;
    }

    /**
     * Runs one statement on the connection passed in, so that it commits or rolls back with the
     * other steps of the edit. A value whose text is "null" binds SQL NULL, as DBConnPool binds it.
     */
    private static void execute(final ProductFaceUtil.ConnWrapper connWrapper, final String sql,
            final Object[] psSqlArgs) throws SQLException {
        try (PreparedStatement ps = connWrapper.getConn().prepareStatement(sql)) {
            for (int i = 0; i < psSqlArgs.length; i++) {
                // JDBC parameter indexes start at 1, so array slot 0 binds to the first
                // placeholder.
                ps.setObject(i + 1, "null".equals(String.valueOf(psSqlArgs[i])) ? null : psSqlArgs[i]);
            }
            // try-with-resources closes only the statement; the connection stays open for the
            // caller's commit or rollback.
            ps.executeUpdate();
        }
    }
}
