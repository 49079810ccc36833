/*
 * One data source parameter: its position, the condition key it reads, and the list of values
 * bound to it, with the position exposed as its IOrder value.
 */
package com.security.ireport.engine.dataset;

import com.security.ireport.util.IOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据源参数定义：参数序号、条件key及其取值.
 */
public class Parameter implements IOrder, Cloneable {

    /** 参数序号 */
    private int section;

    /** 查询条件中的key */
    private String key;

    /** 参数取值 */
    private List<String> valueList = new ArrayList<String>();

    /**
     * 参数顺序即参数序号.
     */
    @Override
    public Integer getFieldOrder() {
        return section;
    }

    @Override
    public Parameter clone() throws CloneNotSupportedException {
        Parameter newObj = (Parameter) super.clone();
        // Copies the value list, so values can be added to or removed from a clone without
        // changing the original. The Strings themselves are shared because they are immutable, and
        // a null list stays null.
        newObj.valueList = (null == valueList) ? null : new ArrayList<String>(valueList);
        return newObj;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<String> getValueList() {
        return valueList;
    }

    public void setValueList(List<String> valueList) {
        this.valueList = valueList;
    }
}
