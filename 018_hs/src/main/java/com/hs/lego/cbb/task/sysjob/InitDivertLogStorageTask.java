/*
 * Startup Runnable that makes sure one "divert_log_bk" task exists. If none is stored, it builds a
 * periodic system task starting at the next midnight, saves it and starts it with the TaskManager.
 * DivertLogStorageJob later reads the same task type and its first three parameters; in its
 * mapping, "2" selects excel and "1" selects English. taskDao, taskTypeDao and taskManager have to
 * be set before run.
 */
package com.hs.lego.cbb.task.sysjob;

import com.hs.lego.cbb.task.certjob.TaskConfig;
import com.hs.lego.cbb.task.dao.ITaskDAO;
import com.hs.lego.cbb.task.dao.ITaskTypeDAO;
import com.hs.lego.cbb.task.manager.TaskManager;
import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskParameter;
import com.hs.lego.cbb.task.sdk.model.TaskType;
import com.hs.lego.cbb.task.sdk.service.TaskExecuteType;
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
public class InitDivertLogStorageTask implements Runnable {



    /**
     * 保存时间
     */
    private String sysOptReserDate = "90";

    /**
     * 文件类型
     */
    private String filestyleValue = "2";    //高级策略默认excel

    /**
     * 执行时间
     */
    private String time = "00:00:00";

    /**
     * 语言类型
     */
    private String langValue = "1";  //默认英文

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
     * Returns tomorrow at 00:00:00 in the default time zone, so a call at 15:20 gives 00:00 of the
     * next day; a parse failure falls back to the current time.
     */
    private Date getRunTime(){
    	 SimpleDateFormat dateFormat = new SimpleDateFormat(
                 "yyyy-MM-dd HH:mm:ss");
    	 SimpleDateFormat formatDay = new SimpleDateFormat("yyyy-MM-dd");
    	 Date nowTime = new Date();
         Date firstStartTime = null;
        try {
        	Calendar c = Calendar.getInstance();
        	c.setTime(nowTime);
        	c.add(Calendar.DATE, 1);//第二天零点开始执行
        	firstStartTime = dateFormat.parse(formatDay.format(c.getTime())+" 00:00:00");
        } catch (ParseException e) {
        	firstStartTime = nowTime;
        	log.error("init divert sheduler error,set current time as firststarttime! "+e.getMessage());
        }
    	return firstStartTime;
    }
    
    private Task createDefaultTask(){
    	Task task = new Task();
        // The period in days comes from TaskConfig and is passed to defaultSystemTask together
        // with the task name.
        Integer periodDay = TaskConfig.getInstance().getPeriod();
        task.defaultSystemTask("DivertLogStorage", periodDay);
        Date firstStartTime = getRunTime();
        task.setBaseTime(firstStartTime); //当前时间第二天的零点开始执行
        task.setExecuteType(TaskExecuteType.period.getValue());
        // The parameter object is the one already on the task, left there by defaultSystemTask,
        // and it is filled in place.
        TaskParameter taskParams = task.getParameter();
        taskParams.setParameter1(filestyleValue);
        // DivertLogStorageJob turns this kept-days value "90" into a cutoff 90 days before the
        // moment each run starts.
        taskParams.setParameter2(sysOptReserDate);
        taskParams.setParameter3(langValue);
        taskParams.setParameter4(time);
        // Gives the dump base path followed by datastorage/sysoptlog.
        String filePath = getStorageFilePath()+File.separator+"sysoptlog";
        taskParams.setParameter5(filePath);
        // A missing type leaves the task with a null type.
        TaskType taskType = taskTypeDao.readTaskType("divert_log_bk");
        task.setTaskType(taskType);
        return task;
    }

    /**
     * 初始化任务
     * 
     */
    public void init() {
        // Creation happens only when no task of this type exists, so restarts keep the stored task
        // and its schedule.
        if (!checkTaskExists()){
        	log.info("divert log task doesn't exist,create a new task.");
        	Task task = createDefaultTask();
        	taskDao.addTask(task);
        	taskManager.start(task);
        	 
        }
        // Logged on every call, whether or not a task was created.
        log.info("TaskManager will schedule all the task.");
       
    }
    
    private boolean checkTaskExists(){
        boolean isExist = true;
        Map<String, Object> condition = new HashMap<String, Object>();
        condition.put("taskType", "divert_log_bk");

        List<Task> taskList = taskDao.queryTask(condition);
        // A null list also counts as no task.
        if (null == taskList || taskList.isEmpty()) {
            // 任务不存在
            isExist = false; 
        }
        return isExist;
    }





    /**
     * 获取存储文件路径
     * 
     * @return
     */
    private String getStorageFilePath() {

        String currentPath = LogStorageUtil.DUMP_BASE_PATH + File.separator;
        
            currentPath += "datastorage";
        
        return currentPath;
    }

    /**
     * 获取taskTypeDao
     * 
     * @return
     */
    public ITaskTypeDAO getTaskTypeDao() {
        return taskTypeDao;
    }

    /**
     * TaskTypeDao注入
     * 
     * @param taskTypeDao
     */
    public void setTaskTypeDao(ITaskTypeDAO taskTypeDao) {
        this.taskTypeDao = taskTypeDao;
    }

    /**
     * 获取taskDao
     * 
     * @return
     */
    public ITaskDAO getTaskDao() {
        return taskDao;
    }

    /**
     * TaskDao注入
     * 
     * @param taskDao
     */
    public void setTaskDao(ITaskDAO taskDao) {
        this.taskDao = taskDao;
    }

    /**
     * 获取taskManager
     * 
     * @return
     */
    public TaskManager getTaskManager() {
        return taskManager;
    }

    /**
     * TaskManager注入
     * 
     * @param taskManager
     */
    public void setTaskManager(TaskManager taskManager) {
        this.taskManager = taskManager;
    }

    @Override
    public void run() {
        init();

    }

}
