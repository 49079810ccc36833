package com.hs.lego.cbb.fault.sdk.service;

import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.cbb.fault.sdk.model.FaultVO;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;

/**
 * Define interfaces related to alarm and alarm.<br>
 */
public interface FaultService {

    /**
     * get alarm列表.
     * 
     * @param condition
     *            查询条件
     * @return Paging 告警列表
     */
    Paging listFault(FaultQueryCondition condition);

    /**
     * listFault.<br>
     * 
     * @param targetIds
     *            List 告警对象对应的ID
     * @param lastConfirmTime
     *            lastConfirmTime 上一次确认的时间
     * @param currentTime
     *            currentTime 现在确认的时间
     * @return list列表
     */
    List<Fault> listFault(Long[] targetIds, String lastConfirmTime,
            String currentTime);

    /**
     * Takes the same condition as listFault but returns a plain list instead of a Paging.
     */
    List<Fault> listAllFault(FaultQueryCondition condition);

    /**
     * query the fault history list.
     * 
     * @param faultId
     *            the fault identify
     * @param start
     *            the start row
     * @param pageSize
     *            the query page size
     * @return the fault list
     */
    Paging listFaultDetail(Long faultId, int start, int pageSize);

    /**
     * 根据id返回告警信息.
     * 
     * @param id
     *            告警ID
     * @return 返回告警对象
     */
    Fault getFault(Long id);

    /**
     * create fault.<br>
     * 
     * @param faultVO
     *            fault message.<br>
     * 
     */
    void createFault(FaultVO faultVO);

    /**
     * restore fault.<br>
     * 
     * @param faultVO
     *            the fault VO
     */
    void restoreFault(FaultVO faultVO);

    /**
     * confirm fault.<br>
     * 
     * @param faults
     *            the confirm fault list
     * @param strResourceID
     *            resource id
     * @return result
     */
    BatchOperationResult confirmFault(List<BatchOperation> faults,
            String strResourceID);

    /**
     * 告警取消确认.
     * 
     * @param operations
     *            取消确认的告警列表
     * @return 取消确认结果
     */
    BatchOperationResult cancelConfirmFault(List<BatchOperation> operations);

    /**
     * clear fault.<br>
     * 
     * @param faults
     *            the clear fault list
     * @param strResourceID
     *            userid
     * @return the result
     */
    BatchOperationResult clearFault(List<BatchOperation> faults,
            String strResourceID);

    /**
     * 确认并清除告警.
     * 
     * @param faultsId
     *            告警ID列表
     * @param strResourceID
     *            用户ID
     * @return 处理结果
     */
    BatchOperationResult confirmAndClearFault(Long[] faultsId,
            String strResourceID);

    /**
     * clear all faults.<br>
     * 
     * @param strResourceID
     *            the resource id
     */
    void clearAllFault(String strResourceID);

    /**
     * get Statistic information of fault.<br>
     * 
     * @param moID
     *            managed object id
     * 
     * @return fault statistic information.<br>
     */
    long[] getStatistic(Long moID);

    /**
     * get TopoObject by ID.<br>
     * 
     * @param id
     *            the source indentify
     * @return TopoObject
     */
    TopoObject getTopoObjectById(long id);

    /**
     * delete all alarms of MO`IDs.<br>
     * 
     * @param moIds
     *            the list of MO`IDs
     */
    void deleteAllAlarmsByMoIds(List<Long> moIds);

    /**
     * Looks up a fault by the resource it was raised on and its fault type ID.
     */
    Fault queryByAlarmResult(Long resourceId, String faultTypeId);

    /**
     * Find the total count of fault on condition.
     * 
     * @param faultQueryCondition
     *            query condition
     * @return the total count
     */
    long getAllFaultCount(FaultQueryCondition faultQueryCondition);

    /**
     * get alarm列表.
     * 
     * @param faultQueryCondition
     *            查询条件
     * @param start
     *            起始num
     * @param pageSize
     *            页数大小
     * @return pagegin alarm list
     */
    List<Fault> queryFault(FaultQueryCondition faultQueryCondition, int start,
            int pageSize);
}
