package com.hs.atic.zone.util;

import org.springframework.beans.BeanUtils;

/**
 * Helpers for zone data: copying between models and forms, and empty-text checks.
 */
public final class ZoneUtil {

    private ZoneUtil() {
    }

    /**
     * Copies the properties that source and target both have from source to target.
     *
     * @param source object to read from
     * @param target object to write to
     * @return target
     */
    public static <T> T copyProperties(Object source, T target) {
        // With a null source or a null target nothing is copied, and target is returned as it is,
        // which may be null.
        if (null != source && null != target) {
            BeanUtils.copyProperties(source, target);
        }
        return target;
    }

    /**
     * Whether str is null, blank or the text "null".
     *
     * @param str text to check
     * @return true when empty
     */
    public static boolean isNull(String str) {
        // The "null" check does not trim. So "null" counts as empty, but " null " counts as a
        // value.
        return str == null || "".equals(str.trim()) || "null".equals(str);
    }

    /**
     * Whether str is null or blank; the text "null" counts as a value.
     *
     * @param str text to check
     * @return true when empty
     */
    public static boolean isNullExcludeNullStr(String str) {
        return str == null || "".equals(str.trim());
    }
}
