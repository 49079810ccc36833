/*
 * Carries the paging and sorting choices of a notify rule query as a serializable bean. Each field
 * is a nullable wrapper or string, set and read through plain accessors with no checks, so a
 * caller has to handle an unset start, page size or sort itself.
 */
package com.hs.lego.cbb.fault.sdk.model;

import java.io.Serializable;

/**
 * 告警通知规则查询条件: the page (start, pageSize) and the sort (field and asc/desc).
 */
public class NotifyRuleQueryCondition implements Serializable {

    /**
     * Fixed version id, so serialized copies stay readable across builds while the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 2236431925164398147L;

    /**
     * 起始记录
     */
    private Integer start;

    /**
     * 每页记录数
     */
    private Integer pageSize;

    /**
     * 排序字段
     */
    private String sortField;

    /**
     * 排序方式 (asc/desc)
     */
    private String sortType;

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
