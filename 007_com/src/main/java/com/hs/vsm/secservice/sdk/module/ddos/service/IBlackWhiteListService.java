/*
 * Declares zone black/white list operations. They cover queries by zone and type, a paged search,
 * saves that only write storage, a limit check to run before adding entries, and batch and single
 * deletes. They also track deploy status for entries pushed to devices.
 */
package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneWhiteForm;

import java.util.List;
import java.util.Map;

public interface IBlackWhiteListService {

	public List<ZoneBlackWhiteForm> queryBlackWhiteListByZoneIdAndType(Long zoneId, int type);
	
	/**
	 * Unlike the zone-and-type query above, it takes an extra boolean flag, and the type comes
	 * first in the argument order.
	 */
	public List<ZoneBlackWhiteForm> queryAllByType(int type,Long zoneId,boolean isWord);
	
	
	/**
	 * start and limit page through the results; the map carries string filter criteria.
	 */
	public Paging queryByPage(Map<String, String> queryMap, int start, int limit);

	
	/**
	 * 只入库不下发设备
	 * 该方法主要用于数据库中没有更新时调用，即增加黑白名单接口调用时
	 * 或策略调用增加接口时
	 * 两者是互斥的
	 * @param form
	 * @return zoneBlackWhiteId 黑白名单ID
	 */
	public int saveZoneBlackWhiteList(ZoneBlackWhiteForm form);
			
	/**
	 * 只入库不下发设备
	 * 该方法主要在前台直接入库并下发设备，并且设备上加载成功时使用，数据库中已经入库
	 * @param form
	 * @return zoneBlackWhiteId 黑白名单ID
	 */
	public int saveZoneBlackWhiteListCache(ZoneBlackWhiteForm form);
	
	
    /**
     * 增加黑、白名单前，检查该设备是否已经达到下发限制，检查通过才back=true
     * @param zoneId
     * @param addList
     * @param delList
     * @return
     */
    public boolean preSaveZoneBlackWhiteListCheck(long zoneId, List<ZoneBlackWhiteForm> addList,
    		List<ZoneBlackWhiteForm> delList);
	
    /**
     * 批量删除选中的黑白名单
     * @param operationList
     * @param forms
     * @param operator
     * @return
     */
	public BatchOperationResult batchDelZoneBlackWhiteList(List<BatchOperation> operationList,
			List<ZoneBlackWhiteForm> forms, String operator);

	public ZoneBlackWhiteForm findById(long id);
	
	public void updateDeleteFlagById(long id);
	
	public void batchDelAllZoneBlackWhiteList(ZoneBlackWhiteForm blackWhiteForm);
	
	/**
	 * Same operation as the overload above, with an operator name passed in as well.
	 */
	public void batchDelAllZoneBlackWhiteList(ZoneBlackWhiteForm blackWhiteForm,String operator);
	
    /**
     * 查询区域内所有执行部署或执行部署但未管理端生效的黑名单列表，根据设备id
     * @param zoneId
     * @param deviceId
     * @return
     */
	public List<ZoneBlackWhiteForm> queryDoBlackWhiteListByZoneIdAndDeviceId(Long zoneId, Long deviceId);
	
	/**
	 * The batch form of singleSaveDoDeployStatus; both take an operation string.
	 */
	public void batchSaveDoDeployStatus(List<ZoneBlackWhiteForm> blackWhiteList, String operation);
	
	/**
	 * The batch form of singleDeleteUnDeployStatus.
	 */
	public void batchDeleteUnDeployStatus(List<ZoneBlackWhiteForm> blackWhiteList);
	
	
	
	public void deleteBlackWhiteByForm(List<ZoneBlackWhiteForm> forms);

    public List<ZoneDeviceForm> queryZoneDeviceByZoneName(String zoneName);

	public List<ZoneWhiteForm> queryDoWhiteListByZoneIdAndDeviceId(Long zoneId, Long deviceId);

	/**
	 * Takes both the forms and a BatchOperation list and returns a BatchOperationResult, like
	 * batchDelZoneBlackWhiteList, but scoped to one zone.
	 */
	public BatchOperationResult importSaveBlackWhiteList(List<ZoneBlackWhiteForm> forms,List<BatchOperation> list,
			String opertor,Long zoneId);

	public int getTotalBlackWhiteListsByZoneId(long zoneId);

	/**
	 * 查询 入库的 要被部署的 黑白名单 
	 * @param zoneId
	 * @param switchType
	 * @return
	 */
	public List<ZoneBlackWhiteForm> queryConfigBlackWhiteListByZoneIdAndType(Long zoneId, int switchType);
	
	public void singleSaveDoDeployStatus(ZoneBlackWhiteForm form,String operation);
	
	public void singleDeleteUnDeployStatus(ZoneBlackWhiteForm form);
	
    public void saveBlackWhiteInfo(ZonePolicyApplyForm zonePolicyApplyForm);
}
