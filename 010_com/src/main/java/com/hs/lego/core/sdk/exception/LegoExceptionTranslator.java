package com.hs.lego.core.sdk.exception;

public final class LegoExceptionTranslator {
	private LegoExceptionTranslator() {

	}

	/**
	 * 转换为Lego未检测异常
	 * @param msg 转化后的异常信息
	 * @param ex 需要转化的异常
	 * @return LegoUncheckedException
	 */
	public static LegoUncheckedException convert(String msg, Throwable ex) {
		// Wraps ex.getCause(), not ex itself, so ex's own stack trace is dropped and the cause is
		// null when ex has none; ex must not be null.
		return new LegoUncheckedException(msg, ex.getCause());
	}

	/**
	 * 转换为Lego未检测异常
	 * @param ex 需要转化的异常
	 * @return LegoUncheckedException
	 */
	public static LegoUncheckedException convert(Throwable ex) {
		// Keeps ex's message, but the wrapped cause is still ex.getCause().
		return convert(ex.getMessage(), ex);
	}
}
