/*
 * Checked exception for report engine failures; each constructor passes its message, cause or both
 * straight to Exception.
 */
package com.security.ireport.engine;

/**
 * 报表引擎处理异常（图表生成、导出、取数失败等）.
 */
public class ProviderException extends Exception {

    private static final long serialVersionUID = 5521079624190386723L;

    public ProviderException(String message) {
        super(message);
    }

    public ProviderException(Throwable cause) {
        super(cause);
    }

    public ProviderException(String message, Throwable cause) {
        super(message, cause);
    }
}
