package com.hs.lego.core.base.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池类的封装
 * 
 */
public class ThreadPool
{
    private ThreadPoolExecutor executor;

    /**
     * 线程池构造函数，参数校验由ThreadPoolExecutor执行 
     * @param corePoolSize 核心线程数
     * @param maximumPoolSize 最大可创建线程数
     * @param keepAliveTime 线程空闲判定时长（毫秒）
     * @param workQueueSize 工作队列的长度 
     */
    public ThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, int workQueueSize)
    {
        executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(workQueueSize));
    }
    
    /** 
     * 提交任务
     * @param task Runable或Callable任务
     */
    public void submitTask(FutureTask<Object> task)
    {
        executor.execute(task);
    }
    
    /** 
     * 获取线程池工作队列剩余容量，用于判定还可以压几个任务进入线程池工作队列
     * @return 剩余容量 
     */
    public int getRemainCapacity()
    {
        BlockingQueue<Runnable> workQueue = executor.getQueue();
        if (null != workQueue)
        {
            return workQueue.remainingCapacity();
        }
        return 0;
    }
    
    /** 
     * 获取线程池工作队列
     * @return 工作队列 
     */
    public BlockingQueue<Runnable> getWorkQueue()
    {
        return executor.getQueue();
    }

    /**
     * Stops the pool: running tasks are interrupted, waiting ones dropped, and its threads end.
     */
    public void shutdown()
    {
        executor.shutdownNow();
    }
}
