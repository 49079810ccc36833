/*
 * Splits a task edit into steps that all take the same ProductFaceUtil.ConnWrapper, so
 * updateTimeTaskByAction in AbstractTimeService can run the task update, the condition delete and
 * the condition insert as one transaction and roll them back together.
 */
package com.security.ireport.service;

import com.security.ireport.model.vo.TaskCondition;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.util.ProductFaceUtil;

import java.sql.SQLException;
import java.util.List;

public interface TimeTaskTransferService {

    String updateTimeTaskByAction(final TimeTask timeTaskVO, List<TaskCondition> taskConditionVO)
            throws SQLException;

    String updateTimeTaskTransfer(TimeTask timeTaskVO, ProductFaceUtil.ConnWrapper connWrapper)
            throws SQLException;


    Object delTaskConditionTransfer(Integer taskId, ProductFaceUtil.ConnWrapper connWrapper) throws SQLException;

    Object addTaskConditionTransfer(List<TaskCondition> taskConditionVO,
                                    ProductFaceUtil.ConnWrapper connWrapper) throws SQLException;

}
