package com.hs.atic.util;

/**
 * String helpers.
 */
public final class StringUtils {
    /**
     * Private constructor, since the class only has static helpers.
     */
    private StringUtils() {
    }

    /**
     * @param str 字符串
     * @return true when str is null or has length 0 (blanks are not empty)
     */
    public static boolean isEmpty(String str) {
        return null == str || str.isEmpty();
    }
}
