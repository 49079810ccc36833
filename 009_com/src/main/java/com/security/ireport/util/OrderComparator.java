package com.security.ireport.util;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 排序规则
 */
public class OrderComparator implements Comparator<IOrder>, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 获取比较结果
     * 
     * @param o1 目标对象
     * @param o2 目标对象
     * 
     * @return int 比较结果
     */
    @Override
    public int compare(IOrder o1, IOrder o2) {
        // getFieldOrder得到的order
        return o1.getFieldOrder().compareTo(o2.getFieldOrder());
    }
}
