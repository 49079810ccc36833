/*
 * Shared string constants for condition tags: attribute and map key names, parser selection keys
 * and the literal flag values true and false.
 */
package com.security.logserver.module.condition.common;

public class CdtConstants {

    /**
     * 标签中属性名称
     */
    public static final String URL = "url";//url

    /**
     * 条件标签类型
     */
    public static final String TYPE = "type";//类型
    
    public static final String CON = "con";//需要送到下一个页面的参数值
    public static final String PARSER_BEAN = "parserBean";
    public static final String DEBUG = "debug";
    
    public static final String PARSER = "parser";
    public static final String TRUE = "true";
    public static final String FALSE = "false";
    
    public static final String CDT_DESC_SUFFIX = "CdtValueDesc";//条件值的描述后缀
    public static final String NAME = "name";
    public static final String LABEL = "label";
    
    public static final String CDT_TYPE_DEVICE = "device";
    
    /**
     * Key names for a generic condition key and for the IP and port parts of a condition.
     */
    public static final String CDT_KEY = "cdtKey";
    public static final String IP_NAME = "ipName";
    public static final String IP_CDT_KEY = "ipCdtKey";
    public static final String PORT_NAME = "portName";
    public static final String PORT_CDT_KEY = "portCdtKey";

}
