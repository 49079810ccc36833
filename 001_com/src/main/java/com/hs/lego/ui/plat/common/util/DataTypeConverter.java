/*
 * Formats a Date as a string in the pattern yyyy-MM-dd HH:mm:ss when OGNL asks for a String. Every
 * other pair of value and target type returns an empty string instead of going to the parent
 * converter.
 */
package com.hs.lego.ui.plat.common.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import ognl.DefaultTypeConverter;

/**
 * <Description.日期格式转化> <br>
 * 
 */
public class DataTypeConverter extends DefaultTypeConverter {

    /**
     * default date format
     */
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";


    /**
     * log
     */
    private Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    
    
    @SuppressWarnings("rawtypes")
    @Override
    public Object convertValue(Map context, Object value, Class toType) {
        String convertedString = "";

        if (value instanceof Date) {

            // A new formatter is built on every call, so no SimpleDateFormat instance is shared
            // between threads.
            SimpleDateFormat format = new SimpleDateFormat(DEFAULT_DATE_FORMAT);

            if (toType == String.class) {
                try {
                    convertedString = format.format((Date) value);
                } catch (RuntimeException e) {
                    log.error("convertedString:" + convertedString);
                }
            }
        }

        return convertedString;
    }
}
