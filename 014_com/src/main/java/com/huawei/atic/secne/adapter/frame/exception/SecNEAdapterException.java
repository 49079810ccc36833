package com.huawei.atic.secne.adapter.frame.exception;

/**
 * <诊断适配工具>
 * 说明：统一异常定义
 */
public class SecNEAdapterException extends RuntimeException {
	private static final long serialVersionUID = -7357893559435689035L;

	/**
	 * 错误码
	 */
	private int errorCode;

	/**
	 * 定义辅助返回结果
	 */
	private Object accessoryResult;

	/**
	 * 定义构造函数
	 * 
	 * @param message
	 * @param cause
	 */
	public SecNEAdapterException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * 定义构造函数
	 * 
	 * @param message
	 */
	public SecNEAdapterException(String message) {
		super(message);
	}

	/**
	 * 定义构造函数
	 * 
	 * @param errorCode
	 */
	public SecNEAdapterException(int errorCode) {
		// Only the int constructors set errorCode, so an exception built from a message alone
		// reports code 0.
		super("Code: " + errorCode);

		this.errorCode = errorCode;
	}

	/**
	 * 定义构造函数
	 * 
	 * @param errorCode
	 * @param e
	 */
	public SecNEAdapterException(int errorCode, Throwable e) {
		super("Code: " + errorCode, e);

		this.errorCode = errorCode;
	}

	/**
	 * 定义构造函数
	 * 
	 * @param errorCode
	 * @param info
	 */
	public SecNEAdapterException(int errorCode, String info) {
		// A tab separates the code from the extra text, e.g. code 5 with info "x" gives "Code:
		// 5\tx".
		super("Code: " + errorCode + "\t" + info);

		this.errorCode = errorCode;
	}

	/**
	 * 获取辅助返回结果
	 * 
	 * @return 辅助返回结果
	 */
	public Object getAccessoryResult() {
		return this.accessoryResult;
	}

	/**
	 * 设置辅助返回结果
	 * 
	 * @param result
	 *            辅助返回结果
	 */
	public void setAccessoryResult(Object result) {
		// The accessory result stays null until set here, whichever constructor was used.
		this.accessoryResult = result;
	}

	/**
	 * 获取错误码
	 * 
	 * @return 错误码
	 */
	public int getErrorCode() {
		return this.errorCode;
	}
}
