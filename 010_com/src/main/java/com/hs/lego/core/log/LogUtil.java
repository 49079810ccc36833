package com.hs.lego.core.log;

import java.util.ArrayList;
import java.util.List;

public class LogUtil {

	/**
	 * ATIC默认LOGGER的名称.
	 */
	protected static final String ATIC_CORE_BASE = "ATIC_CORE_BASE";
	
	/**
	 * Appenders are kept in registration order; the last one added is the fallback default.
	 */
	private static List<ZipRollingFileAppender> appenderList = new ArrayList<ZipRollingFileAppender>();

	private static LogUtil instance = new LogUtil();

	/**
	 * 关联指定的appender.
	 *
	 * @param appender the appender
	 */
	public void cacheAppender(ZipRollingFileAppender appender) {
		// A null appender is ignored so the lookups below never call getName on null.
		if (null != appender) {
			appenderList.add(appender);
		}
	}
	
	/**
	 * 获取appender.
	 *
	 * @param appenderName the appender name
	 * @return the appender
	 */
	public ZipRollingFileAppender getAppender(final String appenderName) {
		if(appenderList.isEmpty()) {
			return null;
		}
		
		for(ZipRollingFileAppender appender : appenderList) {
			// The name is matched without regard to case and the first match wins; a null
			// appenderName matches nothing.
			if(appender.getName().equalsIgnoreCase(appenderName)) {
				return appender;
			}
		}
		
		return null;
	}
	
	/**
	 * Gets the atic default appender.
	 *
	 * @return ATIC默认的日志器
	 */
	public ZipRollingFileAppender getAticDefaultAppender() {
		if(appenderList.isEmpty()) {
			return null;
		}
		
		for(ZipRollingFileAppender appender : appenderList) {
			if(appender.getName().equalsIgnoreCase(ATIC_CORE_BASE)) {
				return appender;
			}
		}
		
		// With no appender named ATIC_CORE_BASE, the most recently cached one is returned.
		return appenderList.get(appenderList.size() - 1);
	}
	
	/**
	 * 获取单例.
	 *
	 * @return the LogUtil instance
	 */
	public static LogUtil getInstance() {
		return instance;
	}
}
