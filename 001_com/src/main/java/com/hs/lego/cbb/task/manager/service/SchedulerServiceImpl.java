package com.hs.lego.cbb.task.manager.service;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoExceptionTranslator;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.text.ParseException;
import java.util.Date;
import java.util.UUID;

import org.quartz.CronExpression;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerKey;
import org.quartz.impl.JobDetailImpl;
import org.quartz.impl.triggers.CronTriggerImpl;
import org.quartz.impl.triggers.SimpleTriggerImpl;

/**
 * 计划任务管理类
 */
public class SchedulerServiceImpl implements ISchedulerService {
    /* 系统日志服务接口对象 */
    protected final transient Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    
    private Scheduler scheduler;
    
    /**
     * 设置 scheduler
     */
    public void setScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * <任务任务调度>
     * 
     * @param jobDetail 任务详情
     * @param cronExpression Cron命令
     * @param map 任务参数
     * @return String
     */
    @Override
    public String schedule(JobDetailImpl jobDetail, String cronExpression, JobDataMap map) {
        return schedule(jobDetail, null, null, null, cronExpression, map);
    }

    /**
     * <任务任务调度>
     * 
     * @param jobDetail 任务详情
     * @param name 任务名称
     * @param cronExpression Cron命令
     * @param map 任务参数
     * @return String
     */
    @Override
    public String schedule(JobDetailImpl jobDetail, String name, String cronExpression,
        JobDataMap map) {
        return schedule(jobDetail, name, null, null, cronExpression, map);
    }

    /**
     * <任务任务调度>
     * 
     * @param jobDetail 任务详情
     * @param startTime 开始时间
     * @param cronExpression Cron命令
     * @param map 任务参数
     * @return String
     */
    @Override
    public String schedule(JobDetailImpl jobDetail, Date startTime,
        String cronExpression, JobDataMap map) {
        return schedule(jobDetail, null, startTime, null, cronExpression, map);
    }

    /**
     * <任务任务调度>
     * 
     * @param jobDetail 任务详情
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param cronExpression Cron命令
     * @param map 任务参数
     * @return String
     */
    @Override
    public String schedule(JobDetailImpl jobDetail, Date startTime, Date endTime,
        String cronExpression, JobDataMap map) {
        return schedule(jobDetail, null, startTime, endTime, cronExpression, map);
    }

    /**
     * <任务任务调度>
     * 
     * @param jobDetail 任务详情
     * @param name 任务名称
     * @param startTime 开始时间
     * @param cronExpression Cron命令
     * @param map 任务参数
     * @return String
     */
    @Override
    public String schedule(JobDetailImpl jobDetail, String name, Date startTime,
        String cronExpression, JobDataMap map) {
        return schedule(jobDetail, name, startTime, null, cronExpression, map);
    }

    /**
     * <任务任务调度>
     * 
     * @param jobDetail 任务详情
     * @param nameParam 任务名称
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param cronExpression Cron命令
     * @param map 任务参数
     * @return String
     */
    @Override
    public String schedule(JobDetailImpl jobDetail, String nameParam, Date startTime, Date endTime,
    String cronExpression, JobDataMap map) {
    	// A null or blank name is replaced by a random UUID, which is returned so the caller can
    	// address the trigger later.
    	String name = nameParam;
        CronTriggerImpl cronTrigger = null;
        if (name == null || name.trim().equals("")) {
            name = UUID.randomUUID().toString();
        }
        try {
        	// With replace=true, an existing job of the same name is overwritten. Tasks of one
        	// type share that job.
        	scheduler.addJob(jobDetail, true);
            // The trigger is named by the task and points at the job by its job name, in the
            // default group.
            cronTrigger = new CronTriggerImpl(name, Scheduler.DEFAULT_GROUP,
                    jobDetail.getName(), Scheduler.DEFAULT_GROUP);
            cronTrigger.setJobDataMap(map);
            // An invalid expression throws ParseException. This is only logged, and nothing is
            // scheduled for this trigger.
            cronTrigger.setCronExpression(new CronExpression(cronExpression));
            // With no start time, the trigger's own default applies. With no end time, it runs
            // without end.
            if (null != startTime) {
                cronTrigger.setStartTime(startTime);
            }
            if (null != endTime) {
                cronTrigger.setEndTime(endTime);
            }
            
            TriggerKey triggerKey = new TriggerKey(name,
                    Scheduler.DEFAULT_GROUP);
            // A trigger already held under that name is replaced; otherwise the new one is stored.
            if (scheduler.checkExists(triggerKey)) {
                scheduler.rescheduleJob(triggerKey, cronTrigger);
            } else {
                scheduler.scheduleJob(cronTrigger);
            }
        } catch (SchedulerException e) {
        	StringBuffer buff = new StringBuffer();
        	buff.append("Task scheduler error! ");
        	buff.append("cronExpression = ");
        	buff.append(cronExpression);
        	buff.append(" starttime = ");
        	buff.append(startTime);
        	buff.append(" endtime = ");
        	buff.append(endTime);
            // Failures are logged, not thrown, so the returned name does not prove the trigger
            // exists.
            log.error(buff.toString() + ". " + e.getMessage());
        } catch (ParseException e) {
        	log.error("CronExpression parse error! " + e.getMessage());
        }
        return name;
    }

    /**
     * <任务任务调度>
     * 
     * @param jobDetail 任务详情
     * @param startTime 开始时间
     * @param map 任务参数
     * @return String
     */
    @Override
    public String schedule(JobDetailImpl jobDetail, Date startTime,
        JobDataMap map) {
        return schedule(jobDetail, startTime, null, 0, map);
    }

    /**
     * <任务任务调度>
     * 
     * @param jobDetail 任务详情
     * @param name 任务名称
     * @param startTime 开始时间
     * @param map 任务参数
     * @return String
     */
    @Override
    public String schedule(JobDetailImpl jobDetail, String name,
        Date startTime, JobDataMap map) {
        return schedule(jobDetail, name, startTime, null, 0, map);
    }

    /**
     * <任务任务调度>
     * 
     * @param jobDetail 任务详情
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param map 任务参数
     * @return String
     */
    @Override
    public String schedule(JobDetailImpl jobDetail, Date startTime,
        Date endTime, JobDataMap map) {
        return schedule(jobDetail, startTime, endTime, 0, map);
    }

    /**
     * <任务任务调度>
     * 
     * @param jobDetail 任务详情
     * @param name 任务名称
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param map 任务参数
     * @return String
     */
    @Override
    public String schedule(JobDetailImpl jobDetail, String name,
        Date startTime, Date endTime, JobDataMap map) {
        return schedule(jobDetail, name, startTime, endTime, 0, map);
    }

    /**
     * <任务任务调度>
     * 
     * @param jobDetail 任务详情
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param repeatCount 每间隔次数
     * @param map 任务参数
     * @return String
     */
    @Override
    public String schedule(JobDetailImpl jobDetail, Date startTime,
        Date endTime, int repeatCount, JobDataMap map) {
        return schedule(jobDetail, null, startTime, endTime, repeatCount, map);
    }

    /**
     * <任务任务调度>
     * 
     * @param jobDetail 任务详情
     * @param name 任务名称
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param repeatCount 每间隔次数
     * @param map 任务参数
     * @return String
     */
    @Override
    public String schedule(JobDetailImpl jobDetail, String name,
        Date startTime, Date endTime, int repeatCount, JobDataMap map) {
        return schedule(jobDetail, name, startTime, endTime, repeatCount, 0, map);
    }

    /**
     * <任务任务调度>
     * 
     * @param jobDetail 任务详情
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param repeatCount 每间隔次数
     * @param repeatInterval 任务执行间隔
     * @param map 任务参数
     * @return String
     */
    @Override
    public String schedule(JobDetailImpl jobDetail, Date startTime,
        Date endTime, int repeatCount, long repeatInterval, JobDataMap map) {
        return schedule(jobDetail, null, startTime, endTime, repeatCount, repeatInterval, map);
    }

    /**
     * <任务任务调度>
     * 
     * @param jobDetail 任务详情
     * @param nameParam 任务名称
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param repeatCount 每间隔次数
     * @param repeatInterval 任务执行间隔
     * @param map 任务参数
     * @return String
     */
    @Override
    public String schedule(JobDetailImpl jobDetail, String nameParam,
        Date startTime, Date endTime, int repeatCount, long repeatInterval,
        JobDataMap map) {
    	String name = nameParam;
        SimpleTriggerImpl simpleTrigger = null;
        // Naming follows the same rule as the cron variant: a blank name becomes a random UUID,
        // which is returned.
        if (name == null || name.trim().equals("")) {
            name = UUID.randomUUID().toString();
        }
        try {
        	scheduler.addJob(jobDetail, true);
            // With repeatCount 0, the trigger fires once at startTime and then completes.
            simpleTrigger = new SimpleTriggerImpl(name, Scheduler.DEFAULT_GROUP,
                    jobDetail.getName(), Scheduler.DEFAULT_GROUP, startTime, endTime,
                    repeatCount, repeatInterval);
            simpleTrigger.setJobDataMap(map);
            TriggerKey triggerKey = new TriggerKey(name,
                    Scheduler.DEFAULT_GROUP);
            // A trigger already held under that name is replaced; otherwise the new one is stored.
            if (scheduler.checkExists(triggerKey)) {
                scheduler.rescheduleJob(triggerKey, simpleTrigger);
            } else {
                scheduler.scheduleJob(simpleTrigger);
            }
        } catch (SchedulerException e) {
            log.error("Task scheduler error! "
                + "repeatCount = "
                + repeatCount
                + " repeatInterval = "
                + repeatInterval + ". " + e.getMessage());
            throw LegoExceptionTranslator.convert(e);
        }
        return name;
    }
    
    /**
     * 立即执行一次
     * 
     * @param name 任务名称
     * @param map 任务参数
     */
    @Override
    public void runAtOnce(String name, JobDataMap map) {
        try {
            TriggerKey triggerKey = new TriggerKey(name, Scheduler.DEFAULT_GROUP);
            // The job is looked up under the trigger name. When no job has that name, the method
            // returns without firing.
            JobKey jobKey = new JobKey(triggerKey.getName(), Scheduler.DEFAULT_GROUP);
            JobDetail jobDetail = scheduler.getJobDetail(jobKey);
            if (null == jobDetail) {
                return;
            }
            // A fresh UUID trigger fires once now, leaving the task's regular trigger untouched.
            String newName = UUID.randomUUID().toString();
            SimpleTriggerImpl simpleTrigger = new SimpleTriggerImpl(newName,
                    Scheduler.DEFAULT_GROUP, jobDetail.getDescription(), Scheduler.DEFAULT_GROUP,
                    new Date(), null, 0, 0);
            triggerTimerTask(simpleTrigger, map, newName);
        } catch (SchedulerException e) {
            log.error("Task getJobDetail at once error! " + e.getMessage());
        }
    }
    
    /**
     * 立即执行一次
     * 
     * @param name 任务名称
     * @param map 任务参数
     * @param taskType 任务类型名称
     */
    @Override
    public void runAtOnce(String name, JobDataMap map, String taskType) {
        // The trigger targets the job named taskType, the type name start() used as the job name.
        // That job must already be stored.
        String newName = UUID.randomUUID().toString();
        // repeatCount 0, interval 0 and start now: the trigger fires once, immediately.
        SimpleTriggerImpl simpleTrigger = new SimpleTriggerImpl(newName,
                Scheduler.DEFAULT_GROUP, taskType, Scheduler.DEFAULT_GROUP,
                new Date(), null, 0, 0);
        triggerTimerTask(simpleTrigger, map, newName);
    }
    
    /**
     * 提交立即执行的触发器
     * 
     * @param simpleTrigger 任务类
     * @param map 参数
     * @param newName 名称
     */
    private void triggerTimerTask(SimpleTriggerImpl simpleTrigger,
        JobDataMap map, String newName) {
        // The caller's map travels on the trigger, so the job sees the current task and DAOs.
        simpleTrigger.setJobDataMap(map);
        try {
        	
            scheduler.scheduleJob(simpleTrigger);
            TriggerKey triggerKey = new TriggerKey(newName,
                    Scheduler.DEFAULT_GROUP);
            scheduler.rescheduleJob(triggerKey, simpleTrigger);
        } catch (SchedulerException e) {
            log.error("Task scheduler run at once error! " + e.getMessage());
            // Unlike the cron schedule, failures here are rethrown after conversion, so the caller learns
            // the run did not happen.
            throw LegoExceptionTranslator.convert(e);
        }
    }

    /**
     * 停止
     * 
     * @param name 任务名称
     * @return boolean
     */
    @Override
    public boolean stop(String name) {
        try {
            TriggerKey triggerKey = new TriggerKey(name, Scheduler.DEFAULT_GROUP);
            // The trigger is paused before removal so it cannot fire between the two calls.
            scheduler.pauseTrigger(triggerKey);
            // Returns false when no trigger had this name.
            return scheduler.unscheduleJob(triggerKey);
        } catch (SchedulerException e) {
            log.error("Task scheduler stop error! " + e.getMessage());
            throw LegoExceptionTranslator.convert(e);
        }
    }

    /**
     * 暂停
     * 
     * @param name 任务名称
     */
    @Override
    public void pause(String name) {
        try {
            TriggerKey triggerKey = new TriggerKey(name, Scheduler.DEFAULT_GROUP);
            scheduler.pauseTrigger(triggerKey);
        } catch (SchedulerException e) {
            log.error("Task scheduler pause error! " + e.getMessage());
            throw LegoExceptionTranslator.convert(e);
        }
    }
    
    /**
     * 启动
     * 
     * @param name 任务名称
     */
    @Override
    public void resume(String name) {
        try {
            TriggerKey triggerKey = new TriggerKey(name, Scheduler.DEFAULT_GROUP);
            scheduler.resumeTrigger(triggerKey);
        } catch (SchedulerException e) {
            log.error("Task scheduler resume error! " + e.getMessage());
            throw LegoExceptionTranslator.convert(e);
        }
    }

    /**
     * 关闭
     */
    @Override
    public void shutdown() {
        // Does nothing when no scheduler was injected.
        if (null != scheduler) {
            try {
                // false: does not wait for running jobs to finish.
                scheduler.shutdown(false);
            } catch (SchedulerException e) {
                log.error("Task scheduler shutdown error! " + e.getMessage());
                throw LegoExceptionTranslator.convert(e);
            }
        }
    }

}
