/*
 * Declares how operation records of tasks are saved and looked up: one record saved at a time, a
 * list selected by task id and operation type, and a Paging of one task's records selected by page
 * number and page size.
 */
package com.hs.atic.sdk.bis.unicom.service;

import com.hs.atic.sdk.bis.unicom.entity.TaskOperateUnicomEntity;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;

public interface OperateTaskUnicomService {

	public void saveOperateTaskUnicom(TaskOperateUnicomEntity taskOperateUnicom);

	public List<TaskOperateUnicomEntity> getOperateTaskUnicom(String taskId, String operateType);

	public Paging getOperateTaskUnicomByTaskId(String taskId, int curPage, int pageSize);
}
