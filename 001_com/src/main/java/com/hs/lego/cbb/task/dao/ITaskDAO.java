package com.hs.lego.cbb.task.dao;

import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * 任务数据访问层接口
 * 
 */
public interface ITaskDAO {

	/**
	 * 创建任务
	 * 
	 * @param task
	 *            任务
	 */
	public long addTask(Task task);

	/**
	 * 更新任务
	 * 
	 * @param task
	 *            任务
	 */
	public void updateTask(Task task);

	/**
	 * 删除任务
	 * 
	 * @param task
	 *            任务
	 */
	public void deleteTask(Task task);

	/**
	 * 读取任务
	 * 
	 * @param taskId
	 *            任务Id
	 * @return 任务
	 */
	public Task readTask(long taskId);
	
	/**
	 * 查询所有任务
	 * 
	 * @param condition
	 *            任务查询条件
	 * @return 任务列表
	 */
	public List<Task> queryTask(Map<String,Object> condition);

	/**
	 * 查询符合条件的任务
	 * 
	 * @param firstRowIndex
	 *            起始行
	 * @param totalRow
	 *            总行数
	 * @param condition
	 *            任务查询条件
	 * @return 任务列表
	 */
	public Paging findPage(Map<String, Object> condition, int firstRowIndex,int totalRow);
	
	/**
	 * 检查名称是否已存在
	 * 
	 * @param taskName
	 *            任务名称
	 * @return true:存在/false:不存在
	 */
	public Boolean nameIsExist(String taskName);
}
