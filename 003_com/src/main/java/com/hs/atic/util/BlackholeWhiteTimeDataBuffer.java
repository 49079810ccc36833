/*
 * Process-wide, lock-guarded store of blackhole whitelist entries, shared by every caller through
 * getInstance. The list and the lock are static, so any instance sees the same data, and every
 * access takes the same ReentrantLock. Adds stop at 100000 entries, readers get a copy, and
 * removal works by element equality.
 */
package com.hs.atic.util;

import com.hs.atic.sdk.bis.form.BlackholeWhiteTimeForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 缓冲一个黑洞系统白名单时间
 */
public final class BlackholeWhiteTimeDataBuffer {
    // 日志句柄
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);
    // 缓冲区最大容量
    private static final int TASK_MAX_SIZE = 100000;
    // 静态变量，引用自己
    private static BlackholeWhiteTimeDataBuffer instance = null;
    // 白名单时间列表
    private static List<BlackholeWhiteTimeForm> ipStateList = new ArrayList<BlackholeWhiteTimeForm>(TASK_MAX_SIZE);
    // 锁
    private static ReentrantLock lock = new ReentrantLock();

    /**
     * 私有构造函数
     */
    private BlackholeWhiteTimeDataBuffer() {
        super();
    }

    /**
     * 得到唯一实例
     * 
     * @return BlackholeWhiteTimeDataBuffer
     */
    public static BlackholeWhiteTimeDataBuffer getInstance() {
        // Locked so that concurrent first calls still create a single instance.
        lock.lock();
        try {
            if (instance == null) {
                instance = new BlackholeWhiteTimeDataBuffer();
            }
            return instance;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 放置黑洞系统白名单时间
     * 
     * @param blackholeWhiteTimeForms 白名单时间列表
     */
    public void addIpStateData(List<BlackholeWhiteTimeForm> blackholeWhiteTimeForms) {
        lock.lock();
        try {
            for (BlackholeWhiteTimeForm blackholeWhiteTimeForm : blackholeWhiteTimeForms) {
                // Checked per element, so a batch that crosses the limit keeps the entries that
                // fit and logs one error per dropped entry; duplicates are not filtered.
                if (ipStateList.size() < TASK_MAX_SIZE) {
                    ipStateList.add(blackholeWhiteTimeForm);
                } else {
                    // 如果达到了上限，则丢弃该白名单时间
                    this.logger.error("The size of buffer has exceed " + TASK_MAX_SIZE + ", drop blackhole white time .");
                }
            }
        } finally {
            lock.unlock();
        }
    }

    public void addIpStateData(BlackholeWhiteTimeForm blackholeWhiteTimeForm) {
        lock.lock();
        try {
            if (ipStateList.size() < TASK_MAX_SIZE) {
                ipStateList.add(blackholeWhiteTimeForm);
            } else {
                // 如果达到了上限，则丢弃该白名单时间
                this.logger.error("The size of buffer has exceed " + TASK_MAX_SIZE + ", drop blackhole white time .");
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 取出缓存中全部白名单时间的副本
     * 
     * @return 白名单时间列表
     */
    public List<BlackholeWhiteTimeForm> getIpStateData() {
        lock.lock();
        try {
            // Returned as a new list so callers can iterate without holding the lock; the elements
            // themselves are shared, not copied.
            List<BlackholeWhiteTimeForm> result = new ArrayList<BlackholeWhiteTimeForm>();
            result.addAll(ipStateList);
            return result;
        } finally {
            lock.unlock();
        }
    }
    
    public void removeIpStateDate(List<BlackholeWhiteTimeForm> blackholeWhiteTimeForms) {
        lock.lock();
        try {
            // removeAll matches by equals on BlackholeWhiteTimeForm and removes every occurrence
            // of each given entry; entries not present are ignored.
            ipStateList.removeAll(blackholeWhiteTimeForms);
        } finally {
            lock.unlock();
        }
    }
}
