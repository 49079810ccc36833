/*
 * Wraps a single display string as a table cell value for the report engine, with no drill-down
 * link.
 */
package com.hs.atic.analysis.report.attack.attacktrend;

import com.security.ireport.engine.dataset.IFlexTableData;

/**
 * 攻击趋势表格的值对象
 */
public class AttackTrendTable implements IFlexTableData {
    String displayTxt;

    public AttackTrendTable() {
    }
    
    /**
     * Stores the given text through the setter, so displayTxt is the only state the cell holds.
     */
    public AttackTrendTable(String displayTxt) {
        //对列表值对象的显示属性赋值
        this.setDisplayTxt(displayTxt);
    }

    /**
     * 数据钻取地址,此处不支持钻取,返回null
     */
    @Override
    public String getDataDrillUrl() {
        return null;
    }

    /**
     * 列表对应单元格显示值
     */
    @Override
    public String getDisplayTxt() {
        return displayTxt;
    }

    public void setDisplayTxt(String displayTxt) {
        this.displayTxt = displayTxt;
    }
}
