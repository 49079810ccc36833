/*
 * Serializable page of a query result: the rows of one page in a raw list, plus the overall record
 * count.
 */
package com.hs.lego.core.sdk.comm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分页查询结果：当前页数据及记录总数.
 * 
 */
@SuppressWarnings("rawtypes")
public class Paging implements Serializable {

    private static final long serialVersionUID = 2418874307523904581L;

    /**
     * 当前页数据
     */
    private List data = new ArrayList();

    /**
     * 记录总数
     */
    private int count;

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    /**
     * The count is independent of the size of data; for example, a page of 20 rows out of 135
     * matches has count 135.
     */
    public void setCount(int count) {
        this.count = count;
    }
}
