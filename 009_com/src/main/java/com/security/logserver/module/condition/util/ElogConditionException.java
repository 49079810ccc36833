/*
 * A checked exception for query-condition processing that keeps an integer error code and its
 * message beside the cause. getMsg returns the same text that was passed to the superclass as its
 * message.
 */
package com.security.logserver.module.condition.util;

/**
 * 查询条件处理的业务异常，携带错误码（见ErrorCode）与错误信息.
 */
public class ElogConditionException extends Exception {

    private static final long serialVersionUID = -1871468398367123914L;

    /** 错误码 */
    private final int errorCode;

    /** 错误信息 */
    private final String msg;

    public ElogConditionException(int errorCode, String msg, Throwable cause) {
        super(msg, cause);
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}
