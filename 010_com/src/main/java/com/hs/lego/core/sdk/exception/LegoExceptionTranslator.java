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
		// Wraps ex itself as the cause, so ex's own stack trace is kept.
		return new LegoUncheckedException(msg, ex);
	}

	/**
	 * 转换为Lego未检测异常
	 * @param ex 需要转化的异常
	 * @return LegoUncheckedException
	 */
	public static LegoUncheckedException convert(Throwable ex) {
		// Keeps ex's message and wraps ex as the cause.
		return convert(ex.getMessage(), ex);
	}
}
