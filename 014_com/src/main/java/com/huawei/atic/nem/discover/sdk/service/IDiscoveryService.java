package com.huawei.atic.nem.discover.sdk.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.huawei.atic.nem.discover.model.DeviceTypeAndUrl;
import com.huawei.atic.nem.discover.model.DiscoveryPolicy;
import com.huawei.atic.nem.discover.model.DiscoveryResult;
import com.huawei.atic.nem.discover.model.DynamicFieldOfDiscovery;
import com.huawei.atic.nem.discover.model.ImportedDiscoveryItem;
import com.huawei.atic.nem.discover.model.ParaTemplateAndUrl;
import com.huawei.atic.south.model.Protocol;

import java.util.List;
import java.util.Map;

/**
 * Service for discovery policies, discovery results, management protocols and device locking used
 * during refresh.
 */
public interface IDiscoveryService
{

    /**
     * 
     * 批量删除模板(没有做IPC检查，调用方自己保证)
     * 
     * @param batchOperations 模板集合
     * @param templateType 模板类型
     * @return batchResult 模板删除失败结果返回，成功则不需要返回
     */
    BatchOperationResult deleteTemplate(List<BatchOperation> batchOperations, String templateType);

    /**
     * 查询策略列表
     * 
     * @param offset offset
     * @param rows rows
     * @param sortColumn sortColumn
     * @param isAsc isAsc
     * @return paging
     */
    Paging getDiscoveryPolicy(final int offset, final int rows, final String sortColumn, final boolean isAsc);

    /**
     * 接口磁盘目录：解析"应用自管理配置"产生的好的配置信息
     * 
     * @return ParaTemplateAndUrl 参数模板以及url的集合
     */
    ParaTemplateAndUrl getParaTemplateAndUrl();

    /**
     * Starts discovery for the policy and returns a Long ID, and may throw the checked exception.
     */
    public Long discovery(DiscoveryPolicy policy)
        throws LegoCheckedException;

    /**
     *
     * 获取设备版本号
     * 
     * @param policy 策略
     * @param discoveryResultId 发现结果id
     * @return 版本号
     * @throws LegoCheckedException Exception
     */
    String getDeviceVersion(final DiscoveryPolicy policy, final Long discoveryResultId)
        throws LegoCheckedException;

    /**
     * 
     * 从excel文件发现设备
     * 
     * @param policy 策略
     * @param discoveryItems 策略项
     * @return 发现策略ID
     */
    public Long discoveryFromExcel(DiscoveryPolicy policy, List<ImportedDiscoveryItem> discoveryItems);

    /**
     *
     * 批量删除发现策略
     *
     * @param policies 需要删除的策略
     * @return 返回结果
     */
    public BatchOperationResult deleteDiscoveryPolicy(List<DiscoveryPolicy> policies);

    /**
     * 批量停止发现策略
     *
     * @param policies 需要停止的策略
     * @return 返回结果
     */
    public BatchOperationResult stopDiscovery(List<DiscoveryPolicy> policies);

    /**
     * 
     * 批量删除设备(复用操作的准入回调)
     * 
     * @param uuids uuids
     * @return batchResult
     */
    public BatchOperationResult deleteDevice(List<Long> uuids);

    /**
     * 
     * 批量删除设备(新增操作的准入回调)
     * 
     * @param uuidOperations uuidOperations
     * @return batchResult
     */
    public BatchOperationResult deleteDeviceNew(List<BatchOperation> uuidOperations, Long checkType);

    /**
    *
    * 批量删除设备(新增操作的准入回调，并传入uuid)
    * 
    * @param uuidOperations uuid集合
    * @return batchResult
    */
    public BatchOperationResult deleteDeviceNewByUuid(List<BatchOperation> uuidOperations);

    /**
    *
    * 批量删除设备(新增操作的准入回调,回调时不需要设置message)
    * 
    * @param uuids
    * @return batchResult
    */
    public BatchOperationResult deleteDeviceNewWithoutMsg(List<Long> uuids);

    /**
     * 获取文件模板上动态域
     * 
     * @return 动态域
     */
    public Map<String, Map<String, DynamicFieldOfDiscovery>> getDeviceTypeDynamicFieldMap();

    /**
     *
     * 获取所有的位置信息
     * 
     * @return 位置信息列表
     */
    List<String> getLocation();

    /**
     *
     * 已存在的协议信息需要修改
     * 
     * @param protocol 需要修改的协议
     */
    void modifyManagementProtocol(Protocol protocol);

    /**
     *
     * 发现的协议信息需要添加
     * 
     * @param protocol 需要新增的协议
     * @param uuid 设备Id
     */
    void addManagementProtocol(Protocol protocol, Long uuid);

    /**
     * 获取接口映射url信息
     * 
     * @return map
     */
    Map<String, String> getManagementProtocolPageUrlMap();

    /**
    *
    * 刷新设备信息前进行设备锁定
     * 
    * @param deviceUuid deviceUuid
    */
    public void lockDeviceBeforeRefresh(Long deviceUuid);

    /**
     *
     * 刷新设备信息后进行设备解锁
     * 
     * @param deviceUuid deviceUuid
     */
    public void unlockDeviceAfterRefresh(Long deviceUuid);

    /**
     *
     * 判断设备是否冲突(不可刷新)
     * 
     * @param deviceUuid deviceUuid
     * @return true：设备存在冲突; false:不存在
     */
    boolean isDeviceCanRefresh(Long deviceUuid);

    /***
     * 获取界面开放的设备类型和设备子类型(配置该设备可准入时有用)
     * 
     * @return 设备类型集合
     */
    public DeviceTypeAndUrl getDeviceTypeAndUrl();

    /**
     * 
     * 更新发现结果
     * 
     * @param discoveryResult 发现结果
     * @param ifRefreshState 是否要刷新状态
     */
    public void updateDiscoveryResultAndPolicy(DiscoveryResult discoveryResult, final boolean ifRefreshState);

    /**
     * 
     * 根据策略ID获取策略
     *
     * @param discoveryId 发现ID
     * @return 返回结果
     */
    public DiscoveryPolicy getDiscoveryPolicy(final Long discoveryId);

    /**
     * 获取发现结果
     * 
     * @param discoveryId discoveryId
     * @param offset offset
     * @param rows rows
     * @param sortColumn sortColumn
     * @param isAsc isAsc
     * @return Paging
     */
    public Paging getDiscoveryResult(final Long discoveryId, final int offset, final int rows,
        final String sortColumn, final boolean isAsc);

    /**
     * 
     * 更新发现策略
     *
     * @param discoveryPolicy 策略
     * @param ifRefresh refresh
     */
    public void updateDiscoveryPolicy(final DiscoveryPolicy discoveryPolicy, final boolean ifRefresh);

    /**
     * 手动添加实现
     *
     * @param policy 策略信息
     * @return 返回任务ID
     */
    Long manualAddDiscovery(DiscoveryPolicy policy);

    /**
     * icmp发现
     *
     * @param discoveryPolicy 策略
     * @return Long
     */
    public Long icmpDiscovery(final DiscoveryPolicy discoveryPolicy);

    /**
     * 
     * 获取导入的发现项信息
     *
     * @param discoveryPolicyId 发现ID
     * @param offset 开始行
     * @param rows 每页行数
     * @param sortColumn 排序列
     * @param isAsc 是否是升序
     * @return 返回结果
     */
    public Paging getImportedDiscoveryItem(final Long discoveryPolicyId, final int offset, final int rows,
        final String sortColumn, final boolean isAsc);

    /**
     * 获取导入文件中最大的导入行数
     *
     * @return 返回最大行数
     */
    int getMaxImportedRow();

    /**
     * 根据网元的设备类型和设备子类型校验 发现策略的合法性
     *
     * @param deviceType 设备类型
     * @param deviceSubType 设备子类型
     * @param vendor 厂商
     * @return 返回是否合法
     */
    boolean isValidByDeviceTypeandDeviceSubType(String deviceType, String deviceSubType, String vendor);
}
