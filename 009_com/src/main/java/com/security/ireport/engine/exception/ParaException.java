/*
 * Checked exception for parameter errors, with constructors taking a message, a wrapped exception,
 * or both, each handed straight to Exception.
 */
package com.security.ireport.engine.exception;

/**
 * 参数异常类
 * 
 */
public class ParaException extends Exception
{

    private static final long serialVersionUID = 3124365516138544582L;

	public ParaException(String message)
    {
        super(message);
    }

    public ParaException(Exception exception)
    {
        super(exception);
    }

    public ParaException(String message, Exception exception)
    {
        super(message, exception);
    }
}
