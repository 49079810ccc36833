/*
 * Applies one logical device's pending filter changes and records one result code per item in
 * result maps shared through FilterDeployInfo. run resolves the device. A cluster device (type 9)
 * is handled once per bound NFA device; any other device is addressed directly. Each pass removes
 * zone bindings, removes filters, pushes filters, then pushes zone bindings. Pending lists are
 * always fetched by the original device id, while commands go to logicDev1 and results are keyed
 * by it. A connection flag shared by all steps and all cluster passes holds back later commands
 * after any checked failure other than 630005.
 */
package com.hs.vsm.secservice.ddos.service.function.deploy;

import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.ErrorMsg2ResKey;
import com.hs.vsm.secservice.ddos.common.FilterDevicePair;
import com.hs.vsm.secservice.ddos.common.FilterDeviceZonePair;
import com.hs.vsm.secservice.ddos.service.data.FilterToDeployData;
import com.hs.vsm.secservice.ddos.service.data.feature.FilterData;
import com.hs.vsm.secservice.ddos.service.data.feature.FilterZoneData;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneFeatureStatusService;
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
 * 用于下发过滤器和区域更新线程
 */
public class FilterDeployThread extends Thread {
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    // 虚拟设备
    private LogicDev logicDev;
    // 待下发给该设备的过滤器和区域数据
    private FilterToDeployData filterToDeployData;
    // 过滤器下发结果map
    private Map<FilterDevicePair, String> filterDeployResult;
    // 过滤器去下发结果map
    private Map<FilterDevicePair, String> filterUnDeployResult;
    // 过滤器在区域下发结果map
    private Map<FilterDeviceZonePair, String> filterZoneDeployResult;
    // 过滤器在区域去下发结果map
    private Map<FilterDeviceZonePair, String> filterZoneUnDeployResult;
    // 设备连接状态
    private Boolean isDeviceConnectedOK = true;
    // error mapping
    private Map<String, String> errorMapping = ErrorMsg2ResKey.getInstance().getErrorMsgKeyMapping();
    /**
     * Filled from the service context at the start of run, not by the constructor.
     */
    private IAticDeviceService aticDeviceService;
    private IZoneFeatureStatusService zoneFeatureStatusService;
    private ILicenseOutboundService licenseOutboundService;
    
    /**
     * Target of every device command and the device id in result keys. It is reassigned for each
     * bound NFA device of a cluster; otherwise it is the same object as logicDev, so setting its
     * type also changes logicDev.
     */
    private LogicDev logicDev1;
    
    /**
     * Keeps the pending data and the four result map objects returned by filterDeployInfo's
     * getters, so every result is written into those map objects.
     */
    public FilterDeployThread(LogicDev logicDev, FilterDeployInfo filterDeployInfo) {
    	this.logicDev = logicDev;
    	this.filterToDeployData = filterDeployInfo.getFilterToDeployData();
    	this.filterDeployResult = filterDeployInfo.getFilterDeployResult();
    	this.filterUnDeployResult = filterDeployInfo.getFilterUnDeployResult();
    	this.filterZoneDeployResult = filterDeployInfo.getFilterZoneDeployResult();
    	this.filterZoneUnDeployResult = filterDeployInfo.getFilterZoneUnDeployResult();
    }

	@Override
	public void run() {
		// 取得设备接口实例
		aticDeviceService = (IAticDeviceService) ServiceContext.getInstance().getService("aticDeviceService", IAticDeviceService.class);
		zoneFeatureStatusService = (IZoneFeatureStatusService) ServiceContext.getInstance().getService("zoneFeatureStatusService", IZoneFeatureStatusService.class);
		// Any exception from the lookups or steps below is only logged, and the thread ends; items
		// not yet handled get no result entry.
		try {
			AticDevice device = aticDeviceService.getDeviceByMoid(logicDev.getDeviceId());
			// Without a device record nothing is sent and no result is written.
			if (null == device) {
				logger.error("device is null, device id : " + logicDev.getDeviceId());
				return;
			}
			// A cluster is not addressed itself. Each bound NFA device gets the same pending
			// lists, because those lists are fetched by logicDev's id, and each device gets its
			// own results.
			if(device.getDeviceType()==9)//集群型的设备
			{
		    	IClusterService clusterService = (IClusterService)ServiceContext.getInstance().getService("clusterService",IClusterService.class);
		    	List<AticDeviceNfaCluster> bindNfaDevice = clusterService.getBindNfaDevice(device.getMoId());
		    	for(AticDeviceNfaCluster aticDeviceNfaCluster:bindNfaDevice)
		    	{
		    		// Type 8 plus a non-zero cluster id later make undeploy filter results be
		    		// recorded under the cluster id rather than this device's id.
		    		this.logicDev1 = new LogicDev(aticDeviceNfaCluster.getDeviceId(),1,"--");
		    		logicDev1.setType(8);//nfa设备
		    		logicDev1.setClusterId(aticDeviceNfaCluster.getClusterId());
			    	// 下发和去下发过滤器
					unDeployFilterZoneFromDevice();
					unDeployFilterFromDevice();
					deployFilterToDevice();
					// Must run after deployFilterToDevice, because it reads filterDeployResult to
					// skip zone bindings whose filter failed in this pass.
					deployFilterZoneToDevice();
		    	}
			}
			else{
				// Non-cluster case: commands go to logicDev itself, tagged with the type from the
				// device record.
				logicDev1 = logicDev;
				logicDev1.setType(device.getDeviceType());
				// 下发和去下发过滤器
				unDeployFilterZoneFromDevice();
				unDeployFilterFromDevice();
				deployFilterToDevice();
				// Same order, and the same reason for it, as in the cluster branch.
				deployFilterZoneToDevice();
			}
			
		} catch (Exception e) {
			logger.error("deploy filter thread error, device id : "
					+ logicDev.getDeviceId() + ". " + e.getMessage());
		}
	}

	/**
	 * 下发给设备的过滤器流程
	 */
	private void deployFilterToDevice() {
		// A null or empty list means nothing to deploy, and nothing is recorded.
		List<IFeature> deployFilterData = filterToDeployData.getFilterInfoToDeployData().get(logicDev.getDeviceId());
		if (deployFilterData != null && !deployFilterData.isEmpty()) {
            for (int i = 0; i < deployFilterData.size(); i++) {
            	IFeature feature = deployFilterData.get(i);
            	FilterData filterData = (FilterData)feature;
                logger.info("pre deploy filter by deploy,  deviceId : "
						+ logicDev1.getDeviceId() + ", filterId : "
						+ (filterData).getFilterInfo().getPkid());
                
				// Default result, kept when the attempt is skipped because the device is marked
				// disconnected, or when an unchecked exception occurs.
				String errorCode = "lego.err.631039";
				try {
					// The first filter is always tried, even after an earlier step or NFA pass
					// cleared the flag, and a success never sets the flag back. Example: flag
					// false and three filters gives filter 0 sent, while filters 1 and 2 are
					// recorded as lego.err.631039.
					if (isDeviceConnectedOK || i == 0) {
						// 强制第一条过滤器尝试下发
						@SuppressWarnings("unchecked")
						List<String> cmdResultList = (List<String>) filterData
								.doDeploy(logicDev1, null);
						// A null result list, or one in which no line matches an error mapping,
						// yields "", which means success.
						errorCode = checkCmdResultList(cmdResultList);
					}
				} catch (LegoCheckedException e) {
					logger.error("deploy filter by deploy error, "
							+ e.getMessage());
					// 如果是630005错误，则是下发设备接口内部错误，不影响之后的下发工作
					// 其他错误则认为是设备连接错误，之后的下发工作全部不再进行
					if (e.getErrorCode() != 630005L) {
						isDeviceConnectedOK = false;
					}
					// The numeric code becomes a key of the form lego.err.<code>; for example,
					// 630005 becomes lego.err.630005.
					errorCode = "lego.err." + e.getErrorCode();
				} catch (Exception e) {
					logger.error("deploy filter by deploy error, "
							+ e.getMessage());
					errorCode = "lego.err.631039";
				}
				// Recorded under logicDev1's device id, which is the same key that
				// deployFilterZoneToDevice looks up.
				checkFilterResult((filterData).getFeatureId(),
						errorCode, true);
			}
        }
	}
	
	/**
	 * 下发给设备的过滤器在区域流程
	 */
	private void deployFilterZoneToDevice() {
		
		List<IFeature> deployFilterDataZonesData = filterToDeployData.getFilterZonesToDeployData().get(logicDev.getDeviceId());
		if (deployFilterDataZonesData != null && !deployFilterDataZonesData.isEmpty()) {
            for (IFeature feature : deployFilterDataZonesData) {
            	// An empty string means no error so far; only then is the binding sent.
            	String errorCode = "";
                FilterZoneData filterZoneData = (FilterZoneData)feature;
                Long zoneId = filterZoneData.getZoneInfoForm().getZoneId();
                
                // Zone id 0 means the binding applies to every zone, and no preference is queried
                // for it. The comparison unboxes zoneId, so a null id throws, and run's catch ends
                // the pass.
                if(zoneId != 0)
                {
                	Long preference = getPreference(filterZoneData.getFilterInfo().getPkid(),
							zoneId,filterZoneData.getDirection());
                	
                	filterZoneData.setPreference(preference);//filterZoneData 设置优先级
                }
                
                logger.info("pre deploy filterZone by deploy,  deviceId : "
						+ logicDev1.getDeviceId() + ", zoneId : " + zoneId
						+ ", filterId : "
						+ filterZoneData.getFilterInfo().getPkid());
				FilterDevicePair filterDevicePair = new FilterDevicePair(
						filterZoneData.getFilterInfo().getPkid(), logicDev1.getDeviceId());
				// If this filter's own deploy recorded an error in this pass, the zone binding is
				// not sent and takes over that error code.
				if (null != filterDeployResult.get(filterDevicePair)) {
					errorCode = filterDeployResult.get(filterDevicePair);
					if (!AticUtil.isNull(errorCode)) {
						logger.info("filterDeployResult errorCode is :"
								+ getcleanedMessage(errorCode));
						checkFilterZoneResult(filterZoneData.getFilterInfo()
								.getPkid(), zoneId, errorCode, true,filterZoneData.getDirection());
						continue;
					}
				}
				@SuppressWarnings("unchecked")
				List<String> cmdResultList = null;
				try {
					// zone下发,isDeviceConnectedOK为true，才下发
					// config filter下发失败,该规则关联的zone，直接报错，不用下发
					if ("".equals(errorCode) && isDeviceConnectedOK) {
						cmdResultList = (List<String>) filterZoneData.doDeploy(logicDev1, null);
						errorCode = checkCmdResultList(cmdResultList);
					} else
					{
						// Reached, for example, when the device is marked disconnected; the
						// binding is then recorded with the default failure code.
						errorCode = "lego.err.631039";
					}
				} catch (LegoCheckedException e) {
					logger.error("deploy filter by deploy error, "
							+ e.getMessage());
					// 如果是630005错误，则是下发设备接口内部错误，不影响之后的下发工作
					// 其他错误则认为是设备连接错误，之后的下发工作全部不再进行
					if (e.getErrorCode() != 630005L) {
						isDeviceConnectedOK = false;
					}
					errorCode = "lego.err." + e.getErrorCode();
				} catch (Exception e) {
					logger.error("deploy filter by deploy error, "
							+ e.getMessage());
					errorCode = "lego.err.631039";
				}
				checkFilterZoneResult(filterZoneData
						.getFilterInfo().getPkid(), zoneId,
						errorCode, true,filterZoneData.getDirection());
			}
		}
			
	}
	
	/**
	 * 从设备中去下发过滤器
	 */
	private void unDeployFilterFromDevice() {
		// 去下发
		List<IFeature> unDeployFilterData = filterToDeployData.getFilterInfoToUnDeployData().get(logicDev.getDeviceId());
		if (unDeployFilterData != null && !unDeployFilterData.isEmpty()) {
            for (IFeature feature : unDeployFilterData) {
            	// Stays empty on success, because the filter undeploy return value is not
            	// inspected, unlike the zone undeploy.
            	String errorCode = "";
                FilterData filterData = (FilterData)feature;
                logger.info("pre undeploy filter by deploy,  deviceId : "
						+ logicDev1.getDeviceId() + ", filterId : "
						+ (filterData).getFilterInfo().getPkid());
				try {
					// Once the device is marked disconnected the method returns, so this filter
					// and the rest of the list get no undeploy result entry.
					if (!isDeviceConnectedOK) {
						logger.info("deploy filter isDeviceConnectedOK is"
								+ isDeviceConnectedOK);
						return;
					}
					filterData.doUndeploy(logicDev1, null);
				} catch (LegoCheckedException e) {
					logger.error("deploy filter by deploy error, "
							+ e.getMessage());
					// 如果是630005错误，则是下发设备接口内部错误，不影响之后的下发工作
					// 其他错误则认为是设备连接错误，之后的下发工作全部不再进行
					if (e.getErrorCode() != 630005L) {
						isDeviceConnectedOK = false;
					}
					errorCode = "lego.err." + e.getErrorCode();
				} catch (Exception e) {
					logger.error("deploy filter by deploy error, "
							+ e.getMessage());
					errorCode = "lego.err.631039";
				}
				checkFilterResult((filterData
						.getFeatureId()), errorCode, false);
			}
		}
	}
	
	/**
	 * 从区域中去下发过滤器
	 */
	private void unDeployFilterZoneFromDevice() {
		
		List<IFeature> unDeployFilterDataZonesData = filterToDeployData.getFilterZonesToUnDeployData().get(logicDev.getDeviceId());
		if (unDeployFilterDataZonesData != null && !unDeployFilterDataZonesData.isEmpty()) {
            for (IFeature feature : unDeployFilterDataZonesData) {
            	String errorCode = "";
                FilterZoneData filterZoneData = (FilterZoneData)feature;
                Long zoneId = filterZoneData.getZoneInfoForm().getZoneId();
                logger.info("pre undeploy filterZone by deploy,  deviceId : "
						+ logicDev1.getDeviceId() + "zoneId : " + zoneId
						+ ", filterId : "
						+ (filterZoneData).getFilterInfo().getPkid());
				@SuppressWarnings("unchecked")
				List<String> cmdResultList = null;
				try {
					// Same early return as the filter undeploy: this binding and the remaining
					// bindings get no result entry.
					if (!isDeviceConnectedOK) {
						logger.info("deploy filter isDeviceConnectedOK is"
								+ isDeviceConnectedOK);
						return;
					}
					cmdResultList = (List<String>) filterZoneData
							.doUndeploy(logicDev1, null);
					errorCode = checkCmdResultList(cmdResultList);
				} catch (LegoCheckedException e) {
					logger.error("deploy filter by deploy error, "
							+ e.getMessage());
					// 如果是630005错误，则是下发设备接口内部错误，不影响之后的下发工作
					// 其他错误则认为是设备连接错误，之后的下发工作全部不再进行
					if (e.getErrorCode() != 630005L) {
						isDeviceConnectedOK = false;
					}
					errorCode = "lego.err." + e.getErrorCode();
				} catch (Exception e) {
					logger.error("deploy filter by deploy error, "
							+ e.getMessage());
					errorCode = "lego.err.631039";
				}
				checkFilterZoneResult(filterZoneData
						.getFilterInfo().getPkid(), zoneId,
						errorCode, false,filterZoneData.getDirection());
			}
		}
	}
    
	/**
	 * 检查返回执行结果
	 */
	private String checkCmdResultList(List<String> cmdResultList) {
		// A null list counts as success.
		if (null == cmdResultList) {
			return "";
		}
		// Every line is counted, including empty ones, so count is the 1-based position of the
		// line in the list.
		int count = 0;
		for (String resultStringTemp : cmdResultList) {
			String resultString = resultStringTemp;

			// Both the line and each mapping key are lower-cased, so matching ignores case. Each
			// key is compiled as a regular expression and may match anywhere in the line.
			resultString = resultString.toLowerCase(Locale.ENGLISH);
			count++;

			if ("".equals(resultString)) {
				continue;
			}
			// The first mapping entry, in the map's iteration order, whose pattern is found
			// decides the result for the whole list.
			for (Map.Entry<String, String> entry : errorMapping.entrySet()) {
				String key = entry.getKey();

				key = key.toLowerCase(Locale.ENGLISH);
				Pattern p = Pattern.compile(key);
				Matcher matcher = p.matcher(resultString);

				if (matcher.find()) {
					// matches found
					if ("lego.err.631003".equals(entry.getValue())
							&& (count == 3)) {
						Pattern p1 = Pattern.compile("-filter-");
						Matcher matcher1 = p1.matcher(resultString);
						if (matcher1.find()) {
							// 第三条结果中含有-filter-时忽略该匹配，继续检查下一个映射
						} else {
							return entry.getValue();
						}
					} else {
						return entry.getValue();
					}
				}
			}
		}

		// No line matched any mapping, so the result is success.
		return "";
	}
	
	/**
	 * Replaces CR and LF with underscores so a code with line breaks stays on one log line; for
	 * example, "a\r\nb" becomes "a__b".
	 */
	private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
	
	/**
	 * Deploy results are keyed by logicDev1's id. Undeploy results of an NFA device with a
	 * non-zero cluster id are keyed by the cluster id instead.
	 */
	private void checkFilterResult(Long filterId, String errorCode,
			boolean isDeploy) {
		FilterDevicePair filterDevicePair = new FilterDevicePair(filterId,
				logicDev1.getDeviceId());
		if (isDeploy) {
			logger.info("deploy filter by deploy,  deviceId : "
					+ logicDev1.getDeviceId() + ", filterId : " + filterId
					+ ", errorcode : " + getcleanedMessage(errorCode));
			// Each put is made under the map's own monitor, so any other writer of these shared
			// maps must lock the same object.
			synchronized (filterDeployResult) {
				filterDeployResult.put(filterDevicePair, errorCode);
			}
		} else {
			logger.info("undeploy filter by deploy,  deviceId : "
					+ logicDev1.getDeviceId() + ", filterId : " + filterId
					+ ", errorcode : " + getcleanedMessage(errorCode));
			if( logicDev1.getType() == 8  &&   0L!=logicDev1.getClusterId() )//nfa设备
			{
				filterDevicePair.setDeviceId(logicDev1.getClusterId());
			}
			synchronized (filterUnDeployResult) {
				filterUnDeployResult.put(filterDevicePair, errorCode);
			}
		}
	}
	
	private void checkFilterZoneResult(Long filterId, Long zoneId,
			String errorCode, boolean isDeploy, int direction) {
		/**
		 * globalApplyFlag
		 * 全局下发标志0:指定区域应用，1：全部区域应用
		 */
		int gloApplyFlag = (zoneId == 0) ? 1 : 0;
		// For a global binding (zone id 0, flag 1), lego.err.631042 is reported as
		// lego.err.631071; for a specific zone the code is kept.
		if("lego.err.631042".equals(errorCode)){
			if(gloApplyFlag == 1){
				// 全局下发，RM出错
				errorCode = "lego.err.631071";
			}
		}
		// The key carries zone, filter, logicDev1's id, direction and the global flag; unlike
		// filter undeploy results, cluster NFA devices are not remapped to the cluster id here.
		FilterDeviceZonePair filterDeviceZonePair = new FilterDeviceZonePair(
				zoneId, filterId, logicDev1.getDeviceId(),direction,gloApplyFlag);
		if (isDeploy) {
			logger.info("deploy filterZone result by deploy,  zoneId : "
					+ zoneId + ", deviceId : " + logicDev1.getDeviceId()
					+ " filterId : " + filterId + ", errorcode : "
					+ getcleanedMessage(errorCode) +", direction :"+direction);
			synchronized (filterZoneDeployResult) {
				filterZoneDeployResult.put(filterDeviceZonePair, errorCode);
			}
		} else {
			logger.info("undeploy filterZone result by deploy,  zoneId : "
					+ zoneId + ", deviceId : " + logicDev1.getDeviceId()
					+ " filterId : " + filterId + ", errorcode : "
					+ getcleanedMessage(errorCode));
			synchronized (filterZoneUnDeployResult) {
				filterZoneUnDeployResult.put(filterDeviceZonePair, errorCode);
			}
		}
	}
	
	/**
	 * Looks the service up on every call and returns the stored preference for this filter, zone
	 * and direction; the zone deploy sets it on the binding before sending.
	 */
	private Long getPreference(Long filterId, Long zoneId, int direction) {

		IFilterDeviceZoneInfoService service = (IFilterDeviceZoneInfoService) ServiceContext
				.getInstance().getService("filterDeviceZoneInfoService",
						IFilterDeviceZoneInfoService.class);

		return service.queryPreferenceByFilterIdAndZoneId(filterId, zoneId,
				direction);
	}

	/**
	 * run replaces this field from the service context, so a value set before the thread starts is
	 * overwritten.
	 */
	public IZoneFeatureStatusService getZoneFeatureStatusService() {
		return zoneFeatureStatusService;
	}

	public void setZoneFeatureStatusService(
			IZoneFeatureStatusService zoneFeatureStatusService) {
		this.zoneFeatureStatusService = zoneFeatureStatusService;
	}

	public ILicenseOutboundService getLicenseOutboundService() {
		return licenseOutboundService;
	}

	public void setLicenseOutboundService(
			ILicenseOutboundService licenseOutboundService) {
		this.licenseOutboundService = licenseOutboundService;
	}
}
