/*
 * An unchecked exception that carries a numeric error code, optional string parameters and an
 * optional extra result object. The constructors that take a code build the message as "lego.err."
 * followed by the code. The constructors that take only a message leave the code at 0 and the
 * parameters null.
 */
package com.hs.lego.core.sdk.exception;

/**
 * 业务异常, 以错误码和错误描述参数表示错误, 页面上显示为 "lego.err." + 错误码; 调用处不必声明
 *
 */
public class LegoCheckedException extends RuntimeException {

	private static final long serialVersionUID = -3380563466217466934L;

	private long errorCode;

	private String[] parameters;

	private Object accessoryResult;

	public LegoCheckedException(long errorCode) {
		// For example, code 1001 gives the message lego.err.1001.
		super("lego.err." + errorCode);
		this.errorCode = errorCode;
	}

	public LegoCheckedException(long errorCode, Throwable cause) {
		super("lego.err." + errorCode, cause);
		this.errorCode = errorCode;
	}

	public LegoCheckedException(long errorCode, String... parameters) {
		super("lego.err." + errorCode);
		this.errorCode = errorCode;
		this.parameters = parameters;
	}

	public LegoCheckedException(String message) {
		super(message);
	}

	public LegoCheckedException(String message, Throwable cause) {
		super(message, cause);
	}

	public long getErrorCode() {
		return errorCode;
	}

	public String[] getParameters() {
		return parameters;
	}

	public Object getAccessoryResult() {
		return accessoryResult;
	}

	/**
	 * No constructor sets this value, so it stays null until a caller attaches one here.
	 */
	public void setAccessoryResult(Object accessoryResult) {
		this.accessoryResult = accessoryResult;
	}
}
