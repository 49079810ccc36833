/*
 * Holds at most one DivertOutboundThread in a static slot, with every access synchronized on the
 * class. removeThread clears the thread's active flag before dropping the reference, so its loops
 * end; setThread replaces the thread without stopping the old one.
 */
package com.hs.atic.util;

public final class DivertOutboundThreadPool {

    private static DivertOutboundThread threadPool = null;

    /**
     * 不让外部实例化
     *
     */
    private DivertOutboundThreadPool() {

    }

    /**
     * 存放线程
     * @param thread
     */
    public static synchronized void setThread(DivertOutboundThread thread) {
        threadPool = thread;
    }

    /**
     * 获取线程
     * @return
     */
    public static synchronized DivertOutboundThread getThread() {
        return threadPool;
    }

    /**
     * 停止并移除线程
     */
    public static synchronized void removeThread() {
        if (null != threadPool) {
            threadPool.setActive(false);
            threadPool = null;
        }
    }
}
