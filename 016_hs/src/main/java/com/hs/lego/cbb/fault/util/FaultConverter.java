/*
 * Static, non-instantiable helper that passes a string to ConverterUtil.convertString with the
 * flag set to true.
 */
package com.hs.lego.cbb.fault.util;

import com.hs.lego.core.base.util.ConverterUtil;

/**
 * 告警字符串转换类
 * 
 */
public final class FaultConverter {
    
    private FaultConverter() {
    }
    
    public static String convertString(final String sourceStr) {
        return ConverterUtil.getInstance().convertString(sourceStr, true);
    }
    
}
