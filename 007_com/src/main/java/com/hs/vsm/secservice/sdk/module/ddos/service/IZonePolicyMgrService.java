package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.service.data.ZoneUdpBlockInfo;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;

import java.util.List;
import java.util.Map;

/**
 * 基于防护区域管理策略service
 */
public interface IZonePolicyMgrService {
    /**
     * 根据部署任务id取消部署 根据策略部署任务id 进度条结果来设置
     *
     * @param taskId taskId
     */
    public void cancleTask(Long taskId);

    /**
     * 部署策略
     *
     * @param zoneIdList, 区域列表
     * @param deviceId, 设备id
     */
    void deploy(List<Long> zoneIdList, Long deviceId);

    /**
     * 根据策略部署任务id或者防护区域列表 取消部署
     *
     * @param zoneIdlist 区域列表
     * @param deviceId 设备id
     * @param taskId 策略部署任务id
     */
     void unDeploy(List<Long> zoneIdlist, Long deviceId, Long taskId);

    /**
     *  查询设备策略部署结果并根据设置相关的报警状态
     * @param deviceId
     * @return
     */
    public List<ZoneDeviceDeployStatusForm> queryDeployResultByZoneId(Long deviceId);

    /**
     * 根据防护区域获取全部的策略部署结果信息
     */
    List<ZoneDeviceDeployStatusForm> queryDeployAllResultByZoneId(Long zoneId);

    /**
     * 根据防护区域id获取全部的策略部署结果信息,但是不做任何操作
     *
     * @param zoneId zoneId
     * @return zoneDeviceDeployStatusForm list
     */
    List<ZoneDeviceDeployStatusForm> queryAllDeployResultByZoneId(Long zoneId);

    /**
     * 根据部署任务id或者防护区域，获取部署任务中每个防护区域的部署进度条信息
     */
    ProgressBar getProgressBar(Long taskId);

    /**
     * 获取设备种类
     *
     * @return
     */
    public List<String> getDeviceTypes();

    /**
     * 获取错误消息key与消息提示的映射
     *
     * @return
     */
    Map<String, String> getErrorMsgKeyMapping();

    /**
     * 根据防护区域取消下发策略
     * @param zoneId 区域id
     * @param deviceIdList 设备id
     * @param blackDefend 攻击者黑名单防御
     * @return
     */
    Map<Long, String> unDeploy(Long zoneId, List<Long> deviceIdList, Boolean blackDefend);

    /**
     * 根据防护区域id、类型和业务id取消部署
     *
     * @param zoneId 区域id
     * @param type 服务
     * @param serviceStatic 服务id
     */
    void unDeploy(Long zoneId, Long type, List<Long> serviceStatic);

    /**
     * 锁定对应的zone
     *
     * @param zoneId 区域id
     * @param userId 用户id
     * @return
     */
    Boolean lockZones(List<Long> zoneId, String userId);

    /**
     * 下发该设备的所有区域策略
     */
     void deployAllZone(Long deviceId);

    /**
     * 根据区域id下发基线
     *
     * @param zoneId
     * @param currentUserId
     * @param extra
     * @return
     */
     Map<Long, String> applyBaseline(List<Long> zoneId, int currentUserId, int extra);

    /**
     * 批量下发区域
     * @param relZoneDeviceId
     * @param deviceList
     * @param typeList
     */
    void deployInRest(List<Long> relZoneDeviceId, List<String> deviceList, List<String> typeList);

    /**
     * 根据是否是混合部署和下发的状态，来查询所有数据
     * @param zoneId
     * @param isnewZone
     * @return
     */
     List<ZoneUdpBlockInfo> queryAllZonesUDPBlock(long zoneId, boolean isnewZone);

    /**
     * 根据区域id 返回ZoneDeviceDeployStatusInfo
     * @param zoneIds
     * @return
     */
    Map<Long, List<ZoneDeviceDeployStatusInfo>> queryByZoneIds(List<Long> zoneIds);

    /**
     * 批量下发区域策略
     *
     * @param zoneIds
     * @param typeList
     * @param zonePolicyApplyFormList
     * @param rtnZondDevMap
     */
    void deployRestZone(List<Long> zoneIds, List<String> typeList, List<ZonePolicyApplyForm> zonePolicyApplyFormList, Map<Long, List<ZoneDeviceDeployStatusInfo>> rtnZondDevMap);
    /**
     * 设置请求用户映射
     *
     * @param requestUserMap
     */
    void setRequestUserMap(Map<String, String> requestUserMap);
}
