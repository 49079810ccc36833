/*
 * Keeps two static registries, keyed by device IP, of start and stop zone-IP worker threads, so
 * callers can find a device's running worker and queue work on it. The remove methods clear a
 * thread's active flag before dropping it, which ends its loop. They are synchronized, while put
 * and get rely only on ConcurrentHashMap.
 */
package com.hs.vsm.secservice.unicom.restful.daemon;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MoveZoneIpThreadPool {
    private static Map<String, MoveZoneIpStartThread> startThreadPool = new ConcurrentHashMap<String, MoveZoneIpStartThread>(); 
    
    private static Map<String, MoveZoneIpStopThread> stopThreadPool = new ConcurrentHashMap<String, MoveZoneIpStopThread>(); 

    private MoveZoneIpThreadPool() {

    }
    
    public static void putStart(String deviceIp,MoveZoneIpStartThread thread) {
        startThreadPool.put(deviceIp, thread);
    }
    
    public static MoveZoneIpStartThread getStart(String deviceIp){
        return startThreadPool.get(deviceIp);
    }
    
    /**
     * Removing an absent key does nothing; a stop worker calls removeStop on itself after its idle
     * limit.
     */
    public static synchronized void removeStart(String deviceIp){
        MoveZoneIpStartThread temp = startThreadPool.get(deviceIp);
        if (temp != null) {
            startThreadPool.get(deviceIp).setActive(false);
            startThreadPool.remove(deviceIp); 
        }
    }
    
    public static void putStop(String deviceIp,MoveZoneIpStopThread thread) {
        stopThreadPool.put(deviceIp, thread);
    }
    
    public static MoveZoneIpStopThread getStop(String deviceIp){
        return stopThreadPool.get(deviceIp);
    }
    
    public static synchronized void removeStop(String deviceIp){
        MoveZoneIpStopThread temp = stopThreadPool.get(deviceIp);
        if (temp != null) {
            stopThreadPool.get(deviceIp).setActive(false);
            stopThreadPool.remove(deviceIp); 
        }
    }

}
