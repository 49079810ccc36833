/*
 * Paging window given as a zero-based start record and a page size.
 */
package com.security.ireport.model.vo;

import java.io.Serializable;

/**
 * 分页参数：起始记录与每页记录数.
 */
public class ParamPage implements Serializable {

    private static final long serialVersionUID = 5112964296967277152L;

    /** 起始记录（从0开始） */
    private int start;

    /** 每页记录数 */
    private int limit;

    public ParamPage() {
    }

    /**
     * For example start 20 with limit 10 selects records 20 to 29, the third page; the no-argument
     * constructor leaves both at 0.
     */
    public ParamPage(int start, int limit) {
        this.start = start;
        this.limit = limit;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
