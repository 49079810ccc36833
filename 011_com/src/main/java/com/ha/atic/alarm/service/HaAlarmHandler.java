/*
 * Builds alarm objects for high-availability events and hands each one to the injected alarm
 * service's queue. Switchover and deploy alarms use fixed alarm ids and parameters taken from the
 * arguments. Database alarms take their id, raise or clear flag and address from a string map.
 * Every alarm is attached to the managed object named "System" with id 1. A RuntimeException from
 * the queue call is caught and logged, so callers never see a failed enqueue. setAlarmService must
 * run before any alarm method.
 */
package com.ha.atic.alarm.service;

import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;
import com.huawei.atic.device.model.AticDevice;

import java.util.Map;

/**
 * 高可用告警bean
 *
 */
public class HaAlarmHandler{
	private static Log logger = LogFactory
			.getInstance(Module.ATIC_SYSTEM_COMMON);
	/**
	 * Injected through setAlarmService and shared by all three alarm methods; it stays null until
	 * that setter runs.
	 */
	private IAlarmService alarmService;

	
	/**
	 * Raises one switchover alarm whose parameters name the new active host and then the previous
	 * one.
	 */
	public void haSwitchAlarm(String preActiveIp, String currentActiveIp) {
		logger.info("enter HASwitchAlarm. preActiveIp="
				+ AticUtil.getcleanedMessage(preActiveIp)
				+ ", currentActiveIp=" + AticUtil.getcleanedMessage(currentActiveIp));
		AticAlarmObject alarmObject = new AticAlarmObject();

		// The order is positional: index 0 is the current active IP and index 1 the previous one.
		String[] alarm = new String[] { currentActiveIp, preActiveIp };
		alarmObject.setAlarmId("0x0000000803240807");
		alarmObject.setAlarmParam(alarm);
		alarmObject.setIsAlarm(true);
		alarmObject.setAlertTime(System.currentTimeMillis());
		alarmObject.setMoName("System");
		// Switchover and deploy alarms are reported against the loopback address, not against the
		// hosts named in the parameters.
		alarmObject.setMoIp("127.0.0.1");
		alarmObject.setMoId(1L);
		try{
			alarmService.callAlarmQueue(alarmObject);
		}catch(RuntimeException e){
			logger.error("generate alarm error, AlarmId:" + alarmObject.getAlarmId() + ", currentActiveIp:"
					+ currentActiveIp + ", preActiveIp:" + preActiveIp + ". Exception:" + e.getMessage());
		}
	}

	/**
	 * Queues one deploy alarm per map entry, so an empty map raises nothing. The try sits inside
	 * the loop, so a failed enqueue for one device is logged and the rest are still sent.
	 */
	public void haDeployAlarm(Map<AticDevice, String> param) {
		logger.info("enter haDeployAlarm . param : " + param);
		AticAlarmObject alarmObject = null;
		for (Map.Entry<AticDevice, String> entry : param.entrySet()) {
			AticDevice device = entry.getKey();
			String collectorIp = entry.getValue();
			alarmObject = new AticAlarmObject();			
			// The parameters are the device name, the device address and the collector IP mapped
			// to it, in that order.
			String[] alarm = new String[] { device.getName(), device.getIpAddress(), collectorIp };			
			alarmObject.setAlarmId("0x0000000803240808");
			alarmObject.setAlarmParam(alarm);
			alarmObject.setIsAlarm(true);
			alarmObject.setAlertTime(System.currentTimeMillis());
			alarmObject.setMoName("System");
			alarmObject.setMoIp("127.0.0.1");			
			alarmObject.setMoId(1L);
			try{
				alarmService.callAlarmQueue(alarmObject);
			}catch(RuntimeException e){
				logger.error("haDeployAlarm error. device : " + device +
						" collectorIp : " + collectorIp + ". " + e.getMessage());
			}
		}		
	}

	/**
	 * Uses map keys "ip", "alarmId" and "isAlarm". A missing "alarmId" becomes the text "null"
	 * through String.valueOf. A missing or non-"true" "isAlarm" parses to false, so the object is
	 * sent as a cleared alarm.
	 */
	public void haDatabaseHaAlarm(Map<String, String> map) {
		logger.info("enter haDatabaseHaAlarm. param : " + map);
		AticAlarmObject alarmObject = new AticAlarmObject();
		// CRITICAL severity is set only for this alarm type.
		alarmObject.setAlertLevel(FaultEnum.AlarmSeverity.CRITICAL);
		String[] alarmPara = new String[1];
		alarmPara[0] = map.get("ip");
		alarmObject.setAlarmParam(alarmPara);
		alarmObject.setAlertTime(System.currentTimeMillis());
		alarmObject.setAlarmId(String.valueOf(map.get("alarmId")));
		alarmObject.setIsAlarm(Boolean.parseBoolean(map.get("isAlarm")));
		alarmObject.setMoIp(map.get("ip"));
		alarmObject.setMoName("System");
		alarmObject.setMoId(1L);
		try{
		alarmService.callAlarmQueue(alarmObject);
		}catch(RuntimeException e){
			// Unlike the other two methods, this log line leaves out the exception message and the
			// parameters.
			logger.error("haDatabaseHaAlarm error.");
		}
	}

	public IAlarmService getAlarmService() {
		return alarmService;
	}

	public void setAlarmService(IAlarmService alarmService) {
		this.alarmService = alarmService;
	}
	
}
