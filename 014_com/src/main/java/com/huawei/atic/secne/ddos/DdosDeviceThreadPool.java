/*
 * Keeps a process-wide registry of DDoS device threads keyed by session id. One static
 * ReentrantLock guards both the lazy creation of the singleton and every access to the map, so
 * puts, gets, removes and snapshots from different threads never overlap. The map itself is
 * static, so all callers share it through getInstance.
 */
package com.huawei.atic.secne.ddos;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class DdosDeviceThreadPool {

    /**
     * A plain HashMap, safe only because every access below holds the lock.
     */
    private static Map<String, DdosDeviceThread> threadPool = new HashMap<String, DdosDeviceThread>();

    private static DdosDeviceThreadPool instance;

    private  static ReentrantLock lock = new ReentrantLock();

    private DdosDeviceThreadPool() {
    }

    /**
     * The lock is taken on every call, not only on the first, so later calls also wait on any
     * thread using the map.
     */
    public static DdosDeviceThreadPool getInstance() {
        lock.lock();
        try {
            if (instance == null) {
                instance = new DdosDeviceThreadPool();
            }
            return instance;
        }finally {
            lock.unlock();
        }
    }

    public void put(String sessionId, DdosDeviceThread thread) {
        lock.lock();
        try {
            // A second put with the same session id replaces the earlier thread, which is then no
            // longer reachable through this pool.
            threadPool.put(sessionId, thread);
        }finally {
            lock.unlock();
        }
    }

    public DdosDeviceThread get(String sessionId) {
        lock.lock();
        try {
            // Returns null when no thread is registered for the session id.
            return threadPool.get(sessionId);
        }finally {
            lock.unlock();
        }
    }

    /**
     * The returned collection is a snapshot copied under the lock, so callers may iterate it
     * while other threads call put and remove.
     */
    public Collection<DdosDeviceThread> values() {
        lock.lock();
        try {
            return  new ArrayList<DdosDeviceThread>(threadPool.values());
        }finally {
            lock.unlock();
        }
    }

    public DdosDeviceThread remove(String sessionId) {
        lock.lock();
        try {
            // Returns the removed thread, or null if none was registered for the session id.
            return  threadPool.remove(sessionId);
        }finally {
            lock.unlock();
        }
    }
}
