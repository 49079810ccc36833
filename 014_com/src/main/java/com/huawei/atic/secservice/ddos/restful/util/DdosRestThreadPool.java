/*
 * Runs tasks for each device on that device's own fixed pool of seven threads, keyed by device IP
 * in a static map. addThreadToPool creates the pool on the first task for an IP and later refuses
 * a task when all seven threads look busy. removeTestThreadPool shuts a pool down and drops it.
 * Both methods hold one shared lock, so creating, checking and removing a pool never interleave.
 */
package com.huawei.atic.secservice.ddos.restful.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 维护防洪设备与线程池的关系的类，设备IP作为key，线程池作为value
 * 设备LSD创建时，判断不存在再添加
 * 请求下来时，判断该设备的线程池是否达到最大容量，未达到则添加
 */
public final class DdosRestThreadPool {
    /** log对象 */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST_DDOS);
    
    /** 每台防洪设备分配的最大线程容量*/
    private static final int MAX_RESTFUL_THREAD_NUM = 7;
    
    /* 锁对象 */
    private static final Object LOCK = new Object();
    
    /* 维护设备与线程池对象的map集合 */
    private static Map<String,ThreadPoolExecutor> devThreadPoolMap=
            new ConcurrentHashMap<String,ThreadPoolExecutor>();
    
    /**
     * 防洪restful专用线程池构造类
     */
    private DdosRestThreadPool(){
    }
    
    /**
     * @param deviceIp 防洪设备IP
     * @param runnable 防洪restful相关的Runnable对象
     * @return 是否添加相关thread成功
     */
    public static boolean addThreadToPool(String deviceIp, Runnable runnable) {
        ThreadPoolExecutor threadPool = null;
        int currThreadNum = 0;
        
        synchronized (LOCK) {
            // deviceIp must not be null, since ConcurrentHashMap rejects null keys.
            threadPool = devThreadPoolMap.get(deviceIp);
            if (null == threadPool) {
                //threadPool为空的情况说明，此设备第一次创建，则分配新的固定大小线程池
                threadPool = (ThreadPoolExecutor) Executors.newFixedThreadPool(MAX_RESTFUL_THREAD_NUM);
                // The first task for a new IP is always accepted without a capacity check.
                threadPool.execute(runnable);
                devThreadPoolMap.put(deviceIp, threadPool);
                return true;
            } else {
                // getActiveCount is only an estimate of busy threads, and queued tasks are not
                // counted. With six busy threads a task is accepted even if others already wait in
                // the queue. With seven busy threads it is refused and never run.
                currThreadNum = threadPool.getActiveCount();
                logger.info("addThreadToPool, now active thread num =" + currThreadNum);
                
                if (currThreadNum < MAX_RESTFUL_THREAD_NUM) {
                    //未到最大容量
                    threadPool.execute(runnable);
                    logger.info("addThreadToPool, add thread to threadPool successfully.");
                    return true;
                } else {
                    //已到最大容量
                    logger.info("addThreadToPool, threadPool is full.");
                    return false;
                }
            } 
        }
    }
    
    /**
     * @param deviceIp 防洪设备IP
     */
    public static void removeTestThreadPool(String deviceIp) {
        synchronized (LOCK) {
            // This removes the map entry and shuts the old pool down, so the next addThreadToPool
            // for this IP creates a new pool.
            ThreadPoolExecutor threadPool = devThreadPoolMap.remove(deviceIp);
            if (null != threadPool) {
                // shutdown lets running and queued tasks finish but makes the pool refuse new
                // ones, and an unknown IP changes nothing.
                threadPool.shutdown();
            }
        }
    }
    
}
