package com.huawei.atic.collector.service;

import com.hs.atic.cbb.collector.parent.service.ICollectorParentService;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.device.model.Collector;

import java.util.List;
import java.util.Map;

/**
 * ClassName: ICollectorService.
 */
public interface ICollectorService extends ICollectorParentService {

    /**
     * add Collector.
     *
     * @param collectorInfo
     *            Customer need to add .
     * @return operation result .
     */
    long addCollector(CollectorInfo collectorInfo);
    
    /**
     * Add Collector
     * @param collectorInfo CollectorInfo
     * @param userId User id
     * @return long CollectorId
     */
    long addCollector(CollectorInfo collectorInfo, Long userId);

    /**
     * modify Collector.
     *
     * @param collectorInfo
     *            Customer need to modify .
     * @return operation result .
     */
    CollectorInfo modifyCollector(CollectorInfo collectorInfo);

    /**
     * delete Collector.
     *
     * @param collectorId
     *            Customer need to delete .
     * @return CollectorInfo.
     */
    CollectorInfo deleteCollector(long collectorId);

    /**
     * Query Collector.
     *
     * @param conditionMap
     *            Query Collector Condition.
     * @return Collector List.
     */
    List<CollectorInfo> listCollector(Map<String, String> conditionMap);

    /**
     * get Collector Info.
     *
     * @param collectorId
     *            Collector Id.
     * @return Collector Info.
     */
    CollectorInfo getCollectorInfo(long collectorId);

    /**
     * Check Collector encryKey.
     *
     * @param collectorInfo
     *            Collector Info.
     * @return validation result .
     */
    int validateLogin(CollectorInfo collectorInfo);

    /**
     * delete Collector Info By Multi Id.
     *
     * @param ids
     *            delete Id List.
     * @return batch Operation Result.
     */
    BatchOperationResult batchDeleteCollector(List<BatchOperation> ids);

    /**
     * Check Collector ipAddress exist.
     * @param id Collector Id
     * @param ipAddress IpAddress
     * @return boolean
     */
    boolean validateCollectorIpExist(Long id, String ipAddress);
    
    /**
     * Get CollectorInfo
     * @param ipAddress IP
     * @return CollectorInfo
     */
    CollectorInfo getCollectorInfo(String ipAddress);

    /**
     * get all Collector list.
     * @return collectors
     */
    List<Collector> getAllCollector();
    
}
