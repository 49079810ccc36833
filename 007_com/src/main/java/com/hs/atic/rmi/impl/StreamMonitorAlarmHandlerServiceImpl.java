/*
 * Receives batches of stream-monitor alarms over RMI and turns each entry into an AticAlarmObject
 * that it queues on the alarm service. For each entry it looks up the zone by id and builds a
 * parameter array of four fixed fields plus one measure per condition result. It then picks one of
 * two alarm ids by alarm type and passes the object to the alarm service. The zone service is
 * fetched from ServiceContext once per batch, and the alarm service once per entry; both are
 * stored in fields. Entries with a null type or no zone service are skipped, and a failure while
 * queuing one entry is logged without stopping the rest.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ConditionEvaluationResult;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.StreamMonitorAlarmHandlerService;
import com.hs.atic.rmi.StreamMonitorAlarmInfo;
import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

public class StreamMonitorAlarmHandlerServiceImpl extends UnicastRemoteObject
		implements StreamMonitorAlarmHandlerService {
	private static final long serialVersionUID = 3566870553198627944L;
	/**
	 * Alarm type value that selects the first of the two alarm ids; every other non-null type
	 * selects the second.
	 */
	private static final Integer MISSING_ALARM = 0;
	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_FAULT);
	private transient IAlarmService alarmService = null;
	private transient IZoneService zoneService = null;
	/**
	 * Exports the object on fixed port 16666 with the default RMI socket factories.
	 */
	protected StreamMonitorAlarmHandlerServiceImpl() throws RemoteException {
		super(16666);
	}
	
	/**
	 * Exports on the given port using the supplied client and server socket factories.
	 */
	public StreamMonitorAlarmHandlerServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf)
			throws RemoteException {
		super(port, csf, ssf);
	}

	@Override
	public void streamMonitorAlarm(List<StreamMonitorAlarmInfo> streamMonitorAlarmInfos) throws RemoteException {
		if (null != streamMonitorAlarmInfos) {
			// Looked up once for the whole batch; if it is null, every entry is skipped with a
			// warning.
			zoneService = ServiceContext.getInstance().getService("zoneService", IZoneService.class);
			for (StreamMonitorAlarmInfo streamMonitorAlarmInfo : streamMonitorAlarmInfos) {
				logger.info("streamMonitorAlarmInfo:" + streamMonitorAlarmInfo.toString());
				if (null == streamMonitorAlarmInfo.getAlarmType()) {
					logger.warn("stream monitor alarm type is null");
					continue;
				}
				if (null == zoneService) {
					logger.warn("zoneService is null");
					continue;
				}
				ZoneInfoForm zoneinfo = zoneService.getZoneNOIpById(streamMonitorAlarmInfo.getZoneId());
				AticAlarmObject alarmObject = new AticAlarmObject();
				// Length is 4 plus the number of condition results, e.g. three results give length
				// 7 with measures at indexes 4 to 6; a null result list gives length 4.
				String [] alarmParam = new String[4 + (null != streamMonitorAlarmInfo.getConEvaluationResult()
						? streamMonitorAlarmInfo.getConEvaluationResult().size() : 0)];
				// Parameters and object fields are filled only when the zone lookup returns a
				// form.
				if (null != zoneinfo) {
					alarmParam[0] = streamMonitorAlarmInfo.getDefendIp();
					alarmParam[1] = zoneinfo.getZoneName();
					alarmParam[2] = streamMonitorAlarmInfo.getDeviceIp();
					alarmParam[3] = streamMonitorAlarmInfo.getRuleName();
					List<ConditionEvaluationResult> results = streamMonitorAlarmInfo.getConEvaluationResult();
					if (null != results) {
						for(int i = 0; i < results.size(); i++) {
							ConditionEvaluationResult result = results.get(i);
							// A null or empty measure is shown as "--" so every measure slot holds
							// text.
							alarmParam[4 + i] = (null != result.getMeasure() && !result.getMeasure().isEmpty())?result.getMeasure():"--";
						}
					}
					// Compares by value through equals, so a type of 0 selects this id.
					if (MISSING_ALARM.equals(streamMonitorAlarmInfo.getAlarmType())) {
						alarmObject.setAlarmId("0x0000000803240840");
					} else {
						alarmObject.setAlarmId("0x0000000803240839");
					}
					alarmObject.setIsAlarm(true);
					alarmObject.setMoId(streamMonitorAlarmInfo.getZoneId());
					alarmObject.setMoName(zoneinfo.getZoneName());
					alarmObject.setMoIp(streamMonitorAlarmInfo.getDefendIp());
					alarmObject.setAlertTime(System.currentTimeMillis());
					alarmObject.setAlarmParam(alarmParam);
				}
				// Runs whether or not the zone form was found above.
				try {
					alarmService = ServiceContext.getInstance().getService("alarmService", IAlarmService.class);
					alarmService.callAlarmQueue(alarmObject);
				} catch (Exception e) {
					// Logged and swallowed so one failing entry does not stop the remaining
					// entries or reach the RMI caller.
					logger.error("stream monitor alarm error, ruleName=" + streamMonitorAlarmInfo.getRuleName() + " , alarm type = " + streamMonitorAlarmInfo.getAlarmType() + ". " +e.getMessage());
				}
			}
		} else {
			logger.warn("stream monitor alarm is null");
		}
	}
}
