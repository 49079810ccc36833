/*
 * When a task is constructed, it draws a millisecond stamp from the shared counter so that no two
 * tasks in this class's loader get the same stamp. It also carries a periodic flag and the
 * FutureTask set when it is submitted.
 */
package com.hs.lego.core.base.thread;

import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 线程池任务的公共父类：RunnableTask和CallableTask都继承它。
 * 任务以创建时间戳为key登记在ThreadPoolManager中，同一进程内各任务的时间戳互不相同（同一毫秒内创建的任务依次加1）。
 * 周期性任务执行后由ThreadPoolManager重新压入等待队列。
 */
public abstract class RootTask
{
    /**
     * Holds the largest stamp handed out so far, shared by every task.
     */
    private static final AtomicLong LAST_TIME_STAMP = new AtomicLong();

    /**
     * 任务创建时间戳
     */
    private final long timeStamp = nextTimeStamp();

    /**
     * 是否周期性任务
     */
    private boolean periodTask = false;

    /**
     * 任务提交到线程池时对应的FutureTask
     */
    private FutureTask<Object> futureTask;

    private static long nextTimeStamp()
    {
        long now = System.currentTimeMillis();
        while (true)
        {
            long last = LAST_TIME_STAMP.get();
            // If the clock has moved past the last stamp, the clock is used; otherwise the stamp
            // is last + 1. For example, with last 1000 and now 1000, the next stamp is 1001.
            long next = now > last ? now : last + 1;
            // If another thread changed the counter between get and set, this fails and the loop
            // retries against the newer value, so no two calls return the same stamp.
            if (LAST_TIME_STAMP.compareAndSet(last, next))
            {
                return next;
            }
        }
    }

    public long getTimeStamp()
    {
        return timeStamp;
    }

    public boolean isPeriodTask()
    {
        return periodTask;
    }

    public void setPeriodTask(boolean periodTask)
    {
        this.periodTask = periodTask;
    }

    public FutureTask<Object> getFutureTask()
    {
        return futureTask;
    }

    public void setFutureTask(FutureTask<Object> futureTask)
    {
        this.futureTask = futureTask;
    }
}
