/*
 * Contract for alarm synchronization tasks: reading tasks of one sync type, keeping them in step
 * with managed objects by renaming or deleting them by moId, paging them by a condition map, batch
 * create, delete and start, and resetting sync status.
 */
package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.nem.fault.sdk.model.AlarmSyncTask;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;

import java.util.List;
import java.util.Map;

public interface IAlarmSyncService {
	List<AlarmSyncTask> readSyncTasks(FaultEnum.AlarmSyncType syncType);

	void updateTaskMoName(long moId, String moType, String moName);

	void deleteTaskByMoId(long moId);

	Paging querySyncTasks(Map<String, String> paraMap, int start, int num);

	BatchOperationResult deleteSyncTasks(List<BatchOperation> localeMap);

	BatchOperationResult createSyncTasks(List<BatchOperation> localeMap);

	BatchOperationResult startAlarmSyncTask(List<BatchOperation> localeMap);
	
	public void resetSynStatus();
}
