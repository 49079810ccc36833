/*
 * Reads and updates deployment-status records keyed by filter, device, zone and, in one lookup,
 * direction, all through the injected FilterDeviceZoneStatusDao. Every method except getByFilterId
 * with a null id uses the DAO without a null check, so the setter must run before use. Most read
 * methods copy each DAO info into a new form with VsmUtil's property copy.
 * getFilterDeviceZoneStatusInfo and getFilterDefineDeployedByFilterIdAndDeviceId return the DAO's
 * info objects unconverted. The update and delete methods pass their arguments straight to the
 * DAO.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneStatusDao;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneStatusInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneStatusService;

import java.util.ArrayList;
import java.util.List;

public class FilterDeviceZoneStatusServiceImpl implements IFilterDeviceZoneStatusService {

	/**
	 * Injected through the setter; it stays null until then.
	 */
	private FilterDeviceZoneStatusDao filterDeviceZoneStatusDao;

	public FilterDeviceZoneStatusDao getFilterDeviceZoneStatusDao() {
		return filterDeviceZoneStatusDao;
	}

	public void setFilterDeviceZoneStatusDao(FilterDeviceZoneStatusDao filterDeviceZoneStatusDao) {
		this.filterDeviceZoneStatusDao = filterDeviceZoneStatusDao;
	}

	@Override
	public List<FilterDeviceZoneStatusForm> getByFilterId(Long filterId) {
		if (null != filterId) {
			List<FilterDeviceZoneStatusInfo> filterDeviceZoneStatusInfoList = filterDeviceZoneStatusDao
					.getByFilterId(filterId);
			List<FilterDeviceZoneStatusForm> filterDeviceZoneStatusFormList = new ArrayList<FilterDeviceZoneStatusForm>();
			if (null != filterDeviceZoneStatusInfoList) {
				for (FilterDeviceZoneStatusInfo info : filterDeviceZoneStatusInfoList) {
					FilterDeviceZoneStatusForm form = new FilterDeviceZoneStatusForm();
					VsmUtil.getInstance().copyProperties(info, form);
					filterDeviceZoneStatusFormList.add(form);
				}
			}
			return filterDeviceZoneStatusFormList;
		}
		return null;
	}

	@Override
	public void deleteByDeviceId(Long deviceId) {
		filterDeviceZoneStatusDao.deleteByDeviceId(deviceId);
	}

	@Override
	public String getErrorCode(Long filterId) {
		// Looks the record up through the DAO's isDeployedByFilterId query, whereas
		// getFilterDeployErrorCode uses getFilterInfoByFilterId. Both return the record's error
		// code, or null when no record is found.
		FilterDeviceZoneStatusInfo fiStatusInfo = filterDeviceZoneStatusDao.isDeployedByFilterId(filterId);
		if (fiStatusInfo != null) {
			return fiStatusInfo.getErrorCode();
		} else {
			return null;
		}
	}
	
	@Override
	public String getFilterDeployErrorCode(Long filterId) {
		FilterDeviceZoneStatusInfo fiStatusInfo = filterDeviceZoneStatusDao.getFilterInfoByFilterId(filterId);
		if (fiStatusInfo != null) {
			return fiStatusInfo.getErrorCode();
		} else {
			return null;
		}
	}
	
	@Override
	public FilterDeviceZoneStatusInfo getFilterDeviceZoneStatusInfo(Long filterId) {
		// Returns the DAO record itself, not a form copy; both branches yield exactly what the DAO
		// returned.
		FilterDeviceZoneStatusInfo fiStatusInfo = filterDeviceZoneStatusDao.getFilterInfoByFilterId(filterId);
		if (fiStatusInfo != null) {
			return fiStatusInfo;
		} else {
			return null;
		}
	}

	@Override
	public FilterDeviceZoneStatusForm getFilterStatusByIdAndDeviceIdAndZoneId(Long filterId, Long deviceId,
			Long zoneId, int direction) {
		// The direction is part of the DAO lookup. The pre-built form is filled and returned only
		// when a record exists; otherwise the caller gets null, not an empty form.
		FilterDeviceZoneStatusInfo filterDeviceZoneStatusInfo = filterDeviceZoneStatusDao.getByFilterIdAndDeviceIdAndZoneId(filterId, deviceId, zoneId, direction);
		FilterDeviceZoneStatusForm filterDeviceZoneStatusForm = new FilterDeviceZoneStatusForm();
		if (null != filterDeviceZoneStatusInfo) {
			VsmUtil.getInstance().copyProperties(filterDeviceZoneStatusInfo, filterDeviceZoneStatusForm);
			return filterDeviceZoneStatusForm;
		}else {
			return null;
		}
	}
	
	@Override
	public FilterDeviceZoneStatusForm getFilterStatusByIdAndDeviceIdAndZoneId(Long filterId, Long deviceId,
			Long zoneId) {
		// Same as the direction overload except that direction is not passed, so the DAO's
		// three-key lookup decides the match.
		FilterDeviceZoneStatusInfo filterDeviceZoneStatusInfo = filterDeviceZoneStatusDao.getByFilterIdAndDeviceIdAndZoneId(filterId, deviceId, zoneId);
		FilterDeviceZoneStatusForm filterDeviceZoneStatusForm = new FilterDeviceZoneStatusForm();
		if (null != filterDeviceZoneStatusInfo) {
			VsmUtil.getInstance().copyProperties(filterDeviceZoneStatusInfo, filterDeviceZoneStatusForm);
			return filterDeviceZoneStatusForm;
		}else {
			return null;
		}
	}

	@Override
	public List<FilterDeviceZoneStatusForm> getInfosByFilterIdAndDeviceIdAndZoneId(
			Long filterId, Long deviceId, Long zoneId) {
		List<FilterDeviceZoneStatusInfo> filterDeviceZoneStatusInfos = filterDeviceZoneStatusDao
				.getInfosByFilterIdAndDeviceIdAndZoneId(filterId, deviceId,
						zoneId);
		// Never returns null: a null or empty DAO result leaves this list empty.
		List<FilterDeviceZoneStatusForm> filterDeviceZoneStatusFormList = new ArrayList<FilterDeviceZoneStatusForm>();
		if (filterDeviceZoneStatusInfos != null
				&& !filterDeviceZoneStatusInfos.isEmpty()) {
			int j = filterDeviceZoneStatusInfos.size();
			for (int i = 0; i < j; i++) {
				FilterDeviceZoneStatusForm filterDeviceZoneStatusForm = new FilterDeviceZoneStatusForm();
				VsmUtil.getInstance().copyProperties(filterDeviceZoneStatusInfos.get(i),
								filterDeviceZoneStatusForm);
				filterDeviceZoneStatusFormList.add(filterDeviceZoneStatusForm);
			}
		}
		return filterDeviceZoneStatusFormList;
	}

	@Override
	public List<FilterDeviceZoneStatusForm> getInfosByFilterIdAndDeviceId(
			Long filterId, Long deviceId) {
		// Despite this method's name, rows come from the DAO's
		// getDeployedForZoneByFilterIdAndDeviceId query. They are converted to forms in DAO order.
		List<FilterDeviceZoneStatusInfo> filterDeviceZoneStatusInfos = filterDeviceZoneStatusDao.getDeployedForZoneByFilterIdAndDeviceId(filterId, deviceId);
		List<FilterDeviceZoneStatusForm> filterDeviceZoneStatusFormList = new ArrayList<FilterDeviceZoneStatusForm>();
		if(filterDeviceZoneStatusInfos!=null&&!filterDeviceZoneStatusInfos.isEmpty()){
			int j = filterDeviceZoneStatusInfos.size();
			for(int i = 0 ;i< j;i++){
				FilterDeviceZoneStatusForm filterDeviceZoneStatusForm = new FilterDeviceZoneStatusForm();
				VsmUtil.getInstance().copyProperties(
						filterDeviceZoneStatusInfos.get(i),
						filterDeviceZoneStatusForm);
				filterDeviceZoneStatusFormList.add(filterDeviceZoneStatusForm);
			}
		}
		return filterDeviceZoneStatusFormList;
	}

	@Override
	public void updateFilterDefineState(Long filterId, Long deviceId, Long zoneId) {
		filterDeviceZoneStatusDao.updateFilterDefineState(filterId, deviceId, zoneId);
	}
	
	@Override
	public void updateDeploydFilterDefineState(Long filterId, Long deviceId, Long zoneId) {
		filterDeviceZoneStatusDao.updateDeploydFilterDefineState(filterId, deviceId, zoneId);
	}

	@Override
	public List<FilterDeviceZoneStatusInfo> getFilterDefineDeployedByFilterIdAndDeviceId(
			Long filterId, Long deviceId) {
		// Returned as the DAO gave it, with no conversion and no replacement of a null result.
		List<FilterDeviceZoneStatusInfo> filterDeviceZoneStatusInfos = filterDeviceZoneStatusDao.getFilterDefineDeployedByFilterIdAndDeviceId(filterId, deviceId);
		return filterDeviceZoneStatusInfos;
	}
	
	
}
