/*
 * Keeps an in-memory table of scheduled report tasks keyed by task id and runs each task when its
 * next run time arrives. A single instance is built when the class loads; it sizes a worker pool
 * from configuration and creates a monitor thread. initAllTasks must then be called to load tasks
 * from the service and start that thread. The monitor wakes every interval, submits due tasks to
 * the pool, and then either recomputes each task's next run time or, once the task is past its
 * end, drops it and updates its stored state. addTimeTask and delTimeTask change the same table
 * from other threads under a shared lock.
 */
package com.security.ireport.task;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.service.TimeTaskService;
import com.security.ireport.service.impl.TimeTaskServiceImpl;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportMgrUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 报表定时任务管理类 单例模型
 *
 */
public final class IRTimeTaskMgr
{
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    /**
     * 定时任务线程默认循环的频率：2000毫秒
     */
    private static final int INTERVAL = 2000;
    
    /**
     * 线程池默认参数：核心数 10
     */
    private static final int DEFAULT_CORE_POOL_SIZE = 10;
    
    /**
     * 线程池默认参数：最大连接数 15
     */
    private static final int MAX_POOL_SIZE = 15;
    
    /**
     * 线程池缺省参数：keep_alive_time 0
     */
    private static final long KEEP_ALIVE_TIME = 0L;
    
    /**
     * 自身实例
     */
    private static IRTimeTaskMgr timeTaskMgr = new IRTimeTaskMgr();
    
    /**
     * 当前在执行队列中的定时任务
     */
    private static ConcurrentHashMap<Integer, TimeTask> myTimeTaskList =
        new ConcurrentHashMap<Integer, TimeTask>();
    
    /**
     * 时间任务的接口类
     */
    private transient TimeTaskService timeTaskService = new TimeTaskServiceImpl();
    
    /**
     * 定时任务操作锁
     */
    private Lock allTaskLock = new ReentrantLock();
    
    /**
     * 定时任务进程句柄
     */
    private TimeTaskThreadPool timeTaskThreadPool = null;
    
    /**
     * 线程池句柄
     */
    private ThreadPoolExecutor threadPoolExecutor = null;
    
    /**
     * 定时任务管理类构造函数 根据配置文件中的值，启动时间任务线程池
     */
    private IRTimeTaskMgr()
    {
        // This runs during static initialization, before myTimeTaskList is assigned, so this setup
        // must not touch that map. If setup throws, the error is logged and the pool and monitor
        // stay null, which makes initAllTasks return false.
        initTimeTaskPool();
    }
    
    /**
     * 定时任务线程池启动
     */
    private void initTimeTaskPool()
    {
        try
        {
            int defaultPoolSize = 0;
            int maxPoolSize = 0;
            int loopInterval = 0;
            
            // Each value falls back to its constant when the key is missing, is not a number, or
            // is not positive. The interval is in milliseconds because it is passed straight to
            // Thread.sleep.
            defaultPoolSize = getTimeTaskValue("same.run.task.default.count", DEFAULT_CORE_POOL_SIZE);
            maxPoolSize = getTimeTaskValue("same.run.task.max.count", MAX_POOL_SIZE);
            loopInterval = getTimeTaskValue("loop.time.task.interval", INTERVAL);
            // ThreadPoolExecutor rejects a maximum below the core size with
            // IllegalArgumentException. So a configured core of 20 with the default maximum of 15
            // lifts the maximum to 20.
            if (maxPoolSize < defaultPoolSize)
            {
                // 如果最大任务数小于默认核心数，则最大任务数=默认核心数
                maxPoolSize = defaultPoolSize;
            }
            
            // With an unbounded LinkedBlockingQueue, tasks beyond the core threads wait in the
            // queue, so the pool does not start threads past the core size. The zero keep-alive
            // applies only to threads above the core.
            threadPoolExecutor =
                new ThreadPoolExecutor(defaultPoolSize,
                    maxPoolSize,
                    KEEP_ALIVE_TIME,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>());
            
            // The monitor thread is created here but is only started by initAllTasks.
            timeTaskThreadPool = new TimeTaskThreadPool(loopInterval);
        }
        catch (Exception e)
        {
            LOGGER.error("Instance time task pool failed:" + e.getMessage());
        }
    }
    
    /**
     * 获取本模块服务配置项值
     * 
     * @param key 配置项值的索引
     * @param defaultValue 配置项的缺省值
     * @return 如果无正常值，返回缺省值；否则返回该索引所对应的配置值
     */
    private static int getTimeTaskValue(String key, int defaultValue)
    {
        int ret = defaultValue;
        try
        {
            // Examples: a value of "12" gives 12; "0" or "-3" keeps the default; "abc" makes
            // parseInt throw, which is logged and also keeps the default.
            String poolSize = IReportConfigUtil.getInstance().getConfig(key);
            // 配置项存在并为正值时，使用配置项的值
            if (poolSize != null)
            {
                int value = Integer.parseInt(poolSize);
                if (value > 0)
                {
                    ret = value;
                }
            }
        }
        catch (Exception e)
        {
            LOGGER.error("Configure parameters item with error,will use default value:" + e.getMessage());
        }
        return ret;
    }
    
    /**
     * 获取时间任务管理类的实例
     * @return 时间任务管理类的实例
     */
    public static IRTimeTaskMgr getInstance()
    {
        return timeTaskMgr;
    }
    
    /**
     * 初始化所有定时任务列表
     * 
     * @return true：初始化成功，false：初始化失败
     */
    public boolean initAllTasks()
    {
        boolean blOk = false;
        // Tasks are loaded before the monitor starts so its first scan sees them. A second call
        // reloads the table, but Thread.start then throws IllegalThreadStateException, so the
        // method returns false.
        try
        {
            // 将任务列表加载到时间内存表中
            initAllTimeTasks();
            LOGGER.info("Init all time tasks OK......");
            
            // 启动定时任务线程
            timeTaskThreadPool.start();
            LOGGER.info("Start time task thread successful......");
            
            blOk = true;
        }
        catch (Exception e)
        {
            LOGGER.error("Init time task list failed:" + e.getMessage());
        }
        
        return blOk;
    }
    
    /**
     * 销毁定时任务管理线程池定时任务管理线程
     * 
     * @return true：销毁成功，false，销毁失败
     */
    public boolean destroyTimeTaskThread()
    {
        boolean blOk = false;
        try
        {
            // This clears the run flag and shuts down the pool. Tasks already queued still run,
            // the monitor checks the flag at the top of each loop, and later submissions to the
            // pool are rejected.
            timeTaskThreadPool.stopTimeTaskThread();
            blOk = true;
        }
        catch (Exception e)
        {
            LOGGER.error("Init time task list failed:" + e.getMessage());
        }
        
        return blOk;
    }
    
    /**
     * 将新任务加入定时任务列表
     * 
     * @param timeTask 新任务句柄
     */
    public void addTimeTask(TimeTask timeTask)
    {
        // A null task is ignored. Otherwise the lock keeps this computation and table update from
        // interleaving with delTimeTask and the monitor's rescheduling.
        if (null != timeTask)
        {
            // 将定时任务数据指向结构中的定时任务表加锁，不允许同时操作
            allTaskLock.lock();
            try
            {
                LOGGER.info("start addTimeTask, timeTask=" + timeTask.toString());
                
                long sTime = 0L;
                long eTime = 0L;
                
                // Start and end dates are stored in seconds and scaled to milliseconds (for
                // example, 60 becomes 60000) before the next run time is computed within that
                // range.
                sTime = timeTask.getStartDate() * 1000L;
                eTime = timeTask.getEndDate() * 1000L;
                
                long nextTime =
                    IReportMgrUtil.getTaskNextRunTime(timeTask.getSchedule(),
                        timeTask.getRunTime(),
                        sTime,
                        eTime);
                // Adding a task whose id is already present replaces the entry. A non-positive
                // next time marks the task's state through the service instead of adding the task.
                updateTimeTaskList(timeTask, nextTime);
            }
            finally
            {
                allTaskLock.unlock();
            }
        }
    }
    
    /**
     * 在定时任务列表中删除指定任务
     * 
     * @param taskId 任务ID索引
     */
    public void delTimeTask(Integer taskId)
    {
        if (null != taskId)
        {
            try
            {
                allTaskLock.lock();
                // Removing while the monitor iterates is allowed: ConcurrentHashMap iteration is
                // weakly consistent and never throws ConcurrentModificationException. So a task
                // removed here may still be run in the scan already in progress.
                myTimeTaskList.remove(taskId);
            }
            catch (Exception e)
            {
                LOGGER.error("Delte time task error:" + e.getMessage());
            }
            finally
            {
                allTaskLock.unlock();
            }
        }
    }
    
    /**
     * 初始化所有定时任务
     */
    private void initAllTimeTasks()
    {
        // Only the tasks the service returns for state 1 are loaded. This runs without taking
        // allTaskLock; initAllTasks calls it before starting the monitor.
        List<TimeTask> timeTaskList = timeTaskService.getTaskByState(1);
        long nextRunTime = 0L;
        long sTime = 0L;
        long eTime = 0L;
        for (TimeTask timeTask : timeTaskList)
        {
        	sTime = timeTask.getStartDate() * 1000L;
            eTime = timeTask.getEndDate() * 1000L;
        	
            nextRunTime =
                IReportMgrUtil.getTaskNextRunTime(timeTask.getSchedule(),
                    timeTask.getRunTime(),
                    sTime,
                    eTime);
            // Tasks already past their lifecycle are not put in the table; their state is updated
            // instead.
            updateTimeTaskList(timeTask, nextRunTime);
        }
    }
    
    /**
     * 更新实时定时任务队列<br>
     * 
     * @param timeTask 需要更新的任务不为NULL
     * @param nextTimeValue 下次执行时间值
     * @return 成功时返回NULL，失败时返回错误信息
     */
    private String updateTimeTaskList(TimeTask timeTask, long nextTimeValue)
    {
        String ret = null;
        int taskId = timeTask.getTaskId();
        // A result of 0 or less from getTaskNextRunTime means no run falls within the task's
        // range. In that case the task is not stored and its state is changed through the service;
        // the returned text only reports which path was taken.
        if (nextTimeValue <= 0L)
        {
            // 下次执行的时间不大于0表示此任务已经超出生命周期，不能再执行，更新任务状态
            if (timeTaskService.updateTaskState(taskId))
            {
                ret =
                    "The task:" + timeTask.getTaskName()
                        + " next running time is NOT within lifecycle, can not be executed!";
            }
            else
            {
                ret = "Update task:" + timeTask.getTaskName() + " status failed!";
            }
        }
        else
        {
            try
            {
                // The next run time is stored on the task object itself, and the monitor compares
                // that value against the clock.
                timeTask.setNextRunTime(nextTimeValue);
                myTimeTaskList.put(taskId, timeTask);
            }
            catch (Exception e)
            {
                ret = "Update time task list error!";
                LOGGER.error(ret + e.getMessage());
            }
        }
        
        // The method returns null on success or a message otherwise; both outcomes are logged at
        // info level.
        if (null == ret)
        {
            LOGGER.info("updateTimeTaskList sucess");
        }
        else
        {
            LOGGER.info("updateTimeTaskList end for ret=" + ret); 
        }
        
        return ret;
    }
    
    /**
     * 定时任务管理接口定时轮询扫描进程类
     * 
     */
    private class TimeTaskThreadPool extends Thread
    {
        /**
         * 线程运行标志 true：继续运行 false：停止运行
         */
        private boolean bRunFlag = true;
        
        /**
         * 线程默认间隔时间
         */
        private int loopint = INTERVAL;
        
        /**
         * 定时轮训扫描构造函数 初始化定时扫描进程的名字
         */
        public TimeTaskThreadPool(int loopInt)
        {
            // This is one monitor thread named timeTaskMonitor; the reports themselves run on
            // threadPoolExecutor.
            super("timeTaskMonitor");
            loopint = loopInt;
        }
        
        /**
         * 停止定时任务线程
         */
        public void stopTimeTaskThread()
        {
            // The flag is read once per loop in run, so the thread stops only after finishing its
            // current scan and sleep.
            bRunFlag = false;
            threadPoolExecutor.shutdown();
        }
        
        /**
         * 定时任务管理扫描进程的run方法
         */
        @Override
        public void run()
        {
            LOGGER.info("TimeTaskThreadPool thread start");
            
            // An InterruptedException from the sleep is caught like any other exception, so
            // interruption does not end the loop; only bRunFlag does.
            while (bRunFlag)
            {
                try
                {
                    // 遍历定时任务结束时间队列，如达到需要执行的情况则执行定时任务
                    loopTimeTaskList();
                    Thread.sleep(loopint);
                }
                catch (Exception e)
                {
                	// After any failure the loop waits the fixed 2000 ms default, not the
                	// configured interval, before scanning again.
                	try
					{
						Thread.sleep(INTERVAL);
					}
					catch (InterruptedException ex)
					{
						LOGGER.error("error with sleep");
					}
                    LOGGER.error("Loop and running time task failed:" + e.getMessage());
                }
            }
        }
        
        /**
         * 遍历定时任务列表
         */
        private void loopTimeTaskList()
        {
        	Calendar cal = Calendar.getInstance();
        	// Tasks are checked only on passes where IReportMgrUtil.isIntMultipleWithFive accepts
        	// the current calendar; other passes do nothing until the next sleep.
        	if(IReportMgrUtil.isIntMultipleWithFive(cal))
        	{
        		// 取得系统当前时间
        		long sysCurTime = cal.getTimeInMillis();
        		// The entry set is a live view of the concurrent map, so tasks added or removed
        		// during the scan may or may not be seen, and no error is raised either way.
        		Set<Map.Entry<Integer, TimeTask>> tempTaskList = myTimeTaskList.entrySet();
        		
        		for (Map.Entry<Integer, TimeTask> executeTask : tempTaskList)
        		{
        			compareAndDealTask(executeTask, sysCurTime);
        		}
        	}
        }
        
        /**
         * 判定比较并输出任务
         * 
         * @param executeTask 任务列表项
         * @param sysCurTime 系统当前时间
         */
        private void compareAndDealTask(Map.Entry<Integer, TimeTask> executeTask, long sysCurTime)
        {
            TimeTask myTask = null;
            myTask = executeTask.getValue();
            
            // A task is due once the clock reaches its stored next run time. For example, with a
            // next time of 60000, a clock of 60500 runs it, while 59999 leaves it for a later
            // scan.
            long nextTime = myTask.getNextRunTime();
            int taskId = executeTask.getKey().intValue();
            
            // 当前系统时间大于等于任务的下次执行时间的时候立刻执行任务
            if (sysCurTime >= nextTime)
            {
                // 执行定时任务
                executeTask(myTask);
                
                // The next time is recomputed right after submission, so later scans compare
                // against the new value rather than the one just reached.
                getAndUpdateTaskTime(myTask, taskId);
            }
        }
        
        /**
         * 根据定时任务执行周期得到并更新下次执行的时间<br>
         * 
         * @param myTask 定时任务项
         * @param taskId 定时任务ID
         */
        private void getAndUpdateTaskTime(TimeTask myTask, int taskId)
        {
        	long newNextTime = 0L;
            // The next time is computed outside the lock; only the table change below is locked.
            long sTime = myTask.getStartDate() * 1000L;
            long eTime = myTask.getEndDate() * 1000L;
            
            // 计算下次任务的执行时间
            newNextTime = IReportMgrUtil.getTaskNextRunTime(myTask.getSchedule(),
                myTask.getRunTime(),
                sTime,
                eTime);
            try
            {
                // 加锁后更新myTimeTaskList内任务表
                allTaskLock.lock();
                // 下次执行的时间如果不超出任务生命周期，更新任务表中下次执行时间值
                if (newNextTime > 0L)
                {
                    // replace writes only when the id is still present, so a task removed by
                    // delTimeTask during this scan is not added back. setNextRunTime has already
                    // changed the task object either way.
                    myTask.setNextRunTime(newNextTime);
                    // 修改myTimeTaskList表中内容和原有的任务名没有变化，更新原有任务项
                    myTimeTaskList.replace(taskId, myTask);
                    
                    LOGGER.info("getAndUpdateTaskTime put => " + myTask.toString());                    
                }
                else
                // 下次任务的执行时间超出本任务的生命周期（用户设置的结束时间），删除任务
                {
                    // Past its end, the task leaves the table and its stored state is updated; a
                    // failed state update is only logged.
                    myTimeTaskList.remove(taskId);
                    LOGGER.info("getAndUpdateTaskTime remove => " + myTask.toString());
                    
                    if (!timeTaskService.updateTaskState(taskId))
                    {
                        LOGGER.error("Time task id:" + taskId + " overdue,but modified state value failed!");
                    }
                }
            }
            finally
            {
                allTaskLock.unlock();
            }
        }
        
        /**
         * 执行定时任务
         * 
         * @param myTask 定时任务
         */
        private void executeTask(TimeTask myTask)
        {
            // The calendar is taken at submission, so the report uses the scan time even if the
            // task waits in the pool's queue. If execute fails, for example with
            // RejectedExecutionException after shutdown, the error is logged and the caller still
            // reschedules the task.
            try
            {
            	// 获得当前执行的任务的时间
            	Calendar cal = Calendar.getInstance();
            	
            	LOGGER.info("start executeTask=" + myTask.toString() + "; cal=" + cal.getTime().toString());
                // using thread pool to run task
            	threadPoolExecutor.execute(new ThreadPoolTask(myTask, cal));
               
                LOGGER.info("end executeTask=" + myTask.toString());
            }
            catch (Exception e)
            {
                LOGGER.error("Put task(" + myTask.getTaskId() + ")to threadPool for running failed:"
                    + e.getMessage());
            }
        }
    }
    
}
