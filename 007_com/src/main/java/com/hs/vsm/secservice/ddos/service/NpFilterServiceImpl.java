/*
 * Stores NP filters together with their single rule and their device links, assigns each new
 * filter the lowest free index, enforces the filter-count and per-device limits, and turns DAO
 * entities into forms for callers. saveNpFilter writes the filter first, then uses the filter's
 * primary key to write the rule and device links, and finally compares the submitted CRC with the
 * stored deploy CRC. Rule, device-link and deploy-status rows are all tied to a filter by that
 * primary key. Deploy and undeploy are handed to the injected controllers. Batch delete refuses
 * any filter that still has deploy-status rows.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.dao.NPFilterDao;
import com.hs.vsm.secservice.ddos.dao.NPFilterDeviceInfoDao;
import com.hs.vsm.secservice.ddos.dao.NPFilterDeviceStatusDao;
import com.hs.vsm.secservice.ddos.dao.NPFilterRuleDao;
import com.hs.vsm.secservice.ddos.model.NPFilterDeviceInfo;
import com.hs.vsm.secservice.ddos.model.NPFilterDeviceStatusInfo;
import com.hs.vsm.secservice.ddos.model.NPFilterInfo;
import com.hs.vsm.secservice.ddos.model.NPFilterRuleInfo;
import com.hs.vsm.secservice.ddos.service.npfilter.data.NPFilterDeployCtrl;
import com.hs.vsm.secservice.ddos.service.npfilter.data.NPFilterUnDeployCtrl;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterDeviceStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterRuleForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NpFilterServiceImpl implements INpFilterService {

	//过滤器序号最大值和最小值
	private final static int FILTER_ID_MIN = 1;
	/**
	 * This upper bound serves two purposes: it ends the free-index search in calculationFilterId,
	 * and it is the total filter cap in checkNpFilterNumberLimit.
	 */
	private final static int FILTER_ID_MAX = 800;
	//单个设备上过滤器的最多个数
    private static final int FILTER_DEVICE_MAX = 50;

    /**
     * For tcpFlag and fragmentType, this placeholder is treated the same as a blank value and
     * stored as null.
     */
    private static final String NONE = "--";
    
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    private NPFilterDao npFilterDao;
    
    private NPFilterDeviceInfoDao npFilterDeviceInfoDao;
    
    private NPFilterDeviceStatusDao npFilterDeviceStatusDao;
    
    private NPFilterRuleDao npFilterRuleDao;
    
    private NPFilterDeployCtrl npFilterDeployCtrl;
    
    private NPFilterUnDeployCtrl npFilterUnDeployCtrl;
    
    private IFilterService filterService;

	public NPFilterDao getNpFilterDao() {
		return npFilterDao;
	}

	public void setNpFilterDao(NPFilterDao npFilterDao) {
		this.npFilterDao = npFilterDao;
	}

	public NPFilterDeviceInfoDao getNpFilterDeviceInfoDao() {
		return npFilterDeviceInfoDao;
	}

	public void setNpFilterDeviceInfoDao(NPFilterDeviceInfoDao npFilterDeviceInfoDao) {
		this.npFilterDeviceInfoDao = npFilterDeviceInfoDao;
	}

	public NPFilterDeviceStatusDao getNpFilterDeviceStatusDao() {
		return npFilterDeviceStatusDao;
	}

	public void setNpFilterDeviceStatusDao(
			NPFilterDeviceStatusDao npFilterDeviceStatusDao) {
		this.npFilterDeviceStatusDao = npFilterDeviceStatusDao;
	}

	public NPFilterRuleDao getNpFilterRuleDao() {
		return npFilterRuleDao;
	}

	public void setNpFilterRuleDao(NPFilterRuleDao npFilterRuleDao) {
		this.npFilterRuleDao = npFilterRuleDao;
	}
	
	public NPFilterDeployCtrl getNpFilterDeployCtrl() {
		return npFilterDeployCtrl;
	}

	public void setNpFilterDeployCtrl(NPFilterDeployCtrl npFilterDeployCtrl) {
		this.npFilterDeployCtrl = npFilterDeployCtrl;
	}
	
	public NPFilterUnDeployCtrl getNpFilterUnDeployCtrl() {
		return npFilterUnDeployCtrl;
	}

	public void setNpFilterUnDeployCtrl(NPFilterUnDeployCtrl npFilterUnDeployCtrl) {
		this.npFilterUnDeployCtrl = npFilterUnDeployCtrl;
	}

	public IFilterService getFilterService() {
		return filterService;
	}

	public void setFilterService(IFilterService filterService) {
		this.filterService = filterService;
	}

	/**
     * 分页查询NP过滤器
     * @param conditionMap 查询条件
     * @param start        起始记录
     * @param pageSize     页大小
     * @return Paging  分页结果列表
     */
	@Override
	public Paging queryByPage(Map<String, String> conditionMap,
			int start, int pageSize) {
		// Paging is left entirely to the DAO; the DAO method name is used exactly as declared.
		return npFilterDao.qeuryByPage(conditionMap, start, pageSize);
	}

	/**
	 * 保存NP过滤器
	 * @param npFilterForm NP过滤器Form
	 */
	@Override
	public void saveNpFilter(NPFilterForm npFilterForm) {
		//新增或编辑的场景不一样
		NPFilterInfo npFilterInfo = null;
		//编辑
		if(null != npFilterForm.getId()){
			// If the id is not found, the method returns at once, so the rule, device links and
			// status are left untouched.
			npFilterInfo = npFilterDao.getById(npFilterForm.getId());
			if(null == npFilterInfo){
				return;
			}
			// On edit only the action and alert are copied from the form; the name, index and
			// other stored fields keep their values.
			npFilterInfo.setFilterAction(npFilterForm.getFilterAction());
			npFilterInfo.setFilterAlert(npFilterForm.getFilterAlert());
			npFilterDao.createOrUpdate(npFilterInfo);
			//添加过滤器信息
			filterService.addFilterInfos();
		}
		//新增
		else{
			npFilterInfo = new NPFilterInfo();
			// The index is set before save. The entity that save returns is kept so that its
			// generated id can be used below.
			AticUtil.copyProperties(npFilterForm, npFilterInfo);
			//设置过滤器序号
			npFilterInfo.setFilterIndex(calculationFilterId());
			npFilterInfo = npFilterDao.save(npFilterInfo);
			//添加过滤器信息
			filterService.addFilterInfos();
		}
		// The id is written back into the form, so after a create the caller's form holds the new
		// primary key.
		Long filterId = npFilterInfo.getId();
		npFilterForm.setId(filterId);
		//保存过滤器规则
		NPFilterRuleForm npFilterRuleForm = npFilterForm.getNpFilterRuleForm();
		NPFilterRuleInfo npFilterRuleInfo = new NPFilterRuleInfo();
		AticUtil.copyProperties(npFilterRuleForm, npFilterRuleInfo);
		//ip、端口等异常输入转换为null
		if(isNUllOrBlank(npFilterRuleInfo.getDestinationIp())){
			npFilterRuleInfo.setDestinationIp(null);
		}
		if(isNUllOrBlank(npFilterRuleInfo.getDestinationPort())){
			npFilterRuleInfo.setDestinationPort(null);
		}
		if(isNUllOrBlank(npFilterRuleInfo.getSourceIp())){
			npFilterRuleInfo.setSourceIp(null);
		}
		if(isNUllOrBlank(npFilterRuleInfo.getSourcePort())){
			npFilterRuleInfo.setSourcePort(null);
		}
		
		if(isNUllOrBlank(npFilterRuleInfo.getTcpFlag()) || NONE.equals(npFilterRuleInfo.getTcpFlag())){
			npFilterRuleInfo.setTcpFlag(null);
		}
		if(isNUllOrBlank(npFilterRuleInfo.getFragmentType()) || NONE.equals(npFilterRuleInfo.getFragmentType())){
			npFilterRuleInfo.setFragmentType(null);
		}
		// The rule is keyed by the filter id and written with createOrUpdate. It is then copied
		// back so the caller's rule form shows the normalised null values.
		npFilterRuleInfo.setFilterId(filterId);
		npFilterRuleDao.createOrUpdate(npFilterRuleInfo);
		AticUtil.copyProperties(npFilterRuleInfo, npFilterRuleForm);
		//保存过滤器关联设备
		npFilterDeviceInfoDao.deleteByFilterId(filterId);
		List<NPFilterDeviceForm> npFilterDeviceFromList = npFilterForm.getNpFilterDeviceFormList();
		if(null != npFilterDeviceFromList){
			for(NPFilterDeviceForm npFilterDeviceFrom : npFilterDeviceFromList){
				NPFilterDeviceInfo npFilterDeviceInfo = new NPFilterDeviceInfo();
				AticUtil.copyProperties(npFilterDeviceFrom, npFilterDeviceInfo);
				npFilterDeviceInfo.setFilterId(filterId);
				npFilterDeviceInfoDao.createOrUpdate(npFilterDeviceInfo);
			}
		}
		//已下发数据的crc变化时，状态置为部分下发
		List<NPFilterDeviceStatusInfo> npFilterStatusInfoList = npFilterDeviceStatusDao.getInfoByFilterId(filterId);
		// No status rows means the filter was never deployed, so nothing is changed. Otherwise
		// only the first row's deploy CRC is compared, and a mismatch marks every status row of
		// the filter PARTDEPLOY.
		if(!npFilterStatusInfoList.isEmpty()){
			Long newCrc = npFilterForm.getBasicCalcCrc();
			Long oldCrc = npFilterStatusInfoList.get(0).getDeployCrc();
			if(!newCrc.equals(oldCrc)){
				npFilterDeviceStatusDao.updateDeployStatusByFilterId(filterId, "PARTDEPLOY");
			}
		}
	}

	@Override
	public Map<Long, Set<Long>> deployNpFilter(Long filterId,
			Long progressBarId, ProgressBar progressBar, Long adminId) {
		Map<Long, Set<Long>> backMap = null;
		backMap = npFilterDeployCtrl.doDeployWithFilter(filterId, progressBarId, progressBar, adminId);
		return backMap;
	}

	@Override
	public void unDeployNpFilter(List<Long> filterIdList,
			Long progressBarId, ProgressBar progressBar, Long adminId) {
		npFilterUnDeployCtrl.doUnDeployWithFilter(filterIdList, progressBarId, progressBar, adminId);
	}

	/**
	 * The result is always true; any failure shows up only as an exception from the DAO.
	 */
	@Override
	public boolean saveNpFilterStatus(NPFilterDeviceStatusForm statusForm) {
		//保存下发状态
		NPFilterDeviceStatusInfo npFilterDeviceStatus = new NPFilterDeviceStatusInfo();
		AticUtil.copyProperties(statusForm, npFilterDeviceStatus);
		npFilterDeviceStatusDao.saveNpFilterDeviceStatus(npFilterDeviceStatus);
		return true;
	}

	@Override
	public NPFilterForm queryById(Map<String, String> queryMap) {
		NPFilterForm npFilterForm = new NPFilterForm();
		NPFilterRuleForm npFilterRuleForm = new NPFilterRuleForm();
		List<NPFilterDeviceForm> npFilterDeviceFormList = new ArrayList<NPFilterDeviceForm>();
		// The map must hold a "filterId" entry that parses as a long. The whole map is also passed
		// to the authority-filtered device query.
		Long pkId = Long.valueOf(queryMap.get("filterId"));
		NPFilterInfo npFilterInfo = npFilterDao.getById(pkId);
		List<NPFilterDeviceInfo> npFilterDeviceList = npFilterDeviceInfoDao.getByFilterIdAuthority(queryMap);

		for(NPFilterDeviceInfo npFilterDeviceInfo : npFilterDeviceList){
			NPFilterDeviceForm deviceForm = new NPFilterDeviceForm();
			AticUtil.copyProperties(npFilterDeviceInfo, deviceForm);
			NPFilterDeviceStatusInfo devStatusInfo = npFilterDeviceStatusDao.queryByDeviceFilterId(npFilterDeviceInfo.getDeviceId(),npFilterDeviceInfo.getFilterId());
			// A status record with a null id means no deploy status exists, so the device form
			// keeps only the copied link fields.
			if(null != devStatusInfo.getId()){
				deviceForm.setDeployState(devStatusInfo.getDeployState());
				deviceForm.setErrorCode(devStatusInfo.getErrorCode());
				deviceForm.setErrorParam(devStatusInfo.getErrorParam());
			}
			npFilterDeviceFormList.add(deviceForm);
		}
		NPFilterRuleInfo npFilterRuleInfo = npFilterRuleDao.queryByFilterId(pkId);
		AticUtil.copyProperties(npFilterInfo, npFilterForm);
		AticUtil.copyProperties(npFilterRuleInfo, npFilterRuleForm);
		// The two bounds are joined with a hyphen only when both are present; for example, 64 and
		// 1500 give "64-1500".
		if(null != npFilterRuleInfo && null != npFilterRuleInfo.getPacketStartLength() && null != npFilterRuleInfo.getPacketEndLength()){
			npFilterRuleForm.setPacketLength(npFilterRuleInfo.getPacketStartLength() + "-" +npFilterRuleInfo.getPacketEndLength());
		}
		npFilterForm.setNpFilterDeviceFormList(npFilterDeviceFormList);
		npFilterForm.setNpFilterRuleForm(npFilterRuleForm);
		return npFilterForm;
	}

	@Override
	public NPFilterForm getById(Long filterId) {
		NPFilterForm npFilterForm = new NPFilterForm();
		NPFilterInfo npFilterInfo = npFilterDao.getById(filterId);
		AticUtil.copyProperties(npFilterInfo, npFilterForm);
		return npFilterForm;
	}

	@Override
	public List<NPFilterDeviceForm> getNPFilterDevicesByFilterId(Long filterId) {
		List<NPFilterDeviceForm> npFilterDeviceFormList = new ArrayList<NPFilterDeviceForm>();
		List<NPFilterDeviceInfo> npFilterDeviceList = npFilterDeviceInfoDao.getByFilterId(filterId);
		for(NPFilterDeviceInfo npFilterDeviceInfo : npFilterDeviceList){
			NPFilterDeviceForm deviceForm = new NPFilterDeviceForm();
			AticUtil.copyProperties(npFilterDeviceInfo, deviceForm);
			npFilterDeviceFormList.add(deviceForm);
		}
		return npFilterDeviceFormList;
	}

	@Override
	public Integer calculationFilterId() {
		List<Integer> list = getCurExistFilterIds();
		int filterIdValue = 0;
		if (list.isEmpty()) {
			filterIdValue = FILTER_ID_MIN;
			return filterIdValue;
		} else {
			for (int i = FILTER_ID_MIN; i <= FILTER_ID_MAX; i++) {
				if (!list.contains(i)) {
					filterIdValue = i;
					return filterIdValue;
				}
			}
			return filterIdValue;
		}
	}

	/**
	 * <p>查询当前已有的NP过滤器ID</p>
	 * @return List<Integer>
	 */
	@SuppressWarnings("unchecked")
	public List<Integer> getCurExistFilterIds() {
		List<Integer> list = npFilterDao.queryAllFilterIndex();
		return list;
	}

	@Override
	public boolean queryByName(String npFilterName, Long filterId) {
		List<NPFilterInfo> queryByNpFilterList = npFilterDao.queryByNpFilterName(npFilterName,filterId);
		if(null != queryByNpFilterList && !queryByNpFilterList.isEmpty()){
			return true;
		}
		return false;
	}

	@Override
	public List<NPFilterRuleForm> queryAllNpFilterRule() {
		List<NPFilterRuleForm> npFilterRuleFormList = new ArrayList<NPFilterRuleForm>();
		List<NPFilterRuleInfo> npFilterRuleInfoList = npFilterRuleDao.queryAll();
		// A null or empty DAO result yields a new empty list, never null.
		if(null != npFilterRuleInfoList && !npFilterRuleInfoList.isEmpty()){
			for(NPFilterRuleInfo npFilterRuleInfo : npFilterRuleInfoList){
				NPFilterRuleForm ruleForm = new NPFilterRuleForm();
				AticUtil.copyProperties(npFilterRuleInfo, ruleForm);
				npFilterRuleFormList.add(ruleForm);
			}
			return npFilterRuleFormList;
		}
		return new ArrayList<NPFilterRuleForm>();
	}

	@Override
	public List<NPFilterForm> queryAllNpFilterExcludeFilterId(Long filterId) {
		List<NPFilterForm> resultList = new ArrayList<NPFilterForm>();
		List<NPFilterInfo> npFIlterInfoList = npFilterDao.queryAllInfoExcludeFilterId(filterId);
		for (NPFilterInfo info : npFIlterInfoList) {
			NPFilterForm filterForm = new NPFilterForm();
			AticUtil.copyProperties(info, filterForm);
			// One rule query is made per filter; each rule form is attached to its filter form.
			NPFilterRuleInfo ruleInfo = npFilterRuleDao.queryByFilterId(info.getId());
			NPFilterRuleForm ruleForm = new NPFilterRuleForm();
			AticUtil.copyProperties(ruleInfo, ruleForm);
			filterForm.setNpFilterRuleForm(ruleForm);
			resultList.add(filterForm);
		}
		
		return resultList;
	}

	/**
	 * <p>判断NP过滤器的个数是否到达上限</p>
	 * @return boolean 是否达到上限
	 */
	@Override
	public boolean checkNpFilterNumberLimit() {
		int npFilterCount = npFilterDao.getCountNpFilter();
		// The total count is checked against FILTER_ID_MAX, so reaching 800 filters reports the
		// limit as hit.
		if(npFilterCount >= FILTER_ID_MAX){
			return true;
		}
		return false;
	}

	/**
	 * <p>判断NP过滤器挂载的设备上的过滤器个数是否到达上限</p>
	 * @param deviceId 设备ID
	 * @param filterId 过滤器ID
	 * @return boolean true为已达上限，不可接入；false为可接入
	 */
	@Override
	public boolean checkNpFilterDeviceNumberLimit(Long deviceId, Long filterId) {
		// Counts the filters on this device other than the given one. For example, 50 others gives
		// true, so the device cannot take this filter.
		List<NPFilterDeviceInfo> npFilterDeviceList = npFilterDeviceInfoDao.queryNpFilterByDeviceIdNotFilterId(deviceId,filterId);
		if(npFilterDeviceList.size() >= FILTER_DEVICE_MAX){
			return true;
		}
		return false;
	}

	@Override
	public BatchOperationResult deleteInBatch(List<BatchOperation> boList) {
		BatchOperationResult result = new BatchOperationResult();
		int fail = 0;
		// Each operation is handled on its own. A filter with deploy-status rows, or one whose
		// deletion throws a RuntimeException, gets a separate error code and is counted as failed.
		// Later operations still run.
		for(BatchOperation bo:boList){
			Long filterId = bo.getTargetId();
			try{
				List<NPFilterDeviceStatusInfo> statusInfoList = npFilterDeviceStatusDao.getInfoByFilterId(filterId);
				if(!statusInfoList.isEmpty()){
					bo.setErrorCode(670821L);
					fail++;
				}else{
					//删除过滤器
					npFilterDao.deleteById(filterId);
					npFilterRuleDao.deleteByFilterId(filterId);
					npFilterDeviceInfoDao.deleteByFilterId(filterId);
				}
			}catch(RuntimeException e){
				bo.setErrorCode(670822L);
				fail++;
			}
		}
		result.setTotalCount(boList.size());
		// The success count is the total minus failures; for example, 5 operations with 2 failures
		// give 3.
		result.setSucceedCount(boList.size()-fail);
		result.setFailCount(fail);
		result.setResult(boList);
		return result;
	}

	private boolean isNUllOrBlank(String value){
		// Trimming makes whitespace-only input count as blank.
		if(null == value || "".equals(value.trim())){
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService#queryNPFilterFormByfilterId(long)
	 */
	@Override
	public NPFilterForm queryNPFilterFormByfilterId(long filterId) {
		// The long is converted to int through its decimal string. A value outside the int range,
		// such as 3000000000, fails to parse, is logged, and null is returned.
		Integer filterIdStrIntger = null;
		try {
			String filterIdStr = String.valueOf(filterId);
			filterIdStrIntger  = Integer.valueOf(filterIdStr);
		} catch (Exception e) {
			logger.error("Long type conversion integer type failed; filterId = " + filterId);
		}
		if (filterIdStrIntger == null) {
			return null;
		}
		NPFilterForm npFilterForm = new NPFilterForm();
		// The lookup is by filter index, not by primary key; null is returned when no filter has
		// that index.
		NPFilterInfo npFilterInfo = npFilterDao.getByFilterIndex(filterIdStrIntger);
		if (npFilterInfo != null) {
			AticUtil.copyProperties(npFilterInfo,npFilterForm);
			return npFilterForm;
		} else {
			return null;
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService#getAllNpFilter()
	 */
	@Override
	public List<NPFilterForm> getAllNpFilter() {
		// Only the filter's own fields are copied; the rule and device forms stay unset.
		List<NPFilterForm> filterForms = new ArrayList<NPFilterForm>();
		List<NPFilterInfo> filterInfos = npFilterDao.getAllFilter();
		for (NPFilterInfo filterInfo:filterInfos) {
			NPFilterForm filterForm = new NPFilterForm();
			AticUtil.copyProperties(filterInfo, filterForm);
			filterForms.add(filterForm);
		}
		return filterForms;
	}
}
