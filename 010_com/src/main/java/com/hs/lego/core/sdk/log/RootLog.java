package com.hs.lego.core.sdk.log;

public interface RootLog {

	/**跟踪记录*/
	int TRACE = 5 * 1000;

	/**用于开发环境*/
	int DEBUG = 10 * 1000;

	/**信息*/
	int INFO = 20 * 1000;

	/**警告*/
	int WARN = 30 * 1000;

	/**错误*/
	int ERROR = 40 * 1000;

	/**致命错误*/
	int FATAL = 50 * 1000;

	/**
	 * 设置是否打印方法的位置等信息
	 * @param showLocSrc 是否
	 */
	void setShowLocSrc(boolean showLocSrc);

	/**
	 * 判断是否已支持trace日志打印
	 * @return 是否
	 */
	boolean isTraceEnabled();

	/**
	 * 判断是否已支持debug日志打印
	 * @return 是否
	 */
	boolean isDebugEnabled();

	/**
	 * 判断是否已支持info日志打印
	 * @return 是否
	 */
	boolean isInfoEnabled();

	/**
	 * 判断是否已支持warn日志打印
	 * @return 是否
	 */
	boolean isWarnEnabled();

	/**
	 * 判断是否已支持error日志打印
	 * @return 是否
	 */
	boolean isErrorEnabled();
}
