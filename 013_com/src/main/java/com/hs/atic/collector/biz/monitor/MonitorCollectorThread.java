/*
 * Runs forever on its own thread, checking the clock once a second and calling
 * MonitorCollector.monitor when the minute value changes, so sampling happens about once a minute.
 */
package com.hs.atic.collector.biz.monitor;

import com.hs.atic.collector.util.LogManager;

import java.util.Calendar;

import org.apache.log4j.Logger;

/**
 *
 *  comment: 探针监控线程
 */
public class MonitorCollectorThread implements Runnable {
	private static final int   ONE_SECOND = 1000;
	private Logger logger = LogManager.getInstance().getMonitorLog();
	@Override
	public void run() {
		Calendar rightNow = Calendar.getInstance();  //开始时间
		// The starting minute is recorded, so the first sample waits until the next minute
		// boundary.
		int minuteOld = rightNow.get(Calendar.MINUTE);
		MonitorCollector monitorCollector = new MonitorCollector();
		while (true) {
			try {
				Calendar currentTime = Calendar.getInstance();//当前时分秒
				int minuteNew = currentTime.get(Calendar.MINUTE);
				if (minuteNew != minuteOld ) {
					minuteOld = minuteNew;
					monitorCollector.monitor();
				}
			} catch (Exception e) {
				logger.error("When monitor collector thread run,some errors happend!"+e.getMessage());
			}
			try {
				Thread.sleep(ONE_SECOND);
			} catch (InterruptedException e) {
				logger.error("Monitor thread InterruptedException happened!"+e.getMessage());
			} 
        }
	}

}
