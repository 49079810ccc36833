/*
 * Assembles a zone's DDoS policy view and maintains its deploy state. query loads the first policy
 * row for a zone and converts it, along with its device set, into a form. It then attaches sorted
 * IP-location entries, deduplicated filter ids, and sorted type 1 and type 2 black/white list
 * entries, each drawn from its own DAO. The two-argument query does the same for only the features
 * named, or for all of them when the list is null. updateDDosPolicyDeployedState changes the
 * policy's state, then flags each linked device's deploy status as changed. All DAOs are injected
 * through setters.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.dao.BlackWhiteListDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneInfoDao;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneIpLocationDao;
import com.hs.vsm.secservice.ddos.dao.ZonePolicyApplyDao;
import com.hs.vsm.secservice.ddos.model.BlackWhiteListInfo;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceInfo;
import com.hs.vsm.secservice.ddos.model.ZoneIpLocationInfo;
import com.hs.vsm.secservice.ddos.model.ZonePolicyApplyInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyServiceSimple;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ZonePolicyApplyServiceImplSimple implements
		IZonePolicyApplyServiceSimple {

	private IAticDeviceService aticDeviceService;
	/**
	 * Main store of policy rows; lookups here go through it by zone id.
	 */
	private ZonePolicyApplyDao userPolicyApplyDao;
	   //区域设备之间下发状态
	private ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao;
	//过滤设备与域关联表
	private FilterDeviceZoneInfoDao filterDeviceZoneInfoDao;
	//区域 ip 所属 地区关系表
	private ZoneIpLocationDao zoneIpLocationDao;
	//标准黑白名单配置
    private BlackWhiteListDao blackWhiteListDao;
	public FilterDeviceZoneInfoDao getFilterDeviceZoneInfoDao() {
		return filterDeviceZoneInfoDao;
	}
	public void setFilterDeviceZoneInfoDao(
			FilterDeviceZoneInfoDao filterDeviceZoneInfoDao) {
		this.filterDeviceZoneInfoDao = filterDeviceZoneInfoDao;
	}
	public ZoneDeviceDeployStatusDao getZoneDeviceDeployStatusDao() {
		return zoneDeviceDeployStatusDao;
	}
	public void setZoneDeviceDeployStatusDao(
			ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao) {
		this.zoneDeviceDeployStatusDao = zoneDeviceDeployStatusDao;
	}
	public ZonePolicyApplyDao getUserPolicyApplyDao() {
		return userPolicyApplyDao;
	}

	public void setUserPolicyApplyDao(ZonePolicyApplyDao userPolicyApplyDao) {
		this.userPolicyApplyDao = userPolicyApplyDao;
	}

	@Override
	public void save(ZonePolicyApplyForm form) {
		
	}
	/**
	 * Copies the scalar properties, then rebuilds the device list from the info's device set, so
	 * list order follows set iteration order. The info's device set must be non-null because it is
	 * iterated directly.
	 */
	private ZonePolicyApplyForm tranInfo2Form(ZonePolicyApplyInfo zonePolicyApplyInfo){
		ZonePolicyApplyForm userPolicyApplyForm = new ZonePolicyApplyForm();
		List<ZoneDeviceForm> tmpDevList = new ArrayList<ZoneDeviceForm>();
    	VsmUtil.getInstance().copyProperties(zonePolicyApplyInfo, userPolicyApplyForm);
        for(ZoneDeviceInfo info : zonePolicyApplyInfo.getZoneDeviceInfos()) {
            ZoneDeviceForm devForm = new ZoneDeviceForm();
            VsmUtil.getInstance().copyProperties(info, devForm);
            tmpDevList.add(devForm);
        }
        userPolicyApplyForm.setZoneDeviceForms(tmpDevList);
        return userPolicyApplyForm;
	}
    /**
     * Devices are collected into a HashSet, so form entries that convert to equal ZoneDeviceInfo
     * objects, as judged by its equals and hashCode, collapse into one. The form's device list
     * must be non-null.
     */
    private ZonePolicyApplyInfo tranForm2Info(ZonePolicyApplyForm form){
    	ZonePolicyApplyInfo info = new ZonePolicyApplyInfo();
		VsmUtil.getInstance().copyProperties(form, info);
		List<ZoneDeviceForm> devList = form.getZoneDeviceForms();
        Set<ZoneDeviceInfo> deviceSet = new HashSet<ZoneDeviceInfo>();
        for(ZoneDeviceForm zoneDeviceForm : devList){
            ZoneDeviceInfo zoneDeviceInfo = new ZoneDeviceInfo();
            VsmUtil.getInstance().copyProperties(zoneDeviceForm, zoneDeviceInfo);
            deviceSet.add(zoneDeviceInfo);
        }
        info.setZoneDeviceInfos(deviceSet);
        return info;
    }
	/**
	 * Returns an empty list for null or empty input, so callers can sort and set the result
	 * without null checks.
	 */
	private List<ZoneIpLocationForm> tranInfoList2FormList(List<ZoneIpLocationInfo> infoList)
	{
	    List<ZoneIpLocationForm> formList = new ArrayList<ZoneIpLocationForm>();
	    if(null != infoList && !infoList.isEmpty())
	    {
	        for(ZoneIpLocationInfo info : infoList)
	        {
	        	ZoneIpLocationForm form = new ZoneIpLocationForm();
	        	VsmUtil.getInstance().copyProperties(info, form);
	        	formList.add(form);
	        }
	    }
	    return  formList;
	}
    /**
     * Kept separate from the white-list converter only because the target form type differs; the
     * copying is the same.
     */
    private List<ZoneBlackWhiteForm> zoneBlackWhiteTranInfoList2FormList(List<BlackWhiteListInfo> blackWhiteListInfoList){
        List<ZoneBlackWhiteForm> blackWhiteFormList  = new ArrayList<ZoneBlackWhiteForm>();
        if(null != blackWhiteListInfoList && !blackWhiteListInfoList.isEmpty()){
            for(BlackWhiteListInfo info : blackWhiteListInfoList){
                ZoneBlackWhiteForm form = new ZoneBlackWhiteForm();
                VsmUtil.getInstance().copyProperties(info, form);
                blackWhiteFormList.add(form);
            }
        }
    	return blackWhiteFormList;
    }
    
    private List<ZoneWhiteForm> zoneWhiteTranInfoList2FormList(List<BlackWhiteListInfo> whiteListInfoList){
        List<ZoneWhiteForm> whiteFormList  = new ArrayList<ZoneWhiteForm>();
        if(null != whiteListInfoList && !whiteListInfoList.isEmpty()){
            for(BlackWhiteListInfo info : whiteListInfoList){
                ZoneWhiteForm form = new ZoneWhiteForm();
                VsmUtil.getInstance().copyProperties(info, form);
                whiteFormList.add(form);
            }
        }
        return whiteFormList;
    }
	/**
	 * Returns the key the DAO's save returns, cast to Long, or null when the form is null.
	 */
	@Override
	public Long create(ZonePolicyApplyForm form) {
	    Long pkid = null;
	    if(null != form)
	    {
	        ZonePolicyApplyInfo info = tranForm2Info(form);
	        pkid = (Long)userPolicyApplyDao.save(info);
	    }
	    return pkid;
	}

	@Override
	public void delete(Long id) {
		getUserPolicyApplyDao().delete(id);
	}
	@Override
	public void delete(ZonePolicyApplyForm form) {
		ZonePolicyApplyInfo info = tranForm2Info(form);
		userPolicyApplyDao.delete(info);	
	}

	@Override
	public BatchOperationResult deleteInBatch(List<BatchOperation> boList) {
		return null;
	}
	/**
	 * Only the first row from getListByZoneId is used. If the zone has no policy, null is returned
	 * and none of the other DAOs is consulted.
	 */
	@Override
	public ZonePolicyApplyForm query(Long id) {
		List<ZonePolicyApplyInfo> userList = userPolicyApplyDao.getListByZoneId(id);
		ZonePolicyApplyForm userPolicyApplyForm=null;
		if(!userList.isEmpty()){
			ZonePolicyApplyInfo zonePolicyApplyInfo=userList.get(0);
	    	userPolicyApplyForm = tranInfo2Form(zonePolicyApplyInfo);
	    	List<ZoneIpLocationInfo> infoList = zoneIpLocationDao.getByZoneId(id);
            List<ZoneIpLocationForm> formList = tranInfoList2FormList(infoList);
            // Sorting relies on the form's natural ordering, which makes the form's Comparable
            // implementation a requirement.
            Collections.sort(formList);
            userPolicyApplyForm.setZoneIpLocationList(formList);
            
            List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = filterDeviceZoneInfoDao.queryByZoneId(id);
        	// Filter ids are deduplicated while keeping first-seen order. For example, rows with
        	// filter ids 5, 7, 5 give [5, 7]. A null DAO result leaves the form's filter id list
        	// unset, while an empty one sets an empty list.
        	if(null != filterDeviceZoneInfoList) {
        	    List<Long> filterIdList = new ArrayList<Long>();
        	    for(FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfoList) {
        	        if(!filterIdList.contains(filterDeviceZoneInfo.getFilterId()))
        	        {
        	            filterIdList.add(filterDeviceZoneInfo.getFilterId());
        	        }
        	    }
        	    userPolicyApplyForm.setFilterIdList(filterIdList);
        	}
            // Rows of type 1 become the black/white form list and rows of type 2 become the white
            // form list. Both lists are always set here, even when empty.
            List<BlackWhiteListInfo> blackListInfoList = blackWhiteListDao.queryBlackWhiteListByZoneId(id, 1);
            List<ZoneBlackWhiteForm> zoneBlackFormList = zoneBlackWhiteTranInfoList2FormList(blackListInfoList);
            Collections.sort(zoneBlackFormList);
            userPolicyApplyForm.setZoneBlackWhiteFormList(zoneBlackFormList);
            List<BlackWhiteListInfo> whiteListInfoList = blackWhiteListDao.queryBlackWhiteListByZoneId(id, 2);
            List<ZoneWhiteForm> zonewhiteFormList = zoneWhiteTranInfoList2FormList(whiteListInfoList);
            Collections.sort(zonewhiteFormList);
            userPolicyApplyForm.setZoneWhiteFormList(zonewhiteFormList);
		}
		return userPolicyApplyForm;
			
	}

	@Override
	public void update(ZonePolicyApplyForm form) {
		// A null form is ignored; otherwise the converted info, including its device set, is
		// passed to the DAO's saveOrUpdate.
		if(null != form ) {
			ZonePolicyApplyInfo zonePolicyApplyInfo = tranForm2Info(form);
			userPolicyApplyDao.saveOrUpdate(zonePolicyApplyInfo);
	    }

	}

	@Override
	public void createOrUpdate(ZonePolicyApplyForm form) {

	}

	@Override
	public Paging queryByPage(Map<String, String> queryMap, int start,
			int pageSize) {
		return null;
	}

	@Override
	public ZonePolicyApplyForm queryByZoneId(Long id) {
		return query(id);
	}
	/**
	 * A null or empty id list returns an empty list without querying. The forms returned carry
	 * only policy and device data, with no IP locations, filters or black/white lists.
	 */
	@Override
	public List<ZonePolicyApplyForm> queryByZoneIds(List<Long> zoneIds) {
		List<ZonePolicyApplyForm> policyForms = new ArrayList<ZonePolicyApplyForm>();
		if(null != zoneIds && !zoneIds.isEmpty())
		{
		    List<ZonePolicyApplyInfo> policyApplyInfos = userPolicyApplyDao.queryByZoneIds(zoneIds);
		    if(policyApplyInfos.isEmpty()){
		    	return policyForms;
		    }
		    ZonePolicyApplyForm policyForm=null;
            for (ZonePolicyApplyInfo policyInfo : policyApplyInfos) {
                policyForm = tranInfo2Form(policyInfo);
                policyForms.add(policyForm);
            }
            return policyForms;
		}
		return policyForms;
	}
	@Override
	public void updateDDosPolicyDeployedState(Long zoneId) {
	    
		// A policy row must exist for the zone, because its state is read without a null check.
		ZonePolicyApplyInfo policyInfo = userPolicyApplyDao.getByZoneId(zoneId);
		// A policy already in "UNDEPLOY" keeps that state, and any other state becomes
		// "INCREAMENT_UNDEPLOY". The row is updated and the devices are flagged in either case.
		if(!"UNDEPLOY".equals(policyInfo.getDeployState())){
		    policyInfo.setDeployState("INCREAMENT_UNDEPLOY");
		}
		userPolicyApplyDao.update(policyInfo);
		updateZoneDeviceDeployStatus(policyInfo);
	}
	/**
     * 将状态更新为变更等待
     * @param policyInfo
     */
	private void updateZoneDeviceDeployStatus(ZonePolicyApplyInfo policyInfo) {
		// Makes one status lookup per device linked to the policy. Only the first status row for
		// each zone and device pair gets hasChange set.
		Set<ZoneDeviceInfo> zoneDeviceInfos = policyInfo.getZoneDeviceInfos();
		for(ZoneDeviceInfo zoneDeviceInfo: zoneDeviceInfos)
		{
		    List<ZoneDeviceDeployStatusInfo> statusInfos =  zoneDeviceDeployStatusDao.getByZoneIdAndDeviceId(policyInfo.getZoneId(), zoneDeviceInfo.getDeviceId());
		    // 兼容历史: 没有下发状态记录时跳过
		    if(null != statusInfos && !statusInfos.isEmpty())
		    {
	            ZoneDeviceDeployStatusInfo tempStatusInfo = statusInfos.get(0);
	            tempStatusInfo.setHasChange(true);
	            zoneDeviceDeployStatusDao.update(tempStatusInfo);
		    }
			
		}
	}

	/**
	 * Writes the state directly and, unlike updateDDosPolicyDeployedState, leaves the device
	 * status rows untouched.
	 */
	@Override
	public void updateDeployStateByZoneId(Long zoneId, String deployState) {
	    userPolicyApplyDao.updateDeployStateByZoneId(zoneId, deployState);

	}
	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }
    
    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }
	
	public ZoneIpLocationDao getZoneIpLocationDao() {
		return zoneIpLocationDao;
	}
	public void setZoneIpLocationDao(ZoneIpLocationDao zoneIpLocationDao) {
		this.zoneIpLocationDao = zoneIpLocationDao;
	}
	public BlackWhiteListDao getBlackWhiteListDao() {
        return blackWhiteListDao;
    }
    public void setBlackWhiteListDao(BlackWhiteListDao blackWhiteListDao) {
        this.blackWhiteListDao = blackWhiteListDao;
    }
    /**
     * Feature names are matched against the toString of the Constant.Feature values. A null list
     * loads every feature, while an empty list loads none, leaving only the policy and device
     * data.
     */
    @Override
    public ZonePolicyApplyForm query(Long id, List<String> features) {
        ZonePolicyApplyForm userPolicyApplyForm=null;
        
        List<ZonePolicyApplyInfo> zonePolicyApplyInfos = userPolicyApplyDao.getListByZoneId(id);
        if(!zonePolicyApplyInfos.isEmpty()){
            ZonePolicyApplyInfo zonePolicyApplyInfo=zonePolicyApplyInfos.get(0);
            userPolicyApplyForm = tranInfo2Form(zonePolicyApplyInfo);
            if(null == features || features.contains(Constant.Feature.ZoneIpLocationData.toString())){
            	List<ZoneIpLocationInfo> infoList = zoneIpLocationDao.getByZoneId(id);
            	List<ZoneIpLocationForm> formList = tranInfoList2FormList(infoList);
            	Collections.sort(formList);
            	userPolicyApplyForm.setZoneIpLocationList(formList);      	
            }
            if(null == features || features.contains(Constant.Feature.FilterZoneData.toString())){
                List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = filterDeviceZoneInfoDao.queryByZoneId(id);
                if(null != filterDeviceZoneInfoList) {
                    List<Long> filterIdList = new ArrayList<Long>();
                    for(FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfoList) {
                        if(!filterIdList.contains(filterDeviceZoneInfo.getFilterId()))
                        {
                            filterIdList.add(filterDeviceZoneInfo.getFilterId());
                        }
                    }
                    userPolicyApplyForm.setFilterIdList(filterIdList);
                }
            }
            // Unlike query(Long), the black and white lists come from
            // getBlackWhiteListByZoneIdAndType and are set only when non-empty, so an empty result
            // leaves the form's list unset.
            if(null == features || features.contains(Constant.Feature.ZoneBlackListData.toString())){
            	List<BlackWhiteListInfo> blackListInfoList = blackWhiteListDao.getBlackWhiteListByZoneIdAndType(id, 1);
            	if(!blackListInfoList.isEmpty())
            	{
            		 List<ZoneBlackWhiteForm> zoneBlackWhiteFormList = zoneBlackWhiteTranInfoList2FormList(blackListInfoList);
                     Collections.sort(zoneBlackWhiteFormList);
                     userPolicyApplyForm.setZoneBlackWhiteFormList(zoneBlackWhiteFormList);
            	}
            }
            // The type 2 rows are converted with the white-list converter, even though the local
            // variable is named for the black list.
            if(null == features || features.contains(Constant.Feature.ZoneWhiteListData.toString())){
            	 List<BlackWhiteListInfo> blackListInfoList = blackWhiteListDao.getBlackWhiteListByZoneIdAndType(id, 2);
            	 if(!blackListInfoList.isEmpty())
            	{
            		 List<ZoneWhiteForm> zoneWhiteFormList = zoneWhiteTranInfoList2FormList(blackListInfoList);
                     Collections.sort(zoneWhiteFormList);
                     userPolicyApplyForm.setZoneWhiteFormList(zoneWhiteFormList);
            	}
            }           
                   
    	}
        return userPolicyApplyForm;
    }
}
