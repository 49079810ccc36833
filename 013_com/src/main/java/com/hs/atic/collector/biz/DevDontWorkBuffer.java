/*
 * Tracks, per device, when it last reported stopping work, and writes a stop record once the
 * device stays silent too long. refresh stores the entity's stop time, first updating the stored
 * row when the entity is new to the map and the repository already holds that device. checkCache,
 * run periodically, moves entries older than TIMEOUT seconds out of the map and into the
 * repository in one batch. Both methods lock the singleton and the map is touched nowhere else, so
 * iteration never overlaps a put.
 */
package com.hs.atic.collector.biz;

import com.hs.atic.collector.db.DeviceTimeRepository;
import com.hs.atic.collector.entity.DevFlagEntity;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * the singleton of cache device not work event
 */
public final class DevDontWorkBuffer {
    private static DevDontWorkBuffer instance = new DevDontWorkBuffer();
    
    /**
     * Seconds of silence, ten minutes, before a device is written as stopped.
     */
    private static final int TIMEOUT = 600;
    
    private static final Logger LOG = LogManager.getInstance().getMonitorLog();
    
    private Map<DevFlagEntity, Long> cacheMap;
    
    /**
     * constructor
     */
    private DevDontWorkBuffer() {
        cacheMap = Collections.synchronizedMap(new HashMap<DevFlagEntity, Long>());
    }
    
    /**
     * get the single instance of DevDontWorkBuffer
     * 
     * @return the single instance
     */
    public static DevDontWorkBuffer getInstance() {
        return instance;
    }
    
    /**
     * check time out entity in cache
     * 
     */
    public synchronized void checkCache() {
        List<DevFlagEntity> result = new ArrayList<DevFlagEntity>();
        long nowTime = System.currentTimeMillis() / 1000;
        Iterator<Map.Entry<DevFlagEntity, Long>> iter = cacheMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<DevFlagEntity, Long> entry = iter.next();
            DevFlagEntity key = entry.getKey();
            Long lastTime = entry.getValue();
            // Map values are compared against seconds, so stop times must be stored in seconds.
            if (nowTime - lastTime > TIMEOUT) {
                // The record sent to the repository marks the device as stopped at the last seen
                // time, with no start time.
                key.setStopWorkTime(lastTime);
                key.setStartWorkTime(0L);
                result.add(key);
                iter.remove();
            }
        }
        
        if (!result.isEmpty()) {
            DeviceTimeRepository repository = new DeviceTimeRepository();
            repository.addInBatch(result);
        }
    }
    
    /**
     * refresh a entity to cache
     * 
     * @param entity
     */
    public synchronized void refresh(DevFlagEntity entity) {
        if (!cacheMap.containsKey(entity)) {
            String devIp = entity.getDevIp();
            int devType = entity.getDevType();
            DeviceTimeRepository repostitory = new DeviceTimeRepository();
            if (repostitory.isExist(devIp, devType)) {
                LOG.info("update DeviceTimeRepository " + entity);
                repostitory.update(entity);
            }
        }
        cacheMap.put(entity, entity.getStopWorkTime());
    }
}
