/*
 * Writes task and result changes through two DAOs supplied by setters. Each method checks its DAO
 * for null and silently drops the call if the matching setter was never invoked. updateTaskResult
 * stores the result through addTaskResult.
 */
package com.hs.lego.cbb.task.service;

import com.hs.lego.cbb.task.dao.ITaskDAO;
import com.hs.lego.cbb.task.dao.ITaskResultDAO;
import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskResult;
import com.hs.lego.cbb.task.sdk.service.ITaskJobService;

public class TaskJobServiceImpl implements ITaskJobService {
	ITaskDAO taskDao;
	ITaskResultDAO taskResultDao;

	@Override
	public void updateTask(Task task) {
		if (null != taskDao) {
			taskDao.updateTask(task);
		}
	}

	@Override
	public void updateTaskResult(TaskResult result) {
		if (null != taskResultDao) {
			taskResultDao.addTaskResult(result);
		}
	}

	public void setTaskDao(ITaskDAO dao) {
		this.taskDao = dao;
	}

	public void setTaskResultDao(ITaskResultDAO dao) {
		this.taskResultDao = dao;
	}
}
