/*
 * Serializable pair of a field name and a sort direction that describes how a query is ordered.
 */
package com.hs.lego.core.sdk.comm;

import java.io.Serializable;

/**
 * 排序条件：排序字段名及排序方式（asc/desc）.
 * 
 */
public class SortUnit implements Serializable {

    private static final long serialVersionUID = -6032395185364716470L;

    /**
     * 排序字段名
     */
    private String fieldName;

    /**
     * 排序方式，asc 或 desc
     */
    private String sortType;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getSortType() {
        return sortType;
    }

    /**
     * The value is stored without any check, so anything other than asc or desc passes through
     * unchanged.
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
