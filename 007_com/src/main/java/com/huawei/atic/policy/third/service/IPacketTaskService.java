package com.huawei.atic.policy.third.service;

import com.hs.atic.sdk.bis.form.AclRuleForm;
import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.atic.sdk.util.ZonePairCopy;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.device.model.AticDeviceForm;

import java.util.List;
import java.util.Map;

public interface IPacketTaskService {
    /**
     * 分页查询取包任务
     * 
     * @param param
     * @param startPage
     * @param pageSize
     * @return
     */
    Paging queryByPage(Map<String, String> param, int startPage, int pageSize);

    /**
     * 根据主键ID查询取包任务
     *
     * @param id
     * @return
     */
    PacketTaskForm findById(Long id);

    /**
     * 根据主键ID删除取包任务
     *
     * @param id
     */
    void delById(Long id);

    /**
     * batch delete packet task
     *
     * @param is_force
     *            - boolean, whether to delete forcibly or not
     * @param userName
     *            - String, username
     * @return result - BatchOperationResult
     */
    BatchOperationResult batchDelPacketTask(List<BatchOperation> operations, boolean is_force, String userName);

    /**
     * batch start packet task
     * 
     * @return
     */
    BatchOperationResult batchStartPacketTask(List<BatchOperation> operations);

    /**
     * batch stop packet task
     * 
     * @param is_force
     *            - boolean, whether to stop forcibly or not
     * @param userName
     *            - String, username
     * @return result - BatchOperationResult
     */
    BatchOperationResult batchStopPacketTask(List<BatchOperation> operations, String userName, BatchOperationResult batchResult, boolean is_force);

    /**
     * packet task name duplication check
     * 
     * @param taskName
     * @return
     */
    boolean isPacketTaskExists(String taskName);

    /**
     * fuzzy query packet task name
     *
     * @param taskName
     * @return
     */
    boolean isTaskExistByFuzzyQuery(String taskName);

    /**
     * deploy packet task
     *
     */
    void deployPacketTask(final PacketTaskForm task, final long zoneId, final Boolean isFiltered, final String userName, final String clientIp);

    /**
     * deploy and start packet task
     *
     */
    BatchOperationResult deployAndStartPacketTask(final PacketTaskForm task, final long zoneId, final Boolean startNow, final String userName, final String clientIp);

    /**
     * deploy packet task for hp
     * 
     * @param hpTask
     * @param aclRuleList
     */
    void deployPacketTask(final PacketTaskForm hpTask, final List<AclRuleForm> aclRuleList);

    /**
     * get all deployed devices
     *
     * @return
     *
     */
    List<Long> getAllDeployDevice();

    /**
     * get all deployed zones
     *
     * @return
     *
     */
    List<Long> getAllDeployZone();

    /**
     * respond for delete device
     *
     * @param deviceList
     */
    void respondMsgDelDevice(List<AticDeviceForm> deviceList);

    /**
     * respond for delete zone
     *
     * @param batchList
     */
    void respondForDelZone(List<BatchOperation> batchList);

    /**
     * get feature status
     *
     * @return
     */
    int getZoneCaputreStauts(long zoneId);

    /**
     * Returns the packet tasks in the zone that are started, as opposed to getAllByZoneId, which
     * returns every task in the zone.
     */
    List<PacketTaskForm> getAllStartPacketTaskByZoneId(long zoneId);

    List<PacketTaskForm> getAllByZoneId(long zoneId);

    /**
     * Returns the zone pairs of started packet tasks across the given zones.
     */
    List<ZonePairCopy> getStartPacketTaskList(List<Long> zoneIdList);

    Boolean hasStartPacketTaskList(List<Long> zoneIdList);

    /**
     * Stops the packet tasks matching each policy and returns a result string per zone pair.
     */
    Map<ZonePairCopy, String> stopPacketTaskByPolicy(List<ZonePairCopy> policyList);

    String stopPacketTaskByZonePair(ZonePairCopy zonePair);

    /**
     * Stops and then deletes every packet task in the zone, reporting the outcome of each task in
     * the batch result.
     */
    BatchOperationResult stopAndDelAllPacketTaskByZoneId(Long zoneId);

    BatchOperationResult stopAndDelPacketTaskByZonePair(ZonePairCopy argZonePair);
}
