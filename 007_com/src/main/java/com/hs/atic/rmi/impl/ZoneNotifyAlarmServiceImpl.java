/*
 * Receives alarm batches from collectors over RMI and forwards them to a shared
 * ZoneAlarmEntityBuffer. Each notify method follows the same pattern. A null or empty list is
 * ignored with an info log, and a list longer than 10000 entries is rejected whole. Some methods
 * then log every entry. The whole list is handed to the matching add method of the buffer, and any
 * exception is logged instead of reaching the caller. The buffer comes from the collector RMI
 * proxy in the public constructor or from the setter. The protected constructor leaves it null, so
 * a buffer must be set before notify calls; otherwise each add fails and is only logged.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.alarm.entity.ZoneAlarmEntityBuffer;
import com.hs.atic.bis.service.IZoneCollectorRmiProxyService;
import com.hs.atic.collector.entity.alarm.DynBlistAlarmEntity;
import com.hs.atic.collector.entity.alarm.IPReputationEntity;
import com.hs.atic.collector.entity.alarm.IpAlarmEntity;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.ZoneNotifyAlarmService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

/**
 * <pre>
 * 描述: 采集器告警信息通知接口 实现类
 * </pre>
 */
public class ZoneNotifyAlarmServiceImpl extends UnicastRemoteObject
		implements ZoneNotifyAlarmService {

	private static final long serialVersionUID = 7311956924104990848L;
	/**
	 * Single sink shared by all five alarm kinds; transient, so it is not part of the serialized
	 * remote object.
	 */
	transient ZoneAlarmEntityBuffer buffer;
	private transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	
	/**
	 * Relies on the implicit super constructor, which exports on an anonymous port, and does not
	 * set the buffer.
	 */
	protected ZoneNotifyAlarmServiceImpl() throws RemoteException {
	}

	public ZoneNotifyAlarmServiceImpl(
			int port,
			ClientSocketFactory csf,
			ServerSocketFactory ssf)
			throws RemoteException {
		super(port, csf, ssf);
		// The buffer is taken once at construction; setBuffer is the only way to replace it
		// afterwards.
		IZoneCollectorRmiProxyService proxyService = ZoneReferUtil.getZoneCollectorRmiProxyService();
		buffer = proxyService.getAlarmEntityBuffer();
	}

	public ZoneAlarmEntityBuffer getBuffer() {
		return buffer;
	}

	public void setBuffer(ZoneAlarmEntityBuffer buffer) {
		this.buffer = buffer;
	}

	@Override
	public void notifyAlert(List<IpAlarmEntity> alertList) throws RemoteException {
		if (null != alertList && !alertList.isEmpty()) {
			logger.info("notifyAlert data size : " + alertList.size());
			// The cap is checked after the size is logged; e.g. 10001 entries produce two info
			// logs and nothing is buffered.
			if (alertList.size() > 10000) {
				logger.info("notifyAlert data size to long");
				return;
			}
			try {
				// The whole list goes to the buffer in one call, without per-entry logging.
				buffer.addZoneAlarmList(alertList);
			} catch (Exception e) {
				logger.error("notifyAlert error." + e.getMessage());
			}
		} else {
			logger.info("notifyAlert alertList is null");
		}
	}

	@Override
	public void notifyBlackholeAlert(List<IpAlarmEntity> alarmList)
			throws RemoteException {
		if (null != alarmList && !alarmList.isEmpty()) {
			logger.info("notifyBlackholeAlert data size : " + alarmList.size());
			if (alarmList.size() > 10000) {
				logger.info("notifyBlackholeAlert data size to long");
				return;
			}
			// Each entry is logged separately before buffering, so a batch near the cap writes up
			// to 10000 log lines.
			for (IpAlarmEntity alarm : alarmList) {
				logger.info("notify blackhole alert:" + alarm.toString());
			}
			try {
				// Blackhole alarms use their own add method, separate from plain alerts and divert
				// alarms.
				buffer.addZoneBlackholeAlarmList(alarmList);
			} catch (Exception e) {
				logger.error("notifyBlackholeAlert error." + e.getMessage());
			}
		} else {
			logger.info("notifyBlackholeAlert alertList is null");
		}
		
	}

	@Override
	public void notifyDivertAlert(List<IpAlarmEntity> alarmList)
			throws RemoteException {
		if (null != alarmList && !alarmList.isEmpty()) {
			logger.info("notifyDivertAlert data size : " + alarmList.size());
			if (alarmList.size() > 10000) {
				logger.info("notifyDivertAlert data size to long");
				return;
			}
			// Same per-entry logging and cap as the blackhole path, but the entries go to the
			// divert list.
			for (IpAlarmEntity alarm : alarmList) {
				logger.info("notify divert alert:" + alarm.toString());
			}
			try {
				buffer.addZoneDivertAlarmList(alarmList);
			} catch (Exception e) {
				logger.error("notifyDivertAlert error. " + e.getMessage());
			}
		} else {
			logger.info("notifyDivertAlert alertList is null");
		}
	}
	
	@Override
	public void notifyBlacklist(List<DynBlistAlarmEntity> dynAlarm)
			throws RemoteException {
		if (null != dynAlarm && !dynAlarm.isEmpty()) {
			logger.info("notifyBlacklist data size : " + dynAlarm.size());
			// Dynamic blacklist entries are counted but not logged one by one.
			if (dynAlarm.size() > 10000) {
				logger.info("notifyBlacklist data size to long");
				return;
			}
			try {
				// Exceptions are logged under the label notifyManuleBlist rather than this
				// method's name.
				buffer.addDynBlackList(dynAlarm);
			} catch (Exception e) {
				logger.error("notifyManuleBlist : " + e.getMessage());
			}
		} else {
			logger.info("notifyBlacklist dynAlarm is null");
		}
		
	}
	@Override
	public void notifyIpreputation(List<IPReputationEntity> ipReputationEntitys)
			throws RemoteException {
		if (null != ipReputationEntitys && !ipReputationEntitys.isEmpty()) {
			logger.info("notifyIpreputation data size : " + ipReputationEntitys.size());
			if (ipReputationEntitys.size() > 10000) {
				logger.info("notifyIpreputation data size to long");
				return;
			}
			// Every reputation entry is logged before the list is buffered.
			for (IPReputationEntity entity : ipReputationEntitys) {
				logger.info("notify Ipreputation:" + entity.toString());
			}
			try {
				// A failure here is logged and the RMI call still returns normally.
				buffer.addIpreputationList(ipReputationEntitys);
			} catch (Exception e) {
				logger.error("notifyIpreputation error." + e.getMessage());
			}
		} else {
			logger.info("notifyIpreputation ipReputationEntitys is null");
		}
	}
}
