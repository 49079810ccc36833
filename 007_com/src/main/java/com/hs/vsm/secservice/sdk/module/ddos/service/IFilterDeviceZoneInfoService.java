package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneForm;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IFilterDeviceZoneInfoService {

    /**
     * 通过filterId查询filter与zone或deviceId的关系
     * @param filterId
     * @return
     */
    public List<FilterDeviceZoneForm> getByFilterId(Long filterId);
    /**
     *  通过filterId和direction 取filter与zone的关系
     * @param filterId
     * @param direction 
     */
    public List<FilterDeviceZoneForm> getByFilterId(Long filterId,int direction);
    
    /**
     * The filter criteria are passed in as a string map.
     */
    public List<FilterDeviceZoneForm> getByFilterIdAuthority(Map<String, String> queryMap);

    /**
     * Has the same signature as getByFilterIdAuthority but is a separate query.
     */
    public List<FilterDeviceZoneForm> getByFilterIdAuthority1(Map<String, String> queryMap);

    public List<FilterDeviceZoneForm> queryByZoneId(Long zoneId);

    /**
     * 每个zone下每个设备，有某个策略选择器，得到该选择器在该zone下的最大优先级
     * @param filterId
     * @param zoneId
     * @param direction
     * @return
     */
    public Long queryPreferenceByFilterIdAndZoneId(Long filterId, Long zoneId,int direction);
    
    /**
     * 解除策略和设备之间的关系
     * @param filterId
     * @param deviceIds
     */
    public Set<Long> delFilterRelationByDeviceIds(Long filterId, List<Long> deviceIds);

    /**
     * 根据zoneId删除所有filter
     * @param zoneId
     * @return
     */
    public Set<Long> delFilterRelationByZoneId(Long zoneId);

    /**
     * 根据deviceId删除所有filter
     * @param deviceId
     */
    public void delFilterRelationByDeviceId(Long deviceId);

    /**
     * 根据deviceId取得filterId
     * @param filterId
     * @param deviceIds
     * @return
     */
    public Set<Long> queryFilterRelationByDeviceIds(Long filterId, List<Long> deviceIds);

    /**
     * The first id is matched against the zone, as in the calls beside it. The method name is
     * spelled as it stands.
     */
    public List<FilterDeviceZoneInfo> quertByZoneIdAndDeviceId(Long id, Long deviceId, int direction );

    /**
     * Same parameters as quertByZoneIdAndDeviceId. The name points to relations selected for
     * deployment.
     */
    public List<FilterDeviceZoneInfo> querydeployFilter(Long id, Long deviceId, int direction );

    public List<FilterDeviceZoneInfo> querydeployedFilterByfilterIdAndDeviceId(Long filterId, Long deviceId, int direction );

    /**
     * Queries global-policy relations for one filter on one device in one direction.
     */
    public List<FilterDeviceZoneInfo> queryGloFilter(Long filterId, Long deviceId, int direction);
    
    public List<FilterDeviceZoneInfo> getDeployedDefineForGloByFilterIdAndDeviceId(Long filterId, Long deviceId);

    /**
     * Saves a single relation. saveAll saves a list.
     */
    public void saveFilterRelationByDeviceId(FilterDeviceZoneForm form);

    /**
     * @param deviceId
     * @return
     */
    public List<FilterDeviceZoneInfo> queryRelationByDeviceId(Long deviceId);

    /**
     * @param deviceId
     * @return
     */
    public List<FilterDeviceZoneForm> queryNeedDeployData(Long deviceId);

    /**
     * 全局策略  需要更新到zone所有设备
     * @param filterId
     * @param deviceId
     * @param id
     * @param b
     */
    public void updateGloFilterDeployState(Long filterId, Long deviceId, Long id, boolean b);

    /**
     * @param filterId
     * @param deviceId
     * @param id
     * @param deployState
     * @param direction 
     */
    public void updateFilterRelationDeployState(Long filterId, Long deviceId, Long id, String deployState, int direction);

    /**
     * @param filterId
     * @param deviceId
     * @param id
     */
    public void updateGloFilterDefineDeployState(Long filterId, Long deviceId, Long id);

    /**
     * 取消部署后删库
     * @param filterId
     * @param deviceId
     * @param zoneId
     */
    public void delFilterRelationUndoDeploy(Long filterId, Long deviceId, Long zoneId);

    /**
     * 根据id和zoneId，deviceId取得优先级
     * @param filterId
     * @param deviceId
     * @param zoneId
     * @param direction 
     * @return
     */
    public Long queryFilterPreference(Long filterId, Long deviceId, Long zoneId, int direction);

    /**
     * 根据id和zoneId，deviceId取deviceZoneForm
     * @param filterId
     * @param deviceId
     * @param id
     * @return
     */
    public List<FilterDeviceZoneForm> queryFilterDirection(Long filterId, Long deviceId, Long id);

    /**
     * 保存
     * @param toAdd
     */
    public void saveAll(List<FilterDeviceZoneForm> toAdd);

    /**
     * 已部署全局策略列表查询
     * @param deviceId
     * @return
     */
    public List<FilterDeviceZoneForm> queryDeploydDefineFilter(Long deviceId);

    /**
	  * 根据filterId删除库
	  * @param toArray
	  * @param deviceId
	  */
    public void delteFilterList(Long[] toArray, Long deviceId);
}
