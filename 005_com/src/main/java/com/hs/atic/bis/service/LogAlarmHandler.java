/*
 * Builds alarm objects and hands them to the alarm service. Each syslog anomaly-traffic record
 * becomes one alarm. Two further methods raise a major alarm for a device with parameters supplied
 * by the caller. For each anomaly record, assembleSyslogAbnormalInfo finds the protected zone of
 * the attacked IP and fills an eight-slot parameter array; generateSyslogAbnormalAlarm then reads
 * slot 6, the zone MO ID, to choose whether the zone or the device is the alarm object. Device and
 * zone details are looked up once and then kept in static maps shared by every instance. The
 * service fields are injected through setters.
 */
package com.hs.atic.bis.service;

import com.hs.atic.alarm.entity.AlarmDevInfo;
import com.hs.atic.alarm.entity.AlarmZoneInfo;
import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.syslog.entity.NfaAnomalyEntity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class LogAlarmHandler {
	
	/**
	 * Maps a zone ID to its zone name, type, MO ID and defend mode. Shared by all instances,
	 * filled only by getZoneFromCache and never cleared in this class.
	 */
	private static Map<Long, AlarmZoneInfo> zoneCache = new HashMap<Long, AlarmZoneInfo>();
	
	/**
	 * Maps a device IP to its device name and MO ID, filled only by getDeviceFromCache.
	 */
	private static Map<String, AlarmDevInfo> deviceCache = new HashMap<String, AlarmDevInfo>();

	protected final transient Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP);
    
	private IAlarmService alarmService;
	
    private IAticDeviceService aticDeviceService;
    
    private IZoneService zoneService;
    
    private IZoneDeviceService zoneDeviceService;

	private IZonePolicyApplyService zonePolicyApplyService;
	
	
	/**
	 * 根据设备IP从缓存中获取device实体
	 * @param deviceIp
	 * @return
	 */
	private AlarmDevInfo getDeviceFromCache(String deviceIp){
		// A hit returns the stored entry. On a miss the device is fetched by IP, and only a found
		// device is cached, so an unknown IP (or a null device service) yields null and is queried
		// again on every call.
		if(deviceCache.containsKey(deviceIp)){
			return deviceCache.get(deviceIp);
		}else{
			AticDevice device = null;
			if(null != aticDeviceService){
				device = aticDeviceService.getDeviceByIp(deviceIp);
			}
			if(null != device){
				AlarmDevInfo info = new AlarmDevInfo();
				info.setDevName(device.getName());
				info.setMoId(device.getMoId());
				deviceCache.put(deviceIp, info);
				return info;
			}else{
				return null;
			}
		}
	}
	
	
	
	/**
	 * 根据zoneId从缓存中获取zone实体
	 * @param zoneId
	 * @return
	 */
	private AlarmZoneInfo getZoneFromCache(long zoneId){
		// On a miss both the zone and its policy-apply record are queried. A zone with no
		// policy-apply record gets defend mode 0. A zone that is not found returns null and is not
		// cached.
		if(zoneCache.containsKey(zoneId)){
			return zoneCache.get(zoneId);
		}else{
			ZoneInfoForm form = zoneService.getZoneNOIpById(zoneId);
			if(null != form){
				AlarmZoneInfo info = new AlarmZoneInfo();
				info.setMoId(form.getMoId());
				info.setZoneType(form.getZoneType());
				info.setZoneName(form.getZoneDesc());
				
				ZonePolicyApplyForm applyForm = zonePolicyApplyService.queryByZoneId(zoneId);
				if(null == applyForm){
					info.setDefendMode(0);
				}else{
					info.setDefendMode(applyForm.getDefendMode());
				}
				zoneCache.put(zoneId, info);
				return info;
			}else{
				return null;
			}
		}
	}
	
	/**
	 * 封装Syslog异常流量告警信息
	 * @param entity
	 * @return
	 */
	private String[] assembleSyslogAbnormalInfo(NfaAnomalyEntity entity) {
        // Slots: 0 device IP, 1 zone name, 2 attacked IP, 3 attack type name, 4 threshold, 5
        // current value, 6 zone MO ID as text, 7 severity.
        String[] alarmParams = new String[8];
        String deviceIp = entity.getDevIp();
        String zoneName = "--";
        Map<String, String> queryMap = new HashMap<String, String>();
        // The zone query runs with user ID 1 and the admin flag set, filtered by the attacked IP,
        // and asks for page 0 with size 10.
        queryMap.put("currentUserId" , "1");
        queryMap.put("currentUserIsAdmin" , "true" );
        queryMap.put("queryIpAddress" , entity.getDstIp1() );//被攻击IP地址
        Paging result = zoneService.queryByPage(queryMap,0,10);
        List<ZoneInfoForm> zoneInfos = result.getData();
        Long zoneMoId = 0L; // 区域MOID
		// Only the first of up to 10 matching zones is used. With no match, the device's default
		// zone is tried; if there is none or it cannot be found, zone name stays "--" and MO ID
		// stays 0, so the alarm is raised on the device.
		if(!zoneInfos.isEmpty()){
		    ZoneInfoForm zoneInfo = zoneInfos.get(0);
		    zoneName = zoneInfo.getZoneDesc(); // 要保护的IP地址对应的防护区名称。
		    zoneMoId = zoneInfo.getMoId();
		}else{
			Long defaultZoneId = zoneDeviceService.getDefaultZoneIdByDevId(entity.getDeviceId());
			if(null != defaultZoneId){
				 AlarmZoneInfo zoneInfo = getZoneFromCache(defaultZoneId);
				 if(null == zoneInfo){
					 logger.error("zoneInfo is null");
				 }else{
					 zoneName = zoneInfo.getZoneName();
					 zoneMoId = zoneInfo.getMoId();
				 }
			}
		}
		// 被攻击IP
        String dstIp = entity.getDstIp1();
        // 攻击类型
        String attackType = entity.getSubType();
        // 阈值
        String threshold = entity.getThreshold() + entity.getUnit();
        // 当前值
        String current = entity.getCurrent() + entity.getUnit();
        
        alarmParams[0] = deviceIp;
        alarmParams[1] = zoneName;
        alarmParams[2] = dstIp;
        alarmParams[3] = attackType;
        // Translates a numeric attack-type code into its name: subType "7" yields "UDP Flood". A
        // code outside 1 to 12 leaves the raw subType in slot 3.
        Map<String,String> typeMap = new HashMap<String,String>();
        
        typeMap.put("1","SYN Flood");
        typeMap.put("2","SYN-ACK Flood");
        typeMap.put("3","FIN/RST Flood");
        typeMap.put("4","HTTP Flood");
        typeMap.put("5","New Connections Flood");
        typeMap.put("6","UDP Bandwidth Overflow");
        typeMap.put("7","UDP Flood");
        typeMap.put("8","TCP Flood");
        typeMap.put("9","ICMP Abnormal");
        typeMap.put("10","Fragment Flood");
        typeMap.put("11","DNS Flood");
        typeMap.put("12","SIP Flood");
        for (Map.Entry<String,String> typeEntry : typeMap.entrySet()) {
        	if (StringUtils.equals(typeEntry.getKey(),attackType)) {
        		alarmParams[3] = typeMap.get(typeEntry.getKey());
        		break;
        	}
        }
        
        
        alarmParams[4] = threshold;
        alarmParams[5] = current;
        alarmParams[6] = zoneMoId.toString();
        // A null or empty severity is reported as "--".
        if(null != entity.getSeverity() && !"".equals(entity.getSeverity())){
        	alarmParams[7] = entity.getSeverity();
        }else{
        	alarmParams[7] = "--";
        }
        return alarmParams;
    }
	
	/**
	 * 生成Syslog异常流量告警
	 * @param entity
	 * @return
	 */
	private AticAlarmObject generateSyslogAbnormalAlarm(NfaAnomalyEntity entity) {

    	AticAlarmObject alarmObject = new AticAlarmObject();
    	

        // The parameter array is built first because slot 6 decides below which object the alarm
        // is raised on.
        String[] param = assembleSyslogAbnormalInfo(entity);
        alarmObject.setAlarmId("0x0000000803240816");
        alarmObject.setAlarmParam(param);
        
    	// Status "Ongoing", ignoring case and surrounding spaces, sets isAlarm true; any other
    	// status sends the alarm with isAlarm false.
    	if(entity.getStatus().trim().equalsIgnoreCase("Ongoing")){
    		alarmObject.setIsAlarm(true);
    	}else{
    		alarmObject.setIsAlarm(false);
    	}
    	
    	alarmObject.setAlertLevel(FaultEnum.AlarmSeverity.getSeverity(3));

    	/**
    	 * 防护区MOID为0时，以设备作为告警对象；
    	 * 否则以防护区作为告警对象，设备MOID作为extendMoId。
    	 */
    	if("0".equals(param[6])){
    		String deviceName = "";
    		String devIp = entity.getDevIp();
    		AlarmDevInfo device = getDeviceFromCache(devIp);
    		if(null != device){
    			deviceName = device.getDevName();
    		}
    		alarmObject.setMoId(entity.getDeviceId());
    		alarmObject.setExtendMoId(Long.valueOf(param[6]));
    		alarmObject.setMoName(deviceName);
    		alarmObject.setMoIp(devIp);
    	}else{
    		// In the zone case the alarm carries the zone name from slot 1 and the attacked IP
    		// instead of the device IP.
    		alarmObject.setMoId(Long.valueOf(param[6]));
    		alarmObject.setExtendMoId(entity.getDeviceId());
    		alarmObject.setMoName(param[1]);
    		alarmObject.setMoIp(entity.getDstIp1());
    	}
    	
    	
    	// The record time is multiplied by 1000, matching the millisecond alert times that the
    	// device alarms below take from System.currentTimeMillis.
    	alarmObject.setAlertTime(entity.getAticTime()*1000L);

        return alarmObject;
    }
    
    /**
     * SYSLOG异常流量告警上报
     * @param nfaList
     */
    public void syslogAbnormalAlarm(List<NfaAnomalyEntity> nfaList){
    	// An empty list sends nothing. Otherwise every record becomes an alarm and all go to the
    	// alarm queue in a single call, so an exception while building any one alarm stops the
    	// whole batch from being sent.
    	if(!nfaList.isEmpty()){
    		List<AticAlarmObject> alarmObjectList = new ArrayList<AticAlarmObject>();
        	for(NfaAnomalyEntity entity : nfaList){
        		AticAlarmObject obj = generateSyslogAbnormalAlarm(entity);
        		alarmObjectList.add(obj);
        	}
        	if(!alarmObjectList.isEmpty()){
        		alarmService.callAlarmQueue(alarmObjectList);
        	}
    	}
    	
    }



    /**
     * Raises a major alarm stamped with the current time, using the caller's parameters. With a
     * null device the MO ID is 0 and no name or IP is set. Exceptions are logged and never reach
     * the caller: a failed enqueue logs only the cleaned device name, and any earlier failure logs
     * the exception message.
     */
    public void deviceSrcIpIsFull(AticDevice device, String[] param){
    	try{
    		AticAlarmObject alarmObject = new AticAlarmObject();
    		alarmObject.setAlarmId("0x0000000803240878");
        	alarmObject.setAlarmParam(param);
        	alarmObject.setAlertTime(System.currentTimeMillis());
        	alarmObject.setIsAlarm(true);
        	alarmObject.setAlertLevel(FaultEnum.AlarmSeverity.MAJOR);
        	if(null != device){
        		alarmObject.setMoId(device.getMoId());
        		alarmObject.setMoName(device.getName());
        		alarmObject.setMoIp(device.getIpAddress());
        	}else{
        		alarmObject.setMoId(0L);
        	}
    		try {
				alarmService.callAlarmQueue(alarmObject);
			} catch (Exception e) {
                logger.error("deviceSrcIpIsFull error:" + getcleanedMessage(null != device ? device.getName() : null));
			}
    	}catch(Exception e){
            logger.error("deviceSrcIpIsFull error. " + e.getMessage());
    	}
    }

    /**
     * Follows the same steps as deviceSrcIpIsFull; only the alarm ID and the log text differ.
     */
    public void deviceDstIpIsFull(AticDevice device, String[] param){
    	try{
    		AticAlarmObject alarmObject = new AticAlarmObject();
    		alarmObject.setAlarmId("0x0000000803240877");
        	alarmObject.setAlarmParam(param);
        	alarmObject.setAlertTime(System.currentTimeMillis());
        	alarmObject.setIsAlarm(true);
        	alarmObject.setAlertLevel(FaultEnum.AlarmSeverity.MAJOR);
        	if(null != device){
        		alarmObject.setMoId(device.getMoId());
        		alarmObject.setMoName(device.getName());
        		alarmObject.setMoIp(device.getIpAddress());
        	}else{
        		alarmObject.setMoId(0L);
        	}
    		try {
				alarmService.callAlarmQueue(alarmObject);
			} catch (Exception e) {
                logger.error("deviceDstIpIsFull error:" + getcleanedMessage(null != device ? device.getName() : null));
			}
    	}catch(Exception e){
            logger.error("deviceDstIpIsFull error. " + e.getMessage());
    	}
    }

    /**
     * 替换换行符，防止出现 Forging Log Entry Injection Vulnerability
     */
    private String getcleanedMessage(String message) {
        // Null becomes an empty string, and each CR and LF becomes '_'; for example, "fw1\r\nx"
        // gives "fw1__x", so a device name cannot start a new log line.
        if(message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');//可以根据需要，过滤掉其他特殊字符
        return message;
    }

    
    
    
	/**
     * getter method
     * @return the aticDeviceService
     */
	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}

	/**
     * setter method
     * @param aticDeviceService the aticDeviceService to set
     */
	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}


	/**
     * getter method
     * @return the zoneDeviceService
     */
	public IZoneDeviceService getZoneDeviceService() {
		return zoneDeviceService;
	}

	/**
     * setter method
     * @param zoneDeviceService the zoneDeviceService to set
     */
	public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
		this.zoneDeviceService = zoneDeviceService;
	}
	
	/**
     * setter method
     * @see IAlarmService
     * @param alarmService the alarmService to set
     */
	public void setAlarmService(IAlarmService alarmService) {
		this.alarmService = alarmService;
	}

    /**
     * zoneService, zoneDeviceService and zonePolicyApplyService are used without null checks in
     * the syslog path, and alarmService in every send, so they must be set before those methods
     * run. Only aticDeviceService is checked for null before use.
     */
    public void setZonePolicyApplyService(IZonePolicyApplyService zonePolicyApplyService) {
		this.zonePolicyApplyService = zonePolicyApplyService;
	}

	public void setZoneService(IZoneService zoneService) {
		this.zoneService = zoneService;
	}

	public IAlarmService getAlarmService() {
		return alarmService;
	}

	public IZonePolicyApplyService getZonePolicyApplyService() {
		return zonePolicyApplyService;
	}
    
    public IZoneService getZoneService() {
		return zoneService;
	}

}
