package com.hs.atic.sdk.util;

/**
 * String checks. Empty means null or length 0; blank means null, length 0 or whitespace only.
 */
public final class StringUtils {

    /**
     * Private, so the class is used only through its static methods.
     */
    private StringUtils() {
    }

    /**
     * @param cs 字符串
     * @return true when cs is null or has length 0 (whitespace is not empty)
     */
    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * @param cs 字符串
     * @return true when cs is neither null nor of length 0
     */
    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    /**
     * @param cs 字符串
     * @return true when cs is null, of length 0 or made of whitespace only
     */
    public static boolean isBlank(CharSequence cs) {
        if (cs == null) {
            return true;
        }
        // An empty string skips the loop and counts as blank.
        int len = cs.length();
        for (int i = 0; i < len; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param cs 字符串
     * @return true when cs holds at least one character that is not whitespace
     */
    public static boolean isNotBlank(CharSequence cs) {
        return !isBlank(cs);
    }
}
