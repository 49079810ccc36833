/*
 * Keeps an in-memory cache of zone comparison traffic for the home page entries of flow types 2
 * and 4. A form naming one device yields at most one ZoneCompareObj. Device IP -1 or -2 instead
 * expands to every device of type 1 with an online collector, giving two objects for DDoS type 2.
 * The data statistics service is queried for those objects, and new samples are appended to the
 * map held by ZoneCompareData4CompareFlow. The map is then pruned by device IP and by a two-hour
 * age limit.
 */
package com.hs.atic.homepage.util;

import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.homepage.model.ZoneCompareMemoryDataKey;
import com.hs.atic.sdk.homepage.model.ZoneCompareObj;
import com.hs.atic.sdk.homepage.model.ZoneCompareTrafficObj;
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

public class CollectZoneComTraffic {
	
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);
	 
	/**************************************************************************************************
	 * Function Name	: collect
	 *
	 * @description	 	: the main data grabbing task
	 **************************************************************************************************/
	public void collect(){
	    // The whole run is inside the try. Any failure, including a missing service, is logged and
	    // collect returns normally.
	    try {
	        // 1. getZoneCompareObject
            List<ZoneCompareObj> zoneComList = getZoneCompareObjList();
            // The full object list is logged at info on every run, flattened to one line.
            logger.info("When collect zone traffic .The ZoneCompareObj are :"
                    + getcleanedMessage(zoneComList.toString()) + ". ");
            // An empty list returns before pruning, and so does an empty query result. In both
            // cases cached keys and old samples stay until a run finds objects and data.
            if (zoneComList.isEmpty()) {
                return;
            }
            
            // 2. query data
            IDataStatService dataStatService = getIDataStatService();
            List<ZoneCompareTrafficObj> zoneCompareDataList = dataStatService.queryDashboardData(zoneComList);
            if (zoneCompareDataList == null || zoneCompareDataList.isEmpty()) {
                return;
            }
            
            // 3. process data to cache
            processZoneData(zoneCompareDataList);
            // Pruning runs only after a merge, so samples added on this run face the same two-hour
            // cut-off.
            deleteOverdueDeviceData(zoneComList);
        } catch (Exception e) {
            logger.error("collect error:" + e.getMessage());
        }
	}
	
	/**
	 * Replaces line feeds and carriage returns with underscores so a logged value stays within one
	 * log entry. Null becomes an empty string.
	 */
	private String getcleanedMessage(String message){
		if(message == null){
			return "";
		}
		
		message = message.replace('\n', '_').replace('\r', '_');
		
		return message;
	}

	/**************************************************************************************************
	 * Function Name	: getZoneCompareObjList
	 *
	 * @description	 	: build the monitoring objects for the zone compare entries
	 * @return			: zoneComList
	 **************************************************************************************************/
	private List<ZoneCompareObj> getZoneCompareObjList() {
		List<ZoneCompareObj> zoneComList = new ArrayList<ZoneCompareObj>();

		IHomePageService iHomePageService = getIHomePageService();
		
		List<HomePageEntityForm> formList = iHomePageService.getHomePageEntityByFlowType(2);
		
		//merge the entries of flow type 4 into formList
		List<HomePageEntityForm> formListDis = iHomePageService.getHomePageEntityByFlowType(4);
		// Flow type 4 entries are appended to the flow type 2 list so one loop handles both. A
		// null or empty type 4 result is ignored.
		if(null != formListDis && !formListDis.isEmpty())
			formList.addAll(formListDis);
		// look up the device and collector services
		ServiceContext context = ServiceContext.getInstance();
		IAticDeviceService aticDeviceService = context.getService(
				"aticDeviceService", IAticDeviceService.class);
		ICollectorDeviceService collectorDeviceService = context
				.getService("collectorDeviceService", ICollectorDeviceService.class);
		ICollectorService collectorService = context.getService("collectorService",
				ICollectorService.class);
		for (HomePageEntityForm form : formList) {
			//全部设备
			if (form.getDeviceIp().equals("-1") || form.getDeviceIp().equals("-2")) {
				processAllCleanOrDetectDevice(zoneComList, form, aticDeviceService, 
												collectorDeviceService, collectorService);
			} else {//没有选择全部设备
				processSingleDevice(zoneComList, form, aticDeviceService, 
						collectorDeviceService, collectorService);
			}
		}

		return zoneComList;
	}

	/**
	 * Builds one monitoring object for a single named device, skipping it when the device,
	 * collector or an online collector is missing. Max is true under the peak statistic (2) only.
	 */
	private void processSingleDevice(List<ZoneCompareObj> zoneComList, HomePageEntityForm form,
			IAticDeviceService aticDeviceService, ICollectorDeviceService collectorDeviceService, ICollectorService collectorService) {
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

		// Here the device IP is the form's own value, and the zone id and direction come from the
		// form.
		zoneCompareObj.setZoneId(form.getZoneId());
		zoneCompareObj.setMax(false);
		zoneCompareObj.setDirection(form.getDirection());
		
		if(null != form.getStatisticType() 
				&& form.getStatisticType().intValue() == 2){
			zoneCompareObj.setMax(true);
		}
		if (!AticUtil.isNull(form.getZoneIp()) ) {
			zoneCompareObj.setZoneIp(AticUtil.formatIpAddress(form.getZoneIp()));
		}
		zoneComList.add(zoneCompareObj);
		
	}

	/**
	 * Expands one all-device form into objects for each device returned by getAllDevice that has
	 * device type 1 and an online collector. The device IP comes from each device record, not from
	 * the form. Forms with -1 and -2 follow the same path.
	 */
	private void processAllCleanOrDetectDevice(List<ZoneCompareObj> zoneComList, HomePageEntityForm form, 
													IAticDeviceService aticDeviceService, 
													ICollectorDeviceService collectorDeviceService, ICollectorService collectorService) {
		
		List<AticDevice> deviceList = aticDeviceService.getAllDevice();
		for(AticDevice device : deviceList){
			// Devices of any type other than 1 are skipped without logging.
			if(device.getDeviceType() != 1){
				continue;
			}
			Long collectorId = collectorDeviceService.getCollectorIdByDevId(device.getMoId());
			if(null == collectorId){
				logger.error("no collector exist,firewallId = " + device.getMoId());
				continue;
			}
			CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
			if (null == collectorInfo) {
				logger.error("no collector exist,collectorId = " + collectorId);
				continue;
			}
			// A collector with status 2 is logged as offline, and the loop moves to the next
			// device rather than ending.
			if(2 == collectorInfo.getStatus()){
				logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + getcleanedMessage(collectorInfo.getIpAddress()));
				continue;
			}
			
			String collectorIp = collectorInfo.getIpAddress();
			ZoneCompareObj zoneCompareObj = new ZoneCompareObj();
			ZoneCompareObj zoneCompareObjDetece = new ZoneCompareObj();
			zoneCompareObj.setDeviceIp(device.getIpAddress());
			zoneCompareObj.setDirection(form.getDirection());
			//清洗设备给dev_type 0，检测设备dev_type 1
			zoneCompareObjDetece.setDeviceIp(device.getIpAddress());
			zoneCompareObjDetece.setDirection(form.getDirection());
			// DDoS type 2 yields two objects for the same device, dev types 0 and 1. Any other
			// DDoS type becomes the dev type of the first object, and the second is never added.
			// For example, DDoS type 1 gives one object with dev type 1.
			if(device.getDdosType() == 2){
				zoneCompareObj.setDevType(0);
				zoneCompareObjDetece.setDevType(1);
			}else
				zoneCompareObj.setDevType(device.getDdosType());
			zoneCompareObj.setCollectorIp(collectorIp);
			zoneCompareObjDetece.setCollectorIp(collectorIp);
			
			zoneCompareObj.setZoneId(form.getZoneId());
			zoneCompareObj.setMax(false);
			zoneCompareObjDetece.setMax(false);
			// Both objects share the form's max flag, so a type 2 statistic marks the pair as peak
			// together.
			if(null != form.getStatisticType() 
					&& form.getStatisticType().intValue() == 2){
				zoneCompareObj.setMax(true);
				zoneCompareObjDetece.setMax(true);
			}
			zoneCompareObjDetece.setZoneId(form.getZoneId());
			if (!AticUtil.isNull(form.getZoneIp())) {
				zoneCompareObj.setZoneIp(AticUtil.formatIpAddress(form.getZoneIp()));
				zoneCompareObjDetece.setZoneIp(AticUtil.formatIpAddress(form.getZoneIp()));
			}
			zoneComList.add(zoneCompareObj);
			// The second object is added only in the DDoS type 2 case; its fields are filled above
			// either way.
			if(device.getDdosType() == 2){
				zoneComList.add(zoneCompareObjDetece);
			}
		}
	}

	
	/**
	 * Returns the home page service from the ServiceContext. It throws LegoCheckedException with
	 * the get-service error code when the context or the service is missing.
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

        IDataStatService dataStatService = ServiceContext.getInstance().getService(
                "dataStatService", IDataStatService.class);
        if (dataStatService == null) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_GETSERVICE_ERROR);
        }
        return dataStatService;
    }

	/**************************************************************************************************
	 * Function Name	: deleteOverdueDeviceData
	 *
	 * @description	 	: delete non-existent device memory data
	 * @param zoneComList	monitoring object
	 **************************************************************************************************/
	private void deleteOverdueDeviceData(List<ZoneCompareObj> zoneComList){
		
		
		Map<ZoneCompareMemoryDataKey ,List<ZoneCompareTrafficObj>> allDevIfDataMap = 
				ZoneCompareData4CompareFlow.getInstance().getAllZoneCompareDataMap();
		
		// A null or empty list clears the whole cache in place.
		if(zoneComList == null || zoneComList.isEmpty()){
			allDevIfDataMap.clear();
			return;
		}
		List<String> deviceIpList = new ArrayList<String>();
		
		for (ZoneCompareObj temp : zoneComList) {
			deviceIpList.add(temp.getDeviceIp());
		}
		Iterator<Map.Entry<ZoneCompareMemoryDataKey, List<ZoneCompareTrafficObj>>> iterator = allDevIfDataMap.entrySet().iterator();  
	    while(iterator.hasNext()){  
	    	Map.Entry<ZoneCompareMemoryDataKey, List<ZoneCompareTrafficObj>> entry = iterator.next();  
		    String deviceIp = entry.getKey().getDeviceIp();  
	    	// Only the device IP decides whether a key survives. A key whose zone, type, direction
	    	// or max flag no longer matches any object stays as long as its device is listed.
	    	if (!deviceIpList.contains(deviceIp)) {
	    		iterator.remove();
		    	continue;
		    }
		    // Log times are compared as seconds. With now at 10,000 s the cut-off is 2,800, so a
		    // sample at 2,799 is removed and one at 2,800 is kept.
		    long twoHourBeforTime = (System.currentTimeMillis() / 1000) - (2 * 60 * 60);
			Iterator<ZoneCompareTrafficObj> iter = entry.getValue().iterator();
			while (iter.hasNext()) {
				ZoneCompareTrafficObj lo = iter.next();
				if (lo.getLogTime() < twoHourBeforTime) {
					iter.remove();
				}
			}
		}
	}
	
	/**************************************************************************************************
	 * Function Name	: processZoneData
	 *
	 * @description	 	: process the acquired data
	 * @param zoneCompareDataList
	 **************************************************************************************************/
	private void processZoneData(List<ZoneCompareTrafficObj> zoneCompareDataList) {
		
		Map<ZoneCompareMemoryDataKey ,List<ZoneCompareTrafficObj>> allDevIfDataMap = 
				ZoneCompareData4CompareFlow.getInstance().getAllZoneCompareDataMap();

		for (ZoneCompareTrafficObj item : zoneCompareDataList) {
			// Besides device IP, type and direction, the key carries the zone id and the max flag
			// taken from the returned item.
			ZoneCompareMemoryDataKey zoneCompareMemoryDataKey = new ZoneCompareMemoryDataKey();
            zoneCompareMemoryDataKey.setDeviceIp(item.getDeviceIp());
            zoneCompareMemoryDataKey.setDeviceType(item.getDeviceType());
            
            zoneCompareMemoryDataKey.setZoneId(item.getZoneId());
			zoneCompareMemoryDataKey.setMax(item.isMax());
			
			zoneCompareMemoryDataKey.setDirection(item.getDirection());
            
			// The zone IP is set on the key only when the item has one; otherwise it stays unset.
			if (!AticUtil.isNull(item.getZoneIp()) ) {
				zoneCompareMemoryDataKey.setZoneIp(item.getZoneIp());
			}
			
			if (allDevIfDataMap.containsKey(zoneCompareMemoryDataKey)) {

				List<ZoneCompareTrafficObj> temp = 
						allDevIfDataMap.get(zoneCompareMemoryDataKey);
				if (null != temp && !temp.isEmpty()) {//is not empty, save one by one
					long lastLogTime = temp.get(temp.size() - 1).getLogTime();
					// Only the last stored sample is checked for a repeat. With last log time
					// 1000, an item at 1000 is skipped, while 1060 or even 940 is appended.
					if (lastLogTime != item.getLogTime()) {
						allDevIfDataMap.get(zoneCompareMemoryDataKey).add(item);
					}
				} else {//is empty, drop the key
					// A key mapped to a null or empty list is removed and the current item is not
					// stored. The next item with that key starts a new list below.
					allDevIfDataMap.remove(zoneCompareMemoryDataKey);
				}
			} else {
				// The first sample for a key starts a fresh mutable list, so later items can be
				// appended to it.
				List<ZoneCompareTrafficObj> temp = new ArrayList<>();
				temp.add(item);
				allDevIfDataMap.put(zoneCompareMemoryDataKey,temp);
			}
			
		}
	}
}
