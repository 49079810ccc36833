/*
 * Sorts a list in place by the string form of a named public no-argument method, ascending or
 * descending. sort stores the method name and direction in instance fields. The inner comparator
 * reads those fields on every comparison, and each later sort call replaces them.
 */
package com.hs.lego.core.sdk.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 列表排序Utils,提供LIST的排序功能.
 * 
 */
public class SortList<E> {
    private Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    // 排序方法名 比如 getXxxx()
    private String method;
    // 排序类型 asc 或 desc
    private String sortType;

    /**
     * DescprtionList排序.
     * 
     * @param list 待排序的List
     * @param methodTemp method
     * @param sort 升降序
     */
    public void sort(List<E> list, String methodTemp, String sort) {
        method = methodTemp;
        sortType = sort;
        Collections.sort(list, new HsComparator());
    }

    /**
     * comparator.
     * 
     */
    class HsComparator implements Comparator<Object> {

        @Override
        public int compare(Object a, Object b) {
            int ret = 0;
            try {
                // The method is looked up by reflection on each object's runtime class at every
                // comparison, so elements of different classes work if each has a public method
                // with that name.
                Method m1 = a.getClass().getMethod(method);
                Method m2 = b.getClass().getMethod(method);

                // Only the exact string desc reverses the order; null, DESC or any other value
                // sorts ascending.
                if (sortType != null && "desc".equals(sortType)) {
                    // Results compare as text, so values 10 and 9 order as "10" before "9".
                    ret = m2.invoke(b).toString().compareTo(m1.invoke(a).toString());
                } else {
                    ret = m1.invoke(a).toString().compareTo(m2.invoke(b).toString());
                }

            } catch (NoSuchMethodException ne) {
                log.error("NoSuchMethodException:" + ne.getMessage());
            } catch (IllegalAccessException ie) {
                log.error("IllegalAccessException:" + ie.getMessage());
            } catch (InvocationTargetException it) {
                log.error("InvocationTargetException:" + it.getMessage());
            }
            // When reflection fails, the error is logged and 0 is returned, so the pair is treated
            // as equal.
            return ret;
        }
    }
}
