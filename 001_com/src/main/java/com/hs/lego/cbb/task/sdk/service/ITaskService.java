package com.hs.lego.cbb.task.sdk.service;

import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskResult;
import com.hs.lego.cbb.task.sdk.model.TaskType;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * Task management facade: task CRUD, run/suspend/resume control, task types, results and result
 * files. Batch variants report per-item outcome in a BatchOperationResult instead of failing the
 * whole list.
 */
public interface ITaskService {
	/**
	 * 添加一条任务
	 * 
	 * @param task
	 * @return 任务ID
	 */
	long addTask(Task task);

	/**
	 * 启动任务列表
	 * 
	 * @param list
	 */
	void startTask(List<Task> list);

	/**
	 * 启动任务
	 * 
	 * @param task
	 */
	void startTask(Task task);

	/**
	 * 更新任务
	 * 
	 * @param task
	 */
	void updateTask(Task task);

	/**
	 * 删除任务
	 * 
	 * @param id
	 */
	void deleteTask(long id);

	/**
	 * 批量删除任务
	 */
	BatchOperationResult deleteTask(List<BatchOperation> tasks);

	/**
	 * 获取任务
	 * 
	 * @param id
	 * @return
	 */
	Task readTask(long id);

	/**
	 * 查询任务
	 * 
	 * @param params
	 * @return
	 */
	List<Task> queryTasks(Map<String, Object> params);
	
	/**
	 * 分页任务查询
	 * @param params
	 * @param index
	 * @param size
	 * @return
	 */
	Paging queryTasks(Map<String, Object> params, int index, int size);

	/**
	 * 通知schedule立即执行
	 * 
	 * @param id
	 */
	void runTask(long id);

	/**
	 * 批量通知任务schedule立即执行指定任务
	 * 
	 * @param tasks
	 */
	BatchOperationResult runTask(List<BatchOperation> tasks);

	/**
	 * 终止任务
	 *
	 * @param id
	 */
	void suspendTask(long id);

	/**
	 * 批量终止任务
	 * 
	 * @param tasks
	 */
	BatchOperationResult suspendTask(List<BatchOperation> tasks);

	/**
	 * 更新任务为生效态
	 * 
	 * @param id
	 */
	void resumeTask(long id);

	/**
	 * 批量更新任务为生效态
	 * 
	 * @param tasks
	 */
	BatchOperationResult resumeTask(List<BatchOperation> tasks);

	/**
	 * 注册任务类型
	 * 
	 * @param type
	 */
	String addTaskType(TaskType type);

	/**
	 * 查询指定类别的任务类型
	 * 
	 * @param category
	 * @return
	 */
	List<TaskType> queryTaskTypeList(int category);

	/**
	 * 查看任务类型
	 * 
	 * @param name
	 * @return
	 */
	TaskType readTaskType(String name);

	/**
	 * 查询指定任务的所有结果
	 * 
	 * @param taskId
	 * @return
	 */
	List<TaskResult> queryTaskResultList(long taskId);
	
	
	/**
	 * 分页查询指定任务的结果
	 * 
	 * @param taskId
	 * @param pageIndex
	 * @param pageSize
	 * @return
	 */
	Paging queryTaskResultList(Long taskId, int pageIndex, int pageSize);

	/**
	 * 新增任务结果
	 * 
	 * @param result
	 * @return
	 */
	long addTaskResult(TaskResult result);

	/**
	 * 查看任务结果
	 * 
	 * @param id
	 * @return
	 */
	TaskResult readTaskResult(long id);

	/**
	 * 批量删除任务结果列表
	 * 
	 * @param id
	 * @param fileType
	 */
	BatchOperationResult deleteTaskResultList(List<BatchOperation> id, int fileType);

	/**
	 * 判断该名字是否已经存在
	 * 
	 * @param name
	 * @return
	 */
	Boolean nameIsExist(String name);

	/**
	 * 检查文件是否存在
	 * 
	 * @param fileType
	 * @param absPath
	 * @return
	 */
	Boolean checkFile(int fileType, String absPath);

	/**
	 * 检查文件大小
	 * 
	 * @param fileType
	 * @param absPath
	 * @return
	 */
	Boolean checkFileSize(int fileType, String absPath);

	/**
	 * 小型文件下载
	 * 
	 * @param fileType
	 * @param absPath
	 * @return
	 */
	byte[] downLoad(int fileType, String absPath);

	/**
	 * 大文件下载，按段返回文件内容
	 * 
	 * @param fileType
	 * @param absPath
	 * @return
	 */
	List<byte[]> downLoadLarge(int fileType, String absPath);

	/**
	 * 删除文件
	 * 
	 * @param fileType
	 * @param absPath
	 * @return
	 */
	BatchOperationResult deleteFile(int fileType, List<BatchOperation> absPath);
}
