/*
 * Contract through which a job writes back a changed task and its result.
 */
package com.hs.lego.cbb.task.sdk.service;

import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskResult;

public interface ITaskJobService {
	void updateTask(Task task);
	
	void updateTaskResult(TaskResult result);
}
