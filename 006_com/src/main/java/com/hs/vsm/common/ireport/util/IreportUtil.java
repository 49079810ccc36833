package com.hs.vsm.common.ireport.util;

import org.springframework.beans.BeanUtils;

/**
 * Helpers of the report mail module.
 */
public final class IreportUtil {

    private IreportUtil() {
    }

    /**
     * Copies the bean properties of source into target.
     *
     * @param source source bean
     * @param target target bean
     * @return target, or null when either side is null
     */
    public static Object copyProperties(Object source, Object target) {
        if (null == source || null == target) {
            return null;
        }
        // Spring's copy is shallow and skips properties lacking a getter on source or a setter on
        // target.
        BeanUtils.copyProperties(source, target);
        return target;
    }

    /**
     * Tells whether the text is null, blank or "null".
     *
     * @param str text
     * @return true when empty
     */
    public static boolean isNull(String str) {
        // "null" is matched exactly and untrimmed, so "NULL" or " null " counts as text.
        return null == str || "".equals(str.trim()) || "null".equals(str);
    }
}
