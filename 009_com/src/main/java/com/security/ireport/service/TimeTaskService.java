/*
 * Adds the rest of the timed-task operations to the transactional steps of
 * TimeTaskTransferService. These cover single and batch deletion, paged query, counting ids, log
 * lookups, state change, add and update, a name check, and adding, reading and deleting conditions
 * by task, report or template id. AbstractTimeService supplies the update-by-action path and the
 * transfer steps; the other methods are left to concrete subclasses.
 */
package com.security.ireport.service;

import com.security.ireport.model.vo.OperateResult;
import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.model.vo.TaskCondition;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.model.vo.TimeTask;

import java.sql.SQLException;
import java.util.List;

public interface TimeTaskService extends TimeTaskTransferService {

    OperateResult delTimeTask(Integer taskId);

    /**
     * Batch form of delTimeTask; it returns one list of OperateResult entries instead of a single
     * result.
     */
    List<OperateResult> delTimeTask(List<Integer> taskIdList);

    PageInfo queryTask(ParamPage paramPage, TimeTask timeTaskVO);

    int queryTaskNumInId(List<Integer> taskIdList);

    List<TaskLogVO> getLogInfo(Integer taskId);

    List<String> getLogPathInfo(List<Integer> param_taskId);

    String changeState(Integer taskId);

    Integer addTimeTask(TimeTask timeTaskVO);

    Integer addExeTimeTask(TimeTask timeTaskVO);

    TimeTask getTimeTask(Integer index);

    String addTaskCondition(List<TaskCondition> taskConditionVo);

    List<TaskCondition> getTaskCondition(Integer taskId) throws SQLException;

    String updateTimeTask(TimeTask timeTaskVO, Integer taskId);

    List<TimeTask> getTaskByState(Integer state);

    List<OperateResult> delTaskCondition(List<Integer> taskId);

    boolean updateTaskState(int i);

    List<TimeTask> getTimeTasks(String automaticDeviceName);

    List<OperateResult> delTaskConditionByReportId(String automaticDeviceName);

    List<OperateResult> delTaskConditionByTemId(String targetTemplateId);

    boolean checkName(String param_taskName);

    void delTaskAndLogByReportId(String id);


}
