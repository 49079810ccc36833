/*
 * Thread uncaught-exception handler that logs the dying thread's name and context class loader,
 * together with the throwable, at error level to the ATIC_CORE_BASE module log. getInstance builds
 * one shared handler on its first call and returns that handler afterwards.
 */
package com.hs.lego.core.sdk.exception;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

/**
 * 未捕捉异常处理器
 * 
 *
 */
public class LegoUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

	private static LegoUncaughtExceptionHandler sInstance = null;
	private final Log logger = LogFactory.getInstance(Module.ATIC_CORE_BASE);

	/**
	 * 获取实例
	 * 
	 * @return LegoUncaughtExceptionHandler
	 */
	public static LegoUncaughtExceptionHandler getInstance() {
		if (null == sInstance) {
			sInstance = new LegoUncaughtExceptionHandler();
		}
		return sInstance;
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		// When this goes through LegoLogger's error(message, throwable), its CR and LF are
		// stripped, so the header ends up on one line.
		StringBuffer errorBuf = new StringBuffer();
		errorBuf.append("\r\n");
		errorBuf.append(">>>>>>>>>>lego uncaught exception>>>>>>>>>");
		errorBuf.append("\r\n");
		errorBuf.append("Thread name: ");
		errorBuf.append(t.getName());
		errorBuf.append("\r\n");
		errorBuf.append("Thread ContextClassLoader:");
		errorBuf.append(t.getContextClassLoader());
		errorBuf.append("\r\n");
		logger.error(errorBuf.toString(), e);
	}

}
