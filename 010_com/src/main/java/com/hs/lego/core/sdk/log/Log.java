package com.hs.lego.core.sdk.log;

/**
 * 日志接口, 由{@link LogFactory}按模块创建, 实现为{@link LegoLogger}
 *
 */
public interface Log extends RootLog {

	/**
	 * 跟踪日志
	 * @param message 内容
	 */
	void trace(Object message);

	/**
	 * 调试日志
	 * @param message 内容
	 */
	void debug(Object message);

	/**
	 * 信息日志
	 * @param message 内容
	 */
	void info(Object message);

	/**
	 * 警告日志
	 * @param message 内容
	 */
	void warn(Object message);

	/**
	 * 错误日志
	 * @param message 内容
	 */
	void error(Object message);

	/**
	 * 错误日志
	 * @param message 内容
	 * @param t 异常
	 */
	void error(Object message, Throwable t);

	/**
	 * 致命错误日志
	 * @param message 内容
	 */
	void fatal(Object message);

	/**
	 * 致命错误日志
	 * @param message 内容
	 * @param t 异常
	 */
	void fatal(Object message, Throwable t);
}
