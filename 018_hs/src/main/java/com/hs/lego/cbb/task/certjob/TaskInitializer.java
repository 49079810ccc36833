/*
 * Registers the periodic certificate check task at startup, or brings an existing one in line with
 * the configuration. init looks the task up by its type. If none exists, it builds one from
 * TaskConfig's period and run time, stores it through the task DAO and starts it with the task
 * manager. If one exists, the first match's base time and period are compared with the
 * configuration and, when either differs, the task is rewritten through the task service. The
 * DAOs, manager and service are injected through the setters and must be set before run or init is
 * called.
 */
package com.hs.lego.cbb.task.certjob;

import com.hs.lego.cbb.task.dao.ITaskDAO;
import com.hs.lego.cbb.task.dao.ITaskTypeDAO;
import com.hs.lego.cbb.task.manager.TaskManager;
import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskParameter;
import com.hs.lego.cbb.task.sdk.model.TaskType;
import com.hs.lego.cbb.task.sdk.service.ITaskService;
import com.hs.lego.cbb.task.sdk.service.TaskExecuteType;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 生成证书校验任务
 */
public class TaskInitializer implements Runnable
{
    private static final String TASK_TYPE_CERTIFICATE = "cert_bk";
    
    private static final String TASK_NAME = "Certificate Validity";
    
    private ITaskTypeDAO taskTypeDao;
    
    private ITaskDAO taskDao;
    
    private TaskManager taskManager;
    
    private ITaskService taskService;
    
    private Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP);
    
    public void init()
    {
        if (!checkTaskExists())
        {
            logger.info("Certificate task doesn't exist,create a new task.");
            Task task = createDefaultTask();
            taskDao.addTask(task);
            
            // 以系统任务的方式添加任务时，通知任务管理模块重新加载。
            taskManager.start(task);
        }
        else
        {
            need2UpdateTask();
            logger.info("TaskManager will schedule all the task.");
        }
    }
    
    /**
     * 更新任务的基准时间和调度时间
     */
    private void need2UpdateTask()
    {
        Map<String, Object> condition = new HashMap<String, Object>();
        condition.put("taskType", TASK_TYPE_CERTIFICATE);
        List<Task> taskList = taskDao.queryTask(condition);
        
        if (null == taskList || taskList.isEmpty())
        {
            return;
        }
        
        // Only the first task of this type is compared and updated; any others are left as they
        // are.
        Task certTask = taskList.get(0);
        Date baseTime = certTask.getBaseTime();
        
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        // baseTime is formatted as runTime is, "HH:mm", for example "03:00".
        String curTime = dateFormat.format(baseTime);
        String runTime = TaskConfig.getInstance().getRunTime();
        
        boolean need2Update = false;
        // Example: base time 02:30 with run time "03:00" formats to "02:30" and triggers an
        // update; with matching times, a stored period of 1 against a configured 7 still triggers
        // one.
        if (!curTime.equals(runTime))
        {
            need2Update = true;
        }
        else if (!certTask.getPeriod().equals(
                TaskConfig.getInstance().getPeriod()))
        {
            need2Update = true;
        }
        
        if (need2Update)
        {
            updateTask(certTask);
        }
    }

    private void updateTask(Task certTask)
    {
        certTask.setPeriod(TaskConfig.getInstance().getPeriod());
        Date runTime = getRunTime();
        certTask.setBaseTime(runTime);
        certTask.setNextTime(null);
        taskService.updateTask(certTask);
    }

    private Date getRunTime()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat formatDay = new SimpleDateFormat("yyyy-MM-dd");
        
        Date nowTime = new Date();
        String runTime = TaskConfig.getInstance().getRunTime();
        Date firstStartTime = null;
        // SimpleDateFormat is lenient by default, so an out-of-range time such as "25:00" parses
        // and rolls over to 01:00 the next day instead of taking the fallback.
        try
        {
            // Today's date plus the configured time, for example "2024-05-01 03:00". This time
            // may already be past today.
            firstStartTime = dateFormat.parse(formatDay.format(nowTime) + " " + runTime);
        }
        catch(ParseException ex)
        {
            // 解析失败时一分钟后开始
            long startTime = nowTime.getTime() + 60000L;
            firstStartTime = new Date(startTime);
        }
        return firstStartTime;
    }

    /**
     * 创建任务，按配置的周期和运行时间执行
     * 
     * @return 新建的任务
     */
    private Task createDefaultTask()
    {
        Task task = new Task();
        Integer periodDay = TaskConfig.getInstance().getPeriod();
        task.defaultSystemTask(TASK_NAME, periodDay);
        Date firstStartTime = getRunTime();
        task.setBaseTime(firstStartTime);
        task.setExecuteType(TaskExecuteType.period.getValue());
        TaskParameter taskParams = task.getParameter();
        // Parameters 2 and 4 get fixed text, independent of the threshold and run time read from
        // TaskConfig.
        taskParams.setParameter2("30");
        taskParams.setParameter4("03:00");
        
        TaskType taskType = taskTypeDao
                .readTaskType(TASK_TYPE_CERTIFICATE);
        task.setTaskType(taskType);
        return task;
    }

    /**
     * 查询任务是否存在
     */
    private boolean checkTaskExists()
    {
        boolean bExist = true;
        Map<String, Object> condition = new HashMap<String, Object>();
        condition.put("taskType", TASK_TYPE_CERTIFICATE);
        List<Task> taskList = taskDao.queryTask(condition);
        
        // A null result counts the same as an empty one, so init creates a new task.
        if (null == taskList || taskList.isEmpty())
        {
            bExist = false;
        }
        return bExist;
    }

    public ITaskTypeDAO getTaskTypeDao()
    {
        return taskTypeDao;
    }

    public void setTaskTypeDao(ITaskTypeDAO taskTypeDao)
    {
        this.taskTypeDao = taskTypeDao;
    }

    public ITaskDAO getTaskDao()
    {
        return taskDao;
    }

    public void setTaskDao(ITaskDAO taskDao)
    {
        this.taskDao = taskDao;
    }

    public TaskManager getTaskManager()
    {
        return taskManager;
    }

    public void setTaskManager(TaskManager taskManager)
    {
        this.taskManager = taskManager;
    }

    public ITaskService getTaskService()
    {
        return taskService;
    }

    public void setTaskService(ITaskService taskService)
    {
        this.taskService = taskService;
    }

    /**
     * Runs the whole initialisation on whatever thread executes this Runnable.
     */
    @Override
    public void run()
    {
        init();
    }
}
