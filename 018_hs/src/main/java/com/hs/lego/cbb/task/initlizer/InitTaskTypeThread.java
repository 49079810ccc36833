/*
 * Seeds the configured task types into storage, then hands three startup initializers to the
 * backend thread utility, each wrapped in its own named thread. The single instance is reached
 * through getInstance. Its collaborators (the type list, the DAO, the alarm service and the three
 * Runnables) are set through setters before init is called. init runs initTaskTypes synchronously
 * first, so the types are stored before any initializer that reads them is registered, for example
 * the divert log initializer that looks up "divert_log_bk".
 */
package com.hs.lego.cbb.task.initlizer;

import com.hs.lego.cbb.task.certjob.TaskInitializer;
import com.hs.lego.cbb.task.dao.ITaskTypeDAO;
import com.hs.lego.cbb.task.sdk.model.TaskType;
import com.hs.lego.cbb.task.sysjob.InitDataStorageTask;
import com.hs.lego.cbb.task.sysjob.InitDivertLogStorageTask;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.schedule.AticBackendThreadUtil;
import com.huawei.atic.service.IAlarmInitService;

import java.util.List;

/**
 * <p>
 * 定时备份线程类
 * 
 */
public class InitTaskTypeThread
{
    // logger
    protected final transient Log log = LogFactory
            .getInstance(Module.ATIC_SYSTEM_DUMP);
    
    /**
     * 记录证书失效的任务
     */
    private TaskInitializer certTaskInitializer;
    
    /**
     * 数据存储任务初始化
     */
    private InitDataStorageTask initDataStorageTask;
    

    /**
     * Used only when reading a task type fails ten times in a row; it then raises an alarm for the
     * task-type table.
     */
    private IAlarmInitService alarmService;
    
    /**
     * 分流日志存储任务初始化
     */
    private InitDivertLogStorageTask initDivertLogStorageTask;
    
    /**
     * 任务类型
     */
    private ITaskTypeDAO taskTypeDao;
    
    /**
     * 任务类型列表
     */
    private List<TaskType> types;
    
    /**
     * Private so that the only instance is the one created by the holder class.
     */
    private InitTaskTypeThread()
    {
    }
    
    /**
     * 单例模式
     */
    private static class InitTaskTypeThreadHolder
    {
        /**
         * 实例
         */
        private static InitTaskTypeThread instance = new InitTaskTypeThread();
    }
    
    /**
     * 获取实例
     */
    public static InitTaskTypeThread getInstance()
    {
        // The holder class is initialized on the first call, which creates the instance once under
        // the JVM's class-initialization locking.
        return InitTaskTypeThreadHolder.instance;
    }
    
    /**
     * 初始化
     */
    public void init()
    {
        // Runs before the threads are created and blocks until done, which can mean about 18
        // seconds of retry sleeps for each failing type.
        initTaskTypes();
        AticBackendThreadUtil aticBackendThreadUtil = AticBackendThreadUtil
                .getInstance();
        // Each Runnable gets a named Thread; a null initializer still produces a thread whose run
        // does nothing.
        Thread dataStorageTask = new Thread(initDataStorageTask,
                "initDataStorageTask");
        aticBackendThreadUtil
                .addAticBackendThread(dataStorageTask);
        Thread certTaskThread = new Thread(certTaskInitializer,
                "certTaskInitializer");
        aticBackendThreadUtil
                .addAticBackendThread(certTaskThread);
        Thread divertLogStorageTask = new Thread(initDivertLogStorageTask,
                "initDivertLogStorageTask");
        aticBackendThreadUtil
                .addAticBackendThread(divertLogStorageTask);
    }
    
    /**
     * 初始化任务类型
     */
    private void initTaskTypes()
    {
        // A null or empty list means nothing to seed, and init still goes on to register the
        // threads.
        if ((null == types) || types.isEmpty())
        {
            return;
        }
        
        for (TaskType type : types)
        {
            // Every listed type gets type 1 in memory, even when it turns out to exist already and
            // is not written.
            type.setType(1);
            // Without a DAO the types are only marked in memory and never stored.
            if (null != taskTypeDao)
            {
                TaskType type1 = null;
                int exceptionTimes = 0;
                // Each pass either breaks after a read or continues after a failure that is still
                // under the limit.
                while (true)
                {
                    try
                    {
                        type1 = taskTypeDao.readTaskType(type.getTaskType());
                    }
                    catch (RuntimeException e)
                    {
                        log.error("readTaskType with error" + e.getMessage());
                        
                        exceptionTimes++;
                        // Failures 1 to 9 sleep 2 seconds and retry, so 9 pauses add up to 18
                        // seconds; the tenth failure takes the alarm branch instead.
                        if (exceptionTimes < 10)
                        {
                            try
                            {
                                Thread.sleep(2000);
                            }
                            catch (InterruptedException ex)
                            {
                                // An interrupted sleep is only logged, and the retry happens
                                // anyway.
                                log.error("sleep error." + ex.getMessage());
                            }
                            continue;
                        }
                        else {
                            // The loop is not continued after the alarm, so control falls to the
                            // null check below with type1 still null, and one insert is tried.
                            alarmService.callinitAlarm("atic.report.ddos.reportTask", "T_tasktype");
                        }
                    }
                    
                    // Insert only when no type with this name exists, so repeated startups do not
                    // duplicate types.
                    if (null == type1)
                    {
                        taskTypeDao.addTaskType(type);
                    }
                    
                    // Reached after a read or after the alarm path, so each type is handled once
                    // per outer iteration.
                    break;
                }
            }
        }
    }
    
    public TaskInitializer getCertTaskInitializer()
    {
        return certTaskInitializer;
    }
    
    /**
     * CertTaskInitializer注入-certTaskInitializer
     * 
     * @param certTaskInitializer
     */
    public void setCertTaskInitializer(TaskInitializer certTaskInitializer)
    {
        this.certTaskInitializer = certTaskInitializer;
    }
    
    /**
     * 获取initDataStorageTask
     * 
     * @return
     */
    public InitDataStorageTask getInitDataStorageTask()
    {
        return initDataStorageTask;
    }
    
    /**
     * InitDataStorageTask注入
     * 
     * @param initDataStorageTask
     */
    public void setInitDataStorageTask(InitDataStorageTask initDataStorageTask)
    {
        this.initDataStorageTask = initDataStorageTask;
    }
    
    /**
     * 获取taskTypeDao
     * 
     * @return
     */
    public ITaskTypeDAO getTaskTypeDao()
    {
        return taskTypeDao;
    }
    
    /**
     * TaskTypeDao注入
     * 
     * @param taskTypeDao
     */
    public void setTaskTypeDao(ITaskTypeDAO taskTypeDao)
    {
        this.taskTypeDao = taskTypeDao;
    }
    
    /**
     * 获取task types
     * 
     * @return
     */
    public List<TaskType> getTypes()
    {
        return types;
    }
    
    /**
     * Task Types注入
     * 
     * @param types
     */
    public void setTypes(List<TaskType> types)
    {
        this.types = types;
    }

    public InitDivertLogStorageTask getInitDivertLogStorageTask() {
        return initDivertLogStorageTask;
    }

    public void setInitDivertLogStorageTask(
            InitDivertLogStorageTask initDivertLogStorageTask) {
        this.initDivertLogStorageTask = initDivertLogStorageTask;
    }

    public void setAlarmService(IAlarmInitService alarmService) {
        this.alarmService = alarmService;
    }
}
