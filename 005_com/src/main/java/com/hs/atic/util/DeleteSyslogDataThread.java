/*
 * Runs a polling loop that wakes about once a minute and, on the first check at or after 03:00 on
 * a new day of the year, calls DevSyslogHoldManager.deleteDevSyslogData once. isTime2Run records
 * the day it fired in beforeDay, so later checks that day return false. setAlive(false) ends the
 * loop, but only after the current one-minute sleep finishes.
 */
package com.hs.atic.util;

import com.hs.atic.bis.util.DevSyslogHoldManager;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.Calendar;

public class DeleteSyslogDataThread implements Runnable {

	/**
	 * Log 日志器
	 */
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_LOG);

	private static final int SLEEP_FOR_A_WHILE = 60 * 1000;

	private boolean isAlive = true;

	/**
	 * Starts at 0, which no DAY_OF_YEAR value (1 to 366) equals, so the first check at or after
	 * 03:00 after start runs the cleanup.
	 */
	private int beforeDay = 0;

	private DevSyslogHoldManager devSyslogHoldManager = new DevSyslogHoldManager();

	@Override
	public void run() {
		logger.info("DeleteLogDataThread run!");
		while (isAlive) {
			if (isTime2Run(getCurrentDay())) {
				try {
					// A failure is only logged; beforeDay is already set, so that day's cleanup is
					// not retried.
					devSyslogHoldManager.deleteDevSyslogData();
				} catch (Exception e) {
					logger.error("devSyslogHoldManager some errors happend. " + e.getMessage());
				}
			}
			try {
				// An interrupt is only logged and the loop continues while isAlive is true.
				Thread.sleep(SLEEP_FOR_A_WHILE);
			} catch (InterruptedException e) {
				logger.error("DeleteLogDataThread InterruptedException error: " + e.getMessage());
			}
		}
		logger.info("DeleteLogDataThread stop!");
	}

	/**
	 * 判断是否执行数据清理
	 * 
	 * @param currentDay
	 * @return
	 */
	private Boolean isTime2Run(int currentDay) {
		Calendar cal = Calendar.getInstance();
		// 换日（含跨年）后且已过凌晨3点时执行一次
		if (currentDay != beforeDay) {
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			// Example: cleanup fired on day 100; on day 101 at 02:59 the hour is 2 and nothing
			// runs; at 03:00 beforeDay becomes 101 and this returns true once.
			if (hour >= 3) {
				beforeDay = currentDay;
				return true;
			}
		}
		return false;
	}

	/**
	 * 获取今天是一年中的第N天
	 * 
	 * @return
	 */
	private int getCurrentDay() {
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * 设置线程是否继续运行
	 * 
	 * @param isAliveBool
	 */
	public void setAlive(boolean isAliveBool) {
		logger.info("DeleteLogDataThread isAlive: " + isAliveBool);
		this.isAlive = isAliveBool;
	}

}
