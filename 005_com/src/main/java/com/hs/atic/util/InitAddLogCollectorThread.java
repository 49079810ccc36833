/*
 * Starts the syslog receive thread and the repository thread injected through the setters, giving
 * each a fixed name and CrashThreadHandler as its uncaught-exception handler. Either one is
 * skipped if it is null. start() is overridden without calling super.start(), so no thread of its
 * own is created; the two threads start from the caller, and run() does the same.
 */
package com.hs.atic.util;

import com.hs.atic.syslog.SyslogReceiveThread;
import com.hs.atic.syslog.SyslogRepository;

public class InitAddLogCollectorThread extends Thread {

	private SyslogReceiveThread syslogReceiveThread;

	private SyslogRepository syslogRepository;

	public SyslogReceiveThread getSyslogReceiveThread() {
		return syslogReceiveThread;
	}

	public SyslogRepository getSyslogRepository() {
		return syslogRepository;
	}

	public void setSyslogReceiveThread(SyslogReceiveThread syslogReceiveThread) {
		this.syslogReceiveThread = syslogReceiveThread;
	}

	public void setSyslogRepository(SyslogRepository syslogRepository) {
		this.syslogRepository = syslogRepository;
	}

	@Override
	public void start() {
		if (null != syslogReceiveThread) {
			syslogReceiveThread.setName("syslogReceiveThread");
			// Set before start() so an exception escaping either thread reaches the shared
			// handler.
			syslogReceiveThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
			syslogReceiveThread.start();
		}

		if (null != syslogRepository) {
			syslogRepository.setName("syslogRepositoryThread");
			syslogRepository.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
			syslogRepository.start();
		}
	}

	@Override
	public void run() {
		start();
	}
}
