/*
 * Groups shared int and String constants: small numbers, three status codes, a flag value, a
 * mapping key and two length limits.
 */
package com.huawei.atic.collector.util;

public class NumberConstant {
    /**
     * 此常量用来记录数字0
     */
    public static final int ZERO = 0;

    /**
     * 此常量用来记录数字-1
     */
    public static final int NEGATIVE_ONE = -1;

    /**
     * 此常量用来记录数字1
     */
    public static final int ONE = 1;

    /**
     * 此常量用来记录数字2
     */
    public static final int TWO = 2;

    /**
     * 此常量用来记录数字3
     */
    public static final int THREE = 3;

    /**
     * 此常量用来记录数字9
     */
    public static final int NINE = 9;

    /**
     * These two hold the constant names as text, not the numeric maxima themselves.
     */
    public static final String SHORT_MAX_VALUE = "SHORT_MAX_VALUE";
    public static final String INTEGER_MAX_VALUE = "INTEGER_MAX_VALUE";
    /**
     * The success, failure and exception codes must stay distinct so callers can tell the outcomes
     * apart.
     */
    public static final int BREAK_DOWN_SUCCESS = 999;
    public static final int BREAK_DOWN_FAIL = 1000;
    public static final int BREAK_DOWN_EXCEPTION = 998;
    public static final int MAIL_AUDIT_TYPE_RBL = 0x100;
    public static final int URL_PROTOCOL_MAPPING_KEY = 0xcc;
    /**
     * Length limits for names and descriptions.
     */
    public static final int NAME_LENGTH_32 = 32;
    public static final int DESC_LENGTH_255 = 255;
}
