/*
 * Receives alarm batches over RMI and adds them to a SecneAlarmEntryBuffer obtained from the
 * collector proxy service at construction. Each notify method follows the same steps: return on a
 * null or empty list, reject a list of more than 10000 entries, otherwise add the list to the
 * buffer. Any exception from the buffer is logged and swallowed, so the remote caller gets a
 * normal return. The object is exported on the given port with the supplied socket factories when
 * it is constructed.
 */
package com.huawei.atic.rmi.impl;

import com.hs.atic.collector.entity.alarm.CycleAlarmEntity;
import com.hs.atic.collector.entity.alarm.DbTableAlarmEntity;
import com.hs.atic.collector.entity.alarm.DiskSpaceAlarmEntity;
import com.hs.atic.collector.entity.alarm.DropLogAlarmEntity;
import com.hs.atic.collector.entity.alarm.MemoryAlarmEntity;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.alarm.service.ISecneCollectorRmiProxyService;
import com.huawei.atic.alarm.service.SecneAlarmEntryBuffer;
import com.huawei.atic.rmi.SecneNotifyAlarmService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

public class SecneNotifyAlarmServiceImpl extends UnicastRemoteObject
		implements SecneNotifyAlarmService {

	private static final long serialVersionUID = -219114081575005914L;
	/**
	 * Transient, so it is left out of the serialized form; only the public constructor assigns it.
	 */
	transient SecneAlarmEntryBuffer buffer;
	private transient Log logger = LogFactory
			.getInstance(Module.ATIC_CBB_SECNE);

	/**
	 * Exports with the default port and socket factories and leaves buffer null, so a notify call
	 * on such an instance reaches its catch block and only logs an error.
	 */
	protected SecneNotifyAlarmServiceImpl() throws RemoteException {
		super();
	}

	public SecneNotifyAlarmServiceImpl(int port,
			ClientSocketFactory clientSocketFactory,
			ServerSocketFactory serverSocketFactroy) throws RemoteException {
		// The superclass constructor exports this object for remote calls on port with the two
		// factories; it must come first, so the buffer is fetched afterwards.
		super(port, clientSocketFactory, serverSocketFactroy);
		// Looks the proxy service up by bean name and type; the buffer it returns receives every
		// accepted batch from all five notify methods.
		ISecneCollectorRmiProxyService proxyService = ServiceContext
				.getInstance().getService("secneCollectorRmiProxyService",
						ISecneCollectorRmiProxyService.class);
		buffer = proxyService.getAlarmEntityBuffer();
	}

	@Override
	public void notifyDbTableAlert(List<DbTableAlarmEntity> dbTableAlarmEntity)
			throws RemoteException {
		// Null and empty lists are handled alike: the call logs and returns without touching the
		// buffer.
		if (null == dbTableAlarmEntity || dbTableAlarmEntity.isEmpty()) {
			logger.info("notifyDbTableAlert dbTableAlarmEntity is null");
			return;
		}
		logger.info("notifyDbTableAlert data size : "
				+ dbTableAlarmEntity.size());
		// The cap is strict: a list of 10000 entries is accepted, while one of 10001 is dropped
		// whole, with nothing buffered and no error returned to the caller.
		if (dbTableAlarmEntity.size() > 10000) {
			logger.info("notifyDbTableAlert data size to long");
			return;
		}
		// The exception is logged with its message only and not rethrown, so a buffer failure
		// never reaches the remote caller.
		try {
			buffer.addDbTableAlarmList(dbTableAlarmEntity);
		} catch (Exception e) {
			logger.error("notifyDbTableAlert error!" + e.getMessage());
		}
	}

	@Override
	public void notifyDiskSpaceAlert(
			List<DiskSpaceAlarmEntity> diskSpaceAlarmEntity)
			throws RemoteException {
		if (null == diskSpaceAlarmEntity || diskSpaceAlarmEntity.isEmpty()) {
			logger.info("notifyDiskSpaceAlert diskSpaceAlarmEntity is null");
			return;
		}
		logger.info("notifyDiskSpaceAlert data size : "
				+ diskSpaceAlarmEntity.size());
		// Same strict 10000-entry cap as the other notify methods; larger batches are dropped
		// entirely.
		if (diskSpaceAlarmEntity.size() > 10000) {
			logger.info("notifyDiskSpaceAlert data size to long");
			return;
		}
		try {
			buffer.addDiskSpaceAlarmList(diskSpaceAlarmEntity);
		} catch (Exception e) {
			logger.error("notifyDiskSpaceAlert error!" + e.getMessage());
		}
	}

	@Override
	public void notifyCycleAlert(List<CycleAlarmEntity> cycleAlarmEntity)
			throws RemoteException {
		if (null == cycleAlarmEntity || cycleAlarmEntity.isEmpty()) {
			logger.info("notifyCycleAlert cycleAlarmEntity is null");
			return;
		}
		logger.info("cycleSpaceAlert data size : " + cycleAlarmEntity.size());
		// Same cap; the log text here says cycleSpaceAlert and cycleAlert, so search the logs for
		// those words when tracing cycle alarms.
		if (cycleAlarmEntity.size() > 10000) {
			logger.info("cycleAlert data size to long");
			return;
		}
		try {
			buffer.addCycleAlarmList(cycleAlarmEntity);
		} catch (Exception e) {
			logger.error("notifyCycleAlert error!" + e.getMessage());
		}
	}

	@Override
	public void notifyMemoryAlert(List<MemoryAlarmEntity> memoryAlarmEntity)
			throws RemoteException {
		if (null == memoryAlarmEntity || memoryAlarmEntity.isEmpty()) {
			logger.info("notifyMemoryAlert memoryAlarmEntity is null");
			return;
		}
		logger.info("notifyMemoryAlert data size : "
				+ memoryAlarmEntity.size());
		// Same strict 10000-entry cap; an oversized memory batch is logged and discarded.
		if (memoryAlarmEntity.size() > 10000) {
			logger.info("notifyMemoryAlert data size to long");
			return;
		}
		try {
			buffer.addMemoryAlarmList(memoryAlarmEntity);
		} catch (Exception e) {
			logger.error("notifyMemoryAlert error!" + e.getMessage());
		}
	}

	@Override
	public void notifyDropLogAlert(List<DropLogAlarmEntity> dropLogAlarmEntity)
			throws RemoteException {
		if (null == dropLogAlarmEntity || dropLogAlarmEntity.isEmpty()) {
			logger.info("notifyDropLogAlert dropLogAlarmEntity is null");
			return;
		}
		// The log lines in this method use the notifyMemoryAlert wording, so drop-log batches
		// appear in the logs under that name.
		logger.info("notifyMemoryAlert data size : "
				+ dropLogAlarmEntity.size());
		if (dropLogAlarmEntity.size() > 10000) {
			logger.info("notifyMemoryAlert data size to long");
			return;
		}
		try {
			buffer.addDropLogAlarmList(dropLogAlarmEntity);
		} catch (Exception e) {
			logger.error("notifyMemoryAlert error!" + e.getMessage());
		}
	}
}
