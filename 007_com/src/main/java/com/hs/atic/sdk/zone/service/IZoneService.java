package com.hs.atic.sdk.zone.service;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.device.model.AticDeviceForm;

import java.util.List;
import java.util.Map;

/**
 * Service for zones: paged queries, create, delete, lookup by IP, mask or name, IP list upkeep and
 * import progress.
 */
public interface IZoneService {
    /**
     * 查询防护组
     * @param map 查询条件
     * @param start 起始条数
     * @param count 一页显示条数
     * @return Paging
     */
    Paging queryByPage(Map<String, String> map, int start, int count);

    /**
     * 查询部署防护组和连接安全设备的信息
     * @param map 查询条件
     * @param start 起始条数
     * @param count 一页显示条数
     * @return Paging
     */
    Paging getPageDeployZoneInfo(Map<String, String> map, int start, int count);

    /**
     * 当前防护组所有已经部署的防护规则后命中报警的DDos防护组，不仅仅包括和下发至本设备的防护组
     * @param map 查询条件
     * @param start 起始条数
     * @param count 一页显示条数
     * @return Paging
     */
    Paging getPageDeployDDoSZoneInfo(Map<String, String> map, int start, int count);

    /**
     * 获取连接防护组的信息
     * @param map 查询条件
     * @param start 起始条数
     * @param count 一页显示条数
     * @return Paging
     */
    Paging getConnectZoneInfo(Map<String, String> map, int start, int count);

    /**
     * 批量删除防护组
     * @param list 防护组id
     * @return batchOperationResult
     */
    BatchOperationResult batchDelZone(List<BatchOperation> list);

    /**
     * 删除防护组
     * @param zoneId id
     */
    void delByZoneId(Long zoneId);

    /**
     * 删除防护组需要验证外部是否能够删除(起外键约束作用)
     * @param zoneId id
     */
    void delDefaultZone(Long zoneId);

    /**
     * 删除关联设备的默认防护组
     * @param devices 返回的设备信息
     */
    void delDefaultZone(List<AticDeviceForm> devices);

    /**
     * 保存防护组
     * @param zoneInfo 防护组信息
     * @param paripoolGroupId 分区组id
     * @param batch 是否批量
     * @return Long
     */
    Long saveZone(ZoneInfoForm zoneInfo, Long paripoolGroupId, boolean batch);

    /**
     * 编辑防护组根据id获取防护组信息
     * @param zoneId id
     * @return ZoneInfoForm
     */
    ZoneInfoForm getById(Long zoneId);

    /**
     * 根据id获取防护组的相关信息
     * @param zoneId id
     * @param iping IP地址
     * @param ifname 接口
     * @return ZoneInfoForm
     */
    ZoneInfoForm getInitConfigById(Long zoneId, List<String> iping, List<String> ifname);

    /**
     * 根据id获取防护组信息
     * @param zoneId id
     * @return ZoneInfoForm
     */
    ZoneInfoForm getZoneNOIpById(Long zoneId);

    /**
     * 防护组名称是否存在
     * @param zoneName 防护组名字
     * @param zoneId id
     * @return true/false
     */
    boolean isZoneNameExists(String zoneName, Long zoneId);

    /**
     * 防护组备注是否存在
     * @param des 备注
     * @param zoneId id
     * @return true/false
     */
    boolean isZoneDesExists(String des, Long zoneId);

    /**
     * 根据zoneId查找ip防护网段列表
     * @param zoneId id
     * @return List<ZoneIpForm>
     */
    List<ZoneIpForm> findIpByZoneId(Long zoneId);

    /**
     * 根据zoneId查找端口保护列表
     * @param zoneId id
     * @return List<ZonePortMapForm>
     */
    List<ZonePortMapForm> findPortMapByZoneId(Long zoneId);

    /**
     * 除了本防护组id意外，IP的重复性
     * @param zoneId id
     * @return List<ZoneIpForm>
     */
    List<ZoneIpForm> findIpNotThisZoneId(Long zoneId);

    /**
     * 查询是否存在相同ip
     * @param zoneIp IP地址
     * @return List<ZoneIpForm>
     */
    List<ZoneIpForm> findExistIp(ZoneIpForm zoneIp);

    /**
     * 租户创建防护组数量
     * @return int
     */
    int getZoneNum();

    /**
     * 获取所有防护组（默认）
     * @return List<ZoneInfoForm>
     */
    List<ZoneInfoForm> getAll();

    /**
     * 获取所有防护组（默认）
     * @param deviceId ID
     * @param sign 是否下发
     * @return List<ZoneInfoForm>
     */
    List<ZoneInfoForm> getAll(Long deviceId, Boolean sign);

    /**
     * 获取所有防护组id
     * @return List<Long>
     */
    List<Long> getAllZoneIds();

    /**
     * 判断是否为默认防护组
     * @param zoneId id
     * @return true/false
     */
    boolean isDefaultZone(long zoneId);

    /**
     * 获取部署在付给deviceId上的所有防护组或者未部署的防护组
     * @param deviceId ID
     * @param flag  标志
     * @param flag2 标志
     * @return List<ZoneInfoForm>
     */
    List<ZoneInfoForm> getDeployZoneInfoByDeviceId(Long deviceId, Boolean flag,Long flag2); // 獲取部署在付給deviceId上的所有防護組

    /**
     * 获取所有防护组信息
     * @param deviceType 类型
     * @param flag 定时sign
     * @param direction 上发/下发
     * @return List<ZoneInfoForm>
     */
    List<ZoneInfoForm> getDeployZoneInfoByDeviceType(Long deviceType, Boolean flag,int direction);

    /**
     * 按deviceId查询所有防护组流量
     * @param condition 条件
     * @param start 起始条数
     * @param count 一页显示条数
     * @return Paging
     */
    Paging getReportZoneInfoByDeviceId(Map<String, String> condition, int start, int count);

    /**
     * 按deviceType查询所有防护组流量
     * @param condition START/COUNT
     * @param start 起始条数
     * @param count 一页显示条数
     * @return Paging
     */
    Paging getReportZoneInfoByDeviceType(Map<String, String> condition, int start, int count);


    /**
     * 获取所有当前租户默认防护组
     * @return List<ZoneInfoForm>
     */
    List<ZoneInfoForm> getAllDefaultZones();

    /**
     * 根据IP和掩码获取防护组id
     * @param name IP地址
     * @param d 掩码
     * @return ID
     */
    Long getZoneIdByIpAndMask(String name, int d);

    /**
     * 插入防护组的id
     * @return Long
     */
    Long getLastInsertZoneId();

    /**
     * 按deviceId查询所有防护组流量及网卡信息
     * @param condition 防护组列表
     * @param start 起始条数
     * @param count 一页显示条数
     * @return Paging
     */
    Paging getReportZoneInfoByDeviceIdAndInfo(Map<String, String> condition, int start, int count);

    /**
     * 按deviceType查询所有防护组流量及网卡信息
     * @param condition 防护组列表
     * @param start 起始条数
     * @param count 一页显示条数
     * @return Paging
     */
    Paging getReportZoneInfoByDeviceTypeAndInfo(Map<String, String> condition, int start, int count);

    /**
     * zoneListByZoneIdS
     * @param zoneIdS IDS
     * @return List<ZoneInfoForm>
     */
    List<ZoneInfoForm> getZoneListByZoneIdS(String zoneIdS) ;

    /**
     * 批量添加防护组
     * @param infoList 防护组列表
     * @param ddosId id
     * @param tId id
     * @return BatchOperationResult
     */
    BatchOperationResult batchAddZone(List<ZoneInfoForm> infoList, Long ddosId, Long tId);

    /**
     * 查询导入进度
     * @param id id
     * @return ProgressState
     */
    ProgressState getProgressState(Long id);

    /**
     * 删除进度条
     * @param id id
     */
    void removeProgressState(Long id);

    /**
     * 是否存在
     * @param zoneName 防护组名
     * @param zoneDesc 防护组备注
     * @return Boolean
     */
    Boolean isExist(String zoneName, String zoneDesc);

    /**
     * 判断有没有策略使用该网段
     * @param ids ID
     * @param zoneId 防护组ID
     * @return ID
     */
    String validToDeleteIpAddr(String[] ids, Long zoneId);

    /**
     * 判断连接管理是否使用该防护组
     *
     * @param ddosId 安全设备
     * @param zoneId 防护组ID
     * @return Boolean
     */
    Boolean isExistConn(Long ddosId,Long zoneId);

    /**
     * 查询除了本防护组之外的相同的IP网段
     * @param zoneId id
     * @param ip IP源
     * @param mask 掩码
     * @param isSig 是否信任列表
     * @return list<zoneIpForm>
     */
    List<ZoneIpForm> getRepeatIpWithOtherZone(long zoneId, String ip, String mask, boolean isSig);

    /**
     * 根据Zoneid查找防护组网段
     * @param zoneId 防护组ID
     * @return list<ZoneListIpForm>
     */
    List<ZoneListIpForm> getListIpByZoneId(Long zoneId);

    /**
     * 排除自己防护组之外(本防护组内查询其他没有删除列表ip)
     * @param ip ip地址
     * @param isSig 是否信任列表
     * @return list<ZoneListIpForm>
     */
    List<ZoneListIpForm> findExistSigIp(String ip, boolean isSig);

    /**
     * 查询除了本防护组，掩码相同其他的防护组是否包含IP
     * @param ip 地址
     * @param isSig 信任列表
     * @param mask 掩码
     * @return List<ZoneListIpForm>
     */
    List<ZoneListIpForm> findExistByIpMask(String ip, boolean isSig, int mask);

    /**
     * 排除自己防护组之外(本防护组内查询其他没有删除列表ip)
     * @param ip 地址
     * @param isSig 信任列表
     * @param mask 掩码
     * @param zoneIpId IP地址id
     * @return List<ZoneListIpForm>
     */
    List<ZoneListIpForm> findExistByIpMaskWithoutSourceZoneId(String ip, boolean isSig, int mask, String zoneIpId);

    /**
     * 排除自己防护组之外(本防护组删除不同防护组的ip)
     * @param ip 地址
     */
    void delZoneListIpByIp(String ip);

    /**
     * 排除自己防护组之外(本防护组删除不同防护组的ip)
     * @param ip 地址
     */
    void delZoneIpByIp(String ip);

    /**
     * 根据防护组id删除防护组下网段信息
     * @param zoneId id
     */
    void deleteZoneIps(Long zoneId);

    /**
     * 保存防护组下的ip列表
     * @param ipList ip地址
     * @param zoneId id
     */
    void saveZoneListIps(List<ZoneListIpForm> ipList, Long zoneId);

    /**
     * 保存防护组下的ip列表
     * @param ipList list对象
     * @param zoneId id
     */
    void saveZoneIps(List<ZoneIpForm> ipList, Long zoneId);

    /**
     * 根据IP获取防护组id,获取所有的防护组id，然后看IP在防护区
     * @param sip ip地址
     * @return 防护组id
     */
    long getZoneIdByIp(String sip); // 根據IP獲取zoneId,獲取所有的zoneId,然後看IP在防護组

    /**
     * 根据防护组名字删除
     * @param zoneName 防护组名字
     * @return String
     */
    String delZoneByName(String zoneName);

    /**
     * 根据名字或者
     * @param zoneName 防护组名字
     * @param zoneDes 防护组备注
     * @return List<ZoneInfoForm>
     */
    List<ZoneInfoForm> getZoneByNameOrDesc(String zoneName, String zoneDes);

    /**
     * 根据名字获取
     * @param des 防护组名字
     * @return ZoneInfoForm
     */
    ZoneInfoForm getZoneByName(String des);

    /**
     * 根据名字获取
     * @param zoneName 防护组名字
     * @return ZoneInfoForm
     */
    ZoneInfoForm getCustomZoneByName(String zoneName);

    /**
     * 根据配置项、IP获取zone
     * @param policyConfName 配置项
     * @param srcip 源地址
     * @param dstip 目的地址
     * @param srcport 源端口
     * @param dstport 目的端口
     * @return ZoneInfoForm
     */
    ZoneInfoForm getZoneByDefPol(String policyConfName, String srcip, String dstip, String srcport, String dstport);

    /**
     * 根据符合所有下发到设备上的防护组的第一个条件查询
     * @param tId 设备ID
     * @return long
     */
    long getDeployDefaultZoneByDeviceId(Long tId);


    /**
     * 获取默认防护组信息
     * @param tId 设备id
     * @return ZoneInfoForm
     */
    ZoneInfoForm getDefaultZoneInfoByDeviceId(long tId);

    /**
     * 查询已经部署的防护组
     * @param condition 查询条件
     * @param start 起始条数
     * @param count 一页显示条数
     * @return Paging
     */
    Paging getPageDeployZoneInfoNoNfa(Map<String, String> condition, int start, int count);


    /**
     * 根据IP找到防护组IP修改状态
     * @param ip IP地址
     */
    void updateZoneIpFlag(String ip);

    /**
     * 根据IP等修改状态
     * @param ip IP地址
     * @param stateFlag 状态标识
     */
    void updateZoneIpFlag(String ip, int stateFlag);

    /**
     * 修改
     * @param id id
     */
    void updateFlagByRestful(Long id);

    /**
     * 是否存在有ip,ipState=2
     * @param id id
     * @return true/false
     */
    boolean isExistPartDeploy(Long id);

    /**
     * 清除（物理删除上次小黑外标记为删除的列表下策略）并更新ip表状态
     * @param zoneIpList ip列表
     */
    void deleteListIpAndIpState(List<ZoneListIpForm> zoneIpList);

    /**
     * 清除（物理删除上次小黑外标记为删除的列表下策略）并更新portMap表状态
     * @param zonePortMapList 端口列表
     */
    void deletePortMapAndMapState(List<ZonePortMapForm> zonePortMapList);

    /**
     * 根据ip删除更新id
     * @param ip IP地址
     * @param id id
     */
    void delZoneListIpByIpAndZoneId(String ip, long id);

    /**
     * 根据ip删除更新id
     * @param ip ip地址
     * @param id id
     */
    void delZoneIpByIpAndZoneId(String ip, long id);

    /**
     * 删除接口网段
     * @param zoneIpForm 网段form
     * @param zoneId id
     * @param type 类型
     */
    void deleteZoneIpAndZoneIpList(ZoneIpForm zoneIpForm, long zoneId, String type);

    /**
     * 保存或者更新zoneIp表
     * @param zoneIpForm ip地址
     * @param zoneId id
     * @param type 类型
     */
    void saveOrUpdateZoneIpAndZoneIpList(ZoneIpForm zoneIpForm, long zoneId, String type);

    /**
     * 先从原zone的表zone_ip，zone_ip_list修改状态，再到新zone的ip，ip网段表，并更新防护组id
     * @param zoneIpForm ip地址
     * @param zoneId id
     * @param type 类型
     * @param ipIsNeedModify ip地址
     * @param zoneListIpForm 网段
     * @param toZoneId id
     */
    void deleteSourceZoneIpAndZoneIpListAndAddDestZoneIp(ZoneIpForm zoneIpForm, long zoneId, String type,
                                                         ZoneIpForm ipIsNeedModify, ZoneListIpForm zoneListIpForm, long toZoneId);


    /**
     * 删除原防护组ip类型和ip网段，保存新防护组
     * @param zoneIpForm ip地址
     * @param zoneId 防护组id
     * @param type 类型
     * @param ipIsNeedModify ip地址
     * @param zoneListIpForm 防护组网段
     * @param toZoneId 防护组id
     */
    void saveOrUpdateSourceZoneIpAndZoneIpListAndAddDestZoneIp(ZoneIpForm zoneIpForm, long zoneId, String type,
                                                               ZoneIpForm ipIsNeedModify, ZoneListIpForm zoneListIpForm, long toZoneId);

    /**
     * 根据源接口和ip和掩码删除
     * @param zoneIpForm 接口地址
     * @param zoneId 防护组id
     * @param type 类型
     * @param ipIsNeedModify ip地址
     * @param zoneListIpForm ip网段
     * @param toZoneId ip防护组id
     */
    void updateSourceZoneIpAndZoneIpListAndAddDestZoneIp(ZoneIpForm zoneIpForm, long zoneId, String type,
                                                         ZoneIpForm ipIsNeedModify, ZoneListIpForm zoneListIpForm, long toZoneId);
}
