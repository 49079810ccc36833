package com.hs.lego.cbb.task.manager.service;

import java.util.Date;

import org.quartz.JobDataMap;
import org.quartz.impl.JobDetailImpl;

/**
 * 计划任务管理接口
 */
public interface ISchedulerService {
	
	/**
     * <任务任务调度>
     * 
     * @param jobDetail 任务详情
     * @param cronExpression Cron命令
     * @param map 任务参数
     * @return String
     */
	public String schedule(JobDetailImpl jobDetail, String cronExpression,
			JobDataMap map);
	
	/**
     * <任务任务调度>
     * 
     * @param jobDetail 任务详情
     * @param name 任务名称
     * @param cronExpression Cron命令
     * @param map 任务参数
     * @return String
     */
	public String schedule(JobDetailImpl jobDetail, String name,
			String cronExpression, JobDataMap map);
	
	/**
     * <任务任务调度>
     * 
     * @param jobDetail 任务详情
     * @param startTime 开始时间
     * @param cronExpression Cron命令
     * @param map 任务参数
     * @return String
     */
	public String schedule(JobDetailImpl jobDetail, Date startTime, String cronExpression,
			JobDataMap map);
	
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
	public String schedule(JobDetailImpl jobDetail, Date startTime,
			Date endTime, String cronExpression, JobDataMap map);
	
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
	public String schedule(JobDetailImpl jobDetail, String name,
			Date startTime, String cronExpression, JobDataMap map);
	
	/**
     * <任务任务调度>
     * 
     * @param jobDetail 任务详情
     * @param name 任务名称
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param cronExpression Cron命令
     * @param map 任务参数
     * @return String
     */
	public String schedule(JobDetailImpl jobDetail, String name,
			Date startTime, Date endTime, String cronExpression, JobDataMap map);
	
	/**
     * <任务任务调度>
     * 
     * @param jobDetail 任务详情
     * @param startTime 开始时间
     * @param map 任务参数
     * @return String
     */
	public String schedule(JobDetailImpl jobDetail, Date startTime,
			JobDataMap map);
	
	/**
     * <任务任务调度>
     * 
     * @param jobDetail 任务详情
     * @param name 任务名称
     * @param startTime 开始时间
     * @param map 任务参数
     * @return String
     */
	public String schedule(JobDetailImpl jobDetail, String name,
			Date startTime, JobDataMap map);
	
	/**
     * <任务任务调度>
     * 
     * @param jobDetail 任务详情
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param map 任务参数
     * @return String
     */
	public String schedule(JobDetailImpl jobDetail, Date startTime,
			Date endTime, JobDataMap map);
	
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
	public String schedule(JobDetailImpl jobDetail, String name,
			Date startTime, Date endTime, JobDataMap map);
	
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
	public String schedule(JobDetailImpl jobDetail, Date startTime,
			Date endTime, int repeatCount, JobDataMap map);
	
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
	public String schedule(JobDetailImpl jobDetail, String name,
			Date startTime, Date endTime, int repeatCount, JobDataMap map);
	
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
	public String schedule(JobDetailImpl jobDetail, Date startTime,
			Date endTime, int repeatCount, long repeatInterval, JobDataMap map);
	
	/**
     * <任务任务调度>
     * 
     * @param jobDetail 任务详情
     * @param name 任务名称
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param repeatCount 每间隔次数
     * @param repeatInterval 任务执行间隔
     * @param map 任务参数
     * @return String
     */
	public String schedule(JobDetailImpl jobDetail, String name,
			Date startTime, Date endTime, int repeatCount, long repeatInterval,
			JobDataMap map);
	
	/**
     * 立即执行一次
     * 
     * @param name 任务名称
     * @param map 任务参数
     */
	public void runAtOnce(String name, JobDataMap map);
    
	/**
     * 立即执行一次
     * 
     * @param name 任务名称
     * @param map 任务参数
     * @param taskType 任务类型名称
     */
	public void runAtOnce(String name, JobDataMap map, String taskType);
	
	/**
     * 停止
     * 
     * @param name 任务名称
     * @return boolean
     */
	public boolean stop(String name);
	
	
	/**
     * 暂停
     * 
     * @param name 任务名称
     */
	public void pause(String name);
	
    /**
     * 启动
     * 
     * @param name 任务名称
     */
	public void resume(String name);
	
    /**
     * 关闭
     */
    public void shutdown();
	
}
