/*
 * Declares saving one task record and querying task records in five ways: all of them, one by task
 * id, by task id with a cleaning-device IP, by a single id string, and a Paging filtered by a
 * string map with page number and page size.
 */
package com.hs.atic.sdk.bis.unicom.service;

import com.hs.atic.sdk.bis.unicom.entity.TaskUnicomEntity;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

public interface TaskUnicomService {

	public void saveTaskUnicom(TaskUnicomEntity taskCloudUnicom);

	public List<TaskUnicomEntity> getTaskUnicom();

	public TaskUnicomEntity getTaskUnicomById(String taskId);

	public List<TaskUnicomEntity> getTaskByIdAndCleanEqIp(String taskId, String cleanEqIp);

	public List<TaskUnicomEntity> getTaskByCleanEqIp(String uniqueId);

	public Paging getTaskByPage(Map<String, String> data, int curPage, int totalamount);
}
