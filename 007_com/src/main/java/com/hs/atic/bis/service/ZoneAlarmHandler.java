/*
 * Turns collected alarm records into AticAlarmObject batches and queues them on the alarm service.
 * It handles five kinds of input: IP flow abnormalities, zone diversion, zone blackhole, syslog
 * anomalies and dynamic blacklist entries. For IP records it also builds IpStateData with a chosen
 * policy code and hands the list to the divert or blackhole scheduler. Zone and device details are
 * looked up through static maps shared by every instance, and those maps are emptied only when
 * clearCache runs after the 30 second interval. Services are injected through setters, and the
 * buffer that receives alert type 78 entries must be set before any IP path meets such an entry.
 */
package com.hs.atic.bis.service;

import com.hs.atic.alarm.entity.AlarmDevInfo;
import com.hs.atic.alarm.entity.AlarmZoneInfo;
import com.hs.atic.alarm.entity.ZoneAlarmEntityBuffer;
import com.hs.atic.collector.entity.alarm.AbnormalAlarmEntity;
import com.hs.atic.collector.entity.alarm.DynBlistAlarmEntity;
import com.hs.atic.collector.entity.alarm.IpAlarmEntity;
import com.hs.atic.rmi.IpStateData;
import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.syslog.entity.NfaAnomalyEntity;
import com.hs.atic.util.AticConstants;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.fault.sdk.service.PageSizeConfigService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IVpnDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.collector.service.dao.CollectorDao;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IDelBlackholeScheduler;
import com.huawei.atic.policy.third.service.IDelDivertScheduler;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds the injected services plus the lookup caches that every alarm path uses to fill in the
 * names and managed object ids of zones and devices.
 */
public class ZoneAlarmHandler {
	
	//黑名单和一些安全基线的值
	public static final int BLACK_LIST_ATTACKTYPE_OF_HTTP_FLOOD 		 = 3;
	/**
	 * Each BLACK_LIST and DDOS_BLACKLIST code here is one case in getBlackType, which maps it to a
	 * display label; any blacklist type not listed gives an empty label.
	 */
	public static final int BLACK_LIST_ATTACKTYPE_OF_URL_MONITOR 		 = 4;
	public static final int BLACK_LIST_ATTACKTYPE_OF_TCP_CONNECTION_FLOOD 		 = 5;
	public static final int BLACK_LIST_ATTACKTYPE_OF_SLOW_ATTACK        = 6;
	public static final int BLACK_LIST_ATTACKTYPE_OF_HTTPS_FLOOD        = 7;
	public static final int BLACK_LIST_ATTACKTYPE_OF_HOST_FILTER        = 12;
	public static final int BLACK_LIST_ATTACKTYPE_OF_FINGER_SHOOT       = 14;
	public static final int DDOS_BLACKLIST_SLOW_HTTP         			 = 15;
    public static final int DDOS_BLACKLIST_MALWARE         				 = 16;
    public static final int DDOS_BLACKLIST_HTTP_FILTER_AUTOADD           = 17;
	public static final int BLACK_LIST_ATTACKTYPE_HTTPS_ERROR_CODE_CHECK = 21;
	public static final int BLACK_LIST_ATTACKTYPE_HTTPS_FINGERPRINT      = 22;
	public static final int BLACK_LIST_ATTACKTYPE_TLS_CON                = 26;
	
    public static final int DEFEND_SCPOE_1          = 1;
    public static final int DEFEND_SCPOE_2          = 2;
    public static final int DEFEND_SCPOE_3          = 3;
    public static final int DEFEND_SCPOE_4          = 4;
    
    // http flood 攻击
    public static final int HTTP_FLOOD 			    = 27;       
	
	/**
	 * Interval in milliseconds (30 * 1000 = 30000) that clearCache compares against the time
	 * elapsed since the last clear.
	 */
	private static final int CLEARCACHEINTERVAL = 30 * 1000;
	
	/**
	 * Static, so it is shared by all instances; keyed by zone id. Entries are built from the zone
	 * form and the policy apply form and stay until clearCache empties the map.
	 */
	private static Map<Long, AlarmZoneInfo> zoneCache = new HashMap<Long, AlarmZoneInfo>();
	/**
	 * Static, keyed by device IP. Only devices that were found are stored, so an unknown IP hits
	 * the device service again on every lookup.
	 */
	private static Map<String, AlarmDevInfo> deviceCache = new HashMap<String, AlarmDevInfo>(); 
	/**
	 * Per-instance start of the current cache period, set when the object is created, even though
	 * the maps it governs are static.
	 */
	private long clearcachetime = System.currentTimeMillis();

	private ICommonUtilService commonUtilService;
	
	private IAlarmService alarmService;
	
	private IAticDeviceService aticDeviceService;
	
	private IFilterService filterService;
	
	private IZoneService zoneService;	
	
	private IZoneDeviceService zoneDeviceService;
	
	private IZonePolicyApplyService zonePolicyApplyService;
	
	private CollectorDao collectorDao;
	
	private IDelDivertScheduler delDivertScheduler;
	
	private IDelBlackholeScheduler delBlackholeScheduler;
	
	private PageSizeConfigService pageSizeConfigService;
	
	private INpFilterService npFilterService;
	
	/**
	 * Emptied at the end of every blackListAlarm call.
	 */
	private static Map<Long, String> blackListRecords = new HashMap<Long, String>();
	
	/**
	 * Read and written only through its getter and setter here.
	 */
	private int defaultUnBolockTime = 0; 
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /**
     * Receives each alert type 78 sub-alarm from the three IP alarm paths; a null value there
     * throws NullPointerException as soon as such an entry appears.
     */
    private ZoneAlarmEntityBuffer zoneAlarmbuffer;
		
	/**
	 * 每30秒清空一次缓存
	 */
	public void clearCache() {
		// Strict comparison: if the last clear was at t=0, a call at t=30000 does nothing and a
		// call at t=30001 clears. Nothing expires unless some caller invokes this method.
		if(System.currentTimeMillis() - clearcachetime > CLEARCACHEINTERVAL) {
			zoneCache.clear();
			deviceCache.clear();
			clearcachetime = System.currentTimeMillis();
		}
	}
	
	/**
	 * On a miss it asks aticDeviceService, when that is set, and copies only the name and moId
	 * into a new AlarmDevInfo. A null result is returned but not cached, and a missing service
	 * also gives null.
	 */
	private AlarmDevInfo getDeviceFromCache(String deviceIp) {		
		 if(deviceCache.containsKey(deviceIp)) {
			 return deviceCache.get(deviceIp);
		 } else {			 
			 AticDevice device = null;
			 if(null != aticDeviceService) {			
				device = aticDeviceService.getDeviceByIp(deviceIp);
			 }
			 if(null != device) {
				 AlarmDevInfo info = new AlarmDevInfo();
				 info.setDevName(device.getName());
				 info.setMoId(device.getMoId());
				 deviceCache.put(deviceIp, info);
				 return info;
			 } else {
				 return null;
			 }
		 }
	}
	
	/**
	 * zoneService is called without a null check, so it must be injected first. The zone name is
	 * taken from the zone description. A zone without an apply form gets defend mode 0, which
	 * getDefendModeResource renders as the auto resource. An unknown zone returns null and is not
	 * cached.
	 */
	private AlarmZoneInfo getZoneFromCache(long zoneId) {
		if(zoneCache.containsKey(zoneId)) {
			 return zoneCache.get(zoneId);
		 } else {
			 ZoneInfoForm form = zoneService.getZoneNOIpById(zoneId);
			 if(null != form ) {
				 AlarmZoneInfo info = new AlarmZoneInfo();
				 info.setMoId(form.getMoId());
				 info.setZoneType(form.getZoneType());
				 info.setZoneName(form.getZoneDesc());
				 ZonePolicyApplyForm applyForm = zonePolicyApplyService.queryByZoneId(zoneId);
				 if(null == applyForm) {
					 info.setDefendMode(0);
				 } else {
					 info.setDefendMode(applyForm.getDefendMode());
				 }
				 zoneCache.put(zoneId, info);
				 return info;
			 } else {
				 return null;
			 }
		 }
	}
	
	/**
	 * 流量异常告警
	 * @param alertList
	 */
	public void abnormalAlarm(List<IpAlarmEntity> alertList) {
	    // An empty list returns before any work; a null list would throw here.
	    if (alertList.isEmpty()) {
	        return;
	    }
	    List<IpStateData> ipStateDataList = new ArrayList<IpStateData>();
	    IpStateData ipStateData = null;
	    List<AticAlarmObject> alarmObjectList = new ArrayList<AticAlarmObject>();
	    for (IpAlarmEntity alarmEntity : alertList) {
	        // Alarming entries have their sub-alarm list pruned in place, which changes the
	        // caller's object. The loop walks backwards so a removal does not shift indexes it has
	        // yet to visit. assembleAbnormalAlarmInfo later reads the pruned list, so only raised
	        // sub-alarms become alarm parameters.
	        if (alarmEntity.isIsAlarm()) {
	        	List<AbnormalAlarmEntity> abnolmalList = alarmEntity.getAbnolmalList();
	        	for (int i = abnolmalList.size() - 1; i >=0; i--) {
	        		AbnormalAlarmEntity abnormalEntity = abnolmalList.get(i);
	        		if (!abnormalEntity.isAlarm()) {
	        			abnolmalList.remove(i);
	                }
	        		//告警类型78的告警放入高级告警缓存
	        		if(abnormalEntity.getAlertTypeValue() == 78){
	        			// Each type 78 entity goes to the buffer as its own one-element list. The
	        			// check runs after the removal step, so a type 78 entry that was just
	        			// removed for not alarming is still buffered.
	        			List<AbnormalAlarmEntity> alarmList = new ArrayList<AbnormalAlarmEntity>();
	        			alarmList.add(abnormalEntity);
	        			this.zoneAlarmbuffer.addAdvancedAlarmList(alarmList);
	        		}
				}
	        } else {
	            // In this method only cleared (non-alarming) entries produce IpStateData for the
	            // divert scheduler. Because of the direction rules in generateIpStateData, these
	            // normally carry policy 9 or 98.
	            ipStateData = generateIpStateData(alarmEntity);
	            ipStateDataList.add(ipStateData);
	            logger.info("divert ipStateData :" + ipStateData.toString());
	        }
	        // Every entry, raised or cleared, yields an alarm object, so clears are also reported
	        // to the alarm queue.
	        AticAlarmObject alarmObject = generateAbnormalAlarm(alarmEntity);
	        alarmObjectList.add(alarmObject);
	    }
	    if (!ipStateDataList.isEmpty()) {
	        // Resolved lazily through the getter, so the scheduler does not need to be injected.
	        delDivertScheduler = getDelDivertScheduler();
	        delDivertScheduler.addIpStateData(ipStateDataList);
	    }
	    if (!alarmObjectList.isEmpty()) {
	        // All alarm objects of the batch go out in a single call.
	        alarmService.callAlarmQueue(alarmObjectList);
	    }
	}
	
	/**
	 * Same pruning and type 78 handling as abnormalAlarm. The difference is that every entry,
	 * alarming or not, gets IpStateData, and only the entries with a non-zero policy reach the
	 * divert scheduler.
	 */
	public void zoneDivertAlarm(List<IpAlarmEntity> alertList) {
        if (alertList.isEmpty()) {
            return;
        }
        List<IpStateData> ipStateDataList = new ArrayList<IpStateData>();
        IpStateData ipStateData = null;
        List<AticAlarmObject> alarmObjectList = new ArrayList<AticAlarmObject>();
        for (IpAlarmEntity alarmEntity : alertList) {
            if (alarmEntity.isIsAlarm()) {
            	List<AbnormalAlarmEntity> abnolmalList = alarmEntity.getAbnolmalList();
	        	for (int i = abnolmalList.size() - 1; i >=0; i--) {
	        		AbnormalAlarmEntity abnormalEntity = abnolmalList.get(i);
	        		if (!abnormalEntity.isAlarm()) {
	        			abnolmalList.remove(i);
	                }
	        		//告警类型78的告警放入高级告警缓存
	        		if(abnormalEntity.getAlertTypeValue() == 78){
	        			List<AbnormalAlarmEntity> alarmList = new ArrayList<AbnormalAlarmEntity>();
	        			alarmList.add(abnormalEntity);
	        			this.zoneAlarmbuffer.addAdvancedAlarmList(alarmList);
	        		}
				}
            }
            ipStateData = generateIpStateData(alarmEntity);
            logger.info("divert ipStateData :" + ipStateData.toString());
            // Policy 0 comes from an alarming entry whose IP is already blacked. Such entries
            // still produce an alarm object but send nothing to the scheduler.
            if (ipStateData.getPolicy() != 0) {
            	ipStateDataList.add(ipStateData);
            }
            AticAlarmObject alarmObject = generateAbnormalAlarm(alarmEntity);
            alarmObjectList.add(alarmObject);
        }
        if (!ipStateDataList.isEmpty()) {
            delDivertScheduler = getDelDivertScheduler();
            delDivertScheduler.addIpStateData(ipStateDataList);
        }
        if (!alarmObjectList.isEmpty()) {
            alarmService.callAlarmQueue(alarmObjectList);
        }
    }
	
	/**
	 * Mirrors zoneDivertAlarm, but the non-zero-policy IpStateData list goes to the blackhole
	 * scheduler instead of the divert scheduler.
	 */
	public void zoneBlackholeAlarm(List<IpAlarmEntity> alertList) {
        if (alertList.isEmpty()) {
            return;
        }
        List<IpStateData> blackholeDataList = new ArrayList<IpStateData>();
        IpStateData ipStateData = null;
        List<AticAlarmObject> alarmObjectList = new ArrayList<AticAlarmObject>();
        for (IpAlarmEntity alarmEntity : alertList) {
        	if (alarmEntity.isIsAlarm()) {
        		List<AbnormalAlarmEntity> abnolmalList = alarmEntity.getAbnolmalList();
	        	for (int i = abnolmalList.size() - 1; i >=0; i--) {
	        		AbnormalAlarmEntity abnormalEntity = abnolmalList.get(i);
	        		if (!abnormalEntity.isAlarm()) {
	        			abnolmalList.remove(i);
	                }
	        		//告警类型78的告警放入高级告警缓存
	        		if(abnormalEntity.getAlertTypeValue() == 78){
	        			List<AbnormalAlarmEntity> alarmList = new ArrayList<AbnormalAlarmEntity>();
	        			alarmList.add(abnormalEntity);
	        			this.zoneAlarmbuffer.addAdvancedAlarmList(alarmList);
	        		}
				}
            }
            ipStateData = generateIpStateData(alarmEntity);
            logger.info("blackhole ipStateData :" + ipStateData.toString());
            if (ipStateData.getPolicy() != 0) {
            	blackholeDataList.add(ipStateData);
            }            
            AticAlarmObject alarmObject = generateAbnormalAlarm(alarmEntity);
            alarmObjectList.add(alarmObject);
        }
        if (!blackholeDataList.isEmpty()) {
            delBlackholeScheduler = getDelBlackholeScheduler();
            delBlackholeScheduler.addIpStateData(blackholeDataList);
        }
        if (!alarmObjectList.isEmpty()) {
            alarmService.callAlarmQueue(alarmObjectList);
        }
    }
	
	/**
	 * Policy choice: a cleared entry with direction 1 gets 9, and a cleared entry with direction 2
	 * gets 98. Everything else, meaning alarming entries and cleared entries with any other
	 * direction, takes the diversion action, or 0 when the IP is already blacked. Example:
	 * isAlarm=false and direction=2 give 98; isAlarm=true, not blacked and action 5 give 5.
	 */
	private IpStateData generateIpStateData(IpAlarmEntity alarmEntity) {
	    logger.info("outbound IpAlarmEntity:" + alarmEntity.toString());
	    IpStateData ipStateData = new IpStateData(alarmEntity.getZoneIp(), alarmEntity.getZoneId(),alarmEntity.getDeviceIp());
        // Device type 0 marks a cleaning device. assembleAbnormalAlarmInfo applies the same test
        // to pick the clean resource key.
        ipStateData.setFromCleanDevice((alarmEntity.getDeviceType() == 0));
        ipStateData.setAlarm(alarmEntity.isIsAlarm());
        int direction = alarmEntity.getDirection();
        ipStateData.setDirection(direction);

        int action = alarmEntity.getDiversionAction();
        if (!alarmEntity.isIsAlarm() && 1 == direction) {
            // put:9 deal
            ipStateData.setPolicy(9);
        } else if (!alarmEntity.isIsAlarm() && 2 == direction) {
            // put:98 outbound deal
            ipStateData.setPolicy(98);
        } else {
            if (!alarmEntity.isBlacked()) {
                // Action 99 is resolved through the zone's blackhole type: interface board gives
                // 6, route gives 3, anything else 4. A zone without an apply form also gets 4.
                if (99 == action) {
                	// The apply form is queried directly on every call rather than through
                	// zoneCache, so it reflects the current blackhole type.
                	ZonePolicyApplyForm applyForm = zonePolicyApplyService.queryByZoneId(alarmEntity.getZoneId());
                	if(null != applyForm && ZoneConstants.BLACKHOLE_TYPE_INTERFACEBOARD.equals(applyForm.getBlackholeType())) {
    	            	ipStateData.setPolicy(6);
             		} else if(null != applyForm && ZoneConstants.BLACKHOLE_TYPE_ROUTE.equals(applyForm.getBlackholeType())) {
    	            	ipStateData.setPolicy(3);
             		} else {
    	            	ipStateData.setPolicy(4);
             		}                	
                } else {
                    // Any action other than 99 is passed through unchanged as the policy code.
                    ipStateData.setPolicy(action);
                }
            } else {
            	// 这条IP 的被告警了，但是之前已经被牵引，所以 策略为 洗流量无动作
            	ipStateData.setPolicy(0);
	            logger.info("The alarm has been diverted, so set action=none. ipStateData=" + ipStateData.toString());
            }
        }
        return ipStateData;
	}
	
	/**
	 * The zone is the alarm's managed object and the device goes into the extend MO id. An unknown
	 * zone leaves moId 0 and an empty name, and an unknown device leaves the extend id 0. Severity
	 * is mapped through FaultEnum and the alert time is the entity's begin time.
	 */
	private AticAlarmObject generateAbnormalAlarm(IpAlarmEntity entity){
		Long deviceId = 0L;
		AlarmDevInfo device = getDeviceFromCache(entity.getDeviceIp());		
		if(null != device) {
			deviceId = device.getMoId();
		}
		String zoneName = "";
		long zoneMoId = 0L;
		AlarmZoneInfo zoneInfo = getZoneFromCache(entity.getZoneId());		
		if(null != zoneInfo) {
			zoneName = zoneInfo.getZoneName();
			zoneMoId = zoneInfo.getMoId();
		}		
		AticAlarmObject alarmObject = new AticAlarmObject();
		String[] alarm = assembleAbnormalAlarmInfo(entity);
		// Fixed alarm id shared by all three IP alarm paths.
		alarmObject.setAlarmId("0x0000000803240801");
		alarmObject.setAlarmParam(alarm);
		alarmObject.setIsAlarm(entity.isIsAlarm());
		alarmObject.setAlertLevel(FaultEnum.AlarmSeverity.getSeverity(entity.getSeverity()));
		alarmObject.setMoId(zoneMoId);
		alarmObject.setMoName(zoneName);
		alarmObject.setMoIp(entity.getZoneIp());
		alarmObject.setExtendMoId(deviceId);
		alarmObject.setAlertTime(entity.getBeginTime());
		return alarmObject;
	}
	
	/**
	 * Fills eight slots. Slots 0 to 5 hold device IP, zone name, destination IP, attack label,
	 * threshold and current value; slot 6 holds the zone moId as a string and slot 7 the severity.
	 * The zone is found by paging zones whose address matches dstIp1, with an admin query map, and
	 * taking the first match. When nothing matches, the device's default zone is read through
	 * zoneCache.
	 */
	private String[] assembleSyslogAbnormalInfo(NfaAnomalyEntity entity){
		String[] paramTemp = new String[8];
		String deviceIp = entity.getDevIp();
		String zoneName = "--";
		Map<String, String> queryMap = new HashMap<String, String>();
		queryMap.put("currentUserId", "1");
		queryMap.put("currentUserIsAdmin", "true");
		queryMap.put("queryIpAddress", entity.getDstIp1());
		// Only the first page of at most 10 zones is fetched, and only its first element is used,
		// so when several zones match the address the paging service's order decides.
		Paging result = zoneService.queryByPage(queryMap, 0, 10);
		List<ZoneInfoForm> zoneInfos = result.getData();
		Long zoneMoId = 0L;
		if (!zoneInfos.isEmpty()) {
			ZoneInfoForm zoneInfo = zoneInfos.get(0);
			zoneName = zoneInfo.getZoneDesc();
			zoneMoId = zoneInfo.getMoId();
		} else {
			// If the device has no default zone either, the zone name stays "--" and slot 6 stays
			// "0".
			Long defaultZoneId = zoneDeviceService.getDefaultZoneIdByDevId(entity.getDeviceId());
			if (null != defaultZoneId) {
				AlarmZoneInfo zoneInfo = getZoneFromCache(defaultZoneId);
				if(null == zoneInfo) {
					logger.error("zoneInfo is null");
					// Treated as no zone, so slot 6 stays "0" and the device becomes the alarm object.
				} else {
					zoneName = zoneInfo.getZoneName();
					zoneMoId = zoneInfo.getMoId();
				}
			}
		}
		String dstIp = entity.getDstIp1();
		String attackType = entity.getSubType();
		// Value and unit are joined without a separator, so the unit follows the number directly.
		String threshold = entity.getThreshold() + entity.getUnit();
		String current = entity.getCurrent() + entity.getUnit();
		paramTemp[0] = deviceIp;
		paramTemp[1] = zoneName;
		paramTemp[2] = dstIp;
		paramTemp[3] = attackType;
		// Subtype codes "1" to "12" are replaced by readable labels; any other subtype keeps its
		// raw text in slot 3. Example: subtype "7" becomes "UDP Flood", while "13" stays "13".
		Map<String, String> typeMap = new HashMap<String, String>();
		typeMap.put("1", "SYN Flood");
		typeMap.put("2", "SYN-ACK Flood");
		typeMap.put("3", "FIN/RST Flood");
		typeMap.put("4", "HTTP Flood");
		typeMap.put("5", "New Connections Flood");
		typeMap.put("6", "UDP Bandwidth Overflow");
		typeMap.put("7", "UDP Flood");
		typeMap.put("8", "TCP Flood");
		typeMap.put("9", "ICMP Abnormal");
		typeMap.put("10", "Fragment Flood");
		typeMap.put("11", "DNS Flood");
		typeMap.put("12", "SIP Flood");
		for(Map.Entry<String, String> key : typeMap.entrySet()) {
			if(StringUtils.equals(key.getKey(), attackType)) {
				paramTemp[3] = typeMap.get(key.getKey());
				break;
			}
		}
		paramTemp[4] = threshold;
		paramTemp[5] = current;
		// generateSyslogAbnormalAlarm compares this string with "0" to decide whether the zone or
		// the device becomes the alarm object.
		paramTemp[6] = zoneMoId.toString();
		// An empty or null severity is shown as "--".
		if (null != entity.getSeverity() && !"".equals(entity.getSeverity())) {
			paramTemp[7] = entity.getSeverity();
		} else {
			paramTemp[7] = "--";
		}
		return paramTemp;
	}
	
	/**
	 * The status is trimmed and compared case-insensitively with "Ongoing": a match raises the
	 * alarm and any other status clears it. A null status would throw here. The level is always
	 * the one FaultEnum maps from 3.
	 */
	private AticAlarmObject generateSyslogAbnormalAlarm(NfaAnomalyEntity entity){
		AticAlarmObject alarmObject = new AticAlarmObject();
		String[] param = assembleSyslogAbnormalInfo(entity);
		alarmObject.setAlarmId("0x0000000803240816");
		alarmObject.setAlarmParam(param);
		if (entity.getStatus().trim().equalsIgnoreCase("Ongoing")) {
			alarmObject.setIsAlarm(true);
		} else {
			alarmObject.setIsAlarm(false);
		}
		alarmObject.setAlertLevel(FaultEnum.AlarmSeverity.getSeverity(3));
		// With no zone, the device becomes the managed object, the extend id is 0 and the device
		// IP is shown. Otherwise the zone is the managed object, the device id goes in the extend
		// id and the destination IP is shown.
		if("0".equals(param[6])){
			String deviceName = "";
			String devIp = entity.getDevIp();
			AlarmDevInfo device = getDeviceFromCache(devIp);		
			if(null != device) {
				deviceName = device.getDevName();
			}
			alarmObject.setMoId(entity.getDeviceId());
			alarmObject.setExtendMoId(Long.valueOf(param[6]));
			alarmObject.setMoName(deviceName);
			alarmObject.setMoIp(devIp);
		}else{
			alarmObject.setMoId(Long.valueOf(param[6]));
			alarmObject.setExtendMoId(entity.getDeviceId());
			alarmObject.setMoName(param[1]);
			alarmObject.setMoIp(entity.getDstIp1());
		}
		// The time is multiplied by 1000, so it is read as seconds and stored as milliseconds; for
		// example 12 becomes 12000.
		alarmObject.setAlertTime(entity.getAticTime() * 1000L);
		return alarmObject;
	}
	
	/**
	 * Builds one alarm object per syslog entity and sends them all in one queue call; an empty
	 * list sends nothing.
	 */
	public void syslogAbnormalAlarm(List<NfaAnomalyEntity> nfaList){
		if(!nfaList.isEmpty()){
			List<AticAlarmObject> alarmObjectList = new ArrayList<AticAlarmObject>();
			for(NfaAnomalyEntity entity : nfaList){
				AticAlarmObject obj = generateSyslogAbnormalAlarm(entity);
				alarmObjectList.add(obj);
			}
			if (!alarmObjectList.isEmpty()) {
				alarmService.callAlarmQueue(alarmObjectList);
			}
		}
	}
	
	/**
	 * Returns a resource key, not display text: 0 gives auto, 1 gives manual and any other value
	 * gives no-defend.
	 */
	private String getDefendModeResource(int defendMode) {
		String resource;//防护模式String
		switch (defendMode) {
        case 0:
        	resource = "com.hs.atic.alart.defendMode.auto";
            break;
        case 1:
        	resource = "com.hs.atic.alart.defendMode.manual";
            break;
        default:
        	resource = "com.hs.atic.alart.defendMode.no.defend";
	    	break;
		}
		return resource;
	}
	
	/**
	 * The array has 8 header slots plus 5 per remaining sub-alarm. With two sub-alarms its length
	 * is 18: slots 8 to 12 hold the first and 13 to 17 the second. Sub-alarm slots are filled
	 * before the try block, so an exception there leaves header slots null but keeps the sub-alarm
	 * data.
	 */
	private String[] assembleAbnormalAlarmInfo(IpAlarmEntity entity) {
	    // param0:设备名称	param1:设备IP  param2:设备类型  param3:清洗域名称  param4:保护对象IP   param5:防护模式
	    String[] param = new String[8+5*entity.getAbnolmalList().size()];
	    int i=0;
	    for (AbnormalAlarmEntity alarmEntity : entity.getAbnolmalList()) {
    	    int attackTypeValue = alarmEntity.getAlertTypeValue();
            String attackType = "";
            long filterId = 0;
            //黑名单关联  
            if (2000 == attackTypeValue) {
              attackType = "atic.attack.type.62";
            }
            // Values 2001..79999 map to filter ids by subtracting 2000. Example: 2015 gives
            // filterId 15. Exactly 2000 is handled above and skips the branches below.
            else if (attackTypeValue > 2000 && attackTypeValue < 80000) {
            	filterId = attackTypeValue - 2000;
            	FilterForm filterTemp = filterService.queryFilterName(filterId);
                if (null != filterTemp && !AticUtil.isNull(filterTemp.getFilterName())) {
                	attackType = filterTemp.getFilterName();
                } else {
                	attackType = "Unknown Filter " + filterId;
                }
            } else if(attackTypeValue >= 80000){
            	if(attackTypeValue == 80000){
            		attackType = "com.hs.atic.alart.attack.attackType.80000";
            	}else{
            		filterId = attackTypeValue - 80000;
                	NPFilterForm npfilterTemp = npFilterService.queryNPFilterFormByfilterId(filterId);
                	if(null != npfilterTemp && !AticUtil.isNull(npfilterTemp.getFilterName())){
                		attackType = npfilterTemp.getFilterName();
                	}else{
                		attackType = "com.hs.atic.alart.attack.attackType.80000";
                	}
            	}
            	
            }else {
                //这里attackType 只是资源的标识,在外部还要去取得真实的名称.
                attackType = "com.hs.atic.alart.attack.attackType."+attackTypeValue;
            }
            // Each of the two values has its own unit, converted from its pps-or-kbps flag.
            String unit = AticConstants.attackLogThresholdTrans(alarmEntity.getPpsOrKbps());
            String unit1 = AticConstants.attackLogThresholdTrans(alarmEntity.getPpsOrKbps1());
            String limitValue = "-";
            
            //如果limitValue和limitValue1均未配置，则都显示"-"
            //如果limitValue1>0 ，显示limitValue1+unit1
            if(alarmEntity.getLimitValue() > 0 || alarmEntity.getLimitValue1() > 0){
            	limitValue = (alarmEntity.getLimitValue() > 0 ? alarmEntity.getLimitValue() + unit : "-") + "/" + (alarmEntity.getLimitValue1() > 0 ? alarmEntity.getLimitValue1() + unit1 :"-");
            }
            String currentValue = "-";
            if(alarmEntity.getCurrentValue() > 0 || alarmEntity.getCurrentValue1() > 0){
            	currentValue = (alarmEntity.getCurrentValue() > 0 ? alarmEntity.getCurrentValue() + unit : "-") + "/" + (alarmEntity.getCurrentValue1() > 0 ? alarmEntity.getCurrentValue1() + unit1 :"-");
            }
            String attacker = "-";
            if (null != alarmEntity.getAttacker() && !"".equals(alarmEntity.getAttacker())) {
            	attacker =  alarmEntity.getAttacker();
            }
            // Sub-alarm i starts at slot 8 + 5*i; i counts only the sub-alarms left after pruning.
            param[8+i*5] = attackType;
            param[9+i*5] = limitValue;
            param[10+i*5] = currentValue;
            param[11+i*5] = queryDestinationPort(alarmEntity.getPorts());
            param[12+i*5] = attacker;
            i++;
	    }
	    try {
	        String deviceIp = entity.getDeviceIp();
	        long zoneId = entity.getZoneId();
	        String zoneIp = entity.getZoneIp();
	        // 设备名取自缓存
	        String deviceName = "";
	        Long deviceId = 0L;
	        // Device and zone details come from the shared caches; when either is unknown, the
	        // defaults (empty name, id 0, defend mode 0, zone type 0) are used.
	        AlarmDevInfo device = getDeviceFromCache(deviceIp);
	        if(null != device) {
				deviceName = device.getDevName();
				deviceId = device.getMoId();
			 }
	        // 清洗域名取自配置
	        String zoneName = "";
	        int zoneDefendMode = 0;
	        int zoneType = 0;
	        AlarmZoneInfo zoneInfo = getZoneFromCache(zoneId);
	        if(null != zoneInfo) {
	        	zoneName = zoneInfo.getZoneName();
	        	zoneDefendMode = zoneInfo.getDefendMode();
	        	zoneType = zoneInfo.getZoneType();
	        }
	        int deviceType = entity.getDeviceType();
	        String deviceTypeResoure;
	        //设备类型，需要资源区分
	        if (deviceType == 0) {
	        	deviceTypeResoure = "com.hs.atic.alart.divert.type.clean";
	        } else {
	        	deviceTypeResoure = "com.hs.atic.alart.device.type.detect";
	        }

	        String realMode = getDefendModeResource(zoneDefendMode);
            String attackDirection = "inbound";
            // Only direction 1 is inbound; any other value, including 0, is reported as outbound.
            if(entity.getDirection() != 1){
                attackDirection = "outbound";
            }
            param[0] = deviceName;
            param[1] = deviceIp;
            param[2] = deviceTypeResoure;
            param[3] = zoneName;
            // The compressed form is both displayed and used for the VPN lookups below.
            zoneIp = IPUtil.compressIPv6(zoneIp);
            param[4] = zoneIp;
            param[5] = realMode;
            // Slot 6 shows a VPN name when one is found and "--" otherwise.
            param[6] = "--";
            param[7] = attackDirection;
            // get vpn name from zoneDeviceForm
            String vpnName = null;
            // Full-length masks, so the VPN checks treat the zone IP as a single host address.
            int ipv4Mask = 32;
            int ipv6Mask = 128;
            // 只对zoneType为1的域的告警 才判断是否是排除地址
            if (1 == zoneType) {
            	IVpnDeviceService vpnDeviceService = ZoneReferUtil.getVpnDeviceService();
            	//1.判断是否是排除IP ，如果是，则不显示vpn
            	if (vpnDeviceService.isVpnExcluded(deviceId, zoneId, zoneIp, IPUtil.isIpv4(zoneIp) ? ipv4Mask : ipv6Mask)) {
            		return param;
                }
            	//2.判断是否是包含IP，是则取包含的vpn
            	if (!vpnDeviceService.isVpnIncluded(deviceId, zoneId)) {
            		logger.info("vpnDeviceService.isVpnIncluded() is false");
            	} else {
            		// Only reached when the zone and device have an include setting; the returned
            		// name may still be empty, in which case the fallback below applies.
            		vpnName = vpnDeviceService.getIncludedVpn(deviceId, zoneId, zoneIp, IPUtil.isIpv4(zoneIp) ? ipv4Mask : ipv6Mask);
            	}
            }
            // 3.1 如果vpnName为空，从zoneDeviceForm取
            if (null == vpnName || "".equals(vpnName)) {
	            // Fallback used for every zone type whenever no VPN name was found; it reads the
	            // VPN configured on the zone-device binding.
	            ZoneDeviceForm zoneDeviceForm = zoneDeviceService.getByZoneIdAndDeviceid(zoneId, deviceId);
	            if (null != zoneDeviceForm) {
                    vpnName = zoneDeviceForm.getVpnName();
	            }
            }
            // 3.2 如果vpnName不为空 则 param6 显示 vpnName
            if (null != vpnName && !"".equals(vpnName)) {
                param[6] = vpnName;
            }
	    } catch (Exception e) {
	        logger.error("assemble alarm info error." + e.getMessage());
	    }
	    return param;
	}
	
	 
	/**
	 * Drops "0" entries, removes duplicates through a HashSet and keeps at most five ports, taken
	 * in set iteration order rather than report order. An empty string or a bare "0" gives "-".
	 * Example: "80,0,443,80" leaves {80, 443} and yields both ports joined by a comma.
	 */
	private String queryDestinationPort(String destinationPort) {
        //部分探测器不上报端口
        if (destinationPort.isEmpty() || "0".equals(destinationPort)) {
            return "-";
        }
       //端口需要去重，告警需要显示逗号分隔的前五个端口
        Set<String> portSet = new HashSet<String>();
        //现在探测器的子告警可能上报port为空的情况
        String[] array = destinationPort.split(",");
        for (String s: array) {
        	if(!"0".equals(s)){
        		portSet.add(s);
        	}
        }
        String[] ports = new String[portSet.size()];
        portSet.toArray(ports);
        //长度大于5时，截取为5。return时返回某几个
        int len = ports.length >= 5 ? 5 : ports.length;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
        	sb.append(ports[i]).append(",");
        }
        // Reached when every entry was "0", for example "0,0", so the set stays empty.
        if (sb.length() == 0) {
            return "-";
        }
        return sb.substring(0, sb.length() - 1);
    }
	
	/**
	 * Maps IP protocol numbers 6, 17 and 1 to TCP, UDP and ICMP; any other value, including an
	 * unparsable one, gives "OTHER".
	 */
	private String getProtocolString(String protocol) {
		if ("6".equals(protocol)) {
			return "TCP";
		} else if ("17".equals(protocol)) {
			return "UDP";
		} else if ("1".equals(protocol)) {
			return "ICMP";
		} else {
			return "OTHER";
		}
	}
	 
	//==========黑名单告警========
	private String[] assembleBlistAlarmInfo(DynBlistAlarmEntity each) {
	    // param0:设备名称  param1:设备IP  param2:清洗域名称  param3:清洗域IP
	    // param4:封堵类型   param5:封堵IP  param6:协议 param7:端口  param8:确认方式
	    String[] param = new String[9];
	    try {
    		String deviceIp = each.getDeviceIp();
	        long zoneId = each.getZoneId();
	        int black = each.getBlackListType();
	        String blackType = getBlackType(black);
	        String blackIp = each.getBlackIp();
	        // 设备名取自缓存
	        String deviceName = "";
	        AlarmDevInfo device = getDeviceFromCache(deviceIp);
	        if(null != device) {
				deviceName = device.getDevName();
			}
	        // 清洗域名取自配置
	        String zoneName = "";
	        AlarmZoneInfo zoneInfo = getZoneFromCache(zoneId);
	        if(null != zoneInfo) {
	        	zoneName = zoneInfo.getZoneName();
	        }
	        String mode = "";
	        //是否自动确认
	        if (null != each.getIsAuto()){
	        	boolean isAuto = each.getIsAuto();
	        	if(isAuto){
	        		mode = "com.hs.atic.alart.blacklist.confirm.auto";
	        	}else{
	        		mode = "com.hs.atic.alart.blacklist.confirm.manual";
	        	}
	        }else{
	        	mode = "com.hs.atic.alart.blacklist.confirm.auto";
	        }
	        String protocol = getProtocolString(String.valueOf(each.getProtocol()));
	        param[0] = deviceName;
	        param[1] = deviceIp;
	        param[2] = zoneName;
	        param[3] = each.getZoneIp();
	        param[4] = blackType;
	        param[5] = blackIp;
	        param[6] = protocol;
	        // The port is written as its plain string value, so a port of 0 is shown as "0" rather
	        // than "-".
	        param[7] = String.valueOf(each.getPort());
	        param[8] = mode;
	    } catch (Exception e) {
	        logger.error("assemble alarm info error." + e.getMessage());
	    }
	    return param;
	}
	
	/**
	 * Maps a blacklist type to a display label; codes without a case, such as 8, give an empty
	 * string.
	 */
	private String getBlackType(int blackType){
		String type;
	    switch (blackType){
	        case BLACK_LIST_ATTACKTYPE_OF_HTTP_FLOOD:
	            type = "HTTP Flood";
	            break;
	        case BLACK_LIST_ATTACKTYPE_OF_URL_MONITOR:
	            type = "URI Monitor";
	            break;
	       case BLACK_LIST_ATTACKTYPE_OF_TCP_CONNECTION_FLOOD:
	           type = "TCP Connection Flood";
	            break;
	        case BLACK_LIST_ATTACKTYPE_OF_SLOW_ATTACK:
	            type = "Slow Attack";
	            break;
	        case BLACK_LIST_ATTACKTYPE_OF_HTTPS_FLOOD:
	            type = "HTTPS Flood";
	            break;
	        case BLACK_LIST_ATTACKTYPE_OF_HOST_FILTER:
	            type = "Host Filter";
	            break;
	        case BLACK_LIST_ATTACKTYPE_OF_FINGER_SHOOT:
	            type = "Fingerprint Matching";
	            break;
	        case DDOS_BLACKLIST_SLOW_HTTP:
	            type = "HTTP Connection Flood";
	            break;
	        case DDOS_BLACKLIST_MALWARE:
	            type = "Malware Attack";
	            break;
	        case DDOS_BLACKLIST_HTTP_FILTER_AUTOADD:
	            type = "Filter Drop";
	            break;
	        case BLACK_LIST_ATTACKTYPE_HTTPS_ERROR_CODE_CHECK:
	            type = "Https Error-Code Check";
	            break;
	        case BLACK_LIST_ATTACKTYPE_HTTPS_FINGERPRINT:
	            type = "Https Fingerprint";
	            break;
	        case BLACK_LIST_ATTACKTYPE_TLS_CON:
	            type = "TLS Connection Flood";
	            break;    
	        default:
	            type = "";
	            break;
	    }
	    return type;
	}

	//==============================黑名单告警==============
	public void blackListAlarm(List<DynBlistAlarmEntity> dynAlarm) {
	    if (!dynAlarm.isEmpty()) {
	        List<AticAlarmObject> alarmObjectList = new ArrayList<AticAlarmObject>();
	        for (DynBlistAlarmEntity entity : dynAlarm) {
	        	AticAlarmObject alarmObject = new AticAlarmObject();
	        	// do no judge duplicate
	            String[] alarm = assembleBlistAlarmInfo(entity);
	           
	            long zoneMoId = 0L;
	            String zoneName = "";
	        		AlarmZoneInfo zoneInfo = getZoneFromCache(entity.getZoneId());
	        		if(null != zoneInfo) {
	        			zoneMoId = zoneInfo.getMoId();
	        			zoneName = zoneInfo.getZoneName();
	        		}
	        		long deviceMoId = 0L;	
	        		AlarmDevInfo device = getDeviceFromCache(entity.getDeviceIp());
	        		if(null != device) {
	        			deviceMoId = device.getMoId();
	        		}
	        		FaultEnum.AlarmSeverity alarmSeverity  = null;
                    //通过isAuto判断告警级别
                    Boolean isAuto = entity.getIsAuto();
                    if (null != isAuto && isAuto) {
                    	alarmSeverity = FaultEnum.AlarmSeverity.MINOR;
                    } else {// 人工
                    	alarmSeverity = FaultEnum.AlarmSeverity.CRITICAL;
                    }
	        		alarmObject.setAlarmId("0x0000000803240804");
	        		alarmObject.setAlarmParam(alarm);
	        		alarmObject.setIsAlarm(entity.getIsAlarm());
	        		alarmObject.setAlertTime(entity.getAlertTime());
	        		alarmObject.setAlertLevel(alarmSeverity);
	        		alarmObject.setExtendMoId(deviceMoId);
	        		alarmObject.setMoId(zoneMoId);
	        		alarmObject.setMoName(zoneName);
	        		alarmObject.setMoIp(entity.getZoneIp());
	
	        		alarmObjectList.add(alarmObject);
	        }
	        if (!alarmObjectList.isEmpty()) {
	            alarmService.callAlarmQueue(alarmObjectList);
	        }
		}
		// Runs on every call, including one with an empty list.
		blackListRecords.clear();
	}
	

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

	public ICommonUtilService getCommonUtilService() {
		return commonUtilService;
	}

	public void setCommonUtilService(ICommonUtilService commonUtilService) {
		this.commonUtilService = commonUtilService;
	}
	
	/**
	 * Resolved once through ZoneReferUtil and then kept in the field; there is no setter, so this
	 * lookup is the only source.
	 */
	public IDelDivertScheduler getDelDivertScheduler(){
		if (null == delDivertScheduler) {
    		delDivertScheduler = ZoneReferUtil.getDelDivertScheduler();
    	}
		return delDivertScheduler;
	}
	
	/**
	 * Same lazy lookup as the divert scheduler, used only by zoneBlackholeAlarm.
	 */
	public IDelBlackholeScheduler getDelBlackholeScheduler(){
		if (null == delBlackholeScheduler) {
    		delBlackholeScheduler = ZoneReferUtil.getDelBlackholeScheduler();
    	}
		return delBlackholeScheduler;
	}

	public IZoneDeviceService getZoneDeviceService() {
		return zoneDeviceService;
	}

	public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
		this.zoneDeviceService = zoneDeviceService;
	}

	public IFilterService getFilterService() {
		return filterService;
	}

	public void setFilterService(IFilterService filterService) {
		this.filterService = filterService;
	}

	/**
	 * Every alarm path sends its batch through this service, so it must be set before any of them
	 * run.
	 */
	public void setAlarmService(IAlarmService alarmService) {
		this.alarmService = alarmService;
	}
	
	public void setCollectorDao(CollectorDao collectorDao) {
		this.collectorDao = collectorDao;
	}

	public void setZonePolicyApplyService(
			IZonePolicyApplyService zonePolicyApplyService) {
		this.zonePolicyApplyService = zonePolicyApplyService;
	}

	/**
	 * Needed by zone lookups and by the syslog path's address query; getZoneFromCache calls it
	 * without a null check.
	 */
	public void setZoneService(IZoneService zoneService) {
		this.zoneService = zoneService;
	}

	public IAlarmService getAlarmService() {
		return alarmService;
	}

	public CollectorDao getCollectorDao() {
		return collectorDao;
	}

	public IZonePolicyApplyService getZonePolicyApplyService() {
		return zonePolicyApplyService;
	}

	public IZoneService getZoneService() {
		return zoneService;
	}

	public PageSizeConfigService getPageSizeConfigService() {
		return pageSizeConfigService;
	}

	public void setPageSizeConfigService(PageSizeConfigService pageSizeConfigService) {
		this.pageSizeConfigService = pageSizeConfigService;
	}

	public int getDefaultUnBolockTime() {
		return defaultUnBolockTime;
	}

	public void setDefaultUnBolockTime(int defaultUnBolockTime) {
		this.defaultUnBolockTime = defaultUnBolockTime;
	}

	public INpFilterService getNpFilterService() {
		return npFilterService;
	}

	public void setNpFilterService(INpFilterService npFilterService) {
		this.npFilterService = npFilterService;
	}

	public ZoneAlarmEntityBuffer getZoneAlarmbuffer() {
		return zoneAlarmbuffer;
	}

	public void setZoneAlarmbuffer(ZoneAlarmEntityBuffer zoneAlarmbuffer) {
		this.zoneAlarmbuffer = zoneAlarmbuffer;
	}
	
}
