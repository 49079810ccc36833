package com.hs.lego.cbb.task.dao;

import com.hs.lego.cbb.task.sdk.model.TaskResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;

/**
 * 任务执行结果DAO
 * 
 */
public interface ITaskResultDAO {
	/**
	 * 查询任务结果
	 * 
	 * @param taskId
	 *            父任务ID
	 * @return 子任务执行结果
	 */
	public List<TaskResult> queryTaskResult(long taskId);

	/**
	 * 查询任务结果，带分页
	 * 
	 * @param taskId
	 *            父任务ID
	 * @param firstRowIndex
	 *            起始行
	 * @param totalRow
	 *            总行数
	 * @return 任务执行结果
	 */
	public Paging queryTaskResult(long taskId, int firstRowIndex, int totalRow);

	/**
	 * 新增任务结果
	 * 
	 * @param taskResult
	 *            任务执行结果
	 * @return 任务结果ID
	 */
	public long addTaskResult(TaskResult taskResult);
	
	/**
	 * 读取任务结果
	 * 
	 * @param resultId结果id
	 * @return 任务执行结果
	 */
	public TaskResult readTaskResult(long resultId);

	/**
	 * 删除任务结果
	 * 
	 * @param taskResultId任务结果ID
	 */
	public void deleteTaskResult(long taskResultId);
}
