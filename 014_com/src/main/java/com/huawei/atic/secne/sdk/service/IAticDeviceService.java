package com.huawei.atic.secne.sdk.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNexthop;
import com.huawei.atic.device.model.AticDeviceRouter;
import com.huawei.atic.device.model.Interface;
import com.huawei.atic.south.model.SnmpPara;
import com.huawei.atic.south.model.TelnetPara;

import java.util.List;
import java.util.Map;

import org.snmp4j.util.TableEvent;

/**
 * Central device service: persistence, lookups by moid or IP, SNMP/Telnet/FTP probing, command
 * execution and cluster deployment.
 */
public interface IAticDeviceService {
    /**
     * 保存或更新设备
     * 
     * @param aticDeviceForm 设备
     */
    public void saveOrUpdate(AticDevice aticDeviceForm);
    
    /**
     * 根据IP获取设备Moid
     * @param ip
     * @return Moid
     */
    public Long getMoidByIP(String ip);

    /**
     * 根据设备ID获取设备状态
     * 
     * @param moid
     * @return
     */
    public int getStatusByMoid(long moid);

    /**
     * 根据设备ID获取设备
     * 
     * @param moid
     * @return
     */
    public AticDevice getDeviceByMoid(long moid);

    /**
     * 根据设备IP获取设备
     * 
     * @param ip
     * @return
     */
    public AticDevice getDeviceByIp(String ip);

    /**
     * 修改设备名称
     * 
     * @param moid
     * @param deviceNameParam
     */
    public void updateMOName(long moid, String deviceNameParam);

    /**
     * 根据查询条件，查询设备信息
     * 
     * @param queryString
     * @param pageNumber
     * @param maxCount
     * @param deviceType
     * @return
     */
    public Paging getDeviceByPage(String queryString, int pageNumber, int maxCount, long deviceType);
    
    /**
     * 根据查询条件，查询设备信息
     * @param paramMap
     * @param pageNumber
     * @param maxCount
     * @return
     */
    public Paging getDeviceByPage(final Map<String, String> paramMap, int pageNumber, int maxCount);

    /**
     * 查询全部设备,带分页，无权限
     * 
     * @param querySQL
     * @param pageNumber
     * @param count
     * @return
     */
    public Paging getDeviceByPage(String querySQL, int pageNumber, int count);

    /**
     * 获取所有设备
     * 
     * @return
     */
    public List<AticDevice> getAllDevice();
    
    /**
     * Returns the NFA2000V devices whose ids are in the given list.
     */
    public List<AticDevice> getNfa2000VByIds(List<Long> deviceIds);
    
    public List<AticDevice> getAllNfa2000VCluster();
    
    public List<AticDevice> getAllSysLog();

    public List<AticDevice> getAllAntiDDoS1820N();
    
    /**
     * Privileged form of getAllDevice; the result depends on the user id and the admin flag.
     */
    public List<AticDevice> getAllDevice(long userId, boolean isAdmin);

    public List<AticDevice> getCleanDevice();
    
    public List<AticDevice> getDetectDevice();
    
    /**
     * Same as getCleanDevice but limited to what the given user may see; the detect, AntiDDoS and
     * syslog overloads below follow the same pattern.
     */
    public List<AticDevice> getCleanDevice(long userId);
    
    public List<AticDevice> getDetectDevice(long userId);

    public List<AticDevice> getAntiDDoSDevice();
    
    public List<AticDevice> getAntiDDoSDevice(long userId);

    public List<AticDevice> getSyslogDevice();
    
    public List<AticDevice> getSyslogDevice(long userId);

    /**
     * 获取引流口接口数据
     * 
     * @param moid
     * @return
     */
    public List<Interface> getIfNeedMonitor(long moid);

    /**
     * Syslog和AntiDDoS同步设备
     * 
     * @param moids
     */
    public void syncDeviceList(List<Long> moids);

    /**
     * 发现设备
     * 
     * @param zoneId
     * @param defaultDeviceType
     * @param ip
     * @param deviceName
     * @param version
     * @param snmpMap
     * @return
     */
    public long discoveryDevice(long zoneId, int defaultDeviceType, String ip, String deviceName, String version,
            Map<String, String> snmpMap);

    /**
     * 删除多个设备
     * 
     * @param moids
     * @return
     */
    public List<BatchOperation> deleteDevice(List<Long> moids);

    /**
     * SNMP 单个OID的GET
     * 
     * @param OIDs
     * @param moid
     * @return
     */
    public List<String> snmpGet(List<String> OIDs, long moid);

    /**
     * SNMP Table GET
     * 
     * @param OIDs
     * @param moid
     * @return
     */
    public List<String[]> snmpGetTable(String[] OIDs, long moid);

    /**
     * SNMP原生批量GET，需要在调用端，处理响应内容
     * 
     * @param OIDs
     * @param moid
     * @return
     */
    public List<TableEvent> snmpGetTableOrigial(String[] OIDs, long moid);

    /**
     * 测试Telnet配置是否正确
     * 
     * @param ip
     * @param telnetPara
     * @return
     */
    public boolean testTelnet(String ip, TelnetPara telnetPara);

    /**
     * 测试FTP配置是否正确
     * 
     * @param aticDeviceForm
     * @return
     */
    public boolean testFtp(AticDevice aticDeviceForm);

    /**
     * 测试SNMP配置是否正确
     * 
     * @param ip
     * @param snmpPara
     * @return
     */
    public boolean testSnmp(String ip, SnmpPara snmpPara);

    /**
     * 获取设备的Telnet参数
     * 
     * @param moid
     * @return
     */
    public TelnetPara getDeviceTelnetPara(long moid);

    /**
     * 获取设备的SNMP参数
     * 
     * @param moid
     * @return
     */
    public SnmpPara getDeviceSnmpPara(long moid);

    /**
     * 从设备获取VPN列表
     * 
     * @param moid
     * @return
     */
    public List<String> getVpnListFromDevice(long moid);

    /**
     * 从数据库获取VPN列表
     * 
     * @param moid
     * @return
     */
    public List<String> getVpnListFromDB(long moid);

    /**
     * 分页查询VPN列表
     * 
     * @param moid
     * @param vpnName
     * @param pageNumber
     * @param maxCount
     * @return
     */
    public Paging queryByPageVpnForm(long moid, String vpnName, int pageNumber, int maxCount);

    /**
     * 检查MOName 是否已经存在
     * 
     * @param moName
     * @return
     */
    public boolean checkMOName(String moName);

    /**
     * 检查MOName 是否已经存在
     * 
     * @param moName
     * @param returnedMoId
     * @return
     */
    public boolean checkMOName(String moName, long returnedMoId);

    /**
     * 执行命令行命令
     * 
     * @param cmdList
     * @param moid
     * @return
     */
    public List<String> execCmd(List<String> cmdList, long moid);

    /**
     * Overload of execCmd that also takes a randomId; the unparameterised form takes only the
     * command list and moid.
     */
    public List<String> execCmd(List<String> cmdList, long moid, int randomId);

    /**
     * Runs the commands on the device and gives no output back to the caller.
     */
    public void execNoResultCmd(List<String> cmdList, long moid);

    /**
     * 检查IP地址是否合法
     * 
     * @param ipAddress
     * @return
     */
    public boolean checkIpAddress(String ipAddress);

    /**
     * 通过zoneId 查询设备
     * 
     * @param zoneId 局点Id
     * @return AticDevice集合
     */
    public List<AticDevice> getDeviceByZoneId(long zoneId);

    /**
     * 通过zoneId 查询设备 加入权限
     * 
     * @param zoneId 局点Id
     * @param userId 用户Id
     * @return AticDevice集合
     */
    public List<AticDevice> getDeviceByZoneId(long zoneId, long userId);

    /**
     * Despite the name, returns whole device objects matching the name, as a list, since more than
     * one may match.
     */
    public List<AticDevice> getDeviceIdByDeviceName(String deviceName);
    
    /**
     * Filters AntiDDoS devices by type; accessIsAll decides whether the user id limits the result.
     */
    public List<AticDevice> getAntiddosDevice(int antiDDoSType,long userId,boolean accessIsAll);
    
    /**
     * Refreshes the card information held for the given device.
     */
    public void refreshCard(AticDevice device);
    
    /**
     * 通过ip，设备Snmp信息，指定的oid，获取该oid下返回的消息。
     * 
     * @param ip 设备IP
     * @param snmpPara 指定设备的SNMP参数
     * @param oid 需要查询的OID
     * @return
     */
    public String testSnmpOid(String ip, SnmpPara snmpPara, String oid);

    /**
     * 获取所有NFA2000V集群
     * 
     * @return
     */
    public List<AticDevice> getNFA2000VDevice();

    /**
     * 获取所有权限内的NFA2000V集群
     * 
     * @return
     */
    public List<AticDevice> getNFA2000VDevice(long userId);

    /**
     * 获取权限内的单台 NFA2000VP 和 路由器NE40
     * 
     * @return
     */
    public List<AticDevice> getNFA2000VDevicePrivilege(long userId);


    /**
     * 获取需要进行探测的设备
     * 
     * @return 返回需要进行探测的设备列表
     */
    public List<AticDevice> getNeedMonitorDevice();

    /**
     * 获取权限内的单台 NFA2000VP,路由器NE40和集群设备
     * 
     * @param userId
     * @return
     */

    public List<AticDevice> getClusterAndNfa(long userId);

    /**
     * 获取权限外的单台NFA2000VP,路由器NE40和集群设备
     * 
     * @return
     */
    public List<AticDevice> getClusterAndNfa();
    /**
     * 查询集群中的单台集群设备
     * @param nfaClusterId
     * @return
     */
    public List<AticDevice> getDeviceListByClusterId(Long nfaClusterId);
    
    /**
     * 获取nfa和路由器设备列表
     * 
     * @param userId
     * @return
     */
    public List<AticDevice> getNfaAndRouteByPrivilege(long userId);
    
    /**
     * Fills in the status of each device in the list and returns the list.
     */
    public List<AticDevice> setStatusToAticDevice(List<AticDevice>list);
    
    /**
     * 创建策略时保存设备信息时候调用的方法，用于保存发送流的下一跳地址。
     * @param aticDeviceNexthop
     */
    public void saveNexthopIp(AticDeviceNexthop aticDeviceNexthop);
    
    /**
     * 根据设备ID查询下一跳地址
     * @param moid
     * @return
     */
    public AticDeviceNexthop getNexthopIpByMoid(long moid);
    
    /**
     * 根据策略配置设备ID和流向类型查询对应的旁挂 路由器下一跳地址
     * @param deviceIp
     * @param flowDirection
     * @param isCladOutSide
     * @return
     */
    public String getNexthopIpByDeviceIpAndCleanType(String deviceIp, String flowDirection, boolean isCladOutSide);
    
    /**
     * 根据策略配置设备IP和流向类型查询对应的路由器下一跳地址
     * @param deviceIp
     * @param flowDirection
     * @return
     */
    public AticDeviceNexthop getNexthopIpByDeviceIpAndCleanType(String deviceIp, String flowDirection);
    
    /**
     * 获取所有设备，包括权限外设备查询
     * 
     * @return
     */
    public List<AticDevice> queryCleanAllDevice();
    
    /**
     * 批量执行命令行
     * @param cmdList
     * @param delayTime
     * @return
     */
    public List<String> execCmdNoTransaction(List<String> cmdList, long delayTime);
    
    /**
     * 批量执行命令行，带命令延时，delayTime=-1，不延时
     * @param cmdList
     * @param delayTime
     * @param randomId
     * @return
     */
    public List<String> execCmdNoTransaction(List<String> cmdList, long delayTime, int randomId);
    
    /**
     * 路由器部署指向NFA的流量
     * 
     * @param isCluster
     * @param deviceId
     * @param deviceRouterList
     * @return
     */
    public List<String> deployFlowSrc(boolean isCluster, Long deviceId, List<AticDeviceRouter> deviceRouterList);

    /**
     * Reports a status change of a cluster member; the device IP is passed as a long, not a dotted
     * string.
     */
    public void notifyDeviceStatusInCluster(int deviceStatus, long deviceIp);

    /**
     * 撤销部署集群设备的主备，以及icc信息
     * 
     * @param aticDeviceVirtual
     * @return
     */
    public List<BatchOperation> deployUndoAntiDDoS1820NClusterInfo(AticDevice aticDeviceVirtual);

    /**
     * Deploys cluster settings onto the listed devices for the given virtual device id and mode
     * type; returns one BatchOperation result per operation.
     */
    public List<BatchOperation> deployAntiDDoS1820NClusterInfo(List<AticDevice> nfaIps,
                                                               List<AticDevice> addDeviceList,
                                                               long virtualDeviceId, String modeType);

    /**
     * Removes cluster member addresses, working from the added, new and removed device lists.
     */
    public List<BatchOperation> undoClusterMemberAddress(List<AticDevice> addDeviceList,
                                                         List<AticDevice> newDeviceList,
                                                         List<AticDevice> removeDeviceList);

    /**
     * Pushes the cluster communication key for the cluster; true on success.
     */
    public boolean deployClusterCommuKey(long clusterId, String anonymousEmail);

    /**
     * Returns the devices visible to the user together with their licence information.
     */
    public List<AticDevice> getAllDeviceWithLicense(long userId);

    /**
     * Reverses AntiDDoS1820N cluster information for the added and new device lists.
     */
    public List<BatchOperation> undoAntiDDoS1820NClusterInfo(List<AticDevice> addDeviceList, List<AticDevice> newDeviceList);

}
