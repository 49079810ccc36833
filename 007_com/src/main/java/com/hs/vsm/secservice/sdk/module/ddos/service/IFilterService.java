package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.ddos.model.ZonePolicyApplyInfo;
import com.hs.vsm.secservice.sdk.common.service.IDAOService;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;

import java.util.List;
import java.util.Map;

/**
 * Standard DAO operations come from IDAOService, keyed by Long.
 */
public interface IFilterService extends IDAOService<FilterForm, Long> {

    /**
     * @param filterForm
     * @param deviceIds
     * @return 返回各个设备的部署结果
     */
    public List<FilterDeviceZoneForm> doDeploy(FilterForm filterForm, List<Long> deviceIds);

    /**
     * filterId is passed in, likely so a name check can leave out the filter being edited. The
     * method name is spelled as it stands.
     */
    public Boolean filterNameExsit(Long filterId, String filterName);

    /**
     * @param filterForm
     * @return
     */
    public String checkFilterNumberLimit(FilterForm filterForm);


    /**
     * @return
     */
    public List<FilterForm> queryByFilterIds(String filterIds);

    /**
     * The order of filterIds is the order passed to the preference update.
     */
    public void updatePreference(List<Long> filterIds);

    /**
     * 校验策略数量限制
     * @param filterForm
     * @return
     */
    public Long checkFilterNumberLimitByDevice(FilterForm filterForm);

    /**
     * 校验策略数量限制
     * @param filterForm
     * @return
     */
    public Long checkFilterNumberLimitByZone(FilterForm filterForm);

    /**
     * 校验策略数量限制
     * 新增策略之前使用（设备）
     * @param zoneId
     * @param deviceIds
     * @param editIds
     * @return
     */
    public Long checkFilterNumberLimitByDevice(Long zoneId, List<Long> deviceIds, List<Long> editIds);

    /**
     * @return
     */
    public List<Integer> getCurExistFilterIds();

    /**
     * 计算filterId
     * @return
     */
    public Integer calculationFilterId();

    /**
     * @param id
     * @return
     */
    public FilterForm queryFilterName(Long id);

    /**
     * @param filterForm（by用过，已经有id了）
     * @param zoneApply
     * @return 返回新的filterId
     */
    public Long create(FilterForm filterForm, ZonePolicyApplyInfo zoneApply);

    /**
     * 查询所有策略
     * @return
     */
    public List<FilterForm> findAll();

    /**
     * 通过name查form
     * @param serviceName
     * @return
     */
    public FilterForm queryByName(String serviceName);

    /**
     * 新部署模型
     * 选中策略列表，设备进行部署
     * @param progressBar
     * @param deviceId
     * @param reducedFilterList
     */
    public Map<Long, List<String>> doDeployFilter(ProgressBar progressBar, Long deviceId, List<FilterForm> reducedFilterList);

    /**
     * 通过filterId和direction取relationFilter
     * @param filterId
     * @param direction
     * @return
     */
    public FilterForm queryRelationFilter(Long filterId, int direction);
    
    /**
     * 为执行部署的区域和设备，增加filter执行详情
     */
    public void addFilterInfos();

    /**
     * 默认策略下发dstIp
     */
    public void doDeployFilterDstIp(FilterForm filterForm);

    /**
     * 默认策略删除dstIp
     */
    public void doUndeployFilterDstIp(FilterForm filterForm);
    
    /**
	 * 全局策略模板查询
	 * @return
	 */
	public List<FilterForm> queryGloFilterTemplate();
	
	/**
	 * 待部署全局策略查询
	 * @param zoneId
	 * @param direction
	 */
	public FilterForm queryForGlo(Long zoneId, int direction);

	/**
	 * @param filterForm
	 */
	public void saveFilterZone(FilterForm filterForm);
}
