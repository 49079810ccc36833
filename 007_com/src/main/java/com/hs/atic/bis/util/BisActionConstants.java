/*
 * Holds a shared prefix constant for location-region file names.
 */
package com.hs.atic.bis.util;

public final class BisActionConstants
{
    
    /**
     * 定位区域文件名的前缀。
     */
    public static final String LOCATION_REGION_FILE_START = "REGION_H";
}
