/*
 * Keeps an in-memory cache of security report traffic in step with the home page entries of flow
 * type 8. collect first turns each entry whose device and online collector can be resolved into a
 * ZoneCompareObj. It then asks the data statistics service for traffic for those objects and
 * appends new samples to the map held by TrafficData4IpFlowSecReport. Last, it prunes that map.
 * Pruning drops keys no longer backed by a monitoring object and samples older than two hours. It
 * runs even when the object list or the query result is empty.
 */
package com.hs.atic.homepage.util;

import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.homepage.model.SecReportDataKey;
import com.hs.atic.sdk.homepage.model.SecReportTrafficObject;
import com.hs.atic.sdk.homepage.model.ZoneCompareObj;
import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CollectSecReportTraffic {
	
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);
	 
	/**************************************************************************************************
	 * Function Name	: collect
	 *
	 * @description	 	: the main data grabbing task
	 **************************************************************************************************/
	public void collect(){
		// Built outside the try, so a failure while looking up services or devices goes to the
		// caller rather than being logged here. The list is also reused in the error message
		// below.
		List<ZoneCompareObj> secReportList = getSecReportObjList();
		try {
			// With no monitoring objects, the prune clears the whole cache, so no cached series
			// outlives the last configured entry.
			if (secReportList.isEmpty()) {
				deleteOverdueDeviceData(secReportList);
				return;
			}
			
			IDataStatService dataStatService = getIDataStatService();
			//query traffic data
			List<SecReportTrafficObject> secReportDataList = dataStatService.queryDashboardData4SecReport(secReportList);
			// An empty or null result still prunes, so stale keys and samples older than two hours
			// are dropped even when no new data arrives.
			if (secReportDataList == null || secReportDataList.isEmpty()) {
				deleteOverdueDeviceData(secReportList);
				return;
			}
			//save traffic data
			processData(secReportDataList);
			// Pruning runs after the merge, so the samples just added face the same key check and
			// two-hour cut-off.
			deleteOverdueDeviceData(secReportList);
		} catch (Exception e) {
			// Any failure in querying, merging or pruning is logged with the objects' text
			// flattened to one line, and collect then returns normally.
			logger.error("When collect sec report traffic .The Objs are :"
					+ getcleanedMessage(secReportList.toString()) + ". "
					+ e.getMessage());
		}
	}
	
	/**
	 * Replaces line feeds and carriage returns with underscores so a logged value cannot split one
	 * log entry across lines. Null becomes an empty string.
	 */
	private String getcleanedMessage(String message){
		if(message == null){
			return "";
		}
		
		message = message.replace('\n', '_').replace('\r', '_');
		
		return message;
	}

	/**
	 * 
	 * Function Name: getSecReportObjList.
	 *
	 * @description:build the monitoring objects for the security report entries
	 */
	private List<ZoneCompareObj> getSecReportObjList() {
		List<ZoneCompareObj> secReportList = new ArrayList<ZoneCompareObj>();

		IHomePageService iHomePageService = getIHomePageService();
		List<HomePageEntityForm> formList = iHomePageService.getHomePageEntityByFlowType(8);

		// look up the device and collector services
		ServiceContext context = ServiceContext.getInstance();
		// The three services are looked up once per collect and shared by every form in the loop.
		IAticDeviceService aticDeviceService = context.getService("aticDeviceService",
				IAticDeviceService.class);
		ICollectorDeviceService collectorDeviceService = context.getService("collectorDeviceService",
				ICollectorDeviceService.class);
		ICollectorService collectorService = context.getService("collectorService", ICollectorService.class);
		
		for(HomePageEntityForm form : formList){
			processSingleDevice(secReportList, form, aticDeviceService, collectorDeviceService, collectorService);
		}
		
		return secReportList;
	}

	private void processSingleDevice(List<ZoneCompareObj> secReportList, HomePageEntityForm form,
			IAticDeviceService aticDeviceService, ICollectorDeviceService collectorDeviceService, ICollectorService collectorService) {
		// Resolves the device by IP, then the collector bound to the device's MO id, then that
		// collector's details. A missing link, or a collector with status 2 (logged as offline),
		// skips the form without adding an object.
		AticDevice device = aticDeviceService.getDeviceByIp(form.getDeviceIp());
		if (null == device || null == device.getIpAddress()) {
			logger.error("no device exist,deviceIp = " + form.getDeviceIp());
			return;
		}

		Long collectorId = collectorDeviceService.getCollectorIdByDevId(device.getMoId());
		if(null == collectorId){
			logger.error("no collector exist,deviceId = " + device.getMoId());
			return;
		}
		CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
		if (null == collectorInfo) {
			logger.error("no collector exist,collectorId = " + collectorId);
			return;
		}
		if(2 == collectorInfo.getStatus()){
			logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + getcleanedMessage(collectorInfo.getIpAddress()));
			return;
		}

		String collectorIp = collectorInfo.getIpAddress();
		ZoneCompareObj zoneCompareObj = new ZoneCompareObj();
		zoneCompareObj.setDeviceIp(form.getDeviceIp());
		zoneCompareObj.setDevType(form.getDeviceType());
		zoneCompareObj.setCollectorIp(collectorIp);

		
		zoneCompareObj.setDirection(form.getDirection());
		// The zone IP is set only when present and is normalised by AticUtil.formatIpAddress.
		// Without one, the object keeps a null zone and matches only keys without a zone during
		// pruning.
		if (!AticUtil.isNull(form.getZoneIp()) ) {
			zoneCompareObj.setZoneIp(AticUtil.formatIpAddress(form.getZoneIp()));
		}
		secReportList.add(zoneCompareObj);
		
	}
	
	/**
	 * Returns the home page service from the ServiceContext. It throws LegoCheckedException with
	 * the get-service error code when either the context or the service is missing.
	 */
	private static IHomePageService getIHomePageService() {
		ServiceContext context = ServiceContext.getInstance();
		if (context != null) {
		} else {
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_GETSERVICE_ERROR);
		}

		IHomePageService iHomePageService = context.getService("homePageServiceImpl",
				IHomePageService.class);
		if (iHomePageService != null) {
		} else {
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_GETSERVICE_ERROR);
		}
		return iHomePageService;
	}
	
	/**
	 * Same lookup pattern as getIHomePageService, for the data statistics service.
	 */
	private static IDataStatService getIDataStatService() {
	    ServiceContext context = ServiceContext.getInstance();
	    if (context == null) {
	        throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_GETSERVICE_ERROR);
	    }

	    IDataStatService dataStatService = ServiceContext.getInstance().getService("dataStatService", IDataStatService.class);
	    if (dataStatService == null) {
	        throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_GETSERVICE_ERROR);
	    }
	    return dataStatService;
	}

	/**************************************************************************************************
	 * Function Name	: deleteOverdueDeviceData
	 *
	 * @description	 	: delete non-existent device memory data
	 * @param secReportList	monitoring object
	 **************************************************************************************************/
	private void deleteOverdueDeviceData(List<ZoneCompareObj> secReportList){
		// The shared map is changed in place. Entries and samples are removed through their
		// iterators, so the walk itself raises no ConcurrentModificationException.
		Map<SecReportDataKey ,List<SecReportTrafficObject>> allSecReportDataMap = 
						TrafficData4IpFlowSecReport.getInstance().getAllSecReportDataMap();
		if(secReportList == null || secReportList.isEmpty()){
			allSecReportDataMap.clear();
			return;
		}
		List<String> deviceIpList = new ArrayList<String>();
		
		for (ZoneCompareObj temp : secReportList) {
			deviceIpList.add(temp.getDeviceIp());
		}
		Iterator<Map.Entry<SecReportDataKey, List<SecReportTrafficObject>>> iterator = allSecReportDataMap.entrySet().iterator();  
	    while(iterator.hasNext()){  
	    	Map.Entry<SecReportDataKey, List<SecReportTrafficObject>> entry = iterator.next();  
			String deviceIp = entry.getKey().getDeviceIp();  
			// A key whose device IP appears in no monitoring object is dropped at once. Otherwise
			// it must also match one object fully.
			if (!deviceIpList.contains(deviceIp)){
				iterator.remove();
				continue;
			} else {
				Boolean contain = false;
				SecReportDataKey key = entry.getKey();
				// Direction is not part of the match, so a key survives if any object shares its
				// device IP, device type and zone IP.
				for (ZoneCompareObj temp : secReportList) {
					// Device type is compared with ==; the zone IP match is null-safe, so a key
					// without a zone IP matches an object without one.
					if(deviceIp.equals(temp.getDeviceIp())  
						&& key.getDeviceType() == temp.getDevType() 
						&& Objects.equals(key.getZoneIp(), temp.getZoneIp())
						){
						contain = true;
						break;
					}
				}
				if(!contain){
					iterator.remove();
					continue;
				}
			}
			
		    // Log times are compared as seconds. For example, with now at 10,000 s the cut-off is
		    // 2,800: a sample at 2,799 is removed and one at 2,800 is kept.
		    long twoHourBeforTime = (System.currentTimeMillis() / 1000) - (2 * 60 * 60);
			Iterator<SecReportTrafficObject> iter = entry.getValue().iterator();
			while (iter.hasNext()) {
				SecReportTrafficObject lo = iter.next();
				if (lo.getLogTime() < twoHourBeforTime) {
					iter.remove();
				}
			}
		}
	}
	
	private void processData(List<SecReportTrafficObject> secReportDataList) {
		
		Map<SecReportDataKey ,List<SecReportTrafficObject>> allSecReportDataMap = 
						TrafficData4IpFlowSecReport.getInstance().getAllSecReportDataMap();

		for (SecReportTrafficObject item : secReportDataList) {//process data one by one
			SecReportDataKey secReportDataKey = new SecReportDataKey();
            secReportDataKey.setDeviceIp(item.getDeviceIp());
            secReportDataKey.setDeviceType(item.getDeviceType());
			
            secReportDataKey.setDirection(item.getDirection());
            
			// The key gets a zone IP only when the item has one, so zone-less items share a key
			// with null zone.
			if (!AticUtil.isNull(item.getZoneIp()) ) {
				secReportDataKey.setZoneIp(item.getZoneIp());
			}
			
			if (allSecReportDataMap.containsKey(secReportDataKey)) {

				List<SecReportTrafficObject> temp = 
							allSecReportDataMap.get(secReportDataKey);
				if (null != temp && !temp.isEmpty()) {//is not empty, save one by one
					// Only the last stored sample is checked for a repeat. With last log time
					// 1000, an item at 1000 is skipped, while one at 1060 or even 940 is appended.
					long lastLogTime = temp.get(temp.size() - 1).getLogTime();
					if (lastLogTime != item.getLogTime()) {
						allSecReportDataMap.get(secReportDataKey).add(item);
					}
				} else {//is empty, drop the key
					// A key mapped to a null or empty list is removed and the current item is not
					// stored. The next item with that key takes the branch below and starts a new
					// list.
					allSecReportDataMap.remove(secReportDataKey);
				}
			} else {
				// The first sample for a key starts a fresh mutable list, so later items can be
				// appended to it.
				List<SecReportTrafficObject> temp = new ArrayList<>();
				temp.add(item);
				allSecReportDataMap.put(secReportDataKey,temp);
			}
			
		}
	}
}
