/*
 * Process-wide task flag: isIsLock tests and claims the static flag in one step, and setLockFalse
 * releases it, while the ReentrantLock only guards each read and write of that flag, not the task
 * itself. A caller that gets false owns the flag and must call setLockFalse afterwards, or every
 * later caller sees true.
 */
package com.torvirio.util;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 维护了一个简单的任务锁
 * 
 */
public final class RestLocker {


    private static ReentrantLock lock = new ReentrantLock();

    private static RestLocker instance = null;

    private static boolean isLock = false;

    private RestLocker() {

    }

    /**
     * @return RestLocker
     */
    public static RestLocker getInstance() {
        // Creates the single instance on first use via reflection; if creation throws, null is
        // returned.
        if (null == instance) {
            try {
                instance = RestLocker.class.newInstance();
            }
            catch (InstantiationException e) {
                return null;
            }
            catch (IllegalAccessException e) {
                return null;
            }
        }
        return instance;
    }

    /**
     * 已被锁定时返回true；否则加锁并返回false
     * @return boolean
     */
    public static boolean isIsLock() {
        lock.lock();
        try {
            if (isLock) {
                return true;
            }
            else {
                isLock = true;
                return false;
            }
        }
        finally {
            lock.unlock();
        }
    }

    public static void setLockFalse() {
        lock.lock();
        try {
            isLock = false;
        }
        finally {
            lock.unlock();
        }
    }

}
