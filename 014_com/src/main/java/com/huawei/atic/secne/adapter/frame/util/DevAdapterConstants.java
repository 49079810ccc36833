/*
 * Holds the log codes, the log message prefixes and the relative configuration directories used by
 * the device adapter framework. The rule paths are built from ADAPTER_CONF_PATH, giving
 * "conf/adapter/rule/" and "conf/adapter/capability/rule/".
 */
package com.huawei.atic.secne.adapter.frame.util;

/**
 * 设备适配框架常量类，提供设备适配的一些常量
 * 
 */
public class DevAdapterConstants
{
    public static final long CODE_LOG_ADAPTER_CAPA = 653110178217985L;
    
    public static final long CODE_LOG_ADAPTER_FRAME = 653110178217986L;
    
    /**x-文件进入提示信息*/
    public static final String IN_FUNCTION = "in adapter function ";
    
    /**x-文件退出提示信息*/
    public static final String OUT_FUNCTION = "out adapter function ";
    
    /**x-文件跳转提示信息*/
    public static final String AT_FUNCTION = "@ adapter function ";
    
    /**
     * Relative with no leading '/'; parseXml2Bean adds one before loading files from the class
     * path.
     */
    public static final String ADAPTER_CONF_PATH = "conf/adapter/";

    
    /**服务路由\对端控制器\对端控制器域映射关系的涉及的packge包内配置文件的校验映射规则文件路径*/
    public static final String DEV_PKG_CONF_RULE_PATH = ADAPTER_CONF_PATH + "rule/";
    
    /**获取网元能力Utils工厂内，hwCapability.xml能力文件的校验映射规则文件路径*/
    public static final String DEV_CAPA_RULE_PATH = ADAPTER_CONF_PATH + "capability/rule/";
    
}
