/*
 * Holds the absolute file path of the UI configuration XML.
 */
package com.huawei.atic.collector.util;

public class FileNameConstant {
    /**
     * 此常量用来记录UI配置文件路径
     */
    public static final String UI_CONFIG_PATH = "/etc/uiConfig.xml";

}
