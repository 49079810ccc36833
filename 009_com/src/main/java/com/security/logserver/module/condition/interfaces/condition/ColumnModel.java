/*
 * A serializable column definition for a grid pop-up. Every property is held as text, including
 * width and sortable, except hidden, which is a boolean. An instance is filled either field by
 * field through setters after the no-argument constructor, or all at once through the
 * seven-argument constructor.
 */
package com.security.logserver.module.condition.interfaces.condition;

import java.io.Serializable;

/**
 * 表格弹窗（winGrid）的列定义，属性与前台表格的列配置一致.
 */
public class ColumnModel implements Serializable {

    private static final long serialVersionUID = 3786927268983015356L;

    /** 列对应的数据字段 */
    private String dataIndex;

    /** 列标题 */
    private String header;

    /** 列数据类型（string/number） */
    private String dataType;

    /** 列宽 */
    private String width;

    /** 是否可排序（"true"可排序） */
    private String sortable;

    /** 是否隐藏 */
    private boolean hidden;

    /** 列渲染方式 */
    private String renderer;

    /**
     * All string fields start null and hidden starts false until the setters run.
     */
    public ColumnModel() {
    }

    /**
     * The arguments follow the field order. Width and sortable are strings, so a numeric width or
     * an enabled flag is passed as text, for example "100" and "true".
     */
    public ColumnModel(String dataIndex, String header, String dataType, String width, String sortable,
            boolean hidden, String renderer) {
        this.dataIndex = dataIndex;
        this.header = header;
        this.dataType = dataType;
        this.width = width;
        this.sortable = sortable;
        this.hidden = hidden;
        this.renderer = renderer;
    }

    public String getDataIndex() {
        return dataIndex;
    }

    public void setDataIndex(String dataIndex) {
        this.dataIndex = dataIndex;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getSortable() {
        return sortable;
    }

    public void setSortable(String sortable) {
        this.sortable = sortable;
    }

    /**
     * This is a plain boolean, so a column on which setHidden was never called reads as not
     * hidden.
     */
    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getRenderer() {
        return renderer;
    }

    public void setRenderer(String renderer) {
        this.renderer = renderer;
    }
}
