/*
 * Pushes default-id mappings and user-defined business info, read from
 * FoundDefaultIdCommonServiceImpl, over RMI to the collectors that manage the related devices.
 * Each refresh method resolves device IPs to collector IPs through the device service, the
 * collector-device mapping and the collector service, skipping any step that finds nothing. It
 * then calls the collector's FoundDefaultIdRmiService with the whole map. Failures are logged and
 * never thrown: a RemoteException while reading leaves the map empty so nothing is sent, and an
 * exception for one collector does not stop the others.
 */
package com.hs.atic.bis.service;

import com.hs.atic.collector.entity.BizInfoEntity;
import com.hs.atic.collector.entity.DefaultBizMappingEntity;
import com.hs.atic.common.service.impl.FoundDefaultIdCommonServiceImpl;
import com.hs.atic.rmi.FoundDefaultIdRmiService;
import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.sdk.bis.service.IFoundDefaultIdService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoundDefaultIdServiceImpl implements IFoundDefaultIdService{
	private IZoneServiceService zoneServiceService;
	
	private Log logger = LogFactory
			.getInstance(Module.ATIC_CBB_POLICY);
	
	public FoundDefaultIdCommonServiceImpl getFoundDefaultIdCommonServiceImpl() {
		return foundDefaultIdCommonServiceImpl;
	}

	public void setFoundDefaultIdCommonServiceImpl(
			FoundDefaultIdCommonServiceImpl foundDefaultIdCommonServiceImpl) {
		this.foundDefaultIdCommonServiceImpl = foundDefaultIdCommonServiceImpl;
	}

	public IZoneServiceService getZoneServiceService() {
		return zoneServiceService;
	}

	public void setZoneServiceService(IZoneServiceService zoneServiceService) {
		this.zoneServiceService = zoneServiceService;
	}
	/**
	 * Returns a collector's FoundDefaultIdRmiService by collector IP; each caller skips a null
	 * service.
	 */
	private ZoneCollectorRMIProxy collectorRMIProxy;
	private IAticDeviceService aticDeviceService;
	private ICollectorDeviceService collectorDeviceService;
	private ICollectorService collectorService;
	private FoundDefaultIdCommonServiceImpl foundDefaultIdCommonServiceImpl;
	/**
	 * Sends the full map of default zone ids, keyed by device IP, to the collector of each listed
	 * device. Unlike the biz refreshes, collector IPs are not deduplicated here, so a collector
	 * that serves several listed devices receives the same map once per device.
	 */
	@Override
	public void refeshDefaultZoneData() {
		// Starting from an empty map means a failed read below falls through to the isEmpty check,
		// and nothing is sent.
		Map<String,Long> allDefZoneIds = new HashMap<String,Long>();
		try{
			allDefZoneIds = foundDefaultIdCommonServiceImpl.getAllDefaultZoneId();
		}catch(RemoteException e1){
			logger.error("foundDefaultIdCommonServiceImpl getAllDefaultZoneId error."+e1.getMessage());
		}
		if(!allDefZoneIds.isEmpty()){
			//获取采集器ip
			for(Map.Entry<String, Long> entry : allDefZoneIds.entrySet()){
				String devIp = entry.getKey();
				AticDevice device = aticDeviceService.getDeviceByIp(devIp);
				// A device that getDeviceByIp cannot find is skipped.
				if(null==device){
					continue;
				}
				Long collectorId = collectorDeviceService.getCollectorIdByDevId(device.getMoId());
				if(null!=collectorId){
					CollectorInfo collectorTemp = collectorService.getCollectorInfo(collectorId.longValue());
					if(null!=collectorTemp&&null!=collectorTemp.getIpAddress()){
					//获取采集器RMI
						try{
							// The lookup and the call share one catch of Exception, so an error
							// for one collector is logged and the loop continues with the next
							// device.
							FoundDefaultIdRmiService service = collectorRMIProxy.getFoundDefaultIdRelationService(collectorTemp.getIpAddress());
							if(null!= service){
								service.refeshDefaultZoneData(allDefZoneIds);}}
						catch(Exception e){
							logger.error("FoundDefaultIdServiceImpl refeshDefaultZoneData() error,collectorIp: "
									+ getcleanedMessage(collectorTemp.getIpAddress())
									+ " "
									+ e.getMessage());
						}
					}
				}
			}
		}
	}
	
	/**
	 * Replaces line feeds and carriage returns with underscores so a value written to the log
	 * stays on one line; null becomes an empty string.
	 */
	private String getcleanedMessage(String message) {
		if(message == null) 
			return "";
		
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}
	
	/**
	 * Maps device IPs to distinct collector IPs, skipping devices without a collector. A device IP
	 * that is not found is skipped.
	 */
	private List<String> getCollectorIps(List<String> deviceIps) { 
		long startTime = System.currentTimeMillis();
		logger.info("The getCollectorIps() used times is " + startTime + "ms");
		List<String> collectorIps = new ArrayList<String>();
		// A null or empty input returns an empty list without any lookups.
		if (null != deviceIps && !deviceIps.isEmpty()) {
			for (String deviceIp : deviceIps) {
				AticDevice device = aticDeviceService.getDeviceByIp(deviceIp);
				if(null==device){
					continue;
				}
				Long collectorId = collectorDeviceService.getCollectorIdByDevId(device.getMoId());
				if(null==collectorId){
					continue;
				}
				CollectorInfo collectorTemp = collectorService.getCollectorInfo(collectorId.longValue());
				// The contains check keeps each collector IP once, in the order first seen; a
				// collector with no IP address is left out.
				if(null!=collectorTemp&&null!=collectorTemp.getIpAddress()&&!collectorIps.contains(collectorTemp.getIpAddress())){
					collectorIps.add(collectorTemp.getIpAddress());
				}
			}
			logger.info("The getCollectorIps() used times is " + (System.currentTimeMillis() - startTime) + "ms");
			return collectorIps;
		}else{
			return collectorIps;
		}
	}
	
	/**
	 * Sends the whole default-biz map to each distinct collector serving any of its device IPs, so
	 * every collector gets all entries, not only those for its own devices.
	 */
	@Override
	public void refeshDefaultBizData() {
		Map<DefaultBizMappingEntity,Long> allDefBizIds = new HashMap<DefaultBizMappingEntity,Long>();
		try {
			allDefBizIds = foundDefaultIdCommonServiceImpl.getAllDefaultBizId();
			
		} catch (RemoteException e1) {
			logger.error("foundDefaultIdCommonServiceImpl getAllDefaultBizId error."+e1.getMessage());
		}
		if(!allDefBizIds.isEmpty()){
			// Device IPs are deduplicated before resolving, so each device is looked up only once.
			List<String> deviceIps = new ArrayList<String>();
			List<String> collectorIps = null;
			for(Map.Entry<DefaultBizMappingEntity, Long> entry : allDefBizIds.entrySet()) {
				if(!deviceIps.contains(entry.getKey().getDeviceIp())){
					deviceIps.add(entry.getKey().getDeviceIp());
				}
			}
			collectorIps = getCollectorIps(deviceIps);
			// When no collector can be resolved, the refresh ends without any RMI call.
			if(collectorIps.isEmpty()){
				return;
			}
			// Each collector gets its own try block, so one failed lookup or call is logged and
			// the rest are still notified.
			for(String collectorIp : collectorIps){
				try{
					FoundDefaultIdRmiService service = collectorRMIProxy.getFoundDefaultIdRelationService(collectorIp);
					if(null!= service){
						service.refeshDefaultBizData(allDefBizIds);
					}
				}catch (Exception e) {
					logger.error("FoundDefaultIdServiceImpl refeshDefaultZoneData() error ,collectorIp: "+ collectorIp + ". " + e.getMessage());
				}
			}
			
		}

	}

	/**
	 * Follows the same flow as refeshDefaultBizData for the map from getAllBizInfo, logging the
	 * elapsed time after the read and at the end. The early return when no collector resolves
	 * skips the final log line.
	 */
	@Override
	public void refreshUserDefBizData() {
		long startTime = System.currentTimeMillis();
		logger.info("The refreshUserDefBizData() start time is " + startTime);
		Map<BizInfoEntity, Long> bizInfoMap = new HashMap<BizInfoEntity, Long>();
		try {
			bizInfoMap = foundDefaultIdCommonServiceImpl.getAllBizInfo();
			logger.info("The getAllBizInfo() used times is " + (System.currentTimeMillis() - startTime) + "ms");
		} catch (RemoteException e1) {
			logger.error("foundDefaultIdCommonServiceImpl getAllBizInfo error."+e1.getMessage());
		}
		if (!bizInfoMap.isEmpty()) {
			List<String> deviceIps = new ArrayList<String>();
			List<String> collectorIps = null;
			for (Map.Entry<BizInfoEntity, Long> entry : bizInfoMap.entrySet()) {
				if (!deviceIps.contains(entry.getKey().getDeviceIp())) {
					deviceIps.add(entry.getKey().getDeviceIp());
				}
			}
			collectorIps = getCollectorIps(deviceIps);
			if(collectorIps.isEmpty()){
				return;
			}
			for(String collectorIp : collectorIps){
				try{
					FoundDefaultIdRmiService service = collectorRMIProxy.getFoundDefaultIdRelationService(collectorIp);
					if(null!= service){
						service.refreshUserDefBizData(bizInfoMap);
					}
				}catch (Exception e) {
					logger.error("FoundDefaultIdServiceImpl refeshDefaultZoneData() error,collectorIp: "+ collectorIp + ". " + e.getMessage());
				}
			}
		}
		logger.info("The refreshUserDefBizData() used times is " + (System.currentTimeMillis() - startTime) + "ms");
	}

	
	public ZoneCollectorRMIProxy getCollectorRMIProxy() {
		return collectorRMIProxy;
	}

	public void setCollectorRMIProxy(ZoneCollectorRMIProxy collectorRMIProxy) {
		this.collectorRMIProxy = collectorRMIProxy;
	}

	public ICollectorDeviceService getCollectorDeviceService() {
		return collectorDeviceService;
	}

	public void setCollectorDeviceService(
			ICollectorDeviceService collectorDeviceService) {
		this.collectorDeviceService = collectorDeviceService;
	}

	public ICollectorService getCollectorService() {
		return collectorService;
	}

	public void setCollectorService(ICollectorService collectorService) {
		this.collectorService = collectorService;
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}

}
