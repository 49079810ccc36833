/*
 * Imports and exports zone policy as XML, keeping lookup maps as instance fields that the init
 * methods fill from the device service and the filter DAO. importZoneXml fills the import maps
 * (device IP to device, filter name to id) and then hands the file to ZoneImportParserUtil.
 * exportZoneXml loads and sorts the selected zones, cuts them to the requested range, fills the
 * export maps from only those zones and passes the device and filter maps to ZoneExportCreateUtil
 * together with the progress state that getZoneProgressResult reads. The methods here only add to
 * the maps, so entries from earlier calls remain and a repeated key takes the newest value.
 */
package com.hs.atic.zone.service.impl;

import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.service.ICreateExportXmlFormService;
import com.hs.atic.sdk.zone.service.IZoneImportAndExportXmlService;
import com.hs.atic.sdk.zone.util.ProgressManage;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.atic.zone.util.ZoneExportCreateUtil;
import com.hs.atic.zone.util.ZoneImportParserUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.dao.FilterDao;
import com.hs.vsm.secservice.ddos.model.FilterInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.ExportZoneConditionForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyIOForm;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * xml文件导入导出接口实现类的封装.
 */
public class ZoneImportAndExportXmlServiceImpl implements IZoneImportAndExportXmlService {
	/**
	 * 导入时使用，探测器ip和对象关系.
	 */
	Map<String, AticDevice> deviceMap = new HashMap<String, AticDevice>();

	/**
	 *  导出时使用，探测器id和ip对应.
	 */
	Map<Long, String> exportDeviceMap = new HashMap<Long, String>();
	
	/**
	 *  导出时，设备名称和ip关系.
	 */
	Map<String, String> exportDeviceBasicMap = new HashMap<String, String>();
	
	/**
	 * 导入时使用，filter名称和id.
	 */
	Map<String, Long> filterMap = new HashMap<String, Long>();

	/**
	 *  导出时使用，filter id和名称对应.
	 */
	Map<Long, String> exportFilterMap = new HashMap<Long, String>();

	/**
     * Log
     */
    private final Log lOG = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * Ddos过滤规则DAO操作
     */
    private FilterDao filterDao;

    /**
     * ATIC设备查询SERVICE
     */
    private IAticDeviceService aticDeviceService;
    
    /**
     * createExportXmlFormService
     */
    private ICreateExportXmlFormService createExportXmlFormService;
    
    /**
     * ILicenseOutboundService
     */
    private ILicenseOutboundService licenseOutboundService;


   
    /**
     * 导入之前初始化设备和过滤规则.
     */
    public void initImportParseParams() {

    	// Devices are keyed by IP address and filters by name, so two devices sharing an IP or two
    	// filters sharing a name leave only the last one in the map.
    	List<AticDevice> deviceist = null;
    	List<FilterInfo> filterList = null;
        deviceist = aticDeviceService.getAllDevice();
        for (AticDevice aticDevice : deviceist) {
            deviceMap.put(aticDevice.getIpAddress(), aticDevice);
            lOG.info("deviceMap aticDevice IpAddress: " + getcleanedMessage(aticDevice.getIpAddress()));
        }
        filterList = filterDao.getAllfilterByName();
        for (FilterInfo filterInfo : filterList) {
            filterMap.put(filterInfo.getFilterName(), filterInfo.getPkid());
            lOG.info("filterMap filterInfo FilterName: " + filterInfo.getFilterName());
        }
    }
    
    /**
     * error infomation line breaks replace "_".
     * 
     * @param message info
     * @return String info
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

	/**
	 * 经过筛选的ZonePolicyApplyForm，找到相关设备Ip、Filter名称.
	 * @param formList 注意是经过筛选的ZonePolicyApplyForm集合，设备只保留选择的 
	 */
	public void initExportParseParams(List<ZonePolicyApplyForm> formList) {
		// Null or empty input leaves the export maps as they were.
		if (null == formList||formList.isEmpty()) {
			return;
		}
		for (ZonePolicyApplyForm zonePolicyApplyForm : formList) {
			//初始化设备名和IP
			List<ZoneDeviceForm> zoneDeviceForms = zonePolicyApplyForm.getZoneDeviceForms();
			//初始化filter名称
			List<Long> allFilterIdList = new ArrayList<Long>();
			// Inbound and outbound filter ids of a zone are merged into one list so both kinds get
			// their names resolved below.
			List<Long> filterIdList = zonePolicyApplyForm.getFilterIdList();
			if (null != filterIdList&&!filterIdList.isEmpty()) {
				allFilterIdList.addAll(filterIdList);
			}
			List<Long> outboundfilterIdList = zonePolicyApplyForm.getOutboundFilterIdList();
			if (null != outboundfilterIdList&&!outboundfilterIdList.isEmpty()) {
				allFilterIdList.addAll(outboundfilterIdList);
			}
			if (null != zoneDeviceForms && !zoneDeviceForms.isEmpty()) {
				for (ZoneDeviceForm zoneDeviceForm : zoneDeviceForms) {
					// Devices the service no longer finds are skipped, so the export maps hold
					// only devices it still returns.
					AticDevice aticDevice = aticDeviceService.getDeviceByMoid(zoneDeviceForm.getDeviceId());
					if(null==aticDevice){
						continue;
					}
					// Each device goes in twice: by MoId into exportDeviceMap, which the XML
					// writer receives, and by name into exportDeviceBasicMap.
					exportDeviceMap.put(aticDevice.getMoId(), aticDevice.getIpAddress());
					exportDeviceBasicMap.put(aticDevice.getName(), aticDevice.getIpAddress());
					lOG.info("exportDeviceMap aticDevice MoId: " + aticDevice.getMoId()+";IpAddress:"+getcleanedMessage(aticDevice.getIpAddress()));
					lOG.info("exportDeviceBasicMap aticDevice name: " + aticDevice.getName()+";IpAddress"+getcleanedMessage(aticDevice.getIpAddress()));
				}
			}
			
            if (!allFilterIdList.isEmpty()) {
                for (Long pkId : allFilterIdList) {
                    // Filter ids with no stored record are skipped and get no name in the map.
                    final FilterInfo filterInfo = filterDao.get(pkId);
                    if(null!=filterInfo){
                    	exportFilterMap.put(pkId, filterInfo.getFilterName());
                        lOG.info("exportFilterMap filterInfo pkId: " + pkId+";FilterName"+filterInfo.getFilterName());
                    }
                    
                }
            }
		}
		
	}
	
	
	@Override
	public ZonePolicyIOForm importZoneXml(String filePath){
		lOG.info("importZoneXml start");
		// The lookup maps are filled before parsing, and each import reloads all devices and
		// filters.
		initImportParseParams();
		ZonePolicyIOForm form = ZoneImportParserUtil.parseZoneImport(filePath);
		lOG.info("importZoneXml end");
		return form;
	}

	@Override
	public void exportZoneXml(ZonePolicyIOForm policyForm, ExportZoneConditionForm conditionForm,Long progressBarId,
			Integer startNum, Integer endNum) {
		
		//进度条初始化
		ProgressState progressState = ProgressManage.getInstance()
				.createProgress(5,progressBarId);
		// The first step is marked done as soon as the progress entry exists, before the zone
		// query runs.
		progressState.next();
		
		lOG.info("exportZoneXml start ");
		ZonePolicyIOForm form = new ZonePolicyIOForm();
		lOG.info("exportZoneXml start by zone");
		List<ZonePolicyApplyForm> list = createExportXmlFormService.getAllZoneByZoneId(conditionForm.getZoneIds(),conditionForm.getDeviceIds());
		// Sorting by the forms' natural order fixes the sequence before the range is cut, so
		// startNum and endNum refer to positions in the sorted list.
		Collections.sort(list);
		// Both bounds must be given for the cut; if either is null, all zones are exported.
		if(null!=startNum&&null!=endNum){
			// startNum is 1-based and endNum inclusive: startNum 1 and endNum 10 give subList(0,
			// 10), the first ten zones; a range past the end of the list throws
			// IndexOutOfBoundsException.
			list=list.subList(startNum-1, endNum);
		}
		form.setZoneFormList(list);
		progressState.next();
		form.setSystemVersion(policyForm.getSystemVersion());
		form.setDimension(policyForm.getDimension());
		form.setTime(policyForm.getTime());
		// The export maps are filled from the list after it is cut, so only devices and filters of
		// exported zones are looked up.
		initExportParseParams(form.getZoneFormList());
		// The outbound support flag from the license service is passed along with the progress
		// state for the remaining steps.
		ZoneExportCreateUtil.createXml(form,exportDeviceMap,exportFilterMap,conditionForm,progressState,
				licenseOutboundService.isSupportOutbound());
		lOG.info("exportZoneXml end");
		
	}
	
	/**
	 * 获取执行进度.
	 * @param progressBarId 进度标志
	 * @return 百分比进度
	 */
	@Override
	public String getZoneProgressResult(Long progressBarId) {
		// An id with no progress entry reports "0", the same text as a run at zero percent.
		ProgressState progressState = ProgressManage.getInstance().getProgressState(progressBarId);
		int progress = 0;
		if(progressState!=null){
   		    progress = progressState.getProgress();
		}
		
		return String.valueOf(progress);
	}
	
	public FilterDao getFilterDao() {
		return filterDao;
	}

	public void setFilterDao(FilterDao filterDao) {
		this.filterDao = filterDao;
	}

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

	public Map<String, AticDevice> getDeviceMap() {
		return deviceMap;
	}

	/**
	 * Replacing a map swaps the shared state that later init and export calls add to.
	 */
	public void setDeviceMap(Map<String, AticDevice> deviceMap) {
		this.deviceMap = deviceMap;
	}

	public Map<String, Long> getFilterMap() {
		return filterMap;
	}

	public void setFilterMap(Map<String, Long> filterMap) {
		this.filterMap = filterMap;
	}

	public Map<Long, String> getExportDeviceMap() {
		return exportDeviceMap;
	}

	public void setExportDeviceMap(Map<Long, String> exportDeviceMap) {
		this.exportDeviceMap = exportDeviceMap;
	}

	public Map<String, String> getExportDeviceBasicMap() {
		return exportDeviceBasicMap;
	}

	public void setExportDeviceBasicMap(Map<String, String> exportDeviceBasicMap) {
		this.exportDeviceBasicMap = exportDeviceBasicMap;
	}

	public Map<Long, String> getExportFilterMap() {
		return exportFilterMap;
	}

	public void setExportFilterMap(Map<Long, String> exportFilterMap) {
		this.exportFilterMap = exportFilterMap;
	}

	public ICreateExportXmlFormService getCreateExportXmlFormService() {
		return createExportXmlFormService;
	}

	public void setCreateExportXmlFormService(
			ICreateExportXmlFormService createExportXmlFormService) {
		this.createExportXmlFormService = createExportXmlFormService;
	}

	public ILicenseOutboundService getLicenseOutboundService() {
		return licenseOutboundService;
	}

	public void setLicenseOutboundService(
			ILicenseOutboundService licenseOutboundService) {
		this.licenseOutboundService = licenseOutboundService;
	}

}
