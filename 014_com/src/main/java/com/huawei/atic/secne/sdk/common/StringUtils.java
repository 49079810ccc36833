package com.huawei.atic.secne.sdk.common;

/**
 * String helpers for NE code: emptiness checks and null-to-blank replacement.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * @param str the text, may be null
     * @return true when str is null or has no characters
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * @param str the text, may be null
     * @return true when str is not null and holds a character other than whitespace
     */
    public static boolean isNotBlank(String str) {
        // The text is trimmed before the length test, so "  " counts as blank here but is not
        // empty for isEmpty.
        return str != null && str.trim().length() != 0;
    }

    /**
     * @param str the text, may be null
     * @return "" for null, otherwise str itself
     */
    public static String replaceNulltoBlank(String str) {
        // A non-null argument comes back as the same instance.
        return str == null ? "" : str;
    }
}
