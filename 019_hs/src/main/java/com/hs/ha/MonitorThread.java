/*
 * Runs one BasicMonitor in a loop: each cycle calls monitor(), queues the monitor in Manager's
 * action list when its action type is nonzero, then sleeps for the monitor's cycle.
 */
package com.hs.ha;

import com.hs.ha.monitor.BasicMonitor;

import org.apache.log4j.Logger;

public class MonitorThread extends Thread {
	protected final Logger logger = LogManager.getInstance().getHaLog();

	private BasicMonitor monitor;
	/**
	 * Checked once per loop, so setStop takes effect only after the current check and sleep end.
	 */
	private boolean isRun = true;

	public MonitorThread(BasicMonitor monitor) {
		this.monitor = monitor;
		setName(monitor.getName());
	}

	/**
	 * 将线程标志设为停止
	 */
	public void setStop() {
		isRun = false;
	}

	/**
	 * 将线程标志设为启动
	 */
	public void setStart() {
		isRun = true;
	}

	public BasicMonitor getMonitor() {
		return monitor;
	}

	@Override
	public void run() {
		while (isRun) {
			try {
				monitor.monitor();
				// 有需要执行的动作时加入动作队列
				if (monitor.getActionType() != 0) {
					Manager.getInstance().addAction(monitor);
				}
			} catch (Exception e) {
				logger.error("MonitorThread-run error" + e.getMessage());
			}
			try {
				// Runs even after a failed check, so a failing monitor is retried only once per
				// cycle rather than in a tight loop.
				Thread.sleep(monitor.getCycle());
			} catch (InterruptedException e) {
				logger.error("error:" + e.getMessage());
			}
		}
		logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(3), "over", monitor.getName()));
	}
}
