/*
 * Turns stored Task records into Quartz jobs and triggers through ISchedulerService, naming each
 * trigger from the task type's class name plus the task id so that stop, pause and resume can find
 * it later. start schedules single-execution tasks as one-shot triggers and periodic tasks as cron
 * triggers, and instead marks a task finished through the DAO when its time has already passed.
 * Every trigger carries the task and both DAOs in its job data. At startup, tasks left running are
 * reset to idle and every idle task is started.
 */
package com.hs.lego.cbb.task.manager;

import com.hs.lego.cbb.task.dao.ITaskDAO;
import com.hs.lego.cbb.task.dao.ITaskResultDAO;
import com.hs.lego.cbb.task.manager.service.ISchedulerService;
import com.hs.lego.cbb.task.sdk.TaskTimeUtil;
import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskType;
import com.hs.lego.cbb.task.sdk.service.TaskExecuteType;
import com.hs.lego.cbb.task.sdk.service.TaskPeriodType;
import com.hs.lego.cbb.task.sdk.service.TaskStatus;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.service.IRegistryPointManager;
import com.hs.lego.core.sdk.base.event.StatusChangedEvent;
import com.hs.lego.core.sdk.base.event.SystemStatusChangedListener;
import com.hs.lego.core.sdk.base.model.Status;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.service.IAlarmInitService;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IRegistryChangeEvent;
import org.eclipse.core.runtime.IRegistryChangeListener;
import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.Scheduler;
import org.quartz.impl.JobDetailImpl;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * 计划任务Manager
 */
public class TaskManager implements ITaskManager, SystemStatusChangedListener,
		DisposableBean, IRegistryChangeListener, InitializingBean {
	/* 系统日志服务接口对象 */
	protected final transient Log log = LogFactory
			.getInstance(Module.ATIC_CORE_BASE);

	private IRegistryPointManager regPointMgr;
	private IAlarmInitService alarmService;
	/**
	 * 注册表对象。
	 */
	private IExtensionRegistry registry;
	private ISchedulerService scheduler;
	private ITaskDAO taskDao;
	private ITaskResultDAO taskResultDao;
	/**
	 * Consulted by task type class name before falling back to class loading.
	 */
	private Map<String, Class<?>> jobBeanMap = new HashMap<String, Class<?>>();

	@Override
	public void start(Task task) {
		TaskType type = task.getTaskType();
		if (null != type) {
			// A null class name or a class that cannot be loaded yields null, so the task is
			// skipped with only a log entry.
			Class<? extends Job> cl = (Class<? extends Job>) getClassLoader(type);
			if (null == cl) {
				return;
			}
			// The job is keyed by task type name in the default group, so all tasks of one type
			// share one stored job definition.
			JobDetailImpl jobDetail = new JobDetailImpl(
					type.getTaskTypeName(), Scheduler.DEFAULT_GROUP, cl);
			JobDataMap data = getJobData(task);
			// For example, class name "a.b.ReportJob" and id 42 give "a.b.ReportJob-42", which
			// becomes the trigger name.
			String name = getTaskName(task);
			if (TaskExecuteType.single.getValue() == task.getExecuteType()) {
				// 单次执行的任务直接根据baseTime执行一次
				Date baseTime = task.getBaseTime();
				Date currentTime = new Date();
				// 如果当前时间超过task执行时间，则修改task当前状态为finish，退出
				if (!baseTime.after(currentTime)) {
					task.setTaskStatus(TaskStatus.finish.getValue());
					task.setNextTime(null);
					taskDao.updateTask(task);
					log.error(name + " should be finish! ");
					return;
				}
				// Quartz removes a non-durable job once no trigger references it; periodic jobs
				// below are durable so they stay stored between firings.
				jobDetail.setDurability(false);
				// This overload schedules a simple trigger with repeat count 0, so it fires once
				// at the base time.
				scheduler.schedule(jobDetail, name, task.getBaseTime(), data);
			} else {
				// 计数型任务结束时间为null时获取结束时间
				Date endDate = null;
				if (null != task.getEndTime()) {
					endDate = task.getEndTime();
				} else {
					// With no explicit end time, the end is derived from the task's execution
					// count; null means unbounded.
					endDate = TaskTimeUtil.getEndDateWithCount(task);
				}
				// 如果当前时间超过task结束时间，则修改task当前状态为finish，退出
				Date now = new Date();
				// A null end date never counts as expired.
				if (null != endDate && endDate.before(now)) {
					task.setTaskStatus(TaskStatus.finish.getValue());
					task.setNextTime(null);
					taskDao.updateTask(task);
					log.error(name + " should be finish! ");
					return;
				}
				Calendar runTime = Calendar.getInstance();
				runTime.setTime(task.getBaseTime());
				StringBuilder cronExpression = getCronExpression(runTime, task);
				Date baseTime = task.getBaseTime();
				jobDetail.setDurability(true);
				scheduler.schedule(jobDetail, getTaskName(task), baseTime,
						endDate, cronExpression.toString(), data);
			}
		}

	}

	/**
	 * Returns the job class rather than a loader: map entry first, otherwise loaded through this
	 * class's own class loader.
	 */
	private Class<?> getClassLoader(TaskType type) {
		Class<?> cl = null;
		try {
			if (null == type.getTaskTypeClassName()) {
				log.error("type class name is null");
				return cl;
			}
			cl = jobBeanMap.get(type.getTaskTypeClassName());
			if (null == cl) {
				ClassLoader loader = this.getClass().getClassLoader();
				if (null != loader) {
					cl = loader.loadClass(type.getTaskTypeClassName());
				}
			}
		} catch (ClassNotFoundException e) {
			log.error(type.getTaskTypeClassName() + " Not Found! ");
		}
		return cl;
	}

	/**
	 * 获取Cron表达式
	 * @param runTime
	 * @param task
	 * @return StringBuilder
	 */
	private StringBuilder getCronExpression(Calendar runTime, Task task) {
		// Builds a Quartz cron string (seconds, minutes, hours, day-of-month, month, day-of-week)
		// from the base time. For 08:30:15 on Tuesday the 12th: daily gives "15 30 8 * * ?",
		// weekly "15 30 8 ? * 3", monthly "15 30 8 12 * ?". Any other period type leaves only
		// three fields, so parsing fails and the scheduler logs the error without scheduling.
		StringBuilder cronExpression = new StringBuilder();
		cronExpression.append(runTime.get(Calendar.SECOND));
		cronExpression.append(' ');
		cronExpression.append(runTime.get(Calendar.MINUTE));
		cronExpression.append(' ');
		cronExpression.append(runTime.get(Calendar.HOUR_OF_DAY));
		cronExpression.append(' ');
		// 根据task时间周期重新设置Cron表达式
		if (TaskPeriodType.date.getValue() == task.getPeriodType()) {
			cronExpression.append("* * ?");
		} else if (TaskPeriodType.week.getValue() == task.getPeriodType()) {
			cronExpression.append("? * ");
			// Calendar numbers Sunday as 1 through Saturday as 7, the same numbering Quartz uses
			// for day-of-week.
			cronExpression.append(runTime.get(Calendar.DAY_OF_WEEK));
		} else if (TaskPeriodType.month.getValue() == task.getPeriodType()) {
			cronExpression.append(runTime.get(Calendar.DAY_OF_MONTH));
			cronExpression.append(" * ?");
		}
		return cronExpression;
	}

	@Override
	public void stop(Task task) {
		// Relies on getTaskName producing the same trigger name used when the task was started.
		scheduler.stop(getTaskName(task));
	}

	@Override
	public void pause(Task task) {
		scheduler.pause(getTaskName(task));
	}

	@Override
	public void resume(Task task) {
		scheduler.resume(getTaskName(task));
	}

	@Override
	public void runAtOnce(Task task) {
		// Targets the job stored under the task type name, the same key start registers, and fires
		// it through a new trigger with fresh job data.
		scheduler.runAtOnce(getTaskName(task), getJobData(task), task
				.getTaskType().getTaskTypeName());
	}

	private String getTaskName(Task task) {
		String name = null;
		if (null != task && null != task.getTaskType()) {
			name = task.getTaskType().getTaskTypeClassName() + "-"
					+ task.getTaskId();
		}
		return name;
	}

	/**
	 * Jobs read these entries back by the keys "task", "taskdao" and "taskresultdao".
	 */
	private JobDataMap getJobData(Task task) {
		JobDataMap data = new JobDataMap();
		data.put("task", task);
		data.put("taskdao", taskDao);
		data.put("taskresultdao", taskResultDao);
		return data;
	}

	@Override
	public void afterPropertiesSet() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("taskStatus", TaskStatus.idle.getValue());
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("taskStatus", TaskStatus.running.getValue());
		List<Task> taskRunings = null;
		List<Task> tasks = null;
		int exceptionTimes = 0;
		// The loop repeats only through continue after a failed query of running tasks: up to 10
		// attempts with 2-second pauses; after the tenth failure an alarm is raised and startup
		// proceeds with no running tasks reset.
		while (true) {
			try {
				taskRunings = taskDao.queryTask(param);
			} catch (RuntimeException e) {
				log.error("queryTask task with error" + e.getMessage());
				exceptionTimes++;
				if (exceptionTimes < 10) {
					try {
						Thread.sleep(2000);
					} catch (InterruptedException ex) {
						log.error("sleep error." + ex.getMessage());
					}
					continue;
				}
				alarmService.callinitAlarm("atic.report.ddos.reportTask",
						"T_task");
			}
			try {
				if (null != taskRunings && !taskRunings.isEmpty()) {
					for (Task task : taskRunings) {
						// Running tasks are reset to idle before the idle query below, so they are
						// picked up and rescheduled in the same pass.
						task.setTaskStatus(TaskStatus.idle.getValue());
						taskDao.updateTask(task);
					}
				}
				tasks = taskDao.queryTask(params);
			} catch (RuntimeException ex) {
				//异常处理
				log.error("update taskDao with error" + ex.getMessage());
			}
			if (null != tasks && !tasks.isEmpty()) {
				for (Task task : tasks) {
					// Each start is isolated so one failing task does not stop the rest from being
					// scheduled.
					try {
						start(task);
					} catch (Exception e) {
						log.error(task.getTaskName() + " start error! "
								+ e.getMessage());
					}
				}
			}
			break;
		}
	}

	@Override
	public void destroy() {
		// The scheduler is shut down without waiting for running jobs to complete.
		scheduler.shutdown();
	}

	/**************************************************
	 * setter/getter
	 **************************************************/
	public void setTaskDao(ITaskDAO taskDao) {
		this.taskDao = taskDao;
	}

	public void setScheduler(ISchedulerService scheduler) {
		this.scheduler = scheduler;
	}

	private void initExtension() {
		Properties props = new Properties();
		props.setProperty("task", "com.hs.lego.cbb.task");
		// Registers this object for the task extension point, then hands every configuration
		// element of each contributed extension to inintJobBeanMap.
		Map<String, List<IExtension>> map = regPointMgr.createRegistryPoints(
				this, registry, props);
		if (!map.isEmpty()) {
			List<IExtension> extensions = map.get("com.hs.lego.cbb.task");
			if (!extensions.isEmpty()) {
				for (IExtension ext : extensions) {
					IConfigurationElement[] elements = ext
							.getConfigurationElements();
					for (IConfigurationElement configurationElement : elements) {
						inintJobBeanMap(configurationElement);
					}
				}
			}
		}
	}

	private void inintJobBeanMap(IConfigurationElement configurationElement) {
	}

	public void setRegPointMgr(IRegistryPointManager regPointMgr) {
		this.regPointMgr = regPointMgr;

	}

	public void setRegistry(IExtensionRegistry registry) {
		this.registry = registry;
	}

	@Override
	public void registryChanged(IRegistryChangeEvent event) {
	}

	@Override
	public void onStatusChangedEvent(StatusChangedEvent event) {
		// INIT loads extensions; STARTED reruns the startup scan, so it can run after the Spring
		// initialisation callback too.
		if (event.getStatus() == Status.STATUS_INIT) {
			initExtension();
		}
		if (event.getStatus() == Status.STATUS_STARTED) {
			afterPropertiesSet();
		}
	}

	/**
	 * @return the taskDao
	 */
	public ITaskDAO getTaskDao() {
		return taskDao;
	}

	/**
	 * @return the taskResultDao
	 */
	public ITaskResultDAO getTaskResultDao() {
		return taskResultDao;
	}

	/**
	 * @param taskResultDao
	 *            the taskResultDao to set
	 */
	public void setTaskResultDao(ITaskResultDAO taskResultDao) {
		this.taskResultDao = taskResultDao;
	}

	/**
	 * @return the scheduler
	 */
	public ISchedulerService getScheduler() {
		return scheduler;
	}

	/**
	 * @return the alarmService
	 */
	public IAlarmInitService getAlarmService() {
		return alarmService;
	}

	/**
	 * @param alarmService
	 *            the alarmService to set
	 */
	public void setAlarmService(IAlarmInitService alarmService) {
		this.alarmService = alarmService;
	}

}
