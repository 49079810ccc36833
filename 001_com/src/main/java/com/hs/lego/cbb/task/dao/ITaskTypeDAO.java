package com.hs.lego.cbb.task.dao;

import com.hs.lego.cbb.task.sdk.model.TaskType;

import java.util.List;

/**
 * 任务类型数据访问层接口
 * 
 */
public interface ITaskTypeDAO {

	/**
	 * 查询所有任务类型
	 * 
	 * @param type 任务等级
	 * @return 任务类型
	 */
	public List<TaskType> queryTaskType(int type);
	
	/**
	 * 新增任务类型
	 * 
	 * @param taskType
	 */
	public String addTaskType(TaskType taskType);
	
	/**
	 * 读取任务类型
	 * 
	 * @param typeId 任务类型
	 * @return 任务类型实体
	 */
	public TaskType readTaskType(String typeId);
}
