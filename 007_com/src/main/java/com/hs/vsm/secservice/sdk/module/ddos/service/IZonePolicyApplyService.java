package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.ddos.model.ZonePolicyApplyInfo;
import com.hs.vsm.secservice.sdk.common.service.IDAOService;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneModifyDetailForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 防护区域策略应用service
 */
public interface IZonePolicyApplyService extends IDAOService<ZonePolicyApplyForm, Long> {
    /**
     * 通过ZoneId查询 所有Zone的相关的状态等
     *
     * @param zoneId 区域id
     * @return
     */
    public ZonePolicyApplyForm queryByZoneId(Long zoneId);

    /**
     * 通过ZoneId查询zone的master设备，以及所有从属关联设备的相关状态
     *
     * @param zoneId 区域id
     * @return
     */
    public ZonePolicyApplyForm queryForDeploy(Long zoneId);

    /**
     * 通过区域id只查询zone的相关信息，不包含master设备等
     *
     * @param zoneId 区域id
     * @return
     */
    public ZonePolicyApplyForm queryOnlyZonePolicy(Long zoneId);

    /**
     * 为创建防护区域创建相关的配置信息，如黑名单表，对象表等
     *
     * @param zoneId 区域id
     * @param deviceId 设备id
     */
    public void createDDOSPolicy(Long zoneId, Long deviceId);

    /**
     * Saves the zone policy from the form. When deploy is true the policy is also sent to devices.
     * The returned map is keyed by a Long id with a String value.
     */
    public Map<Long, String> savePolicy(ZonePolicyApplyForm form, boolean deploy);

    /**
     * 判断所选设备是否是被其他zone配置为了主设备
     *
     * @param deviceId
     * @return true:有设备作为主设备 false：没有
     */
    public Boolean isDeviceRelDefaultZone(Long deviceId);

    /**
     * zone日志应用，更新zone应用的异常分析状态
     *
     * @param zoneId 区域id
     * @param state 状态
     */
    public void updateAbnormalState(Long zoneId, String state);

    /**
     * 更新区域基线状态，包括正在基线等
     *
     * @param zoneId 区域id
     * @param state 区域状态
     */
    public void updateBaseLineState(Long zoneId, int state);

    /**
     * 更新区域业务学习状态
     *
     * @param zoneId 区域id
     * @param state 区域状态
     */
    public void updateServiceLearnState(Long zoneId, int state);

    /**
     * 根据区域id查询区域的信息
     *
     * @param zoneIdList 区域id队列
     * @return 区域信息队列
     */
    public List<ZonePolicyApplyForm> queryByZoneIds(List<Long> zoneIdList);
    /**
     * 获取区域ip地址列表已经部署设备hashcode哈希和值
     * @param zoneID
     * @return
     */
    public Long queryZoneIpCrcDeployed(Long zoneID);
    /**
     * 获取区域需要部署IP列表哈希值总和
     * @param zoneId
     * @return
     */
    public Long calcZoneIpCrcToDeploy(Long zoneId);
    /**
     * 更新Zone的自动化防护部署状态
     */
    public void updateDDosPolicyDeployedState(Long zoneId);
    /**
     * 通过区域id获取区域的捕获状态
     *
     * @param zoneId
     * @return
     */
    public int getZoneCaptureState(long zoneId);
    /**
     * 通过zoneid更新部署状态
     *
     * @param zoneId
     * @param deployState
     */
    public void updateDeployStateByZoneId(Long zoneId,String deployState);
    /**
     * 更新所有区域的部署状态
     */
    public void updateAllZoneDeployState();
    /**
     * 删除区域在设备上指定业务的策略
     * @param zoneId 区域ID
     * @param deviceId 设备ID
     * @param serviceIds 业务ID
     */
    public void deleteDDOSPolicy(Long zoneId,Long deviceId,List<Long> serviceIds);
    /**
     * 根据设备id，返回默认zone的id
     *
     * @param deviceId
     * @return
     */
    Long getDefaultZoneIdByDeviceId(Long deviceId);
    /**
     * 根据设备id查询相关联的zone信息
     *
     * @param deviceId
     * @return
     */
    List<ZonePolicyApplyInfo> getZoneInfoByDeviceId(Long deviceId);
    /**
     * 检测指定设备组是否有启用的牵引任务
     *
     * @param zoneDeviceFormList 区域
     * @return
     */
    Map<Long, Boolean> hasEnabledDivertTask(List<ZoneDeviceForm> zoneDeviceFormList);
    /**
     * 根据规则id得到规则的详细修改删除的信息
     *
     * @param ruleId
     * @return
     */
    List<ZoneModifyDetailForm> getZoneModifyDetail(Long ruleId);
    /**
     * 根据zone区域id 得到当前区域的流量牵引方式
     *
     * @param zoneId 区域id
     * @return
     */
    public int queryZoneDivertMode(Long zoneId);

    /**
     * 查询需要部署的区域数据
     *
     * @param zoneId
     * @param relZoneDeviceIds
     * @param deviceToDeployTypes
     * @return
     */
     ZonePolicyApplyForm queryByZoneIdForCreateZoneXml(Long zoneId, List<Long> relZoneDeviceIds,
                                                              Map<Long, String> deviceToDeployTypes);

    /**
     * 查询所有需要部署的区域id
     *
     * @return
     */
    List<Long> queryAllNeedDeployZoneId();
    /**
     * 更新区域策略
     *
     * @param groupPolicy 区域部署实体
     */
    @Override
    public void update(ZonePolicyApplyForm groupPolicy);

    /**
     * 获取区域的黑洞类型
     *
     * @param zoneId
     *
     * @return int
     */
    int getBlackholeType(Long zoneId);

    /**
     * Overloads queryByZoneId(Long) and adds a delFlag to pick which records match.
     */
    public ZonePolicyApplyForm queryByZoneId(Long zoneId, int delFlag);

    /**
     * Removes the policy-apply data of the given zone.
     */
    public void deleteByZoneId(Long zoneId);

    /**
     * 批量获取区域信息
     *
     * @param deviceIdZids
     * @return
     */
    List<ZonePolicyApplyForm>  queryRelationZoneByZoneId(Set<Long> deviceIdZids );
}
