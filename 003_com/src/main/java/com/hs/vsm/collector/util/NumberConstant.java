/*
 * Shared constants for collector code: small general integers, three break-down outcome codes, a
 * mail audit type, a URL mapping key and two field length limits. None of them carry behavior; all
 * are read statically.
 */
package com.hs.vsm.collector.util;

public class NumberConstant {

    //General numeric value define
    public static final int ZERO = 0;

    public static final int NEGATIVE_ONE = -1;

    public static final int ONE = 1;
    
    public static final int TWO =2;
    
    public static final int THREE =3;
    
    public static final int NINE =9;
    
    /**
     * The value is the constant's own name spelled out as a text key, not a numeric maximum.
     */
    public static final String SHORT_MAX_VALUE = "SHORT_MAX_VALUE";

    public static final String INTEGER_MAX_VALUE = "INTEGER_MAX_VALUE";

    public static final int BREAK_DOWN_SUCCESS = 999;

    public static final int BREAK_DOWN_FAIL = 1000;

    public static final int BREAK_DOWN_EXCEPTION = 998;
    /**
     * 上报邮件威胁响应定义（RBL邮件）类型
     */
    public static final int MAIL_AUDIT_TYPE_RBL =256;
    //URL映射
    public static final int URL_PROTOCOL_MAPPING_KEY = 204;
    public static final int NAME_LENGTH_32 = 32;
    
    public static final int DESC_LENGTH_255 = 255;

}
