/*
 * Limits how many runs of each OperateLockEnum operation can happen at once, using one eagerly
 * created singleton that holds a semaphore per constant. A caller tries addOneExecutingOperate
 * before starting. Only if that returned true should it call removeOneExecutingOperate when
 * finished, because each release adds a permit back to the semaphore.
 */
package com.hs.lego.ui.plat.common.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;

/**
 * <Description.多节点操作并发数的控制> <br>
 * 
 */
public final class OperateLocker {

    /**
     * 单例模式.
     */
    private static OperateLocker instance = new OperateLocker();

    /**
     * 多节点操作操作数的标识与可执行的最大数目的对应关系.
     */
    private Map<OperateLockEnum, Semaphore> lockMap = new HashMap<OperateLockEnum, Semaphore>();

    /**
     * 私有构造函数.
     */
    private OperateLocker() {
        // 增加多节点操作的锁.
        for (OperateLockEnum lockEnum : OperateLockEnum.values()) {
            lockMap.put(lockEnum, new Semaphore(lockEnum.getMaxCount()));
        }
    }

    /**
     * 获取单例.
     * 
     * @return the OperateLocker
     */
    public static OperateLocker getInstance() {
        return instance;
    }

    /**
     * 增加一个执行的多节点操作数量.
     * 
     * @param operate
     *            操作标识
     * @return boolean 是否成功获取（未达到最大值）
     */
    public boolean addOneExecutingOperate(OperateLockEnum operate) {
        Semaphore semaphore = lockMap.get(operate);
        // tryAcquire does not block. It returns false at once when all permits are taken, for
        // example on a second concurrent importKeyWord, whose limit is 1.
        return semaphore.tryAcquire();
    }

    /**
     * 删除一个执行的多节点操作数量.
     * 
     * @param operate
     *            操作标识
     */
    public void removeOneExecutingOperate(OperateLockEnum operate) {
        Semaphore semaphore = lockMap.get(operate);
        semaphore.release();
    }
}
