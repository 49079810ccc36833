package com.huawei.atic.collector.service;

import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.huawei.atic.device.model.AticDevice;

import java.util.List;
import java.util.Map;

/**
 * Maintains which devices each collector may access, looked up by collector id and by device id.
 * Most operations on device lists return a BatchOperationResult rather than failing as a whole.
 */
public interface ICollectorDeviceService{
    /**
     * get Device Access by collector Id.
     * @param collectorId collector Id
     * @return devIds
     */
    List<Long> getDeviceAccess(Long collectorId);

    /**
     * add Device Access.
     * @param collectorId collector Id
     * @param devIds devIds
     * @return batchResult
     */
    BatchOperationResult addDeviceAccess(Long collectorId, List<Long> devIds);

    /**
     * reset Device Access.
     * @param collectorId collector Id
     * @param devIds devIds
     * @return batchResult
     */
    BatchOperationResult resetDeviceAccess(Long collectorId, String devIds);

    /**
     * get Collector By DevId.
     * @param devId device id
     * @return Long
     */
    Long getCollectorIdByDevId(Long devId);

    /**
     * del by CollectorId.
     * @param collectorId collector id
     * @return number
     */
    int delByCollectorId(Long collectorId);

    /**
     * del Device Access.
     * @param collectorId collector id
     * @param devIds device ids
     * @return batch result
     */
    BatchOperationResult delDeviceAccess(Long collectorId, List<Long> devIds);

    /**
     * get All Device Access.
     * @return device ids
     */
    List<Long> getAllDeviceAccess();

    /**
     * get Dev Count By CollectorId.
     * @param collectorId collector id
     * @param queryMap query map
     * @return device count
     */
    int getDevCountByCollectorId(Long collectorId, Map<String, String> queryMap);
    
    /**
     * respond collector msg when delete devices.
     * @param devIds device identifies.
     */
    void respondMsgDelDevice(List<Long> devIds);

    /**
     * Update device access
     * @param device device
     * @param collectorIp collectorIp
     * @return boolean
     */
    boolean updateDeviceAccess(AticDevice device, String collectorIp);
    
    /**
     * Update log receiver ip
     * @param device AticDevice
     * @return Boolean
     */
    Boolean updateLogIp(AticDevice device);

}
