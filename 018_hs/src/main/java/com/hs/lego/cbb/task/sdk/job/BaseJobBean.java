/*
 * Shared Quartz execution flow for scheduled tasks. Subclasses supply executeJob, and
 * executeInternal wraps it with state bookkeeping. The task travels in the trigger's job data map
 * under "task". The method marks it running, runs executeJob and stores a TaskResult. It then
 * either finishes the task or computes its next run time, saving each step through a task job
 * service that doLoop looks up. When that service can't be found, the job still runs but nothing
 * is saved.
 */
package com.hs.lego.cbb.task.sdk.job;

import com.hs.lego.cbb.task.sdk.TaskTimeUtil;
import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskResult;
import com.hs.lego.cbb.task.sdk.service.ITaskJobService;
import com.hs.lego.cbb.task.sdk.service.TaskExecuteType;
import com.hs.lego.cbb.task.sdk.service.TaskResultState;
import com.hs.lego.cbb.task.sdk.service.TaskStatus;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.Trigger;
import org.springframework.scheduling.quartz.QuartzJobBean;

/**
 * QuartzBean 的 基础类
 */
public abstract class BaseJobBean extends QuartzJobBean
{
    /**
     * 轮询100次
     */
    private static final int LOOP_COUNT = 100;

    /**
     * 休眠0.2s
     */
    private static final int SLEEP_TIME = 200;
    
    // logger
    protected final transient Log log = LogFactory
            .getInstance(Module.ATIC_SYSTEM_DUMP);
    
    /**
     * 执行内容逻辑
     * 
     * @param task
     * @return String
     */
    public abstract String executeJob(Task task);
    
    /**
     * jobService循环加载
     * @return
     */
    private ITaskJobService doLoop()
    {
        // Polls the service registry up to LOOP_COUNT times so the lookup can wait for the service
        // to appear; 100 tries with a 200 ms pause is roughly 20 seconds at most. A null result or
        // an exception both lead to another try, and null is returned if every try fails.
        ITaskJobService taskJobService = null;

        /**
         * 轮询一定次数
         */
		for (int i = 0; i < LOOP_COUNT; ++i)
		{
            
            /**
             * 已经加载成功替直接退出
             */
            if (null != taskJobService)
            {
                // The exit check sits at the top of the loop, so the pause after a successful
                // lookup is still taken once before leaving.
                break;
            }
            
            try
            {
                /**
                 * 加载taskJobService
                 */
                taskJobService = ServiceContext
                        						.getInstance()
                        						.getService("taskJobService", ITaskJobService.class);
                
                /**
                 * 每次加载后暂停SLEEP_TIME毫秒
                 */
                TimeUnit.MILLISECONDS.sleep(SLEEP_TIME);
            }
            catch(java.lang.InterruptedException e)
            { 
            	// An interrupted pause is logged, and the loop goes on to its next try.
            	log.error("InterruptedException: " + e.getMessage());
            }
            catch (RuntimeException ex)
            {
                log.error ("Exception: " + ex.getMessage());
            }
        }
        
        return taskJobService;
    }
    
    /**
     * 执行
     */
    protected void executeInternal(JobExecutionContext jobExecutionContext)
            throws JobExecutionException
    {        
        // 获取任务对象
        ITaskJobService taskJobService = null;
        // A missing "task" entry leaves task null, and the first dereference below throws.
        Task task = (Task) jobExecutionContext.getTrigger().getJobDataMap()
                .get("task");

        Date startTime = new Date();
        Trigger trigger = jobExecutionContext.getTrigger();
        log.info("Task jobbean current time is " + startTime);
        // When the stored next time is still in the future and the trigger will fire again, this
        // firing is early and is dropped without touching the task; for example, a next time of
        // 02:00 and a firing at 01:59 return here.
        if (null != task.getNextTime() && null != trigger.getNextFireTime())
        {
            Date taskNextTime = task.getNextTime();
            log.info("Task jobbean taskNextTime time is " + taskNextTime);
            if (task.getNextTime().after(startTime))
            {
                log.info("task.getNextTime().after(startTime) is  true");
                return;
            }
        }

        // 获取JobService
        taskJobService = doLoop();

        log.info("Job " + trigger.getDescription() + "start.");
        
        TaskResultState state = null;
        
        // 更新task状态为运行中
        task.setTaskStatus(TaskStatus.running.getValue());
        // The running status is set on the object even without a service, but it is saved only
        // when one was found.
        if (null != taskJobService)
        {
            taskJobService.updateTask(task);
        }
        
        // 执行任务
        String resultLink = "";
        try
        {
        	log.info("executeJob(task)");
            resultLink = executeJob(task);
            log.info("resultLink = " + resultLink);
            // An empty link counts as failure; a null link throws here, is caught below, and also
            // counts as failure.
            if (resultLink.equals(""))
            {
                state = TaskResultState.fail;
            }
            else
            {
                state = TaskResultState.sucess;
            }
            log.info("state = " + state);
        }
        catch (RuntimeException e)
        {
            // resultLink keeps whatever was assigned, which is the empty string when executeJob
            // itself threw.
            state = TaskResultState.fail;
            log.error("executeInternal exception.");
        }
        
        Date endTime = new Date();
        // 新建结果对象
        TaskResult result = new TaskResult();
        // Both the try and the catch assign state, so getValue below never meets a null state.
        result.setTaskId(task);
        result.setStartTime(startTime);
        result.setEndTime(endTime);
        result.setResult(state.getValue());
        result.setResultLink(resultLink);
        // The info text is the same for success and failure; the outcome is carried by the result
        // value.
        result.setResultInfo("Task execute ok.");
        
        // 记录结果
        log.info("TaskId=" + task + ";StartTime=" + startTime + ";EndTime="
                + endTime + ";Result=" + state.getValue() + ";ResultLink="
                + resultLink);
        if (null != taskJobService)
        {
            taskJobService.updateTaskResult(result);
        }
        
        // 记录前次时间
        task.setPreTime(trigger.getPreviousFireTime());
        
        // A trigger whose end time has passed finishes the task and clears its next time;
        // otherwise the next run is worked out from the trigger.
        if (null != trigger.getEndTime() && trigger.getEndTime().before(endTime))
        {
            // 根据endTime判断任务是否已经完成
            task.setTaskStatus(TaskStatus.finish.getValue());
            task.setNextTime(null);
        }
        else
        {
            // 计算任务下一次执行时间
            task = calculateTaskNextTime(task, trigger);
        }
        
        // This second save stores the final status and next time after the run.
        if (null != taskJobService)
        {
            taskJobService.updateTask(task);
        }
    }
    
    /**
     * 计算任务下一次执行时间
     * 
     * @param task
     *            任务
     * @param trigger
     *            发生器
     * @return
     */
    private Task calculateTaskNextTime(Task task, Trigger trigger)
    {
        // A trigger that will fire again keeps the task idle with a next time adjusted by
        // TaskTimeUtil; a null next fire time falls through to the configuration checks below.
        Date nextTime = trigger.getNextFireTime();
        log.info("trigger.getNextFireTime() is " + nextTime);

        // 如果正常调度记录下一次执行时间
        if (null != nextTime)
        {
            Date next = TaskTimeUtil.getTaskNextTime(nextTime, task);
            task.setTaskStatus(TaskStatus.idle.getValue());
            task.setNextTime(next);
            return task;
        }
        
        // 根据配置信息判断任务是否完成
        Date currentTime = new Date();
        
        /**
         * 默认任务已完成
         */
        task.setTaskStatus(TaskStatus.finish.getValue());
        
        // 单一执行
        if (TaskExecuteType.single.getValue() == task.getExecuteType())
        {
            // A single-run task stays idle only while its base time lies ahead; once the base time
            // has passed it stays finished.
            if (currentTime.before(task.getBaseTime()))
            {
                task.setTaskStatus(TaskStatus.idle.getValue());
            }
        }
        else
        {
            /**
             * 周期性循环
             */
            if (task.getPeriodtimes() == -1)
            {
                // A period count of -1 means no limit, so a periodic task with it never finishes
                // here.
                task.setTaskStatus(TaskStatus.idle.getValue());
            }
            else
            {
                /**
                 * 　根据任务执行次数检查任务是否执行完成
                 */
                Date endDate = TaskTimeUtil.getEndDateWithCount(task);
                // A null end date from the count leaves the task finished.
                if (null != endDate)
                {
                    // The task stays idle while the end date implied by the run count is still in
                    // the future.
                    if (currentTime.before(endDate))
                    {
                        task.setTaskStatus(TaskStatus.idle.getValue());
                    }
                }
            }
            
        }
        
        return task;
    }
    
}
