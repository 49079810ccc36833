/*
 * Holds one flex table header cell's display text and drill-down URL. Both start as null and
 * change only through the setters.
 */
package com.hs.atic.analysis.report.attack.attacktrend;

import com.security.ireport.engine.dataset.IFlexTableData;

public class TableHeader implements IFlexTableData {

    private String dataDrillUrl = null;

    private String displayTxt = null;

    public void setDataDrillUrl(String dataDrillUrl) {
        this.dataDrillUrl = dataDrillUrl;
    }

    public void setDisplayTxt(String displayTxt) {
        this.displayTxt = displayTxt;
    }

    public String getDataDrillUrl() {
        return dataDrillUrl;
    }

    @Override
    public String getDisplayTxt() {
        return displayTxt;
    }
}
