package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.module.ddos.form.DynamicBlacklistForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ManualDefendForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlacklistForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneFingerPrintForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Zone-side operations exposed to northbound callers: device and zone lookups, business lookups,
 * blacklist deployment and npfilter deployment by zone or by filter. All ids are boxed Longs.
 */
public interface IZoneMgrNorthSerice {
    /**
     * 根据设备id得到归属防护区域id
     *
     * @param deviceId 设备id
     * @return
     */
    List<Long> getZoneByDev(Long deviceId);

    /**
     * 根据区域id获取归属于该区域的所有设备的id
     *
     * @param zoneId 区域id
     * @return
     */
    List<Long> getDevByZone(Long zoneId);

    /**
     * 根据区域id获取能处理安全服务的所有虚类设备id
     *
     * @param zoneIds 区域id
     * @param isVirtual 是否为虚
     * @param userId 用户id
     * @return
     */
    List<Long> getDevByZone4Secutity(List<Long> zoneIds, Boolean isVirtual, Long userId);

    /**
     * 根据区域id获取相关业务列表
     *
     * @param zoneId 区域id
     * @return
     */
    List<ZoneServiceForm> getBizByZoneId(Long zoneId);

    /**
     * 根据区域id和设备id获取相关业务列表
     *
     * @param zoneId 区域id
     * @param devId 设备id
     * @return
     */
    List<ZoneServiceForm> getBizByZoneId(Long zoneId, Long devId);

    /**
     * 根据区域id获取相关业务列表
     *
     * @param zoneId 区域id
     * @param devType 设备类型
     * @return
     */
    List<ZoneServiceForm> getBizByZoneId(Long zoneId, String devType);

    /**
     * 根据业务id获取其对应业务的类型
     *
     * @param bizId 业务id
     * @return
     */
    ZoneServiceForm getBizTypeById(Long bizId);
    /**
     * 根据区域id获取牵引方式
     *
     * @param zoneId 区域id
     * @return
     */
    ZonePolicyApplyForm getDivertMode(Long zoneId);

    /**
     * 根据dns的uuid查询dns的域名
     */
    ZoneServiceForm getDnsName(Long uuid);

    /**
     * 根据Id和设备id增加攻击者黑名单
     *
     * @param dynamicBlack 动态黑名单
     */
    public void deployDynamicBlacklist(DynamicBlacklistForm dynamicBlack);

    /**
     * 取消攻击者黑名单防御的下发
     *
     * @param dynamicBlack 动态黑名单
     */
    public void undeployDynamicBlacklist(DynamicBlacklistForm dynamicBlack);

    /**
     * 手动防护流程
     *
     * @param manualDefendForm 手动防护
     * @return
     */
    boolean manualDefend(ManualDefendForm manualDefendForm);

    /**
     * 添加指定特征到防护区域
     *
     * @param zoneId 区域id
     * @param fingerId 特征指纹id
     */
    void addFingerPrint2Zone(Long zoneId, Long fingerId);

    /**
     * 根据防护区域id、协议、起始端口和结束端口获取服务
     *
     * @param zoneId 区域id
     * @param protocol 协议
     * @param sourcePortBegin 起始端口
     * @param sourcePortEnd 结束端口
     * @return  ZoneServiceForm 返回与zoneid，protocol，port匹配的defaultServicen
     */
    ZoneServiceForm getZoneServiceFormByProtocolAndPort(Long zoneId, String protocol, Integer sourcePortBegin,
                                                        Integer sourcePortEnd);

    /**
     * 获取dk-dns设备的用户自定义码表
     *
     * @return
     */
    Map<Long, String> getUserDefDnsTypeCode(Long deviceId, Long userID, Long dnsDefTypeId);

    /**
     * 根据npfilterid查询npfilterzone相关表
     *
     * @param filterId NpFilterForm id主键
     */
    List<FilterDeviceZoneStatusForm> getByFilterId(Long filterId);

    /**
     * 根据区域id 批量下发npfilter
     *
     * @param zoneIds
     * @param npFilterId
     * @param progressBar
     * @param userId
     */
    public void doDeployWithZone(List<Long> zoneIds, Long npFilterId, ProgressBar progressBar, Long userId);

    /**
     * 根据FilterId下发到对应的zone
     *
     * @param filterId
     * @param deviceId
     * @param progressBar
     * @param userId
     * @param devices
     * @param isdefend
     * @return
     */
    public Map<Long, Set<Long>> doDeployWithFilter(Long filterId, Long deviceId, ProgressBar progressBar, Long userId,
                                           List<Long> devices, Boolean isdefend);

    /**
     * 根据区域与新过滤策略的关系 删除下发策略
     *
     * @param zoneIds
     * @param deviceId
     * @param progressBar
     * @param userId
     */
     void doUnDeployWithFilter(List<Long> zoneIds, Long deviceId, ProgressBar progressBar, Long userId);

    /**
     * 添加黑名单条目
     *
     * @param items
     */
    public void addBlackListItems(List<ZoneBlacklistForm> items);

    /**
     * 添加特征
     *
     * @param zoneId
     * @param applianceType
     * @param zoneFiger
     * @param ip
     */
    Integer addZoneFingerItem(Long zoneId, Long applianceType, ZoneFingerPrintForm zoneFiger, String ip);

    /**
     * 添加特征
     *
     * @param zoneId
     * @param applianceType
     * @param zoneFiger
     */
    Integer addZoneFingerItem(Long zoneId, Long applianceType, ZoneFingerPrintForm zoneFiger);

    /**
     * 取消所有攻击者黑名单防御的下发
     *
     * @param zoneId 区域id
     * @param deviceId 设备id
     */
    public void undeployAllDynamicBlacklist(Long zoneId, Long deviceId);
}
