/*
 * Holds the single shared instance that owns three dashboard traffic tasks and, on init, wraps
 * each in a named Thread and passes it to AticBackendThreadUtil.addAticBackendThread. The tasks
 * are injected through setters and start out null. Because init reads the fields at the moment it
 * runs, the setters must be called first. Each call to init builds and hands over three new Thread
 * objects.
 */
package com.huawei.atic.dashboard.init.thread;

import com.hs.atic.homepage.util.CollectSecReportTrafficThread;
import com.hs.atic.homepage.util.CollectZoneComTrafficThread;
import com.hs.atic.homepage.util.MonitorDevTrafficThread;
import com.huawei.atic.schedule.AticBackendThreadUtil;

public class InitDashBoardThread {

	/**
	 * Private so that getInstance is the only way to obtain the object.
	 */
	private InitDashBoardThread() {

	}

	/**
	 * Holder idiom: the JVM creates the instance only when getInstance first touches this nested
	 * class, and class initialisation makes that creation happen once even across threads.
	 */
	private static class InitDashBoardThreadHolder {
		/**
		 * 对象实例
		 */
		private static InitDashBoardThread instance = new InitDashBoardThread();
	}

	public static InitDashBoardThread getInstance() {
		return InitDashBoardThreadHolder.instance;
	}

	/**
	 * Stays null until setCollectZoneComTrafficThread is called.
	 */
	private CollectZoneComTrafficThread collectZoneComTrafficThread=null;
	
	private CollectSecReportTrafficThread collectSecReportTrafficThread=null;
	
	private MonitorDevTrafficThread monitorDevTrafficThread=null;
	
	public void init() {

		// 注册后台线程
        AticBackendThreadUtil aticBackendThreadUtil = AticBackendThreadUtil.getInstance();
        
        // Each Thread name matches its field name, so each background task can be told apart by
        // name.
        Thread zoneComTrafficThread = new Thread(collectZoneComTrafficThread,"collectZoneComTrafficThread");
        aticBackendThreadUtil.addAticBackendThread(zoneComTrafficThread);
        
        Thread secReportTrafficThread = new Thread(collectSecReportTrafficThread,"collectSecReportTrafficThread");
        aticBackendThreadUtil.addAticBackendThread(secReportTrafficThread);
        
        Thread monitordevTrafficThread = new Thread(monitorDevTrafficThread,"monitorDevTrafficThread");
        aticBackendThreadUtil.addAticBackendThread(monitordevTrafficThread);
		
	}

	/**
	 * @return the collectZoneComTrafficThread
	 */
	public CollectZoneComTrafficThread getCollectZoneComTrafficThread() {
		return collectZoneComTrafficThread;
	}

	/**
	 * @param collectZoneComTrafficThread the collectZoneComTrafficThread to set
	 */
	public void setCollectZoneComTrafficThread(CollectZoneComTrafficThread collectZoneComTrafficThread) {
		this.collectZoneComTrafficThread = collectZoneComTrafficThread;
	}

	/**
	 * @return the collectSecReportTrafficThread
	 */
	public CollectSecReportTrafficThread getCollectSecReportTrafficThread() {
		return collectSecReportTrafficThread;
	}

	/**
	 * @param collectSecReportTrafficThread the collectSecReportTrafficThread to set
	 */
	public void setCollectSecReportTrafficThread(CollectSecReportTrafficThread collectSecReportTrafficThread) {
		this.collectSecReportTrafficThread = collectSecReportTrafficThread;
	}

	/**
	 * @return the monitorDevTrafficThread
	 */
	public MonitorDevTrafficThread getMonitorDevTrafficThread() {
		return monitorDevTrafficThread;
	}

	/**
	 * @param monitorDevTrafficThread the monitorDevTrafficThread to set
	 */
	public void setMonitorDevTrafficThread(MonitorDevTrafficThread monitorDevTrafficThread) {
		this.monitorDevTrafficThread = monitorDevTrafficThread;
	}
	
	

}
