/*
 * Logs, as an error, the name of any thread that dies from an uncaught exception together with the
 * exception. Threads register the one shared instance obtained from getInstance.
 */
package com.hs.lego.core.log;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

/**
 * 当发生线程退出时，调用此方法捕获异常信息写入日志。
 */
public class CrashThreadHandler implements Thread.UncaughtExceptionHandler{
	private static Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
	private static CrashThreadHandler handler = null;
	
	protected CrashThreadHandler() {
	}
	
	/**
	 * Synchronized so that concurrent first calls still create only one handler.
	 */
	public static synchronized CrashThreadHandler getInstance() {
		if(null == handler) {
			handler = new CrashThreadHandler();
		}
		return handler;
	}
	
	/**
	 * 发生异常线程退出时，调用此方法，将异常信息写入日志文件中，方便查找.
	 * 
	 * @param t 出现异常的线程
	 * @param e 出现的异常
	 */
	@Override
	public void uncaughtException(Thread t, Throwable e) {
		synchronized (this) {
			log.error("thread name " + t.getName() + " got an uncaught exception and be crashed.", e);
		}
	}
}
