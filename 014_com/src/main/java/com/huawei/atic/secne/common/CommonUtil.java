/*
 * Keeps one process-wide list of interface type names behind a static getter and setter, with no
 * locking.
 */
package com.huawei.atic.secne.common;

import java.util.List;

public final class CommonUtil {

    /**
     * Null until setIfTypeLst is called; the setter stores the caller's list reference itself, so
     * later changes made through that list are seen by every reader.
     */
    private static List<String> ifTypeLst = null;

    private CommonUtil() {
    }

    public static List<String> getIfTypeLst() {
        return ifTypeLst;
    }

    public static void setIfTypeLst(List<String> ifTypeLst) {
        CommonUtil.ifTypeLst = ifTypeLst;
    }

}
