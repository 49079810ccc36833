/*
 * Attaches a zip rolling file appender to a module's log4j logger. configurator first reuses one
 * that is already on the logger, then one cached in zipAppenders under the logger name. Otherwise
 * it builds one with getZipRollingFileAppender, which takes LogUtil's appender for that name or
 * derives one from the default appender's file. Any failure surfaces as LegoUncheckedException.
 */
package com.hs.lego.core.sdk.log;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.log.ZipRollingFileAppender;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoExceptionTranslator;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Appender;
import org.apache.log4j.Category;
import org.apache.log4j.Logger;

/**
 * Log工具类
 * 
 *
 */
public final class ConfigAppender {

	private ConfigAppender() {
	}

	/**
	 * Static cache keyed by module name, so configuring the same module again reuses one appender
	 * instance.
	 */
	private static Map<String, ZipRollingFileAppender> zipAppenders = new HashMap<String, ZipRollingFileAppender>();

	/**
	 * 配置
	 * 
	 * @param module Module
	 */
	@SuppressWarnings("unchecked")
	public static void configurator(Module module) {
		try {
			String logName = module.getName();
			Logger log = Logger.getLogger(module.getName());
			Enumeration<Appender> enumeration = log.getAllAppenders();
			if (null != enumeration) {
				Appender appender;
				while (enumeration.hasMoreElements()) {
					appender = enumeration.nextElement();
					if (appender instanceof ZipRollingFileAppender) {
						log.addAppender((ZipRollingFileAppender) appender);
						return;
					}
				}
			}
			ZipRollingFileAppender appender = zipAppenders.get(logName);
			if (null == appender) {
				appender = getZipRollingFileAppender(logName);
				zipAppenders.put(logName, appender);
			}
			log.addAppender(appender);
			// The child takes the parent's additivity, so if the parent stops passing events
			// upward, the module's events also stay out of higher appenders.
			Category cat = log.getParent();
			if (cat instanceof Logger) {
				Logger parentLogger = (Logger) cat;
				boolean additivity = parentLogger.getAdditivity();
				log.setAdditivity(additivity);
			}
		} catch (Exception e) {
			throw LegoExceptionTranslator.convert(e);
		}
	}

	/**
	 * 从log4j配置文件中获取需要新建的zipRollingFileAppender
	 * 
	 * @param logName 日志名称
	 * @return <code>ZipRollingFileAppender</code>
	 * @throws Exception e
	 */
	public static ZipRollingFileAppender getZipRollingFileAppender(
			String logName) throws Exception {
		ZipRollingFileAppender appender = LogUtil.getInstance().getAppender(
				logName);
		if (null != appender) {
			return appender;
		}
		appender = LogUtil.getInstance().getAticDefaultAppender();
		if (null == appender) {
			throw new LegoCheckedException("Can not find any log appender!");
		}
		String filePath = appender.getFile();
		if (null == filePath) {
			throw new Exception("logName[" + logName + "], appender["
					+ appender.getName() + "] has no file!");
		}
		// 转换为标准格式,ps:兼容windows与linux
		filePath = filePath.replace("\\", "/");
		// Keeps the directory and swaps the file name. For example, C:\logs\app.log becomes
		// C:/logs/ and then C:/logs/core.log for logName core. With no slash, lastIndexOf gives -1
		// and the result is just core.log.
		filePath = filePath.substring(0, filePath.lastIndexOf("/") + 1)
				+ logName + ".log";
		return new ZipRollingFileAppender(appender, filePath);
	}
}
