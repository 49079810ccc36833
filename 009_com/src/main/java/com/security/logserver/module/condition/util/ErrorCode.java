package com.security.logserver.module.condition.util;

/**
 * 报表异常编码
 */
public class ErrorCode {

    /** 参数错误 */
    public static final int ARG_ERROR = 1000;

    /** integer参数与数组参数同时配置 */
    public static final int ARG_ERROR_INTEGER_ARR = 1001;

    /** 反射调用配置文件中参数与方法中参数数量不一致 */
    public static final int ARG_COUNT_ERROR = 2000;

    /** 反射调用参数错误 */
    public static final int INVOKER_PARAMS_ERROR = 3000;
    
    /** 解析配置文件时发生错误。 */
    public static final int CONFIG_FILE_PARSE_ERROR = 4000;
    
    /**  destination method not found. */
    public static final int INVOK_METHOD_NOT_FOUND = 5000;
    
    /**  execute method fail. */
    public static final int EXECUTE_METHOD_NOT_FOUND = 5001;
    
    /**  createExecuteObj fail. */
    public static final int CREATE_EXECUTE_OBJ_FAIL = 6000;
    
    /**  close file fail. */
    public static final int CLOSE_FILE_ERROR = 7000;
    
   
}
