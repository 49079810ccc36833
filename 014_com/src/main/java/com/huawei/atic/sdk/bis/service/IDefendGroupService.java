package com.huawei.atic.sdk.bis.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;

import java.util.List;
import java.util.Map;

/**
 * Defend groups form a hierarchy through the upstream group id, and each group lists firewall
 * devices. The device lookups let callers find groups by device and the devices to be cleaned
 * alongside a given one.
 */
public interface IDefendGroupService {
    /**
     * query defend group by the page info
     * 
     * @param conditionMap
     *            the condition to query
     * @param start
     *            the begin index
     * @param limit
     *            the limit for the page
     * @return the Paging object
     */
    Paging queryByPage(Map<String, String> conditionMap, int start, int limit);

    /**
     * save or update the defend group
     * 
     * @param defendGroup
     *            the defend group to insert or update
     * @return the id of the defend group
     */
    Long saveDefendGroup(DefendGroupForm defendGroup);

    /**
     * find the defend group by the defend group id
     * 
     * @param id
     *            the DefendGroup id to query
     * @return the DefendGroup
     */
    DefendGroupForm findById(Long id);

    /**
     * find the defend groups by the upstream, which will include all the
     * children
     * 
     * @param groupId
     *            the upstream defend group id
     * @return the list of DefendGroup
     */
    List<DefendGroupForm> findByUpstreamGroupId(Long groupId);

    /**
     * delete a defend group with his children etc
     * 
     * @param id
     *            the id of the defend group to delete
     */
    void delById(Long id);

    /**
     * 防护组的批量删除 batchDeleteConf
     * 
     * @param operations
     *            BatchOperation
     * @return operation.BatchOperationResult
     */
    BatchOperationResult batchDelDefendGroup(List<BatchOperation> operations);

    /**
     * is exists the defend group name
     * 
     * @param id
     *            the id of the defend group
     * @param dfname
     *            the name of the defend group
     * @return true or false
     */
    boolean isExists(Long id, String dfname);

    /**
     * 当前定义的防护组的个数 getCounts
     * 
     * @return counts int
     */
    int getCounts();

    /**
     * 
     * @param groupId
     *            the id of the defend group
     * @return the devices of the other defend groups
     */
    public String getDevicesNotBelongMe(Long groupId);

    /**
     * 检测两个设备是否是同一组
     * 
     * @param devIdA
     *            设备A
     * @param devIdB
     *            设备B
     * @return 0:两者不在同一组 1:在【组间互做探针】逻辑下，两者在同一组 2:在【组内互做探针】逻辑下，两者在同一组
     */
    int getDetectTypeByFirewallId(long devIdA, long devIdB);

    /**
     * 查询所有防护组及小组
     * 
     * @return List<DefendGroupForm>
     */
    List<DefendGroupForm> getAll();

    /**
     * 根据id获取防护组对象
     * 
     * @param groId
     * @return DefendGroupForm
     */
    public DefendGroupForm getById(Long groId);

    /**
     * 获取所有防护组
     * 
     * @param parentGroupId
     * @param groFlow
     *            true : get alarm, false : only get devices.
     * @return List<DefendGroupForm>
     */
    public List<DefendGroupForm> getAll(long parentGroupId, boolean groFlow);

    /**
     * 响应from 特征库模块 删除设备后,检测防护组中的设备id是否有该id. 如果有就删除, 如果最终对应的防护组无设备,则删除该组
     * 
     * @param devIds
     */
    public void respondMsgDelDevice(List<Long> devIds);

    /**
     * 检测vpn非的两个设备是否存在同一组
     * 
     * @param firewallIds
     *            设备id集合
     * @return 包含firewallIds中id的防护组的设备
     */
    public List<List<Long>> getRedundancyFirewallList(List<Long> firewallIds);

    /**
     * 判断此设备是否已经在 defendgroup 表中
     * 
     * @param devId
     * @return true or false
     */
    public boolean isDevIdExistDefendGroup(Long devId);

    /**
     * 根据设备id查询设备所在的防护组
     * 
     * @param devId
     * @return List<DefendGroupForm>
     */
    public List<DefendGroupForm> getDefendGroupFormListByDevId(long devId);

    /**
     * 当设备的id发生变化时,更新防护组的信息
     * 
     * @param oldDevId
     * @param newDevId
     */
    void updateDefendGroupByDevId(Long oldDevId, Long newDevId);

    /**
     * 获取设备的联动的设备 getLinkageCleanDevices
     * 
     * @param currentDevice
     *            device
     * @return List<AticDevice>
     */
    public List<AticDevice> getLinkageCleanDevices(AticDevice currentDevice);

    /**
     * 查询出组内牵引的设备,不包括本身
     * 
     * @param currentDevice
     *            AticDevice
     * @return List<AticDevice>
     */
    public List<AticDevice> getGroupCleanDevices(AticDevice currentDevice);

    /**
     * 查询出上行牵引的防火墙
     * 
     * @param currentDevice
     *            AticDevice
     * @return List<AticDevice>
     */
    public List<AticDevice> getUpGroupCleanDevices(AticDevice currentDevice);

    /**
     * 查询出下行牵引的防火墙
     * 
     * @param currentDevice
     *            AticDevice
     * @return List<AticDevice>
     */
    public List<AticDevice> getDownGroupCleanDevices(AticDevice currentDevice);
}
