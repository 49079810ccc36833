/*
 * Serializable sort setting for a report table: the field to order by and the direction.
 */
package com.security.ireport.engine.dataset;

import java.io.Serializable;

/**
 * 表格排序信息：排序字段与排序方式（ASC/DESC）.
 */
public class OrderInfo implements Serializable {

    private static final long serialVersionUID = 427100445638923259L;

    /** 排序字段 */
    private String orderField = "";

    /** 排序方式 */
    private String orderType = "";

    public String getOrderField() {
        return orderField;
    }

    public void setOrderField(String orderField) {
        this.orderField = orderField;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
