/*
 * Remote interface through which a collector pushes batches of alarm entities, with one method per
 * alarm kind: database table, disk space, cycle, memory and dropped log. Each method takes the
 * whole batch as a list and declares RemoteException, as java.rmi requires for every method of a
 * Remote interface.
 */
package com.huawei.atic.rmi;

import com.hs.atic.collector.entity.alarm.CycleAlarmEntity;
import com.hs.atic.collector.entity.alarm.DbTableAlarmEntity;
import com.hs.atic.collector.entity.alarm.DiskSpaceAlarmEntity;
import com.hs.atic.collector.entity.alarm.DropLogAlarmEntity;
import com.hs.atic.collector.entity.alarm.MemoryAlarmEntity;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface SecneNotifyAlarmService extends Remote {

	public void notifyDbTableAlert(List<DbTableAlarmEntity> list)
			throws RemoteException;

	public void notifyDiskSpaceAlert(List<DiskSpaceAlarmEntity> list)
			throws RemoteException;

	public void notifyCycleAlert(List<CycleAlarmEntity> list)
			throws RemoteException;

	public void notifyMemoryAlert(List<MemoryAlarmEntity> list)
			throws RemoteException;

	public void notifyDropLogAlert(List<DropLogAlarmEntity> list)
			throws RemoteException;
}
