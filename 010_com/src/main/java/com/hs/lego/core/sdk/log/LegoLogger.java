/*
 * Logs through an slf4j logger named after the module and adds the caller's class, method, line
 * and thread to each message. Each level method checks that its level is enabled and captures the
 * current stack only when showLocSrc is true. It then hands off to one of two private log methods.
 * getStackMsg finds the caller frame, and getFormat or getErrorMsg builds the time and level
 * prefix. Messages without a throwable go in as a {} argument; messages with one are joined into
 * the text.
 */
package com.hs.lego.core.sdk.log;

import com.hs.lego.core.base.constant.Module;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Level;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Log
 * 打印log,本类是对apache log4j的重新封装，使用slf4j<br>
 * 该log记录当前线程名称、类名、方法名、代码行号
 *
 */
public class LegoLogger implements Log {

	/**
	 * LegoLogger
	 * 
	 * @param module
	 *            Module
	 */
	protected LegoLogger(Module module) {
		this.slfLogger = LoggerFactory.getLogger(module.getName());
	}

	/**
	 * Shares the source's slf4j logger and copies its showLocSrc value at construction.
	 */
	protected LegoLogger(LegoLogger log) {
		this.slfLogger = log.slfLogger;
		this.showLocSrc = log.showLocSrc;
	}

	private Logger slfLogger;
	/**
	 * getStackMsg looks for this name in the stack; frames of a subclass carry the subclass name
	 * and do not match.
	 */
	private String thisClassName = LegoLogger.class.getName();
	/**是否打印调用类的调用位置等信息*/
	private boolean showLocSrc = true;

	@Override
	public void setShowLocSrc(boolean showLocSrc) {
		this.showLocSrc = showLocSrc;
	}

	@Override
	public boolean isTraceEnabled() {
		return slfLogger.isTraceEnabled();
	}

	@Override
	public boolean isDebugEnabled() {
		return this.slfLogger.isDebugEnabled();
	}

	@Override
	public boolean isInfoEnabled() {
		return this.slfLogger.isInfoEnabled();
	}

	@Override
	public boolean isWarnEnabled() {
		return this.slfLogger.isWarnEnabled();
	}

	@Override
	public boolean isErrorEnabled() {
		return this.slfLogger.isErrorEnabled();
	}

	@Override
	public void debug(Object message) {
		if (isDebugEnabled()) {
			if (this.showLocSrc) {
				log(DEBUG, message, Thread.currentThread().getName(), 
						Thread.currentThread().getStackTrace());
			} else {
				log(DEBUG, message, Thread.currentThread().getName(), null);
			}
		}
	}

	@Override
	public void trace(Object message) {
		if (isTraceEnabled()) {
			if (this.showLocSrc) {
				log(TRACE, message, Thread.currentThread().getName(), 
						Thread.currentThread().getStackTrace());
			} else {
				log(TRACE, message, Thread.currentThread().getName(), null);
			}
		}
	}
	
	@Override
	public void info(Object message) {
		if (isInfoEnabled()) {
			if (this.showLocSrc) {
				log(INFO, message, Thread.currentThread().getName(), 
						Thread.currentThread().getStackTrace());
			} else {
				log(INFO, message, Thread.currentThread().getName(), null);
			}
		}
	}

	@Override
	public void warn(Object message) {
		if (isWarnEnabled()) {
			if (this.showLocSrc) {
				log(WARN, message, Thread.currentThread().getName(), 
						Thread.currentThread().getStackTrace());
			} else {
				log(WARN, message, Thread.currentThread().getName(), null);
			}
		}
	}

	@Override
	public void error(Object message) {
		if (isErrorEnabled()) {
			if (this.showLocSrc) {
				log(ERROR, message, Thread.currentThread().getName(), 
						Thread.currentThread().getStackTrace());
			}else {
				log(ERROR, message, Thread.currentThread().getName(), null);
			}
		}
	}

	@Override
	public void error(Object message, Throwable t) {
		if (isErrorEnabled()) {
			if (this.showLocSrc) {
				log(ERROR, message, t, Thread.currentThread().getName(), 
						Thread.currentThread().getStackTrace());
			}else {
				log(ERROR, message, t, Thread.currentThread().getName(), null);
			}
		}
	}

	@Override
	public void fatal(Object message) {
		// Unlike the other levels, fatal has no enabled check here; the slf4j error call still
		// filters by its own level.
		if (this.showLocSrc) {
			log(FATAL, message, Thread.currentThread().getName(), 
					Thread.currentThread().getStackTrace());
		}else {
			log(FATAL, message, Thread.currentThread().getName(), null);
		}
	}

	@Override
	public void fatal(Object message, Throwable t) {
		if (this.showLocSrc) {
			log(FATAL, message, t, Thread.currentThread().getName(), 
					Thread.currentThread().getStackTrace());
		}else {
			log(FATAL, message, t, Thread.currentThread().getName(), null);
		}
	}

	/**
	 * 日志处理
	 * @param level int
	 * @param message Object
	 * @param threadName 线程名称
	 * @param ste 当前线程堆栈
	 */
	private void log(int level, Object message, String threadName, 
			StackTraceElement[] ste) {
		StringBuffer msgBuf = new StringBuffer();
		// Builds, for example, [started][com.x.Foo][run,42][main], or [started][][][,][] when the
		// stack was not captured.
		msgBuf.append('[').append(message).append(']')
			.append(getStackMsg(threadName, ste));
		String format = getFormat(level);
		switch (level) {
			case TRACE:
				// Only the prefix is cleaned of tabs and line breaks; the message goes in as the
				// {} argument and keeps any newlines it has.
				this.slfLogger.trace(format.replaceAll("\t|\r|\n", ""),
						new Object[] {msgBuf });
				break;
			case DEBUG:
				this.slfLogger.debug(format.replaceAll("\t|\r|\n", ""),
						new Object[] {msgBuf });
				break;
			case INFO:
				this.slfLogger.info(format.replaceAll("\t|\r|\n", ""),
						new Object[] {msgBuf });
				break;
			case WARN:
				this.slfLogger.warn(format.replaceAll("\t|\r|\n", ""),
						new Object[] {msgBuf });
				break;
			case ERROR:
			case FATAL:
				this.slfLogger.error(format.replaceAll("\t|\r|\n", ""),
						new Object[] {msgBuf });
				break;
			default:
				this.slfLogger.error(format.replaceAll("\t|\r|\n", ""),
						new Object[] {msgBuf });
		}
	}

	/**
	 * 日志处理
	 * @param level int
	 * @param message Object
	 * @param threadName 线程名称
	 * @param ste 当前线程堆栈
	 * @param t Throwable
	 */
	private void log(int level, Object message, Throwable t, String threadName, 
			StackTraceElement[] ste) {
		StringBuffer msgBuf = new StringBuffer();
		msgBuf.append('[').append(message).append(']')
			.append(getStackMsg(threadName, ste));
		// Here the message is part of the text itself, so the replaceAll below also strips tabs
		// and line breaks from it; the throwable is logged at error level for both ERROR and
		// FATAL.
		String errorMsg = getErrorMsg(level, msgBuf);
		this.slfLogger.error(errorMsg.replaceAll("\t|\r|\n", ""), t);
	}

	/**
	 * 获取当前线程栈的信息
	 * @param threadName 线程名称
	 * @param ste 当前线程堆栈
	 * @return 调用信息
	 */
	private String getStackMsg(String threadName, StackTraceElement[] ste) {
		// Without a captured stack, empty brackets keep the same field shape.
		if (ste == null) {
			return "[][][,][]";
		}
		StackTraceElement s;
		boolean srcFlag = false;
		// 从当前log类的上一个类开始，获取调用者相关信息
		for (int i = 0; i < ste.length; i++) {
			// 遍历栈
			s = ste[i];
			// The first LegoLogger frame is the level method that called getStackTrace, so the
			// flag makes the next iteration return that method's caller.
			if (srcFlag) {
				return new StringBuffer().append("[").append(s.getClassName())
						.append("][").append(s.getMethodName()).append(',')
						.append(s.getLineNumber()).append("][").append(threadName)
						.append(']').toString();
			}
			if (this.thisClassName.equals(s.getClassName())) {
				srcFlag = true;
			}
		}
		// Reached when no LegoLogger frame is found, or when it is the last frame;
		// StringBuffer.append then writes the text null.
		return null;
	}

	/**
	 * 获取抛出异常的日志信息
	 * @param level int
	 * @param msgBuf StringBuffer
	 * @return String
	 */
	private String getErrorMsg(int level, StringBuffer msgBuf) {
		// A new formatter for each call avoids sharing one SimpleDateFormat, which is not
		// thread-safe, between threads; the brackets are literal text.
		SimpleDateFormat df = new SimpleDateFormat("[yyyy/MM/dd HH:mm:ss.SSS][]");
		return new StringBuffer()
				.append(df.format(new Date()))
				.append("[]")
				.append("[").append(Level.toLevel(level)).append("]")
				.append(msgBuf).toString();
	}
	
	/**
	 * 格式化
	 * @param level 级别
	 * @return 格式化后字符串
	 */
	private String getFormat(int level) {
		SimpleDateFormat df = new SimpleDateFormat("[yyyy/MM/dd HH:mm:ss.SSS][]");
		// The level ints match log4j's, so Level.toLevel maps 20000 to INFO; the result is the
		// time, two empty bracket pairs, [INFO] and a {} placeholder.
		return new StringBuffer()
				.append(df.format(new Date()))
				.append("[]")
				.append("[").append(Level.toLevel(level)).append("]{}")
				.toString();
	}

}
