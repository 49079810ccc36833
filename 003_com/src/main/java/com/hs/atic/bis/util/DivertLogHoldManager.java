/*
 * Runs as a background thread that deletes diversion tactics log records older than the configured
 * hold time and writes each attempt to the system operation log. run wakes every 60 seconds and
 * asks isTime2Run whether deleteDivertLogData may go ahead. That happens at most once per calendar
 * day, on the first check at or after 03:00. setDivertTacticsLog must be called before the first
 * run, and setAlive(false) ends the loop.
 */
package com.hs.atic.bis.util;

import com.hs.atic.analysis.util.SysOptLogAnalysisUtil;
import com.hs.atic.bis.service.DivertTacticsLogServiceImpl;
import com.hs.atic.system.util.SystemUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;

import java.util.Calendar;
import java.util.Date;

public class DivertLogHoldManager extends Thread {

	/**
	 * Poll interval in milliseconds (one minute). It also limits how long after 03:00 a run can
	 * start and how long setAlive(false) takes to end the loop.
	 */
	private static final int SLEEP_FOR_A_WHILE = 60000;
	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION);
	

	private DivertTacticsLogServiceImpl divertTacticsLog;
	private boolean isAlive = true;

	/**
	 * Day of year of the last run. 0 never equals a DAY_OF_YEAR value (1 to 366), so the first
	 * check at or after 03:00 runs at once. Example: a thread started at 10:00 on day 45 runs on
	 * its first pass and stores 45; the next run is day 46 at about 03:00.
	 */
	private int beforeDay = 0;

	@Override
	public void run() {
		logger.info("DeleteLogDataThread run!");

		while (this.isAlive) {

			int currentDay = getCurrentDay();
			// 每天3点后执行一次清理
			if (isTime2Run(currentDay)) {
				try {
					//清理历史日志
					deleteDivertLogData();
				} catch (Exception e) {
					logger.error("divertLogHoldManager some errors happend. " + e.getMessage());
				}
			}

			// 清理日志的工作隔多长时间检查一下再做
			try {
				Thread.sleep(SLEEP_FOR_A_WHILE);
			} catch (InterruptedException e) {
				// An interrupt only cuts the sleep short and the loop carries on; only the isAlive
				// flag stops it.
				logger.error("DeleteLogDataThread InterruptedException error: " + e.getMessage());
			}
		}

		logger.info("DeleteLogDataThread stop!");
	}

	/**
	 * 清理历史日志
	 */
	public void deleteDivertLogData() {
		try {
			logger.info("start deleteDivertLogData");

			Integer divertlogHoldTime = SystemUtil.getLogHoldTime().getTacticsLogTime();
			// The cutoff is in epoch seconds, now minus the keep time, so getDataKeepTime must
			// yield seconds. Example: now at 1,000,000 s with a keep time of 86,400 s gives a
			// cutoff of 913,600 s, which goes to deleteLog and is formatted by convertTimeLong for
			// the record.
			Long dataKeepTime = SystemUtil.getDataKeepTime(1, divertlogHoldTime);
			Long currentTime = System.currentTimeMillis() / 1000L;
			Long endTime = currentTime - dataKeepTime;

			// With no injected service nothing is deleted, but the failure is still logged with
			// the same generic error key used for unexpected exceptions below.
			if (this.divertTacticsLog == null) {
				logger.error("deleteDivertLogData error");
				processOpeLog(0, false, "", "lego.err.570507", "atic.bis.divert.tactics.log.list", true);
			} else {
				int totalNum = this.divertTacticsLog.deleteLog(endTime);
				String logTime = AticUtil.convertTimeLong(endTime);
				logger.info("deleteDivertLogData totalNum" + totalNum + ", the time before " + logTime);
				processOpeLog(totalNum, true, logTime, "", "atic.bis.divert.tactics.log.list", true);
			}

		} catch (LegoCheckedException lego) {
			//清理日志失败
			logger.error("deleteDivertLogData error: " + lego.getMessage());
			// Checked framework errors keep their own code, forming the detail key as "lego.err."
			// plus getErrorCode().
			processOpeLog(0, false, "", "lego.err." + lego.getErrorCode(), "atic.bis.divert.tactics.log.list", true);

		} catch (Exception e) {
			//清理日志失败
			logger.error("deleteDivertLogData error: " + e.getMessage());
			processOpeLog(0, false, "", "lego.err.570507", "atic.bis.divert.tactics.log.list", true);
		}
	}

	/**
	 * 记录清理日志的操作日志
	 */
	private void processOpeLog(int num, Boolean sucess, String time, String errorInfo, String target, boolean targetLocal) {

		// On success the detail key gets two parameters, the formatted cutoff time and the deleted
		// count; on failure errorInfo is the detail with no parameters. The operator and terminal
		// IP are fixed to "system" and the loopback address.
		ISysOptLog sysOptLogMgr = SysOptLogAnalysisUtil.getSysOptLog();

		SysOptLog sysOptLogLego = new SysOptLog();
		sysOptLogLego.setDate(new Date());
		sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
		sysOptLogLego.setModule("lego.dic.module.AticBis");
		sysOptLogLego.setOperation("atic.bis.divert.tactics.log.timeDel");
		sysOptLogLego.setOperator("system");
		sysOptLogLego.setTarget(target);
		sysOptLogLego.setTargetLocal(targetLocal);

		if (sucess) {
			sysOptLogLego.setResult(1);
			sysOptLogLego.setDetail("atic.bis.divert.tactics.log.timeDel.success");
			String[] para = { time, String.valueOf(num) };
			sysOptLogLego.setDetailPara(para);
		} else {
			sysOptLogLego.setResult(0);
			sysOptLogLego.setDetail(errorInfo);
		}

		String terminalIp = "127.0.0.1";
		sysOptLogLego.setTerminalIp(terminalIp);

		sysOptLogMgr.writeOptLog(sysOptLogLego);
	}


	public void setAlive(boolean isAliveBool) {
		logger.info("DeleteLogDataThread isAlive: " + isAliveBool);
		this.isAlive = isAliveBool;
	}

	public void setDivertTacticsLog(DivertTacticsLogServiceImpl divertTacticsLog) {
		this.divertTacticsLog = divertTacticsLog;
	}

	private int getCurrentDay() {

		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.DAY_OF_YEAR);
	}

	//每天清理一次，防止任务出现意外，没有天天清理
	private Boolean isTime2Run(int currentDay) {
		Calendar cal = Calendar.getInstance();
		if (currentDay != this.beforeDay) {
			// 每天只执行一次
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			// Every hour from 3 to 23 qualifies, so if the thread misses the 03:00 check it still
			// runs at its next check that day.
			if (hour >= 3) {
				// 凌晨3点后进行清理
				this.beforeDay = currentDay;
				return true;
			}
		}
		return false;
	}

}
