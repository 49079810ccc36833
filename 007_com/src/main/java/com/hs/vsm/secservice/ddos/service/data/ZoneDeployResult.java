/*
 * Collects the outcome of one deployment run: a result per device command, per feature pair, per
 * zone-device pair and per service pair, a status string per zone ID, and error text and
 * parameters per zone-device pair. Command results sit in a ConcurrentHashMap; three of the add
 * methods wrap HashMap puts in one ReentrantLock. The getters return the live maps, so reads and
 * writes made through them do not take the lock.
 */
package com.hs.vsm.secservice.ddos.service.data;

import com.hs.vsm.secservice.ddos.common.CommandPair;
import com.hs.vsm.secservice.ddos.common.FeaturePair;
import com.hs.vsm.secservice.ddos.common.ServicePair;
import com.hs.vsm.secservice.sdk.module.ddos.common.ZonePair;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 下发操作的结果
 */
public class ZoneDeployResult {
    /**
     * 记录底层返回的命令下发结果
     */
    private Map<CommandPair, Boolean> commandDeployResult = new ConcurrentHashMap<CommandPair, Boolean>();

    /**
     * 记录防护域策略下发的结果
     */
    private Map<FeaturePair, Boolean> featureDeployResult = new HashMap<FeaturePair, Boolean>();
    
    /**
     * 记录防护域在设备上下发的结果
     */
    private Map<ZonePair, Boolean> zonePairDeployResult = new HashMap<ZonePair, Boolean>();
    
    /**
     * 记录业务配置下发的结果
     */
    private Map<ServicePair, Boolean> zoneServiceDeployResult = new HashMap<ServicePair, Boolean>();

    /**
     * 记录各个防护域的下发结果
     */
    private Map<Long, String> deployResult = new HashMap<Long, String>();
    
    /**
     * 记录更新防护域策略的逻辑错误
     */
    private Map<ZonePair, String> errorDetail = new HashMap<ZonePair, String>();
    
    /**
     * 记录错误所需要的参数
     */
    private Map<ZonePair, String> errorParams = new HashMap<ZonePair, String>();
    
    /**
     * Shared by addZoneFeatureResult, addZoneDeviceResult and addErrorDetail, so their HashMap
     * writes from different threads happen one at a time.
     */
    private ReentrantLock lock = new ReentrantLock();

    public Map<ZonePair, String> getErrorParams() {
        return errorParams;
    }

    public Map<ZonePair, String> getErrorDetail() {
        return errorDetail;
    }

    public Map<Long, String> getDeployResult() {
        return deployResult;
    }

    public Map<FeaturePair, Boolean> getFeatureDeployResult() {
        return featureDeployResult;
    }
    
    public Map<ZonePair, Boolean> getZoneDeployResult() {
        return zonePairDeployResult;
    }
    
    public Map<ServicePair, Boolean> getZoneServiceDeployResult() {
        return zoneServiceDeployResult;
    }

    /**
     * As a ConcurrentHashMap it accepts concurrent puts without the lock, but it rejects null keys
     * and values, so a null Boolean cannot be stored.
     */
    public Map<CommandPair, Boolean> getCommandDeployResult() {
        return commandDeployResult;
    }

    /**
     * The lock is taken before try and released in finally, so an exception thrown by put still
     * releases it; a null b is stored as-is in the HashMap.
     */
    public void addZoneFeatureResult(FeaturePair featurePair, Boolean b) {
        lock.lock();
        try {
            featureDeployResult.put(featurePair, b);
        } finally {
            lock.unlock();
        }
    }
    
    public void addZoneDeviceResult(ZonePair zonePair, Boolean b) {
        lock.lock();
        try {
            zonePairDeployResult.put(zonePair, b);
        } finally {
            lock.unlock();
        }
    }
    
    /**
     * The ZonePair key is named deviceId2ZoneId here; a second call for the same pair replaces the
     * earlier detail.
     */
    public void addErrorDetail(ZonePair deviceId2ZoneId, String errorDetail) {
        lock.lock();
        try {
            this.errorDetail.put(deviceId2ZoneId, errorDetail);
        } finally {
            lock.unlock();
        }
    }
    
    /**
     * Keyed by the same ZonePair as addErrorDetail, so an error and its parameters are found under
     * one key.
     */
    public void addErrorParam(ZonePair deviceId2ZoneId, String errorParam) {
        errorParams.put(deviceId2ZoneId, errorParam);
    }

}
