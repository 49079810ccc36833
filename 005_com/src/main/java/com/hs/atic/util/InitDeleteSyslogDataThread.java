/*
 * Lazily created singleton that wraps the injected DeleteSyslogDataThread in a Thread named
 * deleteSyslogDataThread and hands it to AticBackendThreadUtil. When the thread starts is decided
 * by that utility. setDeleteSyslogDataThread must be called before init.
 */
package com.hs.atic.util;

import com.huawei.atic.schedule.AticBackendThreadUtil;

public class InitDeleteSyslogDataThread {

	private DeleteSyslogDataThread deleteSyslogDataThread;

	private InitDeleteSyslogDataThread() {
	}

	/**
	 * The holder class is loaded on the first getInstance call, which creates the instance once.
	 */
	private static class InitDeleteSyslogDataThreadHolder {
		private static InitDeleteSyslogDataThread instance = new InitDeleteSyslogDataThread();
	}

	public static InitDeleteSyslogDataThread getInstance() {
		return InitDeleteSyslogDataThreadHolder.instance;
	}

	public void init() {
		AticBackendThreadUtil aticBackendThreadUtil = AticBackendThreadUtil.getInstance();
		
		// Each init call wraps the same Runnable in a new Thread, so two calls register two
		// threads sharing one isAlive flag.
		Thread delSyslogThread = new Thread(deleteSyslogDataThread, "deleteSyslogDataThread");
		aticBackendThreadUtil.addAticBackendThread(delSyslogThread);
	}
	
	public DeleteSyslogDataThread getDeleteSyslogDataThread() {
		return deleteSyslogDataThread;
	}

	public void setDeleteSyslogDataThread(DeleteSyslogDataThread deleteSyslogDataThread) {
		this.deleteSyslogDataThread = deleteSyslogDataThread;
	}
}
