package com.huawei.atic.resource.sdk.service;

import com.hs.lego.cbb.resource.sdk.model.DeviceTypeRelation;
import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.resource.model.Node;
import com.huawei.atic.south.model.FtpPara;
import com.huawei.atic.south.model.SnmpPara;
import com.huawei.atic.south.model.TelnetPara;

import java.util.List;
import java.util.Map;

/**
 * <p>Title: IResourceService.java</p>
 * <p>Description: IResourceService</p>
 */
public interface IResourceService {
    /**
     * 测试SNMP读是否可达
     *
     * @param ip
     * @param snmp
     * @return true:可达 false:不可达
     */
    public boolean snmpReadTest(String ip, SnmpPara snmp);

    /**
     * 测试SNMP写是否可达
     *
     * @param ip
     * @param snmp
     * @return true:可达 false:不可达
     */
    public boolean snmpWriteTest(String ip, SnmpPara snmp);

    /**
     * 测试SNMP Ping是否可达
     *
     * @param ip
     * @param snmp
     * @return true:可达 false:不可达
     */
    public boolean isSnmpPingReachable(final String ip, SnmpPara snmp);
    
    /**
     * 测试SNMP Ping是否可达
     *
     * @param ip
     * @param snmp
     * @return true:可达 false:不可达
     */
    public boolean testSnmpPingReachable(final String ip, SnmpPara snmp);
    
    /**
     * Telnet是否可达
     *
     * @param ip
     * @param telnet
     * @return true:可达 false:不可达
     */
    public boolean isTelnetReachable(final String ip, TelnetPara telnet);

    /**
     * FTP是否可达
     *
     * @param ftpPara
     * @return true:可达 false:不可达
     */
    public boolean isFtpReachable(final FtpPara ftpPara);

    /**
     * 撤销资源管理
     *
     * @param moList
     */
    public void unmanageMo(final List<ManagedObject> moList);

    /**
     * 获取节点树形结构data
     */
    public List<Node> getDiscoveredResource();

    /**
     * 修改设备IP
     *
     * @param moId
     * @param ip
     */
    public void modifyDeviceIp(Long moId, String ip);

    /**
     * 获取设备详细信息
     *
     * @param moId
     */
    public Node getDeviceDetailInfo(Long moId);

    /**
     * 获取设备详细信息
     *
     * @param moId
     * @param nodeId
     */
    public Node getDeviceDetailInfo(Long moId, Long nodeId);

    /**
     * 新增资源
     *
     * @param mo
     */
    public Long addMo(ManagedObject mo);

    /**
     * 新增多个资源
     *
     * @param moList
     */
    public List<Long> addMo(List<ManagedObject> moList);

    /**
     * 新增资源，展开子资源
     *
     * @param mo
     */
    public void addMoAndSubMo(ManagedObject mo);

    /**
     * 新增资源，展开子资源,修改不删除子资源标志
     *
     * @param mo
     */
    public void addMoAndSubMoWithoutDelete(ManagedObject mo);

    /**
     * 修改资源
     *
     * @param mo
     */
    public void updateMo(ManagedObject mo);

    /**
     * 查询资源
     *
     * @param condition
     * @param startIndex
     * @param pageSize
     * @param orderType
     */
    public Paging queryMo(Map<String, Object> condition, int startIndex, int pageSize, String orderType,
                          boolean orderByRelatedDate, long relatedMoId);

    /**
     * 查询资源
     *
     * @param moId
     */
    public ManagedObject getMoByMoId(Long moId, Boolean containsStatus);

    /**
     * 根据uuid获得资源对象
     *
     * @param uuid
     */
    public ManagedObject getMoByUuid(String uuid, Boolean containsProper);

    /**
     * 根据uuid获得资源ip
     *
     * @param uuid
     */
    public String getIpAddressByUuid(String uuid);

    /**
     * 根据ip获得资源对象
     *
     * @param ip
     */
    public ManagedObject getMoByIp(String ip);

    /**
     * 删除设备
     *
     * @param moid
     */
    public void deleteMo(Long moid);

    /**
     * 获取同一种类的所有设备
     *
     * @param moType
     */
    public List<ManagedObject> getMoByType(String moType);

    /**
     * 根据父节点id 获取子节点
     *
     * @param parentId
     * @param containsStatus
     */
    public List<ManagedObject> getChildMo(long parentId, Boolean containsStatus);

    /**
     * 根据sql语句更新数据库
     *
     * @param sql
     */
    public int updateBySql(String sql);

    /**
     * 获取以moId为根节点的所有子节点
     *
     * @param moId
     */
    public List<ManagedObject> getAllSubMo(Long moId);

    /**
     * 获取所有资源ID
     */
    public List<Long> getAllMoId();

    /**
     * xmlAdapt撤销资源管理
     */
    public void unmanageMoWithoutMsg(final List<ManagedObject> moList);

    /**
     * xmlAdapt修改设备IP
     *
     * @param moId
     * @param ip
     */
    public void modifyDeviceIpWithout(Long moId, String ip);

    /**
     * xmlAdapt 新增资源
     *
     * @param mo
     */
    public Long addMoWithoutMsg(ManagedObject mo, Map<Long, Long> uuids);

    /**
     * xmlAdapt 新增资源，展开子资源
     *
     * @param mo
     */
    public void addMoAndSubMoWithoutMsg(ManagedObject mo, Map<Long, Long> uuids);

    /**
     * xmlAdapt 新增资源，展开子资源，不删除已有子资源
     *
     * @param mo
     */
    public void addMoAndSubMoWithoutDeleteWithoutMsg(ManagedObject mo, Map<Long, Long> uuids);

    /**
     * xmlAdapt 修改资源
     *
     * @param mo
     */
    public void updateMoWithoutMsg(ManagedObject mo);

    /**
     * xmlAdapt 删除设备
     *
     * @param moid
     */
    public void deleteMoWithoutMsg(Long moid);

    /**
     * xmlAdapt 新增多个设备
     *
     * @param moList
     * @param uuids
     */
    public List<Long> addMoWithoutMsg(List<ManagedObject> moList, Map<Long, Long> uuids);

    /**
     * Renames a device type string from oldType to newType. What the stored type is tied to is not
     * shown here, so callers should pass both values exactly as they are stored.
     */
    public void updateWebNmsMoType(String oldType, String newType);

    /**
     * Returns the type string that corresponds to the given moType. Nothing in this interface says
     * what comes back when no mapping exists, so callers should allow for null.
     */
    public String getWebNmsMoType(String moType);

    /**
     * Looks up the device type relation by SNMP sysObjectID. The oid string is passed as given,
     * with no normalisation at this layer.
     */
    public DeviceTypeRelation getDeviceTypeBySysOid(String oid);

    /**
     * 根据moId来给用户和资源关联
     *
     * @param userName
     * @param moId
     */
    public void addUserMO(String userName, Long moId);

    /**
     * 根据moId获取TopoObjcet
     *
     * @param moId
     * @param containsTopoSource
     */
    public TopoObject getTopoObjByMoId(Long moId, Boolean containsTopoSource);

    /**
     * 查询资源未与用户关联
     *
     * @param condition
     * @param startIndex
     * @param pageSize
     * @param orderType
     * @param orderByRelatedDate
     * @param userId
     */
    public Paging queryMoNotRelated(Map<String, Object> condition, int startIndex, int pageSize, String orderType, boolean orderByRelatedDate, long userId);

    /**
     * 获取设备详细信息
     *
     * @param moId
     * @param nodeId
     */
    Node getDeviceDetailInfoForNEGroup(Long moId, Long nodeId);

    /**
     * 获取设备详细信息
     *
     * @param moId
     */
    Node getDeviceDetailInfoForNEGroup(Long moId);
    
    /**
     * 判断logsource换名后重名
     *
     * @param name
     */
    boolean isLogSourceNameDuplicate(String name);
}
