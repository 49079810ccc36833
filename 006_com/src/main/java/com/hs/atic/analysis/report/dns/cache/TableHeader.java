/*
 * Holds a header cell's display text and drill-down URL, both null until their setters run;
 * getDisplayTxt is the method required by IFlexTableData.
 */
package com.hs.atic.analysis.report.dns.cache;

import com.security.ireport.engine.dataset.IFlexTableData;

public class TableHeader implements IFlexTableData
{
    private String dataDrillUrl = null;
    private String displayTxt = null;

    public void setDataDrillUrl(String dataDrillUrl)
    {
        this.dataDrillUrl = dataDrillUrl;
    }
    
    public void setDisplayTxt(String displayTxt)
    {
        this.displayTxt = displayTxt;
    }
    
    public String getDataDrillUrl()
    {
        return this.dataDrillUrl;
    }

    @Override
    public String getDisplayTxt()
    {
        return this.displayTxt;
    }
}
