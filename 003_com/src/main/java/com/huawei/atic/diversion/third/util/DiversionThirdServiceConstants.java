/*
 * Holds a service-name string and the integer status code that marks static diversion mode.
 */
package com.huawei.atic.diversion.third.util;

/**
 * DiversionThirdServiceConstants
 *
 */
public class DiversionThirdServiceConstants {
    public static final String CLOUDCLEANFORDIVERSIONSERVICE = "CloudCleanForDiversionService";

    /**
     * 静态引流操作的状态标识码
     */
    public static final int STATIC_DIVERT_MODE = 2;
}
