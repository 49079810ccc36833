/*
 * Defines one header cell: its text, its column span and an optional export span that falls back
 * to the span. Both span setters reject values below 1 with ProviderException.
 */
package com.security.ireport.engine.definition;

import com.security.ireport.engine.ProviderException;
import com.security.ireport.util.IReportConfCheckUtil;

/**
 * <表头的一列定义>
 * 
 */
public class HeaderColumn implements Cloneable {

    /** 列合并宽度 */
    private int colspan;

    /** 列名 */
    private String value;
    
    /** 指定导出的宽度, 如果没有指定，默认为 colspan */
    private int exportColspan;

    /**
     * <默认构造函数>
     */
    public HeaderColumn() {
        super();
        this.colspan = 1;
        // exportColspan -1 marks it unset; the setter cannot store -1, so only this default
        // reaches that state.
        this.value = " ";
        this.exportColspan = -1;
    }

    public int getColspan() {
        return colspan;
    }

    public void setColspan(int colspan) throws ProviderException {
        if (colspan <= 0) {
            throw new ProviderException("colspan->" + colspan + " must be bigger than zero");
        }
        this.colspan = colspan;
    }

    public String getValue() {
        // An empty value is returned as a single space, matching the default.
        if (IReportConfCheckUtil.isStringEmpty(value)) {
            return " ";
        }
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    protected HeaderColumn clone() throws CloneNotSupportedException {
        return (HeaderColumn) super.clone();
    }

    public int getExportColspan() {
        // Unset means it follows colspan at call time: colspan 3 returns 3 until
        // setExportColspan(2), after which 2 is returned whatever colspan becomes.
        if (-1 == exportColspan) {
            return colspan;
        }
        return exportColspan;
    }

    public void setExportColspan(int exportColspan) throws ProviderException {
        if (exportColspan <= 0) {
            throw new ProviderException("exportColspan->" + exportColspan + " must be bigger than zero");
        }
        this.exportColspan = exportColspan;
    }
    
}
