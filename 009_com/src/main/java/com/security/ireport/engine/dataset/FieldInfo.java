/*
 * Describes one field returned by a data source by its position, name and type name, and exposes
 * the position as its IOrder value.
 */
package com.security.ireport.engine.dataset;

import com.security.ireport.util.IOrder;

/**
 * 数据源返回字段定义：字段序号、名称、类型.
 */
public class FieldInfo implements IOrder, Cloneable {

    /** 字段序号 */
    private int section;

    /** 字段名称 */
    private String fieldName;

    /** 字段类型（类名） */
    private String fieldType;

    /**
     * 字段顺序即字段序号.
     */
    @Override
    public Integer getFieldOrder() {
        // The int section is boxed to serve as the order value.
        return section;
    }

    @Override
    public FieldInfo clone() throws CloneNotSupportedException {
        // A shallow copy is a full copy here because every field is a primitive or an immutable
        // String.
        return (FieldInfo) super.clone();
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }
}
