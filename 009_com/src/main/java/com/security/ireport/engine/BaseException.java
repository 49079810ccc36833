/*
 * Unchecked report error that keeps a level string beside its message and cause; the level is
 * stored as given, null included.
 */
package com.security.ireport.engine;

/**
 * 报表业务异常，携带异常级别.
 */
public class BaseException extends RuntimeException {

    private static final long serialVersionUID = -3178412529671040715L;

    /** 异常级别 */
    private final String level;

    public BaseException(String message, String level, Throwable cause) {
        super(message, cause);
        this.level = level;
    }

    public String getLevel() {
        return level;
    }
}
