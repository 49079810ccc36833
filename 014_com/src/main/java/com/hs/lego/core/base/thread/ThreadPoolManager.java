/*
 * Runs as a background loop that feeds tasks into a bounded ThreadPool. addTask wraps a
 * RunnableTask or CallableTask in a fresh FutureTask, registers it in sPoolTaskMap by its
 * timestamp and appends it to a waiting queue. Every two seconds, run moves as many waiting tasks
 * into the pool as its work queue has room for. The static maps are shared by all callers, and
 * LOCK makes each check-then-add on them one step; periodic tasks stay registered until deleteTask
 * removes their key.
 */
package com.hs.lego.core.base.thread;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理，定时将等待队列中的任务压入线程池
 */
public class ThreadPoolManager implements Runnable
{
    private static final long SLEEP_TIME = 2000;

    /**
     * Guards compound steps over sPoolTaskMap and the waiting queue, so a size or presence check
     * and the put or add after it happen together.
     */
    private static final Object LOCK = new Object();

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    // key 将task的时间戳作为key   
    private static Map<Long, RootTask> sPoolTaskMap = Collections.synchronizedMap(new HashMap<Long, RootTask>(5120));

    /**
     * Tasks waiting to enter the pool, bounded to 5120; addTask appends at the tail and
     * scheduleTask takes from the head, so tasks reach the pool in the order they were added.
     */
    private static BlockingQueue<RootTask> sPollTaskWaitQueue = new LinkedBlockingQueue<RootTask>(5120);

    /**
     * Tasks already handed to the pool, keyed by timestamp; removeWorkTask drops an entry and may
     * re-queue the task.
     */
    private static ConcurrentHashMap<Long, RootTask> workMap = new ConcurrentHashMap<Long, RootTask>();

    /** 
     * 线程池管理，定时检查将task压入线程池
     */
    @Override
    public void run()
    {
        ThreadPool pool = null;

        // 线程池参数声明，初始化为默认值
        InputStream instream = null;
        
        // Defaults used when the properties file is missing, lacks a key or gives inconsistent
        // values; ThreadPool reads keepAliveTime as milliseconds, so the default is 120 ms.
        int corePoolSize = 10;
        int maximumPoolSize = 50;
        int workQueueSize = 200;
        long keepAliveTime = 120;
        
        // 从配置文件中解析线程池参数
        try 
        {
            Properties props = new Properties();
            ClassLoader loader = getClass().getClassLoader();
            if (null == loader)
            {
                LOGGER.error("loader is null, init threadpool.properties error. use default value");
            }
            else
            {
                // Looked up on the classpath; a missing file keeps the defaults instead of
                // failing.
                instream = loader.getResourceAsStream("threadpool.properties");
                if (null == instream)
                {
                    LOGGER.error("instream is null, init threadpool.properties error. use default value");
                }
                else
                {
                    props.load(instream);
                    corePoolSize = Integer.parseInt(props.getProperty("core_pool_size", "10"));
                    maximumPoolSize = Integer.parseInt(props.getProperty("max_pool_size", "50"));
                    workQueueSize = Integer.parseInt(props.getProperty("work_queue_size", "200"));
                    keepAliveTime = Long.parseLong(props.getProperty("keep_alive_time", "120"));
                }
            }
        }
        catch (IOException e)
        {
            LOGGER.error("init threadpool.properties error. use default value:" + e.getMessage());
        }
        finally
        {
            if (null != instream)
            {
                try
                {
                    instream.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("close InputStream of threadpool.properties error.");
                }
            }
        }

        // 检查配置文件中获取的线程池参数是否合理  否则  重新初始化一组值
        if (maximumPoolSize < corePoolSize || corePoolSize < 0 || maximumPoolSize < 0 || keepAliveTime < 0
                || workQueueSize <= 0)
        {
            // One bad value resets all four, e.g. core 20 with max 10 fails the first test and the
            // pool falls back to 10/50/200/120 even if the queue size was valid.
            LOGGER.error("the value in threadpool.properties is error. use default value");
            corePoolSize = 10;
            maximumPoolSize = 50;
            workQueueSize = 200;
            keepAliveTime = 120;
        }

        // 初始化线程池
        pool = new ThreadPool(corePoolSize, maximumPoolSize, keepAliveTime, workQueueSize);
        LOGGER.info("init threadpool finish");

        // 定时检查将task压入线程池
        while (true)
        {
            try
            {
                TimeUnit.MILLISECONDS.sleep(SLEEP_TIME);
                // Only free room in the pool's own work queue is filled, e.g. a queue size of 200
                // with 150 queued moves 50 tasks this round.
                int remainCapacity = pool.getRemainCapacity();
                if (remainCapacity > 0)
                {
                    scheduleTask(pool, remainCapacity);
                }
            }
            catch (InterruptedException e)
            {
            	// An interrupt during the sleep or during take in scheduleTask lands here;
            	// shutdownNow stops the pool and the loop thread ends.
            	LOGGER.error("ThreadPoolManager sleep error." + e.getMessage());
                // Interrupted (Controler destroyed): shut the thread pool down and end
                pool.shutdown();
                return;
            }
        }
    }

    /**
     * take blocks while the waiting queue is empty, so a round may wait for addTask to supply
     * tasks before remainCapacity is reached.
     */
    private void scheduleTask(ThreadPool pool, int remainCapacity) throws InterruptedException
    {
        // 截取sPollWaitQueue头部数据添加到任务线程池里 
        for (int i = 0; i < remainCapacity; i++)
        {
            //	获取队列中的任务
            RootTask task = sPollTaskWaitQueue.take();
            if (null != task)
            {
            	//	将任务添加到线程池
                pool.submitTask(task.getFutureTask());

                // 将task的时间戳作为key
                workMap.put(task.getTimeStamp(), task);

                // A one-shot task is unregistered right after submission; a periodic task is
                // re-queued only if still in sPoolTaskMap, not already waiting, and not present as
                // a value in workMap.
                long taskTimeStamp = task.getTimeStamp();
                if (!task.isPeriodTask())
                {
                    // 非周期性调度的任务，已提交到线程池，这里直接删除即可
                    deleteTask(taskTimeStamp);
                }
                else
                {
                    if (isTaskExists(taskTimeStamp) && !sPollTaskWaitQueue.contains(task) && !workMap.contains(task))
                    {
                        // 周期性调度的任务，重新添加进等待队列准备下次压入线程池
                        addTask(task, true);
                    }

                }
            }
        }
    }

    private boolean isTaskExists(long taskTimeStamp)
    {
        synchronized (LOCK)
        {
            return sPoolTaskMap.containsKey(taskTimeStamp);
        }
    }

    /** 
     * 添加任务，将任务的时间戳作为key，压入sPollTaskWaitQueue等待队列，自动压入线程池
     * @param task RunnableTask或CallableTask子类 
     * @param isSchedule true：周期性任务的再次调度，false：首次添加任务
     */
    public static FutureTask<?> addTask(RootTask task, boolean isSchedule)
    {

        // Returns null for a null task, a full registry, or a task of neither subtype; otherwise
        // the caller gets the FutureTask to wait on or cancel.
        synchronized (LOCK)
        {
            // 任务参数校验和合法性校验
            if (null == task)
            {
                return null;
            }
            if (sPoolTaskMap.size() > 5120)
            {
                LOGGER.error("sPoolTaskSet has reached max size, add task failed.");
                return null;
            }

            // 将RunnableTask或CallableTask封装为FutureTask
            FutureTask<Object> futureTask = null;
            // A new FutureTask is built on every call, re-queues included, because a FutureTask
            // runs only once; for a RunnableTask its get yields null.
            if (task instanceof RunnableTask)
            {
                // 将RunnableTask转化为FutureTask
                futureTask = new FutureTask<Object>((RunnableTask)task, null);
            }
            else if (task instanceof CallableTask)
            {
                // 将CallableTask转化为FutureTask
                futureTask = new FutureTask(((CallableTask)task));
            }

            if (null != futureTask)
            {
                task.setFutureTask(futureTask);
                // Re-queued periodic tasks keep their existing key; a first add whose timestamp is
                // already a key replaces the earlier task.
                if (!isSchedule)
                {
                	/**
                	 * 首次添加时将任务的时间戳作为key保存在sPoolTaskMap中，
                	 * 再次调度的周期性任务已在其中
                	 */
                    sPoolTaskMap.put(task.getTimeStamp(), task);
                }
                //	将任务添加到等待队列，由ThreadPoolManager定时压入线程池
                sPollTaskWaitQueue.add(task);
                //	返回任务对应的FutureTask
                return futureTask;
            }
            else
            {
                LOGGER.info("add task fail, task is not RunnableTask or CallableTask:" + task.toString());
                return null;
            }

        }
    }

    /** 
     * 删除任务，从sPoolTaskMap删除
     * @param taskTimeStamp 任务创建时间戳
     */
    public static void deleteTask(long taskTimeStamp)
    {
        // Removing the key is what stops a periodic task, since both re-queue paths check
        // sPoolTaskMap before calling addTask.
        synchronized (LOCK)
        {
            sPoolTaskMap.remove(taskTimeStamp);
        }
    }

    /** 
     * 删除任务，如果是周期性任务，将任务重新压入线程池等待定时下一次调度执行。
     */
    public static void removeWorkTask(long key, RootTask task)
    {
        // The unlocked check avoids LOCK when the task is absent and is repeated under LOCK
        // because another thread may remove it in between; contains tests values, while remove
        // uses the key.
        if (workMap.contains(task))
        {
            synchronized (LOCK)
            {
                if (workMap.contains(task))
                {
                    workMap.remove(key);
                    
                    /**
                     * 如果是周期性的任务，我们再次将任务提交到队列中
                     */
                    if (sPoolTaskMap.containsKey(key) && !sPollTaskWaitQueue.contains(task) && !workMap.contains(task))
                    {
                        // 周期性调度的任务，重新添加进等待队列准备下次压入线程池
                        addTask(task, true);
                    }
                }
            }
        }
    }
}
