/*
 * Runs a backup of either operation logs or alarms: dateStorage waits for the task service, picks
 * the backup service for the requested type, reads the first matching task's parameters and passes
 * them to dateStorageByType. dateStorageByType turns those parameters into a file format, a cutoff
 * time and a language, then calls the backup service. The parameter fields are instance state that
 * dateStorage writes and the helpers read, so they must be filled before dateStorageByType runs.
 * Service lookups poll the service context up to 100 times, one second apart, and skip polling
 * when a field already holds a service, for example one set through a setter.
 */
package com.hs.lego.cbb.task.sysjob;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskParameter;
import com.hs.lego.cbb.task.sdk.service.ITaskService;
import com.hs.lego.cbb.validity.service.ILogStorage;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.service.IFaultBackupService;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * storage data factory
 * 
 * 
 */
public class StorageFactory {

    /**
     * Sleep count
     */
    private static final int SLEEPCOUNT = 100;

    /**
     * Sleep time
     */
    private static final long SLEEPTIME = 1000L;
    
    /**
     * Parameter sys_log_bk
     */
    private ILogStorage logService;
    
    /**
    * Parameter alarm_bk
    */ 
    private IFaultBackupService faultBackupService = null;
    
    /**
     * Parameter task_frame
     */
    private ITaskService taskService;
    
    /**
     * Parameter task_frame
     */
    private TaskParameter taskParameter = null;
    
    /**
     * Parameter sys_log_bk
     */
    private String sysOptType = "log_bk";
    
    /**
     * Parameter alarm_bk
     */
    private String alarmType = "alarm_bk";
    
    /**
     * Parameter fileStyle
     */
    private  String fileStyle = "";
    
    /**
     * Parameter LANG
     */
    private String lang = "";
    
    /**
     * Parameter reserDate
     */
    private String reserDate;
    
    /**
     * The condition that find task
     */
    private Map<String, Object> condition;
    
    /**
     * Logger
     */
    protected final transient Log log = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP);
    
    /**
     * Backs up the data of the given type according to its configured task
     * 
     * @param dateType
     *            String
     * @return String
     */
    public  String dateStorage(String dateType) {
        // An empty string is returned when the task service never appears, when no task matches,
        // or when the task has no parameters.
        String resultLink = "";
        Task task = null;
        
        log.info("System dateStorage begin dateType is " + AticUtil.getcleanedMessage(dateType));
        
        // Polls for the task service at most SLEEPCOUNT times, one second apart, about 100 seconds
        // in all. Each attempt sleeps even when its lookup has just succeeded, so a first-try hit
        // still costs one second.
        for (int i = 0; i < SLEEPCOUNT && null == this.taskService; i++) {
            this.taskService = ServiceContext.getInstance().getService("taskService",
                    ITaskService.class);
            try {
                TimeUnit.MILLISECONDS.sleep(SLEEPTIME);
            } catch (InterruptedException e) {
                log.error(e.getMessage());
            }
        }
        if (null != taskService) {
            log.info("taskService is  not null");
        } else {
            log.info("taskService is null");
            
            return resultLink;
        }
        
        
        // A new condition is built on each call. Only the two known types add a taskType filter;
        // any other dateType leaves the condition empty, and dateStorageByType then produces no
        // backup.
        condition = new HashMap<String, Object>();
        // dateType must not be null, because equals is called on it.
        if (dateType.equals(sysOptType)) {
            
            condition.put("taskType", sysOptType);
            // The backup service is looked up before the task query so that dateStorageByType
            // later finds it in its field.
            logService = getILogService();
            
        } else if (dateType.equals(alarmType)) {
            
            condition.put("taskType", alarmType);
            faultBackupService = getFaultBackupService();
        }
        
        log.info("condition" + condition.toString());
        List<Task> taskList = taskService.queryTasks(condition);
        
        if (null == taskList || taskList.isEmpty()) {
            return "";
        }
        
        // Only the first matching task is used. Its parameters are copied into fields that
        // dateStorageByType and its helpers read.
        task = taskList.get(0);
        taskParameter = task.getParameter();
        if (null != taskParameter) {
            // parameter1 selects the file format, parameter2 the number of days to keep, and
            // parameter3 the language code; see getFileType, getEndTime and getLang.
            fileStyle = taskParameter.getParameter1(); 
            reserDate = taskParameter.getParameter2();
            lang = taskParameter.getParameter3();
            resultLink = dateStorageByType(dateType);
        }
        return resultLink;
    }
    /**
     * getFaultBackupService
     * 
     * @return IFaultBackupService
     */
    private IFaultBackupService getFaultBackupService() {
        // A RuntimeException from a lookup is logged and the next attempt still runs, and the
        // finally block sleeps one second after every attempt. The method returns null if no
        // service appears within SLEEPCOUNT tries.
        for (int i = 0; i < SLEEPCOUNT && null == this.faultBackupService; i++) {
            try {
                faultBackupService = ServiceContext.getInstance().getService(
                        "faultBackupService", IFaultBackupService.class);
                
            } catch (RuntimeException e) {
                log.error("taskService is null!" + e.getMessage());
            } finally {
                try {
                    TimeUnit.MILLISECONDS.sleep(SLEEPTIME);
                } catch (InterruptedException e) {
                    log.error("InterruptedException: " + e.getMessage());
                }
            }
        }
        return faultBackupService;
    }
    
    /**
     * getILogService
     * 
     * @return ILogStorage
     */
    private ILogStorage getILogService() {
        // Uses the same polling as getFaultBackupService, for the service registered as
        // logStorageImpl. An already set logService returns at once, without sleeping.
        for (int i = 0; i < SLEEPCOUNT && null == this.logService; i++) {
            try {
                logService = ServiceContext.getInstance().getService(
                        "logStorageImpl", ILogStorage.class);
                
            } catch (RuntimeException e) {
                log.error("logService is null!" + e.getMessage());
                log.error("getISysOptLogService taskService is null.");
            } finally {
                try {
                    TimeUnit.MILLISECONDS.sleep(SLEEPTIME);
                } catch (InterruptedException e) {
                    log.error("InterruptedException: " + e.getMessage());
                }
            }
        }
        return logService;
    }
    /**
     * dateStorageByType By File type
     * 
     * @param dateType
     * @return String
     */
    private String dateStorageByType(String dateType) {
        String resultLink = "";
        
        // fileStyle is the raw parameter1; for example, "1" becomes "csv".
        String fileTypes = getFileType(fileStyle);
        log.info("fileTypes=" + fileTypes);
        // Branches on the same dateType as dateStorage, so the service checked here is the one
        // that call looked up. A missing service leaves resultLink empty.
        if (dateType.equals(sysOptType)) {
            if (null != logService) {
                resultLink = logService.transferLog(fileTypes,
                        getEndTime(reserDate), getLang(lang));
            } else {
                log.info("System dateStorage ISysOptLog is null");
            }
            
        } else if (dateType.equals(alarmType)) {
            if (null != faultBackupService) {
                resultLink = faultBackupService.transferAlarm(fileTypes,
                        getEndTime(reserDate), getLang(lang));
            } else {
                log.info("System dateStorage IFaultBackupService is null");
            }
        }
        log.info("resultLink=" + resultLink);
        return resultLink;
    }
    
    /**
     * getEndTime
     * @param resDate
     * @return the time the given number of days ago in milliseconds, or -1 if no days are given
     */
    private long getEndTime(String resDate) {
        // -1 means no cutoff was configured. Example: resDate "30" subtracts 30 days from the
        // current local time and returns that instant in epoch milliseconds. A non-numeric value
        // throws NumberFormatException.
        long endTime = -1;
        if (null != resDate && !resDate.equals("")) {
            int reserDate1 = Integer.parseInt(resDate);
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, -reserDate1);
            endTime = cal.getTime().getTime();
        }
        
        return endTime;
    }
    
    /**
     * getFileType by file type
     * @param fileType
     * @return "csv" for "1", otherwise "excel"
     */
    private String getFileType(String fileType) {
        String file = "";
        // Only the exact string "1" gives csv; an empty string and any other value give excel.
        // fileType must not be null.
        if (fileType.equals("1")) {
            file = "csv"; 
        } else {
            file = "excel"; 
        }
        return file;
    } 
 
    /**
     * getAlarmType
     * 
     * @return String
     */
    public String getAlarmType() {
        return alarmType;
    }
    /**
     * setAlarmType
     * 
     * @param nAlarmType
     *            String
     */
    public void setAlarmType(String nAlarmType) {
        // Changing this value changes both the taskType that is queried and the dateType that
        // dateStorage treats as an alarm backup.
        this.alarmType = nAlarmType;
    }
    /**
     *  get Language
     * 
     * @param language
     *            String
     * @return String
     */
    private String getLang(String language) {
        String langUa = "";
        // Only "1" maps to en; every other value, the empty string included, maps to zh.
        if (language.equals("1")) {
            langUa = "en";
        } else {
            langUa = "zh";
        }
        
        return langUa;
    }
    
    
    /**
     * getLogService
     * 
     * @return ILogStorage
     */
    public ILogStorage getLogService() {
        return logService;
    }
    
    /**
     * setLogService
     * 
     * @param logService
     *            ILogStorage
     */
    public void setLogService(ILogStorage logService) {
        // Setting this before dateStorage runs lets a log backup skip the lookup loop in
        // getILogService.
        this.logService = logService;
    }
    
    /**
     * getTaskService
     * 
     * @return ITaskService
     */
    public ITaskService getTaskService() {
        return taskService;
    }
    
    /**
     * setTaskService
     * 
     * @param taskService
     *            ITaskService
     */
    public void setTaskService(ITaskService taskService) {
        // A service set here is kept across calls and makes dateStorage skip its polling wait.
        this.taskService = taskService;
    }
    
    /**
     * getTaskParameter
     * 
     * @return TaskParameter
     */
    public TaskParameter getTaskParameter() {
        return taskParameter;
    }
    
    /**
     * setTaskParameter
     * 
     * @param taskParameter
     *            TaskParameter
     */
    public void setTaskParameter(TaskParameter taskParameter) {
        // dateStorage overwrites this with the matched task's parameter whenever a matching task
        // is found.
        this.taskParameter = taskParameter;
    }
    /**
     * setFaultBackupService
     * 
     * @param faultBackupService
     *            IFaultBackupService
     */
    public void setFaultBackupService(IFaultBackupService faultBackupService) {
        // Setting this before dateStorage runs lets an alarm backup skip the polling in
        // getFaultBackupService.
        this.faultBackupService = faultBackupService;
    }
}
