/*
 * Holds eighteen long constants, one for each area of the fault module: launch, file parsing,
 * backup, database access, the fault services, sync, JMS, SMS and mail. The values run
 * consecutively, each one higher than the one before, so every constant is distinct.
 */
package com.hs.lego.cbb.fault.util;

/**
 * Holds only static constants and no state. New codes keep their uniqueness only if they continue
 * the sequence past the last value.
 */
public class FaultLogCode {
	/**
	 * 错误码启动类
	 */
	public static final long FAULT_LAUNCH = 653110170222593L;

	/**
	 * 错误码文件解析类
	 */
	public static final long FAULT_FILE_PARSE = 653110170222594L;

	/**
	 * 异常数据备份类
	 */
	public static final long FAULT_BACKUP = 653110170222595L;

	/**
	 * 数据库操作（含初始化）
	 */
	public static final long FAULT_DAO = 653110170222596L;

	/**
	 * FaultSrv故障业务
	 */
	public static final long FAULT_SERVICE = 653110170222597L;

	/**
	 * FaultSrv故障统计业务
	 */
	public static final long FAULT_STATISTIC_SRV = 653110170222598L;

	/**
	 * 故障同步业务
	 */
	public static final long FAULT_SYNC_SRV = 653110170222599L;

	/**
	 * 故障屏蔽业务
	 */
	public static final long FAULT_SHIELD_SRV = 653110170222600L;

	/**
	 * FaultSrv故障通知业务
	 */
	public static final long FAULT_NOTIFY_SRV = 653110170222601L;

	/**
	 * FaultSrv故障定义业务
	 */
	public static final long FAULT_DEFINE_SRV = 653110170222602L;

	/**
	 * FaultSrv故障事件流水业务
	 */
	public static final long FAULT_EVENT_SRV = 653110170222603L;
	
	/**
	 * 故障转换工具
	 */
	public static final long FAULT_CONVERT = 653110170222604L;	
	
	/**
	 * 用户集合
	 */
	public static final long FAULT_USERMO = 653110170222605L;	
	
	/**
	 * 目录同步
	 */
	public static final long FAULT_SYNC_MANUAL = 653110170222606L;	
	
	
	/**
	 * 定时同步
	 */
	public static final long FAULT_SYNC_TIMING = 653110170222607L;	
	
	/**
	 * 发送JMS异常
	 */
	public static final long FAULT_JMS = 653110170222608L;	

	/**
	 * 短信发送
	 */
	public static final long FAULT_NORITY_SMS = 653110170222609L;		
	
	/**
	 * 邮件发送
	 */
	public static final long FAULT_NORITY_MAIL = 653110170222610L;		
}
