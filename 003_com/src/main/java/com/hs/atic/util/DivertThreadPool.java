/*
 * Keeps one executor per device IP, so at most four divert threads run for a device at once.
 * addThreadToPool creates the executor on first use. After that, it accepts a thread only while
 * fewer than four are active. LOCK makes the lookup, check and creation one step.
 */
package com.hs.atic.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DivertThreadPool {
    private static final int MAX_TELNET_THREAD_NUM = 4;
    private static final Object LOCK = new Object();
    private static Map<String, ThreadPoolExecutor> devThreadPoolMap = new ConcurrentHashMap<String, ThreadPoolExecutor>();
    
    public static boolean addThreadToPool(String deviceIp, DivertThread thread){
        synchronized (LOCK) {
            ThreadPoolExecutor threadPool = devThreadPoolMap.get(deviceIp);
            if(null == threadPool){
                // Core size 0 and a SynchronousQueue mean no task waits in a queue. Each execute
                // hands the thread to an idle worker or starts a new one, up to four; idle workers
                // end at once, and a fifth concurrent task is rejected.
                threadPool = new ThreadPoolExecutor(0, MAX_TELNET_THREAD_NUM, 0L, TimeUnit.MILLISECONDS,
                                                    new SynchronousQueue<Runnable>());
                threadPool.execute(thread);
                devThreadPoolMap.put(deviceIp, threadPool);
                return true;
            }else{
                //查看当前正在执行的线程数，根据线程数判断是否可以继续创建线程 
                int currThreadNum = threadPool.getActiveCount();
                // The active count can lag behind, so execute can still be rejected. A rejection
                // returns false just like a full pool, and nothing is queued for retry.
                if(currThreadNum < MAX_TELNET_THREAD_NUM){
                    try {
                        threadPool.execute(thread);
                    } catch (RejectedExecutionException e) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
        }
    }
    
    /**
     * Only forgets the executor for this IP without shutting it down. The next addThreadToPool for
     * that IP builds a new executor.
     */
    public static void removeTestThreadPool(String deviceIp){
        synchronized (LOCK) {
            devThreadPoolMap.remove(deviceIp);
        }
    }

}
