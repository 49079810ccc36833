/*
 * Serves zone policy import and export, looking up devices and filters so they can be matched by
 * IP, name, MoId or key. Import first loads every device into deviceMap and every filter into
 * filterMap, then has ImportParserUtil parse the given file. Export builds an ImportForm, fills
 * exportDeviceMap and exportFilterMap from that form's zone entries, and passes them with a
 * progress tracker to NeExportCreateUtil.createXml. The maps are instance fields shared by all
 * calls and are only added to here, so entries from earlier calls stay unless a setter swaps the
 * map.
 */
package com.hs.vsm.secservice.neglobal.service;

import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.util.ProgressManage;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.neglobal.util.ImportParserUtil;
import com.hs.vsm.secservice.ddos.dao.FilterDao;
import com.hs.vsm.secservice.ddos.model.FilterInfo;
import com.hs.vsm.secservice.neglobal.common.NeExportCreateUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ExportZoneConditionForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.ICreateExportXmlFormService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.INeImportAndExportXmlService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NeImportAndExportXmlServiceImpl implements
		INeImportAndExportXmlService {
	/**
	 * Device IP address to device, filled by initImportParseParams; a later device with the same
	 * IP replaces an earlier one.
	 */
	Map<String, AticDevice> deviceMap = new HashMap<String, AticDevice>();

	/**
	 * Device MoId to IP address, filled during export and passed to the XML builder.
	 */
	Map<Long, String> exportDeviceMap = new HashMap<Long, String>();

	/**
	 * Device name to IP address, filled during export alongside exportDeviceMap but not passed to
	 * the XML builder by this class.
	 */
	Map<String, String> exportDeviceBasicMap = new HashMap<String, String>();

	/**
	 * Filter name to filter key, filled by initImportParseParams.
	 */
	Map<String, Long> filterMap = new HashMap<String, Long>();

	/**
	 * Filter key to filter name, filled during export for each filter that the DAO finds.
	 */
	Map<Long, String> exportFilterMap = new HashMap<Long, String>();

	private final Log lOG = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

	private FilterDao filterDao;

	private IAticDeviceService aticDeviceService;

	private ICreateExportXmlFormService createExportXmlFormService;

	private ILicenseOutboundService licenseOutboundService;

	public void initImportParseParams() {
		List<AticDevice> deviceist = null;
		List<FilterInfo> filterList = null;

		deviceist = aticDeviceService.getAllDevice();
		for (AticDevice aticDevice : deviceist) {
			deviceMap.put(aticDevice.getIpAddress(), aticDevice);
			lOG.info("deviceMap aticDevice IpAddress: "
					+ getcleanedMessage(aticDevice.getIpAddress()));
		}

		filterList = filterDao.getAllfilterByName();
		for (FilterInfo filterInfo : filterList) {
			filterMap.put(filterInfo.getFilterName(), filterInfo.getPkid());
			lOG.info("filterMap filterInfo FilterName: "
					+ filterInfo.getFilterName());
		}
	}

	private String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		}
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

	/**
	 * Does nothing when the list is null or empty; otherwise every zone entry adds to the shared
	 * export maps.
	 */
	public void initExportParseParams(List<ZonePolicyApplyForm> formList) {
		if (null == formList || formList.isEmpty()) {
			return;
		}

		List<Long> allFilterIdList;
		AticDevice aticDevice;
		for (ZonePolicyApplyForm zonePolicyApplyForm : formList) {
			List<ZoneDeviceForm> zoneDeviceForms = zonePolicyApplyForm
					.getZoneDeviceForms();
			// Inbound and outbound filter ids are merged into one list so both kinds are resolved
			// by one loop; an id in both lists, such as 5 in [3,5] and [5], is looked up twice but
			// stored once because put replaces the entry.
			allFilterIdList = new ArrayList<Long>();
			List<Long> filterIdList = zonePolicyApplyForm.getFilterIdList();
			if (null != filterIdList && !filterIdList.isEmpty()) {
				allFilterIdList.addAll(filterIdList);
			}
			List<Long> outboundfilterIdList = zonePolicyApplyForm
					.getOutboundFilterIdList();
			if (null != outboundfilterIdList && !outboundfilterIdList.isEmpty()) {
				allFilterIdList.addAll(outboundfilterIdList);
			}
			if (null != zoneDeviceForms && !zoneDeviceForms.isEmpty()) {
				for (ZoneDeviceForm zoneDeviceForm : zoneDeviceForms) {
					aticDevice = aticDeviceService
							.getDeviceByMoid(zoneDeviceForm.getDeviceId());
					if (null == aticDevice) {
						lOG.error("exportDeviceMap aticDevice is null, MoId : "
	                            + zoneDeviceForm.getDeviceId());
						// A device that no longer resolves is logged and skipped, so its MoId is
						// simply absent from the export maps.
						continue;
					}
					exportDeviceMap.put(aticDevice.getMoId(),
							aticDevice.getIpAddress());
					exportDeviceBasicMap.put(aticDevice.getName(),
							aticDevice.getIpAddress());
					lOG.info("exportDeviceMap aticDevice MoId: "
							+ aticDevice.getMoId() + ";IpAddress:"
							+ getcleanedMessage(aticDevice.getIpAddress()));
					lOG.info("exportDeviceBasicMap aticDevice name: "
							+ aticDevice.getName() + ";IpAddress"
							+ getcleanedMessage(aticDevice.getIpAddress()));
				}
			}

			if (!allFilterIdList.isEmpty()) {
				FilterInfo filterInfo;
				for (Long pkId : allFilterIdList) {
					filterInfo = filterDao.get(pkId);
					// Ids the DAO does not find are dropped without a log entry.
					if (null != filterInfo) {
						exportFilterMap.put(pkId, filterInfo.getFilterName());
						lOG.info("exportFilterMap filterInfo pkId: " + pkId
								+ ";FilterName" + filterInfo.getFilterName());
					}
				}
			}
		}
	}

	@Override
	public ImportForm importZoneXml(String filePath) {
		lOG.info("importZoneXml start filepath: ");
		// The lookup maps are loaded before parsing on every import.
		initImportParseParams();
		ImportForm form = ImportParserUtil.parseZoneImport(filePath);
		lOG.info("importZoneXml end");
		return form;
	}

	@Override
	public void exportZoneXml(ImportForm policyForm,
			ExportZoneConditionForm conditionForm, Long progressBarId,
			Integer startNum, Integer endNum) {
		ProgressState progressState = ProgressManage.getInstance()
				.createProgress(5, progressBarId);
		progressState.next();
		lOG.info("exportZoneXml start ");
		ImportForm form = new ImportForm();

		// Only the "device" dimension builds zone data; any other dimension keeps the empty form,
		// and export continues with just the version, dimension and time copied below.
		if ("device".equals(policyForm.getDimension())) {
			lOG.info("exportZoneXml start by device");
			form = createExportXmlFormService.createZonePolicyIoForm(
					conditionForm.getDeviceId(), startNum, endNum);
			progressState.next();
		}

		form.setSystemVersion(policyForm.getSystemVersion());
		form.setDimension(policyForm.getDimension());
		form.setTime(policyForm.getTime());

		// Must run before createXml, which reads the two export maps this fills.
		initExportParseParams(form.getZoneFormList());

		NeExportCreateUtil.createXml(form, exportDeviceMap, exportFilterMap,
				conditionForm, progressState,
				licenseOutboundService.isSupportOutbound());
		lOG.info("exportZoneXml end");
	}

	@Override
	public String getZoneProgressResult(Long progressBarId) {
		ProgressState progressState = ProgressManage.getInstance()
				.getProgressState(progressBarId);
		// An unknown or already removed progress id reports "0" instead of failing.
		int progress = 0;
		if (progressState != null) {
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

	/**
	 * exportZoneXml hands whatever map is held here to the XML builder, so a map set through this
	 * setter is the one that export reads and fills.
	 */
	public void setExportDeviceMap(Map<Long, String> exportDeviceMap) {
		this.exportDeviceMap = exportDeviceMap;
	}

	public Map<String, String> getExportDeviceBasicMap() {
		return exportDeviceBasicMap;
	}

	public void setExportDeviceBasicMap(
			Map<String, String> exportDeviceBasicMap) {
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
