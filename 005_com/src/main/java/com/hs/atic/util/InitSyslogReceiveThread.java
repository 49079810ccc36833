/*
 * Singleton that names the two syslog startup threads, InitAticLogLifeCycle and then
 * InitAddLogCollectorThread, and hands both to AticBackendThreadUtil in that order. Both must be
 * injected through the setters before init, which uses them without null checks.
 */
package com.hs.atic.util;

import com.huawei.atic.schedule.AticBackendThreadUtil;

public class InitSyslogReceiveThread{

	private InitAticLogLifeCycle initAticLogLifeCycle;
	private InitAddLogCollectorThread initAddLogCollectorThread;

	private InitSyslogReceiveThread() {
	}

	private static class InitSyslogReceiveThreadHolder {
		private static InitSyslogReceiveThread instance = new InitSyslogReceiveThread();
	}

	public static InitSyslogReceiveThread getInstance() {
		return InitSyslogReceiveThreadHolder.instance;
	}

	/**
	 * Both classes override start() to do their work directly, so a start() call on either runs on
	 * the calling thread rather than a new one.
	 */
	public void init() {
		AticBackendThreadUtil aticBackendThreadUtil = AticBackendThreadUtil.getInstance();
		initAticLogLifeCycle.setName("initAticLogLifeCycle");
		// The names set just above are what the registered threads carry.
		aticBackendThreadUtil.addAticBackendThread(initAticLogLifeCycle);
		
		initAddLogCollectorThread.setName("initAddLogCollectorThread");
		aticBackendThreadUtil.addAticBackendThread(initAddLogCollectorThread);
	}
	
	public InitAticLogLifeCycle getInitAticLogLifeCycle() {
		return initAticLogLifeCycle;
	}

	public void setInitAticLogLifeCycle(InitAticLogLifeCycle initAticLogLifeCycle) {
		this.initAticLogLifeCycle = initAticLogLifeCycle;
	}
	
	public InitAddLogCollectorThread getInitAddLogCollectorThread() {
		return initAddLogCollectorThread;
	}

	public void setInitAddLogCollectorThread(InitAddLogCollectorThread initAddLogCollectorThread) {
		this.initAddLogCollectorThread = initAddLogCollectorThread;
	}
}
