/*
 * Collects undeploy outcomes per ZonePair: a success flag and an error message key. Writes go
 * through a static ReentrantLock so concurrent workers can record results. Because the lock is
 * static, it serializes these writes across every instance, not only within one.
 */
package com.hs.vsm.secservice.ddos.service.data;

import com.hs.vsm.secservice.sdk.module.ddos.common.ZonePair;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class ZoneUndeployResult
{
    private static ReentrantLock lock = new ReentrantLock();
    
    private Map<ZonePair, Boolean> zoneDeviceUndeployResult = new HashMap<ZonePair, Boolean>();
    
    private Map<Long, String> zonePolicyUndeployResult = new HashMap<Long, String>();
    
    private Map<ZonePair, String> errorDetail = new HashMap<ZonePair, String>();
    
    /**
     * Returns the internal map itself rather than a copy, and reading it does not take the lock.
     */
    public Map<ZonePair, Boolean> getZoneDeviceUndeployResult()
    {
        return zoneDeviceUndeployResult;
    }
    
    public Map<Long, String> getZonePolicyUndeployResult()
    {
        return zonePolicyUndeployResult;
    }
    
    /**
     * put replaces an earlier flag for the same pair, so the last report for a pair wins.
     */
    public void addZoneDeviceResult(ZonePair pair, Boolean result)
    {
        lock.lock();
        try
        {
            zoneDeviceUndeployResult.put(pair, result);
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * Stores a message key for the pair; a second call for the same pair overwrites the first.
     */
    public void addErrorDetail(ZonePair pair, String errorMsgKey)
    {
        lock.lock();
        try
        {
            errorDetail.put(pair, errorMsgKey);
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * @return 返回 errorDetail
     */
    public Map<ZonePair, String> getErrorDetail()
    {
        return errorDetail;
    }
    
}
