package com.hs.vsm.secservice.ddos.service.function.undeploy;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.ErrorMsg2ResKey;
import com.hs.vsm.secservice.ddos.common.FilterDevicePair;
import com.hs.vsm.secservice.ddos.common.FilterDeviceZonePair;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.service.data.FilterToUnDeployData;
import com.hs.vsm.secservice.ddos.service.data.feature.FilterData;
import com.hs.vsm.secservice.ddos.service.data.feature.FilterZoneData;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 
 * @ClassName: FilterUnDeployThread 
 * @Description: undeploy filter to device thread  
 */
public class FilterUnDeployThread extends Thread {

	/**
	 * logger
	 */
	private Log logger = LogFactory
	        .getInstance(Module.ATIC_CBB_POLICY);
	
	/**
	 * undeploy device
	 */
	private LogicDev  logicDev;
	
	/**
	 * undeploy locked flag
	 */
	private boolean isLockOK = false;
	
	/**
	 * to undeploy filter data
	 */
	private FilterToUnDeployData filterToUnDeployData ;
	
	/**
	 * filter undeploy result
	 */
	private Map<FilterDevicePair,String> filterUnDeployResult;
	
	/**
	 * filter zone undeploy result
	 */
	private Map<FilterDeviceZonePair,String> filterZoneUnDeployResult;
	
	/**
	 * device connected flag
	 */
	private Boolean isDeviceConnectedOK = true;
	
	/**
	 * error mapping
	 * 
	 */
	private Map<String, String> errorMapping = ErrorMsg2ResKey.getInstance()
			.getErrorMsgKeyMapping();
	
	/**
	 * @Title: FilterUnDeployThread  
	 * @Description: undeploy thread constructor
	 * @param logicDev undeploy device
	 * @param filterToUnDeployData filter to undeploy data
	 * @param filterUnDeployResult filter undeploy result
	 * @param filterZoneUnDeployResult filter zone undeploy result
	 */
	public FilterUnDeployThread(LogicDev logicDev, FilterToUnDeployData filterToUnDeployData,Map<FilterDevicePair,String> filterUnDeployResult,Map<FilterDeviceZonePair,String> filterZoneUnDeployResult){
		this.logicDev = logicDev;
		this.filterToUnDeployData = filterToUnDeployData;
		this.filterUnDeployResult = filterUnDeployResult;
		this.filterZoneUnDeployResult = filterZoneUnDeployResult;
	}
	
	/**
	 * The device id taken before any cluster expansion is the one locked and unlocked. Unlock
	 * happens in finally, and only if the lock succeeded.
	 */
	@Override
    public void run() {
		// logicDev may be replaced below, so keep the id that was locked
		Long lockedDeviceId = logicDev.getDeviceId();
		// locked by undeploy device
		isLockOK = VsmUtil.getInstance().lock(lockedDeviceId);
		try{
			// A device of type 9 is expanded into its bound NFA devices, each undeployed as a new
			// LogicDev of type 8. A null lookup or any other type is undeployed directly.
			IAticDeviceService aticDeviceService = ServiceContext.getInstance().getService("aticDeviceService",IAticDeviceService.class);
			AticDevice aticDevice = aticDeviceService.getDeviceByMoid(logicDev.getDeviceId());
			if(null != aticDevice && aticDevice.getDeviceType() == 9){
				IClusterService clusterService = ZoneReferUtil.getClusterService();
	    		List<AticDeviceNfaCluster> bindNfaDevice = clusterService.getBindNfaDevice(aticDevice.getMoId());
	    		for(AticDeviceNfaCluster aticDeviceNfaCluster : bindNfaDevice){
	    			logicDev =  new LogicDev(aticDeviceNfaCluster.getDeviceId(), 1, "--");
	    			logicDev.setType(8);
	    			// Zones run before filters so that getZoneDeployFromFilterErr sees this
	    			// device's zone results.
	    			unDeployFilterZoneFromDevice();
	    			unDeployFilterFromDevice();
	    		}
			}else{
				unDeployFilterZoneFromDevice();
	    		unDeployFilterFromDevice();
			}
		}catch (RuntimeException e){
			// Only runtime exceptions are caught here, and the logged id may be a bound device
			// rather than the locked one.
			logger.error("undeploy filter thread error, device id : " + logicDev.getDeviceId() );
		}finally{
			if (isLockOK){
				Locker.getInstance().unlock(lockedDeviceId, 1);
			}
		}
    }
	
	/**
	 * @Title: unDeployFilterFromDevice() 
	 * @Description: undeploy filter from device
	 * @return: void
	 */
	@SuppressWarnings("unchecked")
	private void unDeployFilterFromDevice(){
		String errorCode = "";
		// A missing or empty list for this device id means there is nothing to undeploy.
		List<IFeature> unDeployFilterData = (List) filterToUnDeployData.getFilterInfoToUnDeployData().get(logicDev.getDeviceId());
		if (unDeployFilterData==null || unDeployFilterData.isEmpty()){
			return ;
		}
		for (IFeature feature : unDeployFilterData){
			errorCode = "";
			FilterData filterData = (FilterData)feature;
			logger.info("pre undeploy filter by undeploy,  deviceId : " + logicDev.getDeviceId() +  ", filterId : " + filterData.getFilterInfo().getPkid());
			try{
				errorCode = getZoneDeployFromFilterErr(filterData.getFilterInfo().getPkid());
				// The filter is sent to the device only with no zone error, a held lock and a
				// connected device. Otherwise a lock or connection error code is recorded.
				if ("".equals(errorCode)){
					if (!isLockOK){
						errorCode = "lego.err.630007";
					}else if (isDeviceConnectedOK){
						//undeploy filter from device
						filterData.doUndeploy(logicDev, null);
					}else{
						errorCode = "lego.err.631039";
					}
				}
			} catch(LegoCheckedException e){
				logger.error("deploy filter by deploy error, " + e.getMessage());
				// Any checked error other than 630005 marks the device disconnected for the rest
				// of this thread, so later items skip the device call.
				if (e.getErrorCode() != 630005l){
					isDeviceConnectedOK = false;
				}
				errorCode = "lego.err." + e.getErrorCode();
			} catch(Exception e){
				logger.error("deploy filter by deploy error, " + e.getMessage());
				// Unchecked failures map to 631039 and leave the connected flag unchanged.
				errorCode = "lego.err.631039";
			}
			checkFilterResult(filterData.getFeatureId(), errorCode);
		}
	}
	
	/**
	 * @Title: getZoneDeployFromFilterErr(Long filterId) 
	 * @Description: get the filter zone undeploy error of the filter on this device
	 * @param filterId
	 * @return: the error code, or empty string if none
	 */
	private String getZoneDeployFromFilterErr(Long filterId){
		// This scans the whole shared map. Null or empty values count as no error, and the first
		// match in iteration order wins.
		for(Map.Entry<FilterDeviceZonePair, String> deployResult : filterZoneUnDeployResult.entrySet()) {
			if (deployResult.getKey().getFilterId().equals(filterId) && deployResult.getKey().getDeviceId().equals(logicDev.getDeviceId()) && deployResult.getValue()!=null && !"".equals(deployResult.getValue())){
				return deployResult.getValue();
			}
		}
		return "";
	}
	
	/**
	 * @Title: unDeployFilterZoneFromDevice() 
	 * @Description: undeploy filter zone
	 * @return: void
	 */
	@SuppressWarnings("unchecked")
	private void unDeployFilterZoneFromDevice(){
		String errorCode = "";
		List<IFeature> unDeployFilterDataZonesData = (List) filterToUnDeployData.getFilterZonesToUnDeployData().get(logicDev.getDeviceId());
		if (unDeployFilterDataZonesData==null || unDeployFilterDataZonesData.isEmpty()){
			return ;
		}
		for (IFeature feature : unDeployFilterDataZonesData){
			errorCode = "";
			FilterZoneData filterZoneData = (FilterZoneData)feature;
			logger.info("pre undeploy filterZone by undeploy,  deviceId : " + logicDev.getDeviceId() +  "zoneId : " + filterZoneData.getZoneInfoForm().getZoneId() +  ", filterId : " + filterZoneData.getFilterInfo().getPkid());
			try{
				// A failed lock gives 630007 for every zone, and a disconnected device gives
				// 631039 without contacting it.
				if (!isLockOK){
					errorCode = "lego.err.630007";
				}else if(isDeviceConnectedOK){
					// A null return makes checkCmdResultList throw NullPointerException, which the
					// generic catch turns into 631039.
					List<String> cmdResultList = (List<String>)filterZoneData.doUndeploy(logicDev, null);
					errorCode = checkCmdResultList(cmdResultList);
				}else{
					errorCode = "lego.err.631039";
				}					
			} catch(LegoCheckedException e){
				logger.error("deploy filter by deploy error, " + e.getMessage());
				if (e.getErrorCode() != 630005l){
					isDeviceConnectedOK = false;
				}
				errorCode = "lego.err." + e.getErrorCode();
			} catch(Exception e){
				logger.error("deploy filter by deploy error, " + e.getMessage());
				errorCode = "lego.err.631039";
			}
			checkFilterZoneResult(filterZoneData.getFilterInfo().getPkid(),filterZoneData.getZoneInfoForm().getZoneId(),errorCode,filterZoneData.getDirection());
		}
	}
	
	/**
	 * @Title: checkCmdResultList(List<String> cmdResultList) 
	 * @Description: command result check
	 * @param cmdResultList
	 * @return: the mapped error key of the first matching result, or empty string
	 */
	private String checkCmdResultList(List<String> cmdResultList){
		// Both the reply and each mapping key are lowercased, and the key is compiled as a regex.
		// find() matches substrings, so "Zone Not Exist" matches the key "zone not exist". The
		// first reply line with any match returns.
		for(String resultStringTemp : cmdResultList){
			String resultString = resultStringTemp;
			resultString = resultString.toLowerCase(Locale.ENGLISH);
			if (!"".equals(resultString)){
				for (Map.Entry<String, String> entry : errorMapping.entrySet()) {
				     String key = entry.getKey().toLowerCase(Locale.ENGLISH);
				     Pattern p = Pattern.compile(key);
		             Matcher matcher = p.matcher(resultString);
		             if (matcher.find()) {
		            	return entry.getValue();
		             }
				}
			}
		}
		return "";
	}
	
	/**
	 * @Title: checkFilterResult(Long filterId, String errorCode) 
	 * @Description: save result
	 * @param filterId
	 * @param errorCode
	 * @return: void
	 */
	private void checkFilterResult(Long filterId, String errorCode){
		FilterDevicePair filterDevicePair = new FilterDevicePair(filterId,logicDev.getDeviceId());
		// This overwrites any earlier result for the same filter and device pair.
		filterUnDeployResult.put(filterDevicePair, errorCode);
		logger.info("deploy filter by undeploy,  deviceId : " + logicDev.getDeviceId() +  ", filterId : " + filterId + ", errorcode : " + getcleanedMessage(errorCode));
	}
	
	/**
	 * @Title: checkFilterZoneResult(Long filterId, Long zoneId, String errorCode, int direction) 
	 * @Description: save result
	 * @param filterId
	 * @param zoneId
	 * @param errorCode
	 * @param direction
	 * @return: void
	 */
	private void checkFilterZoneResult(Long filterId, Long zoneId, String errorCode,int direction){
		FilterDeviceZonePair filterDeviceZonePair = new FilterDeviceZonePair(zoneId,filterId,logicDev.getDeviceId(),direction);
		filterZoneUnDeployResult.put(filterDeviceZonePair, errorCode);
		logger.info("deploy filterZone result by undeploy,  zoneId : " + zoneId + ", deviceId : " + logicDev.getDeviceId() + " filterId : " + filterId + ", errorcode : " + getcleanedMessage(errorCode));
	}
	
	private String getcleanedMessage(String message){
		if(message == null){
			return "";
		}
		// CR and LF are replaced so an error text cannot split a log line.
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}
}
