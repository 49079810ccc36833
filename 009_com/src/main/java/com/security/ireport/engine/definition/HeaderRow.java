/*
 * Holds the ordered header cells of one header row and copies them deeply when cloned.
 */
package com.security.ireport.engine.definition;

import java.util.ArrayList;
import java.util.List;

/**
 * <一个表头,或合并列>
 * 
 */
public class HeaderRow implements Cloneable {

    /** 行对象 */
    private List<HeaderColumn> headerColumnList = new ArrayList<HeaderColumn>();

    /**
     * 添加列对象
     * @param item HeaderColumn
     */
    public void addHeaderColumn(HeaderColumn item) {
        headerColumnList.add(item);
    }

    public List<HeaderColumn> getHeaderColumnList() {
        return headerColumnList;
    }

    public void setHeaderColumnList(List<HeaderColumn> headerColumnList) {
        this.headerColumnList = headerColumnList;
    }

    @Override
    protected HeaderRow clone() throws CloneNotSupportedException {
        // The copy gets a new list of cloned cells, so changing a cell in the copy leaves the
        // original untouched; a null list in the original becomes an empty list in the copy.
        HeaderRow item = (HeaderRow) super.clone();
        item.headerColumnList = new ArrayList<HeaderColumn>();
        if (headerColumnList != null && !headerColumnList.isEmpty()) {
            for (HeaderColumn column: headerColumnList) {
                item.headerColumnList.add(column.clone());
            }
        }
        return item;
    }
}
