package com.hs.lego.ui.plat.user.util;

/**
 * 数组深拷贝工具（界面层入口），实际拷贝由 {@link com.hs.lego.cbb.util.ArrayDeepClone} 完成.
 * 
 */
public final class ArrayDeepClone {

    private ArrayDeepClone() {
    }

    /**
     * 深拷贝对象，规则同 {@link com.hs.lego.cbb.util.ArrayDeepClone#deepClone(Object)}.
     * 
     * @param obj 被拷贝的对象
     * @return 拷贝结果
     */
    public static <T> T deepClone(T obj) {
        // Delegates unchanged, so copy rules and null handling are those of the cbb class.
        return com.hs.lego.cbb.util.ArrayDeepClone.deepClone(obj);
    }
}
