/*
 * Startup Runnable that creates two recurring system storage tasks, one for type "log_bk" (id 1)
 * and one for "alarm_bk" (id 2), unless a task of that type already exists. Each task gets a
 * 30-day period, no run limit and a first run at 02:00 some days ahead. It also gets five
 * parameters: file style, days to keep, language, time and output path. The task is then saved and
 * started through the TaskManager. The DAOs and the manager must be injected before run.
 */
package com.hs.lego.cbb.task.sysjob;

import com.hs.lego.cbb.task.dao.ITaskDAO;
import com.hs.lego.cbb.task.dao.ITaskTypeDAO;
import com.hs.lego.cbb.task.manager.TaskManager;
import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskParameter;
import com.hs.lego.cbb.task.sdk.model.TaskType;
import com.hs.lego.cbb.task.sdk.service.TaskCategory;
import com.hs.lego.cbb.task.sdk.service.TaskPeriodType;
import com.hs.lego.cbb.task.sdk.service.TaskStatus;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.LogStorageUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 日志存储初始化的类
 * 
 */
public class InitDataStorageTask implements Runnable
{
    
    // 定时器周期（天为单位）
    private int cycleDate = 30;
    /**
     * 保存时间
     */
    private String sysOptReserDate = "90";
    
    /**
     * 保存时间
     */
    private String eventReserDate = "30";
    
    /**
     * 文件类型
     */
    private String filestyleValue = "2";
    
    /**
     * 默认小时
     */
    private int defaultTimeHour = 2;
    
    /**
     * 文件类型
     */
    private String sysOptType = "log_bk";
    
    /**
     * 文件类型
     */
    private String eventType = "alarm_bk";
    
    /**
     * 任务类型 系统操作
     */
    private int sysOptTypeId = 1;
    
    /**
     * 任务类型 事件
     */
    private int eventTypeId = 2;
    
    // 首次执行距今的天数
    private int firstDate = 120;
    
    /**
     * 执行时间
     */
    private String time = "02:00:00";
    
    /**
     * 语言类型
     */
    private String langValue = "1";
    
    /**
     * DAO对象
     */
    private ITaskTypeDAO taskTypeDao;
    
    /**
     * DAO对象
     */
    private ITaskDAO taskDao;
    
    /**
     * TaskManager对象
     */
    private TaskManager taskManager;
    
    private Log log = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP);
    
    /**
     * 初始化任务
     * 
     * @param taskType
     */
    public void init(int taskType)
    {
        
        Map<String, Object> condition = new HashMap<String, Object>();
        // An unknown id gives just the base dump path with a trailing separator.
        String filePath = getStorageFilePath(taskType);
        // "log_bk" is the default and is replaced below for the two known ids, so any other id
        // checks for the log_bk task.
        condition.put("taskType", "log_bk");
        if (taskType == sysOptTypeId)
        {
            condition.put("taskType", sysOptType);
        }
        else if (taskType == eventTypeId)
        {
            condition.put("taskType", eventType);
        }
        
        List<Task> taskList = taskDao.queryTask(condition);
        
        // An existing task of this type stops creation, which keeps repeated startups from adding
        // duplicates.
        if (null != taskList && !taskList.isEmpty())
        {
            // 已经存在不再创建
            return;
        }
        
        Task task = new Task();
        
        TaskType taskTypeTemp = null;
        // For an unknown id neither branch runs, so the task gets no name and a null type.
        if (taskType == sysOptTypeId)
        {
            task.setTaskName("SystemOptStorage");
            taskTypeTemp = taskTypeDao.readTaskType(sysOptType);
            
        }
        else if (taskType == eventTypeId)
        {
            // This overwrites the shared firstDate field with 30 + 30 = 60 days instead of the
            // default 120. run calls id 1 first, so the system task still uses 120; any later call
            // would use 60.
            firstDate = cycleDate + Integer.parseInt(eventReserDate);
            task.setTaskName("EventOptStorage");
            taskTypeTemp = taskTypeDao.readTaskType(eventType);
            
        }
        
        Date currentDate = new Date();
        
        // 计算首次执行时间
        Date date = getFirstStorageTime();
        // A parse failure in getFirstStorageTime gives null, and the task is not created.
        if (null == date)
        {
            return;
        }
        task.setBaseTime(date);
        task.setCreateTime(currentDate);
        task.setExecuteType(2);
        
        // 失败不通知
        task.setIsNotifyFail(false);
        
        // 执行周期（天）
        task.setPeriod(cycleDate);
        
        // 执行次数不限
        task.setPeriodtimes(-1);
        
        // 周期类型
        task.setPeriodType(TaskPeriodType.date.getValue());
        
        task.setLastModifyTime(currentDate);
        
        // 任务类型
        task.setTaskType(taskTypeTemp);
        
        // 创建用户
        task.setCreateUser(1L);
        
        // 任务类别
        task.setTaskCategory(TaskCategory.system.getValue());
        
        //  任务状态 idle
        task.setTaskStatus(TaskStatus.idle.getValue());
        
        // Parameter slots: 1 file style, 2 days to keep (90 for the system log, 30 for events), 3
        // language, 4 daily time, 5 output folder.
        TaskParameter taskParameter = new TaskParameter();
        taskParameter.setParameter1(filestyleValue);
        
        if (taskType == sysOptTypeId)
        {
            taskParameter.setParameter2(sysOptReserDate);
        }
        else if (taskType == eventTypeId)
        {
            taskParameter.setParameter2(eventReserDate);
        }
        taskParameter.setParameter3(langValue);
        
        taskParameter.setParameter4(time);
        taskParameter.setParameter5(filePath);
        
        task.setParameter(taskParameter);
        // 失败不通知
        task.setIsNotifyFail(false);
        
        // 成功不通知
        task.setIsNotifySuccess(false);
        
        // 不发送邮件
        task.setIsSendMail(false);
        
        // 不发短信
        task.setIsSendNote(false);
        // 参数关联任务
        taskParameter.setTask(task);
        // The parameter was linked back to its task just above, and the task is saved before the
        // manager starts it.
        taskDao.addTask(task);
        
        // 启动
        taskManager.start(task);
        
    }
    
    /**
     * 获取首次执行时间：当前小时未到默认小时时为firstDate天后，否则再推后一天
     * 
     * @return
     */
    private Date getFirstStorageTime()
    {
        
        // Worked example with firstDate 120: at 10:30 the hour 10 is at least 2, so the date is
        // 121 days ahead; at 01:15 it is 120 days ahead. In both cases the result is 02:00:00 on
        // that day.
        Date fristRunTime = null;
        SimpleDateFormat formatH = new SimpleDateFormat("H");
        SimpleDateFormat formatDay = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date nextDay = new Date();
        // The hour comes from formatting with pattern "H" in the default time zone, giving 0 to
        // 23.
        int hour = Integer.parseInt(formatH.format(nextDay));
        Calendar cal = Calendar.getInstance();
        if (hour >= defaultTimeHour)
        {
            cal.add(Calendar.DATE, firstDate + 1);
            nextDay = cal.getTime();
        }
        else 
        {
            cal.add(Calendar.DATE, firstDate);
            nextDay = cal.getTime();
        }
        
        try
        {
            // Formatting to a day and parsing it back together with time drops the current clock
            // time; null is returned if parsing fails.
            fristRunTime = dateFormat.parse(formatDay.format(nextDay) + " "
                    + time);
        }
        catch (ParseException e)
        {
            log.error("ParseException: " + e.getMessage());
        }
        
        return fristRunTime;
        
    }
    
    /**
     * 获取存储文件路径
     * 
     * @param taskType
     * @return
     */
    private String getStorageFilePath(int taskType)
    {
        
        // The path is the dump base followed by datastorage/sysoptlog for id 1 or
        // datastorage/alarm for id 2.
        String currentPath = LogStorageUtil.DUMP_BASE_PATH + File.separator;
        if (taskType == sysOptTypeId)
        {
            currentPath += "datastorage" + File.separator + "sysoptlog";
        }
        else if (taskType == eventTypeId)
        {
            currentPath += "datastorage" + File.separator + "alarm";
        }
        
        return currentPath;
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
     * 获取taskDao
     * 
     * @return
     */
    public ITaskDAO getTaskDao()
    {
        return taskDao;
    }
    
    /**
     * TaskDao注入
     * 
     * @param taskDao
     */
    public void setTaskDao(ITaskDAO taskDao)
    {
        this.taskDao = taskDao;
    }
    
    /**
     * 获取taskManager
     * 
     * @return
     */
    public TaskManager getTaskManager()
    {
        return taskManager;
    }
    
    /**
     * TaskManager注入
     * 
     * @param taskManager
     */
    public void setTaskManager(TaskManager taskManager)
    {
        this.taskManager = taskManager;
    }
    
    
    @Override
    public void run()
    {
        // The order matters because init for id 2 changes firstDate.
        init(sysOptTypeId);
        init(eventTypeId);
    }
    
}
