package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.common.service.IDAOService;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;

import java.util.List;

/**
 * 防护区域服务的对外服务
 */
public interface IZoneServiceService extends IDAOService<ZoneServiceForm, Long> {

    /**
     * 根据zoneserviceId查询出zoneService
     *
     * @param zoneServiceId 防护区域所关联的业务id
     * @return zoneServiceForm 业务表单
     */
    ZoneServiceForm queryByZoneServiceID(Long zoneServiceId);

    /**
     * 根据设备ID获取ZoneService
     *
     * @param deviceId 设备id
     * @return 服务表单
     */
    List<ZoneServiceForm> queryByDeviceId(Long deviceId);

    /**
     * 查询所有的ZoneService
     *
     * @return 服务表单
     */
    List<ZoneServiceForm> queryAll();

    /**
     * 根据区域对和协议查询ZoneService
     *
     * @param zoneId 区域
     * @param peerZoneId 互访区域
     * @param zoneServiceProtocol 区域协议
     * @return  服务表单
     */
    ZoneServiceForm queryByZonePairAndProtocol(Long zoneId, Long peerZoneId, String zoneServiceProtocol);

    /**
     * 根据端口信息和协议名称查询出服务
     *
     * @param zoneId 区域
     * @param destPortBegin 目的端口开始
     * @param destPortEnd 目的端口结束
     * @param zoneServiceProtocol 协议
     * @return 协议服务表单
     */
    List<ZoneServiceForm> queryByProtocolAndPort(Long zoneId, Long destPortBegin, String destPortEnd,
                                                 String zoneServiceProtocol);

    /**
     * 查询所有的服务信息
     *
     * @param protocal 协议
     * @param ip ip地址
     * @return
     */
    List<ZoneServiceForm> queryAllZoneService(String protocal, String ip);

    /**
     * 查询所有的服务信息
     *
     * @param protocal 协议
     * @param ip ip地址
     * @param destPort 目的端口
     * @return
     */
    List<ZoneServiceForm> queryAllZoneService(String protocal, String ip, int destPort);

    /**
     * 查询所有的指定业务名称的服务信息
     *
     * @param serviceName 业务名称
     * @param pairName
     * @return
     */
    List<ZoneServiceForm> queryServiceName(Long serviceName, Long pairName);

    /**
     * 为zone 增加业务的ip地址
     *
     * @param ipAddr ip地址
     * @param zoneId 区域id
     * @return boolean true 如果存在
     */
    Boolean checkIpAddrValid(String ipAddr, Long zoneId);

    /**
     * 为设备增加业务的ip地址
     *
     * @param ipAddr
     * @param type 协议id ，是在ServiceType里面定义的主键id
     * @param deviceId 设备id
     * @return
     */
    Boolean checkIpAddrValid(String ipAddr, Long type, Long deviceId);

    /**
     * 修改防护区域更新基础信息时候，验证defautservice
     */
    void updateServiceBasicInfo(ZoneServiceForm ser);

    /**
     * 判断该IP地址是否能删除，检测是否关联了其他的链路信息
     *
     * @param ipAddr
     * @param type
     * @return String
     */
    String validToDeleteIpAddr(String[] ipAddr, Long type);

    /**
     * 根据设备Id删除ZoneService信息
     * @param deviceId
     */
    void deleteByDeviceId(long deviceId);

    /**
     * 通过zoneId 得到zoneName的服务组名称
     *
     * @param zoneName 区域名
     * @param zoneId 区域id
     * @return
     */
    String getZoneServiceName(String zoneName, long zoneId);
    /**
     * 根据区域设备对 删除ZoneService信息
     * @param deviceId
     * @param zoneId
     */
    void deleteByDeviceIdAndZoneId(long deviceId, long zoneId);

    /**
     * 获取防护区域相关的服务信息，尤其是其defaultService
     *
     * @param id
     * @param deviceId
     * @return
     */
    public ZoneServiceForm getZoneAndDeviceDefaultService(Long id, Long deviceId);

    /**
     * Counts the dynamic fingerprints of the given zone on the given device.
     */
    int queryZoneDynFingerNum(Long zoneId, Long deviceId);
    /**
     * copy 原来service相关的数据到新的站点
     *
     * @param sourceSrcZoneId 原站点
     * @param targetZoneId 目标区域
     * @param serviceIds 业务id队列
     */
    public void copyZoneSerivce(long sourceSrcZoneId, long targetZoneId, String[] serviceIds);
    /**
     * 根据zoneId 查询当前zone的所有service
     *
     * @param zoneId
     * @param exludes
     * @return
     */
    List<ZoneServiceForm> queryZoneServicesByZoneId(Long zoneId, List<Long> exludes);

    /**
     * Creates a zone service and returns its new id.
     */
    Long creatZoneServiceNoRefreshClollector(ZoneServiceForm ser);

    /**
     * 通过Id查询出来的zone service
     *
     * @param id 主键Id
     * @param props 属性
     * @return ZoneServiceForm obj
     */
    public ZoneServiceForm query(Long id, List<String> props);

    /**
     * 检查service是否合法
     *
     * @param zs Service对象
     */
    void checkServiceValid(ZoneServiceForm zs);

    /**
     * 导入时检查service是否合法
     *
     * @param zs Service对象
     */
    void checkServiceValid4Import(ZoneServiceForm zs);
}
