package com.hs.lego.core.sdk.log;

import com.hs.lego.core.base.constant.Module;

import java.util.HashMap;
import java.util.Map;

/**
 * log实例化
 * 内部实现 {@link LegoLogger}
 *
 */
public final class LogFactory {
	
	private LogFactory() {
	}

	/**
	 * Guarded only by the synchronized get method.
	 */
	private static Map<Module, LegoLogger> logs = new HashMap<>();

	/**
	 * 获取LegoLog实例，同时按参数设置LegoLog的showLocSrc属性
	 * @param module 模块命名 
	 * @param showLocSrc 是否打印调用类的调用位置等信息
	 * @return Log
	 */
	public static Log getInstance(boolean showLocSrc, Module module) {
		// The instance is shared per module, so setting showLocSrc here changes it for every
		// holder of that module's logger.
		LegoLogger log = get(module);
		log.setShowLocSrc(showLocSrc);
		return log;
	}

	/**
	 * 获取LegoLog实例
	 * @param module 模块命名 
	 * @return Log
	 */
	public static Log getInstance(Module module) {
		return getInstance(true, module);
	}

	/**
	 * 获取LegoLog实例
	 * @param module module
	 * @return LegoLogger
	 */
	private synchronized static LegoLogger get(Module module) {
		LegoLogger log = null;
		log = logs.get(module);
		if (null == log) {
			// Appender setup runs once per module, on first request, while the class lock is held.
			log = new LegoLogger(module);
			ConfigAppender.configurator(module);
			// If configurator throws, nothing is cached and the next call tries again.
			logs.put(module, log);
		}
		return log;
	}
}
