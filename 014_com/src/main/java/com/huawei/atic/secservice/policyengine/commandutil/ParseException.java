package com.huawei.atic.secservice.policyengine.commandutil;

/**
 * Failure of the command engine (template check, parse or translation), with a numeric code:
 * e.g. 104/105 reading the command file, 109 a bad variable name, 112 a missing value, 200 an
 * unknown template or command id.
 */
public class ParseException extends RuntimeException
{
    private static final long serialVersionUID = -2750168390412936215L;
    
    /**
     * Set by both constructors, so every instance carries a code. With the cause constructor, the
     * message is the cause's toString().
     */
    private final int errorCode;
    
    public ParseException(int errorCode, String message)
    {
        super(message);
        this.errorCode = errorCode;
    }
    
    public ParseException(int errorCode, Throwable cause)
    {
        super(cause);
        this.errorCode = errorCode;
    }
    
    public int getErrorCode()
    {
        return errorCode;
    }
}
